/*
 * Whisper input for studio rooms. It inherits every panel callback from LiveWhipserEnterStatus and
 * replaces only sendMessage.
 */
package com.cydero.m95xiu.live2.status;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.widget.InputView;

public class StudioWhipserEnterStatus extends LiveWhipserEnterStatus {
    public StudioWhipserEnterStatus(LiveActivity context, InputView v) {
        super(context, v);
    }

    /**
     * Unlike the parent, no canSendInput, wealth or VIP check is made and no sensitive-word
     * filtering is applied. The only gate is a selected receiver, and the content goes to
     * checkParams unchanged.
     */
    @Override
    public void sendMessage(String content, boolean isMatch) {
        if (liveActivity != null) {
            if (inputView.getEditText().getReciverChater() != null) {
                if (liveActivity.vm().getLiveModel() != null && liveActivity.vm().getLiveModel().checkParams(content, String.valueOf(inputView.getEditText().getReciverChater().getUid()), "@") && inputView != null && inputView.getEditText() != null) {
                    inputView.getEditText().setText("");
                }
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_private_chat));
            }
        }
    }
}
