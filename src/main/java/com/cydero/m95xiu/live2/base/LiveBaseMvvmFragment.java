/*
 * Fragment base for live-room screens that resolves the LiveActivity the same way the feature base
 * does: the fragment's current activity first, then the current room from
 * LiveShareData.RoomManager.
 */
package com.cydero.m95xiu.live2.base;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;

public abstract class LiveBaseMvvmFragment<T extends ViewDataBinding, VM extends BaseFragmentViewModel> extends BaseMVVMFragment<T, VM> {
	/**
	 * Returns null when neither source is a LiveActivity, so callers must check the result.
	 */
	protected LiveActivity obtainLiveActivity() {
		Activity activity = this.getCurrentActivity();
		if (null != activity && activity instanceof LiveActivity) {
			return (LiveActivity)activity;
		} else {
			ILiveRoom liveRoom = LiveShareData.RoomManager.getCurrentRoom();
			if (null != liveRoom && liveRoom instanceof LiveActivity) {
				return (LiveActivity)liveRoom;
			}
		}
		return null;
	}
}
