/*
 * Holds one exam question with its options and the worker's current choice, so a screen can render
 * the options, record a choice and mark the question right or wrong. The question keeps the
 * correct option names and the chosen names and IDs as comma-joined strings. Each nested option
 * keeps its own text selected flag and a local boolean check flag. No method here links the
 * question's strings to the options' flags, so keeping them in step is left to the caller.
 */
package com.velbenia.jxedu.module.main.bean;

import java.util.List;

/**
 * 一道考题。type："1" 单选，"2" 多选，"3" 判断；answer 为正确选项名，逗号分隔（如 "A,C"）；
 * optName/choseOptId 为已选选项的名称/ID（逗号分隔，未答为空）；right 由本地判定。
 */
public class QuesBean {

    private String eqId;
    private String type;
    private String title;
    /**
     * A string, so any total across questions needs it parsed first.
     */
    private String score;
    /**
     * Comma-joined, so a multi-choice key such as "A,C" must be split before it can be compared
     * with a chosen set regardless of order.
     */
    private String answer;
    private String optName;
    private String choseOptId;
    /**
     * False until set, so a question that was never judged reads as wrong.
     */
    private boolean right;
    /**
     * Null until set, so readers cannot assume an empty list.
     */
    private List<OptionListBean> optionList;

    public String getEqId() {
        return eqId;
    }

    public void setEqId(String eqId) {
        this.eqId = eqId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getChoseOptId() {
        return choseOptId;
    }

    public void setChoseOptId(String choseOptId) {
        this.choseOptId = choseOptId;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * 一个选项。isSelect 为 "Y"/"N"（是否已选，不能为空）；check 只在本地使用。
     */
    public static class OptionListBean {

        private String optId;
        private String optName;
        private String optContent;
        /**
         * Stored as text, so code must compare it against "Y" rather than treat it as a boolean.
         */
        private String isSelect;
        /**
         * Local selection state, false by default and separate from isSelect; nothing in this
         * class copies one to the other.
         */
        private boolean check;

        public String getOptId() {
            return optId;
        }

        public void setOptId(String optId) {
            this.optId = optId;
        }

        public String getOptName() {
            return optName;
        }

        public void setOptName(String optName) {
            this.optName = optName;
        }

        public String getOptContent() {
            return optContent;
        }

        public void setOptContent(String optContent) {
            this.optContent = optContent;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
