/*
 * Links the AvClipCommentListView fields to views in a source view and routes taps on four views
 * to the target's onClick. Each click listener is a DebouncingOnClickListener. The clickable views
 * are kept in fields so that unbind can detach their listeners and then clear every bound field.
 * unbind works once per instance.
 */
package com.cydero.m95xiu.avclip.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;

public class AvClipCommentListView_ViewBinding implements Unbinder {
  private AvClipCommentListView target;

  private View llInputView;

  private View flCommentlistView;

  private View ivShowExpresstionView;

  private View etChatEditView;

  /**
   * Uses the target as its own source view, so all lookups search the target's inflated children.
   */
  public AvClipCommentListView_ViewBinding(AvClipCommentListView target) {
    this(target, target);
  }

  public AvClipCommentListView_ViewBinding(final AvClipCommentListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // the wrong type.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", AvClipCommentListContentView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'll_input' and method 'onClick'");
    target.ll_input = Utils.castView(view, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    llInputView = view;
    // Debouncing wraps every click below, so a rapid repeat tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_commentlist, "field 'fl_commentlist' and method 'onClick'");
    target.fl_commentlist = Utils.castView(view, R.id.fl_commentlist, "field 'fl_commentlist'", FrameLayout.class);
    flCommentlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_expresstion, "field 'iv_show_expresstion' and method 'onClick'");
    target.iv_show_expresstion = Utils.castView(view, R.id.iv_show_expresstion, "field 'iv_show_expresstion'", ImageButton.class);
    ivShowExpresstionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_commenthead = Utils.findRequiredViewAsType(source, R.id.ll_commenthead, "field 'll_commenthead'", LinearLayout.class);
    target.rl_recycle_parent = Utils.findRequiredViewAsType(source, R.id.rl_recycle_parent, "field 'rl_recycle_parent'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", MySmartRefreshLayout.class);
    // et_chat_edit has no field on the target, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.et_chat_edit, "method 'onClick'");
    etChatEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvClipCommentListView target = this.target;
    // Clearing target first makes any second call throw instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.ll_input = null;
    target.fl_commentlist = null;
    target.tv_count = null;
    target.iv_show_expresstion = null;
    target.ll_commenthead = null;
    target.rl_recycle_parent = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Each stored view drops its click listener, so it no longer calls into the released target.
    llInputView.setOnClickListener(null);
    llInputView = null;
    flCommentlistView.setOnClickListener(null);
    flCommentlistView = null;
    ivShowExpresstionView.setOnClickListener(null);
    ivShowExpresstionView = null;
    etChatEditView.setOnClickListener(null);
    etChatEditView = null;
  }
}
