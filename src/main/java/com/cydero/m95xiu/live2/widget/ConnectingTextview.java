/*
 * Shows the chat socket connection state as a label that can appear only in the test environment.
 * It registers with the default EventBus when constructed and unregisters on detach. Live events
 * reposition it through the hosting ILivePlayingRoom, recolour it for the theme and refresh its
 * text. While the socket is connected the label is hidden, and outside the test environment every
 * handler here does nothing, so it stays GONE.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectingTextview extends AppCompatTextView {

    public ConnectingTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ConnectingTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registered in the constructor but unregistered on detach, so a view that is reattached
        // after detaching no longer receives events.
        EventBus.getDefault().register(this);
        if (getContext() instanceof ILivePlayingRoom) {
            // Stays null unless the context implements ILivePlayingRoom, and every handler that
            // needs it checks for null.
            livePlayingRoom = (ILivePlayingRoom) getContext();
        }
        // INVISIBLE keeps its layout space in the test environment; GONE removes it everywhere
        // else.
        this.setVisibility(AppEnviron.isTestEnvironment()?INVISIBLE:GONE);
        updateTextColor();
    }

    private void updateTextColor() {
        if (ThemeController.isLightTheme()) {
            setTextColor(Color.parseColor("#333333"));
        }else {
            setTextColor(Color.parseColor("#fed428"));
        }
    }

    private ILivePlayingRoom livePlayingRoom;

    private void refreshConnectingState() {
        // Also needs the room's view model to exist before it asks the room to position this view.
        if (AppEnviron.isTestEnvironment() && livePlayingRoom != null && livePlayingRoom.vm() != null) {
            livePlayingRoom.location(this);
            updateTextColor();
            setText(livePlayingRoom.isSocketConnect() ? R.string.live_chat_connecting_success : R.string.live_chat_connecting);
            // When the socket is connected, the success text is set but the view is hidden at
            // once.
            ConnectingTextview.this.setVisibility(livePlayingRoom.isSocketConnect() ? GONE : VISIBLE);
        }
    }

    public void showConnectSuccess() {
        // Changes only the text of a label that is already visible and never shows or hides it.
        if (AppEnviron.isTestEnvironment() && this.getVisibility() == VISIBLE) {
            setText(R.string.live_chat_connecting_success);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        removeCallbacks(updateTask);
    }

    Runnable updateTask;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationResetDimen(LiveEvent.LocationResetDimen locationResetDimen) {
        if (locationResetDimen.dimenReset) {
            refreshConnectingState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChanged) {
        // Anchor changes marked fromSwitch are ignored here.
        if (!anchorChanged.fromSwitch) {
            refreshConnectingState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveChatListSizeChanged(LiveEvent.LiveChatListSizeChanged liveChatListSizeChanged) {
        if (AppEnviron.isTestEnvironment() && livePlayingRoom != null) {
            // Only repositions the label; the text and visibility are left as they are.
            livePlayingRoom.location(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange liveUiChange) {
        if (AppEnviron.isTestEnvironment()) {
            // Recolours the label after a UI change, since the colour depends on ThemeController's
            // light or dark theme.
            updateTextColor();
        }
    }

}
