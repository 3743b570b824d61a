/*
 * Registers one interceptor class for this module under key 2, the priority that orders it against
 * interceptors from other modules, such as the mmshow one at 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.cydero.m95xiu.application.XiuRouterInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(2, XiuRouterInterceptor.class);
  }
}
