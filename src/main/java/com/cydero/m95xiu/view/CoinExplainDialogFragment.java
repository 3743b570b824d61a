/*
 * A full-screen dialog explaining the coin exchange. It inflates its layout into the frame
 * supplied by the base class, fills tv_info with a localized string formatted with the current
 * exchange rate, and closes when the close image is tapped.
 */
package com.cydero.m95xiu.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DoubleUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.DialogCoinExplainBinding;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;

public class CoinExplainDialogFragment extends BaseFullDialogFragment {

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onLayoutCreated(LinearLayout layout) {
        super.onLayoutCreated(layout);
        // Skips inflation when the base class supplied no layout or when there is no context.
        if (null == layout || null == context) return;
        DialogCoinExplainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_coin_explain, layout, true);
        // Clicks on the root are routed to onClick, where the id check dismisses only for
        // imgv_close.
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onFrameReady(LinearLayout layout) {
        // tvInfo is bound as optional, so the text is set only when that view exists. The rate is
        // formatted by DoubleUtils, inserted into the string resource, and the result is passed
        // through LanguageUtils.convert.
        if (null != tvInfo) {
            String flag = LokApp.app().getResources().getString(R.string.activity_gold_explain);
            flag = String.format(flag, DoubleUtils.formatDouble(FlavorsDispatcher.getInstance().getExchangeRate()));
            tvInfo.setText(LanguageUtils.convert(flag));
        }
    }

    @Override
    @OnClick(R.id.imgv_close)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.imgv_close) {
            dismiss();
        }
    }
}
