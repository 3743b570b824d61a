package com.fenretia.android.mmshow.router.components;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路径替换服务,支持多路由替换
 */

public interface IMultiPathReplaceService extends IProvider {
    /**
     * For normal path.
     *
     * @param context ctx
     * @param postcard raw postcard
     */
    String replacePath(Context context, Postcard postcard);


    /**
     * For uri.
     *
     * @param uri raw uri
     */
    Uri replaceUri(Uri uri);


    /**
     * @param context ctx
     */
    @Override
    void init(Context context);
}
