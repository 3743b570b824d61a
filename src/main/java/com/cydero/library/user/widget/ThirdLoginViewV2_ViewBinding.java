/*
 * Binds ThirdLoginViewV2's RecyclerView and two arrow ImageViews by id into its fields, and routes
 * arrow clicks to its onClick. unbind undoes both. ButterKnife.bind in the view finds this class
 * by the target class name plus the _ViewBinding suffix.
 */
package com.cydero.library.user.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.user.R;

public class ThirdLoginViewV2_ViewBinding implements Unbinder {
    private ThirdLoginViewV2 target;

    private View imgvLeftView;
    private View imgvRightView;

    public ThirdLoginViewV2_ViewBinding(final ThirdLoginViewV2 target, View source) {
        this.target = target;

        // Each required lookup fails with the given description text when the id is missing or the
        // view has the wrong type, so a layout without these ids cannot be bound.
        target.rvLogin = Utils.findRequiredViewAsType(source, R.id.ngv_login, "field 'rvLogin'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgv_left, "field 'imgvLeft' and method 'onClick'");
        target.imgvLeft = Utils.castView(view, R.id.imgv_left, "field 'imgvLeft'", ImageView.class);
        imgvLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so rapid taps on an arrow produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_right, "field 'imgvRight' and method 'onClick'");
        target.imgvRight = Utils.castView(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        imgvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdLoginViewV2 target = this.target;
        // A second unbind returns here, because the first one nulls target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.rvLogin = null;
        target.imgvLeft = null;
        target.imgvRight = null;
        imgvLeftView.setOnClickListener(null);
        imgvLeftView = null;
        imgvRightView.setOnClickListener(null);
        imgvRightView = null;
    }

}
