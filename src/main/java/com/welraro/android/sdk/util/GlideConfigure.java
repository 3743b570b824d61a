/*
 * Configures Glide for the whole app through an AppGlideModule. applyOptions sizes the memory
 * cache, bitmap pool and disk cache, prefers RGB_565 decoding, and sets executors, a connectivity
 * monitor and the view tag id. registerComponents swaps the GlideUrl loader for OkHttp, and with
 * manifest parsing off only this module's settings apply.
 */
package com.welraro.android.sdk.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.monitor.XiuConnectivityMonitorFactory;

import java.io.InputStream;

@GlideModule
public class GlideConfigure extends AppGlideModule{
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setConnectivityMonitorFactory(new XiuConnectivityMonitorFactory());
        // One eighth of the heap limit: a 256 MB maxMemory gives 32 MB, which is used for both the
        // memory cache and the bitmap pool.
        int memoryCacheSize = (int)Runtime.getRuntime().maxMemory()/8 ;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        // The disk cache lives in the app's internal cache directory under glide, capped at 200 *
        // 1024 * 1024 = 209,715,200 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,"glide",(200*1024*1024 )));
        // RGB_565 stores 2 bytes per pixel rather than the 4 of ARGB_8888, halving bitmap memory
        // for decoded images.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        builder.setAnimationExecutor(ThreadUtils.getBitmapExecutor());
        builder.setSourceExecutor(ThreadUtils.getResizeExecutor());
        // Glide keeps its request on each view under this id, leaving the view's plain setTag free
        // for app use.
        ViewTarget.setTagId(R.id.glide_image_tag);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Network loads of GlideUrl go through OkHttp instead of Glide's default HttpURLConnection
        // loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    /**
     * 关闭在Glide 自动查找在清单文件中声明的别的模块
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
