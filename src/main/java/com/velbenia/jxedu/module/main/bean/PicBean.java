/*
 * Holds one certificate picture string, matching the {"certPic":...} elements of saveCert's
 * certPicJson.
 */
package com.velbenia.jxedu.module.main.bean;

public class PicBean {

    private String certPic;

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }
}
