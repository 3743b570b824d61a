/*
 * Runs the bottom menu bar of a live room. It wires the chat, gift, gift-shortcut, free-gift
 * progress, "more" and whisper-tip views to the activity's LiveViewModel, and sends "more" sidebar
 * choices to navigation, analytics and game entry points. EventBus subscribers on the main thread
 * show or hide the bar, re-run init when the backpack changes, and reapply the theme. The
 * constructor caches the activity and its view models. initViews then applies the cached
 * visibility and free-gift count, looks up mParent and registers the menu view model as a gift
 * listener; clear removes those same listeners.
 */
package com.cydero.m95xiu.live2.feature;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.fragment.LiveMoreDialogFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveMenu;
import com.cydero.m95xiu.live2.vm.LiveMenuViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.RequestMsgDialogFragment;
import com.cydero.m95xiu.live2.widget.progressImageView.ProgressImageView;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic binding type is only passed through to LiveBaseFeature; this class reads views from
 * its own fields and from the activity.
 */
public class LiveMenu2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILiveMenu {
    private static final String TAG = LiveMenu2.class.getSimpleName();
    protected View privateChatView;
    protected ImageView privateChatIcon;
    protected TextView publicChatText;
    protected RelativeLayout menuLayout;

    protected ImageView giftIcon;
    protected TextView giftCountText;
    protected ImageView giftShortcutImage;

    protected ImageButton shortcutButton;

    protected ProgressImageView progressImage;
    protected TextView freeGiftCountText;
    protected ImageView appleIcon;

    protected SlidingLayout slidingLayout;

    protected ImageView moreIcon;
    protected TextView whisperTipsText;
    /**
     * Cached so that initViews and setMenuVisibility apply the same value to privateChatView; it
     * starts as GONE, so the private chat entry stays hidden until something sets it.
     */
    private int menuVisibility = View.GONE;

    /**
     * Kept so initViews can write the latest count even when setFreeGiftCount ran before the text
     * view existed.
     */
    private int freeGiftCount = 0;

    private LiveActivity liveActivity;
    private LiveViewModel liveViewModel;
    private LiveMenuViewModel liveMenuViewModel;

    /**
     * Starts at zero, so the first theme tap always passes the 500 ms check, because the current
     * time minus zero is far larger than 500.
     */
    protected long lastThemeChangeTime = 0L;

    /**
     * Caches the activity, its LiveViewModel and that model's menu view model. Click handlers,
     * initViews and clear all read these fields.
     */
    public LiveMenu2(LiveActivity activity, T binding, View view) {
        super(activity, binding, view);
        liveActivity = activity;
        liveViewModel = activity.vm();
        liveMenuViewModel = liveViewModel.getMenuViewModel();
    }

    /**
     * form 2 shows the bar and form 3 hides it; other values reach only the base implementation.
     * The base call runs before the mParent check. clearAnimation cancels any running animation,
     * so it can't override the visibility set next.
     */
    @Override
    public void setVisibleAnim(int form, int menuId, Object object, long delay) {
        // 显示或隐藏已经是正在显示的状态时，不做处理
        if ((form == 2 && isOnShowing()) || (form == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(form, menuId, object, delay);
        if (mParent == null) {
            return;
        }
        mParent.clearAnimation();
        switch (form) {
            case 2:
                showMenu(menuId);
                break;
            case 3:
                // INVISIBLE keeps the bar's layout space, so views positioned around it don't
                // shift while it is hidden.
                mParent.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Status 1 and 2 hide the bar. Status 0, 3 and any other value show it with menu id 5, which
     * also reveals the shortcut button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveLayoutStatus(final FunctionEvent.LiveLayoutStatusEvent event) {
        switch (event.status) {
            case 1:
            case 2:
                if (mParent != null) {
                    mParent.setVisibility(View.INVISIBLE);
                }
                break;
            case 0:
            case 3:
            default:
                // Posted with a 1 ms delay instead of running inline, so showMenu runs on a later
                // pass of the message loop.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMenu(5);
                    }
                }, 1);
                break;
        }
    }

    /**
     * Only menu ids 22 and 5 make the shortcut button visible. Other ids leave its current
     * visibility unchanged; this method never hides it.
     */
    private void showMenu(int menuId) {
        if (mParent != null) {
            mParent.setVisibility(View.VISIBLE);
        }
        if (shortcutButton != null) {
            switch (menuId) {
                case 22:
                case 5:
                    shortcutButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void closeSlidingLayout() {
        if (slidingLayout != null) {
            slidingLayout.closeSlide();
        }
    }

    /**
     * Maps view ids to LiveViewModel actions. Ids that match no branch are ignored.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgv_public_chat) {
            liveViewModel.openGiftMenu();
        } else if (viewId == R.id.imgv_private_chat) {
            // The private chat entry is hidden before the menu opens. setMenuVisibility or a later
            // initViews can show it again.
            privateChatView.setVisibility(View.GONE);
            liveViewModel.openAnotherMenu();
        } else if (viewId == R.id.imgv_gift) {
            liveViewModel.openMenuItem();
        } else if (viewId == R.id.imgv_shortcut) {
            liveViewModel.openMenuItemTwo();
        } else if (viewId == R.id.imgv_apple) {
            liveViewModel.refreshFreeGift();
        } else if (viewId == R.id.imgv_more) {
            // The legacy overlay uses the slide view. Otherwise a dialog opens whose item callback
            // sends the chosen value to onSidebarItemClick.
            if (AppEnviron.isOverlayLegacy()) {
                liveViewModel.openSlideView2();
            } else {
                LiveMoreDialogFragment menu = (LiveMoreDialogFragment) Go.moreDialog().navigate();
                menu.setItemClickCallBack(new CallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer value) {
                        super.onSuccess(value);
                        onSidebarItemClick(value);
                    }
                });
                ApplicationUtil.showDialogSafely(liveActivity, menu, "LiveMoreDialogFragment");
            }
        } else if (viewId == R.id.layout_whisper_tips_content_tv) {
            liveViewModel.openMenu();
        }
    }

    /**
     * Compares the value against LiveSidebar2 constants one by one; the first match wins and
     * unmatched values do nothing. Most branches log an analytics event before they navigate or
     * change the display state.
     */
    protected void onSidebarItemClick(int value) {
        if (value == LiveSidebar2.FUNCTION_CHARGE_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_charge");
            liveActivity.setDisplayEnum(37);
        } else if (value == LiveSidebar2.PK_SELECTOR) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_pk");
            if (liveViewModel != null) {
                liveViewModel.onNoop();
            }
        } else if (value == LiveSidebar2.FUNCTION_MALL_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_mall");
            Go.marketActivity(liveActivity).navigate();
        } else if (value == LiveSidebar2.FUNCTION_ACCOUNT_BG) {
            LiveAppUtil.showPersonalDialog(liveActivity, accountUpdateListener, true);
        } else if (value == LiveSidebar2.FUNCTION_SERVICE_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_service");
            Go.serviceCenterV2Activity(liveActivity).navigate();
        } else if (value == LiveSidebar2.FUNCTION_SHORT_NUMBER_BG) {
            ApplicationUtil.showDebugToast("短号领取");
            // Records the anchor's uid as a string before it opens the user web view with the same
            // uid. Both calls read getAnchor().
            AppUser.getInstance().addShortNumberAnchor(String.valueOf(liveViewModel.getAnchor().getUid()));
            LiveAppUtil.showUserWebView(liveActivity, liveViewModel.getAnchor().getUid());
        } else if (value == LiveSidebar2.FUNCTION_CENTER_BG) {
            ApplicationUtil.showDebugToast("个人中心");
            Go.centerActivity(liveActivity).navigate();
        } else if (value == LiveSidebar2.FUNCTION_LIKE_BG) {
            ApplicationUtil.showDebugToast("喜欢");
            Go.likeActivity(liveActivity).navigate();
        } else if (value == LiveSidebar2.FUNCTION_PAUSE_TO_LIVE_BG) {
            liveActivity.setDisplayEnum(49);
        } else if (value == LiveSidebar2.EFFECT_OPEN_BG || value == LiveSidebar2.EFFECT_CLOSE_BG) {
            if (liveActivity != null) {
                // Passes true for EFFECT_CLOSE_BG and false for EFFECT_OPEN_BG.
                liveActivity.onEffectSettingChanged(value == LiveSidebar2.EFFECT_CLOSE_BG);
            }
        } else if (value == LiveSidebar2.EFFECT_THEME_BG) {
            // The theme can't be switched under the modern overlay, and only a toast is shown when
            // the view model reports it was restored.
            if (AppEnviron.isOverlayModern()) {
                return;
            }
            if(liveViewModel != null && liveViewModel.isRestored()){
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_change_theme));
                return;
            }
            // ignore repeated taps within 500 ms
            if (System.currentTimeMillis() - lastThemeChangeTime < 500) {
                // The timestamp is refreshed even on ignored taps, so a steady stream keeps being
                // ignored. For taps at 0, 300 and 700 ms, the tap at 300 is dropped and resets the
                // time; at 700, 700 − 300 = 400 < 500, so it is dropped too.
                lastThemeChangeTime = System.currentTimeMillis();
                return;
            }
            lastThemeChangeTime = System.currentTimeMillis();
            int savedTheme = ThemeController.loadSavedTheme();
            // Toggles between the two themes: a saved value of 1 gives 2, and any other saved
            // value (2, 0, …) gives 1.
            ThemeController.setTheme(liveActivity.vm(), true, savedTheme == 1 ? 2 : 1);
        } else if (value == LiveSidebar2.EFFECT_REQUEST_MSG_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_message");
            RequestMsgDialogFragment requestMsgDialog = (RequestMsgDialogFragment) Go.requestMsgDialog().navigate();
            requestMsgDialog.show(liveActivity.getSupportFragmentManager(), "RequestMsgDialogFragment");
        } else if (value == LiveSidebar2.FUNCTION_ROUTE_TEST_BG) {
            // Any exception thrown here is caught and printed, including a ClassCastException when
            // the activity is not a CommonActivity, so the click never propagates an error.
            try {
                FlavorsDispatcher.getInstance().startDomainCheck((CommonActivity) getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (value == LiveSidebar2.GAME_EGG_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_egg");
            liveViewModel.setSidebarValue(value);
        } else if (value == LiveSidebar2.GAME_BUY_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_buy");
            LiveAppUtil.enterWebRoom(liveActivity);
        } else if (value == LiveSidebar2.GAME_MAGIC_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_magic");
            LiveAppUtil.enterLiveRoom(liveActivity);
        } else if (value == LiveSidebar2.GAME_ANIMAL_BG) {
            LiveAppUtil.enterLiveRoomAndFinish(liveActivity);
        } else if (value == LiveSidebar2.GAME_DRAGON_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_dragon");
            // Display state 42 is set only when checkLogin returns true.
            if (liveActivity.vm().checkLogin()) {
                liveActivity.setDisplayEnum(42);
            }
        } else if (value == LiveSidebar2.GAME_PUMPKIN_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_pumpkin");
            LiveAppUtil.enterLiveRoomSecond(liveActivity);
        } else if (value == LiveSidebar2.GAME_HIDE_AND_SEEK_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_hide_and_seek");
            LiveAppUtil.enterLiveRoomThird(liveActivity);
        } else if (value == LiveSidebar2.GAME_GOPHER_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_gopher");
            LiveAppUtil.enterLiveRoomFourth(liveActivity);
        }
    }

    /**
     * Applies cached state to views that are already bound, finds mParent, registers the menu view
     * model with LiveGift2, refreshes the gift shortcut, applies the theme, and inflates the
     * whisper tip.
     */
    @Override
    protected void initViews(T binding) {
        if (progressImage != null) {
            // Converts milliseconds to seconds with integer division; for example, 30000 gives 30.
            progressImage.setmRefreshTime((int) Properties.timeoutMillis / 1000);
        }
        if (privateChatView != null) {
            privateChatView.setVisibility(menuVisibility);
        }
        if (freeGiftCountText != null) {
            freeGiftCountText.setText(freeGiftCount + "");
            progressImage.setImageResource(ThemeController.getAppleMenuDrawable(liveActivity.vm()));
        }

        mParent = liveActivity.findViewById(R.id.rl_menu);

        LiveGift2 liveGift = liveActivity.getLiveGift();
        if (liveGift != null) {
            if (liveViewModel != null) {
                // The menu view model is cast to both listener interfaces. clear removes the same
                // object, so the register and unregister calls stay paired.
                liveGift.addGiftReceiverListener((LiveGift2.OnGiftReceiverListener) liveViewModel.getMenuViewModel());
                liveGift.addGiftUpdateListener((LiveGift2.OnGiftUpdateListener) liveViewModel.getMenuViewModel());
            }
        }
        if (liveMenuViewModel != null) {
            showGiftShortCut(liveMenuViewModel.getGiftBean(), liveMenuViewModel.getGiftCount());
        }

        ThemeController.applyThemeToViews(liveActivity.vm(), publicChatText, privateChatIcon, giftIcon, giftShortcutImage,
                progressImage, appleIcon, moreIcon, menuLayout);
        // Inflating replaces the ViewStub in the hierarchy, so a later initViews finds no stub and
        // doesn't inflate the tip again.
        ViewStub viewStub = (ViewStub) mActivity.findViewById(R.id.vs_whisper_tips);
        if (viewStub != null) {
            whisperTipsText = (TextView) viewStub.inflate();
            whisperTipsText.setOnClickListener(this);
            whisperTipsText.setVisibility(View.GONE);
        }

    }

    /**
     * Runs init after 1000 ms when the user is logged in, and after 150 ms otherwise.
     */
    public void scheduleInit() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, AppUser.getInstance().isLoggedIn() ? 1000 : 150);
    }

    /**
     * Calls the base clear first, then unregisters the listeners that initViews added.
     */
    @Override
    public void clear() {
        super.clear();
        LiveGift2 liveGift = liveActivity.getLiveGift();
        if (liveGift != null) {
            if (liveViewModel != null) {
                liveGift.removeGiftReceiverListener((LiveGift2.OnGiftReceiverListener) liveViewModel.getMenuViewModel());
                liveGift.removeGiftUpdateListener((LiveGift2.OnGiftUpdateListener) liveViewModel.getMenuViewModel());
            }
        }
    }

    /**
     * Any backpack change runs init again on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackpackItemChangedEvent(Event.BackpackItemChangedEvent event) {
        init();
    }

    /**
     * Stores the count even when the text view is null, so the next initViews shows it.
     */
    @Override
    public void setFreeGiftCount(int freeGiftCount) {
        this.freeGiftCount = freeGiftCount;
        if (freeGiftCountText != null) {
            freeGiftCountText.setText(freeGiftCount + "");
            progressImage.setImageResource(ThemeController.getAppleMenuDrawable(liveActivity.vm()));

        }

    }

    /**
     * A logged-out user gets display state 3 instead of the chat display (16 here, 13 for private
     * chat).
     */
    @Override
    public void onClickPublicChat() {
        if (!AppUser.getInstance().isLoggedIn()) {
            liveActivity.setDisplayEnum(3);
        } else {
            liveActivity.setDisplayEnum(16);
        }
    }

    @Override
    public void onClickPrivateChat() {
        if (!AppUser.getInstance().isLoggedIn()) {
            liveActivity.setDisplayEnum(3);
        } else {
            liveActivity.setDisplayEnum(13);
        }
    }

    @Override
    public void onClickGift() {
        liveActivity.setDisplayEnum(21);
    }

    /**
     * -1 shows a "not enough" toast and 1 starts the progress animation. Any other code is
     * ignored.
     */
    @Override
    public void onClickApple(int errCode) {
        if (errCode == -1) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_apple_not_enough));
        } else if (errCode == 1) {
            if (progressImage != null) {
                progressImage.startProgress();
            }
        }
    }

    @Override
    public void startPlay() {
        if (progressImage != null) {
            progressImage.startProgress();
        }
    }

    /**
     * Resets to the default image and removes the click listener first, so a previous gift can't
     * be tapped while the new image loads. The count shows only above 1; for example, 1 is hidden
     * and 1500 shows "x1500" at a fixed width.
     */
    @Override
    public void showGiftShortCut(GiftBean gift, final int giftCount) {
        if (giftShortcutImage == null || giftCountText == null) {
            return;
        }
        giftShortcutImage.setImageResource(R.drawable.show_result_gift_default);
        giftShortcutImage.setOnClickListener(null);
        giftCountText.setVisibility(giftCount > 1 ? View.VISIBLE : View.GONE);
        giftCountText.setText("x" + giftCount);
        setGiftCountWidth(giftCountText, giftCount);
        if (gift != null) {
            ImageHelper.loadImage(mActivity, gift.getImage(), new ImageHelper.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // The click listener comes back only when a bitmap actually loaded. After a
                    // failed load the shortcut keeps the default image and stays unclickable.
                    if (bitmap != null) {
                        giftShortcutImage.setOnClickListener(LiveMenu2.this);
                        giftShortcutImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    @Override
    public void onClickWhisperTips() {
        if (whisperTipsText != null) {
            whisperTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the tip so its left margin equals the private chat icon's x position in window
     * coordinates. This requires the tip's layout params to be MarginLayoutParams.
     */
    @Override
    public void showWhisperTips() {
        if (whisperTipsText != null) {
            int[] location = new int[2];
            privateChatIcon.getLocationInWindow(location);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) whisperTipsText.getLayoutParams();
            params.setMargins(location[0], 0, 0, 0);
            whisperTipsText.setLayoutParams(params);
            whisperTipsText.setVisibility(View.VISIBLE);
        }
    }

    public void setEffectEnabled(boolean enabled) {
    }

    /**
     * Counts of 1000 or more get a fixed 35 dp width and smaller counts wrap their content. For
     * example, 999 wraps and 1000 is fixed.
     */
    private void setGiftCountWidth(TextView countText, int giftCount) {
        if (giftCount >= 1000) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) countText.getLayoutParams();
            rlp.width = ScreenUtils.dp2px(35.0F);
            countText.setLayoutParams(rlp);
        } else {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) countText.getLayoutParams();
            rlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            countText.setLayoutParams(rlp);
        }
    }

    /**
     * Handles the result of the personal dialog opened from the sidebar. On success it syncs coins
     * to the game web view when the activity is a game, logs analytics and resets the
     * personal-menu flags.
     */
    private OnUpdateListener accountUpdateListener = new OnUpdateListener() {
        @Override
        public void onUpdateListener(boolean success, String response, BaseUser baseUser) {
            if (success) {
                if (liveActivity.isGame() && liveActivity instanceof ILiveGame) {
                    ILiveGame iLiveGame = (ILiveGame) liveActivity;
                    if (iLiveGame != null) {
                        iLiveGame.syncCoinsToWebview();
                    }
                }
                UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_account");
                AppUser.getInstance().setPersonalTime(System.currentTimeMillis());
                AppUser.getInstance().setPersonalMenuShown(false);
            }
        }

        @Override
        public void onDismiss() {
            // Display state 5 is set on every dismissal, whether or not the update succeeded.
            liveActivity.setDisplayEnum(5);

        }
    };


    /**
     * Reapplies the theme to the same view list that initViews uses, so the bar follows runtime
     * theme changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        ThemeController.applyThemeToViews(liveActivity.vm(), publicChatText, privateChatIcon, giftIcon, giftShortcutImage,
                progressImage, appleIcon, moreIcon, menuLayout);
    }

    @Override
    public void setFreeGiftProgress(int currentProgress, int totalProgress) {

    }

    public void onPause2() {

    }

    public void onResume2() {

    }

    /**
     * Hides the view without changing menuVisibility, so the next initViews restores the cached
     * value.
     */
    public void hidePrivateChatView(AnchorBean anorder) {
        if(privateChatView!=null){
            privateChatView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the value for later initViews calls and applies it now if the view exists.
     */
    public void setMenuVisibility(int menuVisibility) {
        this.menuVisibility = menuVisibility;
        if(privateChatView!=null){
            privateChatView.setVisibility(menuVisibility);
        }
    }
}
