/*
 * Exposes the views of the room's private chat page as public final fields. These are a message
 * preview list in a LinearLayout, a conversation area in a ConstraintLayout with a back button, a
 * name and its own RecyclerView, and a refresh layout with header, footer and a second
 * RecyclerView. FragmentWhisperBindingImpl supplies all ten through the protected constructor.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.refresh.MyClassicsFooter;
import com.welraro.android.sdk.refresh.MyClassicsHeader;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;

/**
 * Binding for the room's private chat (fragment_whisper). No variables.
 */
public abstract class FragmentWhisperBinding extends ViewDataBinding {
  public final ImageButton fragmentWhisperChatBackIb;

  public final ConstraintLayout fragmentWhisperChatContentCl;

  /**
   * The list inside the conversation area; it is a separate view from smartRecyclerview, which
   * sits under the refresh layout.
   */
  public final RecyclerView fragmentWhisperChatContentRv;

  public final TextView fragmentWhisperChatNameTv;

  public final LinearLayout fragmentWhisperMessagePreviewLl;

  /**
   * The outer container that appears first in the subclass's slot table (slot 1), below the root.
   */
  public final RelativeLayout rlWhisperMessageRoot;

  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  /**
   * Ten parameters arrive in field-name order, and two of them share the RecyclerView type.
   * _localFieldCount is passed straight to the base class and is 0 from
   * FragmentWhisperBindingImpl.
   */
  protected FragmentWhisperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton fragmentWhisperChatBackIb,
      ConstraintLayout fragmentWhisperChatContentCl,
      RecyclerView fragmentWhisperChatContentRv,
      TextView fragmentWhisperChatNameTv,
      LinearLayout fragmentWhisperMessagePreviewLl,
      RelativeLayout rlWhisperMessageRoot,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentWhisperChatBackIb = fragmentWhisperChatBackIb;
    this.fragmentWhisperChatContentCl = fragmentWhisperChatContentCl;
    this.fragmentWhisperChatContentRv = fragmentWhisperChatContentRv;
    this.fragmentWhisperChatNameTv = fragmentWhisperChatNameTv;
    this.fragmentWhisperMessagePreviewLl = fragmentWhisperMessagePreviewLl;
    this.rlWhisperMessageRoot = rlWhisperMessageRoot;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
  }
}
