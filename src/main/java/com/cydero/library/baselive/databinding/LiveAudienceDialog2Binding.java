/*
 * Declares the views of the audience card dialog as public final fields: the header, avatar and
 * level icons, badge and tag rows, the function panel list and the report and manager texts. The
 * generated subclass resolves each view from the inflated layout and passes it to the constructor,
 * which only stores it; nothing here sets any view's content.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.live2.widget.FansGroupView;

/**
 * Binding for the audience card dialog (live_audience_dialog2). It has no variables and only exposes
 * the mapped views.
 */
public abstract class LiveAudienceDialog2Binding extends ViewDataBinding {
  /**
   * A custom FansGroupView from the live2 widget package rather than a platform view.
   */
  public final FansGroupView fgvAudienceDialog2;

  public final FrameLayout flAudienceDialogRoot;

  public final FrameLayout flHeader;

  /**
   * Despite its prefix this is a RecyclerView, so it needs a layout manager and an adapter set
   * elsewhere to show items.
   */
  public final RecyclerView gvFunctionPanel;

  /**
   * gvFunctionPanelLine and line are plain Views, so only View methods apply.
   */
  public final View gvFunctionPanelLine;

  public final ImageView ivAvatar;

  /**
   * ivBadgeLeft and ivBadgeRight are TextViews, so text setters apply to them, not image ones.
   */
  public final TextView ivBadgeLeft;

  public final TextView ivBadgeRight;

  public final ImageView ivCancel;

  /**
   * ivFamilyLevel is a FamilyMarkView, unlike the ImageView star and wealth level fields beside
   * it.
   */
  public final FamilyMarkView ivFamilyLevel;

  public final ImageView ivStarLevel;

  public final ImageView ivWealthLevel;

  public final View line;

  public final LinearLayout llBadge;

  public final LinearLayout llTag;

  public final LinearLayout placeholder;

  public final RelativeLayout rlAudienceDialog;

  /**
   * Second list in the dialog, next to gvFunctionPanel; each needs its own adapter.
   */
  public final RecyclerView rvBadge;

  public final TextView tvId;

  public final TextView tvNickName;

  public final TextView tvReport;

  public final TextView tvSettingManager;

  public final ImageView vipIcon;

  /**
   * Each argument is stored in the field of the same name; the order must match the generated
   * subclass's super call.
   */
  protected LiveAudienceDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FansGroupView fgvAudienceDialog2,
      FrameLayout flAudienceDialogRoot,
      FrameLayout flHeader,
      RecyclerView gvFunctionPanel,
      View gvFunctionPanelLine,
      ImageView ivAvatar,
      TextView ivBadgeLeft,
      TextView ivBadgeRight,
      ImageView ivCancel,
      FamilyMarkView ivFamilyLevel,
      ImageView ivStarLevel,
      ImageView ivWealthLevel,
      View line,
      LinearLayout llBadge,
      LinearLayout llTag,
      LinearLayout placeholder,
      RelativeLayout rlAudienceDialog,
      RecyclerView rvBadge,
      TextView tvId,
      TextView tvNickName,
      TextView tvReport,
      TextView tvSettingManager,
      ImageView vipIcon) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.fgvAudienceDialog2 = fgvAudienceDialog2;
    this.flAudienceDialogRoot = flAudienceDialogRoot;
    this.flHeader = flHeader;
    this.gvFunctionPanel = gvFunctionPanel;
    this.gvFunctionPanelLine = gvFunctionPanelLine;
    this.ivAvatar = ivAvatar;
    this.ivBadgeLeft = ivBadgeLeft;
    this.ivBadgeRight = ivBadgeRight;
    this.ivCancel = ivCancel;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivStarLevel = ivStarLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.line = line;
    this.llBadge = llBadge;
    this.llTag = llTag;
    this.placeholder = placeholder;
    this.rlAudienceDialog = rlAudienceDialog;
    this.rvBadge = rvBadge;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvReport = tvReport;
    this.tvSettingManager = tvSettingManager;
    this.vipIcon = vipIcon;
  }
}
