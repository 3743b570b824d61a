/*
 * Base activity for the app's screens, sharing lifecycle handling. onCreate relaunches the app
 * when the welcome flow has not been passed, injects ARouter arguments and registers with
 * EventBus. It then schedules queueIdle once, either when the main message queue first goes idle
 * or after 1.5 s, and whichever runs first cancels the other. onResume repeats the relaunch check,
 * also relaunching after a long background stay recorded by onEventBackground, and reports page
 * start to analytics; onPause reports page end. setContentView binds views and wires the layout
 * listener, and finish and onDestroy undo the registrations.
 */
package com.welraro.android.sdk.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.swipebacklayout.SwipeBackLayout;
import com.welraro.android.sdk.swipebacklayout.Utils;
import com.welraro.android.sdk.swipebacklayout.app.SwipeBackActivityHelper;
import com.welraro.android.sdk.toast.ToastUtils;
import com.welraro.android.sdk.toast.style.DefaultToastStyle;
import com.welraro.android.sdk.util.AndroidBug5497Workaround;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses must supply getPageName. The class also acts as the swipe-back layout's listener and
 * as a layout-change listener on the content view, which tracks navigation bar visibility.
 */
public abstract class CommonActivity extends AppCompatActivity
        implements View.OnLayoutChangeListener, SwipeBackLayout.SwipeBackLayoutListener {

    private static final String TAG = CommonActivity.class.getSimpleName();

    /**
     * Longest allowed background stay before onResume relaunches the app. It is 60000 ms (one
     * minute) in debug builds and 600000 ms (ten minutes) otherwise, compared against wall-clock
     * milliseconds.
     */
    private static final long S_START_TIME = AppEnviron.isDebugBuild() ? 60000L : 600000L;

    /**
     * Pixels a debug-build touch may drift on either axis from its ACTION_DOWN point before it
     * counts as a move and the pending long press is ignored.
     */
    private static final int TOUCH_SLOP = 20;

    //是否含有底部虚拟导航栏
    public static boolean isNavigationBarShow;

    /**
     * Set when queueIdle is delivered by either the idle handler or the delayed fallback.
     * idleCalledTime holds SystemClock.elapsedRealtime at that moment and stays 0 until then.
     */
    private boolean isIdleCalled;
    private long idleCalledTime;
    /**
     * True from creation and again on each resume or new intent. onPause and onStop clear it only
     * when the activity is finishing, while finish and onDestroy clear it outright.
     * addActivityResultCallback ignores callbacks while it is false.
     */
    private boolean isAlive = true;

    //resumeTime及isInBackground只做处理处于后台（home键或者关闭屏幕）然后重新进入app时使用
    private long resumeTime;
    /**
     * Set only by onEventBackground for this very activity; every onResume clears it after its
     * relaunch check.
     */
    private boolean isInBackground;
    private SwipeBackActivityHelper mHelper;
    protected OnHttpListener.RequestConfig mRequestConfig;
    protected TitleBarView titleBarView;

    /**
     * Weak references, so a registered callback does not keep its owner alive; entries whose
     * referent is gone are pruned when a result arrives. Stays null until the first add.
     */
    private List<WeakReference<IActivityResultCallback>> mActivityCallbacks;
    private AndroidBug5497Workaround mBug5497Workaround;
    /**
     * Holds the pending idle handler, and mIdleBackupRunnable holds its 1.5 s fallback. Each path
     * nulls its own field and removes the other, so queueIdle runs once per creation, or not at
     * all if finish clears both first.
     */
    private MessageQueue.IdleHandler mIdleHandler;
    /**
     * True only between an onCreate that already relaunched the app and the following onResume.
     */
    private boolean isRestartByCreate;
    private View mSpaceHolder;
    /**
     * Main-thread handler carrying the idle fallback and the debug long-press runnable. finish
     * drops all of its messages and nulls it, after which neither can be posted.
     */
    private CustomHandler handler;
    private Runnable mIdleBackupRunnable;
    private SwipeBackLayout mSwipeBackLayout;
    private Runnable mLongPressRunnable;
    /**
     * Read by CustomRunnable: the debug long press fires only while this is zero or below.
     */
    private int mCounter;
    /**
     * Coordinates of the last ACTION_DOWN, truncated to int, used as the origin for the TOUCH_SLOP
     * test.
     */
    private int mLastMotionX, mLastMotionY;
    private boolean isMoved;
    private boolean isReleased;

    /**
     * Registered only when addSwipeBackListener returns true, and it turns swipe state changes
     * into the startDragging and endDragging hooks.
     */
    protected SwipeBackLayout.SwipeListener mSwipeListener = new SwipeBackLayout.SwipeListener() {
        @Override
        public void onScrollStateChange(int state, float scrollPercent) {
            // Dragging at zero scroll means a drag has just begun; idle at zero scroll means the
            // page settled back without finishing.
            if (state == SwipeBackLayout.STATE_DRAGGING && scrollPercent == 0) {
                startDragging();
            } else if (state == SwipeBackLayout.STATE_IDLE && scrollPercent == 0) {
                endDragging();
            }
        }

        @Override
        public void onScrollOverThreshold() {
        }

        @Override
        public void onEdgeTouch(int edgeFlag) {
            //触发边缘操作
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XiuLog.info(TAG, "onCreate,isW:" + DobyApp.app().isWelcomeThrough() + ",sav:" + (savedInstanceState == null ? "null" : savedInstanceState) + ",is alive:" + isAlive + ",I am:" + this);
        // The relaunch check and the registrations share one try, so a failure is only logged; a
        // failure in ARouter injection also skips EventBus registration.
        try {
            //未经过欢迎页时直接重启应用
            if (!DobyApp.app().isWelcomeThrough()) {
                XiuLog.info(TAG, "onCreate重启");
                IntentUtils.relaunchApp(this, true);
                // Makes the next onResume skip its own check, so IntentUtils.relaunchApp is not called a
                // second time for the same creation.
                isRestartByCreate = true;
            }
            ARouter.getInstance().inject(this);
            // Registration lets onEventBackground receive events; finish and onDestroy both
            // unregister.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Final copy so both the idle handler and the fallback runnable can hand the creation
        // bundle to queueIdle.
        final Bundle savedInstanceState2 = savedInstanceState;
        // Runs the next time the main thread's message queue has no message due.
        Looper.myQueue().addIdleHandler(mIdleHandler = new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                XiuLog.info("queueIdle_call", "call from queueIdle");
                // Clearing the field first tells finish and the fallback that there is nothing
                // left to remove.
                mIdleHandler = null;
                if (handler != null && mIdleBackupRunnable != null) {
                    handler.removeCallbacks(mIdleBackupRunnable);
                    mIdleBackupRunnable = null;
                }
                isIdleCalled = true;
                idleCalledTime = SystemClock.elapsedRealtime();
                CommonActivity.this.queueIdle(savedInstanceState2, getIntent(), getLayoutInflater());
                // Returning false makes the queue drop this handler after a single call.
                return false;
            }
        });
        mLongPressRunnable = new CustomRunnable();
        handler = new CustomHandler(this);
        // Fallback for a queue that does not go idle within 1500 ms; it removes the idle handler
        // so queueIdle is not delivered twice.
        handler.postDelayed(mIdleBackupRunnable = new Runnable() {

            @Override
            public void run() {
                XiuLog.info("queueIdle_call", "call from postDelayed");
                mIdleBackupRunnable = null;
                if (mIdleHandler != null) {
                    Looper.myQueue().removeIdleHandler(mIdleHandler);
                    mIdleHandler = null;
                }
                isIdleCalled = true;
                idleCalledTime = SystemClock.elapsedRealtime();
                queueIdle(savedInstanceState2, getIntent(), getLayoutInflater());
            }
        }, 1500);
        initSwipeBackLayout();
    }

    @Override
    protected void onResume() {
        isAlive = true;
        // Status bar color and font color are applied on every resume, before super.onResume, not
        // just once after the layout is set.
        afterSetContentView();
        super.onResume();
        XiuLog.info(TAG, "onResume,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive
                + ",isRestartByCreate:" + isRestartByCreate + ",isInBackground:" + isInBackground + ",I am:" + this);
        try {
            // Example with the release limit of 600000 ms: an activity sent to the background at
            // time t and resumed at t + 700000 relaunches only if the welcome time is also more
            // than 600000 ms old. Resuming at t + 500000 never relaunches on this path.
            if (!isRestartByCreate) {
                //未经过欢迎页，或在后台停留超过S_START_TIME后重新进入时，重启应用
                if (!DobyApp.app().isWelcomeThrough() || (isInBackground && System.currentTimeMillis() - resumeTime > S_START_TIME && System.currentTimeMillis() - DobyApp.app().getWelcomeTime() > S_START_TIME)) {
                    XiuLog.info(TAG, "home/屏幕关闭 重新进入应用时刷新");
                    IntentUtils.relaunchApp(this, true);
                }
            }
            // Both flags are reset whatever the outcome, so each resume judges only the stay that
            // just ended.
            isRestartByCreate = false;
            isInBackground = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Analytics calls are in their own try so a reporting failure cannot affect the
            // relaunch logic above.
            FlavorsDispatcher.getInstance().initStatistics(this);
            Map<String, String> params = new HashMap<>();
            params.put("activity_onResume", getPageName());
            FlavorsDispatcher.getInstance().trackEventMap("pageName", params);
            UmengSDKUtil.onPageStart(getPageName());
            UmengSDKUtil.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Activities that are only paused, not finishing, still count as alive.
        isAlive = !isFinishing();
        XiuLog.info(TAG, "onPause,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive + ",I am:" + this);
        super.onPause();
        try {
            FlavorsDispatcher.getInstance().onPageEnd(this);
            Map<String, String> params = new HashMap<>();
            params.put("activity_onPause", getPageName());
            FlavorsDispatcher.getInstance().trackEventMap("pageName", params);
            UmengSDKUtil.onPageEnd(getPageName());
            UmengSDKUtil.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        isAlive = !isFinishing();
        XiuLog.info(TAG, "onStop,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive + ",I am:" + this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When notifications are disabled and the current toast implementation's class is not
        // named SupportToast, the toast style is replaced with DefaultToastStyle on the
        // application context.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && !"SupportToast".equals(ToastUtils.getInstance().getClass().getSimpleName())) {
            ToastUtils.setStyle(DobyApp.app(), new DefaultToastStyle());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent, and the ARouter injection on the next line, see the new
        // extras instead of the launch intent.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        isAlive = true;
        XiuLog.info(TAG, "onNewIntent,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive + ",I am:" + this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlavorsDispatcher.getInstance().handleActivityResult(requestCode, resultCode, data);
        // Registered callbacks are notified after the flavor dispatcher has seen the result.
        notifyActivityResultCallback(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onBackPressed() {
        //优先检查是否存在dialogFragment, 存在则隐藏
        boolean isBackHandle = false;
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (ObjectUtils.isNotEmpty(fragmentList)) {
                // Reversing visits the most recently added fragments first, so the topmost visible
                // dialog is dismissed and the loop stops there.
                Collections.reverse(fragmentList);
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof DobyDialogFragment) {
                        isBackHandle = ((DobyDialogFragment) fragment).dismissIfVisible();
                        if (isBackHandle) break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isBackHandle && !onBackPressedEx()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mHelper is null when isSupportActivitySwipeBack returned false, and then no swipe setup
        // exists.
        if (mHelper != null) {
            mHelper.onPostCreate();
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Views not found in the activity's own hierarchy are looked up through the swipe-back
        // helper.
        T v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Exceptions from the default handling are logged, and the event is reported as not
            // handled.
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real changes of bounds re-query the navigation bar; the static flag is shared by
        // every instance.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            //布局边界变化时才去更新底部虚拟导航栏的状态
            isNavigationBarShow = BarUtils.isNavBarVisible(this);
        }
    }

    @Override
    public void finish() {
        isAlive = false;
        XiuLog.info(TAG, "finish,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive + ",I am:" + this);
        //隐藏软键盘
        forceHideInput();
        if (handler != null) {
            // A null token removes every callback and message, including the idle fallback and any
            // pending long press.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mIdleHandler != null) {
            // The idle handler lives on the looper's queue, not on the handler, so it is removed
            // separately.
            Looper.myQueue().removeIdleHandler(mIdleHandler);
            mIdleHandler = null;
        }
        try {
            // The same unregistration is repeated in onDestroy; both are wrapped so a failure is
            // only logged.
            EventBus.getDefault().unregister(this);
            ViewUtils.getContentView(this).removeOnLayoutChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isAlive = false;
        XiuLog.info(TAG, "onDestroy,isW:" + DobyApp.app().isWelcomeThrough() + ",is alive:" + isAlive + ",I am:" + this);
        try {
            EventBus.getDefault().unregister(this);
            ViewUtils.getContentView(this).removeOnLayoutChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //销毁该页面时隐藏Loading
        LoadingDialogManager.getInstance().hideLoading(this);
        // Clearing drops every remaining callback reference once the page is destroyed.
        if (ObjectUtils.isNotEmpty(mActivityCallbacks)) {
            mActivityCallbacks.clear();
        }
        super.onDestroy();
    }

    /**
     * Page name used as the analytics key on every resume and pause.
     */
    public abstract String getPageName();

    /**
     * 子类处理onBackPressed, 父类已处理dismissDialog
     *
     * @return true - 子类消费, 不回调父类方法; false - 子类未消费, 回调父类方法
     */
    protected boolean onBackPressedEx() {
        return false;
    }


    /**
     * Delivers a result to each live callback. A callback whose getRequestCode is 0 receives every
     * result, and others only receive a matching code. Example: callbacks returning 0 and 7 with a
     * result for code 3 means only the first is called, and both stay registered. Entries whose
     * referent was collected are collected into a second list and removed after the loop, because
     * removing inside a for-each would throw ConcurrentModificationException.
     */
    private void notifyActivityResultCallback(int requestCode, int resultCode, Intent data) {
        if (ObjectUtils.isNotEmpty(mActivityCallbacks)) {
            // Removes list slots that are themselves null, before the loop runs.
            mActivityCallbacks.removeAll(Collections.singleton(null));
            List<WeakReference<IActivityResultCallback>> needRemoveList = null;
            for (WeakReference<IActivityResultCallback> cr : mActivityCallbacks) {
                boolean handle = false;
                if (cr != null) {
                    IActivityResultCallback callback = cr.get();
                    if (callback != null) {
                        if (callback.getRequestCode() == 0) {
                            callback.onActivityResult(requestCode, resultCode, data);
                        } else {
                            if (callback.getRequestCode() == requestCode) {
                                callback.onActivityResult(requestCode, resultCode, data);
                            }
                        }
                        // Any live callback counts as handled even if its code did not match, so
                        // it stays registered.
                        handle = true;
                    }
                }
                if (!handle) {
                    if (needRemoveList == null) {
                        needRemoveList = new ArrayList<>();
                    }
                    needRemoveList.add(cr);
                }
            }
            if (ObjectUtils.isNotEmpty(needRemoveList)) {
                mActivityCallbacks.removeAll(needRemoveList);
            }
        }
    }

    /**
     * 添加IActivityResultCallback的实现者
     *
     * @param callback 参数
     */
    public void addActivityResultCallback(IActivityResultCallback callback) {
        // Null callbacks, and any callback added while the activity is not alive, are ignored.
        if (isAlive() && callback != null) {
            if (mActivityCallbacks == null) {
                mActivityCallbacks = new ArrayList<>();
            }
            if (ObjectUtils.isNotEmpty(mActivityCallbacks)) {
                for (WeakReference<IActivityResultCallback> cr : mActivityCallbacks) {
                    if (cr != null) {
                        IActivityResultCallback callback1 = cr.get();
                        // Duplicates are detected by identity, so adding the same object twice
                        // keeps a single entry.
                        if (callback1 == callback) return;
                    }
                }
            }
            mActivityCallbacks.add(new WeakReference<>(callback));
        }
    }

    /**
     * 移除IActivityResultCallback的实现者
     *
     * @param callback 参数
     */
    public void removeActivityResultCallback(IActivityResultCallback callback) {
        if (ObjectUtils.isNotEmpty(mActivityCallbacks)) {
            for (WeakReference<IActivityResultCallback> cr : mActivityCallbacks) {
                if (cr == null) continue;
                IActivityResultCallback callback1 = cr.get();
                if (callback1 == callback) {
                    // Returning right after the removal keeps the for-each from continuing over
                    // the modified list; only the first match is removed.
                    mActivityCallbacks.remove(cr);
                    return;
                }
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputUtils.hideSoftInput(this);
    }

    /**
     * 隐藏软键盘
     */
    public void forceHideInput() {
        // Unlike hideSoftInput, this goes through the activity-level helper; finish uses it.
        InputUtils.hideSoftInputForActivity(this);
    }

    /**
     * 初始化标题bar
     */
    private void initTitleBarView() {
        // Reached only from setContentView(int), so a layout without R.id.title_bar never triggers
        // setTitleBar.
        titleBarView = findViewById(R.id.title_bar);
        if (titleBarView != null) {
            setTitleBar();
        }
    }


    /**
     * 设置titleBar的参数
     */
    protected void setTitleBar() {

    }


    public boolean isIdleCalled() {
        return isIdleCalled;
    }

    public long pastUntilIdleCalled() {
        // Milliseconds since queueIdle ran, measured on the elapsed-realtime clock, or 0 before it
        // has run.
        if (idleCalledTime != 0) {
            return SystemClock.elapsedRealtime() - idleCalledTime;
        }
        return 0;
    }

    public long getIdleCalledTime() {
        return idleCalledTime;
    }

    public boolean isAlive() {
        return isAlive;
    }

    /**
     * 只处理处于后台（home键或者关闭屏幕）然后重新进入app的情况
     *
     * @param event 事件
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onEventBackground(BusEvent.BackgroundEvent event) {
        XiuLog.debug(TAG + "_onEventBackground", event.getActivity() + ",isThis:" + event.isSameActivity(this));
        // Only background events for this very activity count. resumeTime records the wall-clock
        // moment of going to the background, which onResume compares against S_START_TIME.
        if (event != null && event.isBackground() && event.isSameActivity(this)) {
            XiuLog.debug(TAG + "_onEventBackground", "set isInBackground = true");
            isInBackground = true;
            resumeTime = System.currentTimeMillis();
        }
    }


    /**
     * Subclasses return true to have mSwipeListener registered during creation.
     */
    protected boolean addSwipeBackListener() {
        return false;
    }

    /**
     * Order matters: the helper is initialized before its layout is fetched, and the gesture and
     * listener are set on that layout. Nothing happens when swipe-back is unsupported, leaving
     * mHelper and mSwipeBackLayout null.
     */
    private void initSwipeBackLayout() {
        if (isSupportActivitySwipeBack()) {
            mHelper = new SwipeBackActivityHelper(this);
            mHelper.init();
            mSwipeBackLayout = getSwipeBackLayout();
            setSwipeBackEnable(true);
            setSwipeBackLayoutListener(this);
            if (addSwipeBackListener()) {
                addSwipeListener();
            }
        }
    }

    /**
     * 判断页面是否支持滑动返回，默认支持，子类可覆盖此方法
     *
     * @return 是否支持
     */
    protected boolean isSupportActivitySwipeBack() {
        return true;
    }

    protected void setActivitySwipeBackEnable(boolean enable) {
        // The lazy lookup still returns null without a helper, in which case the call does
        // nothing.
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = getSwipeBackLayout();
        }
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    private void setSwipeBackLayoutListener(SwipeBackLayout.SwipeBackLayoutListener swipeBackLayoutListener) {
        // Called only from initSwipeBackLayout, after mHelper exists, so the layout here is not
        // null.
        getSwipeBackLayout().setSwipeBackLayoutListener(swipeBackLayoutListener);
    }


    /**
     * @return 返回SwipeBackLayout
     */
    public SwipeBackLayout getSwipeBackLayout() {
        // Null whenever isSupportActivitySwipeBack returned false at creation.
        if (mHelper != null) {
            return mHelper.getSwipeBackLayout();
        }
        return null;
    }

    /**
     * 设置是否允许滑动返回
     *
     * @param enable 是否允许
     */
    public void setSwipeBackEnable(boolean enable) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    @Override
    public void preActivitySwipeBack() {
    }

    /**
     * 用滑动方式关闭Activity
     */
    public void scrollToFinishActivity() {
        // The activity is made transparent even when there is no swipe layout to scroll.
        Utils.makeActivityTransparent(this);
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.scrollToFinish();
        }
    }

    public void addSwipeListener() {
        // Adding twice registers mSwipeListener twice on the layout if it does not filter
        // duplicates; it is a no-op without a swipe layout.
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.addSwipeListener(mSwipeListener);
        }
    }

    public void startDragging() {
    }

    public void endDragging() {
    }

    /**
     * 禁止activity类型的滑动返回功能
     *
     * @return 是否禁止
     */
    @Override
    public boolean isForbidActivitySwipeBack() {
        return false;
    }

    /**
     * 保留自己滑动
     *
     * @return 是否保留自己滑动
     */
    @Override
    public boolean isSwipeBackKeepActivity() {
        return false;
    }

    /**
     * Returning false skips both the status bar color and the font color setup in
     * afterSetContentView.
     */
    protected boolean isStatusBarEnable() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this resource-ID overload also sets up the title bar and the status bar holder; the
        // View overloads just bind and add the layout listener.
        super.setContentView(layoutResID);
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLayoutChangeListener();
        initTitleBarView();
        initStatusBarHolder();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLayoutChangeListener();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLayoutChangeListener();
    }

    private void setLayoutChangeListener() {
        // Added on each setContentView call; finish and onDestroy remove it.
        ViewUtils.getContentView(this).addOnLayoutChangeListener(this);
    }

    protected void afterSetContentView() {
        // Status bar styling is applied only on Lollipop and above, and only when the subclass
        // allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isStatusBarEnable()) {
            setStatusBarColor();
            setStatusBarFontColor();
        }
    }

    protected void initStatusBarHolder() {
        // Layouts without this holder view skip the height and background setup.
        mSpaceHolder = findViewById(R.id.doby_statusbar_title_holder_id);
        if (mSpaceHolder != null) {
            setHolderHeight();
            setHolderBackground();
        }
    }

    protected void setHolderHeight() {
        if (mSpaceHolder != null) {
            DobyStatusBarUtils.setViewTopMargin(this, mSpaceHolder);
        }
    }

    protected void setHolderHeight(int statusBarHeight) {
        if (mSpaceHolder != null) {
            DobyStatusBarUtils.setViewHeightByParent(this, mSpaceHolder, statusBarHeight);
        }
    }

    protected void setHolderBackground() {
        // The drawable depends on whether the status bar style helper reports support.
        int resId = DobyStatusBarHelper.isStatusBarStyleSupported() ? R.drawable.status_bar_other : R.drawable.status_bar_normal;
        setHolderBackgroundDrawable(resId);
    }

    protected void setHolderBackgroundDrawable(int resId) {
        if (mSpaceHolder != null) {
            DobyStatusBarUtils.setBackgroundResourceIfSupported(mSpaceHolder, resId);
        }
    }

    protected void setHolderBackgroundColor(int colorId) {
        if (mSpaceHolder != null) {
            DobyStatusBarUtils.setBackgroundColorIfSupported(mSpaceHolder, colorId);
        }
    }

    protected void setStatusBarColor() {
        StatusBarUtil.a(this, null);
    }

    protected void setStatusBarFontColor() {
        DobyStatusBarUtils.applyActivityStatusBar(this);
    }

    protected void setStatusBarColor(int color) {
        DobyStatusBarUtils.setActivityStatusBarColor(this, color);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // On each ACTION_DOWN the soft input decision combines whether the touch is
                // outside an EditText with the subclass hook. The result goes to
                // onHideSoftInputOnDispatchEvent, which does nothing by default.
                boolean isTouchOutside = InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), event.getX(), event.getY());
                boolean isShouldHideSoftInput = isTouchOutside && shouldHideSoftInputOnDispatchEvent(event);
                onHideSoftInputOnDispatchEvent(isShouldHideSoftInput, event);
            }
            // Debug builds only: holding a touch for 2 s without lifting and without moving beyond
            // TOUCH_SLOP triggers performLongClick.
            if (AppEnviron.isDebugBuild()) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = x;
                        mLastMotionY = y;
                        isReleased = false;
                        isMoved = false;
                        if (handler != null) {
                            //按住2秒后触发长按
                            handler.postDelayed(mLongPressRunnable, 2000);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isReleased = true;
                        if (handler != null) {
                            // Clears only the pending long press; the idle fallback stays queued.
                            handler.removeCallbacks(mLongPressRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMoved) {
                            // Example: a down at (100, 100) and a move to (115, 125) differ by 25
                            // on the y axis, which exceeds 20, so the gesture counts as moved.
                            boolean isMoved2 = Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP;
                            if (isMoved2) {
                                isMoved = true;//是滑动
                            }
                        }
                        break;
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(e);
        }
        return false;
    }

    protected boolean shouldHideSoftInputOnDispatchEvent(MotionEvent event) {
        return true;
    }

    protected void onHideSoftInputOnDispatchEvent(boolean isHideSoftInput, MotionEvent event) {

    }

    /**
     * Called once per creation, after the queue goes idle or the 1.5 s fallback, with the creation
     * bundle, the current intent and the layout inflater. Callers here ignore the return value.
     */
    public boolean queueIdle(Bundle savedInstanceState, Intent intent, LayoutInflater layoutInflater) {
        return false;
    }

    public boolean requireLogin() {
        return false;
    }

    public OnHttpListener.RequestConfig getDefaultHttpConfig() {
        // Built lazily. While onLoadSir returns false, as it does by default, the config stays
        // null and is retried on each call.
        if (mRequestConfig == null) {
            OnHttpListener.RequestConfig.Builder builder = OnHttpListener.beginBuilder();
            if (onLoadSir(builder)) {
                mRequestConfig = builder.setLoadTarget(this, requireLogin()).build();
            }
        }
        return mRequestConfig;
    }

    private void performLongClick() {
        // Debug long-press action: dumps environment information for this activity.
        DebugDispatcher.getInstance().dumpEnvironment(this);
    }

    /**
     * 设置LoadSir
     */
    protected boolean onLoadSir(OnHttpListener.RequestConfig.Builder builder) {
        return false;
    }

    protected boolean isSupportDebugException() {
        return true;
    }




    /**
     * Runs 2 s after ACTION_DOWN and does nothing if the touch was released or moved in the
     * meantime.
     */
    class CustomRunnable implements Runnable {

        @Override
        public void run() {
            if (mCounter <= 0 && !isReleased && !isMoved) {
                performLongClick();
            }
        }
    }

    /**
     * Keeps the activity only through a WeakReference.
     */
    private static class CustomHandler extends XiuWeakHandler {

        private final WeakReference<FragmentActivity> activityRef;

        public CustomHandler(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

    }
}
