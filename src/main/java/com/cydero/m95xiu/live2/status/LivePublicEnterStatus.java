/*
 * Runs the input box for public chat. Typed text, expressions and action packages pass through a
 * sensitive-word filter that replaces matches with "*", then go to the live model's checkParams.
 * They are addressed to the selected receiver's uid, or to "0" when nobody is selected. Rooms
 * whose anchor is a short-number anchor skip InputUtil.canSendInput; other rooms must pass it,
 * with a 10-second limiter. A public-message event resets that limiter and can clear the box.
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
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.TimeLimitUtil;
import com.cydero.m95xiu.live2.widget.InputView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with EventBus when constructed. release() must be called, or the bus
 * keeps this instance and its activity reachable.
 */
public class LivePublicEnterStatus extends EnterStatus {

    /**
     * Built with 10 * 1000, i.e. 10000, and reset by onEventLiveSendedPublicMessage when a public
     * message is reported as sent.
     */
    private TimeLimitUtil sendLimiter;

    /**
     * Holds the flag from the most recent sendMessage call only; the event handler reads it later
     * to decide whether to clear the box.
     */
    private boolean clearOnSuccess;


    /**
     * Passed unchanged to InputUtil.canSendInput on every non-short-number send.
     */
    private int limitType;


    public LivePublicEnterStatus(LiveActivity activity, InputView inputView, int limitType) {
        // A registration failure is printed and swallowed, so construction still completes.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.liveActivity = activity;
        this.inputView = inputView;
        sendLimiter = new TimeLimitUtil(10 * 1000);
        this.limitType = limitType;
    }

    @Override
    public void onBroadcastShown() {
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
    public void resetStatus() {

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

    @Override
    public void onWhisperShown() {
        if (inputView != null) {
            inputView.hideBroadcast();
        }
    }

    @Override
    public boolean onExpressionClick(ExpressionBean item) {
        String contentEnd = item.getName();
        // Type-1 expressions need VIP type 3 or higher and are sent at once. A user at type 2 gets
        // a toast. Either way the click is consumed.
        if (item.getType() == 1) {
            if (AppUser.getInstance().getUser().getVipType() >= 3) {
                sendMessage(contentEnd, false);
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_diamond_vip_only));
            }
            return true;
        } else {
            // Other types are sent only when the name equals lastContent; otherwise false lets the
            // caller handle the click.
            if (lastContent.equals(contentEnd)) {
                sendMessage(contentEnd, false);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onActionPackageClick(ActionPackageBean item) {
        // VIP types below 3 are blocked unless the activity is a studio room.
        if (AppUser.getInstance().getUser().getVipType() < 3 && !LiveAppUtil.isStudioRoom(liveActivity)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_diamond_vip_only));
            return;
        }

        // Count 1 sends the data right away; any other count only inserts it into the box.
        if (item.getCount() == 1) {
            sendMessage(item.getData().toString(), false);
        } else {
            inputView.insertText(item.getData().toString());
        }
    }

    @Override
    public void sendMessage(String content, boolean clearOnSuccess) {
        // Stored before any branch, so even a send that is rejected later overwrites the previous
        // flag.
        this.clearOnSuccess = clearOnSuccess;
        // Short-number anchor rooms bypass canSendInput and the limiter, and this branch always
        // returns.
        if (AppUser.getInstance().isShortNumberAnchor(String.valueOf(liveActivity.getAnchorV2().getAnchorUid()))) {
            if (inputView.getEditText().getReciverChater() != null) {
                if (liveActivity.vm().getLiveModel() != null) {
                    String s = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                    // The box is cleared only when checkParams returns true. In WebSocketSession
                    // that means the socket was ready and the send was accepted.
                    if (liveActivity.vm().getLiveModel().checkParams(s, inputView.getEditText().getReciverChater().getUid() + "", "*")) {
                        if (inputView != null && inputView.getEditText() != null) {
                            inputView.getEditText().setText("");
                        }
                    }
                }
            } else {
                if (liveActivity.vm().getLiveModel() != null) {
                    String s = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                    if (liveActivity.vm().getLiveModel().checkParams(s, 0 + "", "*")) {
                        if (inputView != null && inputView.getEditText() != null) {
                            inputView.getEditText().setText("");
                        }
                    }
                }
            }
            return;
        }

        // A false result returns without sending and leaves the text in place.
        if (!InputUtil.canSendInput(liveActivity, content, sendLimiter, limitType)) {
            return;
        }

        if (inputView.getEditText().getReciverChater() != null) {
            if (liveActivity.vm().getLiveModel() != null) {
                String s = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                if (liveActivity.vm().getLiveModel().checkParams(s, inputView.getEditText().getReciverChater().getUid() + "", "*")) {
                    if (inputView != null && inputView.getEditText() != null) {
                        inputView.getEditText().setText("");
                    }
                }
            }
        } else {
            if (liveActivity.vm().getLiveModel() != null) {
                String s = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                if (liveActivity.vm().getLiveModel().checkParams(s, 0 + "", "*")) {
                    if (inputView != null && inputView.getEditText() != null) {
                        inputView.getEditText().setText("");
                    }
                }
            }
        }

    }

    @Override
    public void updateHint() {
        // The length limit comes from InputUtil on every hint refresh rather than being fixed in
        // this class.
        int maxLen = InputUtil.getInputLengthLimit();
        inputView.getLimitTextWatcher().setMaxLength(maxLen);
        // The hint names the selected receiver's nickname, or addresses everyone when no receiver
        // is set.
        if (inputView.getEditText().getReciverChater() == null) {
            inputView.setEditTextHint(LanguageUtils.getString(R.string.public_all_people_hint));
        } else {
            inputView.setEditTextHint(LanguageUtils.getString(R.string.public_someone_hint, inputView.getEditText().getReciverChater().getNickName()));
        }
    }

    @Override
    public void release() {
        try {
            // Failures are printed and swallowed, so release can be called even if registration
            // failed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventLiveSendedPublicMessage(LiveEvent.LiveSendedPublicMessage event) {
        // Type 1 resets the limiter and clears the box only if the last sendMessage asked for
        // that. Type 2 only resets the limiter. Other types are ignored.
        if (event.messageType == 1) {
            if (sendLimiter != null) {
                sendLimiter.reset();
            }
            if (clearOnSuccess) {
                if (inputView != null && inputView.getEditText() != null) {
                    inputView.getEditText().setText("");
                }
            }
        } else if (event.messageType == 2) {
            if (sendLimiter != null) {
                sendLimiter.reset();
            }
        }
    }
}
