/*
 * Pairs a date string with one StudentClockModel, as a mutable holder that never checks the string
 * against the record's own date fields.
 */
package com.valmevik.bafwapp.ui.examtrain.model;

public class StudentClocksModel {
    private String date;
    private StudentClockModel studentClockModel;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public StudentClockModel getStudentClockModel() {
        return studentClockModel;
    }

    public void setStudentClockModel(StudentClockModel studentClockModel) {
        this.studentClockModel = studentClockModel;
    }
}
