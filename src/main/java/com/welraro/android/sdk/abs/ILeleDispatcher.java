/*
 * Declares an ARouter provider contract with a matching start and stop pair for dispatching.
 */
package com.welraro.android.sdk.abs;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILeleDispatcher extends IProvider {
    void startDispatch();
    void stopDispatch();
}
