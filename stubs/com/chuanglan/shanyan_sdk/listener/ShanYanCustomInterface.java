/*
 * Plain stand-in written for this project (stubs/) for the Shanyan one-key login SDK
 * (com.chuanglan.shanyan_sdk), which no registry serves. There is no operator to ask for the phone
 * number: init and every request report failure (code 1023) to their listener on the main thread, so
 * the app keeps to its other login ways.
 */
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * A click on a custom view of the login page.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
