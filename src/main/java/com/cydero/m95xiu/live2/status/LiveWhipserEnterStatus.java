/*
 * Drives the chat input bar while it is in private-message mode. Panel callbacks forward to the
 * shared InputView, and every send path (typed text, expressions and action packages) ends in
 * sendMessage. sendMessage requires InputUtil.canSendInput, a receiver selected on the edit text,
 * a wealth level of at least 3 and a non-zero VIP type. It then filters sensitive words and passes
 * the content and receiver uid to the live model's checkParams. The input is cleared only when
 * checkParams returns true.
 */
package com.cydero.m95xiu.live2.status;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.util.InputUtil;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.widget.InputView;

/**
 * 悄悄话
 */
public class LiveWhipserEnterStatus extends EnterStatus {
    /**
     * Fills the fields inherited from EnterStatus. Every callback reads them, so they must be set
     * before any event arrives.
     */
    public LiveWhipserEnterStatus(LiveActivity context, InputView v) {
        liveActivity = context;
        inputView = v;
    }

    /**
     * The hint is reset before the keyboard opens.
     */
    @Override
    public void onBroadcastShown() {
        updateHint();
        if (inputView != null) {
            inputView.showKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        if (inputView != null) {
            inputView.hideKeyboard();
        }
    }

    @Override
    public void hideExpressionPanel() {
        if (inputView != null) {
            inputView.hideExpression();
        }
    }

    @Override
    public void clearInput() {
        if (inputView != null) {
            inputView.hideQuickChat();
        }
    }

    /**
     * Hides the broadcast view when whisper mode is shown.
     */
    @Override
    public void onWhisperShown() {
        if (inputView != null) {
            inputView.hideBroadcast();
        }
    }

    /**
     * Returns the bar to its idle state: default hint, expression panel closed and keyboard
     * closed.
     */
    @Override
    public void resetStatus() {
        updateHint();
        if (inputView != null) {
            inputView.hideExpression();
        }
        hideKeyboard();
    }

    /**
     * Type 1 expressions need VIP type 3 or higher. The method returns true whether the expression
     * is sent or refused. For example, a user with vipType 2 clicking a type 1 expression gets a
     * toast and nothing is sent.
     */
    @Override
    public boolean onExpressionClick(ExpressionBean bean) {
        String name = bean.getName();
        if (bean.getType() == 1) {
            if (AppUser.getInstance().getUser().getVipType() >= 3) {
                sendMessage(name, false);
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_diamond_vip_only));
            }
            return true;
        }
        // Other expressions are sent only when the name equals lastContent. Returning false
        // leaves the selection to the caller.
        if (lastContent.equals(name)) {
            sendMessage(name, false);
            return true;
        }

        return false;
    }

    /**
     * A VIP type below 3 is refused unless the room is a studio room. A count of 1 sends the data
     * at once, and any other count inserts it into the input instead. For example, vipType 1 in a
     * studio room with count 2 inserts the text.
     */
    @Override
    public void onActionPackageClick(ActionPackageBean bean) {
        if (AppUser.getInstance().getUser().getVipType() < 3 && !LiveAppUtil.isStudioRoom(liveActivity)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_diamond_vip_only));
        } else if (bean.getCount() == 1) {
            sendMessage(bean.getData().toString(), false);
        } else {
            inputView.insertText(bean.getData().toString());
        }
    }

    @Override
    public void sendMessage(String content, boolean isMatch) {
        // All receiver, wealth and VIP checks run only after InputUtil.canSendInput accepts the
        // content.
        if (InputUtil.canSendInput(liveActivity, content, null, 0)) {
            if (inputView.getEditText().getReciverChater() != null) {
                // The wealth level is checked before the VIP type, so a user below level 3 sees
                // this toast even with VIP.
                if (AppUser.getInstance().getUser().getuWealthLev() < 3) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_private_chat_limit));
                    return;
                }

                // VIP type 0 is refused with a different toast, live_private_chat_limit_1.
                if (AppUser.getInstance().getUser().getVipType() != 0) {
                    if (liveActivity.vm().getLiveModel() != null) {
                        // Sensitive words are replaced with "*" before the content leaves, so the
                        // filtered text is what checkParams receives.
                        content = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                        // The receiver uid is passed as a string along with the "@" marker. The
                        // text box is emptied only when checkParams returns true.
                        if (liveActivity.vm().getLiveModel().checkParams(content, String.valueOf(inputView.getEditText().getReciverChater().getUid()), "@") && inputView != null && inputView.getEditText() != null) {
                            inputView.getEditText().setText("");
                        }
                    }
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_private_chat_limit_1));
                }
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_private_chat));
            }
        }
    }

    @Override
    public void updateHint() {
        // Every mode change that calls this gets the same chat-menu hint.
        inputView.setEditTextHint(LanguageUtils.getString(R.string.live_menu_chat));
    }

    @Override
    public void release() {

    }
}
