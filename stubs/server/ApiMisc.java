// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Start-up and housekeeping paths (backup switch, update checks, device activation, word filter, push
// token, click log, settings switches, the refreshed "mine" page, customer service) and the files the
// replies link to: images, uploads, animation zips, short links and the web pages.
package server;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.ok;
import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.M;
import static server.Store.S;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Maps the app's housekeeping and start-up request paths to handlers that read and change the
 * shared Store through each Req: device and activation records, the user's switches and push
 * token, family settings, and the logs. Fixed paths are added to the caller's map by register,
 * while fallback picks a handler by path prefix and returns null when no prefix matches. Replies
 * are either ok/fail maps or Server.Bin bodies, and image and zip bodies are generated in memory
 * on every request, with each PNG's colour taken from a hash of its seed string. Activation takes
 * two steps: collectInfo issues a guid for a new device, and collectActivate marks that guid done,
 * after which collectInfo answers "registered" for the device.
 */
final class ApiMisc {

    private ApiMisc() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/switch.txt", ApiMisc::backupSwitch);
        r.put("/api/update_google.php", q -> update(q, false));
        r.put("/api/update_android.php", q -> update(q, true));
        r.put("/advert/https/rcmm_activate.php", ApiMisc::rcmmActivate);
        r.put("/advert/https/check_imei.php", ApiMisc::checkImei);
        r.put("/advert/https/collect_info_v3.php", ApiMisc::collectInfo);
        r.put("/advert/https/collect_activate_v4.php", ApiMisc::collectActivate);
        r.put("/app/filter/filter.php", ApiMisc::filterWords);
        r.put("/app/clicklog/uploadclicklog.php", ApiMisc::clickLog);
        r.put("/app/iospay/push.php", ApiMisc::pushToken);
        r.put("/api/gameDown.php", ApiMisc::gameDownload);
        r.put("/app/user/system_setting.php", ApiMisc::systemSetting);
        r.put("/myprofile/person_followdynamics.php", ApiMisc::mine);
        r.put("/app/customerserver/customerserver.php", ApiMisc::customerService);
        r.put("/api/rookiehelp.php", q -> page("新手宝典", "欢迎来到直播间：关注主播、送礼物、发弹幕，和大家一起互动。"));
        r.put("/web/active_phone.php", q -> page("活动", "当前活动"));
        r.put("/web/new_active_web_view_carousel.php", q -> page("才艺秀", "才艺秀轮播房间"));
        r.put("/web/spk_tool_view.php", q -> page("PK道具", "PK 道具说明"));
        // the pages of the app's own site (ConstantsDomainManager on the flavor's hosts)
        r.put("/Userlevelprivilege/phoneprivilege", q -> page("等级特权", "用户等级越高，特权越多：专属标识、进场特效、专属座驾。"));
        r.put("/user/agreementphone", q -> page("用户协议", "用户协议"));
        r.put("/user/userservicegreement", q -> page("用户服务协议", "用户服务协议"));
        r.put("/user/privacyagreement", q -> page("隐私政策", "隐私政策"));
        r.put("/user/pipg", q -> page("个人信息保护指引", "个人信息保护指引"));
        r.put("/user/privateagreementphone", q -> page("知识产权声明", "知识产权声明"));
        r.put("/user/knowledge", q -> page("知识产权声明", "知识产权声明"));
        r.put("/one/phone", q -> page("幸运夺宝", "幸运夺宝"));
        r.put("/activity/knightphone", q -> page("骑士", "骑士活动"));
        r.put("/anchorheadlineactive/phone", q -> page("主播头条", "主播头条活动"));
        r.put("/Anchorpkmatch/phone", q -> page("主播PK赛", "主播PK赛"));
        r.put("/shortNumber/phone", q -> page("靓号", "靓号"));
    }

    /** Paths matched by prefix: files and web pages. */
    static Server.Handler fallback(String path) {
        if (path.startsWith("/img/")) {
            return ApiMisc::image;
        }
        if (path.startsWith("/upload/")) {
            return q -> {
                byte[] data = q.store.uploads.get(q.path);
                return data == null ? new Server.Bin(404, "text/plain", new byte[0])
                        : new Server.Bin(q.path.endsWith(".png") ? "image/png" : q.path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", data);
            };
        }
        if (path.startsWith("/zip/")) {
            return ApiMisc::zip;
        }
        if (path.startsWith("/apk/")) {
            return ApiMisc::apk;
        }
        if (path.startsWith("/video/")) {
            return q -> new Server.Bin("video/mp4", ("stand-in video " + q.path).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/app/") && path.indexOf('/', 5) < 0) {
            // the live player's pull (app/<uid or rid or p+uid>[.flv]): a stream only while its anchor is live, its frame
            // the room's live mode's shape (1 a PC's landscape, 2 a phone's portrait); while her split-screen PK runs or
            // punishes, the two anchors' pictures merged side by side (a landscape frame)
            return q -> {
                String name = q.path.substring(5).replaceFirst("\\..*$", "").replaceFirst("^p", "");
                Map<String, Object> room = name.matches("\\d+") ? q.store.find("rooms", "uid", Long.parseLong(name)) : null;
                if (room == null && name.matches("\\d+")) {
                    room = q.store.find("rooms", "rid", Long.parseLong(name));
                }
                return room == null || I(room, "is_play") != 1 ? new Server.Bin(404, "text/plain", new byte[0])
                        : new Server.Bin("video/x-flv", ("stand-in stream " + q.path
                        + (inSplitPk(q.store, L(room, "uid")) || I(room, "live_mode") != 2 ? "\nframe 1280x720" : "\nframe 720x1280")).getBytes(StandardCharsets.UTF_8));
            };
        }
        if (path.startsWith("/s/")) {
            return q -> {
                Map<String, Object> s = q.store.find("short_urls", "code", q.path.substring(3));
                return s == null ? new Server.Bin(404, "text/plain", new byte[0]) : page("分享", S(s, "url"));
            };
        }
        if (path.endsWith(".html") || path.startsWith("/web/") || path.startsWith("/share/")) {
            return q -> page(q.path.substring(q.path.lastIndexOf('/') + 1), "页面：" + q.path);
        }
        return null;
    }

    private static boolean inSplitPk(Store store, long anchor) {
        for (Map<String, Object> pk : store.table("pks")) {
            int status = ChatExtras.splitPkStatus(pk);
            if (I(pk, "split") == 1 && (L(pk, "anchor1") == anchor || L(pk, "anchor2") == anchor) && (status == 1 || status == 3)) {
                return true;
            }
        }
        return false;
    }

    static Server.Bin page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3><p>" + esc(body) + "</p></body></html>";
        return new Server.Bin("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- start-up

    /** "false" keeps the backup domain in use; the stand-in answers "true" (main host is fine). */
    static Object backupSwitch(Req r) {
        return String.valueOf(!r.store.config().containsKey("backup_switch") || Boolean.TRUE.equals(r.store.config().get("backup_switch")));
    }

    /** data: the APK link when the store has a newer versionCode than the one sent. */
    static Object update(Req r, boolean manual) {
        Map<String, Object> u = M(r.store.config(), "update");
        long latest = L(u, "version_code");
        long current = r.longValue("versionCode");
        if (latest <= current) {
            return manual ? fail(0, "已是最新版本", "version", String.valueOf(latest)) : ok("", "data", "");
        }
        return ok("", "data", r.url(S(u, "apk")), "version", String.valueOf(latest), "name", S(u, "name"),
                "upgrade_date", S(u, "date"), "upgrade_content", S(u, "content"), "jump_shop", 2,
                "force", I(u, "force"));
    }

    static Object rcmmActivate(Req r) {
        String dev = r.any("device_id", "imei");
        boolean fresh = r.store.find("devices", "device", dev) == null;
        if (fresh && !dev.isEmpty()) {
            r.store.insert("devices", Json.obj("device", dev, "time", Store.now(), "os", r.text("os_version")));
        }
        return ok(fresh ? "激活成功" : "已激活");
    }

    static Object checkImei(Req r) {
        return ok("", "is_new", r.store.find("devices", "device", r.text("imei")) == null ? 1 : 0);
    }

    /** A device not seen before gets a guid and a wait time; a known one is registered (0). */
    static Object collectInfo(Req r) {
        Store st = r.store;
        String dev = r.any("device_id", "imei");
        Map<String, Object> d = st.find("activations", "device", dev);
        if (d != null && I(d, "done") == 1) {
            return fail(0, "registered");
        }
        if (d == null) {
            d = Json.obj("device", dev, "guid", st.token(8), "done", 0, "time", Store.now());
            st.insert("activations", d);
        }
        return ok(Json.obj("guid", S(d, "guid"), "wait_time", 5000));
    }

    static Object collectActivate(Req r) {
        Map<String, Object> d = r.store.find("activations", "guid", r.text("guid"));
        if (d == null) {
            return "error";
        }
        d.put("done", 1);
        return Json.write(ok("activated"));
    }

    static Object filterWords(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("type", "1", "keyword", String.join(",", words(r.store))));
        list.add(Json.obj("type", "3", "keyword", String.join(",", words(r.store))));
        // chat_list: the room's quick phrases (config chat_list)
        return ok("", "filter", list, "filter_version", I(r.store.config(), "filter_version"),
                "chat_list", Json.obj("content", A(r.store.config(), "chat_list")));
    }

    static List<String> words(Store st) {
        List<String> out = new ArrayList<>();
        for (Object o : A(st.config(), "filter_words")) {
            out.add(o.toString());
        }
        return out;
    }

    static Object clickLog(Req r) {
        r.store.insert("click_log", Json.obj("uid", r.longValue("uid"), "event", r.intValue("event_type"), "time", Store.now()));
        return ok("");
    }

    static Object pushToken(Req r) {
        Map<String, Object> u = r.user();
        String token = r.text("dev_token");
        if (u == null) {
            return needLogin();
        }
        boolean same = token.equals(S(u, "push_token"));
        if (!token.isEmpty()) {
            u.put("push_token", token);
        }
        return ok("", "is_token", !token.isEmpty() && !same);
    }

    static Object gameDownload(Req r) {
        r.store.insert("downloads", Json.obj("uid", r.text("uid"), "apk", r.text("apk"), "time", Store.now()));
        return ok("");
    }

    /**
     * type 1 invisible, 2 knight car, 3 comments, 4 likes, 5 family closed to joining (fid); action 1
     * on. Read as SettingSwitchResultBean: result is its code, msg its text.
     */
    static Object systemSetting(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return fail(0, "请先登录");
        }
        int type = r.intValue("type");
        boolean on = r.intValue("action") == 1;
        switch (type) {
            case 1:
                if (on && Api.vip(u) < 2) {
                    return fail(0, "开通SVIP后才能隐身");
                }
                u.put("hidden", on ? 1 : 0);
                break;
            case 2:
                u.put("knight_car", on ? 1 : 2);
                break;
            case 3:
                u.put("comment_open", on ? 1 : 0);
                break;
            case 4:
                u.put("praise_open", on ? 1 : 0);
                break;
            case 5: {
                Map<String, Object> f = st.find("families", "id", r.longValue("fid"));
                if (f == null || ApiFamily.memberType(f, L(u, "id")) != 1) {
                    return fail(0, "只有族长可以设置");
                }
                f.put("forbid_join", on ? 1 : 0);
                break;
            }
            default:
                return fail(0, "未知设置");
        }
        return ok("设置成功");
    }

    /** The "mine" page refresh: the user's numbers, VIP, cars, badges, switches. */
    static Object mine(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> info = ApiShop.buyInfo(r, u);
        info.put("myvip_list", ApiShop.myTools(r, u));
        info.put("user_badge", Json.obj("badge", S(u, "badges"), "badge_time", "", "expire_badge", ""));
        info.put("review_head_image", "");
        Map<String, Object> m = ok("", "user_info", info);
        m.put("knight_car_switch", u.containsKey("knight_car") ? I(u, "knight_car") : 1);
        m.put("vip_severs_id", "");
        m.put("hasnewMessage", ApiSocial.unreadCount(st, L(u, "id")) > 0 ? 1 : 0);
        m.put("sys_setting_ding", u.containsKey("praise_open") ? I(u, "praise_open") : 1);
        m.put("sys_setting_talk", u.containsKey("comment_open") ? I(u, "comment_open") : 1);
        m.put("exchange_switch", 1);
        m.put("edit_pwd_type", S(u, "password").isEmpty() ? 1 : 0); // 1: no password yet, set by SMS code
        m.put("task_switch", 1);
        m.put("nickname_ticket", I(u, "nick_changes") == 0 ? 1 : 0);
        m.put("hastools", M(u, "tools").isEmpty() ? 0 : 1);
        m.put("has_uncheck_tools", 0);
        m.put("update_active_version", 1);
        Map<String, Object> club = ApiFamily.clubIntro(r, L(u, "id"));
        if (club != null) {
            m.put("fans_club", club);
        }
        return m;
    }

    static Object customerService(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : r.store.table("customer_service")) {
            list.add(Json.obj("type", I(c, "type"), "name", S(c, "name"), "img", r.url(S(c, "image")),
                    "web_url", S(c, "link").isEmpty() ? "" : r.url(S(c, "link")), "qq", S(c, "qq"), "phone", S(c, "phone"),
                    "fb_id", "", "app_fb_id", ""));
        }
        return ok("", "customer_data", list);
    }

    // ---------------------------------------------------------------- files

    /** A small PNG whose colour follows the path, so pictures differ. */
    static Object image(Req r) throws Exception {
        return new Server.Bin("image/png", png(r.path, 64));
    }

    static byte[] png(String seed, int size) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int h = seed.hashCode();
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x40 + (h & 0x7f), 0x40 + ((h >> 8) & 0x7f), 0x40 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Animation packages, made from the store: the gift package holds each gift's frames as the room
     * loads them (gifts/ID/live_gift_id_ID_N.png, N from 1 to its frames), the car package each
     * rank-3 car's preview (ID/ID.json, a Lottie animation of one image, and that image ID/img_0.png).
     */
    static Object zip(Req r) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            if (r.path.startsWith("/zip/gift_anim")) {
                for (Map<String, Object> g : r.store.table("gifts")) {
                    long id = L(g, "id");
                    for (int i = 1; i <= I(g, "frames"); i++) {
                        entry(z, "gifts/" + id + "/live_gift_id_" + id + "_" + i + ".png", png("gift " + id + " " + i, 120));
                    }
                }
            } else if (r.path.startsWith("/zip/car_anim")) {
                for (Map<String, Object> c : r.store.table("cars")) {
                    long id = L(c, "id");
                    if (I(c, "rank") == 3) {
                        entry(z, id + "/img_0.png", png("car " + id, 200));
                        entry(z, id + "/" + id + ".json", lottie(id, 200).getBytes(StandardCharsets.UTF_8));
                    }
                }
            } else {
                return new Server.Bin(404, "text/plain", new byte[0]);
            }
        }
        return new Server.Bin("application/zip", out.toByteArray());
    }

    /** The update's package: an archive naming the store's latest version (no installable app). */
    static Object apk(Req r) throws Exception {
        Map<String, Object> u = M(r.store.config(), "update");
        if (!r.path.equals(S(u, "apk"))) {
            return new Server.Bin(404, "text/plain", new byte[0]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            entry(z, "version.txt", (S(u, "name") + " " + L(u, "version_code")).getBytes(StandardCharsets.UTF_8));
        }
        return new Server.Bin("application/vnd.android.package-archive", out.toByteArray());
    }

    private static void entry(ZipOutputStream z, String name, byte[] data) throws Exception {
        z.putNextEntry(new ZipEntry(name));
        z.write(data);
        z.closeEntry();
    }

    /** A Lottie animation of one image layer (asset img_0.png beside it) for 2 seconds. */
    private static String lottie(long id, int size) {
        Map<String, Object> ks = Json.obj("o", Json.obj("a", 0, "k", 100), "r", Json.obj("a", 0, "k", 0),
                "p", Json.obj("a", 0, "k", List.of(size / 2, size / 2, 0)), "a", Json.obj("a", 0, "k", List.of(size / 2, size / 2, 0)),
                "s", Json.obj("a", 0, "k", List.of(100, 100, 100)));
        Map<String, Object> layer = Json.obj("ddd", 0, "ind", 1, "ty", 2, "nm", "car", "refId", "image_0", "sr", 1,
                "ks", ks, "ao", 0, "ip", 0, "op", 60, "st", 0, "bm", 0);
        Map<String, Object> asset = Json.obj("id", "image_0", "w", size, "h", size, "u", "", "p", "img_0.png", "e", 0);
        return Json.write(Json.obj("v", "5.5.7", "fr", 30, "ip", 0, "op", 60, "w", size, "h", size, "nm", "car " + id,
                "ddd", 0, "assets", List.of(asset), "layers", List.of(layer)));
    }
}
