/*
 * Binds the live-playing menu layout. Each view is located once in an array built by mapBindings,
 * and rebinding is driven by a bit mask of dirty flags. setMenu sets a flag and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and attaches one shared click
 * listener to the five clickable views; the listener forwards every click to the current menu
 * object. The view model is stored and observed for whole-object changes, but executeBindings
 * reads only the menu.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;

public class LayoutLivePlayingMenuBindingImpl extends LayoutLivePlayingMenuBinding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array. Slots 0 to 5 hold views found by their
     * binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_apple, 6);
        sViewsWithIds.put(R.id.imgv_shortcut, 7);
        sViewsWithIds.put(R.id.tv_shortcut_count, 8);
        sViewsWithIds.put(R.id.fl_private_chat, 9);
        sViewsWithIds.put(R.id.whisper_chat_red_tip, 10);
    }
    /**
     * Cached across rebinds, so a new menu only swaps the target of the existing listener instead
     * of allocating a new one.
     */
    private OnClickListenerImpl mMenuOnClickAndroidViewViewOnClickListener;

    public LayoutLivePlayingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots. The private
        // constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutLivePlayingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the view model, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (com.cydero.m95xiu.live2.widget.progressImageView.ProgressImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views.
        this.avatarView.setTag(null);
        this.chatIconView.setTag(null);
        this.giftIconView.setTag(null);
        this.shareIconView.setTag(null);
        this.appleTextView.setTag(null);
        this.rootLayout.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Sets the full-bind flag and schedules the first executeBindings, so the listeners are
        // wired before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. It is part of the 0x6 mask that executeBindings
                // checks, so the first pass always attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than menu or viewModel.
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((com.cydero.m95xiu.live2.feature.LiveMenu2) variable);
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
    public void setViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind. executeBindings reads only mMenu.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setMenu(com.cydero.m95xiu.live2.feature.LiveMenu2 Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x2 means the menu changed. Together with the full-bind bit 0x4 it forms the 0x6
            // mask checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        // Schedules executeBindings instead of running it right away, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other property ids return false and
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock. A setter that runs during
        // binding therefore marks the binding dirty again, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydero.m95xiu.live2.feature.LiveMenu2 menu = mMenu;
        OnClickListenerImpl menuOnClickAndroidViewViewOnClickListener = null;
        // Example: after setMenu, dirtyFlags is 0x2, and 0x2 & 0x6 is non-zero, so the listener is
        // rebuilt. If only 0x1 is set, the result is 0, and both blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // If the menu is null the local listener stays null. The views below then have
                // their click listeners removed.
                if (menu != null) {
                    if (mMenuOnClickAndroidViewViewOnClickListener == null) {
                        mMenuOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance itself, so all views share one
                    // listener.
                    menuOnClickAndroidViewViewOnClickListener = mMenuOnClickAndroidViewViewOnClickListener.setValue(menu);
                }
        }
        // Uses the same mask as the block above, so the listener built there is always the one
        // applied here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarView.setOnClickListener(menuOnClickAndroidViewViewOnClickListener);
            this.chatIconView.setOnClickListener(menuOnClickAndroidViewViewOnClickListener);
            this.giftIconView.setOnClickListener(menuOnClickAndroidViewViewOnClickListener);
            this.shareIconView.setOnClickListener(menuOnClickAndroidViewViewOnClickListener);
            this.appleTextView.setOnClickListener(menuOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydero.m95xiu.live2.feature.LiveMenu2 value;
        /**
         * Returns null for a null value, so the caller sets no listener rather than one that would
         * dereference null when clicked.
         */
        public OnClickListenerImpl setValue(com.cydero.m95xiu.live2.feature.LiveMenu2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so a single menu handler can tell the five views
            // apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): menu
        flag 2 (0x4L): null
    flag mapping end*/
}
