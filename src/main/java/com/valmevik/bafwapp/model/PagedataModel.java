package com.valmevik.bafwapp.model;

import java.util.List;

/**
 * 分页数据
 */
public class PagedataModel<T> {

    private List<T> data;
    private int totalSize;

    public List<T> getData() {
        return data;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
