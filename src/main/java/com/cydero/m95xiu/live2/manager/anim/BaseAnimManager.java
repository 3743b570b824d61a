/*
 * Plays queued items of type T one at a time into a FrameLayout looked up by id, with each
 * subclass drawing an item in showAnim. All scheduling runs through one XiuWeakHandler: message 2
 * sends message 1 unless paused or the queue is empty, message 1 polls the head into playItem, and
 * playNext reposts message 2 after 100 ms. pause clears the container via message 3, and resume
 * restarts via 4 then 2. The constructor registers on the default EventBus and release unregisters
 * it.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAnimManager<T> {

	protected Activity activity;
	protected FrameLayout container;
	protected XiuWeakHandler handler = null;
	protected Queue<T> queue= null;
	protected String tag;
	protected ILiveAnimaListener animListener;
	protected boolean playing = false;
	protected boolean paused = false;
	protected boolean idle = true;		//代表播放器当前是否空闲可以播放新的一个动画
	protected boolean isHidden;
	/**
	 * Only a successful zip completion re-checks the queue through playNext.
	 */
	protected ZipFilesManager.OnZipFileAdapter zipListener = new ZipFilesManager.OnZipFileAdapter() {
		@Override
		public void onFinished(boolean success, ZipBean bean, Object arg) {
			super.onFinished(success, bean, arg);
			if (success) {
				playNext();
			}
		}
	};


	/**
	 * Lets onAnimStart fire for the first playable item only; nothing here resets it.
	 */
	protected boolean started = false;

	public BaseAnimManager(Activity activity, int containerId, String tag, ILiveAnimaListener animListener) {
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.activity = activity;
		this.container = (FrameLayout) activity.findViewById(containerId);
		this.tag = tag;
		this.animListener = animListener;
		this.queue = new LinkedList<>();
		handler = new XiuWeakHandler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// A head rejected by canPlay stays queued, and this case posts nothing, so
						// playing waits for another message 2.
						if (queue != null && !queue.isEmpty()) {
							if (canPlay(queue.peek())) {
								if (!started) {
									onAnimStart();
									started = true;
								}
								idle = false;
								playing = true;
								playItem(queue.poll());
							}
						}
						break;
					case 2:
						if (!paused) {
							if (queue != null && !queue.isEmpty()) {
								XiuLog.verbose("ffff", "## " + BaseAnimManager.this.tag + " ## 动画剩余： " + queue.size());
								if (handler != null) {
									handler.sendEmptyMessage(1);
								}
							}
						}
						break;
					case 3:
						if (container != null) {
							container.removeAllViews();
						}
						break;
					// Routing resume through message 2 reapplies the paused and empty-queue
					// checks.
					case 4:
						if(handler != null){
							handler.sendEmptyMessage(2);
						}
						break;
				}

				return false;
			}
		});
	}

	public boolean canPlay(T target) {
		return true;
	}

	/**
	 * Frees the player, notifies the listener and clears playing only once the queue is drained,
	 * then re-checks the queue 100 ms later.
	 */
	protected void playNext() {
		idle = true;
		if(animListener != null && (queue == null || queue.isEmpty())){
			XiuLog.info("anima", "------下一个礼物动画通知");
			animListener.onAnimationEnd();
            playing = false;
		}
		if (handler != null) {
			handler.sendEmptyMessageAtTime(2, SystemClock.uptimeMillis() + 100L);
		}
	}

	protected void onAnimStart() {
	}

	protected void playItem(T data) {
		// Missing inputs skip straight to playNext so the queue keeps moving.
		if (activity == null || container == null|| data == null) {
			playNext();
			return;
		}
		container.removeAllViews();
		showAnim(activity, data, container);
	}


	protected abstract void showAnim(Activity activity, T data, ViewGroup container);



	public Queue<T> getQueue() {
		return queue;
	}



	/**
	 * idle stays false until resume or playNext sets it again.
	 */
	public void pause() {
		paused = true;
		idle = false;
		if(handler != null){
			handler.sendEmptyMessage(3);
		}
		if(animListener != null){
			animListener.onAnimationEnd();
		}
	}

	public void resume() {
		paused = false;
		idle = true;
		if(handler != null){
			handler.sendEmptyMessage(4);
		}
	}



	/**
	 * Also detaches the shared zip manager's adapter; with handler and queue nulled, later pause,
	 * resume and playNext send no messages.
	 */
	public void release() {
		LiveGiftManager2.getInstance().getZipManager().setAdapter(null);
		if (container != null) {
			container.removeAllViews();
		}
		if(handler != null){
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
		if(queue != null){
			queue.clear();
		}
		queue = null;

		if(activity !=  null){
			activity = null;
		}

		if(animListener != null){
			animListener = null;
		}

		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps the handler and EventBus registration, so the manager can be fed again; playing is not
	 * reset.
	 */
	public void clear() {
		if (queue != null) {
			queue.clear();
		}
		if(container != null){
			container.removeAllViews();
		}

		if(null != handler) {
			handler.removeCallbacksAndMessages(null);
		}

		idle = true;
	}

    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        // Statuses 1, 2 and 3 hide the container; any other status shows it.
        if (event.status == 1
                || event.status == 2
                || event.status == 3) {
            hideView();
        } else {
            showView();
        }
    }

    protected void hideView(){
        if(isHidden){
            return;
        }
        isHidden = true;
        // While idle only the flag is recorded; visibility is left unchanged.
        if(!playing){
            return;
        }
        if(container != null){
            container.setVisibility(View.INVISIBLE);
        }
    }

    protected void showView(){
        // Skips only when already shown and not playing; otherwise forces VISIBLE.
        if(!isHidden && !playing){
            return;
        }
        isHidden = false;
        if(container != null){
            container.setVisibility(View.VISIBLE);
        }
    }


}
