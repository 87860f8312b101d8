/*
 * A plain data holder for one logged-in user: id, phone, name, logo URL and access token, each a
 * String with a getter and setter and no logic.
 */
package com.velbenia.jxedu.module.login.bean;

/**
 * login.do 返回列表中的一项：登录用户的信息和 accessToken。
 */
public class LoginBean {

    private String userId;
    private String phone;
    private String name;
    private String logoUrl;
    /**
     * Stored exactly as given; this class does no checking or expiry.
     */
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
