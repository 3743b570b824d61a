/*
 * Downloads a URL into a local file over OkHttp and forwards progress and outcome to a
 * caller-supplied listener. download builds a throttled progress listener, wraps the shared client
 * with it through ProgressHelper, and enqueues an asynchronous GET; the response callback then
 * copies the body into the target file. The one-argument onFinish reports true only after the
 * whole body was written and flushed.
 */
package com.welraro.android.sdk.download;

import android.os.SystemClock;

import com.welraro.android.sdk.http.ProgressHelper;
import com.welraro.android.sdk.http.UIProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpFileDownLoad {

    /**
     * Shared by every instance; a connect, read or write step that takes longer than 60 seconds
     * fails, which ends in onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000,TimeUnit.MILLISECONDS)
            .writeTimeout(60000,TimeUnit.MILLISECONDS).build();

    /**
     * Must be non-null, because every callback below calls it without a check.
     */
    private OnHttpFileDownLoadListener listener = null;

    public HttpFileDownLoad(OnHttpFileDownLoadListener listener){
        this.listener = listener;
    }

    /**
     * Returns at once; the transfer and the outcome callbacks run later on OkHttp's background
     * threads, and an existing target file is overwritten, not appended to.
     */
    public void download(final File target, String url){

        final UIProgressListener uiProgressListener = new UIProgressListener() {
            //用这个来记录时间，避免更新界面太快
            long lastUpdateTime = 0;

            @Override
            public void onProgressUpdate(long byteRead, long contentLength, boolean done) {
                long curTime = SystemClock.elapsedRealtime();
                // Drops updates closer than 300 ms apart: if the last one passed at 1000 ms, a
                // call at 1200 ms is skipped, but the final chunk, where byteRead equals
                // contentLength, is always passed on.
                if (curTime - lastUpdateTime > 300 || byteRead == contentLength) {
                    lastUpdateTime = curTime;
                    listener.onProgress(byteRead);
                }
            }

            @Override
            public void onStart(long totalBytes, long contentLength, boolean done) {
                super.onStart(totalBytes,contentLength,done);
                listener.onStart();
                // Hands the content length to the caller through the two-argument onFinish as soon
                // as the transfer starts, so progress values can be measured against it.
                listener.onFinish(true,contentLength);
            }

            @Override
            public void onFinish(long bytesRead,long contentLength,boolean done) {
                super.onFinish(bytesRead, contentLength, done);
            }
        };

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = ProgressHelper.withProgressListener(CLIENT, uiProgressListener).newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors and timeouts; no file has been opened on this path, so
                // nothing is deleted.
                listener.onFinish(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = false;
                if (response.isSuccessful()) {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        byte[] bytes = new byte[4096];
                        inputStream = response.body().byteStream();
                        outputStream = new FileOutputStream(target);
                        int len;
                        // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                        while ((len = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, len);
                        }
                        outputStream.flush();
                        success = true;
                        listener.onFinish(success);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes the partly written file so that a failed copy leaves no
                        // truncated target.
                        target.delete();
                        listener.onFinish(false);
                    } finally {
                        // Runs after onFinish has already been called; an IOException thrown by
                        // close propagates out of onResponse.
                        if (inputStream != null) inputStream.close();
                        if (outputStream != null) outputStream.close();
                    }
                }else{
                    // A non-2xx response still holds a body that must be closed to release the
                    // connection; the target file is never created here.
                    response.close();
                    listener.onFinish(success);
                }
            }
        });
    }


    public interface OnHttpFileDownLoadListener{
        void onStart();

        void onProgress(long progress);

        void onFinish(boolean success);

        void onFinish(boolean success,long contentLength);
    }

}
