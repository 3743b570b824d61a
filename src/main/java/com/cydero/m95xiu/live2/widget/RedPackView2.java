/*
 * Runs a full-screen red-pack grab overlay through three states, advanced by delayed messages on a
 * shared handler. show() resets the views and makes this view the only child of the activity's
 * fl_redpack_parent container. It then schedules message 0 to fire after 5 s. A tap on the loot
 * image calls grabRedPack on the activity's view model once per pack and sets hasSubmitted. When
 * message 0 fires, a submitted grab moves to the opening state, which arms message 1 as a timeout
 * that reports failure; otherwise the overlay is removed. showResult cancels all pending messages,
 * shows success or failure, and schedules message 2 to detach the overlay after 1.5 s, while
 * setData and isGrabbable share the bean kept as rl_content_bg's tag.
 */
package com.cydero.m95xiu.live2.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CircleImageDrawable;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruit;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGuess;

public class RedPackView2 extends RelativeLayout implements View.OnClickListener {

    private Activity activity;
    private int packId, roomId;
    /**
     * Set on the first accepted tap; cleared by show and showResult. It decides whether the end of
     * the tap window leads to the opening state or to removal.
     */
    private boolean hasSubmitted;//是否上报过抢红包接口

    @BindView(R.id.iv_red_pack_star)
    ImageView iv_red_pack_star;
    @BindView(R.id.pb_rotation_icon)
    ProgressBar pb_rotation_icon;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rl_content_bg;
    @BindView(R.id.imgv_loot)
    ImageView imgvLoot;//抢红包
    @BindView(R.id.tv_rod)
    TextView tv_rod;//拍打红包
    @BindView(R.id.tv_user)
    TextView tv_user;//用户名
    @BindView(R.id.tv_tips)
    TextView tv_tips;//文字提示
    @BindView(R.id.iv_sad)
    ImageView iv_sad;//未抢到的样子
    @BindView(R.id.iv_gold_top)
    ImageView iv_gold_top;//头上的金条滑动动画
    @BindView(R.id.iv_head)
    ImageView iv_head;//头像
    @BindView(R.id.tv_congratulate)
    TextView tv_congratulate;//恭喜
    @BindView(R.id.tv_fail)
    TextView tv_fail;//未抢到
    @BindView(R.id.tv_get_coin)
    TextView tv_get_coin;//抢得xx金币
    @BindView(R.id.imgv_open)
    ImageView imgv_open;//正在拆红包

    /**
     * Bitmap and circular drawable for the default avatar, built once in init and reused by every
     * show() before the remote avatar loads.
     */
    private Bitmap avatarBitmap;
    private CircleImageDrawable avatarDrawable;
    /**
     * Container in the activity's layout that hosts this overlay; every show and close path uses
     * it without a null check.
     */
    FrameLayout parentLayout;
    private XiuWeakHandler handler = new XiuWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message codes: 0 ends the 5 s tap window, 1 is the wait-for-result timeout, and 2
            // closes the overlay after a result.
            switch (msg.what) {
                case 0:
                    if (hasSubmitted) {
                        // Type 1 gives the opening state a 10 s wait for the server result.
                        showOpening(1);
                    } else {
                        parentLayout.removeAllViews();
                    }
                    break;
                case 1://等待服务器结果超时，显示未抢到
                    XiuLog.debug("auto_red", "没收到服务器消息，红包没抢到");
                    // anim is true, so showResult goes straight to the failure view instead of
                    // looping back into showOpening.
                    showResult(false, "", true);
                    break;
                case 2:
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (rl_content_bg != null) {
                        // A null tag makes isGrabbable return false once the overlay has closed.
                        rl_content_bg.setTag(null);
                    }
                    parentLayout.removeAllViews();
                    break;
            }
            return false;
        }
    });

    public RedPackView2(Activity activity) {
        super(activity);
        init(activity);
    }

    private void init(Activity act) {
        activity = act;
        // Inflates into this view itself, so the bound ids below are children of the overlay.
        inflate(act, R.layout.red_pack_layout_2, this);
        setBackgroundColor(getResources().getColor(R.color.black_alph60));
        this.setOnClickListener(this);
        // The activity's layout must contain fl_redpack_parent, because all later add and remove
        // calls go through this reference.
        parentLayout = (FrameLayout) activity.findViewById(R.id.fl_redpack_parent);
        // Binding must follow inflate, or the bound fields would not resolve.
        ButterKnife.bind(this, this);
        // The overlay stays hidden until show() makes it visible.
        setVisibility(View.GONE);
        rl_content_bg.setEnabled(false);
        iv_gold_top.setVisibility(View.GONE);
        imgvLoot.setOnClickListener(this);
        ((AnimationDrawable) iv_red_pack_star.getDrawable()).start();
        avatarBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_user_icon);
        avatarDrawable = new CircleImageDrawable(avatarBitmap);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity instanceof ILiveRoom) {
                ((ILiveRoom) activity).setDisplayEnum(5);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Only the loot image starts a grab. Clicks on the overlay itself, registered in init, do
        // nothing but keep taps from reaching what lies beneath.
        if (v.getId() == R.id.imgv_loot) {
            if (activity instanceof LiveActivity) {
                // If the view model says grabbing is not allowed, the overlay is removed at once
                // and no request is sent.
                if (activity == null || !((LiveActivity)activity).vm().canGrabRedPack()) {
                    parentLayout.removeAllViews();
                    return;
                } else {
                    // hasSubmitted keeps repeated taps on the same pack to a single grab request.
                    if (!hasSubmitted && ((LiveActivity) activity).vm() != null) {
                        ((LiveActivity) activity).vm().grabRedPack(packId + "", roomId + "");
                        hasSubmitted = true;
                    }
                }
                // The scale pulse plays on every accepted tap, even after the request was already
                // sent.
                rl_content_bg.startAnimation(getClickAnimation());
            } else if (activity instanceof ILiveGameGuess) {
                if (activity == null || !((LiveActivity) activity).vm().canGrabRedPack()) {
                    parentLayout.removeAllViews();
                    return;
                } else {
                    if (!hasSubmitted) {
                        ((LiveActivity) activity).vm().grabRedPack(packId + "", roomId + "");
                        hasSubmitted = true;
                    }
                }
                rl_content_bg.startAnimation(getClickAnimation());
            } else if (activity instanceof ILiveGameFruit) {
                if (activity == null || !((LiveActivity) activity).vm().canGrabRedPack()) {
                    parentLayout.removeAllViews();
                    return;
                } else {
                    if (!hasSubmitted) {
                        ((LiveActivity) activity).vm().grabRedPack(packId + "", roomId + "");
                        hasSubmitted = true;
                    }
                }
                rl_content_bg.startAnimation(getClickAnimation());
            } else if (activity instanceof ILivePlayingRoom) {
                if (activity == null || !((LiveActivity) activity).vm().canGrabRedPack()) {
                    parentLayout.removeAllViews();
                    return;
                } else {
                    if (!hasSubmitted) {
                        ((LiveActivity) activity).vm().grabRedPack(packId + "", roomId + "");
                        hasSubmitted = true;
                    }
                }
                rl_content_bg.startAnimation(getClickAnimation());
            }
        }
    }

    /**
     * 红包到来的样式
     */
    public void show(int room, int packName, WSChater wsChater) {
        // A zero pack id or a missing sender clears the container and shows nothing.
        if (packName == 0 || wsChater == null) {
            parentLayout.removeAllViews();
            return;
        }
        hasSubmitted = false;
        rl_content_bg.setEnabled(true);
        iv_sad.setVisibility(View.GONE);
        iv_gold_top.setVisibility(View.GONE);
        tv_rod.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        tv_congratulate.setVisibility(View.INVISIBLE);
        tv_get_coin.setVisibility(View.INVISIBLE);
        imgvLoot.setVisibility(View.VISIBLE);
        imgv_open.setVisibility(View.INVISIBLE);
        tv_fail.setVisibility(View.INVISIBLE);

        tv_rod.setText("戳我抢红包");
        tv_rod.setTextColor(activity.getResources().getColor(R.color.tv_red_pack_rod));
        rl_content_bg.setBackgroundResource(R.drawable.pc_red_pack_rod);
        iv_head.setVisibility(View.VISIBLE);
        iv_head.setImageDrawable(avatarDrawable);
        ImageHelper.loadImage(getContext(), wsChater.getAvatarUrl(), iv_head, R.drawable.img_user_icon);
        tv_user.setVisibility(View.VISIBLE);
        tv_user.setText(wsChater.getNickName());
        pb_rotation_icon.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        // Clearing the container first keeps a single overlay; a pack arriving mid-sequence
        // replaces the previous one.
        parentLayout.removeAllViews();
        parentLayout.addView(this);
        // Stored for the grab request that onClick sends later.
        packId = packName;
        roomId = room;
        //5秒后：已点击则进入拆红包状态，否则红包消失
        if (handler != null) {
            // Drops a previous pack's pending tap-window end or close message so it cannot hide
            // this new pack early.
            handler.removeMessages(0);
            handler.removeMessages(2);
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    private void showOpening(int type) {
        rl_content_bg.setEnabled(false);
        iv_sad.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.INVISIBLE);
        iv_gold_top.setVisibility(View.INVISIBLE);
        iv_head.setVisibility(View.INVISIBLE);
        tv_user.setVisibility(View.INVISIBLE);
        tv_congratulate.setVisibility(View.INVISIBLE);
        tv_get_coin.setVisibility(View.INVISIBLE);
        imgvLoot.setVisibility(View.INVISIBLE);
        imgv_open.setVisibility(View.VISIBLE);
        tv_fail.setVisibility(View.INVISIBLE);
        rl_content_bg.setBackgroundResource(R.drawable.pc_red_pack_rod);
        tv_rod.setText("正在拆红包...");

        //超时还没收到消息则显示未抢到
        int showTime = type == 0 ? 2 * 1000 : 10 * 1000;

        // Removing pending message 1 restarts the timeout. Removing message 0 stops the tap-window
        // handler from firing again.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (handler != null && handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, showTime);
        }
    }

    public void showResult(boolean success, String coin, boolean anim) {
        if (handler != null) {
            // Every pending message is cancelled first, so neither the tap window nor the timeout
            // can override the result shown here.
            handler.removeCallbacksAndMessages(null);
        }
        rl_content_bg.setEnabled(false);
        hasSubmitted = false;
        if (success) {
            iv_sad.setVisibility(View.GONE);
            iv_gold_top.setVisibility(View.VISIBLE);
            pb_rotation_icon.setVisibility(View.VISIBLE);
            pb_rotation_icon.setVisibility(View.VISIBLE);
            rl_content_bg.setBackgroundResource(R.drawable.pc_red_pack_rod);

            tv_congratulate.setVisibility(View.VISIBLE);
            tv_get_coin.setVisibility(View.VISIBLE);
            imgvLoot.setVisibility(View.INVISIBLE);
            imgv_open.setVisibility(View.GONE);
            tv_fail.setVisibility(View.INVISIBLE);
            tv_rod.setVisibility(View.GONE);
            tv_fail.setVisibility(View.GONE);
            // The text is the prefix, then the coin amount coloured white, then the localized coin
            // unit; for coin "100" the amount 100 sits between them.
            SpannableStringBuilder spBuilder = new SpannableStringBuilder("获得");
            spBuilder.append(SpannableUtil.createColorResSpan(activity, coin, R.color.white));
            spBuilder.append(LanguageUtils.getString(R.string.common_coin));
            tv_get_coin.setText(spBuilder, TextView.BufferType.SPANNABLE);

        } else {
            // A failure without anim returns to the opening state with a 2 s timeout. Message 1
            // then calls showResult(false, "", true), which shows the failure view.
            if (!anim) {
                showOpening(0);
                return;
            }
            //未抢到
            pb_rotation_icon.setVisibility(View.GONE);
            iv_sad.setVisibility(View.VISIBLE);
            pb_rotation_icon.setVisibility(View.GONE);
            iv_gold_top.setVisibility(View.GONE);
            tv_congratulate.setVisibility(View.INVISIBLE);
            tv_get_coin.setVisibility(View.INVISIBLE);
            imgvLoot.setVisibility(View.INVISIBLE);
            imgv_open.setVisibility(View.GONE);
            tv_fail.setVisibility(View.VISIBLE);
            tv_rod.setVisibility(View.GONE);
            tv_fail.setVisibility(View.VISIBLE);
            rl_content_bg.setBackgroundResource(R.drawable.pc_red_pack_rod);
        }
        if (handler != null && handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
        if (handler != null) {
            // Message 2 clears the tag and empties the container 1.5 s after any shown result.
            handler.sendEmptyMessageDelayed(2, 1500);
        }
    }

    public void setData(WSRedPackBean bean) {
        // A null bean is ignored, so a previously stored tag stays in place.
        if (bean != null && rl_content_bg != null) {
            rl_content_bg.setTag(bean);
        }
    }

    public boolean isGrabbable() {
        // True only while the overlay is attached, its tag holds a bean, and that bean's status is
        // 1; otherwise false.
        if (parentLayout != null && parentLayout.getChildCount() > 0 && rl_content_bg != null && rl_content_bg.getTag() != null) {
            WSRedPackBean bean = (WSRedPackBean) rl_content_bg.getTag();
            return bean != null && bean.getStatus() == 1;
        } else {
            return false;
        }
    }

    /**
     * Cancels every pending message and removes this view's own children. The overlay itself is
     * not detached from parentLayout.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeAllViews();
    }

    /**
     * 获取点击事件动画，从中心放大
     */
    private ScaleAnimation getClickAnimation() {
        // Scales from 1.0 to 1.2 on both axes, pivoted at the centre of the view. A new instance
        // is created on each tap.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        return scaleAnimation;
    }


}
