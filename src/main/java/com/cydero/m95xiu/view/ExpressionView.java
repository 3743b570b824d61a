/*
 * Emoji picker laid out as horizontally paged grids with a row of page dots at the bottom. On
 * construction it reads the without_craps attribute, which chooses between the visible expression
 * list and the full one. It then splits that list into pages of 27 items plus a delete cell, one
 * 7-column GridView per page. Taps in the grids come back through this view's OnEmoClickListener
 * methods and are forwarded to the listener the caller sets. The dots are built once from
 * pageCount, and page changes move the selected dot.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.adapter.ExpressionGridAdapter;
import com.cydero.m95xiu.live2.adapter.ExpressionPagerAdapter;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressionView extends RelativeLayout implements ExpressionGridAdapter.OnEmoClickListener {
    private ViewPager viewPager;
    /**
     * 表情页数
     */
    private int pageCount = 0;
    /**
     * 显示小圆点的linear布局
     */
    private LinearLayout dotContainer;
    /**
     * 小圆点列表
     */
    private List<ImageView> dotViews;
    /**
     * 每页显示的gridview
     */
    private List<View> pageViews;

    private ExpressionPagerAdapter pagerAdapter;

    /**
     * Set from the without_craps attribute before init(), because initViewPager uses it to pick
     * the data list.
     */
    private boolean withoutCraps;

    private Context context;

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        init();
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        init();
    }

    /**
     * Null until the caller sets it. Taps arriving earlier are dropped by the null checks below.
     */
    private ExpressionGridAdapter.OnEmoClickListener emoClickListener = null;

    public ExpressionGridAdapter.OnEmoClickListener getOnEmoClickListener() {
        return emoClickListener;
    }

    public void setOnEmoClickListener(ExpressionGridAdapter.OnEmoClickListener onEmoClickListener) {
        this.emoClickListener = onEmoClickListener;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpressionView);
        withoutCraps = ta.getBoolean(R.styleable.ExpressionView_without_craps, false);
        ta.recycle();
    }

    @Override
    public void onEmoSelected(ExpressionBean emo) {
        if (emoClickListener != null) {
            emoClickListener.onEmoSelected(emo);
        }
    }

    @Override
    public void onDeleteClicked(ExpressionBean bean) {
        if (emoClickListener != null) {
            emoClickListener.onDeleteClicked(bean);
        }
    }

    /**
     * The order matters: initViewPager computes pageCount, and initDots creates exactly that many
     * dots, so reversing the calls would leave the dot row empty.
     */
    public void init() {
        initViewPager();
        initDots();
    }

    /**
     * The first dot starts selected to match the pager's initial page 0. With an empty expression
     * list, pageCount is 0 and the container is added without dots.
     */
    private void initDots() {
        dotViews = new ArrayList<>();
        dotContainer = new LinearLayout(context);
        dotContainer.setId(45);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ScreenUtils.dp2px(10.0F));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, getId());
        layoutParams.addRule(CENTER_IN_PARENT, getId());
        dotContainer.setLayoutParams(layoutParams);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < pageCount; i++) {
            int distance = ScreenUtils.dp2px(10.0F);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ImageView dotView = new ImageView(context);
            if (i == 0) {
                dotView.setImageResource(R.drawable.dot_selected);
            } else {
                dotView.setImageResource(R.drawable.dot_normal);
            }
            dotView.setLayoutParams(params);
            dotView.setPadding(distance, 0, distance, 0);
            dotViews.add(dotView);
            dotContainer.addView(dotView);
        }
        addView(dotContainer);
    }

    /**
     * Each grid gets its own adapter, given the page index and this view as click listener, so all
     * grids report into the same two callbacks.
     */
    private GridView createGridView(Context context, List<ExpressionBean> data, int index) {
        ExpressionGridAdapter imageAdapter = new ExpressionGridAdapter(this.context, data, index);
        imageAdapter.setOnEmoClickListener(this);
        GridView gridView = new GridView(this.context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(params);
        // Seven columns with 28 cells per page (27 items plus the delete cell) give four full
        // rows.
        gridView.setNumColumns(7);
        gridView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        gridView.setSelector(android.R.color.transparent);
        gridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        gridView.setVerticalSpacing(ScreenUtils.dp2px(10.0F));
        gridView.setAdapter(imageAdapter);
        return gridView;
    }

    private void initViewPager() {
        viewPager = new ViewPager(context);
        viewPager.setBackgroundResource(R.drawable.live_input_top);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        viewPager.setPadding(0, ScreenUtils.dp2px(10.0F), 0, 0);
        viewPager.setLayoutParams(params);
        List<ExpressionBean> dataList;
        if (withoutCraps) {
            dataList = ExpressionUtil.getVisibleExpressionBeans();
        } else {
            dataList = ExpressionUtil.getExpressionBeanList();
        }
        //总的页数=总数/每页数量，并取整
        int page_count = dataList.size();
        pageCount = (page_count % 27 == 0) ?
                page_count / 27
                : page_count / 27 + 1;
        pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            List<ExpressionBean> pageData = new ArrayList<>();
            // The break stops the last page early, so only the final page can hold fewer than 27
            // items.
            for (int j = 0; j < 27; j++) {
                int position = i * 27 + j;
                if (position >= page_count) {
                    break;
                }
                pageData.add(dataList.get(position));
            }
            // A fresh delete cell is appended to every page after its items, using a drawable
            // resource as its id and "delete" as its name.
            ExpressionBean deleteExpressionBean = new ExpressionBean();
            deleteExpressionBean.setId(R.drawable.delected_icon_selecotr);
            deleteExpressionBean.setName("delete");
            pageData.add(deleteExpressionBean);
            pageViews.add(createGridView(context, pageData, i));
        }
        pagerAdapter = new ExpressionPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // All dots are reset before the chosen one is marked, so exactly one dot shows as
            // selected. i indexes dotViews directly because there is one dot per page.
            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < dotViews.size(); j++) {
                    dotViews.get(j)
                            .setImageResource(R.drawable.dot_normal);
                }
                dotViews.get(i)
                        .setImageResource(R.drawable.dot_selected);
            }
        });
        addView(viewPager);
    }
}
