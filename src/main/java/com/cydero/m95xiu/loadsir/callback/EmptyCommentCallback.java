/*
 * Same empty page as EmptyCallback, but with the comment-specific tip string and the Lottie assets
 * under json_anim/state_no_comment.
 */
package com.cydero.m95xiu.loadsir.callback;

import com.fenretia.android.xiu.R;

/**
 * 空评论页面
 */
public class EmptyCommentCallback extends EmptyCallback {

    public EmptyCommentCallback() {
        super(R.string.state_tip_empty_comment);
    }

    @Override
    public String getImageFolder() {
        return "json_anim/state_no_comment/images";
    }

    @Override
    protected String getAnimationFile() {
        return "json_anim/state_no_comment/data.json";
    }

}
