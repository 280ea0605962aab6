/*
 * Pairs a signstat string with a PagedataModel of SignRecordModel rows, storing and returning the
 * same references the caller passes.
 */
package com.valmevik.bafwapp.ui.largeactivity.model;

import com.valmevik.bafwapp.model.PagedataModel;

public class SignRecordResultModel {
    /**
     * Set separately from pageResult; nothing here computes it from those rows.
     */
    private String signstat;
    private PagedataModel<SignRecordModel> pageResult;

    public PagedataModel<SignRecordModel> getPageResult() {
        return pageResult;
    }

    public void setPageResult(PagedataModel<SignRecordModel> pageResult) {
        this.pageResult = pageResult;
    }

    public String getSignstat() {
        return signstat;
    }

    public void setSignstat(String signstat) {
        this.signstat = signstat;
    }
}
