/*
 * Confirmation dialog whose body shows an anchor's name between two localized prompt lines. The
 * name comes from the injected anchorName field when the content view is set up. updateContent
 * either redraws the text at once or stores it in the arguments under the same "content" key the
 * injector reads.
 */
package com.cydero.m95xiu.live2.widget;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

public class ToAnchorRoomDialog2 extends NormalDialogFragment {


    String anchorName;

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }


    /**
     * After the base sizing, modern overlay mode adds 5 dp of left padding. The text is set only
     * when both the view and the arguments exist, and an empty name yields empty text.
     */
    @Override
    protected void applyMinContentHeight() {
        super.applyMinContentHeight();
        if (AppEnviron.isOverlayModern()) {
            tvContent.setPadding(ScreenUtils.dp2px(5.0F), 0, 0, 0);
        }
        Bundle bundle = getArguments();
        if (tvContent != null && bundle != null) {
            SpannableStringBuilder contentText = null;
            if (!TextUtils.isEmpty(anchorName)) {
                contentText = buildContent(anchorName);
            }
            tvContent.setText(contentText == null ? "" : contentText);
        }
    }

    public void updateContent(String content) {
        // While the view is missing or hidden, the new text is kept in the arguments.
        // applyMinContentHeight itself reads anchorName, not the arguments.
        if (tvContent == null || !isVisible()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("content", content);
            }
        } else {
            tvContent.setText(buildContent(content));
        }
    }

    /**
     * Builds three lines: the entry prompt and the question in the tips color, with the name
     * between them in the anchor chat color.
     */
    private SpannableStringBuilder buildContent(String anchorName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(SpannableUtil2.createColorStringSpan(
                LanguageUtils.getString(R.string.jump_anchor_dialog_sure_entry),
                ContextCompat.getColor(DobyApp.app(), R.color.tips_custom)));
        builder.append("\n");

        builder.append(SpannableUtil2.createColorStringSpan(anchorName,
                ContextCompat.getColor(DobyApp.app(), R.color.live_chat_anchor_color)));
        builder.append("\n");

        builder.append(SpannableUtil2.createColorStringSpan(
                LanguageUtils.getString(R.string.jump_anchor_dialog_ask),
                ContextCompat.getColor(DobyApp.app(), R.color.tips_custom)));

        return builder;
    }

}
