/*
 * Runs the live room's chat input bar and the three message panels above it: whisper, broadcast
 * and public screen. lazyInitView inflates the layout from a ViewStub, binds the views and loads
 * one router-provided fragment into each panel container; until it runs, mParent stays null and
 * setVisibleAnim does nothing. Each display change goes through setVisibleAnim: it records
 * displayMode, forwards the event to all three fragments, then refreshInputState picks the input
 * listener and the enterStatus that match the mode. The shared fields displayMode, receiverChater
 * and enterStatus decide where typed text, expressions and action packages go. Both listeners move
 * the UI by calling liveActivity.setDisplayEnum, which is expected to come back through
 * setVisibleAnim.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.status.BroadcastEnterStatus;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.status.LivePublicEnterStatus;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveBroadcast;
import com.cydero.m95xiu.live2.view.abs.ILiveChatMessage;
import com.cydero.m95xiu.live2.view.abs.ILiveInput;
import com.cydero.m95xiu.live2.view.abs.ILivePublic;
import com.cydero.m95xiu.live2.view.abs.ILiveWhisper;
import com.cydero.m95xiu.live2.view.abs.ILiveWhisperChatMessage;
import com.cydero.m95xiu.live2.widget.FastChatView;
import com.cydero.m95xiu.live2.widget.InputView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveInput2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveChatMessage, ILiveInput, ILiveWhisperChatMessage {
    /**
     * Last display enum accepted by setVisibleAnim. It starts at 0, and onEventLiveLayoutStatus
     * treats 0 as "no mode chosen yet".
     */
    private int displayMode;
    /**
     * Whisper receiver kept across mode changes. Modes 11 and 12 hand it back to the input view,
     * and public and broadcast modes clear it through assignReceiver(null).
     */
    private WSChater receiverChater;

    @BindView(R.id.inputview)
    protected InputView mInputView;
    @BindView(R.id.live_input_public_parent_fl)
    FrameLayout mPublicParentFl;
    @BindView(R.id.live_input_whisper_parent_fl)
    FrameLayout mWhisperParentFl;
    @BindView(R.id.live_input_broadcast_parent_fl)
    FrameLayout mBroadcastParentFl;

    private Fragment whisperFragment;
    private Fragment broadcastFragment;
    private Fragment publicFragment;

    /**
     * The input-handling strategy for the current panel. It is replaced by the public, broadcast
     * or whisper fragment's own enter status whenever refreshInputState runs, and every
     * publicInputListener call goes to it.
     */
    private EnterStatus enterStatus;
    private LiveActivity liveActivity;

    private FastChatView fastChatView;

    public LiveInput2(LiveActivity liveActivity, T dataBinding, View mRootView) {
        super(liveActivity, dataBinding, mRootView);

        this.liveActivity = liveActivity;
        initViews(dataBinding);
    }

    @Override
    public void onWebViewClear() {

    }

    @Override
    public boolean displayReady() {
        return true;
    }

    @Override
    protected void initViews(T dataBinding) {

    }

    @Override
    public void setVisibleAnim(int code, int displayEnum, Object data, long duration) {
        super.setVisibleAnim(code, displayEnum, data, duration);
        // Calls that repeat the current displayEnum are ignored, whatever their code, so a code 3
        // hide sent with the mode already in force changes nothing.
        if (mParent == null || displayMode == displayEnum) {
            return;
        }
        mParent.clearAnimation();

        // displayMode has to be stored before the switch below, because refreshInputState reads
        // the new value to pick its layout.
        displayMode = displayEnum;

        // All three fragments hear about the change before this view adjusts itself, so their
        // state is already updated when enterStatus is read later.
        if (whisperFragment instanceof ILiveWhisper) {
            ((ILiveWhisper) whisperFragment).onWhisperEvent(code, displayEnum, data, duration);
        }

        if (broadcastFragment instanceof ILiveBroadcast) {
            ((ILiveBroadcast) broadcastFragment).onBroadcastEvent(code, displayEnum, data, duration);
        }

        if (publicFragment instanceof ILivePublic) {
            ((ILivePublic) publicFragment).onPublicEvent(code, displayEnum, data, duration);
        }

        // Code 2 shows the input layer and sets it up for displayEnum; code 3 hides it and resets
        // the input. Any other code only records the mode and notifies the fragments.
        switch (code) {
            case 2:
                if (liveActivity != null) {
                    liveActivity.setHideNavgation(false);
                }
                mParent.setVisibility(View.VISIBLE);
                //刷新输入框可见性和弹幕按钮可用性
                refreshInputState();
                //设置私聊位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWhisperParentFl.getLayoutParams();
                switch (displayEnum) {
                    case 5:
                    case 22:
                    case 39:
                        // Modes 5, 22 and 39 drop any whisper receiver and put the broadcast icon
                        // back in its state 1, so the next message does not go to a previous
                        // whisper target.
                        assignReceiver(null);
                        mInputView.updateBroadcastIcon(1);
                        mInputView.setReciverChater(null);
                        break;
                    case 53:
                        // Mode 53 asks the view model for the broadcast list, switches the input
                        // view to broadcast and then refreshes the hint text for the new enter
                        // status.
                        liveActivity.vm().requestBroadcastList();
                        mInputView.toggleBroadcast();
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        break;
                    case 54:
                        layoutParams.addRule(RelativeLayout.ABOVE, mInputView.getId());
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        mWhisperParentFl.setLayoutParams(layoutParams);
                        break;
                    case 11:
                    case 15:
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        if (mInputView != null) {
                            mInputView.showExpressionDelayed(50);
                        }
                        // In the legacy overlay the whisper panel is left where it was. Otherwise
                        // the panel sits directly above the input view while typing in modes 11
                        // and 15.
                        if (!AppEnviron.isOverlayLegacy()) {
                            layoutParams.addRule(RelativeLayout.ABOVE, mInputView.getId());
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            mWhisperParentFl.setLayoutParams(layoutParams);
                        }
                        break;
                    case 12:
                        mInputView.setReciverChater(receiverChater);
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        if (mInputView != null) {
                            mInputView.showExpressionDelayed(50);
                        }
                        break;
                    // Mode 13 shows the whisper list on its own. Navigation is hidden and the
                    // panel is anchored to the bottom, because refreshInputState makes the input
                    // view invisible in this mode unless the legacy overlay is on.
                    case 13:
                        if (liveActivity != null) {
                            liveActivity.setHideNavgation(true);
                        }
                        if (enterStatus != null) {
                            enterStatus.onWhisperShown();
                        }
                        if (!AppEnviron.isOverlayLegacy()) {
                            layoutParams.addRule(RelativeLayout.ABOVE, 0);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mWhisperParentFl.setLayoutParams(layoutParams);
                        }
                        break;
                    case 14:
                    case 17:
                    case 18:
                    case 20:
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        break;
                    case 16:
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        if (mInputView != null) {
                            mInputView.showExpressionDelayed(50);
                        }
                        break;
                    case 19:
                        if (enterStatus != null) {
                            enterStatus.updateHint();
                        }
                        if (enterStatus != null) {
                            enterStatus.onBroadcastShown();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // Hiding resets everything the input could still hold: the broadcast icon, the
                // whisper receiver, the keyboard, the expression panel, the typed text and the
                // enter status.
                mParent.setVisibility(View.GONE);

                mInputView.updateBroadcastIcon(1);
                assignReceiver(null);
                mInputView.setReciverChater(null);
                if (enterStatus != null) {
                    enterStatus.hideKeyboard();
                    enterStatus.hideExpressionPanel();
                    enterStatus.clearInput();
                    enterStatus.resetStatus();
                }
                break;
            default:
                break;
        }

    }

    public boolean isPublicShown() {
        // True only when the public fragment exists and reports that its list is at the bottom.
        return publicFragment instanceof ILivePublic && ((ILivePublic) publicFragment).isAtBottom();
    }

    /**
     * Stores the target and also hands it to the whisper fragment so it can show that chater.
     * Unlike setInputReceiver, the input view and the hint are left unchanged.
     */
    public void setWhisperTarget(WSChater chater) {
        this.receiverChater = chater;
        if (whisperFragment instanceof ILiveWhisper) {
            ((ILiveWhisper) whisperFragment).showWhisperChater(chater);
        }
    }

    @Override
    public boolean onBackPressed() {
        // From whisper-only mode 13, Back returns to mode 22 and is consumed. In every other mode
        // the base class decides.
        if (displayMode == 13) {
            liveActivity.setDisplayEnum(22);
            return true;
        }

        return super.onBackPressed();
    }

    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent v) {
        // Status 0 always hides navigation, then steps back one level. Whisper typing modes 11, 14
        // and 15 drop to whisper-only mode 13, and the public and broadcast typing modes close to
        // 22 with the "from input" tag. For example, displayMode 15 leads to setDisplayEnum(13).
        if (v.status == 0) {
            liveActivity.setHideNavgation(true);
            if (displayMode == 0) {
                return;
            }
            switch (displayMode) {
                case 11:
                case 14:
                case 15:
                    liveActivity.setDisplayEnum(13);
                    break;
                case 12:
                case 53:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    liveActivity.setDisplayEnum(22, "from input");
                    break;
                default:
                    break;
            }
        }
    }

    //监听主播切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged e) {
        // When the anchor changes, the menu layer is hidden if the activity has one.
        LiveMenu2 liveMenu = liveActivity.getLiveMenu();
        if (liveMenu != null) {
            liveMenu.setMenuVisibility(View.GONE);
        }
    }

    //监听才艺秀状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange e) {
        // Talent status 1 shows the broadcast button and statuses 2 and 3 hide it. The null checks
        // cover events that arrive before lazy init has bound mInputView.
        switch (e.talentStatus) {
            case 1:
                if (mInputView != null)
                    mInputView.setBroadCastImgBtnVisibility(View.VISIBLE);
                break;
            case 2:
                if (mInputView != null)
                    mInputView.setBroadCastImgBtnVisibility(View.GONE);
                break;
            case 3:
                if (mInputView != null)
                    mInputView.setBroadCastImgBtnVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange e) {

    }

    @Override
    public View.OnClickListener getParseOnClickListener() {
        return null;
    }

    public void refreshPublicMessages() {
        if (publicFragment instanceof ILivePublic) {
            ((ILivePublic) publicFragment).scrollToBottom();
        }
    }

    public void addPublicResult(ParseResult2 result) {
        if (publicFragment instanceof ILivePublic) {
            ((ILivePublic) publicFragment).addMessage(result);
        }
    }

    public int getPublicQueueSize() {
        // Falls back to 0 when the public fragment is missing or does not implement ILivePublic.
        return publicFragment instanceof ILivePublic ? ((ILivePublic) publicFragment).getItemCount() : 0;
    }

    public List<ParseResult2> getPublicParseResults() {
        // Returns null, not an empty list, when there is no public fragment, so callers must check
        // for null.
        return publicFragment instanceof ILivePublic ? ((ILivePublic) publicFragment).getMessageList() : null;
    }

    public boolean isPublicPaused() {
        // Delegates to the fragment's isListEmpty, and is false when there is no public fragment.
        return publicFragment instanceof ILivePublic && ((ILivePublic) publicFragment).isListEmpty();
    }

    public void setPublicAutoScroll(boolean enable) {
        // The enable flag goes to the fragment's setPublicVisible.
        if (publicFragment instanceof ILivePublic)
            ((ILivePublic) publicFragment).setPublicVisible(enable);
    }


    @Override
    public void displayMessage(int msgType, ParseResult2 parseResult) {
    }

    @Override
    protected void lazyInitView() {
        // The stub has to be inflated before rl_live_input_root exists. The root starts hidden
        // until a code 2 display event shows it.
        ViewStub vsLiveInput = (ViewStub) liveActivity.findViewById(R.id.vs_live_input);
        vsLiveInput.inflate();

        mParent = liveActivity.findViewById(R.id.rl_live_input_root);
        mParent.setVisibility(View.GONE);
        // ButterKnife binding must happen here, before any @BindView field such as mPublicParentFl
        // or mInputView is used below.
        ButterKnife.bind(this, mParent);

        // Fast chat is set up before the public panel layout because the default branch anchors
        // the panel above fastChatView's id.
        setupFastChat();
        //动态调整公屏位置
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPublicParentFl.getLayoutParams();
        // Game rooms put the public panel straight above the input view at its existing height.
        // Studio rooms do the same but fix it at 120dp, and all other rooms put it above the
        // fast-chat strip at 120dp.
        if (liveActivity.isGame()) {
            lp.addRule(RelativeLayout.ABOVE, mInputView.getId());
        } else if (liveActivity.isStudio()) {
            lp.addRule(RelativeLayout.ABOVE, mInputView.getId());
            lp.height = ScreenUtils.dp2px(120.0F);
        } else {
            lp.addRule(RelativeLayout.ABOVE, fastChatView.getId());
            lp.height = ScreenUtils.dp2px(120.0F);
        }
        mPublicParentFl.setLayoutParams(lp);

        //私聊列表加载
        whisperFragment = (Fragment) Go.liveWhisperDialog().navigation();
        // commitNowAllowingStateLoss attaches each fragment synchronously, so the instanceof
        // checks and getEnterStatus below see an attached fragment. It also does not throw if the
        // activity state was already saved.
        liveActivity.getSupportFragmentManager().beginTransaction().replace(R.id.live_input_whisper_parent_fl, whisperFragment).commitNowAllowingStateLoss();

        //弹幕列表加载
        broadcastFragment = (Fragment) Go.liveBroadcastDialog().navigation();
        liveActivity.getSupportFragmentManager().beginTransaction().replace(R.id.live_input_broadcast_parent_fl, broadcastFragment).commitNowAllowingStateLoss();

        //公屏列表加载
        publicFragment = (Fragment) Go.livePublicDialog().navigation();
        liveActivity.getSupportFragmentManager().beginTransaction().replace(R.id.live_input_public_parent_fl, publicFragment).commitNowAllowingStateLoss();

        //默认使用公屏输入状态
        if (publicFragment instanceof ILivePublic) {
            // The public screen's enter status is the starting strategy until a display mode
            // selects a different one.
            enterStatus = ((ILivePublic) publicFragment).getEnterStatus();
        }

        if (liveActivity.getLiveAudienceDetails() != null) {
            // When audience details close, onDismiss refreshes the input for the current mode, and
            // onDismissed switches the room to whisper typing mode 11.
            liveActivity.getLiveAudienceDetails().addDismissListener(new LiveAudienceDetails2.OnAudienceDetailsDismissListener() {
                @Override
                public void onDismiss() {
                    refreshInputState();
                }

                @Override
                public void onDismissed() {
                    liveActivity.setDisplayEnum(11);
                }
            });
        }
        // Runs last, after the whisper fragment is attached.
        liveActivity.vm().whisperToChater();
    }

    private void setupFastChat() {
        // Studio and game rooms get no fast chat, so fastChatView stays null there and later code
        // checks for null.
        if (!liveActivity.isStudio() && !liveActivity.isGame()) {
            initFastChatView();
            // The same chat list from ChatConfigManager feeds both the input view and the
            // fast-chat strip.
            mInputView.setFastChatData(ChatConfigManager.getInstance().getChatList());
            fastChatView.setCanScroll(false);
            fastChatView.setDatas(ChatConfigManager.getInstance().getChatList());
            fastChatView.showMoreButton();
            fastChatView.setFastChatCallBack(new FastChatView.FastChatCallBack() {
                @Override
                public void onChatClick(String msg) {
                    // Choosing a quick phrase sends it at once through the input view, so it
                    // follows whichever listener and enterStatus are current.
                    sendInputText(msg, true);
                }

                @Override
                public void onMoreClick() {
                    // "More" only responds while the public or broadcast strategy is active. It
                    // stops the public list from scrolling, then switches between mode 20 and mode
                    // 16: if displayMode is 20 the next mode is 16, otherwise 20.
                    if (enterStatus instanceof LivePublicEnterStatus || enterStatus instanceof BroadcastEnterStatus) {
                        if (publicFragment instanceof ILivePublic) {
                            ((ILivePublic) publicFragment).setScrollEnabled(false);
                        }

                        if (displayMode == 20) {
                            liveActivity.setDisplayEnum(16);
                        } else {
                            liveActivity.setDisplayEnum(20);
                        }
                    }
                }

                @Override
                public void onCloseClick() {

                }
            });
        }
    }

    public void onClick(View v) {
        // The switch has no real cases, so all behaviour comes from the tag: a WSChater tag or a
        // String tag opens the chat dialog for that value, and any other tag or no tag does
        // nothing.
        switch (v.getId()) {
            default:
                break;
        }

        if (v.getTag() != null) {
            if (v.getTag() instanceof WSChater) {
                liveActivity.showChatDialog((WSChater) v.getTag());
            } else if (v.getTag() instanceof String) {
                liveActivity.showChatDialog((String) v.getTag());
            }

        }
    }

    private void refreshInputState() {
        //游戏直播隐藏弹幕按钮
        if (liveActivity.isGame()) {
            mInputView.setBroadCastImgBtnVisibility(View.GONE);
        } else {
            mInputView.setBroadCastImgBtnVisibility(View.VISIBLE);
        }
        liveActivity.getLiveInput().getInputView().resetBroadcastSelection();
        // The cases fall through on purpose. 20 toggles quick chat and then runs everything 16
        // does. 16 clears the receiver while the public list is loading and then runs the 12/17
        // setup. 11 restores receiverChater and then runs the 14/15 whisper setup.
        switch (displayMode) {
            case 20:
                mInputView.toggleQuickChat();
                // fall through
            case 16:
                mInputView.setBottomViewVisibility(View.VISIBLE);
                mInputView.setVisibility(View.VISIBLE);
                if (publicFragment instanceof ILivePublic && ((ILivePublic) publicFragment).isLoadingMessages()) {
                    assignReceiver(null);
                    mInputView.setReciverChater(null);
                }
                // fall through
            case 12:
            case 17:
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setBottomViewVisibility(View.VISIBLE);
                mInputView.setWordCountVisibility(View.VISIBLE);
                mInputView.setViewEnable(true);
                // Public modes send input to publicInputListener and take the public fragment's
                // enter status, so messages go to the public screen.
                mInputView.setOnInputViewListener(publicInputListener);

                mInputView.updateBroadcastIcon(1);
                if (!(liveActivity.isStudio() || liveActivity.isGame())) {
                    if (fastChatView != null) {
                        fastChatView.setVisibility(View.VISIBLE);
                    }
                }
                if (publicFragment instanceof ILivePublic) {
                    enterStatus = ((ILivePublic) publicFragment).getEnterStatus();
                }
                break;
            case 18:
            case 19:
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setViewEnable(true);
                mInputView.setOnInputViewListener(publicInputListener);

                // Broadcast modes show icon state 0, drop any whisper receiver and take the
                // broadcast fragment's enter status.
                mInputView.updateBroadcastIcon(0);

                assignReceiver(null);
                mInputView.setReciverChater(null);

                if (broadcastFragment instanceof ILiveBroadcast) {
                    enterStatus = ((ILiveBroadcast) broadcastFragment).getEnterStatus();
                }
                break;
            case 11:
                mInputView.setReciverChater(receiverChater);
                // fall through
            case 14:
            case 15:
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setBottomViewVisibility(View.VISIBLE);
                mInputView.setWordCountVisibility(View.VISIBLE);
                mInputView.setViewEnable(true);
                mInputView.setBroadCastImgBtnVisibility(View.GONE);
                // Whisper modes hide the broadcast button and fast chat and use
                // whisperInputListener. enterStatus is only replaced when the whisper fragment has
                // a status, otherwise the previous one is kept.
                mInputView.setOnInputViewListener(whisperInputListener);
                if (fastChatView != null) {
                    fastChatView.setVisibility(View.GONE);
                }
                if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                    enterStatus = ((ILiveWhisper) whisperFragment).getEnterStatus();
                }
                mInputView.setVisibility(View.VISIBLE);
                break;
            case 13:
                mInputView.setWordCountVisibility(View.GONE);
                mInputView.setBroadCastImgBtnVisibility(View.GONE);
                mInputView.setOnInputViewListener(whisperInputListener);
                if (fastChatView != null) {
                    fastChatView.setVisibility(View.GONE);
                }

                if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                    enterStatus = ((ILiveWhisper) whisperFragment).getEnterStatus();
                }

                // In mode 13 the input stays on screen only in the legacy overlay, and is
                // otherwise INVISIBLE so it still keeps its layout space.
                if (AppEnviron.isOverlayLegacy()) {
                    mInputView.setVisibility(View.VISIBLE);
                } else {
                    mInputView.setVisibility(View.INVISIBLE);
                }
                break;
            case 54:
                // Mode 54 keeps the input bar but hides its bottom view and the broadcast button.
                // Listener and enterStatus stay as they were.
                mInputView.setBroadCastImgBtnVisibility(View.GONE);
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setBottomViewVisibility(View.GONE);
                break;
            case 53:
                if (fastChatView != null) {
                    fastChatView.setVisibility(View.GONE);
                }
                mInputView.setVisibility(View.VISIBLE);
                mInputView.setBottomViewVisibility(View.VISIBLE);
                mInputView.setOnInputViewListener(publicInputListener);

                assignReceiver(null);
                mInputView.setReciverChater(null);

                // Mode 53 is a broadcast entry that hides the word count and fast chat and uses
                // the broadcast fragment's enter status.
                mInputView.setWordCountVisibility(View.GONE);

                if (broadcastFragment instanceof ILiveBroadcast) {
                    enterStatus = ((ILiveBroadcast) broadcastFragment).getEnterStatus();
                }
                break;
            default:
                break;
        }

        if (liveActivity != null) {
            if (liveActivity.getLiveEffectAnim2() != null) {
                // Sliding on the effect animation layer is turned off every time the input state
                // refreshes.
                liveActivity.getLiveEffectAnim2().setSlideEnabled(false);
            }

            // This runs after the switch, so a room where broadcasting is restricted and the user
            // lacks permission always ends with the broadcast button hidden, whatever the mode
            // set.
            if (liveActivity.vm().isBroadcastRestricted() && !liveActivity.vm().hasBroadcastPermission()) {
                mInputView.setBroadCastImgBtnVisibility(View.GONE);
            }
        }
    }

    private void initFastChatView() {
        try {
            // The stub can be inflated only once, so the null check keeps a second call from
            // searching for it again. Any failure is printed and swallowed, which leaves
            // fastChatView null.
            if (fastChatView == null) {
                ViewStub vsFastchat = (ViewStub) mParent.findViewById(R.id.v_fastchat);
                if (vsFastchat != null) {
                    fastChatView = (FastChatView) vsFastchat.inflate();
                    // The strip starts hidden, and refreshInputState shows it in the public modes.
                    fastChatView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendInputText(String msg, boolean bool) {
        // Does nothing before lazy init has bound the input view.
        if (mInputView != null) {
            mInputView.sendMessage(msg, bool);
        }
    }

    @Override
    public void clear() {
        // The current strategy is released before the base class clears the feature.
        if (enterStatus != null) {
            enterStatus.release();
        }
        super.clear();
    }

    public void setInputReceiver(WSChater receiver) {
        // Stores the receiver, passes it to the input view and refreshes the hint so the
        // placeholder names the new target.
        receiverChater = receiver;
        if (mInputView != null) {
            mInputView.setReciverChater(receiver);
        }
        if (enterStatus != null) {
            enterStatus.updateHint();
        }
    }

    @Override
    public void configBroadcast(BroadcastConfigBean config) {
        // Game rooms and an unbound input view skip both the list and the quota update. Otherwise
        // the broadcast phrase list goes to the input view and can_use and max_use are copied onto
        // the current AppUser.
        if (mInputView != null && !liveActivity.isGame()) {
            mInputView.setBroadcastInputList(config.getList());

            AppUser.getInstance().getUser().setBroadcastCanUse(config.getCan_use());
            AppUser.getInstance().getUser().setBroadcastMaxUse(config.getMax_use());
        }
    }

    @Override
    public void updateBroadcastHint() {
        if (enterStatus != null) {
            enterStatus.updateHint();
        }
    }

    @Override
    public void setChatLowestLevel(int level) {

    }

    public void openToolsPanel() {
        // Only asks MyToolsManager for the live tool with id 101; nothing in this class changes.
        MyToolsManager.getInstance().getOrCreateLiveTool(101);
    }

    @Override
    public void receiverWhisperChatMessage(ChatAdapterBean item) {
        // A whisper can arrive before the input layer was ever shown, so the feature is
        // initialised first and the whisper fragment exists to take the message.
        if (!isLazyInit()) {
            init();
        }
        if (whisperFragment instanceof ILiveWhisper) {
            ((ILiveWhisper) whisperFragment).addWhisperMessage(item);
        }
    }

    public void resetInputView() {
        if (mInputView != null) {
            // Despite its name, this only shows the keyboard on the input view.
            mInputView.showKeyboard();
        }
    }

    public void dismissInputView() {
        if (mInputView != null) {
            mInputView.hideKeyboard();
        }
    }

    @Override
    public boolean isOnParsing() {
        // Reports the public list's scrolling state, and false when there is no public fragment.
        return publicFragment instanceof ILivePublic && ((ILivePublic) publicFragment).isScrolling();
    }

    @Override
    public void setHighSpeedMode(boolean enable) {
        // The flag is passed to the public fragment as setRefreshEnabled.
        if (publicFragment instanceof ILivePublic) {
            ((ILivePublic) publicFragment).setRefreshEnabled(enable);
        }
    }

    @Override
    public int messageCount() {
        if (publicFragment instanceof ILivePublic) {
            // Unread count from the public fragment, or 0 when it is missing.
            return ((ILivePublic) publicFragment).getUnreadCount();
        }

        return 0;
    }

    public void resetInputReceiver(WSChater chater) {
        // Same steps as setInputReceiver: store the receiver, push it to the input view and
        // refresh the hint.
        receiverChater = chater;
        if (mInputView != null) {
            mInputView.setReciverChater(chater);
        }
        if (enterStatus != null) {
            enterStatus.updateHint();
        }
    }

    /**
     * Listener used in the public and broadcast modes. Every action goes to the shared
     * enterStatus, and focus and panel changes become display enums: touching the text gives 16
     * (public) or 19 (broadcast), closing expressions 16/19 and opening them 17/18.
     */
    private InputView.OnInputViewListenerAdapter publicInputListener = new InputView.OnInputViewListenerAdapter() {
        @Override
        public boolean onExpressionIntercepted(ExpressionBean expression) {
            String text = expression.getName();
            // The "[em:54]" expression is sent right away as message text and reported as handled,
            // skipping the enter status's expression handling. Other expressions are handled only
            // if enterStatus exists and accepts them.
            if (text.equals("[em:54]")) {
                onMessageSend(text, false);
                return true;
            }
            return enterStatus != null && enterStatus.onExpressionClick(expression);
        }

        @Override
        public void onActionPackageClicked(ActionPackageBean bean) {
            if (enterStatus != null) {
                enterStatus.onActionPackageClick(bean);
            }
        }

        @Override
        public void onMessageSend(String message, boolean light) {
            if (enterStatus != null) {
                enterStatus.sendMessage(message, light);
            }
        }

        @Override
        public void onEditTextTouched(View editText, MotionEvent event) {
            // Touches while the keyboard is already up do not change the mode.
            if (liveActivity.isKeyboardShowing()) {
                return;
            }
            if (enterStatus instanceof LivePublicEnterStatus) {
                liveActivity.setDisplayEnum(16);
            } else if (enterStatus instanceof BroadcastEnterStatus) {
                liveActivity.setDisplayEnum(19);
            }
        }

        @Override
        public void onExpressionPanelClosed(View view) {
            if (enterStatus instanceof LivePublicEnterStatus) {
                // Scrolling on the public list is turned off before switching, both when the
                // expression panel closes and when it opens.
                if (publicFragment instanceof ILivePublic) {
                    ((ILivePublic) publicFragment).setScrollEnabled(false);
                }
                liveActivity.setDisplayEnum(16);
            } else if (enterStatus instanceof BroadcastEnterStatus) {
                liveActivity.setDisplayEnum(19);
            }
        }

        @Override
        public void onExpressionPanelOpened(View view) {
            if (enterStatus instanceof LivePublicEnterStatus) {
                if (publicFragment instanceof ILivePublic) {
                    ((ILivePublic) publicFragment).setScrollEnabled(false);
                }
                liveActivity.setDisplayEnum(17);
            } else if (enterStatus instanceof BroadcastEnterStatus) {
                liveActivity.setDisplayEnum(18);
            }
        }

        @Override
        public void onBroadcastButtonClicked(View view) {
            // Game rooms refuse broadcasting with a toast. In public mode the button switches to
            // broadcast: icon 0, then mode 53, or 19 in the legacy overlay. In broadcast mode it
            // switches back: icon 1 and mode 16.
            if (ThemeController.isGameLive(liveActivity)) {
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_game_forbit_broadcast)));
                return;
            }
            if (enterStatus instanceof LivePublicEnterStatus) {
                mInputView.updateBroadcastIcon(0);
                liveActivity.setDisplayEnum(AppEnviron.isOverlayLegacy() ? 19 : 53);
            } else if (enterStatus instanceof BroadcastEnterStatus) {
                mInputView.updateBroadcastIcon(1);
                liveActivity.setDisplayEnum(16);
            }
        }

        @Override
        public void onExpressionTypeChanged(int index) {
            // Do nothing.
        }
    };
    /**
     * Listener used in the whisper modes. Unlike publicInputListener it reads the enter status
     * from the whisper fragment on every call instead of the enterStatus field, and each handler
     * does nothing while that status is null.
     */
    private InputView.OnInputViewListenerAdapter whisperInputListener = new InputView.OnInputViewListenerAdapter() {
        @Override
        public boolean onExpressionIntercepted(ExpressionBean expression) {
            String text = expression.getName();
            if (text.equals("[em:54]")) {
                onMessageSend(text, false);
                return true;
            }
            return whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null
                    && ((ILiveWhisper) whisperFragment).getEnterStatus().onExpressionClick(expression);
        }

        @Override
        public void onActionPackageClicked(ActionPackageBean bean) {
            if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                ((ILiveWhisper) whisperFragment).getEnterStatus().onActionPackageClick(bean);
            }
        }

        @Override
        public void onMessageSend(String message, boolean light) {
            if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                ((ILiveWhisper) whisperFragment).getEnterStatus().sendMessage(message, light);
            }
        }

        @Override
        public void onEditTextTouched(View editText, MotionEvent event) {
            if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                // Touching the whisper input selects mode 15 and stretches the input root to match
                // its parent in both directions.
                liveActivity.setDisplayEnum(15);
                ViewGroup.LayoutParams lp = mParent.getLayoutParams();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
                mParent.setLayoutParams(lp);
            }
        }

        @Override
        public void onExpressionPanelClosed(View view) {
            if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                // Closing the expression panel goes back to whisper typing mode 15, and opening it
                // selects mode 14.
                liveActivity.setDisplayEnum(15);
            }
        }

        @Override
        public void onExpressionPanelOpened(View view) {
            if (whisperFragment instanceof ILiveWhisper && ((ILiveWhisper) whisperFragment).getEnterStatus() != null) {
                liveActivity.setDisplayEnum(14);
            }
        }

        @Override
        public void onBroadcastButtonClicked(View view) {
            // From a whisper, the broadcast button always switches to broadcast mode 19 with icon
            // state 0, with no game-room check.
            mInputView.updateBroadcastIcon(0);
            liveActivity.setDisplayEnum(19);
        }
    };

    /**
     * Only records the receiver. Callers that also want the input view updated call
     * setReciverChater themselves, as setVisibleAnim and refreshInputState do.
     */
    public void assignReceiver(WSChater chater) {
        receiverChater = chater;
    }

    public InputView getInputView() {
        // Null until lazy init binds the views.
        return mInputView;
    }
}
