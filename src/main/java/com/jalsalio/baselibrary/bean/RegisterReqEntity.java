package com.jalsalio.baselibrary.bean;

/**
 * 用户注册请求
 */
public class RegisterReqEntity {
    private String phone;
    private String password;
    private String verifyCode;
    private String devicename;
    private String name;
    private String certld;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCertld(String certld) {
        this.certld = certld;
    }
}
