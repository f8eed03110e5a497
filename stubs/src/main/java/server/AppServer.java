// Stand-in for the app's own server (the hosts app.build.UrlConfig builds): one small in-memory HTTP server on localhost that the app reaches as the JVM's HTTP proxy.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * The app builds every URL from the {@code real_domain} string resource ("act." + domain, "gateway." + domain, …),
 * so no single base URL can be swapped in. Instead {@link #start()} starts this server on a free loopback port and
 * sets the JVM's standard proxy properties ({@code http.proxyHost}/{@code http.proxyPort}); OkHttp (through
 * {@code ProxySelector.getDefault()}) and {@code HttpURLConnection} then send every plain-HTTP request here with its
 * original host, which this server reads from the request line or the Host header. UrlConfig's own debug switch
 * ({@code isTestEnv}, then {@code initUrls()}) makes the app use plain HTTP. Nothing in the app's code names a host
 * or an IP of this server.
 *
 * <p>Requests are answered from memory ({@link ServerData}) by {@link ServerApi}: most go to
 * {@code /index.php?action=Name} and get the app's envelope {@code {"response_status":{…},"response_data":…}};
 * the older {@code /api/*.php} pages answer {@code {"rescode":200,…}}; {@code /media/…} serves files made by
 * {@link ServerMedia}.
 */
public final class AppServer {

    /** The value of the app's real_domain string resource (src/main/res/values/strings.xml), under which it names every host. */
    public static final String DOMAIN = "joyparty.test";

    /** The subdomains the app builds under its domain (app.build.UrlConfig, its test ("t.") and pre ("y.") forms, ReportUtil). */
    static final String[] SUBDOMAINS = {"", "t", "act", "t.act", "y.act", "gateway", "t.gateway", "ktvmgr", "t.ktvmgr",
            "radiomgr", "t.radiomgr", "audiomgr", "t.audiomgr", "anchormgr", "t.anchormgr", "game", "t.game", "activity",
            "t.activity", "pay", "t.pay", "medal", "static", "rfile", "r", "rvoice", "rocket", "avatar"};

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static AppServer running;

    private final HttpServer http;
    final ServerData data = new ServerData();
    final ServerApi api = new ServerApi(this);
    private final Set<String> asked = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Set<String> unanswered = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Files stored through {@link #storeFile}, by name. */
    private final Map<String, byte[]> stored = new java.util.concurrent.ConcurrentHashMap<>();

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * Starts the server once (later calls return the same one) and routes the JVM's plain-HTTP traffic to it.
     *
     * @return the server's own base URL, e.g. {@code http://127.0.0.1:41234/}
     */
    public static synchronized String start() {
        return start(DOMAIN);
    }

    /**
     * As {@link #start()}, for an app whose real_domain is {@code domain}. Where the app resolves a host itself
     * (LoginSession.resolveHostIp for the room server) the names must resolve too: unless the JVM was given its own
     * {@code jdk.net.hosts.file}, a hosts file naming the loopback address for each of the app's hosts is written and
     * set as that property. The JVM reads the property at its first name lookup, so this call must come before any
     * (or the start passes {@code -Djdk.net.hosts.file=…} itself).
     */
    public static synchronized String start(String domain) {
        if (running == null) {
            nameHosts(domain);
            try {
                running = new AppServer();
            } catch (IOException e) {
                throw new IllegalStateException("app server could not start", e);
            }
            // Started from a daemon thread so the server's dispatcher thread is a daemon too and never keeps the JVM up.
            AppServer s = running;
            Thread starter = new Thread(s.http::start, "app-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String host = running.http.getAddress().getAddress().getHostAddress();
        String port = String.valueOf(running.http.getAddress().getPort());
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        return baseUrl();
    }

    private static void nameHosts(String domain) {
        if (System.getProperty("jdk.net.hosts.file") != null) {
            return;
        }
        StringBuilder names = new StringBuilder("localhost");
        for (String sub : SUBDOMAINS) {
            names.append(' ').append(sub.isEmpty() ? domain : sub + "." + domain);
        }
        try {
            java.nio.file.Path hosts = java.nio.file.Files.createTempFile("app-server-hosts", ".txt");
            hosts.toFile().deleteOnExit();
            // The loopback address, which this server binds.
            java.nio.file.Files.write(hosts, ("127.0.0.1 " + names + "\n").getBytes(StandardCharsets.UTF_8));
            System.setProperty("jdk.net.hosts.file", hosts.toString());
        } catch (IOException e) {
            // names stay unresolved; requests still reach the server through the proxy setting
        }
    }

    /** Stops the server and takes the proxy setting away again. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    public static synchronized int port() {
        return running == null ? -1 : running.http.getAddress().getPort();
    }

    public static synchronized String baseUrl() {
        if (running == null) {
            return null;
        }
        return "http://" + running.http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /**
     * Keeps bytes that the app stored with a cloud-storage stand-in (the COS upload) under name, and returns the
     * URL this server serves them at ({@code /stored/name}), or null when the server is not running.
     */
    public static String storeFile(String name, byte[] bytes) {
        AppServer s;
        synchronized (AppServer.class) {
            s = running;
        }
        if (s == null) {
            return null;
        }
        String clean = name.replaceAll("^/+", "").replace("//", "/");
        s.stored.put(clean, bytes.clone());
        // The name is encoded in the URL ("a b.jpg" as a%20b.jpg), as a storage service's URLs are.
        return baseUrl() + "stored/" + java.net.URLEncoder.encode(clean, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
    }

    /** The last code "sent" to a phone number (the same code verifies), or null. */
    public static String lastCode(String mobile) {
        AppServer s = running;
        return s == null ? null : s.data.codeFor(mobile);
    }

    /** Every endpoint asked so far ("host path action"). */
    public static List<String> asked() {
        AppServer s = running;
        return s == null ? Collections.emptyList() : new ArrayList<>(s.asked);
    }

    /** Endpoints asked that this server does not answer. */
    public static List<String> unanswered() {
        AppServer s = running;
        return s == null ? Collections.emptyList() : new ArrayList<>(s.unanswered);
    }

    /** One line per request: method, URL, status. */
    public static List<String> log() {
        AppServer s = running;
        return s == null ? Collections.emptyList() : new ArrayList<>(s.log);
    }

    // ---------------------------------------------------------------------------------------------

    /** One request as the handlers see it: host, path, all parameters (query, form or JSON body) and uploaded files. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        Req(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String str(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int integer(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        long lng(String name, long def) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The first parameter present among the names. */
        String any(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        /** The origin ("http://host") this request was sent to; media links are made under it. */
        String origin() {
            return "http://" + host;
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Resp(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int status, String type, String text) {
            return new Resp(status, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req req = null;
        try {
            req = parse(ex);
            if ("CONNECT".equals(req.method)) {
                // HTTPS through the proxy is not offered: the app's test switch uses plain HTTP.
                resp = Resp.text(405, "text/plain", "no tunnelling here");
            } else if (req.path.startsWith("/stored/") && stored.containsKey(storedName(req.path))) {
                String name = storedName(req.path);
                String type = java.net.URLConnection.guessContentTypeFromName(name);
                resp = new Resp(200, type == null ? "application/octet-stream" : type, stored.get(name));
            } else {
                resp = api.answer(req);
            }
        } catch (Exception e) {
            resp = Resp.text(500, "text/plain; charset=utf-8", "app server error: " + e);
        }
        String what = req == null ? ex.getRequestURI().toString()
                : req.host + req.path + (req.params.containsKey("action") ? "?action=" + req.params.get("action") : "");
        asked.add(what);
        if (resp.status == 404) {
            unanswered.add(what);
        }
        log.add(ex.getRequestMethod() + " " + what + " -> " + resp.status);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.getResponseHeaders().set("Connection", "close");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head ? -1 : resp.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    /** The stored file a /stored/ path names; a picture's size variants ("a.jpg_medium", as for media) are the picture. */
    private static String storedName(String path) {
        return path.substring("/stored/".length()).replaceFirst("_(medium|small)$", "");
    }

    private static Req parse(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "";
        }
        String path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());
        Req req = new Req(ex.getRequestMethod(), host.toLowerCase(Locale.ROOT), path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        form(uri.getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (t.startsWith("multipart/")) {
                multipart(body, type, req);
            } else if (t.contains("json")) {
                json(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (t.startsWith("application/x-www-form-urlencoded") || t.isEmpty()) {
                form(new String(body, StandardCharsets.UTF_8), req.params);
            } else {
                req.files.put("body", body);
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static void json(String text, Map<String, String> into) {
        try {
            JsonElement el = JsonParser.parseString(text);
            if (el.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) el).entrySet()) {
                    JsonElement v = e.getValue();
                    into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: nothing to read
        }
    }

    private static void multipart(byte[] body, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, contentEnd));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, content);
                    req.params.put(name + ".filename", filename);
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
