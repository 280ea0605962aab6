// Stand-in server for the app's backend: information reports and police dispatches (ui/infomation).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Table infos (InfomationModel): a report by userid; status "0" not yet judged; jbpt_status "1" reported,
 * "2" dispatched and pending (to the usertype-60 user dispatchto), "3" disposed. A new report is dispatched at
 * once to a usertype-60 user: the first whose addresscode is the report's area, else the first one.
 */
class InfomationHandlers extends Handlers {
    InfomationHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getInfoList", true, r -> page(sortDesc(rows("infos", o -> num(o, "userid", 0) == uid(r)), "reporttime"), r.body));
        on("getTotalScore", true, r -> {
            int[] sum = new int[3];
            for (JsonObject o : rows("infos", o -> num(o, "userid", 0) == uid(r)))
                for (int i = 0; i < 3; i++) sum[i] += num(o, "score" + (i + 1), 0);
            return obj("score1", sum[0], "score2", sum[1], "score3", sum[2]);
        });
        on("getDispatchInfoList", true, r -> {
            allow(r, "60");
            return page(sortDesc(rows("infos", o -> num(o, "dispatchto", 0) == uid(r)), "dispatchoptime"), r.body);
        });
        on("dispatchFeedback", true, r -> {
            JsonObject info = find("infos", "id", str(r.body, "infoid"));
            if (info == null || num(info, "dispatchto", 0) != uid(r)) throw err("该信息不存在");
            if (!"2".equals(str(info, "jbpt_status"))) throw err("该信息已处置，不能重复反馈");
            String fileids = str(r.body, "fileids", "");
            files(fileids);
            info.addProperty("feedback", need(r.body, "feedback", "请输入处置情况"));
            info.addProperty("fileids", fileids);
            info.addProperty("jbpt_status", "3");
            info.addProperty("optime", now());
            return ok();
        });
        on("submitInfomation", true, r -> {
            if (empty(str(r.user, "addresscode"))) throw err("请先在设置中填写住址信息");
            if (empty(str(r.user, "bankcardno"))) throw err("请先在设置中填写银行卡号");
            int infonid = num(r.body, "infonid", 0);
            if (infonid != 0 && find("notices", "infonid", String.valueOf(infonid)) == null) throw err("线索不存在");
            String images = str(r.body, "infoimages", "");
            files(images);
            JsonObject info = obj("id", nextId("infos", "id"), "userid", uid(r),
                    "infotype", need(r.body, "infotype", "请选择信息类型"), "infotypedes", str(r.body, "infotypedes", ""),
                    "infodate", need(r.body, "infodate", "请选择发生时间"), "addrcode", need(r.body, "addrcode", "请选择发生区域"),
                    "addrcodedes", str(r.body, "addrcodedes", ""), "addr", str(r.body, "addr", ""), "persons", str(r.body, "persons", ""),
                    "infocontent", need(r.body, "infocontent", "请输入信息内容"), "infoimages", images,
                    "sfazlsb", infonid != 0 ? "1" : str(r.body, "sfazlsb", "0"), "infonid", infonid,
                    "reporttime", now(), "status", "0", "jbpt_status", "1");
            JsonObject to = dispatcher(str(info, "addrcode"));
            if (to != null) {
                info.addProperty("jbpt_status", "2");
                info.addProperty("dispatchto", num(to, "userid", 0));
                info.addProperty("dispatchoptime", str(info, "reporttime"));
            }
            t("infos").add(info);
            return ok();
        });
    }

    /** The usertype-60 user a report of this area goes to, or null when there is none. */
    private JsonObject dispatcher(String addrcode) {
        List<JsonObject> handlers = rows("users", o -> "60".equals(str(o, "usertype")));
        for (JsonObject u : handlers) if (addrcode.equals(str(u, "addresscode"))) return u;
        return handlers.isEmpty() ? null : handlers.get(0);
    }

    /** Checks that each comma-separated file id names a stored file. */
    void files(String ids) {
        for (String id : ids.split(","))
            if (!id.trim().isEmpty() && s.file(id.trim()) == null) throw err("图片未上传成功，请重新上传");
    }
}
