/*
 * ButterKnife binding for FullDialogFragment that assigns its view fields from the inflated root.
 * Required lookups throw when the id is missing or has another view type. iv_cancel, llytTitle and
 * tvTitle may come back null, which is why FullDialogFragment null-checks those three.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class FullDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private FullDialogFragment target;

  public FullDialogFragment_ViewBinding(FullDialogFragment target, View source) {
    // The superclass binding runs first, before these fields are assigned.
    super(target, source);

    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.iv_cancel = Utils.findOptionalViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.llytTitle = Utils.findOptionalViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    // This is the field that setupContent receives; the card's own llyt_content is looked up
    // separately in onLayoutCreated.
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp_max, "field 'sp'", Space.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llytDialog = Utils.findRequiredViewAsType(source, R.id.llyt_dialog, "field 'llytDialog'", LinearLayout.class);
    target.llytBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llytBtns'", LinearLayout.class);
  }
}
