/*
 * Binds the living-anchor card. setActivity sets flag 0x2, setViewModel sets flag 0x1, and anchor
 * property changes set flag 0x4; each of these schedules a rebind. executeBindings takes a
 * snapshot of the flags and uses masks to decide what to redo. One mask reattaches a shared click
 * listener that forwards to the activity. The other re-reads the anchor's nickname, head image and
 * room id or uid, and builds the id text from them. Local branch bits decide whether the uid has
 * to be read at all.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;

public class LayoutViewLivingAnchorBindingImpl extends LayoutViewLivingAnchorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the cage view is found by id, in slot 5. Slots 0 to 4 are found by binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.layout_view_living_anchor_cage_view, 5);
    }
    /**
     * Cached so that a new activity reuses the listener instance instead of allocating one.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public LayoutViewLivingAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 6 slots from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutViewLivingAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.actionTextView.setTag(null);
        this.avatarView.setTag(null);
        this.containerLayout.setTag(null);
        this.idTextView.setTag(null);
        this.nicknameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind flag. It is included in both masks in executeBindings (0xa
                // and 0xd), so the first pass sets both the listeners and the text.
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
        boolean variableSet = true;
        // Returns false for any id other than activity or viewModel.
        if (BR.activity == variableId) {
            setActivity((com.cydero.m95xiu.live2.base.LiveActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.cydero.m95xiu.live2.base.LiveActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 selects only the listener block, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel) {
        // Registers the new view model as observed field 0 and drops the previous one. Its
        // property changes then arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 selects the anchor block through mask 0xd, so a new view model refreshes the
            // avatar, the name and the id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel, int fieldId) {
        // A whole-object change is treated like setting a new view model, which is bit 0x1.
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
        synchronized(this) {
            // The snapshot is taken and the flags cleared under the lock, so setters running
            // during the pass mark the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnchorNickname = null;
        com.cydero.m95xiu.live2.bean.AnchorBean viewModelAnchor = null;
        com.cydero.m95xiu.live2.base.LiveActivity activity = mActivity;
        java.lang.String viewModelAnchorRoomId = null;
        com.cydero.m95xiu.live2.vm.LiveViewModel viewModel = mViewModel;
        java.lang.String viewModelAnchorHeadImage = null;
        int viewModelAnchorUid = 0;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        java.lang.String idText = null;
        boolean viewModelAnchorIsNotZeroString = false;

        // 0xa is activity (0x2) plus full bind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // A null activity leaves the listener null, so the views below lose their click
                // listeners.
                if (activity != null) {
                    if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                        mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // 0xd is view model (0x1), anchor (0x4) and full bind (0x8). Any of these re-reads the
        // anchor data.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.anchor
                    viewModelAnchor = viewModel.getAnchor();
                }

                // With no view model or no anchor, the nickname, head image and room id all stay
                // null.
                if (viewModelAnchor != null) {
                    // read viewModel.anchor.nickname
                    viewModelAnchorNickname = viewModelAnchor.getNickname();
                    // read viewModel.anchor.headImage
                    viewModelAnchorHeadImage = viewModelAnchor.getHeadImage();
                    // read viewModel.anchor.roomId
                    viewModelAnchorRoomId = viewModelAnchor.getRoomId();
                }

            // read LiveAppUtil.isNotZeroString(viewModel.anchor.roomId)
            viewModelAnchorIsNotZeroString = com.cydero.m95xiu.live2.util.LiveAppUtil.isNotZeroString(viewModelAnchorRoomId);
            // Sets branch bits only in the local copy. 0x20 means the room id is shown, 0x10 means
            // the uid is needed. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAnchorIsNotZeroString) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The uid is read only in the uid branch. In the room id branch it stays 0 and is not
        // used.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelAnchor != null) {
                    // read viewModel.anchor.uid
                    viewModelAnchorUid = viewModelAnchor.getUid();
                }
        }
        // Example: if isNotZeroString returns true for a room id of "8801", the text is "ID:8801".
        // If it returns false and the uid is 42, the text is "ID:42".
        if ((dirtyFlags & 0xdL) != 0) {
                // shows the room id when it is set, else the uid
                idText = "ID:" + java.lang.String.valueOf(((viewModelAnchorIsNotZeroString) ? (viewModelAnchorRoomId) : (java.lang.Integer.valueOf(viewModelAnchorUid))));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All five views share the one listener, and each click passes the clicked view to the
            // activity.
            this.actionTextView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.avatarView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.containerLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.idTextView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.nicknameTextView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // Runs under the same mask as the block that computed these values, so stale values are
        // never written.
        if ((dirtyFlags & 0xdL) != 0) {
            // The head image URL is null when there is no anchor.
            com.cydero.library.dobyfunction.binding.adapter.ImageViewAdapter.loadImageUrl(this.avatarView, viewModelAnchorHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTextView, idText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTextView, viewModelAnchorNickname);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydero.m95xiu.live2.base.LiveActivity value;
        public OnClickListenerImpl setValue(com.cydero.m95xiu.live2.base.LiveActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener that would dereference null is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so the activity can tell which part of the card was
            // tapped.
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
        flag 4 (0x10L): room id is zero, uid is shown
        flag 5 (0x20L): room id is shown
    flag mapping end*/
}
