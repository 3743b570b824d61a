/*
 * Dialog confirming a VIP purchase: onContentInflated adds view_buy_vip_success to the frame, then
 * setupContent fills the name and duration lines from vipBean, which the ARouter injector reads
 * from the arguments.
 */
package com.cydero.m95xiu.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.VipBena;

/**
 * 购买VIP成功提示
 */
public class BuyVipSuccessTipDialog extends FullDialogFragment {
    VipBena vipBean;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    private View rootView6 = null;

    @Override
    protected void onContentInflated(LinearLayout frame) {
        // With a null frame nothing is inflated and rootView6 stays null.
        if (frame != null) {
            rootView6 = LayoutInflater.from(context).inflate(R.layout.view_buy_vip_success, null);
            frame.addView(rootView6);
        }
    }

    @Override
    public void setupContent(LinearLayout frame) {
        adjustButtonLayout();
    }

    private void adjustButtonLayout() {
        // A null vipBean leaves both text views with their layout text.
        if (null != vipBean) {
            tv_vip_name.setText(LanguageUtils.getString(R.string.dialog_buy_vip_success_tip_1) + vipBean.label);
            // For a bean whose getMonths() returns 3, this line reads the tip_2 string followed by
            // "3个月".
            tv_vip_time.setText(LanguageUtils.getString(R.string.dialog_buy_vip_success_tip_2) + Integer.toString(vipBean.getMonths()) + "个月");
        }

    }

}
