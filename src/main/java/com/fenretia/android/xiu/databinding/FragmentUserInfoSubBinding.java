/*
 * Abstract binding base that exposes eighteen views of one layout as public final fields and
 * declares no bindable variables. Every field is set once in the constructor from its arguments;
 * FragmentUserInfoSubBindingImpl supplies them from its mapped view array, where scrollRoot, a
 * NestedScrollView, is the root in slot 0 and the other seventeen are found by id.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.live2.widget.FansGroupView;
import com.cydero.m95xiu.view.OtherBottomItemView;

public abstract class FragmentUserInfoSubBinding extends ViewDataBinding {
  /**
   * Slot 3 of the mapped array, looked up by the id diveide_fgv_user_info_sub rather than an id
   * matching this name.
   */
  public final View divider;

  /**
   * Slot 2, looked up by fgv_user_info_sub, not by an id matching the field name.
   */
  public final FansGroupView fansGroupView;

  public final OtherBottomItemView itemBadge;

  public final OtherBottomItemView itemCar;

  public final OtherBottomItemView itemFamily;

  public final ImageView ivUserInfoStarLevel;

  public final ImageView ivUserInfoVipLevel;

  public final ImageView ivUserInfoWealthLevel;

  public final LinearLayout llAnchorLabel;

  public final LinearLayout llytFrame;

  public final RelativeLayout rlytSignature;

  public final RecyclerView rvAnchorLabel;

  /**
   * The layout root (slot 0), so it is the only view whose tag the implementation clears.
   */
  public final NestedScrollView scrollRoot;

  public final TextView tvSignatureTip;

  public final TextView tvUserInfoId;

  public final TextView tvUserInfoNickName;

  public final TextView tvUserInfoSignature;

  public final View vSep;

  /**
   * Arguments arrive in field-name order, not in slot order, so a new view must be added at the
   * same position here and in the implementation's super call.
   */
  protected FragmentUserInfoSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FansGroupView fansGroupView, OtherBottomItemView itemBadge,
      OtherBottomItemView itemCar, OtherBottomItemView itemFamily, ImageView ivUserInfoStarLevel,
      ImageView ivUserInfoVipLevel, ImageView ivUserInfoWealthLevel, LinearLayout llAnchorLabel,
      LinearLayout llytFrame, RelativeLayout rlytSignature, RecyclerView rvAnchorLabel,
      NestedScrollView scrollRoot, TextView tvSignatureTip, TextView tvUserInfoId,
      TextView tvUserInfoNickName, TextView tvUserInfoSignature, View vSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fansGroupView = fansGroupView;
    this.itemBadge = itemBadge;
    this.itemCar = itemCar;
    this.itemFamily = itemFamily;
    this.ivUserInfoStarLevel = ivUserInfoStarLevel;
    this.ivUserInfoVipLevel = ivUserInfoVipLevel;
    this.ivUserInfoWealthLevel = ivUserInfoWealthLevel;
    this.llAnchorLabel = llAnchorLabel;
    this.llytFrame = llytFrame;
    this.rlytSignature = rlytSignature;
    this.rvAnchorLabel = rvAnchorLabel;
    this.scrollRoot = scrollRoot;
    this.tvSignatureTip = tvSignatureTip;
    this.tvUserInfoId = tvUserInfoId;
    this.tvUserInfoNickName = tvUserInfoNickName;
    this.tvUserInfoSignature = tvUserInfoSignature;
    this.vSep = vSep;
  }
}
