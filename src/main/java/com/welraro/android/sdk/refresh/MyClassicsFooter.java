/*
 * Subclass of SmartRefreshLayout's ClassicsFooter that applies a fixed look on construction and
 * exposes the IRefreshView setters, each forwarding to one inherited ClassicsFooter method and
 * returning its result for chaining. setTitleText writes straight to the inherited title view.
 */
package com.welraro.android.sdk.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.welraro.android.sdk.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyClassicsFooter extends ClassicsFooter implements IRefreshView<ClassicsFooter> {

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    public MyClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }

    /**
     * Both constructors call this after super, so the inherited view is built before the
     * light_gray and white colors, the flip-bottom drawable (passed twice) and 13.0F are applied.
     */
    private void applyDefaultStyle() {
        ClassicsFooter self = (ClassicsFooter) this;
        self.k(R.color.light_gray);
        self.j(R.color.white);
        self.g(R.drawable.default_ptr_flip_bottom);
        self.f(R.drawable.default_ptr_flip_bottom);
        self.a(13.0F);
    }

    @Override
    public ClassicsFooter setBgColor(@ColorInt int colorInt) {
        // The inherited method letters differ from MyClassicsHeader (i here, h there; h for text
        // here, i there), so mappings cannot be copied between the two classes.
        return super.i(colorInt);
    }

    @Override
    public ClassicsFooter setTextColor(@ColorInt int colorInt) {
        return super.h(colorInt);
    }

    @Override
    public ClassicsFooter setBgDrawable(Drawable drawable) {
        return super.b(drawable);
    }

    @Override
    public ClassicsFooter setBgColorRes(@ColorRes int colorRes) {
        return super.j(colorRes);
    }

    @Override
    public ClassicsFooter setTextColorRes(@ColorRes int colorRes) {
        return super.k(colorRes);
    }

    @Override
    public ClassicsFooter setArrowColor(int colorInt) {
        return super.l(colorInt);
    }

    @Override
    public void setTitleText(String text) {
        // Sets the text directly on the inherited title view.
        getTitleText().setText(text);
    }
}
