// Stand-in server for the app's backend: police-guard joint tasks (ui/jbldtask).
package stubserver;

import com.google.gson.JsonObject;

/** Table jbldtasks (JbldDistributionModel): isaccepted "0" pending, "1" accepted, "2" refused; typeCode "1" text, "2" voice. */
class JbldTaskHandlers extends Handlers {
    JbldTaskHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getJbldTaskList", true, r -> page(sortDesc(rows("jbldtasks", o -> num(o, "userid", 0) == uid(r)), "createTime"), r.body));
        on("acceptJbldTask", true, r -> {
            JsonObject task = task(r);
            String v = need(r.body, "isaccepted", "缺少处理意见");
            if (!v.equals("1") && !v.equals("2")) throw err("处理意见不正确");
            if ("1".equals(str(task, "isaccepted")) || "2".equals(str(task, "isaccepted"))) throw err("该任务已处理");
            task.addProperty("isaccepted", v);
            task.addProperty("accepttime", now());
            return ok();
        });
        on("jbldTaskFeedback", true, r -> {
            JsonObject task = task(r);
            if (!"1".equals(str(task, "isaccepted"))) throw err("请先接受任务");
            if (!empty(str(task, "feedback"))) throw err("该任务已反馈");
            String fileids = str(r.body, "fileids", "");
            new InfomationHandlers(s).files(fileids);
            task.addProperty("feedback", need(r.body, "feedback", "请输入反馈内容"));
            task.addProperty("fileids", fileids);
            task.addProperty("feedbacktime", now());
            return ok();
        });
    }

    private JsonObject task(StubServer.Req r) { return own("jbldtasks", "id", str(r.body, "id"), r, "任务不存在"); }
}
