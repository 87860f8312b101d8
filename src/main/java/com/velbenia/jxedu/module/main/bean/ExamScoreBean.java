/*
 * Holds one past exam result, with its name, time, score and record id. In MainApi it is the
 * element type of the list that getExamScore returns.
 */
package com.velbenia.jxedu.module.main.bean;

public class ExamScoreBean {

    /**
     * createTime : 2018-10-29 15:35:27
     * examScore : 90
     * erecordId : 679
     * examName : 1124AAA
     */

    private String createTime;
    /**
     * A String here, unlike the int examScore in ScoreBean, so it must be parsed before it can be
     * compared or summed.
     */
    private String examScore;
    private String erecordId;
    private String examName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
