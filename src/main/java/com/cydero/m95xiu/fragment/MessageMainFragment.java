/*
 * Shows the message list in a pull-to-refresh RecyclerView driven by MessageMainViewModel.
 * onBindingReady hands the binding to initViews, which runs the base setup. It then attaches a
 * MessageMainAdapter over getDatas() with the view model as swipe-menu listener, schedules a
 * refresh and reports unread state. The open swipe menu in SwipeMenuLayout's static cache is
 * closed on a touch-down in the list or when the footer moves. The header title text is blanked on
 * each refresh state change.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMessageMainBinding;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.MultiPurposeListenerAdapter;
import com.cydero.m95xiu.adapter.messages.MessageMainAdapter;
import com.cydero.m95xiu.view.SwipeMenuLayout;
import com.cydero.m95xiu.views.abs.IMessageMainView;
import com.cydero.m95xiu.vm.MessageMainViewModel;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 信息主要内容
 */
public class MessageMainFragment extends BaseMVVMRecyclerViewFragment implements View.OnTouchListener, IMessageMainView {
    private LinearLayoutManager layoutManager;
    private MessageMainAdapter adapter;

    /**
     * Set from the "position" argument by the ARouter injector; it is -1 until injection runs.
     */
    int mIndex = -1;


    /**
     * Protected so a subclass can supply its own FragmentMessageMainBinding; createBinding goes
     * through it.
     */
    protected FragmentMessageMainBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_main, null, false);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected MessageMainViewModel getAssist() {
        return new MessageMainViewModel(this);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    /**
     * The base onBindingReady is called inside initViews, so an override of initViews must still
     * make that call.
     */
    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentMessageMainBinding) binding);
    }

    protected void initViews(FragmentMessageMainBinding binding) {
        super.onBindingReady(binding);
        getClassicsHeader().setArrowColor(-ScreenUtils.dp2px(10.0F));
        getSmartRefreshLayout().h(false);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        adapter = new MessageMainAdapter(getDatas());
        // The cast requires MessageMainViewModel to implement ISwipeMenuListener, so swipe-menu
        // actions reach the view model.
        adapter.setSwipeMenuListener((MessageMainAdapter.ISwipeMenuListener) getViewModel2());
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getRecyclerView().setOnTouchListener(this);
        ((MessageMainViewModel) getViewModel2()).scheduleRefresh(false);
        // Runs after the refresh is scheduled, so the unread state is reported once at setup.
        updateUnreadState();
        getSmartRefreshLayout().a(new MultiPurposeListenerAdapter() {
            @Override
            public void a(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                // Blanks the header title on every state change. The instanceof test alone already
                // excludes a null header.
                if (layout.getRefreshHeader() != null && layout.getRefreshHeader() instanceof IRefreshView) {
                    ((IRefreshView) layout.getRefreshHeader()).setTitleText("");
                }
            }

            @Override
            public void a(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.a(footer, percent, offset, footerHeight, extendHeight);
                // Any footer movement closes the cached open swipe menu, so a row does not stay
                // open while the list pages.
                SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                if (viewCache != null) {
                    viewCache.close();
                }
            }
        });
    }

    /**
     * Negates hasMainMessage for the current user id, so true is passed exactly when that user has
     * no main message.
     */
    private void updateUnreadState() {
        notifyVisibleChanged(!MessageDataManager.getInstance().hasMainMessage(AppUser.getInstance().getUser().getuId()));
    }

    @Override
    public String getPageName() {
        return "消息";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On touch-down with a menu open, the menu closes and returning true consumes the event,
        // so that tap does not reach a row. Otherwise false lets normal handling continue.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (viewCache != null) {
                viewCache.close();
                return true;
            }
        }
        return false;
    }
}
