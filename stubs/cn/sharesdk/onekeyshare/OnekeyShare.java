/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nothing is shared and nobody signs in: every share or sign-in is reported to its
 * listener as cancelled (on the main thread).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashSet;
import java.util.Set;

/**
 * The one-key share: collects what to share; show() reports the share as cancelled (on the platform
 * set, else on a platform without name).
 */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private String comment;
    private String platform;
    private boolean silent;
    private boolean disableSSO;
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    /** Shares straight to this platform (no platform list). */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public PlatformActionListener getCallback() {
        return callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform != null ? platform : "");
        if (p != null) {
            p.setPlatformActionListener(callback);
            p.share(callback);
        }
    }
}
