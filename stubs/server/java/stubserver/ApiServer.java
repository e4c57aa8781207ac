// Stand-in of the school's API server (the EQ backend, a whole business system, not rebuilt): a
// small in-memory HTTP server on com.sun.net.httpserver + Gson that answers the endpoints the app
// calls from a JSON data file, in the app's envelope {"Status","Message","Data"} and field names.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The server. Data lives in one JsonObject (the data file, see sample-data.json); writes change it
 * in place. A request carrying a Token header counts as coming from the user who last logged in
 * (data "session"), since the app's Token is encrypted with a key only the real server holds.
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One endpoint; any result but a Reply becomes the Data of a Status 1 reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Reply(int status, String message, Object data) {
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by URL path (/Upload/...). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Salts, SMS codes, tickets and verified phones, by "kind:key". */
    final Map<String, String> secrets = new HashMap<>();
    private volatile String lastCode;

    private ApiServer(String host, int port, JsonObject data) throws IOException {
        this.data = data;
        resolveDates(data, System.currentTimeMillis());
        AccountApi.register(this);
        CampusApi.register(this);
        TeachingApi.register(this);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1:port with the given data file (null = the shipped sample). */
    public static ApiServer start(int port, File dataFile) {
        return start("127.0.0.1", port, dataFile);
    }

    /** Starts on host:port (a loopback address) with the given data file (null = the sample). */
    public static ApiServer start(String host, int port, File dataFile) {
        try {
            File f = dataFile != null ? dataFile : sample();
            return new ApiServer(host, port, JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static File sample() {
        File f = new File("stubs/server/sample-data.json");
        try {
            if (!f.exists()) f = new File(new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                    "../../stubs/server/sample-data.json");
        } catch (Exception ignored) {
        }
        return f;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live data; lock on it while changing it from another thread. */
    public JsonObject data() {
        return data;
    }

    public String lastVerifyCode() {
        return lastCode;
    }

    /** args: [dataFile or "-"] [port]; listens until killed. */
    public static void main(String[] args) {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8066;
        start(port, args.length > 0 && !args[0].equals("-") ? new File(args[0]) : null);
        System.out.println("[stub server] listening on http://127.0.0.1:" + port);
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        int code = 200;
        byte[] body;
        String type = "text/html; charset=utf-8";
        if (path.toLowerCase().startsWith("/api/")) {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            JsonObject env;
            synchronized (data) {
                env = call(new Req(path, p, ex.getRequestHeaders()), "http://" + (host != null ? host : "127.0.0.1"));
            }
            body = GSON.toJson(env).getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        } else if (files.containsKey(path)) {
            body = files.get(path);
            type = "image/jpeg";
        } else if (path.startsWith("/Upload/Image/AppIcon/")) {
            body = icon(path);
            type = "image/png";
        } else if (path.startsWith("/Upload/")) {
            code = 404;
            body = new byte[0];
        } else {
            // 网页（菜单网页、帮助文档等）：只给一个占位页面
            body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>EQ</title></head><body><p>EQ 网页（服务器替身）："
                    + path.replace("<", "&lt;") + "</p></body></html>").getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 菜单图标（AppIcon）：按名称着色的 48x48 PNG */
    private static byte[] icon(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private JsonObject call(Req r, String base) {
        Handler h = routes.get(r.path.toLowerCase());
        Object res;
        if (h == null) {
            res = new Reply(-1, "接口不存在", null);
        } else {
            try {
                Reply denied = checkToken(r);
                res = denied != null ? denied : h.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                res = new Reply(-1, "服务器异常：" + e, null);
            }
        }
        Reply rep = res instanceof Reply x ? x : new Reply(1, "成功！", res);
        JsonObject env = new JsonObject();
        env.addProperty("Status", rep.status());
        env.addProperty("Message", rep.message());
        env.add("Data", out(GSON.toJsonTree(rep.data()), base));
        return env;
    }

    /** A Token request is refused (-105) while the access token has expired, or when its SignInfo is not signed with it. */
    private Reply checkToken(Req r) {
        JsonObject s = session();
        if (r.headers.getFirst("Token") == null || s == null || r.path.toLowerCase().endsWith("/refreshaccesstoken")) return null;
        JsonObject at = s.getAsJsonObject("AccessToken");
        return expired(at) || r.headers.getFirst("SignInfo") != null && !signed(r, at) ? new Reply(-105, "访问令牌已过期！", null) : null;
    }

    static boolean expired(JsonObject token) {
        return System.currentTimeMillis() >= token.get("Timestamp").getAsLong() + token.get("Expires").getAsLong() * 1000;
    }

    /** SignInfo.Sign == md5("uid_nonce_timestamp_token") for the given token. */
    static boolean signed(Req r, JsonObject token) {
        String h = r.headers.getFirst("SignInfo");
        if (h == null) return false;
        try {
            JsonObject si = JsonParser.parseString(h).getAsJsonObject();
            return str(token, "Uid").equals(str(si, "Uid")) && md5(str(si, "Uid") + "_" + str(si, "Nonce") + "_"
                    + str(si, "Timestamp") + "_" + str(token, "Token")).equalsIgnoreCase(str(si, "Sign"));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Copy for the wire: "{BASE}" at the start of a string becomes http://host:port, a *Json or
     * *JsonStr field held as JSON in the data is sent as a string, and videos get the play time
     * saved by SaveUserVideoHistory.
     */
    private JsonElement out(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = out(m.getValue(), base);
                if (m.getKey().matches(".*Json(Str)?") && (v.isJsonObject() || v.isJsonArray())) v = new JsonPrimitive(GSON.toJson(v));
                o.add(m.getKey(), v);
            }
            JsonElement t = o.has("VideoID") ? obj("videoHistory").get(str(o, "VideoID")) : null;
            if (t != null) o.add("CurrentVideoTime", t);
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{BASE}"))
            return new JsonPrimitive(base + e.getAsString().substring(6));
        return e;
    }

    /** "@now", "@now-2d", "@now+1d-90m" (d, h, m) in the data file become dates at load time. */
    private static JsonElement resolveDates(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolveDates(m.getValue(), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@now")) {
            long t = now;
            Matcher m = Pattern.compile("([+-]\\d+)([dhm])").matcher(e.getAsString());
            while (m.find()) t += Long.parseLong(m.group(1)) * (m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L);
            return new JsonPrimitive(fmt(t));
        }
        return e;
    }

    // ------------------------------------------------------------------ for the endpoint classes

    /** A request: parameters from the query string and the form body. */
    final class Req {
        final String path;
        final Map<String, String> p;
        final Headers headers;

        Req(String path, Map<String, String> p, Headers headers) {
            this.path = path;
            this.p = p;
            this.headers = headers;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int i(String k) {
            try {
                return s(k) == null ? 0 : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Present and not the app's "all" value -100. */
        boolean has(String k) {
            return s(k) != null && !s(k).equals("-100");
        }

        JsonObject user() {
            return currentUser();
        }

        int uid() {
            return num(currentUser(), "UserID");
        }
    }

    void on(String path, Handler h) {
        routes.put(("/Api/" + path).toLowerCase(), h);
    }

    /** Rows matching the request: "param=Field" equal, "param~F1|F2" contains; skipped when the param is absent or -100. */
    List<JsonObject> select(Iterable<? extends JsonElement> rows, Req r, String... specs) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : rows) if (matches(e.getAsJsonObject(), r, specs)) res.add(e.getAsJsonObject());
        return res;
    }

    private static boolean matches(JsonObject o, Req r, String... specs) {
        for (String spec : specs) {
            boolean like = spec.contains("~");
            String[] kv = spec.split(like ? "~" : "=");
            if (!r.has(kv[0])) continue;
            boolean hit = false;
            for (String f : kv[1].split("\\|")) {
                String v = str(o, f);
                hit |= v != null && (like ? v.contains(r.s(kv[0])) : v.equals(r.s(kv[0])));
            }
            if (!hit) return false;
        }
        return true;
    }

    Handler list(String table, String... specs) {
        return r -> select(arr(table), r, specs);
    }

    Handler page(String table, String... specs) {
        return r -> page(r, select(arr(table), r, specs));
    }

    /** ResultListModel: pageIndex from 1, page size from settings.pageSize. */
    JsonObject page(Req r, List<JsonObject> rows) {
        int size = setting("pageSize", 10), from = Math.max(0, r.i("pageIndex") - 1) * size;
        return obj("totalCount", rows.size(), "list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    JsonArray arr(String table) {
        return arr(data, table);
    }

    static JsonArray arr(JsonObject o, String f) {
        if (!(o.get(f) instanceof JsonArray)) o.add(f, new JsonArray());
        return o.getAsJsonArray(f);
    }

    JsonObject obj(String key) {
        if (!(data.get(key) instanceof JsonObject)) data.add(key, new JsonObject());
        return data.getAsJsonObject(key);
    }

    JsonObject find(String table, String field, Object value) {
        for (JsonElement e : arr(table)) if (String.valueOf(value).equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    int setting(String key, int def) {
        JsonElement e = obj("settings").get(key);
        return e == null ? def : e.getAsInt();
    }

    int nextId() {
        int id = setting("nextId", 10000);
        obj("settings").addProperty("nextId", id + 1);
        return id;
    }

    JsonObject session() {
        return data.get("session") instanceof JsonObject o ? o : null;
    }

    JsonObject currentUser() {
        JsonObject s = session(), u = s == null ? null : find("users", "UserID", str(s, "UserID"));
        return u != null ? u : arr("users").get(0).getAsJsonObject();
    }

    String secret(String key, String value) {
        secrets.put(key, value);
        return value;
    }

    /** The 6-digit SMS code "sent" to a phone (kept, and logged to stdout). */
    String smsCode(String kind, String phone) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        lastCode = secret(kind + ":" + phone, code);
        System.out.println("[stub server] 短信验证码 " + phone + "：" + code);
        return code;
    }

    static String rnd() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 9e15) return String.valueOf((long) d);
        }
        return e.getAsString();
    }

    static int num(JsonObject o, String f) {
        try {
            return str(o, f) == null ? 0 : (int) Double.parseDouble(str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String f) {
        return str(o, f) == null ? 0 : Double.parseDouble(str(o, f));
    }

    static boolean flag(JsonObject o, String f) {
        return "true".equals(str(o, f)) || num(o, f) == 1;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static void remove(JsonArray a, int v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsInt() == v) a.remove(i);
    }

    static Reply ok(String message) {
        return new Reply(1, message, null);
    }

    static Reply fail(String message) {
        return new Reply(-1, message, null);
    }

    static String fmt(long ms) {
        return FMT.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    /** A "yyyy-MM-dd HH:mm:ss" field as epoch ms; 0 when absent. */
    static long time(JsonObject o, String f) {
        String s = str(o, f);
        return s == null ? 0 : LocalDateTime.parse(s, FMT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
