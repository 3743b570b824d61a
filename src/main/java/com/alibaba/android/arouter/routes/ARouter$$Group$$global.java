/*
 * Registers the "global" group of three PROVIDER routes, which ARouter resolves to service
 * instances rather than screens. Each key is already lower-case, so it equals the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenretia.android.mmshow.router.components.DegradeServiceImpl;
import com.fenretia.android.mmshow.router.components.JsonServiceImpl;
import com.fenretia.android.mmshow.router.components.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$global implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/global/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/global/degrade", "global", null, -1, -2147483648));
    atlas.put("/global/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/global/json", "global", null, -1, -2147483648));
    // Every other route in these groups uses priority -1, but this one carries 999, so getPriority
    // on its meta returns 999.
    atlas.put("/global/pathreplace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/global/pathreplace", "global", null, 999, -2147483648));
  }
}
