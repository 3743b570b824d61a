/*
 * Plain stand-in written for this project (stubs/) for the Shanyan one-key login SDK
 * (com.chuanglan.shanyan_sdk), which no registry serves. There is no operator to ask for the phone
 * number: init and every request report failure (code 1023) to their listener on the main thread, so
 * the app keeps to its other login ways.
 */
package com.chuanglan.shanyan_sdk.listener;

/**
 * A result: code (1022 init success, 1000 success, other failure) and the SDK's message.
 */
public interface OneKeyLoginListener {
    void a(int code, String result);
}
