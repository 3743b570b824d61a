/*
 * Contract for a player page: it reports an id and receives screen, dialog, finish, page-selection
 * and notifyRec events.
 */
package com.cydero.m95xiu.avclip.abs;

public interface PlayerImp {
    int whatsYourId();
    void onScreenStateChanged(boolean isScreenOn);
    void onCloseSystemDialogs(String reason);
    void onActivityFinish();
    void notifyPageSeleted(boolean selected, int startPlayFrom);
    void notifyRec();
}
