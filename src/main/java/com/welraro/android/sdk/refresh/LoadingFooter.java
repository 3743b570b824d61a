/*
 * Footer for a SmartRefreshLayout that shows only a centered, spinning LoadingView. While the user
 * drags, the spinner's rotation follows the drag fraction; when loading starts it spins
 * continuously, and when loading ends it stops and hands 500 back to the layout. A background
 * color set through setBgColor is kept in a field so it reaches the refresh kernel both
 * immediately and when the kernel is attached later. Text, arrow and drawable setters change
 * nothing.
 */
package com.welraro.android.sdk.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.view.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LoadingFooter extends FrameLayout implements IRefreshView, RefreshFooter {
    private RefreshKernel kernel;
    private LoadingView loadingView;
    /**
     * Kept so a color set before the kernel is attached is still applied at attach time.
     */
    private int backgroundColor = Color.TRANSPARENT;

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 11.5dp padding on each side around the 32dp spinner makes the content 55dp tall (11.5 +
        // 32 + 11.5).
        int padding = ScreenUtils.dp2px(11.5f);
        setPadding(padding, padding, padding, padding);
        loadingView = new LoadingView(context);

        int loadingSize = ScreenUtils.dp2px(32.0f);
        LayoutParams layoutParams = new LayoutParams(loadingSize, loadingSize);
        layoutParams.gravity = Gravity.CENTER;
        addView(loadingView, layoutParams);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTitleText(String text) {
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void a_(float percent, int offset, int bottomHeight, int extendHeight) {
        if (loadingView != null) {
            // Two full turns across the drag range: percent 0.5 gives 360 degrees, 1.0 gives 720.
            this.loadingView.setRotation(percent * 360 * 2);
        }
    }

    @Override
    public void a(RefreshLayout layout, int footerHeight, int maxDragHeight) {
        if (loadingView != null) {
            // Continuous spinning starts here and takes over from the drag-driven rotation.
            this.loadingView.startRotation();
        }
    }

    @Override
    public void b(float percent, int offset, int footerHeight, int extendHeight) {
        // 这里我不滚动
    }

    @Override
    public int a(RefreshLayout layout, boolean success) {
        if (loadingView != null) {
            this.loadingView.stopRotation();
        }
        // Rotation stops first; 500 is the value handed back to the refresh layout for this finish
        // callback.
        return 500;
    }

    @Override
    public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void a(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void b(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
    }

    /**
     * Returns false for every call, as does the noMoreData variant below.
     */
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean a(boolean noMoreData) {
        return false;
    }

    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Reports the Translate spinner style, so the layout moves the footer along with the
        // content.
        return SpinnerStyle.Translate;
    }

    @Override
    public LoadingFooter setBgColor(int colorInt) {
        this.backgroundColor = colorInt;
        setBackgroundColor(colorInt);
        // Before attachment the kernel is null; the stored color is then applied by the attach
        // method at the end of the class.
        if (kernel != null) {
            kernel.c(backgroundColor);
        }
        return this;
    }

    @Override
    public LoadingFooter setBgDrawable(Drawable drawable) {
        // Does nothing and returns null rather than this, as do the text and arrow setters below,
        // so no call can be chained after them.
        return null;
    }

    @Override
    public LoadingFooter setBgColorRes(int colorRes) {
        // Resolves the resource to a color int through ContextCompat so the field, the view and
        // the kernel all get the same value as setBgColor.
        return setBgColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public LoadingFooter setTextColor(int colorInt) {
        return null;
    }

    @Override
    public LoadingFooter setTextColorRes(int colorRes) {
        return null;
    }

    @Override
    public LoadingFooter setArrowColor(int colorInt) {
        return null;
    }

    public void a(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Stores the kernel and at once passes it the remembered backgroundColor through c, so
        // setBgColor calls made earlier still take effect.
        this.kernel = kernel;
        this.kernel.c(backgroundColor);
    }
}
