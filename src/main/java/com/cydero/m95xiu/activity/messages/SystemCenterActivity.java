/*
 * Shows a pull-to-refresh list screen backed by SystemCenterViewModel. initViews reads the message
 * id, gives the header, refresh layout and list one background colour, and connects a
 * SystemCenterAdapter whose item events go to the view model. The layout manager and adapter pass
 * through the base class before the base initViews runs. getMsgId and hideEmptyView fulfil the
 * ISystemCenterView contract.
 */
package com.cydero.m95xiu.activity.messages;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivitySystemCenterBinding;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.MultiPurposeListenerAdapter;
import com.cydero.m95xiu.adapter.messages.SystemCenterAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.views.abs.ISystemCenterView;
import com.cydero.m95xiu.vm.SystemCenterViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SystemCenterActivity extends BaseMVVMRecyclerViewActivity implements ISystemCenterView {

    private SystemCenterAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Package-visible so that the ARouter injector can write it. initViews overwrites it from the
     * same "MSGID" extra, so both paths yield the same value.
     */
    String msgId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivitySystemCenterBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_system_center);
    }

    @Override
    protected SystemCenterViewModel createViewModel() {
        return new SystemCenterViewModel(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        msgId = getIntent().getStringExtra("MSGID");
        getClassicsHeader().setBgColorRes(R.color.cffffffff);
        getClassicsHeader().setArrowColor(-ScreenUtils.dp2px(10f));
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.cffffffff));
        adapter = new SystemCenterAdapter(getDatas());
        // The cast works only while the object from createViewModel implements the adapter's
        // listener interface; otherwise it throws here.
        adapter.setListener((SystemCenterAdapter.IMessageCenterListener) vm());
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.cffffffff));
        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        // The recycler view gets whatever setBaseLayoutManager and setBaseAdapter return, so the
        // base class sees both objects first.
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().setOnMultiPurposeListener(new MultiPurposeListenerAdapter() {
            @Override
            public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Each time this callback runs with a header that implements IRefreshView, the
                // header's title text is blanked.
                if (refreshLayout.getRefreshHeader() != null && refreshLayout.getRefreshHeader() instanceof IRefreshView) {
                    ((IRefreshView) refreshLayout.getRefreshHeader()).setTitleText("");
                }
            }
        });
        // Called last so that the base setup finds the adapter, layout manager and listener
        // already in place.
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.message_center_title));
        }
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public void hideEmptyView() {
        // The empty state is hidden by switching off the refresh guide.
        getRefreshGuideTool().showRefreshGuide(false);
    }

    @Override
    public String getPageName() {
        return "活动中心";
    }
}
