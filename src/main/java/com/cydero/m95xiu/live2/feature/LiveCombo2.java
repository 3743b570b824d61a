/*
 * Shows the combo-gift widget for a live room. The widget's ViewStub is inflated lazily on the
 * first addCombo call. Combo listeners registered before that are parked on the combo view model,
 * then moved onto the view once it exists. Show/hide requests and several layout events all end in
 * refreshLocation, which re-registers the combo view with the activity's location helper. Until
 * inflation, comboView and mParent stay null, and most calls quietly do nothing.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveCombo;
import com.cydero.m95xiu.live2.vm.LiveComboViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCombo2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnTouchListener, ILiveCombo {

    /**
     * Null until the first addCombo inflates the stub; every method here checks it before use.
     */
    private LiveComboView comboView;
    private LiveActivity activity;
    private LiveViewModel viewModel;
    private LiveComboViewModel comboViewModel;

    public LiveCombo2(LiveActivity activity, T t, View rootView) {
        super(activity, t, rootView);

        this.activity = activity;
        this.viewModel = activity.vm();
        // Holds combo listeners while comboView does not exist yet.
        this.comboViewModel = this.viewModel.getComboViewModel();
        initViews(t);
    }

    @Override
    protected void initViews(T t) {
        // Calls root() only when the base class has not already set mParent.
        if (mParent == null)
            root();
    }

    // type: 2 显示，3 隐藏
    @Override
    public void setVisibleAnim(int type, int anim, Object obj, long animationDuration) {
        // Skips a show request while already showing and a hide request while already hidden, so
        // the base animation is not replayed.
        if ((type == 2 && isOnShowing()) || (type == 3 && !isOnShowing()))
            return;
        // Both are null before the first gift, so show/hide requests made earlier are dropped.
        if (mParent != null && comboView != null) {
            super.setVisibleAnim(type, anim, obj, animationDuration);
            // After inflation mParent is the combo view itself, so this cancels any animation on
            // it before its visibility is set directly.
            mParent.clearAnimation();
            switch (type) {
                case 3:
                    // INVISIBLE, not GONE, so the view keeps its layout slot and the registered
                    // location stays valid.
                    comboView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    comboView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Visibility changed, so the combo view is registered with the location helper again.
            refreshLocation();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            default:
                return false;
        }
    }

    @Override
    public void addCombo(GiftSendData giftSendData) {
        // The first call inflates the stub even when giftSendData is null.
        if (comboView == null)
            inflateComboView();
        // comboView can still be null here if the stub was not found in the activity.
        if (giftSendData == null || comboView == null)
            return;
        comboView.addGift(giftSendData.wsGift);
    }


    /**
     * Goes straight to the view once it is inflated; otherwise it is queued on the view model and
     * handed over by inflateComboView.
     */
    public void setComboListener(LiveComboView.OnComboListener listener) {
        if (comboView != null)
            comboView.addListener(listener);
        else if (comboViewModel != null)
            comboViewModel.addListener(listener);
    }

    public WSGiftBean getComboGift(int gid) {
        // Returns null for any gid before the widget is inflated.
        return comboView != null ? comboView.findLatestGift(gid) : null;
    }

    public void setComboVisible(boolean visible) {
        if(comboView != null)
            comboView.setActive(visible);
    }

    public void onSplitPkPunish(SplitPkPunishBean event) {
        // Only type-1 events matter; statuses 1 and 2 both re-register the location, and any other
        // status is ignored.
        if (event == null || event.getType() != 1)
            return;
        if (event.getStatus() == 1) {
            refreshLocation();
        } else if (event.getStatus() == 2) {
            refreshLocation();
        }
    }

    private void inflateComboView() {
        // An inflated ViewStub leaves the hierarchy, so this lookup works only once; the comboView
        // null check in addCombo prevents a second attempt.
        ViewStub voteViewStub = mActivity.findViewById(R.id.vs_gift_combo);
        if (voteViewStub != null) {
            comboView = (LiveComboView) voteViewStub.inflate();
            // From here on, the base-class visibility logic and the guards elsewhere act on the
            // combo view.
            mParent = comboView;
            comboView.setOnTouchListener(this);
            refreshLocation();

            // Listeners are cleared after the hand-over, so later setComboListener calls go to the
            // view and nothing is added twice.
            if (comboViewModel != null && comboViewModel.hasListeners()) {
                comboView.addListeners(comboViewModel.getListeners());
                comboViewModel.clearListeners();
            }
        }
    }

    /**
     * Does nothing when the activity has no location helper; otherwise the combo view is passed as
     * a one-element array.
     */
    public void refreshLocation() {
        if (activity != null && activity.getLocation() != null) {
            activity.getLocation().registerViews(new View[]{comboView});
        }
    }

    /**
     * Without a threadMode this is delivered on the posting thread. Status 1 or 2 hides the combo
     * view; any other status shows it.
     */
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent liveLayoutStatusEvent) {
        refreshLocation();
        switch (liveLayoutStatusEvent.status) {
            case 1:
            case 2:
                if (null != comboView) {
                    comboView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (null != comboView) {
                    comboView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkStateChanged(LiveEvent.SplitPkStateChanged splitPkStateChanged) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkViewVisibilityChanged(LiveEvent.SplitPkViewVisibilityChanged splitPkViewVisibilityChanged) {
        refreshLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged videoLocationChanged) {
        // Acts only once the widget is inflated (mParent set) and the host is a LiveActivity; it
        // registers an empty view array with the event's location.
        if (mActivity != null && mActivity instanceof LiveActivity && mParent != null) {
            // 更新布局参数
            videoLocationChanged.videoLocation.registerViews(new View[]{});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveChatListSizeChanged(LiveEvent.LiveChatListSizeChanged liveChatListSizeChanged) {
        if (mActivity != null && mActivity instanceof LiveActivity && mParent != null) {
            liveChatListSizeChanged.location.registerViews(new View[]{});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkPunishChange(LiveEvent.SplitPkPunishBeanEvent splitPkPunishBeanEvent) {
        // Refreshes only for the combination punishIndex 1 with punishTime 2; all other
        // combinations are ignored.
        if (splitPkPunishBeanEvent.punishIndex == 1 && splitPkPunishBeanEvent.punishTime == 2) {
            refreshLocation();
        }
    }

    @Override
    public void clear() {
        super.clear();
    }
}
