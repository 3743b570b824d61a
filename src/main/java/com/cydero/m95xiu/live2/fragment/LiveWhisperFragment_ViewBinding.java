/*
 * Binds the six views of LiveWhisperFragment by id and sends debounced clicks on the back button
 * to target.onClick. Every lookup is required, so a layout missing any id fails in the constructor
 * with a message that names the field. unbind nulls every bound field and detaches the click
 * listener. It also nulls the binding's own target, so a second call throws.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveWhisperFragment_ViewBinding implements Unbinder {
  private LiveWhisperFragment target;

  /**
   * Kept separately because ibBack on the target is nulled before the listener is removed.
   */
  private View backButtonView;

  public LiveWhisperFragment_ViewBinding(final LiveWhisperFragment target, View source) {
    this.target = target;

    View view;
    target.mWhisperMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_whisper_message_root, "field 'mWhisperMessageParent'", RelativeLayout.class);
    target.llPreviewParent = Utils.findRequiredViewAsType(source, R.id.fragment_whisper_message_preview_ll, "field 'llPreviewParent'", LinearLayout.class);
    target.clChatContentParent = Utils.findRequiredViewAsType(source, R.id.fragment_whisper_chat_content_cl, "field 'clChatContentParent'", ConstraintLayout.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.fragment_whisper_chat_name_tv, "field 'tvChatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_whisper_chat_back_ib, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.fragment_whisper_chat_back_ib, "field 'ibBack'", ImageButton.class);
    backButtonView = view;
    // A debounced listener, so rapid repeat taps on the back button do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.fragment_whisper_chat_content_rv, "field 'rvChat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveWhisperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an unbind that fails part way still cannot be repeated.
    this.target = null;

    target.mWhisperMessageParent = null;
    target.llPreviewParent = null;
    target.clChatContentParent = null;
    target.tvChatName = null;
    target.ibBack = null;
    target.rvChat = null;

    // Removing the listener stops a late click from calling onClick on a fragment whose view
    // fields are now null.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
