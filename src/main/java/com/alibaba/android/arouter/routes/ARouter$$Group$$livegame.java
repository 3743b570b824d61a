/*
 * Registers the "livegame" group: five game activities, an exchange activity, one dialog fragment,
 * and five PROVIDER routes. Each provider route's destination is the nested SocketSessionProvider
 * class of a socket-session type. Keys under /livegame/activity start screens, while keys under
 * /livegame/sprovider resolve to provider instances, so activities and socket-session providers
 * are looked up by separate paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.live2.game.fragment.LiveFruitGameDialogFragment;
import com.cydero.m95xiu.live2.zgame.LiveGGExchargeActivity;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.GopherGameSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.GuessGameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.HideAndSeekGameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.PumpkinGameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;
import com.cydero.m95xiu.live2.zgame.view.Live2GameGopherActivity;
import com.cydero.m95xiu.live2.zgame.view.Live2GameGuessActivity;
import com.cydero.m95xiu.live2.zgame.view.Live2GameHideAndSeekActivity;
import com.cydero.m95xiu.live2.zgame.view.Live2GamePumpkinActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$livegame implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The five live2Game activities are the only routes in this document whose extra is 5 instead
    // of Integer.MIN_VALUE. The value is kept on their RouteMeta and can be read back with
    // getExtra.
    atlas.put("/livegame/activity/live2GameFruit", RouteMeta.build(RouteType.ACTIVITY, Live2GameFruitActivity.class, "/livegame/activity/live2gamefruit", "livegame", null, -1, 5));
    atlas.put("/livegame/activity/live2GameGopher", RouteMeta.build(RouteType.ACTIVITY, Live2GameGopherActivity.class, "/livegame/activity/live2gamegopher", "livegame", null, -1, 5));
    atlas.put("/livegame/activity/live2GameGuess", RouteMeta.build(RouteType.ACTIVITY, Live2GameGuessActivity.class, "/livegame/activity/live2gameguess", "livegame", null, -1, 5));
    atlas.put("/livegame/activity/live2GameHideAndSeek", RouteMeta.build(RouteType.ACTIVITY, Live2GameHideAndSeekActivity.class, "/livegame/activity/live2gamehideandseek", "livegame", null, -1, 5));
    atlas.put("/livegame/activity/live2GamePumpkin", RouteMeta.build(RouteType.ACTIVITY, Live2GamePumpkinActivity.class, "/livegame/activity/live2gamepumpkin", "livegame", null, -1, 5));
    // liveGGExcharge keeps the default extra but declares four extra names. Three of them share
    // one type code, while receiver_update_sucess uses another, and the names must be used exactly
    // as spelled here.
    atlas.put("/livegame/activity/liveGGExcharge", RouteMeta.build(RouteType.ACTIVITY, LiveGGExchargeActivity.class, "/livegame/activity/liveggexcharge", "livegame", new HashMap<String, Integer>() {{put("receiver_update_sucess", 0); put("receiver_update_credits", 3); put("excharge_type", 3); put("receiver_update_coins", 3); }}, -1, -2147483648));
    atlas.put("/livegame/dialog/liveFruitGameDialog", RouteMeta.build(RouteType.FRAGMENT, LiveFruitGameDialogFragment.class, "/livegame/dialog/livefruitgamedialog", "livegame", null, -1, -2147483648));
    // The destination is a nested class, written Outer.Inner:
    // GameWebSocketSession.SocketSessionProvider. Each of the five sprovider paths names the
    // nested provider of its own session class.
    atlas.put("/livegame/sprovider/game", RouteMeta.build(RouteType.PROVIDER, GameWebSocketSession.SocketSessionProvider.class, "/livegame/sprovider/game", "livegame", null, -1, -2147483648));
    atlas.put("/livegame/sprovider/gopher", RouteMeta.build(RouteType.PROVIDER, GopherGameSocketSession.SocketSessionProvider.class, "/livegame/sprovider/gopher", "livegame", null, -1, -2147483648));
    atlas.put("/livegame/sprovider/guess", RouteMeta.build(RouteType.PROVIDER, GuessGameWebSocketSession.SocketSessionProvider.class, "/livegame/sprovider/guess", "livegame", null, -1, -2147483648));
    // This key uses underscores (hide_and_seek), while the related activity key uses camel case.
    // The stored path equals the key because it has no upper-case letters.
    atlas.put("/livegame/sprovider/hide_and_seek", RouteMeta.build(RouteType.PROVIDER, HideAndSeekGameWebSocketSession.SocketSessionProvider.class, "/livegame/sprovider/hide_and_seek", "livegame", null, -1, -2147483648));
    atlas.put("/livegame/sprovider/pumpkin", RouteMeta.build(RouteType.PROVIDER, PumpkinGameWebSocketSession.SocketSessionProvider.class, "/livegame/sprovider/pumpkin", "livegame", null, -1, -2147483648));
  }
}
