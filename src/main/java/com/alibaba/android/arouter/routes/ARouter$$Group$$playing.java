/*
 * Fills the "playing" route group with one activity and one provider. The provider is a nested
 * class, and its path "/playing/sprovider/gopher" must match the entry for it in the app provider
 * index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.live2.socket.LivePlayingWebSocketSession;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;

import java.util.Map;

public class ARouter$$Group$$playing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last argument here is 4, where the provider entry below uses Integer.MIN_VALUE.
    atlas.put("/playing/activity/livePlaying", RouteMeta.build(RouteType.ACTIVITY, LivePlayingActivity.class, "/playing/activity/liveplaying", "playing", null, -1, 4));
    atlas.put("/playing/sprovider/gopher", RouteMeta.build(RouteType.PROVIDER, LivePlayingWebSocketSession.SocketSessionProvider.class, "/playing/sprovider/gopher", "playing", null, -1, -2147483648));
  }
}
