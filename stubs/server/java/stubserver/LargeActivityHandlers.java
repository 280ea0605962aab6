// Stand-in server for the app's backend: large-event security (ui/largeactivity): activities, posts, sign-ins, checks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: activities (ActivityModel, with sscinfos), posts (ActivityPostModel with groups), activityguards (who works
 * where: activityid, cid, postId, groupId, isborrow, isManager, isGleader), signs and checks.
 * validateGuard result: 1 ok, 2 not scheduled for the activity, 3 already signed today, 4 not an activity day,
 * 5 no valid guard certificate.
 */
class LargeActivityHandlers extends Handlers {
    private static final String[] FAIL = {"", "", "该保安员未在本活动排班", "该保安员今日已签到", "今天不是活动开展日期", "该保安员没有有效的保安员证"};

    LargeActivityHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getActivityList", true, r -> {
            JsonObject f = filter(r.body);
            int astatus = num(f, "astatus", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : sortDesc(new ArrayList<>(t("activities")), "activitystarttime")) {
                if (guard(r) && assignment(str(a, "aid"), cid(r)) == null) continue;
                if (astatus > 0 && status(a) != astatus) continue;
                if (!likeAny(a, str(f, "keyword"), "activityname", "activityplace", "organizers", "sscnames")) continue;
                out.add(model(a, r));
            }
            return page(out, r.body);
        });
        on("getActivityDetail", true, r -> model(activity(str(r.body, "id")), r));
        on("parseQrcode", true, r -> {
            String[] p = CertHandlers.qrcodeText(need(r.body, "qrcode", "二维码内容为空")).split(",");
            String cid = (p.length >= 2 ? p[1] : p[0]).trim().toUpperCase();
            if (p.length >= 4 && p[3].trim().matches("\\d+") && Long.parseLong(p[3].trim()) * 1000 < System.currentTimeMillis())
                throw err("二维码已过期，请保安员刷新后重试");
            JsonObject g = find("guards", "cid", cid);
            if (g == null) throw err("未识别的保安员二维码");
            return obj("pname", str(g, "pname"), "cid", cid, "soid", str(g, "soid", ""));
        });
        on("validateGuard", true, r -> {
            String aid = str(r.body, "activityid"), cid = str(r.body, "cid");
            JsonObject ag = assignment(activity(aid).get("aid").getAsString(), cid);
            return obj("result", String.valueOf(validate(aid, cid)), "post", ag == null ? "" : str(ag, "postname"),
                    "group", ag == null ? "" : str(ag, "groupname"));
        });
        on("normalSign", true, r -> sign(r, false));
        on("compareSign", true, r -> sign(r, true));
        StubServer.Handler check = r -> {
            String aid = str(activity(str(r.body, "activityid")), "aid"), cid = need(r.body, "cid", "请输入身份证号").toUpperCase();
            JsonObject g = find("guards", "cid", cid);
            if (g == null) throw err("未找到该保安员，请核对身份证号");
            JsonObject ag = assignment(aid, cid);
            return obj("pname", str(g, "pname"), "soid", str(g, "soid", ""),
                    "post", ag == null ? "" : str(ag, "postname"), "group", ag == null ? "" : str(ag, "groupname"),
                    "checkresult", ag != null && !empty(str(g, "soid")) ? "1" : "2",
                    "signstatus", signed(aid, cid, today()) ? "1" : "2");
        };
        on("scanCheck", true, check);
        on("inputCheck", true, check);
        on("submitCheckResult", true, r -> {
            JsonObject a = activity(str(r.body, "activityid"));
            if (!inRange(a)) throw err("非活动开展日期，不能提交检查");
            String result = need(r.body, "checkresult", "缺少检查结果");
            if (!result.equals("1") && !result.equals("2")) throw err("检查结果不正确");
            t("checks").add(obj("id", nextId("checks", "id"), "activityid", str(a, "aid"), "pname", str(r.body, "pname", ""),
                    "cid", need(r.body, "cid", "缺少身份证号"), "soid", str(r.body, "soid", ""), "checkresult", result,
                    "memo", str(r.body, "memo", ""), "checktime", now(), "checkdate", today(), "userid", uid(r)));
            return ok();
        });
        on("getCheckRecord", true, r -> {
            JsonObject f = filter(r.body);
            return page(sortDesc(rows("checks", c -> eq(c, "activityid", str(f, "activityid")) && eq(c, "checkresult", str(f, "checkresult"))
                    && eq(c, "checkdate", str(f, "checkdate")) && likeAny(c, str(f, "keyword"), "pname", "cid", "soid")), "checktime"), r.body);
        });
        on("listActivityPost", true, r -> arr(rows("posts", p -> eq(p, "activityid", need(r.body, "activityid", "缺少活动编号"))
                && eq(p, "sscid", str(r.body, "sscid")))));
        on("getSignRecord", true, r -> {
            JsonObject f = filter(r.body);
            String aid = str(activity(str(f, "activityid")), "aid"), date = str(f, "signdate", today());
            JsonObject me = guard(r) ? assignment(aid, cid(r)) : null;
            if (guard(r) && me == null) throw err("您未参加该活动");
            List<JsonObject> out = new ArrayList<>();
            int signedCount = 0;
            for (JsonObject ag : rows("activityguards", o -> aid.equals(str(o, "activityid")))) {
                if (me != null && !("1".equals(str(me, "isManager")) ? eq(ag, "postId", str(me, "postId")) : eq(ag, "cid", cid(r)))) continue;
                if (!eq(ag, "isborrow", str(f, "isborrow")) || !eq(ag, "sscid", str(f, "sscid")) || !eq(ag, "postId", str(f, "post_id"))
                        || !eq(ag, "groupId", str(f, "group_id")) || !likeAny(ag, str(f, "keyword"), "pname", "cid", "soid")) continue;
                JsonObject sign = signOf(aid, str(ag, "cid"), date), m = ag.deepCopy();
                m.addProperty("signdate", date + " 00:00:00");
                m.addProperty("issign", sign == null ? "0" : "1");
                if (sign != null) { m.addProperty("signtime", str(sign, "signtime")); signedCount++; }
                out.add(m);
            }
            return obj("signstat", "应到" + out.size() + "人，已签到" + signedCount + "人，未签到" + (out.size() - signedCount) + "人",
                    "pageResult", page(out, r.body));
        });
    }

    private static boolean guard(StubServer.Req r) { return "10".equals(utype(r)); }

    private JsonObject activity(String aid) {
        JsonObject a = find("activities", "aid", aid);
        if (a == null) throw err("活动不存在");
        return a;
    }

    private JsonObject assignment(String aid, String cid) {
        for (JsonObject o : t("activityguards")) if (str(o, "activityid").equals(aid) && str(o, "cid").equals(cid)) return o;
        return null;
    }

    /** 1 not started, 2 going on, 3 ended. */
    private static int status(JsonObject a) {
        long now = System.currentTimeMillis();
        return ms(str(a, "activitystarttime")) > now ? 1 : ms(str(a, "activityendtime")) < now ? 3 : 2;
    }

    private static boolean inRange(JsonObject a) {
        String d = today();
        return d.compareTo(day(str(a, "activitystarttime"))) >= 0 && d.compareTo(day(str(a, "activityendtime"))) <= 0;
    }

    /** A copy with sscinfos' guard counts, and for guards their own isManager/isGleader. */
    private JsonObject model(JsonObject a, StubServer.Req r) {
        JsonObject m = a.deepCopy();
        JsonArray infos = m.has("sscinfos") ? m.getAsJsonArray("sscinfos") : new JsonArray();
        for (JsonElement e : infos) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("activityid", str(a, "aid"));
            i.addProperty("guardcount", rows("activityguards", o -> str(a, "aid").equals(str(o, "activityid")) && str(i, "sscid").equals(str(o, "sscid"))).size());
        }
        m.add("sscinfos", infos);
        JsonObject ag = guard(r) ? assignment(str(a, "aid"), cid(r)) : null;
        m.addProperty("isManager", ag == null ? "0" : str(ag, "isManager", "0"));
        m.addProperty("isGleader", ag == null ? "0" : str(ag, "isGleader", "0"));
        return m;
    }

    private JsonObject signOf(String aid, String cid, String date) {
        for (JsonObject o : t("signs"))
            if (aid.equals(str(o, "activityid")) && cid.equals(str(o, "cid")) && date.equals(str(o, "signdate"))) return o;
        return null;
    }

    private boolean signed(String aid, String cid, String date) { return signOf(aid, cid, date) != null; }

    private int validate(String aid, String cid) {
        JsonObject a = activity(aid), g = find("guards", "cid", cid);
        if (assignment(str(a, "aid"), cid) == null) return 2;
        if (!inRange(a)) return 4;
        if (g == null || empty(str(g, "soid"))) return 5;
        return signed(str(a, "aid"), cid, today()) ? 3 : 1;
    }

    /** Signs a guard in for today; the photo-comparison sign-in stores the "uploadFile" photo with it. */
    private JsonElement sign(StubServer.Req r, boolean withPhoto) {
        String aid = need(r.body, "activityid", "缺少活动编号"), cid = need(r.body, "cid", "缺少身份证号").toUpperCase();
        int v = validate(aid, cid);
        if (v != 1) throw err(FAIL[v]);
        String photo = withPhoto ? CoreHandlers.upload(s, r, "sign").get("fileid").getAsString() : null;
        t("signs").add(obj("id", nextId("signs", "id"), "activityid", aid, "cid", cid, "signdate", today(), "signtime", now(),
                "signtype", withPhoto ? "2" : "1", "photo", photo, "userid", uid(r)));
        return ok();
    }
}
