/*
 * Drives a paginated short-video list. It loads pages from the short-video endpoint with the
 * current user's uid and session, parses the videoList array into beans and appends them to the
 * data list. On the first refresh after inflation, it shows the cached list from ShareData before
 * the network load; a load reporting isDataEmpty with a non-empty list writes the list back to
 * that cache. Tapping a video opens the player with the whole list, the tapped index and a request
 * token. The player later posts Params carrying that token, which this model uses to adopt a
 * longer list and scroll to the played item.
 */
package com.cydero.m95xiu.amain.vm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.abs.IAvclipSubView;
import com.cydero.m95xiu.avclip.adapter.VideoSubAdapter;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvclipSubViewModle<T extends IAvclipSubView> extends BaseFrgRecyclerViewModle<VideoMainBean, T> implements VideoSubAdapter.IVideoMainListener {

    private static final String TAG4 = AvclipSubViewModle.class.getSimpleName();
    /**
     * -1 stands for no position given in the fragment arguments.
     */
    int currentPosition=-1;
    protected String requestToken;
    public AvclipSubViewModle(T t) {
        super(t);
        // Passes 30000 ms in debug builds and 540000 ms (nine minutes) otherwise.
        getCacheExpire(AppEnviron.isDebugBuild() ? 30000L : 540000L);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Bundle args) {
        super.dispatchCreate(savedInstanceState, args);
        if(args != null){
            // Keeps -1 when the arguments carry no "position".
            currentPosition = args.getInt("position", currentPosition);
        }
    }

    @Override
    public void onVideoClick(VideoMainBean videoMainBean) {
        ApplicationUtil.showDebugToast("视频id： " + videoMainBean.getId() + " 被点击");
        Context context = view.getContext();
        // Creates the token once, inside the ternary, and reuses it afterwards. Later Params
        // events are matched against this value, so it must stay stable.
        String token = TextUtils.isEmpty(requestToken) ? requestToken = EncryptUtils.getRandomUUID() : requestToken;
        // indexOf gives -1 for a bean not in the list, and Math.max clamps that to 0. The cast
        // requires the data list to be an ArrayList.
        AppUtil.startAvClipWatch(context, 1, token, (ArrayList<VideoMainBean>) getDataList(), Math.max(0, getDataList().indexOf(videoMainBean)), getTotalCount());
    }

    public String getTabName() {
        return "视频选项卡";
    }

    /**
     * 首次进入时先显示缓存的视频列表
     */
    @Override
    public void refresh() {
        // Clearing viewInflated limits the cached display to once per inflation. super.refresh
        // still runs afterwards, so fresh data replaces the cache.
        if (viewInflated) {
            List<VideoMainBean> cacheVideoList = ShareData.getInstance().getVideoList();
            viewInflated = false;
            if (ObjectUtils.isNotEmpty(cacheVideoList)) {
                getDataList().clear();
                getDataList().addAll(cacheVideoList);
                view.notifyDataSetChanged();
                detachFromParent();
            }
        }
        super.refresh();
    }

    @Override
    protected void loadData(boolean clear, RecyclerViewModleAssist.Condition.Builder conditionBuilder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        loadAsyncWithCondition(clear, "/app/shortvideo/short_video.php", params, conditionBuilder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean isDataEmpty, JSONObject data) {
                // optJSONArray returns null when the key is missing; parseVideoList turns null
                // into an empty list, so nothing is appended.
                getDataList().addAll(parseVideoList(data.optJSONArray("videoList")));
                if (isDataEmpty && ObjectUtils.isNotEmpty(getDataList())) {
                    ShareData.getInstance().setVideoList(getDataList());
                }
                // Posted after every load, so listeners learn of each change to the list.
                EventBus.getDefault().post(new NormalEvent.AvClipDataListChangedEvent());
                return super.onDataLoaded(isDataEmpty, data);
            }
        });
    }

    /**
     * Returns an empty list for a null or empty array and skips any entry whose read throws
     * JSONException.
     */
    protected List<VideoMainBean> parseVideoList(JSONArray videoList) {
        List<VideoMainBean> result = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(videoList)) {
            for (int i = 0; i < videoList.length(); i++) {
                try {
                    JSONObject object = (JSONObject) videoList.get(i);
                    if (ObjectUtils.isNotEmpty(object)) {
                        result.add(new VideoMainBean(object));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAvListResult(Params params) {
        XiuLog.info(TAG4, "result from av list : " + params.playToken + " frommode:" + params.playFrom + " currToken:" + requestToken);
        try {
            if (params != null && !TextUtils.isEmpty(params.playToken)) {
                // Applies only results carrying this model's own token; other lists' results are
                // ignored.
                if (params.playToken.equals(requestToken) && params.beanList != null) {
                    // Adopts the player's list only if it is a different object and longer. For
                    // example, 20 local items against 40 paged in the player become 40.
                    if (params.beanList != getDataList() && getDataList() != null && getDataList().size() < params.beanList.size()) {
                        getDataList().clear();
                        getDataList().addAll(params.beanList);
                        getItemPosition(params.playPage);
                    }
                    if (view.getBaseAdapter() != null) {
                        view.getBaseAdapter().notifyDataSetChanged();
                    }
                    int initialIndex = params.initialIndex;
                    if (view.getBaseAdapter() != null) {
                        initialIndex += view.getBaseAdapter().h();
                    }
                    // Scrolls only when the target is outside the visible range, placing it at the
                    // top with offset 0. With items 5 to 12 visible and an index of 20, it
                    // scrolls.
                    if (initialIndex < view.findFirstVisibleItemPosition() || initialIndex > view.findLastVisibleItemPosition()) {
                        view.scrollToPositionWithOffset(initialIndex, 0);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
