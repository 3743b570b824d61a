/*
 * Fragment view model that can join the activity's view model as a child and that forwards
 * fragment lifecycle callbacks down to its own child models. The parent candidate comes from the
 * view at construction: extend attaches to it, and release detaches from it before the superclass
 * release runs. Each dispatch method does no work of its own except to recurse depth-first into
 * the children, casting every child to BaseFragmentViewModel. dispatchDestroy2 is the only one
 * that also releases this model before descending.
 */
package com.cydero.library.dobyfunction.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welraro.android.sdk.http.OnHttpListener;

public class BaseFragmentViewModel<T extends IBaseFragmentView> extends BaseViewModel<T> {
    /**
     * The activity's view model, captured once in the constructor; it is null when the view is
     * null or reports none.
     */
    private BaseViewModel parentViewModel;
    public BaseFragmentViewModel(T view) {
        super(view);
        parentViewModel = view == null? null : view.getActivityViewModel();
    }

    public BaseFragmentViewModel extend() {
        // A model that already has a parent is itself a child and may not attach again.
        if(getParent() != null) {
            throw new IllegalStateException("this BaseFragmentViewModel is a subviewmode can't call extend!");
        }
        BaseViewModel parent = parentViewModel;
        // Without an activity model, the call attaches nothing but still returns this, so it can
        // be chained after construction.
        if(parent != null)
            parent.addChild(this);
        return this;
    }

    private void detachFromParent() {
        // Removal from the parent happens only while the view still reports alive; otherwise the
        // parent's child list is left as it is.
        if(parentViewModel != null && ((IBaseFragmentView)getView2()).isAlive()) {
            parentViewModel.removeChild(this);
        }
    }

    public static BaseFragmentViewModel create(IBaseFragmentView view) {
        // Returns an anonymous subclass with no overrides, bound to the given view.
        return new BaseFragmentViewModel(view) {};
    }
    protected OnHttpListener.RequestConfig createRequestConfig(){
       // Request settings come from the view rather than being built here.
       return view.getRequestConfig();
    }
    @Override
    public boolean handleMessage(Message msg) {
        boolean result =  super.handleMessage(msg);
        return result;
    }

    @Override
    public void release() {
        // Detaching from the parent runs before the superclass release.
        detachFromParent();
        super.release();
    }

    /**
     * 对children 走一下判空,简单保护
     */

    public void dispatchCreate(Bundle savedInstanceState, Bundle intentBundle) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                // Any child that is not a BaseFragmentViewModel throws ClassCastException here;
                // the same cast appears in every dispatch method below.
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                // Recursion reaches grandchildren. For example, with fragment model A, child B and
                // grandchild C, A forwards to B, B forwards to C, and A itself does no other work.
                viewModel.dispatchCreate(savedInstanceState, intentBundle);
            }
        }
    }


    public void dispatchStart2() {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchStart2();
            }
        }
    }

    public void dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchCreateView(inflater, container, savedInstanceState);
            }
        }
    }

    public void dispatchSaveState2(Bundle outState) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchSaveState2(outState);
            }
        }
    }

    public void dispatchAttach(Context context) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchAttach(context);
            }
        }
    }

    public void dispatchAttachFragment(Fragment childFragment) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchAttachFragment(childFragment);
            }
        }
    }

    public void dispatchResume() {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchResume();
            }
        }
    }

    public void dispatchDestroy2() {
        // This model is released before its children are visited, so its own detach happens first;
        // each child then releases itself in its own call.
        release();
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchDestroy2();
            }
        }
    }

    public void dispatchViewCreated(View view, Bundle savedInstanceState) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchViewCreated(view, savedInstanceState);
            }
        }
    }

    public void dispatchActivityCreated(Bundle savedInstanceState) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchActivityCreated(savedInstanceState);
            }
        }
    }

    public void dispatchHidden(boolean hidden) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchHidden(hidden);
            }
        }
    }

    public void dispatchVisibility(boolean isVisibleToUser, boolean fromUser) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchVisibility(isVisibleToUser, fromUser);
            }
        }
    }

    public void dispatchPause2() {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchPause2();
            }
        }
    }

    public void dispatchUserVisible(boolean isVisible) {
        if(hasChildren()) {
            for(BaseViewModel vm : getChildren()) {
                BaseFragmentViewModel viewModel = (BaseFragmentViewModel) vm;
                viewModel.dispatchUserVisible(isVisible);
            }
        }
    }

}
