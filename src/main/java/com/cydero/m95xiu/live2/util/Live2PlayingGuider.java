/*
 * Shows a two-step playing guide over a live room through GuideManager and animates a hand image
 * in each step. showGuide keeps the activity only weakly and hands GuideManager a fresh listener.
 * onConfigureParams themes the bottom image and hides the navigation bar. At step 1, onGuideStep
 * starts a looping horizontal slide; at step 2 it stops that slide, swaps the visible layout
 * groups and starts a looping vertical motion. onGuideFinished cancels both animators and opens
 * the personal dialog, with the listener's fields carrying the views and animators between these
 * callbacks.
 */
package com.cydero.m95xiu.live2.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.animation.ViewHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.manager.GuideManager;
import com.cydero.m95xiu.live2.manager.anim.GuideListenerAdapter;

import java.lang.ref.WeakReference;

public class Live2PlayingGuider {
    /**
     * Held weakly and read again in each callback; get() returns null once the activity has been
     * collected.
     */
    WeakReference<Activity> activityRef;

    public void showGuide(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        GuideManager.getInstance().show(activityRef.get(), R.layout.live2_room_guide, 2, new PlayingGuideListener());
    }

    /**
     * Its fields keep the step-1 and step-2 views and animators so that later callbacks can stop
     * them.
     */
    private class PlayingGuideListener extends GuideListenerAdapter {
        ImageView slideHandView;
        ImageView slideCommentView;
        ImageView changeHandView;
        ImageView changeCommentView;
        ObjectAnimator slideAnimator;
        ObjectAnimator changeAnimator;

        @Override
        public void onGuideStep(final View view, int step) {
            super.onGuideStep(view, step);
            if (step == 1) {
                // Posted, so getWidth is read after layout; read earlier, the width would be 0 and
                // the hand would not move.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        slideCommentView = view.findViewById(R.id.iv_slide_comment);
                        slideHandView = view.findViewById(R.id.iv_slide_hande);

                        if (slideHandView != null && slideCommentView != null) {
                            // With one target value, the hand runs from its current offset to the
                            // comment image's width (e.g. 0 to 600 px) over 2 s, restarting after
                            // each loop.
                            slideAnimator = ObjectAnimator.ofFloat(slideHandView, "translationX", slideCommentView.getWidth());
                            slideAnimator.setInterpolator(new LinearInterpolator());
                            slideAnimator.setRepeatMode(ValueAnimator.RESTART);
                            slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            slideAnimator.setDuration(2000L);
                            slideAnimator.setStartDelay(500);
                            slideAnimator.start();
                        }

                    }
                });
            } else if (step == 2) {
                // Stops the step-1 loop and resets the hand's view properties before the layout
                // groups are swapped.
                if (slideAnimator != null) {
                    slideAnimator.cancel();
                    slideAnimator = null;
                }
                if (slideHandView != null) {
                    ViewHelper.reset(slideHandView);
                }
                //切换到第二步引导
                RelativeLayout sly = view.findViewById(R.id.rlyt_slide);
                if (sly != null) {
                    sly.setVisibility(View.GONE);
                }
                RelativeLayout cgy = view.findViewById(R.id.rlyt_change);
                if (cgy != null) {
                    cgy.setVisibility(View.VISIBLE);
                }
                ImageView imgv_guide_bottom = view.findViewById(R.id.imgv_guide_bottom);
                if (imgv_guide_bottom != null) {
                    imgv_guide_bottom.setVisibility(View.GONE);
                }
                // At most one change animator exists, so a repeated step 2 leaves the running loop
                // as it is.
                if (changeAnimator == null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            changeCommentView = view.findViewById(R.id.imgv_change_comment);
                            changeHandView = view.findViewById(R.id.imgv_change_hand);
                            if (changeCommentView != null && changeHandView != null) {
                                // The hand moves up by the comment height less ScreenUtils.dp2px(55f)
                                // and back down, taking 4 s per loop.
                                changeAnimator = ObjectAnimator.ofFloat(changeHandView, "translationY", 0f, (-1f * changeCommentView.getHeight() + ScreenUtils.dp2px(55f)), 0f);
                                changeAnimator.setInterpolator(new LinearInterpolator());
                                changeAnimator.setRepeatMode(ValueAnimator.RESTART); //重新从头开始
                                changeAnimator.setRepeatCount(ValueAnimator.INFINITE); // -1表示一直循环，当然也可以指定循环次数3这样
                                changeAnimator.setDuration(4000);
                                changeAnimator.setStartDelay(500);//设置开始执行的延迟时间
                                changeAnimator.start();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onConfigureParams(View guideView, WindowManager.LayoutParams params) {
            super.onConfigureParams(guideView, params);
            if (guideView != null) {
                //应用皮肤
                ImageView imgv_guide_bottom = guideView.findViewById(R.id.imgv_guide_bottom);
                // The instanceof test also rejects a collected, null activity before the cast.
                if (activityRef != null && activityRef.get() instanceof LiveActivity) {
                    ThemeController.applyThemeToViews(((LiveActivity) activityRef.get()).vm(), imgv_guide_bottom);
                }
            }
            // The navigation bar is hidden even when guideView is null.
            ScreenUtils.hideNavigationBar(params);
        }

        @Override
        public void onGuideFinished(View containerView) {
            super.onGuideFinished(containerView);
            // The endless animators are cancelled so they stop once the guide finishes.
            if (slideAnimator != null) {
                slideAnimator.cancel();
                slideAnimator = null;
            }
            if (changeAnimator != null) {
                changeAnimator.cancel();
                changeAnimator = null;
            }
            if (changeHandView != null) {
                ViewHelper.reset(changeHandView);
            }
            // The personal dialog opens only if the activity is still reachable when the guide
            // ends.
            if (activityRef.get() != null) {
                ((LiveActivity) activityRef.get()).openPersionalDialog();
            }
        }
    }

}
