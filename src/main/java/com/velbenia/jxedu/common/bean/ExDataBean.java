/*
 * Response envelope whose data field holds one object of type T, beside the inherited status
 * fields.
 */
package com.velbenia.jxedu.common.bean;

/**
 * data 为单个对象的返回。
 */
public class ExDataBean<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
