// Stand-in server for the app's backend: login, registration, SMS, settings, home counts, location, company entry, uploads.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** ui/loginreg, ui/mainpage (home, my page, settings), service (location), and the shared file upload. */
class CoreHandlers extends Handlers {
    CoreHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("login", false, r -> {
            String name = need(r.body, "username", "请输入用户名"), psw = need(r.body, "password", "请输入密码");
            JsonObject u = find("users", "idcard", name.toUpperCase());
            if (u == null || !psw.equals(str(u, "password"))) throw err("用户名或密码错误");
            return session(u);
        });
        on("smslogin", false, r -> {
            String mobile = need(r.body, "mobile", "请输入手机号");
            JsonObject u = find("users", "mobile", mobile);
            if (u == null) throw err("该手机号未注册");
            s.checkSms(mobile, r.body);
            return session(u);
        });
        on("getSmsCode", false, r -> s.sendSms(mobile(r.body)));
        on("getPoliceSmsCode", false, r -> {
            String mobile = mobile(r.body);
            if (find("users", "mobile", mobile) == null) throw err("该手机号未注册");
            return s.sendSms(mobile);
        });
        on("getSmsCodeByUername", false, r -> s.sendSms(str(known(r.body), "mobile")));
        on("submitUsername", false, r -> {
            JsonObject u = known(r.body);
            return obj("username", str(u, "idcard"), "mobile", mask(str(u, "mobile"), 3, 4));
        });
        on("setNewPsw", false, r -> {
            JsonObject u = known(r.body);
            String psw = need(r.body, "password", "请输入新密码");
            if (psw.length() < 6) throw err("密码长度不能少于6位");
            s.checkSms(str(u, "mobile"), r.body);
            u.addProperty("password", psw);
            return ok();
        });
        on("activate", false, r -> {
            JsonObject u = find("users", "userid", str(r.body, "userid"));
            if (u == null) throw err("用户不存在");
            if (!"2".equals(str(u, "status"))) throw err("该账号已激活，请直接登录");
            String mobile = mobile(r.body);
            mobileFree(mobile, u);
            s.checkSms(mobile, r.body);
            u.addProperty("mobile", mobile);
            u.addProperty("status", "1");
            return ok();
        });
        on("register", false, r -> {
            String idcard = need(r.body, "idcard", "请输入身份证号").toUpperCase();
            String name = need(r.body, "name", "请输入姓名"), psw = need(r.body, "password", "请输入密码");
            String type = need(r.body, "usertype", "请选择用户类型"), mobile = mobile(r.body);
            String unitid = need(r.body, "unitid", "请选择所在单位");
            if (!idcard.matches("\\d{17}[0-9X]")) throw err("身份证号格式不正确");
            if (!type.equals("10") && !type.equals("50")) throw err("用户类型不正确");
            if (psw.length() < 6) throw err("密码长度不能少于6位");
            if (find("users", "idcard", idcard) != null) throw err("该身份证号已注册");
            JsonObject unit = unit(unitid);
            if (unit == null) throw err("所选单位不存在");
            mobileFree(mobile, null);
            s.checkSms(mobile, r.body);
            JsonObject u = obj("userid", nextId("users", "userid"), "idcard", idcard, "password", psw, "username", name,
                    "usertype", type, "unitid", unitid, "unitname", str(unit, "sscname", str(unit, "seunitname")),
                    "mobile", mobile, "telecomstatus", "0", "addresscode", "", "address", "", "addrstreetcode", "",
                    "addrstreet", "", "addressdetail", "", "bankcardno", "", "status", "1", "duty", str(r.body, "duty", ""));
            t("users").add(u);
            return ok();
        });
        on("getSscList", false, r -> page(rows("sscs", o -> like(str(o, "sscname"), str(filter(r.body), "sscname"))), r.body));
        on("getSeuList", false, r -> page(rows("seus", o -> like(str(o, "seunitname"), str(filter(r.body), "seunitname"))), r.body));

        // ---- home and my page
        on("getInitInfo", true, r -> obj("noReadNewsCount", String.valueOf(unreadNews(r)),
                "activityCount", String.valueOf(activityCount(r)),
                "jbldTaskCount", String.valueOf(rows("jbldtasks", o -> num(o, "userid", 0) == uid(r)
                        && !"1".equals(str(o, "isaccepted")) && !"2".equals(str(o, "isaccepted"))).size()),
                "dispatchCount", String.valueOf(rows("infos", o -> num(o, "dispatchto", 0) == uid(r)
                        && "2".equals(str(o, "jbpt_status"))).size())));
        on("getNoReadNewsCount", true, r -> new JsonPrimitive(unreadNews(r)));
        on("qrcodeEntry", true, r -> {
            String sscid = need(r.body, "sscid", "二维码内容不正确");
            JsonObject unit = unit(sscid);
            if (unit == null) throw err("未找到该单位");
            if (sscid.equals(str(r.user, "unitid"))) throw err("您已是该单位员工");
            for (JsonObject e : t("entries"))
                if (num(e, "userid", 0) == uid(r) && sscid.equals(str(e, "sscid")) && "0".equals(str(e, "status")))
                    throw err("您已提交过申请，请等待单位审核");
            t("entries").add(obj("id", nextId("entries", "id"), "userid", uid(r), "cid", cid(r), "pname", str(r.user, "username"),
                    "sscid", sscid, "sscname", str(unit, "sscname", str(unit, "seunitname")), "status", "0", "createtime", now()));
            return ok();
        });

        // ---- settings
        on("setPassword", true, r -> {
            if (!need(r.body, "password", "请输入原密码").equals(str(r.user, "password"))) throw err("原密码错误");
            String psw = need(r.body, "newpassword", "请输入新密码");
            if (psw.length() < 6) throw err("密码长度不能少于6位");
            r.user.addProperty("password", psw);
            return ok();
        });
        on("setNewMobile", true, r -> {
            String mobile = mobile(r.body);
            mobileFree(mobile, r.user);
            s.checkSms(mobile, r.body);
            r.user.addProperty("mobile", mobile);
            return ok();
        });
        on("updateAddrInfo", true, r -> {
            need(r.body, "addresscode", "请选择所在区");
            need(r.body, "addrstreetcode", "请选择街道");
            need(r.body, "addressdetail", "请输入门牌号");
            for (String k : new String[]{"addresscode", "address", "addrstreetcode", "addrstreet", "addressdetail"})
                r.user.addProperty(k, str(r.body, k, ""));
            return ok();
        });
        on("updateBankInfo", true, r -> {
            String card = need(r.body, "bankcardno", "请输入银行卡号").replace(" ", "");
            if (!card.matches("\\d{12,19}")) throw err("银行卡号格式不正确");
            r.user.addProperty("bankcardno", card);
            return ok();
        });

        // ---- background location and shared uploads
        on("uploadLocation", true, r -> {
            t("locations").add(obj("userid", uid(r), "idcard", str(r.body, "idcard", cid(r)),
                    "locationx", str(r.body, "locationx"), "locationy", str(r.body, "locationy"), "uploadtime", now()));
            return ok();
        });
        on("uploadFilesWithParts", true, r -> upload(s, r, str(r.body, "uploadmodule", "")));
    }

    /** Stores every "uploadFile" part; answers UploadModel {fileid, uri} with the names and URLs comma-joined. */
    static JsonObject upload(StubServer s, StubServer.Req r, String module) {
        List<String> names = new ArrayList<>(), uris = new ArrayList<>();
        for (StubServer.Part p : r.files) {
            if (!"uploadFile".equals(p.name)) continue;
            if (p.bytes.length == 0) throw err("上传的文件为空");
            String n = s.storeUpload(p, r, module);
            names.add(n);
            uris.add(r.base + "files/forwarduri/" + n);
        }
        if (names.isEmpty()) throw err("请选择要上传的文件");
        return obj("fileid", String.join(",", names), "uri", String.join(",", uris));
    }

    private JsonElement session(JsonObject u) {
        return s.tokenModel(u, !"2".equals(str(u, "status")));
    }

    private static String mobile(JsonObject body) {
        String m = need(body, "mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw err("手机号格式不正确");
        return m;
    }

    private JsonObject known(JsonObject body) {
        JsonObject u = find("users", "idcard", need(body, "username", "请输入用户名").toUpperCase());
        if (u == null) throw err("用户不存在");
        return u;
    }

    private void mobileFree(String mobile, JsonObject self) {
        JsonObject other = find("users", "mobile", mobile);
        if (other != null && other != self) throw err("该手机号已被其他账号使用");
    }

    private JsonObject unit(String id) {
        JsonObject u = find("sscs", "sscid", id);
        return u != null ? u : find("seus", "seunitid", id);
    }

    private int unreadNews(StubServer.Req r) {
        return rows("news", o -> !o.has("readby") || !o.getAsJsonArray("readby").contains(new JsonPrimitive(uid(r)))).size();
    }

    /** Guards: their activities not yet ended; 41/42: all activities not yet ended. */
    private int activityCount(StubServer.Req r) {
        long now = System.currentTimeMillis();
        return rows("activities", a -> ms(str(a, "activityendtime")) >= now && (!"10".equals(utype(r))
                || !rows("activityguards", g -> cid(r).equals(str(g, "cid")) && str(a, "aid").equals(str(g, "activityid"))).isEmpty())).size();
    }
}
