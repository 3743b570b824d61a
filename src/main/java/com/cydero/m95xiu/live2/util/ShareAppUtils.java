/*
 * Builds and shows ShareSDK OnekeyShare dialogs for a plain title and link, an anchor, or a short
 * video, and builds the tracked links those dialogs carry. Each show method first requires
 * ShareSdkManager to initialise with the application and returns null otherwise. It then fills the
 * same fields (message as title and text, link as url and title link, silent mode, Sina Weibo
 * hidden), optionally pins a platform and callback, and shows the dialog. Anchor links encode the
 * platform with getPlatformShareType (1 to 9), video links with getPlatformShareCode (11 to 17),
 * so the two tables are not interchangeable.
 */
package com.cydero.m95xiu.live2.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.util.WebViewUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.util.ShareSdkManager;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;

/**
 * 分享相关帮助类
 */

public class ShareAppUtils {

    /**
     * Shares a caller-made title and link with no image. Returns null without showing anything
     * when ShareSDK cannot be initialised, otherwise the dialog object after show has been called;
     * context is not checked here.
     */
    public static OnekeyShare showShare(Context context, String shareTitle, String url, PlatformActionListener listener, String platform) {
        if(!ShareSdkManager.getInstance().init(DobyApp.app())) {
            return null;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(shareTitle);
        // 分享文字
        oks.setText(shareTitle);
        oks.setUrl(url);
        oks.setTitleUrl(url);// 标题的超链接
        oks.setComment("分享");// 评论
        // Silent mode sends the share directly instead of opening the edit page first.
        oks.setSilent(true);
        // Sina Weibo is left out of the platform grid in all three show methods.
        oks.addHiddenPlatform(SinaWeibo.NAME);
        // A platform name sends the share to that platform alone; null or empty leaves the choice
        // to the user in the grid.
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform);
        }
        if (listener != null) {
            oks.setCallback(listener);
        }

        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    /**
     * 分享主播
     * @param anchor
     * @param context
     * @param listener
     * @param platform
     * @return
     */
    public static OnekeyShare showAnchorShare(AnchorBean anchor, Context context,  PlatformActionListener listener, String platform) {
        // The initialisation check runs before the null checks, so a call with a null anchor or
        // context still initialises ShareSDK before returning null.
        if(!ShareSdkManager.getInstance().init(DobyApp.app())) {
            return null;
        }
        if (anchor == null || context == null){
            return null;
        }
        //传入主播的头像、昵称，主播的分享链接
        String shareMsg = LanguageUtils.getString(R.string.live_share_msg1)
                + LanguageUtils.getString(R.string.app_name) + LanguageUtils.getString(R.string.live_share_msg3)
                + anchor.getNickname()
                + LanguageUtils.getString(R.string.live_share_msg2);
        // The link carries the platform's share type, so the same anchor gets a different URL per
        // platform; a null or empty platform falls back to type 1.
        String herfUrl = buildAnchorShareUrl(platform, anchor);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(shareMsg);
        // 分享消息文字--与标题同样处理--便于部分平台显示文字
        oks.setText(shareMsg);
        // 分享链接
        oks.setUrl(herfUrl);
        // 标题的超链接
        oks.setTitleUrl(herfUrl);
        // 设置分享的图片地址或文件地址
        oks.setImageUrl(anchor.getHeadImage());
        oks.setComment("分享");// 评论
        oks.setSilent(true);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform);
        }
        if (listener != null) {
            oks.setCallback(listener);
        }

        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    /**
     * 分享微视频
     * @param activity
     * @param data
     * @param platform 社交平台名
     * @param listener
     * @return
     */
    public static OnekeyShare showVideoShare(Context activity, VideoDetailBean data, String platform, PlatformActionListener listener) {
        // As with the anchor share, initialisation is attempted before checking data, and a null
        // context is not rejected here.
        if(!ShareSdkManager.getInstance().init(DobyApp.app())) {
            return null;
        }
        if(data == null) {
            return null;
        }

        // The message is one formatted resource filled with the video title, the app name and the
        // video content, in that order.
        String shareMsg = LanguageUtils.getString(R.string.live_share_short_video_msg, data.getTitle(), LanguageUtils.getString(R.string.app_name), data.getContent());
        // Video links use the 11 to 17 share codes, so an unmatched or empty platform is counted
        // as 11.
        String herfUrl = buildWeiboShareUrl(data.getWeiboId(), platform);

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(shareMsg);
        // 分享消息文字--与标题同样处理--便于部分平台显示文字
        oks.setText(shareMsg);
        // 分享链接
        oks.setUrl(herfUrl);
        // 标题的超链接
        oks.setTitleUrl(herfUrl);
        //分享截图和微视频链接
        oks.setImageUrl(data.getPathImage());
        oks.setComment("分享");// 评论
        oks.setSilent(true);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform);
        }
        if (listener != null) {
            oks.setCallback(listener);
        }
        // 启动分享GUI
        oks.show(activity);
        return oks;
    }

    /**
     * 通过渠道实现分享
     * @param activity
     * @param data
     * @param platformName
     * @param callback
     */
    public static void shareWithCallback(Activity activity, Object data, String platformName, IShareCallback callback) {
        // Hands the share to FlavorsDispatcher unchanged; this class adds no message, link or
        // ShareSDK set-up, and results come back through callback.
        FlavorsDispatcher.getInstance().shareContent(activity, data, platformName, callback);
    }

    /**
     * 通过渠道分享链接到指定平台
     * @param activity
     * @param shareMsg
     * @param platformName
     * @param herfUrl
     */
    public static void shareToPlatform(Activity activity, String shareMsg, String platformName, String herfUrl, IShareCallback callback) {
        // Like shareWithCallback but for a ready-made message and link; the caller builds herfUrl,
        // for example with buildWeiboShareUrl or buildAnchorShareUrl.
        FlavorsDispatcher.getInstance().shareLink(activity, shareMsg, platformName, herfUrl, callback);
    }


    /**
     * 构造跳往微视频的链接
     * @param weiboId
     * @param platformName
     * @return
     */
    public static String buildWeiboShareUrl(int weiboId, String platformName){
        // For weiboId 42 and Wechat.NAME this gives the short video base URL followed by
        // ?weibo_id=42&share_type=13, which is then passed through WebViewUtil.buildCommonUrl.
        String urlFormat = LiveShareData.getInstance().getShortVideoShareUrl() + "?weibo_id=" + weiboId + "&share_type=" + getPlatformShareCode(platformName);
       return WebViewUtil.buildCommonUrl(true, urlFormat);
    }

    /**
     * 1   QQ好友
     2   QQ空间
     3   微信好友
     4   微信朋友圈
     5   facebook
     6   twitter
     7   line
     *
     * @param platformName
     * @return
     */
    public static int getPlatformShareType(String platformName) {
        // The default 1 means null or unknown names are counted as QQ friends. Messenger (8) and
        // copyLink (9) extend the list above; names compare case-sensitively, so "facebook" falls
        // through to 1.
        int type = 1;
        if (QQ.NAME.equals(platformName)) {
            type = 1;
        } else if (QZone.NAME.equals(platformName)) {
            type = 2;
        } else if (WechatMoments.NAME.equals(platformName)) {
            type = 4;
        } else if (Wechat.NAME.equals(platformName)) {
            type = 3;
        } else if ("Facebook".equals(platformName)) {
            type = 5;
        } else if ("Twitter".equals(platformName)) {
            type = 6;
        } else if ("Line".equals(platformName)) {
            type = 7;
        } else if ("Messenger".equals(platformName)) {
            type = 8;
        }else if ("copyLink".equals(platformName)) {
            type = 9;
        }
        return type;
    }

    /**
     * 根据平台名获取分享的平台在服务器上count的标志
     * @param platformName
     * @return
     */
    public static int getPlatformShareCode(String platformName) {
        // Defaults to 11, the QQ code; Messenger and copyLink have no entry here, so they are also
        // sent as 11.
        int shareCode = 11;
        if (QQ.NAME.equals(platformName)) {
            shareCode = 11;
        } else if (QZone.NAME.equals(platformName)) {
            shareCode = 12;
        } else if (WechatMoments.NAME.equals(platformName)) {
            shareCode = 14;
        } else if (Wechat.NAME.equals(platformName)) {
            shareCode = 13;
        } else if ("Facebook".equals(platformName)) {
            shareCode = 15;
        } else if ("Twitter".equals(platformName)) {
            shareCode = 16;
        } else if ("Line".equals(platformName)) {
            shareCode = 17;
        }
        return shareCode;
    }
    
    /**
     * 获取分享主播的消息
     * @param anchor
     * @return
     */
	public static String getAnchorShareMessage(AnchorBean anchor) {
		// Returns an empty string, never null, for a null anchor. The template is read from the
		// application's resources with the nickname first and the app name second.
		String shareMsg = "";
		if (anchor != null) {
			shareMsg = DobyApp.app().getResources().getString(R.string.live_share_msg_new, 
					anchor.getNickname(), 
					LanguageUtils.getString(R.string.app_name));
		}
		return shareMsg;
	}

    /**
     * 获取分享微视频的消息
     * @param data
     * @return
     */
    public static String getVideoShareMessage(VideoDetailBean data) {
        // Uses the same resource and argument order as showVideoShare, but reads it through the
        // application's resources rather than LanguageUtils; a null data gives an empty string.
        String shareMsg = "";
        if (data != null) {
            shareMsg = DobyApp.app().getResources().getString(R.string.live_share_short_video_msg,
                    data.getTitle(),
                    LanguageUtils.getString(R.string.app_name),
                    data.getContent());
        }
        return shareMsg;
    }

    /**
     * anchor must not be null, as getUid and getLiveMode are called on it. For QZone.NAME, uid
     * 1001 and live mode 2 the raw link is the room share URL followed by
     * ?share_type=2&id=1001&room_type=2&channel= and the app's channel, before buildCommonUrl.
     */
    public static String buildAnchorShareUrl(String platformName, AnchorBean anchor) {
        String shareUrl = LiveShareData.getInstance().getRoomShareUrl() + "?share_type=" + getPlatformShareType(platformName) + "&id=" + anchor.getUid();
        shareUrl += ("&room_type=" + anchor.getLiveMode());
        shareUrl += "&channel=" + Properties.loadChannel(DobyApp.app());
        return WebViewUtil.buildCommonUrl(true, shareUrl);
    }
}
