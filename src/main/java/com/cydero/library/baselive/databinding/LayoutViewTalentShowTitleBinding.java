/*
 * Abstract binding that holds the title layout's container view plus the view model and activity
 * variables, and leaves their setters to a subclass.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

abstract public class LayoutViewTalentShowTitleBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // variables
    @Bindable
    protected LiveViewModel viewModel;
    @Bindable
    protected LiveActivity activity;

    /**
     * localFieldCount sets how many observed objects a subclass can register.
     */
    protected LayoutViewTalentShowTitleBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(LiveViewModel viewModel);
    public abstract void setActivity(LiveActivity activity);

}
