/*
 * Rewrites router paths before ARouter resolves them. A string path passes through each
 * IMultiPathReplaceService in turn, and its group is then forced to "app" when that app-group
 * route exists. The delegate services are found lazily by navigating to the routes in
 * REPLACE_PATHS: first via a handler post from init, otherwise on the first forString call. forUri
 * only chains the delegates' URI replacement and changes no group.
 */
package com.fenretia.android.mmshow.router.components;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;

import java.util.ArrayList;
import java.util.List;

/**
 * PathReplace
 */

public class PathReplaceServiceImpl implements PathReplaceService {
    private static final String TAG=PathReplaceServiceImpl.class.getSimpleName();
    /**
     * Each entry is a route expected to yield an IMultiPathReplaceService; entries that navigate
     * to null or fail are skipped.
     */
    private static final String[] REPLACE_PATHS=new String[]{"/xiu/pathreplace"};
    /**
     * Null until ensureServices runs; once created it is never rebuilt, even if it stays empty.
     */
    private List<IMultiPathReplaceService> services;
    /**
     * Set in init; a forString call before init passes a null context.
     */
    Context context;
    @Override
    public String forString(String path) {
        XiuLog.info(TAG,"forString:"+path);
        ensureServices(context);
        try {
            if(ObjectUtils.isNotEmpty(services))for (int i = 0; i < services.size(); i++) {
                IMultiPathReplaceService service = services.get(i);
                if (service != null) {
                    // Each delegate gets a freshly completed postcard for the current path, so one
                    // service's output feeds the next. If completion fails, the postcard already
                    // built is still passed on. The empty postcard is used only if the constructor
                    // itself throws.
                    Postcard postcard=null;
                    try {
                        postcard=new Postcard(path,null);
                        LogisticsCenter.completion(postcard);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    path = service.replacePath(context,postcard!= null ? postcard:new Postcard("",""));
                }
            }
            //如果替换后的地址不存在就使用默认
            //replace group
            String replaceGroup="app";
            // For example, "/user/profile" becomes "/app/profile". If completion finds no such
            // route, it throws NoRouteFoundException, and the catch returns the delegate-replaced
            // path with its own group.
            String appRePath=replaceGroup(path,replaceGroup);
            LogisticsCenter.completion(new Postcard(appRePath,replaceGroup));
            return appRePath;
        } catch (NoRouteFoundException e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        // Does not call ensureServices, so it uses only delegates that init or an earlier
        // forString already loaded.
        if (ObjectUtils.isNotEmpty(new Object[]{services}))for (int i = 0; i < services.size(); i++) {
            IMultiPathReplaceService service = services.get(i);
            if (service != null) {
                uri = service.replaceUri(uri);
            }
        }
        return uri;
    }

    @Override
    public void init(Context context) {
        XiuLog.info(TAG,"init:"+context);
        this.context=context;
        // The lookup is posted so ensureServices runs later on the handler rather than inside init
        // itself.
        XiuWeakHandler handler=new XiuWeakHandler<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ensureServices(context);
            }
        });
    }

    private String replaceGroup(String routePath, String newGroup) {
        if (TextUtils.isEmpty(routePath) || !routePath.startsWith("/")) {
            throw new HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        try {
            // With "app", "/user/profile" gives "/app/profile". A path with no second slash makes
            // substring throw, and the method returns "".
            return "/" + newGroup + routePath.substring(routePath.indexOf("/", 1));
        } catch (Exception e) {
            return "";
        }
    }

    private void ensureServices(Context context){
        XiuLog.info(TAG,"checkMutiServices:"+context);
        // The null check makes the lookup run only once, whether it is triggered from the post in
        // init or from forString.
        if (services == null && REPLACE_PATHS.length > 0) {
            services = new ArrayList<>();
            for (int i = 0; i < REPLACE_PATHS.length; i++) {
                try {
                    String path = REPLACE_PATHS[i];
                    if (!android.text.TextUtils.isEmpty(path)) {
                        // A route that yields another type throws ClassCastException, which the
                        // catch skips.
                        IMultiPathReplaceService multiService = (IMultiPathReplaceService) Go.navigate(path);
                        if (multiService != null) {
                            services.add(multiService);
                            // Each delegate is initialised with the context right after it joins
                            // the list.
                            multiService.init(context);
                        }
                    }//if
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }//for
        }
    }

}
