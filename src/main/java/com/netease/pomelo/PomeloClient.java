package com.netease.pomelo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.SocketIO;
import io.socket.SocketIOException;

/**
 * Pomelo client over socket.io 0.9: requests are framed with {@link Protocol#a} and sent as
 * socket.io messages; replies ({"id":N,"body":...}) go to the request's callback, pushes
 * ({"route":R,"body":...}) to the listeners of that route. Both get the whole message object.
 */
public class PomeloClient {

	private static final String URL_HEADER = "https://";

	/**
	 * Holds the last id handed out; it starts at 0, so the first request gets 1 and 0 stays free
	 * for notifications.
	 */
	private int reqId;
	private final Map<Integer, DataCallBack> callbacks = new HashMap<Integer, DataCallBack>();
	private final Map<String, List<DataListener>> listeners = new HashMap<String, List<DataListener>>();
	/** The socket; PomeloClientProxy reads this field by its name "c" through reflection. */
	private SocketIO c;
	/**
	 * Once set, this stays set, so "disconnect" reaches listeners at most once per client even if
	 * both onDisconnect and onError fire.
	 */
	private boolean disconnectEmitted;

	public PomeloClient(String host, int port) {
		try {
			c = new SocketIO(URL_HEADER + host + ":" + port);
		} catch (Exception e) {
			throw new RuntimeException("please check your url format.", e);
		}
	}

	/**
	 * 连接服务器
	 */
	public void e() {
		c.connect(new IOCallback() {
			@Override
			public void onConnect() {
			}

			@Override
			public void onDisconnect() {
				emitDisconnect();
			}

			@Override
			public void onMessage(String data, IOAcknowledge ack) {
				processMessage(data);
			}

			@Override
			public void onMessage(JSONObject json, IOAcknowledge ack) {
				processMessage(json);
			}

			@Override
			public void on(String event, IOAcknowledge ack, Object... args) {
				// A named socket.io event goes to the listeners of that name, with the first
				// argument as the message only if it is a JSONObject, else null.
				emit(event, args != null && args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null);
			}

			@Override
			public void onError(SocketIOException e) {
				e.printStackTrace();
				emitDisconnect();
			}
		});
	}

	/**
	 * 请求：a(route, msg, callback)；没有 callback 时为 notify（reqId 为 0，服务器不回复）。
	 */
	public void a(Object... args) {
		if (args == null || args.length == 0 || !(args[0] instanceof String)) {
			throw new RuntimeException("the first argument must be the route.");
		}
		String route = (String) args[0];
		// With a(route, callback), args[1] is the callback, so an empty JSON body is sent.
		JSONObject msg = args.length > 1 && args[1] instanceof JSONObject ? (JSONObject) args[1] : new JSONObject();
		Object last = args[args.length - 1];
		int id = 0;
		// For example, the third request that has a callback gets id 3, and the reply {"id":3,...}
		// is routed to that callback.
		if (last instanceof DataCallBack) {
			synchronized (callbacks) {
				id = ++reqId;
				callbacks.put(id, (DataCallBack) last);
			}
		}
		c.send(Protocol.a(id, route, msg));
	}

	/**
	 * 监听服务器推送的 route（以及本地的 "disconnect" 事件）
	 */
	public void a(String route, DataListener listener) {
		synchronized (listeners) {
			List<DataListener> list = listeners.get(route);
			if (list == null) {
				list = new ArrayList<DataListener>();
				listeners.put(route, list);
			}
			list.add(listener);
		}
	}

	/**
	 * 断开连接
	 */
	public void a() {
		c.c();
	}

	private void processMessage(String data) {
		try {
			String text = data == null ? "" : data.trim();
			if (text.startsWith("[")) {
				JSONArray array = new JSONArray(text);
				for (int i = 0; i < array.length(); i++) {
					JSONObject msg = array.optJSONObject(i);
					if (msg != null) {
						processMessage(msg);
					}
				}
			} else if (text.startsWith("{")) {
				processMessage(new JSONObject(text));
			}
		} catch (Exception e) {
			// Parse errors and exceptions thrown by callbacks or listeners land here, and they
			// stop the rest of an array.
			e.printStackTrace();
		}
	}

	private void processMessage(JSONObject msg) {
		int id = msg.optInt("id", 0);
		if (id > 0) {
			DataCallBack callBack;
			synchronized (callbacks) {
				// Removing the entry makes each callback one-shot; a reply with an unknown or
				// already used id is ignored.
				callBack = callbacks.remove(id);
			}
			if (callBack != null) {
				callBack.a(msg);
			}
		} else {
			// An id that is 0, negative or missing means a push; a missing route becomes "" and
			// reaches only listeners of "", if any.
			emit(msg.optString("route"), msg);
		}
	}

	private void emitDisconnect() {
		synchronized (this) {
			if (disconnectEmitted) {
				return;
			}
			disconnectEmitted = true;
		}
		emit("disconnect", null);
	}

	private void emit(String route, JSONObject message) {
		List<DataListener> list;
		synchronized (listeners) {
			List<DataListener> registered = listeners.get(route);
			if (registered == null) {
				return;
			}
			// Listeners are called on a copy, outside the lock, so a listener may register further
			// listeners while being notified.
			list = new ArrayList<DataListener>(registered);
		}
		// All listeners share one event; its message is null for "disconnect".
		DataEvent event = new DataEvent(this, message);
		for (DataListener listener : list) {
			listener.a(event);
		}
	}
}
