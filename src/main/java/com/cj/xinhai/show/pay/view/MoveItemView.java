/*
 * A reusable list row with an icon, title, subtitle, "go" text and top and bottom dividers,
 * inflated into a FrameLayout. The divider styling comes from XML attributes. Each constructor
 * reads the attributes, then initView inflates and binds the layout, styles the dividers and posts
 * a divider pass. Once the row sits in its parent, that pass scans the sibling MoveItemPayView
 * rows and sets divider visibility so that the visible rows look like one group. setVisibility
 * re-runs the pass, and onDetachedFromWindow cancels a pending one. initDividerRunnable is the
 * shared flag that merges repeated requests into one posted pass.
 */
package com.cj.xinhai.show.pay.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.R2;
import com.welraro.android.sdk.util.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class MoveItemView extends FrameLayout {

    /**
     * The bound views are looked up as optional by the binding class, so any of them may be null.
     * Every setter below checks for that.
     */
    @BindView(R2.id.iv_icon)
    ImageView iv_icon;
    @BindView(R2.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R2.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R2.id.tv_go)
    TextView tv_go;

    @BindView(R2.id.v_divider_top)
    View v_divider_top;
    @BindView(R2.id.v_divider_bottom)
    View v_divider_bottom;

    protected Context mContext;

    /**
     * Read from the move_item attributes in pixels. A value of 0 for height or color means the
     * layout's own value is kept.
     */
    protected int divider_high;
    protected int divider_color;
    protected int divider_margin_left;
    protected int divider_margin_right;
    protected boolean divider_top;
    protected boolean divider_bottom;
    /**
     * Non-null only while a divider pass is posted and has not run. It is used to skip duplicate
     * posts and to cancel on detach.
     */
    protected Runnable initDividerRunnable;

    /**
     * This constructor skips initAttrs, so all divider settings keep their defaults of 0 and
     * false.
     */
    public MoveItemView(Context context) {
        super(context);
        initView(context);
    }

    public MoveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public MoveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Any attribute that is absent falls back to 0 or false. The TypedArray must be recycled
        // once it has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.move_item);
        divider_high = ta.getDimensionPixelOffset(R.styleable.move_item_divider_high, 0);
        divider_color = ta.getColor(R.styleable.move_item_divider_color, 0);
        divider_margin_left = ta.getDimensionPixelOffset(R.styleable.move_item_divider_margin_left, 0);
        divider_margin_right = ta.getDimensionPixelOffset(R.styleable.move_item_divider_margin_right, 0);
        divider_top = ta.getBoolean(R.styleable.move_item_divider_top, false);
        divider_bottom = ta.getBoolean(R.styleable.move_item_divider_bottom, false);
        ta.recycle();
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        // Binding must come before initDividerParams. Otherwise both dividers are still null and
        // get skipped.
        ButterKnife.bind(this, LayoutInflater.from(mContext)
                .inflate(R.layout.move_item, this));
        //初始化分隔线
        initDividerParams(v_divider_top);
        initDividerParams(v_divider_bottom);
        //延迟加载可见性
        initDividerVisible(true);
    }


    /**
     * This assumes each divider's layout params are LinearLayout.LayoutParams, so the divider must
     * sit inside a LinearLayout in the layout. The margins are always overwritten, so a margin of
     * 0 clears any margin set in the layout.
     */
    protected void initDividerParams(View v_divider) {
        //分隔线为空不处理
        if (v_divider == null) {
            return;
        }
        if (divider_color != 0) {
            v_divider.setBackgroundColor(divider_color);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_divider.getLayoutParams();
        if (divider_high > 0) {
            params.height = divider_high;
        }
        params.setMargins(divider_margin_left, 0, divider_margin_right, 0);
        v_divider.setLayoutParams(params);
    }

    /**
     * @param initView 是否是初始化
     */

    protected void initDividerVisible(final boolean initView) {
        if (initDividerRunnable != null) {
            return;
        }
        //必须放入消息队列进行延迟加载
        post(initDividerRunnable = new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    boolean isNeedLoadDivider = true;
                    if (initView) {
                        //初始化过程中，如果不是最后一个则不进行
                        isNeedLoadDivider = parent.getChildAt(parent.getChildCount() - 1) == MoveItemView.this;
                    }
                    if (isNeedLoadDivider) {
                        List<MoveItemPayView> showViewLists = new ArrayList<MoveItemPayView>();
                        boolean isParentHaveTopDivider = false;
                        boolean isParentHaveBottomDivider = false;
                        //1.首先获取所有可见子布局列表
                        View childAtView;
                        // The top and bottom flags are ORed over all MoveItemPayView siblings,
                        // hidden ones included. Plain MoveItemView siblings are ignored entirely.
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            childAtView = parent.getChildAt(i);
                            if (childAtView instanceof MoveItemPayView) {
                                MoveItemPayView child = (MoveItemPayView) childAtView;
                                //1.1任一子布局需要显示顶部分隔线，则父布局中需要显示顶部分隔线
                                isParentHaveTopDivider = isParentHaveTopDivider || (child.isDivider_top());
                                //1.2获取子布局是否需要显示底部分隔线，同上
                                isParentHaveBottomDivider =
                                        isParentHaveBottomDivider || (child.isDivider_bottom());
                                //1.3只使支持控制显示隐藏的分隔线生效
                                if (child.isShown()) {
                                    // isShown is false if this row or any of its ancestors is not
                                    // visible, so rows hidden by setPayOn(false) are left out.
                                    showViewLists.add(child);
                                }
                            }
                        }

                        //2.根据子布局个数确定显示那些分隔线
                        for (int i = 0; i < showViewLists.size(); i++) {
                            MoveItemPayView child = showViewLists.get(i);
                            if (showViewLists.size() == 1) {
                                //只有一个子布局
                                /*
                                 * 1.是否显示顶部
                                 * 2.是否显示底部
                                 */
                                child.setV_divider_topVisible(isParentHaveTopDivider ? View.VISIBLE : View.GONE);
                                child.setV_divider_bottomVisible(isParentHaveBottomDivider ? View.VISIBLE : View.GONE);
                            } else {
                                //>1个子布局
                                /*
                                 * 1.是否显示顶部
                                 * 2.是否显示底部
                                 */
                                //1.首先默认都显示顶部，再进行设置
                                child.setV_divider_topVisible(View.VISIBLE);
                                child.setV_divider_bottomVisible(View.GONE);

                                if (i == 0) {
                                    //第一个控制顶部
                                    child.setV_divider_topVisible(isParentHaveTopDivider ? View.VISIBLE : View.GONE);
                                } else if (i == showViewLists.size() - 1) {
                                    //最后一个控制底部
                                    child.setV_divider_bottomVisible(isParentHaveBottomDivider ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    }
                }
                // The flag is cleared even when there is no parent, so later calls can post again.
                initDividerRunnable = null;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //移除runnable，不使其进行延迟加载
        if (initDividerRunnable != null) {
            // Cancelling stops the pass from running against a detached row. Clearing the flag
            // lets a later attach or visibility change post a new one.
            removeCallbacks(initDividerRunnable);
            initDividerRunnable = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        //支持显示隐藏与分隔线联动，需要重新调用分隔
        initDividerVisible(false);
    }

    public void setGoContent(String text) {
        if (tv_go != null) {
            tv_go.setText(text);
        }
    }

    public void setContent(int icon, int title) {
        // title is a string resource id that is resolved through the stored context.
        setContent(icon, mContext.getResources().getString(title));
    }

    public void setContent(int icon, String title) {
        setContentIcon(icon);
        setContentTitle(title);
    }

    public void setContent(String icon, String title) {
        setContentIcon(icon);
        setContentTitle(title);
    }

    public void setContentTitle(int title) {
        setContentTitle(mContext.getResources().getString(title));
    }


    public void setContentTitle(String title) {
        if (tv_main_title != null) {
            // The SPANNABLE buffer lets callers style the title later through getTv_main_title.
            tv_main_title.setText(title, TextView.BufferType.SPANNABLE);
        }
    }


    public void setContentIcon(int icon) {
        if (iv_icon == null) {
            return;
        }
        // An icon of 0 hides the image. A non-zero icon sets the image but does not make a hidden
        // image visible again.
        if (icon != 0) {
            iv_icon.setImageResource(icon);
        } else {
            iv_icon.setVisibility(GONE);
        }
    }

    public void setContentIcon(String iconUrl) {
        // A null or empty URL leaves the current image unchanged.
        if (iv_icon == null || TextUtils.isEmpty(iconUrl)) {
            return;
        }
        try {
            // The context is cast to Activity. Any exception here, including a failed cast, is
            // printed and swallowed, so the icon stays as it was.
            ImageHelper.loadImage((Activity) getContext(), iconUrl, iv_icon, R.drawable.bg_list_normal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContentByColor(int icon, SpannableStringBuilder title) {
        if (icon != 0) {
            if (iv_icon != null) {
                iv_icon.setImageResource(icon);
            }
        } else {
            if (iv_icon != null) {
                iv_icon.setVisibility(GONE);
            }
        }
        if (tv_main_title != null) {
            tv_main_title.setText(title, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * The subtitle is made visible whenever it exists. An explain value of 0 shows it with empty
     * text instead of hiding it.
     */
    public void setExplainVsb(int explain) {
        //是否显示描述
        if (tv_subtitle != null) {
            tv_subtitle.setVisibility(VISIBLE);
        } else {
            return;
        }
        if (explain != 0) {
            //非空显示
            tv_subtitle.setText(mContext.getResources().getString(explain));
        } else {
            tv_subtitle.setText("");
        }
    }

    public ImageView getIv_icon() {
        return iv_icon;
    }

    public TextView getTv_main_title() {
        return tv_main_title;
    }

    public TextView getTv_subtitle() {
        return tv_subtitle;
    }

    @Deprecated
    public TextView getTv_go() {
        return tv_go;
    }

    public boolean isDivider_bottom() {
        return divider_bottom;
    }

    public boolean isDivider_top() {
        return divider_top;
    }

    public View getV_divider_bottom() {
        return v_divider_bottom;
    }

    public void setV_divider_bottomVisible(int visible) {
        if (v_divider_bottom != null) {
            v_divider_bottom.setVisibility(visible);
        }
    }

    public View getV_divider_top() {
        return v_divider_top;
    }

    public void setV_divider_topVisible(int visible) {
        if (v_divider_top != null) {
            v_divider_top.setVisibility(visible);
        }
    }

    /**
     * The divider setters only store their values. They take effect on the next initDividerParams
     * call.
     */
    public void setDivider_high(int divider_high) {
        this.divider_high = divider_high;
    }

    public void setDivider_color(int divider_color) {
        this.divider_color = divider_color;
    }

    public void setDivider_margin_left(int divider_margin_left) {
        this.divider_margin_left = divider_margin_left;
    }

    public void setDivider_margin_right(int divider_margin_right) {
        this.divider_margin_right = divider_margin_right;
    }

    public void setDivider_top(boolean divider_top) {
        this.divider_top = divider_top;
    }

    public void setDivider_bottom(boolean divider_bottom) {
        this.divider_bottom = divider_bottom;
    }
}
