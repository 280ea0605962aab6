// Stand-in server for the app's backend: training classes, schedules, class attendance and evaluations (ui/examtrain).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Table classes (ClassModel; traintype 1/2 offline with schedules, 3 evaluation, 4 online course (ajschedules),
 * 5 quarterly online exam; students and evalregs are lists of id cards). Answers add evalurl/quarterevalurl (the exam
 * page's address on the server's base) and evalreg ("1" if registered).
 * The exam page (see {@link Pages}) stores answers in table evals.
 */
class ExamtrainHandlers extends Handlers {
    ExamtrainHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getClassList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : sortDesc(rows("classes", c -> has(c, "students", cid(r))), "opentime")) {
                JsonObject m = c.deepCopy();
                m.remove("students"); m.remove("evalregs");
                String url = r.base + "exam.html?classid=" + str(c, "classid") + "&cid=" + cid(r);
                m.addProperty("evalurl", url + "&type=eval");
                m.addProperty("quarterevalurl", url + "&type=quarter");
                m.addProperty("evalreg", has(c, "evalregs", cid(r)) ? "1" : "0");
                out.add(m);
            }
            return arr(out);
        });
        on("getScheduleList", true, r -> arr(schedules("schedules", r)));
        on("getAjScheduleList", true, r -> arr(schedules("ajschedules", r)));
        on("getClockInfo", true, r -> {
            String classid = str(klass(r, str(r.body, "classid")), "classid");
            JsonObject out = new JsonObject();
            for (JsonObject c : rows("classclocks", o -> classid.equals(str(o, "classid")) && cid(r).equals(str(o, "usercid"))))
                out.add(day(str(c, "clockintime")), ClockHandlers.model(c));
            return out;
        });
        on("clock", true, r -> {
            JsonObject c = klass(r, need(r.body, "classid", "二维码内容不正确"));
            if (!today().equals(day(str(r.body, "qrcodedate", "")))) throw err("二维码已过期，请扫描当天的签到二维码");
            if (today().compareTo(day(str(c, "opentime"))) < 0 || today().compareTo(day(str(c, "endtime"))) > 0)
                throw err("今天不在培训日期内");
            JsonObject rec = null;
            for (JsonObject o : t("classclocks"))
                if (str(c, "classid").equals(str(o, "classid")) && cid(r).equals(str(o, "usercid")) && today().equals(day(str(o, "clockintime")))) rec = o;
            if (rec == null) {
                boolean late = now().substring(11).compareTo(str(c, "opentime", "").substring(11)) > 0;
                t("classclocks").add(obj("opid", String.valueOf(nextId("classclocks", "opid")), "userid", uid(r), "usercid", cid(r),
                        "username", str(r.user, "username"), "classid", str(c, "classid"), "clockintime", now(),
                        "clockdate", today() + " 00:00:00", "clockinstatus", late ? "2" : "1"));
            } else if (empty(str(rec, "clockouttime"))) {
                rec.addProperty("clockouttime", now());
                rec.addProperty("clockoutstatus", "1");
            } else throw err("今天已完成签到和签退");
            return ok();
        });
        on("getEvalInfo", true, r -> {
            List<JsonObject> mine = sortDesc(rows("evals", o -> cid(r).equals(str(o, "cid"))), "userAnswerDate");
            JsonObject detail = mine.isEmpty() ? obj("status", "0")
                    : obj("status", "-1", "userAnswerDate", str(mine.get(0), "userAnswerDate"), "score", str(mine.get(0), "score"));
            return obj("status", 0, "detail", detail);
        });
    }

    private static boolean has(JsonObject c, String list, String cid) {
        return c.has(list) && c.getAsJsonArray(list).toString().contains("\"" + cid + "\"");
    }

    private JsonObject klass(StubServer.Req r, String classid) {
        JsonObject c = find("classes", "classid", classid);
        if (c == null) throw err("培训班不存在");
        if (!has(c, "students", cid(r))) throw err("您不是该培训班的学员");
        return c;
    }

    private List<JsonObject> schedules(String table, StubServer.Req r) {
        String classid = str(klass(r, need(r.body, "classid", "缺少培训班编号")), "classid");
        List<JsonObject> out = rows(table, o -> classid.equals(str(o, "classid")));
        out.sort((a, b) -> str(a, "starttime", "").compareTo(str(b, "starttime", "")));
        return out;
    }
}
