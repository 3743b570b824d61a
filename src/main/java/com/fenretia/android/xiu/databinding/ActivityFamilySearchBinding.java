/*
 * Holds, as public final fields, the status bar placeholder, the root RelativeLayout, a search
 * RelativeLayout, a SearchView and a back TextView, plus a BaseActRecyclerViewModle and a
 * FamilySearchActivity declared @Bindable. Unlike a binding whose root is private to the subclass,
 * the root here is a public field set through the constructor.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.FamilySearchActivity;
import com.cydero.m95xiu.live2.widget.SearchView;

public abstract class ActivityFamilySearchBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarHolder;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull

    public final RelativeLayout searchLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull

    public final TextView backButton;

    @Bindable
    protected BaseActRecyclerViewModle mRecyclerViewModel;
    @Bindable
    protected FamilySearchActivity mActivity;
    /**
     * The root argument is the layout's root view and is stored as rootLayout, so subclasses reach
     * the root through this field; search becomes searchView.
     */
    protected ActivityFamilySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarHolder
        , RelativeLayout root
        , RelativeLayout searchLayout
        , SearchView search
        , TextView backButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHolder = statusBarHolder;
        this.rootLayout = root;
        this.searchLayout = searchLayout;
        this.searchView = search;
        this.backButton = backButton;
    }
}
