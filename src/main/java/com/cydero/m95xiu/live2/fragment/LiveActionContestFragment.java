/*
 * Shows an activity page in the live room's web view and pushes gestures and score updates to it.
 * The page URL is the injected activity URL with the current anchor's uid added as anchor_id. When
 * the injected type is positive and a web URL is set, touches on the web view go through a lazily
 * created GestureDetector. A single tap builds a LiveActiviteBean and hands it to the host's
 * LiveActs2 click handler. Broadcasts and score changes reach the page by loading javascript:
 * URLs.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.feature.LiveActs2;

public class LiveActionContestFragment extends LiveActionSubFragment implements
        GestureDetector.OnGestureListener {

    @Autowired(name = "acts_act_url")
    String mActUrl;
    @Autowired(name = "actiton_info")
    int actionId;
    /**
     * 活动类型
     */
    @Autowired(name = "actiton_type")
    int type;
    @Autowired(name = "actiton_name")
    String name;
    @Autowired(name = "actiton_web_url")
    String webUrl;
    private LiveActivity liveActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before super.onActivityCreated so appendAnchorId has the host if getUrl runs
        // during that call.
        liveActivity = (LiveActivity) getHostActivity();
        super.onActivityCreated(savedInstanceState);
        if (webView != null && type > 0 && !TextUtils.isEmpty(webUrl)) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    XiuLog.debugDefault(new Object[]{"action activity ========> " + type});
                    if (gestureDetector == null) {
                        gestureDetector = new GestureDetector(liveActivity, LiveActionContestFragment.this);
                    }
                    // Returns true only when onSingleTapUp handled a tap, so scrolling and other
                    // touches still reach the web view.
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
        }
    }

    @Override
    protected String getUrl() {
        return appendAnchorId(mActUrl);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    private String appendAnchorId(String url) {
        if (liveActivity != null && liveActivity.getAnchorV2() != null) {
            // For example, an anchor with uid 42 adds anchor_id=42 through WebViewUtil; with no
            // host or anchor, the URL is returned unchanged.
            url = WebViewUtil.appendCustomParams(url, "anchor_id=" + liveActivity.getAnchorV2().getUid());
        }

        return url;
    }

    @Override
    public void onBroadcast(WSBaseBroatcastBean ws) {
        if (webView != null) {
            // Each broadcast only asks the page to refresh its data; nothing from the bean is
            // passed.
            webView.loadUrl("javascript:updateAnniversaryData()");
        }
    }

    /**
     * 更新当前活动直播间的积分
     */
    @Override
    public void updateIntegral2(int integral) {
        if (webView != null) {
            // The score is passed as a quoted string; for example, 15 becomes
            // updateIntegral('15').
            webView.loadUrl("javascript:updateIntegral('" + integral + "')");
        }
    }

    /**
     * 更新当前活动直播间的积分
     */
    @Override
    public void updateIntegralWithExtra(int integral, String rankMaxRatio) {
        if (webView != null) {
            // escape the value so it stays inside the JS string literal
            String safeRatio = String.valueOf(rankMaxRatio)
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r");
            webView.loadUrl("javascript:updateIntegral('" + integral + "','" + safeRatio + "')");
        }
    }

    private GestureDetector gestureDetector;

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves the down event to the web view.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Checked again at tap time, and the tap is consumed only when the host has a LiveActs2.
        if (liveActivity != null && type > 0 && !TextUtils.isEmpty(webUrl)) {
            LiveActs2 liveActs = liveActivity.getLiveActs();
            if (liveActs != null) {
                ActiviteJSON.LiveActiviteBean liveActiviteBean = new ActiviteJSON.LiveActiviteBean();
                liveActiviteBean.setType(type);
                liveActiviteBean.setName(name);
                liveActiviteBean.setWebview_url(webUrl);
                liveActs.handleActiviteClick(liveActiviteBean);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
