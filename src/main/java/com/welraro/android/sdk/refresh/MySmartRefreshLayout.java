/*
 * Extends SmartRefreshLayout with optional timeouts for refresh and load-more, with localized
 * pull/release titles on headers and footers that implement IRefreshView, and with extra touch
 * observers. initLayout registers one internal multi-purpose adapter through super.a. The adapter
 * starts a countdown timer when refresh or load-more begins, cancels it when that finishes, and
 * relays each callback it overrides to multiPurposeListener. The overridden
 * a(OnMultiPurposeListener) only stores that field. An expired timer calls o() or p() and then the
 * timeout listener. Timers run only after setTimeOut(true), and both are cancelled on detach.
 */
package com.welraro.android.sdk.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.OnSmartRefreshLayoutTimeOutListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自定义SmartRefrensLayout, 针对刷新或者加载时，状态变更，进行提示，超时后强制取消加载
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    /**
     * Receives each callback the internal adapter handles. It is set through the overridden
     * a(OnMultiPurposeListener) and may be null, in which case callbacks are handled only here.
     */
    private OnMultiPurposeListener multiPurposeListener;
    private MySmartCountDownTimer refreshTimer;
    private MySmartCountDownTimer loadTimer;
    /**
     * Passed as the first argument to both timers at creation and at every restart; with no setter
     * it stays 15.
     */
    private int timeOutSeconds = 15;
    /**
     * Defaults to false, which leaves both timers idle: the start callbacks do not restart them
     * and the finish callbacks do not cancel them.
     */
    private boolean timeOut;
    /**
     * Created lazily by the first addDispatchTouchListener call with a non-null argument, so it is
     * null until then.
     */
    private List<DispatchTouchListener> dispatchTouchListeners;
    private OnSmartRefreshLayoutTimeOutListener timeOutListener;

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Runs from both constructors after super(...). It creates the two timers before the adapter
     * that refers to them.
     */
    private void initLayout() {
        refreshTimer = new MySmartCountDownTimer(timeOutSeconds, 1 * 1000) {
            @Override
            public void onFinish() {
                // On expiry this acts only if q() returns true. It calls o() first and then
                // onRefreshTimeout if a timeout listener is set.
                if (q()) {
                    o();
                    if (timeOutListener != null) {
                        timeOutListener.onRefreshTimeout();
                    }
                }
            }
        };

        loadTimer = new MySmartCountDownTimer(timeOutSeconds, 1 * 1000) {
            @Override
            public void onFinish() {
                // Mirror of the refresh timer for load-more: guarded by r(), it calls p() and then
                // onLoadMoreTimeout.
                if (r()) {
                    p();
                    if (timeOutListener != null) {
                        timeOutListener.onLoadMoreTimeout();
                    }
                }
            }
        };

        e(false);
        // Registered with super.a directly, because this class's own a(OnMultiPurposeListener)
        // override only stores its argument. Each override below forwards to multiPurposeListener
        // when it is non-null.
        super.a(new SimpleMultiPurposeListener() {
            @Override
            public void a(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.a(header, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void b(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.b(header, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void a(RefreshHeader header, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.a(header, headerHeight, extendHeight);
            }

            // Header finished: after forwarding, calls cancelPending on the refresh timer, but
            // only while timeOut is true.
            @Override
            public void a(RefreshHeader header, boolean success) {
                if (multiPurposeListener != null) multiPurposeListener.a(header, success);
                if (refreshTimer != null && timeOut) {
                    refreshTimer.cancelPending();
                }
            }

            @Override
            public void a(RefreshFooter footer, float percent, int offset, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.a(footer, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void b(RefreshFooter footer, float percent, int offset, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.b(footer, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void a(RefreshFooter footer, int headerHeight, int extendHeight) {
                if (multiPurposeListener != null) multiPurposeListener.a(footer, headerHeight, extendHeight);
            }

            // Footer finished: does the same for loadTimer.
            @Override
            public void a(RefreshFooter footer, boolean success) {
                if (multiPurposeListener != null) multiPurposeListener.a(footer, success);
                if (loadTimer != null && timeOut) {
                    loadTimer.cancelPending();
                }
            }

            // Refresh started: after forwarding, re-arms refreshTimer with timeOutSeconds and
            // starts it, so each refresh gets its own countdown while timeOut is true.
            @Override
            public void a(RefreshLayout refreshlayout) {
                if (multiPurposeListener != null) {
                    multiPurposeListener.a(refreshlayout);
                }
                if (refreshTimer != null && timeOut) {
                    refreshTimer.restart(timeOutSeconds, 1 * 1000);
                    refreshTimer.start();
                }
            }

            // Load-more started: does the same with loadTimer.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (multiPurposeListener != null) {
                    multiPurposeListener.onLoadmore(refreshlayout);
                }
                if (loadTimer != null && timeOut) {
                    loadTimer.restart(timeOutSeconds, 1 * 1000);
                    loadTimer.start();
                }
            }

            // Sets the header or footer title for the four pull/release states, only when that
            // view implements IRefreshView; other states leave the title unchanged. Example:
            // newState ReleaseToLoad with a footer implementing IRefreshView gets
            // refresh_footer_release.
            @Override
            public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                switch (newState) {
                    case PullDownToRefresh:
                        if (refreshLayout.getRefreshHeader() != null && refreshLayout.getRefreshHeader() instanceof IRefreshView) {
                            ((IRefreshView) refreshLayout.getRefreshHeader()).setTitleText(getResources().getString(R.string.refresh_header_pullup));
                        }
                        break;
                    case ReleaseToRefresh:
                        if (refreshLayout.getRefreshHeader() != null && refreshLayout.getRefreshHeader() instanceof IRefreshView) {
                            ((IRefreshView) refreshLayout.getRefreshHeader()).setTitleText(getResources().getString(R.string.refresh_header_release));
                        }
                        break;
                    case PullToUpLoad:
                        if (refreshLayout.getRefreshFooter() != null && refreshLayout.getRefreshFooter() instanceof IRefreshView) {
                            ((IRefreshView) refreshLayout.getRefreshFooter()).setTitleText(getResources().getString(R.string.refresh_footer_pullup));
                        }
                        break;
                    case ReleaseToLoad:
                        if (refreshLayout.getRefreshFooter() != null && refreshLayout.getRefreshFooter() instanceof IRefreshView) {
                            ((IRefreshView) refreshLayout.getRefreshFooter()).setTitleText(getResources().getString(R.string.refresh_footer_release));
                        }
                        break;
                    case None:
                        break;
                    case Loading:
                        break;
                    case Refreshing:
                        break;
                }
                // Forwarded after the title update, so the outside listener runs with the new
                // title already set.
                if (multiPurposeListener != null) {
                    multiPurposeListener.a(refreshLayout, oldState, newState);
                }
            }
        });
    }

    /**
     * Null listeners are ignored. The same listener added twice is kept twice and is called twice
     * per event.
     */
    public void addDispatchTouchListener(DispatchTouchListener listener) {
        if (listener != null) {
            if (dispatchTouchListeners == null) {
                dispatchTouchListeners = new ArrayList<>();
            }
            dispatchTouchListeners.add(listener);
        }
    }

    /**
     * Takes effect at the next refresh or load-more start, since the timers are started only from
     * those callbacks.
     */
    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public void setRefreshTimeOutListener(OnSmartRefreshLayoutTimeOutListener timeOutListener) {
        this.timeOutListener = timeOutListener;
    }

    /**
     * Each registered listener sees the event in insertion order before super.dispatchTouchEvent.
     * Their return values are ignored, so they observe touches without consuming them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ObjectUtils.isNotEmpty(new Object[]{dispatchTouchListeners})) {
            for (int i = 0; i < dispatchTouchListeners.size(); i++) {
                DispatchTouchListener listener = dispatchTouchListeners.get(i);
                if (listener != null) {
                    listener.handleTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when super.a() is true and r() is false; b() below pairs super.b() with q() the
     * same way.
     */
    @Override
    public boolean a() {
        return super.a() && !r();
    }

    @Override
    public boolean b() {
        return super.b() && !q();
    }

    /**
     * Replaces the superclass state setter and does nothing when state equals av. Otherwise it
     * writes state into both av and aw, then calls a(this, oldState, state) on ap, ao and T in
     * that order, skipping any that are null.
     */
    @Override
    public void a(RefreshState state) {
        if (this.av != state) {
            // Captured before av is overwritten; read afterwards, it would equal the new state.
            RefreshState oldState = this.av;
            this.av = aw = state;
            if (this.ap != null) {
                this.ap.a(this, oldState, state);
            }
            if (this.ao != null) {
                this.ao.a(this, oldState, state);
            }
            if (this.T != null) {
                this.T.a(this, oldState, state);
            }
        }
    }

    /**
     * Stores the listener without passing it to super, so the adapter from initLayout stays
     * registered and relays to it. Returns this for chaining.
     */
    @Override
    public SmartRefreshLayout a(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /**
     * Cancels both timers when the view leaves the window. Without this, a running countdown could
     * still reach onFinish and call o(), p() or the timeout listener.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (loadTimer != null) {
            loadTimer.cancel();
        }
    }

    /**
     * Observer given each MotionEvent from dispatchTouchEvent; the boolean it returns is not read.
     */
    public interface DispatchTouchListener {
        boolean handleTouchEvent(MotionEvent event);
    }
}
