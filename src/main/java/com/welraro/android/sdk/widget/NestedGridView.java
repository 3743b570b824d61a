package com.welraro.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Grid view that measures itself at the full height of all its rows instead of scrolling, for use
 * inside another scrolling container.
 */
public class NestedGridView extends GridView {

  public NestedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NestedGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height spec becomes AT_MOST with the largest size a MeasureSpec can hold. Shifting right
    // by two keeps the size within the 30 bits left after the two mode bits.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
  }

}
