// Stand-in server for the app's backend: training classes, schedules, class attendance and evaluations (ui/examtrain).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Tables: classes {classid, subject, trainunitname, traintype, classno, opentime, endtime, evalurl, evalreg,
 * quarterevalurl, userids:[...]}; schedules and ajschedules {classid, schedulename, pname, starttime, endtime};
 * trainclocks {opid, userid, classid, clockintime, clockouttime, clockinstatus, clockoutstatus, ...};
 * evalinfos {userid, status, userAnswerDate}.
 */
class ExamtrainHandlers extends Handlers {
    ExamtrainHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getClassList", true, r -> {
            List<JsonObject> mine = rows("classes", o -> member(o, r));
            mine.sort((a, b) -> str(b, "opentime", "").compareTo(str(a, "opentime", "")));
            List<JsonObject> out = copies(mine);
            for (JsonObject o : out) o.remove("userids");
            return arr(out);
        });
        on("getScheduleList", true, r -> schedules("schedules", r));
        on("getAjScheduleList", true, r -> schedules("ajschedules", r));
        on("getClockInfo", true, r -> {
            JsonObject c = myClass(r, str(r.body, "classid"));
            JsonObject out = new JsonObject();
            for (JsonObject k : rows("trainclocks", o -> num(o, "userid", 0) == uid(r) && eq(o, "classid", str(c, "classid"))))
                out.add(day(str(k, "clockintime")), k.deepCopy());
            return out;
        });
        on("clock", true, r -> {
            JsonObject c = myClass(r, need(r.body, "classid", "二维码无效"));
            String date = need(r.body, "qrcodedate", "二维码无效");
            if (!day(date).equals(today())) throw err("二维码已过期");
            if (ms(today()) < ms(day(str(c, "opentime"))) || ms(today()) > ms(day(str(c, "endtime"))))
                throw err("今日无培训课程");
            JsonObject k = null;
            for (JsonObject o : t("trainclocks"))
                if (num(o, "userid", 0) == uid(r) && eq(o, "classid", str(c, "classid")) && day(str(o, "clockintime")).equals(today())) k = o;
            String now = now();
            if (k == null) {
                // late when clocking in after the class's daily start time
                String start = str(c, "opentime", "");
                boolean late = start.length() >= 19 && now.substring(11).compareTo(start.substring(11)) > 0;
                t("trainclocks").add(obj("opid", String.valueOf(nextId("trainclocks", "opid")), "userid", uid(r),
                        "usercid", cid(r), "username", str(r.user, "username"), "classid", str(c, "classid"),
                        "clockintime", now, "clockyear", Integer.parseInt(now.substring(0, 4)),
                        "clockmonth", Integer.parseInt(now.substring(5, 7)), "clockday", Integer.parseInt(now.substring(8, 10)),
                        "clockdate", today() + " 00:00:00", "clockinstatus", late ? "2" : "1"));
            } else if (str(k, "clockouttime") == null) {
                k.addProperty("clockouttime", now);
                k.addProperty("clockoutstatus", "1");
            } else {
                throw err("今日已打卡2次");
            }
            return ok();
        });
        on("getEvalInfo", true, r -> {
            JsonObject e = find("evalinfos", "userid", String.valueOf(uid(r)));
            JsonObject detail = new JsonObject();
            if (e != null) {
                detail.addProperty("status", str(e, "status", "0"));
                if (str(e, "userAnswerDate") != null) detail.addProperty("userAnswerDate", str(e, "userAnswerDate"));
            }
            return obj("status", 0, "detail", detail);
        });
    }

    private static boolean member(JsonObject c, StubServer.Req r) {
        JsonElement ids = c.get("userids");
        if (ids == null || !ids.isJsonArray()) return false;
        for (JsonElement id : ids.getAsJsonArray()) if (id.getAsInt() == uid(r)) return true;
        return false;
    }

    /** The caller's class of that id, or an error. */
    private JsonObject myClass(StubServer.Req r, String classid) {
        JsonObject c = find("classes", "classid", classid);
        if (c == null) throw err("培训班不存在");
        if (!member(c, r)) throw err("您不是该培训班学员");
        return c;
    }

    private JsonElement schedules(String table, StubServer.Req r) {
        String classid = str(myClass(r, str(r.body, "classid")), "classid");
        List<JsonObject> out = rows(table, o -> classid.equals(str(o, "classid")));
        out.sort((a, b) -> str(a, "starttime", "").compareTo(str(b, "starttime", "")));
        return arr(out);
    }
}
