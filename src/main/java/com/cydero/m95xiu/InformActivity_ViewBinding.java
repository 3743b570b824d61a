/*
 * Binds InformActivity's views from the inflated layout and wires its four clickable views to
 * onClick. The three reason icons are stored in the activity's fields and also get click
 * listeners. The nickname text and the reason field are only stored, and the send button only gets
 * a listener. The four clickable views are kept so that unbind can remove their listeners. unbind
 * also nulls the activity's five view fields, and it may be called only once.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  private View viewInformPorn;

  private View viewInformPolity;

  private View viewInformMarketing;

  private View viewSendInformInfo;

  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    View view;
    target.tvByInformName = Utils.findRequiredViewAsType(source, R.id.tv_by_inform_name, "field 'tvByInformName'", TextView.class);
    // findRequiredView fails when the id is missing, and castView then checks that the view is an
    // ImageView before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.iv_inform_porn, "field 'ivInformPorn' and method 'onClick'");
    target.ivInformPorn = Utils.castView(view, R.id.iv_inform_porn, "field 'ivInformPorn'", ImageView.class);
    viewInformPorn = view;
    // Each DebouncingOnClickListener ignores a click that follows another too closely and passes
    // the view to the single onClick, which tells the icons and the send button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inform_polity, "field 'ivInformPolity' and method 'onClick'");
    target.ivInformPolity = Utils.castView(view, R.id.iv_inform_polity, "field 'ivInformPolity'", ImageView.class);
    viewInformPolity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inform_marketing, "field 'ivInformMarketing' and method 'onClick'");
    target.ivInformMarketing = Utils.castView(view, R.id.iv_inform_marketing, "field 'ivInformMarketing'", ImageView.class);
    viewInformMarketing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_inform_info, "method 'onClick'");
    viewSendInformInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvByInformName = null;
    target.ivInformPorn = null;
    target.ivInformPolity = null;
    target.ivInformMarketing = null;
    target.etOtherReason = null;

    viewInformPorn.setOnClickListener(null);
    viewInformPorn = null;
    viewInformPolity.setOnClickListener(null);
    viewInformPolity = null;
    viewInformMarketing.setOnClickListener(null);
    viewInformMarketing = null;
    viewSendInformInfo.setOnClickListener(null);
    viewSendInformInfo = null;
  }
}
