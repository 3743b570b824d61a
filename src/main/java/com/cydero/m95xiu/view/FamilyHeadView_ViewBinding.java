/*
 * Looks up each child view that a FamilyHeadView needs inside the given source view and stores it
 * in the target's fields. It also hooks five of them (rank row, back, manager icon, notice change
 * and sign button) to the target's single onClick handler through ButterKnife's debouncing click
 * listener. Those five views are also kept in this object's own fields, so that unbind can later
 * detach their listeners. Construct it only after the layout holding every listed id has been
 * inflated, and call unbind at most once.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

/**
 * Holds the target until unbind runs; a null target marks the bindings as already cleared.
 */
public class FamilyHeadView_ViewBinding implements Unbinder {
    private FamilyHeadView target;
    /**
     * The clickable views are held here apart from the target's fields, because unbind nulls the
     * target's references before it removes the listeners.
     */
    private View viewRlRank;
    private View viewTvBack;
    private View viewIvManager;
    private View viewTvPublicChange;
    private View viewBtnSign;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the
     * id is missing from source or the view has the wrong type. A layout change that drops or
     * retypes any of these ids therefore fails here, at bind time, and does not leave a null field
     * behind.
     */
    public FamilyHeadView_ViewBinding(FamilyHeadView target, View source) {
        this.target = target;

        target.tv_apply_tips = Utils.findRequiredViewAsType(source, R.id.tv_apply_tips, "field 'tv_apply_tips'", TextView.class);
        // Clickable views take two steps. The plain View is found first so the listener can be
        // attached to it, and it is then cast into the typed field. The description string names
        // both the field and the onClick method for the error message.
        View view = Utils.findRequiredView(source, R.id.rl_rank, "field 'rl_rank' and method 'onClick'");
        target.rl_rank = Utils.castView(view, R.id.rl_rank, "field 'rl_rank'", RelativeLayout.class);
        viewRlRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same target.onClick, which receives the
                // tapped view and so can tell the five apart.
                target.onClick(p0);
            }
        });
        target.iv_family_head = Utils.findRequiredViewAsType(source, R.id.iv_family_head, "field 'iv_family_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_rank_num = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tv_rank_num'", TextView.class);
        target.tv_family_name = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
        target.tv_family_manager = Utils.findRequiredViewAsType(source, R.id.tv_family_manager, "field 'tv_family_manager'", TextView.class);
        target.tv_menber = Utils.findRequiredViewAsType(source, R.id.tv_menber, "field 'tv_menber'", TextView.class);
        target.tv_values = Utils.findRequiredViewAsType(source, R.id.tv_values, "field 'tv_values'", TextView.class);
        // The field tv_sign_count is filled from the view with id tv_sign, not from an id named
        // after the field.
        target.tv_sign_count = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign_count'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_manager, "field 'iv_manager' and method 'onClick'");
        target.iv_manager = Utils.castView(view, R.id.iv_manager, "field 'iv_manager'", ImageView.class);
        viewIvManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_public_content = Utils.findRequiredViewAsType(source, R.id.tv_public_content, "field 'tv_public_content'", TextView.class);
        target.view_mark = Utils.findRequiredViewAsType(source, R.id.view_mark, "field 'view_mark'", FamilyMarkView.class);
        view = Utils.findRequiredView(source, R.id.tv_public_change, "field 'tv_public_change' and method 'onClick'");
        target.tv_public_change = Utils.castView(view, R.id.tv_public_change, "field 'tv_public_change'", TextView.class);
        viewTvPublicChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        // rank_center_content2 is bound as a plain View with no type cast, so any view type under
        // that id is accepted.
        target.rank_center_content2 = Utils.findRequiredView(source, R.id.rank_center_content2, "field 'rank_center_content2'");
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onClick'");
        target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", TextView.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_base_info = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rl_base_info'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FamilyHeadView target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_apply_tips = null;
        target.rl_rank = null;
        target.iv_family_head = null;
        target.tv_back = null;
        target.tv_rank_num = null;
        target.tv_family_name = null;
        target.tv_family_manager = null;
        target.tv_menber = null;
        target.tv_values = null;
        target.tv_sign_count = null;
        target.tv_title = null;
        target.iv_manager = null;
        target.tv_public_content = null;
        target.view_mark = null;
        target.tv_public_change = null;
    
        target.rank_center_content2 = null;
        target.btn_sign = null;
        target.rl_base_info = null;

        // Listeners are removed through the saved views and not through the target, whose fields
        // are already null at this point.
        viewRlRank.setOnClickListener(null);
        viewRlRank = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewIvManager.setOnClickListener(null);
        viewIvManager = null;
        viewTvPublicChange.setOnClickListener(null);
        viewTvPublicChange = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
    }
}
