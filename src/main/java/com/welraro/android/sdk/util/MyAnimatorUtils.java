/*
 * Builds ObjectAnimators that animate a view's alpha, alone or together with its translation, over
 * one duration. The int arguments become float keyframes, so alpha is limited to whole values such
 * as 0 and 1. The animators are returned unstarted, so callers must call start().
 */
package com.welraro.android.sdk.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class MyAnimatorUtils {
    public static ObjectAnimator createTranslateFadeAnimator(View targetView,
                                                             int duration,
                                                             int translate,
                                                             int targetTranslate,
                                                             int startAlpha,
                                                             int targetAlpha,
                                                             boolean vertical) {
        // vertical chooses translationY, otherwise translationX; both holders share one animator,
        // so translation and fade run together.
        PropertyValuesHolder pvhTranslate = PropertyValuesHolder.ofFloat(vertical ? "translationY" : "translationX", translate, targetTranslate);
        PropertyValuesHolder pvhFade = PropertyValuesHolder.ofFloat("alpha", startAlpha, targetAlpha);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, pvhTranslate, pvhFade);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator createFadeAnimator(View targetView, int anim_duration, int startAlpha, int targetAlpha) {
        PropertyValuesHolder pvhFade = PropertyValuesHolder.ofFloat("alpha", startAlpha, targetAlpha);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, pvhFade);
        objectAnimator.setDuration(anim_duration);
        return objectAnimator;
    }
}
