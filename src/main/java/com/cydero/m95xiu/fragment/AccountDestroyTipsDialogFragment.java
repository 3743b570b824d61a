/*
 * Shows a centred confirmation dialog with two text choices, both handled by the shared onClick.
 * The think-again choice closes the dialog and posts an AccountDestroyEvent on the default
 * EventBus. The give-up choice opens the logout route and then closes. onLayoutCreated attaches
 * the content first, and onFrameReady then wires the two bound text views, so the binding must
 * have filled them by that point.
 */
package com.cydero.m95xiu.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;

public class AccountDestroyTipsDialogFragment extends BaseFullDialogFragment {

    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;
    @BindView(R.id.tv_give_up_and_destroy)
    TextView TvGiveUpAndDestroy;

    @Override
    protected void onLayoutCreated(LinearLayout dialogLayout) {
        // If the host layout or activity is missing, the method returns and the dialog stays
        // without content.
        if (dialogLayout == null || activity == null) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_account_destroy_tips, null);
        view.setOnClickListener(this);
        // The width comes from the tip_dialog_width dimension and the height wraps the content, so
        // the card has the same dimension-defined width on every screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLayout.addView(view, layoutParams);
        dialogLayout.setGravity(Gravity.CENTER);

    }

    @Override
    public void onFrameReady(LinearLayout dialogLayout) {
        tvThinkAgain.setOnClickListener(this);
        TvGiveUpAndDestroy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_think_again) {
            dismiss();
            try {
                // Any exception thrown while posting is only printed, so it cannot escape the
                // click handler; the dialog is already dismissed by then.
                EventBus.getDefault().post(new LiveEvent.AccountDestroyEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_give_up_and_destroy) {
            // Navigation is started while the dialog is still attached, and the dialog is
            // dismissed afterwards.
            Go.logoutActivity(getHostActivity()).navigate();

            dismiss();
        }
    }
}
