/*
 * Shows and hides the live room's audience-details dialog fragment and passes stored dismiss
 * listeners on to it. setVisibleAnim with 2 shows the dialog if it is not yet added, and with 3
 * dismisses it. The action passed in is kept in visibleState and reused as the dismiss type when
 * back is pressed. The fragment is created in lazyInitView, and clear releases its listeners and
 * drops both the fragment and the listener list.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.fragment.LiveAudienceDetailsDialogFragment2;
import com.cydero.m95xiu.live2.view.abs.ILiveAudienceDetails;

import java.util.ArrayList;
import java.util.List;

public class LiveAudienceDetails2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveAudienceDetails {


    private LiveAudienceDetailsDialogFragment2 dialogFragment;
    /**
     * Listeners collected here are added to the fragment each time it is shown; the list becomes
     * null in clear, after which addDismissListener ignores new listeners.
     */
    private List<OnAudienceDetailsDismissListener> dismissListeners = new ArrayList<>();

    /**
     * 最近一次显示/隐藏时传入的 action
     */
    private int visibleState;

    public LiveAudienceDetails2(LiveActivity activity, T binding, View root) {
        super(activity, binding, root);
        initViews(binding);
    }

    @Override
    public void setVisibleAnim(int visibleRoot, int action, Object data, long delayTime) {
        if ((2 == visibleRoot && isOnShowing())
                || (3 == visibleRoot && !isOnShowing()))
            return;
        // Saved before the base call so that onBackPressed can dismiss with the same type.
        visibleState = action;
        super.setVisibleAnim(visibleRoot, action, data, delayTime);

        if (null != mParent) {
            mParent.clearAnimation();
        }

        switch (visibleRoot) {
            case 2:
                // The dialog is shown only if the fragment exists and is not already added; only
                // action 10 sets it to dismiss back to the live view.
                if (dialogFragment != null && !dialogFragment.isAdded()) {
                    LiveActivity liveActivity = obtainLiveActivity();
                    if (liveActivity == null) {
                        return;
                    }
                    dialogFragment.setDismissType(action);
                    if (action == 10) {
                        dialogFragment.setDismissToLive(true);
                    } else {
                        dialogFragment.setDismissToLive(false);
                    }
                    if (ObjectUtils.isNotEmpty(dismissListeners)) {
                        for (int i = 0; i < dismissListeners.size(); i++) {
                            dialogFragment.addDismissListener(dismissListeners.get(i));
                        }
                    }
                    dialogFragment.show(liveActivity.getSupportFragmentManager(), "mLiveAudienceDetailsDialogFragment2");
                }
                break;
            case 3:
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.setDismissType(action);
                    // Actions 12, 11 and 5 dismiss at once; any other action dismisses with
                    // animation.
                    if (action == 12 || action == 11 || action == 5) {
                        dialogFragment.dismiss();
                    } else {
                        dialogFragment.dismissWithAnimation();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isOnShowing() {
        // Counts as showing only when the fragment's dialog exists and is showing, not merely when
        // the fragment is added.
        return null != dialogFragment && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing();
    }

    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void initViews(T binding) {
        if (null == mParent) {
            root();
        }
    }

    @Override
    protected void lazyInitView() {
        dialogFragment = (LiveAudienceDetailsDialogFragment2) Go.liveAudienceDetailsDialog().navigation();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes back while the fragment is added and dismisses it with the type from the last
        // setVisibleAnim call.
        if (null != dialogFragment && dialogFragment.isAdded()) {
            dialogFragment.setDismissType(visibleState);
            dialogFragment.dismissWithAnimation();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void clear() {
        super.clear();

        if (null != dismissListeners) {
            dismissListeners = null;
        }
        if (null != dialogFragment) {
            // The fragment's listeners are released before the reference to it is dropped.
            dialogFragment.releaseListeners();
            dialogFragment = null;
        }
    }

    public LiveAudienceDetailsDialogFragment2 getDialogFragment() {
        return dialogFragment;
    }

    public void addDismissListener(OnAudienceDetailsDismissListener listener) {
        // Duplicate listeners are skipped through contains; this does nothing after clear.
        if (dismissListeners != null && !dismissListeners.contains(listener)) {
            dismissListeners.add(listener);
        }
    }

    public interface OnAudienceDetailsDismissListener {
        void onDismiss();
        void onDismissed();
    }
}
