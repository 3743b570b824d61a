/*
 * Hosts a three-tab ranking pager, with a tab strip bound to the pager, and sends ranking data to
 * the child pages by position. A list passed to onEvent is split by index and given only to pages
 * whose index is in pendingIndexes, and the set is then emptied. After that, a page gets data
 * again only once a LiveFansRankingRefreshEvent adds its index back. Setup marks all three pages
 * pending, and an AnchorChanged event empties the set. Inflation and view-model creation go
 * through createBinding and createViewModel, which call inflateBinding and getAssist.
 */
package com.cydero.m95xiu.live2.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentLiveFansContributionBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.abs.ILiveFansContribution;
import com.cydero.m95xiu.live2.abs.ILiveFansRanking;
import com.cydero.m95xiu.live2.adapter.LiveFansContributionPageAdapter;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LiveFansContributionViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFansContributionFrgment2 extends BaseMVVMRecyclerViewFragment implements ILiveFansContribution {

    @BindView(R.id.fragment_live_fans_contribution_mi)
    MagicIndicator magicIndicator;
    @BindView(R.id.fragment_live_fans_contribution_vp)
    ViewPager viewPager;

    private LiveFansContributionPageAdapter pageAdapter;
    /**
     * Tab labels in page order: label i, adapter page i and element i of the list given to onEvent
     * all refer to the same tab.
     */
    private ArrayList<String> titles;
    // Page indexes that should receive the next ranking data
    private List<Integer> pendingIndexes = new ArrayList<>();

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.setupContent((FragmentLiveFansContributionBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentLiveFansContributionBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_fans_contribution, null, false);
    }

    protected LiveFansContributionViewModel getAssist() {
        return new LiveFansContributionViewModel(this);
    }
    protected void setupContent(FragmentLiveFansContributionBinding binding) {
        // onBindingReady is overridden to call this method, so the base version has to be called
        // here by hand, before any views are touched.
        super.onBindingReady(binding);
        titles = new ArrayList<>();
        titles.add(getString(R.string.live_fans_ranking_current));
        titles.add(getString(R.string.live_fans_ranking_a_week));
        titles.add(getString(R.string.live_fans_ranking_a_month));

        pageAdapter = new LiveFansContributionPageAdapter(getChildFragmentManager(), titles);
        viewPager.setAdapter(pageAdapter);
        // With three pages and a limit of 3, every page is kept alive, so pages that are off
        // screen still exist to receive data.
        viewPager.setOffscreenPageLimit(3);

        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setAdjustMode(false)
                .setGravity(0)
                .setNormalColor(Color.parseColor("#999999"))
                .setSelectedColor(Color.parseColor("#000000"))
                .setTextSize(14)
                .setBarWidth(ScreenUtils.dp2px(120.0F))
                .setItemWidth(ScreenUtils.dp2px(40.0F))
                .setLineMargin(2)
                .setLineWidth(ScreenUtils.dp2px(30.0F))
                .setLineHeight(ScreenUtils.dp2px(60.0F))
                .build();
        MagicIndicatorUtils.setupImageIndicator(getSafeActivity(), magicIndicator, viewPager, titles, config, null);

        // Marks every page as pending, e.g. pendingIndexes becomes [0, 1, 2], so the first list
        // reaches all three tabs.
        for (int i=0; i < titles.size(); i++){
            pendingIndexes.add(i);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The refresh layout can be absent, and then this call does nothing.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().b(refreshing);
        }
    }

    @Override
    public void onEvent(List<WSFansList> wsFansLists) {
        // A page gets data only when its index is pending and it implements ILiveFansRanking. A
        // null or empty list gives every such page null. Otherwise page i gets element i, so the
        // list needs an entry for each pending index. Example: pending [2] with a three-element
        // list gives only page 2 list.get(2).
        for (int i = 0; i < titles.size(); i ++) {
            Fragment page = pageAdapter.getItem(i);
            // indexOf only tests membership, so an index added twice is still delivered once.
            if (pendingIndexes.indexOf(i) >= 0) {
                if (page instanceof ILiveFansRanking) {
                    if (ObjectUtils.isNotEmpty(wsFansLists)) {
                        ((ILiveFansRanking)page).onEvent(wsFansLists.get(i));
                    } else {
                        ((ILiveFansRanking)page).onEvent(null);
                    }
                }
            }
        }
        // Lists that arrive after this are dropped until a refresh event adds an index back.
        pendingIndexes.clear();
    }

    @Subscribe
    public void onEventLiveFansRankingRefresh(final LiveEvent.LiveFansRankingRefreshEvent event) {
        pendingIndexes.add(event.type);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChanged) {
        pendingIndexes.clear();
    }

    @Override
    public String getPageName() {
        return "手机直播礼物榜单";
    }
}
