/*
 * Dialog telling the user they were kicked from a room; kick_name and vip_type choose the wording
 * and the confirm button's label. A confirm click sets sureClicked before dismissing. onDismiss
 * calls the cancel listener only while that flag is false, so every other way of closing is
 * reported as a cancel.
 */
package com.cydero.m95xiu.live2.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.util.SpannableUtil;

public class KickDialogFragment extends NormalDialogFragment {

    String kick_name;

    int vip_type;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * True only after the confirm button was pressed; it is reset each time the content is
     * applied.
     */
    private boolean sureClicked;

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void applyMinContentHeight() {
        // Resetting here means a reused dialog starts as not confirmed.
        sureClicked = false;
        Bundle bundle = getArguments();
        if (tvContent == null) {
            return;
        }

        if (bundle != null) {
            SpannableStringBuilder string = new SpannableStringBuilder();
            if (kick_name != null) {
                string.append("您被");
                string.append(SpannableUtil.createColorResSpan(DobyApp.app(), kick_name, R.color.live_chat_normal_user_color));
                // vip_type 2 drops the VIP upsell. For example, with kick_name set and vip_type 1,
                // the kicker's colored name is followed by the upsell text, while vip_type 2 gives
                // only the kick notice.
                if (vip_type != 2) {
                    string.append("踢出房间,开通尊贵VIP拥有踢人/防踢权限");
                } else {
                    string.append("踢出房间");
                }
            } else {
                // Without a kicker name a generic message is used, again with the upsell unless
                // vip_type is 2.
                if (vip_type != 2) {
                    string.append("您已被踢出此房间,开通尊贵VIP拥有踢人/防踢权限");
                } else {
                    string.append("您已被踢出此房间，去别的房间看看吧");
                }
            }

            tvContent.setText(string, TextView.BufferType.SPANNABLE);
            // The confirm button shows the open-VIP label unless vip_type is 2, in which case it
            // shows the common confirm string.
            if (vip_type != 2) {
                tv_sure.setText("开通");
            } else {
                tv_sure.setText(LanguageUtils.getString(R.string.common_sure));
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // The flag is set before dismiss, so onDismiss sees the confirm and skips the cancel
            // listener.
            sureClicked = true;
            dismiss();
            if (dialogListener != null) {
                dialogListener.onSureClick(view);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancelClick(view);
            }
        } else if (view.getId() == R.id.iv_cancel) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancelClick(view);
            }
        } else if (view.getId() == R.id.llyt_full) {
            // A tap on the full-screen area closes the dialog without dialogListener callbacks,
            // but onDismiss still reports a cancel.
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (cancelListener != null && !sureClicked) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void setContent(String content) {
        // While the dialog is visible, the text is replaced as plain text. Otherwise, non-empty
        // content is stored under "content", the key that is read into kick_name.
        if (tvContent != null && isVisible()) {
            tvContent.setText(content);
        } else {
            Bundle args = getArguments();
            if (args != null && !TextUtils.isEmpty(content)) {
                args.putString("content", content);
            }
        }
    }

    /**
     * The type is stored under "content_type", the key that is read into vip_type.
     */
    public void toBufferType(int contentType) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("content_type", contentType);
        }
    }
}
