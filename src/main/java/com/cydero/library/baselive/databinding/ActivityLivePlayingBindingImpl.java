/*
 * Binds the live playing screen layout to a LiveViewModel and a LiveActivity, tracking what
 * changed in a bitmask so only the affected views are recomputed. Setters and property-change
 * callbacks OR bits into mDirtyFlags (0x1 view model, 0x2 activity, 0x4 anchor property, 0x8 full
 * invalidate) and request a rebind. executeBindings then snapshots and clears the mask under the
 * lock and tests combined masks to decide which work to redo. It derives the close button margin
 * and info-space height from the anchor's carousel-room flag, installs one reusable click listener
 * that forwards to the activity, pushes variables into some inflated stubs, and runs the pending
 * bindings of every inflated stub.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.DobyBindingAdapter;
import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public class ActivityLivePlayingBindingImpl extends ActivityLivePlayingBinding {

    /**
     * No layouts are included, so mapBindings has no include handling to do for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots missing from this map (0, 1, 2,
     * 4, 7, 8, 9, 10) are filled by mapBindings from views carrying binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_content_holder, 11);
        sViewsWithIds.put(R.id.vs_chair, 3);
        sViewsWithIds.put(R.id.vs_menu, 5);
        sViewsWithIds.put(R.id.vs_split_pk, 6);
        sViewsWithIds.put(R.id.view_steady_holder, 12);
        sViewsWithIds.put(R.id.fl_playingpager, 13);
        sViewsWithIds.put(R.id.vl_vedio, 14);
        sViewsWithIds.put(R.id.gl_center_horizontal, 15);
        sViewsWithIds.put(R.id.sp_video, 16);
        sViewsWithIds.put(R.id.v_split_border, 17);
        sViewsWithIds.put(R.id.rl_video_subitem, 18);
        sViewsWithIds.put(R.id.ll_loading, 19);
        sViewsWithIds.put(R.id.vs_talent_next, 20);
        sViewsWithIds.put(R.id.vs_baping_border, 21);
        sViewsWithIds.put(R.id.vs_danmu, 22);
        sViewsWithIds.put(R.id.sp_menu, 23);
        sViewsWithIds.put(R.id.vs_public_chat_main, 24);
        sViewsWithIds.put(R.id.tv_connecting, 25);
        sViewsWithIds.put(R.id.sp_split_pk, 26);
        sViewsWithIds.put(R.id.vs_activities, 27);
        sViewsWithIds.put(R.id.vs_splitpk_limit, 28);
        sViewsWithIds.put(R.id.vs_pk, 29);
        sViewsWithIds.put(R.id.fl_slideParent, 30);
        sViewsWithIds.put(R.id.vs_action, 31);
        sViewsWithIds.put(R.id.vs_whisper_tips, 32);
        sViewsWithIds.put(R.id.vs_gift_combo, 33);
        sViewsWithIds.put(R.id.vs_lottie_car, 34);
        sViewsWithIds.put(R.id.fl_height_level_anim, 35);
        sViewsWithIds.put(R.id.fl_collection_parent, 36);
        sViewsWithIds.put(R.id.animation_layout, 37);
        sViewsWithIds.put(R.id.vs_lottie_header, 38);
        sViewsWithIds.put(R.id.vs_lottie_pk, 39);
        sViewsWithIds.put(R.id.fl_chair_anim_parent, 40);
        sViewsWithIds.put(R.id.fl_redpack_parent, 41);
        sViewsWithIds.put(R.id.vs_bottom_window, 42);
        sViewsWithIds.put(R.id.vs_beauty_water_countdown, 43);
        sViewsWithIds.put(R.id.vs_side, 44);
        sViewsWithIds.put(R.id.vs_beauty, 45);
        sViewsWithIds.put(R.id.vs_gift, 46);
        sViewsWithIds.put(R.id.vs_combo, 47);
        sViewsWithIds.put(R.id.vs_festival, 48);
        sViewsWithIds.put(R.id.vs_audien, 49);
        sViewsWithIds.put(R.id.vs_fans, 50);
        sViewsWithIds.put(R.id.vs_guard, 51);
        sViewsWithIds.put(R.id.fl_egg, 52);
        sViewsWithIds.put(R.id.fl_dragon, 53);
        sViewsWithIds.put(R.id.vs_heart_rain, 54);
        sViewsWithIds.put(R.id.vs_live_input, 55);
    }
    // listeners
    private OnClickListenerImpl mLiveActivityOnClickAndroidViewViewOnClickListener;

    /**
     * 56 is the total number of slots, indices 0 to 55, covering every tagged view and every id in
     * sViewsWithIds.
     */
    public ActivityLivePlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type expected by the matching constructor parameter, so index order
     * here must follow parameter order; for example, slot 37 becomes animationLayout, slot 0
     * becomes refreshLayout, and slot 31 is wrapped as actionStub. The leading 1 reserves the
     * single observable slot used by the view model.
     */
    private ActivityLivePlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cydero.m95xiu.live2.animationplayer.AnimationLayout) bindings[37]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[35]
            , (com.cydero.m95xiu.live2.widget.LivePlayingPagerLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.cydero.m95xiu.live2.widget.slideview.SlidingLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.cydero.m95xiu.live2.widget.slideview.SlideContentLayout) bindings[2]
            , (com.cydero.m95xiu.live2.widget.ShareConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[23]
            , (android.widget.Space) bindings[26]
            , (android.widget.Space) bindings[16]
            , (com.cydero.m95xiu.live2.widget.ConnectingTextview) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.cydero.m95xiu.live2.widget.VideoLayout) bindings[14]
            , new ViewStubProxy((android.view.ViewStub) bindings[31])
            , new ViewStubProxy((android.view.ViewStub) bindings[27])
            , new ViewStubProxy((android.view.ViewStub) bindings[49])
            , new ViewStubProxy((android.view.ViewStub) bindings[21])
            , new ViewStubProxy((android.view.ViewStub) bindings[45])
            , new ViewStubProxy((android.view.ViewStub) bindings[43])
            , new ViewStubProxy((android.view.ViewStub) bindings[42])
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , new ViewStubProxy((android.view.ViewStub) bindings[47])
            , new ViewStubProxy((android.view.ViewStub) bindings[22])
            , new ViewStubProxy((android.view.ViewStub) bindings[50])
            , new ViewStubProxy((android.view.ViewStub) bindings[48])
            , new ViewStubProxy((android.view.ViewStub) bindings[46])
            , new ViewStubProxy((android.view.ViewStub) bindings[33])
            , new ViewStubProxy((android.view.ViewStub) bindings[51])
            , new ViewStubProxy((android.view.ViewStub) bindings[54])
            , new ViewStubProxy((android.view.ViewStub) bindings[55])
            , new ViewStubProxy((android.view.ViewStub) bindings[34])
            , new ViewStubProxy((android.view.ViewStub) bindings[38])
            , new ViewStubProxy((android.view.ViewStub) bindings[39])
            , new ViewStubProxy((android.view.ViewStub) bindings[5])
            , new ViewStubProxy((android.view.ViewStub) bindings[29])
            , new ViewStubProxy((android.view.ViewStub) bindings[24])
            , new ViewStubProxy((android.view.ViewStub) bindings[44])
            , new ViewStubProxy((android.view.ViewStub) bindings[6])
            , new ViewStubProxy((android.view.ViewStub) bindings[28])
            , new ViewStubProxy((android.view.ViewStub) bindings[20])
            , new ViewStubProxy((android.view.ViewStub) bindings[32])
            );
        // Clears the binding tags that were used to locate these views, so the tags do not stay on
        // them after mapping.
        this.closeButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.clickImageView.setTag(null);
        this.slideContentLayout.setTag(null);
        this.shareConstraintLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.infoHeightSpace.setTag(null);
        this.tipTextView.setTag(null);
        // Links each stub proxy to this binding so that, once inflated, its child binding is tied
        // to this parent; executeBindings later reaches those children through getBinding().
        this.actionStub.setContainingBinding(this);
        this.activitiesStub.setContainingBinding(this);
        this.audienceStub.setContainingBinding(this);
        this.bapingBorderStub.setContainingBinding(this);
        this.beautyStub.setContainingBinding(this);
        this.beautyWaterCountdownStub.setContainingBinding(this);
        this.bottomWindowStub.setContainingBinding(this);
        this.chairStub.setContainingBinding(this);
        this.comboStub.setContainingBinding(this);
        this.danmuStub.setContainingBinding(this);
        this.fansStub.setContainingBinding(this);
        this.festivalStub.setContainingBinding(this);
        this.giftStub.setContainingBinding(this);
        this.giftComboStub.setContainingBinding(this);
        this.guardStub.setContainingBinding(this);
        this.heartRainStub.setContainingBinding(this);
        this.liveInputStub.setContainingBinding(this);
        this.lottieCarStub.setContainingBinding(this);
        this.lottieHeaderStub.setContainingBinding(this);
        this.lottiePkStub.setContainingBinding(this);
        this.menuStub.setContainingBinding(this);
        this.pkStub.setContainingBinding(this);
        this.publicChatMainStub.setContainingBinding(this);
        this.sideStub.setContainingBinding(this);
        this.splitPkStub.setContainingBinding(this);
        this.splitPkLimitStub.setContainingBinding(this);
        this.talentNextStub.setContainingBinding(this);
        this.whisperTipsStub.setContainingBinding(this);
        // Marks the root view as belonging to this binding, then schedules the first full bind
        // through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with only 0x8, so the next executeBindings takes every branch: 0xd,
        // 0xa, 0x9 and 0x8 all include that bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. Only this binding's own mask is checked;
        // pending work inside stub bindings is not counted here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id is ignored
        // and reported as not set.
        boolean variableSet = true;
        if (BR.liveViewModel == variableId) {
            setLiveViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) variable);
        }
        else if (BR.liveActivity == variableId) {
            setLiveActivity((com.cydero.m95xiu.live2.base.LiveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel LiveViewModel) {
        // Registers the new model in observable slot 0, which replaces any previous registration,
        // so its property changes reach onFieldChange. A null model simply leaves the slot
        // unobserved.
        updateRegistration(0, LiveViewModel);
        this.mLiveViewModel = LiveViewModel;
        synchronized(this) {
            // 0x1 makes the next pass recompute the anchor dimensions and push the model into
            // inflated stubs, but leaves the click listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveViewModel);
        super.requestRebind();
    }
    public void setLiveActivity(com.cydero.m95xiu.live2.base.LiveActivity LiveActivity) {
        // The activity gets no observable registration, so only a new assignment here causes its
        // part of the layout to rebind.
        this.mLiveActivity = LiveActivity;
        synchronized(this) {
            // 0x2 selects only the click-listener work and the chair stub's activity, through the
            // 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.liveActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the view model; a change reported for any
        // other slot is ignored and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveViewModel((com.cydero.m95xiu.live2.vm.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveViewModel(com.cydero.m95xiu.live2.vm.LiveViewModel LiveViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new view model
        // (0x1). An anchor change sets only 0x4, which feeds the dimension branch alone. Returning
        // true asks the base class to schedule a rebind.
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
        // Snapshots and clears the mask under the lock, so flags set while this method runs are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a branch is skipped or a value is null: no anchor, not a carousel
        // room, zero dimensions and no listener.
        AnchorBean liveViewModelAnchor = null;
        boolean liveViewModelAnchorCarouselRoom = false;
        float liveViewModelIsCarouseRoomLiveInfoInfoHeightSpaceAndroidDimenLive2TalentShowTotalHeighLiveInfoInfoHeightSpaceAndroidDimenLive2AnchorinfoTotalHeigh = 0;
        float liveViewModelIsCarouseRoomCloseButtonAndroidDimenLive2TalentShowCloseBtnMarginTopCloseButtonAndroidDimenNormalLiveCloseBtnMarginTop = 0;
        boolean liveViewModelIsCarouseRoom = false;
        OnClickListenerImpl liveActivityOnClickListener = null;
        com.cydero.m95xiu.live2.vm.LiveViewModel liveViewModel = mLiveViewModel;
        com.cydero.m95xiu.live2.base.LiveActivity liveActivity = mLiveActivity;

        // 0xd covers a new view model (0x1), an anchor change (0x4) and a full invalidate (0x8);
        // any one of them recomputes both dimensions.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model or null anchor leaves the carousel flag false, so the normal
                // dimensions are used. For example, on the first bind before any model is set, the
                // anchor stays null and the info space gets the normal anchor-info height.
                if (liveViewModel != null) {
                    // read liveViewModel.anchor
                    liveViewModelAnchor = liveViewModel.getAnchor();
                }
                if (liveViewModelAnchor != null) {
                    liveViewModelAnchorCarouselRoom = liveViewModelAnchor.isCarouselRoom();
                }
                if (liveViewModelAnchorCarouselRoom) {
                    liveViewModelIsCarouseRoom = true;
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if (liveViewModelIsCarouseRoom) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // The margin and the height are chosen in the same branch, so the close-button margin
            // and the info-space height always come from the same room type.
            if (liveViewModelIsCarouseRoom) {
                    liveViewModelIsCarouseRoomLiveInfoInfoHeightSpaceAndroidDimenLive2TalentShowTotalHeighLiveInfoInfoHeightSpaceAndroidDimenLive2AnchorinfoTotalHeigh = infoHeightSpace.getResources().getDimension(R.dimen.live2_talent_show_total_heigh);
                    liveViewModelIsCarouseRoomCloseButtonAndroidDimenLive2TalentShowCloseBtnMarginTopCloseButtonAndroidDimenNormalLiveCloseBtnMarginTop = closeButton.getResources().getDimension(R.dimen.talent_show_live_close_btn_margin_top);
            }
            else {
                    liveViewModelIsCarouseRoomLiveInfoInfoHeightSpaceAndroidDimenLive2TalentShowTotalHeighLiveInfoInfoHeightSpaceAndroidDimenLive2AnchorinfoTotalHeigh = infoHeightSpace.getResources().getDimension(R.dimen.live2_anchorinfo_total_heigh);
                    liveViewModelIsCarouseRoomCloseButtonAndroidDimenLive2TalentShowCloseBtnMarginTopCloseButtonAndroidDimenNormalLiveCloseBtnMarginTop = closeButton.getResources().getDimension(R.dimen.normal_live_close_btn_margin_top);
            }
        }
        // Evaluated only on a full invalidate, since the debug-build check depends on no variable.
        if ((dirtyFlags & 0x8L) != 0) {


                if (AppEnviron.isDebugBuild()) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }

        // 0xa covers a new activity (0x2) and a full invalidate (0x8); a view-model or anchor
        // change does not touch the listeners.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null activity the listener stays null, so the close button and click
                // image lose their handler instead of keeping the old one.
                if (liveActivity != null) {
                    if (mLiveActivityOnClickAndroidViewViewOnClickListener == null) {
                        mLiveActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue retargets the cached listener and returns it, since the activity
                    // here is non-null.
                    liveActivityOnClickListener = mLiveActivityOnClickAndroidViewViewOnClickListener.setValue(liveActivity);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both values are pixel sizes from getDimension, applied through the project's binding
            // adapter methods.
            DobyBindingAdapter.setMarginTop(this.closeButton, liveViewModelIsCarouseRoomCloseButtonAndroidDimenLive2TalentShowCloseBtnMarginTopCloseButtonAndroidDimenNormalLiveCloseBtnMarginTop);
            DobyBindingAdapter.setHeight(this.infoHeightSpace, liveViewModelIsCarouseRoomLiveInfoInfoHeightSpaceAndroidDimenLive2TalentShowTotalHeighLiveInfoInfoHeightSpaceAndroidDimenLive2AnchorinfoTotalHeigh);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both views receive the same listener instance, so taps on either are forwarded to
            // the same LiveActivity.onClick.
            this.closeButton.setOnClickListener(liveActivityOnClickListener);
            this.clickImageView.setOnClickListener(liveActivityOnClickListener);
            {
                // The chair stub's binding receives the activity only if the stub is already
                // inflated; an uninflated stub has no binding to receive it.
                if (chairStub.isInflated()) this.chairStub.getBinding().setVariable(BR.activity, liveActivity);
            }
        }
        // Static setup with no variable dependency, so it runs only on a full invalidate: it tells
        // slidingLayout which child ids act as its content, slide and video views, and shows the
        // tip text only in debug builds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.slidingLayout.setContentview(R.id.rl_control);
            this.slidingLayout.setSlideview(R.id.rlyt_side);
            this.slidingLayout.setVideoview(R.id.vl_vedio);
            this.tipTextView.setVisibility(AppEnviron.isDebugBuild() ? View.VISIBLE : View.GONE);
        }
        // 0x9 covers a new view model and a full invalidate. An anchor-only change (0x4) leaves
        // the model reference unchanged, so it is not pushed again.
        if ((dirtyFlags & 0x9L) != 0) {

            {
                // Each push is guarded by isInflated(), because getBinding() is null for a stub
                // that has not been inflated.
                if (chairStub.isInflated()) this.chairStub.getBinding().setVariable(BR.liveViewModel, liveViewModel);
            }
            {
                if (menuStub.isInflated()) this.menuStub.getBinding().setVariable(BR.liveViewModel, liveViewModel);
            }
            {
                if (splitPkStub.isInflated()) this.splitPkStub.getBinding().setVariable(BR.liveViewModel, liveViewModel);
            }
        }
        // Every inflated stub's child binding is executed now, whatever flags were set, so its
        // pending changes are applied in the same pass as this binding.
        if (actionStub.getBinding() != null) {
            executeBindingsOn(actionStub.getBinding());
        }
        if (activitiesStub.getBinding() != null) {
            executeBindingsOn(activitiesStub.getBinding());
        }
        if (audienceStub.getBinding() != null) {
            executeBindingsOn(audienceStub.getBinding());
        }
        if (bapingBorderStub.getBinding() != null) {
            executeBindingsOn(bapingBorderStub.getBinding());
        }
        if (beautyStub.getBinding() != null) {
            executeBindingsOn(beautyStub.getBinding());
        }
        if (beautyWaterCountdownStub.getBinding() != null) {
            executeBindingsOn(beautyWaterCountdownStub.getBinding());
        }
        if (bottomWindowStub.getBinding() != null) {
            executeBindingsOn(bottomWindowStub.getBinding());
        }
        if (chairStub.getBinding() != null) {
            executeBindingsOn(chairStub.getBinding());
        }
        if (comboStub.getBinding() != null) {
            executeBindingsOn(comboStub.getBinding());
        }
        if (danmuStub.getBinding() != null) {
            executeBindingsOn(danmuStub.getBinding());
        }
        if (fansStub.getBinding() != null) {
            executeBindingsOn(fansStub.getBinding());
        }
        if (festivalStub.getBinding() != null) {
            executeBindingsOn(festivalStub.getBinding());
        }
        if (giftStub.getBinding() != null) {
            executeBindingsOn(giftStub.getBinding());
        }
        if (giftComboStub.getBinding() != null) {
            executeBindingsOn(giftComboStub.getBinding());
        }
        if (guardStub.getBinding() != null) {
            executeBindingsOn(guardStub.getBinding());
        }
        if (heartRainStub.getBinding() != null) {
            executeBindingsOn(heartRainStub.getBinding());
        }
        if (liveInputStub.getBinding() != null) {
            executeBindingsOn(liveInputStub.getBinding());
        }
        if (lottieCarStub.getBinding() != null) {
            executeBindingsOn(lottieCarStub.getBinding());
        }
        if (lottieHeaderStub.getBinding() != null) {
            executeBindingsOn(lottieHeaderStub.getBinding());
        }
        if (lottiePkStub.getBinding() != null) {
            executeBindingsOn(lottiePkStub.getBinding());
        }
        if (menuStub.getBinding() != null) {
            executeBindingsOn(menuStub.getBinding());
        }
        if (pkStub.getBinding() != null) {
            executeBindingsOn(pkStub.getBinding());
        }
        if (publicChatMainStub.getBinding() != null) {
            executeBindingsOn(publicChatMainStub.getBinding());
        }
        if (sideStub.getBinding() != null) {
            executeBindingsOn(sideStub.getBinding());
        }
        if (splitPkStub.getBinding() != null) {
            executeBindingsOn(splitPkStub.getBinding());
        }
        if (splitPkLimitStub.getBinding() != null) {
            executeBindingsOn(splitPkLimitStub.getBinding());
        }
        if (talentNextStub.getBinding() != null) {
            executeBindingsOn(talentNextStub.getBinding());
        }
        if (whisperTipsStub.getBinding() != null) {
            executeBindingsOn(whisperTipsStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that receives each click. It is replaced through setValue whenever the activity
         * is rebound, while the listener object stays the same.
         */
        private com.cydero.m95xiu.live2.base.LiveActivity value;
        /**
         * Returns null for a null activity, so callers install no listener rather than one that
         * would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.cydero.m95xiu.live2.base.LiveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
