/*
 * Shows a two-sided score panel (avatars, progress bars, "total/goal" texts and a countdown)
 * driven by repeated updateInfo calls, each carrying one LivePkInfo snapshot. Each update restarts
 * the countdown on a weak handler. Status 1 slides the panel in. A floating "+n" appears when a
 * side's total grows since the previous snapshot. Status 2 or 3 shows a winner badge and/or
 * schedules a slide-out ten seconds later. The handler, remainSeconds, the last beans and the open
 * flag are shared by these callbacks; release drops pending handler work, while reset or the
 * slide-out clears the round's state for the next one.
 */
package com.cydero.m95xiu.live2.widget.pkview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.MyAnimatorUtils;
import com.welraro.android.sdk.widget.CircleImageDrawable;
import com.welraro.android.sdk.widget.StrokeTextView;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.LivePkInfo;
import com.cydero.m95xiu.live2.widget.CircleCornerProgressBar;
import com.cydero.m95xiu.live2.zstudio.view.abs.ILiveStudioRoom;

public class LivePkView extends LinearLayout {

    @BindView(R.id.imgv_top)
    protected ImageView imgvTop;
    @BindView(R.id.imgv_bottom)
    protected ImageView imgvBottom;
    @BindView(R.id.imgv_top_win)
    protected ImageView imgvTopWin;
    @BindView(R.id.imgv_bottom_win)
    protected ImageView imgvBottomWin;
    @BindView(R.id.pb_top)
    protected CircleCornerProgressBar pbTop;
    @BindView(R.id.pb_bottom)
    protected CircleCornerProgressBar pbBottom;
    @BindView(R.id.tv_fire_top)
    protected TextView tvFireTop;
    @BindView(R.id.tv_fire_bottom)
    protected TextView tvFireBottom;
    @BindView(R.id.tv_fire_add_left)
    protected StrokeTextView tv_fire_add_left;
    @BindView(R.id.tv_fire_add_right)
    protected StrokeTextView tv_fire_add_right;
    @BindView(R.id.tv_time)
    protected TextView tv_time;
    private Context context;

    /**
     * Set true when updateInfo slides the panel in and false when a delayed slide-out runs or
     * reset is called; nothing in this class reads it otherwise.
     */
    private boolean open = false;
    /**
     * Only checked by updateInfo, where true stops status 1 from sliding the panel in.
     */
    private boolean hidden = false;
    private XiuWeakHandler handler;
    /**
     * Previous snapshot of each side, kept so the next update can compute the "+n" delta; cleared
     * by reset and the slide-out so a new round's first update shows no delta.
     */
    private LivePkBean lastTopBean;
    private LivePkBean lastBottomBean;
    private Runnable countdownRunnable;
    private onPkViewListener pkViewListener;
    /**
     * Guard flags that keep one "+n" animation per side at a time; cleared in the animation's end
     * callback.
     */
    private boolean leftAddAnimating;
    private boolean rightAddAnimating;
    /**
     * Read only by the bottom avatar's click handler, which does nothing until this is set.
     */
    private LiveActivity liveActivity;

    /**
     * The only constructor takes an AttributeSet, so the view is meant to be created from layout
     * XML.
     */
    public LivePkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this.context).inflate(R.layout.pk_view, this, true);

        // Binding must come after inflation, since the bound views live in the layout just
        // attached to this view.
        ButterKnife.bind(this, this);
        imgvTopWin.setVisibility(View.GONE);
        imgvBottomWin.setVisibility(View.GONE);

        // One circular placeholder drawable is shared by both avatars until ImageHelper loads the
        // real images.
        CircleImageDrawable drawable = new CircleImageDrawable(
                BitmapFactory.decodeResource(getResources(), R.drawable.img_user_icon));
        imgvTop.setImageDrawable(drawable);
        imgvBottom.setImageDrawable(drawable);

        imgvBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored unless a bottom snapshot, an activity and a listener are all
                // present.
                if (lastBottomBean != null && liveActivity != null && pkViewListener != null) {
                    // In a room activity that reports isStudio() true, the click is swallowed; any
                    // other activity always forwards it.
                    if (liveActivity instanceof ILiveStudioRoom) {
                        if (!liveActivity.isStudio()) {
                            pkViewListener.onBottomBeanClick(lastBottomBean);
                        }
                    } else {
                        pkViewListener.onBottomBeanClick(lastBottomBean);
                    }
                }
            }
        });

        // Starts hidden; only setVisible(2) or the caller makes it visible.
        setVisibility(GONE);

        if (AppEnviron.isOverlayModern()) {
            Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/BebasNeue-Regular.ttf");
            tvFireTop.setTypeface(tf);
            tvFireBottom.setTypeface(tf);
            tv_time.setTypeface(tf);
        }
    }

    /**
     * Null input is ignored. Numbers from info are treated as status codes 1, 2 and 3. Any other
     * status still restarts the countdown and updates both sides, but does not show or hide the
     * panel.
     */
    public void updateInfo(LivePkInfo info) {
        if (info == null) {
            return;
        }
        // Written before the countdown is reposted, so the next tick formats this value.
        remainSeconds = info.getRemainSeconds();
        if (handler != null) {
            if (info.getStatus() == 1) {
                // A running round drops any delayed hide left over from the previous round.
                handler.removeCallbacksAndMessages(null);
                imgvTopWin.setVisibility(View.GONE);
                imgvBottomWin.setVisibility(View.GONE);
            } else {
                // Other statuses keep pending delayed hides and cancel only the countdown, so the
                // repost below never runs two countdown chains at once.
                handler.removeCallbacks(countdownRunnable);
            }
        }
        // The handler is created lazily and again after release nulls it.
        if (handler == null) {
            handler = new XiuWeakHandler<>();
        }
        if (countdownRunnable == null) {
            // counts down once a minute in the minute format, else once a second
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // At zero the runnable stops reposting itself, so the countdown ends.
                    // playWinAnimation forces this by setting remainSeconds to 0.
                    if (remainSeconds > 0) {
                        if (AppEnviron.isTestEnvironment()) {
                            // Post-decrement shows the current value and then lowers it; e.g. 90
                            // is shown and 89 is the next value.
                            tv_time.setText(LanguageUtils.getString(R.string.pk_remain) + remainSeconds-- + LanguageUtils.getString(R.string.pk_minute));
                        } else {
                            tv_time.setText(TimeUtils.formatDuration(remainSeconds--, "HH:mm:ss"));
                        }
                        if (handler != null) {
                            // The handler null check means that after release the chain stops at
                            // its next run instead of reposting.
                            handler.postDelayed(this, AppEnviron.isTestEnvironment() ? 1000 * 60 : 1000);
                        }
                    }
                }
            };
        }
        // Posts immediately, so the time text refreshes on every update rather than waiting for
        // the next tick.
        handler.post(countdownRunnable);
        // Auto-show needs status 1, a panel not already visible and hidden false.
        if (info.getStatus() == 1 && getVisibility() != View.VISIBLE && !getHidden()) {
            setVisible(2);
            open = true;
        }
        final LivePkBean topBean = info.getTopBean();
        final LivePkBean bottomBean = info.getBottomBean();
        if (topBean != null) {
            if (pbTop != null) {
                // Percentage of goal, e.g. totals 45 with goal 200 gives 4500 / 200 = 22.
                pbTop.setmProgress(((int) (topBean.getTotals() * 100 / info.getGoal())));
            }
            tvFireTop.setText(topBean.getTotals() + "/" + info.getGoal());
            ImageHelper.loadImage(getContext(), topBean.getAvatarUrl(), imgvTop, R.drawable.img_user_icon);
            // Only an increase over the previous snapshot animates. The first snapshot of a round
            // has no previous one and shows no "+n".
            if (lastTopBean != null && topBean.getTotals() - lastTopBean.getTotals() > 0) {
                showFireAdd(true, topBean.getTotals() - lastTopBean.getTotals());
            }
            // Stored even when the "+n" was skipped because an animation was running, so that
            // increase is never shown later.
            lastTopBean = topBean;
        }
        if (bottomBean != null) {
            if (pbBottom != null) {
                pbBottom.setmProgress(((int) (bottomBean.getTotals() * 100 / info.getGoal())));
            }
            tvFireBottom.setText(bottomBean.getTotals() + "/" + info.getGoal());
            ImageHelper.loadImage(getContext(), bottomBean.getAvatarUrl(), imgvBottom, R.drawable.img_user_icon);
            if (lastBottomBean != null && bottomBean.getTotals() - lastBottomBean.getTotals() > 0) {
                showFireAdd(false, bottomBean.getTotals() - lastBottomBean.getTotals());
            }
            lastBottomBean = bottomBean;
        }
        // status 2: show the winning side, or hide after a delay when neither side matches
        if (info.getStatus() == 2) {
            // Winner is found by matching uid, top side first. The listener is told even when
            // playWinAnimation returns early because the panel is not visible, but then no hide is
            // scheduled from there.
            if (topBean != null && topBean.getUid() == info.getWinnerUid()) {
                playWinAnimation(true);
                if (pkViewListener != null) {
                    pkViewListener.onWinSide(true);
                }
            } else if (bottomBean != null && bottomBean.getUid() == info.getWinnerUid()) {
                playWinAnimation(false);
                if (pkViewListener != null) {
                    pkViewListener.onWinSide(false);
                }
            } else {
                // When neither uid matches, the panel slides out after 10 s. A later status 1
                // update removes this pending hide.
                if (handler == null) {
                    handler = new XiuWeakHandler<>();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(3);
                        open = false;
                    }
                }, 10 * 1000);
            }
        }

        // Status 3 always slides out after 10 s and shows no winner badge.
        if (info.getStatus() == 3) {
            if (handler == null) {
                handler = new XiuWeakHandler<>();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisible(3);
                    open = false;
                }
            }, 10 * 1000);
        }
    }

    /**
     * Puts " +value" on the side's floating text and hands it to ApplicationUtil.animateText with
     * offsets of -8dp and -26dp. The text is visible only between the animation's start and end.
     */
    private void showFireAdd(final boolean isLeft, long value) {
        float pullTransHor = ScreenUtils.dp2px(8.0F);
        float pullTransVer = ScreenUtils.dp2px(26.0F);
        final TextView view;
        if (isLeft) {
            // While this side is animating, the new delta is dropped, not queued.
            if (leftAddAnimating) {
                return;
            }
            leftAddAnimating = true;
            view = tv_fire_add_left;
            view.setText(" +" + value);
        } else {
            if (rightAddAnimating) {
                return;
            }
            rightAddAnimating = true;
            view = tv_fire_add_right;
            view.setText(" +" + value);
        }
        ApplicationUtil.animateText(view, -pullTransHor, -pullTransVer, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isLeft) {
                    leftAddAnimating = false;
                } else {
                    rightAddAnimating = false;
                }
                view.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Fades the badge in from alpha 0 and shrinks it from 1.6x to normal over 250 ms. When the
     * animation ends, it schedules the slide-out 10 s later.
     */
    private void playWinAnimation(boolean top) {
        // Skipped when the panel is not visible, so no badge appears and no hide is scheduled
        // here.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        final ImageView view;
        if (top) {
            view = imgvTopWin;
        } else {
            view = imgvBottomWin;
        }

        ObjectAnimator scaleX2Animator = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY2Animator = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1f);
        ObjectAnimator alpha2Animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler == null) {
                    handler = new XiuWeakHandler<>();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(3);
                        // Zeroing remainSeconds stops the countdown at its next tick, and makes a
                        // later setVisible(2) leave the panel GONE until a new update sets a
                        // positive time.
                        remainSeconds = 0;
                        open = false;
                    }
                }, 10 * 1000);
            }
        });
        animatorSet.playTogether(scaleX2Animator, scaleY2Animator, alpha2Animator);
        animatorSet.start();
    }

    /**
     * Cancels the countdown and every delayed hide. updateInfo builds a new handler if called
     * again.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Besides storing the activity for the click check, sets a white stroke on both "+n" texts.
     */
    public void setmLiveActivity(LiveActivity activity) {
        liveActivity = activity;
        if (tv_fire_add_left != null) {
            tv_fire_add_left.setStrokeColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
        }
        if (tv_fire_add_right != null) {
            tv_fire_add_right.setStrokeColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
        }
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Type 2 slides the panel in and type 3 slides it out, each over 300 ms. Any other value does
     * nothing. Both first stop running animations on this view, and keep the animator in the view
     * tag until it ends.
     */
    public void setVisible(int type) {
        switch (type) {
            case 2:
                // Already visible means nothing to show, which also keeps repeated status 1
                // updates from restarting the slide-in.
                if (getVisibility() == VISIBLE) {
                    return;
                }
                ApplicationUtil.stopAnimations(new View[]{this});
                AnimatorSet as = new AnimatorSet();
                ObjectAnimator animator = MyAnimatorUtils.createTranslateFadeAnimator(this, 300,
                        ScreenUtils.dp2px(70f), 0, 0, 1, false);
                setTag(animator);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The panel becomes visible only with time left. E.g. remainSeconds 0
                        // keeps it GONE through the whole animation.
                        setVisibility(remainSeconds > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setTag(null);
                        super.onAnimationEnd(animation);
                        if (remainSeconds <= 0) {
                            setVisibility(GONE);
                        }
                    }
                });
                as.playTogether(animator);
                as.start();
                break;
            case 3:
                // Only INVISIBLE skips the slide-out; a GONE panel still runs the animation and
                // its cleanup.
                if (getVisibility() == INVISIBLE) {
                    return;
                }
                ApplicationUtil.stopAnimations(new View[]{this});
                AnimatorSet as1 = new AnimatorSet();
                ObjectAnimator animator1 = MyAnimatorUtils.createTranslateFadeAnimator(this, 300,
                        0, ScreenUtils.dp2px(70f), 1, 0, false);
                setTag(animator1);
                animator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setTag(null);
                        super.onAnimationEnd(animation);
                        // Cleanup runs after the slide-out finishes: it forgets the last
                        // snapshots, hides the badges and zeroes both bars so the next round
                        // starts empty.
                        lastTopBean = null;
                        lastBottomBean = null;
                        imgvTopWin.setVisibility(View.GONE);
                        imgvBottomWin.setVisibility(View.GONE);
                        if (pbTop != null) {
                            pbTop.setmProgress(0);
                        }
                        if (pbBottom != null) {
                            pbBottom.setmProgress(0);
                        }
                        setVisibility(GONE);
                    }
                });
                as1.playTogether(animator1);
                as1.start();
                break;
        }
    }

    /**
     * Same cleanup as the slide-out, applied at once without animation. Pending countdown and
     * delayed hides on the handler are left as they are, and remainSeconds is not changed.
     */
    public void reset() {
        open = false;
        lastTopBean = null;
        lastBottomBean = null;
        if (imgvTopWin != null) {
            imgvTopWin.setVisibility(View.GONE);
        }
        if (imgvBottomWin != null) {
            imgvBottomWin.setVisibility(View.GONE);
        }
        if (pbTop != null) {
            pbTop.setmProgress(0);
        }
        if (pbBottom != null) {
            pbBottom.setmProgress(0);
        }
        setVisibility(GONE);
    }

    public void setPkViewListener(onPkViewListener pkViewListener) {
        this.pkViewListener = pkViewListener;
    }

    private int live2AnimEnum;

    public void setLive2AnimEnum(int live2AnimEnum) {
        this.live2AnimEnum = live2AnimEnum;
    }

    /**
     * Callbacks from this panel to its host; set through setPkViewListener, and every call site
     * checks for null first.
     */
    public interface onPkViewListener {

        /**
         * Called with true for the top side and false for the bottom side when a status 2 update
         * names a winner.
         */
        void onWinSide(boolean oTop);

        /**
         * Receives the bottom side's latest snapshot when its avatar is clicked.
         */
        void onBottomBeanClick(LivePkBean livePkBean);
    }

    /**
     * Shared by the countdown, the slide-in visibility check and playWinAnimation; each updateInfo
     * call overwrites it.
     */
    public int remainSeconds;
}
