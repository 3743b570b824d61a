/*
 * Issues the short-video player's server calls and passes the outcome back to an IAvPlayerView.
 * Each request method adds the signed-in user's uid and session id to its parameters, posts them
 * to a fixed path, and parses the JSON reply in an anonymous listener. The like, follow and gift
 * calls push beans to the stored view. The comment calls hand the reply untouched to a listener
 * the caller supplies. The like and follow calls share one endpoint and differ only in the "type"
 * value. The follow call first requires a logged-in user.
 */
package com.cydero.m95xiu.avclip.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.BaseModel;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.avclip.bean.SendGiftResultBean;
import com.cydero.m95xiu.avclip.bean.VideoAttenBean;
import com.cydero.m95xiu.avclip.bean.VideoDingBean;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;

import org.json.JSONObject;

public class AvPlayerModel extends BaseModel {
	
	/**
	 * Receives every parsed result from the listeners below and also supplies the Context used for
	 * the login check in followVideo.
	 */
	private IAvPlayerView view;
	
	public AvPlayerModel (IAvPlayerView view) {
		this.view = view;
	}
	
	/**
	 * Reads the id and uid of params.bean, so that bean must be set before calling. A null detail
	 * is dropped, and the view is not told.
	 */
	public void loadVideoDetail (Params params) {
		AppUtil.fetchShortVideoDetail(params.bean.getId(), params.bean.getUid(), new CallBack<VideoDetailBean>() {
			
			@Override
			public void onSuccess(VideoDetailBean data) {
				super.onSuccess(data);
				if(data != null){
					view.showVideoDetail(data);
				}
			}
		});
	}
	
	/**
	 * The gifts value is whatever ShareData currently returns as its sort type, not a method
	 * argument. The uid and session id are read from the signed-in user at call time.
	 */
	public void sendGift (int video_id, int anchor_id) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("video_id", video_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("anchor_id", anchor_id);
		params.putInt("gifts", ShareData.getInstance().getSortType());
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());

		String url = "/app/shortvideo/gifts_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
			
			@Override
			public void onHttpListener(boolean httpResult, Object object) {
				handleResponse(httpResult, (JSONObject)object);
			}
			
			public void handleResponse (boolean httpResult, JSONObject data) {
				super.onHttpListener(httpResult, data);
				// Tests the listener's httpResult field after the superclass call rather than the
				// parameter. The view is updated only when that field is true.
				if(this.httpResult){
					view.showSendGiftResult(new SendGiftResultBean(data));
				}
			}
			
			@Override
			protected String getTag() {
				return "GIFTS_VIDEO";
			}
		});
	}
	
	/**
	 * Posts type "ding" to the same path that followVideo uses with type "follow"; status is
	 * forwarded unchanged.
	 */
	public void dingVideo (int video_id, int anchor_id, int status) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("video_id", video_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("anchor_id", anchor_id);
		params.putString("type", "ding");
		params.putInt("status", status);
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());

		String url = "/app/shortvideo/ding_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
			
			@Override
			public void onHttpListener(boolean httpResult, Object object) {
				handleResponse(httpResult, (JSONObject)object);
			}
			
			public void handleResponse (boolean httpResult, JSONObject data) {
				super.onHttpListener(httpResult, data);
				// Needs both the transport flag and a non-empty body. A missing result becomes 0,
				// and a missing videoInfo object reaches VideoDingBean as null.
				if(httpResult && ObjectUtils.isNotEmpty(data)){
					int res = data.optInt("result", 0);
					VideoDingBean bean = new VideoDingBean(data.optJSONObject("videoInfo"));
					view.showDing(res, bean);
				}
			}
			
			@Override
			protected String getTag() {
				return "SHORT_VIDEO_DING";
			}
		});
	}
	
	public void followVideo (int video_id, int anchor_id, int status) {
		// No request is sent and the view gets no callback when UserUtils reports no login for the
		// view's Context.
		if (UserUtils.isNotLoggedIn(view.getContext())) {
			return ;
		}
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("video_id", video_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("anchor_id", anchor_id);
		params.putString("type", "follow");
		params.putInt("status", status);
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());

		String url = "/app/shortvideo/ding_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
			
			@Override
			public void onHttpListener(boolean httpResult, Object object) {
				handleResponse(httpResult, (JSONObject)object);
			}
			
			public void handleResponse (boolean httpResult, JSONObject data) {
				super.onHttpListener(httpResult, data);
				if(httpResult && ObjectUtils.isNotEmpty(data)){
					// Unlike dingVideo, the whole response body is handed to the bean.
					VideoAttenBean bean = new VideoAttenBean(data);
					view.showVideoAtten(bean);
				}
			}
			
			@Override
			protected String getTag() {
				return "SHORT_VIDEO_DING";
			}
		});
	}
	
	/**
	 * Unlike the methods above, the reply goes to the caller's listener unparsed. The page is sent
	 * as given, along with the device IMEI.
	 */
	public void loadComments (int weibo_id, int anchor_id, int page, 
			OnHttpListener<JSONObject> listener) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("weibo_id", weibo_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("anchor_id", anchor_id);
		params.putString("imei", Properties.getImei());
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		params.putInt("page", page);

		String url = "/app/shortvideo/comment_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, listener);
	}
	
	/**
	 * Server field names differ from the argument names: weibo_id goes out as video_id, comment_id
	 * as weibo_id, comment_root_id as reply_comment_id and replay_uid as reply_uid.
	 */
	public void replyComment (int weibo_id, int replay_uid, String content, 
			int comment_root_id, int comment_id, OnHttpListener<JSONObject> listener) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("video_id", weibo_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("reply_uid", replay_uid);//被回复者的id
		params.putString("imei", Properties.getImei());
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		params.putString("comment", content);
		params.putInt("reply_comment_id", comment_root_id);
		params.putInt("weibo_id", comment_id);

		String url = "/app/shortvideo/talk_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, listener);
	}
	
	/**
	 * Like loadComments, leaves all response handling, including failures, to the given listener.
	 */
	public void deleteComment (int video_id, int anchor_id, int comment_id, 
			OnHttpListener<JSONObject> listener) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("video_id", video_id);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putInt("anchor_id", anchor_id);
		params.putString("imei", Properties.getImei());
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		params.putInt("comment_id", comment_id);

		String url = "/app/shortvideo/delComment_video.php";
		AsyHttpManager.sendDefaultRequest(url, params, listener);
	}
}
