/*
 * Shows a reward notice inside the base FullDialogFragment frame, with the coin count in the
 * message highlighted in color. onContentInflated adds view_award to the parent layout, and
 * setupContent fills the message and the confirm label once arguments exist.
 */
package com.cydero.m95xiu.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class AwardDialog extends FullDialogFragment {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    int coin;

    private View contentView = null;


    @Override
    protected void onContentInflated(LinearLayout parentLayout){
        if (parentLayout != null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_award, null);
            parentLayout.addView(contentView);
        }
    }

    @Override
    public void setupContent(LinearLayout parentLayout) {
        if (getArguments() != null) {
            // The text is built from the coin field, so the count shown is whatever coin holds at
            // setup.
            tvContent.setText(buildTipText(coin));
            tv_sure.setText(LanguageUtils.getString(R.string.dialog_award_sure));
        }
    }

    public void setAwardCoin(int coin) {
        // While the dialog is shown, the text is rebuilt at once; otherwise the value goes into
        // the arguments under "content", and it is dropped when there are no arguments.
        if (tvContent != null && isVisible()) {
            tvContent.setText(buildTipText(coin));
        } else {
            Bundle arg = getArguments();
            if (arg != null) {
                arg.putInt("content", coin);
            }
        }
    }

    private SpannableString buildTipText(int coin){
        String tip1 = LanguageUtils.getString(R.string.dialog_award_tip_1);
        String coinStr = String.valueOf(coin);
        String tip2 = LanguageUtils.getString(R.string.dialog_award_tip_2);
        SpannableString span = new SpannableString(tip1.concat(coinStr).concat(tip2));
        // The span starts at the number and runs coinStr.length() + 1 characters; for example, a
        // 6-character tip1 and coin 120 color indices 6 through 9.
        span.setSpan(new RelativeSizeSpan(1.0f), tip1.length(), tip1.length() + coinStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa827")), tip1.length(), tip1.length() + coinStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
