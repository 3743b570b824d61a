/*
 * View contract for chat display: callers can query parsing state, readiness and message count,
 * hand a ParseResult2 to displayMessage, toggle high-speed mode, and clear the web view.
 */
package com.cydero.m95xiu.live2.view.abs;

import android.view.View;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.message.ParseResult2;

public interface ILiveChatMessage extends IBaseView {
    void setHighSpeedMode(boolean highSpeed);

    boolean isOnParsing();

    void onWebViewClear();

    void displayMessage(int count, ParseResult2 message);

    boolean displayReady();

    int messageCount();

    View.OnClickListener getParseOnClickListener();
}
