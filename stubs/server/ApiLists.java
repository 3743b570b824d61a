// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Anchor lists by hall and city, search, follow/fan lists and follow changes, recently watched, and the
// charts (wealth, star, popularity, week star, guards, families) sorted from the store's gift log.
package server;

import static server.Api.anchor;
import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.ok;
import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.S;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiLists {

    private ApiLists() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/show/anchor_list_v5.php", ApiLists::anchorList);
        r.put("/show/anchor_list_v4.php", ApiLists::anchorList);
        r.put("/show/interest_anchor.php", ApiLists::interestAnchors);
        r.put("/show/favorite_anchor.php", ApiLists::favoriteAnchors);
        r.put("/show/filter_anchors.php", ApiLists::filterLiving);
        r.put("/show/recommend_anchor.php", ApiLists::recommend);
        r.put("/show/save_anchor_record.php", ApiLists::saveRecord);
        r.put("/discovery/city_wide.php", ApiLists::cityWide);
        r.put("/discovery/find_anchor.php", ApiLists::search);
        r.put("/myprofile/follow_list.php", ApiLists::followList);
        r.put("/myprofile/edit_follow.php", ApiLists::editFollow);
        r.put("/myprofile/edit_follow_chat.php", ApiLists::editFollow);
        r.put("/woxiu/visited.php", ApiLists::visited);
        r.put("/hall_fame/rich.php", q -> chart(q, true, "user_info"));
        r.put("/hall_fame/phone_rich.php", q -> chart(q, true, "user_info"));
        r.put("/hall_fame/star.php", q -> chart(q, false, "user_info"));
        r.put("/hall_fame/phone_week.php", q -> chart(q, false, "user_info"));
        r.put("/hall_fame/popularity.php", ApiLists::popularity);
        r.put("/app/phoneroom/phonepopularlist.php", ApiLists::popularity);
        r.put("/hall_fame/week_v2.php", q -> weekStar(q, false));
        r.put("/hall_fame/week_star_rich.php", q -> weekStar(q, true));
        r.put("/app/charts/week_star_ranking.php", ApiLists::anchorWeekGifts);
        r.put("/app/anchorguard/guard_rank.php", ApiLists::guardRank);
        r.put("/app/anchorguard/myanchorguard_list.php", ApiLists::myGuards);
    }

    // ---------------------------------------------------------------- anchor lists

    static List<Map<String, Object>> sortedAnchors(Store st) {
        List<Map<String, Object>> list = Api.anchors(st);
        list.sort(Comparator.comparingInt((Map<String, Object> u) -> Api.isPlaying(st, L(u, "id")) ? 0 : 1)
                .thenComparing(u -> -roomAudience(st, L(u, "id")))
                .thenComparing(u -> -L(u, "star_integral")));
        return list;
    }

    private static long roomAudience(Store st, long uid) {
        Map<String, Object> room = st.find("rooms", "uid", uid);
        return room == null ? 0 : ApiRoom.audienceCount(st, room);
    }

    private static List<Object> toAnchors(Req r, List<Map<String, Object>> users) {
        Map<String, Object> viewer = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : users) {
            out.add(anchor(r, u, viewer));
        }
        return out;
    }

    static Object anchorList(Req r) {
        Store st = r.store;
        int type = r.intValue("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : sortedAnchors(st)) {
            Map<String, Object> room = st.find("rooms", "uid", L(u, "id"));
            if (room == null) {
                continue;
            }
            boolean match;
            if (type == 14) { // nearby: the city sent as area_id, else every live anchor
                match = r.longValue("area_id") == 0 || L(room, "city_id") == r.longValue("area_id");
            } else if (type == 0 || type == 9) { // hot: everyone, live first
                match = true;
            } else {
                match = Store.contains(A(room, "categories"), type);
            }
            if (match) {
                list.add(u);
            }
        }
        Map<String, Object> m = ok("", "user_info", toAnchors(r, Api.page(r, list)));
        if (type == 9 || type == 25) {
            m.put("activies", banners(r));
        }
        if (type == 25) {
            m.put("ad_user_info", new ArrayList<>());
        }
        if (type == 14) {
            Map<String, Object> city = st.find("cities", "id", r.longValue("area_id"));
            m.put("my_city", city == null ? new LinkedHashMap<>() : cityJson(city));
        }
        return m;
    }

    static List<Object> banners(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : r.store.table("banners")) {
            out.add(Json.obj("id", L(b, "id"), "name", S(b, "name"), "url", r.url(S(b, "image")),
                    "webview_url", r.url(S(b, "link")), "type", I(b, "type")));
        }
        return out;
    }

    /** Anchors the caller does not follow yet, live ones first. */
    static Object interestAnchors(Req r) {
        Store st = r.store;
        Map<String, Object> viewer = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : sortedAnchors(st)) {
            if (viewer == null || (!st.follows(L(viewer, "id"), L(u, "id")) && L(u, "id") != L(viewer, "id"))) {
                list.add(u);
            }
        }
        return ok("", "user_info", toAnchors(r, list.subList(0, Math.min(6, list.size()))));
    }

    /** The most followed anchors. */
    static Object favoriteAnchors(Req r) {
        Store st = r.store;
        List<Map<String, Object>> list = Api.anchors(st);
        list.sort(Comparator.comparingLong(u -> -st.fanIds(L(u, "id")).size()));
        return ok("", "user_info", toAnchors(r, list.subList(0, Math.min(6, list.size()))));
    }

    /** msg: the ids among anchor_ids whose rooms are live. */
    static Object filterLiving(Req r) {
        List<String> live = new ArrayList<>();
        for (String id : r.text("anchor_ids").split(",")) {
            id = id.trim();
            if (!id.isEmpty() && Api.isPlaying(r.store, Long.parseLong(id))) {
                live.add(id);
            }
        }
        return ok(String.join(",", live));
    }

    static Object recommend(Req r) {
        Store st = r.store;
        long current = r.longValue("anchor_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : sortedAnchors(st)) {
            if (L(u, "id") != current && Api.isPlaying(st, L(u, "id"))) {
                list.add(u);
            }
        }
        int page = r.intValue("page"); // this screen counts from 0
        int from = page * 10;
        List<Map<String, Object>> slice = from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + 10));
        return ok("", "user_info", toAnchors(r, slice), "family_user_info", new ArrayList<>());
    }

    static Object saveRecord(Req r) {
        Map<String, Object> u = r.user();
        if (u != null && r.longValue("anchor_id") > 0) {
            recordVisit(r.store, L(u, "id"), r.longValue("anchor_id"));
        }
        return ok("");
    }

    static void recordVisit(Store st, long uid, long anchor) {
        st.table("visits").removeIf(v -> L(v, "uid") == uid && L(v, "anchor") == anchor);
        st.insert("visits", Json.obj("uid", uid, "anchor", anchor, "time", Store.now()));
    }

    static Map<String, Object> cityJson(Map<String, Object> c) {
        return Json.obj("id", L(c, "id"), "city_id", S(c, "id"), "city_name", S(c, "name"), "name", S(c, "name"),
                "city", S(c, "name"), "pinyin", S(c, "pinyin"));
    }

    static Object cityWide(Req r) {
        Store st = r.store;
        if (r.has("is_city_list")) {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> c : st.table("cities")) {
                cities.add(cityJson(c));
            }
            Map<String, Object> mine = st.find("cities", "id", r.longValue("area_id"));
            return ok("", "city_list", cities, "my_city", mine == null ? new LinkedHashMap<>() : cityJson(mine));
        }
        r.params.put("type", "14");
        return anchorList(r);
    }

    static Object search(Req r) {
        Store st = r.store;
        String q = r.any("find_data", "keyword").trim();
        if (q.isEmpty()) {
            return fail(0, "请输入搜索内容");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : st.table("users")) {
            if (I(u, "user_type") == 1 && (S(u, "nickname").contains(q) || S(u, "id").equals(q) || S(u, "liang").equals(q))) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt(u -> I(u, "user_type") == 1 ? 0 : 1));
        return ok("", "user_info", toAnchors(r, Api.page(r, list)));
    }

    // ---------------------------------------------------------------- follows

    static Object followList(Req r) {
        Store st = r.store;
        Map<String, Object> viewer = r.user();
        long uid = r.longValue("uid");
        if (uid == 0 && viewer != null) {
            uid = L(viewer, "id");
        }
        String act = r.text("act");
        List<Long> ids = "fans".equals(act) ? st.fanIds(uid) : st.followIds(uid);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Long id : ids) {
            Map<String, Object> u = st.user(id);
            if (u != null && (!"follow".equals(act) || I(u, "user_type") == 1 || true)) {
                users.add(u);
            }
        }
        users.sort(Comparator.comparingInt(u -> Api.isPlaying(st, L(u, "id")) ? 0 : 1));
        return ok("", "user_info", toAnchors(r, Api.page(r, users)), "count", users.size());
    }

    /** type/act "1"/"add" follows, "0"/"2"/"del" unfollows; the user is touid/fid/anchor_id. */
    static Object editFollow(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long target = r.longValue("touid");
        if (target == 0) {
            target = r.longValue("fid");
        }
        if (target == 0) {
            target = r.longValue("follow_id");
        }
        if (target == 0) {
            target = r.longValue("anchor_id");
        }
        if (target == 0) {
            target = r.longValue("tid");
        }
        if (st.user(target) == null) {
            return fail(0, "用户不存在");
        }
        if (target == L(u, "id")) {
            return fail(0, "不能关注自己");
        }
        String act = r.any("type", "act", "action", "status");
        boolean add;
        if (act.isEmpty()) {
            add = !st.follows(L(u, "id"), target);
        } else {
            add = "1".equals(act) || "add".equalsIgnoreCase(act) || "follow".equalsIgnoreCase(act);
        }
        if (add) {
            st.follow(L(u, "id"), target);
        } else {
            st.unfollow(L(u, "id"), target);
        }
        return ok(add ? "关注成功" : "已取消关注", "is_follow", add ? 1 : 0,
                "follow_list", Api.ids(st.followIds(L(u, "id"))),
                "follow_num", st.followIds(L(u, "id")).size(),
                "fans_num", st.fanIds(target).size());
    }

    static Object visited(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.has("anchorIds")) {
            for (String id : r.text("anchorIds").split(",")) {
                id = id.trim();
                if (!id.isEmpty()) {
                    Map<String, Object> a = st.user(Long.parseLong(id));
                    if (a != null) {
                        list.add(a);
                    }
                }
            }
        } else if (u != null) {
            List<Map<String, Object>> visits = st.all("visits", "uid", L(u, "id"));
            visits.sort(Comparator.comparingLong(v -> -L(v, "time")));
            for (Map<String, Object> v : visits) {
                Map<String, Object> a = st.user(L(v, "anchor"));
                if (a != null) {
                    list.add(a);
                }
            }
        }
        return ok("", "user_info", toAnchors(r, Api.page(r, list)));
    }

    // ---------------------------------------------------------------- charts

    /** [from, to) in epoch seconds for day / week / week_old / month / super / top. */
    static long[] window(String passage) {
        ZoneId z = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(z);
        long end = Long.MAX_VALUE;
        LocalDate start;
        switch (passage == null ? "" : passage) {
            case "day":
                start = today;
                break;
            case "week":
                start = today.with(DayOfWeek.MONDAY);
                break;
            case "week_old":
                start = today.with(DayOfWeek.MONDAY).minusWeeks(1);
                end = today.with(DayOfWeek.MONDAY).atStartOfDay(z).toEpochSecond();
                break;
            case "month":
                start = today.withDayOfMonth(1);
                break;
            default:
                return new long[]{0, Long.MAX_VALUE};
        }
        return new long[]{start.atStartOfDay(z).toEpochSecond(), end};
    }

    /** Sums the gift log by sender (rich) or receiver (star) inside the window, largest first. */
    static List<long[]> totals(Store st, String passage, boolean bySender, long giftId) {
        long[] w = window(passage);
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : st.table("gift_log")) {
            long t = L(g, "time");
            if (t < w[0] || t >= w[1]) {
                continue;
            }
            if (giftId > 0 && L(g, "gift_id") != giftId) {
                continue;
            }
            long who = L(g, bySender ? "from" : "to");
            sums.merge(who, giftId > 0 ? L(g, "count") : L(g, "coins"), Long::sum);
        }
        List<long[]> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) {
            out.add(new long[]{e.getKey(), e.getValue()});
        }
        out.sort((a, b) -> Long.compare(b[1], a[1]));
        return out;
    }

    static List<Object> ranked(Req r, List<long[]> totals, int count) {
        Store st = r.store;
        Map<String, Object> viewer = r.user();
        List<Object> out = new ArrayList<>();
        int rank = 0;
        for (long[] t : totals) {
            Map<String, Object> u = st.user(t[0]);
            if (u == null) {
                continue;
            }
            Map<String, Object> a = anchor(r, u, viewer);
            a.put("rank", ++rank);
            a.put("contribution", String.valueOf(t[1]));
            a.put("gold_count", t[1]);
            a.put("gift_count", t[1]);
            out.add(a);
            if (count > 0 && out.size() >= count) {
                break;
            }
        }
        return out;
    }

    static Object chart(Req r, boolean rich, String key) {
        List<long[]> t = totals(r.store, r.text("time_passage"), rich, 0);
        List<Object> all = ranked(r, t, r.intValue("count", 50));
        return ok("", key, Api.page(r, all));
    }

    /** Popularity: how many gifts plus visits an anchor had in the window. */
    static Object popularity(Req r) {
        Store st = r.store;
        long[] w = window(r.text("time_passage"));
        Map<Long, Long> score = new LinkedHashMap<>();
        for (Map<String, Object> g : st.table("gift_log")) {
            if (L(g, "time") >= w[0] && L(g, "time") < w[1]) {
                score.merge(L(g, "to"), L(g, "count"), Long::sum);
            }
        }
        for (Map<String, Object> v : st.table("visits")) {
            if (L(v, "time") >= w[0] && L(v, "time") < w[1]) {
                score.merge(L(v, "anchor"), 1L, Long::sum);
            }
        }
        List<long[]> t = new ArrayList<>();
        for (Map.Entry<Long, Long> e : score.entrySet()) {
            Map<String, Object> u = st.user(e.getKey());
            if (u != null && I(u, "user_type") == 1) {
                t.add(new long[]{e.getKey(), e.getValue()});
            }
        }
        t.sort((a, b) -> Long.compare(b[1], a[1]));
        return ok("", "user_info", Api.page(r, ranked(r, t, r.intValue("count", 50))));
    }

    /** Per week-star gift: the anchors who received most of it (or the users who sent most). */
    @SuppressWarnings("unchecked")
    static Object weekStar(Req r, boolean senders) {
        Store st = r.store;
        List<Object> weeks = new ArrayList<>();
        for (Object gid : A(st.config(), "week_star_gifts")) {
            long giftId = Long.parseLong(gid.toString());
            Map<String, Object> gift = st.find("gifts", "id", giftId);
            List<long[]> t = totals(st, r.text("time_passage").isEmpty() ? "week" : r.text("time_passage"), senders, giftId);
            List<Object> users = ranked(r, t, 3);
            for (Object u : users) {
                // the count of the gift each one received (or sent), as the row reads it
                ((Map<String, Object>) u).put("sp_value", String.valueOf(((Map<?, ?>) u).get("gift_count")));
            }
            // gift_base: how many of the gift the week's prize asks for (the gift's week_base in the store)
            weeks.add(Json.obj("gift_id", giftId, "gift_base", gift == null ? "" : String.valueOf(L(gift, "week_base")),
                    "gift_image", gift == null ? "" : r.url(S(gift, "image")),
                    "user_info", users));
        }
        return ok("", "week_list", weeks);
    }

    /** An anchor's standing for each week-star gift this week (WeekGiftRankBean). */
    static Object anchorWeekGifts(Req r) {
        Store st = r.store;
        long anchor = r.longValue("anchor_id");
        List<Object> out = new ArrayList<>();
        for (Object gid : A(st.config(), "week_star_gifts")) {
            long giftId = Long.parseLong(gid.toString());
            List<long[]> t = totals(st, "week", false, giftId);
            int rank = 0;
            long mine = 0;
            long above = 0;
            for (int i = 0; i < t.size(); i++) {
                if (t.get(i)[0] == anchor) {
                    rank = i + 1;
                    mine = t.get(i)[1];
                    above = i > 0 ? t.get(i - 1)[1] : mine;
                }
            }
            out.add(Json.obj("gift_id", String.valueOf(giftId), "ranking", rank == 0 ? "未上榜" : String.valueOf(rank),
                    "gift_gap", String.valueOf(Math.max(0, above - mine)), "gift_count", String.valueOf(mine)));
        }
        return ok(out);
    }

    /** type 1: users ranked by guard spending; type 2: anchors ranked by their guards. */
    static Object guardRank(Req r) {
        Store st = r.store;
        long[] w = window(r.text("time_passage"));
        boolean anchors = r.intValue("type") == 2;
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : st.table("guards")) {
            if (L(g, "time") >= w[0] && L(g, "time") < w[1]) {
                sums.merge(L(g, anchors ? "anchor" : "uid"), L(g, "coins"), Long::sum);
            }
        }
        List<long[]> t = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) {
            t.add(new long[]{e.getKey(), e.getValue()});
        }
        t.sort((a, b) -> Long.compare(b[1], a[1]));
        return ok("", "data", Api.page(r, ranked(r, t, 50)));
    }

    /** action 1: anchors I guard; action 2: anchors that made me a room manager. */
    static Object myGuards(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if ("2".equals(r.text("action"))) {
            for (Map<String, Object> m : st.all("managers", "uid", L(u, "id"))) {
                Map<String, Object> a = st.user(L(m, "anchor"));
                if (a != null) {
                    list.add(a);
                }
            }
        } else {
            for (Map<String, Object> g : st.all("guards", "uid", L(u, "id"))) {
                Map<String, Object> a = st.user(L(g, "anchor"));
                if (a != null && L(g, "expire") > Store.now() && !list.contains(a)) {
                    list.add(a);
                }
            }
        }
        return ok("", "anchorlist", toAnchors(r, Api.page1(r, list)));
    }
}
