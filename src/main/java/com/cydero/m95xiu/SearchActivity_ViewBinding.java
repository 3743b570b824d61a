/*
 * Binds SearchActivity's seven views: each is looked up by id and typed where needed, and only the
 * clear-history text also gets a debounced click listener that forwards to onClick. unbind nulls
 * every field and detaches that listener.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.SearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The only click source here, kept so unbind can detach its listener after the target is
   * cleared.
   */
  private View viewTvClearSearchHistory;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
    target.llRecommend = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    // One lookup serves both as the field and as the click source; castView then types it as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory' and method 'onClick'");
    target.tvClearSearchHistory = Utils.castView(view, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'", TextView.class);
    viewTvClearSearchHistory = view;
    // Debouncing filters rapid repeat taps, so a burst of taps on the clear text reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rlContnet = Utils.findRequiredViewAsType(source, R.id.rl_contnet, "field 'rlContnet'", RelativeLayout.class);
    target.tvGuessLike = Utils.findRequiredViewAsType(source, R.id.activity_search_guess_like_tv, "field 'tvGuessLike'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearch = null;
    target.llRecommend = null;
    target.tvClearSearchHistory = null;
    target.rvSearchHistory = null;
    target.rlSearchHistory = null;
    target.rlContnet = null;
    target.tvGuessLike = null;

    // The listener is removed through the kept reference, so this step works even though the
    // target's fields were just nulled.
    viewTvClearSearchHistory.setOnClickListener(null);
    viewTvClearSearchHistory = null;
  }
}
