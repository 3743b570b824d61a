/*
 * Holds six views of a layout as public final fields: a LinearLayout below the list, the status
 * bar placeholder, a line ImageView, the title bar, and two TextViews for a confirm button and a
 * tip. It also declares a BaseActRecyclerViewModle and a FamilyRewardAllMemberActivity as
 * @Bindable. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.FamilyRewardAllMemberActivity;

public abstract class ActivityFamilyRewardMemberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout belowLayout;
    @NonNull

    public final View statusBarHolder;

    @NonNull
    public final ImageView lineImage;
    @NonNull

    public final View titleBar;

    @NonNull

    public final TextView sureButton;
    @NonNull
    public final TextView tipsText;

    @Bindable
    protected BaseActRecyclerViewModle mRecyclerViewModel;
    @Bindable
    protected FamilyRewardAllMemberActivity mActivity;
    /**
     * The short argument names map onto the fields: below to belowLayout, line to lineImage, sure
     * to sureButton and tips to tipsText.
     */
    protected ActivityFamilyRewardMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout below
        , View statusBarHolder
        , ImageView line
        , View titleBar
        , TextView sure
        , TextView tips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.belowLayout = below;
        this.statusBarHolder = statusBarHolder;
        this.lineImage = line;
        this.titleBar = titleBar;
        this.sureButton = sure;
        this.tipsText = tips;
    }
}
