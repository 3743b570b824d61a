/*
 * Hosts the shared AnimationPlayer in the live room. attachPlayer obtains the singleton, adds it
 * as a child and registers this layout as its layout listener; on later calls it moves the player
 * here from any other parent. An animation start re-attaches the player, and onAllEnd hides the
 * layout and detaches the player. stopAnimation and release reset the player, and release also
 * drops its listeners. Touches are never consumed here.
 */
package com.cydero.m95xiu.live2.animationplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

/**
 * 直播间AnimationPlayer的容器
 */
public class AnimationLayout extends FrameLayout implements AnimationPlayer.AnimationLister {

    private AnimationPlayer player;

    public AnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching removes the player as a child, but the field still holds it, so a later
        // attachPlayer finds it is not a child and adds it again.
        removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means neither this layout nor the player inside handles any touch, so
        // events go on to whatever lies beneath.
        return false;
    }

    /**
     * 将AnimationPlayer加到视图中
     */
    public boolean attachPlayer() {
        // On the first call this fetches the singleton, adds it only if it has no parent, and
        // hooks this layout in as listener. Any exception leaves player null, so the call returns
        // false.
        if (player == null) {
            try {
                player = AnimationPlayer.getInstance(getContext());
                if (player.getParent() == null) {
                    addView(player);
                    if (AppEnviron.isDebugBuild()) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_show_animation));
                    }
                }
                if (player != null) {
                    player.setListerForLayout(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                player = null;
            }
        } else {
            // The player is known but is not a child here, for example after onAllEnd or a detach.
            // It is removed from its current parent before adding, because a view can have only
            // one parent.
            if (indexOfChild(player) < 0) {
                ViewParent parent = player.getParent();
                if (parent != null) {
                    final ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(player);
                }
                addView(player);
                if (AppEnviron.isDebugBuild()) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_show_animation));
                }
            }
        }

        return player != null;
    }

    /**
     * 停止播放当前播放动画，并不会将player移除
     */
    public void stopAnimation() {
        if (player != null) {
            player.initSettings();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The field is not cleared, so attachPlayer can add the same instance again after release.
        if (player != null) {
            player.initSettings();
            player.removeAllViews();
            player.setListerForLayout(null);
            player.setAnimationLister(null);
            player.setWebProgressListener(null);
            removeAllViews();
        }
    }

    @Override
    public void onAnimationStart(int targetId) {
        onAnimationStart2(targetId);
    }

    @Override
    public void onDrawStart(int targetId) {

    }

    @Override
    public void onMainEnd(int targetId) {

    }

    public void onAnimationStart2(int targetId) {
        attachPlayer();
    }

    @Override
    public void onAllEnd() {
        // The player is removed but kept in the field, so the next onAnimationStart goes through
        // attachPlayer's re-add branch.
        setVisibility(View.INVISIBLE);
        if (player != null) {
            if (AppEnviron.isDebugBuild()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_remove_animation));
            }
            removeView(player);
            player.clearAnimation();
            player.removeAllViews();
        }
    }

    public AnimationPlayer getAnimationPlayer() {
        return player;
    }
}
