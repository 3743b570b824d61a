/*
 * Indexes three services under the router's own service interface names, so the router can find
 * its degrade, serialization and path-replace implementations by type. All three belong to group
 * "global".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenretia.android.mmshow.router.components.DegradeServiceImpl;
import com.fenretia.android.mmshow.router.components.JsonServiceImpl;
import com.fenretia.android.mmshow.router.components.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$mmshow implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/global/degrade", "global", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/global/json", "global", null, -1, -2147483648));
    // Only this entry has priority 999; every other provider entry uses -1.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/global/pathreplace", "global", null, 999, -2147483648));
  }
}
