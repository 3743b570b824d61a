/*
 * Forms a tree of view models bound to one view: each node keeps an optional parent and a lazily
 * created child list, and each dispatch method forwards a lifecycle, key, keyboard, network or
 * state call to every child in insertion order. Back press and key dispatches stop at the first
 * child that returns true. Background work and messages go through a lazily built Chunk that has
 * this object as its callback, so its messages reach handleMessage. The instance registers on the
 * default EventBus when built and unregisters in release, which dispatchDestroy and dispatchDetach
 * call after their children.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.ViewUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunk;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.cydero.library.dobyfunction.utils.FunctionEvent;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the view type this model drives; a subclass that overrides a dispatch method without
 * calling super stops that call from reaching its children.
 */
public abstract class BaseViewModel<T extends IBaseView> extends BaseObservable implements Handler.Callback, KeyEvent.Callback {
	private final static String TAG = BaseViewModel.class.getSimpleName();
	/**
	 * Created on first use by getChunk and set to null by release, so any scheduling helper called
	 * after release builds a new one.
	 */
	private IChunk chunk;
	protected List<BaseViewModel> children;
	protected BaseViewModel parent;
	protected T view;

	public BaseViewModel(T view) {
		// EventBus throws when the registered class has no subscriber method; catching it here
		// lets such a model still be constructed, just without events.
		try {
			this.view = view;
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The child is adopted only if it has no parent yet, so a model added under two parents keeps
	 * the first; adding the same instance twice makes it receive every dispatch twice.
	 */
	public <V extends BaseViewModel> V addChild(V viewModel){
		getChildren().add(viewModel);
		if(viewModel.getParent() == null)
			viewModel.setParent(this);
		return viewModel;
	}
	/**
	 * Removes only the first matching entry and leaves the child's parent link as it was.
	 */
	public void removeChild(BaseViewModel viewModel){
		getChildren().remove(viewModel);
	}

	/**
	 * The dispatch loops read the field directly, which is only valid because they call
	 * hasChildren first and that creates the list.
	 */
	protected List<BaseViewModel> getChildren() {
		if(children == null)
			children = new LinkedList<>();
		return children;
	}

	protected boolean hasChildren() {
		return !getChildren().isEmpty();
	}

	/**
	 * The class is abstract, so an empty anonymous subclass is the way to get a model with only
	 * the default forwarding behaviour.
	 */
	public static <V extends IBaseView> BaseViewModel<V> create(V view){
		return new BaseViewModel<V>(view) {
		};
	}

	public void dispatchStateChange(boolean idle, int childCount){
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchStateChange(idle, childCount);
			}
		}
	}
	public void dispatchKeyboardAction(FunctionEvent.Live2KeyboardActionPioneer actionPioneer, boolean open, int height){
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchKeyboardAction(actionPioneer, open, height);
			}
		}
	}
	/**
	 * A model with no children returns false, so the press falls through to whoever called the
	 * root.
	 */
	public boolean handleBackPressed(){
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				if(viewModel.handleBackPressed())
					return true;
			}
		}
		return false;
	}
	/**
	 * A second call skips the chunk step because the field is already null, and the unregister
	 * failure it may cause is caught and printed.
	 */
	public void release() {
		if(chunk != null) {
			chunk.release();
			chunk = null;
		}
		try {
			EventBus.getDefault().unregister(this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * View.post runs the runnable on the UI thread; with no view the lookup throws, the exception
	 * is printed and the runnable is dropped.
	 */
	public void postToUi(Runnable runnable){
		try {
			ViewUtils.getContentView(view.getActivity()).post(runnable);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * This and each helper below go through getChunk, so whichever is called first creates the
	 * chunk.
	 */
	public void execute(Run run){
		getChunk().runInBackground(run);
	}
	public boolean post(Runnable runnable){
		return getChunk().post2(runnable);
	}
	public boolean postDelayed(Runnable runnable, long delayMillis){
		return getChunk().postDelayed(runnable, delayMillis);
	}
	public boolean hasMessage(int what){
		return getChunk().sendEmptyMessage(what);
	}
	public boolean sendMessage(Message msg){
		return getChunk().sendMessage(msg);
	}
	public boolean sendMessageDelayed(Message msg, long delayMillis){
		return getChunk().sendMessageDelayed(msg, delayMillis);
	}
	public boolean sendEmptyMessageDelayed(int what, long delayMillis){
		return getChunk().sendEmptyMessageDelayed(what, delayMillis);
	}
	public boolean hasPendingMessage(int what){
		return getChunk().hasMessages(what);
	}
	public void postEvent(Object event){
		EventBus.getDefault().post(event);
	}
	public Message obtainMessage(int what){
		return getChunk().obtainMessage3(what);
	}
	public Message obtainMessageWith(int what, Object obj){
		return getChunk().obtainMessage4(what, obj);
	}
	public boolean hasMessagesWhat(int what){
		return getChunk().hasMessages(what);
	}
	public void removeMessagesOf(int what){
		getChunk().removeMessages(what);
	}
	public void removeCallbacks(Object token){
		getChunk().removeCallbacksAndMessages(token);
	}
	public void dispatchCreate(Bundle bundle, Intent intent) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchCreate(bundle, intent);
			}
		}
	}

	public void dispatchStart() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchStart();
			}
		}
	}

	public void dispatchPause() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchPause();
			}
		}
	}

	public void dispatchVisibility(boolean hidden) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchVisibility(hidden);
			}
		}
	}

	public void dispatchStop() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchStop();
			}
		}
	}

	public void dispatchRestart() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchRestart();
			}
		}
	}

	public void dispatchNetworkChange(boolean connected, boolean wifi) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchNetworkChange(connected, wifi);
			}
		}
	}

	/**
	 * Children are destroyed before this node releases its own chunk and EventBus registration.
	 */
	public void dispatchDestroy() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchDestroy();
			}
		}
		release();
	}

	/**
	 * Hands this model to the view's checkVm before finishing it; without a view nothing happens.
	 */
	public final void closeView(){
		if(view != null) {
			view.checkVm(BaseViewModel.this);
			view.finish();
		}
	}
	public void dispatchDetach() {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchDetach();
			}
		}
		release();
	}

	public void dispatchNewIntent(Intent intent) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchNewIntent(intent);
			}
		}
	}

	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public void dispatchConfigurationChanged(Configuration newConfig) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchConfigurationChanged(newConfig);
			}
		}
	}

	public void dispatchSaveState(Bundle out) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				viewModel.dispatchSaveState(out);
			}
		}
	}

	// once a child has returned true, the remaining children are not asked
	public boolean dispatchCreateView(Bundle bundle, Intent intent, LayoutInflater inflater) {
		boolean result = false;
		if(hasChildren()){
			for(BaseViewModel viewModel : children){
				if(!result)
					result = viewModel.dispatchCreateView(bundle, intent, inflater);
			}
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				// Null entries are skipped, and the first child that consumes the key ends the
				// search with true.
				if(viewModel != null && viewModel.onKeyDown(keyCode, event))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				if(viewModel != null && viewModel.onKeyLongPress(keyCode, event))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				if(viewModel != null && viewModel.onKeyUp(keyCode, event))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if(hasChildren()) {
			for (BaseViewModel viewModel : children) {
				if(viewModel != null && viewModel.onKeyMultiple(keyCode, repeatCount, event))
					return true;
			}
		}
		return false;
	}
	/**
	 * The field is checked again inside the lock on this object so two callers entering together
	 * do not each create a chunk; this object, a Handler.Callback, becomes the chunk's callback.
	 */
	protected IChunk getChunk(){
		if(chunk == null) {
			synchronized (this) {
				if(chunk == null){
					chunk = new Chunk();
					chunk.setCallback(this);
				}
			}
		}
		return chunk;
	}

	public BaseViewModel getParent() {
		return parent;
	}

	public void setParent(BaseViewModel parent) {
		this.parent = parent;
	}

	public XiuWeakHandler getHandler(){
		return getChunk().getHandler();
	}

	public T getView() {
		return view;
	}

	public T getView2() {
		return getView();
	}

	/**
	 * With no view this returns an empty string rather than using the DobyApp fallback that
	 * getContext uses.
	 */
	public String getString(int resId) {
		String result = "";
		if(view != null)
			result = view.getContext().getResources().getString(resId);
		return result;
	}

	/**
	 * Falls back to DobyApp.app() when no view is set, so a detached model still has a context.
	 */
	public Context getContext() {
		return view != null ? view.getContext() : DobyApp.app();
	}

	public Activity getActivity() {
		return view != null ? view.getActivity() : null;
	}

	public Context getContext2() {
		return getContext();
	}

	public Activity getActivity2() {
		return getActivity();
	}

	/**
	 * Reads from DobyApp.app() even when a view is set, unlike getString, which goes through the
	 * view's context.
	 */
	public Resources getResources() {
		return DobyApp.app().getResources();
	}

	/**
	 * False without a view; otherwise it reports the view's isIdleCalled.
	 */
	public boolean isIdle() {
		return view != null && view.isIdleCalled();
	}

	/**
	 * Default for messages delivered through the chunk: returning false reports the message as not
	 * consumed, and subclasses override this to act on their message codes.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
