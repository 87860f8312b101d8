/*
 * Holds one organisation (project) entry, an ID and a name as strings, through plain getters and
 * setters with no checks.
 */
package com.velbenia.jxedu.module.main.bean;

/**
 * getWorkerOrgList 返回的组织（项目）。
 */
public class OrgBean {

    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
