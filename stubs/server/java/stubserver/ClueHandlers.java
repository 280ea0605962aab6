// Stand-in server for the app's backend: clues (notices) to check and the reports on them (ui/clue).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/** Table notices (InfomationNoticeModel: infonid, noticecontent, starttime, endtime); reports on a clue are infos with its infonid. */
class ClueHandlers extends Handlers {
    ClueHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        // Paged (body with "page") for the clue list; otherwise the newest current notice as one object, {} if none.
        on("getMyInfoNotice", true, r -> {
            long now = System.currentTimeMillis();
            List<JsonObject> current = sortDesc(rows("notices", n -> ms(str(n, "starttime")) <= now), "starttime");
            if (r.body.has("page")) return page(current, r.body);
            for (JsonObject n : current) if (ms(str(n, "endtime")) >= now) return n;
            return ok();
        });
        on("getFeedbackList", true, r -> {
            String infonid = str(filter(r.body), "infonid");
            return page(sortDesc(rows("infos", o -> num(o, "userid", 0) == uid(r) && eq(o, "infonid", infonid)
                    && num(o, "infonid", 0) != 0), "reporttime"), r.body);
        });
        on("submitFeedback", true, r -> {
            String ccId = need(r.body, "ccId", "缺少线索编号");
            if (find("notices", "infonid", ccId) == null) throw err("线索不存在");
            String images = str(r.body, "feedbackimages", "");
            new InfomationHandlers(s).files(images);
            t("cluefeedbacks").add(obj("id", nextId("cluefeedbacks", "id"), "userid", uid(r), "ccId", Integer.parseInt(ccId),
                    "feedbackcontent", need(r.body, "feedbackcontent", "请输入反馈内容"), "feedbackimages", images, "createtime", now()));
            return ok();
        });
    }
}
