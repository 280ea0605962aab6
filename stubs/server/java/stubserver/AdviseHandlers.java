// Stand-in server for the app's backend: complaints and advice (ui/advise), and the dictionary lists.
package stubserver;

import com.google.gson.JsonObject;

/** Advice of the logged-in unit user, and getPcsList: dictionary rows by dicname (DIC_FJ, DIC_PCS ...). */
class AdviseHandlers extends Handlers {
    AdviseHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getAdviseList", true, r -> page(sortDesc(rows("advises", o -> num(o, "userid", 0) == uid(r)), "createtime"), r.body));
        on("submitAdvise", true, r -> {
            String content = need(r.body, "content", "请输入投诉建议内容");
            String unitid = need(r.body, "manageunitid", "请选择受理单位");
            JsonObject unit = rows("dics", o -> "DIC_FJ".equals(str(o, "dicname")) && unitid.equals(str(o, "itemcode")))
                    .stream().findFirst().orElseThrow(() -> err("受理单位不存在"));
            t("advises").add(obj("id", nextId("advises", "id"), "userid", uid(r), "unitid", str(r.user, "unitid"),
                    "content", content, "manageunitid", unitid, "manageunitname", str(unit, "itemtext"),
                    "status", "0", "createtime", now()));
            return ok();
        });
        on("getPcsList", false, r -> dictionary(r.body, null));
    }

    /** Dictionary rows of filter.dicname (or dflt), filtered by filter.keyword on text and spellings, paged. */
    JsonObject dictionary(JsonObject body, String dflt) {
        JsonObject f = filter(body);
        String dic = str(f, "dicname", dflt), kw = str(f, "keyword");
        if (empty(dic)) throw err("缺少字典名称");
        return page(rows("dics", o -> dic.equals(str(o, "dicname")) && likeAny(o, kw, "itemtext", "itemspell", "itemaspell", "itemcode")), body);
    }
}
