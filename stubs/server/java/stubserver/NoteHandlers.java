// Stand-in server for the app's backend: the work log (ui/note).
package stubserver;

import com.google.gson.JsonObject;

/** Notes of the logged-in user: paged list (important first, newest first), add, edit, delete, mark. */
class NoteHandlers extends Handlers {
    NoteHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getNoteList", true, r -> {
            java.util.List<JsonObject> mine = sortDesc(rows("notes", o -> num(o, "userid", 0) == uid(r)), "createtime");
            mine.sort((a, b) -> str(b, "isimportant", "0").compareTo(str(a, "isimportant", "0")));
            return page(mine, r.body);
        });
        on("addNote", true, r -> {
            t("notes").add(obj("id", nextId("notes", "id"), "userid", uid(r), "title", need(r.body, "title", "请输入标题"),
                    "content", need(r.body, "content", "请输入内容"), "createtime", now(), "isimportant", "0"));
            return ok();
        });
        on("editNote", true, r -> {
            JsonObject n = note(r);
            n.addProperty("title", need(r.body, "title", "请输入标题"));
            n.addProperty("content", need(r.body, "content", "请输入内容"));
            n.addProperty("updatetime", now());
            return ok();
        });
        on("deleteNote", true, r -> {
            t("notes").remove(note(r));
            return ok();
        });
        on("markNote", true, r -> {
            note(r).addProperty("isimportant", "1");
            return ok();
        });
        on("cancelMarkNote", true, r -> {
            note(r).addProperty("isimportant", "0");
            return ok();
        });
    }

    private JsonObject note(StubServer.Req r) {
        return own("notes", "id", str(r.body, "id"), r, "日志不存在或已删除");
    }
}
