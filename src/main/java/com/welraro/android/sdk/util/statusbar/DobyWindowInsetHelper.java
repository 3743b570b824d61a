/*
 * Pads a layout and its children so they stay clear of system bars and the soft keyboard. On API
 * 21 and later, the constructor's insets listener forwards to the layout's dispatchInsets, which
 * the layouts in this package answer with applyWindowInsets; on API 19–20 they call
 * applyRectPadding from fitSystemWindows. Both paths give the container a bottom padding when the
 * bottom inset reaches minKeyboardHeight. They then hand each eligible child its own copy of the
 * insets, trimmed by clearGravityInsets.
 */
package com.welraro.android.sdk.util.statusbar;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.ref.WeakReference;

public class DobyWindowInsetHelper {
    private final WeakReference<IDobyWindowInsetLayout> layoutRef;
    // bottom insets at least this tall are treated as the soft keyboard
    private final int minKeyboardHeight;

    public DobyWindowInsetHelper(ViewGroup container, IDobyWindowInsetLayout layout) {
        this.layoutRef = new WeakReference<>(layout);
        // Computed once, by dp2px with 100, from the container's context.
        minKeyboardHeight = DobyDisplayHelper.dp2px(container.getContext(), 100);

        ViewCompat.setOnApplyWindowInsetsListener(container, new OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return DobyWindowInsetHelper.this.dispatchInsets(insets);
            }
        });
    }

    /**
     * Consumes insets only on API 21+, only while the layout is still reachable, and only when it
     * reports that a child consumed them; otherwise they pass on unchanged.
     */
    private WindowInsetsCompat dispatchInsets(WindowInsetsCompat insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && layoutRef.get() != null
                && layoutRef.get().dispatchInsets(insets)) {
            return insets.consumeSystemWindowInsets();
        } else {
            return insets;
        }
    }

    /**
     * A bottom inset at or above minKeyboardHeight becomes the container's bottom padding and is
     * zeroed in the caller's Rect, so children do not pad for it again. A smaller one resets that
     * padding to 0 and is passed on. Returns true if any nested inset layout reported fitting.
     */
    public boolean applyRectPadding(ViewGroup container, Rect insets) {
        if (insets.bottom >= minKeyboardHeight) {
            DobyViewHelper.setPaddingBottom(container, insets.bottom);
            insets.bottom = 0;
        } else {
            DobyViewHelper.setPaddingBottom(container, 0);
        }
        boolean result = false;
        Rect temp;
        View child;
        for (int i = 0; i < container.getChildCount(); i++) {
            child = container.getChildAt(i);
            if (DobyWindowInsetHelper.shouldApplyPadding(child)) {
                continue;
            }
            // Each child gets a fresh copy, so sides cleared for one child stay available to its
            // siblings.
            temp = new Rect(insets);
            clearGravityInsets(child, temp);
            if (!DobyWindowInsetHelper.isInsetLayout(child)) {
                // Replaces the child's existing padding on all four sides.
                child.setPadding(temp.left, temp.top, temp.right, temp.bottom);
            } else if (child instanceof IDobyWindowInsetLayout) {
                boolean fitted = ((IDobyWindowInsetLayout) child).fitInsets(temp);
                result = result || fitted;
            } else {
                boolean fitted = applyRectPadding((ViewGroup) child, temp);
                result = result || fitted;
            }
        }
        return result;
    }

    /**
     * Returns false at once, leaving padding as it was, when there are no system window insets.
     * Example: with minKeyboardHeight at 300 px, a bottom inset of 800 gives the container 800
     * bottom padding and children 0; a bottom inset of 48 gives the container 0 and children 48.
     */
    public boolean applyWindowInsets(ViewGroup container, WindowInsetsCompat insets) {
        boolean result = false;
        if (!insets.hasSystemWindowInsets()) {
            return result;
        }
        boolean keyboardVisible = false;
        if (insets.getSystemWindowInsetBottom() >= minKeyboardHeight) {
            DobyViewHelper.setPaddingBottom(container, insets.getSystemWindowInsetBottom());
            keyboardVisible = true;
        } else {
            DobyViewHelper.setPaddingBottom(container, 0);
        }
        WindowInsetsCompat insetsConsumed;
        WindowInsetsCompat childInsets;
        Rect childRect;
        View child;
        for (int i = 0; i < container.getChildCount(); i++) {
            child = container.getChildAt(i);
            if (DobyWindowInsetHelper.shouldApplyPadding(child)) {
                continue;
            }

            childRect = new Rect(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    keyboardVisible ? 0 : insets.getSystemWindowInsetBottom());
            clearGravityInsets(child, childRect);

            childInsets = insets.replaceSystemWindowInsets(childRect);
            insetsConsumed = ViewCompat.dispatchApplyWindowInsets(child, childInsets);
            // True if any child's dispatch came back consumed.
            result = result || insetsConsumed.isConsumed();
        }
        return result;
    }

    /**
     * True means both apply methods skip the child: it neither fits system windows nor is an inset
     * layout.
     */
    public static boolean shouldApplyPadding(View child) {
        return !child.getFitsSystemWindows() && !isInsetLayout(child);
    }

    public static boolean isInsetLayout(View child) {
        return child instanceof IDobyWindowInsetLayout;
    }

    /**
     * Zeroes the inset on the side a non-stretched child is not anchored to. Gravity comes from
     * FrameLayout params; -1 there, or any other params type, means TOP|LEFT. Example: insets
     * (10,60,10,40), WRAP_CONTENT width, MATCH_PARENT height, no gravity: right becomes 0 and
     * vertical is left alone, giving (10,60,0,40). Centered gravities match no case and keep both
     * sides.
     */
    private void clearGravityInsets(View child, Rect insets) {
        final ViewGroup.LayoutParams payloadParams = child.getLayoutParams();
        int gravity = -1;
        if (payloadParams instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) payloadParams).gravity;
        }
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.LEFT; // default gravity: top|left
        }
        if (payloadParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (horizontalGravity) {
                case Gravity.LEFT:
                    insets.right = 0;
                    break;
                case Gravity.RIGHT:
                    insets.left = 0;
                    break;
            }
        }

        if (payloadParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (verticalGravity) {
                case Gravity.TOP:
                    insets.bottom = 0;
                    break;
                case Gravity.BOTTOM:
                    insets.top = 0;
                    break;
            }
        }
    }
}
