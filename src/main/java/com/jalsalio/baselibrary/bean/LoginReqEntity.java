/*
 * Groups the six text values sent for a user login into one mutable object, built either empty and
 * filled through setters or all at once through the six-argument constructor.
 */
package com.jalsalio.baselibrary.bean;

/**
 * 用户登录实体信息
 */

public class LoginReqEntity {

    /**
     * 手机号码
     */
    private String phone;
    /**
     * 密码
     */
    private String password;
    /**
     * 设备名称
     */
    private String devicename;
    /**
     * 安卓ID
     */
    private String androidId;
    /**
     * 推送注册ID
     */
    private String registrationidandroid;
    /**
     * 商户号
     */
    private String merCode;

    /**
     * Leaves every field null; each value stays null until its setter is called.
     */
    public LoginReqEntity() {
    }

    /**
     * All six parameters are String, so passing two in the wrong order still compiles and silently
     * stores each value in the other's field; keep call sites in this exact order.
     */
    public LoginReqEntity(String phone, String password, String devicename, String androidId, String registrationidandroid, String merCode) {
        this.phone = phone;
        this.password = password;
        this.devicename = devicename;
        this.androidId = androidId;
        this.registrationidandroid = registrationidandroid;
        this.merCode = merCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * No value is derived here; the getter returns exactly what the constructor or setter stored,
     * null included.
     */
    public String getRegistrationidandroid() {
        return registrationidandroid;
    }

    public void setRegistrationidandroid(String registrationidandroid) {
        this.registrationidandroid = registrationidandroid;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }
}
