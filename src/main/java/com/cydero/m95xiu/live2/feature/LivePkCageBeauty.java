/*
 * Shows a countdown panel while a type 1 split-PK punishment runs. The panel comes from a ViewStub
 * inflated on the first punishment, with its views bound by ButterKnife; a SplitPkCountDownTimer
 * writes the remaining time into it and, when it finishes, hides it and posts a status 2
 * punishment event. The counting flag links the timer to the visibility handlers: video state
 * changes show or hide the panel only while counting is true, and anchor changes or a status 2
 * punishment clear the flag and hide the panel.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILivePkCageBeauty;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.widget.splitpk.SplitPkToolsAnimImage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 笼内变美功能
 *
 */

public class LivePkCageBeauty<T extends ViewDataBinding> extends BaseFeature<T> implements ILivePkCageBeauty {

    @BindView(R.id.split_pk_tools_anim_image)
    SplitPkToolsAnimImage mSplitPkToolsAnimImage;
    //结束时间格式
    private DateFormat dateFormat = new SimpleDateFormat("");
    LiveActivity activity;
    @BindView(R.id.layout_beauty_water_countdown_tv)
    TextView tcCountDown;
    /**
     * Timer of the current punishment; a replaced or cleared timer has its callback set to null so
     * it no longer touches the views.
     */
    private LiveSplitPkViewModel.SplitPkCountDownTimer countDownTimer;
    /**
     * True from the start of a countdown until it finishes, a status 2 punishment arrives or the
     * anchor changes.
     */
    private boolean counting;
    /**
     * Created on the first click and reused afterwards.
     */
    private CornerWebViewDialogFragment beautyWaterDialog;

    public LivePkCageBeauty(LiveActivity activity, T binding, final View parent) {
        super(activity, binding, parent);
        this.activity = activity;
    }

    /**
     * Ignores type 2 while showing and type 3 while not showing. Otherwise, once the panel exists,
     * any running animation is cleared and type 2 makes it VISIBLE, type 3 GONE.
     */
    @Override
    public void setVisibleAnim(int animTipsShow, int displayEnum, Object o, long delayMillis) {
        if ((animTipsShow == 2 && isOnShowing())
                || (animTipsShow == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(animTipsShow, displayEnum, o, delayMillis);
        if(mParent == null){
            return;
        }
        mParent.clearAnimation();
        switch (animTipsShow){
            case 2:
                mParent.setVisibility(View.VISIBLE);
                break;
            case 3:
                mParent.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    protected void initViews(T binding) {
    }

    /**
     * Does nothing when the stub is not found. Otherwise the inflated view becomes mParent, a
     * click opens the room web dialog and the panel is registered with the activity's location
     * helper.
     */
    private void initBeautyView(){
        View beautyView = mActivity.findViewById(R.id.vs_beauty_water_countdown);
        if(beautyView != null){
            beautyView = ((ViewStub) beautyView).inflate();
            ButterKnife.bind(this, beautyView);
            mParent = beautyView;
            //跳转webview
            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(beautyWaterDialog == null){
                        beautyWaterDialog = LiveAppUtil.getRoomWebFragment();
                    }

                    // Showing only when not yet added keeps repeated clicks from adding the same
                    // fragment twice.
                    if(!beautyWaterDialog.isAdded()){
                        ApplicationUtil.showDialogSafely(mActivity, beautyWaterDialog, "mBeautyWaterDialog");
                    }
                }
            });
            if(activity != null && activity.getLocation() != null){
                activity.getLocation().registerViews(new View[]{mParent});
            }
            //视频的时候显示，其余时候隐藏
            if(activity != null) {
                if (activity.getLiveVideo() != null) {
                    // States 7, 8 and 9 hide a counting panel; state 6 registers it again and
                    // shows it. With no countdown running, state changes leave the panel as it is.
                    activity.getLiveVideo().addStateListener(new LiveVideo2.OnVideoStateListener() {
                        @Override
                        public void onVideoStateChanged(int state) {
                            switch (state) {
                                case 7:
                                case 8:
                                case 9:
                                    if (counting) {
                                        mParent.setVisibility(View.GONE);
                                    }
                                    break;
                                case 6:
                                    if (counting) {
                                        if (activity != null && activity.getLocation() != null) {
                                            activity.getLocation().registerViews(new View[]{mParent});
                                        }
                                        mParent.setVisibility(View.VISIBLE);
                                    }
                                    break;

                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Detaching the callback keeps a timer that is still running from touching the views after
     * clear.
     */
    @Override
    public void clear() {
        super.clear();
        if(countDownTimer != null){
            countDownTimer.setCallback(null);
        }
    }

    /**
     * 笼内变美
     */
    @Override
    public void onSplitPkPunish(SplitPkPunishBean splitPkPunishBean) {
        // Null input is ignored, and mParent is created on the first type 1 call.
        if(splitPkPunishBean == null){
            return;
        }
        if(splitPkPunishBean.getType() == 1) {
            if (activity == null) {
                return;
            }
            if(mParent == null){
                initBeautyView();
            }
            //倒计时开启
            if (splitPkPunishBean.getStatus() == 1) {
                if (activity.getLocation() != null) {
                    activity.getLocation().registerViews(new View[]{mParent});
                }
                // The previous timer's callback is detached first, so its ticks and finish cannot
                // change the text or hide the panel during the new punishment.
                if (countDownTimer != null) {
                    countDownTimer.setCallback(null);
                }
                countDownTimer = new LiveSplitPkViewModel.SplitPkCountDownTimer(splitPkPunishBean.getEnd_time(), 1000);
                countDownTimer.setCallback(new LiveSplitPkViewModel.SplitPkCountDownTimer.Callback() {
                    @Override
                    public void onTick(int remain) {
                        // remain is multiplied by 1000 and formatted as a Date, e.g. 90 becomes
                        // 90000 ms.
                        tcCountDown.setText(dateFormat.format(new Date(remain * 1000)));
                    }

                    @Override
                    public void onFinish() {
                        counting = false;
                        mParent.setVisibility(View.GONE);
                        EventBus.getDefault().post(new LiveEvent.SplitPkPunishBeanEvent(splitPkPunishBean.getType(), 2));
                    }
                });
                // The tool image shows the picture of gift 1305 at 53 dp square when that gift is
                // known.
                GiftBean giftBean = LiveGiftManager2.getInstance().getGift(1305);
                if (giftBean != null) {
                    ImageHelper.loadImage(getContext(), giftBean.getImage(), mSplitPkToolsAnimImage, R.drawable.ic_split_pk_tool_default, ScreenUtils.dp2px(53.0F), ScreenUtils.dp2px(53.0F));
                }
                // End and punish times are both multiplied by 1000 before the sweep, e.g. 60
                // becomes 60000.
                mSplitPkToolsAnimImage.playSweep(false, splitPkPunishBean.getEnd_time() * 1000, splitPkPunishBean.getPunish_time() * 1000, null);

                countDownTimer.start();
                // In a studio room the panel is always shown; elsewhere it is VISIBLE only while
                // the anchor is playing and INVISIBLE otherwise.
                if (LiveAppUtil.isStudioRoom(mActivity)) {
                    mParent.setVisibility(View.VISIBLE);
                } else {
                    mParent.setVisibility((activity.vm().getAnchor().isPlaying())
                            ? View.VISIBLE : View.INVISIBLE);
                }
                counting = true;
            } else if (splitPkPunishBean.getStatus() == 2) {
                counting = false;
                mParent.setVisibility(View.GONE);
            }
        }else if(splitPkPunishBean.getType() == 2){
            switch (splitPkPunishBean.getStatus()){
                case 1:

                    break;
                case 2:

                    break;
            }
        }
    }

    /**
     * Stops counting, hides the panel and detaches the timer callback, so a timer started for the
     * old anchor cannot show or update it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChanged) {
        counting = false;
        if(mParent != null) {
            mParent.setVisibility(View.GONE);
        }
        if(countDownTimer != null){
            countDownTimer.setCallback(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged event) {
        if(mActivity instanceof LiveActivity && mParent != null){
            event.videoLocation.registerViews(new View[]{});
        }
    }


}
