/*
 * Mutable holder for one string key and three int values, filled in by the constructor and each
 * read or replaced through its own getter and setter; nothing here checks or relates the values.
 */
package com.velbenia.jxedu.common.event;

public class FilterEvent {
    private String mKeys;
    private int all;
    private int part;
    private int isChargeman;

    /**
     * The argument order is key, all, part, isChargeman, and each int is stored as given with no
     * range check.
     */
    public FilterEvent(String mKeys, int all, int part,int isChargeman) {
        this.mKeys = mKeys;
        this.all = all;
        this.part = part;
        this.isChargeman = isChargeman;
    }

    public int getIsChargeman() {
        return isChargeman;
    }

    public void setIsChargeman(int isChargeman) {
        this.isChargeman = isChargeman;
    }

    public String getmKeys() {
        return mKeys;
    }

    public void setmKeys(String mKeys) {
        this.mKeys = mKeys;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }
}
