// Stand-in server for the app's backend: e-certificates, training records, licences, rewards/penalties, reissue (ui/cert).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The certificate of a guard comes from his row in "guards" (soid = certificate number). */
class CertHandlers extends Handlers {
    CertHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getCertInfo", true, r -> certinfo(need(r.body, "cid", "缺少身份证号")));
        on("getMyYearStar", true, r -> {
            JsonObject g = find("guards", "cid", cid(r));
            return new JsonPrimitive(g == null ? 0 : num(g, "yearstar", 0));
        });
        on("getSscCertInfo", true, r -> {
            allow(r, "50");
            JsonObject l = find("licenses", "unitid", str(r.user, "unitid"));
            if (l == null) throw err("未查询到本单位的许可信息");
            return l;
        });
        on("getTrainInfo", true, r -> trainInfo(cid(r)));
        on("getTlicInfo", true, r -> tlicInfo(cid(r)));
        on("getSorpList", true, r -> arr(sortDesc(rows("sorps", o -> cid(r).equals(str(o, "cid"))
                && eq(o, "rpType", str(r.body, "rp_type"))), "rpDate")));
        on("getMyExamInfo", true, r -> {
            JsonObject g = find("guards", "cid", cid(r));
            if (g == null || empty(str(g, "trainunitid"))) throw err("未查询到您的培训考试信息");
            return obj("trainunitid", str(g, "trainunitid"), "trainunitname", str(g, "trainunitname"));
        });
        on("submitReapply", true, r -> {
            String reason = need(r.body, "reapplyreason", "请输入补证原因");
            if (find("guards", "cid", cid(r)) == null) throw err("您尚未取得保安员证，不能申请补证");
            if (!rows("reapplies", o -> num(o, "userid", 0) == uid(r) && "0".equals(str(o, "status"))).isEmpty())
                throw err("您已有正在审核的补证申请");
            t("reapplies").add(obj("rid", nextId("reapplies", "rid"), "userid", uid(r), "cid", cid(r), "reapplydate", now(),
                    "status", "0", "trainunitid", str(r.body, "trainunitid", ""), "trainunitname", str(r.body, "trainunitname", ""),
                    "reapplyreason", reason));
            return ok();
        });
        on("getCardreapplyList", true, r -> arr(sortDesc(rows("reapplies", o -> num(o, "userid", 0) == uid(r)), "reapplydate")));
        on("cancelReapply", true, r -> {
            JsonObject a = own("reapplies", "rid", str(r.body, "id"), r, "补证申请不存在");
            if (!"0".equals(str(a, "status"))) throw err("该申请已受理，不能撤销");
            a.addProperty("status", "9");
            return ok();
        });
    }

    /** CertinfoModel of the guard with this cid, or an error when he holds no certificate. */
    JsonObject certinfo(String cid) {
        JsonObject g = find("guards", "cid", cid);
        if (g == null || empty(str(g, "soid"))) throw err("未查询到电子证照信息");
        return obj("soidEn", str(g, "soid_en"), "soid", str(g, "soid"), "cid", cid, "pname", str(g, "pname"),
                "personid", str(g, "personid"), "uname", str(g, "uname"), "genderS", str(g, "genderDes"),
                "nationS", str(g, "nationDes"), "birthday", str(g, "birthday"), "regaddress", str(g, "regaddress"),
                "resaddress", str(g, "resaddress"), "licencedate", str(g, "licencedate"), "liaName", "上海市公安局",
                "bloodtypeS", str(g, "bloodtypeDes"), "eduLevelS", str(g, "eduLevelDes"), "stature", num(g, "stature", 0),
                "sscid", str(g, "sscid"), "sscname", str(g, "sscname"));
    }

    JsonArray trainInfo(String cid) { return arr(sortDesc(rows("trainrecords", o -> cid.equals(str(o, "cid"))), "examdate")); }

    JsonArray tlicInfo(String cid) { return arr(sortDesc(rows("tlics", o -> cid.equals(str(o, "cid"))), "examDate")); }

    /**
     * The text of a certificate QR (QrcodeFragment): "name,cid,soid,expiry" encrypted with AES/ECB/PKCS5Padding under
     * the key the app gives, Base64. Text that does not decrypt (e.g. a plain "name,cid,...") is answered as it is.
     */
    static String qrcodeText(String qrcode) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_16BYTE_KEY_".getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(qrcode.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return qrcode;
        }
    }
}
