// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Sessions, login, register, SMS and picture codes, password, phone binding, profile and nickname edits.
package server;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.ok;
import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.S;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ApiAccount {

    private ApiAccount() {
    }

    static void register(Map<String, Server.Handler> r) {
        for (String p : new String[]{"/user/sessionv2.php", "/user/session_a_live.php", "/user2/session95bobov4.php"}) {
            r.put(p, ApiAccount::session);
        }
        r.put("/lele/lele_session.php", q -> ok(1, "data", session(q)));
        r.put("/user/update_session.php", ApiAccount::updateSession);
        for (String p : new String[]{"/user/loginv2.php", "/user/login_a_live.php", "/user/login_a_oem.php"}) {
            r.put(p, ApiAccount::login);
        }
        for (String p : new String[]{"/user/registerv7.php", "/user/register_a_live.php", "/user/register_a_oem.php"}) {
            r.put(p, ApiAccount::registerUser);
        }
        r.put("/user/login_phone.php", ApiAccount::loginPhone);
        r.put("/user/login_phone_intl.php", ApiAccount::loginPhone);
        r.put("/myprofile/sendsmsv3.php", ApiAccount::sendSms);
        r.put("/myprofile/sendsms_intl.php", ApiAccount::sendSms);
        r.put("/app/captcha/captchav2.php", ApiAccount::captcha);
        r.put("/user/getuser.php", ApiAccount::tempUserId);
        r.put("/user/alter_info.php", ApiAccount::alterInfo);
        r.put("/user/check_nickname.php", ApiAccount::checkNickname);
        r.put("/user/edit_nickname.php", ApiAccount::editNickname);
        r.put("/user/edit_signature.php", ApiAccount::editSignature);
        r.put("/myprofile/editinfo.php", ApiAccount::editInfo);
        r.put("/myprofile/profileinfo.php", ApiAccount::profileInfo);
        r.put("/user/binding.php", ApiAccount::bindPhone);
        r.put("/myprofile/unbin.php", ApiAccount::unbindPhone);
        r.put("/myprofile/findpasswordv3.php", ApiAccount::findPassword);
        r.put("/myprofile/editpassword.php", ApiAccount::editPassword);
        r.put("/user/revocation_account_cancel.php", ApiAccount::revocationCancel);
        r.put("/user/account_cancel.php", ApiAccount::accountCancel);
        r.put("/myprofile/nation_code.php", ApiAccount::nationCodes);
        r.put("/myprofile/anchor_tag.php", ApiAccount::anchorTags);
        r.put("/myprofile/anchor_tag_save.php", ApiAccount::anchorTagSave);
    }

    // ---------------------------------------------------------------- session

    /** The start-up configuration plus "login" (result 1 with the user, or 0 for a guest / dead session). */
    static Map<String, Object> session(Req r) {
        Store st = r.store;
        Map<String, Object> cfg = st.config();
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> u = r.user();
        if (u != null && I(u, "destroyed") == 0) {
            m.put("login", Api.loginReply(r, u));
        } else {
            m.put("login", Json.obj("result", u == null && r.has("session_id") && !"0".equals(r.text("session_id")) ? 2 : 0));
        }
        m.put("anchor_category_v2", cfg.getOrDefault("categories", new ArrayList<>()));
        m.put("custom_living_sort", 0);
        m.put("custom_living_version", 60);
        m.put("area_id", 0);
        m.put("phone_reqapi", 0);
        m.put("game_convert", S(cfg, "game_convert"));
        m.put("hardware_grade", 1);
        m.put("god_uid", 0);
        m.put("heartbit_time", 60);
        m.put("broadcast_swith", 1);
        m.put("anchor_invite_level", 0);
        m.put("contest_activity_seconds", 120);
        m.put("free_gift", Json.obj("apple_num", 10, "apple_time", 120, "liangweeknum", 20, "liangweekendnum", 40));
        m.put("goodsInfo", ApiShop.goodsInfo(r));
        m.put("range_money_reward", new ArrayList<>());
        // recharge config (AsyPayConfig): Alipay by SDK (or by web page, 1, where the account says so), WeChat by H5 page, coins per yuan
        m.put("alipay_type", u != null && u.containsKey("alipay_type") ? I(u, "alipay_type") : 2);
        m.put("wechat_type", 1);
        m.put("gold_ratio", cfg.containsKey("coins_per_yuan") ? L(cfg, "coins_per_yuan") : 100);
        m.put("chat_server_list", new ArrayList<>());
        m.put("pull_stream_info", new ArrayList<>());
        m.put("linkmic_videoaudio_level_limit", Json.obj("linkmic_switch", I(cfg, "linkmic_switch"))); // viewers' link mic
        m.put("filter_version", I(cfg, "filter_version"));
        m.put("newmessage_room", 30);
        m.put("newmessage_index", 30);
        m.put("newmessage_detail", 10);
        m.put("old_user", u == null ? 0 : 1);
        m.put("video_gift_id", I(cfg, "video_gift_id"));
        m.put("yun_name", S(cfg, "share_title"));
        m.put("yun_pass", S(cfg, "share_content"));
        m.put("yun_namespace", r.url("/share/index.html"));
        m.put("update_active_version", 1);
        Map<String, Object> update = Store.M(cfg, "update");
        if (I(update, "force") == 1 && L(update, "version_code") > r.longValue("version_code")) { // a forced update
            m.put("is_force_update", 1);
            m.put("force_update_file", r.url(S(update, "apk")));
            m.put("force_update_des", S(update, "content"));
        }
        Map<String, Object> common = Json.obj("show_youth_model", I(cfg, "show_youth_model"),
                "show_youth_model_url", r.url("/web/youth.html"),
                "fans_club_task_url", r.url("/web/fans_club_task.html"),
                "spk_game_url", "", "cancel_account_switch", 1,
                "room_share_url", r.url("/share/room.html"), "short_video_share_url", r.url("/share/video.html"));
        Object popup = cfg.get("activity_popup");
        if (popup instanceof Map) { // the promotional popup (ActionDialogBean)
            @SuppressWarnings("unchecked")
            Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) popup);
            p.put("image", r.url(S(p, "image")));
            if (I(p, "jump_type") == 3) {
                p.put("jump_value", r.url(S(p, "jump_value")));
            }
            common.put("activity_popup", p);
        }
        m.put("common", common);
        // game switches (GameSetBean) stay absent: the games are off unless configured
        for (String k : new String[]{"fruitgame_switch", "guess_switch", "pumpkin_switch", "seek_switch", "gopher_switch", "dragon_switch"}) {
            Object v = cfg.get(k);
            if (v instanceof Map) { // the game page (game_add) on this server
                @SuppressWarnings("unchecked")
                Map<String, Object> g = new LinkedHashMap<>((Map<String, Object>) v);
                if (S(g, "game_add").startsWith("/")) {
                    g.put("game_add", r.url(S(g, "game_add")));
                }
                v = g;
            }
            if (v != null) {
                m.put(k, v);
            }
        }
        return m;
    }

    /** Like the session check; auto_reg=1 with no session registers a guest for this device. */
    static Object updateSession(Req r) {
        if (r.user() == null && r.intValue("auto_reg") == 1) {
            Map<String, Object> u = guestForDevice(r);
            r.params.put("session_id", r.store.sessionOf(u));
            r.params.put("uid", S(u, "id"));
        }
        return session(r);
    }

    // ---------------------------------------------------------------- login

    static Object login(Req r) {
        Store st = r.store;
        String name = r.any("user", "username");
        Map<String, Object> u = st.userByName(name);
        if (u == null || !S(u, "password").equals(r.any("pass", "password")) || S(u, "password").isEmpty()) {
            return fail(0, "账号或密码错误");
        }
        if (I(u, "destroyed") == 1) {
            st.sessionOf(u);
            return fail(2, "该账号正在注销中，是否撤销注销？", "user_info", Api.userMsg(r, u));
        }
        if (I(u, "banned") == 1) {
            return fail(3, "该账号已被封禁");
        }
        st.newSession(u);
        return Api.loginReply(r, u);
    }

    static Object loginPhone(Req r) {
        Store st = r.store;
        String phone = r.text("phone");
        if (!checkSms(st, phone, r.text("code"))) {
            return fail(0, "验证码错误");
        }
        Map<String, Object> u = byPhone(st, phone);
        boolean created = false;
        if (u == null) {
            u = newUser(st, "", "", "手机用户" + tail(phone), 11);
            u.put("phone", phone);
            created = true;
        }
        if (I(u, "destroyed") == 1) {
            st.sessionOf(u);
            return fail(2, "该账号正在注销中，是否撤销注销？", "user_info", Api.userMsg(r, u));
        }
        st.smsCodes.remove(phone);
        st.newSession(u);
        Map<String, Object> reply = Api.loginReply(r, u);
        reply.put("first_register", created ? 1 : 0);
        return reply;
    }

    // ---------------------------------------------------------------- register

    static Object registerUser(Req r) {
        Store st = r.store;
        int type = r.intValue("register_type");
        Map<String, Object> u;
        boolean created = false;
        switch (type) {
            case 1: { // phone + SMS code + password
                String phone = r.text("phone");
                if (r.has("image_code") && !checkCaptcha(st, r)) {
                    return fail(0, "图片验证码错误");
                }
                if (!checkSms(st, phone, r.text("code"))) {
                    return fail(0, "短信验证码错误");
                }
                if (byPhone(st, phone) != null) {
                    return fail(2, "该手机号已注册");
                }
                if (r.text("password").length() < 6) {
                    return fail(0, "密码至少6位");
                }
                u = newUser(st, phone, r.text("password"), "手机用户" + tail(phone), 1);
                u.put("phone", phone);
                st.smsCodes.remove(phone);
                created = true;
                break;
            }
            case 4: { // account + password + picture code
                String name = r.text("username");
                if (!checkCaptcha(st, r)) {
                    return fail(0, "图片验证码错误");
                }
                if (name.length() < 6 || name.length() > 20) {
                    return fail(0, "账号长度应为6-20位");
                }
                if (st.userByName(name) != null) {
                    return fail(2, "该账号已注册");
                }
                if (r.text("password").length() < 6) {
                    return fail(0, "密码至少6位");
                }
                u = newUser(st, name, r.text("password"), "用户" + tail(name), 4);
                created = true;
                break;
            }
            case 6: { // guest quick register, one account per device
                Map<String, Object> existing = deviceGuest(st, r.text("device_id"));
                u = guestForDevice(r);
                created = existing == null;
                break;
            }
            case 10: { // one-key login: the operator's answer names the phone
                String phone = "";
                try {
                    if (r.has("phone_query_body")) {
                        Map<String, Object> body = Json.parseObject(r.text("phone_query_body"));
                        phone = S(body, "phone");
                        if (phone.isEmpty()) {
                            phone = S(body, "mobile");
                        }
                    }
                } catch (Exception e) {
                    phone = "";
                }
                if (phone.isEmpty()) {
                    return fail(0, "一键登录校验失败，请使用手机号登录");
                }
                u = byPhone(st, phone);
                if (u == null) {
                    u = newUser(st, "", "", "手机用户" + tail(phone), 10);
                    u.put("phone", phone);
                    created = true;
                }
                break;
            }
            default: { // third-party sign-in: open_id of the platform
                String openId = r.text("open_id");
                if (openId.isEmpty()) {
                    return fail(0, "登录信息无效");
                }
                u = null;
                for (Map<String, Object> x : st.table("users")) {
                    if (openId.equals(S(x, "open_id")) && I(x, "register_type") == type) {
                        u = x;
                    }
                }
                if (u == null) {
                    String nick = r.text("nickname").isEmpty() ? "用户" + tail(openId) : r.text("nickname");
                    u = newUser(st, "", "", nick, type);
                    u.put("open_id", openId);
                    u.put("sex", r.intValue("sex", 1));
                    if (r.has("head_image")) {
                        u.put("head_image", r.text("head_image"));
                    }
                    created = true;
                }
            }
        }
        if (I(u, "destroyed") == 1) {
            st.sessionOf(u);
            return fail(2, "该账号正在注销中，是否撤销注销？", "user_info", Api.userMsg(r, u));
        }
        st.newSession(u);
        Map<String, Object> reply = Api.loginReply(r, u);
        reply.put("first_register", created ? 1 : 0);
        return reply;
    }

    private static Map<String, Object> deviceGuest(Store st, String device) {
        if (device.isEmpty()) {
            return null;
        }
        for (Map<String, Object> x : st.table("users")) {
            if (device.equals(S(x, "device_id")) && I(x, "register_type") == 6) {
                return x;
            }
        }
        return null;
    }

    static Map<String, Object> guestForDevice(Req r) {
        Store st = r.store;
        String device = r.any("device_id", "imei");
        Map<String, Object> u = deviceGuest(st, device);
        if (u == null) {
            u = newUser(st, "", "", "", 6);
            u.put("nickname", "游客" + L(u, "id"));
            u.put("device_id", device);
        }
        return u;
    }

    static Map<String, Object> newUser(Store st, String username, String password, String nickname, int type) {
        Map<String, Object> u = new LinkedHashMap<>();
        long id = Math.max(st.nextId("users"), 100001);
        u.put("id", id);
        u.put("username", username.isEmpty() ? String.valueOf(id) : username);
        u.put("password", password);
        u.put("nickname", nickname);
        u.put("sex", 1);
        u.put("head_image", "/img/avatar/default.png");
        u.put("gold", L(st.config(), "new_user_gold"));
        u.put("diamond", 0);
        u.put("star_integral", 0);
        u.put("wealth_integral", 0);
        u.put("register_type", type);
        u.put("register_time", Store.now());
        u.put("user_type", 0);
        u.put("cars", new ArrayList<>());
        st.insert("users", u);
        return u;
    }

    static Map<String, Object> byPhone(Store st, String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (Map<String, Object> u : st.table("users")) {
            if (phone.equals(S(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private static String tail(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    // ---------------------------------------------------------------- codes

    static boolean checkSms(Store st, String phone, String code) {
        String sent = st.smsCodes.get(phone);
        return sent != null && !code.isEmpty() && sent.equals(code.trim());
    }

    static boolean checkCaptcha(Store st, Req r) {
        String sent = st.captchaCodes.get(r.text("codetoken"));
        return sent != null && sent.equalsIgnoreCase(r.text("image_code").trim());
    }

    static Object sendSms(Req r) {
        Store st = r.store;
        String phone = r.text("phone").replace(" ", "");
        if (phone.length() < 5) {
            return fail(0, "手机号格式错误");
        }
        if (r.has("image_code") && !checkCaptcha(st, r)) {
            return fail(3, "图片验证码错误");
        }
        int type = r.intValue("type");
        Map<String, Object> owner = byPhone(st, phone);
        if (type == 3 && owner != null) {
            return fail(2, "该手机号已绑定其他账号");
        }
        if ((type == 2 || type == 4) && owner == null) {
            return fail(0, "该手机号未注册");
        }
        String code = st.digits(6);
        st.smsCodes.put(phone, code);
        // The code is only printed to the server's standard error output and no text message goes
        // to the phone, so a tester reads it from the console to finish login, registration,
        // binding or reset.
        System.err.println("[server] SMS to " + phone + ": " + code);
        return ok("验证码已发送");
    }

    static Object captcha(Req r) throws Exception {
        Store st = r.store;
        String code = st.digits(4);
        st.captchaCodes.put(r.text("codetoken"), code);
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 18, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Server.Bin("image/png", out.toByteArray());
    }

    static Object tempUserId(Req r) {
        Store st = r.store;
        String id;
        do {
            id = "xiu" + st.digits(7);
        } while (st.userByName(id) != null);
        return ok("", "temp_user_id", id);
    }

    // ---------------------------------------------------------------- profile

    static Object alterInfo(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String name = r.text("username");
        if (name.length() < 6) {
            return fail(0, "账号长度应为6-20位");
        }
        Map<String, Object> other = st.userByName(name);
        if (other != null && other != u) {
            return fail(2, "该账号已被使用");
        }
        if (r.text("password").length() < 6) {
            return fail(0, "密码至少6位");
        }
        u.put("username", name);
        u.put("password", r.text("password"));
        if (r.has("nickname")) {
            u.put("nickname", r.text("nickname"));
        }
        return ok(Api.loginReply(r, u));
    }

    static Object checkNickname(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        // the first change is free, later ones cost coins
        return I(u, "nick_changes") == 0 ? ok("免费修改") : fail(0, "修改昵称需要" + nickPrice(r.store) + "金币");
    }

    private static long nickPrice(Store st) {
        long p = L(st.config(), "nickname_price");
        return p == 0 ? 1000 : p;
    }

    static Object editNickname(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String nick = r.text("nickname").trim();
        if (nick.isEmpty() || nick.length() > 16) {
            return fail(0, "昵称长度不正确");
        }
        for (Map<String, Object> x : st.table("users")) {
            if (x != u && nick.equals(S(x, "nickname"))) {
                return fail(2, "昵称重复");
            }
        }
        if (I(u, "nick_changes") > 0 && !st.spend(u, nickPrice(st))) {
            return fail(3, "金币不足");
        }
        u.put("nickname", nick);
        u.put("nick_changes", I(u, "nick_changes") + 1);
        return ok("昵称修改成功", "nickname", nick, "gold", L(u, "gold"));
    }

    static Object editSignature(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String sig = r.text("sig_data");
        if (sig.length() > 60) {
            return fail(0, "签名过长");
        }
        u.put("signature", sig);
        return ok("修改成功", "signature", sig);
    }

    static Object editInfo(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        if (r.has("gender")) {
            u.put("sex", r.intValue("gender", 1));
        }
        if (r.has("nickname")) {
            String nick = r.text("nickname").trim();
            for (Map<String, Object> x : st.table("users")) {
                if (x != u && nick.equals(S(x, "nickname"))) {
                    // 0: both callers (ModifyInfoActivity, ModifyNameViewModel) take any result > 0 as saved
                    return fail(0, "昵称重复");
                }
            }
            u.put("nickname", nick);
        }
        if (r.has("qq")) {
            u.put("qq", r.text("qq"));
        }
        String head = "";
        Req.Upload img = r.files.get("image");
        if (img != null && img.data.length > 0) {
            head = saveUpload(st, "avatar", img);
            u.put("head_image", head);
        }
        return ok("修改成功", "head_image", head.isEmpty() ? "" : r.url(head), "review_head_image", "");
    }

    static String saveUpload(Store st, String kind, Req.Upload f) {
        String ext = ".jpg";
        String n = f.fileName == null ? "" : f.fileName.toLowerCase();
        if (n.endsWith(".png")) {
            ext = ".png";
        } else if (n.endsWith(".mp4")) {
            ext = ".mp4";
        }
        String path = "/upload/" + kind + "/" + st.token(8) + ext;
        st.uploads.put(path, f.data);
        return path;
    }

    static Object profileInfo(Req r) {
        Store st = r.store;
        Map<String, Object> viewer = r.user();
        long id = r.longValue("uid");
        if (r.has("touid")) {
            id = r.longValue("touid");
        }
        if (r.has("user_id")) {
            id = r.longValue("user_id");
        }
        Map<String, Object> u = st.user(id);
        if (u == null) {
            return fail(0, "用户不存在");
        }
        Map<String, Object> msg = Api.anchor(r, u, viewer);
        msg.putAll(Api.userMsg(r, u));
        msg.remove("session_id");
        msg.remove("follow_list");
        msg.remove("follow_list_new");
        msg.remove("playremind_list");
        msg.remove("phone");
        msg.put("is_follow", viewer != null && st.follows(L(viewer, "id"), id) ? "1" : "0");
        msg.put("tag_name", String.join(",", topTags(st, id)));
        Map<String, Object> room = st.find("rooms", "uid", id);
        msg.put("room_id", room == null ? 0 : L(room, "rid"));
        msg.put("live_mode", room == null ? 0 : Math.max(1, I(room, "live_mode")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("msg", msg);
        m.put("vip", Api.vip(u));
        Map<String, Object> fam = ApiFamily.familyInfo(r, u);
        if (fam != null) {
            m.put("family_info", fam);
        }
        m.put("dynamic", Json.obj("count", st.all("posts", "uid", id).size()));
        m.put("car", Json.obj("allcar", Api.carIds(u), "allcar_time", Api.carTimes(u)));
        m.put("user_badge", S(u, "badges"));
        Map<String, Object> club = ApiFamily.clubIntro(r, id);
        if (club != null) {
            m.put("fans_club", club);
        }
        return m;
    }

    // ---------------------------------------------------------------- phone and password

    static Object bindPhone(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String phone = r.text("phone");
        if (!checkSms(st, phone, r.text("code"))) {
            return fail(0, "验证码错误");
        }
        Map<String, Object> owner = byPhone(st, phone);
        if (owner != null && owner != u) {
            return fail(2, "该手机号已绑定其他账号");
        }
        u.put("phone", phone);
        st.smsCodes.remove(phone);
        return ok("绑定成功", "phone", phone);
    }

    static Object unbindPhone(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String phone = S(u, "phone");
        if (phone.isEmpty()) {
            return fail(0, "未绑定手机");
        }
        if (!checkSms(st, phone, r.text("code"))) {
            return fail(0, "验证码错误");
        }
        // unbinding costs the 1000 coins the app asks for (ModifyInfoActivity)
        if (!st.spend(u, 1000)) {
            return fail(0, ApiRoom.coinName(st) + "不足");
        }
        u.put("phone", "");
        st.smsCodes.remove(phone);
        return ok("解绑成功");
    }

    static Object findPassword(Req r) {
        Store st = r.store;
        String phone = r.text("phone");
        if (r.has("image_code") && !checkCaptcha(st, r)) {
            return fail(0, "图片验证码错误");
        }
        Map<String, Object> u = byPhone(st, phone);
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (!checkSms(st, phone, r.text("code"))) {
            return fail(0, "验证码错误");
        }
        if (r.text("password").length() < 6) {
            return fail(0, "密码至少6位");
        }
        u.put("password", r.text("password"));
        st.smsCodes.remove(phone);
        st.endSessions(u);
        return ok("密码已重置");
    }

    static Object editPassword(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String newPass = r.text("password_new");
        if (newPass.length() < 6) {
            return fail(0, "密码至少6位");
        }
        if (r.has("password_old")) {
            if (!S(u, "password").equals(r.text("password_old"))) {
                return fail(0, "原密码错误");
            }
        } else {
            String phone = S(u, "phone").isEmpty() ? r.text("phone") : S(u, "phone");
            if (!checkSms(st, phone, r.text("code"))) {
                return fail(0, "验证码错误");
            }
            st.smsCodes.remove(phone);
        }
        u.put("password", newPass);
        return ok("密码修改成功");
    }

    static Object revocationCancel(Req r) {
        Store st = r.store;
        Map<String, Object> s = st.find("sessions", "session_id", r.text("session_id"));
        Map<String, Object> u = s == null ? null : st.user(L(s, "uid"));
        if (u == null || L(u, "id") != r.longValue("uid")) {
            return needLogin();
        }
        if (I(u, "destroyed") != 1) {
            return fail(0, "账号未在注销中");
        }
        u.put("destroyed", 0);
        return ok("已撤销注销");
    }

    /** Deleting an account: the bound phone's SMS code confirms it; the account is marked until revoked. */
    static Object accountCancel(Req r) {
        Store st = r.store;
        Map<String, Object> s = st.find("sessions", "session_id", r.text("session_id"));
        Map<String, Object> u = s == null ? null : st.user(L(s, "uid"));
        if (u == null || L(u, "id") != r.longValue("uid")) {
            return needLogin();
        }
        String phone = r.text("phone").replace(" ", "");
        if (phone.isEmpty() || !phone.equals(S(u, "phone"))) {
            return fail(0, "手机号与账号不符");
        }
        if (!checkSms(st, phone, r.text("code"))) {
            return fail(0, "验证码错误");
        }
        st.smsCodes.remove(phone);
        u.put("destroyed", 1);
        return ok("注销申请已提交");
    }

    static Object nationCodes(Req r) {
        List<Object> list = new ArrayList<>();
        Object codes = r.store.config().get("nation_codes");
        if (codes instanceof List) {
            list.addAll((List<?>) codes);
        } else {
            list.add(Json.obj("nation", "中国", "nationCode", "86"));
        }
        return ok("", "nation_code", list);
    }

    // ---------------------------------------------------------------- impression tags

    static List<String> topTags(Store st, long anchor) {
        List<Map<String, Object>> counted = tagCounts(st, anchor, 0);
        counted.sort((a, b) -> Long.compare(L(b, "count"), L(a, "count")));
        List<String> out = new ArrayList<>();
        for (Map<String, Object> t : counted) {
            if (L(t, "count") > 0 && out.size() < 3) {
                out.add(S(t, "name"));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> tagCounts(Store st, long anchor, long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tag : st.table("tags")) {
            long count = 0;
            boolean mine = false;
            for (Map<String, Object> it : st.all("impressions", "anchor", anchor)) {
                if (Store.contains(A(it, "tags"), tag.get("id"))) {
                    count++;
                    if (L(it, "uid") == viewer) {
                        mine = true;
                    }
                }
            }
            out.add(Json.obj("id", L(tag, "id"), "name", S(tag, "name"), "count", count,
                    "u_status", mine ? 1 : 0, "a_status", count > 0 ? 1 : 0, "rank", ""));
        }
        return out;
    }

    static Object anchorTags(Req r) {
        Map<String, Object> u = r.user();
        return ok("", "data", tagCounts(r.store, r.longValue("anchor_id"), u == null ? 0 : L(u, "id")));
    }

    static Object anchorTagSave(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long anchor = r.longValue("anchor_id");
        if (st.user(anchor) == null) {
            return fail(0, "主播不存在");
        }
        List<Object> tags = new ArrayList<>();
        for (String t : r.text("tag_id").split(",")) {
            if (!t.trim().isEmpty() && st.find("tags", "id", t.trim()) != null) {
                tags.add(Long.parseLong(t.trim()));
            }
        }
        if (tags.size() > 3) {
            return fail(0, "最多选择3个印象");
        }
        st.table("impressions").removeIf(it -> L(it, "anchor") == anchor && L(it, "uid") == L(u, "id"));
        st.insert("impressions", Json.obj("anchor", anchor, "uid", L(u, "id"), "tags", tags));
        return ok("保存成功");
    }
}
