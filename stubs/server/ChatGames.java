// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The game rooms of the chat server (rooms rows with a "game": fruit 7874307, guess 10415094, pumpkin 33221155,
// hide-and-seek 33221166, gopher 19025826). The games' web pages are not rebuilt; this answers the socket
// requests the app sends for them, from the store:
//  - fruit machine (route game.gameHandler.*): reqInit -> msgType -13 (lottery codes, the user's bets this round,
//    score limit, coins), reqBet / reqRepeat -> -15 / -14 (coins taken, the bets just taken as "target,score|..."),
//    reqSocreGoldExchage -> -19 (fruit points to coins, one for one), reqAudienceList -> -17, reqTop5 -> -18.
//    Replies carry their data under "content", sent with msgType at the top of the reply object (the app's fruit
//    handler reads root.msgType and root.content). A round takes bets for
//    config fruit_bet_seconds, then the room gets -11 (onGameStatus, gameStatus 2: locked), the draw -12
//    (onResultInChat: game_result 1..10, phase, winners), each winner -16 (onWinScore), and after
//    fruit_draw_seconds -11 with gameStatus 1 (betting again). Codes: 2k-1 small / 2k big of target k
//    (1 apple, 2 pear, 3 banana, 4 strawberry) pay the bet x2 / x5 in fruit points, 9 (star) gives every bet
//    back as points, 10 pays nothing.
//  - the web games (chat.guessHandler / pumpkin.pumpkinHandler / gopher.gopherHandler /
//    hideandseek.hideandseekHandler .gameRequest): msgType -8 with the request echoed and the user's coins and
//    that game's points (dataContent gold_now, score_now); reqAudienceList -> -17 for them too.
//  - the dragon game of an ordinary room (chat.dragonHandler.gameRequest {cmd, target, score, loong_id}, offered by
//    config dragon_switch {switch, targets}): msgType -24, the bet of score coins on dragon target (1..targets, 3
//    when not set) taken and the fight drawn: gameResult the winning dragon; result 1 won (gift_id x gift_count, the
//    dearest plain gift that score x targets coins buy, into the backpack), 3 lost, 2 too few coins, 0 refused
//    (not logged in, bad bet), 5 the game is off; gold_now the coins left, gold the wealth the bet earned.
package server;

import static server.Store.A;
import static server.Store.I;
import static server.Store.L;
import static server.Store.M;
import static server.Store.S;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatGames {

    /** Lottery names by code (FruitGameLotteryBean reads the code under the key "" and "name"). */
    private static final String[] FRUITS = {"", "苹果", "大苹果", "雪梨", "大雪梨", "香蕉", "大香蕉", "草莓", "大草莓", "星星", "禁止"};

    private final Chat chat;
    private final Store store;
    private Thread ticker;
    private volatile boolean running;

    ChatGames(Chat chat, Store store) {
        this.chat = chat;
        this.store = store;
    }

    void start() {
        running = true;
        ticker = new Thread(this::tickLoop, "server-chat-games");
        ticker.setDaemon(true);
        ticker.start();
    }

    void stop() {
        running = false;
        if (ticker != null) {
            ticker.interrupt();
        }
    }

    /** The game of a room ("fruit", "guess", ...), or "" for an ordinary room. */
    String gameOf(long rid) {
        Map<String, Object> room = store.find("rooms", "rid", rid);
        return room == null ? "" : S(room, "game");
    }

    /** A game request of a game room, or null when the event is not a game's. */
    Map<String, Object> handle(Chat.Conn c, String event, Map<String, Object> me, Map<String, Object> b, List<Object[]> pushes) {
        String game = gameOf(c.rid);
        if (game.isEmpty()) {
            return null;
        }
        switch (event) {
            case "reqInit":
                return "fruit".equals(game) ? fruitInit(c, me) : webGame(c, me, game, b);
            case "reqBet":
                return fruitBet(c, me, List.of(Json.obj("result", L(b, "result"), "score", L(b, "score"))), -15);
            case "reqRepeat":
                return fruitBet(c, me, A(b, "bet"), -14);
            case "reqSocreGoldExchage":
                return exchange(me, L(b, "exchange"));
            case "reqAudienceList":
                return audience(c);
            case "reqTop5":
                return top5();
            case "gameRequest":
                return webGame(c, me, game, b);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- fruit machine

    /** The running round of a fruit room (created on first use, betting open). */
    private Map<String, Object> round(long rid) {
        Map<String, Object> r = store.find("game_rounds", "rid", rid);
        if (r == null) {
            r = store.insert("game_rounds", Json.obj("rid", rid, "phase", 1, "status", 1,
                    "until", Store.now() + betSeconds(), "bets", new ArrayList<>()));
        }
        return r;
    }

    private long betSeconds() {
        long s = L(store.config(), "fruit_bet_seconds");
        return s > 0 ? s : 30;
    }

    private long drawSeconds() {
        long s = L(store.config(), "fruit_draw_seconds");
        return s > 0 ? s : 5;
    }

    private long scoreLimit() {
        long s = L(store.config(), "fruit_score_limit");
        return s > 0 ? s : 50000;
    }

    private static long score(Map<String, Object> u, String game) {
        return u == null ? 0 : L(M(u, "game_scores"), game);
    }

    /** The user's bets of this round by target. */
    private Map<Long, Long> betsOf(Map<String, Object> round, long uid) {
        Map<Long, Long> out = new LinkedHashMap<>();
        for (Object o : A(round, "bets")) {
            Map<String, Object> bet = cast(o);
            if (L(bet, "uid") == uid) {
                out.merge(L(bet, "target"), L(bet, "score"), Long::sum);
            }
        }
        return out;
    }

    private Map<String, Object> fruitInit(Chat.Conn c, Map<String, Object> me) {
        Map<String, Object> round = round(c.rid);
        List<Object> fruits = new ArrayList<>();
        for (int code = 1; code < FRUITS.length; code++) {
            fruits.add(Json.obj("", code, "code", code, "name", FRUITS[code]));
        }
        List<Object> bets = new ArrayList<>();
        for (Map.Entry<Long, Long> e : betsOf(round, c.uid).entrySet()) {
            bets.add(Json.obj("target", e.getKey(), "score", e.getValue()));
        }
        Map<String, Object> content = Json.obj("result", me == null ? 0 : 1, "gameStatus", I(round, "status"),
                "phase", L(round, "phase"), "score_limit", scoreLimit(), "bets", bets,
                "dataContent", Json.obj("gold_now", me == null ? 0 : L(me, "gold"), "score_now", score(me, "fruit"),
                        "fruits", fruits));
        return Json.obj("msgType", -13, "content", content);
    }

    /** One bet (reqBet) or the last round's bets again (reqRepeat): coins for the fruits, while betting is open. */
    private Map<String, Object> fruitBet(Chat.Conn c, Map<String, Object> me, List<Object> wanted, int msgType) {
        Map<String, Object> round = round(c.rid);
        Map<String, Object> content = Json.obj("result", 0, "gameStatus", I(round, "status"));
        if (me == null) {
            content.put("showtext", "请先登录");
            return Json.obj("msgType", msgType, "content", content);
        }
        long total = 0;
        Map<Long, Long> mine = betsOf(round, c.uid);
        for (Object o : wanted) {
            Map<String, Object> w = cast(o);
            long target = L(w, "result");
            long s = L(w, "score");
            if (target < 1 || target > 4 || s <= 0) {
                content.put("showtext", "下注失败");
                return reply(msgType, content, me);
            }
            if (mine.getOrDefault(target, 0L) + s > scoreLimit()) {
                content.put("result", 4);
                content.put("showtext", "下注失败，超过限额");
                return reply(msgType, content, me);
            }
            total += s;
        }
        if (I(round, "status") != 1) {
            content.put("result", 0);
            content.put("showtext", "本局已停止下注");
            return reply(msgType, content, me);
        }
        if (total <= 0 || !store.spend(me, total)) {
            content.put("showtext", "金币不足");
            return reply(msgType, content, me);
        }
        for (Object o : wanted) {
            Map<String, Object> w = cast(o);
            A(round, "bets").add(Json.obj("uid", c.uid, "nickname", S(me, "nickname"), "target", L(w, "result"),
                    "score", L(w, "score")));
        }
        // the bets just taken (the app adds them to what it shows)
        StringBuilder order = new StringBuilder();
        for (Object o : wanted) {
            if (order.length() > 0) {
                order.append('|');
            }
            order.append(L(cast(o), "result")).append(',').append(L(cast(o), "score"));
        }
        content.put("result", 1);
        content.put("identifierOrder", order.toString());
        content.put("bet_score", total);
        return reply(msgType, content, me);
    }

    private static Map<String, Object> reply(int msgType, Map<String, Object> content, Map<String, Object> me) {
        content.put("dataContent", Json.obj("gold_now", L(me, "gold"), "score_now", score(me, "fruit")));
        return Json.obj("msgType", msgType, "content", content);
    }

    /** Fruit points to coins, one for one (the fruit room's exchange goes over the socket). */
    private Map<String, Object> exchange(Map<String, Object> me, long n) {
        Map<String, Object> content = Json.obj("result", 0);
        if (me == null) {
            content.put("showtext", "请先登录");
            return Json.obj("msgType", -19, "content", content);
        }
        Map<String, Object> scores = M(me, "game_scores");
        if (n <= 0 || L(scores, "fruit") < n) {
            content.put("result", 3);
            content.put("showtext", "积分不足");
        } else {
            scores.put("fruit", L(scores, "fruit") - n);
            store.earn(me, "gold", n);
            content.put("result", 1);
        }
        return reply(-19, content, me);
    }

    private Map<String, Object> audience(Chat.Conn c) {
        List<Object> list = new ArrayList<>();
        for (long uid : chat.audience(c.rid)) {
            Map<String, Object> u = store.user(uid);
            if (u != null && I(u, "hidden") == 0) {
                list.add(chat.chater(u, c.rid));
            }
        }
        return Json.obj("msgType", -17, "content", Json.obj("counts", chat.audience(c.rid).size(), "list", list));
    }

    /** The five users with the most fruit points. */
    private Map<String, Object> top5() {
        List<Map<String, Object>> users = new ArrayList<>(store.table("users"));
        users.removeIf(u -> score(u, "fruit") <= 0);
        users.sort((a, b) -> Long.compare(score(b, "fruit"), score(a, "fruit")));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : users.subList(0, Math.min(5, users.size()))) {
            list.add(Json.obj("uid", L(u, "id"), "nickname", S(u, "nickname"), "score", score(u, "fruit")));
        }
        return Json.obj("msgType", -18, "content", list);
    }

    // ---------------------------------------------------------------- rounds

    private void tickLoop() {
        while (running) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            List<Object[]> pushes = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> room : store.table("rooms")) {
                    if ("fruit".equals(S(room, "game")) && !chat.audience(L(room, "rid")).isEmpty()) {
                        tick(L(room, "rid"), pushes);
                    }
                }
                chat.tick(pushes);
            }
            chat.deliver(pushes);
        }
    }

    private void tick(long rid, List<Object[]> pushes) {
        Map<String, Object> round = round(rid);
        if (Store.now() < L(round, "until")) {
            return;
        }
        if (I(round, "status") == 1) {
            round.put("status", 2);
            round.put("until", Store.now() + drawSeconds());
            toRoom(pushes, rid, "onGameStatus", Json.obj("msgType", -11, "gameStatus", 2));
            draw(rid, round, pushes);
        } else {
            round.put("status", 1);
            round.put("phase", L(round, "phase") + 1);
            round.put("until", Store.now() + betSeconds());
            A(round, "bets").clear();
            toRoom(pushes, rid, "onGameStatus", Json.obj("msgType", -11, "gameStatus", 1));
        }
    }

    /** Draws a code, pays the winners in fruit points and tells the room. */
    private void draw(long rid, Map<String, Object> round, List<Object[]> pushes) {
        int code = 1 + store.randomInt(10);
        Map<Long, Long> won = new LinkedHashMap<>();
        Map<Long, String> names = new LinkedHashMap<>();
        for (Object o : A(round, "bets")) {
            Map<String, Object> bet = cast(o);
            long target = L(bet, "target");
            long pay = 0;
            if (code == 9) {
                pay = L(bet, "score");
            } else if (code < 9 && target == (code + 1) / 2) {
                pay = L(bet, "score") * (code % 2 == 1 ? 2 : 5);
            }
            if (pay > 0) {
                won.merge(L(bet, "uid"), pay, Long::sum);
                names.put(L(bet, "uid"), S(bet, "nickname"));
            }
        }
        long all = 0;
        for (Map.Entry<Long, Long> e : won.entrySet()) {
            Map<String, Object> u = store.user(e.getKey());
            if (u != null) {
                Map<String, Object> scores = M(u, "game_scores");
                scores.put("fruit", L(scores, "fruit") + e.getValue());
                all += e.getValue();
                List<Chat.Conn> to = new ArrayList<>();
                for (Chat.Conn x : chat.room(rid)) {
                    if (x.uid == e.getKey()) {
                        to.add(x);
                    }
                }
                pushes.add(new Object[]{to, "onWinScore", Json.obj("msgType", -16, "score_now", L(scores, "fruit"),
                        "win_score", e.getValue())});
            }
        }
        A(round, "results").add(code);
        store.insert("game_log", Json.obj("rid", rid, "game", "fruit", "phase", L(round, "phase"), "result", code,
                "winners", new ArrayList<Object>(won.keySet()), "score", all, "time", Store.now()));
        toRoom(pushes, rid, "onResultInChat", Json.obj("msgType", -12, "gameStatus", 2, "game_result", code,
                "phase", L(round, "phase"), "winers_counts", won.size(), "nicknameList", String.join(",", names.values()),
                "all_score", all));
    }

    /** The fruit pushes carry their fields in the body itself (the app reads body.gameStatus, body.game_result). */
    private void toRoom(List<Object[]> pushes, long rid, String route, Map<String, Object> body) {
        pushes.add(new Object[]{new ArrayList<>(chat.room(rid)), route, body});
    }

    // ---------------------------------------------------------------- dragon game

    /** A bet of the dragon game (see the header): msgType -24. */
    Map<String, Object> dragon(Chat.Conn c, Map<String, Object> me, Map<String, Object> b) {
        Map<String, Object> cfg = M(store.config(), "dragon_switch");
        long targets = L(cfg, "targets") > 0 ? L(cfg, "targets") : 3;
        long target = L(b, "target");
        long bet = L(b, "score");
        Map<String, Object> msg = Json.obj("cmd", S(b, "cmd"), "target", target, "score", bet, "loong_id", L(b, "loong_id"),
                "gold_now", me == null ? 0 : L(me, "gold"), "gameResult", 0, "gift_id", 0, "gift_count", 0, "gold", 0);
        if (I(cfg, "switch") != 1) {
            msg.put("result", 5);
        } else if (me == null || bet <= 0 || target < 1 || target > targets) {
            msg.put("result", 0);
        } else if (!store.spend(me, bet)) {
            msg.put("result", 2);
        } else {
            store.earn(me, "wealth_integral", bet);
            long won = 1 + store.randomInt((int) targets);
            Map<String, Object> prize = null;
            if (won == target) {
                for (Map<String, Object> g : store.table("gifts")) {
                    if (L(g, "price") > 0 && L(g, "price") <= bet * targets && A(g, "kinds").isEmpty()
                            && (prize == null || L(g, "price") > L(prize, "price"))) {
                        prize = g;
                    }
                }
            }
            long count = prize == null ? 0 : bet * targets / L(prize, "price");
            if (prize != null) {
                ApiRoom.addBackpack(me, L(prize, "id"), count);
            }
            msg.putAll(Json.obj("result", prize != null ? 1 : 3, "gameResult", won, "gift_id", prize == null ? 0 : L(prize, "id"),
                    "gift_count", count, "gold_now", L(me, "gold"), "gold", bet));
            store.insert("game_log", Json.obj("rid", c.rid, "game", "dragon", "uid", c.uid, "target", target, "score", bet,
                    "result", won, "gift_id", msg.get("gift_id"), "gift_count", count, "time", Store.now()));
        }
        return Json.obj("msgType", -24, "msg", msg);
    }

    // ---------------------------------------------------------------- web games

    /** The page's request echoed with the user's coins and this game's points. */
    private Map<String, Object> webGame(Chat.Conn c, Map<String, Object> me, String game, Map<String, Object> b) {
        return Json.obj("msgType", -8, "result", me == null ? 0 : 1, "game", game, "request", b,
                "dataContent", Json.obj("gold_now", me == null ? 0 : L(me, "gold"), "score_now", score(me, game)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
