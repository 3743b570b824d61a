/*
 * ButterKnife binding for BadgeDescDialog: the base binding handles the inherited views first,
 * then each @BindView id is looked up in the source view and the typed view is assigned to the
 * dialog's field for onFrameReady to use.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class BadgeDescDialog_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private BadgeDescDialog target;

  public BadgeDescDialog_ViewBinding(BadgeDescDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.mCancelIb = Utils.findRequiredViewAsType(source, R.id.ib_cancel_badge_desc_dialog, "field 'mCancelIb'", ImageButton.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc_badge_desc_dialog, "field 'mDescTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_badge_desc_dialog, "field 'mNameTv'", TextView.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure_badge_desc_dialog, "field 'mSureTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_badge_desc_dialog, "field 'mImageView'", ImageView.class);
    target.rlytFrame = Utils.findRequiredViewAsType(source, R.id.rlyt_frame, "field 'rlytFrame'", RelativeLayout.class);
  }
}
