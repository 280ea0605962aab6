package com.valmevik.bafwapp.ui.examtrain.model;

import java.util.Map;

/**
 * 测评信息: status 0 when the detail is valid; detail "status" "-1" once answered, with
 * "userAnswerDate" ("yyyy-MM-dd HH:mm:ss").
 */
public class EvalInfoModel {
    private int status;
    private Map<String, String> detail;

    public int getStatus() {
        return status;
    }

    public Map<String, String> getDetail() {
        return detail;
    }
}
