/*
 * Pages a list of item lists through a ViewPager, with one inner list per tab and each tab split
 * into grid pages. gridAdapter builds tabs from those lists and maps a global page index to a tab
 * and a local page. GridPagerAdapter creates or reuses one Grid per page, applies empty tips and
 * selection, and forwards item clicks. Subclasses supply holder creation and item types.
 * bindHolder records item-to-holder links that findValidHolder searches and that recycleHolders
 * drops when a page is destroyed. setList feeds the data and calls refreshTabs, which rebuilds the
 * tabs and forces every existing page to be re-created.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class TabGridViewPager<T> extends ViewPager{

    private Context context;
    private OnTabChangeListener listener;
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    private Grid.OnItemClickListener itemClickListener;

    /**
     * Tab data as given to setList. The instance is never replaced, only cleared and refilled, so
     * gridAdapter can return it directly.
     */
    private ArrayList<ArrayList<T>> lists = new ArrayList<>();
    private int gridDividerColor = Color.TRANSPARENT;
    /**
     * Empty-state text per tab index, filled by setEmptyTipsForTabs and read each time a page is
     * instantiated.
     */
    private SparseArray<String> emptyTipsByTab = new SparseArray<>();
    /**
     * Global page index last reported by onPageSelected, used to compute the local index after a
     * data change.
     */
    private int currentPage = 0;
    /**
     * Detached holders queued under each holder's getPosition() value; onRemoveViews refills the
     * queues and findHolder drains them.
     */
    private SparseArray<Queue<Live2GiftBaseViewHolder>> holderPoolByTab = new SparseArray<>();
    /**
     * Links each bound item to its holder. Equal items share one entry, and the last bind wins.
     */
    private Map<T, Live2GiftBaseViewHolder> holderByItem = new HashMap<>();

    public TabGridViewPager(Context context) {
        super(context);
        initView(context);
    }

    public TabGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // pagerAdapter is already assigned here because field initializers run before the rest of
        // the constructor body.
        setAdapter(pagerAdapter);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                if(TabGridViewPager.this.listener != null){
                    // Converts the global page to its tab and to the page's index within that tab
                    // before notifying. A position with no tab is not reported.
                    Grid.Tab tab = gridAdapter.findTab(position);
                    if (tab != null){
                        listener.onTabChanged(tab, tab.toLocalIndex(position));
                    }
                }
            }
        };
        addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 当前选中的tab
     */
    public void setCurrentTab(int index) {
        // Jumps to the first page of that tab. An index with no tab leaves the current page
        // unchanged.
        Grid.Tab tab = gridAdapter.getTab(index);
        if (tab != null) {
            super.setCurrentItem(tab.getStartIndex());
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(Grid.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setList(ArrayList<ArrayList<T>> list) {
        lists.clear();
        lists.addAll(list);
        refreshTabs();
    }

    public T getSelectedItem(){
        if (pagerAdapter.selectedTab != -1 && pagerAdapter.selectedPage != -1){
            ArrayList<T> items = lists.get(pagerAdapter.selectedTab);
            // This calculation assumes eight items per page: page 2, position 3 selects index 19
            // of the selected tab's list. An index past the end gives null.
            int index = pagerAdapter.selectedPage * 8 + pagerAdapter.selectedPosition;
            if (items != null && index < items.size()){
                return items.get(index);
            }
        }
        return null;
    }

    public Live2GiftBaseViewHolder findValidHolder(OnValidHolderFilter<T> filter) {
        if(holderByItem != null && filter != null){
            // HashMap iteration order is unspecified, so when several items match, the holder
            // returned is arbitrary.
            for(T item : holderByItem.keySet()){
                if(filter.accept(item, holderByItem.get(item))){
                    return holderByItem.get(item);
                }
            }
        }
        return null;
    }

    public int getSelectedPageIndex(){
        return pagerAdapter.getSelectedPage();
    }

    public int getSelectedPosition(){
        return pagerAdapter.getSelectedPosition();
    }

    public int getSelectedTabIndex(){
        return pagerAdapter.getSelectedTab();
    }

    public abstract Live2GiftBaseViewHolder createHolder(ViewGroup parent, int viewType, Grid.Tab tab, int pageIndex, int position);

    public abstract int getItemType(T item, Grid.Tab tab, int pageIndex, int position);

    /**
     * Tabs are rebuilt before the primary-grid refresh and the notify, so both see the new counts.
     */
    void refreshTabs() {
        gridAdapter.buildTabs();
        if (pagerAdapter.primaryGrid != null) {
            pagerAdapter.primaryGrid.refresh();
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public void setGridDividerColor(int color) {
        this.gridDividerColor = color;
    }

    public void bindHolder(Live2GiftBaseViewHolder holder, T item, Grid.Tab tab, int pageIndex, int position){
        if (holderByItem != null) {
            holderByItem.put(item, holder);
        }
    }

    /**
     * Resets and forgets the holder of each item on a destroyed page. Items without a holder are
     * still removed from the map.
     */
    public void recycleHolders(List<T> items, ViewGroup container, int pageIndex, Object object){
        if( items != null && !items.isEmpty() && holderByItem != null){
            for(T item : items){
                Live2GiftBaseViewHolder holder = holderByItem.get(item);
                if(holder != null ){
                    holder.resetState();
                }
                holderByItem.remove(item);
            }
        }
    }

    /**
     * An index of -1 sets the default tip for every tab that still has none. Example with three
     * tabs where tab 1 already has "x": passing "empty" with -1 fills tabs 0 and 2 and leaves tab
     * 1 alone. Without -1, tabs lacking a tip have null stored.
     */
    public void setEmptyTipsForTabs(String emptyTip, int... tabIndexList) {
        String defaultTip = null;
        for (int tabIndex : tabIndexList) {
            if (tabIndex != -1) {
                emptyTipsByTab.put(tabIndex, emptyTip);
            } else {
                defaultTip = emptyTip;
            }
        }
        int count = gridAdapter.getTabCount();
        for (int i = 0; i < count; i++) {
            if (emptyTipsByTab.get(i) == null) {
                emptyTipsByTab.put(i, defaultTip);
            }
        }
        invalidate();
    }

    /**
     * Created at field initialization so that initView can install it.
     */
    private GridPagerAdapter pagerAdapter = new GridPagerAdapter();

    private Grid.Adapter<T> gridAdapter = new Grid.Adapter<T>() {
        @Override
        public void onRemoveViews(ViewGroup parent) {
            // Queues each child's holder for reuse before clearing the children. A holder already
            // queued is not added twice, and children with no tag are skipped.
            int parentChildren = parent == null ? 0 : parent.getChildCount();
            if (parentChildren > 0) {
                for (int i = 0; i < parentChildren; i++) {
                    View view = parent.getChildAt(i);
                    if (view != null) {
                        Live2GiftBaseViewHolder holder = (Live2GiftBaseViewHolder) view.getTag();
                        if (holder != null) {
                            int tab = holder.getPosition();
                            Queue<Live2GiftBaseViewHolder> holders = holderPoolByTab.get(tab);
                            if (holders == null) {
                                holders = new LinkedList<>();
                                holderPoolByTab.put(tab, holders);
                            }
                            if (!holders.contains(holder)) {
                                holders.offer(holder);
                            }
                        }
                    }
                }
                parent.removeAllViews();
            }
        }

        @Override
        public Live2GiftBaseViewHolder findHolder(int tabIndex) {
            // Polls the head of the tab's queue and returns it only if its root view exists and
            // has no parent. A polled holder that fails this check is not put back.
            if (ObjectUtils.isNotEmpty(holderPoolByTab)) {
                Queue<Live2GiftBaseViewHolder> holders = holderPoolByTab.get(tabIndex);
                if (ObjectUtils.isNotEmpty(holders)) {
                    Live2GiftBaseViewHolder holder = holders.poll();
                    if (holder != null && holder.getRootView() != null && holder.getRootView().getParent() == null) {
                        return holder;
                    }
                }
            }
            return null;
        }

        @Override
        public Live2GiftBaseViewHolder createHolder(ViewGroup parent, int viewType, Grid.Tab tab, int pageIndex, int position) {
            return TabGridViewPager.this.createHolder(parent, viewType, tab, pageIndex, position);
        }

        @Override
        public void bindHolder(Live2GiftBaseViewHolder holder, T item, Grid.Tab tab, int pageIndex, int position) {
            TabGridViewPager.this.bindHolder(holder, item, tab, pageIndex, position);
        }

        @Override
        public int getItemType(T item, Grid.Tab tab, int pageIndex, int position) {
            return TabGridViewPager.this.getItemType(item, tab, pageIndex, position);
        }

        @Override
        public ArrayList<ArrayList<T>> getTabData() {
            if (lists == null) {
                throw new NullPointerException("getList 不能返回为空");
            }
            return lists;
        }
    };

    private class GridPagerAdapter extends PagerAdapter implements Grid.OnItemClickListener {

        /**
         * Last accepted selection, as tab, page within the tab and position within the page; -1
         * means nothing is selected.
         */
        private int selectedTab = -1, selectedPage = -1, selectedPosition = -1;
        /**
         * At most one destroyed grid is kept for reuse. A second destroy before the next
         * instantiate replaces it.
         */
        private Grid recycledGrid;
        /**
         * Grids currently attached to the pager, searched when dispatching clicks.
         */
        private List<Grid> grids = new ArrayList<>();
        private Grid primaryGrid;
        /**
         * Guards the one-time tab notification in instantiateItem.
         */
        private boolean emptyTabNotified;
        /**
         * Number of upcoming getItemPosition calls that must answer POSITION_NONE.
         */
        private int pendingRefreshCount = 0;

        @Override
        public void notifyDataSetChanged() {
            // Setting the counter to the page count makes the pager treat that many existing pages
            // as gone and rebuild them. With 5 pages, the next 5 position queries return
            // POSITION_NONE and later ones fall back to the default.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
            // Afterwards, reports the primary page's tab together with the local index of
            // currentPage.
            if(primaryGrid != null && TabGridViewPager.this.listener != null){
                Grid.Tab tab = gridAdapter.findTab(primaryGrid.getPageIndexOfAll());
                if(tab != null){
                    listener.onTabChanged(tab, tab.toLocalIndex(currentPage));
                }
            }
        }

        @Override
        public int getCount() {
            return gridAdapter.getTotalCount();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            primaryGrid = (Grid) object;
            // Keeps the primary grid's page index in step with the position the pager reports.
            if (object != null && primaryGrid.getPageIndexOfAll() != position) {
                primaryGrid.setPageIndexOfAll(position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the recycled grid if there is one, then reassigns its page index, empty tip
            // and selection so that it shows this page's tip and the current selection.
            Grid grid;
            if (recycledGrid != null) {
                grid = recycledGrid;
                recycledGrid = null;
            } else {
                grid = createGrid(context);
            }
            grid.setPageIndexOfAll(position);
            grid.setEmptyTips(emptyTipsByTab.get(grid.getTabIndexUnchecked()));
            grid.selectItem(selectedTab, selectedPage, selectedPosition);
            container.addView(grid);
            if (!grids.contains(grid)) {
                grids.add(grid);
            }

            // The first time a page is built while at least one tab has items, the listener
            // receives that page's tab with local index 0. Later pages never repeat this.
            if (!allTabsEmpty(gridAdapter) && !emptyTabNotified) {
                emptyTabNotified = true;
                if(TabGridViewPager.this.listener != null){
                    Grid.Tab tab = gridAdapter.findTab(position);
                    listener.onTabChanged(tab, 0);
                }
            }

            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The steps run in a fixed order: the grid is detached, its child holders are pooled,
            // its page index is set to -1 and it leaves grids, and only then are its items'
            // holders reset.
            recycledGrid = (Grid) object;
            container.removeView(recycledGrid);
            gridAdapter.onRemoveViews(recycledGrid);
            recycledGrid.setPageIndexOfAll(-1);
            grids.remove(recycledGrid);

            recycleHolders(recycledGrid.getItems(), container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Consumes one pending refresh per query; see notifyDataSetChanged.
            if( pendingRefreshCount > 0 ){
                pendingRefreshCount --;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        private Grid createGrid(Context context) {
            Grid grid = new Grid(context);
            grid.setAdapter(gridAdapter);
            grid.setOnItemClickListener(this);
            return grid;
        }

        private boolean allTabsEmpty(Grid.Adapter<T> adapter) {
            if (adapter != null) {
                ArrayList<Grid.Tab> tabs = adapter.getTabs();
                if(tabs != null){
                    for (Grid.Tab tab : tabs) {
                        if (tab != null && !tab.isEmpty()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public void onItemClick(View view, int tabIndex, int pageIndex, int position) {
            dispatchItemClick(view, tabIndex, pageIndex, position);
        }

        /**
         * Gives the selection to the first attached grid whose selectItem accepts it. If no child
         * was passed, it resolves the clicked child by position, then notifies itemClickListener
         * once.
         */
        void dispatchItemClick(View child, int tab, int page, int position) {
            Grid selectedGrid = null;
            for (Grid grid : grids) {
                if (grid.selectItem(tab, page, position)) {
                    this.selectedTab = tab;
                    this.selectedPage = page;
                    this.selectedPosition = position;
                    selectedGrid = grid;
                    if (child == null && position < grid.getChildCount()) {
                        child = grid.getChildAt(position);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(child, tab, page, position);
                    }
                    break;
                }
            }

            // 还没有创建任何页面时，先记录选中位置
            if( grids.isEmpty() ){
                // With no grid built yet, the selection is stored here and in Grid's static
                // position, so instantiateItem can apply it to the first grid. No click is
                // reported in this case.
                this.selectedTab = tab;
                this.selectedPage = page;
                this.selectedPosition = position;
                Grid.setSelectPosition(position);
            }

            if (selectedGrid == null) {
                return;
            }

            // Only after a grid has accepted the selection are all attached grids given
            // deselectItem with the same coordinates.
            for (Grid grid : grids) {
                grid.deselectItem(tab, page, position);
            }
            Grid.setSelectPosition(position);
        }

        public int getSelectedPage(){
            return selectedPage;
        }

        public int getSelectedPosition(){
            return selectedPosition;
        }

        public int getSelectedTab(){
            return selectedTab;
        }
    }

    /**
     * Predicate that findValidHolder applies to each item and its bound holder.
     */
    public interface OnValidHolderFilter<T> {

        boolean accept(T item, Live2GiftBaseViewHolder holder);
    }

    /**
     * Receives the tab and the page index within that tab.
     */
    public interface OnTabChangeListener{
        void onTabChanged(Grid.Tab tab, int position);
    }
}
