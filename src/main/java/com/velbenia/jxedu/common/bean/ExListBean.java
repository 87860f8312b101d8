/*
 * Response envelope whose data field holds a list of T, beside the inherited status fields.
 */
package com.velbenia.jxedu.common.bean;

import java.util.List;

/**
 * data 为列表的返回。
 */
public class ExListBean<T> extends BaseBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
