// Stand-in server for the app's backend: information reports and their dispatch (ui/infomation).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Reports ("infos") of the logged-in user, paged, with score totals; a new report is dispatched at once to a
 * usertype-60 user (the first one whose addresscode is the report's area, else the first one), who lists the
 * reports dispatched to him and answers a pending one ("2") with feedback text and picture ids ("3").
 * getMyInfoNotice (the clue list) is in ClueHandlers; getPcsList in AdviseHandlers.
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
        on("submitInfomation", true, r -> {
            String type = need(r.body, "infotype", "请选择信息类别");
            String date = need(r.body, "infodate", "请选择发生时间");
            if (ms(date) == 0) throw err("发生时间格式不正确");
            String addrcode = need(r.body, "addrcode", "请选择发生区域");
            String content = need(r.body, "infocontent", "请填写信息内容");
            String images = str(r.body, "infoimages", "");
            for (String id : images.split(","))
                if (!id.isEmpty() && s.file(id) == null) throw err("图片不存在，请重新上传");
            String sfazlsb = str(r.body, "sfazlsb", "0");
            int infonid = num(r.body, "infonid", 0);
            if ("1".equals(sfazlsb) && find("infonotices", "infonid", String.valueOf(infonid)) == null) throw err("线索不存在");
            JsonObject to = dispatcher(addrcode);
            String now = now();
            t("infos").add(obj("id", nextId("infos", "id"), "userid", uid(r), "infotype", type,
                    "infotypedes", str(r.body, "infotypedes", ""), "infodate", date, "addrcode", addrcode,
                    "addrcodedes", str(r.body, "addrcodedes", ""), "addr", str(r.body, "addr", ""),
                    "persons", str(r.body, "persons", ""), "infocontent", content, "infoimages", images,
                    "sfazlsb", sfazlsb, "infonid", infonid, "reporttime", now, "status", "0",
                    "jbpt_status", to == null ? "1" : "2", "dispatchuserid", to == null ? null : num(to, "userid", 0),
                    "dispatchoptime", to == null ? null : now));
            return ok();
        });
        on("getDispatchInfoList", true, r -> {
            allow(r, "60");
            return page(sortDesc(rows("infos", o -> num(o, "dispatchuserid", 0) == uid(r)), "dispatchoptime"), r.body);
        });
        on("dispatchFeedback", true, r -> {
            allow(r, "60");
            JsonObject info = find("infos", "id", str(r.body, "infoid"));
            if (info == null || num(info, "dispatchuserid", 0) != uid(r)) throw err("信息不存在或未指派给您");
            if (!"2".equals(str(info, "jbpt_status"))) throw err("该信息已处置");
            String feedback = need(r.body, "feedback", "请填写处置反馈");
            String fileids = str(r.body, "fileids", "");
            for (String id : fileids.split(","))
                if (!id.isEmpty() && s.file(id) == null) throw err("图片不存在，请重新上传");
            info.addProperty("feedback", feedback);
            info.addProperty("fileids", fileids);
            info.addProperty("jbpt_status", "3");
            info.addProperty("optime", now());
            return ok();
        });
    }

    /** The usertype-60 user a report of this area goes to, or null when there is none. */
    private JsonObject dispatcher(String addrcode) {
        List<JsonObject> handlers = rows("users", o -> "60".equals(str(o, "usertype")));
        for (JsonObject u : handlers) if (addrcode.equals(str(u, "addresscode"))) return u;
        return handlers.isEmpty() ? null : handlers.get(0);
    }
}
