/*
 * A data holder for one course: its name and its list of attachments. Each attachment is an
 * AttachListBean carrying a title, a file path, a description and a local select flag.
 */
package com.velbenia.jxedu.module.main.bean;

import java.util.List;

/**
 * getCourseInfo 返回的课程信息及其附件（视频）列表。
 */
public class CourseInfoBean {

    private String courseName;
    /**
     * Returned as stored, so it is null until set. Callers check before iterating.
     */
    private List<AttachListBean> attachList;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    /**
     * 一个附件：标题、文件地址、说明；select 只在本地标记当前播放项。
     */
    public static class AttachListBean {

        private String title;
        private String filePath;
        private String attachDesc;
        /**
         * Defaults to false. Nothing here keeps only one item selected, so whoever sets one must
         * clear the others.
         */
        private boolean select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getAttachDesc() {
            return attachDesc;
        }

        public void setAttachDesc(String attachDesc) {
            this.attachDesc = attachDesc;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
