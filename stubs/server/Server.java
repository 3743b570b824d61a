// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// Entry point. Serves HTTPS (com.sun.net.httpserver.HttpsServer, self-signed certificate for localhost,
// see Tls) on one port, answering the paths the app calls from the in-memory Store seeded by data.json,
// and the live-chat server (Chat) on the next port.
//
//   java -cp <classes> server.Server [port]          (port: arg, else env SERVER_PORT, else 8443)
//   in-process: Server.start(8443) ... Server.stop(); Tls.trustInThisJvm() makes this JVM trust it.
//
// System properties: server.data (seed file), server.dir (where the key store, server-cert.pem and
// server-trust.p12 go; default java.io.tmpdir/95xiu-server), server.cert (PEM path), server.quiet.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {

    /** A handler answers one path: a Map/List (JSON), a String (text) or a Bin (bytes). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A binary or typed reply. */
    public static final class Bin {
        public final String type;
        public final byte[] data;
        public final int status;

        public Bin(String type, byte[] data) {
            this(200, type, data);
        }

        public Bin(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    private static HttpsServer http;
    private static ExecutorService pool;
    private static Store store;
    private static Chat chat;
    private static int port;

    private Server() {
    }

    public static void main(String[] args) throws Exception {
        int p = 8443;
        String env = System.getenv("SERVER_PORT");
        if (args.length > 0) {
            p = Integer.parseInt(args[0]);
        } else if (env != null && !env.isEmpty()) {
            p = Integer.parseInt(env);
        }
        start(p);
        System.out.println("server stand-in: https://localhost:" + port + "  chat: localhost:" + chat.port()
                + "  certificate: " + Tls.certFile().getAbsolutePath()
                + "  trust store: " + Tls.trustStoreFile().getAbsolutePath());
    }

    /** Starts HTTPS on port (0 picks a free one) and the chat server on port + 1 (or a free one). */
    public static synchronized void start(int port) throws Exception {
        if (http != null) {
            return;
        }
        store = Store.load();
        registerAll();
        HttpsServer s = HttpsServer.create(new InetSocketAddress("localhost", port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "server-http");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(pool);
        s.createContext("/", Server::serve);
        s.start();
        http = s;
        Server.port = s.getAddress().getPort();
        chat = new Chat(store);
        chat.start(port == 0 ? 0 : Server.port + 1);
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
        if (chat != null) {
            chat.stop();
            chat = null;
        }
        store = null;
    }

    public static synchronized int port() {
        return port;
    }

    public static synchronized int chatPort() {
        return chat == null ? 0 : chat.port();
    }

    /** The live store (tests may read what the server now holds; lock it while reading). */
    public static synchronized Store store() {
        return store;
    }

    static Chat chat() {
        return chat;
    }

    private static void registerAll() {
        if (!ROUTES.isEmpty()) {
            return;
        }
        ApiAccount.register(ROUTES);
        ApiLists.register(ROUTES);
        ApiRoom.register(ROUTES);
        ApiSocial.register(ROUTES);
        ApiFamily.register(ROUTES);
        ApiShop.register(ROUTES);
        ApiMisc.register(ROUTES);
    }

    private static boolean quiet() {
        return Boolean.getBoolean("server.quiet");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Store st = store;
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Req.Upload> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (ctype != null && ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    Multipart.parse(ctype, body, params, files);
                } else {
                    parseQuery(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "localhost:" + port;
            }
            Req r = new Req(ex.getRequestMethod(), path, params, files, "https://" + host, st);
            Object out;
            Handler h = ROUTES.get(path);
            if (h == null) {
                h = ApiMisc.fallback(path);
            }
            if (h == null) {
                out = new Bin(404, "application/json; charset=utf-8",
                        Json.write(Json.obj("result", 0, "msg", "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (st) {
                    out = h.handle(r);
                }
            }
            if (!quiet()) {
                System.err.println("[server] " + ex.getRequestMethod() + " " + path + " " + params.keySet());
            }
            reply(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, new Bin(500, "application/json; charset=utf-8",
                    Json.write(Json.obj("result", 0, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, Object out) throws IOException {
        int status = 200;
        String type;
        byte[] data;
        if (out instanceof Bin) {
            Bin b = (Bin) out;
            status = b.status;
            type = b.type;
            data = b.data;
        } else if (out instanceof String) {
            type = "text/plain; charset=utf-8";
            data = ((String) out).getBytes(StandardCharsets.UTF_8);
        } else {
            type = "application/json; charset=utf-8";
            data = Json.write(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** Minimal multipart/form-data reader. */
    static final class Multipart {
        static void parse(String ctype, byte[] body, Map<String, String> params, Map<String, Req.Upload> files) {
            String boundary = null;
            for (String part : ctype.split(";")) {
                part = part.trim();
                if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = part.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int end = next - 2; // CRLF before the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) {
                    pos = next;
                    continue;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, new Req.Upload(fileName, type, content));
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            String k = key + "=\"";
            int i = -1;
            int from = 0;
            while ((i = headers.indexOf(k, from)) >= 0) {
                // skip "filename=" when looking for "name="
                if (i > 0 && Character.isLetter(headers.charAt(i - 1))) {
                    from = i + 1;
                    continue;
                }
                break;
            }
            if (i < 0) {
                return null;
            }
            int end = headers.indexOf('"', i + k.length());
            return end < 0 ? null : headers.substring(i + k.length(), end);
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
