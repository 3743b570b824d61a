/*
 * Shows one-time guides gated by SharePreUtils boolean flags. Each entry point checks an enabled
 * flag, shows its guide through GuideManager or Live2PlayingGuider, and then writes false under
 * the same key name.
 */
package com.cydero.m95xiu.live2.util;

import android.app.Activity;

import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.m95xiu.live2.manager.GuideManager;

public class GuideUtils {

    public static void showGuide(Activity activity, int pos, int anchorLevel, GuideManager.OnGuideListener guideListener) {
        // The home guide is shown only while isHomeGuideEnabled returns true.
        if (isHomeGuideEnabled()) {
            GuideManager.getInstance().show(activity, pos, anchorLevel, guideListener);
            setHomeGuideShown(false);
        }
    }

    public static void showRoomGuide(Activity activity) {
        // The enabled flag defaults to true and the shown flag to false, so on a fresh store the
        // guide appears. When enabled, false is written back either way, which ends later showings
        // if that write and isRoomGuideEnabled use the same stored value.
        boolean isEnabled = isRoomGuideEnabled();
        boolean isShown = SharePreUtils.getBoolean4("live2_room_guide", "live2_room_guide", false);
        if (isEnabled && !isShown) {
            Live2PlayingGuider guide = new Live2PlayingGuider();
            guide.showGuide(activity);
            setRoomGuideShown(false);
        } else if (isEnabled) {
            setRoomGuideShown(false);
        }
    }

    public static void showAvClipGuide(Activity activity, int pos) {
        // Same flow as showRoomGuide, under the av_clip_guider key.
        boolean isEnabled = isAvClipGuideEnabled();
        boolean isShown = SharePreUtils.getBoolean4("av_clip_guider", "av_clip_guider", false);
        if (isEnabled && !isShown) {
            GuideManager.getInstance().show(activity, pos);
            setAvClipGuideShown(false);
        } else if (isEnabled) {
            setAvClipGuideShown(false);
        }
    }

    private static void setHomeGuideShown(boolean isShown) {
        SharePreUtils.putBoolean("home_guide", isShown);
    }

    private static boolean isRoomGuideEnabled() {
        return SharePreUtils.getBoolean3("live2_room_guide", true);
    }

    private static void setRoomGuideShown(boolean isShown) {
        SharePreUtils.putBoolean("live2_room_guide", isShown);
    }

    private static boolean isAvClipGuideEnabled() {
        return SharePreUtils.getBoolean3("av_clip_guider", true);
    }

    private static void setAvClipGuideShown(boolean isShown) {
        SharePreUtils.putBoolean("av_clip_guider", isShown);
    }

    public static boolean isHomeGuideEnabled() {
        return false;
    }
}
