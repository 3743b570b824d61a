/*
 * Pairs a data-binding layout with a view model and a list of BaseFeature plug-ins, relaying
 * lifecycle, key, keyboard and result callbacks to the view model and, for most lifecycle ones, to
 * every feature. onCreate first builds the view model and dispatches create, then makes the
 * binding, binds the model and the activity as layout variables, and caches the content root.
 * Keyboard visibility is inferred from changes to the root's bottom edge and broadcast on
 * EventBus. A touch-down can hide the keyboard or block an EditText. A lazily made Chunk carries
 * posted runnables and messages, and clear releases it together with features and listeners.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunk;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.BR;
import com.cydero.library.dobyfunction.utils.FunctionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMVVMAvtivity<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity implements Handler.Callback, View.OnLayoutChangeListener,IBaseView {

    /** 数据绑定*/
    protected T             binding;
    /** viewModel*/
    protected VM            viewModel;

    /**
     * Created lazily by getFeatures. The loops in queueIdle, onBackPressedEx and
     * onWindowFocusChanged walk a copy, so a feature can change the list during its callback
     * without a ConcurrentModificationException. The lifecycle loops walk the live list.
     */
    protected LinkedList<BaseFeature> features;
    /**
     * Null until the first addOnHiddenChangeListener. clear empties it and drops it back to null,
     * but only when it is non-empty.
     */
    protected List<OnHiddenChangeListener> hiddenListeners;
    private IChunk chunk;
    protected ViewGroup rootView;
    /**
     * Becomes true on the first window focus and is never reset, so features get onLoadedFinish
     * once.
     */
    protected boolean loadedFinish = false;
    protected boolean onResumeCalled;
    protected boolean hidden;
    protected boolean windowOnFocus;
    protected boolean shown;
    /**
     * Starts true. onPause and onStop set it to !isFinishing(), and finish and onDestroy force it
     * to false.
     */
    protected boolean alive = true;
    protected boolean exitDisabled;
    protected boolean keyboardShowing;
    /**
     * Holds the root's bottom edge recorded when the keyboard opened, not a height. The closing
     * branch of onLayoutChange ignores a bottom equal to this value.
     */
    private int lastKeyboardHeight;
    /** 必须实现 */
    protected abstract VM createViewModel();

    /** 必须实现 */
    protected abstract T createBinding();

    /**
     * Last bottom-edge difference found by onLayoutChange, sent in each GlobalKeyboardChangeEvent.
     */
    protected int keyboardHeight;

    protected String exitPrompt = "再按一次回退键退出当前页面";
    protected boolean doubleBackExit = false;
    /**
     * Starts at 0, so the first back press with doubleBackExit on is always more than 2000 ms
     * after it and shows the prompt.
     */
    protected long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is created and receives dispatchCreate before any binding exists. A null
        // model is allowed and skips every later dispatch.
        VM model = createViewModel();
        viewModel = model;
        if (model != null) {
            model.dispatchCreate(savedInstanceState, getIntent());
        }

        this.binding = createBinding();
        // Exceptions from setVariable are printed and swallowed, so onCreate still reaches
        // initViews.
        try {
            binding.setVariable(BR.vm, viewModel);
            binding.setVariable(BR.view, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First child of the content frame; ViewGroup.getChildAt gives null if the frame has no
        // child yet.
        this.rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        initViews(savedInstanceState);
	}




    /**
     * 在Handler空闲时开始支持需要消耗时间的布局操作
     *
     * @param savedInstanceState
     */
    @Override
    public boolean queueIdle(Bundle savedInstanceState, Intent intent, LayoutInflater layoutInflater) {
        // Order is view model first, then the onIdle hook, then each feature on a copy of the
        // list, and the superclass last.
        if (viewModel != null) {
            viewModel.dispatchCreateView(savedInstanceState, intent, layoutInflater);
        }
        onIdle(savedInstanceState);
        if (hasFeatures()) {
            for (BaseFeature feature : getFeaturesCopy()) {
                if (feature != null) {
                    feature.queueIdle(savedInstanceState, intent, layoutInflater);
                }
            }
        }
        return super.queueIdle(savedInstanceState, intent, layoutInflater);
    }

    @Override
	public Activity getActivity() {
		return this;
	}
    @Override
	public Context getContext() {
		return this;
	}

	protected void onIdle(Bundle savedInstanceState) {
	}

	protected void initViews(Bundle savedInstanceState) {
	}


    public T getBinding() {
        return binding;
    }

    @Override
    public VM vm() {
        return viewModel;
    }


    @Override
	public Context getApplicationContext() {
		Application application = this.getApplication();
		// Falls back to DobyApp.app() when getApplication returns null.
		return application != null ? application.getApplicationContext() : DobyApp.app();
	}

    @Override
    public View root() {
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

	@Override
	public Intent getIntent() {
		return super.getIntent();
	}

	/* ##############################ui相关开始############################### */
	public void onKeyboardChange(boolean visibility, int height) {
        if (viewModel != null){
            viewModel.dispatchStateChange(visibility, height);
        }
		if (hasFeatures()) {
			for (BaseFeature feature : getFeatures()) {
				if (feature != null) {
					feature.onKeyboardChange(visibility, height);
				}
			}
		}
		// Code 1 means shown and 2 means hidden. The event carries the keyboardHeight field, which
		// onLayoutChange sets just before calling here.
		EventBus.getDefault().post(new FunctionEvent.GlobalKeyboardChangeEvent(visibility ? 1 : 2, keyboardHeight));
	}


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeyboardAction(FunctionEvent.Live2KeyboardActionPioneer action) {
        // actionType 1 is read as visible, and height is always passed as 0.
        onKeyboardChangeBefore(action,action.actionType == 1,0);
    }


    public void onKeyboardChangeBefore(FunctionEvent.Live2KeyboardActionPioneer action, boolean visibility, int height) {
        if (viewModel != null){
            viewModel.dispatchKeyboardAction(action,visibility,height);
        }
        if (hasFeatures()) {
            for (BaseFeature feature : getFeatures()) {
                if (feature != null) {
                    feature.onKeyboardChangeBefore(action,visibility, height);
                }
            }
        }
        // Codes 3 and 4 mark this pre-change path, apart from the 1 and 2 sent by
        // onKeyboardChange.
        EventBus.getDefault().post(new FunctionEvent.GlobalKeyboardChangeEvent(visibility ? 3 : 4, keyboardHeight));

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        super.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

        // Layout changes are ignored while the window lacks focus, so no keyboard state changes
        // then.
        if (!windowOnFocus) {
            return;
        }
        int lh = ScreenUtils.getAppScreenHeight(this) / 4;
        // Keyboard detection from the root's bottom edge. A drop of more than a quarter of
        // ScreenUtils.getAppScreenHeight(this) while not already showing counts as opening. For example, with a
        // threshold of 480, a bottom going from 1920 to 1100 reports a height of 820. Zero
        // bottoms, as on a first layout, are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > lh) && !keyboardShowing) {//key board show
            // Stores the bottom edge, not the height. For example, it stores 1100 in the opening
            // case above.
            lastKeyboardHeight = bottom;
            keyboardShowing = true;
            keyboardHeight = oldBottom - bottom;
            this.onKeyboardChange(true, oldBottom - bottom);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > lh) && lastKeyboardHeight != bottom) {
            keyboardShowing = false;
            keyboardHeight = bottom - oldBottom;
            this.onKeyboardChange(false, bottom - oldBottom);
        }
    }

    @Override
	public boolean onBackPressedEx() {
        // Back handling stops at the first consumer: the view model, then features in order on a
        // copy, then the double-back prompt, then the superclass.
        if (viewModel != null && viewModel.handleBackPressed()) return true;
        if (hasFeatures()) {
			for (BaseFeature feature : getFeaturesCopy()) {
				if (feature != null && feature.onBackPressed()) {
					return true;
				}
			}
		}
        // A press more than 2000 ms after the last prompt shows the toast, restarts the window and
        // is consumed. A second press within 2000 ms falls through to the exit check.
        if (!exitDisabled && doubleBackExit && System.currentTimeMillis() - lastBackPressTime > 2000) {
            ApplicationUtil.showShortToast(exitPrompt);
            lastBackPressTime = System.currentTimeMillis();
            return true;
        }
        // With exit disabled or the activity hidden, back is consumed without calling the
        // superclass.
        if (!exitDisabled && !isHidden()) {
			return super.onBackPressedEx();
		} else {
			return true;
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When the view model doesn't consume the key, BACK is routed to onBackPressed and treated
        // as consumed. Any other key goes to the superclass.
        boolean overRode = false;
        if  (viewModel != null){
            overRode = viewModel.onKeyDown(keyCode, event);
        }
        if (!overRode) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                overRode = true;
            }
        }

        return !overRode ? super.onKeyDown(keyCode, event) : overRode;

    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown but without special handling for BACK: the superclass runs
        // only when the view model returns false.
        boolean overRode = false;
        if  (viewModel != null){
            overRode = viewModel.onKeyLongPress(keyCode, event);
        }
        return !overRode ? super.onKeyLongPress(keyCode, event) : overRode;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean overRode = false;
        if  (viewModel != null){
            overRode = viewModel.onKeyUp(keyCode, event);
        }
        return !overRode ? super.onKeyUp(keyCode, event) : overRode;
    }



    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        boolean overRode = false;
        if  (viewModel != null){
            overRode = viewModel.onKeyMultiple(keyCode,repeatCount, event);
        }
        return !overRode ? super.onKeyMultiple(keyCode, repeatCount, event) : overRode;
    }
	@Override
	public boolean isAlive() {
		return alive;
	}

	/* ##############################生命周期############################### */
	@Override
	protected void onResume() {
		super.onResume();
		// Marks the activity resumed, shown and not hidden before the features and then the view
		// model are told.
		onResumeCalled = true;
		shown = true;
		setHidden(false);
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.onResume();
			}
		}
        if (viewModel != null) {
            viewModel.dispatchStart();
        }
	}
 
	@Override
	protected void onPause() {
		// Recorded before the features and the superclass run, so they see whether the activity is
		// finishing.
		alive = !isFinishing();
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.onPause();
			}
		}
        if (viewModel != null) {
            viewModel.dispatchPause();
        }
 		super.onPause();
	}

	@Override
	protected void onStop() {
		alive = !isFinishing();
		shown = false;
        // Hidden listeners are told before features and the view model get onStop.
        setHidden(true);
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.onStop();
			}
		}
        if (viewModel != null) {
            viewModel.dispatchStop();
        }
 		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.onStart();
			}
		}
        if (viewModel != null) {
            viewModel.dispatchStop();
        }
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.onRestart();
			}
		}
        if (viewModel != null) {
            viewModel.dispatchRestart();
        }
 	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Stored before the superclass call so onLayoutChange sees the new focus. Losing focus
		// also marks the activity hidden.
		windowOnFocus = hasFocus;
		super.onWindowFocusChanged(hasFocus);
		setHidden(!hasFocus);
        if (viewModel != null) {
            // Receives loadedFinish before it is updated, so the first focus gain passes false.
            viewModel.dispatchNetworkChange(loadedFinish, hasFocus);
        }
        if (!loadedFinish && hasFocus) {
			loadedFinish = true;
			if (hasFeatures()) {
				for (BaseFeature feature : getFeaturesCopy()) {
					if (feature != null) {
						feature.onLoadedFinish();
					}
				}
			}
		}
	}

	/**
	 * <b>功能描述:</b> 清空所有资源
	 * <p>
	 */
	public void clear() {
		// Runs from both finish and onDestroy. chunk and hiddenListeners are nulled, so they are
		// released once, while each feature's clear and touchableViews.clear run on every call.
		if (ObjectUtils.isNotEmpty(features)) {
			for (BaseFeature feature : features) {
				feature.clear();
			}
		}
		if (chunk != null) {
			chunk.release();
			chunk = null;
		}
        if (hiddenListeners != null && !hiddenListeners.isEmpty()){
            hiddenListeners.clear();
            hiddenListeners = null;
        }
        touchableViews.clear();
	}

	/**
	 * <b>功能描述:</b> 尝试添加的模块结束
	 * <p>
	 */
	protected boolean tryFinishFeatures() {
		// Returns true at the first feature whose tryFinish accepts, and later features are not
		// asked. It returns false with no features.
		if (features == null || features.isEmpty()) {
			return false;
		}
		for (BaseFeature feature : features) {
			if (feature != null && feature.tryFinish(this)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		// Marked dead and cleared after super.finish(). The view model gets dispatchDestroy here,
		// while onDestroy sends dispatchDetach.
		alive = false;
		clear();
        if (viewModel != null) {
            viewModel.dispatchDestroy();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy(); 
		alive = false;
        if (viewModel != null) {
            viewModel.dispatchDetach();
        }
        clear();
	}


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel != null) {
            viewModel.dispatchNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewModel != null) {
            viewModel.dispatchConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.dispatchSaveState(outState);
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void checkVm(BaseViewModel vm) {

        // Fills viewModel only when none was created, so an existing model is kept.
        if (viewModel == null) {
            try {
                viewModel = (VM) vm;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean refresh() {
        return false;
    }


    public Object targetObject(int target) {
        return null;
    }

    public void run(Run run) {
        // Every handler helper below goes through getChunk, which makes a new Chunk if clear has
        // dropped the old one.
        getChunk().runInBackground(run);
    }

    public boolean post(Runnable runnable) {
        return getChunk().post2(runnable);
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

    public boolean sendMessage(Message message) {
        return getChunk().sendMessage(message);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return getChunk().sendMessageAtTime(msg, uptimeMillis);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return getChunk().sendMessageDelayed(msg, delayMillis);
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

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postEventSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    protected IChunk getChunk() {
        // Created on first use with this activity as its callback, whose handleMessage returns
        // false by default.
        if (chunk == null){
            chunk = new Chunk();
            chunk.setCallback(this);
        }
        return chunk;
    }
    public boolean hasFeatures() {
        return ObjectUtils.isNotEmpty(features);
    }

    public LinkedList<BaseFeature> getFeatures() {
        if (features == null) {
            features = new LinkedList<BaseFeature>();
        }
        return features;
    }

    public LinkedList<BaseFeature> getFeaturesCopy() {
        // A snapshot of the features for loops whose callbacks may add or remove features.
        LinkedList<BaseFeature> temp = new LinkedList<>();
        temp.addAll(getFeatures());
        return temp;
    }

    /**
     * The defaults, inside true and outside false, make dispatchTouchEvent skip its scan unless a
     * subclass overrides one of them.
     */
    public boolean enableInSideShowKeyboard(){
        return true;
    }
    public boolean enableOutSideHideKeyboard(){
        return false;
    }

    public void addFeature(BaseFeature feature) {
        getFeatures().add(feature);
    }

    public void removeFeature(BaseFeature feature) {
        if (null != feature) {
            getFeatures().remove(feature);
        }
    }

    public void removeFeatures(Collection<? extends BaseFeature> deletedFeatures) {
        if (deletedFeatures != null && !deletedFeatures.isEmpty() && hasFeatures()) {
            // removeAll runs only when both the given collection and the feature list are
            // non-empty.
            features.removeAll(deletedFeatures);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    private void setHidden(boolean hidden) {
        // Computed before the field is updated. Listeners are called on every call, with changed
        // set to false when the state is the same.
        boolean changed = isHidden() != hidden;
        this.hidden = hidden;
        if (hiddenListeners == null || hiddenListeners.isEmpty()){
            return;
        }
        for (OnHiddenChangeListener listener : hiddenListeners){
            if (listener != null) {
                listener.onHiddenChanged(changed, hidden);
            }
        }
    }

    public boolean hasFocus() {
        return !isHidden();
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isLoadedFinish() {
        return loadedFinish;
    }

    public boolean isOnResumeCalled() {
        return onResumeCalled;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    public boolean isWindowOnFocus() {
        return windowOnFocus;
    }

	public void addOnHiddenChangeListener(OnHiddenChangeListener listener) {
		if (hiddenListeners == null){
			hiddenListeners = new ArrayList<>();
		}
		if (listener != null) {
			hiddenListeners.add(listener);
		}
	}

	public void removeOnHiddenChangeListener(OnHiddenChangeListener listener) {
		if (hiddenListeners != null) {
			hiddenListeners.remove(listener);
		}
	}

	public interface OnHiddenChangeListener {
        void onHiddenChanged(boolean changed, boolean isHidden);
	}

	@Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
		// Status 1 or 2 marks the keyboard as showing, and any other status clears it. Neither
		// keyboardHeight nor the listeners are touched.
		switch (event.status) {
			case 1:
			case 2:
				keyboardShowing = true;
				break;
			default:
				keyboardShowing = false;
				break;
		}
	}


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The scan runs only on ACTION_DOWN, and only when outside-hide is on or inside-show
            // is off.
            if( enableOutSideHideKeyboard()||!enableInSideShowKeyboard()){
                touchableViews.clear();
                collectTouchViews(rootView);
                boolean touchOutSide = false;
                // Each shown view overwrites touchOutSide, and the first one under the touch ends
                // the loop. It ends true only if no shown view contains the touch, and stays false
                // when no view is shown.
                for (int i = 0; i < touchableViews.size(); i++) {
                    View view = touchableViews.get(i);
                    if (view.isShown()) {
                        touchOutSide = isTouchOutside(view, ev);
                        if (!touchOutSide) {
                            // A touched EditText while inside-show is disabled consumes the event
                            // and calls onTouchDisabledEditText. Any other touched view just stops
                            // the scan.
                            if (view instanceof EditText &&
                                    !enableInSideShowKeyboard()) {
                                onTouchDisabledEditText();
                                return true;
                            }
                            break;
                        }
                    }
                }
                // A down event is consumed when InputUtils.hideSoftInput(this) returns true.
                if (touchOutSide&& enableOutSideHideKeyboard()) {
                    if (InputUtils.hideSoftInput(this)) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reused for each down event: cleared and then refilled from rootView.
     */
    private List<View> touchableViews = new ArrayList<>();
    /**
     * A clickable view is taken whole and its children are not searched. Non-clickable groups are
     * searched, and a non-clickable EditText is added on its own.
     */
    private void collectTouchViews(ViewGroup rootView) {
        for (int i = 0; i < rootView.getChildCount(); i ++){
            View view = rootView.getChildAt(i);
            if (view.isClickable()){
                touchableViews.add(view);
                continue;
            }
            if (view instanceof ViewGroup){
                collectTouchViews((ViewGroup) view);
            } else if (view instanceof EditText){
                touchableViews.add(view);
            }
        }
    }

    /**
     * Compares the event's x and y with the view's window location using strict bounds, so edges
     * count as outside. For example, with left 100 and width 200, an x of 100 or 300 is outside
     * and 150 is inside.
     */
    private boolean isTouchOutside(View view, MotionEvent ev) {
        boolean touchOutSide = false;
        int[] location= {0,0};
        view.getLocationInWindow(location);
        int top = location[1];
        int left = location[0];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        if (ev.getX() > left && ev.getX() < right &&
                ev.getY() > top && ev.getY() < bottom) {
            touchOutSide = false;
        } else {
            touchOutSide = true;
        }
        return touchOutSide;
    }
    /**
     * Empty hook called when a touch lands on an EditText while inside-show is disabled.
     */
    public void onTouchDisabledEditText(){

    }
}
