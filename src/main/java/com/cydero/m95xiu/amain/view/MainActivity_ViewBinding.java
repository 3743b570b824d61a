/*
 * Binds MainActivity's tab bar views from a source view hierarchy into the activity's fields and
 * sends taps on five tab containers to the activity's onClick. The constructor looks up sixteen
 * required views by id and casts them. For each of the five containers, it stores the view both in
 * the target and in a private field, then attaches a debouncing click listener. unbind clears all
 * target fields and detaches the listeners through the private fields. It can run only once; a
 * second call throws IllegalStateException.
 */
package com.cydero.m95xiu.amain.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated unbind.
   */
  private MainActivity target;

  /**
   * Kept apart from target.rlLive so unbind can still remove this listener after it has nulled the
   * activity's field.
   */
  private View viewLive;

  private View viewLike;

  private View viewFind;

  private View viewVideo;

  private View viewMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if the id is absent from source or the
    // view is not of the requested class.
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.lavLive = Utils.findRequiredViewAsType(source, R.id.lav_live, "field 'lavLive'", LottieAnimationView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.lavLike = Utils.findRequiredViewAsType(source, R.id.lav_like, "field 'lavLike'", LottieAnimationView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
    target.lavFind = Utils.findRequiredViewAsType(source, R.id.lav_find, "field 'lavFind'", LottieAnimationView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.lavVideo = Utils.findRequiredViewAsType(source, R.id.lav_video, "field 'lavVideo'", LottieAnimationView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.lavMine = Utils.findRequiredViewAsType(source, R.id.lav_mine, "field 'lavMine'", LottieAnimationView.class);
    target.tvNotificationTips = Utils.findRequiredViewAsType(source, R.id.tv_notification_tips, "field 'tvNotificationTips'", TextView.class);
    // The container is bound as a plain View. The description names both the field and the
    // handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.layout_live, "field 'rlLive' and method 'onClick'");
    target.rlLive = view;
    viewLive = view;
    // The debouncing listener suppresses rapid repeat taps. All five containers call the same
    // target.onClick, which can tell them apart only through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = view;
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_find, "field 'rlFind' and method 'onClick'");
    target.rlFind = view;
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = view;
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onClick'");
    target.rlMine = view;
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so any later unbind
    // call hits the null check and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLive = null;
    target.ivLive = null;
    target.lavLive = null;
    target.tvLike = null;
    target.ivLike = null;
    target.lavLike = null;
    target.tvFind = null;
    target.ivFind = null;
    target.lavFind = null;
    target.tvVideo = null;
    target.ivVideo = null;
    target.lavVideo = null;
    target.tvMine = null;
    target.ivMine = null;
    target.lavMine = null;
    target.tvNotificationTips = null;
    target.rlLive = null;
    target.rlLike = null;
    target.rlFind = null;
    target.rlVideo = null;
    target.rlMine = null;

    // Uses the private fields because target.rl* were already set to null above.
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
