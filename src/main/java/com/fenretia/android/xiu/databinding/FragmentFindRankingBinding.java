/*
 * Declares the binding for the find-ranking layout: a WrapTabLayout and a ViewPager as final
 * fields, plus bindable FindRankingViewModel and FindRankingFragment variables.
 * FragmentFindRankingBindingImpl fills both views from its mapped slots.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.fragment.FindRankingFragment;
import com.cydero.m95xiu.view.WrapTabLayout;
import com.cydero.m95xiu.vm.FindRankingViewModel;

public abstract class FragmentFindRankingBinding extends ViewDataBinding {
    public final WrapTabLayout tabLayout;
    public final ViewPager viewPager;
    @Bindable
    protected FindRankingViewModel mViewModel;

    @Bindable
    protected FindRankingFragment mFragment;

    /**
     * The tab layout comes before the pager, and the Impl passes slots 1 and 2 in that order.
     */
    protected FragmentFindRankingBinding(
        Object bindingComponent, View root, int localFieldCount
        , WrapTabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
