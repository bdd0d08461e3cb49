/*
 * Plain data holder for a balance reply: three double amounts (basic, top-up and subsidy), a text
 * flag for balance use, two int password flags, and pay_count, which controls whether the subsidy
 * balance is shown. It has only getters and setters with no checks, so any value is stored as
 * given, including a negative amount or an unexpected flag.
 */
package com.jalsalio.baselibrary.bean;

public class BalanceBean {
    private double balance;         //基本款

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(String isMoney) {
        this.isMoney = isMoney;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public int getPassword_setting() {
        return password_setting;
    }

    public void setPassword_setting(int password_setting) {
        this.password_setting = password_setting;
    }

    private String isMoney;         //是否余额
    private int isPwd;                //是否是支付密码
    private int password_setting;

    public double getRecharge_balance() {
        return recharge_balance;
    }

    public void setRecharge_balance(double recharge_balance) {
        this.recharge_balance = recharge_balance;
    }

    public double getSubsidy_balance() {
        return subsidy_balance;
    }

    public void setSubsidy_balance(double subsidy_balance) {
        this.subsidy_balance = subsidy_balance;
    }

    private double recharge_balance; //余额
    private double subsidy_balance;  //补贴款

    public int getPay_count() {
        return pay_count;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    private int pay_count;          //1 :是显示补贴余额  0：隐藏补贴余额

}
