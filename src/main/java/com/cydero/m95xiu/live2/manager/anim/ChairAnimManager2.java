/*
 * Shows queued seat-grab events one at a time in the shared container. enqueueSeat filters out
 * events and starts the handler when the queue was empty and idle. showAnim draws a chair with the
 * user's name and avatar, then clears it after 4000 ms and calls playNext. Tapping the chair opens
 * a confirm dialog, and confirming it sends a seat request through the LiveActivity view model.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSSeatBean;

/**
 * 抢座动画
 */
public class ChairAnimManager2 extends BaseAnimManager<WSSeatBean> {
    /**
     * Adds no setup of its own.
     */
    public ChairAnimManager2(Activity activity, int containerId, String tag, ILiveAnimaListener animaListener) {
        super(activity, containerId, tag, animaListener);
    }

    /**
     * 入队
     *
     * @param bean WSSeatBean
     */
    public void enqueueSeat(WSSeatBean bean) {
        // An event is dropped when the queue is gone or paused, on a low-end device, or when gift
        // animations are off.
        if (queue == null || paused) {
            return;
        }
        if (Properties.isLowEndDevice()) {
            return;
        }

        if (!AppUser.getInstance().getSettings().isGiftAnimOn()) {
            return;
        }
        if (animListener != null) {
            animListener.onAnimationStart();
        }

        // Both branches queue the bean; only the first item in an empty queue, while idle, sends
        // message 2 to start playback.
        if (queue.isEmpty()) {
            queue.offer(bean);

            if (handler != null && idle) {
                handler.sendEmptyMessage(2);
            }
        } else {
            queue.offer(bean);
        }
    }

    @Override
    protected void showAnim(final Activity activity, final WSSeatBean bean, final ViewGroup container) {
        // Visibility goes through the manager's own fields, while inflating and adding use the
        // parameters.
        if (this.activity instanceof LiveActivity) {
            if (!((LiveActivity) this.activity).isKeyboardShowing()) {
                this.container.setVisibility(View.VISIBLE);
            }
        }
        // Inflated without a parent and only added to the container further down.
        View current = LayoutInflater.from(activity).inflate(R.layout.chair_layout, null);

        TextView name = current.findViewById(R.id.tv_chair_nickname);
        final ImageView chair = current.findViewById(R.id.iv_chair_bg);
        final ImageView icon = current.findViewById(R.id.iv_user_icon);
        String text = bean.getUser().getNickName();
        // Names longer than 6 characters are cut, so "ABCDEFGH" shows as "ABCDEF...".
        name.setText(text.length() > 6 ? text.substring(0, 6) + "..." : text);
        // When the amount is 200 the chair is never added, but the 4000 ms timer below still runs
        // and advances the queue.
        if (bean.getAcount() != 200) {
            ((AnimationDrawable) chair.getBackground()).start();
            container.addView(current);
        }
        ImageHelper.loadImage(activity, bean.getUser().getAvatarUrl(), icon, R.drawable.img_user_icon);
        chair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own seat shows a toast instead of the grab dialog.
                if (bean.getUser().getUid() == AppUser.getInstance().getUser().getuId()) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_get_seat));
                    return;
                }
                showGrabSeatDialog(activity, bean);
            }
        });
        // Each chair is shown for 4000 ms, then the container is emptied and playNext is called.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (container != null) {
                        container.removeAllViews();
                    }
                    playNext();
                }
            }, 4000);
        }
    }

    /**
     * 显示抢座确认弹窗
     */
    private void showGrabSeatDialog(Activity activity, WSSeatBean bean) {
        // On confirm, the activity is checked again with isCanGrubSeat before sendSeatRequest(2,
        // seat index) is called.
        NormalDialogFragment dialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                if (activity == null) {
                    return;
                }
                if (!((LiveActivity) activity).isCanGrubSeat(bean)) {
                    return;
                }
                ((LiveActivity) activity).vm().sendSeatRequest(2, bean.getSeatIndex());
            }
        });
        dialog.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
        // The amount is placed before the converted text.
        dialog.setContent(bean.getAcount() + LanguageUtils.convert("#coin#抢座位"));
        dialog.setSureText("抢座");
        ApplicationUtil.showDialogSafely(activity, dialog, "NormalDialogFragment");
    }

}
