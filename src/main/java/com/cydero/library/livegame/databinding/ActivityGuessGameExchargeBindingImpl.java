/*
 * Binds the views of the activity_guess_game_excharge layout to the fields of its abstract parent,
 * and fills one text view from a string resource. The public constructor lets mapBindings collect
 * 24 views. The private constructor hands them to the parent by index, clears the lookup tags and
 * schedules a first bind through invalidateAll. executeBindings is the only place that writes to a
 * view, and it writes only when dirty flag 0x1, which invalidateAll sets, is present. After
 * construction, mDirtyFlags is read and written only inside synchronized(this).
 */
package com.cydero.library.livegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;

public class ActivityGuessGameExchargeBindingImpl extends ActivityGuessGameExchargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // constructor reads them as the root and the text view this binding writes to.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.rl_coin, 8);
        sViewsWithIds.put(R.id.tv_coin, 9);
        sViewsWithIds.put(R.id.tv_coin_count, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.rl_2, 12);
        sViewsWithIds.put(R.id.tv_jifen, 13);
        sViewsWithIds.put(R.id.tv_jifen_count, 14);
        sViewsWithIds.put(R.id.tv_jifenDes, 15);
        sViewsWithIds.put(R.id.line4, 16);
        sViewsWithIds.put(R.id.tv_rate, 17);
        sViewsWithIds.put(R.id.line5, 18);
        sViewsWithIds.put(R.id.ll_exchargeParent, 19);
        sViewsWithIds.put(R.id.ll_oneshotParent, 20);
        sViewsWithIds.put(R.id.tv_oneshotDes, 21);
        sViewsWithIds.put(R.id.btn_oneshot, 22);
        sViewsWithIds.put(R.id.tv_reload, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ActivityGuessGameExchargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is one more than the highest slot used (23), so every index read in the private
        // constructor lies within the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityGuessGameExchargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the view type in the
        // layout, otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags after mapping removes the markers mapBindings used to locate the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind. Without it, mboundView1 would get no text until something else
        // invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the binding's only flag, 0x1, replaces the
                // all-ones initial value.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock. An invalidateAll that runs
            // while views are being written therefore leaves 0x1 set for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The string is resolved from mboundView1's resources and passed through
                // LanguageUtils.convert before it is set.
                TextViewBindingAdapter.setText(this.mboundView1, LanguageUtils.convert(mboundView1.getResources().getString(R.string.common_space_coin)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
