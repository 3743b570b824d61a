// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The live room's requests besides chat, gifts and room management (Chat answers those), each answered from
// the store as the msg of the msgType the app's WebSocketFactory parses:
//  - 23 fans ranking (getTopThree, threeList): mAudienceBean.mBeanList1/2/3 = the anchor's givers this show
//    (since the room's live_start, else today) / 7 days / 30 days, from the gift log;
//  - 58 coins of this show (onlineGoldPhone), 50 the anchor's line (getAnchorCdnMix), 49 the user's guard
//    (getGuardinfo), 53 the user's tools (getUsertoolValue), 91 the fixed broadcast texts and the
//    broadcast-ticket uses left today (getBroadcastList);
//  - 27 free gifts (freeGiftTime): one more every free_gift_seconds of watching, free_gift_num a day;
//  - 38 / 37 eggs (gameSwitch, smashingEggs): offered once a day; a smashed egg takes a hammer or its coins and
//    puts a random gift into the backpack;
//  - 83 fun games (type 4: heart rain) pushed to the anchor's room as the "fun_games" rows {anchor, type, start,
//    seconds} start (status 1) and end (status 2);
//  - 43 PK (anchorPk) from the "pks" rows {anchor1, anchor2, start, seconds, goal}: totals are the gift coins
//    each anchor got since start; 42 headlines (headlinesTop, and after each headline gift): the anchors
//    ranked by headline-gift coins this hour;
//  - 72 split-screen PK (getSplitScreenPkData; pushed on each stage and each gift to one of them) from the
//    "pks" rows with split 1 {id, anchor1, anchor2, start, seconds, punish_seconds, punish};
//  - 74 / 75 split-screen PK tools (sendSplitScreenPkTool {tool_id}): a tool of the user's ("tools" rows with
//    seconds, ratio) used for the room's anchor while the PK runs: 75 to the user (mStatus 1 used, 2 none left,
//    3 refused), 74 the tools running in that PK to both rooms (also as it begins and after getSplitScreenPkData); while a tool of
//    ratio r runs, the gifts to its anchor count r times in the PK's score; 82 the heart rain's drops
//    (setSplitScreenPkGame {id, passth}: mStatus 4 hit, 1 missed, 3 not in the anchor's fan club);
//  - 59 link-mic queue (linkmicList) from the "linkmics" rows {anchor, uid, ask_time, status}; a link-mic request
//    (applyLinkmic {type}: 60 to the asker, status 1 queued, 5 queued already, 3 link mic off (config
//    linkmic_switch), 2 the anchor not live, 0 not logged in) and its cancel (stopLinkmic: 61, status 1 cancelled,
//    0 not queued) change the queue, which goes to the room as 59 (onlinkmiclist);
//  - 80 the talent-show room's programme (getTalentRoomList): "carousel_shows" rows {rid, anchor, start, end}
//    and, as live_anchor, the slot running now of the anchor on now (none when he has no slot now);
//  - 41 other anchors live now (getRandomAnchorsMix).
package server;

import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.M;
import static server.Store.S;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatExtras {

    private final Chat chat;
    private final Store store;

    ChatExtras(Chat chat, Store store) {
        this.chat = chat;
        this.store = store;
    }

    private Map<String, Object> room(long rid) {
        return store.find("rooms", "rid", rid);
    }

    private long anchorId(long rid) {
        Map<String, Object> room = room(rid);
        return room == null ? 0 : L(room, "uid");
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** When the room's show began: its live_start, else the start of today. */
    private long showStart(long rid) {
        Map<String, Object> room = room(rid);
        return room != null && L(room, "live_start") > 0 ? L(room, "live_start") : today();
    }

    private String url(String path) {
        return path.startsWith("/") ? chat.base + path : path;
    }

    /** Coins each user gave an anchor since a time, most first. */
    private List<Map.Entry<Long, Long>> givers(long anchor, long since) {
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : store.table("gift_log")) {
            if (L(g, "to") == anchor && L(g, "time") >= since && L(g, "coins") > 0) {
                sums.merge(L(g, "from"), L(g, "coins"), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> out = new ArrayList<>(sums.entrySet());
        out.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return out;
    }

    // ---------------------------------------------------------------- rankings, coins

    Map<String, Object> fansRanking(long rid) {
        long anchor = anchorId(rid);
        long now = Store.now();
        Map<String, Object> club = ApiFamily.clubOf(store, anchor);
        Map<String, Object> lists = new LinkedHashMap<>();
        long[] since = {showStart(rid), now - 7 * 86400L, now - 30 * 86400L};
        for (int i = 0; i < since.length; i++) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Long> e : givers(anchor, since[i])) {
                Map<String, Object> u = store.user(e.getKey());
                if (u == null || list.size() >= 20) {
                    continue;
                }
                Map<String, Object> member = club == null ? null : ApiFamily.clubMember(club, e.getKey());
                list.add(Json.obj("uid", e.getKey(), "nickname", S(u, "nickname"), "contribution_val", String.valueOf(e.getValue()),
                        "avatar_url", url(S(u, "head_image")), "wealth_lev", Api.wealthLevel(u), "vip", Api.vip(u),
                        "liang", L(u, "liang") > 0 ? 1 : 0, "sid", L(u, "liang"), "guard", guarded(anchor, e.getKey()) ? 1 : 0,
                        "fans_level", member == null ? 0 : ApiFamily.clubLevel(member),
                        "fans_group_level", member == null ? 0 : ApiFamily.clubLevel(member),
                        "fans_badge_name", member == null ? "" : S(club, "badge")));
            }
            lists.put("mBeanList" + (i + 1), list);
        }
        return Json.obj("mAudienceBean", lists);
    }

    private boolean guarded(long anchor, long uid) {
        for (Map<String, Object> g : store.all("guards", "anchor", anchor)) {
            if (L(g, "uid") == uid && L(g, "expire") > Store.now()) {
                return true;
            }
        }
        return false;
    }

    /** The coins the room's anchor got from gifts this show. */
    long showCoins(long rid) {
        long sum = 0;
        for (Map.Entry<Long, Long> e : givers(anchorId(rid), showStart(rid))) {
            sum += e.getValue();
        }
        return sum;
    }

    Map<String, Object> anchorCdn(long rid) {
        Map<String, Object> room = room(rid);
        return Json.obj("cdn", room == null ? 0 : I(room, "cdn"), "live_mode", room == null ? 1 : Math.max(1, I(room, "live_mode")));
    }

    /** The user's guard of the room's anchor: from the first of his running guard rows to their last expiry. */
    Map<String, Object> guardInfo(long rid, long uid) {
        long start = 0;
        long end = 0;
        int level = 0;
        for (Map<String, Object> g : store.all("guards", "anchor", anchorId(rid))) {
            if (uid != 0 && L(g, "uid") == uid && L(g, "expire") > Store.now()) {
                start = start == 0 ? L(g, "time") : Math.min(start, L(g, "time"));
                end = Math.max(end, L(g, "expire"));
                level = Math.max(level, Math.max(1, I(g, "level")));
            }
        }
        return Json.obj("stime", start, "etime", end, "knight", level, "mStatus", end > 0 ? 1 : 0);
    }

    Map<String, Object> userTools(Map<String, Object> me) {
        List<Object> list = new ArrayList<>();
        if (me != null) {
            for (Map.Entry<String, Object> e : M(me, "tools").entrySet()) {
                long n = e.getValue() instanceof Number ? ((Number) e.getValue()).longValue() : 0;
                Map<String, Object> tool = store.find("tools", "id", e.getKey());
                if (n > 0 && tool != null) {
                    list.add(Json.obj("uid", L(me, "id"), "tool_id", L(tool, "id"), "tool_type", I(tool, "type"), "datavalue", n));
                }
            }
        }
        return Json.obj("usertool", list);
    }

    // ---------------------------------------------------------------- broadcasts

    private List<Object> broadcastTexts() {
        return A(store.config(), "broadcast_texts");
    }

    /** The fixed broadcast text of an id of the msgType-91 list (ids count from 1), or "". */
    String broadcastText(int id) {
        List<Object> texts = broadcastTexts();
        return id >= 1 && id <= texts.size() ? String.valueOf(texts.get(id - 1)) : "";
    }

    private long ticketMax() {
        return L(store.config(), "broadcast_ticket_max") > 0 ? L(store.config(), "broadcast_ticket_max") : 3;
    }

    /** Broadcast-ticket uses left today. */
    int ticketUsesLeft(Map<String, Object> me) {
        long used = L(me, "ticket_day") == today() ? L(me, "ticket_uses") : 0;
        return (int) Math.max(0, ticketMax() - used);
    }

    void useTicket(Map<String, Object> me) {
        if (L(me, "ticket_day") != today()) {
            me.put("ticket_day", today());
            me.put("ticket_uses", 0);
        }
        me.put("ticket_uses", L(me, "ticket_uses") + 1);
    }

    Map<String, Object> broadcastList(Map<String, Object> me) {
        List<Object> list = new ArrayList<>();
        List<Object> texts = broadcastTexts();
        for (int i = 0; i < texts.size(); i++) {
            list.add(Json.obj("id", i + 1, "content", String.valueOf(texts.get(i))));
        }
        return Json.obj("list", list, "can_use", me == null ? 0 : ticketUsesLeft(me), "max_use", ticketMax());
    }

    // ---------------------------------------------------------------- free gifts, eggs

    /**
     * The free-gift heartbeat: a free gift more when free_gift_seconds passed since the last one, up to
     * free_gift_num a day. result 1 still collecting today, 0 today's gifts all collected.
     */
    Map<String, Object> freeGiftBeat(Map<String, Object> me, long heart) {
        if (me == null) {
            return Json.obj("result", 0, "mUserAddSunLight", 0, "sunlight", 0, "heartbit_time", 0);
        }
        long max = L(store.config(), "free_gift_num") > 0 ? L(store.config(), "free_gift_num") : 10;
        long every = L(store.config(), "free_gift_seconds") > 0 ? L(store.config(), "free_gift_seconds") : 120;
        if (L(me, "free_gift_day") != today()) {
            me.put("free_gift_day", today());
            me.put("free_gift_today", 0);
            me.put("free_gift_last", Store.now());
        }
        long added = 0;
        if (heart > 0 && L(me, "free_gift_today") < max && Store.now() - L(me, "free_gift_last") >= every) {
            added = 1;
            me.put("free_gift", L(me, "free_gift") + 1);
            me.put("free_gift_today", L(me, "free_gift_today") + 1);
            me.put("free_gift_last", Store.now());
        }
        boolean more = L(me, "free_gift_today") < max;
        return Json.obj("result", more ? 1 : 0, "mUserAddSunLight", added, "sunlight", L(me, "free_gift"),
                "heartbit_time", more ? Math.max(0, L(me, "free_gift_last") + every - Store.now()) : 0);
    }

    private boolean eggPlayedToday(Map<String, Object> me) {
        return L(me, "egg_day") == today();
    }

    /** The egg offer: config egg_switch {switch, seconds}, off for guests and after today's egg. */
    Map<String, Object> eggSwitch(Map<String, Object> me) {
        Map<String, Object> cfg = M(store.config(), "egg_switch");
        boolean on = me != null && I(cfg, "switch") == 1 && !eggPlayedToday(me);
        return Json.obj("switch", on ? 1 : 0, "seconds", on ? L(cfg, "seconds") : 0);
    }

    /**
     * A smashed egg (smashingEggs): egg_type 1/2/3 one hit on the 100/250/500-coin egg, 4/5/6 ten hits on it. One
     * hit takes a hammer of that egg (tool 301/302/303) when the user has one, else the egg's coins; ten hits take
     * ten times its coins. mStatus 1 with the gift won put into the backpack and its value (u_integral, which the
     * panel adds to the wealth), 2 too few coins, 5 not offered.
     */
    Map<String, Object> smashEgg(Chat.Conn c, Map<String, Object> me, int eggType, List<Object[]> pushes) {
        Map<String, Object> msg = Json.obj("mSender", chat.chater(c), "tool_id", 301, "mTool", 0);
        if (me == null || I(M(store.config(), "egg_switch"), "switch") != 1 || eggType < 1 || eggType > 6) {
            msg.put("mStatus", 5);
            return Json.obj("msgType", 37, "msg", msg);
        }
        int kind = (eggType - 1) % 3;
        String hammer = String.valueOf(301 + kind);
        msg.put("tool_id", 301 + kind);
        if (eggType <= 3 && L(M(me, "tools"), hammer) > 0) {
            M(me, "tools").put(hammer, L(M(me, "tools"), hammer) - 1);
            msg.put("mTool", 1);
        } else if (!store.spend(me, new long[]{100, 250, 500}[kind] * (eggType <= 3 ? 1 : 10))) {
            msg.put("mStatus", 2);
            return Json.obj("msgType", 37, "msg", msg);
        }
        List<Map<String, Object>> prizes = new ArrayList<>();
        long maxPrice = L(store.config(), "egg_max_price") > 0 ? L(store.config(), "egg_max_price") : 100;
        for (Map<String, Object> g : store.table("gifts")) {
            if (L(g, "price") > 0 && L(g, "price") <= maxPrice && A(g, "kinds").isEmpty()) {
                prizes.add(g);
            }
        }
        me.put("egg_day", today());
        List<Object> gifts = new ArrayList<>();
        long value = 0;
        if (!prizes.isEmpty()) {
            Map<String, Object> g = prizes.get(store.randomInt(prizes.size()));
            long n = 1 + store.randomInt(Math.max(1, eggType));
            ApiRoom.addBackpack(me, L(g, "id"), n);
            gifts.add(Json.obj("gift_id", L(g, "id"), "acount", n));
            value = L(g, "price") * n;
            store.earn(me, "wealth_integral", value);
        }
        msg.put("mStatus", 1);
        msg.put("mSender", chat.chater(c));
        msg.put("gifts", gifts);
        msg.put("u_integral", value);
        msg.put("tool_acount", L(M(me, "tools"), hammer));
        return Json.obj("msgType", 37, "msg", msg);
    }

    /** Each "fun_games" row that started or ended since the last tick: its event (83) to the anchor's room. */
    void funGameTick(List<Object[]> pushes) {
        for (Map<String, Object> g : store.table("fun_games")) {
            long end = L(g, "start") + L(g, "seconds");
            int status = Store.now() < L(g, "start") ? 0 : Store.now() < end ? 1 : 2;
            Map<String, Object> room = store.find("rooms", "uid", L(g, "anchor"));
            if (status != 0 && status != I(g, "pushed") && room != null) {
                g.put("pushed", status);
                pushes.add(new Object[]{new ArrayList<>(chat.room(L(room, "rid"))), "onAnchorSplitScreenPkGame",
                        Json.obj("msgType", 83, "msg", Json.obj("type", I(g, "type"), "status", status,
                                "anchor_id", L(g, "anchor"), "stime", L(g, "start"), "etime", end, "severtime", Store.now()))});
            }
        }
    }

    // ---------------------------------------------------------------- PK, headlines

    /** The room's anchor's PK (msgType 43), {} when he has none. */
    Map<String, Object> pkInfo(long rid) {
        long anchor = anchorId(rid);
        for (Map<String, Object> pk : store.table("pks")) {
            if (L(pk, "anchor1") != anchor && L(pk, "anchor2") != anchor || I(pk, "split") == 1) {
                continue;
            }
            long start = L(pk, "start");
            long end = start + L(pk, "seconds");
            Map<String, Object> a1 = pkSide(L(pk, "anchor1"), start, end);
            Map<String, Object> a2 = pkSide(L(pk, "anchor2"), start, end);
            boolean running = Store.now() < end;
            long winner = running || L(a1, "totals") == L(a2, "totals") ? 0
                    : L(a1, "totals") > L(a2, "totals") ? L(pk, "anchor1") : L(pk, "anchor2");
            return Json.obj("anchor1", a1, "anchor2", a2, "goal", Math.max(1, L(pk, "goal")),
                    "remain_time", Math.max(0, end - Store.now()), "status", running ? 1 : 2, "winner", winner);
        }
        return Json.obj();
    }

    private Map<String, Object> pkSide(long anchor, long start, long end) {
        Map<String, Object> u = store.user(anchor);
        long totals = 0;
        List<Object> top = new ArrayList<>();
        Map<Long, Long> by = new LinkedHashMap<>();
        for (Map<String, Object> g : store.table("gift_log")) {
            if (L(g, "to") == anchor && L(g, "time") >= start && L(g, "time") <= end) {
                totals += L(g, "coins") * toolRatio(anchor, L(g, "time"));
                by.merge(L(g, "from"), L(g, "coins"), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(by.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        for (Map.Entry<Long, Long> e : sorted.subList(0, Math.min(4, sorted.size()))) {
            Map<String, Object> fan = store.user(e.getKey());
            top.add(Json.obj("agold", e.getValue(), "uid", e.getKey(), "nickname", fan == null ? "" : S(fan, "nickname"),
                    "avatar_url", fan == null ? "" : url(S(fan, "head_image"))));
        }
        Map<String, Object> room = store.find("rooms", "uid", anchor);
        return Json.obj("uid", anchor, "totals", totals, "avatar_url", u == null ? "" : url(S(u, "head_image")),
                "nickname", u == null ? "" : S(u, "nickname"), "live_mode", room == null ? 1 : Math.max(1, I(room, "live_mode")),
                "gold", totals, "segment_name", "", "segment", 0, "mlists", top);
    }

    /** The ratio of the PK tool running for an anchor at a time (1 when none). */
    private long toolRatio(long anchor, long time) {
        long ratio = 1;
        for (Map<String, Object> t : store.all("pk_tools", "anchor", anchor)) {
            if (time >= L(t, "start") && time < L(t, "end")) {
                ratio = Math.max(ratio, Math.max(1, L(t, "ratio")));
            }
        }
        return ratio;
    }

    /** The running split-screen PK of an anchor, or null. */
    private Map<String, Object> runningSplitPk(long anchor) {
        for (Map<String, Object> pk : store.table("pks")) {
            if (I(pk, "split") == 1 && (L(pk, "anchor1") == anchor || L(pk, "anchor2") == anchor) && splitPkStatus(pk) == 1) {
                return pk;
            }
        }
        return null;
    }

    /** The tools running in a PK (msgType 74's msg). */
    private Map<String, Object> pkToolsMsg(Map<String, Object> pk) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : store.all("pk_tools", "pk", L(pk, "id"))) {
            if (L(t, "end") > Store.now()) {
                list.add(Json.obj("id", L(t, "id"), "anchor_id", L(t, "anchor"), "tool_id", L(t, "tool_id"),
                        "tool_type", I(t, "tool_type"), "tool_name", S(t, "tool_name"), "ratio", L(t, "ratio"),
                        "stime", L(t, "start"), "etime", L(t, "end"), "endtime", Math.max(0, L(t, "end") - Store.now())));
            }
        }
        return Json.obj("pk", L(pk, "id"), "status", 1, "tool", list);
    }

    /** The PK's running tools to both anchors' rooms (onUseSplitScreenPkTool), or to one connection. */
    private void pkToolsTo(Map<String, Object> pk, Chat.Conn only, List<Object[]> pushes) {
        Map<String, Object> body = Json.obj("msgType", 74, "msg", pkToolsMsg(pk));
        if (only != null) {
            pushes.add(new Object[]{List.of(only), "onUseSplitScreenPkTool", body});
            return;
        }
        for (String side : new String[]{"anchor1", "anchor2"}) {
            Map<String, Object> room = store.find("rooms", "uid", L(pk, side));
            if (room != null) {
                pushes.add(new Object[]{new ArrayList<>(chat.room(L(room, "rid"))), "onUseSplitScreenPkTool", body});
            }
        }
    }

    /** A PK tool used for the room's anchor (sendSplitScreenPkTool): 75 to the user, 74 to both rooms. */
    Map<String, Object> usePkTool(Chat.Conn c, Map<String, Object> me, long toolId, List<Object[]> pushes) {
        long anchor = anchorId(c.rid);
        Map<String, Object> pk = runningSplitPk(anchor);
        Map<String, Object> tool = store.find("tools", "id", toolId);
        long left = me == null ? 0 : L(M(me, "tools"), String.valueOf(toolId));
        Map<String, Object> msg = Json.obj("mTootId", toolId, "mTootCount", 1, "mUserToolCount", left);
        if (me == null || pk == null || tool == null) {
            msg.put("mStatus", 3);
            msg.put("mMsgContent", me == null ? "请先登录" : pk == null ? "PK未在进行" : "道具不存在");
            return Json.obj("msgType", 75, "msg", msg);
        }
        if (left <= 0) {
            msg.put("mStatus", 2);
            msg.put("mMsgContent", "道具数量不足");
            return Json.obj("msgType", 75, "msg", msg);
        }
        M(me, "tools").put(String.valueOf(toolId), left - 1);
        long seconds = L(tool, "seconds") > 0 ? L(tool, "seconds") : 60;
        store.insert("pk_tools", Json.obj("id", store.nextId("pk_tools"), "pk", L(pk, "id"), "anchor", anchor, "uid", c.uid,
                "tool_id", toolId, "tool_type", I(tool, "type"), "tool_name", S(tool, "name"),
                "ratio", Math.max(1, L(tool, "ratio")), "start", Store.now(), "end", Store.now() + seconds));
        pkToolsTo(pk, null, pushes);
        msg.putAll(Json.obj("mStatus", 1, "mUserToolCount", left - 1, "mMsgContent", "使用成功"));
        return Json.obj("msgType", 75, "msg", msg);
    }

    /** A heart-rain drop tapped in a PK (setSplitScreenPkGame {id, passth}): msgType 82, type 4. */
    Map<String, Object> rainDrop(Chat.Conn c, Map<String, Object> me, Map<String, Object> b) {
        long anchor = anchorId(c.rid);
        Map<String, Object> club = ApiFamily.clubOf(store, anchor);
        boolean fan = me != null && club != null && ApiFamily.clubMember(club, c.uid) != null;
        int status = !fan ? 3 : store.randomInt(2) == 0 ? 4 : 1;
        return Json.obj("msgType", 82, "msg", Json.obj("mStatus", status, "type", 4, "pk", L(b, "id"), "uid", c.uid,
                "passth", I(b, "passth"), "mMsgContent", fan ? "" : "请先加入主播的粉丝团"));
    }

    /** A split-screen PK row's stage now: 0 before its start, 1 running, 3 punishment, 4 over. */
    static int splitPkStatus(Map<String, Object> pk) {
        long end = L(pk, "start") + L(pk, "seconds");
        long now = Store.now();
        return now < L(pk, "start") ? 0 : now < end ? 1 : now < end + L(pk, "punish_seconds") ? 3 : 4;
    }

    /** The split-screen PK as the room of anchor sees it (msgType 72); begun: it has just started. */
    private Map<String, Object> splitPkMsg(Map<String, Object> pk, int status, long anchor, boolean begun) {
        long start = L(pk, "start");
        long end = start + L(pk, "seconds");
        Map<String, Object> a1 = pkSide(L(pk, "anchor1"), start, end);
        Map<String, Object> a2 = pkSide(L(pk, "anchor2"), start, end);
        long winner = status < 3 || L(a1, "totals") == L(a2, "totals") ? 0
                : L(a1, "totals") > L(a2, "totals") ? L(pk, "anchor1") : L(pk, "anchor2");
        return Json.obj("pk", L(pk, "id"), "start", begun ? 1 : 0, "status", status, "mAnchor1", a1, "mAnchor2", a2,
                "stime", start, "etime", end, "endtime", Math.max(0, end - Store.now()), "win_anchor_id", winner,
                "punish_etime", end + L(pk, "punish_seconds"),
                "punish_endtime", Math.max(0, end + L(pk, "punish_seconds") - Store.now()),
                "punish_name", S(pk, "punish"), "pull_id", "p" + anchor);
    }

    /** The room's anchor's split-screen PK while it runs or punishes (getSplitScreenPkData), {} else. */
    Map<String, Object> splitPk(long rid, Chat.Conn c, List<Object[]> pushes) {
        long anchor = anchorId(rid);
        for (Map<String, Object> pk : store.table("pks")) {
            int status = splitPkStatus(pk);
            if (I(pk, "split") == 1 && (L(pk, "anchor1") == anchor || L(pk, "anchor2") == anchor) && (status == 1 || status == 3)) {
                if (c != null && status == 1) {
                    pkToolsTo(pk, c, pushes);
                }
                return splitPkMsg(pk, status, anchor, false);
            }
        }
        return Json.obj();
    }

    /** The PK to both anchors' rooms (onAnchorSplitScreenPk). */
    private void splitPkToRooms(Map<String, Object> pk, int status, boolean begun, List<Object[]> pushes) {
        for (String side : new String[]{"anchor1", "anchor2"}) {
            Map<String, Object> room = store.find("rooms", "uid", L(pk, side));
            if (room != null) {
                pushes.add(new Object[]{new ArrayList<>(chat.room(L(room, "rid"))), "onAnchorSplitScreenPk",
                        Json.obj("msgType", 72, "msg", splitPkMsg(pk, status, L(pk, side), begun))});
            }
        }
    }

    /** Each split-screen PK that reached a new stage (start, punishment with the winner, end) is pushed. */
    void splitPkTick(List<Object[]> pushes) {
        for (Map<String, Object> pk : store.table("pks")) {
            int status = splitPkStatus(pk);
            if (I(pk, "split") == 1 && status != 0 && status != I(pk, "pushed")) {
                pk.put("pushed", status);
                splitPkToRooms(pk, status, status == 1, pushes);
                if (status == 1) {
                    pkToolsTo(pk, null, pushes); // the tools' queue, empty as the PK begins
                }
            }
        }
    }

    /** A gift to an anchor in a running split-screen PK: the new score to both rooms. */
    void splitPkScore(long anchor, List<Object[]> pushes) {
        for (Map<String, Object> pk : store.table("pks")) {
            if (I(pk, "split") == 1 && (L(pk, "anchor1") == anchor || L(pk, "anchor2") == anchor) && splitPkStatus(pk) == 1) {
                splitPkToRooms(pk, 1, false, pushes);
            }
        }
    }

    /**
     * Headlines (msgType 42): the anchors ranked by the coins of headline gifts (config headline_gift_id)
     * this hour; rank of the room's anchor (0 off the list), first = the top sum, previous = the sum just
     * above him, hot = his own, countdown = seconds left in the hour.
     */
    Map<String, Object> headlines(long rid, int status) {
        long anchor = anchorId(rid);
        long hour = Store.now() - Store.now() % 3600;
        long giftId = L(store.config(), "headline_gift_id");
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : store.table("gift_log")) {
            if (L(g, "gift_id") == giftId && L(g, "time") >= hour) {
                sums.merge(L(g, "to"), L(g, "coins"), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        int rank = 0;
        long previous = 0;
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getKey() == anchor) {
                rank = i + 1;
                previous = i == 0 ? 0 : sorted.get(i - 1).getValue();
            }
        }
        return Json.obj("status", status, "rank", rank, "countdown", hour + 3600 - Store.now(),
                "first", sorted.isEmpty() ? 0 : sorted.get(0).getValue(), "previous", previous,
                "hot", sums.getOrDefault(anchor, 0L), "web_url", chat.base + "/web/headlines.html");
    }

    // ---------------------------------------------------------------- link mic, other anchors

    Map<String, Object> linkMicList(long rid) {
        long anchor = anchorId(rid);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : store.all("linkmics", "anchor", anchor)) {
            Map<String, Object> u = store.user(L(m, "uid"));
            if (u == null) {
                continue;
            }
            list.add(Json.obj("uid", L(u, "id"), "sid", L(u, "liang"), "headimg", url(S(u, "head_image")),
                    "wealth_level", Api.wealthLevel(u), "vip", Api.vip(u), "nickname", S(u, "nickname"),
                    "ask_time", L(m, "ask_time"), "stime", L(m, "stime"), "duration", L(m, "duration"), "anchor_id", anchor,
                    "type", I(m, "type"), "status", I(m, "status"), "isonline", chat.audience(rid).contains(L(u, "id")) ? 1 : 0,
                    "talk_status", 0, "guard", guarded(anchor, L(u, "id")) ? 1 : 0, "badge", S(u, "badges"),
                    "signature", S(u, "signature"), "star_level", Api.starLevel(u)));
        }
        return Json.obj("mlinkmicBean", Json.obj("mlinkmicCount", list.size(), "mlinkmicList", list));
    }

    /** A viewer asks the anchor to link mic (applyLinkmic): 60 to him, the queue (59) to the room. */
    Map<String, Object> applyLinkMic(Chat.Conn c, Map<String, Object> me, Map<String, Object> b, List<Object[]> pushes) {
        long anchor = anchorId(c.rid);
        Map<String, Object> room = room(c.rid);
        Map<String, Object> msg = Json.obj("mSender", chat.chater(c), "uid", c.uid, "type", I(b, "type"));
        boolean queued = false;
        for (Map<String, Object> m : store.all("linkmics", "anchor", anchor)) {
            queued |= L(m, "uid") == c.uid;
        }
        int status = me == null ? 0 : room == null || I(room, "is_play") != 1 ? 2
                : I(store.config(), "linkmic_switch") != 1 ? 3 : queued ? 5 : 1;
        if (status == 1) {
            store.insert("linkmics", Json.obj("anchor", anchor, "uid", c.uid, "ask_time", Store.now(), "type", Math.max(1, I(b, "type")),
                    "status", 0));
            pushes.add(new Object[]{new ArrayList<>(chat.room(c.rid)), "onlinkmiclist", Json.obj("msgType", 59, "msg", linkMicList(c.rid))});
        }
        msg.put("status", status);
        return Json.obj("msgType", 60, "msg", msg);
    }

    /** The asker cancels his link-mic request (stopLinkmic): 61 to him, the queue (59) to the room. */
    Map<String, Object> stopLinkMic(Chat.Conn c, List<Object[]> pushes) {
        long anchor = anchorId(c.rid);
        boolean removed = c.uid != 0 && store.table("linkmics").removeIf(m -> L(m, "anchor") == anchor && L(m, "uid") == c.uid);
        if (removed) {
            pushes.add(new Object[]{new ArrayList<>(chat.room(c.rid)), "onlinkmiclist", Json.obj("msgType", 59, "msg", linkMicList(c.rid))});
        }
        return Json.obj("msgType", 61, "msg", Json.obj("status", removed ? 1 : 0, "type", 0, "uid", c.uid));
    }

    /** The talent-show room's programme (msgType 80). */
    Map<String, Object> talentRooms(long rid) {
        Map<String, Object> room = room(rid);
        List<Object> list = new ArrayList<>();
        long current = room == null ? 0 : L(room, "carousel_current") == 0 ? L(room, "uid") : L(room, "carousel_current");
        Object live = Json.obj();
        for (Map<String, Object> show : store.all("carousel_shows", "rid", rid)) {
            Map<String, Object> u = store.user(L(show, "anchor"));
            if (u != null) {
                list.add(talentItem(u, L(show, "start"), L(show, "end")));
                if (L(u, "id") == current && L(show, "start") <= Store.now() && Store.now() < L(show, "end")) {
                    live = list.get(list.size() - 1);
                }
            }
        }
        return Json.obj("servertime", Store.now(), "list", list, "live_anchor", live);
    }

    private Map<String, Object> talentItem(Map<String, Object> u, long start, long end) {
        return Json.obj("uid", L(u, "id"), "nickname", S(u, "nickname"), "head_image", url(S(u, "head_image")),
                "wealth_level", Api.wealthLevel(u), "star_level", Api.starLevel(u), "start_time", start, "end_time", end);
    }

    /** Up to six other anchors live now, and the room's anchor (mReciever). */
    Map<String, Object> recommendAnchors(long rid) {
        long anchor = anchorId(rid);
        Req r = new Req("GET", "/chat", new LinkedHashMap<>(), null, chat.base, store);
        List<Object> anchors = new ArrayList<>();
        for (Map<String, Object> u : Api.anchors(store)) {
            Map<String, Object> room = store.find("rooms", "uid", L(u, "id"));
            if (L(u, "id") != anchor && room != null && I(room, "is_play") == 1 && S(room, "game").isEmpty()
                    && anchors.size() < 6) {
                anchors.add(Api.anchor(r, u, null));
            }
        }
        Map<String, Object> room = room(rid);
        return Json.obj("anchors", anchors, "mReciever", Json.obj("uid", String.valueOf(anchor),
                "last_start_time", room == null ? "" : Api.date(showStart(rid)), "is_play", room == null ? 0 : I(room, "is_play")));
    }
}
