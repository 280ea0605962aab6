package com.valmevik.bafwapp.ui.visitor.model;

import java.util.Map;

/**
 * 随申码核验结果：status 200 为成功，data 含 xm、zjhm、phone、type
 */
public class SsmResultModel {
    private int status;
    private String msg;
    private Map<String, String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getData() {
        return data;
    }
}
