// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Shared reply builders: result/msg replies, the user and anchor objects in the form the app's parsers
// read (AppUser.parseUser, AnchorBean, UserDocumentBean), levels from integrals, and paging.
package server;

import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.S;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {

    static final int PAGE_SIZE = 20;

    private Api() {
    }

    /** {"result":1,"msg":msg} plus the given keys. */
    static Map<String, Object> ok(Object msg, Object... kv) {
        Map<String, Object> m = Json.obj("result", 1, "msg", msg);
        m.putAll(Json.obj(kv));
        return m;
    }

    static Map<String, Object> fail(int code, String msg, Object... kv) {
        Map<String, Object> m = Json.obj("result", code, "msg", msg);
        m.putAll(Json.obj(kv));
        return m;
    }

    static Map<String, Object> needLogin() {
        return fail(-1, "请先登录");
    }

    static String date(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(epochSeconds * 1000));
    }

    static String day(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(epochSeconds * 1000));
    }

    // ---------------------------------------------------------------- levels

    /** Integral needed to reach a level: 500 * level^2. */
    static long levelFloor(long level) {
        return 500L * level * level;
    }

    static int level(long integral) {
        int lv = 0;
        while (lv < 60 && levelFloor(lv + 1) <= integral) {
            lv++;
        }
        return lv;
    }

    static int wealthLevel(Map<String, Object> u) {
        return level(L(u, "wealth_integral"));
    }

    static int starLevel(Map<String, Object> u) {
        return level(L(u, "star_integral"));
    }

    /** The VIP tier, 0 when none or expired. */
    static int vip(Map<String, Object> u) {
        return L(u, "viptime") > Store.now() ? I(u, "vip") : 0;
    }

    // ---------------------------------------------------------------- paging

    /** One page; most screens count pages from 0 (RecyclerViewModleAssist's default start page). */
    static <T> List<T> page(Req r, List<T> all) {
        return page(r, all, 0);
    }

    /** One page of a screen whose first page is 1 (Condition.setStartPage(1)). */
    static <T> List<T> page1(Req r, List<T> all) {
        return page(r, all, 1);
    }

    static <T> List<T> page(Req r, List<T> all, int firstPage) {
        int p = r.page(firstPage);
        int size = r.intValue("page_size", r.intValue("pagesize", PAGE_SIZE));
        if (size <= 0) {
            size = PAGE_SIZE;
        }
        int index = Math.max(0, p - firstPage);
        int from = index * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- users

    static String ids(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    static String carIds(Map<String, Object> u) {
        List<String> ids = new ArrayList<>();
        for (Object o : A(u, "cars")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = (Map<String, Object>) o;
            if (L(c, "expire") == 0 || L(c, "expire") > Store.now()) {
                ids.add(S(c, "id"));
            }
        }
        return String.join(",", ids);
    }

    static String carTimes(Map<String, Object> u) {
        List<String> times = new ArrayList<>();
        for (Object o : A(u, "cars")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = (Map<String, Object>) o;
            if (L(c, "expire") == 0 || L(c, "expire") > Store.now()) {
                // the days left (CarItemView shows "有效期剩N天")
                times.add(L(c, "expire") == 0 ? "永久" : String.valueOf((L(c, "expire") - Store.now() + 86399) / 86400));
            }
        }
        return String.join(",", times);
    }

    /** The "msg" object of a login/session reply (read by AppUser.parseUser). */
    static Map<String, Object> userMsg(Req r, Map<String, Object> u) {
        Store st = r.store;
        long id = L(u, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("username", S(u, "username"));
        m.put("nickname", S(u, "nickname"));
        m.put("phone", S(u, "phone"));
        m.put("qq", S(u, "qq"));
        m.put("sex", u.containsKey("sex") ? I(u, "sex") : 1);
        m.put("head_image", r.url(S(u, "head_image")));
        m.put("star_level", starLevel(u));
        m.put("wealth_level", wealthLevel(u));
        m.put("star_integral", L(u, "star_integral"));
        m.put("star_next_integral", levelFloor(starLevel(u) + 1));
        m.put("wealth_integral", L(u, "wealth_integral"));
        m.put("wealth_next_integral", levelFloor(wealthLevel(u) + 1));
        m.put("register_type", u.containsKey("register_type") ? I(u, "register_type") : 4);
        m.put("signature", S(u, "signature"));
        m.put("gold", L(u, "gold"));
        m.put("diamond", L(u, "diamond"));
        m.put("free_gift", L(u, "free_gift"));
        m.put("is_binding", S(u, "phone").isEmpty() ? 0 : 1);
        m.put("tc_buy", I(u, "tc_buy"));
        m.put("session_id", S(u, "session_id"));
        m.put("tags", S(u, "tags"));
        m.put("at_follow_num", st.fanIds(id).size());
        m.put("follow_num", st.followIds(id).size());
        m.put("follow_list", ids(st.followIds(id)));
        m.put("follow_list_new", ids(st.followIds(id)));
        m.put("playremind_list", ids(st.followIds(id)));
        m.put("firstPay", I(u, "first_pay"));
        m.put("news_count", ApiSocial.unreadCount(st, id));
        m.put("dvip_hidden", I(u, "hidden"));
        m.put("register_time", L(u, "register_time"));
        m.put("isJoinLoveFans", ApiFamily.clubsJoined(st, id).isEmpty() ? 0 : 1);
        m.put("loveFans_list", ids(ApiFamily.clubsJoined(st, id)));
        m.put("giftPackage95MM", "[]");
        m.put("sid", L(u, "liang"));
        m.put("is_liang", L(u, "liang") > 0 ? "1" : "0");
        m.put("openup_liang", "");
        m.put("openup_price", "");
        m.put("user_type", I(u, "user_type"));
        m.put("is_play", isPlaying(st, id) ? 1 : 0);
        return m;
    }

    /** A whole login reply: result 1, msg, userown, cars, family, backpack (AppUser.parseUser). */
    static Map<String, Object> loginReply(Req r, Map<String, Object> u) {
        r.store.sessionOf(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("msg", userMsg(r, u));
        m.put("userown", Json.obj("vip", vip(u), "car", I(u, "car")));
        m.put("viptime", ApiShop.vipDays(u));
        m.put("allcar", carIds(u));
        m.put("allcar_time", carTimes(u));
        m.put("backpack_gifts", ApiRoom.backpack(r, u));
        m.put("myvip_list", ApiShop.myTools(r, u));
        m.put("user_customizaton_gift", new ArrayList<>());
        Map<String, Object> fam = ApiFamily.familyInfo(r, u);
        if (fam != null) {
            m.put("family_info", fam);
        }
        m.put("bind_phone", 0);
        m.put("first_register", 0);
        return m;
    }

    static boolean isPlaying(Store st, long uid) {
        Map<String, Object> room = st.find("rooms", "uid", uid);
        return room != null && I(room, "is_play") == 1;
    }

    /** Small public view of a user (lists of fans, members, commenters ...). */
    static Map<String, Object> brief(Req r, Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (u == null) {
            return m;
        }
        m.put("uid", L(u, "id"));
        m.put("id", L(u, "id"));
        m.put("nickname", S(u, "nickname"));
        m.put("head_image", r.url(S(u, "head_image")));
        m.put("sex", I(u, "sex"));
        m.put("wealth_level", wealthLevel(u));
        m.put("star_level", starLevel(u));
        m.put("vip", vip(u));
        m.put("user_type", I(u, "user_type"));
        m.put("signature", S(u, "signature"));
        m.put("sid", L(u, "liang"));
        m.put("is_liang", L(u, "liang") > 0 ? "1" : "0");
        return m;
    }

    /** An anchor as the lists carry it (AnchorBean / BaseAnchorBean). */
    static Map<String, Object> anchor(Req r, Map<String, Object> u, Map<String, Object> viewer) {
        Store st = r.store;
        long id = L(u, "id");
        Map<String, Object> room = st.find("rooms", "uid", id);
        Map<String, Object> m = brief(r, u);
        m.put("room_id", room == null ? "0" : S(room, "rid"));
        m.put("rid", room == null ? 0 : L(room, "rid"));
        m.put("is_play", room != null && I(room, "is_play") == 1 ? "1" : "2");
        m.put("live_num", room == null ? 0 : ApiRoom.audienceCount(st, room));
        m.put("online", room == null ? 0 : ApiRoom.audienceCount(st, room));
        m.put("title", room == null ? "" : S(room, "title"));
        m.put("anchor_image", r.url(room == null ? S(u, "head_image") : S(room, "image")));
        m.put("anchor_new_image", r.url(room == null ? S(u, "head_image") : S(room, "image")));
        m.put("cdn", 0);
        m.put("live_mode", room == null ? 1 : (I(room, "live_mode") == 0 ? 1 : I(room, "live_mode")));
        m.put("city", room == null ? "" : S(room, "city"));
        m.put("anchor_tags", room == null ? "" : S(room, "tags"));
        m.put("at_follow_num", st.fanIds(id).size());
        m.put("follow_num", st.followIds(id).size());
        m.put("fans_count", st.fanIds(id).size());
        m.put("is_follow", viewer != null && st.follows(L(viewer, "id"), id) ? "1" : "0");
        m.put("star_integral", L(u, "star_integral"));
        m.put("star_begin_integral", levelFloor(starLevel(u)));
        m.put("star_next_integral", levelFloor(starLevel(u) + 1));
        m.put("hot_rank", 0);
        m.put("whisper_announ", "");
        m.put("is_special", 0);
        m.put("rank", 0);
        m.put("pull_id", room == null ? "" : S(room, "rid"));
        m.put("is_carousel_room", room == null ? 0 : I(room, "carousel"));
        m.put("cr_uid", id);
        return m;
    }

    static List<Map<String, Object>> users(Store st) {
        return st.table("users");
    }

    static List<Map<String, Object>> anchors(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : st.table("users")) {
            if (I(u, "user_type") == 1) {
                out.add(u);
            }
        }
        return out;
    }
}
