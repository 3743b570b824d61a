/*
 * Shows one dynamic with its comments in a refreshable list, plus a comment input bar. A
 * DynamicDetailViewModel, built from the routed entry, weibo_id and bean, handles loading, clicks
 * and deletes. The view model calls back through IDynamicDetailView to set the header bean, append
 * an empty placeholder row, reset the input after a comment is sent, and open a confirmation
 * dialog before deleting a comment. After a comment is sent, the local comment count goes up by
 * one and an update event with the new count is posted on EventBus. Keyboard status events from
 * the bus either reset the reply target or scroll to the top.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.DynamicDetailAdapterV2;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.login.DynamicView;
import com.cydero.m95xiu.views.abs.IDynamicDetailView;
import com.cydero.m95xiu.vm.DynamicDetailViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailActivity extends BaseMVVMRecyclerViewActivity implements IDynamicDetailView {

    /**
     * These four fields are package-private so the route injector in this package can assign them
     * from the intent.
     */
    DynamicBean bean = null;

    boolean isPopKeyBoard;

    int entry;

    int weibo_id;

    private DynamicDetailAdapterV2 adapter;

    @BindView(R.id.iv_input)
    InputView ivInput;
    // 删除评论dialog
    private NormalDialogFragment deleteDialog;
    // 记录删除评论对应的position
    private int deletePosition;


    @Override
    protected BaseViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_dynamic_detail);
    }

    protected DynamicDetailViewModel getAssist() {
        // Passes the routed values, so it must run after they are injected. bean may still be null
        // here and can arrive later through addDynamicTitle.
        return new DynamicDetailViewModel(this,entry,weibo_id,bean);

    }
    @Override
    public void addDynamicTitle(DynamicBean bean) {
        this.bean = bean;
        // The adapter exists only after initViews. A header that arrives earlier is kept in the
        // field, and initViews hands it to the adapter when creating it.
        if (adapter != null) {
            adapter.setDynamicBean(bean);
        }
    }

    @Override
    public void addEmptyView(List<CommentDetailBean> datas) {
        CommentDetailBean bean = new CommentDetailBean();
        // Item type 2 marks this appended entry as the placeholder row. The caller's list is
        // changed in place.
        bean.setItemType(2);
        datas.add(bean);
    }

    @Override
    public InputView getInputView() {
        return ivInput;
    }

    @Override
    public void onSentComment() {
        // 发送评论成功
        ivInput.getEditText().setText("");
        resetInputHint();
        ivInput.setSendBtnText("评论");
        ((DynamicDetailViewModel) vm()).resetReplyTarget();
        // The comment is counted locally instead of reloading the dynamic. For example, 7 becomes
        // 8, and that value is sent in the event below.
        bean.setCommentCount(bean.getCommentCount() + 1);
        notifyDataSetChanged();
        EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate(bean.getId(), false, 0, 0, true, bean.getCommentCount(),entry));
        setResult(RESULT_OK);

        ivInput.hideKeyboard();
        ivInput.hideExpression();
    }

    @Override
    public void showDeleteDialog(int position) {
        // The position is stored for the dialog's confirm callback, which reads deletePosition
        // when tapped. The position from the last call therefore wins.
        this.deletePosition = position;
        // One dialog is created lazily and reused. isAdded prevents showing it twice, and
        // executePendingTransactions makes isAdded true at once, so a quick second call is
        // skipped.
        if (deleteDialog == null) {
            deleteDialog = createDeleteDialog();
        }
        if (!deleteDialog.isAdded()) {
            deleteDialog.show(getSupportFragmentManager(), "NormalDialogFragment");
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void resetInputHint() {
        ivInput.setEditTextHint("说点什么吧～");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Waits 200 ms after resume before opening the keyboard, and does so only when the screen
        // was launched with isPop true.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isPopKeyBoard) {
                    ivInput.showKeyboard();
                }
            }
        }, 200);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivInput.setBroadCastImgBtnVisibility(View.GONE);
        resetInputHint();
        ivInput.setSendBtnText("评论");
        ivInput.setSendImgImgBtnVisibility(View.VISIBLE);
        ivInput.setBottomEmoTypelViewVisibility(View.GONE);
        ivInput.setSendImgImgBtnVisibility(View.GONE);
        ivInput.setOnInputViewListener(((DynamicDetailViewModel) vm()).getInputViewListener());
        getSmartRefreshLayout().setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.cffffffff));
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        // The adapter shares getDatas() with the base list. It receives the current bean, which
        // may still be null until addDynamicTitle supplies it.
        adapter = new DynamicDetailAdapterV2(this, getDatas(), bean, 4,entry);
        setBaseAdapter(adapter);
        // The view model acts as the dynamic, item-child and item click listener, and below as the
        // list's touch listener.
        adapter.setDynamicClickListener((DynamicView.OnDynamicClickListener) vm());
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) vm());
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) vm());
        getRecyclerView().setAdapter(adapter);

        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().b(true);

        getRecyclerView().setOnTouchListener((View.OnTouchListener) vm());
        ivInput.setBottomLineVisibility(View.INVISIBLE);
        // Base setup runs only after the adapter is in place, and refresh is called last.
        super.initViews(savedInstanceState);
        refresh();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.video_dynamic_detail));
        }
    }

    @Override
    protected void onPause() {
        // ivInput is a bound view, so it is null-checked before hiding the keyboard and emoji
        // panel.
        if (ivInput != null) {
            ivInput.hideKeyboard();
            ivInput.hideExpression();
        }
        super.onPause();
    }

    private NormalDialogFragment createDeleteDialog() {
        NormalDialogFragment dialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                ((DynamicDetailViewModel) vm()).deleteComment(deletePosition);
            }
        });
        dialog.setContent(LanguageUtils.getString(R.string.del_dialog_content));
        dialog.setSureText(LanguageUtils.getString(R.string.common_sure));
        dialog.setCancelText(LanguageUtils.getString(R.string.common_cancel));
        return dialog;
    }

    @Override
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        // 接收键盘被打开的时间总线消息
        switch (event.status) {
            // Status 0 drops any reply target and restores the default hint. Statuses 1 and 2
            // scroll the list to the top. Any other status does nothing.
            case 0:
                ((DynamicDetailViewModel) vm()).resetReplyTarget();
                resetInputHint();
                break;
            case 1:
            case 2:
                scrollTop();
                break;

        }
    }

    @Override
    public String getPageName() {
        return "动态详情";
    }
}
