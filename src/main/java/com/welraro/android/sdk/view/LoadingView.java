/*
 * Image view showing the loading icon that can spin in place; startRotation and stopRotation share
 * one animator field, which is null while idle.
 */
package com.welraro.android.sdk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.welraro.android.sdk.R;

public class LoadingView extends AppCompatImageView {

    private ObjectAnimator rotationAnimator;

    public LoadingView(Context context) {
        super(context);
        setLoadingImage();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingImage();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLoadingImage();
    }

    private void setLoadingImage() {
        setImageResource(R.mipmap.ic_loading);
    }

    /**
     * Does nothing while already spinning. Turns one full circle from the current angle every 500
     * ms at constant speed, repeating until stopped.
     */
    public void startRotation() {
        if (rotationAnimator == null) {
            float start = getRotation();
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", start, start + 360);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(500);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.start();
        }
    }

    /**
     * end() snaps rotation to the animator's final value, a full turn past the start, so the angle
     * read beforehand is restored to freeze the icon where it was. Clearing the field lets the
     * next startRotation build a fresh animator.
     */
    public void stopRotation() {
        if (rotationAnimator != null) {
            float rotation = getRotation();
            rotationAnimator.end();
            rotationAnimator = null;
            setRotation(rotation);
        }
    }

}
