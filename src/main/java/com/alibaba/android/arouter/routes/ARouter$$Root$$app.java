/*
 * Maps each group name of the app module to the class that loads that group's routes. The router
 * takes the group from a path's first segment, so "/xiu/pathreplace" resolves through the "xiu"
 * entry and its loader.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("95xiu", ARouter$$Group$$95xiu.class);
    routes.put("baselive", ARouter$$Group$$baselive.class);
    routes.put("inter", ARouter$$Group$$inter.class);
    routes.put("livegame", ARouter$$Group$$livegame.class);
    routes.put("playing", ARouter$$Group$$playing.class);
    routes.put("xapp", ARouter$$Group$$xapp.class);
    routes.put("xiu", ARouter$$Group$$xiu.class);
  }
}
