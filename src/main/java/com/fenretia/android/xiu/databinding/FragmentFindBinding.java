/*
 * Declares the binding for the find page layout: a Button held as backButton, a status-bar
 * placeholder View, a MagicIndicator tab strip and a ViewPager. It also carries bindable
 * FindMainPageViewModle and FindFragment variables. FragmentFindBindingImpl supplies the views
 * through the protected constructor, which stores each one once.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.amain.fragment.FindFragment;
import com.cydero.m95xiu.amain.vm.FindMainPageViewModle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFindBinding extends ViewDataBinding {
    public final Button backButton;
    public final View statusBarHolder;
    public final MagicIndicator tabIndicator;
    public final ViewPager viewPager;
    @Bindable
    protected FindMainPageViewModle mViewModel;

    @Bindable
    protected FindFragment mFragment;

    /**
     * Parameter order here is the order in which FragmentFindBindingImpl passes its slots.
     */
    protected FragmentFindBinding(
        Object bindingComponent, View root, int localFieldCount
        , Button backButton
        , View statusBarHolder
        , MagicIndicator tabIndicator
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.backButton = backButton;
        this.statusBarHolder = statusBarHolder;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }
}
