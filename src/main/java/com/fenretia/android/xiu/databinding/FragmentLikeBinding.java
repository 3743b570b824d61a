/*
 * Declares a binding with four final view references, an anchor View, a WrapTabLayout, a TextView
 * and a ViewPager, and no bindable variables. It differs from the other fragment bindings here,
 * which also carry a view model and a fragment.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.view.WrapTabLayout;

public abstract class FragmentLikeBinding extends ViewDataBinding {
    public final View anchorView;
    public final WrapTabLayout tabLayout;
    public final TextView textView;
    public final ViewPager viewPager;
    /**
     * Each view is stored once; the fields are final, so they cannot be swapped after
     * construction.
     */
    protected FragmentLikeBinding(
        Object bindingComponent, View root, int localFieldCount
        , View anchorView
        , WrapTabLayout tabLayout
        , TextView textView
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.anchorView = anchorView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
