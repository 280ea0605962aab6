// Stand-in server for the app's backend: query applications (ui/queryapply).
package stubserver;

/** Query applications of the logged-in unit user; querytype is a DIC_QUERYTYPE code ("01".."07"). */
class QueryapplyHandlers extends Handlers {
    QueryapplyHandlers(StubServer s) { super(s); }

    @Override
    void register() {
        on("getQueryapplyList", true, r -> page(sortDesc(rows("queryapplies", o -> num(o, "userid", 0) == uid(r)), "createtime"), r.body));
        on("submitQueryapply", true, r -> {
            String type = need(r.body, "querytype", "请选择查询类型");
            if (rows("dics", o -> "DIC_QUERYTYPE".equals(str(o, "dicname")) && type.equals(str(o, "itemcode"))).isEmpty())
                throw err("查询类型不正确");
            t("queryapplies").add(obj("id", nextId("queryapplies", "id"), "userid", uid(r), "unitid", str(r.user, "unitid"),
                    "querytype", type, "content", need(r.body, "content", "请输入申请内容"), "status", "0", "createtime", now()));
            return ok();
        });
    }
}
