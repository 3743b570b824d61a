/*
 * Ties a data-binding fragment to its view model. onCreate builds the binding and the view model,
 * binds both (and the fragment) into the layout, then each fragment lifecycle callback is
 * forwarded to a matching dispatch method on the view model. The host activity must be a
 * BaseMVVMAvtivity unless the app flavor is relaxed, and its view model is kept as
 * activityViewModel. Because the binding already exists after onCreate, inflateView returns its
 * root instead of inflating again, and onBindingReady runs later from onActivityCreated. Optional
 * features are held in a lazy list and cleared on detach, when the chunk used for delayed posts is
 * also released.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunk;
import com.welraro.android.sdk.util.AppFlavor;
import com.cydero.library.dobyfunction.BR;

import java.util.LinkedList;

public abstract class BaseMVVMFragment<T extends ViewDataBinding, VM extends BaseFragmentViewModel>
        extends BaseFragment
        implements Handler.Callback, IBaseFragmentView {
    /**
     * Returns the activity captured in onCreate, so it is null until onCreate has run.
     */
    @Override
    public Context getContext() {
        return getSafeActivity();
    }
    
    @Override
    public VM vm() {
        return getViewModel2();
    }
    
    /**
     * Created in onCreate with this fragment as its callback and released in onDetach;
     * postRunnable schedules work through it.
     */
    private IChunk chunk;
    /**
     * Last value passed to setUserVisibleHint; false until that is first called.
     */
    protected boolean userVisible;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chunk = new Chunk();
        chunk.setCallback(this);
        // The activity is captured here, so getSafeActivity, getContext, getIntent and finish all
        // depend on onCreate having run.
        safeActivity = getActivity();
        // With a BaseMVVMAvtivity host, the parent and its view model are kept. Any other host
        // throws unless the flavor is relaxed, in which case parentActivity and activityViewModel
        // stay null.
        if (safeActivity instanceof BaseMVVMAvtivity) {
            parentActivity = (BaseMVVMAvtivity) safeActivity;
            activityViewModel = parentActivity.vm();
        } else if (!AppFlavor.getInstance().isRelaxedFlavor()) {
            throw new RuntimeException("BaseMVVMFragment must in a BaseMVVMAvtivity!");
        }
    
        // The binding is inflated here without a container and before the view model exists, so
        // layout variables are set only after both are ready.
        binding = createBinding(getLayoutInflater());
        this.viewModel = createViewModel();
        // A failure while setting either variable is printed and creation continues; if
        // createViewModel returned null, the layout receives null.
        try {
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(BR.fragment, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view model gets both the saved state and the fragment arguments; a null view model
        // skips every dispatch in this class.
        if (this.viewModel != null) {
            this.viewModel.dispatchCreate(savedInstanceState, getArguments());
        }
    }

    public Activity safeActivity;
    
    @Override
    public Activity getSafeActivity() {
        return safeActivity;
    }
    
    @Override
    public Intent getIntent() {
        // Throws NullPointerException if called before onCreate, because safeActivity is set only
        // there.
        return safeActivity.getIntent();
    }
    
    /**
     * 创建当前页面的binding
     */
    protected abstract T createBinding(LayoutInflater layoutInflater);
    /**
     * Hook called from onActivityCreated once the binding and view model exist; empty by default.
     */
    protected void onBindingReady(T binding) {}
    protected abstract VM createViewModel();
    public T binding;
    public BaseMVVMAvtivity parentActivity;
    public BaseViewModel activityViewModel;
    public T getBinding() {
        return binding;
    }
    public VM viewModel;
    public VM getViewModel2() {
        return viewModel;
    }

    public VM getViewModel() {
        return getViewModel2();
    }

    @Override
    public BaseMVVMAvtivity getParentActivity() {
        return parentActivity;
    }

    @Override
    public BaseViewModel getActivityViewModel() {
        return activityViewModel;
    }
    
    /**
     * As the callback given to the chunk, it handles no message and returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    @Override
    public boolean refresh() {
        return false;
    }

    @Nullable
    @Override
    public View root() {
        // The binding is null until onCreate has built it.
        if (this.binding != null) {
            return this.binding.getRoot();
        }

        return null;
    }

    /**
     * 为了方便子类，vm参数为BaseViewModel类型。<br>
     * 仅在viewModel为空时赋值，真实类型必须是VM，否则不会赋值
     */
    @Override
    public void checkVm(BaseViewModel vm) {
        // Only the first assignment takes effect; an existing view model is never replaced.
        if (viewModel == null) {
            try {
                viewModel = (VM)vm;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is told about view creation before the root view is chosen.
        if (viewModel != null) {
            this.viewModel.dispatchCreateView(inflater, container, savedInstanceState);
        }

        View view;
        // The binding from onCreate supplies the view and is stored as rootView, which isShown
        // reads. Without a binding the base class inflates instead, and rootView is not set here.
        if (binding != null) {
            rootView = view = binding.getRoot();
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reaches the view model as dispatchStart2.
        if (this.viewModel != null) {
            this.viewModel.dispatchStart2();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (this.viewModel != null) {
            this.viewModel.dispatchUserVisible(isVisibleToUser);
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Skipped once isActivityCreated is set. Otherwise the view model receives dispatchPause2,
        // then onBindingReady runs with the binding, then dispatchSaveState2 gets the saved state,
        // all before the base class handles the callback.
        if (!isActivityCreated) {
            if (this.viewModel != null) {
                this.viewModel.dispatchPause2();
            }
            this.onBindingReady(getBinding());
            if (this.viewModel != null) {
                this.viewModel.dispatchSaveState2(savedInstanceState);
            }
        }
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.viewModel != null) {
            this.viewModel.dispatchAttach(context);
        }
    }
    
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (this.viewModel != null) {
            this.viewModel.dispatchAttachFragment(childFragment);
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.viewModel != null) {
            this.viewModel.dispatchHidden(hidden);
        }
    }
    
    @Override
    public void onParentVisibilityChanged(CommonFragment fragment, boolean visible) {
        super.onParentVisibilityChanged(fragment, visible);
        if (this.viewModel != null) {
            // The first argument is true only when the fragment whose parent visibility changed is
            // this one.
            this.viewModel.dispatchVisibility(fragment == this, visible);
        }
    }
    
    @Override
    public boolean isShown() {
        // True only when the fragment is added and not hidden, and rootView is set, attached to a
        // window, VISIBLE itself and shown through all its ancestors.
        return isAdded() && !isHidden() && rootView != null && rootView.getWindowToken() != null && rootView.getVisibility() == View.VISIBLE && rootView.isShown();
    }
    
    /**
     * Created lazily by getFeatures; hasFeatures reads the field directly, so it never creates the
     * list.
     */
    protected LinkedList<BaseFeature> features;

    public LinkedList<BaseFeature> getFeatures() {
        if (features == null) {
            features = new LinkedList<>();
        }
        return features;
    }

    public void addFeature(BaseFeature feature) {
        getFeatures().add(feature);
    }

    public boolean hasFeatures() {
        // False when the list is null or empty.
        return ObjectUtils.isNotEmpty(features);
    }
    
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored view state reaches the view model as dispatchActivityCreated.
        if (this.viewModel != null) {
            this.viewModel.dispatchActivityCreated(savedInstanceState);
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View creation reaches the view model only while isActivityCreated is false.
        if (!this.isActivityCreated) {
            if (this.viewModel != null) {
                this.viewModel.dispatchViewCreated(view, savedInstanceState);
            }
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewModel != null) {
            // View destruction reaches the view model as dispatchResume.
            this.viewModel.dispatchResume();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Features are cleared and removed from the parent only when the parent reports alive;
        // with a null parentActivity, isAlive is false and the list is left untouched.
        if (hasFeatures() && isAlive()) {
            for (BaseFeature feature : features) {
                if (feature != null) {
                    feature.clear();
                }
            }
            if (parentActivity != null) {
                parentActivity.removeFeatures(features);
            }
        }
        // Releasing and nulling the chunk makes any later postRunnable call return false.
        if (chunk != null) {
            chunk.release();
            chunk = null;
        }
        if (this.viewModel != null) {
            this.viewModel.dispatchDestroy2();
        }
    }
    
    @Override
    public void finish() {
        // Failures are logged, including when safeActivity was never set.
        try {
            safeActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAlive() {
        try {
            // A null parentActivity raises an exception that is printed, and the result is false.
            return parentActivity.isAlive();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    @Override
    public boolean isIdleCalled() {
        if ( parentActivity != null ) {
            return parentActivity.isIdleCalled();
        } else {
            return false;
        }
    }
    
    public boolean postRunnable(Runnable r, long delay) {
        // Returns false without scheduling before onCreate or after onDetach, when chunk is null;
        // otherwise returns the chunk's result.
        if (chunk != null) {
            return chunk.postDelayed(r, delay);
        }
        return false;
    }
}
