package com.valmevik.bafwapp.ui.clue.model;

/**
 * 线索反馈
 */
public class ClueFeedbackModel {

    private String feedbackcontent;
    private String feedbackimages;

    public String getFeedbackcontent() {
        return feedbackcontent;
    }

    public void setFeedbackcontent(String feedbackcontent) {
        this.feedbackcontent = feedbackcontent;
    }

    public String getFeedbackimages() {
        return feedbackimages;
    }

    public void setFeedbackimages(String feedbackimages) {
        this.feedbackimages = feedbackimages;
    }
}
