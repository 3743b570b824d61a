// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Families (join, apply, approve, create for coins, audit, rename for coins, notice, members, deputies,
// daily sign-in, reputation chart, reward boxes) and anchors' fan clubs (info, join for coins, members,
// settings).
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
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiFamily {

    private ApiFamily() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/app/family/familyjoinlist.php", ApiFamily::joinList);
        r.put("/app/family/familysearch.php", ApiFamily::search);
        r.put("/family/join_familyv2.php", ApiFamily::joinOrLeave);
        r.put("/app/family/familycreatev2.php", ApiFamily::payCreate);
        r.put("/app/family/familyregister.php", ApiFamily::registerFamily);
        r.put("/app/family/familyprofile.php", ApiFamily::profile);
        r.put("/app/family/familysign.php", ApiFamily::sign);
        r.put("/app/family/family_member.php", ApiFamily::members);
        r.put("/app/family/familygangjoin_listv2.php", ApiFamily::applications);
        r.put("/app/family/familygangjoin_dealv2.php", ApiFamily::dealApplication);
        r.put("/app/family/familygangjoin_sys_deal.php", ApiFamily::dealApplicationFromMessage);
        r.put("/app/family/clearalljoinnewsv2.php", ApiFamily::clearApplications);
        r.put("/app/family/familymemberkickv2.php", ApiFamily::kick);
        r.put("/app/family/familydeputyleader.php", ApiFamily::appointDeputy);
        r.put("/app/family/deputyleaderquite.php", ApiFamily::dismissDeputy);
        r.put("/app/family/familyname_edit.php", ApiFamily::rename);
        r.put("/app/family/familygangeditinfo.php", ApiFamily::editInfo);
        r.put("/app/family/checkallfamilybang_detail.php", ApiFamily::supportedAnchors);
        r.put("/app/charts/family_reputationv2.php", ApiFamily::reputation);
        r.put("/app/family/boxes.php", ApiFamily::boxes);
        r.put("/app/family/boxes_gift.php", ApiFamily::boxGifts);
        r.put("/app/family/boxes_members.php", ApiFamily::boxMembers);
        r.put("/app/family/boxes_sendGift.php", ApiFamily::boxSend);
        r.put("/fans_club/info.php", ApiFamily::clubInfo);
        r.put("/fans_club/join_club.php", ApiFamily::joinClub);
        r.put("/fans_club/all_member.php", ApiFamily::clubMembers);
        r.put("/fans_club/join_list.php", ApiFamily::myClubs);
        r.put("/fans_club/update_club.php", ApiFamily::updateClub);
    }

    // ---------------------------------------------------------------- family model

    /** The family the user belongs to (as creator, deputy or member). */
    static Map<String, Object> familyOf(Store st, long uid) {
        for (Map<String, Object> f : st.table("families")) {
            if (L(f, "creator") == uid || Store.contains(A(f, "deputies"), uid) || Store.contains(A(f, "members"), uid)) {
                return f;
            }
        }
        return null;
    }

    static Map<String, Object> applicationOf(Store st, long uid) {
        for (Map<String, Object> a : st.table("family_applies")) {
            if (L(a, "uid") == uid) {
                return a;
            }
        }
        return null;
    }

    /** 1 creator, 2 deputy, 3 member, 0 none. */
    static int memberType(Map<String, Object> f, long uid) {
        if (f == null) {
            return 0;
        }
        if (L(f, "creator") == uid) {
            return 1;
        }
        if (Store.contains(A(f, "deputies"), uid)) {
            return 2;
        }
        return Store.contains(A(f, "members"), uid) ? 3 : 0;
    }

    static int memberCount(Map<String, Object> f) {
        return 1 + A(f, "deputies").size() + A(f, "members").size();
    }

    static List<Long> allMembers(Map<String, Object> f) {
        List<Long> out = new ArrayList<>();
        out.add(L(f, "creator"));
        for (Object o : A(f, "deputies")) {
            out.add(Long.parseLong(o.toString()));
        }
        for (Object o : A(f, "members")) {
            out.add(Long.parseLong(o.toString()));
        }
        return out;
    }

    static long contribution(Store st, Map<String, Object> f) {
        long sum = L(f, "integral");
        for (Long uid : allMembers(f)) {
            for (Map<String, Object> g : st.all("gift_log", "from", uid)) {
                sum += L(g, "coins") / 100;
            }
        }
        return sum;
    }

    /** FamilyBean fields for a family as seen by a user. */
    static Map<String, Object> familyJson(Req r, Map<String, Object> f, long uid) {
        Store st = r.store;
        Map<String, Object> creator = st.user(L(f, "creator"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", S(f, "id"));
        m.put("family_name", S(f, "name"));
        m.put("creator_nickname", S(creator, "nickname"));
        m.put("creator_uid", L(f, "creator"));
        m.put("create_time", Api.day(L(f, "time")));
        m.put("level", Math.max(1, I(f, "level")));
        m.put("member_count", memberCount(f));
        int type = memberType(f, uid);
        Map<String, Object> app = applicationOf(st, uid);
        m.put("apply_status", type > 0 ? 1 : (app != null && L(app, "family_id") == L(f, "id") ? 2 : 0));
        m.put("logo_image", r.url(S(f, "logo")));
        m.put("publish", S(f, "publish"));
        m.put("create_status", f.containsKey("create_status") ? I(f, "create_status") : 2);
        m.put("badge_name", S(f, "badge"));
        m.put("gold_count", contribution(st, f));
        m.put("level_integral", contribution(st, f));
        m.put("ufType", type);
        m.put("honour", type);
        m.put("user_type", type);
        return m;
    }

    /** The family_info of a user (joined, applied, or being created), or null. */
    static Map<String, Object> familyInfo(Req r, Map<String, Object> u) {
        Store st = r.store;
        long uid = L(u, "id");
        Map<String, Object> f = familyOf(st, uid);
        if (f == null) {
            Map<String, Object> app = applicationOf(st, uid);
            if (app != null) {
                f = st.find("families", "id", app.get("family_id"));
            }
        }
        return f == null ? null : familyJson(r, f, uid);
    }

    private static List<Map<String, Object>> approved(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.table("families")) {
            if (!f.containsKey("create_status") || I(f, "create_status") == 2) {
                out.add(f);
            }
        }
        out.sort(Comparator.comparingLong(f -> -contribution(st, f)));
        return out;
    }

    private static Map<String, Object> myFamilyAsManager(Req r, Map<String, Object> u, boolean creatorOnly) {
        Map<String, Object> f = r.store.find("families", "id", r.longValue("family_id") != 0 ? r.longValue("family_id") : r.longValue("fid"));
        if (f == null) {
            f = familyOf(r.store, L(u, "id"));
        }
        int type = memberType(f, L(u, "id"));
        if (f == null || type == 0 || type == 3 || (creatorOnly && type != 1)) {
            return null;
        }
        return f;
    }

    // ---------------------------------------------------------------- browse and join

    static Object joinList(Req r) {
        Map<String, Object> u = r.user();
        long uid = u == null ? 0 : L(u, "id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : Api.page1(r, approved(r.store))) {
            out.add(familyJson(r, f, uid));
        }
        return ok("", "all_family", out);
    }

    static Object search(Req r) {
        Map<String, Object> u = r.user();
        long uid = u == null ? 0 : L(u, "id");
        String q = r.text("name").trim();
        if (q.isEmpty()) {
            return fail(0, "请输入家族名称或ID");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : approved(r.store)) {
            if (S(f, "name").contains(q) || S(f, "id").equals(q)) {
                out.add(familyJson(r, f, uid));
            }
        }
        return ok("", "familyInfo", out);
    }

    /** action insert: apply to join (replacing another application); delete: leave or withdraw. */
    static Object joinOrLeave(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long uid = L(u, "id");
        Map<String, Object> f = st.find("families", "id", r.longValue("family_id"));
        if (f == null) {
            return fail(0, "家族不存在");
        }
        if ("delete".equals(r.text("action"))) {
            int type = memberType(f, uid);
            if (type == 1) {
                return fail(0, "族长不能退出家族");
            }
            if (type > 0) {
                Store.removeValue(A(f, "deputies"), uid);
                Store.removeValue(A(f, "members"), uid);
                return ok("已退出家族");
            }
            if (st.table("family_applies").removeIf(a -> L(a, "uid") == uid && L(a, "family_id") == L(f, "id"))) {
                return ok("已撤销申请");
            }
            return fail(0, "你不在该家族");
        }
        if (familyOf(st, uid) != null) {
            return fail(0, "您已经加入其他帮会了，请先退出帮会再操作");
        }
        if (I(f, "forbid_join") == 1) {
            return fail(0, "帮主暂不允许任何人加入帮会");
        }
        st.table("family_applies").removeIf(a -> L(a, "uid") == uid);
        st.insert("family_applies", Json.obj("family_id", L(f, "id"), "uid", uid, "time", Store.now()));
        // the creator hears of it in the message centre (family join approvals)
        st.insert("messages", Json.obj("id", st.nextId("messages"), "conv", "s_" + L(f, "creator"), "kind", 1, "from", uid,
                "to", L(f, "creator"), "content", S(u, "nickname") + " 申请加入家族", "family_id", S(f, "id"),
                "news_type", 3, "processing", "", "activate", 1, "ctime", Store.now()));
        return ok("申请已提交，请等待审核", "family_info", familyJson(r, f, uid));
    }

    // ---------------------------------------------------------------- create

    static long createPrice(Store st) {
        long p = L(st.config(), "family_create_price");
        return p == 0 ? 50000 : p;
    }

    /** Pays for a new family; the family waits for its details (create_status 0). */
    static Object payCreate(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long uid = L(u, "id");
        if (Api.wealthLevel(u) < 8) {
            return fail(0, "财富等级达到8级才能创建家族");
        }
        Map<String, Object> mine = familyOf(st, uid);
        if (mine != null) {
            return fail(0, memberType(mine, uid) == 1 ? "你已经创建过家族" : "你已加入家族");
        }
        if (!st.spend(u, createPrice(st))) {
            return fail(0, ApiRoom.coinName(st) + "不足");
        }
        st.table("family_applies").removeIf(a -> L(a, "uid") == uid);
        Map<String, Object> f = Json.obj("id", st.nextId("families"), "name", "", "badge", "", "publish", "", "logo", "",
                "creator", uid, "deputies", new ArrayList<>(), "members", new ArrayList<>(), "level", 1, "integral", 0,
                "create_status", 0, "time", Store.now());
        st.insert("families", f);
        return ok("支付成功", "userinfo", Json.obj("gold", L(u, "gold")), "family_info", familyJson(r, f, uid));
    }

    /** Sends the new family's details for review (create_status 1). */
    static Object registerFamily(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long uid = L(u, "id");
        Map<String, Object> f = familyOf(st, uid);
        if (f == null || memberType(f, uid) != 1) {
            return fail(0, "请先支付创建费用");
        }
        if (I(f, "create_status") == 1 || I(f, "create_status") == 2) {
            return fail(0, "家族资料已提交");
        }
        String name = r.text("name").trim();
        String badge = r.text("badge_name").trim();
        if (name.isEmpty() || name.length() > 12) {
            return fail(0, "家族名称长度不正确");
        }
        if (badge.isEmpty() || badge.length() > 3) {
            return fail(0, "徽章名称长度不正确");
        }
        for (Map<String, Object> o : st.table("families")) {
            if (o != f && name.equals(S(o, "name"))) {
                return fail(0, "家族名称已存在");
            }
        }
        f.put("name", name);
        f.put("badge", badge);
        f.put("publish", r.text("publish"));
        f.put("phone", r.text("phone"));
        f.put("qq", r.text("qq"));
        Req.Upload img = r.files.get("image");
        if (img != null && img.data.length > 0) {
            f.put("logo", ApiAccount.saveUpload(st, "family", img));
        }
        f.put("create_status", 1);
        return ok("提交成功，请等待审核", "familyInfo", familyJson(r, f, uid));
    }

    // ---------------------------------------------------------------- family pages

    static Object profile(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        long uid = u == null ? 0 : L(u, "id");
        Map<String, Object> f = st.find("families", "id", r.longValue("family_id"));
        if (f == null && u != null) {
            f = familyOf(st, uid);
        }
        if (f == null) {
            return fail(0, "家族不存在");
        }
        List<Object> elite = new ArrayList<>();
        List<Long> ids = allMembers(f);
        List<long[]> gold = new ArrayList<>();
        for (Long id : ids) {
            long sum = 0;
            for (Map<String, Object> g : st.all("gift_log", "from", id)) {
                sum += L(g, "coins");
            }
            gold.add(new long[]{id, sum});
        }
        gold.sort((a, b) -> Long.compare(b[1], a[1]));
        for (long[] g : gold) {
            Map<String, Object> m = st.user(g[0]);
            if (m == null) {
                continue;
            }
            Map<String, Object> h = Api.brief(r, m);
            h.put("contribution", String.valueOf(g[1]));
            h.put("gift_count", 0);
            if (I(m, "user_type") != 1 && elite.size() < 5) {
                elite.add(h);
            }
        }
        String today = Api.day(Store.now());
        List<Object> signedToday = A(M(f, "signs"), today);
        Map<String, Object> others = Json.obj("order_count", approved(st).indexOf(f) + 1,
                "sign_count", signedToday.size(),
                "pushnews_count", st.all("family_applies", "family_id", f.get("id")).size(),
                "hassign_today", Store.contains(signedToday, uid) ? 1 : 0,
                "box_own", st.all("family_boxes", "family_id", f.get("id")).size(),
                "sys_gang_forbidjoin", I(f, "forbid_join"), "etime", 0);
        return ok("", "family_info", familyJson(r, f, uid), "elite", elite, "reputation", supported(r, f),
                "intelligent", new ArrayList<>(), "mass", A(f, "mass"), "others", others);
    }

    static Object sign(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = familyOf(st, L(u, "id"));
        if (f == null) {
            return fail(0, "你还没有加入家族");
        }
        List<Object> today = A(M(f, "signs"), Api.day(Store.now()));
        if (Store.contains(today, L(u, "id"))) {
            return fail(2, "今天已经签到过了", "signed_count", today.size());
        }
        today.add(L(u, "id"));
        f.put("integral", L(f, "integral") + 10);
        return ok("签到成功", "signed_count", today.size());
    }

    static Map<String, Object> memberJson(Req r, long uid) {
        Map<String, Object> m = r.store.user(uid);
        Map<String, Object> j = Api.brief(r, m);
        long sum = 0;
        for (Map<String, Object> g : r.store.all("gift_log", "from", uid)) {
            sum += L(g, "coins");
        }
        j.put("elite_gold", sum);
        return j;
    }

    static Object members(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        Map<String, Object> f = st.find("families", "id", r.longValue("family_id"));
        if (f == null) {
            return fail(0, "家族不存在");
        }
        List<Object> deputies = new ArrayList<>();
        for (Object o : A(f, "deputies")) {
            deputies.add(memberJson(r, Long.parseLong(o.toString())));
        }
        List<Object> mem = new ArrayList<>();
        for (Object o : A(f, "members")) {
            mem.add(memberJson(r, Long.parseLong(o.toString())));
        }
        return ok("", "family_info", familyJson(r, f, u == null ? 0 : L(u, "id")),
                "creator", memberJson(r, L(f, "creator")), "deputyleader", deputies, "member", Api.page1(r, mem));
    }

    static Object applications(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : st.all("family_applies", "family_id", f.get("id"))) {
            Map<String, Object> who = st.user(L(a, "uid"));
            if (who != null) {
                out.add(Api.brief(r, who));
            }
        }
        return ok("", "family_join_list", Api.page1(r, out));
    }

    private static Object decide(Req r, Map<String, Object> u, Map<String, Object> f, long applicant, boolean accept) {
        Store st = r.store;
        Map<String, Object> app = null;
        for (Map<String, Object> a : st.all("family_applies", "family_id", f.get("id"))) {
            if (L(a, "uid") == applicant) {
                app = a;
            }
        }
        if (app == null) {
            return fail(3, "申请已处理或已撤销");
        }
        st.table("family_applies").remove(app);
        if (accept) {
            if (familyOf(st, applicant) != null) {
                return fail(2, "对方已加入其他家族");
            }
            A(f, "members").add(applicant);
        }
        st.insert("messages", Json.obj("id", st.nextId("messages"), "conv", "s_" + applicant, "kind", 1, "from", L(u, "id"),
                "to", applicant, "content", accept ? "你已加入家族 " + S(f, "name") : "家族 " + S(f, "name") + " 拒绝了你的申请",
                "ctime", Store.now(), "news_type", 3, "activate", 7, "family_id", L(f, "id"))); // a family notice: its avatar opens the family
        return ok(accept ? "已同意" : "已拒绝", "activate", 0, "f_processing", accept ? "已同意" : "已拒绝");
    }

    /** status 1 accept, anything else refuse. */
    static Object dealApplication(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        return decide(r, u, f, r.longValue("fm_uid"), r.intValue("status") == 1);
    }

    static Object dealApplicationFromMessage(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        boolean accept = r.intValue("status") == 1;
        Object res = decide(r, u, f, r.longValue("fm_uid"), accept);
        if (res instanceof Map && I(castMap(res), "result") == 1) {
            // the message's join request now shows as handled: activate 2 accepted, 3 refused, by whom
            int state = accept ? 2 : 3;
            for (Map<String, Object> m : r.store.table("messages")) {
                if (L(m, "from") == r.longValue("fm_uid") && I(m, "news_type") == 3 && I(m, "activate") == 1) {
                    m.put("activate", state);
                    m.put("processing", S(u, "nickname"));
                }
            }
            castMap(res).put("activate", state);
            castMap(res).put("f_processing", S(u, "nickname"));
        }
        return res;
    }

    static Object clearApplications(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        r.store.table("family_applies").removeIf(a -> L(a, "family_id") == L(f, "id"));
        return ok("已清空");
    }

    static Object kick(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        long who = r.longValue("kicked_uid");
        int type = memberType(f, who);
        if (type == 0) {
            return fail(0, "对方不是家族成员");
        }
        if (type <= memberType(f, L(u, "id"))) {
            return fail(0, "不能踢出同级或上级");
        }
        Store.removeValue(A(f, "members"), who);
        Store.removeValue(A(f, "deputies"), who);
        return ok("已踢出");
    }

    static Object appointDeputy(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, true);
        if (f == null) {
            return fail(0, "只有族长可以任命");
        }
        long who = r.longValue("deputy_uid");
        if (memberType(f, who) != 3) {
            return fail(0, "只能任命普通成员");
        }
        if (A(f, "deputies").size() >= 3) {
            return fail(0, "副族长已满");
        }
        Store.removeValue(A(f, "members"), who);
        A(f, "deputies").add(who);
        return ok("任命成功");
    }

    static Object dismissDeputy(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long who = r.longValue("deputyleader_id");
        Map<String, Object> f = r.store.find("families", "id", r.longValue("family_id"));
        if (f == null || memberType(f, who) != 2) {
            return fail(0, "对方不是副族长");
        }
        if (memberType(f, L(u, "id")) != 1 && L(u, "id") != who) {
            return fail(0, "没有权限");
        }
        Store.removeValue(A(f, "deputies"), who);
        A(f, "members").add(who);
        return ok("已撤销副族长");
    }

    static Object rename(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, true);
        if (f == null) {
            return fail(0, "只有族长可以修改");
        }
        String name = r.text("name").trim();
        if (name.isEmpty() || name.length() > 12) {
            return fail(0, "家族名称长度不正确");
        }
        for (Map<String, Object> o : st.table("families")) {
            if (o != f && name.equals(S(o, "name"))) {
                return fail(0, "家族名称已存在");
            }
        }
        long price = L(st.config(), "family_rename_price") == 0 ? 10000 : L(st.config(), "family_rename_price");
        if (!st.spend(u, price)) {
            return fail(0, ApiRoom.coinName(st) + "不足");
        }
        f.put("name", name);
        return ok("修改成功", "familyInfo", familyJson(r, f, L(u, "id")), "userInfo", Json.obj("gold", L(u, "gold")));
    }

    static Object editInfo(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> f = myFamilyAsManager(r, u, false);
        if (f == null) {
            return fail(0, "没有权限");
        }
        if (r.params.containsKey("publish")) {
            if (r.text("publish").length() > 100) {
                return fail(0, "公告过长");
            }
            f.put("publish", r.text("publish"));
        }
        Req.Upload img = r.files.get("image");
        if (img != null && img.data.length > 0) {
            f.put("logo", ApiAccount.saveUpload(st, "family", img));
        }
        return ok("修改成功", "familyInfo", familyJson(r, f, L(u, "id")));
    }

    /** The family's anchors (冠名主播, the family page's and "all anchors"): those its members gave to, most first. */
    static Object supportedAnchors(Req r) {
        Map<String, Object> f = r.store.find("families", "id", r.longValue("family_id"));
        if (f == null) {
            return fail(0, "家族不存在");
        }
        return ok("", "reputation", Api.page1(r, supported(r, f)));
    }

    /** Each anchor with what the family's members gave them (contribution), most first. */
    static List<Object> supported(Req r, Map<String, Object> f) {
        Store st = r.store;
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Long id : allMembers(f)) {
            for (Map<String, Object> g : st.all("gift_log", "from", id)) {
                sums.merge(L(g, "to"), L(g, "coins"), Long::sum);
            }
        }
        List<long[]> t = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) {
            t.add(new long[]{e.getKey(), e.getValue()});
        }
        t.sort((a, b) -> Long.compare(b[1], a[1]));
        return ApiLists.ranked(r, t, 50);
    }

    /** needcheck 1: what the caller may do (create price, own family); 2: families by reputation. */
    static Object reputation(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        long uid = u == null ? 0 : L(u, "id");
        if ("1".equals(r.text("needcheck"))) {
            Map<String, Object> fam = u == null ? null : familyInfo(r, u);
            Map<String, Object> m = Json.obj("result", fam == null ? 1 : 2, "msg", "", "needgold", createPrice(st));
            if (fam != null) {
                m.put("family_info", fam);
            }
            return m;
        }
        boolean today = "day".equals(r.text("type")); // FamilyRankAdapter: "day" today's chart, "top" the total
        List<Map<String, Object>> families = approved(st);
        if (today) {
            families.sort(Comparator.comparingLong(f -> -todays(st, f)));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : families) {
            Map<String, Object> m = familyJson(r, f, uid);
            if (today) {
                m.put("level_integral", todays(st, f));
            }
            out.add(m);
        }
        return ok(Api.page(r, out));
    }

    /** What the family gained today, counted as contribution() counts it: the members' gifts and sign-ins. */
    private static long todays(Store st, Map<String, Object> f) {
        long sum = 10L * A(M(f, "signs"), Api.day(Store.now())).size();
        for (Long uid : allMembers(f)) {
            for (Map<String, Object> g : st.all("gift_log", "from", uid)) {
                sum += Api.day(L(g, "time")).equals(Api.day(Store.now())) ? L(g, "coins") / 100 : 0;
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- reward boxes

    private static Map<String, Object> boxOf(Store st, Map<String, Object> f) {
        for (Map<String, Object> b : st.all("family_boxes", "family_id", f.get("id"))) {
            if (I(b, "status") == 1) {
                return b;
            }
        }
        return null;
    }

    static Object boxes(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("code", 0, "msg", "请先登录");
        }
        Map<String, Object> f = familyOf(st, L(u, "id"));
        if (f == null) {
            return Json.obj("code", 0, "msg", "你还没有加入家族");
        }
        Map<String, Object> b = boxOf(st, f);
        return Json.obj("code", 1, "msg", "", "data", Json.obj("iscreator", memberType(f, L(u, "id")) == 1 ? 1 : 0,
                "own", b == null ? 0 : I(b, "type"), "boxId", b == null ? 0 : L(b, "id"),
                "status", b == null ? 0 : 1, "lastdays", b == null ? 0 : I(b, "days")));
    }

    /** The box's rewards (its "gifts": svip_7, dvip_7, wealexp_N), each with the members who got one. */
    static Object boxGifts(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("code", 0, "msg", "请先登录");
        }
        Map<String, Object> f = familyOf(st, L(u, "id"));
        if (f == null) {
            return Json.obj("code", 0, "msg", "你还没有加入家族");
        }
        Map<String, Object> b = boxOf(st, f);
        List<Object> out = new ArrayList<>();
        for (Object o : b == null ? List.of() : A(b, "gifts")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> g = (Map<String, Object>) o;
            List<Object> users = new ArrayList<>();
            for (Object id : A(g, "users")) {
                Map<String, Object> m = st.user(Long.parseLong(id.toString()));
                users.add(Json.obj("uid", L(m, "id"), "nickname", S(m, "nickname"), "head_image", r.url(S(m, "head_image"))));
            }
            out.add(Json.obj("id", S(g, "id"), "name", S(f, "name"), "total", I(g, "total"),
                    "num", I(g, "total") - users.size(), "limitNum", 1, "users", users));
        }
        return Json.obj("code", 1, "msg", "", "data", out);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> boxGift(Map<String, Object> b, String id) {
        for (Object o : b == null ? List.of() : A(b, "gifts")) {
            if (id.equals(S((Map<String, Object>) o, "id"))) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /** Every member for one reward (id): status 0 for those who already got it, -1 the creator, 1 the others. */
    static Object boxMembers(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("code", 0, "msg", "请先登录");
        }
        Map<String, Object> f = familyOf(st, L(u, "id"));
        if (f == null) {
            return Json.obj("code", 0, "msg", "你还没有加入家族");
        }
        Map<String, Object> g = boxGift(boxOf(st, f), r.text("id"));
        if (g == null) {
            return Json.obj("code", 0, "msg", "没有这个奖励");
        }
        List<Object> given = A(g, "users");
        List<Object> members = new ArrayList<>();
        for (Long id : allMembers(f)) {
            Map<String, Object> m = st.user(id);
            int type = memberType(f, id);
            String pos = type == 1 ? "帮主" : type == 2 ? "副帮主" : "";
            boolean got = Store.contains(given, id);
            members.add(Json.obj("id", id, "nickname", S(m, "nickname"), "head_image", r.url(S(m, "head_image")),
                    "positions", pos, "tips", got ? "已获得" : "", "wealth_level", Api.wealthLevel(m), "vip", Api.vip(m),
                    "status", got ? 0 : type == 1 ? -1 : 1));
        }
        return Json.obj("code", 1, "msg", "", "data", Json.obj("sendNum", given.size(),
                "num", I(g, "total") - given.size(), "members", members));
    }

    /** The creator hands one of the box's rewards (id) to the chosen members: VIP days or wealth exp. */
    static Object boxSend(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("code", 0, "msg", "请先登录");
        }
        Map<String, Object> f = familyOf(st, L(u, "id"));
        if (f == null || memberType(f, L(u, "id")) != 1) {
            return Json.obj("code", 0, "msg", "只有族长可以发放");
        }
        Map<String, Object> g = boxGift(boxOf(st, f), r.text("id"));
        if (g == null) {
            return Json.obj("code", 0, "msg", "没有这个奖励");
        }
        List<Object> given = A(g, "users");
        List<Long> ids = new ArrayList<>();
        for (String s : r.text("uids").split(",")) {
            if (!s.trim().isEmpty() && allMembers(f).contains(Long.parseLong(s.trim())) && !Store.contains(given, Long.parseLong(s.trim()))) {
                ids.add(Long.parseLong(s.trim()));
            }
        }
        if (ids.isEmpty() || given.size() + ids.size() > I(g, "total")) {
            return Json.obj("code", 0, "msg", ids.isEmpty() ? "请选择成员" : "奖励不够分");
        }
        String gift = S(g, "id");
        for (Long id : ids) {
            Map<String, Object> m = st.user(id);
            if (gift.startsWith("wealexp_")) {
                st.earn(m, "wealth_integral", Long.parseLong(gift.substring("wealexp_".length())));
            } else {
                int level = gift.startsWith("dvip") ? 3 : 2;
                long days = Long.parseLong(gift.substring(gift.indexOf('_') + 1));
                long base = Api.vip(m) == level ? L(m, "viptime") : Store.now();
                m.put("vip", Math.max(level, Api.vip(m)));
                m.put("viptime", base + days * 86400);
            }
            given.add(id);
        }
        return Json.obj("code", 1, "msg", "发放成功");
    }

    // ---------------------------------------------------------------- fan clubs

    static Map<String, Object> clubOf(Store st, long anchor) {
        return st.find("fan_clubs", "anchor", anchor);
    }

    static Map<String, Object> clubMember(Map<String, Object> club, long uid) {
        for (Object o : A(club, "members")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            if (L(m, "uid") == uid) {
                return m;
            }
        }
        return null;
    }

    static List<Long> clubsJoined(Store st, long uid) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("fan_clubs")) {
            if (clubMember(c, uid) != null) {
                out.add(L(c, "anchor"));
            }
        }
        return out;
    }

    static int clubLevel(Map<String, Object> member) {
        return Math.min(20, 1 + (int) (L(member, "integral") / 1000));
    }

    static Map<String, Object> clubIntro(Req r, long anchor) {
        Map<String, Object> c = clubOf(r.store, anchor);
        if (c == null) {
            return null;
        }
        return Json.obj("anchor_id", anchor, "name", S(c, "name"), "avatar_url", r.url(S(c, "avatar")),
                "badge_name", S(c, "badge"), "level", 1 + A(c, "members").size() / 10, "member_counts", A(c, "members").size());
    }

    private static Map<String, Object> levelBadge(Map<String, Object> club, Map<String, Object> member) {
        return Json.obj("fans_lv", member == null ? 0 : clubLevel(member), "fans_badge_name", S(club, "badge"));
    }

    static long clubPrice(Store st) {
        Map<String, Object> gift = st.find("gifts", "id", L(st.config(), "fans_club_gift_id"));
        return gift == null ? 100 : L(gift, "price");
    }

    /** FansClubInfo (read by Gson): intro, user_status, gift_info, active_users, user_fans_info, today_task. */
    static Object clubInfo(Req r) {
        Store st = r.store;
        long anchor = r.longValue("anchor_id");
        Map<String, Object> c = clubOf(st, anchor);
        if (c == null) {
            return fail(0, "该主播还没有粉丝团");
        }
        Map<String, Object> u = r.user();
        Map<String, Object> me = u == null ? null : clubMember(c, L(u, "id"));
        List<Object> active = new ArrayList<>();
        List<Object> members = new ArrayList<>(A(c, "members"));
        members.sort((a, b) -> Long.compare(L(castMap(b), "integral"), L(castMap(a), "integral")));
        for (Object o : members) {
            if (active.size() >= 10) {
                break;
            }
            active.add(clubMemberJson(r, c, castMap(o)));
        }
        Map<String, Object> gift = st.find("gifts", "id", L(st.config(), "fans_club_gift_id"));
        Map<String, Object> m = ok("");
        m.put("intro", clubIntro(r, anchor));
        m.put("intro_url", r.url("/web/fans_club_intro.html"));
        m.put("user_status", u == null ? 0 : (me != null ? 1 : 2));
        m.put("gift_info", Json.obj("gift_id", gift == null ? 0 : L(gift, "id"), "name", S(gift, "name"), "price", clubPrice(st)));
        m.put("active_users", active);
        if (me != null) {
            long integral = L(me, "integral");
            int lv = clubLevel(me);
            m.put("user_fans_info", Json.obj("integral", integral, "e_integral", integral - (lv - 1) * 1000L,
                    "next_integral", 1000, "level", lv, "max_level", 20, "level_badge", levelBadge(c, me)));
            List<Object> tasks = new ArrayList<>();
            for (Map<String, Object> t : st.table("fan_tasks")) {
                tasks.add(Json.obj("icon", r.url(S(t, "image")), "title", S(t, "name"),
                        "tips", "+" + L(t, "integral") + "亲密度", "status", 0));
            }
            m.put("today_task", tasks);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> clubMemberJson(Req r, Map<String, Object> club, Map<String, Object> member) {
        Map<String, Object> u = r.store.user(L(member, "uid"));
        Map<String, Object> j = Api.brief(r, u);
        j.put("integral", L(member, "integral"));
        j.put("level_badge", levelBadge(club, member));
        return j;
    }

    /** Joining costs the club gift's price; the anchor is credited as for a gift. */
    static Object joinClub(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long anchor = r.longValue("anchor_id");
        Map<String, Object> c = clubOf(st, anchor);
        if (c == null) {
            return fail(0, "该主播还没有粉丝团");
        }
        if (clubMember(c, L(u, "id")) != null) {
            return fail(0, "你已经是粉丝团成员");
        }
        long giftId = L(st.config(), "fans_club_gift_id");
        if (st.find("gifts", "id", giftId) != null) {
            ApiRoom.GiftResult g = ApiRoom.sendGift(st, u, st.user(anchor), giftId, 1, false, 0);
            if (g.code != 1) {
                return fail(2, g.msg);
            }
        } else if (!st.spend(u, clubPrice(st))) {
            return fail(2, ApiRoom.coinName(st) + "不足");
        }
        A(c, "members").add(Json.obj("uid", L(u, "id"), "integral", 0, "time", Store.now()));
        return ok("加入成功", "gold", L(u, "gold"));
    }

    static Object clubMembers(Req r) {
        Map<String, Object> c = clubOf(r.store, r.longValue("anchor_id"));
        if (c == null) {
            return fail(0, "该主播还没有粉丝团");
        }
        List<Object> members = new ArrayList<>(A(c, "members"));
        members.sort((a, b) -> Long.compare(L(castMap(b), "integral"), L(castMap(a), "integral")));
        List<Object> out = new ArrayList<>();
        for (Object o : Api.page(r, members)) {
            out.add(clubMemberJson(r, c, castMap(o)));
        }
        return ok("", "list", out);
    }

    static Object myClubs(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        List<Object> out = new ArrayList<>();
        for (Long anchor : clubsJoined(st, L(u, "id"))) {
            Map<String, Object> a = st.user(anchor);
            if (a != null) {
                Map<String, Object> j = Api.anchor(r, a, u);
                Map<String, Object> c = clubOf(st, anchor);
                j.put("level_badge", levelBadge(c, clubMember(c, L(u, "id"))));
                out.add(j);
            }
        }
        return ok("", "list", Api.page(r, out));
    }

    /** action 1 name, 2 avatar, 3 badge name; only the club's anchor. The app reads result 2 as "log in", 3 as "recharge". */
    static Object updateClub(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long anchor = r.longValue("anchor_id") == 0 ? L(u, "id") : r.longValue("anchor_id");
        Map<String, Object> c = clubOf(st, anchor);
        if (c == null || anchor != L(u, "id")) {
            return fail(0, "只有主播可以修改粉丝团");
        }
        switch (r.intValue("action")) {
            case 1: {
                String name = r.text("name").trim();
                if (name.isEmpty() || name.length() > 8) {
                    return fail(0, "名称长度不正确");
                }
                for (Map<String, Object> o : st.table("fan_clubs")) {
                    if (o != c && name.equals(S(o, "name"))) {
                        return fail(0, "名称已被使用");
                    }
                }
                c.put("name", name);
                break;
            }
            case 2: {
                Req.Upload img = r.files.get("image");
                if (img == null || img.data.length == 0) {
                    return fail(0, "请选择图片");
                }
                c.put("avatar", ApiAccount.saveUpload(st, "club", img));
                break;
            }
            case 3: {
                String badge = r.text("badge_name").trim();
                if (badge.isEmpty() || badge.length() > 3) {
                    return fail(0, "徽章名称长度不正确");
                }
                c.put("badge", badge);
                break;
            }
            default:
                return fail(0, "未知操作");
        }
        return ok("修改成功", "fans_club", clubIntro(r, anchor));
    }
}
