/*
 * Header for a SmartRefreshLayout that shows only a centered, spinning LoadingView, mirroring
 * LoadingFooter. Dragging sets the spinner's rotation from the drag fraction, starting a refresh
 * makes it spin continuously, and finishing stops it and returns 500 to the layout. The background
 * color is stored in a field and pushed to the refresh kernel when set and again when the kernel
 * is attached.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LoadingHeader extends FrameLayout implements IRefreshView, RefreshHeader {
    private RefreshKernel kernel;
    private LoadingView loadingView;
    /**
     * Kept so a color chosen before the kernel exists is applied once it is attached.
     */
    private int backgroundColor = Color.TRANSPARENT;

    public LoadingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 11.5dp padding around the 32dp spinner makes the content 55dp tall.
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
    public void a_(RefreshLayout layout, int headerHeight, int maxDragHeight) {
        if (loadingView != null) {
            // Starts continuous spinning, replacing the drag-driven rotation.
            this.loadingView.startRotation();
        }
    }

    @Override
    public void a(float percent, int offset, int headerHeight, int extendHeight) {
        if (loadingView != null) {
            // Two full turns over the drag range: percent 0.25 gives 180 degrees, 1.0 gives 720.
            this.loadingView.setRotation(percent * 360 * 2);
        }
    }

    @Override
    public int a(RefreshLayout layout, boolean success) {
        if (loadingView != null) {
            // Stops the spinner before returning 500 to the refresh layout for this finish
            // callback.
            this.loadingView.stopRotation();
        }
        return 500;
    }

    @Override
    public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void a(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void b_(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean a() {
        // Returns false for every call.
        return false;
    }

    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the layout moves the header along with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public LoadingHeader setBgColor(int colorInt) {
        this.backgroundColor = colorInt;
        setBackgroundColor(colorInt);
        // Until the kernel is attached it is null and the attach method applies the stored color
        // instead; the header passes it through b where the footer uses c.
        if (kernel != null) {
            kernel.b(backgroundColor);
        }
        return this;
    }

    @Override
    public LoadingHeader setBgDrawable(Drawable drawable) {
        // Returns null and changes nothing, as do the text and arrow setters below, so these calls
        // cannot be chained.
        return null;
    }

    @Override
    public LoadingHeader setBgColorRes(int colorRes) {
        // Converts the resource with ContextCompat and reuses setBgColor so field, view and kernel
        // stay in step.
        return setBgColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public LoadingHeader setTextColor(int colorInt) {
        return null;
    }

    @Override
    public LoadingHeader setTextColorRes(int colorRes) {
        return null;
    }

    @Override
    public LoadingHeader setArrowColor(int colorInt) {
        return null;
    }

    public void a(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Stores the kernel and immediately hands it the remembered backgroundColor, so earlier
        // setBgColor calls still apply.
        this.kernel = kernel;
        this.kernel.b(backgroundColor);
    }

    @Override
    public void b(RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {
    }
}
