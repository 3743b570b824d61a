package com.welraro.android.sdk.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One app-wide toast whose look comes from an IToastStyle (sizes in pixels, text size in sp). init must run first (DobyApp.onCreate);
 * show before init does nothing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void init(Application application, IToastStyle style) {
        setStyle(application, style);
    }

    /**
     * Builds a new toast with the style; the next show uses it.
     */
    public static void setStyle(Context context, IToastStyle style) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TextView textView = new TextView(appContext);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        textView.setMaxLines(style.getMaxLines());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(style.getPaddingLeft(), style.getPaddingTop(), style.getPaddingRight(), style.getPaddingBottom());
        if (style.getHeight() > 0) {
            textView.setMinHeight(style.getHeight());
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBgColor());
        background.setCornerRadius(style.getCornerRadius());
        textView.setBackground(background);

        Toast newToast = new Toast(appContext);
        newToast.setView(textView);
        newToast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast = newToast;
    }

    /**
     * The toast in use (null before init).
     */
    public static Toast getInstance() {
        return toast;
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). Must run on the main thread.
     */
    public static void show(CharSequence text, int duration) {
        if (toast == null || TextUtils.isEmpty(text)) {
            return;
        }
        toast.cancel();
        ((TextView) toast.getView()).setText(text);
        toast.setDuration(duration);
        toast.show();
    }
}
