/*
 * Shows a fixed-width youth-mode notice inside a full-screen dialog frame and records that the
 * user has read it. Tapping the youth-mode entry closes the dialog and initialises the flavor SDK,
 * while the dismiss button only closes it.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.user.AppUser;

public class YouthModeDialog extends BaseFullDialogFragment implements View.OnClickListener {
    @Override
    public void onFrameReady(LinearLayout layout) {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_youth_mode, null, false);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        // The tip resource is a format pattern whose placeholder receives the app name.
        tvTip.setText(String.format(getString(R.string.youth_mode_tip), getString(R.string.app_name)));
        contentView.findViewById(R.id.tv_youth_mode).setOnClickListener(this);
        contentView.findViewById(R.id.btn_dismiss).setOnClickListener(this);
        // 325 dp converted to pixels fixes the card width; the height follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.dp2px(325.0f),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(contentView, layoutParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Set before the id is checked, so either button marks the instructions as read.
        AppUser.getInstance().setYouthModeInstructionsRead(true);
        int id = v.getId();
        if(id == R.id.tv_youth_mode){
            dismiss();
            FlavorsDispatcher.getInstance().initSdk(getContext());
        }else if(id == R.id.btn_dismiss){
            dismiss();
        }
    }
}
