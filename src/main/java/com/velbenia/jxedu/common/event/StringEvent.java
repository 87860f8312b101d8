/*
 * Immutable event carrying one string, which is fixed when it is constructed.
 */
package com.velbenia.jxedu.common.event;

/**
 * EventBus 字符串消息
 */
public class StringEvent {
    private String mMsg;

    public StringEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
