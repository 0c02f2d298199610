/*
 * Stand-in for the app's back ends (the "api" server that IDataService and MedicineDataModel call,
 * the shop server reached through the "jidiansiwei_HOST" domain key with its "web/index.php?r="
 * routes, and the static json hosts of the "all_city", "c_all_city" and "aliyuncs" keys).
 * It runs on this machine with the JDK's HTTP server, keeps its state in memory, seeded from
 * stubs/server/seed.json, and answers every call with the envelope BaseResponse reads:
 * {"code":0,"msg":"...","data":...}. Payment calls are a billing stand-in: orders stay unpaid.
 *
 * Start: java -cp <classes>:gson-2.8.9.jar stubs.server.StubServer [port]   (default 8080)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    /** One call: takes the request, returns data (enveloped), an Env, a Bare body or a Raw body. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown when a call that needs a login has no known token: answered with code 10011. */
    static final class NeedLogin extends RuntimeException { NeedLogin() { super("请先登录"); } }

    /** Envelope with an explicit code and message. */
    static final class Env {
        final int code; final String msg; final JsonElement data;
        Env(int code, String msg, JsonElement data) { this.code = code; this.msg = msg; this.data = data; }
    }
    /** A body that is not wrapped in the envelope (the app parses it as the bean itself). */
    static final class Bare { final JsonElement json; Bare(JsonElement j) { json = j; } }
    /** Raw bytes, e.g. an uploaded file served back. */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpServer http;
    final JsonObject db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> lowerRoutes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();       // mobile -> last code sent
    final Map<String, String> tokens = new HashMap<>();         // TOKEN header -> user id
    final Map<String, String> accessTokens = new HashMap<>();   // shop access_token -> user id
    final Map<String, byte[]> files = new HashMap<>();          // uploaded name -> bytes
    final Map<String, String> fileTypes = new HashMap<>();
    final Random random = new Random();

    private StubServer(int port, JsonObject seed) throws IOException {
        this.db = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor()); // one request at a time: state needs no locks
        Routes.register(this);
        ShopRoutes.register(this);
        MoreRoutes.register(this);
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, loadSeed());
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://localhost:" + port() + "/"; }
    /** The last SMS code "sent" to a mobile (what the server printed), for tests. */
    public String lastSmsCode(String mobile) { return smsCodes.get(mobile); }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Stub server for the app running at " + s.url()
                + "  (run the app with -Duuquan.server=" + s.url() + ")");
    }

    static JsonObject loadSeed() throws IOException {
        for (String p : new String[]{"stubs/server/seed.json", "seed.json", "../stubs/server/seed.json"}) {
            Path path = Paths.get(p);
            if (Files.exists(path)) {
                try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(in).getAsJsonObject();
                }
            }
        }
        InputStream res = StubServer.class.getResourceAsStream("/seed.json");
        if (res == null) res = StubServer.class.getResourceAsStream("seed.json");
        if (res == null) throw new IOException("seed.json not found (run from the repo root)");
        try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ routing

    /** Registers a call under its path (as in IDataService, without the "web/index.php?r=" prefix). */
    void on(String route, Handler h) {
        routes.put(route, h);
        lowerRoutes.put(route.toLowerCase(Locale.ROOT), route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            r = new Req(this, ex);
            out = dispatch(r);
        } catch (NeedLogin e) {
            out = new Env(10011, "登录已失效，请重新登录", JsonNull.INSTANCE);
        } catch (Fail e) {
            out = new Env(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Env(1, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            Raw raw = (Raw) out; status = raw.status; type = raw.type; body = raw.body;
        } else if (out instanceof Bare) {
            body = GSON.toJson(((Bare) out).json).getBytes(StandardCharsets.UTF_8);
        } else {
            Env env = out instanceof Env ? (Env) out : envOf(toJson(out));
            JsonObject o = new JsonObject();
            o.addProperty("code", env.code);
            o.addProperty("msg", env.msg);
            o.add("data", env.data == null ? JsonNull.INSTANCE : env.data);
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        }
        if (r != null && type.startsWith("application/json")) {
            // Seed image names ("@img/x.png") become URLs this server serves.
            body = new String(body, StandardCharsets.UTF_8).replace("\"@img/", "\"" + r.base() + "img/").getBytes(StandardCharsets.UTF_8);
        }
        if (System.getProperty("stubs.quiet") == null && r != null) {
            System.out.println(ex.getRequestMethod() + " " + r.route + " -> " + status
                    + (body.length < 300 && type.startsWith("application/json") ? " " + new String(body, StandardCharsets.UTF_8) : " (" + body.length + " bytes)"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** An answer of ok (code 0); an empty list is answered the way the real server does (code 0, empty array). */
    static Env envOf(JsonElement data) {
        if (data.isJsonArray() && data.getAsJsonArray().size() == 0) return new Env(0, "暂无数据", data);
        return new Env(0, "请求成功", data);
    }

    private Object dispatch(Req r) throws Exception {
        String key = r.route;
        Handler h = routes.get(key);
        if (h == null) {
            String k = lowerRoutes.get(key.toLowerCase(Locale.ROOT));
            if (k != null) h = routes.get(k);
        }
        if (h == null && key.startsWith("uploads/")) return serveFile(key.substring(8));
        if (h == null && key.startsWith("img/")) return image(key.substring(4));
        if (h == null) return new Raw(404, "application/json; charset=utf-8",
                ("{\"code\":404,\"msg\":\"no such call: " + key.replace("\"", "'") + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8));
        return h.handle(r);
    }

    private Object serveFile(String name) {
        byte[] b = files.get(name);
        if (b == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new Raw(200, fileTypes.getOrDefault(name, "application/octet-stream"), b);
    }

    /** A plain solid placeholder picture for the seed's image names, its colour taken from the name. */
    Object image(String name) throws IOException {
        if (name.endsWith(".mp4")) return new Raw(404, "text/plain", "no video in the stand-in".getBytes(StandardCharsets.UTF_8));
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040, size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);   // filter: none
            for (int x = 0; x < size; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8 & 0xff); raw.write(rgb & 0xff); }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { raw.writeTo(d); }
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Raw(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Keeps an uploaded part and returns the URL this server serves it under. */
    String keepUpload(Req r, Req.Part p) {
        String ext = "";
        if (p.filename != null && p.filename.lastIndexOf('.') >= 0) ext = p.filename.substring(p.filename.lastIndexOf('.'));
        String name = "f" + nextId("upload") + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(name, p.data);
        fileTypes.put(name, p.type == null ? "application/octet-stream" : p.type);
        return r.base() + "uploads/" + name;
    }

    // ------------------------------------------------------------------ errors

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static Fail fail(String msg) { return new Fail(1, msg); }

    // ------------------------------------------------------------------ state helpers

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String coll, String id) {
        if (id == null) return null;
        for (JsonElement e : coll(coll)) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject need(String coll, String id, String what) {
        JsonObject o = find(coll, id);
        if (o == null) throw fail(what + "不存在");
        return o;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    String nextId(String coll) {
        JsonObject seq = db.has("_seq") ? db.getAsJsonObject("_seq") : new JsonObject();
        db.add("_seq", seq);
        int max = seq.has(coll) ? seq.get(coll).getAsInt() : 0;
        for (JsonElement e : coll(coll)) {
            try { max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), "id"))); } catch (Exception ignored) { }
        }
        seq.addProperty(coll, max + 1);
        return String.valueOf(max + 1);
    }

    JsonObject insert(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(coll));
        coll(coll).add(o);
        return o;
    }

    void remove(String coll, JsonObject o) { coll(coll).remove(o); }

    // ------------------------------------------------------------------ json helpers

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double d(JsonObject o, String k) { try { return Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; } }
    static int n(JsonObject o, String k) { return (int) Math.round(d(o, k)); }
    static JsonArray arr(JsonObject o, String k) {
        if (o == null || !o.has(k) || !o.get(k).isJsonArray()) return new JsonArray();
        return o.getAsJsonArray(k);
    }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean, Collection or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }
    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src != null && src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }
    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(toJson(i));
        return a;
    }
    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object i : (Iterable<?>) v) a.add(toJson(i));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** The items of one page (page numbers start at 1). */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }
    static int pageTotal(int count, int size) { return size <= 0 ? 1 : Math.max(1, (count + size - 1) / size); }

    String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()); }
    String today() { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); }
    static String stamp() { return String.valueOf(System.currentTimeMillis() / 1000); }

    // ------------------------------------------------------------------ request

    /** One parsed request: route, merged query/form parameters, multipart parts, headers, caller. */
    static final class Req {
        final StubServer srv;
        final String method, path, route, domain, host;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final HttpExchange ex;

        static final class Part {
            String name, filename, type; byte[] data;
            String text() { return new String(data, StandardCharsets.UTF_8); }
        }

        Req(StubServer srv, HttpExchange ex) throws IOException {
            this.srv = srv; this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            path = URLDecoder.decode(p, "UTF-8");
            domain = ex.getRequestHeaders().getFirst("domain");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "localhost:" + srv.port() : h;
            parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(body, ct);
            else if (body.length > 0) parse(new String(body, StandardCharsets.UTF_8));
            String r = first("r");
            // The shop server keeps its route in r= ("web/index.php?r=api/cart/list").
            route = path.endsWith("index.php") && r != null ? r : path;
        }

        private void parse(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void multipart(byte[] body, String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String b = ct.substring(bi + 9).replace("\"", "");
            if (b.contains(";")) b = b.substring(0, b.indexOf(';'));
            byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                start += 2; // CRLF
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase(Locale.ROOT);
                    if (l.startsWith("content-disposition")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (l.startsWith("content-type:")) part.type = line.substring(13).trim();
                }
                int dataEnd = next - 2; // CRLF before the boundary
                part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                if (part.filename == null && part.name != null)
                    params.computeIfAbsent(part.name, x -> new ArrayList<>()).add(part.text());
                else parts.add(part);
                pos = next;
            }
        }

        private static String attr(String line, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String first(String k) { List<String> l = params.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        /** A parameter, "" when absent. A key sent twice (map plus field) gives its last non-empty value. */
        String s(String k) {
            List<String> l = params.get(k);
            if (l == null) return "";
            for (int i = l.size() - 1; i >= 0; i--) if (!l.get(i).isEmpty()) return l.get(i);
            return "";
        }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return def; } }
        boolean has(String k) { return !s(k).isEmpty(); }
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        String base() { return "http://" + host + "/"; }
        int page() { return Math.max(1, i("page", i("pageNo", 1))); }
        int size(int def) { return i("page_size", i("pageSize", i("limit", i("pages", def)))); }

        /** The logged-in user: TOKEN header (or a token field), or the shop's access_token. */
        JsonObject user() {
            JsonObject u = optUser();
            if (u == null) throw new NeedLogin();
            return u;
        }
        JsonObject optUser() {
            String uid = null;
            String t = header("TOKEN");
            if (!t.isEmpty()) uid = srv.tokens.get(t);
            if (uid == null && has("token")) uid = srv.tokens.get(s("token"));
            if (uid == null && has("access_token")) uid = srv.accessTokens.get(s("access_token"));
            return uid == null ? null : srv.find("users", uid);
        }
        String uid() { return StubServer.s(user(), "id"); }
    }
}
