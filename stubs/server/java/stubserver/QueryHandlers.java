// Stand-in server for the app's backend: guard and service-point queries (ui/query).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 41/42 search all guards (GuardModel); unit users (50) see their own unit's service points and staff
 * (SpointInfoModel, EmployeeSimpleModel, EmployeeModel). Rows of "guards" carry GuardModel's field names.
 */
class QueryHandlers extends Handlers {
    QueryHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getAllGuardList", true, r -> {
            allow(r, "41", "42");
            String kw = str(filter(r.body), "keyword");
            return page(copies(rows("guards", g -> likeAny(g, kw, "pname", "cid", "soid", "soid_en"))), r.body);
        });
        on("getGuardDetailByCid", true, r -> {
            JsonObject g = find("guards", "cid", need(r.body, "cid", "缺少身份证号"));
            if (g == null) throw err("未找到该保安员");
            return g;
        });
        on("getTlicInfoByCid", true, r -> new CertHandlers(s).tlicInfo(need(r.body, "cid", "缺少身份证号")));
        on("getTrainInfoByCid", true, r -> new CertHandlers(s).trainInfo(need(r.body, "cid", "缺少身份证号")));
        on("getSpointInfo", true, r -> {
            String cid = need(r.body, "cid", "缺少身份证号"), sscid = str(r.body, "sscid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ps : rows("pservices", o -> cid.equals(str(o, "cid")) && eq(o, "sscid", sscid))) {
                JsonObject sp = find("spoints", "spid", str(ps, "spid"));
                JsonObject m = ps.deepCopy();
                if (sp != null) {
                    m.addProperty("su_name", str(sp, "suname"));
                    m.addProperty("spname", str(sp, "spname"));
                    m.addProperty("sp_addresscode", str(sp, "spAddresscode"));
                    m.addProperty("sp_addresscodeDes", str(sp, "spAddresscodeDes"));
                    m.addProperty("sp_address", str(sp, "spAddress"));
                }
                out.add(m);
            }
            return arr(out);
        });
        on("getSpointList", true, r -> {
            allow(r, "50");
            String kw = str(filter(r.body), "keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : rows("spoints", o -> eq(o, "sscid", str(r.user, "unitid")) && likeAny(o, kw, "spname", "suname"))) {
                JsonObject m = sp.deepCopy();
                m.addProperty("guardcount", rows("guards", g -> str(sp, "spid").equals(str(g, "spid")) && "5".equals(str(g, "status"))).size());
                out.add(m);
            }
            return page(out, r.body);
        });
        on("getGuardList", true, r -> {
            allow(r, "50");
            JsonObject f = filter(r.body);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : rows("guards", o -> str(r.user, "unitid").equals(str(o, "sscid")) && eq(o, "spid", str(f, "spid"))
                    && likeAny(o, str(f, "keyword"), "pname", "cid")))
                out.add(obj("personid", str(g, "personid"), "pname", str(g, "pname"), "cid", str(g, "cid"), "userid", userid(str(g, "cid"))));
            return page(out, r.body);
        });
        on("getGuardDetail", true, r -> {
            allow(r, "50");
            JsonObject g = find("guards", "personid", need(r.body, "personid", "缺少人员编号"));
            if (g == null || !str(r.user, "unitid").equals(str(g, "sscid"))) throw err("未找到该员工");
            return employee(g);
        });
    }

    /** EmployeeModel of a guard row (its *Des fields named *des). */
    private JsonObject employee(JsonObject g) {
        JsonObject sp = find("spoints", "spid", str(g, "spid"));
        JsonObject e = obj("personid", str(g, "personid"), "sscid", str(g, "sscid"), "sscname", str(g, "sscname"),
                "cid", str(g, "cid"), "pname", str(g, "pname"), "uname", str(g, "uname"), "birthday", str(g, "birthday"),
                "regaddress", str(g, "regaddress"), "resaddress", str(g, "resaddress"), "stature", num(g, "stature", 0),
                "mobilephone", str(g, "mobilephone"), "soid", str(g, "soid"), "soidEn", str(g, "soid_en"),
                "status", num(g, "status", 0), "userid", userid(str(g, "cid")), "spid", str(g, "spid"),
                "spname", sp == null ? "" : str(sp, "spname"), "suName", sp == null ? "" : str(sp, "suname"));
        for (String k : new String[]{"gender", "nation", "nativeplace", "politicalAff", "eduLevel", "marStatus", "militarySrv",
                "healthCon", "bloodtype", "faith", "regaddrcode", "resaddrcode", "cDept"})
            e.addProperty(k + "des", str(g, k + "Des", ""));
        return e;
    }

    private int userid(String cid) {
        JsonObject u = find("users", "idcard", cid);
        return u == null ? 0 : num(u, "userid", 0);
    }
}
