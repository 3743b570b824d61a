/*
 * Connects PhotoBrowseActivity to its layout: the constructor finds each view by id, stores it in
 * the matching activity field, and sends clicks on the save, delete and back views to the
 * activity's onClick. Those three listeners are debounced, and their views are kept so unbind can
 * detach them. unbind clears every field and listener and can run only once.
 */
package com.cydero.library.dobyfunction.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.PhotoViewPager;
import com.cydero.library.dobyfunction.R;

public class PhotoBrowseActivity_ViewBinding implements Unbinder {
    private PhotoBrowseActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View tvSaveView;
    private View deleteButtonView;
    private View backButtonView;

    public PhotoBrowseActivity_ViewBinding(PhotoBrowseActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the layout or the view has the wrong
        // type, so a layout change shows up at bind time.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PhotoViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The debouncing wrapper ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.activity_photo_browse_top_rl, "field 'llTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_photo_browse_delete_ib, "field 'ibDelete' and method 'onClick'");
        target.ibDelete = Utils.castView(view, R.id.activity_photo_browse_delete_ib, "field 'ibDelete'", ImageButton.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_photo_browse_back_ib, "field 'ibBack' and method 'onClick'");
        target.ibBack = Utils.castView(view, R.id.activity_photo_browse_back_ib, "field 'ibBack'", ImageButton.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.activity_photo_browse_tag_tv, "field 'tvTag'", TextView.class);
        target.vPlaceHolder = Utils.findRequiredView(source, R.id.activity_photo_browse_placeholder, "field 'vPlaceHolder'");
    }

    @Override
    public void unbind() {
        PhotoBrowseActivity target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tvSave = null;
        target.tvIndicator = null;
        target.llTop = null;
        target.ibDelete = null;
        target.ibBack = null;
        target.tvTag = null;
        target.vPlaceHolder = null;

        // Listeners are detached so the views no longer hold a reference back to the activity.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
