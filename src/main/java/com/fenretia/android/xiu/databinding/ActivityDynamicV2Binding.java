/*
 * Holds, as public final fields, the status bar placeholder, the content FrameLayout, the send
 * ImageView and the title bar of a layout, together with a view model and an activity declared
 * @Bindable. A generated subclass supplies the views, and this class stores them once.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;

public abstract class ActivityDynamicV2Binding extends ViewDataBinding {
    @NonNull
    public final View statusBarHolder;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView sendDynamicButton;

    @NonNull
    public final View titleBar;

    @Bindable
    protected BaseViewModel mViewModel;
    @Bindable
    protected BaseMVVMAvtivity mActivity;
    /**
     * Arguments arrive in this fixed order, so a subclass must pass its views in this sequence or
     * they land in the wrong fields.
     */
    protected ActivityDynamicV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarHolder
        , FrameLayout contenter
        , ImageView sendDynamic
        , View titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHolder = statusBarHolder;
        this.contentFrame = contenter;
        this.sendDynamicButton = sendDynamic;
        this.titleBar = titleBar;
    }
}
