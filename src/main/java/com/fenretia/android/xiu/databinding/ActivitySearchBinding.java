/*
 * Holds the search screen's view references and its two bindable variables, a view model and the
 * owning activity. The view fields are final and set once in the constructor. The variables are
 * protected and are written by the generated subclass through its setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.SearchActivity;
import com.cydero.m95xiu.live2.widget.SearchView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView guessLikeText;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView guessLikeList;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView clearHistoryText;

  /**
   * The subclass treats observable slot 0 as this view model's change channel and reacts to allId.
   */
  @Bindable
  protected BaseActRecyclerViewModle viewModel;

  /**
   * Set through BR.ctxId; no expression in the subclass reads it.
   */
  @Bindable
  protected SearchActivity activity;

  /**
   * rootLayout is taken here as a public field. In the other bindings in this package, the
   * subclass keeps its own private root.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guessLikeText, View statusBarHolder, LinearLayout recommendLayout,
      RelativeLayout rootLayout, RelativeLayout searchHistoryLayout, RecyclerView guessLikeList,
      RecyclerView searchHistoryList, SearchView searchView, TextView clearHistoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessLikeText = guessLikeText;
    this.statusBarHolder = statusBarHolder;
    this.recommendLayout = recommendLayout;
    this.rootLayout = rootLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.guessLikeList = guessLikeList;
    this.searchHistoryList = searchHistoryList;
    this.searchView = searchView;
    this.clearHistoryText = clearHistoryText;
  }
}
