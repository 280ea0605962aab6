// Stand-in server for the app's backend: guard attendance (ui/clock).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Attendance rows {id, userid, clockintime, clockouttime, photos}; answers add clockyear/clockmonth/clockday (unpadded ints). */
class ClockHandlers extends Handlers {
    ClockHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getTodayClock", true, r -> {
            JsonObject a = today(r);
            return a == null ? ok() : model(a);
        });
        on("clockIn", true, r -> model(clockIn(r, null)));
        on("photoclockIn", true, r -> model(clockIn(r, photo(r))));
        on("clockOut", true, r -> model(clockOut(r, str(r.body, "id"), null)));
        on("photoclockOut", true, r -> {
            String id = str(r.body, "attendanceid", str(r.body, "id"));
            return model(clockOut(r, id, photo(r)));
        });
        on("listMonthClock", true, r -> {
            String ym = String.format("%04d-%02d", num(r.body, "year", 0), num(r.body, "month", 0));
            JsonArray out = new JsonArray();
            for (JsonObject a : rows("attendance", o -> num(o, "userid", 0) == uid(r) && str(o, "clockintime", "").startsWith(ym)))
                out.add(model(a));
            return out;
        });
    }

    private JsonObject today(StubServer.Req r) {
        for (JsonObject a : t("attendance"))
            if (num(a, "userid", 0) == uid(r) && day(str(a, "clockintime")).equals(today())) return a;
        return null;
    }

    private JsonObject clockIn(StubServer.Req r, String photo) {
        if (today(r) != null) throw err("今天已打过上班卡");
        JsonObject a = obj("id", nextId("attendance", "id"), "userid", uid(r), "clockintime", now(), "clockinphoto", photo);
        t("attendance").add(a);
        return a;
    }

    private JsonObject clockOut(StubServer.Req r, String id, String photo) {
        if (empty(id)) throw err("请先打上班卡");
        JsonObject a = own("attendance", "id", id, r, "打卡记录不存在");
        a.addProperty("clockouttime", now());
        if (photo != null) a.addProperty("clockoutphoto", photo);
        return a;
    }

    private String photo(StubServer.Req r) {
        return CoreHandlers.upload(s, r, "clock").get("fileid").getAsString();
    }

    static JsonObject model(JsonObject a) {
        JsonObject m = a.deepCopy();
        String in = str(a, "clockintime", "");
        if (in.length() >= 10) {
            m.addProperty("clockyear", Integer.parseInt(in.substring(0, 4)));
            m.addProperty("clockmonth", Integer.parseInt(in.substring(5, 7)));
            m.addProperty("clockday", Integer.parseInt(in.substring(8, 10)));
        }
        return m;
    }
}
