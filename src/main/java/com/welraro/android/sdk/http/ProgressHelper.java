/*
 * Returns a new OkHttpClient, built from the given one, whose network interceptor wraps each
 * response body in a ProgressResponseBody, so reading a body reports download progress to the
 * listener. The passed client is not changed.
 */
package com.welraro.android.sdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressHelper {

    public static OkHttpClient withProgressListener(OkHttpClient client, ProgressListener progressListener) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        };
        OkHttpClient newClient = client.newBuilder().addNetworkInterceptor(interceptor).build();
        return newClient;
    }
}
