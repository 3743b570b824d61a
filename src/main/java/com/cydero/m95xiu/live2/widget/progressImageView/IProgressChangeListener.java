/*
 * Callback a progress view invokes once a full circle of progress completes.
 */
package com.cydero.m95xiu.live2.widget.progressImageView;

/**
 * 进度条结束时需要调用的接口
 */
public interface IProgressChangeListener {
    void onProgressFinished();
}
