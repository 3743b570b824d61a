/*
 * Gives live-room features a way to reach the LiveActivity they belong to. The feature's own host
 * activity is used when it is a LiveActivity; otherwise the room currently registered in
 * LiveShareData.RoomManager is used when it is one; otherwise the result is null.
 */
package com.cydero.m95xiu.live2.base;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;

public abstract class LiveBaseFeature<T extends ViewDataBinding> extends BaseFeature<T> {
	public LiveBaseFeature(BaseMVVMAvtivity activity, T binding, View view) {
		super(activity, binding, view);
	}
	
	/**
	 * Callers must handle the null result.
	 */
	protected LiveActivity obtainLiveActivity() {
		Activity activity = this.getActivity();
		if (activity instanceof LiveActivity) {
			return (LiveActivity)activity;
		} else {
			ILiveRoom liveRoom = LiveShareData.RoomManager.getCurrentRoom();
			if (liveRoom instanceof LiveActivity) {
				return (LiveActivity)liveRoom;
			}
		}
		return null;
	}
}
