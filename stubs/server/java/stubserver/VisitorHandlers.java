// Stand-in server for the app's backend: visitor registration with health-code check (ui/visitor).
package stubserver;

import com.google.gson.JsonObject;

/** Table healthcodes maps a scanned code text to {xm, zjhm, phone, type: "00" green, "01" yellow, "10" red}; visits stores registrations. */
class VisitorHandlers extends Handlers {
    VisitorHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        // SsmResultModel inside data: {status: 200 | other, msg, data: {xm, zjhm, phone, type}}
        on("checkSsm", true, r -> {
            String code = str(r.body, "qrcode");
            if (code == null && r.body.size() == 1) code = str(r.body, r.body.keySet().iterator().next());   // any one key
            JsonObject c = find("healthcodes", "qrcode", code == null ? "" : code.trim());
            if (c == null) return obj("status", 404, "msg", "未识别的健康码，请让访客出示本人随申码");
            return obj("status", 200, "msg", "ok", "data", obj("xm", str(c, "xm"), "zjhm", str(c, "zjhm"),
                    "phone", str(c, "phone"), "type", str(c, "type")));
        });
        on("getVisitorTypeList", true, r -> new AdviseHandlers(s).dictionary(r.body, "DIC_VISITORTYPE"));
        on("submitVisitorInfo", true, r -> {
            String status = need(r.body, "status", "缺少健康码状态"), type = need(r.body, "visitortype", "请选择访客类型");
            if (rows("dics", o -> "DIC_VISITORTYPE".equals(str(o, "dicname")) && type.equals(str(o, "itemcode"))).isEmpty())
                throw err("访客类型不正确");
            if ("99".equals(type)) need(r.body, "visitortypememo", "请填写其他访客类型说明");
            if (!"00".equals(status)) need(r.body, "checkresult", "请填写处置结果");
            need(r.body, "name", "缺少访客姓名");
            need(r.body, "place", "请先设置场所信息");
            JsonObject v = r.body.deepCopy();
            v.addProperty("id", nextId("visits", "id"));
            v.addProperty("userid", uid(r));
            v.addProperty("createtime", now());
            t("visits").add(v);
            return ok();
        });
    }
}
