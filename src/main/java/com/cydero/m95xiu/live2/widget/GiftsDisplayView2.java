/*
 * Builds the live-room gift panel: a row of gift and backpack radio buttons, a category scroll
 * strip, a paged gift grid, and a footer that holds a tip line and page dots. Categories arrive
 * through setGiftTypes or an EventBus refresh. setList then turns each category into one gift list
 * for the grid, and the grid's tab and item callbacks update the dots, the tip text and the
 * highlighted cell. The selected gift is owned by the OnGiftDisplayListener, and this view only
 * mirrors it through selectedHolder when cells are bound or clicked. Combo callbacks from the
 * activity's LiveCombo2 find the on-screen holder by gift id, either to show the combo or to reset
 * it.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.abs.OnLiveGiftCategorySelectedListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveCombo2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live2礼物展示组件
 * <p>
 * 包含各礼物展示
 */
public class GiftsDisplayView2 extends LinearLayout implements OnLiveGiftCategorySelectedListener, Grid.OnItemClickListener,
        TabGridViewPager.OnTabChangeListener, LiveComboView.OnComboListener {

    /**
     * Paged grid with one tab per category. It is created in the constructor as an anonymous
     * subclass that picks each cell's layout and binds it, so it exists before initView attaches
     * its listeners.
     */
    private final TabGridViewPager<GiftBean> gridPager;
    /**
     * Assigned in initView, not in the constructor body. The holders built in createHolder inflate
     * with it, and so do the dots built in createDots.
     */
    private Context context;
    /**
     * Horizontal row of page dots in the footer. createDots rebuilds it, and onTabChanged empties
     * it for an empty tab.
     */
    private LinearLayout dotsContainer;

    /**
     * 分类滚动列表视图
     */
    private LiveGiftCategoryScrollView2 categoryScrollView;

    /**
     * 选中分类指示圆点集合
     */
    private ArrayList<ImageView> dotViews;

    /**
     * Index into dotViews of the dot drawn as selected. createDots resets it to 0 whenever it
     * rebuilds the row.
     */
    private int currentDot;

    /**
     * Both radio buttons come from layout_gift_type and are bound by ButterKnife in setGiftTypes.
     * They stay null until categories have been set once, which is why onCategoryUnselected checks
     * them.
     */
    @BindView(R.id.type_backpack_radio_btn)
    RadioButton mBackpackRadioBtn;
    @BindView(R.id.type_gift_radio_btn)
    RadioButton mGiftRadioBtn;

    /**
     * Last tab seen by onTabChanged. A different tab object triggers a rebuild of the dots for
     * that tab's page count.
     */
    private Grid.Tab currentTab;
    private TextView tipView;
    /**
     * Set only when the context is a LiveActivity. This view is then registered as its combo
     * listener.
     */
    private LiveCombo2 liveCombo;
    /**
     * Supplies the selected gift and the flags used to filter gift lists. It may be null, and each
     * use is guarded, directly or through isSelectedOnPage.
     */
    private OnGiftDisplayListener listener;
    /**
     * Holds one list per category in giftTypes order, so a grid tab index is also an index here.
     * setList clears and refills it before handing it to the grid.
     */
    private ArrayList<ArrayList<GiftBean>> giftLists;
    /**
     * Tip texts keyed by integer, passed whole to GiftBean.resolveLabel to produce the line shown
     * for a gift. Key 14 is written later by setFaceEffectTip.
     */
    private WeakHashMap<Integer, String> tipMessages;
    /**
     * Grid cell currently drawn as selected. It is tracked so the previous cell can be cleared on
     * a new click and refreshed when visibility changes.
     */
    private Live2GiftBaseViewHolder selectedHolder;
    /**
     * Tab positions of the backpack and tool categories found by setList, -1 until such a category
     * is seen. They decide which tab gets which empty-grid message.
     */
    private int backpackIndex = -1;
    private int splitPkIndex = -1;
    /**
     * release clears any messages queued on this handler and then drops it.
     */
    private XiuWeakHandler handler;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Categories last given to setGiftTypes. setList, refreshList and the backpack event all
     * rebuild the grid from this list.
     */
    private List<LiveGiftManager2.GiftTypeBean> giftTypes;
    private LiveActivity activity;

    /**
     * Nothing happens when a combo starts or a gift is queued. The holder display is driven by
     * handleGiftSend and reset by onComboEnded and onCleared.
     */
    @Override
    public void onComboStarted(WSGiftBean gift) {
    }

    @Override
    public void onGiftQueued(WSGiftBean gift) {

    }

    /**
     * Implemented by the host. getSelectedGift is queried whenever cells are bound, clicked or
     * paged. isFaceEffectEnabled is read when the listener is set, and the backpack and studio
     * flags are read while setList builds lists.
     */
    public interface OnGiftDisplayListener {
        void onGiftSelected(GiftBean gift, int tabIndex, int rowIndex, int columnIndex);

        GiftBean getSelectedGift();

        boolean isFaceEffectEnabled();

        boolean isBackpackEnabled();

        boolean isStudioEnabled();
    }

    /**
     * Fills the tip table, builds the grid subclass, hooks into the activity's combo feature when
     * hosted by a LiveActivity, then runs initView. Nothing is shown until categories are supplied
     * through setGiftTypes.
     */
    public GiftsDisplayView2(Context context) {
        super(context);
        tipMessages = new WeakHashMap<>();
        // Fixed tip texts. The face-effect entry is left to setFaceEffectTip because its wording
        // depends on the listener's flag.
        tipMessages.put(3, "送幸运礼物有机会获得1000倍返点");
        tipMessages.put(7, "主播得" + "20%" + LanguageUtils.getString(R.string.common_coin) + "," + "房间内用户可抢80%");
        tipMessages.put(4, "超级献礼，在所有直播间显示动画");
        tipMessages.put(5, "送出助主播上头条(+2热度),0时清空");
        tipMessages.put(6, "送出助主播上头条(+2热度)");
        tipMessages.put(8, "只有骑士才能送出");
        tipMessages.put(10, "只有白马王子才能送出");
        tipMessages.put(15, "加入真爱团才能送出真爱团专属礼物哦");
        tipMessages.put(-1, "赠送入团礼，即可加入主播的真爱团");
        giftLists = new ArrayList<>();
        this.handler = new XiuWeakHandler<>(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        gridPager = new TabGridViewPager<GiftBean>(getContext()) {

            @Override
            public Live2GiftBaseViewHolder createHolder(ViewGroup parent, int originalViewType,
                                                        Grid.Tab tab, int rowIndex, int columnIndex) {
                // View type 2 is what getItemType returns for updatable gifts, and it gets the
                // split layout. Every other type gets the normal item layout.
                if (originalViewType == 2) {
                    Live2GiftBaseViewHolder holder = new Live2GiftSplitViewHolder(LayoutInflater.from(GiftsDisplayView2.this.context).inflate(R.layout
                            .item_gift_grid_split, null), GiftsDisplayView2.this.activity);
                    return holder;
                }
                Live2GiftBaseViewHolder holder = new Live2GiftItemViewHolder(LayoutInflater.from(GiftsDisplayView2.this.context).inflate(R.layout
                        .item_gift_grid_item2, null), GiftsDisplayView2.this.activity);
                return holder;
            }

            @Override
            public void bindHolder(Live2GiftBaseViewHolder holder, GiftBean item, Grid.Tab tab, int rowIndex,
                                   int columnIndex) {
                // Selection is decided by equality with the listener's gift, not by the holder's
                // old state, because holders are reused across cells. A reused holder that was
                // marked selected is cleared here and dropped from selectedHolder.
                super.bindHolder(holder, item, tab, rowIndex, columnIndex);
                String url = item.getImage();
                GiftBean selectedGift = null;
                if (GiftsDisplayView2.this.listener != null) {
                    selectedGift = GiftsDisplayView2.this.listener.getSelectedGift();
                }
                if (selectedGift != null && selectedGift.equals(item)) {
                    // Backpack gifts mark selection through updateSelectBackground, the same as in
                    // onItemClick, while other gifts use setSelected.
                    if (item instanceof LiveGiftManager2.BackPackGiftBean) {
                        holder.updateSelectBackground(true, false);
                    } else {
                        holder.setSelected(true);
                    }
                    GiftsDisplayView2.this.selectedHolder = holder;
                } else {
                    holder.setSelected(false);
                    if (GiftsDisplayView2.this.selectedHolder == holder) {
                        GiftsDisplayView2.this.selectedHolder = null;
                    }
                }

                switch (getItemType(item, tab, rowIndex, columnIndex)) {
                    case 1:
                        Live2GiftItemViewHolder viewItem = (Live2GiftItemViewHolder) holder;
                        viewItem.showGift(item);
                        viewItem.tv_gift_name.setTextColor(GiftsDisplayView2.this.context.getResources().getColor(R.color.live_chat_normal_user_color));
                        // In this layout tv_gift_moneys carries the price or the backpack count,
                        // and priceTv stays hidden even after its text is set.
                        viewItem.priceTv.setVisibility(View.GONE);
                        viewItem.tv_gift_moneys.setVisibility(View.VISIBLE);
                        if (item instanceof LiveGiftManager2.BackPackGiftBean) {
                            int count = ((LiveGiftManager2.BackPackGiftBean) item).getCount();
                            String countString;
                            // Example: a count of 1500 shows "999+", 42 shows "42", and a negative
                            // count shows "0". The visible label then reads, for instance, "42个".
                            if (count > 999) {
                                countString = "999+";
                            } else if (count >= 0) {
                                countString = "" + count;
                            } else {
                                countString = "0";
                            }
                            viewItem.priceTv.setText(countString);
                            viewItem.priceTv.setVisibility(View.GONE);
                            viewItem.tv_gift_moneys.setVisibility(View.VISIBLE);
                            viewItem.tv_gift_moneys.setText(countString + "个");
                        } else {
                            // Builds a coin icon span followed by two spaces and the price, e.g.
                            // the icon then "  100".
                            SpannableStringBuilder builder = new SpannableStringBuilder(SpannableUtil2.createIconSpan(GiftsDisplayView2.this.activity, R.drawable
                                    .icon_live2_gift_coin));
                            builder.append("  " + item.getPrice());
                            viewItem.tv_gift_moneys.setText(builder);
                        }
                        viewItem.updateCorners(item);
                        String envStr = "";
                        // Debug builds prefix the name with the gift id, so id 12 and name Rose
                        // display as "12-Rose".
                        if (AppEnviron.isDebugBuild()) {
                            envStr = item.getGiftId() + "-";
                        }
                        viewItem.tv_gift_name.setText(envStr + item.getName());
                        ImageHelper.loadImage(GiftsDisplayView2.this.context, url, viewItem.iv_gift, R.drawable
                                .show_result_gift_default);
                        break;
                    case 2:
                        // Both casts are preconditions. Type 2 holders are always the split layout
                        // from createHolder, and the item must be a BackPackGiftBean or the cast
                        // throws.
                        Live2GiftSplitViewHolder holderSplit = (Live2GiftSplitViewHolder) holder;
                        LiveGiftManager2.BackPackGiftBean giftBean = (LiveGiftManager2.BackPackGiftBean) item;
                        holderSplit.tv_name_split_pk_backpack.setText(item.getName());
                        holderSplit.tv_tip_split_pk_backpack.setText("" + giftBean.getCount());
                        ImageHelper.loadImage(GiftsDisplayView2.this.context, url, holderSplit.iv_split_pk_backpack, R
                                .drawable.show_result_gift_default);
                        break;
                }
            }

            @Override
            public int getItemType(GiftBean item, Grid.Tab tab, int rowIndex, int columnIndex) {
                // Updatable gifts get the split cell (type 2), and all others get the normal cell
                // (type 1). createHolder and bindHolder switch on these same two values.
                if (item.isUpdatable()) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public void recycleHolders(List<GiftBean> list, ViewGroup container, int tabIndex, Object payload) {
                super.recycleHolders(list, container, tabIndex, payload);
            }
        };
        // Without a LiveActivity host, activity and liveCombo stay null, and no combo callbacks
        // reach this view.
        if (context instanceof LiveActivity) {
            activity = (LiveActivity) context;
            liveCombo = activity.getLiveCombo();
            liveCombo.setComboListener(this);
        }
        initView(context);
    }

    public GiftsDisplayView2(Context context, OnGiftDisplayListener callback) {
        this(context);
        setOnGiftDisplayListener(callback);
    }

    @Override
    public void onCategorySelected(int index) {
        gridPager.setCurrentTab(index);
    }

    @Override
    public void onCategoryUnselected(int index) {
        // The buttons exist only after setGiftTypes has inflated and bound typeView.
        if (mGiftRadioBtn == null || mBackpackRadioBtn == null) return;

        if (giftTypes != null && giftTypes.size() > 0) {
            // index must lie within giftTypes. Type 10001 checks the backpack button and any other
            // type checks the gift button, and a change of checked state fires that button's
            // checked listener.
            LiveGiftManager2.GiftTypeBean type = giftTypes.get(index);
            if (type.getTypeId() == 10001) {
                mBackpackRadioBtn.setChecked(true);
            } else {
                mGiftRadioBtn.setChecked(true);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(
            View changedView,
            int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When the panel becomes visible the selected cell is bound again, and when it is hidden
        // the cell is refreshed.
        if (visibility == View.VISIBLE) {
            if (selectedHolder != null)
                selectedHolder.onBindView();
        } else {
            if (selectedHolder != null)
                selectedHolder.refreshView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in initView, which runs from the constructor.
        EventBus.getDefault().unregister(this);
    }

    private void initView(Context context) {

        // Registered once per instance, because initView runs only from the constructor.
        EventBus.getDefault().register(this);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        setClickable(true);//消费点击事件
        gridPager.setGridDividerColor(Color.parseColor("#c0c0c0"));
        gridPager.setOnItemClickListener(this);
        gridPager.setOnTabChangeListener(this);
        // The listener is stored in a field so release can remove it from the grid.
        if (pageChangeListener == null) {
            gridPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * 设置礼物类别并重建视图
     */
    public void setGiftTypes(List<LiveGiftManager2.GiftTypeBean> giftTypes) {
        // The list is stored even when empty or null, but in that case the existing views are left
        // untouched.
        this.giftTypes = giftTypes;
        if (!ObjectUtils.isNotEmpty(this.giftTypes)) {
            return;
        }
        // Each call rebuilds every child from scratch: type buttons, category strip, grid and
        // footer.
        removeAllViews();
        List<String> tabTitleList = new ArrayList<>();
        for (LiveGiftManager2.GiftTypeBean giftTypeItem : this.giftTypes) {
            tabTitleList.add(giftTypeItem.getName());
        }
        // Example: five categories give 4, and one category gives 0. This local shadows the field
        // of the same name and is the value the backpack checked listener captures.
        int backpackIndex = tabTitleList.size() > 0 ? tabTitleList.size() - 1 : 0;
        typeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_type, this, false);
        // Binding must come before the listeners below, since the radio button fields are null
        // until then.
        ButterKnife.bind(this, typeView);
        mGiftRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the gift button hides the backpack content in the category strip.
                if (categoryScrollView != null && isChecked) {
                    categoryScrollView.setBackpackContentVisibility(false);
                }
            }
        });
        mGiftRadioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking jumps the grid to the tab the strip reports as its gift index.
                onCategorySelected(categoryScrollView.getGiftIndex());
            }
        });
        mBackpackRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // backpackIndex here is the local computed above, so the backpack content is shown
                // only when there are at least two categories.
                if (backpackIndex > 0 && isChecked) {
                    categoryScrollView.setBackpackContentVisibility(true);
                }
            }
        });
        mBackpackRadioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking jumps the grid to the tab the strip reports as its backpack index.
                onCategorySelected(categoryScrollView.getBackpackIndex());
            }
        });

        // Children stack vertically in this order: type buttons, category strip, gift grid,
        // footer.
        addView(typeView);
        categoryScrollView = new LiveGiftCategoryScrollView2(context);
        LayoutParams categoryParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dp2px(30));
        categoryScrollView.setLayoutParams(categoryParams);
        categoryScrollView.setBackgroundResource(R.color.live2_gift_display_head);
        // The strip gets one tab per category and reports selections back through
        // onCategorySelected and onCategoryUnselected.
        categoryScrollView.setupTabs(context, giftTypes);
        categoryScrollView.setOnLiveGiftCategorySelectedListener(this);
        addView(categoryScrollView);

        tipView = new TextView(context);
        // RelativeLayout params are used because the tip sits inside the RelativeLayout footer,
        // not directly in this LinearLayout.
        RelativeLayout.LayoutParams tipParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dp2px(15));

        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_txt));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tipView.setPadding(ScreenUtils.dp2px(10), 0, 0, 0);
        tipView.setLayoutParams(tipParams);
        // If the listener is attached later, setOnGiftDisplayListener shows the tip instead.
        if (listener != null) {
            showGiftTip(listener.getSelectedGift());
        }

        // Grid height is twice live2_gift_item_heigh, which leaves room for two rows of cells.
        LayoutParams LayoutParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelOffset(R.dimen.live2_gift_item_heigh) * 2);
        LayoutParams.setMargins(
                0,
                0,
                0,
                0);
        gridPager.setLayoutParams(LayoutParams);
        gridPager.setBackgroundResource(R.color.live2_gift_display_backgroud);

        dotsContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams dotsParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dots are pinned to the footer's right edge with a 19dp right margin, while the tip stays
        // on the left.
        dotsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dotsParams.setMargins(0,
                0,
                ScreenUtils.dp2px(19),
                0);
        dotsContainer.setMinimumHeight(ScreenUtils.dp2px(17));
        dotsContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotsContainer.setGravity(Gravity.CENTER);
        dotsContainer.setClickable(false);
        dotsContainer.setLayoutParams(dotsParams);

        RelativeLayout viewRoot = new RelativeLayout(this.context);
        viewRoot.setBackgroundResource(R.color.live2_gift_display_dots);
        RelativeLayout.LayoutParams tRelativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewRoot.setLayoutParams(tRelativeParams);

        viewRoot.addView(tipView);
        viewRoot.addView(dotsContainer);

        addView(gridPager);
        addView(viewRoot);

        // Grid data is filled only after the grid has been added, using the categories just set.
        setList(giftTypes);

    }

    /**
     * 设置脸萌礼物的提示文字
     */
    public void setFaceEffectTip(boolean isFaceEffectSupport) {
        // Each call overwrites key 14, so the latest flag decides the face-effect tip. The visible
        // tip refreshes only when a listener exists.
        tipMessages.put(14, isFaceEffectSupport ? "送出后，对主播显示脸萌效果" : "该主播的设备暂不支持脸萌效果");
        if (listener != null) {
            showGiftTip(listener.getSelectedGift());
        }
    }

    public void refreshList(boolean faceEnable, boolean splitPKEnable) {
        // Both flags are ignored here. Lists are rebuilt from the stored categories, and setList
        // reads the listener's flags again.
        setList(giftTypes);
    }

    /**
     * Builds exactly one list per category, in order, so tab indices line up with giftTypes. A
     * null list leaves the current data in place.
     */
    private void setList(List<LiveGiftManager2.GiftTypeBean> giftType) {
        if (giftType == null) {
            return;
        }
        giftLists.clear();
        int index = 0;
        for (LiveGiftManager2.GiftTypeBean itemType : giftType) {
            ArrayList<GiftBean> dataList = null;
            switch (itemType.getTypeId()) {
                // Type 0 gets no data and ends up as an empty tab.
                case 0:
                    break;
                case 10001://背包
                    // Records the backpack tab position, which is used for its empty-grid message.
                    backpackIndex = index;
                    dataList = LiveGiftManager2.getInstance().getBackpackGifts();
                    break;
                case 10002://PK道具
                    splitPkIndex = index;
                    dataList = LiveGiftManager2.getInstance().getToolGifts();
                    // A sticky post lets subscribers registered later still receive the tool tab's
                    // index.
                    EventBus.getDefault().postSticky(new LiveEvent.GiftSplitPkIndex(splitPkIndex));
                    break;
                default:
                    // Ordinary categories are filtered by the listener's backpack and studio
                    // flags. Both count as false without a listener, and the last argument is true
                    // only in a studio LiveActivity.
                    dataList = LiveGiftManager2.getInstance().getGiftsByType(itemType.getTypeId(), (listener != null && listener.isBackpackEnabled()),
                            (listener != null && listener.isStudioEnabled()),
                            (getContext() instanceof LiveActivity && ((LiveActivity) getContext()).isStudio()));
                    break;
            }
            // Null lists become empty ones so every category still has a tab.
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            giftLists.add(dataList);
            index++;
        }

        gridPager.setList(giftLists);
        // Each message is tied to a tab index found above, and the general list message is given
        // -1.
        gridPager.setEmptyTipsForTabs("( ⊙ o ⊙ )啊！背包里什么都没有~", backpackIndex);
        gridPager.setEmptyTipsForTabs("( ⊙ o ⊙ )啊！列表里什么都没有~", -1);
        gridPager.setEmptyTipsForTabs("( ⊙ o ⊙ )啊！PK道具里什么都没有~点此查看PK道具的具体使用说明", splitPkIndex);
    }

    @Override
    public void onItemClick(View v, int tab, int row, int column) {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__gift_single");

        //先判断这个礼物是否已选过
        int position = 8 * row + column;
        GiftBean item = null;
        // An out-of-range tab or position leaves item null. The clicked cell is still highlighted
        // below, but the listener is not told and the tip is not updated.
        try {
            item = giftLists.get(tab).get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null && listener != null && listener.getSelectedGift() != null) {
            // Clicking the gift that is already selected changes nothing.
            if (listener.getSelectedGift().equals(item)) return;
        }
        // Cells carry their holder as the view tag. A cell without one is ignored.
        Live2GiftBaseViewHolder holder = (Live2GiftBaseViewHolder) v.getTag();
        if (holder != null) {
            // The previous cell is cleared before the new one is marked, so only one cell shows as
            // selected.
            if (selectedHolder != null) selectedHolder.setSelected(false);
            if (item != null && item instanceof LiveGiftManager2.BackPackGiftBean) {
                holder.updateSelectBackground(true, false);
            } else {
                holder.setSelected(true);
            }
            selectedHolder = holder;
        } else
            return;
        if (item == null) {
            return;
        }
        if (listener != null) {
            listener.onGiftSelected(item, tab, row, column);
        }
        // The tip follows the newly chosen gift.
        showGiftTip(item);
    }

    private void setTipText(String tip) {
        if (tipView != null) tipView.setText(tip);
    }

    /**
     * Does nothing until initView has created tipView. The label itself comes from
     * GiftBean.resolveLabel using the tip table.
     */
    private void showGiftTip(GiftBean gift) {
        if (gift == null || tipView == null || tipMessages == null) {
            return;
        }
        tipView.setText(gift.resolveLabel(tipMessages));
    }

    /**
     * Pages hold 8 gifts each, so page p covers positions 8p to 8p+7. For example, position 10 is
     * on page 1 because 16 > 10 and 7 < 10.
     */
    private boolean isSelectedOnPage(int tab, int page) {
        if (listener == null) return false;
        boolean current = false;
        GiftBean selectedGift = listener.getSelectedGift();
        if (selectedGift == null || giftLists == null) {
            return current;
        }
        // tab must be a valid index into giftLists.
        List<GiftBean> list = giftLists.get(tab);
        boolean inAll = selectedGift.containsGift(list);
        // For gift types 8 and 10, being anywhere in the tab counts as being on the current page.
        if (selectedGift.getGiftType() == 8 || selectedGift.getGiftType() == 10) {
            if (inAll) {
                current = true;
                return current;
            }
        }
        if (list != null && inAll) {
            int position = list.indexOf(selectedGift);
            //检查此礼物是否位于当前分页中
            current = ((page + 1) * 8 > position) && ((page * 8 - 1) < position);
        }
        return current;
    }

    @Override
    public void onTabChanged(Grid.Tab tab, int page) {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__gift_paged");

        if (tab == null) {
            return;
        }

        // The tip shows only while the selected gift is on the visible page. Otherwise it is
        // blanked.
        if (isSelectedOnPage(tab.getTabIndex(), page)) {
            showGiftTip(listener.getSelectedGift());
        } else {
            setTipText("");
        }

        // Keeps the category strip in step with the tab the grid is showing.
        categoryScrollView.selectCategory(tab.getTabIndex());

        // Dots are rebuilt only when the tab changes. Paging within a tab only moves the
        // highlight.
        if (currentTab != tab) {
            createDots(tab.getPageCount());
            currentTab = tab;
        }
        if (tab.isEmpty()) {
            dotsContainer.removeAllViews();
        } else {
            try {
                if (ObjectUtils.isNotEmpty(dotViews)) {
                    // The old dot is always unhighlighted first. A page outside the dot range
                    // leaves no dot highlighted and currentDot unchanged.
                    dotViews.get(currentDot).setImageResource(R.drawable.shape_gift_dot_unselected);
                    if (page >= 0 && page < dotViews.size()) {
                        currentDot = page;
                        dotViews.get(currentDot).setImageResource(R.drawable.shape_gift_dot_selected);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 创建当前tab的分页指示器
     */
    private void createDots(final int pageCount) {
        // Each call discards the old dots. All dots share one LayoutParams instance and get 2.5dp
        // of padding on each side.
        dotsContainer.removeAllViews();
        dotViews = new ArrayList<>();
        LayoutParams dotsParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                .WRAP_CONTENT);

        for (int i = 0; i < pageCount; i++) {
            int radius = ScreenUtils.dp2px(2.5f);
            ImageView dot = new ImageView(context);
            dot.setLayoutParams(dotsParams);
            dot.setImageResource(R.drawable.shape_gift_dot_unselected);
            dot.setPadding(radius, 0, radius, 0);
            dotViews.add(dot);
            dotsContainer.addView(dot);
        }
        currentDot = 0;
    }

    /**
     * 处理连送礼物的数据,该礼物需要显示或开始计数
     *
     * @param obj GiftSendData
     */
    public void handleGiftSend(GiftSendData obj) {
        // Only gifts sent by the current user update the grid. The matching on-screen holder, if
        // one is found, shows the combo.
        if (obj != null && obj.wsGift != null && obj.wsGift.getSender() != null) {
            AppUser.getInstance();
            if (AppUser.isCurrentUserId(obj.wsGift.getSender().getUid())) {
                Live2GiftBaseViewHolder hd = findHolder(obj.wsGift);
                if (hd != null)
                    hd.showComboGift(obj.wsGift);
            }
        }
    }

    /**
     * 根据礼物id查找已展示在界面上的礼物控件
     */
    private Live2GiftBaseViewHolder findHolder(final WSGiftBean gift) {
        // The filter matches on gift id only, and rejects a null item or a null gift.
        return gridPager.findValidHolder(new TabGridViewPager.OnValidHolderFilter<GiftBean>() {
            @Override
            public boolean accept(GiftBean item, Live2GiftBaseViewHolder holder) {
                return item != null && gift != null && item.getGiftId() == gift.getGiftId();
            }
        });
    }


    /**
     * 回收礼物控件
     */
    private void recycleHolder(Live2GiftBaseViewHolder h) {
        // Resets the holder's combo state. If it is the selected cell, binding it again restores
        // the selected look.
        if (h != null) {
            h.resetState();
            if (selectedHolder == h)
                h.onBindView();
        }
    }


    @Override
    public void onComboEnded(WSGiftBean gift) {
        // A null gift is ignored. Otherwise the holder with the same gift id is reset.
        if (gift == null) {
            return;
        }
        recycleHolder(findHolder(gift));
    }

    @Override
    public void onCleared() {
        // The filter always returns false and is used only for its side effect of resetting each
        // holder it is given.
        gridPager.findValidHolder(new TabGridViewPager.OnValidHolderFilter<GiftBean>() {
            @Override
            public boolean accept(GiftBean item, Live2GiftBaseViewHolder page) {
                recycleHolder(page);
                return false;
            }
        });
    }

    public LiveGiftCategoryScrollView2 getLiveGiftCategoryScrollView() {
        return categoryScrollView;
    }

    public void setOnGiftDisplayListener(OnGiftDisplayListener callback) {
        // Setting the listener also recomputes the face-effect tip. A null listener selects the
        // unsupported wording.
        this.listener = callback;
        setFaceEffectTip(callback != null && callback.isFaceEffectEnabled());
    }

    public TabGridViewPager getPage() {
        return gridPager;
    }

    private View typeView;

    public View getTypeView() {
        return typeView;
    }

    /**
     * 获取Pop显示可用的空间
     */
    public int getPopuSpace() {
        // Requires categoryScrollView, which exists only after setGiftTypes has built the views.
        return getHeight() - getLiveGiftCategoryScrollView().getHeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackpackItemChangedEvent(Event.BackpackItemChangedEvent event) {
        // Backpack contents changed, so the lists are rebuilt from the stored categories.
        setList(giftTypes);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveGiftDataChanged(LiveEvent.LiveGiftDataChanged event) {
        // Reloads categories from the manager and rebuilds the whole panel. If loading throws,
        // giftList stays null, setGiftTypes stores null, and the current views remain.
        if (getContext() instanceof LiveActivity) {
            List<LiveGiftManager2.GiftTypeBean> giftList = null;
            LiveActivity liveActivity = (LiveActivity) getContext();
            try {
                giftList = LiveGiftManager2.getInstance().getGiftTypes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setGiftTypes(giftList);
        }
    }

    /**
     * Releases each holder the grid offers, clears and drops the handler, and removes the page
     * listener. Call it when the panel is discarded.
     */
    public void release() {
        gridPager.findValidHolder(new TabGridViewPager.OnValidHolderFilter<GiftBean>() {
            @Override
            public boolean accept(GiftBean item, Live2GiftBaseViewHolder page) {
                if (page != null)
                    page.release();
                return false;
            }
        });
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (pageChangeListener != null) {
            gridPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }

    }
}
