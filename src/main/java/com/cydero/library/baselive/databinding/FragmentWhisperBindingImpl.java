/*
 * Binds the private chat page. mapBindings fills an eleven-slot array from the view tree, and the
 * private constructor casts ten of the slots into the parent's fields and keeps slot 0 as the
 * root. After retagging the root it raises one dirty bit. A rebind pass only clears that bit,
 * since no view is bound to data.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class FragmentWhisperBindingImpl extends FragmentWhisperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the ten ids take slots 1 to 10, so mapBindings is given 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_whisper_message_root, 1);
        sViewsWithIds.put(R.id.fragment_whisper_message_preview_ll, 2);
        sViewsWithIds.put(R.id.fragment_whisper_chat_content_cl, 3);
        sViewsWithIds.put(R.id.fragment_whisper_chat_name_tv, 4);
        // The back button takes slot 5 and the conversation list slot 6, while the refresh views
        // come last in slots 7 to 10.
        sViewsWithIds.put(R.id.fragment_whisper_chat_back_ib, 5);
        sViewsWithIds.put(R.id.fragment_whisper_chat_content_rv, 6);
        sViewsWithIds.put(R.id.smart_refreshlayout, 7);
        sViewsWithIds.put(R.id.smart_header, 8);
        sViewsWithIds.put(R.id.smart_recyclerview, 9);
        sViewsWithIds.put(R.id.smart_footer, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWhisperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWhisperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order. Slots 6 and 9 are both cast to RecyclerView, so
        // swapping them would compile and run while putting each list in the other's field. Other
        // mismatches throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.welraro.android.sdk.refresh.MyClassicsFooter) bindings[10]
            , (com.welraro.android.sdk.refresh.MyClassicsHeader) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.welraro.android.sdk.refresh.MySmartRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both this write and the clear in executeBindings hold the binding's own lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
