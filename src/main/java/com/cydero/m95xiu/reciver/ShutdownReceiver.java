/*
 * Adds the current mobile and Wi-Fi receive byte counts to the monthly totals kept in
 * FunctionShareData.
 */
package com.cydero.m95xiu.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FlowUtil;
import com.cydero.library.dobyfunction.FunctionShareData;

public class ShutdownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//保存流量
		FunctionShareData.getInstance().setGprsMonth(FlowUtil.getMobileRxBytes() + FunctionShareData.getInstance().getGprsMonth());
		// Read, add, write: each broadcast raises the stored total by the counter's current value.
		FunctionShareData.getInstance().setWifiMonth(FlowUtil.getWifiRxBytes() + FunctionShareData.getInstance().getWifiMonth());
	}

}
