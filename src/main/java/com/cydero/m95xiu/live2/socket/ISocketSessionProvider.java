/*
 * An ARouter IProvider service that builds an ISession from a live socket, a route string and a
 * params key.
 */
package com.cydero.m95xiu.live2.socket;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.socket.ILiveSocket;

public interface ISocketSessionProvider  extends IProvider {

    ISession createSession(ILiveSocket socket, String route, String paramsKey);
}
