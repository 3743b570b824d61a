/*
 * Keeps one checked flag and passes each change to three places: descendant Checkable views, the
 * drawable state used by selectors, and an optional listener. Every constructor calls init, which
 * makes the layout clickable and routes taps through setChecked.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with a checked state that it passes on to its Checkable children (the two
 * CheckedTextViews of SubTitleView) and to its drawable state. A tap checks it; with a type other
 * than 0 a tap toggles it.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;
    private int type;
    private SubTitleView.OnCheckedChangedListener mListener;

    public CheckableRelativeLayout(Context context) {
        super(context);
        init();
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 0 a tap on a checked layout changes nothing, so unchecking it is left
                // to code that calls setChecked(false).
                if (type == 0) {
                    setChecked(true);
                } else {
                    toggle();
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnCheckChangedListener(SubTitleView.OnCheckedChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning on an unchanged value means the listener hears only real changes, and a
        // listener that sets the same value again does not recurse.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        setChildrenChecked(this, checked);
        // refreshDrawableState makes the view call onCreateDrawableState again, so backgrounds
        // pick up state_checked.
        refreshDrawableState();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private void setChildrenChecked(ViewGroup parent, boolean checked) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A Checkable ViewGroup is set but not searched further; only non-Checkable groups are
            // descended into.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested because mergeDrawableStates writes state_checked into the
        // free space of the returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
