/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The classic header: an arrow (turning when the pull is far enough) or a spinner, a title that says
 * what a release will do, and the time of the last refresh.
 */
public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";

    static final String ARROW_PATH = "M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z";

    protected TextView titleText;
    protected TextView lastUpdateText;
    protected ImageView arrowView;
    protected ImageView progressView;
    protected PathsDrawable arrowDrawable;
    protected ProgressDrawable progressDrawable;
    protected RefreshKernel kernel;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected int finishDuration = 500;
    protected int primaryColor;
    protected boolean enableLastTime = true;
    protected Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute set is only handed to RelativeLayout here, so the header's own XML
        // attributes (colours, finish duration, spinner style, arrow and progress drawables) are
        // never read; SmartRefreshLayout's ClassicsHeader reads them in its constructor.
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        setMinimumHeight(density.c(80));

        LinearLayout texts = new LinearLayout(context);
        texts.setId(android.R.id.widget_frame);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setText(REFRESH_HEADER_PULLDOWN);
        titleText.setTextColor(0xff666666);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextColor(0xff7c7c7c);
        lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(titleText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        texts.addView(lastUpdateText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams lpTexts = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTexts.addRule(CENTER_IN_PARENT);
        addView(texts, lpTexts);

        arrowDrawable = new PathsDrawable();
        arrowDrawable.a(new int[]{0xff666666});
        arrowDrawable.a(new String[]{ARROW_PATH});
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);
        LayoutParams lpArrow = new LayoutParams(density.c(20), density.c(20));
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, android.R.id.widget_frame);
        lpArrow.rightMargin = density.c(20);
        addView(arrowView, lpArrow);

        progressDrawable = new ProgressDrawable();
        progressDrawable.a(0xff666666);
        progressView = new ImageView(context);
        progressView.setImageDrawable(progressDrawable);
        progressView.setVisibility(GONE);
        LayoutParams lpProgress = new LayoutParams(density.c(20), density.c(20));
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, android.R.id.widget_frame);
        lpProgress.rightMargin = density.c(20);
        addView(progressView, lpProgress);

        setLastUpdateTime(new Date());
    }

    //<editor-fold desc="API">

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getLastUpdateText() {
        return lastUpdateText;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        lastTime = time;
        lastUpdateText.setText(new SimpleDateFormat(REFRESH_HEADER_LASTTIME, Locale.getDefault()).format(time));
        return this;
    }

    /** Shows the last-update line (true) or not. */
    public ClassicsHeader a(boolean enable) {
        enableLastTime = enable;
        lastUpdateText.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    /** Title text size, sp. */
    public ClassicsHeader a(float sizeSp) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Background drawable. */
    public ClassicsHeader b(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    /** Progress image from a drawable resource. */
    public ClassicsHeader f(int drawableRes) {
        progressDrawable = null;
        progressView.setImageResource(drawableRes);
        return this;
    }

    /** Arrow image from a drawable resource. */
    public ClassicsHeader g(int drawableRes) {
        arrowDrawable = null;
        arrowView.setImageResource(drawableRes);
        return this;
    }

    /** Primary (background) colour. */
    public ClassicsHeader h(int color) {
        primaryColor = color;
        setBackgroundColor(color);
        if (kernel != null) {
            kernel.b(color);
        }
        return this;
    }

    /** Accent (text and icon) colour. */
    public ClassicsHeader i(int color) {
        titleText.setTextColor(color);
        lastUpdateText.setTextColor(color);
        if (arrowDrawable != null) {
            arrowDrawable.a(new int[]{color});
        }
        if (progressDrawable != null) {
            progressDrawable.a(color);
        }
        return this;
    }

    /** Primary (background) colour from a colour resource. */
    public ClassicsHeader j(int colorRes) {
        return h(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Accent (text and icon) colour from a colour resource. */
    public ClassicsHeader k(int colorRes) {
        return i(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Arrow colour. */
    public ClassicsHeader l(int color) {
        if (arrowDrawable != null) {
            arrowDrawable.a(new int[]{color});
        } else {
            arrowView.setColorFilter(color);
        }
        return this;
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshHeader">

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Given a single colour, this stub changes only the background and leaves the accent as it
        // was, whereas SmartRefreshLayout's ClassicsHeader then also picks a contrasting accent
        // for the text and icons.
        if (colors.length > 0) {
            h(colors[0]);
            if (colors.length > 1) {
                i(colors[1]);
            }
        }
    }

    @Override
    public void a(RefreshKernel kernel, int height, int extendHeight) {
        this.kernel = kernel;
        kernel.b(primaryColor);
    }

    @Override
    public void a(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void b_(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public void a_(RefreshLayout layout, int headerHeight, int extendHeight) {
        arrowView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        Drawable d = progressView.getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        } else {
            progressView.animate().rotation(36000).setDuration(100000);
        }
    }

    @Override
    public int a(RefreshLayout layout, boolean success) {
        Drawable d = progressView.getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
        } else {
            progressView.animate().rotation(0).setDuration(300);
        }
        progressView.setVisibility(GONE);
        titleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            setLastUpdateTime(new Date());
        }
        return finishDuration;
    }

    @Override
    public void a(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                lastUpdateText.setVisibility(enableLastTime ? VISIBLE : GONE);
                // fall through
            case PullDownToRefresh:
                titleText.setText(REFRESH_HEADER_PULLDOWN);
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                arrowView.animate().rotation(180);
                break;
            default:
                break;
        }
    }

    //</editor-fold>

    /** The spinning drawable shown while refreshing. */
    public ClassicsHeader setProgressDrawable(Drawable drawable) {
        if (drawable instanceof ProgressDrawable) {
            progressDrawable = (ProgressDrawable) drawable;
        }
        progressView.setImageDrawable(drawable);
        return this;
    }
}
