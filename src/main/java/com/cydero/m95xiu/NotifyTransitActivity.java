/*
 * Routes a tap on the live-room notification and parses browser launch links. onCreate reads the
 * intent extras and relaunches the app when LokApp has no instance or reports its main activity
 * finished. Otherwise it opens the anchor room from the "anchor_msg" extra and finishes.
 * checkFromBrowser reads the type, anchorid, videoid and uid query values of a hierarchical URI
 * into a BrowserParam, whose is/has checks let callers pick the screen to open.
 */
package com.cydero.m95xiu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.linechat.bean.LineChatInviteBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.io.Serializable;

/**
 * 通知栏中转页：直播间的常驻通知点开后到这里。应用还在时回到主播的房间，应用已退出时从启动页重新进入（restart_app），
 * 由主界面进入最后一个房间。
 */
public class NotifyTransitActivity extends Activity {
    private static final String TAG = NotifyTransitActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        XiuLog.info(TAG, "onCreate, extras=" + extras);
        // Relaunching takes the place of the room hand-off, so the method returns here without
        // reading the anchor extra.
        if (LokApp.app() == null || LokApp.app().isMainActivityFinished()) {
            IntentUtils.relaunchApp(this, true);
            return;
        }
        Serializable anchor = extras != null ? extras.getSerializable("anchor_msg") : null;
        // A missing extra, or one of another type, opens nothing; the activity still finishes
        // below.
        if (anchor instanceof BaseAnchorBean) {
            LiveAppUtil.openAnchorRoomWithBundle(this, (BaseAnchorBean) anchor, extras);
        }
        finish();
    }

    /**
     * 解析浏览器拉起应用的参数（type, anchorid, videoid, uid），没有参数时返回null
     */
    public static BrowserParam checkFromBrowser(Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        // Opaque URIs are rejected before any query lookup because Uri.getQueryParameter throws
        // UnsupportedOperationException on them.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            // Example: ...?type=1&anchorid=123 gives brType 1 and anchorId 123, with videoId and
            // uid left at 0 when absent. A param is returned even when every value parses to 0, so
            // callers rely on isValidBrType and hasAnchorId.
            BrowserParam param = new BrowserParam(parseInt(uri.getQueryParameter("type")), parseInt(uri.getQueryParameter("anchorid")));
            param.videoId = parseInt(uri.getQueryParameter("videoid"));
            param.uid = parseInt(uri.getQueryParameter("uid"));
            return param;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null, empty or non-numeric text yields 0. For example " 42 " gives 42 and "4a" gives 0, and
     * a number outside the int range also fails parsing and gives 0.
     */
    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 跳转参数：1 直播间，2 短视频，10 连线邀请，11 主播视频
     */
    public static class BrowserParam implements Serializable {
        /**
         * Types 1 and 2 need only the number, while types 10 and 11 also need the matching bean.
         */
        private static final long serialVersionUID = 1L;
        public static final int TYPE_LIVE = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_LINE_CHAT_INVITE = 10;
        public static final int TYPE_ANCHOR_VIDEO = 11;

        public int brType;
        public int anchorId;
        public int videoId;
        public int uid;
        public LineChatInviteBean lineChatInviteBean;
        public AnchorBean anchorBean;

        public BrowserParam(int brType, int anchorId) {
            this.brType = brType;
            this.anchorId = anchorId;
        }

        /**
         * Only this constructor and the AnchorBean one can make types 10 and 11 valid, because
         * checkFromBrowser never sets a bean.
         */
        public BrowserParam(int brType, LineChatInviteBean lineChatInviteBean) {
            this.brType = brType;
            this.lineChatInviteBean = lineChatInviteBean;
        }

        public BrowserParam(int brType, AnchorBean anchorBean) {
            this.brType = brType;
            this.anchorBean = anchorBean;
        }

        /**
         * Example: a URI with type=10 has no lineChatInviteBean, so isLineChatInvite and this
         * method both return false for it.
         */
        public boolean isValidBrType() {
            return isLiveType() || isVideoType() || isLineChatInvite() || isAnchorVideo();
        }

        public boolean isLiveType() {
            return brType == TYPE_LIVE;
        }

        public boolean isVideoType() {
            return brType == TYPE_VIDEO;
        }

        public boolean isLineChatInvite() {
            return brType == TYPE_LINE_CHAT_INVITE && lineChatInviteBean != null;
        }

        public boolean isAnchorVideo() {
            return brType == TYPE_ANCHOR_VIDEO && anchorBean != null;
        }

        /**
         * A missing or unparsable anchorid becomes 0, so this returns false for it.
         */
        public boolean hasAnchorId() {
            return anchorId > 0;
        }

        public boolean hasVideoId() {
            return videoId > 0;
        }

        @Override
        public String toString() {
            return "BrowserParam{brType=" + brType + ", anchorId=" + anchorId + ", videoId=" + videoId + ", uid=" + uid + "}";
        }
    }
}
