/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * The classic footer: an arrow or a spinner beside a title that says what a release will do, or that
 * everything is loaded.
 */
public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_ALLLOADED = "没有更多数据了";

    static final String ARROW_PATH = "M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z";

    protected TextView titleText;
    protected ImageView arrowView;
    protected ImageView progressView;
    protected PathsDrawable arrowDrawable;
    protected ProgressDrawable progressDrawable;
    protected RefreshKernel kernel;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected int finishDuration = 500;
    protected int primaryColor;
    protected boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no styled attributes from attrs and only passes them to super, so a footer
     * declared in XML keeps the built-in colours, sizes and Translate style; the library's
     * ClassicsFooter reads its ClassicsFooter attributes (such as the srl colour, size and
     * spinner-style ones) in its constructor.
     */
    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        setMinimumHeight(density.c(60));

        titleText = new TextView(context);
        titleText.setId(android.R.id.widget_frame);
        titleText.setText(REFRESH_FOOTER_PULLUP);
        titleText.setTextColor(0xff666666);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(titleText, lpTitle);

        arrowDrawable = new PathsDrawable();
        arrowDrawable.a(new int[]{0xff666666});
        arrowDrawable.a(new String[]{ARROW_PATH});
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);
        arrowView.setRotation(180);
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
    }

    //<editor-fold desc="API">

    public TextView getTitleText() {
        return titleText;
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    /** Title text size, sp. */
    public ClassicsFooter a(float sizeSp) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Arrow size, dp (0 hides it). */
    public ClassicsFooter b(float sizeDp) {
        resize(arrowView, sizeDp);
        return this;
    }

    /** Background drawable. */
    public ClassicsFooter b(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    /** Progress size, dp (0 hides it). */
    public ClassicsFooter c(float sizeDp) {
        resize(progressView, sizeDp);
        return this;
    }

    private void resize(View view, float sizeDp) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.width = lp.height = new DensityUtil().c(sizeDp);
        view.setLayoutParams(lp);
    }

    /** Progress image from a drawable resource. */
    public ClassicsFooter f(int drawableRes) {
        progressDrawable = null;
        progressView.setImageResource(drawableRes);
        return this;
    }

    /** Arrow image from a drawable resource. */
    public ClassicsFooter g(int drawableRes) {
        arrowDrawable = null;
        arrowView.setImageResource(drawableRes);
        return this;
    }

    /** Accent (text and icon) colour. */
    public ClassicsFooter h(int color) {
        titleText.setTextColor(color);
        if (arrowDrawable != null) {
            arrowDrawable.a(new int[]{color});
        }
        if (progressDrawable != null) {
            progressDrawable.a(color);
        }
        return this;
    }

    /** Primary (background) colour. */
    public ClassicsFooter i(int color) {
        primaryColor = color;
        setBackgroundColor(color);
        if (kernel != null) {
            kernel.c(color);
        }
        return this;
    }

    /** Primary (background) colour from a colour resource. */
    public ClassicsFooter j(int colorRes) {
        return i(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Accent (text and icon) colour from a colour resource. */
    public ClassicsFooter k(int colorRes) {
        return h(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Arrow colour. */
    public ClassicsFooter l(int color) {
        if (arrowDrawable != null) {
            arrowDrawable.a(new int[]{color});
        } else {
            arrowView.setColorFilter(color);
        }
        return this;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshFooter">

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
        if (colors.length > 0) {
            i(colors[0]);
            if (colors.length > 1) {
                h(colors[1]);
            }
        }
    }

    @Override
    public void a(RefreshKernel kernel, int height, int extendHeight) {
        this.kernel = kernel;
        kernel.c(primaryColor);
    }

    @Override
    public void a_(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void b(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    @Override
    public void a(RefreshLayout layout, int footerHeight, int extendHeight) {
        if (noMoreData) {
            return;
        }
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
        if (noMoreData) {
            return 0;
        }
        titleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return finishDuration;
    }

    @Override
    public boolean a(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            titleText.setText(noMoreData ? REFRESH_FOOTER_ALLLOADED : REFRESH_FOOTER_PULLUP);
            arrowView.setVisibility(noMoreData ? GONE : VISIBLE);
            progressView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void a(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullToUpLoad:
                titleText.setText(REFRESH_FOOTER_PULLUP);
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                titleText.setText(REFRESH_FOOTER_LOADING);
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                titleText.setText(REFRESH_FOOTER_RELEASE);
                arrowView.animate().rotation(0);
                break;
            default:
                break;
        }
    }

    //</editor-fold>
}
