package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * 评论
 */
public interface ICommentView extends IBaseView{
}
