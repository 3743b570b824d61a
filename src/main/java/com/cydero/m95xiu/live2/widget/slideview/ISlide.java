/*
 * Host actions and views the slide layout uses: sidebar open and close, a forced-interception
 * flag, and the chat and video views.
 */
package com.cydero.m95xiu.live2.widget.slideview;

import android.view.View;

import com.cydero.m95xiu.live2.widget.FastChatView;

public interface ISlide {
    public void openSidebar();

    public void closeSidebar();

    public boolean shouldInterceptSlide();

    public FastChatView getFastchatView();

    public View getVideoView();
}
