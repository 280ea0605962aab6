// Stand-in server for the app's backend: HTTP plumbing, in-memory tables seeded from seed.json, sessions, SMS codes, uploads.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend stand-in. Answers POST /app/&lt;method&gt; in the envelope {"code":200,"msg":"","data":...}
 * from in-memory tables, and serves the pages, photos and files the app opens (see {@link Pages}).
 */
public final class StubServer {

    /** Handler of one /app/&lt;method&gt; route: returns the envelope's data (null for none). */
    public interface Handler { JsonElement handle(Req r) throws Exception; }

    /** An error answered as {"code":500,"msg":message}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public ApiError(String msg) { super(msg); }
    }

    /** One uploaded file part. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;
        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name; this.filename = filename; this.contentType = contentType; this.bytes = bytes;
        }
    }

    /** A request as the handlers see it. */
    public static final class Req {
        public JsonObject body = new JsonObject();
        public JsonObject user;                       // the user of the bearer token, or null
        public final Map<String, String> fields = new LinkedHashMap<>();   // multipart text fields
        public final List<Part> files = new ArrayList<>();                 // multipart file parts
        public String base;                           // "http://host:port/" as the caller addressed us
    }

    private static final class Route {
        final boolean auth; final Handler h;
        Route(boolean auth, Handler h) { this.auth = auth; this.h = h; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long WEEK_MS = 7L * 24 * 3600 * 1000, SMS_VALID_MS = 10 * 60 * 1000;
    private static StubServer running;

    private final int port;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>();      // token -> {userid, expiration}
    private final Map<String, String[]> smsCodes = new HashMap<>();      // mobile -> {code, tamp} not yet used
    private final Map<String, String> lastSms = new HashMap<>();         // mobile -> last code sent
    private final Map<String, Object[]> files = new HashMap<>();         // name -> {bytes, contentType}
    private final SecureRandom rnd = new SecureRandom();
    private int uploadSeq;
    final Pages pages = new Pages(this);

    private StubServer(int port) {
        this.port = port;
        new CoreHandlers(this).register();
        new NoteHandlers(this).register();
        new ClockHandlers(this).register();
        new AdviseHandlers(this).register();
        new QueryapplyHandlers(this).register();
        new CertHandlers(this).register();
        new QueryHandlers(this).register();
        new LargeActivityHandlers(this).register();
        new InfomationHandlers(this).register();
        new ClueHandlers(this).register();
        new ExamtrainHandlers(this).register();
        new JbldTaskHandlers(this).register();
        new VisitorHandlers(this).register();
    }

    // ------------------------------------------------------------------ lifecycle

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server in-process on 127.0.0.1:port, or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            StubServer s = new StubServer(port);
            s.reset();
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
            }
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
            http.setExecutor(pool);
            http.createContext("/", s::serve);
            http.start();
            running = s;
        }
        return running;
    }

    /** Reloads seed.json into memory; clears sessions, SMS codes and uploads. */
    public synchronized void reset() {
        tables.clear(); sessions.clear(); smsCodes.clear(); lastSms.clear(); files.clear(); uploadSeq = 0;
        String seed = readSeed()
                .replace("{{base}}", baseUrl());
        Matcher m = Pattern.compile("\\{\\{d([+-]\\d+)?}}").matcher(seed);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
        }
        m.appendTail(sb);
        JsonObject root = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        // the seeded files (pictures and voice clips that seeded rows name) are made, not read
        for (JsonObject f : table("files")) {
            String name = f.get("name").getAsString();
            if (name.endsWith(".wav")) putFile(name, Pages.wav(), "audio/wav");
            else putFile(name, Pages.png(f.has("color") ? f.get("color").getAsString() : name, 160, 120), "image/png");
        }
    }

    private String readSeed() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/seed.json not found", e);
        }
    }

    // ------------------------------------------------------------------ accessors for tests

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    /** The live rows of a table (empty list for an unknown name). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A user by login name (id card), display name or mobile; null if none. */
    public synchronized JsonObject user(String username) {
        for (String k : new String[]{"idcard", "username", "mobile"})
            for (JsonObject u : table("users"))
                if (u.has(k) && u.get(k).getAsString().equals(username)) return u;
        return null;
    }

    /** The last SMS code made for this mobile (null if none since the last reset). */
    public synchronized String lastSmsCode(String mobile) { return lastSms.get(mobile); }

    /** The bytes of a stored file (uploaded or seeded), or null. */
    public synchronized byte[] file(String name) {
        Object[] f = files.get(name);
        return f == null ? null : (byte[]) f[0];
    }

    // ------------------------------------------------------------------ services for the handlers

    void route(String method, boolean auth, Handler h) { routes.put(method, new Route(auth, h)); }

    /** Makes a session for the user and answers the TokenModel. */
    JsonObject tokenModel(JsonObject user, boolean issue) {
        JsonObject t = user.deepCopy();
        t.remove("password");
        if (issue) {
            byte[] b = new byte[24]; rnd.nextBytes(b);
            StringBuilder hex = new StringBuilder();
            for (byte x : b) hex.append(String.format("%02x", x));
            long exp = System.currentTimeMillis() + WEEK_MS;
            sessions.put(hex.toString(), new Object[]{user.get("userid").getAsInt(), exp});
            t.addProperty("token", "Bearer " + hex);
            t.addProperty("expiration", exp);
        } else {
            t.addProperty("token", ""); t.addProperty("expiration", 0L);
        }
        return t;
    }

    JsonObject userOfToken(String header) {
        if (header == null) return null;
        String tok = header.trim();
        while (tok.regionMatches(true, 0, "Bearer ", 0, 7)) tok = tok.substring(7).trim();
        Object[] s = sessions.get(tok);
        if (s == null || (long) s[1] < System.currentTimeMillis()) return null;
        for (JsonObject u : table("users")) if (u.get("userid").getAsInt() == (int) s[0]) return u;
        return null;
    }

    /** The SMS gateway stand-in: a new 6-digit code for the mobile, answered as {tamp, hash}. */
    JsonObject sendSms(String mobile) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        String tamp = String.valueOf(System.currentTimeMillis());
        smsCodes.put(mobile, new String[]{code, tamp});
        lastSms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("tamp", tamp);
        o.addProperty("hash", sha256(mobile + code + tamp));
        return o;
    }

    /** Checks smscode/tamp/hash of the body against the code last sent to mobile; a used code is spent. */
    void checkSms(String mobile, JsonObject body) {
        String code = Handlers.str(body, "smscode"), tamp = Handlers.str(body, "tamp"), hash = Handlers.str(body, "hash");
        String[] sent = mobile == null ? null : smsCodes.get(mobile);
        if (Handlers.empty(code)) throw new ApiError("请输入验证码");
        if (sent == null || Handlers.empty(tamp) || Handlers.empty(hash)) throw new ApiError("请先获取验证码");
        if (!sent[1].equals(tamp) || !hash.equalsIgnoreCase(sha256(mobile + code + tamp)) || !sent[0].equals(code))
            throw new ApiError("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(tamp) > SMS_VALID_MS) throw new ApiError("验证码已过期，请重新获取");
        smsCodes.remove(mobile);
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    void putFile(String name, byte[] bytes, String type) { files.put(name, new Object[]{bytes, type}); }

    /** Stores an uploaded part under a new name, records it in table "uploads", and returns the name. */
    String storeUpload(Part p, Req r, String module) {
        String orig = p.filename == null || p.filename.isEmpty() ? "file" : p.filename;
        String name = "up" + System.currentTimeMillis() + "-" + (++uploadSeq) + "-" + orig.replaceAll("[^A-Za-z0-9._-]", "_");
        putFile(name, p.bytes, p.contentType == null ? "application/octet-stream" : p.contentType);
        JsonObject row = new JsonObject();
        row.addProperty("fileid", name);
        row.addProperty("filename", orig);
        row.addProperty("size", p.bytes.length);
        row.addProperty("contenttype", p.contentType);
        row.addProperty("uploadmodule", module);
        row.addProperty("userid", r.user == null ? 0 : r.user.get("userid").getAsInt());
        row.addProperty("uploadtime", Handlers.now());
        table("uploads").add(row);
        return name;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) api(ex, path.substring(5));
            else if (path.startsWith("/files/forwarduri/")) {
                Object[] f;
                synchronized (this) { f = files.get(path.substring(18)); }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) f[1], (byte[]) f[0]);
            } else pages.serve(ex, path);
        } catch (Throwable t) {
            t.printStackTrace();
            try { sendJson(ex, 500, error(500, "服务器内部错误")); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    private void api(HttpExchange ex, String method) throws IOException {
        Route route = routes.get(method);
        if (route == null) { sendJson(ex, 404, error(404, "接口不存在：" + method)); return; }
        Req r = new Req();
        r.base = base(ex);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
            parseMultipart(raw, ctype, r);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                if (e != null && e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                sendJson(ex, 200, error(500, "请求数据格式错误")); return;
            }
        }
        JsonObject answer;
        synchronized (this) {
            r.user = userOfToken(ex.getRequestHeaders().getFirst("Authorization"));
            if (route.auth && r.user == null) { sendJson(ex, 401, error(401, "未授权，请重新登录")); return; }
            try {
                JsonElement data = route.h.handle(r);
                answer = new JsonObject();
                answer.addProperty("code", 200);
                answer.addProperty("msg", "");
                answer.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (ApiError e) {
                answer = error(500, e.getMessage());
                System.out.println("[stubserver] " + method + ": " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                answer = error(500, "服务器内部错误");
            }
        }
        sendJson(ex, 200, answer);
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    static void parseMultipart(byte[] body, String ctype, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] padded = new byte[body.length + 2];                       // lets the first delimiter match too
        padded[0] = '\r'; padded[1] = '\n';
        System.arraycopy(body, 0, padded, 2, body.length);
        int pos = indexOf(padded, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < padded.length && padded[start] == '-' && padded[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(padded, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(padded, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(padded, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(padded, headEnd + 4, next);
            String name = header(head, "name=\"([^\"]*)\""), filename = header(head, "filename=\"([^\"]*)\"");
            if (filename != null) r.files.add(new Part(name, filename, header(head, "(?i)content-type:\\s*([^\\r\\n]+)"), data));
            else if (name != null) r.fields.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
        for (Map.Entry<String, String> f : r.fields.entrySet()) r.body.add(f.getKey(), new JsonPrimitive(f.getValue()));
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
