/*
 * Plain holder for a code and message pair, with getters and setters and no logic.
 */
package com.velbenia.jxedu.common.net.retrofit;

/**
 * 接口返回的状态码和消息
 */
public class Result {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
