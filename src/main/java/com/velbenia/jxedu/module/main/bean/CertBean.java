/*
 * A serializable data holder for one certificate: id, name, number and path, each a String with a
 * plain getter and setter. Being Serializable lets it travel as an Intent or Bundle extra.
 */
package com.velbenia.jxedu.module.main.bean;

import java.io.Serializable;

/**
 * getCertList 返回的一张证书。certPath 为相对路径，显示时前面加上 Config.API_PIC_URL。
 */
public class CertBean implements Serializable {

    private String certId;
    private String certName;
    private String certNo;
    /**
     * Stored as received. No prefix is added in this class.
     */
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
