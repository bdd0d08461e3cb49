/*
 * Holds one account's balance snapshot as a mutable object: identity, merchant, money totals,
 * counters, status flags and time texts, each behind a plain getter and setter with no calculation
 * or checks. Money values are double and counts are int, while time values and most flags are
 * Strings kept exactly as set.
 */
package com.jalsalio.baselibrary.bean;

/**
 * Field names mix snake_case and camelCase; if a name-based mapper fills this object, renaming a
 * field changes which key it reads, so keep each name as it is.
 */
public class UserAccountBalanceRspBean {

    /**
     * 账户ID
     */
    private int id;
    /**
     * 用户ID
     */
    private int user_id;
    /**
     * 用户手机号
     */
    private String phone;
    /**
     * 商户号
     */
    private String mer_code;
    /**
     * 总充值金额
     */
    private double sum_rechargeMoney;
    /**
     * 总充值次数
     */
    private int total_rechargeCount;
    /**
     * 充值余额
     */
    private double recharge_balance;
    /**
     * 剩余次数
     */
    private int times_balance;
    /**
     * 补助余额
     */
    private double subsidy_balance;
    /**
     * 总补助数量
     */
    private int total_subsidyCount;
    /**
     * 体验账户余额
     */
    private double experience_balance;
    /**
     * 总补助金额
     */
    private double sum_subsidyMoney;
    /**
     * 冻结金额
     */
    private double amountfrozen;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 商户名称
     */
    private String mer_name;
    /**
     * 退款状态
     */
    private int refundStatus;
    /**
     * 消费类型
     */
    private String consumeType;
    /**
     * 启用状态
     */
    private String status;
    /**
     * 最后一次充值终端号
     */
    private String rechargeTerminalNo;
    /**
     * 是否绑定人脸
     */
    private String bindFace;
    /**
     * 首次充值标识
     */
    private String firstRecharge;
    /**
     * 创建时间
     */
    private String c_time;


    public String getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(String firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public String getBindFace() {
        return bindFace;
    }

    public void setBindFace(String bindFace) {
        this.bindFace = bindFace;
    }

    /**
     * times_balance and the other count fields are int, so they default to 0 when unset, which
     * cannot be told apart from a real zero count.
     */
    public int getTimes_balance() {
        return times_balance;
    }

    public void setTimes_balance(int times_balance) {
        this.times_balance = times_balance;
    }

    public String getRechargeTerminalNo() {
        return rechargeTerminalNo;
    }

    public void setRechargeTerminalNo(String rechargeTerminalNo) {
        this.rechargeTerminalNo = rechargeTerminalNo;
    }

    public double getSum_subsidyMoney() {
        return sum_subsidyMoney;
    }

    public void setSum_subsidyMoney(double sum_subsidyMoney) {
        this.sum_subsidyMoney = sum_subsidyMoney;
    }

    /**
     * c_time, startTime and endTime are stored as text with no parsing, so any date math or
     * ordering needs a parse step that handles null.
     */
    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    /**
     * refundStatus is the one int-typed status; status, bindFace, firstRecharge and consumeType
     * are Strings, so they are compared with equals and default to null rather than 0.
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Money fields such as this are double, so sums across them carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004; round to two places before showing or comparing amounts.
     */
    public double getSum_rechargeMoney() {
        return sum_rechargeMoney;
    }

    public void setSum_rechargeMoney(double sum_rechargeMoney) {
        this.sum_rechargeMoney = sum_rechargeMoney;
    }

    public double getExperience_balance() {
        return experience_balance;
    }

    public void setExperience_balance(double experience_balance) {
        this.experience_balance = experience_balance;
    }

    /**
     * amountfrozen is a separate field with no link to the balance fields here; nothing in this
     * class subtracts it from any balance.
     */
    public double getAmountfrozen() {
        return amountfrozen;
    }

    public void setAmountfrozen(double amountfrozen) {
        this.amountfrozen = amountfrozen;
    }

    public double getRecharge_balance() {
        return recharge_balance;
    }

    public void setRecharge_balance(double recharge_balance) {
        this.recharge_balance = recharge_balance;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMer_code() {
        return mer_code;
    }

    public void setMer_code(String mer_code) {
        this.mer_code = mer_code;
    }

    public int getTotal_rechargeCount() {
        return total_rechargeCount;
    }

    public void setTotal_rechargeCount(int total_rechargeCount) {
        this.total_rechargeCount = total_rechargeCount;
    }

    public double getSubsidy_balance() {
        return subsidy_balance;
    }

    public void setSubsidy_balance(double subsidy_balance) {
        this.subsidy_balance = subsidy_balance;
    }

    public int getTotal_subsidyCount() {
        return total_subsidyCount;
    }

    public void setTotal_subsidyCount(int total_subsidyCount) {
        this.total_subsidyCount = total_subsidyCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * id and user_id are separate ints, so passing one where the other is expected compiles
     * without complaint.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    /**
     * Returns the status text exactly as stored, null when never set; the getters here are not in
     * field order, so search by name when adding a field.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
