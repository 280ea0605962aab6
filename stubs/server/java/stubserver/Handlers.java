// Stand-in server for the app's backend: the base of the per-module handler classes, with their shared helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/** One app module's routes. Subclasses register them in {@link #register()}. */
abstract class Handlers {
    protected final StubServer s;

    Handlers(StubServer s) { this.s = s; }

    abstract void register();

    /** Registers POST /app/&lt;method&gt;; auth routes answer HTTP 401 without a valid bearer token. */
    void on(String method, boolean auth, StubServer.Handler h) { s.route(method, auth, h); }

    List<JsonObject> t(String table) { return s.table(table); }

    static StubServer.ApiError err(String msg) { return new StubServer.ApiError(msg); }

    // ---------------------------------------------------------------- reading requests and rows

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);   // 5.0 -> "5"
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) { String v = str(o, k); return v == null ? def : v; }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    /** The trimmed value of a required key, or an error with msg. */
    static String need(JsonObject o, String k, String msg) {
        String v = str(o, k);
        if (empty(v)) throw err(msg);
        return v.trim();
    }

    static int num(JsonObject o, String k, int def) {
        String v = str(o, k);
        try { return empty(v) ? def : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    static JsonObject filter(JsonObject body) {
        JsonElement f = body.get("filter");
        return f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
    }

    static int uid(StubServer.Req r) { return r.user.get("userid").getAsInt(); }

    static String cid(StubServer.Req r) { return r.user.get("idcard").getAsString(); }

    static String utype(StubServer.Req r) { return str(r.user, "usertype", ""); }

    static void allow(StubServer.Req r, String... types) {
        for (String t : types) if (t.equals(utype(r))) return;
        throw err("您没有权限使用此功能");
    }

    // ---------------------------------------------------------------- matching, paging

    /** SQL-like match: % is a wildcard; a pattern without % matches as a substring. Empty patterns match all. */
    static boolean like(String value, String pattern) {
        if (empty(pattern)) return true;
        if (value == null) return false;
        if (!pattern.contains("%")) return value.toLowerCase().contains(pattern.trim().toLowerCase());
        StringBuilder re = new StringBuilder();
        String[] parts = pattern.trim().split("%", -1);
        for (int i = 0; i < parts.length; i++) re.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    static boolean likeAny(JsonObject row, String pattern, String... fields) {
        if (empty(pattern)) return true;
        for (String f : fields) if (like(str(row, f), pattern)) return true;
        return false;
    }

    /** True when value is empty (no filter) or the row's field equals it. */
    static boolean eq(JsonObject row, String field, String value) {
        return empty(value) || value.equals(str(row, field));
    }

    /** A PagedataModel {"data":[...],"totalSize":N} of one page (page from 1; without pagesize, all rows). */
    static JsonObject page(List<JsonObject> rows, JsonObject body) {
        int size = num(body, "pagesize", rows.size()), page = Math.max(1, num(body, "page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; size > 0 && i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("totalSize", rows.size());
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** {k1: v1, k2: v2, ...} with String, Number, Boolean or JsonElement values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i]; Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** The data of a JSONObject-typed answer: an empty object. */
    static JsonObject ok() { return new JsonObject(); }

    // ---------------------------------------------------------------- table helpers

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : t(table)) if (value.equals(str(o, field))) return o;
        return null;
    }

    /** The row of table whose field equals value and whose userid is the caller's, or an error with msg. */
    JsonObject own(String table, String field, String value, StubServer.Req r, String msg) {
        for (JsonObject o : t(table))
            if (value != null && value.equals(str(o, field)) && num(o, "userid", -1) == uid(r)) return o;
        throw err(msg);
    }

    int nextId(String table, String field) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, num(o, field, 0));
        return max + 1;
    }

    static List<JsonObject> sortDesc(List<JsonObject> rows, String dateField) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, dateField, "")).reversed());
        return rows;
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(o.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- dates ("yyyy-MM-dd HH:mm:ss" strings)

    static String now() { return fmt(new Date(), "yyyy-MM-dd HH:mm:ss"); }

    static String today() { return fmt(new Date(), "yyyy-MM-dd"); }

    static String fmt(Date d, String pattern) { return new SimpleDateFormat(pattern).format(d); }

    /** Epoch ms of "yyyy-MM-dd[ HH:mm[:ss]]", or 0. */
    static long ms(String date) {
        if (empty(date)) return 0;
        String d = date.trim();
        String p = d.length() <= 10 ? "yyyy-MM-dd" : d.length() <= 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
        try { return new SimpleDateFormat(p).parse(d).getTime(); } catch (ParseException e) { return 0; }
    }

    static String day(String date) { return date == null || date.length() < 10 ? "" : date.substring(0, 10); }

    static String mask(String s, int head, int tail) {
        if (s == null || s.length() <= head + tail) return s;
        return s.substring(0, head) + "*".repeat(s.length() - head - tail) + s.substring(s.length() - tail);
    }
}
