/*
 * Binds tv_content into AwardDialog after the base binding runs; the id comes from the sdk
 * library's R class rather than the app's.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;

public class AwardDialog_ViewBinding extends FullDialogFragment_ViewBinding {
  private AwardDialog target;

  public AwardDialog_ViewBinding(AwardDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }
}
