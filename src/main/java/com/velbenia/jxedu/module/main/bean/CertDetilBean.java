package com.velbenia.jxedu.module.main.bean;

/**
 * certDetail 返回的证书详情（字段同 CertBean）。
 */
public class CertDetilBean extends CertBean {
}
