/*
 * Drives the anchor information bar of a live room. It binds the name, ID, coin counter, follow
 * buttons and punishment cage view, then keeps them current as event-bus events, socket data and
 * timers arrive. Follow state is read from the logged-in user's follow list, toggled through the
 * live view model, and painted onto both follow buttons together. Two broadcast strips are
 * inflated from view stubs on their first message. A dwell clock, restarted on anchor change,
 * decides whether leaving the room first shows a follow prompt, and a split-PK countdown drives
 * the cage view and its web dialog.
 */
package com.cydero.m95xiu.live2.feature;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.IShare;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.adapter.BroadcastLinearAdapter;
import com.cydero.m95xiu.live2.adapter.MaskLinearAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.fragment.OutAttentionDialogFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ShareAppUtils;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.IAnchorInfo;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveAnchorInfo2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements IAnchorInfo {
    private static final String TAG = LiveAnchorInfo2.class.getSimpleName();

    @BindView(R.id.tv_anchor_name) public TextView tvName;
    @BindView(R.id.tv_anchor_id) public TextView tvId;
    protected TextView tvFansCount;
    @BindView(R.id.btn_attention) public TextView mAttentionBtn;
    @BindView(R.id.btn_talent_show_title_attention) public TextView mTalentShowAttentionBtn;
    protected TextView tvLevel;
    protected TextView tvNoble;
    protected TextView tvGuard;
    @BindView(R.id.rl_info) public RelativeLayout mInfoRelayout;
    @BindView(R.id.tv_make_coin) public TextView mReceiveCionTv;
    @BindView(R.id.layout_view_living_anchor_cage_view) View mCageView;
    /**
     * Last known follow state for the current anchor. It is refreshed from the user's follow list
     * at init, on anchor or follow-list change, before the leave prompt, and after a follow
     * request succeeds.
     */
    private boolean attended;
    /**
     * Millisecond timestamp at which the viewer started watching the current anchor. It is set in
     * initViews and on anchor change; zero means the clock has not started, and
     * tryShowOutAttention then never prompts.
     */
    private long enterTime;
    private WSChater chater;
    /**
     * Coin value that arrived before lazy init finished. It is replayed by initAnchorExperience
     * and set back to empty once it has been displayed.
     */
    private String pendingReceiveCion;
    private DobyDialogFragment shareDialog;
    private OutAttentionDialogFragment outAttentionDialog;
    /**
     * Limits the leave-time follow prompt to one showing per anchor. Only onEventAnchorChanged
     * clears it.
     */
    private boolean outAttentionShown;
    private MyShare shareHelper;
    private boolean pendingInputHide;
    protected MultiLinearLayout gMessageLayout;
    protected MaskLinearAdapter maskAdapter;
    protected MultiLinearLayout broadcastLayout;
    protected BroadcastLinearAdapter broadcastAdapter;

    private View talentTitleView;
    /**
     * Seconds left in the anchor's split-PK punishment. The cage click handler treats zero or less
     * as no active punishment.
     */
    private int splitPkRemainSeconds;
    private LiveSplitPkViewModel.SplitPkCountDownTimer splitPkTimer;
    private CornerWebViewDialogFragment anchorDialog;

    /**
     * Deferred runnables and network callbacks read the activity through this weak reference and
     * stop if it has been collected.
     */
    private WeakReference<LiveActivity> activityRef;
    protected LiveActivity liveActivity;
    private LiveViewModel viewModel;

    public LiveAnchorInfo2(LiveActivity activity, T binding, View rootView) {
        super(activity, binding, rootView);
        liveActivity = activity;
        activityRef = new WeakReference<LiveActivity>(liveActivity);
        viewModel = liveActivity.vm();
    }

    /**
     * showType 2 with value 4 opens the share dialog, which is built once and reused. Any other
     * value with type 2 makes the bar visible, and type 3 makes it invisible. Each switch is
     * skipped when the bar is already in that state, and other types only clear the running
     * animation.
     */
    @Override public void setVisibleAnim(int showType, int showValue, Object object, long duration) {
        super.setVisibleAnim(showType, showValue, object, duration);
        if (mParent == null)
            return;
        mParent.clearAnimation();
        switch (showType) {
        case 2:
            if (showValue == 4) {//直播间分享
                if (shareHelper == null) {
                    shareHelper = new MyShare(liveActivity);
                }
                if (shareDialog == null) {
                    shareDialog = LiveAppUtil.showShareDialog(liveActivity, liveActivity.vm().getAnchor(), shareHelper);
                }
                if (!shareDialog.isAdded()) {
                    shareDialog.show(liveActivity.getSupportFragmentManager(), "shareDialog");
                }
            } else {//显示隐藏
                if (isOnShowing())
                    return;
                mParent.setVisibility(View.VISIBLE);
            }
            break;
        case 3:
            if (!isOnShowing())
                return;
            mParent.setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
    }

    /**
     * The cage opens the punishment-time web dialog only while splitPkRemainSeconds is positive.
     * An existing dialog is reused with its remaining time updated, so repeated taps do not build
     * a new fragment.
     */
    @OnClick(R.id.layout_view_living_anchor_cage_view)
    public void onClick(View view) {
        if (view.getId() == R.id.layout_view_living_anchor_cage_view) {
            if (splitPkRemainSeconds <= 0) {
                return;
            }
            if (anchorDialog == null) {
                anchorDialog = LiveAppUtil.getAnchorTimeWebFragment(splitPkRemainSeconds);
            } else {
                anchorDialog.setRemainTime(splitPkRemainSeconds);
            }
            if (anchorDialog != null && !anchorDialog.isAdded()) {
                ApplicationUtil.showDialogSafely(mActivity, anchorDialog, "mSaveAnchorDialog");
            }
        }
    }

    protected void bindButterKnife(LiveAnchorInfo2 container, View root) {
        ButterKnife.bind(this, root);
    }

    @Override protected void initViews(T binding) {
        // Falls back to root() when mParent is not set yet, and does nothing if neither view
        // exists.
        View root = mParent == null ? root() : mParent;
        if (root == null)
            return;
        // Starts the dwell clock that tryShowOutAttention compares against its five-minute
        // threshold.
        enterTime = System.currentTimeMillis();
        bindButterKnife(this, root);

        // Theming runs after binding because the bound fields are null until then.
        // applyThemeToViews is passed fields that no code here assigns, so they may still be null
        // at this point.
        ThemeController.applyThemeToViews(liveActivity.vm(), tvFansCount, tvLevel, tvNoble, mInfoRelayout, mReceiveCionTv, tvName, tvId, mAttentionBtn, tvGuard, mTalentShowAttentionBtn);
        // A zero delay runs the first refresh on the next posted cycle; later runs reschedule
        // themselves.
        scheduleAnchorRefresh(0);
        if (mAttentionBtn != null) {
            if (AppUser.getInstance().isLoggedIn()) {
                attended = AppUser.getInstance().getUser().isAttenId(String.valueOf(liveActivity.getAnchorV2().getAnchorUid()));
                updateAttentionButtons(attended);
            }
        }
        if (mTalentShowAttentionBtn != null) {
            if (AppUser.getInstance().isLoggedIn()) {
                attended = AppUser.getInstance().getUser().isAttenId(String.valueOf(liveActivity.getAnchorV2().getAnchorUid()));
                updateAttentionButtons(attended);
            }
        }
        //斗艺标题
        talentTitleView = root.findViewById(R.id.ll_talent_show_title_anchor_info);
        if (talentTitleView != null) {
            if (viewModel != null && viewModel.isUserAllowed()) {
                talentTitleView.setVisibility(View.VISIBLE);
            } else {
                talentTitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls resetModelFlags on the live view model, then reposts itself with a 180000 ms delay.
     * The chain ends once the activity is collected, the view model is null, or it has no anchor
     * view model.
     */
    private void scheduleAnchorRefresh(long delayMillis) {
        postDelayed(new Runnable() {
            @Override public void run() {
                LiveActivity activity = activityRef.get();
                if (activity != null) {
                    LiveViewModel vm = activity.vm();
                    if (vm == null || vm.getAnchorViewModel() == null) {
                        return;
                    }
                    vm.resetModelFlags();
                    // 每3分钟重复一次
                    scheduleAnchorRefresh(180000L);
                }
            }
        }, delayMillis);
    }

    /** 开启延时初始化 **/
    public void delayInit() {
        // Defers init() by 1000 ms after the call.
        postDelayed(new Runnable() {
            @Override public void run() {
                init();
            }
        }, 1000);
    }

    @Override public void onResume() {
        super.onResume();
        // Set by MyShare after a Twitter share. The flag is consumed here, and the keyboard is
        // hidden 500 ms after resume, once.
        if (pendingInputHide) {
            pendingInputHide = false;
            postDelayed(new Runnable() {
                @Override public void run() {
                    InputUtils.hideSoftInputForActivity(LiveAnchorInfo2.this.getActivity());
                }
            }, 500);
        }
    }

    /**
     * Releases both broadcast strips and detaches the follow-prompt listener, so the dialog no
     * longer calls back into this feature. The split-PK timer's callback is removed so pending
     * ticks stop touching cage state.
     */
    @Override public void clear() {
        super.clear();
        if (gMessageLayout != null) {
            gMessageLayout.release();
        }
        if (broadcastLayout != null) {
            broadcastLayout.release();
        }
        if (outAttentionDialog != null) {
            outAttentionDialog.clearClickListener();
            outAttentionDialog = null;
        }
        // When the share dialog implements IShare, share() is invoked on it before the reference
        // is dropped.
        if (shareDialog instanceof IShare) {
            ((IShare) shareDialog).share();
            shareDialog = null;
        }
        if (splitPkTimer != null) {
            splitPkTimer.setCallback(null);
        }
    }

    @Override public void initAnchorExperience(WSChater chater) {
        XiuLog.info(TAG, "initAnchorExperience execute");
        this.chater = chater;
        // After init runs, any coin value that updateReceiveCion held back while lazy init was
        // pending is displayed.
        init();
        if (!TextUtils.isEmpty(pendingReceiveCion)) {
            updateReceiveCion(pendingReceiveCion);
        }
    }

    @Override public void updateShortNum(int shortNum) {
        // Non-positive IDs leave the current text unchanged. For example, 1234 shows as "ID:1234".
        if (shortNum <= 0) {
            return;
        }
        if (tvId != null) {
            tvId.setText("ID:" + shortNum);
        }
    }

    @Override public void addLevAnimator(int Lev) {
        XiuLog.info(TAG, "addLevAnimator:" + Lev);
    }

    @Override public void upDateProgress(WSChater chater) {
        XiuLog.info(TAG, "upDateProgress:" + chater);
    }

    /**
     * Displays the anchor's coin total and never lets it go down. Non-numeric input is dropped.
     * Before lazy init the value is only stored, and a smaller value than the one shown is
     * ignored.
     */
    @Override public void updateReceiveCion(String cion) {
        try {
            if (!ApplicationUtil.isNumeric(cion))
                return;
            if (!isLazyInit()) {
                pendingReceiveCion = cion;
                return;
            }
            if (mReceiveCionTv == null)
                return;
            String oldCion = mReceiveCionTv.getText().toString().trim();
            // For example, with "120" on screen, an update of "95" is ignored and "130" replaces
            // it. A value too large for int makes parseInt throw, which the catch below logs and
            // reports.
            if (!TextUtils.isEmpty(oldCion) && Integer.parseInt(oldCion) > Integer.parseInt(cion))
                return;
            mReceiveCionTv.setText("" + cion);
            // Clearing the pending value stops initAnchorExperience from replaying a value that is
            // already shown.
            pendingReceiveCion = "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
    }

    /**
     * Inflates the masked-message strip from its stub. A ViewStub leaves the hierarchy once
     * inflated, so a second call finds no stub and changes nothing. Callers guard with maskAdapter
     * == null so the layout is set up once.
     */
    private void initGMessageView() {
        if (mParent != null) {
            ViewStub stub = (ViewStub) mParent.findViewById(R.id.vs_gmessage);
            if (stub != null) {
                gMessageLayout = (MultiLinearLayout) stub.inflate();
                gMessageLayout.setCacheCount(3);
                gMessageLayout.setItemGap(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_30dp));
                gMessageLayout.setItemHeigh(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_20dp));
                gMessageLayout.setLine(1);
                gMessageLayout.setRevers(false);
                // 这里换成phone的背景
                gMessageLayout.setBackgroundResource(R.color.live2_broadcast_bg_color_phone);
                maskAdapter = new MaskLinearAdapter(liveActivity);
                gMessageLayout.setAdapter(maskAdapter);
                // The strip becomes visible when it starts showing items and is not hidden again
                // at the end.
                gMessageLayout.setOnMultiLinearListener(new MultiLinearLayout.OnMultiLinearListener() {

                    @Override public void start() {
                        gMessageLayout.setVisibility(View.VISIBLE);
                    }

                    @Override public void end() {
                    }
                });
                applyThemeToLayouts();
            }
        }
    }

    /**
     * The strip is built lazily on the first masked broadcast. If mParent or the stub is missing,
     * the adapter stays null and the message is dropped.
     */
    @Override public void addShadeBrocast(WSBaseBroatcastBean model) {
        if (maskAdapter == null) {
            initGMessageView();
        }
        if (maskAdapter != null) {
            maskAdapter.addBroadcast(model);
        }
    }

    /**
     * Builds the general broadcast strip from its stub, the same way initGMessageView builds the
     * masked strip. Unlike that strip, this one hides itself when it runs out of items.
     */
    private void initBroadcastView() {
        if (mParent != null) {
            ViewStub stub = (ViewStub) mParent.findViewById(R.id.vs_broadcast);
            if (stub != null) {
                broadcastLayout = (MultiLinearLayout) stub.inflate();
                broadcastLayout.setCacheCount(3);
                broadcastLayout.setItemGap(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_30dp));
                broadcastLayout.setItemHeigh(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_20dp));
                broadcastLayout.setLine(1);
                broadcastLayout.setRevers(false);
                broadcastLayout.setBackgroundResource(R.drawable.anchor_info_left_radius);
                broadcastLayout.setPadding(ScreenUtils.dp2px(10.0F), broadcastLayout.getPaddingTop(), broadcastLayout.getPaddingRight(), broadcastLayout.getPaddingBottom());
                broadcastAdapter = new BroadcastLinearAdapter(liveActivity);
                broadcastLayout.setAdapter(broadcastAdapter);
                broadcastLayout.setOnMultiLinearListener(new MultiLinearLayout.OnMultiLinearListener() {

                    @Override public void start() {
                        broadcastLayout.setVisibility(View.VISIBLE);
                    }

                    @Override public void end() {
                        broadcastLayout.setVisibility(View.INVISIBLE);
                    }
                });
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) broadcastLayout.getLayoutParams();
                // In restored mode the strip sits to the right of the talent-show title; otherwise
                // it sits to the right of the coin block. onEventAnchorChanged repeats this rule
                // so it matches the new anchor's mode.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, ((LiveViewModel) vm()).isRestored() ? R.id.ll_talent_show_title_anchor_info : R.id.fl_make_coin);
                broadcastLayout.setLayoutParams(layoutParams);
                applyThemeToLayouts();
            }
        }
    }

    @Override public void addBrocast(WSBaseBroatcastBean model) {
        if (broadcastAdapter == null) {
            initBroadcastView();
        }
        if (broadcastAdapter != null) {
            broadcastAdapter.addBroadcast(model);
        }
    }

    /**
     * Back first closes an open share dialog. While the follow prompt is shown, back is consumed
     * without closing it, so the user has to choose one of its buttons.
     */
    @Override public boolean onBackPressed() {
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            return true;
        }
        if (outAttentionDialog != null && outAttentionDialog.isAdded()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Returns true only when it has just shown the follow prompt, which tells tryFinish to keep
     * the room open. The prompt needs a logged-in viewer outside restored mode who does not follow
     * the anchor, has not been prompted for this anchor, and has watched for 300000 ms or more.
     * For example, leaving after 4 minutes returns false; leaving after 6 minutes shows the prompt
     * once.
     */
    private boolean tryShowOutAttention() {
        if (AppUser.getInstance().isLoggedIn() && !liveActivity.vm().isRestored()) {
            attended = AppUser.getInstance().getUser().isAttenId(String.valueOf(liveActivity.getAnchorV2().getAnchorUid()));
            if (!attended && !outAttentionShown && enterTime > 0) {
                if (System.currentTimeMillis() - enterTime >= 5 * 60 * 1000) {
                    if (outAttentionDialog == null) {
                        outAttentionDialog = (OutAttentionDialogFragment) Go.outAttentionDialog()
                                .withParam("params_anchor", liveActivity.getAnchorV2())
                                .build();

                        // The follow button sends a follow request, and the success path in
                        // attenAnchorByType closes the dialog and finishes the activity. The leave
                        // button dismisses and finishes at once. Any other click only dismisses.
                        outAttentionDialog.setClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.btn_out_attention_dialog) {
                                    attenAnchor("" + liveActivity.getAnchorV2().getAnchorUid());
                                } else if (id == R.id.tv_out_out_attention_dialog) {
                                    if (outAttentionDialog != null) {
                                        outAttentionDialog.dismiss();
                                    }
                                    liveActivity.finishV2();
                                } else {
                                    if (outAttentionDialog != null) {
                                        outAttentionDialog.dismiss();
                                    }
                                }
                            }
                        });
                    }

                    if (!outAttentionDialog.isAdded()) {
                        outAttentionDialog.show(mActivity.getSupportFragmentManager(), "mOutAttentionDialogFragment");
                        outAttentionShown = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only type 2 records are handled. Status 1 starts a fresh countdown from getEnd_time with
     * 1000 ms ticks and shows the cage. Status 2 zeroes the remaining time and hides it.
     */
    public void updateSplitPkCage(SplitPkPunishBean splitPkPunishBean) {
        if (splitPkPunishBean == null || splitPkPunishBean.getType() != 2) {
            return;
        }
        if (splitPkPunishBean.getStatus() == 1) {//主播是否被惩罚中
            splitPkRemainSeconds = splitPkPunishBean.getEnd_time();
            // Detaching the previous timer's callback keeps its ticks from overwriting the
            // remaining seconds of the new countdown.
            if (splitPkTimer != null) {
                splitPkTimer.setCallback(null);
            }
            splitPkTimer = new LiveSplitPkViewModel.SplitPkCountDownTimer(splitPkPunishBean.getEnd_time(), 1000);
            splitPkTimer.setCallback(new LiveSplitPkViewModel.SplitPkCountDownTimer.Callback() {
                @Override public void onTick(int remainingSeconds) {
                    splitPkRemainSeconds = remainingSeconds;
                }

                // When the countdown ends, the remaining time drops to zero, so cage taps are
                // ignored and the cage is hidden.
                @Override public void onFinish() {
                    splitPkRemainSeconds = 0;
                    if (mCageView != null) {
                        mCageView.setVisibility(View.GONE);
                    }
                }
            });
            splitPkTimer.start();
            if (mCageView != null) {
                mCageView.setVisibility(View.VISIBLE);
            }
        } else if (splitPkPunishBean.getStatus() == 2) {
            splitPkRemainSeconds = 0;
            if (splitPkTimer != null) {
                splitPkTimer.setCallback(null);
            }
            if (mCageView != null) {
                mCageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A true result keeps the room open because the follow prompt is now showing.
     */
    @Override public boolean tryFinish(Activity activity) {
        return tryShowOutAttention();
    }

    /**
     * Either strip may still be null if no broadcast has arrived yet; both are passed to
     * applyThemeToViews as they stand.
     */
    protected void applyThemeToLayouts() {
        if (liveActivity != null) {
            LiveViewModel vm = liveActivity.vm();
            ThemeController.applyThemeToViews(vm, gMessageLayout, broadcastLayout);
        }
    }

    private void refreshAudience() {
        if (liveActivity.getLiveAudien() != null && liveActivity.getLiveAudien().getAudienceView() != null) {
            liveActivity.getLiveAudien().getAudienceView().notifyDataSetChanged();
        }
    }

    /**
     * Re-themes the strips and info views after a UI-mode change and redraws their adapters and
     * the audience list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        refreshAudience();
        applyThemeToLayouts();
        ThemeController.applyThemeToViews(liveActivity.vm(), tvFansCount, tvLevel, tvNoble, mInfoRelayout, mReceiveCionTv, tvName, tvId, tvGuard, mTalentShowAttentionBtn);
        if (maskAdapter != null)
            maskAdapter.refresh();
        if (broadcastAdapter != null)
            broadcastAdapter.refresh();
    }

    /**
     * Followed state shows the guard style and knight label on both buttons. Unfollowed state
     * picks the phone style in split UI, else the black-theme style, else the default.
     */
    private void updateAttentionButtons(boolean attended) {
        if (mAttentionBtn != null) {
            if (attended) {
                mAttentionBtn.setBackgroundResource(R.drawable.guard_btn);
                mAttentionBtn.setText(LanguageUtils.getString(R.string.anchor_info_knight));
                mAttentionBtn.setTextColor(liveActivity.getResources().getColor(R.color.white));
            } else {
                mAttentionBtn.setBackgroundResource(liveActivity.vm().isSplitUi() ? R.drawable.attention_phone_btn : ThemeController.isBlackTheme() ? R.drawable.attention_black_btn : R.drawable.attention_btn);
                mAttentionBtn.setTextColor(liveActivity.vm().isSplitUi() ? mAttentionBtn.getResources().getColor(R.color.attention_phone_txt) : ThemeController.isBlackTheme() ? mAttentionBtn.getResources().getColor(R.color.attention_black_txt) : mAttentionBtn.getResources().getColor(R.color.attention_txt));
                mAttentionBtn.setText(LanguageUtils.getString(R.string.anchor_info_attention));
            }
        }

        if (mTalentShowAttentionBtn != null) {
            if (attended) {
                mTalentShowAttentionBtn.setBackgroundResource(R.drawable.guard_btn);
                mTalentShowAttentionBtn.setText(LanguageUtils.getString(R.string.anchor_info_knight));
                mTalentShowAttentionBtn.setTextColor(liveActivity.getResources().getColor(R.color.white));
            } else {
                mTalentShowAttentionBtn.setBackgroundResource(liveActivity.vm().isSplitUi() ? R.drawable.attention_phone_btn : ThemeController.isBlackTheme() ? R.drawable.attention_black_btn : R.drawable.attention_btn);
                mTalentShowAttentionBtn.setTextColor(liveActivity.vm().isSplitUi() ? mTalentShowAttentionBtn.getResources().getColor(R.color.attention_phone_txt) : ThemeController.isBlackTheme() ? mTalentShowAttentionBtn.getResources().getColor(R.color.attention_black_txt) : mTalentShowAttentionBtn.getResources().getColor(R.color.attention_txt));
                mTalentShowAttentionBtn.setText(LanguageUtils.getString(R.string.anchor_info_attention));
            }
        }
    }

    /**
     * Resets all per-anchor state when the room switches anchors. The dwell clock and prompt flag
     * restart, and follow state is read for the new anchor. The coin text goes back to "0", so
     * updateReceiveCion's no-decrease check starts over. Title visibility, strip position and the
     * cage are also re-evaluated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        if (chater != null) {
            chater.fromAnchor(event.anchor);
        }
        enterTime = System.currentTimeMillis();
        outAttentionShown = false;
        if (mReceiveCionTv != null) {
            mReceiveCionTv.setText("0");
        }
        attended = AppUser.getInstance().getUser().isAttenId(String.valueOf(event.anchor.getUid()));
        updateAttentionButtons(attended);
        final LiveActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) return;
        if (talentTitleView != null) {
            if (activity.vm().isUserAllowed()) {
                talentTitleView.setVisibility(View.VISIBLE);
            } else {
                talentTitleView.setVisibility(View.GONE);
            }
        }
        if (broadcastLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) broadcastLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, ((LiveViewModel) vm()).isRestored() ? R.id.ll_talent_show_title_anchor_info : R.id.fl_make_coin);
            broadcastLayout.setLayoutParams(layoutParams);
        }
        // Any punishment from the previous anchor is cleared here; updateSplitPkCage starts a new
        // one if needed.
        splitPkRemainSeconds = 0;
        if (mCageView != null) {
            mCageView.setVisibility(View.GONE);
        }
        if (splitPkTimer != null) {
            splitPkTimer.setCallback(null);
        }
    }

    /**
     * 斗艺
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange event) {
        // Status 1 shows the talent-show title and statuses 2 or 3 hide it. Other values leave it
        // unchanged.
        if (mParent != null) {
            switch (event.talentStatus) {
            case 1:
                if (talentTitleView != null) {
                    talentTitleView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                if (talentTitleView != null) {
                    talentTitleView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Re-reads follow state after the user's follow list changes elsewhere, keeping both buttons
     * in sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventAttenListChanged(LiveEvent.AttenListChangedEvent event) {
        attended = AppUser.getInstance().getUser().isAttenId(String.valueOf(liveActivity.getAnchorV2().getAnchorUid()));
        updateAttentionButtons(attended);
    }

    /**
     * Follow requests made through this entry point carry source type 3.
     */
    public void attenAnchor(String anchorId) {
        attenAnchorByType(anchorId, 3);
    }

    /**
     * Requests the opposite of the anchor's current follow state. On success, the flag and toast
     * follow the result and the buttons are repainted in a posted runnable. If the leave prompt is
     * open, it is closed and the activity is finished. On failure, a follow or unfollow failure
     * toast is shown. The main follow button is re-enabled either way, unless the activity was
     * already collected after a success.
     */
    public void attenAnchorByType(final String anchorId, int fromType) {
        final boolean attended = AppUser.getInstance().getUser().isAttenId(anchorId);
        if (viewModel != null) {
            viewModel.attention(mActivity, !attended, "" + AppUser.getInstance().getUser().getuId(), anchorId, fromType, new OnAttenListener() {
                @Override public void onAttentionChanged(final boolean attended, boolean success) {
                    if (success) {
                        final LiveActivity activity = activityRef != null ? activityRef.get() : null;
                        if (activity == null) return;

                        if (attended) {
                            LiveAnchorInfo2.this.attended = true;
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                        } else {
                            LiveAnchorInfo2.this.attended = false;
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                        }
                        LiveAnchorInfo2.this.post(new Runnable() {
                            @Override public void run() {
                                // The follow list is read again here instead of trusting the
                                // callback flag, so the buttons show what the user object now
                                // holds.
                                boolean isAttended = AppUser.getInstance().getUser().isAttenId(anchorId);
                                updateAttentionButtons(isAttended);
                                if (activity.getLiveAudienceDetails() != null && activity.getLiveAudienceDetails().getDialogFragment() != null && activity.getLiveAudienceDetails().getDialogFragment().isAdded()) {
                                    activity.getLiveAudienceDetails().getDialogFragment().refresh();
                                }
                            }
                        });

                        if (outAttentionDialog != null && outAttentionDialog.isAdded()) {
                            outAttentionDialog.dismiss();
                            activity.finishV2();
                        }

                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(attended ? R.string.common_attention_failed : R.string.common_cancel_attention_failed));
                    }
                    if (mAttentionBtn != null) {
                        mAttentionBtn.setEnabled(true);
                    }
                }
            });
        }
    }

    public WSChater getChater() {
        return chater;
    }

    public TextView getReceiveCionTv() {
        return mReceiveCionTv;
    }

    public void setPendingInputHide(boolean show) {
        pendingInputHide = show;
    }

    /**
     * Share callbacks hold the activity only weakly, so a pending share does not keep a closed
     * room alive.
     */
    private static class MyShare implements LiveAppUtil.ShareListener {

        private WeakReference<LiveActivity> activityRef;

        public MyShare(LiveActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * A successful share updates the room state with code 1 and the platform type derived from
         * the platform name.
         */
        @Override public void onXiuComplete(boolean success, JSONObject params, String name) {
            LiveActivity act = activityRef.get();
            if (act != null && success) {
                XiuLog.info("share", "share complete and name is " + name);
                act.vm().updateRoomState(1, ShareAppUtils.getPlatformShareType(name));
            }
        }

        @Override public void onSuccess(String name) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_success__share");
            // After a Twitter share, the anchor info is flagged so the soft keyboard is hidden on
            // the next resume.
            if ("Twitter".equals(name)) {
                LiveActivity act = activityRef.get();
                if (act != null) {
                    act.getLiveAnchorInfo().setPendingInputHide(true);
                }
            }
        }

        @Override public void onError(String name, String error) {

        }

        @Override public void onCancel(String name) {

        }
    }
}
