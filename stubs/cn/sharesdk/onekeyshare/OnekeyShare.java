/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one-key share: collects what to share; show() hands the share on (kept in SHARED) and reports it
 * as completed (on the platform set, else on a platform without name).
 */
public class OnekeyShare {

    /** What was shared, in order: platform, title, text, url, imageUrl of each share. */
    public static final List<Map<String, String>> SHARED = new ArrayList<>();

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
            Map<String, String> shared = new HashMap<>();
            shared.put("platform", p.getName());
            shared.put("title", title);
            shared.put("text", text);
            shared.put("url", url);
            shared.put("imageUrl", imageUrl);
            SHARED.add(shared);
            p.setPlatformActionListener(callback);
            p.share(callback);
        }
    }
}
