/*
 * A serializable data holder for one exam entry: the activity and exam ids and names, a score and
 * a record id. All are Strings with plain getters and setters and no logic.
 */
package com.velbenia.jxedu.module.main.bean;

import java.io.Serializable;

/**
 * appExamList 返回的一场考试。examScore 为空表示未考过；erecordId 为上次的考试记录。
 */
public class ExamBean implements Serializable {

    private String actId;
    private String actName;
    private String examId;
    private String examName;
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    private String examScore;
    private String erecordId;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getErecordId() {
        return erecordId;
    }

    public void setErecordId(String erecordId) {
        this.erecordId = erecordId;
    }
}
