/*
 * Drives the bottom menu bar of a game live room. It slides the bar's parent view up into place or
 * hides it, sends taps on three menu icons to the live view model, and turns a picked short-chat
 * phrase into a filtered message. Show and hide requests arrive two ways: setVisibleAnim calls
 * with code 2 (show) or 3 (hide), and EventBus layout-status events. Both paths end either in
 * slideIn or in setting mParent to INVISIBLE. Theme styling is applied to the text and icon views
 * at construction and again on each UI-change event.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.livegame.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.fragment.ShortChatDialogFragment;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.zgame.view.Live2GameGuessActivity;
import com.cydero.m95xiu.live2.zgame.view.Live2GamePumpkinActivity;

public class LiveGameMenu2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener,
        ShortChatDialogFragment.ShorChatItemClickListener {

    private static final String TAG = LiveGameMenu2.class.getSimpleName();
    protected RelativeLayout menuLayout; // 整个
    protected TextView textView; // 公屏群聊
    protected ImageView iconView;
    protected ImageView tipIcon;

    private LiveActivity activity;
    private LiveViewModel viewModel;
    private int iconWidth = ScreenUtils.dp2px(50f);
    private int iconHeight = ScreenUtils.dp2px(50f);

    public LiveGameMenu2(LiveActivity activity, T viewDataBinding, View view) {
        super(activity, viewDataBinding, view);
        this.activity = activity;
        // Must be assigned before initViews on the next line, because initViews hands viewModel to
        // ThemeController.
        this.viewModel = activity.vm();
        initViews(viewDataBinding);
    }

    @Override
    public void setVisibleAnim(int i, int in, Object ext, long duration) {
        // Ignores a show request while already showing and a hide request while already hidden, so
        // repeated calls neither restart the slide nor reach super twice; any other code passes
        // through to super with no local effect.
        if (i == 2 && isOnShowing() || i == 3 && !isOnShowing()) {
            return;
        }
        super.setVisibleAnim(i, in, ext, duration);
        animState = in;
        // Cancels any slide still running so the new state is not overtaken by an unfinished
        // animation.
        mParent.clearAnimation();
        switch (i) {
            case 2:
                slideIn(in);
                break;
            case 3:
                mParent.setVisibility(View.INVISIBLE);
                break;
        }
    }

    int animState = 0;

    private void slideIn(int in) {
        // Y goes from one full height of the view itself (1.0f relative to self) to 0, so the bar
        // rises from just below its resting place; X stays fixed.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        // Fill-after keeps the final frame; over 200 ms the decelerate interpolator makes the rise
        // slow down as it settles.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        // The view is made visible before the animation starts so its first, offset frame is
        // drawn.
        mParent.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mParent.setAnimation(animation);
        animation.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgv_game_public_chat) {
            viewModel.openGiftMenu();
        } else if (id == R.id.imgv_short_chat) {
            openShortChat(v);
        } else if (id == R.id.imgv_more) {
            viewModel.openSlideView2();
        }
    }

    private void openShortChat(View view) {
        // The router result is cast without a check, so the shortChatDialog route must yield a
        // ShortChatDialogFragment; registering this feature routes the chosen phrase to
        // onChatItemSelected.
        ShortChatDialogFragment scf = (ShortChatDialogFragment) Go.shortChatDialog().navigate();
        scf.setItemClickListener(this);
        scf.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onChatItemSelected(String content) {
        // Masks sensitive words with "*" first, so only the filtered text ever reaches
        // checkParams.
        String filtedContent = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
        // The phrase is forwarded only when mActivity is a guess-game room or activity is a
        // pumpkin-game room; in any other host the selection is dropped.
        if (mActivity instanceof Live2GameGuessActivity || activity instanceof Live2GamePumpkinActivity) {
            ((LiveActivity) mActivity).vm().getLiveModel().checkParams(filtedContent, "0", "*");
        }
    }

    @Override
    protected void initViews(T viewDataBinding) {
        ThemeController.applyThemeToViews(viewModel, textView, iconView, tipIcon);
    }

    public void hideIcon() {
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
    }

    public void toggleDisplayEnum() {
        // Sets rather than flips the mode, choosing it only from login state: 3 when logged out,
        // 16 when logged in. Calling it twice gives the same result.
        activity.setDisplayEnum(!AppUser.getInstance().isLoggedIn() ? 3 : 16);
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Delivered on the main thread because it restyles views.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange uiChange) {
        ThemeController.applyThemeToViews(viewModel, textView, iconView, tipIcon);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Status 0 slides the bar
     * in, 1 and 2 hide it, and any other value does nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent statusEvent) {
        int status = statusEvent.status;
        switch (status) {
            case 0:
                // The slide is deferred by 1 ms through postDelayed instead of starting inside the
                // event callback.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideIn(5);
                    }
                }, 1);
                break;
            case 1:
            case 2:
                // This hide bypasses setVisibleAnim, so animState and the base class's showing
                // state are left unchanged.
                mParent.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
