/*
 * Carries one record of the fields below as a mutable holder: each private field has a matching
 * getter and setter, and no method computes, checks or converts anything. Fields keep Java
 * defaults (null, 0, 0.0 or false) until a setter runs, and setters accept any value, including
 * null for the reference fields.
 */
package com.jalsalio.baselibrary.bean;

public class IntercityRealTimeBean {

    private String busNo;
    /**
     * lon and lat are held as String rather than a number, so any distance or map math must parse
     * them first and handle a null or non-numeric value.
     */
    private String lon;
    private String lat;
    private int direct;
    private int roadNo;
    private double willDistance;
    private int site;
    /**
     * Typed Object, like nextSiteName and totalLen, so the getter returns whatever was stored and
     * callers must check its runtime type before casting.
     */
    private Object speed;
    private Object nextSiteName;
    private Object totalLen;
    /**
     * A long, unlike the int fields, so values above 2147483647 fit without overflow.
     */
    private long updateTime;
    private int arrSitetime;
    private int emptySeat;
    private boolean run;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getRoadNo() {
        return roadNo;
    }

    public void setRoadNo(int roadNo) {
        this.roadNo = roadNo;
    }

    public double getWillDistance() {
        return willDistance;
    }

    public void setWillDistance(double willDistance) {
        this.willDistance = willDistance;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public Object getSpeed() {
        return speed;
    }

    public void setSpeed(Object speed) {
        this.speed = speed;
    }

    public Object getNextSiteName() {
        return nextSiteName;
    }

    public void setNextSiteName(Object nextSiteName) {
        this.nextSiteName = nextSiteName;
    }

    public Object getTotalLen() {
        return totalLen;
    }

    public void setTotalLen(Object totalLen) {
        this.totalLen = totalLen;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getArrSitetime() {
        return arrSitetime;
    }

    public void setArrSitetime(int arrSitetime) {
        this.arrSitetime = arrSitetime;
    }

    public int getEmptySeat() {
        return emptySeat;
    }

    public void setEmptySeat(int emptySeat) {
        this.emptySeat = emptySeat;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }
}
