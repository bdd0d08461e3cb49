/*
 * Holds one card record as plain fields, each read and written only through its own getter and
 * setter with no checks or conversions.
 */
package com.kl.klapp.home.bean;

public class CardNfcBean {

    /**
     * Unset fields keep Java defaults: 0 for numbers, null for strings and type, false for
     * deleted.
     */
    private int id;
    private int tAppUserid;
    private String cardnum;
    private String logo;
    /**
     * Declared as Object, so any value type can be stored and callers must check it before
     * casting.
     */
    private Object type;
    private int busCompanyManagementId;
    /**
     * Stored as a double; the unit is not fixed by this class.
     */
    private double cardBalance;
    private String createdtime;
    private boolean deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names capitalise the leading t of tAppUserid.
     */
    public int getTAppUserid() {
        return tAppUserid;
    }

    public void setTAppUserid(int tAppUserid) {
        this.tAppUserid = tAppUserid;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public int getBusCompanyManagementId() {
        return busCompanyManagementId;
    }

    public void setBusCompanyManagementId(int busCompanyManagementId) {
        this.busCompanyManagementId = busCompanyManagementId;
    }

    public double getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(double cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
