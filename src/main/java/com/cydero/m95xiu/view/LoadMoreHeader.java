/*
 * Supplies a SmartRefreshLayout header whose child is a centered progress image that spins while a
 * refresh runs, plus a last-update time saved through SharePreUtils. Construction reads the
 * ClassicsHeader styleable for sizes, finish duration, spinner style, drawables and colors,
 * settles vertical padding, then loads or resets the saved time. The layout then calls
 * onInitialized, onStateChanged and a_ to start the spin and onFinish to stop it, and onFinish
 * returns finishDuration. primaryColor is shared by setPrimaryColor and onInitialized, so the
 * kernel receives it whichever of the two runs first.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.SharePreUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Date;

public class LoadMoreHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Header background color; also passed to refreshKernel.b when the kernel arrives and on every
     * later change.
     */
    protected int primaryColor;
    /**
     * Assigned in setLastUpdateTime, which also persists it; onFinish refreshes it only when it is
     * already non-null.
     */
    protected Date lastUpdateTime;
    /**
     * Preferences key; initView appends the Context's class name unless it returned early, so each
     * hosting activity class gets its own saved time.
     */
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    /**
     * Replaced by the srlClassicsSpinnerStyle attribute, which is read as an ordinal of
     * SpinnerStyle.
     */
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    /**
     * Value onFinish returns; 500 unless srlFinishDuration overrides it.
     */
    protected int finishDuration = 500;
    protected ImageView progressImage;
    protected PathsDrawable arrowDrawable;
    /**
     * Non-null only when no srlDrawableProgress attribute is set; the start and stop code tests it
     * to choose between this drawable and whatever drawable the image holds.
     */
    protected ProgressDrawable progressDrawable;

    /**
     * Starts as the plain number 10 and is replaced in initView by density.c(10) or by the view's
     * own top padding; onMeasure reapplies the stored value.
     */
    protected int paddingTopPx = 10;
    protected int paddingBottomPx = 10;
    protected boolean enableLastTime = true;
    /**
     * Null until onInitialized, so setPrimaryColor checks it before use.
     */
    protected RefreshKernel refreshKernel;

    /**
     * Both constructors hand all setup to initView.
     */
    public LoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        DensityUtil density = new DensityUtil();
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(density.c(20), density.c(20));
        // A copy of progressParams, so edits to its width, height and margin leave the params
        // given to addView unchanged.
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) progressParams);


        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressParams.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

        progressImage = new ImageView(context);
        // A linear interpolator keeps the long rotation animations used by a_ and onStateChanged
        // at constant speed.
        progressImage.animate().setInterpolator(new LinearInterpolator());
        this.addView(progressImage, progressParams);

        if (!isInEditMode()) {
            progressImage.setVisibility(VISIBLE);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        // progressParams is the object already handed to addView, so the margin and size edits
        // below reach the image at its first layout.
        progressParams.rightMargin = typedArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, density.c(20));

        lpProgress.rightMargin = progressParams.rightMargin;

        lpProgress.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpProgress.width);
        lpProgress.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpProgress.height);
        progressParams.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, progressParams.width);
        progressParams.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, progressParams.height);

        // srlDrawableSize is read after the arrow and progress sizes, so when it is present it
        // overrides both; every getLayoutDimension falls back to the current value, e.g. with no
        // size attributes progressParams stays density.c(20) on each side.
        lpProgress.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);
        progressParams.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, progressParams.width);
        progressParams.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, progressParams.height);


        finishDuration = typedArray.getInt(R.styleable.ClassicsHeader_srlFinishDuration, finishDuration);
        enableLastTime = typedArray.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The integer is used as an index into SpinnerStyle.values(), so it must be a valid
        // ordinal; when the attribute is absent the Translate ordinal maps back to Translate.
        spinnerStyle = SpinnerStyle.values()[typedArray.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, spinnerStyle.ordinal())];


        // The default arrow is built only when no srlDrawableArrow attribute exists;
        // setAccentColor can recolor it later.
        if (!typedArray.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            arrowDrawable = new PathsDrawable();
            arrowDrawable.a(new int[]{0xFF666666});
            arrowDrawable.a(new String[]{"M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z"});
        }
        // A custom drawable leaves progressDrawable null, so animation falls to the Animatable or
        // view-rotation branches.
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            progressImage.setImageDrawable(typedArray.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            progressDrawable = new ProgressDrawable();
            progressDrawable.a(0xFF666666);
            progressImage.setImageDrawable(progressDrawable);
        }

        // Colors are applied after the drawables exist, so setAccentColor can reach
        // progressDrawable and arrowDrawable.
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(typedArray.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(typedArray.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }
        typedArray.recycle();

        // Each vertical padding keeps a nonzero XML value and otherwise takes density.c of the
        // default 10; for example, top 0 and bottom 8 gives top density.c(10) and bottom 8. Both
        // fields end up holding the values that onMeasure restores.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), paddingTopPx = density.c(paddingTopPx), getPaddingRight(), paddingBottomPx = density.c(paddingBottomPx));
            } else {
                setPadding(getPaddingLeft(), paddingTopPx = density.c(paddingTopPx), getPaddingRight(), paddingBottomPx = getPaddingBottom());
            }
        } else if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), paddingTopPx = getPaddingTop(), getPaddingRight(), paddingBottomPx = density.c(paddingBottomPx));
        } else {
            paddingTopPx = getPaddingTop();
            paddingBottomPx = getPaddingBottom();
        }

        // Inside a FragmentActivity where ObjectUtils.isNotEmpty holds for its fragments, the time is reset
        // to now and the per-activity key is skipped. Any failure here falls through to the
        // saved-time path.
        try{
            if(context instanceof FragmentActivity){
                FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
                if(fm != null && ObjectUtils.isNotEmpty(fm.getFragments())){
                    setLastUpdateTime(new Date());
                    // This return comes before the class-name suffix is appended, so this write
                    // goes under the bare "LAST_UPDATE_TIME" key.
                    return;
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

        // Reached when the Context is not a FragmentActivity, when it has no fragments, or when
        // the check threw.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        // The stored time defaults to now when nothing is saved, and setLastUpdateTime writes it
        // straight back under the suffixed key.
        setLastUpdateTime(new Date(SharePreUtils.getLong4("LoadMoreHeader", lastUpdateKey,System.currentTimeMillis())));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, vertical padding is removed so the fixed height is all content;
        // otherwise the saved paddings are restored. Padding is set before super.onMeasure so that
        // measurement sees it.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTopPx, getPaddingRight(), paddingBottomPx);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        refreshKernel.b(primaryColor);
    }

    @Override
    public void a(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void b_(float percent, int offset, int height, int extendHeight) {

    }

    /**
     * Starts the spin in one of three ways: the built-in progressDrawable if it is not already
     * running, else an Animatable image drawable, else rotating the view to 36000 degrees over
     * 100000 ms, which is 100 turns at one turn per second.
     */
    @Override
    public void a_(RefreshLayout layout, int height, int extendHeight) {
        if (progressDrawable != null && !progressDrawable.isRunning()) {
            progressDrawable.start();
        } else {
            Drawable drawable = progressImage.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                progressImage.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public void b(RefreshLayout layout, int height, int extendHeight) {

    }

    /**
     * Stops whichever spin was started; the rotation fallback eases back to 0 degrees over 300 ms.
     * A successful refresh updates the saved time only if one was already set, and finishDuration
     * is handed back to the layout.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (progressDrawable != null) {
            progressDrawable.stop();
        } else {
            Drawable drawable = progressImage.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            } else {
                progressImage.animate().rotation(0).setDuration(300);
            }
        }

        if (success && lastUpdateTime != null) {
            setLastUpdateTime(new Date());
        }
        return finishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * The first color becomes the background unless the background is a BitmapDrawable. The accent
     * is the second color, or with a single color it is chosen against white: 0xffffffff gives
     * 0xff666666 and any other value gives 0xffffffff. An empty array changes nothing.
     */
    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryColor(colors[0]);
            }
            if (colors.length > 1) {
                setAccentColor(colors[1]);
            } else {
                setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
            }
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only None and PullDownToRefresh start the spin, using the same three-way choice as a_;
        // every other state leaves the animation as it is.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                if (progressDrawable != null && !progressDrawable.isRunning()) {
                    progressDrawable.start();
                } else {
                    Drawable drawable = progressImage.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    } else {
                        progressImage.animate().rotation(36000).setDuration(100000);
                    }
                }
                break;
        }
    }

    //<editor-fold desc="API">
    public LoadMoreHeader setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        if (!isInEditMode()) {
            SharePreUtils.putLong("LoadMoreHeader", lastUpdateKey, time.getTime());
        }
        return this;
    }


    /**
     * Before onInitialized the color is only stored and set as background; onInitialized forwards
     * it to the kernel later.
     */
    public LoadMoreHeader setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        this.setBackgroundColor(primaryColor);

        if (refreshKernel != null) {
            refreshKernel.b(this.primaryColor);
        }
        return this;
    }

    /**
     * Recolors only the drawables this class built; a drawable supplied through attributes is left
     * untouched.
     */
    public LoadMoreHeader setAccentColor(int accentColor) {
        if (arrowDrawable != null) arrowDrawable.a(new int[]{accentColor});
        if (progressDrawable != null) progressDrawable.a(accentColor);
        return this;

    }


    //</editor-fold>

}
