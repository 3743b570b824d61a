/*
 * Declares the binding for the family-rank layout: five final view references and the bindable
 * view model and fragment. The views are a LinearLayout bar, two ImageViews, a MagicIndicator tab
 * strip and a ViewPager. Each field is set once in the constructor from the views that
 * FragmentFamilyRankBindingImpl pulls out of the inflated tree.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.fragment.FamilyRankFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFamilyRankBinding extends ViewDataBinding {
    public final ImageView aboutView;
    public final ImageView menuView;
    public final LinearLayout barLayout;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;
    /**
     * Bindable variables filled by the Impl's setters; the Impl's rebind pass reads neither of
     * them.
     */
    @Bindable
    protected BaseFragmentViewModel mViewModel;

    @Bindable
    protected FamilyRankFragment mFragment;

    /**
     * Parameter order here fixes the order in which the Impl must pass its slots, whatever their
     * numbers.
     */
    protected FragmentFamilyRankBinding(
        Object bindingComponent, View root, int localFieldCount
        , ImageView aboutView
        , ImageView menuView
        , LinearLayout barLayout
        , MagicIndicator magicIndicator
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.aboutView = aboutView;
        this.menuView = menuView;
        this.barLayout = barLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
