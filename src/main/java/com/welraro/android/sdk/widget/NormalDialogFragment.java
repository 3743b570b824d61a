/*
 * Dialog that shows a single text message in its content area, with text, gravity, single-line
 * mode, ellipsize and buffer type read from the arguments bundle. The factories always attach a
 * bundle, so the setters have somewhere to store values set before the view is built. They change
 * the views once those exist and write to the bundle otherwise. setupContent creates the TextView
 * and then applies the stored values, and the is_not_focusable flag drives shouldUseDefaultStyle.
 */
package com.welraro.android.sdk.widget;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;

/**
 * @desc: 常规的带标题和按钮的弹框
 */
public class NormalDialogFragment extends FullDialogFragment {

  public static NormalDialogFragment newInstance() {
    NormalDialogFragment fragment = new NormalDialogFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static NormalDialogFragment newInstanceWithListener(CommonDialogFragment.SimpleDialogCallBackListener listener) {
    NormalDialogFragment fragment = newInstance();
    fragment.setCallBackListener(listener);
    return fragment;
  }

  @Override
  public void setupContent(LinearLayout llytContent) {
    // The TextView is built in code with its text size taken in pixels from a dimension, a 1.5
    // line-spacing multiplier, and bold type only in overlay-modern mode.
    tvContent = new TextView(context);
    tvContent.setId(R.id.tv_anchor_tip);
    tvContent.setTypeface(Typeface.defaultFromStyle(AppEnviron.isOverlayModern() ? Typeface.BOLD : Typeface.NORMAL));
    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tip_dialog_content_textsize));
    tvContent.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.c333333));
    tvContent.setEllipsize(TextUtils.TruncateAt.END);
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    tvContent.setLayoutParams(lp);
    tvContent.setLineSpacing(0f, 1.5f);
    llytContent.addView(tvContent);
    applyMinContentHeight();
  }

  /**
   * Applies the stored text settings to tvContent and does nothing without arguments. A missing
   * content key gives a null string, which shows as empty text.
   */
  protected void applyMinContentHeight(){
    Bundle bundle = getArguments();
    if(tvContent != null && bundle != null) {
      // Defaults when keys are absent: content_type 0 (NORMAL), gravity CENTER, not single line. A
      // missing content_truncateat keeps the END ellipsize set in
      // setupContent.
      tvContent.setText(bundle != null ? bundle.getString("content") : "", toBufferType(bundle.getInt("content_type")));
      tvContent.setGravity(bundle.getInt("content_gravity", Gravity.CENTER));
      tvContent.setSingleLine(bundle.getBoolean("content_singleline", false));
      if(bundle.containsKey("content_truncateat")) tvContent.setEllipsize((TextUtils.TruncateAt) bundle.getSerializable("content_truncateat"));
    }
  }

  /**
   * Minimum content height taken from the tip_dialog_content_minheight_200 dimension through the
   * dialog's context.
   */
  @Override protected int getContentMinHeight() {
    return getDialogContext().getResources().getDimensionPixelSize(R.dimen.tip_dialog_content_minheight_200);
  }

  /**
   * @param type（0 NORMAL, 1 EDITABLE, 其他 SPANNABLE）
   */
  private TextView.BufferType toBufferType(int type) {
    // Example: content_type 2 or -1 both give SPANNABLE; only 0 and 1 map to NORMAL and EDITABLE.
    return type == 0 ? TextView.BufferType.NORMAL : type == 1 ? TextView.BufferType.EDITABLE : TextView.BufferType.SPANNABLE;
  }

  /**
   * 设置内容的显示位置，{@link Gravity}
   */
  public void setContentGravity(int gravity) {
    if(tvContent != null) tvContent.setGravity(gravity);
    else {
      Bundle bundle = getArguments();
      if(bundle != null) bundle.putInt("content_gravity", gravity);
    }
  }

  public void setContentEllipsize(TextUtils.TruncateAt ellipsize) {
    if(tvContent != null) {
      tvContent.setEllipsize(ellipsize);
    } else {
      Bundle bundle = getArguments();
      if(bundle != null) bundle.putSerializable("content_truncateat", ellipsize);
    }
  }

  public void setContentSingleLine(boolean singleLine) {
    if(tvContent != null) tvContent.setSingleLine(singleLine);
    else {
      Bundle bundle = getArguments();
      if(bundle != null) bundle.putBoolean("content_singleline", singleLine);
    }
  }

  /**
   * Null is ignored, and the view is changed directly only while visible. Stored text goes through
   * toString, so spans are lost and only the plain characters reach the view later.
   */
  public void setContentText(Spanned spanned) {
    if(spanned == null) return;
    if(tvContent != null && isVisible()) {
      tvContent.setText(spanned);
    } else {
      Bundle bundle = getArguments();
      if(bundle != null) bundle.putString("content", spanned.toString());
    }
  }

  /**
   * Only records the flag in the arguments; it takes effect through shouldUseDefaultStyle, not on
   * the current view.
   */
  public void setNotFocusable(boolean notFocusable) {
    Bundle bundle = getArguments();
    if(bundle != null) bundle.putBoolean("is_not_focusable", notFocusable);
  }

  @Override protected boolean shouldUseDefaultStyle() {
    // Missing arguments or a missing flag mean false.
    Bundle bundle = getArguments();
    return bundle!=null && bundle.getBoolean("is_not_focusable", false);
  }
}
