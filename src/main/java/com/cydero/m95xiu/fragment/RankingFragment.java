/*
 * Base for ranking pages: an MVVM recycler fragment on fragment_ranking whose subclasses supply
 * the view model and the adapter. setupView puts the list on a three-column grid where the first
 * three items take one column each and every later item takes a full row. A decoration places the
 * first item in the middle column, raised above the next two. setupView also shows or hides the
 * tip from getTitleRes, then calls the base onBindingReady. When the page becomes visible, through
 * setUserVisibleHint or onResume, it gives a parent that implements IFindRankingView the view
 * model's chart list and selected chart, and addRankingItem writes a chosen chart back.
 */
package com.cydero.m95xiu.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentRankingBinding;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.views.abs.IFindRankingView;
import com.cydero.m95xiu.views.abs.IRankingView;
import com.cydero.m95xiu.vm.RankingViewModel;

public abstract class RankingFragment<T, VM extends RankingViewModel<T>>
        extends BaseMVVMRecyclerViewFragment implements IRankingView<T> {


    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupView((FragmentRankingBinding) binding);
    }

    protected FragmentRankingBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, null, false);
    }


    protected void setupView(FragmentRankingBinding fragmentBinding) {

        // Three columns; RankingSpanSizeLook decides how many of them each item uses.
        GridLayoutManager layoutManager = new GridLayoutManager(getSafeActivity(), 3);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        getRecyclerView().addItemDecoration(new RankingItemDecoration());
        getRecyclerView().setAdapter(setBaseAdapter(createAdapter()));
        // With this lookup, positions 0 to 2 share the first row at span 1 each, and position 3
        // onward uses span 3, one item per row.
        layoutManager.setSpanSizeLookup(new RankingSpanSizeLook());
        getSmartRefreshLayout().a(false);

        // A title resource of 0 means none, so the tip is hidden; a subclass overrides getTitleRes
        // to show one.
        if (getTitleRes() == 0) {
            fragmentBinding.tvRankingTip.setVisibility(View.GONE);
        } else {
            fragmentBinding.tvRankingTip.setVisibility(View.VISIBLE);
            fragmentBinding.tvRankingTip.setText(getTitleRes());
        }
        // The base onBindingReady runs last here, after the list and tip are set up, whereas the
        // list fragments above call it first.
        super.onBindingReady(fragmentBinding);
    }


    /**
     * The default of 0 keeps the tip hidden.
     */
    protected int getTitleRes() {
        return 0;
    }

    protected abstract BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        XiuLog.debugDefault(new Object[]{"setUserVisibleHint ============> RankingFragment"});
        super.setUserVisibleHint(isVisibleToUser);
        // The parent's chart list is updated only when the page turns visible and the parent
        // fragment implements IFindRankingView.
        if (isVisibleToUser && getParentFragment() instanceof IFindRankingView) {
            ((IFindRankingView) getParentFragment()).showChartList(((RankingViewModel) getViewModel()).getChartList(), ((RankingViewModel) getViewModel()).getSelectedChart());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XiuLog.debugDefault(new Object[]{"setUserVisibleHint ============> RankingFragment:onResume"});
        // Calls the superclass setUserVisibleHint directly with userVisible, bypassing this
        // class's override, then repeats the parent update below.
        super.setUserVisibleHint(userVisible);

        if (userVisible && getParentFragment() instanceof IFindRankingView) {
            ((IFindRankingView) getParentFragment()).showChartList(((RankingViewModel) getViewModel()).getChartList(), ((RankingViewModel) getViewModel()).getSelectedChart());
        }
    }

    /**
     * Stores the chosen chart in the view model, where the visibility handlers read it back
     * through getSelectedChart.
     */
    @Override
    public void addRankingItem(ChartsBean selectedCharts) {
        ((RankingViewModel) getViewModel()).setSelectedChart(selectedCharts);
    }

    @Override
    public String getPageName() {
        return "榜单";
    }


    private static class RankingSpanSizeLook extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Example: positions 0, 1 and 2 return 1 and fit in one row of three; position 3
            // returns 3 and fills a row alone.
            return position < 3 ? 1 : 3;
        }
    }

    /**
     * Turns the first three grid cells into a podium by resizing and shifting their margin params,
     * and adds vertical offsets.
     */
    private static class RankingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Offsets stay at their base values if there is no layout manager or if the item's
            // params carry no margins.
            if (layoutManager == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                return;
            }
            int position = layoutManager.getPosition(view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            switch (position) {
                case 0:
                    outRect.bottom = ScreenUtils.dp2px(10.0F);
                    // Item 0 sits in column 0, so a left margin of one column moves it to the
                    // middle; with a measured width of 1080, the width is 360, and a margin of 360
                    // places it at 360 to 720.
                    params.width = parent.getMeasuredWidth() / 3;
                    params.leftMargin = params.width;
                    params.rightMargin = 0;
                    break;
                case 1:
                    outRect.top = ScreenUtils.dp2px(10.0F);
                    params.width = parent.getMeasuredWidth() / 3;
                    // Item 1 sits in the middle column, so a negative margin of one column moves
                    // it to the left, into the slot item 0 vacated; its top offset drops it below
                    // item 0.
                    params.leftMargin = -params.width;
                    params.rightMargin = 0;
                    break;
                case 2:
                    // Item 2 stays in the right column with no horizontal shift and is lowered
                    // like item 1.
                    outRect.top = ScreenUtils.dp2px(10.0F);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    break;
                // Width and margins are reset for every other position because recycled views keep
                // the layout params set for positions 0 and 1.
                default:
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    break;
            }
        }
    }
}
