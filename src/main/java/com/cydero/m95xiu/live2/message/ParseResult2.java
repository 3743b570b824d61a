/*
 * Per-message render state for a chat row. It holds the chat bean, its main styled text, optional
 * header, footer and tail texts, and a snapshot of the LiveAppUtil.isRoomModelEnabled flag and the
 * ThemeController.getTheme id that can be compared later.
 */
package com.cydero.m95xiu.live2.message;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.ThemeController;

public class ParseResult2 {
    public int state = 0;
    public boolean highlighted;
    public ChatAdapterBean chatBean;
    public SpannableStringBuilder builder;
    public SpannableStringBuilder headerText;
    public SpannableStringBuilder footerText;
    public SpannableStringBuilder tailText;
    public int mode;

    public boolean cachedLiveState;
    public int cachedThemeId;
    private boolean appended;

    public ParseResult2(ChatAdapterBean chatBean, SpannableStringBuilder builder) {
        this.chatBean = chatBean;
        this.builder = builder;
    }


    /**
     * Appends a newline and then headerText to builder at most once per instance; appended is
     * never reset, so later calls return at once.
     */
    public void appendHeader() {
        if (appended)
            return;

        builder.append("\n");
        builder.append(headerText);
        appended = true;
    }

    /**
     * Call this before isThemeUnchanged; until then the comparison is made against false and 0.
     */
    public void captureTheme(Context context) {
        cachedLiveState = LiveAppUtil.isRoomModelEnabled(context);
        cachedThemeId = ThemeController.getTheme();
    }

    public boolean isThemeUnchanged(Context context) {
        return cachedLiveState == LiveAppUtil.isRoomModelEnabled(context) &&
                cachedThemeId == ThemeController.getTheme();
    }
}
