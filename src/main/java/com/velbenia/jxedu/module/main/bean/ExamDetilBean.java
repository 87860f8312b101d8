/*
 * Holds the exam paper that saveExamRecord returns: the exam and record ids plus its questions
 * split into three lists. The erecordId read from here is what the answer-saving and submit calls
 * need later. Every field is a plain getter and setter pair with no checks or copying.
 */
package com.velbenia.jxedu.module.main.bean;

import java.util.List;

public class ExamDetilBean {
    /**
     * examId : 5479
     * actId : 6742
     * optionCount : 3
     * avgScore : 60
     * erecordId : 196
     * radioList : [{"eqId":5292,"qstoreId":370,"questionName":"下面哪个是可以直接到任何一期地球同步轨道静止卫星的测控站___北京航天指挥控制中心   ＿昆明测控站。",
     * "questionType":1,"score":3,"point":0,"operate":0,"optionList":[{"optId":212,"qstoreId":370,"optionLabel":a,"optionTitle":"下面哪个是可以直接到任何一期地球同步轨道静止卫星的测控站___北京航天指挥控制中心   ＿昆明测控站。","isTrueKey":0,"point":0,"operate":0,"optionContent":null},{"optId":213,"qstoreId":370,"optionLabel":b,"optionTitle":null,"isTrueKey":0,"point":0,"operate":0,"optionContent":null},{"optId":214,"qstoreId":370,"optionLabel":c,"optionTitle":null,"isTrueKey":0,"point":0,"operate":0,"optionContent":null}]}]
     * selectList : [{"eqId":5892,"qstoreId":390,"questionName":"评定等级１－２级的公务船驾驶人员________&inallVesselGrade=2",
     * "questionType":2,"score":3,"point":0,"operate":0,"optionList":[{"optId":252,"qstoreId":390,"optionLabel":A,"optionTitle":"评定等级１
     * －２级的公务船驾驶人员；&inallVesselGrade=2","isTrueKey":1,"point":0,"operate":0,"optionContent":null},{"optId":253,
     * "qstoreId":390,"optionLabel":B,"optionTitle":"需要每二年复训一次;&inallVesselGrade=2","isTrueKey":1,"point":0,"operate":0,
     * "optionContent":null},{"optId":254,"qstoreId":390,"optionLabel":C,"optionTitle":"驾驶船速等于或大于30节的公务船船长；
     * &inallVesselGrade=2","isTrueKey":1,"point":0,"operate":0,"optionContent":null},{"optId":255,"qstoreId":390,
     * "optionLabel":D,"optionTitle":"驾驶船速等于或大于20节的公务船船长&inallVesselGrade=2","isTrueKey":1,"point":0,"operate":0,"optionContent":null}]}]
     * judgeList : [{"eqId":5768,"qstoreId":386,"questionName":"征候出现的本质是可恢复性故障     &inallVesselGrade=2","questionType":3,
     * "score":2,"point":0,"operate":0,"optionList":[{"optId":244,"qstoreId":386,"optionLabel":A,"optionTitle":"征候出现的本质是可恢复性故障；
     * &inallVesselGrade=2","isTrueKey":1,"point":0,"operate":0,"optionContent":null},{"optId":245,"qstoreId":386,
     * "optionLabel":B,"optionTitle":"征候出现的本质是不可恢复性故障","isTrueKey":0,"point":0,"operate":0,"optionContent":null}]}]
     */

    private String examId;
    /**
     * Like the other ids here it is a String even though the sample values are numeric.
     */
    private String actId;
    /**
     * optionCount and avgScore arrive as strings (sample 3 and 60), so callers must parse them
     * before doing arithmetic.
     */
    private String optionCount;
    private String avgScore;
    /**
     * Record id for this sitting of the exam; it is sent back as erecordId when saving each answer
     * and when submitting.
     */
    private String erecordId;
    /**
     * The sample puts questionType 1 in radioList, 2 in selectList and 3 in judgeList, so the list
     * a question sits in marks its kind.
     */
    private List<QuesBean> radioList;
    private List<QuesBean> selectList;
    /**
     * Any of the three lists stays null if the response leaves it out, so check before iterating.
     */
    private List<QuesBean> judgeList;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(String optionCount) {
        this.optionCount = optionCount;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getErecordId() {
        return erecordId;
    }

    public void setErecordId(String erecordId) {
        this.erecordId = erecordId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<QuesBean> getRadioList() {
        return radioList;
    }

    public void setRadioList(List<QuesBean> radioList) {
        this.radioList = radioList;
    }

    public List<QuesBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<QuesBean> selectList) {
        this.selectList = selectList;
    }

    public List<QuesBean> getJudgeList() {
        return judgeList;
    }

    public void setJudgeList(List<QuesBean> judgeList) {
        this.judgeList = judgeList;
    }
}
