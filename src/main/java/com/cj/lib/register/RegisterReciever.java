/*
 * Every broadcast delivered to this receiver starts a registration check through RegisterHandlerV2
 * and logs the intent's action; nothing else in the intent is read.
 */
package com.cj.lib.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cj.lib.register.pro.RegisterHandlerV2;
import com.welraro.android.sdk.util.XiuLog;

public class RegisterReciever extends BroadcastReceiver {
    private final String tag = RegisterReciever.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        RegisterHandlerV2.checkRegistration();
        XiuLog.verbose(tag, "RegisterReciever on action:" + intent.getAction());
    }
}
