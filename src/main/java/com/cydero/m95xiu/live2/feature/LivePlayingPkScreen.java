/*
 * Lets the playing room move the baping border to a ratio reported by the video, and ignores
 * updates after the phase has ended until a new start arrives. It stores the latest bean and ratio
 * so the border rule and the next start position can use them.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.abs.ILivePkScreen;

public class LivePlayingPkScreen<T extends ViewDataBinding> extends LivePkScreen<T> implements ILivePkScreen {
    private static final String TAG = LivePlayingPkScreen.class.getSimpleName();

    LivePlayingActivity playingActivity;
    private WSSplitpkBean splitPkBean;

    // 由视频回调设置的比例，未设置时为 0
    private float ratio;
    @Override
    protected void initViews(T dataBinding) {
        super.initViews(dataBinding);
    }

    @Override
    public void onBapingChanged(WSSplitpkBean splitpkBean, boolean isBaping, boolean bapingEnd, float ratio) {
        XiuLog.info("---分屏pk信息返回---", "playing bapingChanged, start=" + isBaping+",end=" + bapingEnd+ ",ratio=" +ratio +",isEnd="+ isEnd);
        // After an end, only a start gets through; for example, an update with both flags false is
        // dropped.
        if (isEnd && !isBaping) return;
        super.onBapingChanged(splitpkBean, isBaping, bapingEnd, ratio);
        XiuLog.info(TAG, "bapingChanged execute from LivePlayingPkScreen, ratio=" + ratio);

        this.splitPkBean = splitpkBean;

        // Runs after the base handler, which for an end has already set isEnd through showBaping.
        checkIsEnd(splitpkBean, isBaping, bapingEnd, ratio);
    }

    public void onRatioChangedFromVideo(float ratio) {
        XiuLog.info("onPkScreenRatioChangedFromVideo", " set this ratio from video： "+ ratio);
        setRatio(ratio);
        if (v_split_border != null) {
            // The split border is only re-shown at exactly 0.5, using exact float equality, and
            // only for a bean in special status while the split UI is visible.
            if (playingActivity.isSplitPkUIvisible() && splitPkBean != null && splitPkBean.isSpecialStatus() && ratio == 0.5f) {
                v_split_border.setVisibility(View.VISIBLE);
            }
        }
        // Stored after positioning, so the next startBaping uses it through getRatio.
        this.ratio = ratio;
    }

    @Override
    protected boolean canShowBorder(boolean isShow, WSSplitpkBean splitpkBean) {
        // False only on hide for a special-status bean whose ratio is not 0.5; for example, a
        // ratio of 0.3 keeps the border hidden.
        return !isShow || splitpkBean == null || !splitpkBean.isSpecialStatus() || ratio == 0.5f;
    }

    @Override
    protected float getRatio() {
        // A ratio of 0 (never set, or reset by showBaping) or less falls back to the centre, 0.5.
        return ratio > 0 ? ratio : super.getRatio();
    }

    @Override
    protected void showBaping(WSSplitpkBean splitpkBean) {
        super.showBaping(splitpkBean);
        // Reset so the next start is centred until the video reports again.
        this.ratio = 0;
    }


    @Override
    public void clear() {
        super.clear();
    }
}
