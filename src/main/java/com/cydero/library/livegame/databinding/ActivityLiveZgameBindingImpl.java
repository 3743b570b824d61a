/*
 * Connects the live game screen's views to a LiveGameViewModel and an activity, and drives two
 * included layouts and four view stubs from its own bind pass. The setters record which input
 * changed as a bit in mDirtyFlags and schedule a rebind. executeBindings later takes a snapshot of
 * those bits and applies only the blocks whose bits are set. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach both included bindings too, so the tree is invalidated, queried and
 * observed as one. Changes reported through onFieldChange only mark bits and never write views
 * directly.
 */
package com.cydero.library.livegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cydero.library.livegame.BR;
import com.cydero.library.livegame.R;

public class ActivityLiveZgameBindingImpl extends ActivityLiveZgameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (contentLayout) contains two included layouts whose bindings land in slots 5 and
        // 6. The 18 slots cover the highest index listed below, which is 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"living_game_anchor_infomation2", "layout_live_game_menu"},
            new int[] {5, 6},
            new int[] {R.layout.living_game_anchor_infomation2,
                R.layout.layout_live_game_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_content_holder, 4);
        sViewsWithIds.put(R.id.rl_webview, 7);
        sViewsWithIds.put(R.id.ll_loading, 8);
        sViewsWithIds.put(R.id.pgs_video, 9);
        sViewsWithIds.put(R.id.tv_video_tip, 10);
        sViewsWithIds.put(R.id.wb_touch_view, 11);
        sViewsWithIds.put(R.id.vs_public_chat_main, 12);
        sViewsWithIds.put(R.id.vs_side, 13);
        sViewsWithIds.put(R.id.fl_egg, 14);
        sViewsWithIds.put(R.id.fl_dragon, 15);
        sViewsWithIds.put(R.id.vs_audien, 16);
        sViewsWithIds.put(R.id.vs_live_input, 17);
    }
    // views
    private final com.welraro.android.sdk.util.statusbar.DobyWindowInsetLayout mboundView0;

    public ActivityLiveZgameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 18-slot array, including the bindings of the layouts named in
        // sIncludes, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLiveZgameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are 0 for the menu binding, 1 for the view model and 2 for the
        // anchor binding, matching the cases in onFieldChange. Stub slots are wrapped in
        // ViewStubProxy so their inflation can be tracked.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (com.cydero.m95xiu.live2.widget.slideview.SlidingLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cydero.m95xiu.live2.widget.MultiLinearLayout) bindings[3]
            , (com.cydero.library.dobyfunction.widget.CircularProgressBar) bindings[9]
            , (com.cydero.library.livegame.databinding.LivingGameAnchorInfomation2Binding) bindings[5]
            , (com.cydero.m95xiu.live2.widget.slideview.SlideContentLayout) bindings[2]
            , (com.cydero.library.livegame.databinding.LayoutLiveGameMenuBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , (android.view.View) bindings[11]
            );
        this.slidingLayout.setTag(null);
        this.mboundView0 = (com.welraro.android.sdk.util.statusbar.DobyWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        this.contentLayout.setTag(null);
        // Attaching the stubs makes the binding of an inflated stub a child of this one, which
        // executeBindings then runs.
        this.audienStub.setContainingBinding(this);
        this.liveInputStub.setContainingBinding(this);
        this.publicChatStub.setContainingBinding(this);
        this.sideStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones initial value with only flag 0x10, the
                // constant setup block. Setters OR their own bits (0x2, 0x8) onto this value
                // later.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full refresh also rebinds them.
        anchorInfoBinding.invalidateAll();
        menuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts too, even when this binding's own flags
        // are clear.
        if (anchorInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Example: BR.vm goes to setViewModel. An id this binding does not handle returns false
        // and stores nothing.
        if (BR.vm == variableId) {
            setViewModel((com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel) variable);
        }
        else if (BR.ctx == variableId) {
            setActivity((com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel ViewModel) {
        // Registering under slot 1 starts observing the new view model in place of the previous
        // one, so its changes reach case 1 of onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity Activity) {
        // Unlike the view model, the activity is stored without being observed, so only another
        // call to setActivity rebinds it.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ctx);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        anchorInfoBinding.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuBinding((com.cydero.library.livegame.databinding.LayoutLiveGameMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel) object, fieldId);
            case 2 :
                return onChangeAnchorBinding((com.cydero.library.livegame.databinding.LivingGameAnchorInfomation2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuBinding(com.cydero.library.livegame.databinding.LayoutLiveGameMenuBinding MenuBinding, int fieldId) {
        // Only BR._all, a change of the whole object, marks a flag. A change to a single property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnchorBinding(com.cydero.library.livegame.databinding.LivingGameAnchorInfomation2Binding AnchorBinding, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under the lock means a setter that runs while views are
        // being written sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every block below uses the same values even
        // if a setter replaces them meanwhile.
        com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel viewModel = mViewModel;
        com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity activity = mActivity;
        // Flag 0x10 comes from invalidateAll, so this configuration runs on the first bind and
        // after each full invalidation, not when a variable changes. getDimension returns pixels
        // as a float and the cast truncates: a dimension of 52.5 px gives a gap of 52.
        if ((dirtyFlags & 0x10L) != 0) {
                this.slidingLayout.setClear(false);
                this.slidingLayout.setContentview(R.id.rl_control);
                this.slidingLayout.setSlideview(R.id.rlyt_side);
                this.slidingLayout.setVideoview(R.id.vl_vedio);
                this.itemList.setCacheCount(3);
                this.itemList.setItemGap((int) this.itemList.getResources().getDimension(R.dimen.distance_30dp));
                this.itemList.setItemHeigh((int) this.itemList.getResources().getDimension(R.dimen.distance_20dp));
                this.itemList.setLine(1);
                this.itemList.setRevers(false);
        }
        // 0x12 is 0x10 | 0x2, so the view model reaches both included bindings on a full
        // invalidation or after setViewModel. Example: flags of 0x8 from setActivity alone skip
        // this block, since 0x8 & 0x12 is 0.
        if ((dirtyFlags & 0x12L) != 0) {
                this.anchorInfoBinding.setViewModel(viewModel);
                this.menuBinding.setViewModel(viewModel);
        }
        // 0x18 is 0x10 | 0x8, so the menu binding gets the activity on a full invalidation or
        // after setActivity. The anchor binding never receives it.
        if ((dirtyFlags & 0x18L) != 0) {
                this.menuBinding.setActivity(activity);
        }
        // Children are bound after their variables are set above, so they see the new values in
        // this same pass.
        executeBindingsOn(anchorInfoBinding);
        executeBindingsOn(menuBinding);
        // A stub that has not been inflated has no binding yet and is skipped. Once it is
        // inflated, its binding runs on every pass of this one.
        if (audienStub.getBinding() != null) {
            executeBindingsOn(audienStub.getBinding());
        }
        if (liveInputStub.getBinding() != null) {
            executeBindingsOn(liveInputStub.getBinding());
        }
        if (publicChatStub.getBinding() != null) {
            executeBindingsOn(publicChatStub.getBinding());
        }
        if (sideStub.getBinding() != null) {
            executeBindingsOn(sideStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): anchorBinding
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
