/*
 * Loads and shows the short videos for a profile page, and opens the clip player when one is
 * tapped. The profile id comes from the "uid" creation argument or from setUidAndLoad. loadData
 * sends that id as the "type" field next to the logged-in user's own id and session, and appends
 * each parsed page to the shared data list. A tap copies that list into a new ArrayList and starts
 * playback at the tapped item, with one request token kept across taps.
 */
package com.cydero.m95xiu.amain.vm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.abs.IUserInfoVideoView;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoVideoViewModle extends AvclipSubViewModle<IUserInfoVideoView> {
    /**
     * The id of the profile being viewed; it is 0 until set by the arguments or by setUidAndLoad.
     */
    int uid;

    public UserInfoVideoViewModle(IUserInfoVideoView view) {
        super(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Bundle intent) {
        super.dispatchCreate(savedInstanceState, intent);
        if (intent != null) {
            // Bundle.getInt yields 0 when the key is absent.
            uid = intent.getInt("uid");
        }
    }

    @Override
    public void dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.dispatchCreateView(inflater, container, savedInstanceState);
        // Cleared after the base call, so each view creation starts with the inherited flag false.
        viewInflated = false;
    }

    @Override
    public void onVideoClick(VideoMainBean data) {
        if (AppEnviron.isDebugBuild()) {
            ApplicationUtil.showShortToast("user info 点击封面 " + data.getNickName());
        }
        ArrayList<VideoMainBean> videoMainBeenList = getVideoList();
        Context context = view.getContext();
        String token;
        // Reuse the existing request token, creating one on first use
        if (TextUtils.isEmpty(requestToken)) {
            token = EncryptUtils.getRandomUUID();
            requestToken = token;
        } else {
            token = requestToken;
        }
        // indexOf returns -1 when the bean is not in the copy, and Math.max turns that into 0, so
        // playback then starts at the first video.
        AppUtil.startAvClipWatch(context, 2, token,
                videoMainBeenList, Math.max(0, videoMainBeenList.indexOf(data)), getTotalCount());
    }

    /**
     * Builds a new list holding the same beans, so the player's list is a separate list object
     * from the adapter's data.
     */
    private ArrayList<VideoMainBean> getVideoList() {
        List<VideoMainBean> videoMainBeenList = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(new Object[]{getDataList()}))
            for (int i = 0; i < getDataList().size(); i++) {
                videoMainBeenList.add(getDataList().get(i));
            }
        return (ArrayList<VideoMainBean>) videoMainBeenList;
    }

    @Override
    public void onEventAvListResult(Params params) {
        if (params != null){
            XiuLog.info("onEventAvListResult", "receive params " + params.playToken);
        }
    }

    @Override
    public boolean isDataEmpty() {
        return getDataList() == null || getDataList().size() <= 0;
    }

    @Override
    public String getTag2() {
        return view.getContext().getString(R.string.user_info_video_empty);
    }


    @Override
    protected void loadData(final boolean pull, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The caller's own id and session identify the request, while the viewed profile id goes
        // in type.
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putInt("type", uid);
        params.putString("imei", Properties.createImei(LokApp.app()));
        loadAsyncWithCondition(pull, "/app/shortvideo/my_video.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean pull, JSONObject object) {
                // Results are appended rather than replacing earlier ones, and then the base
                // listener decides the return value.
                getDataList().addAll(parseVideoList(object.optJSONArray("videoList")));
                return super.onDataLoaded(pull, object);
            }
        });
    }

    public void setUidAndLoad(int uid) {
        this.uid = uid;
        // Stores the id before refresh, so the next loadData sends it.
        refresh();
    }

    public void clearVideoList() {
        // When the list is null, this does nothing, not even a view update.
        if (getDataList() != null) {
            getDataList().clear();
            view.notifyDataSetChanged();
        }
    }

    @Override
    public String getTabName() {
        return "个人资料视频";
    }
}
