/*
 * Shows the system message list, a pull-to-refresh recycler view whose data list and item listener
 * both come from SystemMessageViewModel, plus a tip banner. showTip and hideTip slide the banner
 * in and out and share the handler from getChunk. showTip posts a delayed message with what 1, the
 * value that handleMessage answers by hiding the banner. A Umeng event is logged on each creation.
 */
package com.cydero.m95xiu.activity.messages;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivitySystemMessageBinding;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.MultiPurposeListenerAdapter;
import com.cydero.m95xiu.adapter.messages.SystemRecycleViewAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.views.abs.ISystemMessageView;
import com.cydero.m95xiu.vm.SystemMessageViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/*
 * 系统消息
 */
public class SystemMessageActivity extends BaseMVVMRecyclerViewActivity implements ISystemMessageView {

    private SystemRecycleViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by SystemMessageActivity_ViewBinding. showTip and hideTip return early while it is null,
     * before binding or after unbind.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Written only by the ARouter injector from the "MSGID" extra, because initViews here does not
     * read the intent.
     */
    String msgId;

    @Override
    public boolean handleMessage(Message msg) {
        // 1 is the delayed message that showTip posts; any other message is ignored.
        if (msg.what == 1) {
            hideTip();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so every creation of the activity, including a recreation,
        // records the event.
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__news_system");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivitySystemMessageBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_system_message);
    }

    @Override
    protected SystemMessageViewModel createViewModel() {
        return new SystemMessageViewModel(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getClassicsHeader().setBgColorRes(R.color.cffffffff);
        getClassicsHeader().setArrowColor(-ScreenUtils.dp2px(10f));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().b(true);
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.cffffffff));
        // The adapter is built over the view model's data list. The view model, cast to the
        // adapter's listener interface, receives item events, and the cast throws if it does not
        // implement that interface.
        adapter = new SystemRecycleViewAdapter(((SystemMessageViewModel) vm()).getDataList());
        adapter.setListener((SystemRecycleViewAdapter.ISystemMessageListener) vm());
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.cffffffff));
        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().setOnMultiPurposeListener(new MultiPurposeListenerAdapter() {
            @Override
            public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (refreshLayout.getRefreshHeader() != null && refreshLayout.getRefreshHeader() instanceof IRefreshView) {
                    ((IRefreshView) refreshLayout.getRefreshHeader()).setTitleText("");
                }
            }
        });
        super.initViews(savedInstanceState);
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.message_system_title));
        }
    }

    @Override
    public void showTip() {
        if (tvTip == null) {
            return;
        }
        // If the banner is already up, all pending handler messages, including the pending hide,
        // are cancelled and the banner is hidden at once, so the slide-in starts again from the
        // top.
        if (tvTip.getVisibility() == View.VISIBLE) {
            getChunk().removeCallbacksAndMessages(null);
            tvTip.setVisibility(View.GONE);
        }
        // Slide-in: Y goes from -1.0 of the view's own height, fully above its place, to 0 over
        // 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        tvTip.startAnimation(animation);
        tvTip.setVisibility(View.VISIBLE);
        // auto-hide the tip after a delay unless already scheduled
        if (!getChunk().hasMessages(1)) {
            // Example: showTip at 0 ms schedules the hide for 1500 ms. A second showTip at 1000 ms
            // cleared that message above, so the hide is rescheduled for 2500 ms.
            getChunk().sendEmptyMessageDelayed(1, 1500);
        }
    }

    public void hideTip() {
        // Does nothing if the banner is missing or already hidden, so the exit animation never
        // replays on a hidden view.
        if (tvTip == null || tvTip.getVisibility() != View.VISIBLE) {
            return;
        }
        // Mirror of the entry animation: Y moves from 0 to -1.0 of the height over 300 ms, and
        // visibility becomes GONE right after the animation starts.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(300);
        tvTip.startAnimation(animation);
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "消息系统";
    }
}
