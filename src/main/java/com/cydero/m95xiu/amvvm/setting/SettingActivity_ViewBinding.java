/*
 * Connects SettingActivity's view fields and click handling to the view hierarchy passed in as
 * source. The constructor looks up each id under source and casts and stores it in the activity's
 * field where one exists. For clickable views it also keeps the view in a field of its own and
 * attaches a debouncing listener that forwards to target.onClick. unbind reverses this by nulling
 * the activity's fields, removing every listener and dropping the kept views. It may run only
 * once, because the cleared target is what it checks.
 */
package com.cydero.m95xiu.amvvm.setting;

import android.view.View;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and a null here is how a second unbind
   * is detected.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here, not only in the activity, so that unbind can remove its
   * listener; for ids bound only to a method, such as rl_remind, these fields are the only
   * reference to the view.
   */
  private View viewRlModifyPass;

  private View viewBtnOffSound;

  private View viewBtnOffGift;

  private View viewBtnOffKnight;

  private View viewBtnOffCar;

  private View viewBtnOffHide;

  private View viewBtnOffPraise;

  private View viewBtnOffComment;

  private View viewBtnLayout;

  private View viewBtnYouthMode;

  private View viewRlRemind;

  private View viewRlCleanCache;

  private View viewBtnAbout;

  private View viewBtnInfo;

  private View viewBtnUpdate;

  private View viewBtnNewHand;

  private View viewRlChangeLanguage;

  private View viewBtnAgreement;

  private View viewBtnAgreementUserService;

  private View viewBtnAgreementPrivacy;

  private View viewBtnKnowledge;

  private View viewTvAccountSecurity;

  /**
   * Every lookup is required: if an id is missing under source, or a view has a different type
   * from its field, ButterKnife's Utils throws and the activity is left partly filled, so the
   * layout must contain every id listed here. The quoted text passed with each lookup only feeds
   * that error message.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves three roles: the same view instance becomes the activity field, the kept
    // reference and the click source.
    view = Utils.findRequiredView(source,R.id.rl_modify_pass, "field 'rlModifyPass' and method 'onClick'");
    target.rlModifyPass = Utils.castView(view,R.id.rl_modify_pass, "field 'rlModifyPass'", RelativeLayout.class);
    viewRlModifyPass = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, and that guard is shared by all such listeners, so quick double taps, even on two
    // different views, reach target.onClick once. Every listener here calls that same method, so
    // any per-view behaviour there has to come from inspecting v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class, since there is no listener to remove later.
    target.tvSwitch = Utils.findRequiredViewAsType(source,R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    // Plain View fields such as the divider lines need no cast, so the untyped lookup is enough.
    target.vLine1 = Utils.findRequiredView(source,R.id.v_line1, "field 'vLine1'");
    view = Utils.findRequiredView(source,R.id.btn_off_sound, "field 'btnOffSound' and method 'onClick'");
    target.btnOffSound = Utils.castView(view,R.id.btn_off_sound, "field 'btnOffSound'", ImageButton.class);
    viewBtnOffSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSound = Utils.findRequiredViewAsType(source,R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source,R.id.v_line2, "field 'vLine2'");
    view = Utils.findRequiredView(source,R.id.btn_off_gift, "field 'btnOffGift' and method 'onClick'");
    target.btnOffGift = Utils.castView(view,R.id.btn_off_gift, "field 'btnOffGift'", ImageButton.class);
    viewBtnOffGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAnimate = Utils.findRequiredViewAsType(source,R.id.rl_animate, "field 'rlAnimate'", RelativeLayout.class);
    view = Utils.findRequiredView(source,R.id.btn_off_knight, "field 'btnOffKnight' and method 'onClick'");
    target.btnOffKnight = Utils.castView(view,R.id.btn_off_knight, "field 'btnOffKnight'", ImageButton.class);
    viewBtnOffKnight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine3 = Utils.findRequiredView(source,R.id.v_line3, "field 'vLine3'");
    view = Utils.findRequiredView(source,R.id.btn_off_car, "field 'btnOffCar' and method 'onClick'");
    target.btnOffCar = Utils.castView(view,R.id.btn_off_car, "field 'btnOffCar'", ImageButton.class);
    viewBtnOffCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCar = Utils.findRequiredViewAsType(source,R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source,R.id.btn_off_hide, "field 'btnOffHide' and method 'onClick'");
    target.btnOffHide = Utils.castView(view,R.id.btn_off_hide, "field 'btnOffHide'", ImageButton.class);
    viewBtnOffHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_off_praise, "field 'btnOffPraise' and method 'onClick'");
    target.btnOffPraise = Utils.castView(view,R.id.btn_off_praise, "field 'btnOffPraise'", ImageButton.class);
    viewBtnOffPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_off_comment, "field 'btnOffComment' and method 'onClick'");
    target.btnOffComment = Utils.castView(view,R.id.btn_off_comment, "field 'btnOffComment'", ImageButton.class);
    viewBtnOffComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lowAnim is stored as a ViewStub; if it is later inflated, the stub leaves the hierarchy and
    // this field still points at the stub, not at the inflated layout.
    target.lowAnim = Utils.findRequiredViewAsType(source,R.id.lowAnim, "field 'lowAnim'", ViewStub.class);
    target.tvTvChangeLanguage = Utils.findRequiredViewAsType(source,R.id.tv_tv_change_language, "field 'tvTvChangeLanguage'", TextView.class);
    view = Utils.findRequiredView(source,R.id.btn_layout, "field 'btnLayout' and method 'onClick'");
    // btnLayout is a TextView, not an ImageButton like the btnOff toggles above, so the class
    // passed to castView must match the layout or the type check throws.
    target.btnLayout = Utils.castView(view,R.id.btn_layout, "field 'btnLayout'", TextView.class);
    viewBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.glTestGame = Utils.findRequiredViewAsType(source,R.id.gl_test_game, "field 'glTestGame'", GridLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source,R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source,R.id.btn_youth_mode, "field 'btnYouthMode' and method 'onClick'");
    target.btnYouthMode = Utils.castView(view,R.id.btn_youth_mode, "field 'btnYouthMode'", TextView.class);
    viewBtnYouthMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line12 = Utils.findRequiredView(source,R.id.line12, "field 'line12'");
    // From here on, ids are bound only to onClick: the description names no field, nothing is
    // assigned on the activity, and viewRlRemind and its siblings are the only references this
    // class holds.
    view = Utils.findRequiredView(source,R.id.rl_remind, "method 'onClick'");
    viewRlRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.rl_clean_cache, "method 'onClick'");
    viewRlCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_about, "method 'onClick'");
    viewBtnAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_info, "method 'onClick'");
    viewBtnInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_update, "method 'onClick'");
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_new_hand, "method 'onClick'");
    viewBtnNewHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.rl_change_language, "method 'onClick'");
    viewRlChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_agreement, "method 'onClick'");
    viewBtnAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_agreement_user_service, "method 'onClick'");
    viewBtnAgreementUserService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_agreement_privacy, "method 'onClick'");
    viewBtnAgreementPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_Knowledge, "method 'onClick'");
    viewBtnKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A new clickable id needs a kept field, a block like this one and a matching pair in unbind,
    // or its listener outlives the binding.
    view = Utils.findRequiredView(source,R.id.tv_account_security, "method 'onClick'");
    viewTvAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears in two passes, activity fields first and then listeners, and throws
   * IllegalStateException if called again.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the check above instead of touching
    // views that were already released.
    this.target = null;

    // Only fields assigned in the constructor are nulled; method-only views never had an activity
    // field.
    target.rlModifyPass = null;
    target.tvSwitch = null;
    target.vLine1 = null;
    target.btnOffSound = null;
    target.rlSound = null;
    target.vLine2 = null;
    target.btnOffGift = null;
    target.rlAnimate = null;
    target.btnOffKnight = null;
    target.vLine3 = null;
    target.btnOffCar = null;
    target.rlCar = null;
    target.btnOffHide = null;
    target.btnOffPraise = null;
    target.btnOffComment = null;
    target.lowAnim = null;
    target.tvTvChangeLanguage = null;
    target.btnLayout = null;
    target.glTestGame = null;
    target.tvTest = null;
    target.btnYouthMode = null;
    target.line12 = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep it
    // reachable until its listener is set to null.
    viewRlModifyPass.setOnClickListener(null);
    viewRlModifyPass = null;
    viewBtnOffSound.setOnClickListener(null);
    viewBtnOffSound = null;
    viewBtnOffGift.setOnClickListener(null);
    viewBtnOffGift = null;
    viewBtnOffKnight.setOnClickListener(null);
    viewBtnOffKnight = null;
    viewBtnOffCar.setOnClickListener(null);
    viewBtnOffCar = null;
    viewBtnOffHide.setOnClickListener(null);
    viewBtnOffHide = null;
    viewBtnOffPraise.setOnClickListener(null);
    viewBtnOffPraise = null;
    viewBtnOffComment.setOnClickListener(null);
    viewBtnOffComment = null;
    viewBtnLayout.setOnClickListener(null);
    viewBtnLayout = null;
    viewBtnYouthMode.setOnClickListener(null);
    viewBtnYouthMode = null;
    viewRlRemind.setOnClickListener(null);
    viewRlRemind = null;
    viewRlCleanCache.setOnClickListener(null);
    viewRlCleanCache = null;
    viewBtnAbout.setOnClickListener(null);
    viewBtnAbout = null;
    viewBtnInfo.setOnClickListener(null);
    viewBtnInfo = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewBtnNewHand.setOnClickListener(null);
    viewBtnNewHand = null;
    viewRlChangeLanguage.setOnClickListener(null);
    viewRlChangeLanguage = null;
    viewBtnAgreement.setOnClickListener(null);
    viewBtnAgreement = null;
    viewBtnAgreementUserService.setOnClickListener(null);
    viewBtnAgreementUserService = null;
    viewBtnAgreementPrivacy.setOnClickListener(null);
    viewBtnAgreementPrivacy = null;
    viewBtnKnowledge.setOnClickListener(null);
    viewBtnKnowledge = null;
    // After this the object holds no views and no activity; it cannot be bound again.
    viewTvAccountSecurity.setOnClickListener(null);
    viewTvAccountSecurity = null;
  }
}
