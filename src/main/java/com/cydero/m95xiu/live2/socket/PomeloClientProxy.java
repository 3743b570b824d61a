/*
 * Wraps PomeloClient so that a client marked destroyed stops delivering anything. Every event
 * listener, and every DataCallBack passed to the send call, is wrapped to check the hasDestroyed
 * flag first. The disconnect call skips the underlying disconnect once the client is destroyed.
 * The class also keeps a startup window, from firstConnectTime and firstTimeout, in which a
 * disconnect event is swallowed. Any delivered event or reply clears that window. PomeloIOClient
 * disconnects first and then calls setHasDestroyed(true), because after that flag is set the
 * disconnect call does nothing.
 */
package com.cydero.m95xiu.live2.socket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.netease.pomelo.DataCallBack;
import com.netease.pomelo.DataEvent;
import com.netease.pomelo.DataListener;
import com.netease.pomelo.PomeloClient;

import io.socket.SocketIO;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class PomeloClientProxy extends PomeloClient {

	public PomeloClientProxy(String host, int port) {
		super(host, port);
		// Reads the SocketIO held in PomeloClient's field c through reflection. It serves as a
		// fallback in a() when the normal disconnect throws.
		socketInstance = getSocketInstance();
	}

	SocketIO socketInstance;


	/**
	 * elapsedRealtime of the first non-empty send. It is set only while still zero, so later sends
	 * keep the original start.
	 */
	long firstConnectTime;
	long firstTimeout;

	void logThread(String text){
		if(TextUtils.isEmpty(text)){
			return;
		}
		XiuLog.info("brrr_worker",text + " is main:"+ ThreadUtils.isMainThread());
	}
	@Override
	public void a(final String eventName, final DataListener listener) {
		super.a(eventName, new DataListener() {
			@Override
			public void a(DataEvent dataEvent) {
				if("disconnect".equals(eventName)){
					logThread("disconnect回调："+(SystemClock.elapsedRealtime()-firstConnectTime)+",firstTimeout="+firstTimeout+",firstConnectTime="+firstConnectTime);
				}
				// a disconnect within the first timeout window is ignored
				if (firstTimeout == 0 || !"disconnect".equals(eventName)
						|| SystemClock.elapsedRealtime() - firstConnectTime > firstTimeout) {
					// Any event that passes closes the window. For example, with firstConnectTime
					// 1000 and firstTimeout 3000, a disconnect at 2500 (1500 elapsed, not over
					// 3000) is dropped, while one at 4500 is delivered and sets firstTimeout to 0.
					firstTimeout = 0;
					if(isNotDestroyed()){
						listener.a(dataEvent);
					}
				}
			}
		});	}

	@Override
	public void a(Object... params) {
		if(ObjectUtils.isNotEmpty(params)){
			// An empty or null params array skips the timing and the wrapping, and is still passed
			// to super.a.
			if(firstConnectTime == 0){
				firstConnectTime = SystemClock.elapsedRealtime();
			}
			for (int index = 0; index < params.length; index++) {
				Object param = params[index];
				if (param instanceof DataCallBack) {
					DataCallBack callback = (DataCallBack) param;
					// wrap the callback so it is dropped once the proxy is destroyed
					params[index] = new DataCallBack() {
						@Override
						public void a(JSONObject obj) {
							firstTimeout = 0;
							if(isNotDestroyed()){
								callback.a(obj);
							}
						}
					};
				}
			}
		}
		// Exceptions from the underlying send are printed and swallowed, so the caller gets no
		// failure signal.
		try {
			super.a(params);
		}catch (Exception e){
			e.printStackTrace();
		}
	}



	@Override
	public void a() {
		try {
			XiuLog.info("socket_rec", "pomelo proxy disconnect socket:" + getSocketInstance() + ",isHasDestroy=" + isHasDestroyed());
			// Once the client is destroyed, this call only logs, so a second disconnect of the
			// same proxy has no effect.
			if(isNotDestroyed()){
				super.a();
			}

			XiuLog.info("socket_rec", "pomelo proxy disconnect end end end");
		} catch (Exception e) {
			e.printStackTrace();
			XiuLog.info("socket_rec", "pomelo proxy disconnect Exception:" + e.getMessage());
			XiuLog.info("socket_rec", "socketInstance:" + socketInstance);
			// The fallback closes the raw SocketIO only when the proxy is still live and the
			// reflection lookup succeeded.
			if(isNotDestroyed() && socketInstance != null){
				try {
					socketInstance.c();
				}catch (Exception e1){
					e1.printStackTrace();
					XiuLog.info("socket_rec", "socketInstance disconnect Exception:" + e1.getMessage());
				}
			}
		}
	}

	public SocketIO getSocketInstance() {
		try {
			// Any reflection failure returns null, which turns off the fallback disconnect path.
			Field field = PomeloClient.class.getDeclaredField("c");
			field.setAccessible(true);
			return (SocketIO) field.get(this);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	boolean hasDestroyed;

	public boolean isHasDestroyed() {
		return hasDestroyed;
	}

	public boolean isNotDestroyed() {
		return !isHasDestroyed();
	}

	public void setHasDestroyed(boolean hasDestroyed) {
		this.hasDestroyed = hasDestroyed;
	}
}
