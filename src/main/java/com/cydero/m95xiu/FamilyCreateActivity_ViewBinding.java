/*
 * Binds the views of the family creation screen onto FamilyCreateActivity and routes taps on seven
 * of them to its single onClick method. The constructor looks up every view in source and must run
 * before the activity touches those fields. unbind then reverses all of it once, nulling the
 * activity's fields and detaching each listener. The view fields exist only so unbind can reach
 * the clicked views again.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

public class FamilyCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FamilyCreateActivity target;

  private View viewBtnCommit;

  private View viewFamilyIcon;

  private View viewFamilyName;

  private View viewFamilyBadge;

  private View viewFamilySignature;

  private View viewFamilyTel;

  private View viewFamilyQq;

  /**
   * Each lookup fails with an exception naming the field or method from its description string
   * when the id is missing from source or the view has another type, so a layout change surfaces
   * here rather than as a later null.
   */
  public FamilyCreateActivity_ViewBinding(final FamilyCreateActivity target, View source) {
    this.target = target;

    View view;
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.ivFamilyIcon = Utils.findRequiredViewAsType(source, R.id.iv_family_icon, "field 'ivFamilyIcon'", ImageView.class);
    target.ivFamilyBadgeRight = Utils.findRequiredViewAsType(source, R.id.iv_family_badge_right, "field 'ivFamilyBadgeRight'", ImageView.class);
    target.tvFamilyBadge = Utils.findRequiredViewAsType(source, R.id.tv_family_badge, "field 'tvFamilyBadge'", FamilyMarkView.class);
    target.tvFamilySignature = Utils.findRequiredViewAsType(source, R.id.tv_family_signature, "field 'tvFamilySignature'", TextView.class);
    target.tvFamilyTel = Utils.findRequiredViewAsType(source, R.id.tv_family_tel, "field 'tvFamilyTel'", TextView.class);
    target.tvFamilyQq = Utils.findRequiredViewAsType(source, R.id.tv_family_qq, "field 'tvFamilyQq'", TextView.class);
    // The commit button and the six row containers all call the same target.onClick, so that
    // method must tell them apart by the clicked view's id; the debouncing listener collapses
    // rapid repeated taps into one call.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_icon, "method 'onClick'");
    viewFamilyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_name, "method 'onClick'");
    viewFamilyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_badge, "method 'onClick'");
    viewFamilyBadge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_signature, "method 'onClick'");
    viewFamilySignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_tel, "method 'onClick'");
    viewFamilyTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_qq, "method 'onClick'");
    viewFamilyQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyCreateActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyName = null;
    target.ivFamilyIcon = null;
    target.ivFamilyBadgeRight = null;
    target.tvFamilyBadge = null;
    target.tvFamilySignature = null;
    target.tvFamilyTel = null;
    target.tvFamilyQq = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target, so the views would otherwise keep it reachable.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewFamilyIcon.setOnClickListener(null);
    viewFamilyIcon = null;
    viewFamilyName.setOnClickListener(null);
    viewFamilyName = null;
    viewFamilyBadge.setOnClickListener(null);
    viewFamilyBadge = null;
    viewFamilySignature.setOnClickListener(null);
    viewFamilySignature = null;
    viewFamilyTel.setOnClickListener(null);
    viewFamilyTel = null;
    viewFamilyQq.setOnClickListener(null);
    viewFamilyQq = null;
  }
}
