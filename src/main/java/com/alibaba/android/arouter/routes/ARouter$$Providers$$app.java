/*
 * Indexes the app module's providers by the fully qualified name of the interface each one serves,
 * so a service can be found by type instead of by path. Each RouteMeta repeats the path and group
 * of the matching route-group entry; LibsDispatcher, for example, carries "/xapp/libs/dispatcher"
 * in both places.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cydero.m95xiu.LibsDispatcher;
import com.cydero.m95xiu.application.XiuMultiPathReplaceService;
import com.cydero.m95xiu.buildtypes.dispatcher.BuildTypesDispatcher;
import com.cydero.m95xiu.flavor.dispatcher.FlavorsDispatcher;
import com.cydero.m95xiu.live.ggwebview.JsCallGlobalDispatcher;
import com.cydero.m95xiu.live2.socket.LivePlayingWebSocketSession;
import com.cydero.m95xiu.loadsir.callback.LSCallbackProvider;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string, not a class literal, so it has to be edited by hand if that
    // interface is renamed or moved.
    providers.put("com.welraro.android.sdk.flavors.abs.IFlavorsDispatcher", RouteMeta.build(RouteType.PROVIDER, FlavorsDispatcher.class, "/inter/international/dispatcher", "inter", null, -1, -2147483648));
    providers.put("com.welraro.android.sdk.abs.ILibsDispatcher", RouteMeta.build(RouteType.PROVIDER, LibsDispatcher.class, "/xapp/libs/dispatcher", "xapp", null, -1, -2147483648));
    providers.put("com.welraro.android.sdk.buildtypes.IBuildTypesDisptcher", RouteMeta.build(RouteType.PROVIDER, BuildTypesDispatcher.class, "/xapp/buildtypes/dispatcher", "xapp", null, -1, -2147483648));
    // Here the key is the provider class's own name, with path "/95xiu/callback/provider" in group
    // "95xiu".
    providers.put("com.cydero.m95xiu.loadsir.callback.LSCallbackProvider", RouteMeta.build(RouteType.PROVIDER, LSCallbackProvider.class, "/95xiu/callback/provider", "95xiu", null, -1, -2147483648));
    // XiuMultiPathReplaceService is keyed by an mmshow interface name, while its route sits in the
    // xiu group at "/xiu/pathreplace".
    providers.put("com.fenretia.android.mmshow.router.components.IMultiPathReplaceService", RouteMeta.build(RouteType.PROVIDER, XiuMultiPathReplaceService.class, "/xiu/pathreplace", "xiu", null, -1, -2147483648));
    providers.put("com.welraro.android.sdk.widget.XiuWebView.AllocJsCallDispatcher", RouteMeta.build(RouteType.PROVIDER, JsCallGlobalDispatcher.AllocJsCallDispatcherProvider.class, "/xiu/service/jsglobaldispatcher", "xiu", null, -1, -2147483648));
    providers.put("com.cydero.m95xiu.live2.socket.ISocketSessionProvider", RouteMeta.build(RouteType.PROVIDER, LivePlayingWebSocketSession.SocketSessionProvider.class, "/playing/sprovider/gopher", "playing", null, -1, -2147483648));
  }
}
