/*
 * Connects ModifyInfoActivity's view fields to its layout and sends six clickable views to the
 * activity's single onClick(View). The constructor looks up each view by id in the source view.
 * ButterKnife's Utils fails at once if a required view is missing or has the wrong type. Views
 * that take clicks are also kept in private fields, so that unbind() can remove their listeners
 * after it has nulled the activity's view fields. unbind() may run only once per binding.
 */
package com.cydero.m95xiu.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.UserInfoEditText;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  /**
   * These private fields hold every view that gets a click listener, including ones with no field
   * on the activity. They exist so unbind() can reach those views again and detach the listeners.
   */
  private View viewAvatar;

  private View viewBind;

  private View viewNickName;

  private View viewMale;

  private View viewFemale;

  private View viewSignature;

  /**
   * Each view is looked up in the source view by its id. The description string only appears in
   * the error raised when a view is missing or cannot be cast.
   */
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvHeadVerify = Utils.findRequiredViewAsType(source, R.id.tv_head_verify, "field 'tvHeadVerify'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // tv_male is both assigned to a field and given a click handler. It is looked up once as a
    // plain View and then cast, so the same instance serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onClick'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    viewMale = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All six handlers call the same
    // target.onClick(v), so onClick must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onClick'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtQq = Utils.findRequiredViewAsType(source, R.id.edt_qq, "field 'edtQq'", UserInfoEditText.class);
    target.edtPbone = Utils.findRequiredViewAsType(source, R.id.edt_pbone, "field 'edtPbone'", UserInfoEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAnchorLabel = Utils.findRequiredViewAsType(source, R.id.rv_anchor_label, "field 'rvAnchorLabel'", RecyclerView.class);
    target.llAnchorLabel = Utils.findRequiredViewAsType(source, R.id.ll_anchor_label, "field 'llAnchorLabel'", LinearLayout.class);
    target.tvModifyCover = Utils.findRequiredViewAsType(source, R.id.tv_modify_cover, "field 'tvModifyCover'", TextView.class);
    // rl_modify_avatar, rl_modify_nick_name and rl_signature are bound only for clicks. The
    // activity has no field for them, so they are held only here.
    view = Utils.findRequiredView(source, R.id.rl_modify_avatar, "method 'onClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_nick_name, "method 'onClick'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onClick'");
    viewSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the activity's view fields and detaches every listener that this binding added. A second
   * call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ModifyInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // this.target is cleared before any other work, so even a call that fails partway cannot be
    // repeated.
    this.target = null;

    target.tvAccount = null;
    target.ivUserHead = null;
    target.tvHeadVerify = null;
    target.tvSignature = null;
    target.tvNickName = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.edtQq = null;
    target.edtPbone = null;
    target.tvBind = null;
    target.rvAnchorLabel = null;
    target.llAnchorLabel = null;
    target.tvModifyCover = null;

    // Each anonymous listener captures the final target. Setting the listener to null drops that
    // reference from the view.
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewSignature.setOnClickListener(null);
    viewSignature = null;
  }
}
