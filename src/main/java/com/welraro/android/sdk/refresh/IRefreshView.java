/*
 * Common styling contract for refresh headers and footers: background, text and arrow colors plus
 * a title text, with setters returning T so calls can be chained on the implementing view.
 */
package com.welraro.android.sdk.refresh;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public interface IRefreshView<T> {
    T setBgColor(@ColorInt int colorInt);

    T setBgDrawable(Drawable drawable);

    T setBgColorRes(@ColorRes int colorRes);

    T setTextColor(@ColorInt int colorInt);

    T setTextColorRes(@ColorRes int colorRes);

    T setArrowColor(@ColorInt int colorInt);

    void setTitleText(String text);
}
