/*
 * Plain data holder for one bus company choice, pairing mercode with the company and line names
 * that the list adapters display.
 */
package com.kl.klapp.home.ui.adapter.rv;

public class BusCompanyBean {
    private String mercode;
    private String busCompanyName;
    private String busLineName;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public BusCompanyBean() {
    }

    public BusCompanyBean(String mercode, String busCompanyName, String busLineName) {
        this.mercode = mercode;
        this.busCompanyName = busCompanyName;
        this.busLineName = busLineName;
    }

    public String getMercode() {
        return mercode;
    }

    public void setMercode(String mercode) {
        this.mercode = mercode;
    }

    public String getBusCompanyName() {
        return busCompanyName;
    }

    public void setBusCompanyName(String busCompanyName) {
        this.busCompanyName = busCompanyName;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }
}
