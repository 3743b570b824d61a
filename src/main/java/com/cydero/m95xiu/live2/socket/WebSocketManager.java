/*
 * Connects one live socket to an ordered handler list and a message listener. setup picks the
 * socket, registers this object as its state listener and binds a session from createSession. Each
 * received JSON object is parsed into WebSocketHandler.Data and offered to handlers in the order
 * added until one returns true. State changes are posted as codes through messageHandler, whose
 * handleMessage passes error text to onStringMessage and other codes to onRawEvent. Acks and send
 * checks reach the listener directly.
 */
package com.cydero.m95xiu.live2.socket;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.socket.ISocketParseResult;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.socket.OnSocketStateListener;
import com.welraro.android.sdk.util.XiuLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class WebSocketManager implements OnSocketStateListener {

	public interface OnWebSocketMessageListener {
		void onJsonMessage(JSONObject json);

		boolean onFlaggedEvent(String eventName, JSONObject header,
				boolean tunel);

		void onRawEvent(int event, int idt, Object obj);

		void onStringMessage(String text);
	}
	/**
	 * Codes posted here are -2 for init data, -1 for connected, 2147483644 for disconnected, -7
	 * for error text, and -20 for a result with its code in arg1.
	 */
	protected Message messageHandler = new Message() {

		@Override
		public boolean handleMessage(android.os.Message message) {

			// -7 为错误消息
			if (message.what == -7) {
				if (listener != null) {
					listener.onStringMessage((String) message.obj);
				}
			} else {
				if (listener != null) {
					// Here the code goes in what, the extra int in arg1 and the payload in obj.
					listener.onRawEvent(message.what, message.arg1,
							message.obj);
				}
			}

			return super.handleMessage(message);
		}

	};
	private OnWebSocketMessageListener listener;
	private InitOpenData openData;

	private ArrayList<WebSocketHandler> handlers;
	
	private ISession session;
	/**
	 * Posts events through the Android handler returned by ensureHandler().
	 */
	public static class Message extends Chunk {

		public Message() {
			super(true);
		}

		public void send(int event, int idt, Object object) {

			try {

				// event maps to what, idt to arg1 and object to obj; handleMessage reads them back
				// in the same places.
				android.os.Message message = ensureHandler().obtainMessage();
				message.what = event;
				message.arg1 = idt;
				message.obj = object;

				message.sendToTarget();

			} catch (Exception e) {
				// Any failure to post is printed and the event is lost.
				e.printStackTrace();
			}
		}

	}

	public WebSocketManager(String token, String rid, String regionCode, int game, int cateId, int trid, int reEnter ,OnWebSocketMessageListener listener) {
		this.listener = listener;
		setup(token, rid, regionCode, game, cateId, trid, reEnter);
	}

	public WebSocketManager(String token, String rid, String regionCode, int gameType, int cateId, OnWebSocketMessageListener listener) {
		// Defaults trid and reEnter to 0.
		this(token, rid, regionCode, gameType, cateId, 0, 0, listener);
	}

	public WebSocketManager(String token, String rid, String regionCode, int cateId, int trid, int reEnter, OnWebSocketMessageListener listener) {
		// Defaults game to 1.
		this(token, rid, regionCode, 1, cateId, trid, reEnter, listener);
	}

	public WebSocketManager(String token, String rid, String regionCode, int cateId, OnWebSocketMessageListener listener) {
		// Example: cateId 9 becomes game 1, cateId 9, trid 0 and reEnter 0 through the
		// six-argument constructor.
		this(token, rid, regionCode, 1, cateId, listener);
	}

	private void setup(String token, String rid, String regionCode, int game, int cateId, int trid, int reEnter) {
		final ILiveSocket socket ;
		// With tracing enabled PomeloWebClient is used, otherwise PomeloIOClient; both receive the
		// same arguments in the same order.
		if (DebugDispatcher.getInstance().isTraceEnabled()) {
			socket = new PomeloWebClient(token, rid,regionCode,game,cateId, trid, reEnter);
		}else {
			socket = new PomeloIOClient(token, rid,regionCode,game,cateId, trid, reEnter);
		}
		socket.setSocketStateListener(this);

		handlers = new ArrayList<WebSocketHandler>();
		// createSession can be overridden, so a subclass can supply a different ISession for the
		// same socket.
		session = createSession(socket);
		session.bindManager(this);
	}

	public WebSocketManager addHandler(WebSocketHandler handler) {

		// Dispatch follows the order in which handlers are added. Null entries are accepted here
		// and skipped in onReceive.
		handlers.add(handler);
		return this;
	}

	@Override
	public void onReceive(JSONObject jsObjMsg) {

		WebSocketHandler.Data data = (WebSocketHandler.Data) parseMessage(jsObjMsg);
		
		// Empty or unparsable input yields null and is dropped without reaching any handler.
		if (data==null) {
			return;
		}

		// One try wraps the whole loop, so an exception from any handler ends dispatch for this
		// message and later handlers never see it.
		try {
			for (WebSocketHandler item : handlers) {
				
				if (item!=null) {
					if (item.dispatch(data.getResultCode(), data, messageHandler,session)) {
						return;
					}
				}
				
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ISocketParseResult parseMessage(JSONObject jsonData) {
		if (ObjectUtils.isNotEmpty(jsonData)) {
			try {
				XiuLog.info("socket_tag", new Object[]{jsonData.toString()});
				WebSocketHandler.Data data = new WebSocketHandler.Data();
				// Holds whatever onInitOpen stored last, or null before it has run.
				data.initData = openData;
				data.root = jsonData;
				data.body = jsonData.optJSONObject("body");
				// msgType is read from body when present, else from the root, and defaults to 1.
				// For example, body {msgType:5} gives 5, and a root {msgType:24} gives 24 with msg
				// left null.
				data.msgType = (data.body!=null?data.body:data.root).optInt("msgType", 1);
				//除了24/44 没有msg字段
				if (data.msgType!=24&&data.msgType!=44 ) {
					data.msg = (data.body!=null?data.body:data.root).optJSONObject("msg");
				}
				return data;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	@Override
	public void onInitOpen(InitOpenData data) {
		// Stored before posting, so every message parsed from now on carries it.
		openData = data;
		if (messageHandler != null) {
			messageHandler.send(-2, 0, data);
		}
	}

	@Override
	public void onConnected() {

		if (messageHandler != null) {
			messageHandler.send(-1, 0, null);
		}
	}

	@Override
	public void onDisconnected() {
		if (messageHandler != null) {
			messageHandler.send(2147483644,0, null);
		}
	}

	@Override
	public boolean onInterceptSend(String eventName, JSONObject msg,
			boolean isKeepAll) {
		if (listener != null) {
			// Returns the listener's answer, or false when no listener is set.
			return listener.onFlaggedEvent(eventName, msg, isKeepAll);
		}
		return false;
	}

	@Override
	public void onError(String reason) {
		if (messageHandler != null) {
			messageHandler.send(-7, 0, reason);
		}
	}

	@Override
	public void onAck(JSONObject jsObjMsg) {

		if (listener != null) {
			// Called directly on the caller's thread rather than posted through messageHandler.
			listener.onJsonMessage(jsObjMsg);
		}
	}


	@Override
	public void onResult(int resultCode, JSONObject header) {

		if (messageHandler != null) {
			// resultCode travels in arg1 and header in obj.
			messageHandler.send(-20, resultCode, header);
		}

	}

	public void close() {

		// Closing goes through the session's onTimeout.
		getSession().onTimeout();
	}
	
	
	public ISession getSession() {
		return session;
	}

	/**
	 * 自定义SocketSession
	 */
	protected ISession createSession(ILiveSocket socket) {
		// The default session wraps the socket together with the string chat.chatHandler.
		return new WebSocketSession(socket,"chat.chatHandler");
	}

}
