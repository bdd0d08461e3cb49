/*
 * Serializable data holder for one card. It holds amounts as doubles, cardnum, cardNumMoney and id
 * as ints, and the serial number, monthlyMoney and CardConsumeType as text. toString lists every
 * field for logging.
 */
package com.jalsalio.baselibrary.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
    private int cardnum;
    private double cardMoney;
    private double cardSubsidyMoney;

    public double getBeforeMoney() {
        return beforeMoney;
    }

    public void setBeforeMoney(double beforeMoney) {
        this.beforeMoney = beforeMoney;
    }

    private double beforeMoney;
    private int cardNumMoney;
    private String cardSerialNo;
    private String monthlyMoney;
    private int id;

    public int getCardnum() {
        return cardnum;
    }

    public void setCardnum(int cardnum) {
        this.cardnum = cardnum;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public double getCardSubsidyMoney() {
        return cardSubsidyMoney;
    }

    public void setCardSubsidyMoney(double cardSubsidyMoney) {
        this.cardSubsidyMoney = cardSubsidyMoney;
    }

    public int getCardNumMoney() {
        return cardNumMoney;
    }

    public void setCardNumMoney(int cardNumMoney) {
        this.cardNumMoney = cardNumMoney;
    }

    public String getCardSerialNo() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    public String getMonthlyMoney() {
        return monthlyMoney;
    }

    public void setMonthlyMoney(String monthlyMoney) {
        this.monthlyMoney = monthlyMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardConsumeType() {
        return CardConsumeType;
    }

    public void setCardConsumeType(String cardConsumeType) {
        // The parameter starts lower-case and the field upper-case, so no this. is needed. If
        // either is renamed to match the other, this line becomes a self-assignment and the field
        // is never set.
        CardConsumeType = cardConsumeType;
    }

    private String CardConsumeType;

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, and null prints inside them, for example
        // cardSerialNo='null' when no serial was set. Doubles use Java's default format, so an
        // unset amount shows as 0.0.
        return "CardBean{" +
                "cardnum=" + cardnum +
                ", cardMoney=" + cardMoney +
                ", cardSubsidyMoney=" + cardSubsidyMoney +
                ", beforeMoney=" + beforeMoney +
                ", cardNumMoney=" + cardNumMoney +
                ", cardSerialNo='" + cardSerialNo + '\'' +
                ", monthlyMoney='" + monthlyMoney + '\'' +
                ", id=" + id +
                ", CardConsumeType='" + CardConsumeType + '\'' +
                '}';
    }
}
