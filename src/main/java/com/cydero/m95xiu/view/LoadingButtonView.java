/*
 * Wraps a Button and an SDK LoadingView inflated from view_loading_button, and switches between a
 * text state and a loading state. showLoading clears the label, shows and rotates the loader, and
 * animates the button's width down to this view's height; hideLoading reverses each step and
 * animates back to this view's width. buttonText keeps the label across loading, and the loading
 * flag turns repeated calls into no-ops.
 */
package com.cydero.m95xiu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fenretia.android.xiu.R;

/**
 * 带加载动画的button
 */

public class LoadingButtonView extends FrameLayout {
    private Button button;
    private com.welraro.android.sdk.view.LoadingView loadingView;
    /**
     * Label restored by hideLoading; null if the buttonText attribute is absent.
     */
    private String buttonText;
    /**
     * True from showLoading until hideLoading.
     */
    private boolean loading;
    private ValueAnimator widthAnimator;

    public LoadingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // below search its children.
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true);
        button = (Button) rootLayout.findViewById(R.id.btn_loading);
        loadingView = (com.welraro.android.sdk.view.LoadingView) rootLayout.findViewById(R.id.lv_loading);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButtonView, defStyleAttr, 0);
        buttonText = typedArray.getString(R.styleable.LoadingButtonView_buttonText);
        typedArray.recycle();

        button.setText(buttonText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Clicks land on the inner button, so its enabled state has to follow this view's.
        super.setEnabled(enabled);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener goes on the inner button, wrapped so that the callback receives this
        // LoadingButtonView rather than the inner Button; the super path is taken only while
        // button is still null.
        if (button == null) {
            Log.d("LoadingButtonView", "setOnClickListener: null");
            super.setOnClickListener(listener);
        } else if (listener == null) {
            button.setOnClickListener(null);
        } else {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(LoadingButtonView.this);
                }
            });
        }


    }

    /**
     * During loading the text is only stored; hideLoading puts it on the button.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        if (!loading && button != null)
            button.setText(buttonText);
    }

    public void showLoading() {
        if (!loading) {
            loading = true;
            button.setText(null);
            loadingView.setVisibility(VISIBLE);
            loadingView.startRotation();
            // For example, a 300 px wide button inside a 48 px tall view narrows from 300 to 48.
            animateWidth(button.getWidth(), getHeight());
        }
    }

    public void hideLoading() {
        if (loading) {
            loading = false;
            loadingView.stopRotation();
            loadingView.setVisibility(GONE);
            button.setText(buttonText);
            animateWidth(button.getWidth(), getWidth());
        }
    }

    private void animateWidth(int from, int to) {
        // Ending a running animator jumps it to its final width first, so two animators never
        // write the layout params at once.
        if (widthAnimator != null) widthAnimator.end();

        widthAnimator = ValueAnimator.ofInt(from, to);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                // Each frame writes the animated int into the button's width and reapplies the
                // params so that layout runs again.
                layoutParams.width = (int) animation.getAnimatedValue();
                button.setLayoutParams(layoutParams);
            }
        });
        widthAnimator.start();
    }

}
