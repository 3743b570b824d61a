/*
 * ButterKnife binding for FamilyAlterActivity. The constructor looks up each annotated view in the
 * source view, assigns it to the matching activity field, and sends taps on five views to the
 * activity's onClick through debounced listeners. unbind undoes this once by nulling the fields
 * and detaching the listeners; calling it again throws.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

public class FamilyAlterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the already-unbound flag.
   */
  private FamilyAlterActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View imgvForbidView;
  private View btnCommitView;
  private View rlFamilyIconView;
  private View rlFamilyNameView;
  private View rlFamilySignatureView;

  public FamilyAlterActivity_ViewBinding(final FamilyAlterActivity activity, View source) {
    target = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, putting the
    // quoted description in the message.
    activity.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    activity.ivFamilyIcon = Utils.findRequiredViewAsType(source, R.id.iv_family_icon, "field 'ivFamilyIcon'", ImageView.class);
    activity.ivFamilyBadgeRight = Utils.findRequiredViewAsType(source, R.id.iv_family_badge_right, "field 'ivFamilyBadgeRight'", ImageView.class);
    activity.tvFamilyBadge = Utils.findRequiredViewAsType(source, R.id.tv_family_badge, "field 'tvFamilyBadge'", FamilyMarkView.class);
    activity.tvFamilySignature = Utils.findRequiredViewAsType(source, R.id.tv_family_signature, "field 'tvFamilySignature'", TextView.class);
    activity.vFamilyJoin = Utils.findRequiredView(source, R.id.v_family_join, "field 'vFamilyJoin'");
    // imgv_forbid is both a field and a click target, so it is found once, cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.imgv_forbid, "field 'imgvForbid' and method 'onClick'");
    activity.imgvForbid = Utils.castView(view, R.id.imgv_forbid, "field 'imgvForbid'", ImageView.class);
    imgvForbidView = view;
    // DebouncingOnClickListener ignores taps that come right after another, so a quick double tap
    // does not send the switch request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.rlytFamilyJoin = Utils.findRequiredViewAsType(source, R.id.rlyt_family_join, "field 'rlytFamilyJoin'", RelativeLayout.class);
    activity.llQqTel = Utils.findRequiredViewAsType(source, R.id.ll_qq_tel, "field 'llQqTel'", LinearLayout.class);
    // The commit button and the three rows are only click targets, so only their views are kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_icon, "method 'onClick'");
    rlFamilyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_name, "method 'onClick'");
    rlFamilyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_signature, "method 'onClick'");
    rlFamilySignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyAlterActivity target = this.target;
    // Stops a second unbind, since the fields below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyName = null;
    target.ivFamilyIcon = null;
    target.ivFamilyBadgeRight = null;
    target.tvFamilyBadge = null;
    target.tvFamilySignature = null;
    target.vFamilyJoin = null;
    target.imgvForbid = null;
    target.rlytFamilyJoin = null;
    target.llQqTel = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    imgvForbidView.setOnClickListener(null);
    imgvForbidView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlFamilyIconView.setOnClickListener(null);
    rlFamilyIconView = null;
    rlFamilyNameView.setOnClickListener(null);
    rlFamilyNameView = null;
    rlFamilySignatureView.setOnClickListener(null);
    rlFamilySignatureView = null;
  }
}
