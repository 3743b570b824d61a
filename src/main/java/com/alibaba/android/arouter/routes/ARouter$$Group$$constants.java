/*
 * Registers the route group named "constants": loadInto adds one provider entry to the map the
 * router passes in, keyed by its path; -2147483648 is Integer.MIN_VALUE and -1 the priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.library.dobyfunction.constants.ConstantsDomainAgent;

import java.util.Map;

public class ARouter$$Group$$constants implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/constants/domain/agent", RouteMeta.build(RouteType.PROVIDER, ConstantsDomainAgent.class, "/constants/domain/agent", "constants", null, -1, -2147483648));
  }
}
