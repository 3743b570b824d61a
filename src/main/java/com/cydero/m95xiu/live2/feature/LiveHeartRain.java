/*
 * Shows a heart rain overlay: a transparent TextureView drawn by a RainHandler on its own
 * HandlerThread, with a button that hides or shows the rain. The overlay is inflated from the
 * given ViewStub, and initViews runs from the inflate listener once mParent exists. startHeartRain
 * clears the texture and starts a single RainThread, and stopHeartRain quits it and hides the
 * overlay. A tapped raindrop's type goes to sendSplitPkMessage when checkLogin returns true, and
 * showHeartRainResult passes hit results back to the handler.
 */
package com.cydero.m95xiu.live2.feature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.HandlerThread;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.rain.RainHandler;
import com.cydero.m95xiu.live2.rain.Raindrop;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveHeartRain;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHeartRain<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveHeartRain {

    private ViewStub stub;
    private Button hideRainButton;
    private TextureView rainView;
    private LiveActivity activity;
    /**
     * Non-null only while rain is running; startHeartRain treats null as not started.
     */
    private RainThread rainThread;

    public LiveHeartRain(LiveActivity activity, T dataBinding, View view, ViewStub stub) {
        super(activity, dataBinding, view);
        this.activity = activity;
        this.stub = stub;
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        if(stub != null) {
            // The listener is set before inflate, so mParent is assigned and initViews runs during
            // the inflate call.
            stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    mParent = inflated;
                    initViews(mDataBinding);
                }
            });
            stub.inflate();
        }
    }

    @Override
    public void setVisibleAnim(int visibleAnimType, int originPosition, Object extras, long delayMillis) {
        // Skips repeated transitions, such as a show while already visible or a hide while already
        // hidden; super is not called in those cases.
        if((visibleAnimType==2 && isOnShowing()) ||(visibleAnimType==3&&!isOnShowing())) return;

        super.setVisibleAnim(visibleAnimType,originPosition,extras,delayMillis);

        if (mParent == null) return;
        mParent.clearAnimation();

        switch (visibleAnimType) {
            // show
            case 2:
                mParent.setVisibility(View.VISIBLE);
                break;
            // hide
            case 3:
                mParent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initViews(T dataBinding) {
        // Needs mParent from the inflate listener, which is the only place this is called.
        rainView = mParent.findViewById(R.id.tv_rain);
        // A non-opaque texture lets the live view show through wherever the canvas is cleared.
        rainView.setOpaque(false);
        hideRainButton = mParent.findViewById(R.id.btn_hide_rain);
        ThemeController.applyThemeToViews(activity.vm(), hideRainButton);
        updateHideButtonText();
        hideRainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the rain view is toggled; the button stays, and its label is updated to
                // match.
                rainView.setVisibility(rainView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                updateHideButtonText();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        // Reapplies the theme to the hide button on the main thread whenever the live UI changes.
        ThemeController.applyThemeToViews(activity.vm(), hideRainButton);
    }

    private void updateHideButtonText() {
        if(hideRainButton != null && rainView != null) {
            // The label offers show while the rain is hidden and hide while it is visible.
            boolean rainHidden = rainView.getVisibility() == View.GONE;
            hideRainButton.setText(LanguageUtils.getString(rainHidden?
                    R.string.live_heart_rain_title_show:R.string.live_heart_rain_title_hide));
        }
    }

    @Override
    public void startHeartRain() {
        XiuLog.debugDefault("LiveHeartRain =================> startRain");

        init();
        if(mParent != null) {
            mParent.setVisibility(View.VISIBLE);
        }

        // Only one thread is started: repeated starts do nothing until stopHeartRain clears
        // rainThread.
        if(rainThread == null && rainView != null) {
            // clear the rain view
            Canvas canvas = rainView.lockCanvas();
            // lockCanvas returns null when the surface is not ready; clearing is then skipped.
            if(canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                rainView.unlockCanvasAndPost(canvas);
            }

            rainThread = new RainThread("rain", this);
            rainThread.start();
        }
    }

    @Override
    public void stopHeartRain() {
        XiuLog.debugDefault("LiveHeartRain =================> stopRain");

        if(rainThread != null) {
            // quitSafely, available from API 18, lets messages already due finish; quit drops all
            // pending messages.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                rainThread.quitSafely();
            } else {
                rainThread.quit();
            }
            // Clearing the field lets the next startHeartRain create a new thread.
            rainThread = null;
        }

        if(mParent != null) {
            mParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFansGroupNotJoinedDialog(String msg) {
        LiveAppUtil.showFansGroupNotJoinedDialog((Context) activity, activity.vm().getAnchor().getAnchorUid(), msg);
    }

    /**
     * As a static class holding the feature only through a weak reference, the thread does not
     * keep the feature reachable.
     */
    private static class RainThread extends HandlerThread {
        private WeakReference<LiveHeartRain> ownerRef;
        private RainHandler handler;

        private RainThread(String name, LiveHeartRain heartRain) {
            super(name);
            ownerRef = new WeakReference<>(heartRain);
        }

        @Override
        public synchronized void start() {
            // The thread must start first; getLooper waits until the thread's looper is ready.
            super.start();
            LiveHeartRain heartRain = ownerRef.get();
            // If the feature is gone or has no rain view, handler stays null and showRainResult
            // does nothing.
            if (heartRain == null || heartRain.rainView == null) return;
            handler = new RainHandler(getLooper(), heartRain.rainView);
            handler.setOnRaindropClickListener(new RainHandler.OnRaindropClickListener() {
                @Override
                public void onRaindropClick(Raindrop raindrop) {
                    // The reference is read again at tap time, because the feature may have been
                    // released since start.
                    LiveHeartRain heartRain = ownerRef.get();
                    if(heartRain != null) {
                        if(heartRain.activity.vm().checkLogin()) {
                            heartRain.onRaindropSelected(raindrop.getType());
                        }
                    }
                }
            });
        }

        private void showRainResult(int raindropGroupNumber, boolean hit) {
            if(handler != null) {
                handler.showResult(raindropGroupNumber, hit);
            }
        }
    }

    private void onRaindropSelected(int raindropType) {
        activity.vm().sendSplitPkMessage(raindropType);
    }

    @Override
    public void showHeartRainResult(int raindropGroupNumber, boolean hit) {
        // Results that arrive when no rain thread is running are dropped.
        if(rainThread != null) {
            rainThread.showRainResult(raindropGroupNumber, hit);
        }
    }
}
