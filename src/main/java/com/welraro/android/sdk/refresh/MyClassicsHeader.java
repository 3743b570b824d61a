/*
 * Subclass of SmartRefreshLayout's ClassicsHeader that applies a fixed look on construction and
 * implements IRefreshView by forwarding each setter to one inherited ClassicsHeader method,
 * returning its result so calls chain. The title text is written directly to the inherited title
 * view.
 */
package com.welraro.android.sdk.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.welraro.android.sdk.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyClassicsHeader extends ClassicsHeader implements IRefreshView<ClassicsHeader> {

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    public MyClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }

    /**
     * Runs after super in both constructors; same resources as MyClassicsFooter plus an extra
     * a(false) call before the 13.0F one.
     */
    private void applyDefaultStyle() {
        ClassicsHeader self = (ClassicsHeader) this;
        self.k(R.color.light_gray);
        self.j(R.color.white);
        self.g(R.drawable.default_ptr_flip_bottom);
        self.f(R.drawable.default_ptr_flip_bottom);
        self.a(false);
        self.a(13.0F);
    }

    @Override
    public ClassicsHeader setBgColor(@ColorInt int colorInt) {
        // Background goes through h here, while MyClassicsFooter uses i; the text setter below is
        // swapped the same way, so mappings cannot be copied between the two classes.
        return super.h(colorInt);
    }

    @Override
    public ClassicsHeader setTextColor(@ColorInt int colorInt) {
        return super.i(colorInt);
    }

    @Override
    public ClassicsHeader setBgDrawable(Drawable drawable) {
        return super.b(drawable);
    }

    @Override
    public ClassicsHeader setBgColorRes(@ColorRes int colorRes) {
        return super.j(colorRes);
    }

    @Override
    public ClassicsHeader setTextColorRes(@ColorRes int colorRes) {
        return super.k(colorRes);
    }

    @Override
    public ClassicsHeader setArrowColor(int colorInt) {
        return super.l(colorInt);
    }

    @Override
    public void setTitleText(String text) {
        // Sets the text directly on the inherited title view.
        getTitleText().setText(text);
    }
}
