/*
 * Models one grade from getGradeCourseList, a grade name plus the courses assigned under it. Each
 * nested course carries the ids and study-progress values (seconds, heights, bookmark) that
 * studyCourse sends back to the server. The courseType it holds is the value getCourseInfo
 * expects.
 */
package com.velbenia.jxedu.module.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a grade and its course list can go through Java serialization together.
 */
public class GradeSourseBean implements Serializable {
    /**
     * gradeName : 科目3
     * courseList : [{"crefId":41,"courseId":119,"orgId":979,"studyTime":"3642","crecordId":null,"finished":"0","courseName":"科目3程序测试公共课3"}]
     */

    private String gradeName;
    /**
     * May be null when the response has no courses, and the getter returns the stored list itself.
     */
    private List<CourseListBean> courseList;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }




    /**
     * Must also be Serializable, because serializing the outer bean's list fails if any element is
     * not serializable.
     */
    public static class CourseListBean implements Serializable {
        /**
         * crefId : 41
         * courseId : 119
         * orgId : 979
         * studyTime : 3642
         * crecordId : null
         * finished : 0
         * courseName : 科目3程序测试公共课3
         */

        private String crefId;
        private String courseId;
        /**
         * Held as an int, but getCourseInfo takes courseType as a String, so callers convert it;
         * an absent value reads as 0.
         */
        private int courseType;
        private String orgId;
        private String studyTime;
        /**
         * Typed Object because the sample value is null; callers must check its runtime type
         * before using it as an id for studyCourse.
         */
        private Object crecordId;
        /**
         * A String flag, "0" in the sample, passed as is to studyCourse's finished field.
         */
        private String finished;
        private String courseName;
        private String studySecond;
        private String studyMinutes;
        /**
         * totalHeight and studyHeight are ints that default to 0 when absent, and studyCourse
         * needs them turned into strings.
         */
        private int totalHeight;
        private int studyHeight;
        /**
         * Saved position handed back to studyCourse as bookMark so study can resume where it
         * stopped.
         */
        private String bookMark;

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getBookMark() {
            return bookMark;
        }

        public void setBookMark(String bookMark) {
            this.bookMark = bookMark;
        }

        public int getStudyHeight() {
            return studyHeight;
        }

        public void setStudyHeight(int studyHeight) {
            this.studyHeight = studyHeight;
        }

        public int getTotalHeight() {
            return totalHeight;
        }

        public void setTotalHeight(int totalHeight) {
            this.totalHeight = totalHeight;
        }


        public String getStudySecond() {
            return studySecond;
        }

        public void setStudySecond(String studySecond) {
            this.studySecond = studySecond;
        }

        public String getStudyMinutes() {
            return studyMinutes;
        }

        public void setStudyMinutes(String studyMinutes) {
            this.studyMinutes = studyMinutes;
        }

        public String getCrefId() {
            return crefId;
        }

        public void setCrefId(String crefId) {
            this.crefId = crefId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public Object getCrecordId() {
            return crecordId;
        }

        public void setCrecordId(Object crecordId) {
            this.crecordId = crecordId;
        }

        public String getFinished() {
            return finished;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

    }
}
