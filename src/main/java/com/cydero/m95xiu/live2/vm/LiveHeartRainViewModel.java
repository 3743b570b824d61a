/*
 * Runs the heart-rain effect of a live room from fun-game socket data. A start event shows the
 * rain and schedules a delayed stop message. An end event, a split PK that ends, an anchor change
 * or release stop it early; the end event and anchor change also cancel the pending message. Game
 * results show the outcome or a prompt to join the fans group.
 */
package com.cydero.m95xiu.live2.vm;

import android.os.Message;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveHeartRain;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHeartRainViewModel extends BaseViewModel<ILiveHeartRain> {

	private LiveViewModel liveViewModel;

	public LiveHeartRainViewModel(LiveViewModel liveViewModel, ILiveHeartRain iView) {
		super(iView);
		this.liveViewModel = liveViewModel;
	}

	@Override
	public void release() {
		// Stops the animation before the base class releases.
		getView2().stopHeartRain();
		super.release();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
		// Drops any pending stop message so it cannot stop a rain started in the new anchor's
		// room.
		clearStopTask();
		getView2().stopHeartRain();
	}

	@Override
	public boolean handleMessage(Message msg) {
		XiuLog.debugDefault(new Object[]{"LiveHeartRain =================> handleMessage: " + msg.what});
		// message 1: stop the heart rain
		if (1 == msg.what) {
			// Message 1 is the delayed stop posted by postStopTask; other messages go to the base
			// class.
			getView2().stopHeartRain();
			return true;
		}
		return super.handleMessage(msg);
	}

	public void handleFunGameEvent(WSFunGameEvent event) {
		// Only type 4 events are handled; other types and statuses are ignored.
		if (4 == event.getType()) {
			XiuLog.debugDefault(new Object[]{"LiveHeartRain =================> onFunGameEvent"});
			switch (event.getStatus()) {
				case 1:// 开始
					getView2().startHeartRain();
					postStopTask(event);
					break;
				case 2:// 结束
					clearStopTask();
					getView2().stopHeartRain();
					break;
			}
		}
	}

	public void handleFunGameResult(WSFunGameResult result) {
		if (4 == result.getType()) {
			switch (result.getStatus()) {
				case 1:
				case 4:
					// Statuses 1 and 4 both show the result; the flag is true only for 4.
					getView2().showHeartRainResult(result.getPassth(), result.getStatus() == 4);
					break;
				case 3:// 弹框提示需要先加入粉丝团
					getView2().showFansGroupNotJoinedDialog(result.getMsgContent());
					break;
			}
		}
	}

	public void handleSplitpk(WSSplitpkBean bean) {
		if (bean != null) {
			// Only status 4 stops the rain; the pending stop message is left in place.
			if (bean.getStatus() == 4) {//结束
				getView2().stopHeartRain();
			}
		}
	}

	private void postStopTask(WSFunGameEvent event) {
		// Clearing first keeps at most one stop message pending.
		clearStopTask();
		// getRemainingTime is used as an absolute end time in milliseconds, plus a five-second
		// margin: an end 10000 ms from now gives a 15000 ms delay, and an end more than 5 s in the
		// past clamps to 0 and stops at once.
		long delay = Math.max(0, event.getRemainingTime() + 5000L - System.currentTimeMillis());
		XiuLog.debugDefault(new Object[]{"LiveHeartRain ========> postStopTask: " + delay});
		getChunk().sendEmptyMessageDelayed(1, delay);
	}

	private void clearStopTask() {
		XiuLog.debugDefault(new Object[]{"LiveHeartRain ========> clearStopTask"});
		getChunk().removeMessages(1);
	}
}
