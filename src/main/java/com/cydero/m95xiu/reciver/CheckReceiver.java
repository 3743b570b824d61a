/*
 * Answers any broadcast by asking AppUtil to start the boot service if needed, ignoring the
 * intent's contents.
 */
package com.cydero.m95xiu.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydero.m95xiu.util.AppUtil;

public class CheckReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppUtil.startBootServiceIfNeeded();
	}

}
