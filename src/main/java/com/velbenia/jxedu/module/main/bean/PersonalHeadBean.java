/*
 * Holds the logo file record that uploadUserLogo returns, as the element type of its list
 * response. It keeps the user id, file type, suffix, URL, file name and creation time. toString
 * prints every field for logging.
 */
package com.velbenia.jxedu.module.main.bean;

public class PersonalHeadBean {

    /**
     * fileTypes : image
     * suffixType : jpg
     */

    private String userId;
    /**
     * fileTypes and suffixType are free strings, "image" and "jpg" in the sample, with no check on
     * their values.
     */
    private String fileTypes;
    private String logoUrl;
    /**
     * The field and its accessors keep the spelling flieName, so any code that reads it by name
     * must use that same spelling.
     */
    private String flieName;
    private String suffixType;
    private String createDt;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getFlieName() {
        return flieName;
    }

    public void setFlieName(String flieName) {
        this.flieName = flieName;
    }

    public String getSuffixType() {
        return suffixType;
    }

    public void setSuffixType(String suffixType) {
        this.suffixType = suffixType;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    /**
     * Prints each field in single quotes; a null field shows as 'null' and does not throw.
     */
    @Override
    public String toString() {
        return "PersonalHeadBean{" +
                "userId='" + userId + '\'' +
                ", fileTypes='" + fileTypes + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", flieName='" + flieName + '\'' +
                ", suffixType='" + suffixType + '\'' +
                ", createDt='" + createDt + '\'' +
                '}';
    }
}
