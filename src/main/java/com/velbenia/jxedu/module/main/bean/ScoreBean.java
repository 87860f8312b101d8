/*
 * Carries the int exam score that submitExam returns inside an ExDataBean.
 */
package com.velbenia.jxedu.module.main.bean;

public class ScoreBean {

    /**
     * examScore : 20
     */

    private int examScore;

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }
}
