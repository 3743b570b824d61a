/*
 * Fills the "xapp" route group with two provider routes. Both paths and classes reappear in the
 * app provider index with the same group, so a path changed here must also be changed there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.LibsDispatcher;
import com.cydero.m95xiu.buildtypes.dispatcher.BuildTypesDispatcher;

import java.util.Map;

public class ARouter$$Group$$xapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xapp/buildtypes/dispatcher", RouteMeta.build(RouteType.PROVIDER, BuildTypesDispatcher.class, "/xapp/buildtypes/dispatcher", "xapp", null, -1, -2147483648));
    atlas.put("/xapp/libs/dispatcher", RouteMeta.build(RouteType.PROVIDER, LibsDispatcher.class, "/xapp/libs/dispatcher", "xapp", null, -1, -2147483648));
  }
}
