// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The in-memory store: the tables of data.json (users, sessions, follows, anchors' rooms, catalogues,
// posts, videos, families, fan clubs, messages, orders ...) as lists of JSON objects, changed in place by
// the handlers. Every handler runs under the store's lock.
package server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, Object> root;
    private final SecureRandom random = new SecureRandom();
    /** SMS codes sent, by phone number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Picture captcha codes, by the client's codetoken. */
    public final Map<String, String> captchaCodes = new LinkedHashMap<>();
    /** Files uploaded (avatars, post images), by path under /upload/. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    public Store(Map<String, Object> root) {
        this.root = root;
        // seed rows may give "ago" (seconds before now) instead of "time", so charts by day/week
        // always have data
        long now = now();
        for (Object v : root.values()) {
            if (v instanceof List) {
                for (Object row : (List<?>) v) {
                    if (row instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> m = (Map<String, Object>) row;
                        if (m.containsKey("ago")) {
                            m.put("time", now - L(m, "ago"));
                            m.remove("ago");
                        }
                        if (m.containsKey("expire_in")) {
                            m.put("expire", now + L(m, "expire_in"));
                            m.remove("expire_in");
                        }
                    }
                }
            }
        }
        for (Map<String, Object> u : table("users")) {
            for (Object c : A(u, "cars")) {
                if (c instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> car = (Map<String, Object>) c;
                    if (car.containsKey("expire_in")) {
                        car.put("expire", now + L(car, "expire_in"));
                        car.remove("expire_in");
                    }
                }
            }
            if (u.containsKey("vip_days")) {
                u.put("viptime", now + L(u, "vip_days") * 86400);
                u.remove("vip_days");
            }
        }
    }

    /**
     * Reads the seed: system property server.data, env SERVER_DATA, stubs/server/data.json or
     * data.json under the working directory, else the class path resource server/data.json.
     */
    public static Store load() throws IOException {
        List<String> candidates = new ArrayList<>();
        String p = System.getProperty("server.data");
        if (p != null && !p.isEmpty()) {
            candidates.add(p);
        }
        p = System.getenv("SERVER_DATA");
        if (p != null && !p.isEmpty()) {
            candidates.add(p);
        }
        candidates.add("stubs/server/data.json");
        candidates.add("data.json");
        for (String c : candidates) {
            File f = new File(c);
            if (f.isFile()) {
                return new Store(Json.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("/server/data.json")) {
            if (in != null) {
                return new Store(Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        throw new IOException("data.json not found (set -Dserver.data=<path>)");
    }

    // ---------------------------------------------------------------- tables

    /** A table of data.json; created empty when the seed has none. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        Object o = root.get(name);
        if (!(o instanceof List)) {
            o = new ArrayList<>();
            root.put(name, o);
        }
        return (List<Map<String, Object>>) o;
    }

    /** The "config" object of data.json. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> config() {
        Object o = root.get("config");
        if (!(o instanceof Map)) {
            o = new LinkedHashMap<>();
            root.put("config", o);
        }
        return (Map<String, Object>) o;
    }

    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> all(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest "id" in the table (at least 1). */
    public long nextId(String table) {
        return nextId(table, "id");
    }

    public long nextId(String table, String key) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            max = Math.max(max, L(row, key));
        }
        return max + 1;
    }

    public Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return a.toString().equals(b.toString());
    }

    // ---------------------------------------------------------------- value helpers

    public static long L(Map<String, Object> m, String k) {
        if (m == null) {
            return 0;
        }
        Object v = m.get(k);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        if (v instanceof String && !((String) v).isEmpty()) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static int I(Map<String, Object> m, String k) {
        return (int) L(m, k);
    }

    public static String S(Map<String, Object> m, String k) {
        if (m == null) {
            return "";
        }
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> A(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            m.put(k, v);
        }
        return (List<Object>) v;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> M(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (!(v instanceof Map)) {
            v = new LinkedHashMap<>();
            m.put(k, v);
        }
        return (Map<String, Object>) v;
    }

    /** Whether a list holds the value, comparing numbers and strings by value. */
    public static boolean contains(Collection<?> list, Object value) {
        for (Object o : list) {
            if (same(o, value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean removeValue(Collection<?> list, Object value) {
        return list.removeIf(o -> same(o, value));
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    // ---------------------------------------------------------------- users and sessions

    public Map<String, Object> user(long id) {
        return id <= 0 ? null : find("users", "id", id);
    }

    public Map<String, Object> userByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (Map<String, Object> u : table("users")) {
            if (name.equals(S(u, "username")) || name.equals(S(u, "phone")) || name.equals(S(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    /** The user of a live session; when uid is given and not 0 it must be that user's id. */
    public Map<String, Object> userBySession(String sessionId, String uid) {
        if (sessionId == null || sessionId.isEmpty() || "0".equals(sessionId)) {
            return null;
        }
        Map<String, Object> s = find("sessions", "session_id", sessionId);
        if (s == null) {
            return null;
        }
        Map<String, Object> u = user(L(s, "uid"));
        if (u == null || I(u, "destroyed") == 2) {
            return null;
        }
        if (uid != null && !uid.isEmpty() && !"0".equals(uid) && !same(uid, u.get("id"))) {
            return null;
        }
        return u;
    }

    /** Opens a new session for the user and returns its id. */
    public String newSession(Map<String, Object> user) {
        String sid = token(16);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("session_id", sid);
        s.put("uid", L(user, "id"));
        s.put("time", now());
        insert("sessions", s);
        user.put("session_id", sid);
        return sid;
    }

    /** The user's current session id, opening one when there is none. */
    public String sessionOf(Map<String, Object> user) {
        String sid = S(user, "session_id");
        if (!sid.isEmpty() && find("sessions", "session_id", sid) != null) {
            return sid;
        }
        return newSession(user);
    }

    public void endSessions(Map<String, Object> user) {
        table("sessions").removeIf(s -> same(s.get("uid"), user.get("id")));
        user.remove("session_id");
    }

    /** Takes coins from the user; false (and nothing taken) when the user has too few. */
    public boolean spend(Map<String, Object> user, long coins) {
        if (coins < 0 || L(user, "gold") < coins) {
            return false;
        }
        user.put("gold", L(user, "gold") - coins);
        return true;
    }

    public void earn(Map<String, Object> user, String field, long amount) {
        user.put(field, L(user, field) + amount);
    }

    // ---------------------------------------------------------------- follows

    public boolean follows(long uid, long target) {
        for (Map<String, Object> f : table("follows")) {
            if (L(f, "uid") == uid && L(f, "fid") == target) {
                return true;
            }
        }
        return false;
    }

    public List<Long> followIds(long uid) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> f : table("follows")) {
            if (L(f, "uid") == uid) {
                out.add(L(f, "fid"));
            }
        }
        return out;
    }

    public List<Long> fanIds(long uid) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> f : table("follows")) {
            if (L(f, "fid") == uid) {
                out.add(L(f, "uid"));
            }
        }
        return out;
    }

    public void follow(long uid, long target) {
        if (uid != target && !follows(uid, target)) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("uid", uid);
            f.put("fid", target);
            f.put("time", now());
            insert("follows", f);
        }
    }

    public void unfollow(long uid, long target) {
        table("follows").removeIf(f -> L(f, "uid") == uid && L(f, "fid") == target);
    }
}
