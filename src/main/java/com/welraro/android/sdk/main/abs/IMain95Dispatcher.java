package com.welraro.android.sdk.main.abs;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.flavors.abs.IPayHandler;

/**
 * 通用处理中心
 */
public interface IMain95Dispatcher extends IProvider {

  /**
   * 获取对应的支付处理器
   *
   * @param activity activity
   * @return 支付处理器
   */
  IPayHandler getPayHandler(Activity activity);

  /**
   * 状态重置
   */
  void reset();

  /**
   * 暂停事件
   *
   * @param activity activity
   */
  void onActivityPaused(Activity activity);

  /**
   * 处理结果
   *
   * @param activity   activity
   * @param resultCode 结果状态
   * @param msg        结果提示
   */
  void handleResult(Activity activity, int resultCode, String msg);

  /**
   * 进入后台
   *
   * @param activity 关联的activity
   */
  void onActivityStopped(Activity activity);

}
