/*
 * Bundles one person's study progress at three levels. Each level is a subclass of the shared
 * level record, so the same four fields serve company, project and group alike. Callers read a
 * level through its getter, and a level that was never set reads as null.
 */
package com.velbenia.jxedu.module.main.bean;

/**
 * personalStudyRecored 返回的三级学习记录：公司级 company、项目级 org、班组级 group。
 * studySumTime 为学习分钟数；studyCount/totalCount 为已学/总课程数（字符串）；gradeId 为该级的年级。
 */
public class MainBean {

    private CompanyBean company;
    private OrgBean org;
    /**
     * Inside this class the name GroupBean means the nested level class below, not the package's
     * top-level GroupBean, so this field holds study progress rather than a group's ID and name.
     */
    private GroupBean group;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public OrgBean getOrg() {
        return org;
    }

    public void setOrg(OrgBean org) {
        this.org = org;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    /**
     * 一级的学习记录
     */
    public static class LevelBean {

        private String gradeId;
        private int studySumTime;
        /**
         * Both counts are strings, so a ratio such as 3 of 5 courses needs both parsed before
         * dividing; studySumTime is already an int.
         */
        private String studyCount;
        private String totalCount;

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public int getStudySumTime() {
            return studySumTime;
        }

        public void setStudySumTime(int studySumTime) {
            this.studySumTime = studySumTime;
        }

        public String getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(String studyCount) {
            this.studyCount = studyCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * 公司级
     */
    public static class CompanyBean extends LevelBean {
    }

    /**
     * 项目级
     */
    public static class OrgBean extends LevelBean {
    }

    /**
     * 班组级
     */
    public static class GroupBean extends LevelBean {
    }
}
