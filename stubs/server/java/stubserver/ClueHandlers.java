// Stand-in server for the app's backend: clues (ui/clue).
package stubserver;

import com.google.gson.JsonObject;

/**
 * Clues ("infonotices") open today (starttime <= today <= endtime), newest first, paged; the reports the
 * logged-in user filed on a clue (infos with sfazlsb "1" and its infonid, filed through submitInfomation);
 * and the clue feedback form's submitFeedback (stored in "cluefeedbacks").
 */
class ClueHandlers extends Handlers {
    ClueHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getMyInfoNotice", true, r -> {
            String today = today();
            return page(sortDesc(rows("infonotices", o -> day(str(o, "starttime")).compareTo(today) <= 0
                    && day(str(o, "endtime")).compareTo(today) >= 0), "starttime"), r.body);
        });
        on("getFeedbackList", true, r -> {
            String infonid = str(filter(r.body), "infonid");
            return page(sortDesc(rows("infos", o -> num(o, "userid", 0) == uid(r) && "1".equals(str(o, "sfazlsb"))
                    && eq(o, "infonid", infonid)), "reporttime"), r.body);
        });
        on("submitFeedback", true, r -> {
            String ccId = need(r.body, "ccId", "线索不存在");
            if (find("infonotices", "infonid", ccId) == null) throw err("线索不存在");
            String images = str(r.body, "feedbackimages", "");
            for (String id : images.split(","))
                if (!id.isEmpty() && s.file(id) == null) throw err("图片不存在，请重新上传");
            t("cluefeedbacks").add(obj("id", nextId("cluefeedbacks", "id"), "userid", uid(r), "ccId", Integer.parseInt(ccId),
                    "feedbackcontent", need(r.body, "feedbackcontent", "请填写反馈内容"), "feedbackimages", images,
                    "createtime", now()));
            return ok();
        });
    }
}
