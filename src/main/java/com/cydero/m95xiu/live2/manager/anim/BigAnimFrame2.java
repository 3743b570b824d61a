/*
 * Plays a gift as a frame-by-frame bitmap animation. The constructor adds a vertical layout with
 * an ImageView and an optional name label to the given group, and loads per-frame delays for the
 * gift id. startAnim steps through the frames on a XiuWeakHandler, waiting each frame's delay, and
 * after maxLoops full passes stops and calls the listener's onAnimFinished. If frames and delays
 * are empty or differ in length, the constructor itself stops and reports completion, so the
 * listener can run before construction returns.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.widget.StrokeTextView;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.CoordUtil2;
import com.cydero.m95xiu.live2.util.GiftAnimUtil2;

import java.util.List;

public class BigAnimFrame2 {
    private Context context;
    private XiuWeakHandler handler;
    private GiftAnimManager2.BigAnimListener listener;
    private ImageView imageView;
    private View nameView;
    private int frameIndex;
    private List<Bitmap> frames;
    private List<Integer> delays;
    private GiftSendData sendData;
    /**
     * 3 for combo sends, otherwise the gift's default count from GiftAnimUtil2.
     */
    private int maxLoops;//大图动画循环次数
    private int loopCount = 0;
    public BigAnimFrame2(Context context, ViewGroup group, GiftSendData data
            , List<Bitmap> frames, GiftAnimManager2.BigAnimListener listener) {
        this.context = context;
        this.sendData = data;
        if (data.isCombo) {
            maxLoops = 3;
        } else {
            maxLoops = GiftAnimUtil2.getGiftDefaultCount(sendData.giftId);
        }
        this.listener = listener;
        int screenHeight = ScreenUtils.getAppScreenHeight((Activity) context);
        FrameLayout.LayoutParams contentParams;
        if (isFullScreenGift(data.giftId)) {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        contentParams.gravity = Gravity.CENTER;
        // Only screens taller than 800 px get a 30 dp top margin.
        if (screenHeight > 800) {
            contentParams.topMargin = ScreenUtils.dp2px(30.0F);
        }
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Attached at once, so the empty layout stays in group even when checkFrames ends the
        // animation immediately.
        group.addView(contentLayout);

        // This one instance is set on both the image and the name view, so changing it later
        // affects both.
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.gravity = Gravity.CENTER;
        imageView = new ImageView(context);
        imageView.setId(R.id.live_anim_big_img);
        imageView.setLayoutParams(childParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentLayout.addView(imageView);
        nameView = createNameView();
        if (nameView != null) {
            nameView.setLayoutParams(childParams);
            contentLayout.addView(nameView);
            // Hidden until the first frame tick in startAnim shows it.
            nameView.setVisibility(View.GONE);
        }
        this.frameIndex = 0;

        handler = new XiuWeakHandler();
        this.frames = frames;
        this.delays = LiveGiftManager2.getInstance().getGiftIntervals(data.giftId);
        // Must follow the frames and delays assignments, since it validates them.
        checkFrames();
    }

    /**
     * A null sendData yields no label. Sort order 4 gets a spanned label: a leading character, the
     * white sender name ending in a line break, a joining character, the white receiver name, then
     * the gift name in its own color; other gifts get a bold stroke-text label of the sender plus
     * a trailing word.
     */
    private View createNameView() {
        if (sendData != null) {
            GiftBean gift = LiveGiftManager2.getInstance().getGift(sendData.giftId);
            if (gift != null && gift.getSortOrder() == 4) {
                int nameSize = context.getResources().getInteger(R.integer.text_whole_net_anima_nick_name_size);
                int giftSize = context.getResources().getInteger(R.integer.text_whole_net_anima_gift_name_size);
                TextView nameText = new TextView(context);
                nameText.setBackgroundResource(R.drawable.big_gift_user_name_bg);
                nameText.setGravity(Gravity.CENTER);
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.text_whole_net_anima_base_size));
                nameText.setTextColor(context.getResources().getColor(R.color.big_gift_before_nick_name_bg_color));

                SpannableStringBuilder nameLabel = new SpannableStringBuilder("祝");

                SpannableString nickName = new SpannableString(truncateName(sendData.senderName) + "\n");
                nickName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nickName.setSpan(new AbsoluteSizeSpan(nameSize), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameLabel.append(nickName);
                nameLabel.append("与");

                SpannableString nickName1 = new SpannableString(truncateName(sendData.receiverName));
                nickName1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, nickName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nickName1.setSpan(new AbsoluteSizeSpan(nameSize), 0, nickName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameLabel.append(nickName1);

                SpannableString giftName = new SpannableString(sendData.giftName);
                giftName.setSpan(new ForegroundColorSpan((this.context.getResources().getColor(R.color.big_gift_gift_name_bg_color))), 0, giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                giftName.setSpan(new AbsoluteSizeSpan(giftSize), 0, giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameLabel.append(giftName);
                nameText.setText(nameLabel, TextView.BufferType.SPANNABLE);

                return nameText;
            } else {
                StrokeTextView nameText = new StrokeTextView(context);
                nameText.setGravity(Gravity.CENTER);
                nameText.setVisibility(View.GONE);
                nameText.setBackgroundResource(R.drawable.gift_user_name_bg);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
                nameText.setText(truncateName(sendData.senderName) + "  送");
                nameText.setEllipsize(TextUtils.TruncateAt.END);
                nameText.setTypeface(Typeface.DEFAULT_BOLD);
                // getDimension gives pixels and setTextSize(float) takes sp, so dividing by
                // scaledDensity converts: 42 px at scaledDensity 3 gives 14 sp.
                nameText.setTextSize(context.getResources().getDimension(R.dimen.gift_send_nickname_size) / context.getResources().getDisplayMetrics().scaledDensity);
                return nameText;
            }
        }
        return null;
    }

    /**
     * Over 6 characters keeps the first 6 plus an ellipsis, e.g. "abcdefgh" becomes "abcdef...";
     * null becomes an empty string.
     */
    private String truncateName(String name) {
        if (name != null) {
            if (name.length() > 6) {
                name = name.substring(0, 6) + "...";
            }
        } else {
            name = "";
        }
        return name;
    }

    /**
     * Anim type 12 makes the content fill the parent height instead of wrapping; an unknown gift
     * counts as not full screen.
     */
    private boolean isFullScreenGift(int sendData) {
        GiftBean gift = LiveGiftManager2.getInstance().getGift(sendData);
        return gift != null && gift.getAnimType() == 12;
    }

    public void startAnim() {
        // Repeats checkFrames' conditions; if any fails, or the handler was already nulled,
        // nothing starts.
        if (frames != null && frames.size() >= 1) {
            if (delays != null && delays.size() >= 1) {
                if (frames.size() == delays.size()) {
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Wrapping counts a pass. With 3 frames and maxLoops 3, frames 0
                                // to 2 play three times and the wrap that would begin pass four
                                // makes loopCount 3, stops and reports. A maxLoops of 0 or below
                                // never matches, so the loop runs until stopAnim.
                                if (frameIndex < 0 || frameIndex >= delays.size()) {
                                    frameIndex = 0;
                                    loopCount++;
                                    if ( loopCount == maxLoops) {
                                        stopAnim();
                                        if (listener != null) {
                                            listener.onAnimFinished(imageView);
                                        }
                                    }
                                }
                                // After stopAnim above nulls handler, this skips, leaving the last
                                // frame on screen with nothing scheduled.
                                if (handler != null) {
                                    if (nameView != null) {
                                        nameView.setVisibility(View.VISIBLE);
                                    }
                                    // A null scaled bitmap leaves the previous frame shown while
                                    // the delay still runs.
                                    Bitmap target = GiftAnimUtil2.scaleGiftBitmap(context, frames.get(frameIndex), sendData.giftId);
                                    if (imageView != null && target != null) {
                                        imageView.setImageBitmap(target);
                                    }
                                    // Posts the next tick after this frame's delay and advances;
                                    // an index equal to delays.size() is wrapped at the top of the
                                    // next run.
                                    handler.postDelayed(this, (int) delays.get(frameIndex++));
                                }
                            }
                        });
                    }
                }
            }

        }
    }
    private boolean checkFrames() {
        if (frames != null && frames.size() >= 1) {
            if (delays != null && delays.size() >= 1) {
                if (frames.size() == delays.size()) {
                    return true;
                }
            }
        }
        // Writes maxLoops into the static CoordUtil2.sampleIndex before reporting this frame set
        // as finished.
        CoordUtil2.sampleIndex = maxLoops;
        stopAnim();
        if (listener != null) {
            listener.onAnimFinished(imageView);
        }
        return false;
    }

    /**
     * Cancels the pending frame runnable; nulling handler makes startAnim and further ticks do
     * nothing, and a second call does nothing.
     */
    public void stopAnim() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
