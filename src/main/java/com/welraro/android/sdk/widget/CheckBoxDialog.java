/*
 * Full dialog whose content is a checkbox, a tappable tip label and a message text. The checked
 * field mirrors the box through onCheckedChanged, and adjustButtonLayout returns it.
 */
package com.welraro.android.sdk.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.R;

public class CheckBoxDialog extends FullDialogFragment implements CompoundButton.OnCheckedChangeListener {

  protected boolean checked;
  @BindView(R.id.cb)
  CheckBox cb;
  @BindView(R.id.tv_cb_tip)
  TextView tvCbTip;
  @BindView(R.id.tv_content)
  TextView tvContent;
  String content;

  private View checkBoxView = null;
  @Override
  protected void onContentInflated(LinearLayout linearLayout) {
    // Inflates the checkbox layout only into an empty container, so repeated calls never add it
    // twice.
    if (null != linearLayout && linearLayout.getChildCount() == 0) {
      checkBoxView = LayoutInflater.from(context).inflate(R.layout.dialog_check_box, null);
      linearLayout.addView(checkBoxView);
    }
  }

  @Override
  public void setupContent(LinearLayout linearLayout) {
    tvCbTip.setOnClickListener(this);
    cb.setOnCheckedChangeListener(this);
    // A null or empty content leaves the text that the layout already shows.
    if (!TextUtils.isEmpty(content)) {
      tvContent.setText(content);
    }
  }
  
  public boolean adjustButtonLayout() {
    return this.checked;
  }

  @Override
  public void onClick(View view) {
    // Tapping the tip label toggles the box through performClick, which fires onCheckedChanged.
    // Every click then still reaches the superclass handler.
    if (view.getId() == R.id.tv_cb_tip) {
      if (cb != null) {
        cb.performClick();
      }
    }
    super.onClick(view);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    this.checked = b;
  }
}
