/*
 * Drives the live room's activity corner: a panel that slides in and out and holds an activity
 * icon and a headline-rank button. The panel's views come from a ViewStub that is inflated lazily
 * and bound with ButterKnife. Clicks then open the headlines dialog or dispatch the activity
 * stored in LiveActsViewModel. showActiviteView and hideActiviteView cross-fade between the icon
 * and the headline button using fade animators and sets that both methods create lazily and share.
 * visibleState holds the last change code given to setVisibleAnim, and lazyInitView and the next
 * setVisibleAnim call both read it.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.MyAnimatorUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;
import com.cydero.m95xiu.live2.dialog.ActiviteDialog;
import com.cydero.m95xiu.live2.fragment.CenterWebDialogFragment;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveActs;
import com.cydero.m95xiu.live2.vm.LiveActsViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.headview.HeadlinesView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间活动功能类实现
 */
public class LiveActs2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILiveActs {
    @BindView(R.id.rlyt_actions)
    protected RelativeLayout rlytActions;//活动view
    @BindView(R.id.imgv_action)
    protected ImageView imgvAction;
    @BindView(R.id.rlyt_headline)
    protected RelativeLayout rlytHeadline;//头条榜单按钮
    @BindView(R.id.imgv_headline)
    protected ImageView imgvHeadline;
    @BindView(R.id.tv_headline)
    protected TextView tvHeadline;

    /**
     * Created on the first showHeadlines call through the router and reused after that; clear()
     * dismisses it and drops it.
     */
    private HeadlinesView headlinesView;
    //动画
    private ObjectAnimator showIconAnim, showHeadlineAnim, hideHeadlineAnim, hideIconAnim;
    /**
     * Each set is built once and then restarted on later calls, so it keeps the animator instances
     * it was built with.
     */
    private AnimatorSet showIconSet, hideIconSet, headlineToIconSet;
    /**
     * These listeners are kept in fields so each call can remove the previous one before adding a
     * new one. That keeps a single listener per animator, bound to the newest activity bean.
     */
    private AnimatorListenerAdapter showIconListener, hideHeadlineListener, hideIconListener, hideIconGoneListener, showHeadlineListener;

    private LiveViewModel liveViewModel;
    private LiveActsViewModel actsViewModel;
    /**
     * Holds the last change code passed to setVisibleAnim, including calls that return early.
     */
    private int visibleState;

    /**
     * Both view models are read from the activity before initViews runs, so they are already set
     * when the views are set up.
     */
    public LiveActs2(LiveActivity activity, T binding, View rootView) {
        super(activity, binding, rootView);

        liveViewModel =  activity.vm();
        actsViewModel = liveViewModel.getActsViewModel();

        initViews(binding);
    }

    @Override
    public void setVisibleAnim(int enterOrExit, int change, Object clicked, long delayMills) {
        // Read before visibleState is overwritten below, so this reflects the previous state, not
        // change.
        boolean isMagicShow = LiveUtil.isTypeSixteenToNineteen(visibleState);

        if (enterOrExit == 2 && isOnShowing() || enterOrExit == 3 && !isOnShowing()) {
            visibleState = change;
            return;
        }

        super.setVisibleAnim(enterOrExit, change, clicked, delayMills);

        visibleState = change;

        // Stops a slide that is still running, so a new slide does not overlap the old one.
        if (rlytActions != null)
            rlytActions.clearAnimation();

        switch (enterOrExit) {
            case 2:
                // Sliding in is skipped when isOnShowing() is true, when change satisfies
                // isTypeSixteenToNineteen, or when the previous state did and change is 45.
                if (!(isShowingOrBlocked(change) || isMagicShow && change == 45))
                    slideInActions(delayMills);


                break;
            case 3:
                slideOutActions(delayMills);
                break;
        }
    }

    private boolean isShowingOrBlocked(int i) {
        return isOnShowing() || LiveUtil.isTypeSixteenToNineteen(i);
    }

    /**
     * Translates the panel on X from -1 to 0 after delayMills with deceleration. It makes the
     * panel VISIBLE at the start only if isOnShowing() is false, and clears the animation at the
     * end.
     */
    private void slideInActions(long delayMills) {
        AnimUtils.startTranslateXDelayed(rlytActions, -1f, 0, false, delayMills, new DecelerateInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isOnShowing() && rlytActions != null)
                    rlytActions.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rlytActions != null)
                    rlytActions.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns at once unless isOnShowing() is true. Otherwise it translates from 0 to -1 and sets
     * the panel GONE at the end if isOnShowing() is still true then.
     */
    private void slideOutActions(long delayMills) {
        if (!isOnShowing())
            return;

        AnimUtils.startTranslateXDelayed(rlytActions, 0, -1f, false, delayMills, new DecelerateInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isOnShowing()) {
                    rlytActions.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlytActions.clearAnimation();

                if (isOnShowing()) {
                    rlytActions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showActions() {

    }

    /**
     * The headline button opens the headlines dialog and the action icon dispatches the view
     * model's current activity; clicks on other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlyt_headline) {
            showHeadlines();
        } else if (id == R.id.imgv_action) {
            if (actsViewModel != null)
                handleActiviteClick(actsViewModel.getCurrentActivite());
        }
    }

    protected void bindViews(LiveActs2 target, View source) {
        ButterKnife.bind(target, source);
    }

    @Override
    protected void initViews(T binding) {
        if (rlytActions == null)
            root();

    }

    @Override
    protected void lazyInitView() {
        ViewStub vsActivities = (ViewStub) mActivity.findViewById(R.id.vs_activities);
        if (vsActivities != null) {
            View activitiesView = vsActivities.inflate();
            bindViews(this, activitiesView);

            // Makes the panel this feature's parent view for the base class.
            mParent = rlytActions;

            rlytHeadline.setOnClickListener(this);
            imgvAction.setOnClickListener(this);
            // Applies a state recorded before inflation: if it satisfies isTypeSixteenToNineteen,
            // the new panel starts hidden.
            if (LiveUtil.isTypeSixteenToNineteen(visibleState)) {
                if (rlytActions != null) {
                    rlytActions.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The displayed flag makes startActs run only once. stopActs runs on every call while the
     * more-visible flag is set, so one call can start and then stop the acts.
     */
    public void syncActiviteState() {
        if (liveViewModel != null && actsViewModel != null && !actsViewModel.isDisplayed()) {
            //没设置过才设置
            actsViewModel.setDisplayed(true);
            liveViewModel.startActs();
        }

        if (liveViewModel != null && actsViewModel != null && actsViewModel.isMoreVisible()) {
            liveViewModel.stopActs();
        }
    }
    @Override
    public void clear() {
        // The four fade animators are cancelled and nulled so the next show or hide call creates
        // them again; the sets and listener fields are not reset here.
        super.clear();

        if (showIconAnim != null) {
            showIconAnim.cancel();
            showIconAnim = null;
        }

        if (showHeadlineAnim != null) {
            showHeadlineAnim.cancel();
            showHeadlineAnim = null;
        }

        if (hideHeadlineAnim != null) {
            hideHeadlineAnim.cancel();
            hideHeadlineAnim = null;
        }

        if (hideIconAnim != null) {
            hideIconAnim.cancel();
            hideIconAnim = null;
        }

        if (headlinesView != null) {
            headlinesView.dismiss();
            headlinesView = null;
        }
    }

    @Override
    public void setHeadlinesGiftInfo(WSHeadlinesGiftBean data) {
        if (data == null || tvHeadline == null) {
            return;
        }

        // The bold typeface is applied only outside special mode.
        if (!AppEnviron.isSpecialMode()) {
            tvHeadline.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Bottom padding is 6 for a special build and 2 otherwise, passed through ScreenUtils.dp2px.
        float paddingBottom = AppEnviron.isSpecialMode() ? 6f : 2f;
        tvHeadline.setPadding(0, 0, 0, ScreenUtils.dp2px(paddingBottom));
        // Rank 0 shows the out-of-rank string. Any other rank is wrapped between two strings; for
        // example, rank 3 gives headlines_sort_1 + "3" + headlines_sort_2.
        String sort = data.getRank() == 0 ? LanguageUtils.getString(R.string.headlines_sort_out) : LanguageUtils.getString(R.string.headlines_sort_1) + data.getRank() + LanguageUtils.getString(R.string.headlines_sort_2);
        tvHeadline.setText(sort);

        // Gift data goes to the dialog only when status is 1 and the dialog has been created.
        if (data.getStatus() == 1 && headlinesView != null) {
            headlinesView.updateGift(data);
        }

    }

    @Override
    public void setGroupCollectInfo(WSGroupCollection data) {
    }

    /**
     * Does nothing without an activity.
     */
    private void showHeadlines() {
        if (mActivity == null) {
            return;
        }

        if (headlinesView == null) {
            headlinesView = (HeadlinesView) Go.headlinesView().navigation();
            headlinesView.setCallBackListener(headlinesCallback);
        }

        headlinesView.show(mActivity.getSupportFragmentManager(), "HeadlinesView");

        // A null token clears every pending post on this handler, so repeated opens leave at most
        // one refresh queued.
        removeCallbacksAndMessages(null);
        //10秒后刷新头条
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headlinesView != null) {
                    headlinesView.refresh();
                }
            }
        }, 1000 * 10);
    }

    //头榜弹层监听回调
    private CommonDialogFragment.SimpleDialogCallBackListener headlinesCallback = new CommonDialogFragment.SimpleDialogCallBackListener() {
        @Override
        public void onFinishInitView() {
            super.onFinishInitView();
            if (liveViewModel != null) {
                liveViewModel.stopActs();
            }
        }
    };

    @Override
    public void showActiviteView(final ActiviteJSON.LiveActiviteBean liveActiviteBean) {
        if (actsViewModel != null) {
            actsViewModel.setMoreVisible(false);
            actsViewModel.setCurrentActivite(liveActiviteBean);
        }

        try {
            if (showIconAnim == null) {
                showIconAnim = MyAnimatorUtils.createFadeAnimator(imgvAction, 400, 0, 1);
            }

            if (hideHeadlineAnim == null) {
                hideHeadlineAnim = MyAnimatorUtils.createFadeAnimator(rlytHeadline, 400, 1, 0);
            }
            if (hideIconAnim == null) {
                hideIconAnim = MyAnimatorUtils.createFadeAnimator(imgvAction, 400, 1, 0);
            }
            if (showHeadlineAnim == null) {
                showHeadlineAnim = MyAnimatorUtils.createFadeAnimator(rlytHeadline, 400, 0, 1);
            }

            // showIconAnim sits in both sets. Its listener loads the new picture when the fade-in
            // starts, so the image changes while the icon is faded out.
            showIconAnim.removeListener(showIconListener);
            showIconAnim.addListener(showIconListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (mActivity != null) {
                        ImageHelper.loadImage(mActivity, liveActiviteBean.getPic_url(), imgvAction, R.drawable.icon_activite_default);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imgvAction.setVisibility(View.VISIBLE);
                }
            });

            hideHeadlineAnim.removeListener(hideHeadlineListener);
            hideHeadlineAnim.addListener(hideHeadlineListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rlytHeadline.setVisibility(View.GONE);
                }
            });

            // hideIconAnim may still carry the listener from hideActiviteView that sets the icon
            // GONE. showIconAnim's end listener sets it VISIBLE again.
            hideIconAnim.removeListener(hideIconListener);
            hideIconAnim.addListener(hideIconListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });

            // isShown() also needs every ancestor to be visible, so a hidden panel takes the
            // headline-to-icon branch.
            if (imgvAction.isShown() && !rlytHeadline.isShown()) {
                if (showIconSet == null) {
                    showIconSet = new AnimatorSet();
                    // A set's duration applies to each child, so each step runs 400 ms, 800 ms in
                    // total.
                    showIconSet.setDuration(400);
                    showIconSet.playSequentially(hideIconAnim, showIconAnim);
                }
                showIconSet.start();
            } else {
                if (headlineToIconSet == null) {
                    headlineToIconSet = new AnimatorSet();
                    headlineToIconSet.setDuration(400);
                    headlineToIconSet.playSequentially(hideHeadlineAnim, showIconAnim);
                }
                headlineToIconSet.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideActiviteView(final ActiviteJSON.LiveActiviteBean liveActiviteBean) {
        if (actsViewModel != null) {
            actsViewModel.setMoreVisible(true);
            actsViewModel.setCurrentActivite(liveActiviteBean);
        }

        try {
            if (hideIconAnim == null) {
                hideIconAnim = MyAnimatorUtils.createFadeAnimator(imgvAction, 400, 1, 0);
            }
            if (showHeadlineAnim == null) {
                showHeadlineAnim = MyAnimatorUtils.createFadeAnimator(rlytHeadline, 400, 0, 1);
            }
            if (showIconAnim == null) {
                showIconAnim = MyAnimatorUtils.createFadeAnimator(imgvAction, 400, 0, 1);
            }
            if (hideHeadlineAnim == null) {
                hideHeadlineAnim = MyAnimatorUtils.createFadeAnimator(rlytHeadline, 400, 1, 0);
            }

            hideIconAnim.removeListener(hideIconGoneListener);
            hideIconAnim.addListener(hideIconGoneListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (imgvAction != null) {
                        imgvAction.setVisibility(View.GONE);
                    }
                }
            });

            showHeadlineAnim.removeListener(showHeadlineListener);
            showHeadlineAnim.addListener(showHeadlineListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (mActivity != null) {
                        ImageHelper.loadImage(mActivity, liveActiviteBean.getPic_url(), imgvHeadline, R.drawable.icon_activite_default);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rlytHeadline.setVisibility(View.VISIBLE);
                    // autoPlay works as a one-time flag. Only the first headline fade-in that ends
                    // with it false stops the acts and then sets it true.
                    if (liveViewModel != null && actsViewModel != null && !actsViewModel.isAutoPlay()) {
                        liveViewModel.stopActs();
                        actsViewModel.setAutoPlay(true);
                    }
                }
            });

            // Built once, then replayed; each step lasts 400 ms.
            if (hideIconSet == null) {
                hideIconSet = new AnimatorSet();
                hideIconSet.setDuration(400);
                hideIconSet.playSequentially(hideIconAnim, showHeadlineAnim);
            }
            hideIconSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the activity type, and types not listed here do nothing. Types 1 and 2 are
     * gated by isActiviteAllowed, and when it returns false a toast shows getActiviteUrl instead.
     * Type 6 opens its page only when the view model reports it operable.
     */
    public void handleActiviteClick(final ActiviteJSON.LiveActiviteBean currentActivite) {
        if (currentActivite == null) {
            return;
        }
        switch (currentActivite.getType()){
            case 1://魔法保护罩
                if (!isActiviteAllowed()) {
                    ApplicationUtil.showShortToast(getActiviteUrl());
                    return;
                }
                ActiviteDialog magicShield = (ActiviteDialog) Go.activiteDialog()
                        .withString("content", LanguageUtils.getString(R.string.dialog_active_magic))
                        .navigation();
                magicShield.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                    @Override
                    public void onSureClick(View v) {
                        super.onSureClick(v);
                        LiveAppUtil.enterLiveRoom(mActivity);
                    }
                });
                magicShield.show(mActivity.getSupportFragmentManager(), "ActiviteDialog");
                break;
            case 2: //水果大战
                if (!isActiviteAllowed()) {
                    ApplicationUtil.showShortToast(getActiviteUrl());
                    return;
                }
                // The dialog text depends on whether LiveShareData reports an Fgb count.
                ActiviteDialog fruitBattle = (ActiviteDialog) Go.activiteDialog()
                        .withString("content", LanguageUtils.getString(LiveShareData.getInstance().hasFgbCount() ? R.string.dialog_active_animal : R.string.dialog_active_fruit))
                        .navigation();
                fruitBattle.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                    @Override
                    public void onSureClick(View v) {
                        super.onSureClick(v);
                        LiveAppUtil.enterLiveRoomAndFinish(mActivity);
                    }
                });
                fruitBattle.show(mActivity.getSupportFragmentManager(), "ActiviteDialog");
                break;
            case 4:
                //幸运礼物活动
                ActiviteDialog activiteDialog = (ActiviteDialog) Go.activiteDialog()
                        .withString("content", LanguageUtils.getString(R.string.dialog_active_luck))
                        .navigation();
                activiteDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                    @Override
                    public void onSureClick(View v) {
                        super.onSureClick(v);
                        LiveAppUtil.enterWebRoom(mActivity);
                    }
                });
                activiteDialog.show(mActivity.getSupportFragmentManager(), "ActiviteDialog");
                break;
            case 6:
                if (liveViewModel != null && liveViewModel.isOperable()) {
                    // The result arrives in the activity with request code 996.
                    Go.activitePage(mActivity).startForResult(996);
                }
                break;
            case 8:
                //内嵌webview页面
                Go.webPage(mActivity)
                        .withString("web_url", currentActivite.getWebview_url())
                        .withString("web_title", currentActivite.getName())
                        .navigation();

                break;
            case 9:
                if (liveViewModel != null) {
                    // Type 9 is handed to the view model without any dialog.
                    liveViewModel.setActivity(currentActivite);
                }
                break;
            case 11:
                //角落webview
                CornerWebViewDialogFragment cornerWVF = (CornerWebViewDialogFragment) Go.cornerWebViewDialog()
                        .withString("webview_url", currentActivite.getWebview_url())
                        .navigation();
                cornerWVF.show(mActivity.getSupportFragmentManager(), "CornerWebViewDialogFragment");

                break;
            case 12:
                //中间webview
                CenterWebDialogFragment centerWVF = (CenterWebDialogFragment) Go.centerWebDialog()
                        .withString("webview_url", currentActivite.getWebview_url())
                        .navigation();
                centerWVF.show(mActivity.getSupportFragmentManager(), "CenterWebDialogFragment");
        }
    }

    /**
     * These are hooks for subclasses. Here access is always allowed and the denial text is empty.
     */
    protected boolean isActiviteAllowed() {
        return true;
    }
    protected String getActiviteUrl() {
        return "";
    }

    /**
     * Does nothing before binding or without an activity.
     */
    public void loadActiviteImage(String iconUrl) {
        if(imgvAction!=null&&mActivity!=null) {
            ImageHelper.loadImage(mActivity,iconUrl, imgvAction,R.drawable.icon_activite_default);
        }
    }

    /**
     * Delivered on the main thread. A null event is ignored; otherwise the view model checks
     * whether the video URL changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
        if (event == null) {
            return;
        }
        if (liveViewModel != null) {
            liveViewModel.checkVideoUrlChange();
        }
    }

}
