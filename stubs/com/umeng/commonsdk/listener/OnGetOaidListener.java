/*
 * Plain stand-in written for this project (stubs/) for Umeng analytics (com.umeng), which no registry
 * serves. Nothing is sent anywhere: events and errors are only written to the log (tag "Umeng").
 */
package com.umeng.commonsdk.listener;

/**
 * The device's OAID (advertising id), or null when there is none.
 */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
