/*
 * Builds a one-image SpannableString showing a PK level badge, in one of two modes chosen at
 * creation. createSpan splits a 1-based level into a rank, which picks the bronze through king
 * artwork, and a grade within that rank, then sizes the drawable to a fixed dp height and wraps it
 * in this span. getSize widens the line's font metrics so the image fits. draw paints the cached
 * drawable centered in the line, then overlays either the rank icon plus the level text (mode 1)
 * or a grade mark in the lower right corner (mode 2).
 */
package com.cydero.m95xiu.live2.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;

import java.lang.ref.SoftReference;

public class PkLevelImageSpan extends ImageSpan {
  /**
   * Soft reference to the span drawable; getCachedDrawable refills it from getDrawable() once the
   * garbage collector clears it.
   */
  private SoftReference<Drawable> cachedDrawable;
  private Context context;
  private int rank; // PK等级
  private int grade; // PK档次
  private String text;
  // 1: live background with level text, 2: chat icon with grade mark
  private int mode = 1;

  public PkLevelImageSpan(Drawable drawable, Context context, String text, int rank, int grade,
  int mode) {
    super(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
    this.context = context;
    this.text = text;
    this.rank = rank;
    this.grade = grade;
    this.mode = mode;
  }

  /**
   * Shortcut for the chat icon form: mode 2 with empty level text.
   */
  public static SpannableString createSpan(Context context, int liveLevel) {
    return createSpan(context, "", liveLevel, 2);
  }

  public static SpannableString createSpan(Context context, String level, int liveLevel, int mode) {
    // A negative level yields the placeholder text with no span attached, so nothing is drawn.
    if (liveLevel < 0) {
      SpannableString dSpan = new SpannableString("img ");
      return dSpan;
    }
    // Levels count from 1 in groups of three: liveLevel 7 gives 6, so rank 2 and grade 0;
    // liveLevel 0 gives rank 0 and grade -1, which getGradeRes maps to its default mark.
    int _liveLevel = liveLevel - 1;
    int rank = _liveLevel / 3; // PK等级，从0开始
    int grade = _liveLevel % 3; // PK档次，有3档
    // Target image height in pixels: 29dp for the mode 1 background, 20dp for the mode 2 icon.
    int iconSize = com.blankj.utilcode.util.ScreenUtils.dp2px(mode == 1 ? 29f : 20f);
    if (context != null) {
      SpannableString dSpan = new SpannableString("img ");
      Drawable drawable = mode == 1 ? ContextCompat.getDrawable(context,
        getBackgroundRes(rank)) : createIconDrawable(context, getIconRes(rank));
      // Scales to the target height and keeps the aspect ratio: a 200x100 drawable with a 58px
      // target gets bounds 116x58.
      float iconScale = iconSize * 1f / drawable.getIntrinsicHeight();
      drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth() * iconScale), iconSize);
      ImageSpan span = new PkLevelImageSpan(drawable, context, level, rank, grade, mode);
      // The span covers "img" only; the trailing space stays plain text and separates the badge
      // from what follows.
      dSpan.setSpan(span, 0, dSpan.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      return dSpan;
    }
    // With no context nothing can be loaded, so an empty string is returned.
    return new SpannableString("");
  }

  /**
   * Reports the drawable's right edge as the span width. When metrics are requested, it sets
   * ascent and descent around the image's half height so the line grows to hold it: a 58px image
   * with a 40px font height gives ascent -42 and descent 19.
   */
  @Override public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
  @Nullable Paint.FontMetricsInt fm) {
    Drawable drawable = getDrawable();
    Rect rect = drawable.getBounds();
    if (fm != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      int fontHeight = fmPaint.bottom - fmPaint.top;
      int drHeight = rect.bottom - rect.top;
      int top = drHeight / 2 - fontHeight / 4;
      fm.ascent = -(drHeight / 2 + fontHeight / 3);
      fm.top = fm.ascent;
      fm.bottom = top;
      fm.descent = top;
    }
    return rect.right;
  }

  /**
   * Returns the drawable from the soft reference, fetching and caching it again when the reference
   * is empty or was never set.
   */
  private Drawable getCachedDrawable() {
    SoftReference<Drawable> wDrawable = cachedDrawable;
    Drawable drawable = null;
    if (wDrawable != null) {
      drawable = wDrawable.get();
    }
    if (drawable == null) {
      drawable = getDrawable();
      cachedDrawable = new SoftReference<>(drawable);
    }
    return drawable;
  }

  /**
   * Both modes move the canvas right by texty and down to iconY, which centers the image between
   * mTop and mBottom. They restore the canvas afterwards, so later drawing starts from the
   * original origin.
   */
  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float texty, int mTop, int y, int mBottom,
  Paint paint) {
    if (mode == 1) {
      Drawable drawable = getCachedDrawable();
      float iconY = (mBottom - mTop - drawable.getBounds().bottom) / 2f + mTop;
      canvas.save();
      canvas.translate(texty, iconY);
      drawable.draw(canvas);

      int tHeight = getDrawable().getBounds().height();
      int gradeDrawableHeight;
      // The rank icon is decoded from resources on each draw and drawn at the left edge,
      // vertically centered within the background's height.
      Bitmap gradeBg = BitmapFactory.decodeResource(context.getResources(), getIconRes(rank));
      gradeDrawableHeight = gradeBg.getHeight();
      int bgWidth = 0;
      int marginTop = (tHeight - gradeDrawableHeight) / 2;

      // Alpha is set to fully opaque before the icon bitmap is drawn with this paint.
      paint.setAlpha(255);
      canvas.drawBitmap(gradeBg, bgWidth, marginTop, paint);

      if (!TextUtils.isEmpty(this.text)) {
        Rect rect = new Rect();
        paint.setTextSize(com.blankj.utilcode.util.ScreenUtils.dp2px(12f));
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Text starts 30dp from the left edge, or 36dp for rank 6, leaving room for the icon; its
        // baseline is centered on the background height and raised by 1dp.
        int wTextSize = com.blankj.utilcode.util.ScreenUtils.dp2px(rank == 6 ? 36f : 30f);
        float mTextY = (tHeight + rect.height()) / 2f - com.blankj.utilcode.util.ScreenUtils.dp2px(1f);
        // The level text is drawn white at 12dp, both set on the paint passed in.
        paint.setColor(Color.rgb(255, 255, 255));
        canvas.drawText(this.text, wTextSize, mTextY, paint);
      }
      canvas.restore();
    } else if (mode == 2) {
      Drawable drawable = getCachedDrawable();
      float iconY = (mBottom - mTop - drawable.getBounds().bottom) / 2f + mTop;
      canvas.save();
      canvas.translate(texty, iconY);
      drawable.draw(canvas);

      int tWidth = getDrawable().getBounds().width();
      int tHeight = getDrawable().getBounds().height();
      // Ranks 6 and above show no grade mark; lower ranks get the grade bitmap aligned to the
      // icon's bottom right corner.
      if (rank < 6) {
        Bitmap gradeBitmap = BitmapFactory.decodeResource(context.getResources(), getGradeRes(grade));
        int gradeWidth = gradeBitmap.getWidth();
        int gradeHeight = gradeBitmap.getHeight();
        paint.setAlpha(255);
        canvas.drawBitmap(gradeBitmap, tWidth - gradeWidth, tHeight - gradeHeight, paint);
      }
      canvas.restore();
    }
  }

  /** 获取指定等级的背景图片 */
  private static int getBackgroundRes(int rank) {
    // Ranks at or below 0 fall back to bronze and ranks above 6 to king, so any int yields a
    // resource.
    int backgroundRes = R.drawable.bg_rank_pk_bronze;
    if (rank <= 0) backgroundRes = R.drawable.bg_rank_pk_bronze;
    else if (rank == 1) backgroundRes = R.drawable.bg_rank_pk_silver;
    else if (rank == 2) backgroundRes = R.drawable.bg_rank_pk_gold;
    else if (rank == 3) backgroundRes = R.drawable.bg_rank_pk_platinum;
    else if (rank == 4) backgroundRes = R.drawable.bg_rank_pk_diamonds;
    else if (rank == 5) backgroundRes = R.drawable.bg_rank_pk_star;
    else if (rank == 6) backgroundRes = R.drawable.bg_rank_pk_king;
    else if (rank > 6) backgroundRes = R.drawable.bg_rank_pk_king;
    return backgroundRes;
  }

  /** 获取指定等级的图标 */
  private static int getIconRes(int rank) {
    // Same clamping as getBackgroundRes, applied to the icon artwork.
    int iconRes = R.drawable.ic_rank_pk_bronze;
    if (rank <= 0) iconRes = R.drawable.ic_rank_pk_bronze;
    else if (rank == 1) iconRes = R.drawable.ic_rank_pk_silver;
    else if (rank == 2) iconRes = R.drawable.ic_rank_pk_gold;
    else if (rank == 3) iconRes = R.drawable.ic_rank_pk_platinum;
    else if (rank == 4) iconRes = R.drawable.ic_rank_pk_diamonds;
    else if (rank == 5) iconRes = R.drawable.ic_rank_pk_star;
    else if (rank == 6) iconRes = R.drawable.ic_rank_pk_king;
    else if (rank > 6) iconRes = R.drawable.ic_rank_pk_king;
    return iconRes;
  }

  /** 获取指定档次的标志 */
  private static int getGradeRes(int grade) {
    // Grade 0 maps to the grade_3 mark and grade 2 to grade_1; any other value, including -1,
    // keeps the grade_3 default.
    int gradeRes = R.drawable.ic_rank_pk_grade_3;
    if (grade == 0) gradeRes = R.drawable.ic_rank_pk_grade_3;
    if (grade == 1) gradeRes = R.drawable.ic_rank_pk_grade_2;
    if (grade == 2) gradeRes = R.drawable.ic_rank_pk_grade_1;
    return gradeRes;
  }

  /**
   * Renders the icon into a square 20dp ARGB bitmap, fitting the longer side and centering the
   * shorter one: a 30x60 icon in a 60px square is drawn 30 wide with a left offset of 15.
   */
  private static Drawable createIconDrawable(Context context, int iconRes) {
    int w = com.blankj.utilcode.util.ScreenUtils.dp2px(20f);
    int h = w;
    Drawable drawable = ContextCompat.getDrawable(context, iconRes);
    int iconHeight = drawable.getIntrinsicHeight();
    int iconWidth = drawable.getIntrinsicWidth();
    Bitmap bitmapOut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmapOut);
    if (iconHeight > iconWidth) {
      iconWidth = (int)(iconWidth * (h * 1f / iconHeight));
      int left = (w - iconWidth) / 2;
      drawable.setBounds(left, 0, left + iconWidth, h);
    } else {
      iconHeight = (int)(iconHeight * (w * 1f / iconWidth));
      int top = (w - iconHeight) / 2;
      drawable.setBounds(0, top, w, top + iconHeight);
    }
    drawable.draw(canvas);
    return new BitmapDrawable(context.getResources(), bitmapOut);
  }
}
