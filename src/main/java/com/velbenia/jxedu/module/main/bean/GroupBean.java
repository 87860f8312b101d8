/*
 * Holds one work group's ID and display name as plain string properties, with getters and setters
 * and no checks.
 */
package com.velbenia.jxedu.module.main.bean;

/**
 * getMyJoinGroup 返回的班组。
 */
public class GroupBean {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
