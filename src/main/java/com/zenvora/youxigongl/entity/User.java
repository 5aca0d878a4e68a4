/*
 * Holds an account's details as private fields with plain getters and setters. Most values,
 * including dates, flags and the VIP day count, are kept as raw strings and are not parsed or
 * checked. isVip is an int and openVipFaild is a boolean, so they default to 0 and false when no
 * value is set.
 */
package com.zenvora.youxigongl.entity;

public class User {
    private String state;
    private String createDate;
    private String username;
    private String vipDay;
    /**
     * The only numeric field. It defaults to 0, while the string fields default to null.
     */
    private int isVip;
    private String fromType;
    private String isOldUser;
    private String appid;
    private String mobilePhoneNumberVerified;
    private String updateDate;
    private String remark;
    private String vipType;
    /**
     * The value is kept exactly as given, with no transformation in this class.
     */
    private String password;
    private String orderNo;
    private String loginType;
    private String vipDeadline;
    private String mobilePhoneNumber;
    private String nickName;
    private String emailVerified;
    private String email;
    /**
     * A primitive, so it reads false until set explicitly.
     */
    private boolean openVipFaild;

    public String getState() {
        return state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUsername() {
        return username;
    }

    public String getVipDay() {
        return vipDay;
    }

    /**
     * Returns the stored int as is. Any meaning of particular values lies with the callers.
     */
    public int getIsVip() {
        return isVip;
    }

    public String getFromType() {
        return fromType;
    }

    public String getIsOldUser() {
        return isOldUser;
    }

    public String getAppid() {
        return appid;
    }

    public String getMobilePhoneNumberVerified() {
        return mobilePhoneNumberVerified;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getVipType() {
        return vipType;
    }

    public String getPassword() {
        return password;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getVipDeadline() {
        return vipDeadline;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The getter uses the "is" prefix because the field is a boolean.
     */
    public boolean isOpenVipFaild() {
        return openVipFaild;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setIsOldUser(String isOldUser) {
        this.isOldUser = isOldUser;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMobilePhoneNumberVerified(String mobilePhoneNumberVerified) {
        this.mobilePhoneNumberVerified = mobilePhoneNumberVerified;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    /**
     * Replaces the stored value without any check.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setVipDeadline(String vipDeadline) {
        this.vipDeadline = vipDeadline;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Overwrites the flag.
     */
    public void setOpenVipFaild(boolean openVipFaild) {
        this.openVipFaild = openVipFaild;
    }
}
