/*
 * Callback contract for byte progress while a body is read.
 */
package com.welraro.android.sdk.http;

/**
 * 文件上传下载进度监听
 */
public interface ProgressListener {

    void onProgress(long currentBytes, long contentLength, boolean done);
}
