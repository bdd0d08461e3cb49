package com.jalsalio.baselibrary.bean;

/**
 * 用户登录返回信息
 */
public class LoginRspBean {
    private String token;//登录令牌，请求头CARDLAN_AUTH
    private String phone;//手机号
    private String password;//密码（加密后）
    private String userid;//用户ID
    private int id;//公共账户ID
    private String nickname;//昵称
    private String logo;//头像地址
    private int isopen;//是否已设置支付密码 0-否 1-是
    private String android_id;//安卓ID
    private int small_pwd_pay_onoff;//小额免密支付开关
    private String loginTime;//服务器登录时间（秒）

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public int getSmall_pwd_pay_onoff() {
        return small_pwd_pay_onoff;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
