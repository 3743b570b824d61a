/*
 * Hit-egg feature for the live room. The feature creates a LiveHitEgg2 widget on the first
 * showHitEgg and keeps using it afterwards. Each show call resets mParent to the widget's egg
 * container, refreshes tool counts and sets whether hitting is allowed. Hit results and release
 * calls are forwarded to the widget, while send and recharge requests are forwarded to the
 * activity.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.view.abs.ILiveHitEgg;
import com.cydero.m95xiu.live2.widget.LiveHitEgg2;

public class LiveEgg2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveHitEgg {
    private static final String TAG = LiveEgg2.class.getSimpleName();
    private LiveActivity activity;
    private LiveHitEgg2 hitEggView;

    public LiveEgg2(LiveActivity activity, T t, View rootView) {
        super(activity, t, rootView);
        this.activity = activity;

        initViews(t);
    }

    @Override
    protected void initViews(T t) {
        if (mParent == null)
            root();
    }

    /**
     * Empty on purpose; the widget is built by showHitEgg, not by lazy init.
     */
    @Override
    protected void lazyInitView() {
    }

    // type: 2 显示，3 隐藏
    @Override
    public void setVisibleAnim(int type, int anim, Object obj, long animationDuration) {
        // Ignores a show request while already showing and a hide request while already hidden.
        if ((type == 2 && isOnShowing()) || (type == 3 && !isOnShowing()))
            return;
        super.setVisibleAnim(type, anim, obj, animationDuration);
        mParent.clearAnimation();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void showHitEgg(boolean send) {
        if (hitEggView == null) {
            // Created once and reused; this feature is passed to the widget.
            hitEggView = new LiveHitEgg2(this);
        }
        // Reassigned on every show, so the base-class visibility logic targets the egg container.
        mParent = hitEggView.getEggContainer();
        hitEggView.refreshToolCounts();
        hitEggView.setHitEnabled(send);
        // Switches to panel 0 on each show.
        hitEggView.switchPanel(0, true, false);
    }

    @Override
    public void setHitEggResult(HitEggResultBean resultBean) {
        // Results that arrive before the widget exists are dropped.
        if (hitEggView != null)
            hitEggView.onHitResult(resultBean);
    }

    @Override
    public void clearHitEggDisappearAnim() {
        if (hitEggView != null)
            hitEggView.release();
    }

    @Override
    public void onHitEggVisible(boolean isVisible) {
        // Only logs the visibility change.
        XiuLog.info(TAG, new Object[]{"hitegg isVisible " + isVisible});
    }

    @Override
    public void sendHitEgg(int count) {
        // The hit count is forwarded unchanged to the activity.
        activity.sendHitEgg(count);
    }

    @Override
    public void rechargeCoins() {
        activity.rechargeCoins();
    }
}
