/*
 * Carries a person's profile as strings: ID card number, registered and current address, and an
 * emergency contact's name and phone. It has plain getters and setters and does no validation or
 * formatting.
 */
package com.velbenia.jxedu.module.main.bean;

/**
 * getPersonData 返回的个人资料。
 */
public class UserBean {

    /**
     * Identity data kept as plain text, so any masking for display has to happen where it is
     * shown.
     */
    private String idCard;
    private String address;
    private String currentAddress;
    private String emergencyContact;
    private String emergencyPhone;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }
}
