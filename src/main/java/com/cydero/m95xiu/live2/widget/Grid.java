/*
 * Shows one page of up to eight gift cells, four across and two down, and pages through several
 * tabs of data supplied by an Adapter. Adapter.buildTabs gives each tab a run of global page
 * numbers. setPageIndexOfAll picks a global page, and refresh finds its tab and tab-local page,
 * gets or creates a holder for each item, binds it and adds its root view. Each cell's view id
 * packs tab, page and position, and onClick decodes them for the OnItemClickListener. When the
 * current tab has no items, the grid draws emptyTips instead of its children. On the tab named by
 * the sticky GiftSplitPkIndex event the tip is drawn in three parts, and a tap on it calls
 * LiveAppUtil.showPropsWebPage.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Grid extends ViewGroup implements View.OnClickListener {

    /**
     * Adapter实现提供该widget所显示的数据内容
     */
    public static abstract class Adapter<T> {
        /**
         * Holds one Tab per inner list of getTabData, in that order. buildTabs rebuilds it from
         * scratch, so Tab objects kept from an earlier build go stale.
         */
        private ArrayList<Tab> tabs = new ArrayList<>();
        /**
         * Page count from the last buildTabs; it stays 0 until buildTabs runs.
         */
        private int totalCount;


        /**
         * Rebuilds the tab list and numbers pages across all tabs at 8 items per page, rounded up.
         * A tab whose list fails ObjectUtils.isNotEmpty still takes one page and is flagged empty. Example:
         * tabs of 17 items, a failing list and 8 items give pages [0,3), [3,4) and [4,5), for a
         * total of 5.
         */
        public int buildTabs() {
            tabs.clear();

            int pageCnt = 0;

            // The null check and the loop each call getTabData. A null result leaves tabs empty
            // and the total at 0.
            if (getTabData() != null) {
                ArrayList<ArrayList<T>> tabData = getTabData();
                for (int i = 0; i < tabData.size(); i++) {
                    ArrayList<T> list = tabData.get(i);

                    Tab tab = new Tab();
                    tabs.add(tab);
                    tab.tabIndex = i;
                    tab.startIndex = pageCnt;

                    if (ObjectUtils.isNotEmpty(list)) {
                        int itemCnt = list.size();
                        pageCnt += itemCnt / 8;
                        if (itemCnt % 8 > 0) {
                            pageCnt++;
                        }
                    } else {
                        tab.empty = true;
                        pageCnt++;
                    }

                    tab.setItems(list);

                    tab.endIndex = pageCnt;
                }
            }

            totalCount = pageCnt;
            return pageCnt;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Maps a global page number to its tab's index. It returns 0 for -1 and for a page outside
         * every tab, so these cases look the same as the first tab. With the buildTabs example,
         * page 3 gives 1, page 4 gives 2 and page 7 gives 0.
         */
        public int getTabIndexAt(int pageIndex) {
            if (tabs == null
                    || pageIndex == -1) {
                return 0;
            }

            Tab tab = findTab(pageIndex);

            if (tab != null) {
                return tab.tabIndex;
            }

            return 0;
        }


        /**
         * Searches linearly for the first tab whose half-open page range holds pageIndex, and
         * returns null when none does.
         */
        public Tab findTab(int pageIndex) {
            for (Tab item : tabs) {
                if (item.containsIndex(pageIndex)) {
                    return item;
                }
            }

            return null;
        }

        /**
         * Returns null for an index outside 0 to getTabCount() - 1.
         */
        public Tab getTab(int index) {
            if (index < 0
                    || index >= tabs.size()) {
                return null;
            }
            return tabs.get(index);
        }

        public int getTabCount(){
            return tabs.size();
        }

        public ArrayList<Tab> getTabs() {
            return tabs;
        }

        public abstract int getItemType(T item, Tab tab, int offset, int position);

        public abstract void bindHolder(Live2GiftBaseViewHolder holder, T item, Tab tab, int offset, int position);

        /**
         * refresh reuses whatever this returns for a type. It calls createHolder only when this
         * returns null, and adds the root view only if the view has no parent yet.
         */
        public abstract Live2GiftBaseViewHolder findHolder(int type);

        public abstract Live2GiftBaseViewHolder createHolder(ViewGroup parent, int type, Tab tab, int offset, int position);

        /**
         * refresh calls this just before removing all child views, while they are still attached.
         */
        public abstract void onRemoveViews(ViewGroup parent);

        /**
         * Each inner list is one tab at eight items per page. refresh casts the result to
         * ArrayList<Object> and indexes it by the current tab, so its order must match the last
         * buildTabs.
         */
        public abstract ArrayList<ArrayList<T>> getTabData();
    }

    /**
     * Receives the tab, tab-local page and cell position decoded from the clicked cell's id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int tabIndex, int pageIndex, int position);
    }

    /**
     * selectItem checks cells that implement this and deselectItem unchecks them; the boolean
     * result becomes selectItem's result.
     */
    public interface Checkable {
        boolean setChecked(boolean checked);
    }

    /**
     * Global page range [startIndex, endIndex) of one tab, filled in by buildTabs; an empty tab
     * still spans one page.
     */
    public static class Tab {

        private int startIndex, endIndex;
        private int tabIndex;
        private boolean empty = false;
        private List items;

        public int getPageCount() {
            return endIndex - startIndex;
        }

        public int getTabIndex() {
            return tabIndex;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public boolean isEmpty() {
            return empty;
        }

        /**
         * A null list is stored as an empty list, so items is non-null once set.
         */
        public void setItems(List items) {
            if (items == null) {
                items = new ArrayList<>();
            }

            this.items = items;
        }

        public boolean containsIndex(int currentPageIndex) {
            return currentPageIndex >= startIndex && currentPageIndex < endIndex;
        }

        /**
         * Converts a global page to a page within this tab, with no range check. For example,
         * startIndex 3 and page 4 give 1.
         */
        public int toLocalIndex(int currentPageIndex) {
            return currentPageIndex - startIndex;
        }
    }

    public Grid(Context context) {
        super(context);
        // dividerPaint can be used here because field initializers run before the constructor
        // body. The stroke is 0.5 dp converted to pixels.
        dividerPaint.setStrokeWidth(ScreenUtils.dp2px(0.5F));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_grid_divider));
    }

    /**
     * Tab shown by the last refresh, cached so selectItem, deselectItem and the tips code can
     * compare against it without asking the adapter.
     */
    private int currentTabIndex;
    /**
     * Page within the current tab that is shown now; selectItem and deselectItem compare against
     * it.
     */
    private int tabPageIndex;
    /**
     * Page number across all tabs. The value -1 makes refresh leave the grid with no children.
     */
    private int pageIndexOfAll = 0;
    private Adapter adapter;
    private List items = new ArrayList();
    private OnItemClickListener itemClickListener;
    private String emptyTips;
    /**
     * Tab index from the sticky GiftSplitPkIndex event. It is -1 until an event arrives, and
     * matches no tab until then.
     */
    private int splitPkIndex = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // With no adapter, nothing is placed.
        if (adapter == null) return;

        int childCount = getChildCount();
        int childWidth = getMeasuredWidth() / 4;
        // Cells are placed row by row, four per row and two rows, at index i * 4 + j. Layout stops
        // at the first index past the child count, and a GONE child keeps its empty cell. For
        // example, width 400 gives cells 100 wide, so child 5 (row 1, column 1) spans left 100 to
        // 200, one child height down.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 8 / 2; j++) {
                int index = i * 4 + j;
                if (index >= childCount) return;

                View child = getChildAt(index);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                int left = j * childWidth;
                int top = i * child.getMeasuredHeight();
                int right = left + childWidth;
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Every child is forced to exactly a quarter of the grid's width and to the item height
        // dimen. The grid's own size comes from super.onMeasure alone, not from its children.
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 4, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.live2_gift_item_heigh), MeasureSpec.EXACTLY);
        measureChildren(cellWidthSpec, cellHeightSpec);
    }

    public void refresh() {
        // getCurrentTabIndex uses the adapter before any null check, so setAdapter must have been
        // called first.
        currentTabIndex = getCurrentTabIndex();

        if (getChildCount() > 0) {

            if (adapter != null) {
                // The adapter sees the old children while they are still attached.
                adapter.onRemoveViews(this);
            }

            removeAllViews();
        }
        // Returning here leaves the grid without children and leaves the empty flag as it was.
        if (adapter == null || adapter.getTabData() == null || pageIndexOfAll == -1) return;

        //布局显示礼物
        ArrayList<Object> allShowGiftList = (ArrayList<Object>) adapter.getTabData().get(currentTabIndex);

        // Two checks apply: the raw list, then the Tab's flag from buildTabs. Either one makes the
        // grid draw the tips instead. items is not cleared on these returns.
        if (ObjectUtils.isEmpty(allShowGiftList)) {
            setEmpty(true);
            return;
        }

        // The tab list is indexed directly, so it must have been built by buildTabs from the same
        // tab data.
        Tab tab = (Tab) adapter.getTabs().get(currentTabIndex);

        if (tab.isEmpty()) {
            setEmpty(true);
            return;
        }

        empty = false;
        // Suppose a tab starts at global page 3 and pageIndexOfAll is 4. That gives tabPageIndex 1
        // and offset 8, so list items 8 to 15 fill the cells. A page before the tab's start clamps
        // to 0.
        tabPageIndex = pageIndexOfAll - tab.startIndex;
        if (tabPageIndex < 0)
            tabPageIndex = 0;

        int offset = tabPageIndex * 8;

        items.clear();
        // The loop stops at the end of the list, so the last page can have fewer than eight cells.
        // A null item leaves no cell but still uses up its position i.
        for (int i = 0; i < 8; i++) {
            int dataIndex = offset + i;
            if (dataIndex >= allShowGiftList.size())
                return;

            Object item = allShowGiftList.get(dataIndex);
            if (item == null) continue;

            int type = adapter.getItemType(item, tab, tabPageIndex, i);
            Live2GiftBaseViewHolder holder = adapter.findHolder(type);
            // Only newly created holders get their root view tagged with the holder.
            if (holder == null) {
                holder = adapter.createHolder(this, type, tab, tabPageIndex, i);
                holder.getRootView().setTag(holder);
            }
            holder.setPosition(type);
            adapter.bindHolder(holder, item, tab, tabPageIndex, i);
            // The id carries tab, page and cell so onClick can recover them with decodeId.
            int id = encodeId(currentTabIndex, tabPageIndex, i);
            holder.getRootView().setId(id);
            holder.getRootView().setOnClickListener(this);
            // A root view that already has a parent is rebound, but it is neither added again nor
            // recorded in items.
            if (holder.getRootView().getParent() == null) {
                items.add(item);
                addView(holder.getRootView());
            }

        }
    }

    /**
     * Returns the value cached by the last refresh. It can differ from getCurrentTabIndex if the
     * page or the tabs changed since.
     */
    public int getTabIndexUnchecked() {
        return currentTabIndex;
    }

    /**
     * Refreshes at once, so the adapter must already be set.
     */
    public void setPageIndexOfAll(int pageIndexOfAll) {
        this.pageIndexOfAll = pageIndexOfAll;

        refresh();
    }

    /**
     * Only redraws; children are not removed here.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        invalidate();
    }

    public int getPageIndexOfAll() {
        return pageIndexOfAll;
    }

    /**
     * Items whose views were added by the last refresh that reached the binding loop, in cell
     * order.
     */
    public List getItems() {
        return items;
    }

    public void setAdapter(Adapter adapter) {
        // A null adapter is ignored, so once set, an adapter can only be replaced, not removed.
        if (adapter == null) return;
        this.adapter = adapter;
    }

    /**
     * Static, so every Grid shares one selected cell index. setSelectPosition writes it and
     * deselectItem reads it.
     */
    private static int selectPosition;

    /**
     * 选中指定位置的item
     *
     * @return true 选中成功, false 未找到需要选中的view
     */
    boolean selectItem(int tabIndex, int pageIndex, int position) {
        // Succeeds only for the tab and tab-local page shown now, and only for a position that is
        // a child index. Children that are not Checkable count as selected.
        if (tabIndex != currentTabIndex
                || pageIndex != tabPageIndex
                || getChildCount() <= position
                || position < 0) {
            return false;
        }

        View view = getChildAt(position);

        if (view instanceof Checkable) {
            return ((Checkable) view).setChecked(true);
        }

        return true;
    }

    public static void setSelectPosition(int selectPosition) {
        Grid.selectPosition = selectPosition;
    }

    void deselectItem(int tabIndex, int pageIndex, int position) {
        // Leaves the stored selection alone when it is exactly the cell being asked about on the
        // shown page. Otherwise it unchecks this grid's child at selectPosition, whatever tab and
        // page the arguments name.
        if (position == selectPosition && tabIndex == currentTabIndex && pageIndex == tabPageIndex)
            return;

        if (getChildCount() > selectPosition && selectPosition >= 0) {
            View view = getChildAt(selectPosition);

            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(false);
                ApplicationUtil.showDebugToast("unSelect:" + currentTabIndex + "," + tabPageIndex + "," + selectPosition);
            }
        }
    }

    /**
     * Derives the tab from pageIndexOfAll through the adapter rather than the cached field, so it
     * needs a non-null adapter.
     */
    public int getCurrentTabIndex() {
        return adapter.getTabIndexAt(pageIndexOfAll);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // For example, id 66051 decodes to tab 1, page 2, position 3.
        int[] decode = decodeId(v.getId());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, decode[0], decode[1], decode[2]);
        }
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    private Paint dividerPaint = new Paint();

    private boolean empty;

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // While the empty flag is set, children are not drawn at all.
        if (empty) {
            //当前page无礼物显示
            drawEmptyTips(canvas);
            return;
        }

        int childCount = getChildCount();

        super.dispatchDraw(canvas);
    }

    private float emptyTipsX;
    private float emptyTipsY;
    private Rect emptyTipsBounds = new Rect();

    /**
     * A null tip draws nothing. emptyTipsX, emptyTipsY and emptyTipsBounds are kept after drawing
     * for the tap test in dispatchTouchEvent.
     */
    private void drawEmptyTips(Canvas canvas) {
        if (this.emptyTips == null)
            return;

        Paint whiteTextPaint = new Paint();
        whiteTextPaint.setColor(Color.WHITE);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTextSize(ScreenUtils.dp2px(13.0f));


        // This branch needs emptyTips to have at least 26 characters; otherwise substring throws
        // StringIndexOutOfBoundsException.
        if (splitPkIndex == currentTabIndex) {
            // 提示文字分三段绘制：前22个字符、高亮的4个字符、剩余部分
            Rect text1Bounds = new Rect();
            // Measures everything from character 22 on, so the second line (highlight and tail) is
            // centred as one run.
            whiteTextPaint.getTextBounds(emptyTips.substring(22), 0, emptyTips.length() - 22, text1Bounds);

            whiteTextPaint.getTextBounds(emptyTips.substring(0, 22), 0, 22, emptyTipsBounds);
            // Centres the first 22 characters; the computed y serves as the text baseline.
            emptyTipsX = (getWidth() - emptyTipsBounds.width()) / 2.0f;
            emptyTipsY = (getHeight() - emptyTipsBounds.height()) / 2.0f;
            canvas.drawText(emptyTips.substring(0, 22) , emptyTipsX, emptyTipsY, whiteTextPaint);


            Rect middleRect = new Rect();
            Paint middlePaint = new Paint();
            middlePaint.setAntiAlias(true);
            middlePaint.setTextSize(ScreenUtils.dp2px(13.0f));
            middlePaint.setColor(getResources().getColor(R.color.cfed428));
            middlePaint.getTextBounds(emptyTips.substring(22, 26), 0, 4, middleRect);
            // This baseline is the first line's baseline plus the first line's height plus
            // ScreenUtils.dp2px(4).
            canvas.drawText(emptyTips.substring(22, 26) , (getWidth() - text1Bounds.width()) / 2.0f,(getHeight() + emptyTipsBounds.height()) / 2.0f + ScreenUtils.dp2px(4), middlePaint);


            Rect text3Bounds = new Rect();
            whiteTextPaint.getTextBounds(emptyTips.substring(26), 0, emptyTips.length() - 22 - 4, text3Bounds);
            // The tail starts right after the highlighted part, ScreenUtils.dp2px(2) further on. Its
            // baseline sits ScreenUtils.dp2px(1) lower than the highlight's.
            canvas.drawText(emptyTips.substring(26) , (getWidth() - text1Bounds.width()) / 2.0f + middleRect.width() + ScreenUtils.dp2px(2),(getHeight() + emptyTipsBounds.height()) / 2.0f + ScreenUtils.dp2px(5), whiteTextPaint);

        } else {
            whiteTextPaint.getTextBounds(emptyTips, 0, emptyTips.length(), emptyTipsBounds);
            emptyTipsX = (getWidth() - emptyTipsBounds.width()) / 2.0f;
            emptyTipsY = (getHeight() - emptyTipsBounds.height()) / 2.0f;
            canvas.drawText(emptyTips, emptyTipsX, emptyTipsY, whiteTextPaint);
        }
    }

    /**
     * Field initializers run after super(context), so getContext() already returns the context
     * here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float touchDownX, touchDownY;
    private boolean touchMoved;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tips tap handling applies only when the grid is empty and showing the split tab;
        // everything else goes straight to super.
        if (empty && splitPkIndex == currentTabIndex)
        {
            if (ev.getAction() == MotionEvent.ACTION_DOWN)
            {
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                // Consuming DOWN makes the following MOVE and UP events come to this view.
                return true;
            }
            else if (ev.getAction() == MotionEvent.ACTION_MOVE)
            {
                if (Math.abs((ev.getX() - touchDownX)) > touchSlop || Math.abs((ev.getY() - touchDownY)) > touchSlop)
                {
                    touchMoved = true;
                }
                return true;
            }

            else if (ev.getAction() == MotionEvent.ACTION_UP)
            {
                // Tap area: horizontally, the first line's width. Vertically, from one text height
                // above the first baseline to one text height plus ScreenUtils.dp2px(7) below it,
                // which covers the second line. An UP outside this area, or after a drag, clears
                // touchMoved and goes on to super.
                if (!touchMoved && ev.getX() >= emptyTipsX && ev.getY() >= emptyTipsY - emptyTipsBounds.height()
                        && ev.getX() <= emptyTipsX + emptyTipsBounds.width() && ev.getY() <= emptyTipsY + emptyTipsBounds.height() + ScreenUtils.dp2px(7))
                {
                    LiveAppUtil.showPropsWebPage();
                    return true;
                }
                else touchMoved = false;
            }
        }

        // Other actions, such as CANCEL, reach super without resetting touchMoved.
        return super.dispatchTouchEvent(ev);
    }

    public void setEmptyTips(String tips) {
        this.emptyTips = tips;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registered while attached; onDetachedFromWindow unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){e.printStackTrace();}
        super.onDetachedFromWindow();
    }

    /**
     * The subscription is sticky, so a grid that registers after the event was posted still
     * receives the last one. Drawing and touch handling read the stored value; refresh does not.
     */
    @Subscribe(sticky = true)
    public void onEventGiftSplitPkIndex(LiveEvent.GiftSplitPkIndex giftSplitPkIndex) {
        splitPkIndex = giftSplitPkIndex.index;
    }

    /**
     * Reverses encodeId: bits 16 and up give the tab, the next 8 bits the page and the low 8 bits
     * the position.
     */
    private int[] decodeId(int id) {
        int[] out = new int[3];
        out[0] = id >> 16;
        out[1] = (id >> 8) & 0xff;
        out[2] = id & 0xff;

        return out;
    }

    private int encodeId(int tabIndex, int pageIndex, int position) {
        // Because + binds tighter than <<, this is ((tabIndex << 8) + pageIndex) << 8, plus
        // position. For example, tab 1, page 2, position 3 gives (258 << 8) + 3 = 66051. Page and
        // position survive decodeId only within 0 to 255.
        return ((tabIndex << 8) + pageIndex << 8) + position;
    }
}
