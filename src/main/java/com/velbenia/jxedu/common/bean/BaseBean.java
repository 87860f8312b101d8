/*
 * Response envelope shared by every endpoint, holding a status code and message; the data-carrying
 * variants extend it and add only a typed data field.
 */
package com.velbenia.jxedu.common.bean;

/**
 * 所有接口返回的公共部分：errorCode 为 1 表示成功，resultMsg 为提示信息。
 * Post.getResult 通过反射读取这两个字段。
 */
public class BaseBean {

    private int errorCode;
    private String resultMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
