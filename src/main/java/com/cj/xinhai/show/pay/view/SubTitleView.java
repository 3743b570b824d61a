/*
 * Provides a checkable option box with a main title and a detail line, configured from XML
 * attributes. Construction reads the attributes first, then inflates a layout whose root child
 * becomes mParent, binds the two text views from it and applies each attribute that was supplied.
 * Checked state and the listener live in mParent, and the public methods forward to it or to the
 * bound text views.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.xinhai.show.pay.R;

/**
 * 自定义带明细样式的选择框
 */
public class SubTitleView extends FrameLayout {
    /**
     * Root of the inflated layout; holds the checked state, type and listener that the methods
     * below forward to.
     */
    private CheckableRelativeLayout mParent;

    @BindView(R.id.tv_title)
    CheckedTextView tv_title;
    @BindView(R.id.tv_sub_title)
    CheckedTextView tv_sub_title;

    /**
     * Filled by initAttrs and applied once in init; 0, null, empty or -1 mean the attribute was
     * not given, so the layout's own value stays.
     */
    private Drawable stv_outer_bg;
    private String stv_title_text;
    private float stv_title_text_size;
    private ColorStateList stv_title_text_color;
    private String stv_sub_title_text;
    private float stv_sub_title_text_size;
    private ColorStateList stv_sub_title_text_color;
    private int stv_title_extra;
    private int type;
    private boolean checkDefault; // 是否处在默认选中状态

    /**
     * No AttributeSet here, so initAttrs is skipped and every attribute field keeps its Java
     * default (null, 0 or false).
     */
    public SubTitleView(Context context) {
        super(context);
        init();
    }

    public SubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public SubTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    /**
     * Must run before init, which only reads these fields; the fallbacks are 0 for sizes and the
     * offset, -1 for type and false for the check flag.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubTitleView);
        stv_title_text = typedArray.getString(R.styleable.SubTitleView_stv_title_text);
        // getDimension returns pixels already scaled, e.g. 14sp at a scaled density of 3 gives 42,
        // which is why init applies sizes with COMPLEX_UNIT_PX.
        stv_title_text_size = typedArray.getDimension(R.styleable.SubTitleView_stv_title_text_size, 0);
        stv_title_text_color = typedArray.getColorStateList(R.styleable.SubTitleView_stv_title_text_color);
        stv_sub_title_text = typedArray.getString(R.styleable.SubTitleView_stv_sub_title_text);
        stv_sub_title_text_size = typedArray.getDimension(R.styleable.SubTitleView_stv_sub_title_text_size, 0);
        stv_sub_title_text_color = typedArray.getColorStateList(R.styleable.SubTitleView_stv_sub_title_text_color);
        stv_outer_bg = typedArray.getDrawable(R.styleable.SubTitleView_stv_outer_bg);
        stv_title_extra = typedArray.getDimensionPixelOffset(R.styleable.SubTitleView_stv_title_extra, 0);
        type = typedArray.getInt(R.styleable.SubTitleView_stv_type, -1);
        checkDefault = typedArray.getBoolean(R.styleable.SubTitleView_stv_check, false);
        // The TypedArray goes back to a shared pool and must not be read afterwards.
        typedArray.recycle();
    }

    private void init() {
        // With this as parent, inflate attaches the layout and returns this view, so child 0 is
        // the layout's root, which must be a CheckableRelativeLayout or the cast fails.
        ViewGroup rootView = (ViewGroup) inflate(getContext(), R.layout.view_subtitleview, this);
        mParent = (CheckableRelativeLayout) rootView.getChildAt(0);
        // Binding against mParent means both text views must sit inside that root; the generated
        // binder throws if either id is missing.
        ButterKnife.bind(this, mParent);
        if (stv_outer_bg != null) {
            mParent.setBackgroundDrawable(stv_outer_bg);
        }
        if (type != -1) {
            mParent.setType(type);
        }
        // Applied unconditionally, so without stv_check the box is explicitly set unchecked.
        mParent.setChecked(checkDefault);
        if (!TextUtils.isEmpty(stv_title_text)) {
            tv_title.setText(stv_title_text);
        }
        if (stv_title_text_size != 0) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, stv_title_text_size);
        }
        if (stv_title_text_color != null) {
            tv_title.setTextColor(stv_title_text_color);
        }
        // The detail line always starts hidden, even when text is supplied; callers show it
        // themselves.
        tv_sub_title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(stv_sub_title_text)) {
            tv_sub_title.setText(stv_sub_title_text);
        }
        if (stv_sub_title_text_size != 0) {
            tv_sub_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, stv_sub_title_text_size);
        }
        if (stv_sub_title_text_color != null) {
            tv_sub_title.setTextColor(stv_sub_title_text_color);
        }
        if (stv_title_extra != 0) {
            // Assumes the sub title's parent is a LinearLayout; the offset becomes its top margin
            // in pixels.
            LinearLayout.LayoutParams linearlp = (LinearLayout.LayoutParams) tv_sub_title.getLayoutParams();
            linearlp.setMargins(0, stv_title_extra, 0, 0);
        }
    }

    /**
     * 切换选中/未选中状态
     */
    public void toggle() {
        if (mParent != null) {
            mParent.toggle();
        }
    }

    /**
     * 获取CheckableRelativeLayout中间控件
     * @return CheckableRelativeLayout中间控件
     */
    public CheckableRelativeLayout getCheckableParent() {
        return mParent;
    }

    /**
     * 返回当前中间控件的处理状态
     * @return 是true，否false
     */
    public boolean isChecked() {
        return mParent == null ? false : mParent.isChecked();
    }

    /**
     * 设置此控件的处理状态
     * @param checked true处于选中状态，否则false
     */
    public void setChecked(boolean checked) {
        if (mParent != null) {
            mParent.setChecked(checked);
        }
    }

    /**
     * 重新设置主标题
     * @param text 文字内容
     */
    public void setMainText(String text) {
        if (tv_title != null) {
            tv_title.setText(text);
        }
    }

    /**
     * 重新设置主副标题，隐藏和显示由调用者处理
     * @param text 文字内容
     */
    public void setSubText(String text) {
        if (tv_sub_title != null) {
            tv_sub_title.setText(text);
        }
    }

    public TextView getTitle() {
        return tv_title;
    }

    public TextView getSubTitle() {
        return tv_sub_title;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        if (mParent != null) {
            mParent.setOnCheckChangedListener(listener);
        }
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(CheckableRelativeLayout parent, boolean checked);
    }
}
