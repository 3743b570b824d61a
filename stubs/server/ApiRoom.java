// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The live room over HTTP: entering (skip_room, carousel), the chat server address, the gift / car / badge
// / tool catalogues, choosing a car, room activities, headline gift, share links, start reminders, and the
// gift-sending rules (coins, backpack, levels, gift log) that the chat server also uses.
package server;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.ok;
import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.M;
import static server.Store.S;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ApiRoom {

    private ApiRoom() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/user/skip_room.php", ApiRoom::skipRoom);
        r.put("/show/carousel_room.php", ApiRoom::carouselRoom);
        r.put("/app/hashserver/hashchat.php", ApiRoom::chatAddress);
        r.put("/app/hashserver/ohashchat.php", ApiRoom::chatAddress);
        r.put("/app/hashserver/hashwebchat.php", ApiRoom::chatAddress);
        r.put("/gift/update_giftv6.php", ApiRoom::giftCatalogue);
        r.put("/car/update_carv2.php", ApiRoom::carCatalogue);
        r.put("/tool/update_tool.php", ApiRoom::toolCatalogue);
        r.put("/woxiu/choose_car.php", ApiRoom::chooseCar);
        r.put("/app/phoneroom/activity_general.php", ApiRoom::activityGeneral);
        r.put("/app/phoneroom/activity_icon.php", ApiRoom::activityIcons);
        r.put("/app/user/get_headlines_gift.php", ApiRoom::headlinesGift);
        r.put("/share/get_short_url.php", ApiRoom::shortUrl);
        r.put("/myprofile/share_h5.php", ApiRoom::shareH5);
        r.put("/user/anchor_remind.php", ApiRoom::anchorRemind);
        r.put("/app/myprofile/mysignature.php", ApiRoom::userCard);
        r.put("/log/video_logv2.php", q -> ok("已记录"));
    }

    // ---------------------------------------------------------------- rooms

    static long audienceCount(Store st, Map<String, Object> room) {
        Chat chat = Server.chat();
        long live = chat == null ? 0 : chat.audience(L(room, "rid")).size();
        return (I(room, "is_play") == 1 ? L(room, "base_online") : 0) + live;
    }

    static Map<String, Object> roomOf(Store st, long anchor) {
        return st.find("rooms", "uid", anchor);
    }

    static Object skipRoom(Req r) {
        Store st = r.store;
        long anchor = r.longValue("uid");
        Map<String, Object> u = st.user(anchor);
        Map<String, Object> room = roomOf(st, anchor);
        if (u == null || room == null) {
            return fail(0, "主播不存在");
        }
        Map<String, Object> viewer = r.user();
        if (viewer != null) {
            ApiLists.recordVisit(st, L(viewer, "id"), anchor);
        }
        Map<String, Object> info = Api.anchor(r, u, viewer);
        info.put("is_carousel_room", I(room, "carousel"));
        return ok("", "user_info", info);
    }

    /** A talent-show (carousel) room: which anchor is on now. */
    static Object carouselRoom(Req r) {
        Store st = r.store;
        long host = r.longValue("anchor_id");
        Map<String, Object> hostUser = st.user(host);
        Map<String, Object> room = roomOf(st, host);
        if (hostUser == null || room == null) {
            return fail(0, "房间不存在");
        }
        Map<String, Object> viewer = r.user();
        long current = L(room, "carousel_current") == 0 ? host : L(room, "carousel_current");
        Map<String, Object> cur = st.user(current);
        return ok("", "status", I(room, "is_play") == 1 ? 1 : 0, "servertime", Store.now(), "waiting_time", 0,
                "user_info", Api.anchor(r, cur == null ? hostUser : cur, viewer),
                "anchor_info", Api.anchor(r, cur == null ? hostUser : cur, viewer),
                "carousel_info", Json.obj("carousel_head_image", r.url(S(hostUser, "head_image")),
                        "carousel_anchor_image", r.url(S(room, "image"))));
    }

    /** Where the chat server of a room is (PomeloWebResultBean). */
    static Object chatAddress(Req r) {
        Store st = r.store;
        long rid = r.longValue("rid");
        if (st.find("rooms", "rid", rid) == null) {
            return fail(0, "房间不存在");
        }
        String host = r.base.substring("https://".length());
        int colon = host.lastIndexOf(':');
        String ip = colon > 0 ? host.substring(0, colon) : host;
        long t = Store.now();
        Chat chat = Server.chat();
        if (chat != null) {
            chat.base = r.base;
        }
        return ok("", "ip", ip, "port", Server.chatPort(), "url", "ws://" + ip + ":" + Server.chatPort(),
                "route", "sioconnector.entryHandler.enter", "true_ip", "127.0.0.1".equals(ip) ? ip : "",
                "sktime", t, "sign", Chat.sign(rid, t));
    }

    // ---------------------------------------------------------------- catalogues

    static Map<String, Object> giftJson(Req r, Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_id", L(g, "id"));
        m.put("gift_name", S(g, "name"));
        m.put("price", L(g, "price"));
        m.put("gift_image", r.url(S(g, "image")));
        m.put("gift_type", I(g, "type"));
        m.put("status", g.containsKey("status") ? I(g, "status") : 2);
        m.put("is_all_play", 1);
        m.put("live_type", 3);
        m.put("is_combo", I(g, "combo"));
        m.put("is_big", I(g, "big"));
        m.put("anim_type", 0);
        m.put("anim_value", 0);
        m.put("animscount", I(g, "frames"));
        m.put("animintervals", String.join(",", Collections.nCopies(I(g, "frames"), "150")));
        m.put("version", 0);
        m.put("url", "");
        return m;
    }

    static Object giftCatalogue(Req r) {
        Store st = r.store;
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> g : st.table("gifts")) {
            gifts.add(giftJson(r, g));
        }
        Map<String, Object> cfg = st.config();
        Map<String, Object> m = ok("");
        m.put("version", 1);
        m.put("simple_url", r.url("/zip/gift_anim_v1.zip"));
        m.put("default_gift_id", L(cfg, "default_gift_id"));
        m.put("gift_type", cfg.getOrDefault("gift_types", new ArrayList<>()));
        m.put("gift_data", gifts);
        m.put("fans_gift", ids(st, "fans_gift"));
        m.put("redpacket_gift", ids(st, "redpacket_gift"));
        m.put("luck_gift", new ArrayList<>());
        m.put("active_gift", new ArrayList<>());
        return m;
    }

    private static List<Object> ids(Store st, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : st.table("gifts")) {
            if (Store.contains(A(g, "kinds"), kind)) {
                out.add(L(g, "id"));
            }
        }
        return out;
    }

    static Object carCatalogue(Req r) {
        Store st = r.store;
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> c : st.table("cars")) {
            cars.add(Json.obj("car_id", L(c, "id"), "car_title", S(c, "name"), "car_price", S(c, "price"),
                    "car_type", S(c, "type"), "car_sound", "", "carThumbUrl", r.url(S(c, "image")), "shake", "0",
                    "can_buy", c.containsKey("can_buy") ? I(c, "can_buy") : 1, "car_status", 1,
                    "category_id", I(c, "category"), "tab", S(c, "tab"), "level_limit", I(c, "level_limit"),
                    "carshowary", "驾到", "car_rank", I(c, "rank")));
        }
        List<Object> badges = new ArrayList<>();
        for (Map<String, Object> b : st.table("badges")) {
            badges.add(Json.obj("id", L(b, "id"), "name", S(b, "name"), "desc", S(b, "desc"), "date_end", "", "category_id", I(b, "category"),
                    "a_type", I(b, "category"), "islimit", 0, "needhide", 0, "is_expires", 0,
                    "illume_image", r.url(S(b, "image")), "image", r.url(S(b, "image"))));
        }
        return ok("", "car_list", cars, "car_category", st.config().getOrDefault("car_categories", new ArrayList<>()),
                "badge_category", st.config().getOrDefault("badge_categories", new ArrayList<>()),
                "badge_list", badges, "version", 1, "url", r.url("/zip/car_anim_v1.zip"));
    }

    static Object toolCatalogue(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        List<Object> tools = new ArrayList<>();
        for (Map<String, Object> t : st.table("tools")) {
            long owned = u == null ? 0 : L(M(u, "tools"), S(t, "id"));
            tools.add(Json.obj("id", L(t, "id"), "tool_id", L(t, "id"), "type", I(t, "type"),
                    "tool_name", S(t, "name"), "description", S(t, "desc"), "price", S(t, "price"), "sort", S(t, "id"),
                    "status", 1, "can_sell", I(t, "can_sell"), "show_type", I(t, "show_type"),
                    "tool_image", r.url(S(t, "image")), "anim_image", "", "red_flag", 0, "datavalue", String.valueOf(owned)));
        }
        // toolData is read with getString and parsed again by Gson
        return ok("", "toolData", Json.write(tools));
    }

    static Object chooseCar(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long car = r.longValue("car");
        if (car != 0 && !("," + Api.carIds(u) + ",").contains("," + car + ",")) {
            return fail(0, "你还没有这个座驾");
        }
        u.put("car", car);
        return ok(car == 0 ? "已取消座驾" : "座驾已启用", "car", car);
    }

    // ---------------------------------------------------------------- room extras

    /** The room's activity banners (ActionBean): each a small page (url), opened whole on a tap (type 8, webview_url). */
    static Object activityGeneral(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : r.store.table("activities")) {
            list.add(Json.obj("id", L(a, "id"), "name", S(a, "name"), "url", r.url(S(a, "link")),
                    "webview_url", r.url(S(a, "link")), "type", 8));
        }
        return ok("", "activity_list", list);
    }

    static Object activityIcons(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : r.store.table("activities")) {
            list.add(Json.obj("activity_id", L(a, "id"), "name", S(a, "name"), "pic_url", r.url(S(a, "image")),
                    "webview_url", r.url(S(a, "link")), "new_activity_weburl", r.url(S(a, "link")), "type", 5,
                    "is_allroom", 1, "status", 1, "stime", Store.now() - 86400, "etime", Store.now() + 7 * 86400,
                    "ctime", Store.now() - 86400));
        }
        return ok("", "timeleft", 3600, "activity_list", list, "anchor_rank_list", new ArrayList<>());
    }

    /** Once a day a logged-in user may collect the headline gift into the backpack. */
    static Object headlinesGift(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String today = Api.day(Store.now());
        if (today.equals(S(u, "headline_gift_day"))) {
            return fail(2, "今天已经领取过了");
        }
        long giftId = L(st.config(), "headline_gift_id");
        Map<String, Object> gift = st.find("gifts", "id", giftId);
        if (gift == null) {
            return fail(0, "活动未开始");
        }
        u.put("headline_gift_day", today);
        addBackpack(u, giftId, 1);
        return ok("领取成功", "gift_id", giftId, "acount", 1, "backpack_gift", giftJson(r, gift));
    }

    static Object shortUrl(Req r) {
        String target = r.text("url_params");
        if (target.isEmpty()) {
            return fail(0, "链接为空");
        }
        String code = Integer.toHexString(target.hashCode() & 0x7fffffff);
        r.store.table("short_urls").removeIf(s -> code.equals(S(s, "code")));
        r.store.insert("short_urls", Json.obj("code", code, "url", target));
        return ok("", "data", r.url("/s/" + code));
    }

    static Object shareH5(Req r) {
        Map<String, Object> u = r.user();
        boolean first = false;
        if (u != null && !Api.day(Store.now()).equals(S(u, "share_day"))) {
            u.put("share_day", Api.day(Store.now()));
            first = true;
        }
        return ok(first ? "分享成功" : "", "url_type", 1, "first_share", first ? 1 : 0);
    }

    /** Followed anchors that are live now (start reminders). */
    static Object anchorRemind(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (Long id : st.followIds(L(u, "id"))) {
                Map<String, Object> a = st.user(id);
                if (a != null && Api.isPlaying(st, id)) {
                    list.add(Api.anchor(r, a, u));
                }
            }
        }
        return ok("", "switch", u == null ? 0 : (u.containsKey("remind") ? I(u, "remind") : 1), "user_info", list);
    }

    /** The user card in a room (LiveAudienceDetailsDialogFragment2). */
    static Object userCard(Req r) {
        Store st = r.store;
        Map<String, Object> u = st.user(r.longValue("user_id"));
        if (u == null) {
            return fail(0, "用户不存在");
        }
        Map<String, Object> m = ok("");
        m.putAll(Api.brief(r, u));
        Map<String, Object> fam = ApiFamily.familyOf(st, L(u, "id"));
        m.put("family_badge", fam == null ? "" : S(fam, "badge"));
        m.put("family_level", fam == null ? 0 : I(fam, "level"));
        m.put("badge", S(u, "badges"));
        m.put("fans_num", st.fanIds(L(u, "id")).size());
        m.put("follow_num", st.followIds(L(u, "id")).size());
        Map<String, Object> viewer = r.user();
        m.put("is_follow", viewer != null && st.follows(L(viewer, "id"), L(u, "id")) ? 1 : 0);
        return m;
    }

    // ---------------------------------------------------------------- gifts (shared with Chat)

    static void addBackpack(Map<String, Object> u, long giftId, long count) {
        Map<String, Object> bp = M(u, "backpack");
        bp.put(String.valueOf(giftId), L(bp, String.valueOf(giftId)) + count);
    }

    static List<Object> backpack(Req r, Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : M(u, "backpack").entrySet()) {
            long n = e.getValue() instanceof Number ? ((Number) e.getValue()).longValue() : 0;
            if (n > 0) {
                out.add(Json.obj("gift_id", Long.parseLong(e.getKey()), "acount", n));
            }
        }
        return out;
    }

    /** The outcome of sending a gift. */
    static final class GiftResult {
        final int code;   // 1 sent, 2 not enough coins / items, 0 refused
        final String msg;
        final Map<String, Object> gift;
        final long coins;

        GiftResult(int code, String msg, Map<String, Object> gift, long coins) {
            this.code = code;
            this.msg = msg;
            this.gift = gift;
            this.coins = coins;
        }
    }

    /**
     * Sends count of a gift from a user to a receiver: paid from coins (or from the backpack),
     * credited to the receiver's star integral and diamonds, the sender's wealth integral, and the
     * gift log (which the charts sum).
     */
    static GiftResult sendGift(Store st, Map<String, Object> from, Map<String, Object> to, long giftId, long count,
                               boolean fromBackpack, long videoId) {
        Map<String, Object> gift = st.find("gifts", "id", giftId);
        if (gift == null) {
            return new GiftResult(0, "礼物不存在", null, 0);
        }
        if (count <= 0 || count > 9999) {
            return new GiftResult(0, "数量不正确", gift, 0);
        }
        if (to == null) {
            return new GiftResult(0, "收礼人不存在", gift, 0);
        }
        if (L(from, "id") == L(to, "id")) {
            return new GiftResult(0, "不能送给自己", gift, 0);
        }
        long coins = L(gift, "price") * count;
        if (fromBackpack) {
            Map<String, Object> bp = M(from, "backpack");
            long have = L(bp, String.valueOf(giftId));
            if (have < count) {
                return new GiftResult(2, "背包礼物数量不足", gift, 0);
            }
            bp.put(String.valueOf(giftId), have - count);
        } else if (!st.spend(from, coins)) {
            return new GiftResult(2, coinName(st) + "不足", gift, coins);
        }
        st.earn(from, "wealth_integral", coins);
        st.earn(to, "star_integral", coins);
        st.earn(to, "diamond", coins / 2);
        st.insert("gift_log", Json.obj("from", L(from, "id"), "to", L(to, "id"), "gift_id", giftId, "count", count,
                "coins", coins, "time", Store.now(), "video_id", videoId, "backpack", fromBackpack ? 1 : 0));
        return new GiftResult(1, "赠送成功", gift, coins);
    }

    static String coinName(Store st) {
        String n = S(st.config(), "coin_name");
        return n.isEmpty() ? "金币" : n;
    }
}
