/*
 * Fills a full-screen dialog with a single centred text view. onContentInflated builds the view
 * and adds it to the parent layout, and setupContent fills in its text and relabels the sure
 * button.
 */
package com.cydero.m95xiu.view;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 修改密码提示（/95xiu/fragment/modifyPasswordDialogFragment）：账号由手机号注册且还没有设置登录密码时，
 * 解绑手机前先提示去设置密码。The sure button goes to the caller's listener (ModifyInfoActivity
 * opens AccountModifyPassActivity), cancel only closes.
 */
public class ModifyPasswrodDialog extends FullDialogFragment {

    @Override
    protected void onContentInflated(LinearLayout parentLayout) {
        // With no parent layout no content view is made, and setupContent then leaves the text
        // unset.
        if (parentLayout != null) {
            tvContent = new TextView(context);
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setTextSize(15);
            tvContent.setTextColor(0xff333333);
            // 20 dp converted to pixels and used on all four sides.
            int padding = ScreenUtils.dp2px(20.0F);
            tvContent.setPadding(padding, padding, padding, padding);
            // Full width, with a height that wraps its text.
            parentLayout.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setupContent(LinearLayout parentLayout) {
        if (tvContent != null) {
            tvContent.setText(LanguageUtils.getString(R.string.modify_password_input_hint));
        }
        // The sure button's label comes from a string resource and is set again on every
        // setupContent call.
        tv_sure.setText(LanguageUtils.getString(R.string.modify_password_new_password_hint));
    }
}
