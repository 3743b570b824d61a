package com.cydero.m95xiu.live2.status;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.widget.InputView;

/**
 * What the room's input box does in one mode (public chat, paid broadcast, whisper): LiveInput2
 * talks to the status of the mode shown.
 */
public abstract class EnterStatus {
    protected LiveActivity liveActivity;
    protected InputView inputView;
    /**
     * The special expression that is sent at once when picked (and never in a broadcast).
     */
    protected String lastContent = "[em:54]";

    /**
     * Refreshes the input's hint (and length limit) for this mode.
     */
    public abstract void updateHint();

    /**
     * The mode was opened: show the keyboard.
     */
    public abstract void onBroadcastShown();

    public abstract void hideKeyboard();

    public abstract void hideExpressionPanel();

    /**
     * Closes the quick chat list.
     */
    public abstract void clearInput();

    /**
     * Closes the broadcast list.
     */
    public abstract void onWhisperShown();

    public abstract void resetStatus();

    /**
     * true when the expression was taken care of here (sent or refused).
     */
    public abstract boolean onExpressionClick(ExpressionBean bean);

    public abstract void onActionPackageClick(ActionPackageBean bean);

    public abstract void sendMessage(String content, boolean clearOnSuccess);

    public abstract void release();
}
