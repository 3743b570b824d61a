/*
 * Fetches the next page of a vertical short-video feed and merges it into the list held on a
 * Params object. Where the feed was opened from decides which server path is used and whether
 * paging goes by page number or by the id of the last loaded video. A SparseArray of per-position
 * loading flags is set before each request and updated from the reply. After each reply, the view
 * is told the new page count, whether the list changed and the caller's end flag.
 */
package com.cydero.m95xiu.avclip.model;

import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.avclip.abs.IVerticalPlayListView;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerPlayListModel extends BaseModel {

	private static final String TAG = VerPlayListModel.class.getSimpleName();
	private IVerticalPlayListView view;
	
	public VerPlayListModel (IVerticalPlayListView view) {
		this.view = view;
	}
	
	public void loadNextPage (final Params param, final SparseArray<Boolean> loadStatus,
			final boolean isRefresh, final int position, final boolean isEnd) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		// A refresh always asks for page 0; otherwise the counter kept on param is used, so
		// playPage 3 sends page "3".
		int newPage = isRefresh ? 0 : param.playPage;
		String url = "/app/shortvideo/short_video.php";
		try {
			// request url and parameters depend on where the play list was opened from
			switch (param.playFrom) {
				case 5:
					params.putInt("anchor_id", param.videoId);
					// falls through
				case 4:
					url = "/app/shortvideo/dynamic_video.php";
					params.putString("uid", AppUser.getInstance().getUser().getuId()+"");
					VideoMainBean videoBean = param.getLastBean();
					// The server gets "0" on refresh or when nothing is loaded yet; otherwise it
					// gets the id of the last loaded video as a cursor.
					params.putString("video_id", (isRefresh || videoBean == null) ? "0" : (videoBean.getId()+""));
					break;
					case 3:
						url = "/app/shortvideo/my_video.php";
						params.putString("type", "my");
						params.putString("uid", AppUser.getInstance().getUser().getuId()+"");
						params.putString("page", newPage+"");
						VideoMainBean ownBean = param.getLastBean();
						if(ownBean != null) {
							params.putInt("video_id", ownBean.getId());
						}
					break;
					case 2:
						url = "/app/shortvideo/my_video.php";
						params.putString("page", newPage+"");
						params.putString("uid", AppUser.getInstance().getUser().getuId()+"");
						params.putInt("type", param.videoId);
						VideoMainBean lastBean = param.getLastBean();
						if(lastBean != null) {
							params.putInt("video_id", lastBean.getId());
						}
						break;
					case 1:
						url = "/app/shortvideo/short_video.php";
						params.putString("page", newPage+"");
						params.putString("uid", AppUser.getInstance().getUser().getuId()+"");
						break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception while building parameters returns before the loading flag is set, so
			// the view receives no callback for this call.
			return;
		}
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		params.putString("imei", Properties.getImei());
		
		// The flag set here is cleared only on failure. A successful non-refresh reply leaves it
		// true, while a successful refresh empties the whole array.
		setStatus(loadStatus, position, true);
		
		AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
			
			@Override
			public void onHttpListener(boolean httpResult, Object object) {
				handleResponse(httpResult, (JSONObject)object);
			}
			
			public void handleResponse (boolean httpResult, JSONObject data) {
				super.onHttpListener(httpResult, data);
				boolean isDataChanged = false;
				if(httpResult){
					// The outer test uses the parameter, this one the listener's field after the
					// superclass call; failure on either path clears the loading flag.
					if(this.httpResult){
						if(isRefresh){
							// Old items are discarded only once a refresh succeeds, so a failed
							// refresh keeps the current list.
							param.beanList.clear();
							loadStatus.clear();
							param.playPage = 0;
							isDataChanged = true;
						}
						JSONArray arr = data.optJSONArray("videoList");
						if(arr != null && arr.length() > 0){
							List<VideoMainBean> list = null;
							List<VideoMainBean> removeList = null;
							for(int i = 0; i<arr.length(); i++){
								JSONObject json = arr.optJSONObject(i);
								if(json != null){
									VideoMainBean bean = new VideoMainBean(json);
									if(list == null)
										list = new ArrayList<VideoMainBean>();
									list.add(bean);
								}
							}
							// drop new items already present among the first entries of the current list
							if(ObjectUtils.isNotEmpty(list) && ObjectUtils.isNotEmpty(param.beanList)) {
								int videoRemove = 30;
								// Scans the first min(size, 31) old entries. With 50 items it
								// checks indices 30 down to 0, with 10 items 9 down to 0, matching
								// by VideoMainBean.equals.
								for (int i = Math.min(param.beanList.size() - 1, videoRemove); i >= 0; i--) {
									VideoMainBean oldBean =  param.beanList.get(i);
									for(int m = 0; m < list.size(); m++) {
										VideoMainBean newBean = list.get(m);
										if(newBean!=null && newBean.equals(oldBean)){
											if(removeList == null){
												removeList = new ArrayList<VideoMainBean>();
											}
											removeList.add(newBean);
										}
									}
								}
								if(ObjectUtils.isNotEmpty(removeList)){
									list.removeAll(removeList);
								}
							}
							if(ObjectUtils.isNotEmpty(list)){
								param.beanList.addAll(list);
								isDataChanged = true;
							}
							// Counts the page whenever the server sent any entries, even if all
							// were duplicates and nothing was appended.
							param.playPage++;
						}
					}else{
						// Only a failed refresh shows a toast, using the server's msg or the
						// default data-error text.
						if(isRefresh)
							ApplicationUtil.showShortToast(data.optString("msg", 
									LanguageUtils.getString(R.string.xiu_data_error)));
						setStatus(loadStatus, position, false);
					}
				}else{
					setStatus(loadStatus, position, false);
				}
				// Runs for every reply, success or not, so the view must read the first argument
				// to tell them apart.
				view.showPlayList(this.httpResult, param.playPage, isRefresh, 
						param, isDataChanged, isEnd);
			}
			
			@Override
			protected String getTag() {
				return "nextPage";
			}
		});
	}
	
	private void setStatus (SparseArray<Boolean> loadStatus, int position, boolean isLoading) {
		// Position 0 is never tracked, so its flag is never written.
		if(position == 0) return;
		loadStatus.put(position, isLoading);
	}
}
