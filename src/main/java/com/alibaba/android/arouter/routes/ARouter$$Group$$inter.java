/*
 * Registers the "inter" group with a single PROVIDER route that maps
 * /inter/international/dispatcher to FlavorsDispatcher. The key and the stored path are identical
 * because the path is already lower-case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.flavor.dispatcher.FlavorsDispatcher;

import java.util.Map;

public class ARouter$$Group$$inter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/inter/international/dispatcher", RouteMeta.build(RouteType.PROVIDER, FlavorsDispatcher.class, "/inter/international/dispatcher", "inter", null, -1, -2147483648));
  }
}
