package com.velbenia.jxedu.module.main.bean;

/**
 * certDetail 返回的证书详情（字段同 CertBean）。
 */
public class CertDetilBean {

    private String certId;
    private String certName;
    private String certNo;
    private String certPath;

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }
}
