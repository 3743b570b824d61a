// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The coin store (VIP tiers, cars, special numbers, tools, nickname change) paid from coins with the
// server's own prices, diamond exchange, game-point exchange, tasks and rewards, and recharge orders:
// every pay path makes an order that stays unpaid, and the order check answers "pending".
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
import java.util.List;
import java.util.Map;

final class ApiShop {

    private ApiShop() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/app/mallbuy/gold_buy.php", q -> buy(q, true));
        r.put("/pay/pay_gold.php", q -> buy(q, false));
        r.put("/app/liang/liangnum_index.php", ApiShop::liangIndex);
        r.put("/app/liang/liangnum_search.php", ApiShop::liangSearch);
        r.put("/user2/diamond_exchange.php", ApiShop::diamondExchange);
        r.put("/recreation/guess_exchange_list.php", q -> gameScores(q, q.intValue("game_type") == 3 ? "pumpkin"
                : q.intValue("game_type") == 5 ? "hideandseek" : "guess", "guess_score"));
        r.put("/app/fruit/fruit_exchange_list.php", q -> gameScores(q, "fruit", "fruit_score"));
        r.put("/recreation/guess_exchange.php", q -> gameExchange(q, "guess"));
        r.put("/recreation/pumpkin_exchange.php", q -> gameExchange(q, "pumpkin"));
        r.put("/recreation/hideandseek_exchange.php", q -> gameExchange(q, "hideandseek"));
        r.put("/app/newtask/mytask.php", ApiShop::myTasks);
        r.put("/app/newtask/taskfinish.php", ApiShop::finishTask);
        r.put("/app/newtask/taskreward.php", ApiShop::taskReward);
        r.put("/app/newtask/checkanymoretask.php", ApiShop::moreTasks);
        r.put("/app/newtask/recommendanchor.php", ApiShop::taskAnchor);
        r.put("/api/check_order.php", ApiShop::checkOrder);
        r.put("/pay/httpspay/user_pay.php", q -> order(q, "sms"));
        r.put("/pay/uppay/user_pay.php", q -> order(q, "unionpay"));
        r.put("/pay/yeecard/user_pay.php", q -> order(q, "card"));
        r.put("/pay2/alipay/user_pay_andriod_switch.php", q -> order(q, "alipay"));
        r.put("/pay2/alipay2/wappay/user_pay_android.php", q -> order(q, "alipay_wap"));
        r.put("/app/pay/qqpay/user_pay.php", q -> order(q, "qqpay"));
        r.put("/app/transa/wx_wft/user_wft_ord_android.php", q -> order(q, "wechat_wap"));
        r.put("/app/transa/wx_wft/user_wft_ord_android_mp.php", q -> order(q, "wechat_mp"));
        r.put("/active/play_active.php", ApiShop::payActivities);
        r.put("/myprofile/myprivilege.php", ApiShop::myPrivileges);
    }

    // ---------------------------------------------------------------- what the user owns

    /** VIP price lists for the session ("goodsInfo", VipManager): vip / svip / dvip by months. */
    static Map<String, Object> goodsInfo(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> vips = M(r.store.config(), "vips");
        for (String tier : new String[]{"vip", "svip", "dvip"}) {
            List<Object> list = new ArrayList<>();
            for (Object o : A(vips, tier)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> v = (Map<String, Object>) o;
                list.add(Json.obj("months", I(v, "months"), "discount", I(v, "discount"), "final_price", L(v, "price")));
            }
            out.put(tier, list);
        }
        return out;
    }

    /**
     * 我的特权 (MyPrivilegeActivity): "privilege" the privileges the user holds now (his VIP tier's, and car,
     * good number, guard, family, fan club when he has them), "vip" {type: his tier 1 VIP / 2 SVIP / 3 DVIP
     * or 0, vip_privilege: the tier's privileges he has}, "vipinfo" the tiers and "all_vip" every tier
     * privilege name with its icon (config vip_privileges: tiers, icons, and the names by tier "1".."3").
     */
    static Object myPrivileges(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Store st = r.store;
        long id = L(u, "id");
        Map<String, Object> cfg = M(st.config(), "vip_privileges");
        int tier = Api.vip(u);
        List<Object> tierNames = tier == 0 ? new ArrayList<>() : new ArrayList<>(A(cfg, String.valueOf(tier)));
        List<Object> held = new ArrayList<>(tierNames);
        if (I(u, "car") > 0) {
            held.add("专属座驾");
        }
        if (L(u, "liang") > 0) {
            held.add("靓号");
        }
        for (Map<String, Object> g : st.all("guards", "uid", id)) {
            if (L(g, "expire") > Store.now() && !held.contains("守护")) {
                held.add("守护");
            }
        }
        if (ApiFamily.familyOf(st, id) != null) {
            held.add("家族");
        }
        if (!ApiFamily.clubsJoined(st, id).isEmpty()) {
            held.add("粉丝团");
        }
        List<Object> tiers = new ArrayList<>();
        for (Object o : A(cfg, "tiers")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> t = (Map<String, Object>) o;
            tiers.add(Json.obj("type", I(t, "type"), "name", S(t, "name"), "url", r.url(S(t, "url"))));
        }
        Map<String, Object> icons = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : M(cfg, "icons").entrySet()) {
            icons.put(e.getKey(), r.url(String.valueOf(e.getValue())));
        }
        return ok("", "privilege", held, "vip", Json.obj("type", tier, "vip_privilege", tierNames), "vipinfo", tiers,
                "all_vip", Json.arr(icons));
    }

    /** myvip_list (MineToolBean): the VIP tier and the days left. */
    static List<Object> myTools(Req r, Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        long left = L(u, "viptime") - Store.now();
        if (left > 0 && I(u, "vip") > 0) {
            out.add(Json.obj("type", I(u, "vip"), "day", (left + 86399) / 86400));
        }
        return out;
    }

    /** "viptime" as the app shows it: the VIP days left (VipFragment "剩余N天"). */
    static long vipDays(Map<String, Object> u) {
        return Math.max(0, (L(u, "viptime") - Store.now() + 86399) / 86400);
    }

    /** The user fields a purchase reply carries (AppUser.updateBuyInfo). */
    static Map<String, Object> buyInfo(Req r, Map<String, Object> u) {
        Map<String, Object> m = Api.userMsg(r, u);
        m.put("viptime", vipDays(u));
        m.put("allcar", Api.carIds(u));
        m.put("allcar_time", Api.carTimes(u));
        m.put("userown", Json.obj("vip", Api.vip(u), "car", I(u, "car")));
        return m;
    }

    // ---------------------------------------------------------------- purchases

    private static long vipPrice(Store st, String tier, int months) {
        for (Object o : A(M(st.config(), "vips"), tier)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) o;
            if (I(v, "months") == months) {
                return L(v, "price");
            }
        }
        return -1;
    }

    /**
     * gold_buy (reply code 1 + data, or code 0 + desc) and the older pay_gold (result 1 + userinfo).
     * Types: 5 VIP, 6 SVIP, 41 DVIP (month), 7 car (car_id), 53 special number (props), 56 tool
     * (props), 12 nickname.
     */
    static Object buy(Req r, boolean newForm) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return newForm ? Json.obj("code", 0, "desc", "请先登录") : needLogin();
        }
        int type = r.intValue("type");
        int months = Math.max(1, r.intValue("month", 1));
        long price;
        Runnable grant;
        switch (type) {
            case 5:
            case 6:
            case 41: {
                String tier = type == 5 ? "vip" : type == 6 ? "svip" : "dvip";
                int level = type == 5 ? 1 : type == 6 ? 2 : 3;
                price = vipPrice(st, tier, months);
                if (price < 0) {
                    return refuse(newForm, "没有这个套餐");
                }
                grant = () -> {
                    long base = Math.max(Store.now(), Api.vip(u) == level ? L(u, "viptime") : Store.now());
                    u.put("vip", Math.max(level, Api.vip(u)));
                    u.put("viptime", base + months * 30L * 86400);
                };
                break;
            }
            case 7: {
                Map<String, Object> car = st.find("cars", "id", r.longValue("car_id"));
                if (car == null || (car.containsKey("can_buy") && I(car, "can_buy") == 0)) {
                    return refuse(newForm, "该座驾不能购买");
                }
                if (Api.wealthLevel(u) < I(car, "level_limit")) {
                    return refuse(newForm, "财富等级不足");
                }
                price = L(car, "price") * months;
                grant = () -> {
                    List<Object> cars = A(u, "cars");
                    Map<String, Object> owned = null;
                    for (Object o : cars) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> c = (Map<String, Object>) o;
                        if (L(c, "id") == L(car, "id")) {
                            owned = c;
                        }
                    }
                    if (owned == null) {
                        owned = Json.obj("id", L(car, "id"), "expire", Store.now());
                        cars.add(owned);
                    }
                    owned.put("expire", Math.max(Store.now(), L(owned, "expire")) + months * 30L * 86400);
                    u.put("car", L(car, "id"));
                };
                break;
            }
            case 53: {
                Map<String, Object> liang = st.find("liang", "num", r.longValue("props"));
                if (liang == null) {
                    liang = st.find("liang", "id", r.longValue("props"));
                }
                if (liang == null || L(liang, "owner") != 0) {
                    return refuse(newForm, "该靓号已被购买");
                }
                final Map<String, Object> ln = liang;
                price = L(liang, "price");
                grant = () -> {
                    for (Map<String, Object> o : st.table("liang")) {
                        if (L(o, "owner") == L(u, "id")) {
                            o.put("owner", 0);
                        }
                    }
                    ln.put("owner", L(u, "id"));
                    u.put("liang", L(ln, "num"));
                };
                break;
            }
            case 56: {
                Map<String, Object> tool = st.find("tools", "id", r.longValue("props") != 0 ? r.longValue("props") : r.longValue("car_id"));
                if (tool == null) {
                    return refuse(newForm, "没有这个道具");
                }
                price = Long.parseLong(S(tool, "price").isEmpty() ? "0" : S(tool, "price")) * months;
                grant = () -> {
                    Map<String, Object> tools = M(u, "tools");
                    tools.put(S(tool, "id"), L(tools, S(tool, "id")) + months);
                };
                break;
            }
            case 12: {
                String nick = r.text("nickname").trim();
                if (nick.isEmpty() || nick.length() > 16) {
                    return refuse(newForm, "昵称长度不正确");
                }
                for (Map<String, Object> x : st.table("users")) {
                    if (x != u && nick.equals(S(x, "nickname"))) {
                        return newForm ? Json.obj("code", 0, "desc", "昵称重复") : fail(2, "昵称重复");
                    }
                }
                price = 1000;
                grant = () -> {
                    u.put("nickname", nick);
                    u.put("nick_changes", I(u, "nick_changes") + 1);
                };
                break;
            }
            default:
                return refuse(newForm, "不支持的商品");
        }
        if (!st.spend(u, price)) {
            return newForm ? Json.obj("code", 0, "desc", ApiRoom.coinName(st) + "不足") : fail(3, ApiRoom.coinName(st) + "不足");
        }
        st.earn(u, "wealth_integral", price);
        grant.run();
        st.insert("purchases", Json.obj("uid", L(u, "id"), "type", type, "price", price, "time", Store.now()));
        if (newForm) {
            return Json.obj("code", 1, "desc", "购买成功", "data", buyInfo(r, u));
        }
        return ok("购买成功", "userinfo", buyInfo(r, u));
    }

    private static Object refuse(boolean newForm, String why) {
        return newForm ? Json.obj("code", 0, "desc", why) : fail(0, why);
    }

    // ---------------------------------------------------------------- special numbers

    private static Map<String, Object> liangJson(Map<String, Object> l) {
        return Json.obj("id", L(l, "id"), "num", S(l, "num"), "price", S(l, "price"), "isBuy", L(l, "owner") == 0 ? "0" : "1");
    }

    /** action 1: both groups (12: short numbers, 34: long numbers) and the opening price; else one group. */
    static Object liangIndex(Req r) {
        Store st = r.store;
        List<Object> g12 = new ArrayList<>();
        List<Object> g34 = new ArrayList<>();
        for (Map<String, Object> l : st.table("liang")) {
            if (L(l, "owner") != 0) {
                continue;   // sold: no longer offered
            }
            (S(l, "num").length() <= 5 ? g12 : g34).add(liangJson(l));
        }
        String openup = String.valueOf(L(st.config(), "liang_openup_price"));
        if (r.intValue("action") == 1) {
            return ok("", "liangnum12", Json.write(g12), "liangnum34", Json.write(g34), "openup_price", openup);
        }
        return ok("", "liangnum", Json.write("1".equals(r.text("type")) ? g12 : g34), "openup_price", openup);
    }

    /** result "1" on sale (price), "2" the caller already has one, "3" not for sale. */
    static Object liangSearch(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        Map<String, Object> l = st.find("liang", "num", r.text("liangnum"));
        if (u != null && L(u, "liang") > 0 && l != null && L(l, "owner") == L(u, "id")) {
            return Json.obj("result", "2", "msg", "你已拥有该靓号", "price", S(l, "price"));
        }
        if (l == null || L(l, "owner") != 0) {
            return Json.obj("result", "3", "msg", "该靓号不可购买");
        }
        return Json.obj("result", "1", "msg", "靓号 " + S(l, "num") + " 可购买", "price", S(l, "price"),
                "id", L(l, "id"), "num", S(l, "num"));
    }

    // ---------------------------------------------------------------- exchanges

    static Object diamondExchange(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long diamonds = r.longValue("exchange");
        if (diamonds <= 0) {
            return fail(0, "兑换数量不正确");
        }
        if (L(u, "diamond") < diamonds) {
            return fail(0, "钻石不足");
        }
        long rate = L(st.config(), "diamond_rate") == 0 ? 1 : L(st.config(), "diamond_rate");
        u.put("diamond", L(u, "diamond") - diamonds);
        st.earn(u, "gold", diamonds * rate);
        return ok("兑换成功", "diamond_now", L(u, "diamond"), "gold_now", L(u, "gold"));
    }

    static Object gameScores(Req r, String game, String key) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        List<Object> list = new ArrayList<>();
        for (Object o : A(r.store.config(), "exchange_options")) {
            list.add(o.toString());
        }
        return ok("", "gold", L(u, "gold"), key, L(M(u, "game_scores"), game), "exchange_list", list);
    }

    /** Game points to coins, one for one. */
    static Object gameExchange(Req r, String game) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long n = r.longValue("exchange");
        Map<String, Object> scores = M(u, "game_scores");
        if (n <= 0 || L(scores, game) < n) {
            return fail(3, "积分不足", "gold_now", L(u, "gold"), "score_now", L(scores, game));
        }
        scores.put(game, L(scores, game) - n);
        r.store.earn(u, "gold", n);
        return ok("兑换成功", "gold_now", L(u, "gold"), "score_now", L(scores, game));
    }

    // ---------------------------------------------------------------- tasks

    private static Map<String, Object> progress(Map<String, Object> u, Map<String, Object> task) {
        Map<String, Object> all = M(u, "task_progress");
        Map<String, Object> p = M(all, S(task, "task_id"));
        if ("daily".equals(S(task, "kind")) && !Api.day(Store.now()).equals(S(p, "day"))) {
            p.clear();
            p.put("day", Api.day(Store.now()));
        }
        // 101 "complete the profile" is done once the user has named himself (the task's dialog renames)
        if (L(task, "task_id") == 101 && I(u, "nick_changes") > 0 && I(p, "status") == 0) {
            p.put("status", 1);
        }
        return p;
    }

    private static Map<String, Object> taskJson(Req r, Map<String, Object> u, Map<String, Object> t) {
        Map<String, Object> p = progress(u, t);
        return Json.obj("id", L(t, "id"), "task_id", L(t, "task_id"), "task_name", S(t, "name"),
                "type", "daily".equals(S(t, "kind")) ? 1 : 2, "min_level", 0, "max_level", 100, "reward_type", 1,
                "status", I(p, "status"), "gold", L(t, "gold"),
                // the app's reward_status: 0 to do, 1 done and unclaimed, 2 claimed
                "reward_status", I(p, "reward_status") == 1 ? 2 : I(p, "status") == 1 ? 1 : 0,
                "task_image", r.url(S(t, "image")), "sendcount", 0, "acount", 1);
    }

    static Object myTasks(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        List<Object> daily = new ArrayList<>();
        List<Object> rookie = new ArrayList<>();
        for (Map<String, Object> t : r.store.table("tasks")) {
            ("daily".equals(S(t, "kind")) ? daily : rookie).add(taskJson(r, u, t));
        }
        return ok("", "mytask", Json.obj("daily_task", daily, "rockie_task", rookie));
    }

    /** The room a task sends the user to (MyAwardAdapter: "anchorInfo"): the first live anchor other than the user. */
    static Object taskAnchor(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        for (Map<String, Object> a : ApiLists.sortedAnchors(r.store)) {
            if (L(a, "id") != L(u, "id") && Api.isPlaying(r.store, L(a, "id"))) {
                return ok("", "anchorInfo", Api.anchor(r, a, u));
            }
        }
        return fail(0, "暂无开播的主播");
    }

    /** The app reports a task done (share, first login ...). */
    static Object finishTask(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> t = r.store.find("tasks", "task_id", r.longValue("task_id"));
        if (t == null) {
            return fail(0, "任务不存在");
        }
        Map<String, Object> p = progress(u, t);
        if (I(p, "status") == 1) {
            return fail(2, "任务已完成");
        }
        p.put("status", 1);
        return ok("任务完成");
    }

    static Object taskReward(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> t = st.find("tasks", "task_id", r.longValue("task_id"));
        if (t == null) {
            return fail(0, "任务不存在");
        }
        Map<String, Object> p = progress(u, t);
        if (I(p, "status") != 1) {
            return fail(0, "任务未完成");
        }
        if (I(p, "reward_status") == 1) {
            return fail(2, "奖励已领取");
        }
        p.put("reward_status", 1);
        st.earn(u, "gold", L(t, "gold"));
        return ok("领取成功，获得" + L(t, "gold") + ApiRoom.coinName(st), "gold", L(u, "gold"));
    }

    static Object moreTasks(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        int open = 0;
        for (Map<String, Object> t : r.store.table("tasks")) {
            Map<String, Object> p = progress(u, t);
            if (I(p, "reward_status") != 1) {
                open++;
            }
        }
        return ok("", "switch", open > 0 ? 1 : 0, "count", open);
    }

    // ---------------------------------------------------------------- recharge orders

    /** Makes an unpaid order; each pay path answers in its own form. */
    static Object order(Req r, String kind) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null && !r.has("sid")) {
            return "qqpay".equals(kind) ? Json.obj("code", 401, "desc", "请先登录", "msg", "请先登录") : needLogin();
        }
        if (u == null) {
            u = st.userBySession(r.text("sid"), null);
            if (u == null) {
                return needLogin();
            }
        }
        long money = r.longValue("money");
        if (money == 0) {
            // the WeChat paths send fen, the others yuan
            money = kind.startsWith("wechat") ? r.longValue("total_fee") / 100 : r.longValue("total_fee");
        }
        if (money == 0) {
            money = r.longValue("p3_Amt");
        }
        if (money == 0) {
            money = r.longValue("pay_money");
        }
        String oid = "O" + Store.now() + st.digits(6);
        long rate = L(st.config(), "coins_per_yuan") == 0 ? 100 : L(st.config(), "coins_per_yuan");
        st.insert("orders", Json.obj("oid", oid, "uid", L(u, "id"), "money", money, "coins", money * rate,
                "kind", kind, "status", "unpaid", "time", Store.now()));
        switch (kind) {
            case "sms":
                // the carrier never confirms: the sync answers "not paid"
                return fail(0, "订单未支付", "oid", oid);
            case "unionpay":
                return ok("", "tn", oid, "order", oid);
            case "card":
                return ok("", "lk_orderid", oid);
            case "alipay":
                return ok("", "oid", oid, "data", "out_trade_no=" + oid + "&total_fee=" + money);
            case "alipay_wap":
                return new Server.Bin("text/html; charset=utf-8", ("<html><body><h3>支付宝支付</h3><p>订单 " + oid
                        + " 已创建，等待支付。</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            case "qqpay":
                return Json.obj("code", 200, "desc", "", "data", Json.obj("oid", oid, "fsign", st.token(8),
                        "signtype", "HMAC-SHA1", "nonce_str", st.token(4)));
            case "wechat_wap":
                return ok("", "oid", oid, "prepay_id", r.url("/pay/wechat_wap.html?oid=" + oid));
            case "wechat_mp":
                return ok("", "oid", oid, "token_id", st.token(8), "app_id", "wx-stand-in", "mp_app_id", "gh-stand-in");
            default:
                return ok("", "oid", oid);
        }
    }

    /** 1 paid, 3 still waiting (every order made here stays unpaid), 0 no such order. */
    static Object checkOrder(Req r) {
        Map<String, Object> o = r.store.find("orders", "oid", r.text("oid"));
        if (o == null) {
            return fail(0, "订单不存在");
        }
        if ("paid".equals(S(o, "status"))) {
            Map<String, Object> u = r.store.user(L(o, "uid"));
            return ok("充值成功", "gold", L(u, "gold"));
        }
        return Json.obj("result", 3, "msg", "等待支付");
    }

    /** Recharge activities shown on the pay screen. */
    static Object payActivities(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : r.store.table("activities")) {
            list.add(Json.obj("id", L(a, "id"), "name", S(a, "name"), "url", r.url(S(a, "image")),
                    "webview_url", r.url(S(a, "link"))));
        }
        return ok("", "activies", list);
    }
}
