// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// One HTTP request as the handlers see it: the path, the merged query and form fields, uploaded files,
// the caller's user (from session_id and uid) and the base URL that links in replies point at.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    /** An uploaded file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, Upload> files;
    /** e.g. https://localhost:8443, from the Host header the client used. */
    public final String base;
    public final Store store;

    Req(String method, String path, Map<String, String> params, Map<String, Upload> files, String base, Store store) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.files = files == null ? new LinkedHashMap<>() : files;
        this.base = base;
        this.store = store;
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    public String text(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** First non-empty value among the keys, or "". */
    public String any(String... keys) {
        for (String k : keys) {
            if (has(k)) {
                return params.get(k);
            }
        }
        return "";
    }

    public long longValue(String key) {
        return longValue(key, 0);
    }

    public long longValue(String key, long def) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public int intValue(String key) {
        return (int) longValue(key, 0);
    }

    public int intValue(String key, int def) {
        return (int) longValue(key, def);
    }

    /** The page index the list screens send (page / page_index / p / pageIndex), or def. */
    public int page(int def) {
        for (String k : new String[]{"page", "page_index", "pageIndex", "p", "pageNum", "page_num"}) {
            if (has(k)) {
                return intValue(k, def);
            }
        }
        return def;
    }

    /**
     * The logged-in caller: the user whose live session is session_id. (The uid field often names
     * another user, e.g. the anchor of /user/skip_room.php, so it is not checked here.)
     */
    public Map<String, Object> user() {
        return store.userBySession(text("session_id"), null);
    }

    /** Absolute URL on this server for a path such as /img/a1.png; absolute URLs pass through. */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path : "/" + path);
    }
}
