/*
 * Mutable holder for three strings, a key and two message texts, set together by the constructor
 * and each replaceable on its own; none of them is checked for null or empty.
 */
package com.velbenia.jxedu.common.event;

public class KeyEvents {

    private String mKeys;
    private String mMsg;
    private String mMsgTwo;

    public String getmMsgTwo() {
        return mMsgTwo;
    }

    public void setmMsgTwo(String mMsgTwo) {
        this.mMsgTwo = mMsgTwo;
    }

    public String getmKeys() {
        return mKeys;
    }

    public void setmKeys(String mKeys) {
        this.mKeys = mKeys;
    }

    /**
     * The argument order is key, first message, second message, which differs from the order of
     * the getters in the class.
     */
    public KeyEvents(String mKeys, String mMsg, String mMsgTwo) {
        this.mKeys = mKeys;
        this.mMsg = mMsg;
        this.mMsgTwo = mMsgTwo;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
