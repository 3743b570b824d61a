/*
 * Builds an emoji panel: a bottom category bar with two tabs sits under stacked page containers,
 * one per tab. Tab 0 pages normal emoji and tab 1 pages large VIP emoji. The constructors build
 * the bar and the first container. The second container, and each container's pager adapter, are
 * created the first time that tab is shown. Taps on normal emoji reach the emo click listener
 * through the grid adapter callbacks this class implements. Taps on VIP emoji become
 * ActionPackageBean objects passed to the page item listener, and visibility changes go to an
 * optional listener.
 */
package com.cydero.m95xiu.live2.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.abs.OnLiveGiftCategorySelectedListener;
import com.cydero.m95xiu.live2.abs.OnPageItemListener;
import com.cydero.m95xiu.live2.adapter.EmoViewPagerAdapter;
import com.cydero.m95xiu.live2.adapter.ExpressionGridAdapter;
import com.cydero.m95xiu.live2.adapter.SpecialVipEmoAdapter;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.EmoTypeViewBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情布局
 *
 */
public class NewExpressionView extends RelativeLayout implements OnPageItemListener, ExpressionGridAdapter.OnEmoClickListener {

    /**
     * Page containers indexed by tab; starts with one entry and grows to two only through the
     * category callback.
     */
    private List<EmoTypeContainerView> emoTypeContainers;
    private EmoTypeHorizontalScrollView emoTypeScrollView;
    /**
     * Tab whose container is visible; addEmoTypeContainer also reads it to decide whether a new
     * container starts visible.
     */
    private int currentIndex = 0;
    private ExpressionGridAdapter.OnEmoClickListener emoClickListener;
    private OnPageItemListener pageItemListener;
    private OnNewExpressionViewListener newExpressionViewListener;
    private Context context;
    private Activity activity;
    private Button sendButton;
    /**
     * Kept so a listener given through setOnSendClickListener is held even when no send button
     * exists, since the button is only created outside online mode.
     */
    private OnClickListener sendClickListener;

    public NewExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each normal-emoji grid adapter registers this view as its listener, so taps arrive here and
     * are forwarded only if an outside listener is set.
     */
    @Override
    public void onEmoSelected(ExpressionBean emo) {
        if (emoClickListener != null) {
            emoClickListener.onEmoSelected(emo);
        }
    }

    @Override
    public void onDeleteClicked(ExpressionBean emo) {
        if (emoClickListener != null) {
            emoClickListener.onDeleteClicked(emo);
        }
    }

    /**
     * Receives the packages built by the VIP grid click handler and forwards them if a page item
     * listener is set.
     */
    @Override
    public void onPageItemSelected(ActionPackageBean actionPackage) {
        if (pageItemListener != null) {
            pageItemListener.onPageItemSelected(actionPackage);
        }
    }

    public ExpressionGridAdapter.OnEmoClickListener getOnEmoClickListener() {
        return emoClickListener;
    }

    public void setOnEmoClickListener(ExpressionGridAdapter.OnEmoClickListener emoClickListener) {
        this.emoClickListener = emoClickListener;
    }

    public void setOnPageItemListener(OnPageItemListener pageItemListener) {
        this.pageItemListener = pageItemListener;
    }

    /**
     * Runs once from each constructor; the category bar must get its id before addEmoTypeContainer
     * runs, because containers are laid out ABOVE that id.
     */
    private void initViews(Context context) {
        this.context = context;
        this.activity = ApplicationUtil.getActivity(context);
        // The category bar is 40dp high and pinned to the bottom; outside online mode its width
        // and horizontal rules are changed below.
        LayoutParams scrollParam = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(40.0F));
        scrollParam.addRule(ALIGN_PARENT_BOTTOM);

        if(!AppEnviron.isOnlineMode()) {
            sendButton = new Button(this.context);
            sendButton.setId(R.id.btn_send_msg);
            sendButton.setText(R.string.live_send_msg);
            sendButton.setTextColor(getResources().getColor(R.color.c000000));
            sendButton.setTypeface(sendButton.getTypeface(), Typeface.BOLD);
            sendButton.setBackgroundResource(R.drawable.bg_btn_send_expression);
            // sendClickListener is still null during construction, so the real listener is
            // attached later by setOnSendClickListener.
            sendButton.setOnClickListener(sendClickListener);
            LayoutParams sendBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(40.0F));
            sendBtnParams.addRule(ALIGN_PARENT_BOTTOM);
            sendBtnParams.addRule(ALIGN_PARENT_RIGHT);
            addView(sendButton, sendBtnParams);

            // Width 0 with LEFT_OF the send button makes the bar fill the space between the left
            // edge and the button instead of running under it.
            scrollParam.width = 0;
            scrollParam.addRule(ALIGN_PARENT_LEFT);
            scrollParam.addRule(LEFT_OF, R.id.btn_send_msg);
        }

        emoTypeScrollView = new EmoTypeHorizontalScrollView(this.context);
        emoTypeScrollView.setBackgroundResource(R.drawable.live_input_top);
        // Id 1 is the anchor that every container's ABOVE rule points at.
        emoTypeScrollView.setId(1);
        emoTypeScrollView.setLayoutParams(scrollParam);

        // Two tabs: index 0 for normal emoji, index 1 for VIP emoji; this order must match the
        // container indices used by setViewPagerAdpater.
        List<EmoTypeViewBean> emoTypeViewBeans = new ArrayList<>(2);
        emoTypeViewBeans.add(new EmoTypeViewBean(R.drawable.icon_expression_bottom, R.drawable.icon_expression_bottom));
        emoTypeViewBeans.add(new EmoTypeViewBean(R.drawable.icon_diamond, R.drawable.icon_diamond));
        emoTypeScrollView.setData(this.context, R.color.transparent, R.color.emo_type_selected_color, emoTypeViewBeans);
        addView(emoTypeScrollView);

        emoTypeContainers = new ArrayList<>();
        // Only tab 0's container is built now; tab 1's waits until it is first selected.
        addEmoTypeContainer(0);//创建第一个
        int initViewCount = emoTypeContainers.size();//最初应该创建几个
        setViewPagerAdpater(currentIndex);

        emoTypeScrollView.setOnLiveGiftCategorySelectedListener(new OnLiveGiftCategorySelectedListener() {
            @Override
            public void onCategorySelected(final int index) {
                // The upper bound is at least 2, so index 1 is accepted even while only one
                // container exists; with one container, index 1 passes and index 2 is dropped.
                if(index < 0 || index >= (emoTypeContainers.size() >= 2 ? emoTypeContainers.size() : 2)) {
                    return;
                }
                // Example: with one container and currentIndex 0, selecting 1 adds container 1
                // (created GONE because currentIndex is still 0), then hides 0, shows 1 and builds
                // its VIP pages.
                if((index == 1 || currentIndex == 1) && emoTypeContainers.size() < 2) {//创建第二个
                    addEmoTypeContainer(1);
                }
                // The old container is hidden before currentIndex changes, because currentIndex is
                // what names the container to hide.
                emoTypeContainers.get(currentIndex).setVisibility(GONE);
                currentIndex = index;
                emoTypeContainers.get(currentIndex).setVisibility(VISIBLE);
                // Builds the adapter only if this container has none yet, so repeated selections
                // reuse the pages already made.
                setViewPagerAdpater(currentIndex);
            }

            @Override
            public void onCategoryUnselected(int position) {

            }
        });
    }

    /**
     * Container ids are index plus 400, keeping them apart from the bar's id 1.
     */
    private void addEmoTypeContainer(int index) {
        EmoTypeContainerView containerView = new EmoTypeContainerView(context);
        containerView.setId(index + 400);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(params);
        // params is the same object already set on the view, so the rule added here still takes
        // effect.
        params.addRule(ABOVE, emoTypeScrollView.getId());
        containerView.setVisibility(GONE);
        // Only the container for the current tab starts visible; later switches are handled in
        // onCategorySelected.
        if(currentIndex == index) {
            containerView.setVisibility(VISIBLE);
        }
        addView(containerView);
        emoTypeContainers.add(containerView);
    }

    private void setViewPagerAdpater(int index) {
        // Indices outside the built containers, and any index above 1, leave the container without
        // an adapter.
        if(index < 0 || index >= emoTypeContainers.size()) return;
        EmoTypeContainerView containerView = emoTypeContainers.get(index);
        if(index == 0) {//普通
            if(!containerView.hasAdapter()) {
                containerView.setEmoPagerAdapter(new EmoViewPagerAdapter(getNomalEmoExpressionViews()));
            }
        }else if(index == 1) {//vip
            if(!containerView.hasAdapter()) {
                containerView.setEmoPagerAdapter(new EmoViewPagerAdapter(getSpecialVIPExpressionViews()));
            }
        }
    }

    /**
     * Grid for VIP pages: 4 columns, so a full page of 8 large emoji shows as two rows.
     */
    private GridView createBaseGridView() {
        GridView gv = new GridView(context);
        gv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gv.setPadding(0, ScreenUtils.dp2px(26.0F), 0, 0);
        //设置GridView的缓存颜色
        gv.setCacheColorHint(this.getResources().getColor(android.R.color.transparent));
        gv.setDescendantFocusability(GridView.FOCUS_AFTER_DESCENDANTS);
        gv.setVerticalScrollBarEnabled(false);
        gv.setNumColumns(4);
        gv.setVerticalSpacing(ScreenUtils.dp2px(26.0F));
        gv.setSelector(android.R.color.transparent);
        gv.setFadingEdgeLength(0);
        return gv;
    }

    /**
     * Grid for normal pages: 7 columns, so 20 emoji plus the delete cell fill exactly three rows;
     * the adapter gets this view as its click listener and the page number as index.
     */
    private GridView createEmoGridView(Context context, List<ExpressionBean> list, int index) {
        final ExpressionGridAdapter adapter = new ExpressionGridAdapter(this.context, list, index);
        adapter.setOnEmoClickListener(this);

        GridView gv = new GridView(this.context);
        gv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gv.setPadding(0, ScreenUtils.dp2px(20.0F), 0, 0);
        gv.setNumColumns(7);
        gv.setVerticalSpacing(ScreenUtils.dp2px(34.0F));

        gv.setFadingEdgeLength(0);
        //设置GridView的缓存颜色
        gv.setCacheColorHint(this.getResources().getColor(android.R.color.transparent));
        gv.setSelector(android.R.color.transparent);
        gv.setDescendantFocusability(GridView.FOCUS_AFTER_DESCENDANTS);
        gv.setAdapter(adapter);

        //有了适配器后，则要给GridView选择哪里滚动条
        gv.setVerticalScrollBarEnabled(false);
        return gv;
    }

    private List<GridView> getSpecialVIPExpressionViews() {
        List<GridView> list = new ArrayList<>();
        int size = ExpressionUtil.getBigExpressionBeans().size();
        // Ceiling of size / 8; for example 19 large emoji give 2 + 1 = 3 pages holding 8, 8 and 3,
        // and an empty list gives no pages.
        int pageSize = (size / 8) + (size % 8 == 0 ? 0 : 1);

        for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
            List<ExpressionBean> pagerList = new ArrayList<>();

            for (int i = 0; i < 8; i++) {
                int pos = pageIndex * 8 + i;
                // Ends the last page early when size is not a multiple of 8.
                if (pos >= size) break;
                pagerList.add(ExpressionUtil.getBigExpressionBeans().get(pos));
            }

            GridView gv = createBaseGridView();
            gv.setAdapter(new SpecialVipEmoAdapter(this.context, pagerList, true));
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    ActionPackageBean actionPackage = new ActionPackageBean();
                    ExpressionBean emotion = (ExpressionBean) parent.getAdapter().getItem(position);
                    // An entry named "delete" becomes a type-2 package with no data; any other
                    // entry becomes type 1, carrying the emoji name as data and its type as the
                    // count.
                    if ("delete".equals(emotion.getName())) {
                        actionPackage.setType(2);
                    } else {
                        actionPackage.setType(1);
                        actionPackage.setData(emotion.getName());
                        actionPackage.setCount(emotion.getType());
                    }
                    // Routed through onPageItemSelected so it reaches whichever page item listener
                    // is set at click time.
                    onPageItemSelected(actionPackage);
                }
            });
            list.add(gv);
        }
        return list;
    }

    private List<GridView> getNomalEmoExpressionViews() {
        List<GridView> list = new ArrayList<>();

        int size = ExpressionUtil.getExpressionBeanList().size();
        // Ceiling of size / 20; for example 45 emoji give 3 pages of 20, 20 and 5.
        int pageSize = (size % 20) == 0 ? (size / 20) : ((size / 20) + 1);

        for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
            List<ExpressionBean> pagerList = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                int pos = pageIndex * 20 + i;
                if (pos >= size) break;
                // The bound check above already stops at size; the catch also ends the page if the
                // list shrinks between reading its size and this get.
                try {
                    pagerList.add(ExpressionUtil.getExpressionBeanList().get(pos));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Every page, including a short last one, ends with a delete cell, so a page holds up
            // to 21 items.
            ExpressionBean imageEntity = new ExpressionBean();
            imageEntity.setId(R.drawable.delected_icon_selecotr);
            imageEntity.setName("delete");
            pagerList.add(imageEntity);
            GridView gv = createEmoGridView(context, pagerList, pageIndex);
            list.add(gv);
        }
        return list;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestors; changes reported for the activity's decor
        // view are skipped, while other ancestors are still passed on. The listener null check
        // comes first, so activity is only read once a listener is set.
        if (newExpressionViewListener != null && activity.getWindow().getDecorView() != changedView) {
            newExpressionViewListener.onViewVisibilityChanged(visibility);
        }
    }

    public void setOnNewExpressionViewListener(OnNewExpressionViewListener onNewExpressionViewListener) {
        this.newExpressionViewListener = onNewExpressionViewListener;
    }

    public interface OnNewExpressionViewListener {
        void onViewVisibilityChanged(int visibility);
        /**
         * onVisibilitySet reports only explicit setVisibility calls on this view, while
         * onViewVisibilityChanged covers changes to this view or its ancestors.
         */
        void onVisibilitySet(int visibility);
    }

    /**
     * Only the category bar changes; the page containers keep their own visibility.
     */
    public void setBottomEmoTypelViewVisibility(int visibility) {
        if (emoTypeScrollView != null) {
            emoTypeScrollView.setVisibility(visibility);
        }
    }

    /**
     * The listener is stored and, when the send button exists, applied at once; in online mode
     * there is no button, so it is only stored.
     */
    public void setOnSendClickListener(OnClickListener listener) {
        sendClickListener = listener;
        if (sendButton != null)
            sendButton.setOnClickListener(listener);
    }

    /**
     * The listener is called after super has applied the new visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(newExpressionViewListener != null) {
            newExpressionViewListener.onVisibilitySet(visibility);
        }
    }
}
