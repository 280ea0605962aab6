package com.valmevik.bafwapp.ui.jbldtask.model;

import java.util.Date;

/**
 * "警保联动"下发任务. levelCode "2" 紧急; isaccepted "0"/empty 待处理, "1" 接受, "2" 拒绝;
 * typeCode "1" 文本, "2" 语音; fileids comma-separated.
 */
public class JbldDistributionModel {
    private String id;
    private Date createTime;
    private String levelCode;
    private String isaccepted;
    private String feedback;
    private String score;
    private String typeCode;
    private String txt;
    private String voiceUrl;
    private String fileids;

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getIsaccepted() {
        return isaccepted;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getScore() {
        return score;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTxt() {
        return txt;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getFileids() {
        return fileids;
    }
}
