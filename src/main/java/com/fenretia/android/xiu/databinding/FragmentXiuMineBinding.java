/*
 * Declares the "mine" page binding: public final references to its fifty-one views, plus @Bindable
 * view model and fragment fields. The concrete binding fills each view field once, through the
 * constructor, from the array that mapBindings returns. Several fields carry a type or name that
 * differs from the view ID they come from, so a maintainer should trace each field through the
 * concrete binding's argument list rather than by name.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.m95xiu.amain.fragment.MineFragment;
import com.cydero.m95xiu.amain.vm.MineMainPageViewModle;

public abstract class FragmentXiuMineBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from the view with ID br_count.
   */
  @NonNull
  public final Barrier barrierCount;

  @NonNull
  public final Button btnAnchorBalance;

  @NonNull
  public final Button btnApplyAnchor;

  @NonNull
  public final ImageButton btnChange;

  /**
   * Although it is typed as TextView, it is filled from the btn_diamond slot, index 39.
   */
  @NonNull
  public final TextView tvDiamond;

  /**
   * Filled from the btn_fgv slot, index 38.
   */
  @NonNull
  public final TextView tvFgv;

  @NonNull
  public final Button btnLineChatManage;

  @NonNull
  public final Button btnLineChatRecord;

  /**
   * A FrameLayout filled from the btn_message slot, index 35.
   */
  @NonNull
  public final FrameLayout btnMessageContainer;

  @NonNull
  public final Button btnMyBadge;

  @NonNull
  public final Button btnMyCar;

  @NonNull
  public final Button btnMyPrivilege;

  @NonNull
  public final Button btnMyPrize;

  @NonNull
  public final Button btnMyTool;

  @NonNull
  public final Button btnMyVideo;

  @NonNull
  public final ImageButton btnRouteTest;

  @NonNull
  public final Button btnService;

  @NonNull
  public final Button btnSetting;

  /**
   * Filled from the btn_shop slot, index 40.
   */
  @NonNull
  public final TextView tvShop;

  /**
   * Filled from the btn_vip slot, index 37.
   */
  @NonNull
  public final TextView tvVip;

  @NonNull
  public final Button btnVipService;

  @NonNull
  public final Button btnWealthRecharge;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final View dobyStatusbarTitleHolder;

  @NonNull
  public final Group gpCount;

  /**
   * Shown only while the user is logged in; the concrete binding toggles it on each full rebind.
   */
  @NonNull
  public final Group gpLoginState;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivDefaultAvatar;

  @NonNull
  public final ImageView ivDiamond;

  /**
   * Visible only when the user is logged in and the app flavor does not hide the VIP badge;
   * otherwise it is GONE.
   */
  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWealth;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Shares its visibility rule with gpLoginState.
   */
  @NonNull
  public final ConstraintLayout loginState;

  @NonNull
  public final TextView showNumber;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvHeadVerify;

  /**
   * Its text is the common login string passed through the app's login-text replacement.
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * Its text is the login reward string, rewritten the same way as tvLogin.
   */
  @NonNull
  public final TextView tvLoginReward;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Its text is set to the digit 0 followed by the space-coin string.
   */
  @NonNull
  public final TextView tvSpaceCoin;

  @NonNull
  public final TextView tvTitleAttention;

  @NonNull
  public final TextView tvTitleDynamic;

  @NonNull
  public final TextView tvTitleFans;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWealthValue;

  @Bindable
  protected MineMainPageViewModle viewModel;

  @Bindable
  protected MineFragment fragment;

  /**
   * The parameter order differs from the declaration order. For example, tvMessageCount comes
   * before tvPageTitle and tvLoginReward, and tvSpaceCoin comes after tvUserName, so arguments
   * must follow this list exactly. Because the fields are final, this is the only place they are
   * set.
   */
  protected FragmentXiuMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCount, Button btnAnchorBalance, Button btnApplyAnchor, ImageButton btnChange,
      TextView tvDiamond, TextView tvFgv, Button btnLineChatManage, Button btnLineChatRecord,
      FrameLayout btnMessageContainer, Button btnMyBadge, Button btnMyCar, Button btnMyPrivilege,
      Button btnMyPrize, Button btnMyTool, Button btnMyVideo, ImageButton btnRouteTest,
      Button btnService, Button btnSetting, TextView tvShop, TextView tvVip, Button btnVipService,
      Button btnWealthRecharge, CardView cvProfile, View dobyStatusbarTitleHolder, Group gpCount,
      Group gpLoginState, CircleImageView ivAvatar, CircleImageView ivDefaultAvatar,
      ImageView ivDiamond, ImageView ivVipBadge, ImageView ivVip, ImageView ivWealth,
      LinearLayout llTitle, ConstraintLayout loginState, TextView showNumber, ScrollView slContent,
      TextView tvAttention, TextView tvDynamic, TextView tvFans, TextView tvHeadVerify,
      TextView tvLogin, TextView tvMessageCount, TextView tvPageTitle, TextView tvLoginReward,
      TextView tvTitleAttention, TextView tvTitleDynamic, TextView tvTitleFans, TextView tvUserId,
      TextView tvUserName, TextView tvSpaceCoin, TextView tvWealthValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCount = barrierCount;
    this.btnAnchorBalance = btnAnchorBalance;
    this.btnApplyAnchor = btnApplyAnchor;
    this.btnChange = btnChange;
    this.tvDiamond = tvDiamond;
    this.tvFgv = tvFgv;
    this.btnLineChatManage = btnLineChatManage;
    this.btnLineChatRecord = btnLineChatRecord;
    this.btnMessageContainer = btnMessageContainer;
    this.btnMyBadge = btnMyBadge;
    this.btnMyCar = btnMyCar;
    this.btnMyPrivilege = btnMyPrivilege;
    this.btnMyPrize = btnMyPrize;
    this.btnMyTool = btnMyTool;
    this.btnMyVideo = btnMyVideo;
    this.btnRouteTest = btnRouteTest;
    this.btnService = btnService;
    this.btnSetting = btnSetting;
    this.tvShop = tvShop;
    this.tvVip = tvVip;
    this.btnVipService = btnVipService;
    this.btnWealthRecharge = btnWealthRecharge;
    this.cvProfile = cvProfile;
    this.dobyStatusbarTitleHolder = dobyStatusbarTitleHolder;
    this.gpCount = gpCount;
    this.gpLoginState = gpLoginState;
    this.ivAvatar = ivAvatar;
    this.ivDefaultAvatar = ivDefaultAvatar;
    this.ivDiamond = ivDiamond;
    this.ivVipBadge = ivVipBadge;
    this.ivVip = ivVip;
    this.ivWealth = ivWealth;
    this.llTitle = llTitle;
    this.loginState = loginState;
    this.showNumber = showNumber;
    this.slContent = slContent;
    this.tvAttention = tvAttention;
    this.tvDynamic = tvDynamic;
    this.tvFans = tvFans;
    this.tvHeadVerify = tvHeadVerify;
    this.tvLogin = tvLogin;
    this.tvMessageCount = tvMessageCount;
    this.tvPageTitle = tvPageTitle;
    this.tvLoginReward = tvLoginReward;
    this.tvTitleAttention = tvTitleAttention;
    this.tvTitleDynamic = tvTitleDynamic;
    this.tvTitleFans = tvTitleFans;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvSpaceCoin = tvSpaceCoin;
    this.tvWealthValue = tvWealthValue;
  }
}
