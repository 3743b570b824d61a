/*
 * Connects DynamicEditActivity's @BindView fields and @OnClick method to the views under a given
 * root. The constructor looks up each view by id and stores it in the activity field. For the
 * seven clickable views it also keeps its own reference and installs a listener that calls
 * target.onClick(View). unbind reverses all of this: it clears the activity fields, detaches each
 * listener, and may run only once.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.ExpressionView;

public class DynamicEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DynamicEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the other View fields
   * below serve the same purpose.
   */
  private View ivExpressionView;

  private View ivPicture1View;

  private View ivPictureDelected1View;

  private View ivPicture2View;

  private View ivPictureDelected2View;

  private View ivPicture3View;

  private View ivPictureDelected3View;

  public DynamicEditActivity_ViewBinding(final DynamicEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type, so a mismatched layout fails at bind
    // time.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // A view with both a field and a click handler is looked up once, cast for the field, and then
    // given the listener. The description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onClick'");
    target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    ivExpressionView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture1, "field 'ivPicture1' and method 'onClick'");
    target.ivPicture1 = Utils.castView(view, R.id.iv_picture1, "field 'ivPicture1'", ImageView.class);
    ivPicture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_delected1, "field 'ivPictureDelected1' and method 'onClick'");
    target.ivPictureDelected1 = Utils.castView(view, R.id.iv_picture_delected1, "field 'ivPictureDelected1'", ImageView.class);
    ivPictureDelected1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture2, "field 'ivPicture2' and method 'onClick'");
    target.ivPicture2 = Utils.castView(view, R.id.iv_picture2, "field 'ivPicture2'", ImageView.class);
    ivPicture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_delected2, "field 'ivPictureDelected2' and method 'onClick'");
    target.ivPictureDelected2 = Utils.castView(view, R.id.iv_picture_delected2, "field 'ivPictureDelected2'", ImageView.class);
    ivPictureDelected2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture3, "field 'ivPicture3' and method 'onClick'");
    target.ivPicture3 = Utils.castView(view, R.id.iv_picture3, "field 'ivPicture3'", ImageView.class);
    ivPicture3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_delected3, "field 'ivPictureDelected3' and method 'onClick'");
    target.ivPictureDelected3 = Utils.castView(view, R.id.iv_picture_delected3, "field 'ivPictureDelected3'", ImageView.class);
    ivPictureDelected3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vExp has no click handler, so it gets no listener and no kept reference.
    target.vExp = Utils.findRequiredViewAsType(source, R.id.v_exp, "field 'vExp'", ExpressionView.class);
  }

  @Override
  public void unbind() {
    DynamicEditActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop holding the views. The activity's pictureViews
    // and deleteViews arrays are not touched here.
    target.editContent = null;
    target.tvLimit = null;
    target.ivExpression = null;
    target.ivPicture1 = null;
    target.ivPictureDelected1 = null;
    target.ivPicture2 = null;
    target.ivPictureDelected2 = null;
    target.ivPicture3 = null;
    target.ivPictureDelected3 = null;
    target.vExp = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners capture as target.
    ivExpressionView.setOnClickListener(null);
    ivExpressionView = null;
    ivPicture1View.setOnClickListener(null);
    ivPicture1View = null;
    ivPictureDelected1View.setOnClickListener(null);
    ivPictureDelected1View = null;
    ivPicture2View.setOnClickListener(null);
    ivPicture2View = null;
    ivPictureDelected2View.setOnClickListener(null);
    ivPictureDelected2View = null;
    ivPicture3View.setOnClickListener(null);
    ivPicture3View = null;
    ivPictureDelected3View.setOnClickListener(null);
    ivPictureDelected3View = null;
  }
}
