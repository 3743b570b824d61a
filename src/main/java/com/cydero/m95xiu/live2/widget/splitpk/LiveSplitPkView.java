/*
 * Shows a two-sided PK panel inside a live room: the own anchor's score, the competitor's score, a
 * tug bar, top-gift ranks for each side, a countdown, and, in qualifying rounds, an earnings bar
 * with a treasure box. bindPkData sets up a round from two LivePkBean snapshots, then updateScore
 * applies incremental score and rank changes against the stored beans and scores. showResult,
 * showPunishStage and setHintText move the panel through the result and punishment phases.
 * scheduleToolItems queues tool animations on a handler, and reset and stopEffects tear the round
 * down. In studio mode the time panel opens a punishment chooser and a skip confirmation dialog,
 * both driven by AnchorDispatcher state.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.HideNavgationBarPopWindow;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.adapter.ChoosePunishmentAdapter;
import com.cydero.m95xiu.live2.adapter.SplitPkGiftRankAdapter;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayHelper;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.WSSplitPkPunishBean;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LiveSplitPkView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.iv_myself_split_pk)
    ImageView iv_myself_split_pk;
    @BindView(R.id.iv_other_split_pk)
    ImageView iv_other_split_pk;
    @BindView(R.id.iv_draw_split_pk)
    ImageView iv_draw_split_pk;
    @BindView(R.id.iv_treasure_box)
    ImageView iv_treasure_box;
    @BindView(R.id.tv_hint_split_pk)
    TextView tv_hint_split_pk;
    @BindView(R.id.tv_myself_split_pk)
    TextView tv_myself_split_pk;
    @BindView(R.id.tv_other_split_pk)
    TextView tv_other_split_pk;
    @BindView(R.id.sb_split_pk)
    AppCompatSeekBar sb_split_pk;
    @BindView(R.id.left_anim_pk_split)
    SplitPkAnimLayout mLeftSplitPkAnimLayout;
    @BindView(R.id.right_anim_pk_split)
    SplitPkAnimLayout mRightSplitPkAnimLayout;
    @BindView(R.id.lottie_pk_split)
    LottieAnimationView mLottiePk;
    @BindView(R.id.lottie_tools_pk_split)
    LottieAnimationView mLottieTools;
    @BindView(R.id.rv_myself_gift_rank)
    RecyclerView rv_myself_gift_rank;
    @BindView(R.id.rv_other_gift_rank)
    RecyclerView rv_other_gift_rank;
    @BindView(R.id.tv_myself_rank_level)
    TextView tv_myself_rank_level;
    @BindView(R.id.tv_other_rank_level)
    TextView tv_other_rank_level;
    @BindView(R.id.sb_split_pk_gift_earnings)
    AppCompatSeekBar sb_split_pk_gift_earnings;
    @BindView(R.id.rl_content_split_pk)
    ConstraintLayout rl_content_split_pk;
    @BindView(R.id.tv_competitor_name)
    TextView tvName;
    @BindView(R.id.btn_competitor_attention)
    Button btnAttention;
    @BindView(R.id.ll_time_split_pk)
    LinearLayout ll_time_split_pk;
    @BindView(R.id.tv_time_split_pk)
    TextView tv_time_split_pk;

    private LastCountDownView countDownView;

    private LiveActivity liveActivity;
    private ObjectAnimator progressAnimator, earningsAnimator;
    /**
     * Last known totals for each side, each including the most recent score delta; updateScore
     * overwrites one side and reuses the stored other side to recompute the tug bar.
     */
    private int myselfScore, otherScore;

    private TextView skipPunishmentView;// 跳过惩罚button
    private HideNavgationBarPopWindow punishPopWindow;// 惩罚选择弹窗
    private NormalDialogFragment skipDialog; // 跳过惩罚二次确认 dialog
    private RecyclerView punishRecyclerView;
    private ChoosePunishmentAdapter punishmentAdapter;
    /**
     * Snapshots from the last bindPkData; reset sets both to null, which makes updateScore and the
     * rank and name click handlers do nothing until the next bind.
     */
    private LivePkBean myselfBean,otherBean;

    // 宝箱flag
    private static final int treasureFlag = 1;
    /**
     * Bit masks for applyLayoutFlags, each toggling one view; allFlags combines all four (value
     * 15) and noFlags hides them all.
     */
    private static final int earningsFlag = 2;
    private static final int otherRankFlag = 4;
    private static final int myselfRankFlag = 8;
    private static final int allFlags = treasureFlag | earningsFlag | otherRankFlag | myselfRankFlag;
    private static final int noFlags = 0;
    /**
     * The adapters render the two lists below by reference, so any change to a list must be
     * followed by a notify call on its adapter.
     */
    private SplitPkGiftRankAdapter myselfRankAdapter, otherRankAdapter;
    private List<LivePkBean.Top4> myselfTop4List = new ArrayList<>();
    private List<LivePkBean.Top4> otherTop4List = new ArrayList<>();
    /**
     * Set once the own side's total reaches the qualifying threshold; it stops the earnings bar
     * from re-animating on later updates and enables the treasure shake in startLastRecipr.
     */
    private boolean treasureReached;
    private DateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private int displayFlags;

    public LiveSplitPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSplitPkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Punishment choices shown in the studio popup; onClick replaces this reference when a new
     * list arrives, and the item click listener reads from whichever list is current.
     */
    private List<WSSplitPkPunishBean.WSPunishSubject> punishSubjects = new ArrayList<>();

    /**
     * Tool items are posted here by scheduleToolItems, each message carrying its item in obj, and
     * handled on the UI thread by showToolItem; removing all messages cancels any tool not yet
     * shown.
     */
    private XiuWeakHandler toolHandler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            showToolItem((WSUserPkToolItemBean) msg.obj);
            return false;
        }
    });

    private void initView() {
        if (getContext() instanceof LiveActivity) {
            liveActivity = (LiveActivity) getContext();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.layout_split_pk, this, true);
        ButterKnife.bind(this, this);

        // Returning true consumes every touch, so the seek bar acts only as a display and the user
        // cannot drag the tug position.
        sb_split_pk.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Same as above: the earnings bar is display only and ignores touches.
        sb_split_pk_gift_earnings.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // gift rank list
        rv_myself_gift_rank.setLayoutManager(new RtLGridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, true));
        // Both rank grids use four columns to match the four slots that padTop4List guarantees;
        // the other side uses a standard grid in normal order.
        rv_other_gift_rank.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));

        myselfRankAdapter = new SplitPkGiftRankAdapter(R.layout.item_split_pk_gift_rank, myselfTop4List, true);
        otherRankAdapter = new SplitPkGiftRankAdapter(R.layout.item_split_pk_gift_rank, otherTop4List, false);
        myselfRankAdapter.setHasStableIds(true);
        otherRankAdapter.setHasStableIds(true);

        rv_myself_gift_rank.setAdapter(myselfRankAdapter);
        rv_other_gift_rank.setAdapter(otherRankAdapter);

        initCompetitorInfo();

        // Only the studio (anchor) side can tap the time panel, which leads to the punishment
        // popup and skip dialog built just below.
        if (liveActivity.isStudio()) {
            ll_time_split_pk.setOnClickListener(this);
            ll_time_split_pk.setBackgroundResource(R.drawable.split_time_studio_bg);
            initPunishPop();
            initStudioDialog();
        } else {
            ll_time_split_pk.setBackgroundResource(R.drawable.split_time_normal_bg);
        }

        tv_myself_rank_level.setOnClickListener(this);
        tv_other_rank_level.setOnClickListener(this);
        iv_treasure_box.setOnClickListener(this);
    }

    /**
     * Resets and fills the panel for a round. It returns early unless myselfBean is the room's
     * current anchor, so the left side always shows that anchor. The immediately flag is not read
     * here; the result path passes true to showResult on its own.
     */
    public void bindPkData(WSSplitpkBean wsSplitpkBean, LivePkBean myselfBean, LivePkBean otherBean, SplitPkResultBean resultBean,
                           final boolean immediately, LiveSplitPkViewModel.SplitPkCountDownTimer downTimer) {
        if (myselfBean == null || otherBean == null || liveActivity == null || liveActivity.vm().getAnchor().getAnchorUid() != myselfBean.getUid()) {
            return;
        }

        this.myselfBean = myselfBean;
        this.otherBean = otherBean;
        // Cleared before the qualifying check below, which may set it again if the starting total
        // already meets the threshold.
        treasureReached = false;

        myselfScore = myselfBean.getTotalsInt();
        otherScore = otherBean.getTotalsInt();

        // Called before the labels are set; the tug bar animates from whatever progress remained
        // from the previous round.
        animateProgress(myselfScore, otherScore);
        if (iv_myself_split_pk != null) {
            iv_myself_split_pk.setVisibility(View.INVISIBLE);
        }

        if (iv_other_split_pk != null) {
            iv_other_split_pk.setVisibility(View.INVISIBLE);
        }

        if (iv_draw_split_pk != null) {
            iv_draw_split_pk.setVisibility(View.INVISIBLE);
        }


        if (tv_myself_split_pk != null) {
            tv_myself_split_pk.setText("我方 " + myselfScore);
        }

        if (tv_other_split_pk != null) {
            tv_other_split_pk.setText(otherScore + " 对方");
        }
        if (countDownView != null) {
            countDownView.setVisibility(GONE);
        }

        updateCompetitor(otherBean);

        if (liveActivity != null) {
            liveActivity.updateBackground();
        }

        // Rebuilds each rank list in place, because the adapters hold these same list objects; the
        // padding keeps four slots so updateScore can replace entries by index 0 to 3.
        myselfTop4List.clear();
        if (myselfBean.getTop4List() != null && myselfBean.getTop4List().size() > 0) {
            myselfTop4List.addAll(myselfBean.getTop4List());
        }
        padTop4List(myselfTop4List);
        myselfRankAdapter.notifyDataSetChanged();

        otherTop4List.clear();
        if (otherBean.getTop4List() != null && otherBean.getTop4List().size() > 0) {
            otherTop4List.addAll(otherBean.getTop4List());
        }
        padTop4List(otherTop4List);
        otherRankAdapter.notifyDataSetChanged();

        // applyLayoutFlags resets the earnings progress to 0 first, so animateEarnings then
        // animates up from zero to the anchor's starting total. With a threshold of 1000 and a
        // total of 400, the bar fills to 400 of 1000.
        if (wsSplitpkBean.isQualifying()) {
            applyLayoutFlags(allFlags);
            sb_split_pk_gift_earnings.setMax(wsSplitpkBean.getHrMinTotal());
            animateEarnings(wsSplitpkBean.getAnchor1().getTotalsInt());
            if (myselfBean.getTotals() >= wsSplitpkBean.getHrMinTotal()) {
                treasureReached = true;
            }

            tv_myself_rank_level.setText(SpannableUtil2.createPkLevelSpan(getContext(), myselfBean.getSegment()));
            tv_other_rank_level.setText(SpannableUtil2.createPkLevelSpan(getContext(), otherBean.getSegment()));
        } else {
            applyLayoutFlags(noFlags);
        }

        // A result present at bind time means the round is already over, for example when joining
        // mid-punishment; passing true skips the outcome animation and shows only the final icons.
        if (resultBean != null) {
            tv_hint_split_pk.setText(TextUtils.isEmpty(resultBean.getTitle()) ? "惩罚阶段" : resultBean.getTitle());
            showResult(resultBean, true);
        } else {
            tv_hint_split_pk.setText("PK阶段");
        }

        // Each bind replaces the timer's callback, so only this view's most recent binding
        // receives ticks. 125 seconds left shows as 02:05.
        downTimer.setCallback(new LiveSplitPkViewModel.SplitPkCountDownTimer.Callback() {
            @Override
            public void onTick(int leftTimeSec) {
                tv_time_split_pk.setText(String.format(Locale.US, "%02d:%02d", leftTimeSec / 60, leftTimeSec % 60));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Appends placeholder entries until the list holds four; a list of 1 gains 3 placeholders, and
     * a list already at 4 or more is left unchanged.
     */
    private void padTop4List(List<LivePkBean.Top4> top4List) {
        if (top4List.size() < 4) {
            int padCount = 4 - top4List.size();
            for (int i = 0; i < padCount; i++) {
                top4List.add(new LivePkBean.Top4(true));
            }
        }
    }

    /**
     * Shows the competitor's name and hides the follow button when the current user's attention
     * IDs already contain the competitor uid, compared as a string.
     */
    private void updateCompetitor(LivePkBean bean) {
        if (bean == null)
            return;

        if (tvName != null) {
            tvName.setText(bean.getNickname());
        }

        boolean attend = AppUser.getInstance().getUser().getNewAttentionIDS()
                .contains(String.valueOf(bean.getUid()));
        if (btnAttention != null) {
            btnAttention.setVisibility(attend ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Applies a score push for one side, matched by uid against the stored beans; a bean matching
     * neither side is ignored. The new total is the bean's total plus socreDiff, so 120 plus 30
     * shows 150 and a floating "+30".
     */
    public void updateScore(WSSplitpkBean wsSplitpkBean, LivePkBean pkBean, int socreDiff) {
        if (pkBean == null || myselfBean == null || otherBean == null)
            return;

        if (pkBean.getUid() == myselfBean.getUid()) {
            myselfScore = pkBean.getTotalsInt() + socreDiff;
            // Uses the stored other score, so both sides stay consistent even though each update
            // carries only one bean.
            animateProgress(myselfScore, otherScore);
            if (tv_myself_split_pk != null) {
                showScoreFloat(socreDiff, tv_myself_split_pk, true);
                tv_myself_split_pk.setText("我方 " + myselfScore);
            }

            // Once the total reaches the threshold the bar is filled to exactly the threshold, and
            // only on the first crossing; with a threshold of 1000, a total of 1200 fills the bar
            // to 1000 once, and later totals above 1000 leave it alone.
            if (wsSplitpkBean != null && wsSplitpkBean.isQualifying() && sb_split_pk_gift_earnings != null) {
                if ((pkBean.getTotalsInt() + socreDiff) >= wsSplitpkBean.getHrMinTotal()) {
                    if (!treasureReached) {
                        treasureReached = true;
                        animateEarnings(wsSplitpkBean.getHrMinTotal());
                    }
                } else {
                    animateEarnings(pkBean.getTotalsInt() + socreDiff);
                }

            }

            // Merges the pushed top list slot by slot, replacing a slot only when its uid differs,
            // so unchanged rows are not rebound. Indexes past the local list are skipped, so after
            // reset empties the list no slot changes until the next bind.
            if (myselfRankAdapter != null && wsSplitpkBean != null && wsSplitpkBean.getAnchor1() != null
                    && wsSplitpkBean.getAnchor1().getTop4List() != null && wsSplitpkBean.getAnchor1().getTop4List().size() > 0) {
                for (int i = 0; i < wsSplitpkBean.getAnchor1().getTop4List().size(); i++) {
                    if (!((myselfTop4List.size() - 1) >= i)) {
                        continue;
                    }
                    if (wsSplitpkBean.getAnchor1().getTop4List().get(i).getUid() != myselfTop4List.get(i).getUid()) {
                        myselfTop4List.set(i, wsSplitpkBean.getAnchor1().getTop4List().get(i));
                        myselfRankAdapter.notifyItemChanged(i);
                    }
                }
            }

        } else if (pkBean.getUid() == otherBean.getUid()) {
            otherScore = pkBean.getTotalsInt() + socreDiff;
            animateProgress(myselfScore, otherScore);
            if (tv_other_split_pk != null) {
                showScoreFloat(socreDiff, tv_other_split_pk, false);
                tv_other_split_pk.setText(otherScore + " 对方");
            }

            // Same slot-by-slot merge for the competitor's rank list, read from anchor2 of the
            // push.
            if (otherRankAdapter != null && wsSplitpkBean != null && wsSplitpkBean.getAnchor2() != null
                    && wsSplitpkBean.getAnchor2().getTop4List() != null && wsSplitpkBean.getAnchor2().getTop4List().size() > 0) {
                for (int i = 0; i < wsSplitpkBean.getAnchor2().getTop4List().size(); i++) {
                    if (!((otherTop4List.size() - 1) >= i)) {
                        continue;
                    }
                    if (wsSplitpkBean.getAnchor2().getTop4List().get(i).getUid() != otherTop4List.get(i).getUid()) {
                        otherTop4List.set(i, wsSplitpkBean.getAnchor2().getTop4List().get(i));
                        otherRankAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Hides the earnings bar and swaps in the shining box image, then jitters the box 4 px
     * sideways every 40 ms, reversing direction indefinitely until clearAnimation is called by
     * showResult, reset or applyLayoutFlags.
     */
    private void startTreasureShake() {
        sb_split_pk_gift_earnings.setVisibility(GONE);
        iv_treasure_box.setImageResource(R.drawable.ic_split_pk_treasure_box_shine);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 4, 0, 0);
        translateAnimation.setDuration(40);
        translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        iv_treasure_box.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * 做移动 PK 条的动画
     *
     * @param myselfScore
     * @param otherScore
     */
    private void animateProgress(int myselfScore, int otherScore) {
        if (sb_split_pk == null)
            return;

        // Pk 条的做动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        int currentProgress = sb_split_pk.getProgress();
        float newProgress;
        // Checking equality first also covers 0 to 0, so the division below never has a zero sum
        // from two zero scores.
        if (myselfScore == otherScore) {
            newProgress = 0.5f;
        } else if (myselfScore == 0) {
            newProgress = 0.25f;
        } else {
            float percent = myselfScore / (float) (myselfScore + otherScore);
            if (percent < 0.25) {
                newProgress = 0.25f;
            } else if (percent > 0.75f) {
                newProgress = 0.75f;
            } else {
                newProgress = percent;
            }
        }
        int newProgressInt = (int) (newProgress * 540f);
        progressAnimator = ObjectAnimator.ofInt(sb_split_pk, "progress", currentProgress, newProgressInt);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(810);
        progressAnimator.start();
    }

    /**
     * Animates the earnings bar from its current progress to the given value over 400 ms; the
     * bar's max is set to the qualifying threshold in bindPkData.
     */
    private void animateEarnings(int earnings) {
        if (sb_split_pk_gift_earnings == null)
            return;
        // 收益条的动画
        if (earningsAnimator != null && earningsAnimator.isRunning()) {
            earningsAnimator.cancel();
        }
        int currentProgress = sb_split_pk_gift_earnings.getProgress();
        earningsAnimator = ObjectAnimator.ofInt(sb_split_pk_gift_earnings, "progress", currentProgress, earnings);
        earningsAnimator.setInterpolator(new DecelerateInterpolator());
        earningsAnimator.setDuration(400);
        earningsAnimator.start();
    }

    /**
     * 显示加积分动画
     *
     * @param scoreDiff  变化的积分数
     * @param pkXXXView  与加分相关的 pk socre
     * @param myselfPoll 是否时自己
     */
    private void showScoreFloat(final int scoreDiff, View pkXXXView, boolean myselfPoll) {
        if (rl_content_split_pk == null)
            return;
        final TextView textView = new TextView(getContext());
        textView.setText("+" + scoreDiff);
        textView.setTextColor(Color.parseColor("#fe3c77"));
        textView.setTextSize(13);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToTop = pkXXXView.getId();
        if (myselfPoll) {
            layoutParams.leftToLeft = pkXXXView.getId();
        } else {
            layoutParams.rightToRight = pkXXXView.getId();
        }
        textView.setLayoutParams(layoutParams);
        rl_content_split_pk.addView(textView);
        ApplicationUtil.animateTextReverse(textView, 0, -ScreenUtils.dp2px(70f), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again in the end callback because the animation finishes later, and the
                // view is removed from the container that holds it.
                if (rl_content_split_pk != null) {
                    textView.clearAnimation();
                    rl_content_split_pk.removeView(textView);
                }
            }
        }, 1080);
    }

    /**
     * Shows the final countdown for the given number of seconds. The reciprCallback argument is
     * not used.
     */
    public void startLastRecipr(int seconds, final ReciprCallback reciprCallback) {
        XiuLog.info("testpunish", new Object[]{"=======================================> startLastReciprAnim time: " + seconds});

        // The countdown view lives in a ViewStub and is inflated on first use; a ViewStub can be
        // inflated only once, so later calls reuse the stored view.
        if (countDownView == null) {
            initCountDown();
        }

        if (countDownView != null) {
            countDownView.setVisibility(VISIBLE);
            countDownView.startCountDown(seconds);
        }

        // Starts the treasure shake only when the threshold was reached, no animation is already
        // attached to the box, and the countdown is non-zero, so repeated calls do not restart it.
        if (treasureReached && iv_treasure_box.getAnimation() == null && seconds != 0) {
            startTreasureShake();
        }
    }

    public void startCountDown(int time) {
        startLastRecipr(time, null);
    }

    // 开始惩罚阶段
    public void showPunishStage(WSSplitpkBean wsSplitpkBean, LivePkBean myselfBean, LivePkBean otherBean,
                                LiveSplitPkViewModel.SplitPkCountDownTimer timer) {
        tv_hint_split_pk.setText("惩罚阶段");
        timer.setCallback(new LiveSplitPkViewModel.SplitPkCountDownTimer.Callback() {
            @Override
            public void onTick(int leftTimeSec) {
                tv_time_split_pk.setText(String.format(Locale.US, "%02d:%02d", leftTimeSec / 60, leftTimeSec % 60));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The live path for a result that arrives during play; passing false lets the outcome
     * animation play.
     */
    public void setResult(SplitPkResultBean resultBean) {
        showResult(resultBean, false);
    }

    /**
     * 比赛结束展示
     *
     * @param resultBean result
     * @param immediately 立刻显示
     */
    public void showResult(SplitPkResultBean resultBean, boolean immediately) {
        if (resultBean == null)
            return;

        // 本届结果 -1 为对方获胜 1 为我方获胜，0 平局
        if (resultBean.getResult() == -1) {
            iv_myself_split_pk.setVisibility(View.VISIBLE);
            iv_myself_split_pk.setImageResource(R.drawable.split_pk_failure);
            iv_other_split_pk.setVisibility(View.VISIBLE);
            iv_other_split_pk.setImageResource(R.drawable.split_pk_win);
            iv_draw_split_pk.setVisibility(View.INVISIBLE);

            if (liveActivity != null && liveActivity.getmLivePk() != null && !immediately) {
                liveActivity.getmLivePk().playPkOutcome(resultBean, false);
            }

            // After a loss the treasure box and earnings bar are hidden and the shake is stopped.
            if (resultBean.getSplitPk() != null && resultBean.getSplitPk().isQualifying()) {
                if (iv_treasure_box != null) {
                    iv_treasure_box.clearAnimation();
                    iv_treasure_box.setVisibility(GONE);
                }
                if (sb_split_pk_gift_earnings != null) {
                    sb_split_pk_gift_earnings.setVisibility(View.GONE);
                }
            }

        } else if (resultBean.getResult() == 0) {
            iv_myself_split_pk.setVisibility(View.INVISIBLE);
            iv_other_split_pk.setVisibility(View.INVISIBLE);
            iv_draw_split_pk.setVisibility(View.VISIBLE);
            // A draw handles the qualifying widgets the same way a loss does.
            if (resultBean.getSplitPk() != null && resultBean.getSplitPk().isQualifying()) {
                if (iv_treasure_box != null) {
                    iv_treasure_box.clearAnimation();
                    iv_treasure_box.setVisibility(GONE);
                }
                if (sb_split_pk_gift_earnings != null) {
                    sb_split_pk_gift_earnings.setVisibility(View.GONE);
                }
            }

        } else if (resultBean.getResult() == 1) {
            iv_myself_split_pk.setVisibility(View.VISIBLE);
            iv_myself_split_pk.setImageResource(R.drawable.split_pk_win);
            iv_other_split_pk.setVisibility(View.VISIBLE);
            iv_other_split_pk.setImageResource(R.drawable.split_pk_failure);
            iv_draw_split_pk.setVisibility(View.INVISIBLE);

            if (liveActivity != null && liveActivity.getmLivePk() != null && !immediately) {
                liveActivity.getmLivePk().playPkOutcome(resultBean, true);
            }

            // On a win, the box stays visible with the open image only if the own anchor's total
            // in the result reached the threshold; otherwise, or with no anchor1 data, the box is
            // hidden. The earnings bar is hidden in every branch.
            if (resultBean.getSplitPk() != null && resultBean.getSplitPk().isQualifying()) {
                if (iv_treasure_box != null) {
                    iv_treasure_box.clearAnimation();
                    if (resultBean.getSplitPk().getAnchor1() != null) {
                        if (resultBean.getSplitPk().getAnchor1().getTotals() >= resultBean.getSplitPk().getHrMinTotal()) {
                            iv_treasure_box.setImageResource(R.drawable.ic_split_pk_treasure_box_open);
                            sb_split_pk_gift_earnings.setVisibility(View.GONE);
                        } else {
                            iv_treasure_box.setVisibility(GONE);
                            sb_split_pk_gift_earnings.setVisibility(View.GONE);
                        }
                    } else {
                        iv_treasure_box.setVisibility(GONE);
                        sb_split_pk_gift_earnings.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs for every non-null result, including a result value other than -1, 0 or 1, and
        // clears the tool animations and any tool items still queued.
        stopAnimations();
    }

    /**
     * An empty text falls back to the punishment label; a non-empty text also closes the
     * punishment chooser, so an anchor's chosen punishment replaces an open selection.
     */
    public void setHintText(String text) {
        if (tv_hint_split_pk != null) {
            tv_hint_split_pk.setText(TextUtils.isEmpty(text) ? "惩罚阶段" : text);
        }
        if (!TextUtils.isEmpty(text)) {
            if (punishPopWindow != null && punishPopWindow.isShowing()) {
                punishPopWindow.dismiss();
            }
        }
    }

    /**
     * Replaces the whole tool schedule: pending messages are dropped first, then each item is
     * posted now or after a delay. Start times are compared with SystemClock.elapsedRealtime, so
     * getLocalStartTime must be on that clock; an item due at now plus 3000 is posted with a 3000
     * ms delay.
     */
    public void scheduleToolItems(List<WSUserPkToolItemBean> toolItems) {
        if (toolHandler == null)
            return;

        toolHandler.removeCallbacksAndMessages(null);
        boolean toolForMyself = false;
        boolean toolForOther = false;
        if (toolItems != null && toolItems.size() > 0) {
            for (int i = 0; i < toolItems.size(); i++) {
                long now = SystemClock.elapsedRealtime();
                WSUserPkToolItemBean item = toolItems.get(i);

                if (item.getAnchorId() == liveActivity.vm().getAnchor().getAnchorUid()) {
                    toolForMyself = true;
                } else {
                    toolForOther = true;
                }

                if (item.getLocalStartTime() <= now) {
                    // An item already due is still delivered through the handler queue, so it is
                    // shown after this method returns, not inside it.
                    toolHandler.obtainMessage(item.hashCode(), item).sendToTarget();
                } else {
                    Message message = toolHandler.obtainMessage();
                    message.what = item.hashCode();
                    message.obj = item;
                    // 定时执行
                    toolHandler.sendMessageDelayed(message, item.getLocalStartTime() - now);
                }

            }
        }

        // A side with no item in this batch has its animation layout reset, so a tool from an
        // earlier batch stops once it is no longer listed.
        if (!toolForMyself && mLeftSplitPkAnimLayout != null) {
            mLeftSplitPkAnimLayout.reset();
        }
        if (!toolForOther && mRightSplitPkAnimLayout != null) {
            mRightSplitPkAnimLayout.reset();
        }
    }

    /**
     * Routes the item to the left layout when it targets the room's anchor, otherwise to the
     * right. The boolean is true when getEndTimeSec differs from end minus start; with start 0,
     * end 60 and endTimeSec 40 it is true, and with endTimeSec 60 it is false.
     */
    private void showToolItem(WSUserPkToolItemBean item) {
        if (item.getAnchorId() == liveActivity.vm().getAnchor().getAnchorUid()) {
            if (mLeftSplitPkAnimLayout != null) {
                mLeftSplitPkAnimLayout.playFromLeft(item, item.getEndTimeSec() == item.getEndTime() - item.getStartTime() ? false : true);
            }
        } else {
            if (mRightSplitPkAnimLayout != null) {
                mRightSplitPkAnimLayout.playFromRight(item, item.getEndTimeSec() == item.getEndTime() - item.getStartTime() ? false : true);
            }
        }
    }

    /**
     * Stops tool animations and pending tools only when the panel becomes hidden; becoming visible
     * does nothing.
     */
    public void resetIfHidden(boolean visible) {
        if (visible)
            return;
        stopAnimations();
    }

    /**
     * Tears down a round: closes the popup and dialog, empties the rank lists, restores the normal
     * treasure image and drops the bean snapshots. The tug bar, score texts and result icons are
     * left as they are until the next bindPkData.
     */
    public void reset() {
        setResult(null);
        stopEffects();
        if (punishPopWindow != null && punishPopWindow.isShowing()) {
            punishPopWindow.dismiss();
        }

        if (skipDialog != null && skipDialog.isAdded()) {
            skipDialog.dismiss();
        }

        if (myselfRankAdapter != null) {
            myselfTop4List.clear();
            myselfRankAdapter.notifyDataSetChanged();
        }

        if (otherRankAdapter != null) {
            otherTop4List.clear();
            otherRankAdapter.notifyDataSetChanged();
        }

        treasureReached = false;

        if (iv_treasure_box != null) {
            iv_treasure_box.clearAnimation();
            iv_treasure_box.setImageResource(R.drawable.ic_split_pk_treasure_box_normal);
        }

        myselfBean = null;
        otherBean = null;
    }

    /**
     * Resets both side animation layouts and drops every queued tool message, so a tool scheduled
     * for later never appears.
     */
    public void stopAnimations() {
        if (mLeftSplitPkAnimLayout != null) {
            mLeftSplitPkAnimLayout.reset();
        }
        if (mRightSplitPkAnimLayout != null) {
            mRightSplitPkAnimLayout.reset();
        }
        if (toolHandler != null) {
            toolHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * pk 开始动画
     */
    private void playPkOpenAnim(LivePkBean myselfPkBean, LivePkBean otherPkBean) {
        // Skipped when the view or any ancestor is hidden, so no animation is loaded while the
        // panel is off screen.
        if (!isShown())
            return;
        if (mLottiePk == null || myselfPkBean == null || otherPkBean == null) {
            return;
        }

        final LivePkBean myself = myselfPkBean;
        final LivePkBean competitor = otherPkBean;
        final String animRoot = LiveGiftManager2.blowOpenAnimDir;
        final String jsonName = "pk_open.json";
        final String imageDirName = "images";
        final String userAvatarFileName = "anchor_avatar.png";
        final String competitorAvatarFileName = "anchor_avatar_split.png";
        final String myselfUserNameFileName = "nickname_anchor.png";
        final String competitorUserNameFileName = "nickname_anchor_split.png";
        String jsonPath = animRoot + jsonName;
        String imagePath = animRoot + imageDirName;

        try {
            InputStream inputStream = liveActivity.getAssets().open(jsonPath);
            // One-element arrays let the image callbacks, which run later, store bitmaps in
            // variables the anonymous classes can only capture as final.
            final Bitmap[] userAvatar = new Bitmap[1];
            final Bitmap[] competitorAvatar = new Bitmap[1];

            // 加载我方头像
            ImageHelper.loadBitmap(liveActivity, myselfPkBean.getAvatarUrl(), ScreenUtils.dp2px(40f), ScreenUtils
                            .dp2px(40f),
                    new ImageHelper.ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                userAvatar[0] = bitmap;
                            }
                        }
                    }
            );

            mLottiePk.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    // Nickname slots encode their drawing parameters in the asset file name, split
                    // on underscores: a name beginning "ffffff_24_200_10_" draws in #ffffff at
                    // size 24, at most 200 wide, with a y offset of 10 plus 2 dp. The nickname is
                    // cut to four characters plus "...".
                    if (asset.getFileName().endsWith(myselfUserNameFileName)) {
                        String[] params = asset.getFileName().split("_");
                        String color = "#" + params[0];
                        int textSize = Integer.valueOf(params[1]);
                        int maxWidth = Integer.valueOf(params[2]);
                        int yOffset = Integer.valueOf(params[3]) + ScreenUtils.dp2px(2);
                        String nickname = myself.getNickname();
                        if (nickname.length() > 4) {
                            nickname = nickname.substring(0, 4) + "...";
                        }
                        if (TextUtils.isEmpty(nickname)) {
                            return null;
                        }
                        return AnimationPlayHelper.createTextBitmapWithGravity(nickname, maxWidth, yOffset, color, textSize, Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (asset.getFileName().endsWith(competitorUserNameFileName)) {
                        String[] params = asset.getFileName().split("_");
                        String color = "#" + params[0];
                        int textSize = Integer.valueOf(params[1]);
                        int maxWidth = Integer.valueOf(params[2]);
                        int yOffset = Integer.valueOf(params[3]) + ScreenUtils.dp2px(2);
                        String nickname = competitor.getNickname();
                        if (nickname.length() > 4) {
                            nickname = nickname.substring(0, 4) + "...";
                        }
                        return AnimationPlayHelper.createTextBitmapWithGravity(nickname, maxWidth, yOffset, color, textSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    } else if (asset.getFileName().endsWith(userAvatarFileName)) {
                        if (userAvatar[0] != null) {
                            return userAvatar[0];
                        }
                        return null;
                    } else if (asset.getFileName().endsWith(competitorAvatarFileName)) {
                        if (competitorAvatar[0] != null) {
                            return competitorAvatar[0];
                        }
                        return null;
                    }
                    // All other images are read from the images folder; with inDensity 320 and
                    // inScaled set, BitmapFactory rescales them from that density to the device's
                    // density.
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inScaled = true;
                    opt.inDensity = 320;
                    try (InputStream assetStream = liveActivity.getAssets().open(imagePath + File.separator + asset.getFileName())) {
                        return BitmapFactory.decodeStream(assetStream, null, opt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
            // The cache key is the two uids joined as text, so uids 12 and 345 give "12345"; a
            // repeat pairing can reuse the parsed composition.
            LottieCompositionFactory.fromJsonInputStream(inputStream, String.valueOf(myselfPkBean
                            .getUid()) +
                            String.valueOf(otherPkBean
                                    .getUid()))
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition composition) {
                            // Listeners are cleared before adding one, because the same view is
                            // reused for each opening and listeners would otherwise pile up and
                            // each hide the view.
                            mLottiePk.removeAllAnimatorListeners();
                            mLottiePk.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mLottiePk.setVisibility(GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            mLottiePk.setComposition(composition);
                            // While the soft keyboard is showing, the animation still runs but
                            // stays invisible rather than drawing over the input area.
                            if (!liveActivity.isKeyboardShowing()) {
                                mLottiePk.setVisibility(View.VISIBLE);
                            } else {
                                mLottiePk.setVisibility(INVISIBLE);
                            }
                            mLottiePk.enableMergePathsForKitKatAndAbove(true);

                            ImageHelper.loadBitmap(liveActivity, competitor.getAvatarUrl(), ScreenUtils
                                            .dp2px(40f), ScreenUtils.dp2px(40f),
                                    new ImageHelper.ImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                                            if (bitmap != null) {
                                                competitorAvatar[0] = bitmap;
                                            }
                                            mLottiePk.playAnimation();
                                        }
                                    }
                            );
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化倒计时控件
     */
    private void initCountDown() {
        // The stub is replaced by its layout on inflate, so the countdown view is found by its own
        // id afterwards.
        ViewStub vsCountDown = (ViewStub) findViewById(R.id.vs_countdown);
        vsCountDown.inflate();
        countDownView = (LastCountDownView) findViewById(R.id.cdv_count_down);
        countDownView.setmCountDownCallback(new LastCountDownView.CountDownCallback() {
            @Override
            public void onCountDownComplete() {
                // When the countdown completes, the view is hidden but stays in layout as
                // INVISIBLE rather than GONE.
                if (countDownView != null && countDownView.getVisibility() == VISIBLE) {
                    countDownView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Pushes the competitor info block to start 5 dp right of screen centre: on a 1080 px wide
     * screen the left margin becomes 540 plus dp2px(5).
     */
    private void initCompetitorInfo() {
        RelativeLayout rlyt_competitor_info = (RelativeLayout) findViewById(R.id.rlyt_competitor_info);
        if (rlyt_competitor_info != null) {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) rlyt_competitor_info
                    .getLayoutParams();
            if (param != null) {
                param.setMargins(ScreenUtils.getScreenWidth(DobyApp.app()) / 2 + ScreenUtils.dp2px(5f),
                        param.topMargin, param.rightMargin, param.bottomMargin);
                rlyt_competitor_info.setLayoutParams(param);
            }
        }

        if (btnAttention != null) {
            btnAttention.setOnClickListener(this);
        }

        if (tvName != null) {
            tvName.setOnClickListener(this);
        }
    }

    /**
     * Builds the skip confirmation once for the studio side; confirming sets AnchorDispatcher
     * state 1. The content text is replaced before each show in onClick.
     */
    private void initStudioDialog() {
        skipDialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment
                .SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                AnchorDispatcher.getInstance().setState(1);
            }
        });
        skipDialog.setSureText(getResources().getString(R.string.common_sure));
        skipDialog.setCancelText(getResources().getString(R.string.common_cancel));
        skipDialog.setContent(getResources().getString(R.string.split_pk_skip_unlimited_hint));
    }

    /**
     * Builds the punishment chooser for the studio side; tapping a choice sets AnchorDispatcher
     * state to that subject's id and closes the popup.
     */
    private void initPunishPop() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_choose_punishment, null);
        // 跳过惩罚
        skipPunishmentView = popView.findViewById(R.id.tv_pop_choose_punishment_skip);
        skipPunishmentView.setOnClickListener(this);

        punishRecyclerView = popView.findViewById(R.id.rv_pop_choose_punishment);
        punishmentAdapter = new ChoosePunishmentAdapter(R.layout.item_choose_punishment, punishSubjects);
        punishmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorDispatcher.getInstance().setState(punishSubjects.get(position).getId());
                if (punishPopWindow != null && punishPopWindow.isShowing()) {
                    punishPopWindow.dismiss();
                }
            }
        });
        punishRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        punishRecyclerView.setAdapter(punishmentAdapter);

        // The popup is 140 by 221 dp; onClick shows it with a 244 dp upward offset so it sits
        // above the time panel.
        punishPopWindow = FunctionUtils.createPopupWindow(popView, ScreenUtils.dp2px(140f), ScreenUtils.dp2px(221f));
    }

    /**
     * Unlike setHintText, sets the text as given, even when empty, and always closes an open
     * chooser.
     */
    public void setPunishText(String text) {
        if (tv_hint_split_pk != null) {
            tv_hint_split_pk.setText(text);
        }

        if (punishPopWindow != null && punishPopWindow.isShowing()) {
            punishPopWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.btn_competitor_attention) {
            if (liveActivity != null && liveActivity.vm().canFollow()) {
                attendAnchor();
            }
        } else if (vId == R.id.tv_competitor_name) {
            // The jump to the competitor's room is offered only when the current user is not the
            // own anchor, so an anchor cannot leave mid-PK through this label.
            if (otherBean != null && myselfBean != null && myselfBean.getUid() != AppUser.getInstance().getUser().getuId()) {
                LiveAppUtil.showToAnchorRoomDialog(liveActivity, otherBean.getUid(), otherBean.getNickname());
            }
        } else if (vId == R.id.ll_time_split_pk) {

            // The studio tap reads a WSSplitPkPunishBean from AnchorDispatcher; total 1 opens the
            // chooser and total 2 asks to skip, and any other object or total does nothing.
            Object object = AnchorDispatcher.getInstance().create(liveActivity);
            if (object instanceof WSSplitPkPunishBean) {
                WSSplitPkPunishBean bean = (WSSplitPkPunishBean) object;
                // 惩罚
                if (bean.getTotal() == 1) {
                    if (punishmentAdapter != null && bean.getPunishList() != null && bean.getPunishList()
                            .size() > 0) {
                        // The list reference is swapped only when it differs, so the adapter is
                        // not refreshed on each tap with the same list.
                        if (punishSubjects != bean.getPunishList()) {
                            punishSubjects = bean.getPunishList();
                            punishmentAdapter.a(punishSubjects);
                        }
                    }

                    if (punishPopWindow != null && !punishPopWindow.isShowing()) {
                        // Skip is offered when no punishment was chosen and either skips are
                        // uncapped (max of 0 or less) or some remain; with a max of 3 and 0 left
                        // it is hidden, and with 2 left it shows.
                        boolean showSkipView = !bean.isPunish() && (bean.getJumpMaxNum() <= 0 || bean.getJumpNum() > 0);
                        skipPunishmentView.setVisibility(!showSkipView ? INVISIBLE : VISIBLE);

                        // 在 anchorView 下方显示，后两个参数为 x 轴和 y 轴的偏移量
                        punishPopWindow.showAsDropDown(ll_time_split_pk, ScreenUtils.dp2px(15f), -ScreenUtils.dp2px(244f));
                    }
                } else if (bean.getTotal() == 2) { // 跳过
                    // The same skip rule as the chooser, inverted as an early return; isAdded also
                    // prevents showing the dialog twice.
                    if (bean.isPunish() || (bean.getJumpMaxNum() > 0 && bean.getJumpNum() <= 0)) {
                        return;
                    }
                    if (skipDialog == null || skipDialog.isAdded()) {
                        return;
                    }
                    if (bean.getJumpMaxNum() > 0) {
                        if (bean.getJumpNum() > 0) {
                            // The hint is formatted with the max twice and the remaining count, so
                            // a max of 3 with 2 left fills in 3, 3 and 2.
                            skipDialog.setContent(getResources().getString(R.string.split_pk_skip_hint, "" + bean
                                    .getJumpMaxNum(), "" + bean.getJumpMaxNum(), "" + bean.getJumpNum()));
                            skipDialog.show(liveActivity.getSupportFragmentManager(), "ask_punishment_skip");
                        }
                    } else {
                        skipDialog.setContent(getResources().getString(R.string.split_pk_skip_unlimited_hint));
                        skipDialog.show(liveActivity.getSupportFragmentManager(), "ask_punishment_skip");
                    }
                }
            }

        } else if (vId == R.id.tv_pop_choose_punishment_skip) {
            // The popup is closed before the dialog opens so the two are not on screen together.
            if (punishPopWindow != null && punishPopWindow.isShowing()) {
                punishPopWindow.dismiss();
            }
            if (skipDialog != null && !skipDialog.isAdded()) {
                Object object = AnchorDispatcher.getInstance().create(liveActivity);
                if (object instanceof WSSplitPkPunishBean) {
                    WSSplitPkPunishBean bean = (WSSplitPkPunishBean) object;
                    if (bean.getJumpMaxNum() > 0) {
                        if (bean.getJumpNum() > 0) {
                            skipDialog.setContent(getResources().getString(R.string.split_pk_skip_hint, "" + bean
                                    .getJumpMaxNum(), "" + bean.getJumpMaxNum(), "" + bean.getJumpNum
                                    ()));
                            skipDialog.show(liveActivity.getSupportFragmentManager(), "ask_punishment_skip");
                        }
                    } else {
                        skipDialog.setContent(getResources().getString(R.string.split_pk_skip_unlimited_hint));
                        skipDialog.show(liveActivity.getSupportFragmentManager(), "ask_punishment_skip");
                    }

                }
            }
        } else if (vId == R.id.tv_other_rank_level) {
            // Rank pages open for the tapped side's uid, except in the Lele flavor; the treasure
            // box opens the own anchor's page.
            if (otherBean != null && getContext() != null && !AppFlavor.getInstance().isLele()) {
                LiveAppUtil.showStudioRankWebView(getContext(), otherBean.getUid(), AppUser.getInstance().getUser().getuId());
            }
        } else if (vId == R.id.tv_myself_rank_level) {
            if (myselfBean != null && getContext() != null && !AppFlavor.getInstance().isLele()) {
                LiveAppUtil.showStudioRankWebView(getContext(), myselfBean.getUid(), AppUser.getInstance().getUser().getuId());
            }
        } else if (vId == R.id.iv_treasure_box) {
            if (myselfBean != null && getContext() != null && !AppFlavor.getInstance().isLele()) {
                LiveAppUtil.showStudioRankWebView(getContext(), myselfBean.getUid(), AppUser.getInstance().getUser().getuId());
            }
        }
    }

    private void attendAnchor() {
        // An absent competitor sends an empty uid. Only isAttention is checked, so the button is
        // hidden only on a confirmed follow, and any other outcome shows the failure toast.
        LiveAppUtil.updateFollowState(getContext(), true, "" + AppUser.getInstance().getUser().getuId(), otherBean != null ? "" + otherBean.getUid() : "",
                new OnAttenListener() {
                    @Override
                    public void onAttentionChanged(boolean success, boolean isAttention) {
                        if (isAttention) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_attend_success));
                            if (btnAttention != null) {
                                btnAttention.setVisibility(GONE);
                            }
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                        }
                    }
                }
        );
    }

    public boolean isPanelVisible() {
        // Checks this view's own visibility only, not its ancestors', unlike the isShown check
        // used before the opening animation.
        return getVisibility() == VISIBLE;
    }

    /**
     * The opening animation plays only when both conditions are true.
     */
    public void playPkOpenIf(boolean should, boolean judge, LivePkBean myselfPkBean, LivePkBean otherPkBean) {
        if (should && judge) {
            playPkOpenAnim(myselfPkBean, otherPkBean);
        }
    }

    /**
     * Shows each of the four qualifying widgets by its bit and always resets the earnings progress
     * to 0. With the treasure bit set, any shake is stopped and the closed box image is restored
     * from the previous round.
     */
    private void applyLayoutFlags(int flags) {
        tv_myself_rank_level.setVisibility(hasFlag(flags, myselfRankFlag) ? VISIBLE : GONE);
        tv_other_rank_level.setVisibility(hasFlag(flags, otherRankFlag) ? VISIBLE : GONE);
        sb_split_pk_gift_earnings.setVisibility(hasFlag(flags, earningsFlag) ? VISIBLE : GONE);
        iv_treasure_box.setVisibility(hasFlag(flags, treasureFlag) ? VISIBLE : GONE);
        sb_split_pk_gift_earnings.setProgress(0);
        if (hasFlag(flags, treasureFlag)) {
            sb_split_pk_gift_earnings.clearAnimation();
            iv_treasure_box.clearAnimation();
            iv_treasure_box.setImageResource(R.drawable.ic_split_pk_treasure_box_normal);
        }
        ConstraintLayout.LayoutParams sbLp = (ConstraintLayout.LayoutParams) sb_split_pk.getLayoutParams();
        ConstraintLayout.LayoutParams otherLp = (ConstraintLayout.LayoutParams) tv_other_split_pk.getLayoutParams();
        ConstraintLayout.LayoutParams myselfLp = (ConstraintLayout.LayoutParams) tv_myself_split_pk.getLayoutParams();
        // The allFlags test is true when any bit is set; bindPkData passes only allFlags or
        // noFlags, giving 30 and 41 dp margins for qualifying rounds and 10 and 21 dp otherwise,
        // which leaves room for the side widgets.
        sbLp.setMargins(ScreenUtils.dp2px(hasFlag(flags, allFlags) ? 30f : 10f), sbLp.topMargin,
                ScreenUtils.dp2px(hasFlag(flags, allFlags) ? 30f : 10f), sbLp.bottomMargin);
        otherLp.setMargins(otherLp.leftMargin, otherLp.topMargin,
                ScreenUtils.dp2px(hasFlag(flags, allFlags) ? 41f : 21f), otherLp.bottomMargin);
        myselfLp.setMargins(ScreenUtils.dp2px(hasFlag(flags, allFlags) ? 41f : 21f), myselfLp.topMargin,
                myselfLp.rightMargin, myselfLp.bottomMargin);

        sb_split_pk.setLayoutParams(sbLp);
        tv_other_split_pk.setLayoutParams(otherLp);
        tv_myself_split_pk.setLayoutParams(myselfLp);
        this.displayFlags = flags;
    }

    /**
     * True when flags and mask share at least one bit.
     */
    private boolean hasFlag(int flags, int mask) {
        return (flags & mask) != 0;
    }

    /**
     * Plays the fire animation from assets over the panel, but only for effect type 1; other types
     * and a null effect are ignored.
     */
    public void playFireEffect(WSFunGameEffect functionGame) {
        if (mLottieTools != null && functionGame != null && functionGame.getType() == 1) {
            final String animRoot = LiveGiftManager2.fireAnimDir;
            final String jsonName = "fire.json";
            final String imageDirName = "images";
            String jsonPath = animRoot + jsonName;
            String imagePath = animRoot + imageDirName;

            try {
                InputStream inputStream = liveActivity.getAssets().open(jsonPath);
                mLottieTools.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inScaled = true;
                        opt.inDensity = 320;
                        try (InputStream assetStream = liveActivity.getAssets().open(imagePath + File.separator + asset
                                .getFileName())) {
                            return BitmapFactory.decodeStream(assetStream, null, opt);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });

                LottieCompositionFactory.fromJsonInputStream(inputStream, "fire").addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        // Listeners are reset for the same reason as the opening animation: the
                        // view is reused and each play adds its own listener.
                        mLottieTools.removeAllAnimatorListeners();
                        mLottieTools.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mLottieTools.setVisibility(GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        mLottieTools.setComposition(composition);
                        mLottieTools.enableMergePathsForKitKatAndAbove(true);
                        mLottieTools.setVisibility(View.VISIBLE);
                        mLottieTools.playAnimation();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels and hides each Lottie view only if it is animating, refreshes the activity
     * background, and tells the countdown view it has finished.
     */
    public void stopEffects() {
        if (mLottiePk != null && mLottiePk.isAnimating()) {
            mLottiePk.cancelAnimation();
            mLottiePk.setVisibility(INVISIBLE);
        }

        if (mLottieTools != null && mLottieTools.isAnimating()) {
            mLottieTools.cancelAnimation();
            mLottieTools.setVisibility(INVISIBLE);
        }

        if (liveActivity != null) {
            liveActivity.updateBackground();
        }

        if (countDownView != null) {
            countDownView.onCountDownFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The event is posted to the UI queue, so subscribers receive the new visibility after the
        // current visibility dispatch has completed.
        post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new LiveEvent.SplitPkViewVisibilityChanged(changedView, visibility));
            }
        });
    }

    public interface ReciprCallback {
    }
}
