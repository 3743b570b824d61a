/*
 * Shows a horizontal strip of quick-chat phrases with an optional close or more button, built from
 * an inflated layout whose child views ButterKnife binds and whose flags come from XML attributes.
 * Callers pass phrases to setDatas. In scrolling mode every phrase becomes a bean and is shown. In
 * non-scrolling mode the work is posted, each phrase is measured with a detached item TextView,
 * only the phrases that fit are kept, and the leftover width is spread as item spacing. Item,
 * close and more clicks all go to one FastChatCallBack.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.adapter.FastChatAdapter;
import com.cydero.m95xiu.live2.bean.FastChatBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FastChatView extends RelativeLayout {
    /**
     * 是否显示关闭按钮
     */
    private boolean showClose = false;
    /**
     * 是否显示更多按钮
     */
    private boolean showMore = false;
    /**
     * 是否能够横向滚动
     */
    private boolean canScroll = true;
    /**
     * 是否是居右显示(用于右对齐)
     */
    private boolean inRight = false;

    private Context context;
    /**
     * The adapter is given this same list instance, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<FastChatBean> beans = new ArrayList<>();
    private FastChatAdapter adapter;
    private FastChatCallBack callBack;
    /**
     * 快捷聊天区域的可用高度
     */
    private int viewHeight;
    /**
     * 已放入区域的文字宽度总和
     */
    private int usedWidth;

    /**
     * 显示在区域里的文字
     */
    private List<String> visibleDatas;

    @BindView(R.id.flyt_btn)
    FrameLayout flytBtn;
    @BindView(R.id.imgv_close)
    ImageView imgvClose;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_fast_chat)
    RecyclerView rvFastChat;

    public FastChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FastChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = inflate(context, R.layout.layout_fast_chat_view, this);
        ButterKnife.bind(this, view);
        if (attrs != null) {
            TypedArray attributes = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.FastChatView, 0, 0);
            // The XML default here is true, unlike the field initializer, so a view declared in
            // XML without showClose shows the close button.
            this.showClose = attributes.getBoolean(R.styleable.FastChatView_showClose, true);
            this.showMore = attributes.getBoolean(R.styleable.FastChatView_showMore, false);
            this.canScroll = attributes.getBoolean(R.styleable.FastChatView_canScroll, true);
            this.inRight = attributes.getBoolean(R.styleable.FastChatView_inRight, false);
            attributes.recycle();
        }

        this.imgvClose.setVisibility(this.showClose ? VISIBLE : GONE);
        // More is visible only when close is hidden, so after init the two buttons never show
        // together.
        this.tvMore.setVisibility(!this.showClose && this.showMore ? VISIBLE : GONE);

        this.initAdapter();
    }

    protected void initAdapter() {
        // The layout manager's scroll override reads canScroll each time it is asked, so later
        // changes to the flag take effect.
        setupLayoutManager();
        adapter = new FastChatAdapter(R.layout.item_live_fast_chat, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes beans directly, which matches the adapter's data because
                // both hold the same list.
                if (callBack != null)
                    callBack.onChatClick(beans.get(position).getContent());
            }
        });
        rvFastChat.setAdapter(adapter);
    }

    /**
     * 播放动画
     */
    public void playLayoutAnimation(RecyclerView recyclerView) {
        // Only right-aligned views animate; otherwise the method returns without touching the
        // adapter.
        if (!inRight || null == recyclerView) {
            return;
        }
        recyclerView.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(
                        recyclerView.getContext()
                        , R.anim.layout_animation_from_right)
        );
        // Rebinding the children before scheduleLayoutAnimation lets the from-right animation play
        // on the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    public void setIsInRight(boolean isInRight) {
        this.inRight = isInRight;
    }

    public void setDatas(List<String> datas) {
        // Null or empty input returns early and leaves the current phrases on screen.
        if (null == datas || 0 == datas.size())
            return;
        if (canScroll) {//横向可滚动
            setScrollDatas(datas);
        } else {//横向不可滚动,按照计算好的填充
            setNotScrollDatas(datas);
        }
    }

    /**
     * 横向可滚动的数据展示
     */
    private void setScrollDatas(List<String> datas) {
        if (rvFastChat == null) return;
        if (beans != null) beans.clear();
        addBeans(datas);
        int space = getResources().getDimensionPixelSize(R.dimen.fast_chat_space);
        // The second argument is 0, unlike the non-scrolling path, which passes the computed
        // spacing for both values.
        rvFastChat.addItemDecoration(new FastChatAdapter.FastChatSpace(space, 0, true));
        if (adapter != null) adapter.notifyDataSetChanged();
        playLayoutAnimation(rvFastChat);
    }

    /**
     * 横向不可滚动的数据展示
     */
    private void setNotScrollDatas(List<String> datas) {
        resetFlytBtnMargin();
        setRecyclerView(datas);
    }

    /**
     * 设置快捷聊天区域
     */
    private void setRecyclerView(List<String> datas) {
        if (rvFastChat != null) {
            // The work is posted so it runs after the view is attached; the inner null check
            // covers unbind clearing rvFastChat before the runnable runs.
            rvFastChat.post(() -> {
                if (rvFastChat == null) return;
                viewHeight = getRecyclerViewHeight();
                fillVisibleDatas(datas);
                if (beans != null) beans.clear();
                addBeans(visibleDatas);
                if (ObjectUtils.isNotEmpty(visibleDatas)) {
                    // Integer division splits the unused width evenly, for example (1000 - 700) /
                    // 3 = 100 px, and truncates any remainder such as 301 / 3 = 100.
                    int space = (viewHeight - usedWidth) / visibleDatas.size();
                    rvFastChat.addItemDecoration(
                            new FastChatAdapter.FastChatSpace(space, space, true));
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * The result is a width, not a height: screen width minus 68dp, used as the horizontal budget
     * when fitting phrases.
     */
    private int getRecyclerViewHeight() {
        return ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(68.0F);
    }

    private int measureTextWidth(TextView tv, String text) {
        if (tv == null || TextUtils.isEmpty(text))
            return 0;
        tv.setText(text);
        // An UNSPECIFIED spec lets the TextView report its natural width, padding included, with
        // no parent limit.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(unspecified, unspecified);
        return tv.getMeasuredWidth();
    }

    /**
     * 将flytBtn的左边距置为0
     */
    private void resetFlytBtnMargin() {
        if (null != flytBtn) {
            LayoutParams params = (LayoutParams) flytBtn.getLayoutParams();
            if (null != params) {
                // Only the left margin is zeroed; the top, right and bottom margins are kept.
                params.setMargins(0, params.topMargin, params.rightMargin,
                        params.bottomMargin);
                flytBtn.setLayoutParams(params);
            }
        }
    }

    //填充快捷聊天数据列表
    private void fillVisibleDatas(List<String> datas) {
        if (datas == null) return;
        View view = inflate(context, R.layout.item_live_fast_chat, null);
        if (view == null) return;

        // initialWidth adds each phrase plus the minimum gap to check fit, while usedWidth adds
        // text only; setRecyclerView spreads the difference as spacing.
        int initialWidth = ScreenUtils.dp2px(8.0F);
        visibleDatas = new ArrayList<>();
        TextView tvChat = (TextView) view.findViewById(R.id.tv_chat);
        int minSpace = getResources().getDimensionPixelSize(R.dimen.fast_chat_min_space);
        // usedWidth is reset on every fill, so earlier calls don't accumulate.
        usedWidth = ScreenUtils.dp2px(8.0F);

        for (String item : datas) {
            int itemSize = measureTextWidth(tvChat, item);
            initialWidth += itemSize + minSpace;
            // Example with a budget of 1000, a start of 16, minSpace 20 and three 300 px phrases:
            // the totals are 336, 656 and 976, so all three are kept; a fourth 100 px phrase
            // reaches 1096 and stops the loop, even if later phrases are shorter.
            if (initialWidth < viewHeight) {
                usedWidth += itemSize;
                visibleDatas.add(item);
            } else {
                break;
            }
        }
    }

    public void setDatas(String[] datas) {
        // Arrays.asList wraps the array without copying, and the code only reads the list
        // afterwards.
        if (null != datas)
            setDatas(Arrays.asList(datas));
    }

    public RecyclerView getrvFastChat() {
        return rvFastChat;
    }

    /**
     * 显示更多按钮,隐藏关闭按钮
     */
    public void showMoreButton() {
        if (null != this.imgvClose)
            this.imgvClose.setVisibility(GONE);
        if (null != this.tvMore)
            this.tvMore.setVisibility(VISIBLE);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        // Setting a new manager makes the RecyclerView lay out again under the current flag.
        setupLayoutManager();
    }

    /**
     * 设置布局管理器,以根据canScroll来控制是否可横向滚动
     */
    private void setupLayoutManager() {
        if (rvFastChat != null) {
            LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return canScroll;
                }
            };
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvFastChat.setLayoutManager(manager);
        }
    }

    private void addBeans(List<String> datas) {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // This only appends; both callers clear beans first so old phrases don't remain.
                FastChatBean item = new FastChatBean(datas.get(i));
                beans.add(item);
            }
        }
    }

    public void setFastChatCallBack(FastChatCallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.imgv_close, R.id.tv_more})
    public void onClick(View view) {
        // Close and more share this handler, so the clicked view's id picks the callback.
        int i = view.getId();
        if (i == R.id.imgv_close) {
            if (this.callBack != null)
                this.callBack.onCloseClick();
        } else if (i == R.id.tv_more) {
            if (this.callBack != null)
                this.callBack.onMoreClick();
        }
    }

    /**
     * Receives close and more taps, and the text of a tapped phrase.
     */
    public interface FastChatCallBack {
        void onCloseClick();

        void onMoreClick();

        void onChatClick(String chat);
    }
}
