/*
 * Declares an empty ARouter provider contract, so implementations expose only IProvider's members.
 */
package com.welraro.android.sdk.abs;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUIDispatcher extends IProvider {

}
