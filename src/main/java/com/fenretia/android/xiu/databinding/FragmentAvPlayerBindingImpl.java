/*
 * Wires the views of the player fragment layout into typed fields and keeps one view, debugImage,
 * in step with a build check. The public constructor has mapBindings walk the inflated tree into a
 * 31-slot array. The private constructor hands those slots to the base class, clears binding tags
 * and queues a first rebind. invalidateAll and onChangeViewModel set bits in mDirtyFlags under
 * this object's lock. executeBindings takes and clears those bits, updates debugImage when needed,
 * then runs any pending bindings of the inflated input stub.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.avclip.widget.AvPlayer;
import com.cydero.m95xiu.view.praise.PraiseBtnLayout;
import com.cydero.m95xiu.view.praise.PraiseLayout;

public class FragmentAvPlayerBindingImpl extends FragmentAvPlayerBinding  {

    /**
     * Null because the layout binds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent here, so
        // mapBindings fills them from views that carry binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 3);
        sViewsWithIds.put(R.id.ap_player, 4);
        sViewsWithIds.put(R.id.pl_praise, 5);
        sViewsWithIds.put(R.id.sp_stateview, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.fragment_av_player_comment_rl, 8);
        sViewsWithIds.put(R.id.fragment_av_player_living_iv, 9);
        sViewsWithIds.put(R.id.fragment_av_player_anchor_nick_name_tv, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
        sViewsWithIds.put(R.id.fragment_av_player_bottom_line_view, 12);
        sViewsWithIds.put(R.id.fragment_av_player_say_tv, 13);
        sViewsWithIds.put(R.id.ll_manicontainer, 14);
        sViewsWithIds.put(R.id.fl_living, 15);
        sViewsWithIds.put(R.id.fragment_av_player_header_civ, 16);
        sViewsWithIds.put(R.id.fragment_av_player_attend_ib, 17);
        sViewsWithIds.put(R.id.rl_sendgift, 18);
        sViewsWithIds.put(R.id.btn_praise, 19);
        sViewsWithIds.put(R.id.tv_praise, 20);
        sViewsWithIds.put(R.id.tv_sendgift, 21);
        sViewsWithIds.put(R.id.tv_comment, 22);
        sViewsWithIds.put(R.id.tv_resume, 23);
        sViewsWithIds.put(R.id.tv_pause, 24);
        sViewsWithIds.put(R.id.tv_isplaying, 25);
        sViewsWithIds.put(R.id.tv_jump, 26);
        sViewsWithIds.put(R.id.tv_clear_cache, 27);
        sViewsWithIds.put(R.id.tv_release, 28);
        sViewsWithIds.put(R.id.fl_comment_parent, 29);
        sViewsWithIds.put(R.id.vs_input, 30);
    }
    /**
     * Root containers kept only so their binding tags can be cleared in the constructor.
     */
    private final FrameLayout frameRoot;
    private final RelativeLayout relativeRoot;

    public FragmentAvPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is one more than the highest slot used (30), so every mapped id and every tagged slot
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAvPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which onFieldChange treats as
        // the view model. Slot 30 is wrapped in a ViewStubProxy so the stub can be inflated later
        // with its own binding.
        super(bindingComponent, root, 1
            , (AvPlayer) bindings[4]
            , (Button) bindings[7]
            , (PraiseBtnLayout) bindings[19]
            , (View) bindings[3]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[10]
            , (ImageButton) bindings[17]
            , (View) bindings[12]
            , (LinearLayout) bindings[8]
            , (CircleImageView) bindings[16]
            , (ImageView) bindings[9]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (PraiseLayout) bindings[5]
            , (RelativeLayout) bindings[18]
            , (Space) bindings[6]
            , (TextView) bindings[27]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[23]
            , (ImageView) bindings[21]
            , (ImageView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[30])
            );
        this.frameRoot = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free.
        this.frameRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.debugImage.setTag(null);
        // Registers this binding as the stub proxy's parent before any inflation, so the child
        // binding created later is linked to it.
        this.inputStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with only the full-refresh bit and queues the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings recomputes debugImage visibility
                // only when this bit is set; the 0x1 bit from onChangeViewModel changes no view on
                // its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the inflated input stub's binding is not consulted
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vmId is accepted; any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.vmId == variableId) {
            setViewModel((AvPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AvPlayerViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked observable; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AvPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AvPlayerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A change reported as BR.allId sets bit 0x1 and returns true, which has the base
            // class schedule a rebind. Other field ids report no change.
            case BR.allId :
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
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int debugImageVisibility = 0;
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: when isDebugOrFile returns true, bit 0x8 is added and debugImage becomes
            // VISIBLE; when it returns false, bit 0x4 is added and the view becomes GONE. Those
            // two bits exist only in the local copy and are not read again.
            boolean debugMode = AppEnviron.isDebugOrFile();
            if ((dirtyFlags & 0x2L) != 0) {
                if(debugMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            debugImageVisibility = debugMode ? View.VISIBLE : View.GONE;
        }
        // Visibility is written only on a full refresh, so a view-model change alone leaves
        // debugImage as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.debugImage.setVisibility(debugImageVisibility);
        }
        // the inflated input stub is rebound along with this binding
        if (inputStub.getBinding() != null) {
            executeBindingsOn(inputStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
