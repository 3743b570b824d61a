/*
 * Drives the split-PK panel of a live room: it passes PK start, scores, countdowns, punishment,
 * results, tool queues and effects on to splitPkView, and shows or hides the parent view. Each
 * call routed to splitPkView is skipped while that field is null. Visibility goes through
 * setVisibleAnim, where direction 2 shows and direction 3 hides the parent and the optional border
 * view; afterwards the activity's video feature is asked to refresh its offline state. A separate
 * limit banner is inflated from a ViewStub on the first limit notice and opens a dialog when
 * tapped. EventBus subscribers on the main thread react to PK state, anchor and visibility
 * changes.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveSplitPk;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.widget.SplitPkLimitDialogFragment;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;
import com.cydero.m95xiu.live2.widget.splitpk.SplitPkLimitView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSplitPk<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveSplitPk {
    /**
     * Not assigned in this class; every call routed to it first checks it for null.
     */
    protected LiveSplitPkView splitPkView;
    /**
     * Null until showSplitPkLimitView finds it after inflating the stub; once set it is reused, so
     * later limit notices do not inflate again.
     */
    protected SplitPkLimitView splitPkLimitView;
    protected LiveActivity activity;
    /**
     * Optional border view; each use checks it for null.
     */
    protected View splitBorderView;

    /**
     * The activity is stored before initViews runs, so an override of initViews can already use
     * it.
     */
    public LiveSplitPk(LiveActivity act, T binding, View parent) {
        super(act, binding, parent);
        this.activity = act;
        initViews(binding);
    }

    @Override
    protected void initViews(T binding) {
    }

    @Override
    protected void lazyInitView() {

    }

    @Override
    public void setVisibleAnim(int direction, int duration, Object obj, long delay) {
        // A show request while already showing, or a hide request while hidden, is ignored, so
        // repeated calls do not rerun the base animation or change visibility again.
        if((direction == 2 && isOnShowing()) || (direction == 3 && !isOnShowing())) return;
        super.setVisibleAnim(direction, duration, obj, delay);
        if(mParent == null) return;
        // Any running animation on the parent is cleared before the final visibility is forced
        // below.
        mParent.clearAnimation();
        if(direction == 2){
            mParent.setVisibility(View.VISIBLE);
            if(splitBorderView != null) {
                XiuLog.info("border_unshown","splitpk set VISIBLE");
                splitBorderView.setVisibility(View.VISIBLE);
            }
        }else if(direction == 3){
            mParent.setVisibility(View.GONE);
            if(splitBorderView != null) {
                XiuLog.info("border_unshown","splitpk set GONE");
                splitBorderView.setVisibility(View.GONE);
            }
        }
        // This runs for any direction value, not only 2 and 3, so the video feature re-checks its
        // offline display after every accepted change.
        LiveVideo2 liveVideo = activity.getLiveVideo();
        if(liveVideo != null) {
            liveVideo.refreshOffline();
        }
    }

    @Override
    public void endImmediately() {
        // Panel state is reset first, then the panel is hidden with zero duration and no delay.
        if (splitPkView != null) {
            splitPkView.reset();
        }
        setVisibleAnim(3,0, null,0);
    }

    @Override
    public void startSplitPk(final WSSplitpkBean splitpkBean, LivePkBean leftBean, final LivePkBean rightBean,
                             SplitPkResultBean resultBean, boolean withAlpha, boolean isSmile,
                             LiveSplitPkViewModel.SplitPkCountDownTimer splitPkCountDownTimer) {
        // With withAlpha the panel is shown through setVisibleAnim with direction 2; otherwise
        // only the base init runs and the parent's visibility is not changed here.
        if(withAlpha) {
            setVisibleAnim(2, 0, null, 0);
        }else{
            super.init();
        }
        if (splitPkView != null) {
            splitPkView.bindPkData(splitpkBean, leftBean, rightBean, resultBean,isSmile, splitPkCountDownTimer);
        }

       // The opening animation plays only when withAlpha and isSmile are both true; for example,
       // withAlpha true and isSmile false shows the panel with data bound but no opening
       // animation.
       if (withAlpha && isSmile)
            showSplitPkView(true, true, leftBean, rightBean);
    }

    @Override
    public void addSplitPkCoint(WSSplitpkBean splitpkBean, LivePkBean pkBean, int giftId) {
        if (splitPkView != null) {
            splitPkView.updateScore(splitpkBean, pkBean, giftId);
        }
    }

    @Override
    public void startLastReciprAnim(int receiptCount, LiveSplitPkView.ReciprCallback reciprCallback) {
        if (splitPkView != null) {
            splitPkView.startLastRecipr(receiptCount,reciprCallback);
        }
    }

    /**
     * The progress value goes straight to the panel's countdown, with no range check here.
     */
    public void setSplitPkProgress(int progress) {
        if (splitPkView != null)
            splitPkView.startCountDown(progress);
    }

    @Override
    public void splitPkPunish(WSSplitpkBean splitPkBean, LivePkBean leftBean, LivePkBean rightBean,
                              LiveSplitPkViewModel.SplitPkCountDownTimer splitPkCountDownTimer) {
        if (splitPkView != null) {
            splitPkView.showPunishStage(splitPkBean, leftBean, rightBean, splitPkCountDownTimer);
        }
    }

    @Override
    public void onSplitPkSendedTool(WSSendPkToolBean bean) {

    }

    @Override
    public void setSplitPkResult(SplitPkResultBean receiptBean) {
        if (splitPkView != null)
            splitPkView.setResult(receiptBean);
    }

    @Override
    public void hideSplitPk() {
        // The background update runs even when the hide request was ignored because the panel was
        // already hidden.
        setVisibleAnim(3,0, null, 0);

        if (activity != null)
            activity.updateBackground();
    }

    @Override
    public void onPunishSubject(String subjectDesc) {
        if (splitPkView != null) {
            splitPkView.setHintText(subjectDesc);
        }
    }

    @Override
    public void onSplitPkToolsQueue(List<WSUserPkToolItemBean> toolItemBeans) {
        if (splitPkView != null)
            splitPkView.scheduleToolItems(toolItemBeans);
    }

    @Override
    public void onSplitPkLimited(int timeout, String content) {
        // The first limit notice inflates the banner; later notices reuse it.
        if (splitPkLimitView == null) {
            showSplitPkLimitView(timeout, content);
        }
        if (splitPkLimitView != null) {
            splitPkLimitView.setVisibility(View.VISIBLE);
            // The countdown starts even when timeout is zero or less, and the banner is then
            // hidden at once; for example, timeout 0 leaves the banner gone.
            splitPkLimitView.startCountDown(timeout);
            if (timeout <= 0)
                splitPkLimitView.setVisibility(View.GONE);
        }
    }

    /**
     * The limit banner is inflated from its ViewStub in the activity layout. This returns without
     * setting the banner if the activity or stub is missing; an inflated ViewStub is no longer in
     * the layout, so it is not found a second time.
     */
    private void showSplitPkLimitView(int timeout, String content) {
        if (activity == null) {
            return;
        }
        ViewStub viewStub = activity.findViewById(R.id.vs_splitpk_limit);
        if (viewStub == null) {
            return;
        }
        viewStub.inflate();

        splitPkLimitView = activity.findViewById(R.id.splv_limit);
        // The click reads the banner's remaining limit time at tap time, but uses the content
        // captured on this first call, so later notices with other content do not change what the
        // dialog shows.
        splitPkLimitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSplitPkLimitDialog(splitPkLimitView != null?splitPkLimitView.getLimitTime():0, content);
            }
        });
        splitPkLimitView.setTimeText(timeout);
    }

    private void showSplitPkLimitDialog(int timeout,String content) {
        if (activity == null) {
            return;
        }
        // The dialog is built through the router with limit_time and content arguments and shown
        // on the activity's fragment manager. The same values are then also set directly on the
        // instance.
        SplitPkLimitDialogFragment limitDialogFragment = (SplitPkLimitDialogFragment) Go.splitPkLimitDialog()
                .put("limit_time", timeout)
                .put("content", content)
                .navigate();
        limitDialogFragment.show(activity.getSupportFragmentManager(), "SplitPkLimitDialogFragment");
        limitDialogFragment.setLimitAndContent(timeout, content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkStateChanged(LiveEvent.SplitPkStateChanged event) {
        if(splitPkView != null) {
            if (event.pkStarted) {
                // Only a PK-start event is handled: the panel resets if hidden, with the active
                // flag taken from the event's leftValue.
                splitPkView.resetIfHidden(LiveSplitPkViewModel.isActiveState(event.leftValue));
            }
        }
    }

    @Override
    public boolean isSplitPkUIvisible() {
        if (splitPkView != null) {
            // This reports the panel's own visibility, not the parent's, and returns false when
            // there is no panel.
            return splitPkView.isPanelVisible();
        }
        return false;
    }

    @Override
    public void showSplitPkView(boolean visible,boolean withAnim, LivePkBean pkBeanLeft, LivePkBean pkBeanRight) {
        // visible true maps to direction 2 (show) and false to 3 (hide), always with zero duration
        // and delay; playPkOpenIf then decides the panel's opening animation.
        setVisibleAnim(visible?2:3,0, null, 0);
        if (splitPkView != null) {
            splitPkView.playPkOpenIf(visible,withAnim, pkBeanLeft, pkBeanRight);
        }
    }

    @Override
    public void onFunGameEffect(WSFunGameEffect effect) {
        if (splitPkView != null) {
            splitPkView.playFireEffect(effect);
        }
    }

    @Override
    public void clear() {
        // Base cleanup runs first; the limit banner's cancelAll then runs only if the banner was
        // inflated.
        super.clear();
        if(splitPkLimitView != null) splitPkLimitView.cancelAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Panel animations stop whenever the anchor changes.
        if(splitPkView != null) splitPkView.stopAnimations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkViewVisibilityChanged(LiveEvent.SplitPkViewVisibilityChanged event) {
        XiuLog.info("border_unshown","splitpk.onEventSplitPkViewVisibilityChanged visibility="+event.visibility+",changedView="+event.view);
        // Only a change to GONE is copied onto the border; a VISIBLE event leaves it as it is, so
        // within this class the border shows again only through setVisibleAnim with direction 2.
        if(splitBorderView != null && event.visibility == View.GONE){
            XiuLog.info("border_unshown","splitpk set v_split_border gone");
            splitBorderView.setVisibility(View.GONE);
        }
    }
}
