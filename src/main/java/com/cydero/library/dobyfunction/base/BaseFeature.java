/*
 * A screen module that owns a data binding and a parent view inside a BaseMVVMAvtivity. The
 * constructor subscribes it to EventBus and adds it to the activity's feature list, and clear
 * releases its message chunk and unsubscribes it, so each feature needs a matching clear. Most
 * context, view-model and state queries pass through to the activity and fall back to null, false
 * or 0 when there is no activity. Its post and message methods all go through one lazily created
 * Chunk whose callback is this object's handleMessage. setVisibleAnim moves the feature to the
 * front or back of the activity's feature list.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunk;
import com.welraro.android.sdk.core.LazyHolder;
import com.welraro.android.sdk.core.Run;
import com.cydero.library.dobyfunction.utils.FunctionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFeature<T extends ViewDataBinding> extends LazyHolder implements Handler.Callback, IBaseView {
    /**
     * Owning activity; it may be null, which every delegating method below checks.
     */
    protected BaseMVVMAvtivity mActivity;
    protected T mDataBinding;
    /**
     * The container whose visibility isOnShowing reports; setParent can replace it.
     */
    protected View mParent;
    /**
     * 模块类型
     * 0:块
     * 1:全屏
     */
    public static final int MODUEL_TYPE_PIECE = 0;
    public static final int MODUEL_TYPE_COVER = 1;
    /**
     * Starts as a piece module; setFeatureType can switch it to MODUEL_TYPE_COVER.
     */
    protected int moduelType = MODUEL_TYPE_PIECE;
    public BaseFeature(BaseMVVMAvtivity activity, T dataBinding, View parent) {
        // 保证入口
        try {
            // EventBus throws when the subscriber class has no @Subscribe methods, so the failure
            // is caught and the feature is still built.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity = activity;
        mDataBinding = dataBinding;
        mParent = parent;
        if (null != activity) {
            // Without an activity, the feature is never added to any feature list.
            activity.addFeature(this);
        }
    }

    public boolean isOnShowing() {
        if (mParent == null) return false;
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return mParent.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void lazyInitView() {}

    @Override
    public ViewGroup root() {
        if(mDataBinding != null) {
            // The cast requires the binding's root layout to be a ViewGroup.
            return (ViewGroup) mDataBinding.getRoot();
        }
        return null;
    }

    protected abstract void initViews(T dataBinding);

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    public Context getApplicationContext() {
        if (mActivity != null) {
            return mActivity.getApplicationContext();
        }
        return null;
    }

    @Override
    public Intent getIntent() {
        if(mActivity != null){
            return mActivity.getIntent();
        }
        return null;
    }

    /**
     * 默认 null
     */
    public Object targetObject(int index) {
        return null;
    }

    public ViewDataBinding getBinding() {
        if (mActivity != null) {
            return mActivity.getBinding();
        }
        return null;
    }
    @Override
    public BaseViewModel vm() {
        if (mActivity != null) {
            return mActivity.vm();
        }
        return null;
    }
    @Override
    public boolean isAlive() {
        if (mActivity != null) {
            return mActivity.isAlive();
        }
        return false;
    }

    @Override
    public void finish() {
        if (null != mActivity) {
            mActivity.finish();
        }
    }

    public boolean tryFinish(Activity activity) {
        return false;
    }

    @Override
    public void checkVm(BaseViewModel vm) {
        if (mActivity != null) {
            mActivity.checkVm(vm);
        }
    }

    @Override
    public boolean refresh() {
        if (mActivity != null) {
            return mActivity.refresh();
        }
        return false;
    }

    public boolean hasFocus() {
        if (mActivity != null) {
            return mActivity.hasFocus();
        }
        return false;
    }

    public boolean isLoadedFinish() {
        if (mActivity != null) {
            return mActivity.isLoadedFinish();
        }
        return false;
    }

    public void onLoadedFinish() {
    }

    public boolean queueIdle(Bundle savedInstanceState, Intent intent, LayoutInflater inflater) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isIdleCalled() {
        if (mActivity != null) {
            return mActivity.isIdleCalled();
        }
        return false;
    }

    public long pastUntilIdleCalled() {
        if (mActivity != null) {
            return mActivity.pastUntilIdleCalled();
        }
        // Returns 0 when there is no activity to ask.
        return 0;
    }
    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onScreenStateChanged(boolean screenOn) {
    }

    public void onKeyboardChangeBefore(FunctionEvent.Live2KeyboardActionPioneer action, boolean isKeyboardShow, int keyboardHeight) {

    }

    public void onKeyboardChange(boolean isKeyboardShow, int keyboardHeight) {
    }

    @Override
    public boolean isShown(){
        if(mActivity != null){
            return mActivity.isShown();
        }
        return false;
    }

    public boolean requireLogin(){
        if(mActivity != null){
            return mActivity.requireLogin();
        }
        return false;
    }
    public void setParent(View parent) {
        this.mParent = parent;
    }

    public View getParent() {
        return mParent;
    }

    public int getFeatureType() {
        return moduelType;
    }

    public void setFeatureType(int type) {
        this.moduelType = type;
    }

    /**
     * 改变模块显示状态
     */
    public void setVisibleAnim(int state, int next) {
        // Shorthand with no object and a zero start duration.
        setVisibleAnim(state, next, null, 0);
    }

    /**
     * 改变模块显示状态
     */
    public void setVisibleAnim(int state, int next, long start) {
        setVisibleAnim(state, next, null, start);
    }

    /**
     * 改变模块显示状态
     */
    public void setVisibleAnim(int state, int next, Object object) {
        setVisibleAnim(state, next, object, 0);
    }


    /**
     * 改变模块显示状态
     */
    public void setVisibleAnim(int state, int next, Object object, long startDuration) {
        // State 2 runs LazyHolder's init first, so lazy initialisation happens before the feature
        // is moved to the front.
        if (state == 2) {
            init();
        }

        // State 3 on a feature that was never lazily initialised returns here, leaving its
        // animation and its list position untouched.
        if (!isLazyInit() && state == 3) return;
        if (null != mParent) {
            mParent.clearAnimation();
        }
        if (null != mActivity) {
            // The feature is removed first, and the switch re-adds it only for states 2 and 3; any
            // other state, for example 1, leaves the feature out of the activity's list.
            mActivity.removeFeature(this);
        }
        // 状态 2 置于队首，状态 3 置于队尾
        switch (state) {
            case 2:
                if (null != mActivity) {
                    mActivity.getFeatures().addFirst(this);
                }
                break;
            case 3:
                if (null != mActivity) {
                    mActivity.getFeatures().addLast(this);
                }
                break;
        }
    }

    public void clear() {
        // The chunk exists only if a post or message method has run, so a feature that never used
        // one has nothing to release.
        if (null != mChunk){
            mChunk.release();
        }
        // 保证出口
        try {
            // Guarded like the register call in the constructor, so a failure here only prints its
            // trace.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run(Run run) {
        // Runs the task through the chunk's background path; this method and every one below first
        // creates the chunk if needed.
        getChunk().runInBackground(run);
    }

    public boolean post(Runnable r) {
        return getChunk().post2(r);
    }

    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return getChunk().postAtTime(r, uptimeMillis);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return getChunk().postDelayed(r, delayMillis);
    }

    public boolean postAtFrontOfQueue(Runnable r) {
        return getChunk().postAtFrontOfQueue(r);
    }

    public boolean sendEmptyMessage(int what) {
        return getChunk().sendEmptyMessage(what);
    }

    public boolean sendMessage(Message msg) {
        return getChunk().sendMessage(msg);
    }

    public Message obtainMessage() {
        return getChunk().obtainMessage2();
    }

    public Message obtainMessage(int what) {
        return getChunk().obtainMessage3(what);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return getChunk().sendMessageAtTime(msg, uptimeMillis);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return getChunk().sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return getChunk().sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean hasMessages(int what) {
        return getChunk().hasMessages(what);
    }

    public boolean hasMessages(int what, Object object) {
        return getChunk().hasMessages(what, object);
    }

    public void removeMessages(int what) {
        getChunk().removeMessages(what);
    }

    public void removeMessages(int what, Object object) {
        getChunk().removeMessages(what, object);
    }

    public void removeCallbacks(Runnable r) {
        getChunk().removeCallbacks(r);
    }

    public void removeCallbacks(Runnable r, Object token) {
        getChunk().removeCallbacks(r, token);
    }

    public void removeCallbacksAndMessages(Object token) {
        getChunk().removeCallbacksAndMessages(token);
    }

    public void postEvent(Object object) {
        // Posts to the default EventBus, the same bus this feature subscribed to.
        EventBus.getDefault().post(object);
    }

    public void postEventSticky(Object object) {
        EventBus.getDefault().postSticky(object);
    }

    private IChunk mChunk;
    /**
     * Double-checked creation under the lock on this object gives one chunk per feature; setting
     * this object as the callback routes the chunk's messages to handleMessage.
     */
    protected IChunk getChunk() {
        if (mChunk == null) {
            synchronized (this) {
                if (mChunk == null) {
                    mChunk = new Chunk();
                    mChunk.setCallback(this);
                }
            }
        }
        return mChunk;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, so messages are left unhandled unless a subclass overrides this.
        return false;
    }
}
