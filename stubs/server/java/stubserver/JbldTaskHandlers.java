// Stand-in server for the app's backend: police-security joint tasks (ui/jbldtask).
package stubserver;

import com.google.gson.JsonObject;

/**
 * Table jbldtasks {id, userid, createTime, levelCode, score, typeCode, txt, voiceUrl, isaccepted, feedback, fileids}:
 * the guard's tasks, newest first; accept ("1") or refuse ("2") a pending task; feedback on an accepted one.
 */
class JbldTaskHandlers extends Handlers {
    JbldTaskHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getJbldTaskList", true, r -> {
            allow(r, "10");
            return page(copies(sortDesc(rows("jbldtasks", o -> num(o, "userid", 0) == uid(r)), "createTime")), r.body);
        });
        on("acceptJbldTask", true, r -> {
            JsonObject task = task(r);
            String to = str(r.body, "isaccepted");
            if (!"1".equals(to) && !"2".equals(to)) throw err("操作类型错误");
            if (!empty(str(task, "isaccepted")) && !"0".equals(str(task, "isaccepted"))) throw err("该任务已处理");
            task.addProperty("isaccepted", to);
            task.addProperty("accepttime", now());
            return ok();
        });
        on("jbldTaskFeedback", true, r -> {
            JsonObject task = task(r);
            if (!"1".equals(str(task, "isaccepted"))) throw err("请先接受该任务");
            if (!empty(str(task, "feedback"))) throw err("该任务已反馈");
            String feedback = need(r.body, "feedback", "请填写反馈内容");
            String fileids = str(r.body, "fileids", "");
            for (String f : fileids.split(","))
                if (!f.isEmpty() && s.file(f) == null) throw err("图片不存在，请重新上传");
            task.addProperty("feedback", feedback);
            task.addProperty("fileids", fileids);
            task.addProperty("feedbacktime", now());
            return ok();
        });
    }

    private JsonObject task(StubServer.Req r) {
        return own("jbldtasks", "id", str(r.body, "id"), r, "任务不存在");
    }
}
