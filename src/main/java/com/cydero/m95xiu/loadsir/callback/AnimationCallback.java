/*
 * Base for state pages that show a looping Lottie animation. Subclasses name the assets folder and
 * the animation file, call createLottieView while building their view, and wire any retry control
 * to performReload. setCallback is overridden only to keep the reload listener for that later
 * call.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.OnHttpListener;
import com.kingja.loadsir.callback.Callback;

import java.lang.reflect.Field;

/**
 * 使用Lottie动画的加载页面基类
 */

public abstract class AnimationCallback extends OnHttpListener.LSCallback {

    /**
     * Holds the most recently created animation view; each createLottieView call replaces it.
     */
    private LottieAnimationView lottieView;
    private OnReloadListener reloadListener;

    /**
     * 获取Lottie动画图片所在的assets文件夹路径
     */
    protected abstract String getImageFolder();

    /**
     * 获取Lottie动画文件在assets中的路径
     */
    protected abstract String getAnimationFile();

    @Override
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        reloadListener = onReloadListener;
        return super.setCallback(view, context, onReloadListener);
    }

    public LottieAnimationView createLottieView(Context context) {
        // 创建Lottie加载动画控件
        lottieView = new LottieAnimationView(context);
        // The fixed id lets sibling views in subclasses constrain themselves below the animation.
        lottieView.setId(R.id.lav_state);
        lottieView.setImageAssetsFolder(getImageFolder());
        lottieView.setAnimation(getAnimationFile());
        // Together these play the animation forward then backward, without end.
        lottieView.loop(true);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setRepeatMode(LottieDrawable.REVERSE);
        // 通过反射将控件内部的两个布尔字段置为true
        try {
            // Sets the private fields h and g to true by reflection. If h is missing, the g step
            // is skipped; either failure is only printed, and the view is returned as configured
            // so far.
            Field isAnimatingField = LottieAnimationView.class.getDeclaredField("h");
            isAnimatingField.setAccessible(true);
            isAnimatingField.set(lottieView, true);
            isAnimatingField.setAccessible(false);

            Field isUseHardwareField = LottieAnimationView.class.getDeclaredField("g");
            isUseHardwareField.setAccessible(true);
            isUseHardwareField.set(lottieView, true);
            isUseHardwareField.setAccessible(false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return lottieView;
    }

    public void performReload(View view) {
        // A true result from onReloadEvent consumes the reload; the stored listener is called only
        // otherwise.
        if (!onReloadEvent(view.getContext(), view) && reloadListener != null) {
            reloadListener.onReload(view);
        }
    }
}
