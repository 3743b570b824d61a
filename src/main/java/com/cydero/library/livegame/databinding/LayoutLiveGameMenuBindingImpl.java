/*
 * Binds the live game menu layout. It finds the root, a container, two icons, a label and three
 * image buttons, and attaches the bound menu as the click listener of those buttons. setMenu marks
 * mDirtyFlags and asks for a rebind; executeBindings later reads and clears the flags under the
 * same lock.
 */
package com.cydero.library.livegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.livegame.BR;
import com.cydero.library.livegame.R;

/**
 * The menu is bound as the click listener of its three buttons (tags binding_5 to binding_7); the
 * other variables are only kept: no view reads them.
 */
public class LayoutLiveGameMenuBindingImpl extends LayoutLiveGameMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array; slot 0 is the root, and slots 5 to
        // 7 come from the layout's binding tags.
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.first_icon, 2);
        sViewsWithIds.put(R.id.label_text, 3);
        sViewsWithIds.put(R.id.second_icon, 4);
    }
    // views
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;

    public LayoutLiveGameMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLiveGameMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the buttons get the menu, or null if none is set yet, on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all flag. Replacing pending flags with it loses nothing,
                // because executeBindings applies the menu whenever it is set.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type throws ClassCastException.
        if (BR.menu == variableId) {
            setMenu((com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2 Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // Marks the menu flag under the lock shared with executeBindings, then notifies
            // observers and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    public void setViewModel(com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel ViewModel) {
        // Only stored: no flag is set and no rebind is asked for, since executeBindings reads only
        // the menu.
        this.mViewModel = ViewModel;
    }
    public void setActivity(com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running meanwhile marks its
            // change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2 menu = mMenu;
        // 0x9 is the menu flag (0x1) plus rebind-all (0x8). After invalidateAll, 0x8 & 0x9 is 8;
        // after setMenu, 0x1 & 0x9 is 1. Either way the three listeners are set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView5.setOnClickListener(menu);
            this.mboundView6.setOnClickListener(menu);
            this.mboundView7.setOnClickListener(menu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
