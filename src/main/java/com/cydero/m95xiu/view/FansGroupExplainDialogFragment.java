/*
 * A full-screen dialog explaining the fans group. onLayoutCreated inflates
 * dialog_fans_group_explain into the parent that BaseFullDialogFragment supplies. onFrameReady
 * fills the explain text and wires the close icon, and a click on that icon dismisses the dialog.
 * Whether a touch outside dismisses it depends on the routed is_canceled_on_touch_out_side flag.
 */
package com.cydero.m95xiu.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.DialogFansGroupExplainBinding;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class FansGroupExplainDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {
    @BindView(R.id.imgv_close)
    ImageView imgvClose;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Autowired(name = "is_canceled_on_touch_out_side")
    boolean isCanceledOnTouchOutside;
    @Autowired(name = "dim_amount")
    float dimAoumt;

    public FansGroupExplainDialogFragment() {
    }

    @Override
    protected void onLayoutCreated(LinearLayout layoutParent) {
        // Without a context nothing is inflated and the dialog stays empty.
        if (context == null) {
            return;
        }
        // With a null parent the attach flag has no effect, so the root comes back unattached and
        // is added below with explicit params.
        DialogFansGroupExplainBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fans_group_explain, null, true);
        View contentView = dataBinding.getRoot();

        // Width comes from the tip_dialog_width dimension and height wraps the content. New params
        // start with zero margins, so setMargins only adds the dp2px(20) bottom margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getDialogContext().getResources().getDimensionPixelSize(R.dimen.tip_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, ScreenUtils.dp2px(20));

        layoutParent.addView(contentView, lp);
    }

    @Override
    public void onFrameReady(LinearLayout layoutParent) {
        imgvClose.setOnClickListener(this);
        // The app name is passed as the format argument of fans_group_explain.
        tvExplain.setText(getString(R.string.fans_group_explain, LanguageUtils.getString(R.string.app_name)));
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class sees every click; only the close icon
        // dismisses here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.imgv_close) {
            dismiss();
        }
    }

    @Override
    protected boolean isTouchDismissEnabled() {
        return isCanceledOnTouchOutside;
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }
}
