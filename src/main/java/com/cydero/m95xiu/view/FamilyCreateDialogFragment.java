/*
 * Shows the guild-creation prompt in the dialog's content text. The text is centred and reads
 * "creating a guild requires paying", then the coin cost from FamilyManager in orange, then a
 * localized coin suffix.
 */
package com.cydero.m95xiu.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.util.FamilyManager;

public class FamilyCreateDialogFragment extends NormalDialogFragment {

    @Override
    protected void applyMinContentHeight() {
        // Does nothing if the content text view is null.
        if(tvContent != null) {
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setText("创建帮会需要支付\n");
            Spannable span = new SpannableString(String.valueOf(FamilyManager.familyCreateCoinCost));
            // The orange span covers only the cost digits. SPAN_EXCLUSIVE_EXCLUSIVE keeps the coin
            // suffix appended next from taking the colour.
            span.setSpan(new ForegroundColorSpan(LokApp.app().getResources().getColor(R.color.main_orange_ffa827)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(span);
            tvContent.append(LanguageUtils.getString(R.string.common_space_coin));
        }
    }
}
