/*
 * Shows the anchor's live count in a status TextView and sends clicks on the whole container to
 * the activity. The setters and observed anchor changes set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, builds the count text and installs one
 * reused forwarding listener. The bits are 0x1 view model, 0x2 activity, 0x4 anchor property and
 * 0x8 full invalidate. The status text follows 0x1, 0x4 and 0x8, and the listener follows 0x2 and
 * 0x8.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.BR;

public class LayoutViewTalentShowTitleBindingImpl extends LayoutViewTalentShowTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView statusText;
    private OnClickListenerImpl onClickListener;

    public LayoutViewTalentShowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, which becomes container, and slot 1 is the status
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutViewTalentShowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first pass so the text and the listener are written at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x8 is enough, since it falls inside both masks 0xd and 0xa and so the
                // next pass writes both the text and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.cydero.m95xiu.live2.base.LiveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel) {
        // Re-points observed slot 0 at the new view model, so its anchor notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.cydero.m95xiu.live2.base.LiveActivity Activity) {
        // Not observed: the click target changes only through this setter.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.cydero.m95xiu.live2.vm.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel, int fieldId) {
        // A whole-object notification sets the view model bit and an anchor change sets 0x4; any
        // other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.anchor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a change made during binding schedules a fresh pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAnchorLiveNum = 0;
        com.cydero.m95xiu.live2.vm.LiveViewModel viewModel = this.viewModel;
        java.lang.String onlineText = null;
        com.cydero.m95xiu.live2.bean.AnchorBean viewModelAnchor = null;
        com.cydero.m95xiu.live2.base.LiveActivity activity = this.activity;
        OnClickListenerImpl androidViewViewOnClickListenerActivity = null;

        // Even with a null view model or a null anchor, liveNum stays 0 and the text is still
        // built as "0" followed by the suffix, so it is never null. For example, a liveNum of 125
        // gives "125" followed by the suffix.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.anchor
                    viewModelAnchor = viewModel.getAnchor();
                }


                if (viewModelAnchor != null) {
                    // read viewModel.anchor.liveNum
                    viewModelAnchorLiveNum = viewModelAnchor.getLiveNum();
                }

                // read (viewModel.anchor.liveNum) + ("在线")
                onlineText = (viewModelAnchorLiveNum) + ("在线");
        }
        // Rebuilt only for the activity or full-invalidate bits; an anchor-only change keeps the
        // current listener.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null activity leaves the listener null.
                if (activity != null) {
                    // read activity::onClick
                    androidViewViewOnClickListenerActivity = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener removes the container's click handling.
            this.container.setOnClickListener(androidViewViewOnClickListenerActivity);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, onlineText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydero.m95xiu.live2.base.LiveActivity value;
        public OnClickListenerImpl setActivity(com.cydero.m95xiu.live2.base.LiveActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener with no target from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked container view on to the activity.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel.anchor
        flag 3 (0x8L): null
    flag mapping end*/
}
