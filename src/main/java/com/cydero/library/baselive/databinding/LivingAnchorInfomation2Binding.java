/*
 * Abstract binding that exposes the anchor-information layout's views, two view stubs and the
 * included talent-show binding, and holds the view model and activity variables for a subclass to
 * bind. The constructor only stores what it is given and links the included binding to this one.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

abstract public class LivingAnchorInfomation2Binding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView onlineText;
    public final android.widget.TextView idText;
    public final android.widget.TextView nameText;
    public final android.widget.FrameLayout talentFrame;
    public final android.widget.FrameLayout giftFrame;
    public final android.widget.FrameLayout panelFrame;
    /**
     * The included layout's own binding; its views sit inside this layout.
     */
    public final LayoutViewTalentShowAnchorInfoBinding talentShowInfo;
    public final android.widget.RelativeLayout infoLayout;
    public final com.cydero.m95xiu.live2.widget.AnchorInfoRelativeLayout anchorInfoLayout;
    public final android.widget.TextView reportText;
    /**
     * A ViewStubProxy defers inflation, so the stub's layout and any binding for it exist only
     * after the stub is inflated.
     */
    public final androidx.databinding.ViewStubProxy titleStub;
    public final androidx.databinding.ViewStubProxy talentStub;
    // variables
    @Bindable
    protected LiveViewModel mViewModel;
    @Bindable
    protected LiveActivity mActivity;

    /**
     * localFieldCount is passed on to size the observed-object slots a subclass can register.
     */
    protected LivingAnchorInfomation2Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView onlineText
        , android.widget.TextView idText
        , android.widget.TextView nameText
        , android.widget.FrameLayout talentFrame
        , android.widget.FrameLayout giftFrame
        , android.widget.FrameLayout panelFrame
        , LayoutViewTalentShowAnchorInfoBinding talentShowInfo
        , android.widget.RelativeLayout infoLayout
        , com.cydero.m95xiu.live2.widget.AnchorInfoRelativeLayout anchorInfoLayout
        , android.widget.TextView reportText
        , androidx.databinding.ViewStubProxy titleStub
        , androidx.databinding.ViewStubProxy talentStub
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.onlineText = onlineText;
        this.idText = idText;
        this.nameText = nameText;
        this.talentFrame = talentFrame;
        this.giftFrame = giftFrame;
        this.panelFrame = panelFrame;
        this.talentShowInfo = talentShowInfo;
        // Marks this binding as the container, so rebind requests from the included binding run
        // through this binding rather than being scheduled on their own.
        setContainedBinding(this.talentShowInfo);
        this.infoLayout = infoLayout;
        this.anchorInfoLayout = anchorInfoLayout;
        this.reportText = reportText;
        this.titleStub = titleStub;
        this.talentStub = talentStub;
    }

    /**
     * Implemented by a subclass, which records a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(LiveViewModel viewModel);
    public abstract void setActivity(LiveActivity activity);

}
