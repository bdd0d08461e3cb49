/*
 * Data holder for one vehicle's live state at a station: arrival time and count, bus number, text
 * coordinates, direction, road and site numbers, speed, distances, next stop and a running flag.
 * It implements Comparable on totalLen alone, so sorting a list of these puts the smallest
 * totalLen first.
 */
package com.jalsalio.baselibrary.bean;

/**
 * compareTo returns 0 for two different cars that have the same totalLen, while equals is not
 * overridden here. A TreeSet, or a TreeMap keyed on these objects, would therefore keep only one
 * of them.
 */
public class CarForStation implements Comparable<CarForStation> {

    private long arrSitetime; //arrSitetime': 1525831274,
    private int arriveNum;

    private String busNo;
    /**
     * Longitude and latitude are strings, so callers must parse them before any numeric use.
     */
    private String lon;
    private String lat;
    private int direct;
    private int roadNo;
    private double willDistance;
    private int site;
    private double speed;
    private String nextSiteName;
    private double totalLen;

    private boolean run;


    public long getArrSitetime() {
        return arrSitetime;
    }

    public void setArrSitetime(long arrSitetime) {
        this.arrSitetime = arrSitetime;
    }

    public int getArriveNum() {
        return arriveNum;
    }

    public void setArriveNum(int arriveNum) {
        this.arriveNum = arriveNum;
    }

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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getNextSiteName() {
        return nextSiteName;
    }

    public void setNextSiteName(String nextSiteName) {
        this.nextSiteName = nextSiteName;
    }

    /**
     * totalLen is the only sort key. Changing it on an element already inside a sorted structure
     * does not reorder that structure. Double.compare places NaN after every number.
     */
    public double getTotalLen() {
        return totalLen;
    }

    public void setTotalLen(double totalLen) {
        this.totalLen = totalLen;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    /**
     * Sorts ascending by totalLen. The values are compared exactly, so 12.8 and 12.3 differ by 0.5
     * and do not rank equal.
     */
    @Override
    public int compareTo(CarForStation o) {
        return Double.compare(this.getTotalLen(), o.getTotalLen());
    }
}
