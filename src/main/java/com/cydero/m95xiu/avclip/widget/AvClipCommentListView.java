/*
 * Builds the comment panel for an audio/video clip: a full-size FrameLayout whose inner content
 * view, ll_content, holds a header, a RecyclerView of comments and an input row. Data requests,
 * load-more, item clicks and reloads are passed to the OnRecyclerViewScrollListener, and callers
 * push results back through addData. dispatchTouchEvent lets the user drag ll_content downward,
 * then dismisses it or snaps it back, and setVisibilityEx slides it in or out. Two shared fields
 * link these paths. isDragAnimRunning blocks all touches while an animation runs, and
 * mCurrentState drops item clicks while a drag is under way. After each data change,
 * checkShowRefreshGuide picks the empty-state display.
 */
package com.cydero.m95xiu.avclip.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.avclip.adapter.CommentItemAdapter;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.loadsir.callback.EmptyCommentCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The touch listener is used only for the fl_commentlist backdrop, and the network callback is
 * active only while the view is attached to a window.
 */
public class AvClipCommentListView extends FrameLayout implements View.OnTouchListener, INetworkStateCallback {

    public static final int ID = R.id.avclip_commentlist_view;

    @BindView(R.id.ll_commenthead)
    LinearLayout ll_commenthead;
    @BindView(R.id.rl_recycle_parent)
    RelativeLayout rl_recycle_parent;
    @BindView(R.id.smart_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refreshlayout)
    MySmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_content)
    AvClipCommentListContentView ll_content;
    @BindView(R.id.fl_commentlist)
    FrameLayout fl_commentlist;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_show_expresstion)
    ImageButton iv_show_expresstion;
    private List<CommentDetailBean> mDatas;
    private CommentItemAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RefreshGuideTool mRefreshGuideTool;
    private LoadService loadService;
    /**
     * Set to true for the whole of every slide animation in this class. While it is set,
     * dispatchTouchEvent ignores input and item clicks are not forwarded.
     */
    private boolean isDragAnimRunning;
    /**
     * mPrePointY and mLastPointY hold the Y of the two events before the current one, and the lift
     * direction is judged from them at ACTION_UP.
     */
    private float mPrePointY;
    private float mPrePointX;
    private float mDownPonitX;
    private float mDownPointY;
    private float mLastPointY;
    private float mLastPointX;
    private OnRecyclerViewScrollListener mOnRecyclerViewScrollListener;
    private boolean isDownHead;
    private static final int STATE_NOTHING = 0;
    private static final int STATE_DRAGGING = 1;
    /**
     * Only ACTION_MOVE sets this to STATE_DRAGGING, and both ACTION_UP and ACTION_CANCEL reset it.
     */
    private int mCurrentState = STATE_NOTHING;
    //当前视频的UID
    private int videoUid;

    public AvClipCommentListView(Context context) {
        super(context);
        init();
    }

    public AvClipCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvClipCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The listener is stored before init() runs, so the initial getCommentData() request inside
     * init reaches a listener only through this constructor.
     */
    public AvClipCommentListView(Context context, OnRecyclerViewScrollListener listener) {
        super(context);
        mOnRecyclerViewScrollListener = listener;
        init();
    }

    private void init() {
        // Every instance gets the same id, ID.
        setId(ID);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_avclip_comment, this, true);
        // Binding must come before any use of the annotated fields below, because they are null
        // until it runs.
        ButterKnife.bind(this, rootView);
        mDatas = new ArrayList<>();
        // Touches on the backdrop around the panel go to onTouch.
        fl_commentlist.setOnTouchListener(this);

        mRefreshGuideTool = new RefreshGuideTool(this);
        // loadService is created only when canShowRefreshGuide() returns false here, and checkShowRefreshGuide
        // branches on the same call.
        if (!mRefreshGuideTool.canShowRefreshGuide()) {
            loadService = new LoadSir.Builder()
                    .addCallback(new EmptyCommentCallback())
                    .build()
                    .register(rl_recycle_parent);
        }

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new CommentItemAdapter(R.layout.item_avclip_comment_list, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // videoUid still holds its default of 0 during construction, so the author id becomes real
        // only once setVideoUid is called.
        mAdapter.setAuthorId(videoUid);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that ends a drag, or lands during an animation, must not open an item, so
                // clicks are forwarded only when the view is idle.
                if (mOnRecyclerViewScrollListener != null && mCurrentState != STATE_DRAGGING && !isDragAnimRunning) {
                    mOnRecyclerViewScrollListener.onItemChildClick(adapter, view, position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnRecyclerViewScrollListener != null && mCurrentState != STATE_DRAGGING && !isDragAnimRunning) {
                    mOnRecyclerViewScrollListener.onItemClick(adapter, view, position);
                }
            }
        });

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.e(true);
            mSmartRefreshLayout.a(true);
            mSmartRefreshLayout.b(false);
            mSmartRefreshLayout.f(false);
            mSmartRefreshLayout.h(false);
            mSmartRefreshLayout.g(false);
            // The refresh layout itself is passed on, so the listener can end the load-more state
            // on it. onDetachedFromWindow clears this listener, and onAttachedToWindow installs it
            // again.
            mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    if (mOnRecyclerViewScrollListener != null) {
                        mOnRecyclerViewScrollListener.onLoadMore(mSmartRefreshLayout);
                    }
                }
            });
        }
        if (mRefreshGuideTool != null) {
            // The retry action on the refresh guide asks the listener for comment data again.
            mRefreshGuideTool.setOnRefreshClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickNoData(v);
                }
            });
        }

        if (mOnRecyclerViewScrollListener != null) {
            mOnRecyclerViewScrollListener.getCommentData();
        }
        ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();
        // The content height is three quarters of ScreenUtils.getScreenRealHeight, so 1920 gives 1440.
        layoutParams.height = ScreenUtils.getScreenRealHeight(getContext()) * 3 / 4;
        ll_content.setLayoutParams(layoutParams);
    }

    /**
     * Protected so that subclasses can change what the empty-state retry does.
     */
    protected void onClickNoData(View v) {
        if (mOnRecyclerViewScrollListener != null) {
            mOnRecyclerViewScrollListener.getCommentData();
        }
    }

    /**
     * The count is shown wrapped in parentheses, so "12" becomes "(12)".
     */
    public void setCommentCount(String count) {
        if (tv_count != null) {
            tv_count.setText("(" + count + ")");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Only ACTION_DOWN and ACTION_UP on the backdrop are consumed, and each one posts a
     * ClipDisplayEvent. Any other action returns false, so the view handles it as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.fl_commentlist) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(getContext(), 1, 3));
                ApplicationUtil.showDebugToast("you touch vs_comment");
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops the whole event, including ACTION_DOWN, so children get no input
        // until the animation ends.
        if (isDragAnimRunning) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPonitX = event.getX();
                mDownPointY = event.getY();
                // Whether the gesture began on the header is decided once, at the down point, and
                // kept for the rest of the gesture.
                isDownHead = isDragOnHead(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float xMove = event.getX();
                float yMove = event.getY();
                boolean isContentTransY = false;
                // A drag is possible only if the panel is already offset or the finger is now
                // below where it went down.
                if (ll_content.getTranslationY() > 0 || event.getY() > mDownPointY) {
                    isContentTransY = true;
                }
                // The gesture must have started on the header, or must be over the list while the
                // list is empty or scrolled to its top. Otherwise the list keeps its normal
                // scrolling.
                if (isContentTransY && (isDownHead || isDragOnRecycle(event))) {
                    mCurrentState = STATE_DRAGGING;
                    // The offset is the finger's distance below the down point, clamped at 0. A
                    // down at 500 and a move to 650 gives 150, while a move back to 450 gives 0.
                    ll_content.setTranslationY(Math.max(0, event.getY() - mDownPointY));
                } else {
                    mCurrentState = STATE_NOTHING;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A plain tap leaves the translation at 0, so nothing is animated.
                if (ll_content.getTranslationY() != 0) {
                    // mPrePointY is the Y from two events earlier. With moves at 300 and 320 and a
                    // lift at 325, 300 < 325, so the panel is dismissed downward. A final upward
                    // move snaps it back.
                    if (mPrePointY < event.getY()) {
                        //向下
                        if (ll_content.getMeasuredHeight() > ll_content.getTranslationY()) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "translationY", ll_content.getMeasuredHeight());
                            // Duration grows linearly with the remaining distance divided by
                            // ScreenUtils.dp2px(1.0f), times 1.175. Twice the distance takes twice as
                            // long, and the float is truncated to whole milliseconds.
                            animator.setDuration(Float.valueOf((Math.abs(ll_content.getMeasuredHeight() - ll_content.getTranslationY()) / ScreenUtils.dp2px(1.0f) * 1.175f)).intValue());
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    isDragAnimRunning = true;
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // When the slide-out finishes, the whole view takes itself out
                                    // of its parent rather than just hiding.
                                    ViewParent parent = getParent();
                                    if (parent != null) {
                                        ((ViewGroup) parent).removeView(AvClipCommentListView.this);
                                    }
                                    ll_content.setVisibility(INVISIBLE);
                                    isDragAnimRunning = false;
                                }
                            });
                            animator.start();
                        } else {
                            ((ViewGroup) getParent()).removeView(AvClipCommentListView.this);
                            ll_content.setVisibility(INVISIBLE);
                            isDragAnimRunning = false;
                        }
                    } else {
                        // Snap-back animates the translation back to 0, and while it runs
                        // isDragAnimRunning blocks new touches.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "translationY", 0);
                        // The snap-back duration is proportional to the current offset, at 1.2 per
                        // unit of offset divided by ScreenUtils.dp2px(1.0f).
                        animator.setDuration(Float.valueOf((ll_content.getTranslationY() / ScreenUtils.dp2px(1.0f) * 1.2f)).intValue());
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                isDragAnimRunning = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                isDragAnimRunning = false;
                            }
                        });
                        animator.start();
                    }
                }
                // Resetting here lets the final ACTION_UP reach the children through
                // super.dispatchTouchEvent.
                mCurrentState = STATE_NOTHING;
                break;
        }

        // The history is shifted on every event, even ignored ones, so the Y from two events back
        // is ready at the next ACTION_UP.
        mPrePointX = mLastPointX;
        mPrePointY = mLastPointY;
        mLastPointX = event.getX();
        mLastPointY = event.getY();
        // While dragging, the event is consumed here so the RecyclerView does not also scroll with
        // the finger.
        if (mCurrentState == STATE_DRAGGING) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canDragContent(MotionEvent event) {
        return isDragOnHead(event) || isDragOnRecycle(event);
    }

    /**
     * The head's bounds are built from the location filled by ViewUtils.getLocationInParent and its measured size,
     * then tested against the event point.
     */
    private boolean isDragOnHead(MotionEvent event) {
        int[] location = new int[2];
        ViewUtils.getLocationInParent(fl_commentlist, ll_commenthead, location);
        Rect rect = new Rect(location[0], location[1], location[0] + ll_commenthead.getMeasuredWidth(), location[1] + ll_commenthead.getMeasuredHeight());
        if (rect.contains((int) event.getX(), (int) event.getY())) {
            XiuLog.info("ontouchcomment", new Object[]{"you touch on contentHead"});
            return true;
        }
        return false;
    }

    private boolean isDragOnRecycle(MotionEvent event) {
        int[] location = new int[2];
        ViewUtils.getLocationInParent(fl_commentlist, mRecyclerView, location);
        Rect rect = new Rect(location[0], location[1], location[0] + mRecyclerView.getMeasuredWidth(), location[1] + mRecyclerView.getMeasuredHeight());
        if (rect.contains((int) event.getX(), (int) event.getY())) {
            XiuLog.info("ontouchcomment", new Object[]{"you touch on contentRecy"});
            // Inside the list, a drag may begin only when it has no items or its first item is
            // fully visible. At any other scroll position the list scrolls instead.
            return mAdapter.getItemCount() == 0 || mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        }
        return false;
    }

    /**
     * One handler serves four ids. Taps on fl_commentlist reach it but match neither branch.
     */
    @OnClick({
            R.id.ll_input,
            R.id.fl_commentlist,
            R.id.iv_show_expresstion,
            R.id.et_chat_edit,
    })
    public void onClick(View view) {
        // If the user is not logged in, nothing is posted.
        if (!UserUtils.isLoggedIn(getContext())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_show_expresstion) {
            // The expression button posts the same event type as the input row, but with an extra
            // -1 argument.
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(getContext(), 2, 2, -1));
        } else if (id == R.id.et_chat_edit || id == R.id.ll_input) {
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(getContext(), 2, 2));
        }
    }

    /**
     * Shows the panel with a slide-up animation, or hides it with a slide-down animation.
     */
    public void setVisibilityEx(final int v) {
        if (v == View.VISIBLE) {
            // On show, the content stays invisible and the frame appears first. The slide-up is
            // posted so it runs after layout, when ll_content has a real measured height to start
            // from.
            ll_content.setVisibility(View.INVISIBLE);
            super.setVisibility(v);
            // Touches are blocked straight away, before the posted animation has begun.
            isDragAnimRunning = true;
            post(new Runnable() {
                @Override
                public void run() {
                    showAnim(v);
                }
            });
        } else {
            // A panel that has never been measured cannot animate, so the hide request is ignored.
            if (ll_content.getMeasuredHeight() == 0) {
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "translationY", ll_content.getMeasuredHeight());
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isDragAnimRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The outer visibility is applied through super, skipping any override of
                    // setVisibility, and the content is parked at its off-screen offset.
                    AvClipCommentListView.super.setVisibility(v);
                    AvClipCommentListView.this.ll_content.setTranslationY(AvClipCommentListView.this.ll_content.getMeasuredHeight());
                    AvClipCommentListView.this.ll_content.setVisibility(v);
                    if (AvClipCommentListView.this.getParent() != null) {
                        ((ViewGroup) AvClipCommentListView.this.getParent()).removeView(AvClipCommentListView.this);
                    }
                    isDragAnimRunning = false;
                }
            });
            animator.start();
        }
    }

    /**
     * Animates ll_content from its measured height up to 0 over 400 ms. The start callback places
     * the content below and makes it visible, so it does not flash at its final position first.
     */
    private void showAnim(final int v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "translationY", ll_content.getMeasuredHeight(), 0);
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isDragAnimRunning = true;
                ll_content.setTranslationY(ll_content.getMeasuredHeight());
                ll_content.setVisibility(v);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Setting the final translation again ensures the panel rests exactly at 0.
                ll_content.setTranslationY(0);
                isDragAnimRunning = false;
            }
        });
        animator.start();
    }

    /**
     * The host supplies data loading and click handling, and the view holds no data source of its
     * own.
     */
    public interface OnRecyclerViewScrollListener {
        void getCommentData();

        void onLoadMore(MySmartRefreshLayout refreshlayout);

        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with NetReceiver.removeCallback in onDetachedFromWindow.
        NetReceiver.addCallback(this);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    if (mOnRecyclerViewScrollListener != null) {
                        mOnRecyclerViewScrollListener.onLoadMore(mSmartRefreshLayout);
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NetReceiver.removeCallback(this);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnLoadmoreListener((OnLoadmoreListener) null);
            mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) null);
        }
    }

    /**
     * Comments are reloaded only when NetReceiver reports a change in network state and the
     * network is now available.
     */
    @Override
    public void onNetworkAvailable(int networkState, boolean isAvailable, boolean isWifiEnable, boolean isConnected, boolean isConnected2) {
        if (!NetReceiver.isNetworkChanged(networkState)) {
            return;
        }
        if (isAvailable) {
            if (mOnRecyclerViewScrollListener != null) {
                mOnRecyclerViewScrollListener.getCommentData();
            }
        }
    }

    /**
     * The empty-comment callback is used only on the loadService branch. The other branch leaves
     * the choice to showRefreshGuide(boolean).
     */
    protected void checkShowRefreshGuide(List<CommentDetailBean> data) {
        if (mRefreshGuideTool != null) {
            if (!mRefreshGuideTool.canShowRefreshGuide()) {
                // A null list counts as empty and shows the empty-comment callback.
                if (ObjectUtils.isNotEmpty(data)) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyCommentCallback.class);
                }
            } else {
                if (ObjectUtils.isNotEmpty(data)) {
                    mRefreshGuideTool.showRefreshGuide(false);
                } else {
                    mRefreshGuideTool.showRefreshGuide(true);
                }
            }
        }
    }

    /**
     * When isClear is true the list is replaced; otherwise the new items are appended. A null data
     * with isClear set leaves the list empty.
     */
    public void addData(List<CommentDetailBean> data, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        if (data != null) {
            mDatas.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // The empty-state check uses the whole accumulated list. Appending an empty page to 20
        // items still shows success.
        checkShowRefreshGuide(mDatas);
    }

    /**
     * The adapter receives the uid at once, so rows already drawn are marked against the new
     * author on their next bind.
     */
    public void setVideoUid(int uid) {
        videoUid = uid;
        if (mAdapter != null) {
            mAdapter.setAuthorId(uid);
        }
    }

    /**
     * With SOURCE retention the annotation is discarded at compile time, and it declares no
     * elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DragState {
    }
}
