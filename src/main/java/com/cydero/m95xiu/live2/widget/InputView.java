/*
 * Builds the chat input bar of a live room: an edit field with a word counter, send and image
 * buttons, and three bottom panels (expressions, quick chat, broadcast list) that share one
 * placeholder frame sized to the last measured keyboard height. Going from the keyboard to a panel
 * takes two steps: a handler tags the placeholder with the panel, sets pendingKeyboardSwitch and
 * hides the keyboard, then the edit field's pre-draw listener opens the tagged panel once the
 * keyboard is gone. Panel changes and keyboard shows or hides found by the global layout listener
 * post LiveLayoutStatusEvent with the old and new layoutStatus on EventBus. Sends, crops,
 * expression picks and panel changes go to one OnInputViewListenerAdapter.
 */
package com.cydero.m95xiu.live2.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.abs.OnPageItemListener;
import com.cydero.m95xiu.live2.adapter.BroadcastInputAdapter;
import com.cydero.m95xiu.live2.adapter.ExpressionGridAdapter;
import com.cydero.m95xiu.live2.adapter.QuickChatAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.ExpressionUtil;
import com.cydero.m95xiu.live2.util.InputUtil;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputView extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Values of layoutStatus; each LiveLayoutStatusEvent carries two of them, the previous state
     * and the new one. Values 2, 3 and 4 also serve as the placeholder's tag, naming the panel to
     * open after the keyboard closes.
     */
    private static final int POST_STATUS_INPUT_DISPLAYED = 1;
    private static final int POST_STATUS_INPUT_HIDDEN = 0;
    private static final int POST_STATUS_INPUT_EXPRESSION = 2;
    private static final int POST_STATUS_INPUT_QUICK_CHAT = 3;
    private static final int POST_STATUS_INPUT_BROADCAST = 4;

    /**
     * Values of inputMode. ACTION_PACKAGE sets the field to InputType.TYPE_NULL and turns keyboard
     * requests into opening the expression panel; NORMAL and LEFT_ACTION behave the same in this
     * class.
     */
    private static final int MODE_INPUT_NORMAL = 0;
    private static final int MODE_INPUT_LEFT_ACTION = 1;
    private static final int MODE_INPUT_ACTION_PACKAGE = 2;

    /**
     * Views bound by ButterKnife.bind in initView from layout_input; they are null before that
     * call.
     */
    @BindView(2131427989) RecyclerView mQuickChatRv;
    @BindView(2131428349) LiveEditText mEditText;
    @BindView(2131427480) FrameLayout mPlaceHolderFl;
    @BindView(2131428213) TextView mSendTv;
    @BindView(2131429040) ImageButton mSendImgImgBtn;
    @BindView(2131428137) ImageButton mExpressionImgBtn;
    @BindView(2131427978) LinearLayout mQuickChatLl;
    @BindView(2131428141) ImageButton mBroadCastImgBtn;
    @BindView(2131429731) TextView mWordCountTv;
    @BindView(2131428500) NewExpressionView mExpressionView;
    @BindView(2131428301) ImageView mCleanImgView;
    @BindView(2131429758) View mBottomView;
    @BindView(2131428949) View mBottomLine;
    @BindView(2131427680) ConstraintLayout mBroadcastListCl;
    @BindView(2131428076) TextView mBroadcastSendTv;
    @BindView(2131427682) RecyclerView mBroadcastContentRv;
    @BindView(2131428077) TextView mBroadcastTipsTv;

    /**
     * Last state posted in a LiveLayoutStatusEvent, starting at 0 (hidden). Each hide method posts
     * only when this still equals its own panel, so hiding a panel after another state took over
     * posts nothing.
     */
    private int layoutStatus;
    private LimitTextWatcher limitTextWatcher;
    /**
     * Shared scratch Rect; getInputBottom and getInputTop both overwrite it.
     */
    private Rect globalVisibleRect;
    /**
     * 90dp in pixels. When the field's bottom sits more than this above the real screen bottom,
     * the bar counts as pushed up by the keyboard or a panel.
     */
    private final int minKeyboardOffset;
    private OnInputViewListenerAdapter listener;
    // 记录表情转序列的消息的最大长度
    private int maxInputLength = 50;
    /**
     * First child of android.R.id.content, looked up on the first getWindowVisibleHeight call and
     * kept after that.
     */
    private View contentView;
    /**
     * Starts at 0, so the first global layout with a nonzero visible height is always evaluated.
     */
    private int lastWindowHeight;
    /**
     * True from the moment a handler hides the keyboard to open a panel until the pre-draw
     * listener sees the keyboard closed. While it is true, onKeyboardLayoutChanged posts no
     * keyboard-closed event.
     */
    private boolean pendingKeyboardSwitch;
    private Activity activity;
    /**
     * Handed to ImageSelectCropActivity when the image button is tapped; set to null in
     * onDetachedFromWindow.
     */
    private ImageSelectCropActivity.OnImageCropListener imageCropListener;
    /**
     * Only stored by setChatLowestLevel and returned by getPublicChatLowestLevel in this class.
     */
    private int publicChatLowestLevel;
    private int inputMode;
    private Drawable defaultExpressionBackground;
    /**
     * Left at the default false in this class, so initView hides the word counter unless
     * setWordCountVisibility shows it later.
     */
    private boolean wordCountVisible;
    /**
     * Created only when mBroadcastContentRv is bound; methods that use it check for null.
     */
    private BroadcastInputAdapter broadcastAdapter;
    /**
     * 全局广播配置项数据
     */
    private List<BroadcastConfigBean.ListBean> broadcastItems = new ArrayList<>();
    /**
     * 快速聊天数据
     */
    private List<String> quickChatItems = new ArrayList<>();


    /**
     * Delegates with defStyleAttr 0.
     */
    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        globalVisibleRect = new Rect();
        minKeyboardOffset = ScreenUtils.dp2px(90.0f);

        initView(context);
    }

    private void initView(Context context) {
        // The host activity is used for the real screen height, the soft-input calls, the content
        // view and the login check.
        activity = ApplicationUtil.getActivity(context);
        View view = inflate(context, R.layout.layout_input, this);
        // Must run before any bound view is touched; every step after it uses those fields.
        ButterKnife.bind(this,view);
        initExpression();
        initQuickChat();
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);// 去掉回车键！
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setSingleLine(true);
        // The IME send action or a hardware Enter key triggers the send button's click. So it goes
        // through the same onClick path as tapping send: the empty check, the tracking call and
        // sendMessage. Returning true consumes the key.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (mSendTv != null) {
                        mSendTv.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        mSendImgImgBtn.setOnClickListener(this);
        // Captured before anything changes it. showExpression swaps in the keyboard icon, and the
        // other paths restore this drawable.
        defaultExpressionBackground = this.mExpressionImgBtn.getBackground();
        mExpressionImgBtn.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mSendTv.setOnClickListener(this);
        mBroadCastImgBtn.setOnClickListener(this);
        mBroadCastImgBtn.setTag(R.drawable.ic_broadcast_closed);
        mEditText.setText("");

        // 50 is the default. Only a LiveActivity host reads the limit from
        // InputUtil.getInputLengthLimit.
        int max = 50;
        if (getContext() instanceof LiveActivity) {
            max = InputUtil.getInputLengthLimit();
        }
        if (mWordCountTv != null) {
            // Starts as "0/max", for example "0/50".
            mWordCountTv.setText("0/" + max);
        }
        // onRemainingChanged gets the number of characters still allowed. Example with max 50 and
        // 12 typed: remaining 38, counter "12/50", and the send button gets its active look.
        final LimitTextWatcher tmpTextWatcher = new LimitTextWatcher(mEditText, max) {
            @Override
            public void onRemainingChanged(int remaining) {
                if (mWordCountTv != null)
                    mWordCountTv.setText((limitTextWatcher.getMaxLength() - remaining) + "/" + limitTextWatcher.getMaxLength());
                // Remaining equal to the max means the field is empty, so the send button shows
                // the disabled-look background and colour.
                if (remaining != limitTextWatcher.getMaxLength()) {
                    mSendTv.setBackgroundResource(R.drawable.btn_send_msg_true2);
                    mSendTv.setTextColor(getResources().getColor(R.color.live_pk_head_stroke));
                } else {
                    mSendTv.setBackgroundResource(R.drawable.btn_send_msg_false);
                    mSendTv.setTextColor(getResources().getColor(R.color.tabTextColor));
                }

                // 按表情序列重新计算最大输入长度
                maxInputLength = ExpressionUtil.limitTextLength(mEditText, 50);
                // Fires whenever the limit is reached, so every change at the limit shows the
                // toast again.
                if (remaining <= 0) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_input_num_limit, limitTextWatcher.getMaxLength()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon shows only when there is text and the field has focus.
                if ((s.length() > 0) && mEditText.hasFocus()) {
                    mCleanImgView.setVisibility(View.VISIBLE);
                } else {
                    mCleanImgView.setVisibility(View.GONE);
                }
            }
        };
        // The field is set before the watcher is attached. The callbacks above read
        // limitTextWatcher, so it must not be null when the first change arrives.
        limitTextWatcher = tmpTextWatcher;
        mEditText.addTextChangedListener(tmpTextWatcher);
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In action-package mode touches pass through with no login check, listener call
                // or keyboard.
                if (inputMode == MODE_INPUT_ACTION_PACKAGE) {
                    return false;
                }
                // For a LiveActivity host only ACTION_DOWN is checked. A failed checkLogin on vm()
                // returns true, consuming the touch so the field neither focuses nor opens the
                // keyboard. Other actions fall through to false.
                if (activity instanceof LiveActivity) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 检查登录状态
                        if (((LiveActivity) activity).vm().checkLogin()) {
                            if (listener != null) {
                                listener.onEditTextTouched(v, event);
                            }
                            showKeyboard();
                            return false;
                        }
                        return true;
                    }
                } else {
                    // For other hosts a logged-out touch is not consumed, so default handling goes
                    // on, but the listener is not called and showKeyboard is not run.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && UserUtils.isLoggedIn(getContext())) {
                        if (listener != null) {
                            listener.onEditTextTouched(v, event);
                        }
                        showKeyboard();
                        return false;
                    }
                }
                return false;
            }
        });
        // Drives the two-step switch and keeps the keyboard and a panel from stacking. Returning
        // false cancels the current frame after a layout change so the next frame draws the new
        // arrangement.
        mEditText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // While a switch is pending: if the keyboard is still up, its height is measured
                // into the placeholder; once it has closed, the tagged panel opens and the flag is
                // cleared.
                if (pendingKeyboardSwitch) {
                    if (isKeyboardOpen()) {
                        ViewGroup.LayoutParams params = mPlaceHolderFl.getLayoutParams();
                        int dis;
                        if (CommonActivity.isNavigationBarShow) {// 虚拟键
                            // With a navigation bar shown, the system dimen navigation_bar_height
                            // is subtracted, since the distance is measured to the real screen
                            // bottom, which includes the bar.
                            dis = getDistanceFromInputToBottom() - getResources().getDimensionPixelSize(getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
                        } else {
                            // Example: real screen height 2400 px and getInputBottom() 1500 gives
                            // 900 px, which the check below accepts if it exceeds
                            // minKeyboardOffset and is below 1200.
                            dis = getDistanceFromInputToBottom();
                        }
                        // The height is accepted only above minKeyboardOffset, only when it
                        // differs from the current one, and only below half of
                        // ScreenUtils.getScreenRealHeight(activity). The accepted value is also stored under the key
                        // that the posted restore in initView reads.
                        if (dis > minKeyboardOffset && dis != params.height && dis < ScreenUtils.getScreenRealHeight(activity) / 2) {
                            params.height = dis;
                            mPlaceHolderFl.setLayoutParams(params);
                            SharePreUtils.putInt("last_keyboard_height", "last_keyboard_height", dis);
                        }
                    } else {
                        // The tag is left in place after use. Each path that sets
                        // pendingKeyboardSwitch (onClick, toggleQuickChat, toggleBroadcast) sets
                        // the tag just before it.
                        if (mPlaceHolderFl.getTag() != null) {
                            int tag = (Integer) mPlaceHolderFl.getTag();
                            if (tag == POST_STATUS_INPUT_EXPRESSION) {
                                showExpression();
                                // Only the expression case notifies the listener; quick chat and
                                // broadcast open silently.
                                if (listener != null) {
                                    listener.onExpressionPanelOpened(mExpressionImgBtn);
                                }
                            } else if (tag == POST_STATUS_INPUT_QUICK_CHAT) {
                                showQuickChat();
                            } else if (tag == POST_STATUS_INPUT_BROADCAST) {
                                showBroadcast();
                            }
                        }
                        // Cleared whatever the tag, which ends the switch and lets
                        // onKeyboardLayoutChanged post keyboard-closed events again.
                        pendingKeyboardSwitch = false;
                    }
                    return false;
                } else {
                    // With no switch pending, a panel still visible while the keyboard comes back
                    // is hidden. Each check compares the distance with minKeyboardOffset plus that
                    // panel's own height.
                    if (isExpressionShowing() && isKeyboardOpen()) {
                        hideExpression();
                        return false;
                    }
                    if (isQuickChatShowing() && canShowQuickChat()) {
                        hideQuickChat();
                        return false;
                    }
                    if (isBroadcastShowing() && canShowBroadcastPanel()) {
                        hideBroadcast();
                        return false;
                    }
                }

                // Nothing changed, so the frame is drawn.
                return true;
            }
        });
        // Back is handled in order: expression panel, quick chat, broadcast, open keyboard, then a
        // raised bar. It returns false only when none applies, so the back press goes on to the
        // host. The public setOnBackPressedListener replaces this handler.
        mEditText.setOnBackPressedListener(new LiveEditText.OnBackPressedListener() {
            @Override
            public boolean onBackPressed() {
                if (isExpressionShowing()) {// 优先处理自己的表情
                    hideExpression();
                    return true;
                }
                if (isQuickChatShowing()) {
                    hideQuickChat();
                    return true;
                }

                if (isBroadcastShowing()) {
                    hideBroadcast();
                    return true;
                }

                if (isKeyboardOpen()) {
                    hideKeyboard();
                    return true;
                }
                if (canShowQuickChat()) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Length argument -1 here. insertText applies the same pattern again with the grown
        // maxInputLength.
        ApplicationUtil.setInputFilter(mEditText, "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]", -1); // 输入框屏蔽emoji表情
        // Crop setup keeps the source aspect ratio and caps the result at 720x1280. It sets PNG
        // with quality 80, keeps bottom controls, turns free-style cropping off, and uses a white
        // toolbar with black widgets.
        imageCropListener = new ImageSelectCropActivity.OnImageCropListener() {
            @Override
            public UCrop onConfigureCrop(Uri source, Uri destination) {
                UCrop uCrop = UCrop.of(source, destination);
                uCrop.useSourceImageAspectRatio();
                UCrop.Options options = new UCrop.Options();
                uCrop = uCrop.withMaxResultSize(720, 1280);
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                options.setCompressionQuality(80);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                options.setToolbarColor(Color.WHITE);
                options.setToolbarWidgetColor(Color.BLACK);
                return uCrop.withOptions(options);
            }

            @Override
            public void onCaptured(boolean success, Uri uri) {

            }

            @Override
            public void onPicked(boolean success, Uri uri) {
            }

            @Override
            public void onCropResult(boolean success, Bitmap result, String path) {
                // The bitmap is written to path first, so the listener gets a path whose file has
                // been saved, along with the success flag and the bitmap.
                ImageCompress.saveBitmap(result, path);
                if (listener != null) {
                    listener.onImageCropped(success, result, path);
                }
            }

            @Override
            public void onCropError(Throwable throwable) {

            }
        };
        // Emptying the field makes the text watcher hide this icon again, since the length becomes
        // 0.
        mCleanImgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        if (mWordCountTv != null) {
            mWordCountTv.setVisibility(wordCountVisible ? VISIBLE : GONE);
        }
        if (mBroadcastSendTv!=null){
            mBroadcastSendTv.setOnClickListener(this);
        }
        // The broadcast list is built only when its RecyclerView is bound; otherwise
        // broadcastAdapter stays null.
        if (mBroadcastContentRv!=null){
            mBroadcastContentRv.setLayoutManager(new LinearLayoutManager(getContext()));
            broadcastAdapter = new BroadcastInputAdapter(R.layout.item_broadcast_input, broadcastItems);
            // Checkbox taps give single selection. The chosen item's id becomes the RecyclerView's
            // tag, which the broadcast send button sends as the message. Its content fills the
            // field as expression spans at input_view_em_w_h size, which enables broadcast send's
            // non-empty check.
            broadcastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_broadcast_input_cb) {
                        // The id is stored as a string; for example id 7 gives the tag "7".
                        mBroadcastContentRv.setTag("" + broadcastItems.get(position).getId());
                        broadcastItems.get(position).setChecked(true);
                        for (int i = 0; i < broadcastItems.size(); i++) {
                            if (i!=position){
                                broadcastItems.get(i).setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        mBroadcastSendTv.setEnabled(true);

                        mEditText.setText(ExpressionUtil.createExpressionSpannable(getContext(), broadcastItems.get(position).getContent(),
                                (int) getResources().getDimension(R.dimen.input_view_em_w_h),
                                (int) getResources().getDimension(R.dimen.input_view_em_w_h)));
                    }
                }
            });
            mBroadcastContentRv.setAdapter(broadcastAdapter);
        }

        post(new Runnable() {
            @Override
            public void run() {
                // Restores the last measured keyboard height, saved by onPreDraw, with
                // ScreenUtils.dp2px(267.0f) as the default. It is posted so the placeholder's layout
                // params are set by then.
                int recentHeight = SharePreUtils.getInt3("last_keyboard_height", "last_keyboard_height", ScreenUtils.dp2px(267.0f));

                ViewGroup.LayoutParams params = mPlaceHolderFl.getLayoutParams();

                // A height equal to the cached one leaves the params alone, so no extra layout
                // pass is requested.
                if (params != null && recentHeight > 0) {
                    if (params.height == recentHeight) {// 与缓存高度一致
                    } else {// 高度不一致
                        params.height = recentHeight;
                        mPlaceHolderFl.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * Grows as the keyboard or a panel pushes the bar up. Example: screen 2400 px with the input
     * bottom at 2300 gives 100, under a 270 px offset (90dp at 3x density), so no keyboard.
     */
    public int getDistanceFromInputToBottom() {
        return ScreenUtils.getScreenRealHeight(activity) - getInputBottom();
    }

    public int getInputBottom() {
        mEditText.getGlobalVisibleRect(globalVisibleRect);
        // Bottom of the field's visible rect plus 3dp when AppEnviron.isOverlayLegacy() is true,
        // else 27dp.
        return globalVisibleRect.bottom + ScreenUtils.dp2px(AppEnviron.isOverlayLegacy()?3.0f:27.0f);
    }

    public int getInputTop() {
        mEditText.getGlobalVisibleRect(globalVisibleRect);
        // Top of the field's visible rect minus 3dp or 7dp, on the same check as getInputBottom.
        return globalVisibleRect.top - ScreenUtils.dp2px(AppEnviron.isOverlayLegacy()?3.0f:7.0f);
    }

    /**
     * Only VISIBLE counts as showing; INVISIBLE and GONE do not.
     */
    public boolean isExpressionShowing() {
        return mExpressionView.getVisibility() == View.VISIBLE;
    }

    public boolean isQuickChatShowing() {
        return mQuickChatLl.getVisibility() == View.VISIBLE;
    }

    public boolean isBroadcastShowing() {
        return mBroadcastListCl.getVisibility() == View.VISIBLE;
    }

    /**
     * 键盘弹出时为true，已考虑表情、广播与快速聊天面板
     */
    public boolean isKeyboardOpen() {
        // Two cases: no panel shown and the bar raised past the offset, or the expression panel
        // shown and the bar raised past the offset plus its height. Example with a 270 px offset
        // and an 800 px panel: distance 1000 is not a keyboard, 1200 is. With quick chat or
        // broadcast shown, the result is false.
        return (getDistanceFromInputToBottom() > minKeyboardOffset && !isExpressionShowing() && !isBroadcastShowing() && !isQuickChatShowing())
                || (getDistanceFromInputToBottom() > minKeyboardOffset + mExpressionView.getHeight() && isExpressionShowing());
    }

    public boolean canShowBroadcastPanel() {
        // True when the bar is raised and broadcast is hidden, or when broadcast is shown and the
        // bar is higher than the offset plus the list's height. toggleBroadcast uses it to choose
        // between opening at once and closing the keyboard first.
        return (getDistanceFromInputToBottom() > minKeyboardOffset && !isBroadcastShowing())
                || (getDistanceFromInputToBottom() > minKeyboardOffset + mBroadcastListCl.getHeight() && isBroadcastShowing());
    }

    public boolean canShowQuickChat() {
        // Same rule as canShowBroadcastPanel, but the first case also needs the broadcast list
        // hidden.
        return (getDistanceFromInputToBottom() > minKeyboardOffset && !isQuickChatShowing()&&!isBroadcastShowing())
                || (getDistanceFromInputToBottom() > minKeyboardOffset + mQuickChatLl.getHeight() && isQuickChatShowing());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registers onGlobalLayout on the activity's content view. Failures are printed and
            // ignored; onDetachedFromWindow removes the listener.
            ViewUtils.getContentView(activity).getViewTreeObserver().addOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initQuickChat() {
        // Tapping a phrase sends it at once through sendMessage with keepKeyboard true and leaves
        // the edit field untouched.
        QuickChatAdapter adapter = new QuickChatAdapter(R.layout.item_quick_chat, quickChatItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sendMessage(quickChatItems.get(position), true);
            }
        });
        mQuickChatRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets a 16dp top offset.
                outRect.top = ScreenUtils.dp2px(16.0f);
            }
        });
        // Three spans laid out horizontally give three rows that scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        mQuickChatRv.setLayoutManager(layoutManager);
        mQuickChatRv.setAdapter(adapter);
    }

    private void initExpression() {
        // Without the expression view bound, none of its callbacks are wired.
        if (mExpressionView == null) {
            return;
        }
        mExpressionView.setOnNewExpressionViewListener(new NewExpressionView.OnNewExpressionViewListener() {

            @Override
            public void onVisibilitySet(int visibility) {
            }

            @Override
            public void onViewVisibilityChanged(int visibility) {
                if (listener != null) {
                    listener.onExpressionTypeChanged(visibility);
                }
            }
        });
        mExpressionView.setOnEmoClickListener(new ExpressionGridAdapter.OnEmoClickListener() {

            @Override
            public void onEmoSelected(ExpressionBean item) {
                // The listener may claim the item by returning true. Otherwise its name goes to
                // insertText, which renders it as a span.
                if (listener == null || !listener.onExpressionIntercepted(item)) {
                    insertText(item.getName());
                }
            }

            @Override
            public void onDeleteClicked(ExpressionBean item) {
                ExpressionUtil.deleteExpression(mEditText, item);
            }
        });
        mExpressionView.setOnPageItemListener(new OnPageItemListener() {

            @Override
            public void onPageItemSelected(ActionPackageBean pack) {
                // Type 1 goes to the listener and type 2 acts as backspace; other types are
                // ignored.
                switch (pack.getType()) {
                    case 1:
                        if (listener != null) {
                            listener.onActionPackageClicked(pack);
                        }
                        break;
                    case 2:
                        deleteLastInput();
                        break;
                }
            }
        });
        // The panel's own send button runs the same path as tapping mSendTv.
        mExpressionView.setOnSendClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSendTv != null) {
                    mSendTv.performClick();
                }
            }
        });
    }

    /**
     * 将表情图标添加到输入框光标处
     */
    public void insertText(String format) { // 插入表情图标时，若超出最大限制数，则弹出提示并return不执行插入操作
        // Two checks: first the raw text length, then the length with each expression in format
        // counted as one unit. Example: limit 50, field 45 chars, format 8 chars holding one
        // expression. 53 exceeds 50, but 45 + 1 = 46 fits, so the limit becomes 58 and the filter
        // is set again with 58 before the insert.
        int textLen = mEditText.length() + format.length();
        int sequenceNum = ExpressionUtil.countExpressions(format);
        if (textLen > maxInputLength) {
            int sequenceTextLen = mEditText.length() + sequenceNum;
            if (sequenceTextLen > maxInputLength) {
                // The toast text always quotes 50, not the current maxInputLength.
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_input_num_limit, 50));
                return;
            }
            // onRemainingChanged reassigns maxInputLength from ExpressionUtil.limitTextLength,
            // replacing this grown value.
            maxInputLength = maxInputLength + format.length();

            // 添加emoji表情屏蔽
            ApplicationUtil.setInputFilter(mEditText,
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]", maxInputLength);

        }
        int curPosition = mEditText.getSelectionStart();
        Editable edit = mEditText.getEditableText();
        SpannableString spannableString = ExpressionUtil.createExpressionSpannable(getContext(), format,
                (int) getResources().getDimension(R.dimen.input_view_em_w_h),
                (int) getResources().getDimension(R.dimen.input_view_em_w_h));
        // A negative cursor or one at or past the end appends; otherwise the span goes in at the
        // cursor. Example: with "abc" and the cursor at 1, the span lands after "a".
        if (curPosition < 0 || curPosition >= edit.length()) {// 未设定位置
            edit.append(spannableString);
        } else {// 设定位置处
            edit.insert(curPosition, spannableString);
        }
    }

    /**
     * Backspace for the expression page's delete item: removes one character, or a bracketed
     * token, before the cursor, and does nothing at position 0.
     */
    private void deleteLastInput() {
        int pos = mEditText.getSelectionStart();
        String text = mEditText.getText().toString();
        if (pos > 0) {
            // The substring is the single character before the cursor. So the bracket branch fires
            // whenever the cursor sits just after a closing bracket. It then deletes from the
            // nearest opening bracket before it up to the cursor.
            String subStr = text.substring(pos - 1, pos);
            if ("]".equals(subStr)) {
                int lastPos = text.lastIndexOf("[", pos - 1);
                // A "]" with no "[" before it is deleted alone.
                mEditText.getText().delete(lastPos >= 0 ? lastPos : pos - 1, pos);

            } else {// 正常情况下
                mEditText.getText().delete(pos - 1, pos);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks of the expression, send, image, broadcast and broadcast-send
        // buttons by view id.
        int id = v.getId();
        // The expression button is a toggle, gated by login: LiveActivity hosts use checkLogin on
        // vm(), other hosts check AppUser and show a login toast.
        if (id == R.id.iv_show_expresstion) {
            if (activity instanceof LiveActivity) {
                if (!((LiveActivity) activity).vm().checkLogin()) {
                    return;
                }
            } else {
                if (!AppUser.getInstance().isLoggedIn()) {
                    ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.live_please_login)));
                    return;
                }
            }
            // Panel shown: the listener hears it closed and the keyboard returns. In
            // action-package mode it instead toasts and keeps the panel, after the listener was
            // already told.
            if (isExpressionShowing()) {// 显示
                if (listener != null) {
                    listener.onExpressionPanelClosed(v);
                }
                if (inputMode == MODE_INPUT_ACTION_PACKAGE){
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_only_send_expression));
                    return;
                }
                showKeyboard();
            } else if (isQuickChatShowing()) {// 显示快速聊天
                if (listener != null) {
                    listener.onExpressionPanelOpened(v);
                }
                showExpression();
            } else if (isKeyboardOpen()) {// 键盘打开
                // Keyboard up: the two-step switch, in which the pre-draw listener opens the panel
                // after the keyboard is gone.
                mPlaceHolderFl.setTag(POST_STATUS_INPUT_EXPRESSION);
                pendingKeyboardSwitch = true;
                hideKeyboard();
            } else {// 键盘关闭
                if (listener != null) {
                    listener.onExpressionPanelOpened(v);
                }
                showExpression();
            }
        } else if (id == R.id.btn_send_chat) {
            // Trimmed text; whitespace-only input sends nothing, and the trimmed form is what is
            // sent.
            String msg = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // When Go.libsDispatcher().isValid(...) is true, an account_72h_speak event is tracked
            // before sending.
            if (Go.libsDispatcher().isValid(getContext())) {
                FlavorsDispatcher.getInstance().trackEventMap("account_72h_speak", null);
            }
            sendMessage(msg, true);
        } else if (id == R.id.iv_send_img) {
            // The keyboard and the panel are closed before the picker opens. The image name is
            // EncryptUtils.getRandomUUID() with ".png" appended.
            hideKeyboard();
            hideExpression();
            Bundle extras = new Bundle();
            extras.putString("SAVE_IMG_NAME", EncryptUtils.getRandomUUID().concat(".png"));
            ImageSelectCropActivity.startImageSelectCropActivity(getContext(), extras, imageCropListener);
        } else if (id == R.id.iv_show_broadcast) {
            // Logged-out taps are ignored. This branch only clears the field and tells the
            // listener; opening the panel is left to the listener.
            if (!UserUtils.isLoggedIn(getContext())) {
                return;
            }
            mEditText.setText("");
            if (listener!=null){
                listener.onBroadcastButtonClicked(v);
            }
        } else if (id==R.id.input_broadcast_send_tv){
            // The field is filled by selecting a list item, so an empty field means nothing was
            // picked. The message sent is the selected id from the RecyclerView's tag, not the
            // field text. After that, checks are cleared and the send button is disabled.
            if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                return;
            }
            sendMessage((String) mBroadcastContentRv.getTag(), true);
            for (int i = 0; i <broadcastItems.size() ; i++) {
                broadcastItems.get(i).setChecked(false);
            }
            broadcastAdapter.notifyDataSetChanged();
            mBroadcastSendTv.setEnabled(false);
        }
    }

    public void showExpressionDelayed(long delay) {
        // In the two text modes the background is restored and openKeyboard(5) runs after delay
        // milliseconds. Action-package mode shows the expression panel at once.
        if (inputMode == MODE_INPUT_NORMAL || inputMode == MODE_INPUT_LEFT_ACTION) {
            mExpressionImgBtn.setBackground(defaultExpressionBackground);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    openKeyboard(5);
                }
            }, delay);
        } else if (inputMode == MODE_INPUT_ACTION_PACKAGE) {
            showExpression();
        }
    }

    public void showKeyboard() {
        // Same split as showExpressionDelayed but without the delay; action-package mode never
        // gets the soft keyboard here.
        if (inputMode == MODE_INPUT_NORMAL || inputMode == MODE_INPUT_LEFT_ACTION) {
            mExpressionImgBtn.setBackground(defaultExpressionBackground);
            openKeyboard(5);
        } else if (inputMode == MODE_INPUT_ACTION_PACKAGE) {
            showExpression();
        }
    }

    public void openKeyboard(int flag) {
        // Re-enables the field, which showBroadcast disables, then posts
        // Live2KeyboardActionPioneer with second argument 1 before requesting the soft input.
        mEditText.setEnabled(true);
        EventBus.getDefault().post(new FunctionEvent.Live2KeyboardActionPioneer(flag, 1));
        InputUtils.showSoftInputWithMode(activity, mEditText, 17);
    }

    public void hideKeyboard() {
        // Uses flag 5, the same flag the show paths pass to openKeyboard.
        hideKeyboardAndPost(5);
    }

    public void hideKeyboardAndPost(int flag) {
        // Posts the event first, then hides the soft input.
        postLayoutStatus(flag);
        InputUtils.hideSoftInputForViewResult(activity, mEditText);
    }

    public void reopenKeyboard() {
        // Passes flag 5 with post true.
        openKeyboard(5, true);
    }

    public void openKeyboard(int flag, boolean post) {
        // With post true it posts the same event as hideKeyboardAndPost, second argument 2.
        if (post) {
            postLayoutStatus(flag);
        }
        InputUtils.hideSoftInputWithMode(activity, mEditText, 50);
    }

    private void postLayoutStatus(int flag) {
        // Second argument 2 here; openKeyboard(int) posts 1.
        EventBus.getDefault().post(new FunctionEvent.Live2KeyboardActionPioneer(flag, 2));
    }

    /**
     * 显示快速聊天
     */
    public void showQuickChat() {
        // Hides the other two panels and shows quick chat and the placeholder, posting old status
        // to 3. When it is already visible nothing is posted, but focus and the button background
        // are reset on every call.
        if (mQuickChatLl.getVisibility() != View.VISIBLE) {
            XiuLog.info("onGlobalLayout", "弹出快速聊天");
            mExpressionView.setVisibility(View.GONE);
            mBroadcastListCl.setVisibility(View.GONE);
            mQuickChatLl.setVisibility(View.VISIBLE);
            mPlaceHolderFl.setVisibility(VISIBLE);
            EventBus.getDefault()
                    .post(new FunctionEvent.LiveLayoutStatusEvent(layoutStatus, POST_STATUS_INPUT_QUICK_CHAT));
            layoutStatus = POST_STATUS_INPUT_QUICK_CHAT;
        }
        mEditText.requestFocus();
        mExpressionImgBtn.setBackground(defaultExpressionBackground);
    }

    public void toggleQuickChat() {
        // When the bar is raised, opening waits for the keyboard to close through the placeholder
        // tag and pre-draw listener. Otherwise quick chat opens at once.
        if (canShowQuickChat()) {
            mPlaceHolderFl.setTag(POST_STATUS_INPUT_QUICK_CHAT);
            pendingKeyboardSwitch = true;
            hideKeyboard();
        } else {
            showQuickChat();
        }
    }

    public void hideQuickChat() {
        // Posts 3 to 0 only if layoutStatus is still quick chat.
        if (mQuickChatLl.getVisibility() != View.GONE) {
            mQuickChatLl.setVisibility(View.GONE);
            mPlaceHolderFl.setVisibility(GONE);
            if (layoutStatus == POST_STATUS_INPUT_QUICK_CHAT) {
                XiuLog.info("onGlobalLayout", "关闭快速聊天");
                EventBus.getDefault().post(
                        new FunctionEvent.LiveLayoutStatusEvent(POST_STATUS_INPUT_QUICK_CHAT, POST_STATUS_INPUT_HIDDEN));
                layoutStatus = POST_STATUS_INPUT_HIDDEN;
            }
        }
    }

    public void showExpression() {
        // Same pattern as showQuickChat, for the expression panel.
        if (mExpressionView.getVisibility() != View.VISIBLE) {
            XiuLog.info("onGlobalLayout", "弹出表情");
            mQuickChatLl.setVisibility(View.GONE);
            mBroadcastListCl.setVisibility(View.GONE);
            mExpressionView.setVisibility(View.VISIBLE);
            mPlaceHolderFl.setVisibility(VISIBLE);
            EventBus.getDefault().post(
                    new FunctionEvent.LiveLayoutStatusEvent(layoutStatus, POST_STATUS_INPUT_EXPRESSION));
            layoutStatus = POST_STATUS_INPUT_EXPRESSION;
        }
        mEditText.requestFocus();
        // The keyboard icon tells the user the next tap on this button returns to the keyboard.
        mExpressionImgBtn.setBackgroundResource(R.drawable.icon_keyboard_selector);
    }

    public void hideExpression() {
        // Restored on every call, even when the panel is already gone.
        mExpressionImgBtn.setBackground(defaultExpressionBackground);
        if (mExpressionView.getVisibility() != View.GONE) {
            mExpressionView.setVisibility(View.GONE);
            mPlaceHolderFl.setVisibility(GONE);
            if (layoutStatus == POST_STATUS_INPUT_EXPRESSION) {
                XiuLog.info("onGlobalLayout", "关闭表情");
                EventBus.getDefault().post(
                        new FunctionEvent.LiveLayoutStatusEvent(POST_STATUS_INPUT_EXPRESSION, POST_STATUS_INPUT_HIDDEN));
                layoutStatus = POST_STATUS_INPUT_HIDDEN;
            }
        }
    }

    public void toggleBroadcast() {
        // Opens at once when the bar is not raised or broadcast is already shown; otherwise it
        // waits for the keyboard to close through the pre-draw listener.
        if (!canShowBroadcastPanel() || isBroadcastShowing()) {
            showBroadcast();
        } else {
            mPlaceHolderFl.setTag(POST_STATUS_INPUT_BROADCAST);
            pendingKeyboardSwitch = true;
            hideKeyboard();
        }
    }

    public void showBroadcast() {
        XiuLog.info("onGlobalLayout", "打开广播");
        // The field is disabled because its content comes from the selected list item. The
        // expression button and word counter are hidden on every call.
        mEditText.setEnabled(false);
        setExpressionImgBtnVisibility(GONE);
        setWordCountVisibility(GONE);
        if (mBroadcastListCl.getVisibility() != View.VISIBLE) {
            mQuickChatLl.setVisibility(View.GONE);
            mExpressionView.setVisibility(View.GONE);
            mPlaceHolderFl.setVisibility(VISIBLE);
            mBroadcastListCl.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(
                    new FunctionEvent.LiveLayoutStatusEvent(layoutStatus, POST_STATUS_INPUT_BROADCAST));
            layoutStatus = POST_STATUS_INPUT_BROADCAST;
        }
    }

    public void hideBroadcast() {
        // Re-enables and empties the field and shows the expression button again on every call.
        // The word counter stays as showBroadcast left it until setWordCountVisibility changes it.
        mEditText.setEnabled(true);
        mEditText.setText("");
        setExpressionImgBtnVisibility(VISIBLE);
        if (mBroadcastListCl.getVisibility() != View.GONE) {
            mBroadcastListCl.setVisibility(View.GONE);
            mPlaceHolderFl.setVisibility(GONE);
            if (layoutStatus == POST_STATUS_INPUT_BROADCAST) {
                XiuLog.info("onGlobalLayout", "关闭广播");
                EventBus.getDefault().post(
                        new FunctionEvent.LiveLayoutStatusEvent(POST_STATUS_INPUT_BROADCAST, POST_STATUS_INPUT_HIDDEN));
                layoutStatus = POST_STATUS_INPUT_HIDDEN;
            }
        }
    }

    public void setChatLowestLevel(int level) {
        publicChatLowestLevel = level;
    }

    public LiveEditText getEditText() {
        return mEditText;
    }

    public void setReciverChater(WSChater chater) {
        // Passed straight to LiveEditText.
        mEditText.setReciverChater(chater);
    }

    public void setViewEnable(boolean enable) {
        // Affects only these four controls; the broadcast button and panels are untouched.
        this.mExpressionImgBtn.setEnabled(enable);
        mEditText.setEnabled(enable);
        this.mSendTv.setEnabled(enable);
        this.mSendImgImgBtn.setEnabled(enable);
    }

    public void setSendBtnText(String txt) {
        if (null != this.mSendTv)
            this.mSendTv.setText(txt);
    }

    public LimitTextWatcher getLimitTextWatcher() {
        return limitTextWatcher;
    }

    public int getPublicChatLowestLevel() {
        return publicChatLowestLevel;
    }

    public void updateBroadcastIcon(int icon) {
        // 0 shows the open icon, 1 the closed one; other values change nothing.
        if (icon == 0) {
            mBroadCastImgBtn.setBackgroundResource(R.drawable.ic_broadcast_open);
        } else if (icon == 1) {
            mBroadCastImgBtn.setBackgroundResource(R.drawable.ic_broadcast_closed);
        }
    }

    public void setOnInputViewListener(OnInputViewListenerAdapter listener) {
        // Only one listener is kept; a new one replaces the old.
        if (this.listener != null) {
            this.listener = null;
        }
        this.listener = listener;
    }

    public void sendMessage(String message, boolean keepKeyboard) {
        // Every send path (send button, IME send, quick chat, broadcast) ends here; with no
        // listener it does nothing.
        if (listener != null) {
            listener.onMessageSend(message, keepKeyboard);
        }
    }

    @Override
    public void onGlobalLayout() {
        onKeyboardLayoutChanged();
    }

    private void onKeyboardLayoutChanged() {
        // Detects the keyboard from window height. Example: root height 2400 and visible height
        // 1500 give 900 > 600, so it is displayed; visible 2300 gives 100, so the closed branch
        // runs.
        int curWindowHeight = getWindowVisibleHeight();
        if (curWindowHeight != lastWindowHeight) {
            int visibleHeight = this.contentView.getRootView().getHeight();
            if (visibleHeight - curWindowHeight > visibleHeight / 4) {
                XiuLog.info("onGlobalLayout", "键盘弹出");
                EventBus.getDefault()
                        .post(new FunctionEvent.LiveLayoutStatusEvent(layoutStatus, POST_STATUS_INPUT_DISPLAYED));
                layoutStatus = POST_STATUS_INPUT_DISPLAYED;
            } else {
                // Posts keyboard-closed only when the last status was DISPLAYED and no panel
                // switch is pending. During a switch, the panel's show method posts its own change
                // away from DISPLAYED instead.
                if (layoutStatus != POST_STATUS_INPUT_EXPRESSION && !pendingKeyboardSwitch && layoutStatus == POST_STATUS_INPUT_DISPLAYED) {
                    XiuLog.info("onGlobalLayout", "键盘关闭");
                    EventBus.getDefault()
                            .post(new FunctionEvent.LiveLayoutStatusEvent(POST_STATUS_INPUT_DISPLAYED, POST_STATUS_INPUT_HIDDEN));
                    layoutStatus = POST_STATUS_INPUT_HIDDEN;
                }
            }
            // Updated only when the height changed, so repeated layouts at the same height do
            // nothing.
            lastWindowHeight = curWindowHeight;
        }
    }

    private int getWindowVisibleHeight() {
        if (contentView == null) {
            // Cached on the first call; activity must be set and have a content child.
            contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible frame, which shrinks while the soft keyboard is up.
        return r.bottom - r.top;
    }

    public void setBroadCastImgBtnVisibility(int visibility){
        if (mBroadCastImgBtn!=null){
            mBroadCastImgBtn.setVisibility(visibility);
        }
    }

    public void setExpressionImgBtnVisibility(int visibility){
        if (mExpressionImgBtn!=null){
            mExpressionImgBtn.setVisibility(visibility);
        }
    }

    public void setSendImgImgBtnVisibility(int visibility){
        if (mSendImgImgBtn!=null){
            mSendImgImgBtn.setVisibility(visibility);
        }
    }

    public void setBottomViewVisibility(int visibility){
        if (mBottomView!=null){
            mBottomView.setVisibility(visibility);
        }
    }

    public void setBottomLineVisibility(int visibility){
        if (mBottomLine!=null){
            mBottomLine.setVisibility(visibility);
        }
    }

    public void setEditTextHint(String hintStr){
        if (mEditText!=null&&hintStr!=null){
            mEditText.setHint(hintStr);
        }
    }

    public void setOnBackPressedListener(LiveEditText.OnBackPressedListener onBackPressedListener){
        if (onBackPressedListener!=null){
            mEditText.setOnBackPressedListener(onBackPressedListener);
        }
    }

    public void setBottomEmoTypelViewVisibility(int visibility){
        if (mExpressionView!=null){
            mExpressionView.setBottomEmoTypelViewVisibility(visibility);
        }
    }

    public void setFastChatData(List<String> list){
        // The new phrases are copied into the list the adapter holds; the call is ignored while
        // the RecyclerView or its adapter is missing.
        if (mQuickChatRv != null && mQuickChatRv.getAdapter()!=null){
            quickChatItems.clear();
            quickChatItems.addAll(list);
            mQuickChatRv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 设置广播相关配置
     */
    public void setBroadcastInputList(List<BroadcastConfigBean.ListBean> list){
        // Ignored for a null list or when the broadcast list was not built.
        if (broadcastAdapter!=null&&list!=null){
            broadcastItems.clear();
            broadcastItems.addAll(list);
            broadcastAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置输入框类型
     */
    public void setInputMode(int mode) {
        // Action-package mode sets InputType.TYPE_NULL; any other mode restores TYPE_CLASS_TEXT.
        inputMode = mode;
        if (mode==MODE_INPUT_ACTION_PACKAGE){
            mEditText.setInputType(InputType.TYPE_NULL);
        }else{
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * 输入框是否包含字数剩余和最大字数
     */
    public void setWordCountVisibility(int visibility){
        if (mWordCountTv!=null){
            mWordCountTv.setVisibility(visibility);
        }
    }

    /**
     * Unchecks every item and disables broadcast send. The id left in the RecyclerView's tag is
     * not cleared.
     */
    public void resetBroadcastSelection(){
        if (broadcastAdapter!=null) {
            for (int i = 0; i < broadcastItems.size(); i++) {
                broadcastItems.get(i).setChecked(false);
                broadcastAdapter.notifyDataSetChanged();
            }
            mBroadcastSendTv.setEnabled(false);
        }
    }

    public TextView getBroadcastTipsTv(){
        // Returned so the caller can set the tip text.
        return mBroadcastTipsTv;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the global layout listener, clears ImageSelectCropActivity's listener and drops
        // the crop listener; exceptions are printed. super is called after this cleanup.
        try {
            ViewUtils.getContentView(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ImageSelectCropActivity.clearOnImageSelectListener();
            if (imageCropListener != null) {
                imageCropListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Base class with empty defaults, so callers override only what they need.
     * onExpressionIntercepted returns false by default, so chosen expressions are inserted.
     */
    public static class OnInputViewListenerAdapter {

        public void onEditTextTouched(View v, MotionEvent event) {
        }

        public void onImageCropped(boolean success, Bitmap result, String path) {
        }

        public void onMessageSend(String message, boolean keepKeyboard) {
        }

        public void onExpressionTypeChanged(int expType) {
        }

        public void onExpressionPanelClosed(View v) {
        }

        public void onExpressionPanelOpened(View v) {
        }

        public void onActionPackageClicked(ActionPackageBean action) {
        }

        public boolean onExpressionIntercepted(ExpressionBean item) {
            return false;
        }

        public void onBroadcastButtonClicked(View view){

        }
    }
}
