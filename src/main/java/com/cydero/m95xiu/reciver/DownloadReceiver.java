/*
 * Passes a download update carried in the "bean" extra to registered listeners, but only when its
 * versionCode equals the id given at construction.
 */
package com.cydero.m95xiu.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welraro.android.sdk.db.bean.DownloadBean;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DownloadReceiver extends BroadcastReceiver {
	private int downloadId;
	public List<IUpdateListner> listeners = Collections.synchronizedList(new LinkedList<IUpdateListner>());

	public DownloadReceiver(int downloadId) {
		this.downloadId = downloadId;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DownloadBean bean = intent.getParcelableExtra("bean");
		if (bean != null && bean.versionCode == downloadId) {
			// Walks from the last listener to the first, so the newest additions are told first,
			// and null entries are skipped.
			for (int i = listeners.size() - 1; i >= 0; i--) {
				if (listeners.get(i) != null) {
					listeners.get(i).onDownloadUpdate(bean);
				}
			}

		}
	}

	public interface IUpdateListner {
		void onDownloadUpdate(DownloadBean bean);
	}

}
