/*
 * Drives the live-room gift panel: it inflates the panel from a view stub, binds its controls,
 * embeds a GiftsDisplayView2 that reports the chosen gift back through onGiftSelected, and turns
 * the send button into checked send calls on LiveViewModel. The selected gift and count are shared
 * state, read by the count popup, the receiver popup, the show and hide animations and the send
 * path, and selections are pushed to update listeners through dispatchGift. handleMessage, onClick
 * and setUserInfo only hand a join point and a closure to CheckUtil.checkAround, and the bodies
 * live in the static onHandleMessageAdvice, onClickAdvice and refreshGiftInfo. Views exist only
 * after lazyInitView, so methods that touch them either guard on null or run after it, and clear()
 * unregisters the feature and dismisses the popups.
 */
package com.cydero.m95xiu.live2.feature;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CheckUtil;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.viewholder.BaseRecyclerViewHolder;
import com.welraro.android.sdk.widget.CircleImageDrawable;
import com.welraro.android.sdk.widget.HideNavgationBarPopWindow;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveGift;
import com.cydero.m95xiu.live2.vm.LiveGiftViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.GiftsDisplayView2;
import com.cydero.m95xiu.live2.widget.Live2GiftCountGridLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGift2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener,
        IMoneyChanged,
        LiveGiftManager2.OnGiftsDownloadedListener,
        ILiveGift,
        GiftsDisplayView2.OnGiftDisplayListener {

    private static JoinPoint.StaticPart handleMessageJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart setUserInfoJoinPoint;

    static {
        initJoinPoints();
    }

    private static final int MSG_CHARGE_OK = 2;
    private static final int MSG_CHARGE_FAIL = 3;

    /**
     * Preset count strings; the count popup accepts a count of 9999 only when the user's wealth
     * level is 24 or above.
     */
    public static final String[] presetNumbers = {
            "1", "5", "10", "30", "50", "99", "520", "999", "1314", "3344", "9999"
    };

    private LiveActivity activity;

    private LiveViewModel viewModel;

    private LiveGiftViewModel giftViewModel;

    /**
     * True while the send controls are shown. showSendControls and hideSendControls toggle it and
     * initViews reads it, so a mode set before lazy inflation still takes effect.
     */
    private boolean isSendMode = true;

    /**
     * Taken from the manager's default gift at construction and replaced by onGiftSelected; every
     * send, popup and refresh path reads it.
     */
    public GiftBean selectedGift = LiveGiftManager2.getInstance().getDefaultGift(); // 选择的礼物
    /**
     * Starts at 1. Sort-order-7 gifts force it to 99 in refreshGiftInfo and in the count popup,
     * and selecting a big or updatable gift resets it to 1.
     */
    public int giftCount = 1; // 选择的礼物数量
    private GiftsDisplayView2 displayView;
    private HideNavgationBarPopWindow numberPopup, receiverPopup, menuPopup;

    private CircleImageDrawable avatarDrawable;
    @BindView(R.id.tv_give_name)
    protected TextView tv_give_name;
    @BindView(R.id.iv_name_spinner)
    protected ImageView iv_name_spinner;
    @BindView(R.id.rl_send_count)
    protected View rlSendCount;
    @BindView(R.id.tv_pop_number)
    protected TextView tv_selected_number;
    @BindView(R.id.rl_receiver)
    protected RelativeLayout rl_receiver;
    @BindView(R.id.btn_sned_gift)
    protected Button btn_gift_send;
    @BindView(R.id.rl_gift_tabs)
    protected LinearLayout rl_gift_tabs;
    @BindView(R.id.sp_seize)
    protected Space sp_seize;
    @BindView(R.id.iv_num_spinner)
    protected ImageView iv_selected_number_anim;
    @BindView(R.id.tv_user_coins)
    protected TextView tv_user_coins;
    @BindView(R.id.tv_charge)
    protected TextView tv_charge;
    @BindView(R.id.v_blank_gift)
    protected View v_blank_gift;

    /**
     * Created lazily; clear() sets both lists to null, so a listener added afterwards starts a new
     * list.
     */
    private List<OnGiftUpdateListener> updateListeners;
    private List<OnGiftReceiverListener> receiverListeners;
    /**
     * Single listener that alone receives updates for playable or updatable gifts, in place of the
     * updateListeners list.
     */
    private OnGiftUpdateListener updateListener;
    private ViewStub giftStub;
    private Context context;

    /**
     * Builds the join-point descriptors for the three wrapped methods. The static initializer runs
     * it, so the descriptors exist before any wrapper can run.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LiveGift2.java", LiveGift2.class);
        handleMessageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleMessage", "com.cydero.m95xiu.live2.feature.LiveGift2",
                        "android.os.Message", "msg", "", "boolean"), 176);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cydero.m95xiu.live2.feature.LiveGift2", "android.view.View",
                        "v", "", "void"), 279);
        setUserInfoJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserInfo", "com.cydero.m95xiu.live2.feature.LiveGift2", "", "", "",
                        "void"), 456);
    }

    /**
     * Only stores references and prepares the chater list; the views are bound later in
     * lazyInitView, so the view fields stay null until then.
     */
    public LiveGift2(LiveActivity context, T binding, View parent) {
        super(context, binding, parent);
        activity = context;
        this.context = context;
        viewModel = context.vm();
        giftViewModel = viewModel.getGiftViewModel();
        initViewModel();
    }

    /**
     * Body of handleMessage. Codes 0 to 3 return false without reaching the base handler, and
     * every other code goes to it through superHandleMessage. Example: a success message writes
     * the user's current uCoin to the coin label, unless the anchor is playing and the current
     * user is a chater; in that case the label keeps the tip text that initViews set.
     */
    static final boolean onHandleMessageAdvice(LiveGift2 gift, Message msg, JoinPoint point) {
        switch (msg.what) {
            case 0:
            case 1:
                return false;
            case MSG_CHARGE_OK:
                if (!(gift.viewModel.isAnchorPlaying() && null != gift.giftViewModel && gift.giftViewModel.isCurrentUserChater())) {
                    gift.tv_user_coins.setText("" + AppUser.getInstance().getUser().getuCoin());
                }
                return false;
            case MSG_CHARGE_FAIL:
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_charge_fail));
                return false;
        }
        return gift.superHandleMessage(msg);
    }

    /**
     * Wraps the message in a join point and a closure, lets CheckUtil.checkAround run it and
     * unboxes the Boolean it returns. Any Throwable is rethrown unchanged through sneakyThrow.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            JoinPoint point = Factory.makeJP(handleMessageJoinPoint, this, this, msg);
            CheckUtil util = CheckUtil.getInstance();
            Object[] args = {this, msg, point};
            return Conversions.booleanValue(util.checkAround(new LiveGift2$AjcClosure1(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isOnShowing() {
        return super.isOnShowing();
    }

    /**
     * State 2 shows the panel and state 3 hides it. A request for the state already in effect
     * returns early, so repeated calls do not replay the animation or dispatch the gift again.
     */
    @Override
    public void setVisibleAnim(int state, int from, Object obj, long delay) {
        if ((state == 2 && isOnShowing()) || (state == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(state, from, obj, delay);

        if (mParent != null) {
            mParent.clearAnimation();
        }
        // The panel is made invisible before either animation starts; the animation-end callbacks
        // then set it to VISIBLE or GONE.
        mParent.setVisibility(View.INVISIBLE);
        switch (state) {
            case 3://消失

                // Hiding first dispatches the current gift and count again. After the reverse
                // animation ends, it disables sending, removes the panel from layout and closes
                // the count popup.
                dispatchGift(selectedGift, giftCount);

                ApplicationUtil.createAnimationReverse(mParent, new LiveUtil.LiveAnimListener(mParent) {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        btn_gift_send.setEnabled(false);
                        mParent.setVisibility(View.GONE);
                        if (numberPopup != null && numberPopup.isShowing()) {
                            numberPopup.dismiss();
                        }
                    }
                });
                // Closing resets the receiver to the anchor chater and notifies receiver
                // listeners, so a chater picked in the popup lasts only while the panel is open.
                if (giftViewModel != null) {
                    WSChater target = buildChater();
                    giftViewModel.setSelectedChater(target);
                    notifyGiftReceived(target);
                }

                break;

            case 2://显示
                dispatchGift(selectedGift, giftCount);
                ApplicationUtil.createAnimation(mParent, new LiveUtil.LiveAnimListener(mParent) {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mParent.setVisibility(View.VISIBLE);
                        btn_gift_send.setEnabled(true);
                    }
                });

                // Showing refreshes the receiver, count and coin labels; the send button is
                // enabled only once the enter animation ends.
                setUserInfo();

                // The gift-type bar is hidden when the anchor is playing and the current user is a
                // chater, the same condition that blocks sending in onClickAdvice.
                if (null == displayView.getTypeView()) {
                    return;
                }
                if (viewModel.isAnchorPlaying() && null != giftViewModel && giftViewModel.isCurrentUserChater()) {
                    displayView.getTypeView().setVisibility(View.GONE);
                } else {
                    displayView.getTypeView().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Body of onClick, chosen by the clicked view id; ids not listed here do nothing. Every branch
     * reads the shared selectedGift and giftCount.
     */
    static final void onClickAdvice(LiveGift2 gift, View view, JoinPoint point) {
        int id = view.getId();
        // Count controls. An updatable gift cannot change its count, so the user gets a toast.
        // Otherwise the popup toggles, and dismissing it here sets numberPopup to null, so the
        // next open rebuilds it.
        if (id == R.id.iv_num_spinner || id == R.id.tv_pop_number) {

            // 数量
            if (gift.selectedGift != null && gift.selectedGift.isUpdatable()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_get_only_one_tool));
                return;
            }
            if (null != gift.numberPopup && gift.numberPopup.isShowing()) {
                gift.numberPopup.dismiss();
                gift.numberPopup = null;
            } else {
                gift.animateView(true, gift.iv_selected_number_anim);
                gift.showCountPopup();
            }
        } else if (id == R.id.btn_sned_gift) {

            if (gift.selectedGift == null) {
                return;
            }

            // Send path. A chater of a playing anchor cannot send and gets a tip. Otherwise the
            // receiver uid comes from the selected chater and defaults to 0.
            if (gift.viewModel.isAnchorPlaying() && null != gift.giftViewModel && gift.giftViewModel.isCurrentUserChater()) {
                ApplicationUtil.showResToast(R.string.line_chat_chatting_give_gift_tips);
                return;
            }

            int chaterId = 0;
            if (null != gift.giftViewModel && null != gift.giftViewModel.getSelectedChater()) {
                chaterId = gift.giftViewModel.getSelectedChater().getUid();
            }
            // Sort-order-7 gifts need a count of at least 99 and go to the anchor chater's uid,
            // overriding any chater picked in the popup. Example: a count of 50 shows a toast and
            // sends nothing, while a count of 99 sends to the anchor.
            if (null != gift.selectedGift && gift.selectedGift.getSortOrder() == 7) {
                if (gift.giftCount < 99) {

                    ApplicationUtil.showShortToast("红包礼物99份起送");

                    return;
                } else {
                    chaterId = gift.buildChater().getUid();
                }

            }

            // The result chooses the branch: -2 calls login2, -1 opens the default pay dialog and
            // a positive code sends. A result of 0, or anything below -2, does nothing here.
            int code = LiveGiftManager2.checkSendGift(gift.viewModel.getAnchor(), gift.selectedGift instanceof LiveGiftManager2.BackPackGiftBean, gift.selectedGift.getGiftIdInt(), gift.giftCount, chaterId, gift.selectedGift.isUpdatable());

            if (code == -2) {
                gift.viewModel.login2();
            } else if (code == -1) {
                gift.viewModel.showPayDialogDefault();
            } else if (code > 0) {
                // A backpack gift with code 3 calls setLiveMode with the gift id instead of
                // sending. Other backpack gifts use sendComboGift and ordinary gifts use
                // sendGiftCombo, both with the user's session id.
                if (gift.selectedGift instanceof LiveGiftManager2.BackPackGiftBean) {
                    if (code == 3) {
                        gift.viewModel.setLiveMode(gift.selectedGift.getGiftIdInt());
                    } else {
                        // 背包
                        gift.viewModel.sendComboGift(gift.selectedGift.getGiftIdInt(), gift.giftCount, AppUser.getInstance().getUser().getuSessionId(), chaterId);
                    }
                } else {
                    //普通礼物
                    gift.viewModel.sendGiftCombo(gift.selectedGift.getGiftIdInt(), gift.giftCount, AppUser.getInstance().getUser().getuSessionId(), chaterId);

                }
                // After a send, a big gift or a count of 520 or more calls setDisplayEnum(5).
                // Example: 520 of a small gift triggers it, while 519 does not.
                if (gift.selectedGift.getIsBig() == 1 || gift.giftCount >= 520) {
                    gift.activity.setDisplayEnum(5);
                }
            }
        } else if (id == R.id.rl_receiver) {
            // Receiver row. It is ignored when there is no gift, and for a sort-order-7 gift,
            // whose receiver label refreshGiftInfo fixes. Otherwise it toggles the receiver popup.
            if (gift.selectedGift == null) {
                return;
            }

            if (gift.selectedGift.getSortOrder() == 7) {
                return;

            }

            if (null != gift.receiverPopup && gift.receiverPopup.isShowing()) {
                gift.receiverPopup.dismiss();
                gift.receiverPopup = null;
            } else {
                gift.animateView(true, gift.iv_name_spinner);
                gift.showReceiverPopup(gift.rl_receiver);
            }
            // Applies the immersive hide-navigation flags to the new popup's content view. This is
            // skipped after a dismiss, because receiverPopup was just set to null.
            if (gift.receiverPopup != null) {
                View contentView = gift.receiverPopup.getContentView();
                if (contentView != null) {
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        } else if (id == R.id.tv_user_coins) {

            // The coin label opens recharge except when the anchor is playing and the current user
            // is not a chater; the charge label opens recharge in every case.
            if (gift.viewModel.isAnchorPlaying() && !(null != gift.giftViewModel && gift.giftViewModel.isCurrentUserChater())) {
                return;
            }
            gift.activity.rechargeCoins(true);

        } else if (id == R.id.tv_charge) {
            gift.activity.rechargeCoins(true);
        } else if (id == R.id.v_blank_gift) {

            // 关闭礼物列表
            gift.activity.setDisplayEnum(22);
        }
    }

    /**
     * Same wrapping as handleMessage, with closure 3 calling onClickAdvice; the checkAround result
     * is ignored.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            CheckUtil util = CheckUtil.getInstance();
            Object[] args = {this, view, point};
            util.checkAround(new LiveGift2$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds the target chater through the view model, when there is one, and then calls
     * setDisplayEnum(21).
     */
    public void sendGiftTo(WSChater target) {
        if (null != giftViewModel) {
            giftViewModel.addChater(target, context);
        }
        activity.setDisplayEnum(21);
    }

    /**
     * Skips the refresh while mParent is null, because refreshGiftInfo writes to the bound label
     * views.
     */
    @Override
    public void resetUserInfo() {
        if (mParent == null) {
            return;
        }


        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveSendedGift(LiveEvent.LiveCoinUpdate coinDetla) {
        resetUserInfo();
    }

    /**
     * Drops data that is null or has no wsGift; otherwise the display view handles the combo once
     * it has been created.
     */
    @Override
    public void addComboGift(GiftSendData giftData) {
        if (giftData == null) {
            return;
        }
        if (giftData.wsGift == null) {
            return;
        }
        if (null != displayView) {
            displayView.handleGiftSend(giftData);
        }

    }

    @Override
    public void updateFaceuSupport(boolean isSupported) {
        if (displayView != null) {
            displayView.setFaceEffectTip(isSupported);
        }
    }


    //加载礼物类型
    private void loadGiftTypes() {
        // Needs both the view model and the display view. lazyInitView runs it after initViews,
        // and it runs again whenever a gift download succeeds.
        if (null == giftViewModel) {
            return;
        }
        List<LiveGiftManager2.GiftTypeBean> types = giftViewModel.getGiftTypes(activity);
        if (displayView != null) {
            displayView.setGiftTypes(types);
        }

    }

    /**
     * Rebuilds the view model's chater list; every AnchorChanged event runs it again.
     */
    private void initViewModel() {

        if (null == giftViewModel) {
            return;
        }
        giftViewModel.initChaters(context);

    }

    /**
     * Playable or updatable gifts notify only the single updateListener, and all other gifts
     * notify every entry in updateListeners. A null gift notifies no one.
     */
    private void dispatchGift(GiftBean gift, int number) {
        if (gift == null) {
            return;
        }
        // 工具礼物
        if (gift.isPlayableFlag() || gift.isUpdatable()) {
            if (updateListener != null) {
                updateListener.onGiftUpdated(gift.getGiftIdInt(), number);
            }
        } else {
            notifyGiftUpdate(gift.getGiftIdInt(), number);
        }
    }


    /**
     * Used to reset the receiver when the panel hides, as the receiver for sort-order-7 sends, and
     * as the fallback when a receiver row's chater cannot be read.
     */
    public WSChater buildChater() {
        if (null != giftViewModel) {
            return giftViewModel.getAnchorChater(false, context);
        }
        return new WSChater();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged info) {
        initViewModel();

    }


    /**
     * Body of setUserInfo. For a sort-order-7 gift it sets giftCount to 99 on every call, so a
     * larger count picked in the popup goes back to 99 on the next refresh, for example after a
     * gift selection or a coin event. Other gifts show the selected chater's nickname, or an empty
     * string.
     */
    static final void refreshGiftInfo(LiveGift2 gift, JoinPoint point) {
        // The avatar drawable is decoded once and kept for later calls.
        if (gift.avatarDrawable == null) {
            gift.avatarDrawable = new CircleImageDrawable(BitmapFactory.decodeResource(gift.context.getResources(), R.drawable.img_user_icon));

        }

        if (gift.selectedGift != null) {
            if (gift.selectedGift.getSortOrder() == 7) {//红包礼物

                gift.giftCount = 99;

                gift.tv_give_name.setText("所有人");
            } else {
                gift.tv_give_name.setText(null == gift.giftViewModel || null == gift.giftViewModel.getSelectedChater() ? "" : gift.giftViewModel.getSelectedChater().getNickName());
            }
            gift.tv_selected_number.setText(String.format("%d", gift.giftCount));

        }

        // Leaves the coin label alone when the anchor is playing and the current user is a chater,
        // because initViews put a tip text there.
        if (gift.viewModel.isAnchorPlaying() && null != gift.giftViewModel && gift.giftViewModel.isCurrentUserChater()) {
            return;
        }
        gift.tv_user_coins.setText("" + AppUser.getInstance().getUser().getuCoin());
    }

    /**
     * Same wrapping as handleMessage, with closure 5 calling refreshGiftInfo.
     */
    public void setUserInfo() {
        try {
            JoinPoint point = Factory.makeJP(setUserInfoJoinPoint, this, this);
            CheckUtil util = CheckUtil.getInstance();
            Object[] args = {this, point};
            util.checkAround(new LiveGift2$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears any pending animation first, so it does not overlap the reveal (in) or reverse (out)
     * animation started next.
     */
    private void animateView(boolean in, View view) {
        view.clearAnimation();
        if (in) {
            ApplicationUtil.animateVisibility(view, true, null);
        } else {
            ApplicationUtil.animateVisibilityReverse(view, true, null);
        }
    }

    /**
     * Builds the count popup only when numberPopup is null and reuses it afterwards. The popup can
     * be built while the panel is hidden, but it is only shown while the panel is showing.
     */
    private void showCountPopup() {
        if (null == numberPopup) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_live2_gift_count, null);
            Live2GiftCountGridLayout grid = contentView.findViewById(R.id.gl_giftcount);
            grid.setCallback(new Live2GiftCountGridLayout.OnNumChoosedCallback() {
                @Override
                public void onNumChosen(int selectedNum) {
                    // Choosing a count. Sort-order-7 gifts raise any count below 99 to 99, with a
                    // toast. A count of 9999 needs wealth level 24; below that the choice is
                    // refused, the popup stays open and the count does not change. Example:
                    // choosing 30 for a sort-order-7 gift sets 99, and choosing 9999 at level 23
                    // keeps the old count.
                    if (null == selectedGift) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_select_gift));
                        return;
                    }


                    if (selectedGift.getSortOrder() == 7) {
                        if (selectedNum < 99) {
                            ApplicationUtil.showShortToast("红包礼物99份起送");

                            giftCount = 99;
                        } else {
                            giftCount = selectedNum;
                        }

                    } else {
                        if (selectedNum == 9999) {
                            if (AppUser.getInstance().getUser().getuWealthLev() < 24) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_need_level));
                                return;
                            } else {
                                giftCount = selectedNum;
                            }
                        } else {
                            giftCount = selectedNum;

                        }
                    }
                    // An accepted count is pushed to the listeners and the label before the popup
                    // closes; closing runs the dismiss listener, which reverses the animation on
                    // iv_selected_number_anim.
                    dispatchGift(selectedGift, giftCount);
                    tv_selected_number.setText(String.format("%d", giftCount));
                    numberPopup.dismiss();
                }
            });
            numberPopup = FunctionUtils.createPopupWindow(contentView, ScreenUtils.dp2px(210.0F), ScreenUtils.dp2px(207.0F));
            numberPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    animateView(false, iv_selected_number_anim);
                }
            });
        }

        if (!isOnShowing()) {
            return;
        }
        // Right-aligns the popup 6dp from the screen edge, with its bottom 8dp above the top of
        // the send button. Example: on a 1080px-wide screen at 3x density, a 630px-wide popup gets
        // x = 1080 - 630 - 18 = 432.
        int[] point = new int[2];
        btn_gift_send.getLocationOnScreen(point);
        numberPopup.showAtLocation(
                btn_gift_send,
                Gravity.NO_GRAVITY,
                ScreenUtils.getScreenWidth(DobyApp.app()) - numberPopup.getWidth() - ScreenUtils.dp2px(6.0F),
                point[1] - numberPopup.getHeight() - ScreenUtils.dp2px(8.0F)
        );
    }

    /**
     * Builds a new popup on every open, with an adapter that reads the view model's chater list
     * when rows bind. The popup sits at the window's bottom-left, 27dp left of rl_receiver's left
     * edge and raised by the height of the gift-tab bar.
     */
    private void showReceiverPopup(View anchorView) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_live2_gift_receiver, (ViewGroup) mParent, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycleview_layout_live2_gift_receiver);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new ReceiverAdapter());
        receiverPopup = FunctionUtils.createPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        receiverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateView(false, iv_name_spinner);
            }
        });
        receiverPopup.showAtLocation(
                mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.LEFT,
                rl_receiver.getLeft() - ScreenUtils.dp2px(27.0F),
                rl_gift_tabs.getHeight()
        );
    }

    /**
     * Lists the view model's chaters as rows; tapping a row makes that chater the gift receiver.
     */
    class ReceiverAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReceiver(((ReceiverViewHolder) holder), position);
        }

        @Override
        public int getItemCount() {
            return giftViewModel != null && null != giftViewModel.getChaters() ? giftViewModel.getChaters().size() : 0;
        }

        public ReceiverViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new ReceiverViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_pop_receiver2, parent, false));
        }

        /**
         * Styles each row by its position. A lone row gets the radius background, the first row
         * the top one, the last row the last one, and any others the plain one. Example: with
         * three chaters the rows get top, plain and last, and only row 2 hides its divider.
         */
        public void bindReceiver(ReceiverViewHolder holder, int position) {
            if (null == giftViewModel) {
                return;
            }
            final List<WSChater> chaters = giftViewModel.getChaters();
            if (chaters != null) {

                holder.tv.setText(chaters.get(position).getNickName());

                holder.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chater is read again from the captured list at tap time. If that
                        // throws, for example on an index out of range, the receiver falls back to
                        // the anchor chater. In both cases the labels refresh and the popup
                        // closes.
                        try {
                            WSChater target = chaters.get(position);
                            if (null != target && null != giftViewModel) {
                                giftViewModel.setSelectedChater(target);
                            }
                        } catch (Exception e) {
                            if (null != giftViewModel) {
                                giftViewModel.setSelectedChater(buildChater());
                            }
                        }
                        setUserInfo();
                        if (receiverPopup != null && receiverPopup.isShowing()) {
                            receiverPopup.dismiss();
                        }
                    }
                });
                if (chaters.size() == 1) {
                    holder.tv.setBackgroundResource(R.drawable.live2_gift_count_item_click_radius);
                } else if (position == 0) {
                    holder.tv.setBackgroundResource(R.drawable.live2_gift_count_item_click_top);
                } else if (position == chaters.size() - 1) {
                    holder.tv.setBackgroundResource(R.drawable.live2_gift_count_item_click_last);
                } else {
                    holder.tv.setBackgroundResource(R.drawable.live2_gift_count_item_click);

                }
                holder.v_divider.setVisibility(position == chaters.size() - 1 ? View.GONE : View.VISIBLE);
            }

        }

        class ReceiverViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_name)
            TextView tv;
            @BindView(R.id.v_divider)
            View v_divider;

            public ReceiverViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Makes the display view reload the backpack by calling its event handler with a null event.
     */
    public void refreshBackpack() {
        if (null != displayView) {
            displayView.onEventBackpackItemChangedEvent(null);
        }
    }

    /**
     * Passes both flags to the display view's list refresh; it does nothing before the view
     * exists.
     */
    public void updateDisplay(boolean prerniumActive, boolean userActive) {
        if (displayView != null) {
            displayView.refreshList(prerniumActive, userActive);
        }
    }

    /**
     * Binds the panel's views and wires click handling. lazyInitView supplies the inflated stub as
     * mParent, and root() is the fallback when mParent is null.
     */
    @Override
    protected void initViews(T dataBinding) {
        View parent = mParent;
        if (parent == null) {
            parent = root();
        }
        if (parent != null) {
            ButterKnife.bind(this, parent);
            // In a studio room in send mode the receiver row shows and the spacer hides; in every
            // other case the reverse holds, so exactly one of the two is visible.
            rl_receiver.setVisibility(LiveAppUtil.isStudioRoom(mActivity) && isSendMode ? View.VISIBLE : View.GONE);
            sp_seize.setVisibility(LiveAppUtil.isStudioRoom(mActivity) && isSendMode ? View.GONE : View.VISIBLE);
            rlSendCount.setVisibility(isSendMode ? View.VISIBLE : View.GONE);
            btn_gift_send.setVisibility(isSendMode ? View.VISIBLE : View.GONE);
            btn_gift_send.setOnClickListener(this);
            iv_selected_number_anim.setOnClickListener(this);
            tv_selected_number.setOnClickListener(this);
            rl_receiver.setOnClickListener(this);
            displayView = new GiftsDisplayView2(context, this);

            tv_user_coins.setOnClickListener(this);
            // When the anchor is playing and the current user is a chater, the coin label becomes
            // a tip with no icon and the charge link hides. Otherwise the coin icon is attached
            // with its bounds set first, which setCompoundDrawables requires.
            if (activity.vm().isAnchorPlaying() && null != giftViewModel && giftViewModel.isCurrentUserChater()) {
                tv_user_coins.setText(R.string.line_chat_gift_tips);
                tv_user_coins.setCompoundDrawables(null, null, null, null);
                tv_charge.setVisibility(View.GONE);
            } else {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.live2_coin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_user_coins.setCompoundDrawables(drawable, null, null, null);
                tv_charge.setVisibility(View.VISIBLE);
            }


            tv_charge.setOnClickListener(this);
            v_blank_gift.setOnClickListener(this);

            // Inserted at child index 1 of the parent, which needs at least one existing child for
            // ViewGroup.addView to accept that index.
            displayView.setId(R.id.live_gift_display);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) parent).addView(displayView, 1, lp);

            setUserInfo();

            // Registers for onGiftsDownloaded before asking the manager to check for updates;
            // clear() removes this registration.
            LiveGiftManager2.getInstance().addDownloadListener(this);
            LiveGiftManager2.getInstance().checkUpdate();
        }
    }

    /**
     * Inflates the gift stub into mParent, then binds the views before loading gift types, because
     * loadGiftTypes needs the display view that initViews creates. A ViewStub can be inflated only
     * once, so this can run only once for a given stub.
     */
    @Override
    protected void lazyInitView() {
        giftStub = activity.findViewById(R.id.vs_gift);
        mParent = giftStub.inflate();
        activity.location(mParent);
        initViews(mDataBinding);
        loadGiftTypes();
    }

    /**
     * Unregisters the download listener, dismisses the three popups, releases the display view and
     * drops the listener lists. The popup fields are set to null, so later opens build new popups.
     */
    @Override
    public void clear() {
        super.clear();
        LiveGiftManager2.getInstance().removeDownloadListener(this);
        if (null != numberPopup) {
            numberPopup.dismiss();
        }
        if (null != receiverPopup) {
            receiverPopup.dismiss();
        }
        if (null != menuPopup) {
            menuPopup.dismiss();
        }
        if (null != displayView) {
            displayView.release();
        }
        menuPopup = null;
        receiverPopup = null;
        numberPopup = null;
        if (null != updateListeners) {
            updateListeners = null;
        }
        if (null != receiverListeners) {
            receiverListeners = null;
        }

    }

    /**
     * Posts the result as a handler message, so the coin label update and the failure toast happen
     * in onHandleMessageAdvice.
     */
    @Override
    public void onMoneyChanged(boolean isSuccess, String msgTips) {
        if (isSuccess) {
            sendEmptyMessage(MSG_CHARGE_OK);
        } else {
            Message message = new Message();
            message.what = MSG_CHARGE_FAIL;
            message.obj = msgTips;
            sendMessage(message);
        }
    }


    @Override
    public void onGiftsDownloaded(boolean success) {
        if (success) {
            loadGiftTypes();
        } else {
            if (AppEnviron.isDebugBuild()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_get_gift_data_fail));
            }
        }
    }

    @Override
    public GiftBean getSelectedGift() {
        return selectedGift;
    }

    /**
     * Resets the count to 1 for big or updatable gifts outside sort order 7; other gifts keep the
     * previous count. Example: with a count of 520, picking a big gift gives 1, while picking an
     * ordinary gift keeps 520. The gift is used without a null check, so it must be non-null.
     */
    @Override
    public void onGiftSelected(GiftBean gift, int type, int position, int idx) {

        selectedGift = gift;

        // 非红包礼物中的大礼物或工具礼物，数量重置为1
        if (selectedGift.getSortOrder() != 7 && (selectedGift.getIsBig() == 1 || selectedGift.isUpdatable())) {
            giftCount = 1;
        }
        dispatchGift(selectedGift, giftCount);
        setUserInfo();

    }

    @Override
    public boolean isFaceEffectEnabled() {
        return activity.vm().faceuSupported;
    }

    @Override
    public boolean isBackpackEnabled() {
        return AppUser.getInstance().getUser().isFans();
    }

    @Override
    public boolean isStudioEnabled() {
        return activity.vm().isSpecialAnchor();
    }

    /**
     * Consumes the back press while the panel is showing, calling setDisplayEnum(23); otherwise it
     * leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (this.isOnShowing()) {
            activity.setDisplayEnum(23);
            return true;
        }
        return false;
    }

    /**
     * EventBus's default posting-thread delivery applies here. Outside studio rooms the handler
     * ignores events whose totalValue is the current user's id. Otherwise, unless selectedIndex is
     * 6 or 7, it parses the anchor's received-coin label, with blank text counting as 0, and
     * rewrites the label using courseRank. Text that cannot be parsed is caught and printed.
     */
    @Subscribe
    public void onEvent(LiveEvent.HomeCourseGiftValue event) {
        if (activity == null || event == null) {
            return;
        }

        if (!LiveAppUtil.isStudioRoom(activity) && AppUser.isCurrentUserId(event.totalValue)) {
            return;
        }
        if (activity.getLiveAnchorInfo() != null && activity.getLiveAnchorInfo().mReceiveCionTv != null && activity.getLiveAnchorInfo().mReceiveCionTv.getText() != null) {
            if (event.selectedIndex != 7 && event.selectedIndex != 6) {
                try {
                    String coinStr = activity.getLiveAnchorInfo().mReceiveCionTv.getText().toString().trim();
                    if (TextUtils.isEmpty(coinStr)) {
                        coinStr = "0";
                    }
                    activity.getLiveAnchorInfo().mReceiveCionTv.setText(Integer.parseInt(coinStr) + event.courseRank + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSenderInfo(Event.SenderInfo event) {
        setUserInfo();

    }

    /**
     * The null checks let these methods run before the views are bound; isSendMode is stored in
     * every case and initViews applies it. The receiver row and spacer switch only in studio
     * rooms.
     */
    public void showSendControls() {
        isSendMode = true;

        if (LiveAppUtil.isStudioRoom(mActivity)) {

            if (null != rl_receiver) {
                rl_receiver.setVisibility(View.VISIBLE);
                sp_seize.setVisibility(View.GONE);

            }
        }
        if (null != rlSendCount) {
            rlSendCount.setVisibility(View.VISIBLE);
        }
        if (null != btn_gift_send) {
            btn_gift_send.setVisibility(View.VISIBLE);

        }

    }

    public void hideSendControls() {
        isSendMode = false;
        if (LiveAppUtil.isStudioRoom(mActivity)) {

            if (null != rl_receiver) {
                rl_receiver.setVisibility(View.GONE);
                sp_seize.setVisibility(View.VISIBLE);

            }
        }

        if (null != rlSendCount) {
            rlSendCount.setVisibility(View.GONE);
        }
        if (null != btn_gift_send) {
            btn_gift_send.setVisibility(View.GONE);

        }
    }

    /**
     * Notifies listeners in the order they were added. A listener added twice is called twice, and
     * each remove() call drops one occurrence.
     */
    public void notifyGiftUpdate(int giftId, int count) {
        if (null != updateListeners) {
            for (OnGiftUpdateListener listener : updateListeners) {
                listener.onGiftUpdated(giftId, count);
            }
        }
    }

    public void addGiftUpdateListener(OnGiftUpdateListener listener) {
        if (null == updateListeners) {
            updateListeners = new ArrayList<>();
        }
        updateListeners.add(listener);
    }

    public void removeGiftUpdateListener(OnGiftUpdateListener listener) {
        if (null != updateListeners) {
            updateListeners.remove(listener);
        }
    }

    public void notifyGiftReceived(WSChater chater) {
        if (null != receiverListeners) {
            for (OnGiftReceiverListener listener : receiverListeners) {
                listener.onGiftReceived(chater);
            }
        }
    }

    public void addGiftReceiverListener(OnGiftReceiverListener listener) {
        if (null == receiverListeners) {
            receiverListeners = new ArrayList<>();
        }
        receiverListeners.add(listener);
    }

    public void removeGiftReceiverListener(OnGiftReceiverListener listener) {
        if (null != receiverListeners) {
            receiverListeners.remove(listener);
        }
    }

    /**
     * Replaces, rather than adds to, the single listener used for playable and updatable gifts.
     */
    public void setGiftUpdateListener(OnGiftUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it, because the cast to T is
     * erased. Declaring a RuntimeException return lets callers write throw sneakyThrow(x) to end a
     * method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnGiftUpdateListener {
        void onGiftUpdated(int giftId, int count);
    }

    public interface OnGiftReceiverListener {
        void onGiftReceived(WSChater chater);
    }

    /**
     * Gives the static advice access to the base class handleMessage, which static code cannot
     * reach through super.
     */
    private boolean superHandleMessage(Message msg) {
        return super.handleMessage(msg);
    }
}
