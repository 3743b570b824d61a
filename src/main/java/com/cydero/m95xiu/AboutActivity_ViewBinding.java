/*
 * Connects AboutActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type, and stores it in the activity's fields. The close icon and the
 * two link rows also get debouncing click listeners that forward to target.onClick, and those
 * three views are kept so that unbind can detach the listeners. unbind works once: it clears the
 * target, nulls every view field, and removes the listeners; a second call throws
 * IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.view.MoveItemView;
import com.fenretia.android.xiu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AboutActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View closeView;

  private View weiboView;

  private View qqblogView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView reuses the view just found and fails with a message if it is not an ImageView.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, then passes
    // the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.aboutRl = Utils.findRequiredViewAsType(source, R.id.about_rl, "field 'aboutRl'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onClick'");
    target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", MoveItemView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A plain View field needs no cast, so findRequiredView alone is enough.
    target.l1 = Utils.findRequiredView(source, R.id.l1, "field 'l1'");
    view = Utils.findRequiredView(source, R.id.btn_qqblog, "field 'btnQqblog' and method 'onClick'");
    target.btnQqblog = Utils.castView(view, R.id.btn_qqblog, "field 'btnQqblog'", MoveItemView.class);
    qqblogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.l2 = Utils.findRequiredView(source, R.id.l2, "field 'l2'");
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btnEmail'", MoveItemView.class);
    target.l3 = Utils.findRequiredView(source, R.id.l3, "field 'l3'");
    target.itemWeChat = Utils.findRequiredViewAsType(source, R.id.item_we_chat, "field 'itemWeChat'", MoveItemView.class);
    target.ivScanIcon = Utils.findRequiredViewAsType(source, R.id.iv_scan_icon, "field 'ivScanIcon'", ImageView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the old target is still used below.
    AboutActivity target = this.target;
    // A second call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAppIcon = null;
    target.aboutRl = null;
    target.tvVersionCode = null;
    target.btnWeibo = null;
    target.l1 = null;
    target.btnQqblog = null;
    target.l2 = null;
    target.btnEmail = null;
    target.l3 = null;
    target.itemWeChat = null;
    target.ivScanIcon = null;
    target.tvIcon = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer keep the activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqblogView.setOnClickListener(null);
    qqblogView = null;
  }
}
