/*
 * Adds a floating bet button to the fruit game screen, opens the fruit betting dialog from it, and
 * relays the game's bet updates into that dialog. The button is created at runtime inside
 * rl_control, starts hidden, and is revealed by setBetButtonVisiable. It hides while the dialog is
 * showing or a keyboard is opening, and reappears after either closes. Lock state lives in
 * LiveGameFruitBetViewModel, which exists only when the host is a Live2GameFruitActivity. The
 * dialog-forwarding methods act only after the button has opened a dialog once, since betDialog is
 * assigned only there.
 */
package com.cydero.m95xiu.live2.zgame.feature.fruit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.game.fragment.LiveFruitGameDialogFragment;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruitBet;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitBetViewModel;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitViewModel;

import java.util.Map;

public class LiveGameFruitBet<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILiveGameFruitBet {
    private static final String TAG = LiveGameFruitBet.class.getSimpleName();
    /**
     * Null until the first successful tap. It is reassigned on every later tap and still points at
     * the last dialog after dismissal.
     */
    protected LiveFruitGameDialogFragment betDialog;
    protected ImageView betButton; // 開啟下注下油

    private Live2GameBaseActivity activity;
    /**
     * Null for any host other than Live2GameFruitActivity, so every use is null-guarded and falls
     * back to false or 0.
     */
    private LiveGameFruitBetViewModel betViewModel;

    public LiveGameFruitBet(Live2GameBaseActivity activity, T viewDataBinding, View view) {
        super(activity, viewDataBinding, view);
        this.activity = activity;
        if (activity instanceof Live2GameFruitActivity) {
            betViewModel = ((LiveGameFruitViewModel) ((Live2GameFruitActivity) activity).vm())
                    .getBetViewModel();
        }
        initViews(viewDataBinding);
    }

    @Override
    public void setVisibleAnim(int i, int in, Object ext, long duration) {
        // Uses the same show/hide guard as the menu bar, but accepted calls only cancel a running
        // animation and leave visibility to the base class.
        if (i == 2 && isOnShowing() || i == 3 && !isOnShowing()) {
            return;
        }
        super.setVisibleAnim(i, in, ext, duration);
        mParent.clearAnimation();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void updateLockStatus(int unlock) {

        // unlock == 1 stores false and shows the dialog-open icon; any other value stores true and
        // shows the lock icon. betButton needs no null check because initViews always creates it.
        if (unlock == 1) {
            if (betViewModel != null)
                betViewModel.setBetEnabled(false);
            betButton.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(),
                    R.drawable.fruit_game_dialog_show_selector));
        } else {
            if (betViewModel != null)
                betViewModel.setBetEnabled(true);
            betButton.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(),
                    R.drawable.iv_fruit_game_lock));
        }
        // The dialog's lock flag mirrors the stored value, so unlock 0 with a view model gives
        // setShowLock(true), and with no view model it is always false.
        if (betDialog != null)
            betDialog.setShowLock(
                    betViewModel != null ? betViewModel.getBetEnabled() : false
            );
    }

    @Override
    public void resetFruitDialogCoins() {
        if (betDialog != null)
            betDialog.resetCoinTexts();
    }

    @Override
    public void updateBetStatus(boolean success) {
        if (betDialog != null)
            betDialog.setBetSent(success);
    }

    @Override
    public void updateCurrentBetMap(Map<Integer, Integer> betMap) {
        // The map is passed on as received, as the dialog's bet history.
        if (betDialog != null)
            betDialog.addHistoryBets(betMap);
    }

    @Override
    public void changeBetSwitch(boolean canBet) {
        if (betDialog != null)
            betDialog.setCanBet(canBet);
    }

    @Override
    public void setBetButtonVisiable() {
        // Only ever shows the button; hiding it again is left to the dialog listener and the
        // keyboard handlers.
        if (betButton != null && betButton.getVisibility() != View.VISIBLE) {
            betButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateBoundedOut(WSGameSendGoldBean sendGoldBean) {
        if (betDialog != null)
            betDialog.onGameResult(sendGoldBean);
    }

    @Override
    protected void initViews(T viewDataBinding) {
        // The button is built only when none exists or the existing one has been detached, so
        // repeated initViews calls do not stack buttons in rl_control.
        if (betButton == null || betButton.getParent() == null) {
            ViewGroup ll_controlLayout = mActivity.findViewById(R.id.rl_control);
            betButton = new ImageView(mActivity);
            // Starts GONE until setBetButtonVisiable, the dialog listener or a keyboard close
            // shows it.
            betButton.setVisibility(View.GONE);
            betButton.setImageResource(R.drawable.fruit_game_dialog_show_selector);
            // Pins the button to the right edge, centred vertically and above rl_menu, with a 10
            // dp right margin; -1 is RelativeLayout.TRUE for the boolean rules.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL, -1);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ABOVE, R.id.rl_menu);
            ((RelativeLayout.LayoutParams) layoutParams).rightMargin = ScreenUtils.dp2px(10f);
            // rl_control must exist in the activity's layout and be a RelativeLayout for these
            // rules to apply.
            ll_controlLayout.addView(betButton, layoutParams);
        }
        // The listener is set on every call, including when an existing attached button is reused.
        betButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while activity.vm().checkLogin() is false.
                if (!activity.vm().checkLogin())
                    return;
                try {
                    // Extras are merged into the route: the lock flag from getBetEnabled, plus two
                    // offsets computed from the activity, each falling back to false or 0 when
                    // there is no view model.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fruit_game_show_lock",
                            betViewModel != null ? betViewModel.getBetEnabled() : false
                    );
                    bundle.putInt("fruit_game_bottom_dis",
                            betViewModel != null ? betViewModel.computeBetTopOffset(activity) : 0
                    );
                    bundle.putInt("fruit_game_shadow_height",
                            betViewModel != null ? betViewModel.computeBetBottomOffset(activity) : 0
                    );

                    // A new dialog is created on each tap and replaces betDialog, so later updates
                    // go to the newest one.
                    betDialog = (LiveFruitGameDialogFragment) Go.liveFruitGameDialog()
                            .mergeExtras(bundle)
                            .navigate();
                    // Keeps the button and the dialog from showing together: showing the dialog
                    // hides the button, and dismissing it brings the button back.
                    betDialog.setDialogListener(new LiveFruitGameDialogFragment.DialogListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (betButton != null)
                                betButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onShow(DialogInterface dialog) {
                            if (betButton != null)
                                betButton.setVisibility(View.GONE);
                        }
                    });
                    betDialog.show(activity.getSupportFragmentManager(), "fruitDialog");
                } catch (Exception e) {
                    UmengSDKUtil.reportError(DobyApp.app(), e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // After the keyboard closes, the button comes back through the same delayed show.
        if (!isShow) {
            showBetButtonDelayed();
        }
    }

    @Override
    public void onKeyboardChangeBefore(FunctionEvent.Live2KeyboardActionPioneer reason, boolean keyboardShow, int keyboardHeight) {
        super.onKeyboardChangeBefore(reason, keyboardShow, keyboardHeight);
        // The button hides at once when a keyboard is about to open. A close reaches
        // showBetButtonDelayed from both this method and onKeyboardChange, so the show may be
        // posted twice.
        if (keyboardShow) {
            if (betButton != null)
                betButton.setVisibility(View.GONE);
        } else {
            showBetButtonDelayed();
        }
    }

    private void showBetButtonDelayed() {
        // Waits 50 ms, then makes the button VISIBLE whatever its state was before the keyboard
        // opened.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (betButton != null)
                    betButton.setVisibility(View.VISIBLE);
            }
        }, 50);
    }
}
