/*
 * Connects DynamicView's annotated fields to the views inside its inflated layout and routes
 * clicks on the wired views to DynamicView.onClick. The constructor finds each id in source, casts
 * it to the field's type, and keeps a reference to every view it gives a listener. unbind undoes
 * all of this once: it nulls the target's view fields, removes those listeners and refuses a
 * second call.
 */
package com.cydero.m95xiu.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.widget.AudioLayout;

public class DynamicView_ViewBinding implements Unbinder {
    /**
     * Holds the target until unbind; null afterwards marks the bindings as cleared.
     */
    private DynamicView target;

    /**
     * References to each view given a click listener, kept only so unbind can remove those
     * listeners.
     */
    private View praiseNumLayout;
    private View commentNumLayout;
    private View userHeadView;
    private View userNameView;
    private View attenView;
    private View commentNumView;
    private View flagView;
    private View livingView;
    private View deleteView;
    private View picture1View;
    private View picture2View;
    private View picture3View;

    /**
     * source is the root holding the layout; for DynamicView it is the view itself, since it binds
     * with itself as both target and source.
     */
    public DynamicView_ViewBinding(DynamicView target, View source) {
        this.target = target;

        // A required lookup fails with this description if the id is missing, so every id here
        // must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.ll_praise_num, "field 'll_praise_num' and method 'onClick'");
        target.ll_praise_num = Utils.castView(view,
                R.id.ll_praise_num, "field 'll_praise_num'", LinearLayout.class);
        this.praiseNumLayout = view;
        // The debouncing wrapper drops a click that arrives while the previous one is still being
        // handled, then forwards to onClick; each wired view uses the same wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment_num, "field 'll_comment_num' and method 'onClick'");
        target.ll_comment_num = Utils.castView(view,
                R.id.ll_comment_num, "field 'll_comment_num'", LinearLayout.class);
        this.commentNumLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Avatar and name both route to onClick, which handles them the same way.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
        target.iv_user_head = Utils.castView(view,
                R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);

        this.userHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });



        // Views without a click handler are found and cast in one step and need no reference kept
        // here.
        target.iv_praise_num = Utils.findRequiredViewAsType(source,
                R.id.iv_praise_num, "field 'iv_praise_num'", ImageView.class);


        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
        target.tv_user_name = Utils.castView(view,
                R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        this.userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dynamic_atten, "field 'tv_dynamic_atten' and method 'onClick'");
        target.tv_dynamic_atten = Utils.castView(view,
                R.id.tv_dynamic_atten, "field 'tv_dynamic_atten'", TextView.class);
        this.attenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.tv_time = Utils.findRequiredViewAsType(source,
                R.id.tv_time, "field 'tv_time'", TextView.class);


        target.tv_dynamic_content = Utils.findRequiredViewAsType(source,
                R.id.tv_dynamic_content, "field 'tv_dynamic_content'", TextView.class);


        target.tv_praise_num = Utils.findRequiredViewAsType(source,
                R.id.tv_praise_num, "field 'tv_praise_num'", TextView.class);


        // Both the comment-count text and the comment row get listeners; onClick handles the two
        // differently.
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
        target.tv_comment_num = Utils.castView(view,
                R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);

        this.commentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgvVideo = Utils.findRequiredViewAsType(source,
                R.id.iv_dynamic_video, "field 'imgvVideo'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_dynamic_flag, "field 'imgvFlag' and method 'onClick'");
        target.imgvFlag = Utils.castView(view,
                R.id.iv_dynamic_flag, "field 'imgvFlag'", ImageView.class);
        this.flagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_living, "field 'alliving' and method 'onClick'");
        target.alliving = Utils.castView(view,
                R.id.al_living, "field 'alliving'", AudioLayout.class);
        this.livingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynamic_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view,
                R.id.tv_dynamic_delete, "field 'tvDelete'", TextView.class);
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlytPhoto gets no listener here; DynamicView attaches its own in init, and only when not
        // on the detail screen.
        target.rlytPhoto = Utils.findRequiredViewAsType(source,
                R.id.rlyt_photo, "field 'rlytPhoto'", RelativeLayout.class);

        // Picture views are looked up twice: here only for the click handler, and again below to
        // fill the list field.
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture1, "method 'onClick'");
        this.picture1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture2, "method 'onClick'");
        this.picture2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture3, "method 'onClick'");
        this.picture3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup is required, so no entry is null and the list has exactly three pictures in
        // id order, matching the three-slot array DynamicView copies it into.
        target.imgv_picture = Utils.listFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture1, "field 'imgv_picture'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture2, "field 'imgv_picture'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture3, "field 'imgv_picture'", ImageView.class)});

    }

    @Override
    public void unbind() {
        // Kept in a local so the target's fields can still be reset after the field is cleared.
        DynamicView boundTarget = this.target;
        if (boundTarget == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what makes any later unbind call throw.
            this.target = null;
            boundTarget.ll_praise_num = null;
            boundTarget.ll_comment_num = null;
            boundTarget.iv_user_head = null;
            boundTarget.iv_praise_num = null;
            boundTarget.tv_user_name = null;
            boundTarget.tv_dynamic_atten = null;
            boundTarget.tv_time = null;
            boundTarget.tv_dynamic_content = null;
            boundTarget.tv_praise_num = null;
            boundTarget.tv_comment_num = null;
            boundTarget.imgvVideo = null;
            boundTarget.imgvFlag = null;
            boundTarget.alliving = null;
            boundTarget.tvDelete = null;
            boundTarget.rlytPhoto = null;
            boundTarget.imgv_picture = null;
            // Each kept view has its listener removed before its reference is dropped; these are
            // the views given listeners in the constructor.
            this.praiseNumLayout.setOnClickListener(null);
            this.praiseNumLayout = null;
            this.commentNumLayout.setOnClickListener(null);
            this.commentNumLayout = null;
            this.userHeadView.setOnClickListener(null);
            this.userHeadView = null;
            this.userNameView.setOnClickListener(null);
            this.userNameView = null;
            this.attenView.setOnClickListener(null);
            this.attenView = null;
            this.commentNumView.setOnClickListener(null);
            this.commentNumView = null;
            this.flagView.setOnClickListener(null);
            this.flagView = null;
            this.livingView.setOnClickListener(null);
            this.livingView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;

            this.picture1View.setOnClickListener(null);
            this.picture1View = null;
            this.picture2View.setOnClickListener(null);
            this.picture2View = null;
            this.picture3View.setOnClickListener(null);
            this.picture3View = null;

        }
    }
}
