/*
 * Keeps two text views and their root layout in step with a live view model and an activity. The
 * setters record a dirty bit and request a rebind. The view model is also observed, so a change to
 * its anchor property lands in onFieldChange and sets a bit there. executeBindings later takes and
 * clears all bits under the lock, reads viewModel.anchor once, writes both texts and attaches one
 * reusable click listener that forwards to the activity. Texts are refreshed only for the view
 * model, anchor or full-invalidate bits, and listeners only for the activity or full-invalidate
 * bits.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.BR;

/**
 * Binds the anchor id and name texts from viewModel.anchor and sends clicks on the name and id views to the
 * activity. Dirty bits are 0x1 for a new view model, 0x2 for a new activity, 0x4 for a change to
 * the anchor property and 0x8 for a full invalidate.
 */
public class LayoutViewTalentShowAnchorInfoBindingImpl extends LayoutViewTalentShowAnchorInfoBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id, so
     * mapBindings fills its three slots from tagged views only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind with a non-null activity and reused afterwards; each rebind only
     * swaps the activity it forwards to.
     */
    private OnClickListenerImpl onClickListener;

    public LayoutViewTalentShowAnchorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout, and slots 1 and 2 are the two TextViews handed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutViewTalentShowAnchorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; the view model uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already captured these views, so their binding tags are cleared.
        this.anchorNameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.anchorIdView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Overwrites the all-ones starting value of the flags with the full-invalidate bit alone
        // and schedules the first bind, so both texts and both listeners are written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone falls inside both masks used in
                // executeBindings (0xd and 0xa).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other id so callers can tell the value was ignored; an object of
        // the wrong type for a known id throws ClassCastException.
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
        // Moves the observer to the new view model, or drops it when the argument is null, before
        // storing it, so later anchor changes from this instance reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.cydero.m95xiu.live2.base.LiveActivity Activity) {
        // The activity is not observed; only another call to this setter changes the click target.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on the binding itself, then schedules executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.cydero.m95xiu.live2.vm.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel, int fieldId) {
        // A whole-object notification marks the view model dirty and a change to anchor marks only
        // the anchor bit. Any other property returns false, so no rebind is requested.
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
        // The flags are copied and zeroed under the lock, so changes that arrive during binding
        // set new bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnchorIdText = null;
        java.lang.String viewModelAnchorNickname = null;
        com.cydero.m95xiu.live2.vm.LiveViewModel viewModel = mViewModel;
        com.cydero.m95xiu.live2.bean.AnchorBean viewModelAnchor = null;
        com.cydero.m95xiu.live2.base.LiveActivity activity = mActivity;
        OnClickListenerImpl androidViewViewOnClickListenerActivity = null;

        // 0xd covers the view model, anchor and full-invalidate bits. With a null view model or a
        // null anchor both strings stay null, and the texts are cleared.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.anchor
                    viewModelAnchor = viewModel.getAnchor();
                }


                // The id view receives getRoomIdText and the name view receives the nickname.
                if (viewModelAnchor != null) {
                    // read viewModel.anchor.anchorIdText
                    viewModelAnchorIdText = viewModelAnchor.getRoomIdText();
                    // read viewModel.anchor.nickname
                    viewModelAnchorNickname = viewModelAnchor.getNickname();
                }
        }
        // 0xa covers the activity and full-invalidate bits. For example, flags of 0x4 (anchor
        // only) skip this branch, and the current listeners stay in place.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null activity the listener stays null, so both views are left with no
                // click handler.
                if (activity != null) {
                    // read activity::onClick
                    androidViewViewOnClickListenerActivity = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both views share the same listener instance.
            this.anchorNameView.setOnClickListener(androidViewViewOnClickListenerActivity);
            this.anchorIdView.setOnClickListener(androidViewViewOnClickListenerActivity);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorIdView, viewModelAnchorIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorNameView, viewModelAnchorNickname);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydero.m95xiu.live2.base.LiveActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener; otherwise it
         * returns this for chaining.
         */
        public OnClickListenerImpl setActivity(com.cydero.m95xiu.live2.base.LiveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the activity's onClick.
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
