/*
 * Shows a vertical list of message items for the friend page, built from the base class's data
 * list and swipe-enabled through the view model. When the binding is ready it adjusts the refresh
 * layout, installs a vertical LinearLayoutManager and a MessageMainAdapter, and wires the
 * FriendViewModel from getAssist as the adapter's swipe-menu listener. mIndex starts at -1 and is
 * replaced by the ARouter injector from the "position" argument.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMessageMainBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.messages.MessageMainAdapter;
import com.cydero.m95xiu.views.abs.IFriendView;
import com.cydero.m95xiu.vm.FriendViewModel;

public class FriendFragment extends BaseMVVMRecyclerViewFragment implements IFriendView {
    int mIndex = -1;

    @Override
    public String getPageName() {
        return "好友";
    }

    protected void bindMessages(final FragmentMessageMainBinding binding) {
        // Base onBindingReady runs first and is called directly, because this class's override
        // routes here and would otherwise recurse.
        super.onBindingReady(binding);
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().h(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        // The adapter receives the base class's data list itself, so items the view model adds to
        // that list are what the adapter shows.
        MessageMainAdapter adapter = new MessageMainAdapter(getDatas());
        // The cast needs the view model from createViewModel to implement
        // MessageMainAdapter.ISwipeMenuListener; otherwise a ClassCastException is thrown at this
        // point.
        adapter.setSwipeMenuListener((MessageMainAdapter.ISwipeMenuListener) getViewModel());
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.bindMessages((FragmentMessageMainBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return this.getAssist();
    }

    protected FragmentMessageMainBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_main, null, false);
    }

    protected FriendViewModel getAssist() {
        return new FriendViewModel(this);
    }
}
