/*
 * Wires a DynamicViewV2 to the views inside a given root. The constructor looks up each view by id
 * and casts it into the matching target field. For clickable views it also installs a listener
 * that forwards to target.onClick and keeps its own reference to that view. unbind() reverses this
 * by clearing the target's fields and detaching each listener, and it may run only once per
 * instance. The three picture views are looked up twice: once for their click listener and once to
 * fill the target's picture list.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.CircleImageView;

public class DynamicViewV2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). Its null state is what makes a second
     * unbind() fail.
     */
    private DynamicViewV2 target;

    /**
     * Kept only so unbind() can remove the click listeners. Views that get no listener, such as
     * tv_time, have no field here.
     */
    private View viewIvUserHead;
    private View viewTvUserName;
    private View viewTvDynamicLiveRoom;
    private View viewTvDynamicAtten;
    private View viewTvDynamicContent;
    private View viewIvDynamicFlag;
    private View viewTvDynamicDelete;
    private View viewTvPraiseNum;
    private View viewTvCommentNum;
    private View viewIvDynamicPicture1;
    private View viewIvDynamicPicture2;
    private View viewIvDynamicPicture3;
    private View viewRlDynamicTop;

    /**
     * source must contain every id listed below. The lookups run in order, so the first missing or
     * wrongly typed view stops construction with an exception, and target fields assigned before
     * it stay assigned.
     */
    public DynamicViewV2_ViewBinding(DynamicViewV2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string only serves to
        // name the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
        // castView checks the found view against CircleImageView and throws with a similar message
        // if it is some other type.
        target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
        viewIvUserHead = view;
        // DebouncingOnClickListener ignores clicks on any debounced view that arrive before the
        // main thread runs its next posted task, so a fast double tap reaches target.onClick once.
        // Every listener here passes the clicked view so that onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
        target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_time is bound as a field only. It gets no click handling, so unbind() has nothing to
        // detach for it.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dynamic_live_room, "field 'tv_dynamic_live_room' and method 'onClick'");
        target.tv_dynamic_live_room = Utils.castView(view, R.id.tv_dynamic_live_room, "field 'tv_dynamic_live_room'", TextView.class);
        viewTvDynamicLiveRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynamic_atten, "field 'tv_dynamic_atten' and method 'onClick'");
        target.tv_dynamic_atten = Utils.castView(view, R.id.tv_dynamic_atten, "field 'tv_dynamic_atten'", TextView.class);
        viewTvDynamicAtten = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynamic_content, "field 'tv_dynamic_content' and method 'onClick'");
        target.tv_dynamic_content = Utils.castView(view, R.id.tv_dynamic_content, "field 'tv_dynamic_content'", TextView.class);
        viewTvDynamicContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three image views are display-only fields with no listener.
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_1, "field 'ivAvatar1'", ImageView.class);
        target.ivSendHeart = Utils.findRequiredViewAsType(source, R.id.iv_send_heart, "field 'ivSendHeart'", ImageView.class);
        target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_2, "field 'ivAvatar2'", ImageView.class);
        // The field name differs from the id, so the message names imgvFlag while the lookup uses
        // iv_dynamic_flag.
        view = Utils.findRequiredView(source, R.id.iv_dynamic_flag, "field 'imgvFlag' and method 'onClick'");
        target.imgvFlag = Utils.castView(view, R.id.iv_dynamic_flag, "field 'imgvFlag'", ImageView.class);
        viewIvDynamicFlag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynamic_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_dynamic_delete, "field 'tvDelete'", TextView.class);
        viewTvDynamicDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num' and method 'onClick'");
        target.tv_praise_num = Utils.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'", TextView.class);
        viewTvPraiseNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
        target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        viewTvCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The picture views are not stored as single fields. This lookup only attaches the click
        // listener, and the same ids are fetched again at the end for the list field.
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture1, "method 'onClick'");
        viewIvDynamicPicture1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture2, "method 'onClick'");
        viewIvDynamicPicture2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dynamic_picture3, "method 'onClick'");
        viewIvDynamicPicture3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top row is clickable but not exposed as a field, so only this class holds a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.rl_dynamic_top, "method 'onClick'");
        viewRlDynamicTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listFilteringNull drops null entries, but findRequiredViewAsType either returns a view
        // or throws. The list therefore holds the three pictures in order 1, 2, 3, letting the
        // target index them by position.
        target.imgv_picture = Utils.listFilteringNull(new ImageView[] {
            Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture1, "field 'imgv_picture'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture2, "field 'imgv_picture'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_dynamic_picture3, "field 'imgv_picture'", ImageView.class)
        });
    }

    /**
     * Must be called at most once. The target reference is taken and cleared before any field is
     * touched, so a repeated call hits the null check and throws instead of clearing fields twice.
     */
    @Override
    public void unbind() {
        DynamicViewV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user_head = null;
        target.tv_user_name = null;
        target.tv_time = null;
        target.tv_dynamic_live_room = null;
        target.tv_dynamic_atten = null;
        target.tv_dynamic_content = null;
        target.ivAvatar1 = null;
        target.ivSendHeart = null;
        target.ivAvatar2 = null;
        target.imgvFlag = null;
        target.tvDelete = null;
        target.tv_praise_num = null;
        target.tv_comment_num = null;

        target.imgv_picture = null;
        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture the target, so leaving them on the views would keep the target reachable from
        // the view tree.
        viewIvUserHead.setOnClickListener(null);
        viewIvUserHead = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewTvDynamicLiveRoom.setOnClickListener(null);
        viewTvDynamicLiveRoom = null;
        viewTvDynamicAtten.setOnClickListener(null);
        viewTvDynamicAtten = null;
        viewTvDynamicContent.setOnClickListener(null);
        viewTvDynamicContent = null;
        viewIvDynamicFlag.setOnClickListener(null);
        viewIvDynamicFlag = null;
        viewTvDynamicDelete.setOnClickListener(null);
        viewTvDynamicDelete = null;
        viewTvPraiseNum.setOnClickListener(null);
        viewTvPraiseNum = null;
        viewTvCommentNum.setOnClickListener(null);
        viewTvCommentNum = null;
        viewIvDynamicPicture1.setOnClickListener(null);
        viewIvDynamicPicture1 = null;
        viewIvDynamicPicture2.setOnClickListener(null);
        viewIvDynamicPicture2 = null;
        viewIvDynamicPicture3.setOnClickListener(null);
        viewIvDynamicPicture3 = null;
        viewRlDynamicTop.setOnClickListener(null);
        viewRlDynamicTop = null;
    }
}
