/*
 * The channel Channel.create builds for an empty queue: zero delays, no waiting on the view, no
 * merging of gifts and no resume. With no queue, MSG_SHOW calls hideAfter(0), so the channel
 * finishes through MSG_HIDE at once, and any polled gift also finishes immediately.
 */
package com.cydero.m95xiu.live2.combo;

import android.content.Context;

import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import java.util.LinkedList;

public class BlankChannel extends Channel {

	public BlankChannel(Context context, LinkedList<WSGiftBean> queue){
		super(context, queue);

	}

	@Override
	protected long getShowDelay() {
		return 0;
	}

	@Override
	protected long getHideDelay() {
		return 0;
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void animateGift(WSGiftBean gift) {
		notifyFinish();
	}

	@Override
	protected boolean isViewReady(LiveComboView view) {
		return false; //空白礼物不需要显示
	}

	@Override
	public boolean resume() {
		return false;
	}

	@Override
	protected void notifyFinish() {
		super.notifyFinish();
	}

	@Override
	public boolean isSameGift(WSGiftBean gift) {
		return false;
	}

	@Override
	public void flush() {

	}
}
