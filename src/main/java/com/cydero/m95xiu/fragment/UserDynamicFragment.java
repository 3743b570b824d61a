/*
 * Lists one user's dynamic posts in a RecyclerView using the base fragment's binding and
 * view-model hooks. The base class calls createBinding, createViewModel and onBindingReady. Setup
 * installs the layout manager, an adapter over the base data list, and a scroll listener supplied
 * by UserDynamicViewModel. The view model gets the user id back through getTargetUserId. setUid
 * stores the id and asks that view model to refresh, so the view model must already exist when it
 * is called.
 */
package com.cydero.m95xiu.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentUserDynamicBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.DynamicAdapterV2;
import com.cydero.m95xiu.views.abs.IUserDynamicView;
import com.cydero.m95xiu.vm.UserDynamicViewModel;

public class UserDynamicFragment extends BaseMVVMRecyclerViewFragment implements IUserDynamicView {


    /**
     * Null until setUid is called; if it is still empty when the binding is ready, the fragment
     * finishes.
     */
    String uid;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupViews((FragmentUserDynamicBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentUserDynamicBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the base class decides where the root goes.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_dynamic, null, false);
    }

    protected UserDynamicViewModel getAssist() {
        return new UserDynamicViewModel(this);
    }

    protected void setupViews(FragmentUserDynamicBinding binding) {
        // Calls the base implementation directly, because this class's own onBindingReady override
        // forwards here and would otherwise recurse.
        super.onBindingReady(binding);
        if (TextUtils.isEmpty(uid)) {
            finish();
        }

        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getSafeActivity())));
        getRecyclerView().setAdapter(setBaseAdapter(new DynamicAdapterV2(getSafeActivity(), getDatas(), 6)));

        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().e(true);
        // The cast holds because createViewModel always returns a UserDynamicViewModel from
        // getAssist.
        getRecyclerView().addOnScrollListener(((UserDynamicViewModel) getViewModel()).createScrollListener());
    }

    @Override
    public String getTargetUserId() {
        return uid;
    }

    //---------------------- API --------------------

    public void setUid(int uid) {

        // An int id such as 1024 is stored as "1024", and the following refresh reloads the list
        // for that user through getViewModel.
        this.uid = uid + "";

        ((UserDynamicViewModel) getViewModel()).refresh();
    }

    @Override
    public String getPageName() {
        return "个人动态";
    }
}
