/*
 * Builds a title bar from the view_title_bar layout, with a left area holding a back TextView, a
 * title text, a right area of text and image entries, and a divider. Right entries are queued as
 * TitleBean objects in rightBeans by the setRight* methods and turned into views by addRightViews,
 * which appends them to rightLayout and rightViews and then empties the queue. Every created entry
 * carries its resource id as a tag. One shared click handler passes that tag to the
 * OnTitleBarClickListener and finishes the host Activity when the tag is the back drawable id.
 * Text size, color, style and paddings are read only when an entry is created, so they must be set
 * before the entries they should affect.
 */
package com.welraro.android.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.TitleBean;
import com.welraro.android.sdk.util.ApplicationUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleBarView extends LinearLayout {
    private List<TextView> textViews;
    /**
     * Every right entry view in creation order; getTvRights hands out this same list and
     * setRightListener walks it.
     */
    private List<View> rightViews;
    /**
     * The most recently created text entry, or null before any text entry exists; getRightText and
     * the setRightText* and setRightStyle methods act on this view alone.
     */
    private TextView rightTextView;
    private TextView titleView;
    private TextView leftDefaultView;
    /**
     * In sp; applied only to text entries created after a change.
     */
    private int rightTextSize = 15;
    /**
     * A color resource id rather than an ARGB value, resolved through ContextCompat.getColor when
     * a text entry is created.
     */
    private int textColor = R.color.c333333;
    /**
     * A Typeface style constant passed to Typeface.defaultFromStyle.
     */
    private int textStyle = Typeface.NORMAL;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private RelativeLayout titleBarLayout;
    private View dividerView;
    private List<TitleBean> beans, rightBeans;
    private int dividerHeight;
    private boolean showDivider;
    /**
     * Pixel values held as float and truncated to int when applied as padding.
     */
    private float paddingLeft, paddingRight;
    private Context context;
    private int titleBackgroundResId;
    /**
     * Read at click time, so a listener set after entries exist still receives their clicks; may
     * stay null.
     */
    private OnTitleBarClickListener clickListener;

    /**
     * Attribute defaults: the divider is shown, it is 1 px high, and both paddings come from
     * ScreenUtils.dp2px(5.0F). A background id of -1 means none. init runs after these reads because
     * initDivider and addDefaultLeft use the fields.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.title_bar);
        showDivider = a.getBoolean(R.styleable.title_bar_show_divider, true);
        dividerHeight = a.getDimensionPixelOffset(R.styleable.title_bar_divider_heigh, 1);
        paddingLeft = a.getDimensionPixelOffset(R.styleable.title_bar_padding_left, ScreenUtils.dp2px(5.0F));
        paddingRight = a.getDimensionPixelOffset(R.styleable.title_bar_padding_right, ScreenUtils.dp2px(5.0F));
        titleBackgroundResId = a.getResourceId(R.styleable.title_bar_title_background, -1);
        a.recycle();
        init(context);
    }

    /**
     * Creates the lists before any entry can be added, then inflates the layout and looks up its
     * parts.
     */
    public void init(Context context) {
        this.context = context;
        textViews = new ArrayList<>();
        rightViews = new ArrayList<>();
        beans = new ArrayList<>();
        rightBeans = new ArrayList<>();
        // With attachToRoot true, inflate returns this TitleBarView, so the lookups search the
        // children just added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        leftLayout = view.findViewById(R.id.llyt_left);
        titleView = view.findViewById(R.id.tv_title);
        rightLayout = view.findViewById(R.id.llyt_right);
        titleBarLayout = view.findViewById(R.id.rl_title_bar);

        initDivider(view);
        addDefaultLeft();
        // Applied only after inflation, because titleBarLayout exists only from then on.
        if (titleBackgroundResId != -1 && titleBarLayout != null) {
            titleBarLayout.setBackgroundResource(titleBackgroundResId);
        }
    }

    /**
     * Expects the layout to contain v_divider inside a RelativeLayout, since its layout params are
     * cast to RelativeLayout.LayoutParams.
     */
    private void initDivider(View view) {
        if (view != null) {
            dividerView = view.findViewById(R.id.v_divider);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
            if (params != null) {
                params.height = dividerHeight;
                dividerView.setLayoutParams(params);
            }
            dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Replaces the title's typeface with the default bold one.
     */
    public void setTitleBold() {
        if (titleView != null) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void hideLeft() {
        if (leftLayout != null) {
            leftLayout.setVisibility(View.GONE);
        }
    }

    public void showRight() {
        if (rightLayout != null) {
            rightLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setRightVisible(boolean rightVisible) {
        if (rightVisible) {
            showRight();
        } else {
            hideRight();
        }
    }

    public void hideRight() {
        if (rightLayout != null) {
            rightLayout.setVisibility(View.GONE);
        }
    }


    public void showDivider() {
        if (dividerView != null) {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideDivider() {
        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only text entries created after this call.
     */
    public void setRightSize(int size) {
        this.rightTextSize = size;
    }

    /**
     * Takes a color resource id; existing entries keep their color.
     */
    public void setColor(int color) {
        this.textColor = color;
    }

    public void setStyle(int style) {
        this.textStyle = style;
    }

    /**
     * Each call appends another back TextView and points leftDefaultView at the newest one.
     */
    public void addDefaultLeft() {
        leftDefaultView = new TextView(context);
        // This tag is the value the shared click handler compares against to finish the Activity.
        leftDefaultView.setTag(R.drawable.left_back_selector);
        leftDefaultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftDefaultView.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.c333333));
        leftDefaultView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftDefaultView.setLayoutParams(params);
        leftDefaultView.setGravity(Gravity.CENTER_VERTICAL);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.left_back_selector);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftDefaultView.setCompoundDrawables(drawable, null, null, null);
        // The left inset is fixed at 3 dp; only the right side uses paddingRight.
        leftDefaultView.setPadding(ScreenUtils.dp2px(3.0F), 0, (int) paddingRight, 0);

        if (leftLayout != null) {
            leftLayout.addView(leftDefaultView);
            leftLayout.setVisibility(View.VISIBLE);
        }
        setClickListener(leftDefaultView);
    }

    /**
     * Replaces the shared handler, so after this call a left click neither reaches
     * OnTitleBarClickListener nor finishes the Activity.
     */
    public void setLeftListener(OnClickListener onClickListener) {
        if (leftDefaultView != null) {
            leftDefaultView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Changes only the icon; the tag stays the back drawable id, so the shared handler still
     * finishes the Activity on click.
     */
    public void setLeftDrawable(int resId) {
        if (leftDefaultView != null) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftDefaultView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setTitleBackgroundResource(int resId) {
        if (titleBarLayout != null) {
            titleBarLayout.setBackgroundResource(resId);
        }
    }

    /**
     * Takes a color resource id, resolved with the view's own context.
     */
    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    /**
     * The one-argument TitleBean is queued and built at once; addRightViews creates an image only
     * if the bean reports type 2.
     */
    public void setRightDrawable(int resId) {
        TitleBean bean = new TitleBean(resId);
        rightBeans.add(bean);
        addRightViews();
    }

    /**
     * A null or empty array adds nothing, because the queue was already emptied by the previous
     * addRightViews call.
     */
    public void setRightDrawables(int[] resId) {
        if (resId != null) {
            for (int i = 0; i < resId.length; i++) {
                TitleBean bean = new TitleBean(resId[i]);
                rightBeans.add(bean);
            }
        }
        addRightViews();
    }

    /**
     * Queues a type 1 text entry whose text comes from the given resource id.
     */
    public void setRightString(int resId) {
        TitleBean bean = new TitleBean(1, resId);
        rightBeans.add(bean);
        addRightViews();
    }

    public void setRightStrings(int[] resIds) {
        if (resIds != null) {
            for (int i = 0; i < resIds.length; i++) {
                TitleBean bean = new TitleBean(1, resIds[i]);
                rightBeans.add(bean);
            }
        }
        addRightViews();
    }

    /**
     * Returns the empty string when no text entry has been created yet.
     */
    public String getRightText() {
        if (rightTextView != null) {
            return rightTextView.getText().toString();
        }
        return "";
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public TextView getTvDefaultLeft() {
        return leftDefaultView;
    }

    public List<View> getTvRights() {
        return rightViews;
    }

    /**
     * Only the last text entry changes, even if several exist.
     */
    public void setRightStyle(int styleId) {
        if (rightTextView != null) {
            rightTextView.setTypeface(Typeface.defaultFromStyle(styleId));
        }
    }

    /**
     * TextView.setTextSize(float) takes sp.
     */
    public void setRightTextSize(float size) {
        if (rightTextView != null) {
            rightTextView.setTextSize(size);
        }
    }

    public void setRightText(String rightText) {
        if (rightTextView != null) {
            rightTextView.setText(rightText);
        }
    }

    public void setRightTextViewEnable(boolean enable) {
        if (rightTextView != null) {
            rightTextView.setEnabled(enable);
        }
    }

    /**
     * Replaces the shared handler on the entries that exist now, which stops their
     * OnTitleBarClickListener callbacks; entries added later still get the shared handler.
     */
    public void setRightListener(OnClickListener rightListener) {
        if (rightViews != null) {
            for (View v : rightViews) {
                v.setOnClickListener(rightListener);
            }
        }
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * For example, setRightStrings({s1, s2}) followed by setRightDrawable(d) leaves rightViews as
     * [text s1, text s2, image d] and rightTextView as the s2 view.
     */
    private void addRightViews() {
        if (rightBeans != null) {
            for (TitleBean bean : rightBeans) {
                if (bean != null) {
                    // type 1 is a text entry, type 2 an image entry
                    if (bean.getType() == 1) {
                        rightTextView = createRightTextView(bean.getResId());
                        rightViews.add(rightTextView);
                    } else if (bean.getType() == 2) {
                        ImageView iv = createRightImageView(bean.getResId());
                        rightViews.add(iv);
                    }
                }
            }
            // beans whose views now exist are dropped so a later call only adds new entries
            rightBeans.clear();
        }
    }

    /**
     * Creates the view, styles it from the current field values, adds it to rightLayout and makes
     * that layout visible.
     */
    private TextView createRightTextView(int resId) {
        TextView tv = new TextView(context);
        tv.setTag(resId);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        tv.setTypeface(Typeface.defaultFromStyle(textStyle));
        tv.setTextColor(ContextCompat.getColor(DobyApp.app(), textColor));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(ApplicationUtil.getString2(resId));
        tv.setPadding((int) paddingLeft, 0, (int) paddingRight, 0);
        if (rightLayout != null) {
            rightLayout.addView(tv);
            rightLayout.setVisibility(View.VISIBLE);
        }
        setClickListener(tv);
        return tv;
    }

    /**
     * Gets the same tag, padding, visibility and click wiring as a text entry, but has no text
     * styling.
     */
    private ImageView createRightImageView(int resId) {
        ImageView iv = new ImageView(context);
        iv.setTag(resId);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);
        iv.setImageDrawable(ContextCompat.getDrawable(context, resId));
        iv.setPadding((int) paddingLeft, 0, (int) paddingRight, 0);
        if (rightLayout != null) {
            rightLayout.addView(iv);
            rightLayout.setVisibility(View.VISIBLE);
        }
        setClickListener(iv);
        return iv;
    }

    /**
     * Every view passed here must carry an Integer tag; all callers in this class set one.
     */
    private void setClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null) {
                        // Unboxing the tag throws if the tag is null or not an Integer.
                        int resId = (int) view.getTag();
                        if (clickListener != null) {
                            // The listener runs before any finish, so it sees the click while the
                            // Activity is still running.
                            clickListener.onClick(view, resId);
                        }
                        // A right entry whose resource id equals the back drawable id also
                        // finishes the Activity; nothing happens when the context is not an
                        // Activity.
                        if (resId == R.drawable.left_back_selector && context != null && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * resId is the clicked view's tag, which is the resource id it was created from.
     */
    public interface OnTitleBarClickListener {
        void onClick(View v, int resId);
    }
}
