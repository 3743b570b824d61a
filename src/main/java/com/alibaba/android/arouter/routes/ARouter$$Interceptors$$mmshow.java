/*
 * Registers the global interceptor under priority key 1. The keys must stay distinct from those
 * other modules use, such as 2 in the app interceptor group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.fenretia.android.mmshow.router.components.GlobalInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$mmshow implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, GlobalInterceptor.class);
  }
}
