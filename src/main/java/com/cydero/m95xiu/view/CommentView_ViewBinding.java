/*
 * Sets CommentView's seven view fields from ids under source, including the author mark at
 * item_avclip_comment_list_author_iv, and nulls them on unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.CircleImageView;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    // A missing id or wrong class throws IllegalStateException naming the field, and imgv_avatar
    // must be a CircleImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.imgv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.imgv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.item_avclip_comment_list_author_iv, "field 'ivAuthor'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // Only the first unbind proceeds, because the target reference is dropped before the fields
    // and a repeat call throws. After unbind, bindComment would fail on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvTime = null;
    target.tvName = null;
    target.ivAuthor = null;
    target.tvContent = null;
  }
}
