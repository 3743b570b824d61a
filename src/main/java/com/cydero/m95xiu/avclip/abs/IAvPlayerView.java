/*
 * Combines the comment, header, manipulator and player callbacks into one view type for a single
 * short-video page, and exposes that page's manipulator, comment and input features.
 */
package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.avclip.feature.CommentFeature;
import com.cydero.m95xiu.avclip.feature.InputFeature;
import com.cydero.m95xiu.avclip.feature.ManipulatorFeature;

/**
 * 短视频播放视图
 */
public interface IAvPlayerView extends IBaseFragmentView, ICommentView, IHeaderView, IManipulatorView,
        PlayerImp {
    ManipulatorFeature getManipulatorFeature();
    CommentFeature getCommentFeature();
    InputFeature getInputFeature();
}
