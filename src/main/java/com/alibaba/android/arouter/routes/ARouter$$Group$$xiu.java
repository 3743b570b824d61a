/*
 * Fills the "xiu" route group with five provider routes. Four of them share the prefix
 * "/xiu/service/jsglobaldispatcher", and each of those is bound to a nested provider class. As
 * elsewhere, the key keeps mixed case while the stored path is lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.application.XiuMultiPathReplaceService;
import com.cydero.m95xiu.live.ggwebview.AllocJsCallPkGameDispatcher;
import com.cydero.m95xiu.live.ggwebview.JsCallGlobalDispatcher;
import com.cydero.m95xiu.live.ggwebview.YouthModeJsCallDispatcher;

import java.util.Map;

public class ARouter$$Group$$xiu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xiu/pathreplace", RouteMeta.build(RouteType.PROVIDER, XiuMultiPathReplaceService.class, "/xiu/pathreplace", "xiu", null, -1, -2147483648));
    // The app provider index lists this same nested class under this same path, keyed by an
    // interface name.
    atlas.put("/xiu/service/jsglobaldispatcher", RouteMeta.build(RouteType.PROVIDER, JsCallGlobalDispatcher.AllocJsCallDispatcherProvider.class, "/xiu/service/jsglobaldispatcher", "xiu", null, -1, -2147483648));
    // The key ends in "pkGame" and the stored path in "pkgame"; the two differ only in case, as do
    // the youthMode pair below.
    atlas.put("/xiu/service/jsglobaldispatcher/pkGame", RouteMeta.build(RouteType.PROVIDER, AllocJsCallPkGameDispatcher.AllocJsCallPKGameProvider.class, "/xiu/service/jsglobaldispatcher/pkgame", "xiu", null, -1, -2147483648));
    atlas.put("/xiu/service/jsglobaldispatcher/rankpk", RouteMeta.build(RouteType.PROVIDER, JsCallGlobalDispatcher.AllocJsCallRankpkProvider.class, "/xiu/service/jsglobaldispatcher/rankpk", "xiu", null, -1, -2147483648));
    atlas.put("/xiu/service/jsglobaldispatcher/youthMode", RouteMeta.build(RouteType.PROVIDER, YouthModeJsCallDispatcher.YouthModeJsCallDispatcherProvider.class, "/xiu/service/jsglobaldispatcher/youthmode", "xiu", null, -1, -2147483648));
  }
}
