// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Posts (circle / weibo) with images, short videos (a video is a post of type 3 with the same id), likes,
// comments and replies, gifts on videos, the message centre (conversations, private chat, system
// messages), reports and complaints.
package server;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.ok;
import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.S;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiSocial {

    private ApiSocial() {
    }

    static void register(Map<String, Server.Handler> r) {
        r.put("/circle/dynamicsv2.php", ApiSocial::feed);
        r.put("/circle/person_dynamicsv2.php", ApiSocial::personFeed);
        r.put("/circle/ding.php", ApiSocial::dingPost);
        r.put("/circle/delete_weibo.php", ApiSocial::deletePost);
        r.put("/circle/add_weibo.php", ApiSocial::addPost);
        r.put("/app/mesgenews/weibo_info.php", ApiSocial::postDetail);
        r.put("/app/shortvideo/short_video.php", ApiSocial::videoList);
        r.put("/app/shortvideo/dynamic_video.php", ApiSocial::videoList);
        r.put("/app/shortvideo/my_video.php", ApiSocial::myVideos);
        r.put("/app/shortvideo/browse_video.php", ApiSocial::browseVideo);
        r.put("/app/shortvideo/ding_video.php", ApiSocial::dingVideo);
        r.put("/app/shortvideo/gifts_video.php", ApiSocial::giftVideo);
        r.put("/app/shortvideo/comment_video.php", ApiSocial::comments);
        r.put("/app/shortvideo/talk_video.php", ApiSocial::addComment);
        r.put("/app/shortvideo/delComment_video.php", ApiSocial::deleteComment);
        r.put("/app/mesgenews/indexv2.php", q -> conversations(q, false));
        r.put("/app/mesgenews/flush_index.php", q -> conversations(q, false));
        r.put("/app/mesgenews/index_friends.php", q -> conversations(q, true));
        r.put("/app/mesgenews/detailv2.php", ApiSocial::messages);
        r.put("/app/mesgenews/add_news.php", ApiSocial::sendMessage);
        r.put("/app/mesgenews/clean_message.php", ApiSocial::cleanConversation);
        r.put("/app/mesgenews/deletecalculate.php", ApiSocial::deleteConversation);
        r.put("/app/mesgenews/checknewMessagev2.php", ApiSocial::checkNew);
        r.put("/app/mesgenews/anchor_invite.php", ApiSocial::anchorInvite);
        r.put("/report/put_report.php", ApiSocial::report);
        r.put("/app/complain/customer_service.php", ApiSocial::complain);
    }

    // ---------------------------------------------------------------- posts

    static Map<String, Object> postJson(Req r, Map<String, Object> p, Map<String, Object> viewer) {
        Store st = r.store;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", S(p, "id"));
        m.put("time", Api.date(L(p, "time")));
        m.put("from", I(p, "from"));
        m.put("type", I(p, "type"));
        m.put("praise_count", A(p, "likes").size());
        m.put("comment_count", st.all("comments", "weibo_id", p.get("id")).size());
        m.put("is_ding", viewer != null && Store.contains(A(p, "likes"), viewer.get("id")) ? 1 : 0);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("txt_msg", S(p, "content"));
        List<Object> imgs = new ArrayList<>();
        for (Object o : A(p, "images")) {
            imgs.add(r.url(o.toString()));
        }
        if (!imgs.isEmpty()) {
            content.put("img_urls", imgs);
            content.put("bigimg_urls", imgs);
        }
        if (I(p, "type") == 3) {
            content.put("video_info", Json.obj("id", L(p, "id"), "path", r.url(S(p, "video")),
                    "path_image", r.url(S(p, "cover")), "size", S(p, "size")));
            // a video post's big picture is its cover, which the post shows as its thumbnail
            content.put("bigimg_urls", List.of(r.url(S(p, "cover"))));
        }
        m.put("content", content);
        Map<String, Object> owner = st.user(L(p, "uid"));
        m.put("user_info", owner == null ? new LinkedHashMap<>() : Api.anchor(r, owner, viewer));
        return m;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> posts) {
        posts.sort(Comparator.comparingLong(p -> -L(p, "time")));
        return posts;
    }

    /** Paging by the last seen weibo_id (older posts after it), else by page. */
    private static List<Map<String, Object>> after(Req r, List<Map<String, Object>> sorted) {
        long last = r.longValue("weibo_id");
        if (last > 0) {
            List<Map<String, Object>> out = new ArrayList<>();
            boolean seen = false;
            for (Map<String, Object> p : sorted) {
                if (seen && out.size() < Api.PAGE_SIZE) {
                    out.add(p);
                }
                if (L(p, "id") == last) {
                    seen = true;
                }
            }
            return out;
        }
        return Api.page(r, sorted);
    }

    static Object feed(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        List<Map<String, Object>> posts = new ArrayList<>();
        boolean followOnly = "follow".equals(r.text("action"));
        if (followOnly && u == null) {
            return needLogin();
        }
        List<Long> follows = u == null ? new ArrayList<>() : st.followIds(L(u, "id"));
        for (Map<String, Object> p : st.table("posts")) {
            if (!followOnly || follows.contains(L(p, "uid"))) {
                posts.add(p);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : after(r, newestFirst(posts))) {
            out.add(postJson(r, p, u));
        }
        return ok("", "weibo", out);
    }

    static Object personFeed(Req r) {
        Store st = r.store;
        Map<String, Object> viewer = r.user();
        long owner = r.longValue("uid");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : after(r, newestFirst(st.all("posts", "uid", owner)))) {
            out.add(postJson(r, p, viewer));
        }
        return ok("", "weibo", out);
    }

    static Object dingPost(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> p = st.find("posts", "id", r.longValue("weibo_id") != 0 ? r.longValue("weibo_id") : r.longValue("video_id"));
        if (p == null) {
            return fail(0, "动态不存在");
        }
        boolean like = r.intValue("status", 1) == 1;
        Store.removeValue(A(p, "likes"), u.get("id"));
        if (like) {
            A(p, "likes").add(L(u, "id"));
        }
        return ok(like ? "点赞成功" : "已取消", "is_ding", like ? "1" : "0", "dingAll", A(p, "likes").size());
    }

    static Map<String, Object> dynamicSummary(Req r, long uid) {
        List<Map<String, Object>> mine = newestFirst(r.store.all("posts", "uid", uid));
        Map<String, Object> m = Json.obj("count", mine.size());
        if (!mine.isEmpty()) {
            m.put("last", postJson(r, mine.get(0), null));
        }
        return m;
    }

    static Object deletePost(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> p = st.find("posts", "id", r.longValue("weibo_id"));
        if (p == null || L(p, "uid") != L(u, "id")) {
            return fail(0, "只能删除自己的动态");
        }
        st.table("posts").remove(p);
        st.table("comments").removeIf(c -> L(c, "weibo_id") == L(p, "id"));
        return ok(Json.write(dynamicSummary(r, L(u, "id"))), "dynamic", dynamicSummary(r, L(u, "id")));
    }

    static Object addPost(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String text = r.text("content").trim();
        List<Object> images = new ArrayList<>();
        for (Map.Entry<String, Req.Upload> e : r.files.entrySet()) {
            if (e.getKey().startsWith("image") && images.size() < 3) {
                images.add(ApiAccount.saveUpload(st, "weibo", e.getValue()));
            }
        }
        if (text.isEmpty() && images.isEmpty()) {
            return fail(0, "内容不能为空");
        }
        if (text.length() > 500) {
            return fail(0, "内容过长");
        }
        Map<String, Object> p = Json.obj("id", st.nextId("posts"), "uid", L(u, "id"), "type", 1,
                "from", r.intValue("from", 2), "content", text, "images", images, "likes", new ArrayList<>(), "time", Store.now());
        st.insert("posts", p);
        return ok("发布成功", "weibo_id", L(p, "id"), "dynamic", dynamicSummary(r, L(u, "id")));
    }

    static Object postDetail(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        Map<String, Object> p = st.find("posts", "id", r.longValue("weibo_id"));
        if (p == null) {
            return fail(0, "动态已删除");
        }
        List<Map<String, Object>> cs = commentsOf(st, L(p, "id"));
        return ok("", "weibo_info", postJson(r, p, u),
                "weibo_comment", Json.obj("commentList", commentList(r, Api.page(r, cs)), "count", String.valueOf(cs.size())));
    }

    // ---------------------------------------------------------------- videos

    static Map<String, Object> videoJson(Req r, Map<String, Object> p, Map<String, Object> viewer) {
        Store st = r.store;
        Map<String, Object> owner = st.user(L(p, "uid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", L(p, "id"));
        m.put("video_id", L(p, "id"));
        m.put("weibo_id", L(p, "id"));
        m.put("uid", L(p, "uid"));
        m.put("nick_name", S(owner, "nickname"));
        m.put("head_image", owner == null ? "" : r.url(S(owner, "head_image")));
        m.put("ctime", L(p, "time"));
        m.put("ding", A(p, "likes").size());
        m.put("is_ding", viewer != null && Store.contains(A(p, "likes"), viewer.get("id")) ? 1 : 0);
        m.put("comment", st.all("comments", "weibo_id", p.get("id")).size());
        m.put("hit", L(p, "views"));
        m.put("path", r.url(S(p, "video")));
        m.put("path_image", r.url(S(p, "cover")));
        m.put("size", S(p, "size"));
        m.put("dimension", 0);
        m.put("content", S(p, "content"));
        m.put("text", S(p, "content"));
        m.put("status", 1);
        m.put("isOnline", Api.isPlaying(st, L(p, "uid")) ? 1 : 2);
        m.put("fans_count", st.fanIds(L(p, "uid")).size());
        m.put("isdel", 0);
        m.put("is_follow", viewer != null && st.follows(L(viewer, "id"), L(p, "uid")) ? 1 : 0);
        return m;
    }

    static List<Map<String, Object>> videos(Store st) {
        return newestFirst(st.all("posts", "type", 3));
    }

    static Object videoList(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        List<Map<String, Object>> list = videos(st);
        if (r.path.endsWith("dynamic_video.php") && u != null) { // from followed users
            List<Long> follows = st.followIds(L(u, "id"));
            list.removeIf(p -> !follows.contains(L(p, "uid")));
        }
        if (r.has("anchor_id") && r.path.endsWith("short_video.php")) {
            long a = r.longValue("anchor_id");
            list.removeIf(p -> L(p, "uid") != a);
        }
        List<Map<String, Object>> pageList;
        if (r.longValue("video_id") > 0) {
            pageList = new ArrayList<>();
            boolean seen = false;
            for (Map<String, Object> p : list) {
                if (seen && pageList.size() < Api.PAGE_SIZE) {
                    pageList.add(p);
                }
                if (L(p, "id") == r.longValue("video_id")) {
                    seen = true;
                }
            }
        } else {
            pageList = Api.page(r, list);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : pageList) {
            out.add(videoJson(r, p, u));
        }
        return ok("", "videoList", out);
    }

    /** type "my": the caller's videos; a number: that user's videos. */
    static Object myVideos(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        long owner = "my".equals(r.text("type")) ? (u == null ? 0 : L(u, "id")) : r.longValue("type");
        if (owner == 0) {
            owner = r.longValue("uid");
        }
        final long who = owner;
        List<Map<String, Object>> list = videos(st);
        list.removeIf(p -> L(p, "uid") != who);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : Api.page(r, list)) {
            out.add(videoJson(r, p, u));
        }
        return ok("", "videoList", out);
    }

    static Object browseVideo(Req r) {
        Store st = r.store;
        Map<String, Object> p = st.find("posts", "id", r.longValue("video_id"));
        if (p == null || I(p, "type") != 3) {
            return fail(0, "视频已删除", "videoInfo", Json.obj("isdel", 1, "video_id", r.longValue("video_id")));
        }
        p.put("views", L(p, "views") + 1);
        return ok("", "videoInfo", videoJson(r, p, r.user()));
    }

    /** type "ding": like (status 1) / unlike; type "follow": follow (status 1) / unfollow the author. */
    static Object dingVideo(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> p = st.find("posts", "id", r.longValue("video_id"));
        if (p == null) {
            return fail(0, "视频已删除");
        }
        boolean on = r.intValue("status", 1) == 1;
        if ("follow".equals(r.text("type"))) {
            long author = L(p, "uid");
            if (author == L(u, "id")) {
                return fail(0, "不能关注自己");
            }
            if (on) {
                st.follow(L(u, "id"), author);
            } else {
                st.unfollow(L(u, "id"), author);
            }
            return ok(on ? "关注成功" : "已取消关注", "follow_num", st.followIds(L(u, "id")).size(),
                    "follow_list", Api.ids(st.followIds(L(u, "id"))));
        }
        Store.removeValue(A(p, "likes"), u.get("id"));
        if (on) {
            A(p, "likes").add(L(u, "id"));
        }
        return ok(on ? "点赞成功" : "已取消", "videoInfo", videoJson(r, p, u));
    }

    static Object giftVideo(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> p = st.find("posts", "id", r.longValue("video_id"));
        if (p == null) {
            return fail(0, "视频已删除");
        }
        long giftId = r.longValue("gifts") != 0 ? r.longValue("gifts") : L(st.config(), "video_gift_id");
        ApiRoom.GiftResult g = ApiRoom.sendGift(st, u, st.user(L(p, "uid")), giftId, 1, false, L(p, "id"));
        if (g.code != 1) {
            return fail(g.code, g.msg, "goldAll", L(u, "gold"));
        }
        return ok(g.msg, "goldAll", L(u, "gold"));
    }

    // ---------------------------------------------------------------- comments

    static List<Map<String, Object>> commentsOf(Store st, long weiboId) {
        List<Map<String, Object>> cs = st.all("comments", "weibo_id", weiboId);
        cs.sort(Comparator.comparingLong(c -> -L(c, "ctime")));
        return cs;
    }

    static List<Object> commentList(Req r, List<Map<String, Object>> cs) {
        Store st = r.store;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cs) {
            Map<String, Object> u = st.user(L(c, "uid"));
            Map<String, Object> reply = st.user(L(c, "reply_uid"));
            out.add(Json.obj("id", L(c, "id"), "video_id", L(c, "weibo_id"), "uid", L(c, "uid"),
                    "nickname", S(u, "nickname"), "head_image", u == null ? "" : r.url(S(u, "head_image")),
                    "content", S(c, "content"), "ctime", L(c, "ctime"), "time", Api.date(L(c, "ctime")),
                    "reply_comment_id", L(c, "reply_comment_id"), "reply_uid", L(c, "reply_uid"), "comment_nickname", S(reply, "nickname")));
        }
        return out;
    }

    private static long targetId(Req r) {
        // posts and videos share ids; the screens send the id as weibo_id or video_id
        long id = r.longValue("weibo_id");
        Map<String, Object> p = r.store.find("posts", "id", id);
        if (p == null) {
            id = r.longValue("video_id");
        }
        return id;
    }

    static Object comments(Req r) {
        Store st = r.store;
        long id = targetId(r);
        if (st.find("posts", "id", id) == null) {
            return fail(0, "内容已删除");
        }
        List<Map<String, Object>> cs = commentsOf(st, id);
        return ok("", "commentList", commentList(r, Api.page(r, cs)), "count", String.valueOf(cs.size()));
    }

    static Object addComment(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        if (S(u, "phone").isEmpty()) { // a video comment needs a bound phone (the app then opens binding)
            return fail(-1, "请先绑定手机");
        }
        String text = r.text("comment").trim();
        if (text.isEmpty()) {
            return fail(0, "评论不能为空");
        }
        if (text.length() > 200) {
            return fail(0, "评论过长");
        }
        long id = r.longValue("video_id");
        if (st.find("posts", "id", id) == null) {
            id = r.longValue("weibo_id");
        }
        Map<String, Object> p = st.find("posts", "id", id);
        if (p == null) {
            return fail(0, "内容已删除");
        }
        Map<String, Object> c = Json.obj("id", st.nextId("comments"), "weibo_id", id, "uid", L(u, "id"), "content", text,
                "reply_uid", r.longValue("reply_uid"), "reply_comment_id", r.longValue("reply_comment_id"), "ctime", Store.now());
        st.insert("comments", c);
        notifyInteraction(st, L(p, "uid"), u, "评论了你：" + text, id);
        if (r.longValue("reply_uid") > 0 && r.longValue("reply_uid") != L(p, "uid")) {
            notifyInteraction(st, r.longValue("reply_uid"), u, "回复了你：" + text, id);
        }
        return ok("评论成功", "data", commentList(r, List.of(c)).get(0));
    }

    static Object deleteComment(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, Object> c = st.find("comments", "id", r.longValue("comment_id"));
        if (c == null) {
            return fail(0, "评论不存在");
        }
        Map<String, Object> p = st.find("posts", "id", c.get("weibo_id"));
        if (L(c, "uid") != L(u, "id") && (p == null || L(p, "uid") != L(u, "id"))) {
            return fail(0, "无权删除该评论");
        }
        st.table("comments").remove(c);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- message centre

    static String chatConv(long a, long b) {
        return "p_" + Math.min(a, b) + "_" + Math.max(a, b);
    }

    /** Adds an interaction notice (comments, replies) to the user's type-2 conversation. */
    static void notifyInteraction(Store st, long to, Map<String, Object> from, String text, long weiboId) {
        if (to == L(from, "id") || st.user(to) == null) {
            return;
        }
        st.insert("messages", Json.obj("id", st.nextId("messages"), "conv", "i_" + to, "kind", 2, "from", L(from, "id"),
                "to", to, "content", text, "weibo_id", weiboId, "ctime", Store.now()));
    }

    private static long lastRead(Store st, long uid, String conv) {
        for (Map<String, Object> x : st.table("reads")) {
            if (L(x, "uid") == uid && conv.equals(S(x, "conv"))) {
                return L(x, "time");
            }
        }
        return 0;
    }

    private static void markRead(Store st, long uid, String conv) {
        st.table("reads").removeIf(x -> L(x, "uid") == uid && conv.equals(S(x, "conv")));
        st.insert("reads", Json.obj("uid", uid, "conv", conv, "time", Store.now()));
    }

    private static boolean visibleTo(Map<String, Object> m, long uid) {
        // a chat's sender sees it too; a notice only its receiver
        return L(m, "to") == uid || (L(m, "from") == uid && (I(m, "kind") == 0 || I(m, "kind") == 4)) || (I(m, "kind") == 5 && L(m, "to") == 0);
    }

    private static boolean hiddenFor(Store st, Map<String, Object> m, long uid) {
        return Store.contains(A(m, "deleted_by"), uid);
    }

    static int unreadCount(Store st, long uid) {
        int n = 0;
        for (Map<String, Object> m : st.table("messages")) {
            if ((L(m, "to") == uid || (I(m, "kind") == 5 && L(m, "to") == 0)) && L(m, "from") != uid
                    && !hiddenFor(st, m, uid) && L(m, "ctime") > lastRead(st, uid, S(m, "conv"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * One row per conversation (MessageMainBean): notices 1/2/5 and anchor recommendations (store kind 6,
     * type 4: the row opens the anchor's room) on the message page; private chats on the friends page, as
     * its type 3 rows (the chat screen's type).
     */
    static Object conversations(Req r, boolean friendsOnly) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long me = L(u, "id");
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        List<Map<String, Object>> msgs = new ArrayList<>(st.table("messages"));
        msgs.sort(Comparator.comparingLong(m -> L(m, "ctime")));
        for (Map<String, Object> m : msgs) {
            if (!visibleTo(m, me) || hiddenFor(st, m, me)) {
                continue;
            }
            String conv = S(m, "conv");
            int kind = I(m, "kind") == 0 ? 4 : I(m, "kind");
            long other = L(m, "from") == me ? L(m, "to") : L(m, "from");
            if (friendsOnly != (kind == 4)) {
                continue;
            }
            Map<String, Object> row = rows.computeIfAbsent(conv, k -> new LinkedHashMap<>());
            Map<String, Object> ou = st.user(other);
            row.put("_id", conv);
            row.put("type", friendsOnly ? 3 : kind == 6 ? 4 : kind);
            if (kind == 4 || kind == 6) {
                row.put("uid", String.valueOf(me));
                row.put("relev_uid", other);
                row.put("nickname", S(ou, "nickname"));
                row.put("head_image", ou == null ? "" : r.url(S(ou, "head_image")));
                row.put("isonline", Api.isPlaying(st, other) ? "1" : "0");
                row.put("relationship", st.follows(me, other) && st.follows(other, me) ? "friend" : "");
            } else {
                row.put("uid", String.valueOf(me));
                row.put("relev_uid", 0);
                row.put("nickname", kind == 2 ? "互动消息" : kind == 5 ? "活动中心" : "系统消息");
                row.put("head_image", r.url("/img/sys/notice" + kind + ".png"));
            }
            row.put("last_content", I(m, "is_image") == 1 ? "[图片]" : S(m, "content"));
            row.put("new_message_time", L(m, "ctime"));
            long read = lastRead(st, me, conv);
            row.put("last_check_time", read);
            long unread = L(row, "calculate");
            if (L(m, "from") != me && L(m, "ctime") > read) {
                unread++;
            }
            row.put("calculate", unread);
        }
        List<Object> data = new ArrayList<>(rows.values());
        data.sort((a, b) -> Long.compare(L(castMap(b), "new_message_time"), L(castMap(a), "new_message_time")));
        return ok("", "data", data);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> messageJson(Req r, Map<String, Object> m) {
        Store st = r.store;
        Map<String, Object> from = st.user(L(m, "from"));
        Map<String, Object> to = st.user(L(m, "to"));
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("_id", S(m, "id"));
        j.put("_id_phone", S(m, "phone_id"));
        j.put("type", I(m, "kind") == 0 ? 4 : I(m, "kind"));
        // a private chat's message is text (news_type 1) or an image (2), as the chat screen sends them
        int kind = I(m, "kind");
        j.put("news_type", m.containsKey("news_type") ? I(m, "news_type") : kind == 0 || kind == 4 ? (I(m, "is_image") == 1 ? 2 : 1) : kind);
        j.put("send_uid", L(m, "from"));
        j.put("send_nickname", S(from, "nickname"));
        j.put("send_headimage", from == null ? "" : r.url(S(from, "head_image")));
        j.put("receiver_uid", L(m, "to"));
        j.put("receiver_nickname", S(to, "nickname"));
        j.put("receiver_headimage", to == null ? "" : r.url(S(to, "head_image")));
        j.put("content", S(m, "content"));
        j.put("is_image", I(m, "is_image") == 1 ? "1" : "0");
        j.put("image_url", S(m, "image").isEmpty() ? "" : r.url(S(m, "image")));
        j.put("title", S(m, "title"));
        j.put("url", S(m, "url"));
        j.put("web_url", S(m, "url"));
        j.put("ctime", L(m, "ctime"));
        j.put("weibo_id", L(m, "weibo_id"));
        j.put("video_id", L(m, "weibo_id"));
        j.put("fid", S(m, "family_id"));
        j.put("f_processing", S(m, "processing"));
        j.put("activate", m.containsKey("activate") ? I(m, "activate") : 1);
        j.put("calculate_objid", S(m, "conv"));
        // message-centre (MessageCenterBean) fields for notices
        j.put("active_id", L(m, "id"));
        j.put("cover_image", S(m, "image").isEmpty() ? "" : r.url(S(m, "image")));
        j.put("urls", S(m, "url"));
        j.put("start_time", L(m, "start_time"));
        j.put("end_time", L(m, "end_time"));
        j.put("status", 1);
        return j;
    }

    private static String convOf(Req r, long me) {
        String conv = r.text("calculate_objid");
        if (conv.isEmpty() && r.longValue("relev_id") > 0) {
            conv = chatConv(me, r.longValue("relev_id"));
        }
        return conv;
    }

    /** The messages of one conversation, oldest first, newest page first. */
    static Object messages(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long me = L(u, "id");
        String conv = convOf(r, me);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : st.table("messages")) {
            if (conv.equals(S(m, "conv")) && visibleTo(m, me) && !hiddenFor(st, m, me) && L(m, "ctime") > r.longValue("last_message_ctime")) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong(m -> -L(m, "ctime")));
        List<Map<String, Object>> page = Api.page(r, list);
        List<Object> out = new ArrayList<>();
        for (int i = page.size() - 1; i >= 0; i--) {
            out.add(messageJson(r, page.get(i)));
        }
        markRead(st, me, conv);
        return ok("", "data", out);
    }

    static Object sendMessage(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        long me = L(u, "id");
        long to = r.longValue("relev_id");
        Map<String, Object> target = st.user(to);
        if (target == null || to == me) {
            return fail(0, "对方不存在");
        }
        if (Store.contains(A(target, "blocked"), me)) {
            return fail(2, "对方已拒收你的消息");
        }
        String conv = chatConv(me, to);
        Map<String, Object> m = Json.obj("id", st.nextId("messages"), "conv", conv, "kind", 4, "from", me, "to", to,
                "ctime", Store.now(), "phone_id", r.text("_id_phone"));
        Req.Upload img = r.files.get("image");
        if (r.intValue("send_type") == 2 || img != null) {
            if (img == null || img.data.length == 0) {
                return fail(0, "图片为空");
            }
            m.put("is_image", 1);
            m.put("image", ApiAccount.saveUpload(st, "chat", img));
            m.put("content", "[图片]");
        } else {
            String text = r.text("content").trim();
            if (text.isEmpty()) {
                return fail(0, "消息不能为空");
            }
            if (text.length() > 500) {
                return fail(0, "消息过长");
            }
            m.put("content", text);
        }
        st.insert("messages", m);
        markRead(st, me, conv);
        return ok("发送成功", "data", List.of(messageJson(r, m)), "calculate_objid", conv);
    }

    /** The chat screen calls this on every exit, then clears its local copy: the conversation is read. */
    static Object cleanConversation(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        markRead(r.store, L(u, "id"), r.any("objid", "calculate_objid"));
        return ok("");
    }

    /** Swipe-delete on the message page: the conversation's messages are gone for this user. */
    static Object deleteConversation(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        String conv = r.any("objid", "calculate_objid");
        for (Map<String, Object> m : st.table("messages")) {
            if (conv.equals(S(m, "conv")) && visibleTo(m, L(u, "id")) && !hiddenFor(st, m, L(u, "id"))) {
                A(m, "deleted_by").add(L(u, "id"));
            }
        }
        markRead(st, L(u, "id"), conv);
        return ok("已删除");
    }

    static Object checkNew(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return fail(0, "", "count", 0);
        }
        int n = unreadCount(r.store, L(u, "id"));
        return Json.obj("result", n > 0 ? 1 : 0, "msg", "", "count", n, "update_active_version", 1);
    }

    /** An anchor invites the followers to the room: an anchor recommendation to each fan. */
    static Object anchorInvite(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        if (I(u, "user_type") != 1) {
            return fail(0, "只有主播可以邀请");
        }
        int sent = 0;
        for (Long fan : st.fanIds(L(u, "id"))) {
            st.insert("messages", Json.obj("id", st.nextId("messages"), "conv", "r_" + L(u, "id") + "_" + fan, "kind", 6, "from", L(u, "id"),
                    "to", fan, "content", S(u, "nickname") + " 邀请你来直播间", "ctime", Store.now()));
            sent++;
        }
        return ok("已邀请" + sent + "位粉丝");
    }

    static Object report(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return needLogin();
        }
        if (st.user(r.longValue("rid")) == null) {
            return fail(0, "被举报用户不存在");
        }
        if (r.text("type").isEmpty()) {
            return fail(0, "请选择举报类型");
        }
        st.insert("reports", Json.obj("id", st.nextId("reports"), "uid", L(u, "id"), "target", r.longValue("rid"),
                "type", r.text("type"), "content", r.text("content"), "time", Store.now()));
        return ok("举报成功，我们会尽快处理");
    }

    /** result 1 success, 0 not logged in, 2 failure with msg (SuggestActivity's codes). */
    static Object complain(Req r) {
        Store st = r.store;
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("result", 0, "msg", "请先登录");
        }
        String text = r.text("content").trim();
        if (text.isEmpty()) {
            return Json.obj("result", 2, "msg", "内容不能为空");
        }
        st.insert("suggestions", Json.obj("id", st.nextId("suggestions"), "uid", L(u, "id"), "content", text, "time", Store.now()));
        return Json.obj("result", 1, "msg", "提交成功");
    }
}
