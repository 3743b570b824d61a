/*
 * Binds the live-room anchor-information layout to a LiveViewModel and a LiveActivity, and
 * switches its header between a talent-show look and a plain anchor-info look. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, then updates only the views whose
 * inputs changed. The three included layouts and two view stubs get the same activity and view
 * model, and they are rebound at the end of each pass.
 */
package com.cydero.library.baselive.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.DobyBindingAdapter;
import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.AnchorInfoRelativeLayout;

public class LivingAnchorInfomation2BindingImpl extends LivingAnchorInfomation2Binding  {

    /**
     * Include table: the first argument is the index of the parent view in the bindings array, and
     * the int array holds the slot each included binding fills. So include 9 sits under view 0,
     * include 10 under view 1 and include 11 under view 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_talent_show_title"},
            new int[] {9},
            new int[] {R.layout.layout_view_talent_show_title});
        sIncludes.setIncludes(1, 
            new String[] {"layout_view_living_anchor"},
            new int[] {10},
            new int[] {R.layout.layout_view_living_anchor});
        sIncludes.setIncludes(7, 
            new String[] {"layout_view_talent_show_anchor_info"},
            new int[] {11},
            new int[] {R.layout.layout_view_talent_show_anchor_info});
        // These views are found by id rather than by binding tag and fill the last four of the 16
        // slots (12 to 15). Two of them are ViewStubs, which the constructor wraps in
        // ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_gmessage, 12);
        sViewsWithIds.put(R.id.tv_make_coin, 13);
        sViewsWithIds.put(R.id.vs_broadcast, 14);
        sViewsWithIds.put(R.id.fl_big_gift_anim_parent, 15);
    }

    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes: 0x1 view model, 0x2 talentShowInfo include, 0x4 activity, 0x8
     * the view model's anchor property, 0x10 full refresh. It starts at -1, so every bit is set
     * until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LayoutViewTalentShowTitleBinding mboundView01;
    private final LayoutViewLivingAnchorBinding mboundView02;
    private final LinearLayout mboundView0;

    public LivingAnchorInfomation2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 16-slot array: indexes 0 to 8 come from
        // tagged views, 9 to 11 are include bindings and 12 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LivingAnchorInfomation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: field 0 is the view model and field 1 is the
        // talentShowInfo include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[8]
            , (LayoutViewTalentShowAnchorInfoBinding) bindings[11]
            , (RelativeLayout) bindings[7]
            , (AnchorInfoRelativeLayout) bindings[0]
            , (TextView) bindings[13]
            , new ViewStubProxy((ViewStub) bindings[14])
            , new ViewStubProxy((ViewStub) bindings[12])
            );
        // Once mapBindings has captured a view, the binding tag that located it is no longer
        // needed, so it is cleared.
        this.titleText.setTag(null);
        this.onlineText.setTag(null);
        this.idText.setTag(null);
        this.nameText.setTag(null);
        this.giftFrame.setTag(null);
        this.panelFrame.setTag(null);
        // Includes 9 and 10 have no public field, so they are kept here. They are registered as
        // contained bindings so that a rebind they request goes through this parent.
        this.mboundView01 = (LayoutViewTalentShowTitleBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutViewLivingAnchorBinding) bindings[10];
        setContainedBinding(this.mboundView02);
        this.mboundView0 = (LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.infoLayout.setTag(null);
        this.anchorInfoLayout.setTag(null);
        // The stubs point back at this binding so that a layout inflated from them later has this
        // parent as its container. executeBindings rebinds such a layout once getBinding is
        // non-null.
        this.titleStub.setContainingBinding(this);
        this.talentStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every test in executeBindings includes it or
                // derives from it, so all views update. The children keep their own flags, so they
                // are invalidated separately.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        talentShowInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding or any of the three included bindings has work
            // queued. The stub bindings are not checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (talentShowInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than viewModel and activity, which tells the caller the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LiveViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((LiveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LiveViewModel ViewModel) {
        // Local field 0 watches the view model, so its property changes arrive in onFieldChange
        // case 0. Passing a new model moves the listener off the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(LiveActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity is not observed, so only this setter marks 0x4. That bit drives the
            // click listener and the children's activity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.talentShowInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateRegistration. Any other id is
        // ignored and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return updateViewModelDirty((LiveViewModel) object, fieldId);
            case 1 :
                return updateAnchorInfoDirty((LayoutViewTalentShowAnchorInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean updateViewModelDirty(LiveViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed and is treated like a new view model (0x1). A
        // change to anchor alone sets 0x8, which still recomputes the talent-show layout because
        // the 0x19 test covers it. Returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.anchor) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean updateAnchorInfoDirty(LayoutViewTalentShowAnchorInfoBinding AnchorInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Only a whole-object change of the include is tracked; any other property returns
                // false and causes no rebind.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveViewModel viewModel = mViewModel;
        LiveActivity activity = mActivity;
        float totalHeight = 0.0f;
        boolean hasAnchorEntry;
        // The flavor check runs only on a full refresh. Bits 0x20000 and 0x40000 record its result
        // in the local copy, and 0x40000 later gates the hideAnchorEntry lookup.
        if ((dirtyFlags & 0x10L) != 0) {
            hasAnchorEntry = AppFlavor.getInstance().hasAnchorEntry();
            if (hasAnchorEntry) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
        } else {
            hasAnchorEntry = false;
        }
        OnClickListenerImpl clickListener = null;
        int talentShowVisibility;
        int anchorInfoVisibility;
        int marginTop;
        int relativeToId;
        // 0x19 means a full refresh, a new view model or a changed anchor. A null view model or a
        // null anchor leaves talentShow false, which gives the plain anchor-info look.
        if ((dirtyFlags & 0x19L) != 0) {
            AnchorBean viewModelAnchor = null;
            if (viewModel != null) {
                viewModelAnchor = viewModel.getAnchor();
            }
            boolean talentShow = false;
            if (viewModelAnchor != null) {
                talentShow = viewModelAnchor.isCarouselRoom();
            }
            // Bits 0x20 to 0x4000 record only which side of each conditional was chosen, and they
            // stay in the local copy.
            if (talentShow) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            // Example: in a carousel room, idText and the title include are VISIBLE, while
            // onlineText, giftFrame and panelFrame are GONE, with a dp5 top margin and placement
            // relative to cl_talent_show_title. Otherwise the reverse applies, with dp0 and
            // fl_info.
            talentShowVisibility = talentShow ? View.VISIBLE : View.GONE;
            anchorInfoVisibility = talentShow ? View.GONE : View.VISIBLE;
            relativeToId = talentShow ? R.id.cl_talent_show_title : R.id.fl_info;
            totalHeight = talentShow
                    ? anchorInfoLayout.getResources().getDimension(R.dimen.live2_talent_show_total_heigh)
                    : anchorInfoLayout.getResources().getDimension(R.dimen.live2_anchorinfo_total_heigh);
            Resources resources;
            int marginRes;
            if (talentShow) {
                resources = mboundView0.getResources();
                marginRes = R.dimen.dp5;
            } else {
                resources = mboundView0.getResources();
                marginRes = R.dimen.dp0;
            }
            // getDimension returns pixels as a float, and the cast drops the fraction.
            marginTop = (int) resources.getDimension(marginRes);
        } else {
            // These zeros are never applied, because the block that uses them runs under the same
            // 0x19 test.
            marginTop = 0;
            talentShowVisibility = 0;
            anchorInfoVisibility = 0;
            relativeToId = 0;
        }
        // A listener is built only when there is an activity. Otherwise clickListener stays null
        // and the views below lose any click handler.
        if ((dirtyFlags & 0x14L) != 0 && activity != null) {
            if (mAndroidViewViewOnClickListener == null) {
                mAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // One listener object is reused across passes. setValue swaps its activity and returns
            // the listener itself, or null when the activity is null.
            clickListener = mAndroidViewViewOnClickListener.setValue(activity);
        }
        int anchorEntryVisibility;
        // Reached only on a full refresh in a flavor that has the anchor entry; hideAnchorEntry
        // then picks VISIBLE or GONE.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean showAnchorEntry = !AppFlavor.getInstance().hideAnchorEntry();
            if (showAnchorEntry) {
                    dirtyFlags |= 0x10000L;
            } else {
                    dirtyFlags |= 0x8000L;
            }
            anchorEntryVisibility = showAnchorEntry ? View.VISIBLE : View.GONE;
        } else {
            anchorEntryVisibility = 0;
        }
        // nameText is only shown when the flavor has the entry and does not hide it
        int nameTextVisibility = (dirtyFlags & 0x10L) != 0 ? (hasAnchorEntry ? anchorEntryVisibility : View.GONE) : 0;
        // All five click targets share one listener, which passes the clicked view to
        // LiveActivity.onClick, so the activity tells them apart by that view.
        if ((dirtyFlags & 0x14L) != 0) {
                this.titleText.setOnClickListener(clickListener);
                this.onlineText.setOnClickListener(clickListener);
                this.idText.setOnClickListener(clickListener);
                this.nameText.setOnClickListener(clickListener);
                this.panelFrame.setOnClickListener(clickListener);
                this.talentShowInfo.setActivity(activity);
                this.mboundView01.setActivity(activity);
                this.mboundView02.setActivity(activity);
        }
        // setLayoutBelow on the container and setLayoutAbove on infoLayout take the same anchor
        // id, and anchorInfoLayout gets the height chosen above.
        if ((dirtyFlags & 0x19L) != 0) {
                this.onlineText.setVisibility(anchorInfoVisibility);
                this.idText.setVisibility(talentShowVisibility);
                this.giftFrame.setVisibility(anchorInfoVisibility);
                this.panelFrame.setVisibility(anchorInfoVisibility);
                this.mboundView01.getRoot().setVisibility(talentShowVisibility);
                DobyBindingAdapter.setMarginTop(this.mboundView0, marginTop);
                DobyBindingAdapter.setLayoutBelow(this.mboundView0, relativeToId);
                DobyBindingAdapter.setLayoutAbove(this.infoLayout, relativeToId);
                DobyBindingAdapter.setHeight(this.anchorInfoLayout, totalHeight);
        }
        // Example: if hasAnchorEntry is true and hideAnchorEntry is false, nameText is VISIBLE. If
        // hasAnchorEntry is false, it is GONE and hideAnchorEntry is never consulted.
        if ((dirtyFlags & 0x10L) != 0) {
                this.nameText.setVisibility(nameTextVisibility);
        }
        // The children get the view model on a full refresh or when a new model is set, but not on
        // an anchor-only change.
        if ((dirtyFlags & 0x11L) != 0) {
                this.talentShowInfo.setViewModel(viewModel);
                this.mboundView01.setViewModel(viewModel);
                this.mboundView02.setViewModel(viewModel);
        }
        // The children are rebound after the parent has pushed the new activity and view model
        // into them. A stub binding exists only after its stub is inflated, hence the null checks.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(talentShowInfo);
        if (titleStub.getBinding() != null) {
            executeBindingsOn(titleStub.getBinding());
        }
        if (talentStub.getBinding() != null) {
            executeBindingsOn(talentStub.getBinding());
        }
    }

    /**
     * Shared click target: it holds the activity passed through setValue and forwards each click
     * to that activity's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LiveActivity value;
        public OnClickListenerImpl setValue(LiveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
