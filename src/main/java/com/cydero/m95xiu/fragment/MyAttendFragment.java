/*
 * Shows the followed-anchor page as a two-column grid over getDatas(), driven by MyAttendAdapter.
 * That adapter also holds a nested InterestAnchorAdapter fed by the view model's interest anchors
 * and an offline-anchor list. The item type of each entry decides everything. Types 222, 224, 225
 * and 226 span both columns; a tap on a 221 item goes to the view model's onAnchorClick with a
 * fresh session id; other taps open the room directly and clear that id. An item decoration spaces
 * cells by 8 dp and mirrors the margins of 223 items depending on where their run starts. A
 * LiveRoomOut event sends the view model's full anchor list, page index and the current session id
 * to AppUtil.refreshAnchorList.
 */
package com.cydero.m95xiu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMyAttendBinding;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.InterestAnchorAdapter;
import com.cydero.m95xiu.adapter.MyAttendAdapter;
import com.cydero.m95xiu.adapter.MyGridLayoutManager;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.views.abs.IMyAttend;
import com.cydero.m95xiu.vm.MyAttendViewModel;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAttendFragment extends BaseMVVMRecyclerViewFragment implements IMyAttend {
    private MyGridLayoutManager gridLayoutManager;
    private MyAttendAdapter attendAdapter;
    private InterestAnchorAdapter interestAdapter;
    /**
     * Carried between getItemOffsets calls. It is set only when a 223 item directly follows a 224
     * item, to whether that 223 item sits in column 1. It then applies to every later 223 item
     * until the next such boundary. It starts false.
     */
    private boolean leftAligned;
    /**
     * Holds a random UUID after a 221 tap. A direct room open sets it to null, so a later
     * LiveRoomOut event is handled with a null id.
     */
    private String liveSessionId;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // Setup goes through setupViews, which calls the base onBindingReady itself; an override
        // of setupViews that skips super skips that base setup.
        setupViews((FragmentMyAttendBinding) binding);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    protected FragmentMyAttendBinding inflateBinding(LayoutInflater inflater) {
        // The cast holds because data binding generates FragmentMyAttendBinding for the
        // fragment_my_attend layout.
        return (FragmentMyAttendBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null, false);
    }

    protected MyAttendViewModel getAssist() {
        return new MyAttendViewModel(this);
    }

    protected void setupViews(FragmentMyAttendBinding binding) {
        super.onBindingReady(binding);

        // Two spans; the manager is kept in a field for the span lookup below and for the
        // LiveRoomOut handler.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(gridLayoutManager = new MyGridLayoutManager(getSafeActivity(), 2)));

        interestAdapter = new InterestAnchorAdapter(R.layout.item_interest_anchor, ((MyAttendViewModel) getViewModel()).getInterestAnchors());
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the adapter's item count before getItem, so an
                // out-of-range tap is dropped.
                if (position < 0 || position >= adapter.getItemCount()) return;
                BaseAnchorBean mBaseAnchorBean = (BaseAnchorBean) adapter.getItem(position);
                // A direct open clears the session id, so the event handler will not match this
                // open to an earlier 221 session.
                liveSessionId = null;
                LiveAppUtil.openAnchorRoom(getSafeActivity(), mBaseAnchorBean);
            }
        });
        interestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((MyAttendViewModel) getViewModel()).onChildClick(adapter, view, position);
            }
        });

        attendAdapter = new MyAttendAdapter(getDatas());
        // The interest adapter is handed to the outer adapter, which is where its list is shown.
        attendAdapter.setInterestAdapter(interestAdapter);

        attendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= adapter.getItemCount()) return;

                // The type is read from the adapter, not from getDatas(), so it matches what the
                // adapter is showing at that position.
                int type = adapter.getItemViewType(position);
                // Taps on item types 224, 225 and 226 do nothing.
                if (type == 224 || type == 225 || type == 226) {
                    return;
                }
                // For 221 items, the new id is stored before onAnchorClick, so the value the view
                // model receives equals the one the LiveRoomOut handler later passes on.
                if (adapter.getItemViewType(position) == 221) {
                    liveSessionId = UUID.randomUUID().toString();
                    ((MyAttendViewModel) getViewModel()).onAnchorClick(adapter, view, position, liveSessionId);
                    return;
                }

                // 跳往主播房间
                BaseAnchorBean mBaseAnchorBean = (BaseAnchorBean) adapter.getItem(position);
                liveSessionId = null;
                // Any other type is cast to BaseAnchorBean and opened directly, without a session
                // bundle.
                LiveAppUtil.openAnchorRoom(getSafeActivity(), mBaseAnchorBean);
            }
        });
        attendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapten, View view, int position) {
                ((MyAttendViewModel) getViewModel()).onChildClick(adapten, view, position);
            }
        });


        // The outer adapter also gets the view model's offline anchor list.
        attendAdapter.setAnchorList(((MyAttendViewModel) getViewModel()).getOfflineAnchors());

        getRecyclerView().setAdapter(setBaseAdapter(attendAdapter));

        getSmartRefreshLayout().a(false);
        getRefreshGuideTool().setTipsStyle(1.5f, 12f, ContextCompat.getColor(LokApp.app(), R.color.c999999));
        // With two spans, a type returning 2 fills its whole row, and type 1 items sit two per
        // row. For example, a 222 item at position 0 takes row one, and 223 items at positions 1
        // and 2 share row two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions at or beyond getDataCount() are not read from getDatas() and get one
                // span.
                if (position < getDataCount()) {
                    int type = ((AnchorBean) getDatas().get(position)).getItemType();
                    if (type == 222
                            || type == 224
                            || type == 225
                            || type == 226) {
                        return 2;
                    }
                }
                return 1;
            }
        });


        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Both gaps are 8 dp, converted to pixels on each call.
                int dividerWidth = ScreenUtils.dp2px(8.0F);
                int dividerHeight = ScreenUtils.dp2px(8.0F);
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 for a view no longer bound to the adapter;
                // such views, and positions past the data, get no offsets.
                if (position < 0 || position >= getDataCount()) {
                    return;
                }
                // 2列
                int column = position % 2;

                // With d = dividerWidth = 24 px, d * 3 / 2 = 36. Column 0 gets left 24 and right
                // 12; column 1 gets left 12 and right 24. So the outer edges get a full d and the
                // two inner edges add up to d.
                int left = dividerWidth * (column + 1) - column * (dividerWidth * 3 / 2);
                int right = (column + 1) * (dividerWidth * 3 / 2) - dividerWidth * (column + 1);

                int curType = ((AnchorBean) getDatas().get(position)).getItemType();
                int preType;
                if (position - 1 >= 0) {
                    preType = ((AnchorBean) getDatas().get(position - 1)).getItemType();
                } else {
                    preType = -1;
                }
                // A 223 item right after a 224 item marks the start of a 223 run. Recording its
                // column lets later 223 items swap margins when the run starts in the right
                // column.
                if (curType == 223 && preType == 224) {
                    leftAligned = column == 1;
                }

                // 222 and 224 items, which span both columns, get no offsets at all.
                if (curType != 222 && curType != 224) {
                    if (curType == 223) {
                        // 按第一项所在列决定左右边距是否互换
                        if (!leftAligned) {
                            outRect.left = left;
                            outRect.right = right;
                        } else {
                            outRect.left = right;
                            outRect.right = left;
                        }
                    } else {
                        outRect.left = left;
                        outRect.right = right;
                    }
                    // Positions 0 and 1 get no top gap; every later cell gets dividerHeight above
                    // it.
                    if (position >= 2) {
                        outRect.top = dividerHeight;
                    }

                    // The last two positions get a bottom gap. These are counted by
                    // state.getItemCount(), which includes every adapter item, not only data rows.
                    if (position >= state.getItemCount() - 2) {
                        outRect.bottom = dividerHeight;
                    }


                }


            }
        });

    }

    @Override
    public void onLoadDataFinish(boolean success, List data, boolean hasMore, int pageShowCount) {
        // The hasMore value handed to the base class is chosen here. When
        // AppEnviron.isOverlayLegacy() is true, hasMore passes through unchanged. Otherwise a
        // successful load uses the view model's isDataLoaded() instead of hasMore, and a failed
        // load keeps hasMore.
        super.onLoadDataFinish(success, data, AppEnviron.isOverlayLegacy() ?
                hasMore : success ? ((MyAttendViewModel) getViewModel()).isDataLoaded() : hasMore, pageShowCount);
    }

    /**
     * Uses the view model's getAllAnchors list rather than getDatas(), together with the grid
     * manager and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((MyAttendViewModel) getViewModel()).getItemPosition(AppUtil.refreshAnchorList(((MyAttendViewModel) getViewModel()).getAllAnchors(), ((MyAttendViewModel) getViewModel()).getPageIndex(), event, attendAdapter, gridLayoutManager, liveSessionId));
    }

    @Override
    public void notifyDataSetChanged() {
        // Any running scroll or fling is stopped before the base class rebinds the list.
        getRecyclerView().stopScroll();
        super.notifyDataSetChanged();
    }

    @Override
    public String getPageName() {
        // Returns the same fixed page title as MyAttend4AnchorFragment.
        return "我关注的";
    }


}
