/*
 * Full-screen dialog that shows a tip line and a content message. The content is drawn in the
 * anchor chat color and followed by a fixed localized suffix. onContentInflated adds the
 * view_activite layout to the container, ActiviteDialog_ViewBinding binds the two text views, and
 * setupContent fills them. Content reaches the dialog through its arguments bundle: setContent
 * writes to the bundle while the view is not showing, and ARouter injection copies the bundle
 * value into the content field.
 */
package com.cydero.m95xiu.live2.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class ActiviteDialog extends FullDialogFragment {
    private View rootView5 = null;

    @Override
    protected void onContentInflated(LinearLayout linearLayout) {
        // A null container leaves rootView5 null and adds nothing.
        if (linearLayout != null) {
            rootView5 = LayoutInflater.from(context).inflate(R.layout.view_activite, null);
            linearLayout.addView(rootView5);
        }
    }

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_1)
    TextView tvTip;

    @Override
    public void setupContent(LinearLayout linearLayout) {
        if (tvTip != null) {
            // The tip text from the layout is passed through LanguageUtils.convert before it is
            // shown.
            String rawTip = tvTip.getText().toString();
            tvTip.setText(LanguageUtils.convert(rawTip));
        }
        // buildContent reads the content field, not the bundle, so the field must already hold the
        // injected value.
        if (getArguments() != null) {
            tvContent.setText(buildContent(content));
        }
    }

    String content;

    @Override
    public void setContent(String content) {
        // Only when the view exists and the dialog is visible does the text go straight to the
        // screen, and then it has neither the color span nor the suffix that buildContent adds.
        if (tvContent != null && isVisible()) {
            tvContent.setText(content);
        } else {
            Bundle bundle = getArguments();
            // Otherwise an empty string or a missing bundle drops the text, and the content field
            // is left unchanged.
            if (bundle != null && !TextUtils.isEmpty(content)) {
                bundle.putString("content", content);
            }
        }
    }

    private SpannableStringBuilder buildContent(String content) {
        SpannableStringBuilder ssb = null;
        // Empty or null content gives an empty result with no suffix.
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        } else {
            ssb = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(DobyApp.app(), R.color.live_chat_anchor_color));
            // The span covers only the content characters, so the appended tip keeps the default
            // color; 5 characters of content color the range 0 to 5.
            ssb.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(LanguageUtils.getString(R.string.dialog_activite_tip_2));
            return ssb;
        }
    }
}
