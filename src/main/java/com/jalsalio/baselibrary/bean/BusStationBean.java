/*
 * Data holder for one bus line summary: its name, number and id, plus the stations where go and
 * return trips start. The accessors only copy values in and out.
 */
package com.jalsalio.baselibrary.bean;

public class BusStationBean {

    /**
     * "lineRoadName": "路线名称",
     * "lineRoadNo": "路线编号",
     * "goStation": "去程发车站点",
     * "backStation": "返程发车站点"
     */

    private String lineRoadName;
    private String goStation;
    private String backStation;
    /**
     * lineId and lineRoadNo are ints, so they read 0 until set. lineId has no key in the sample
     * above.
     */
    private int lineId;
    private int lineRoadNo;

    public String getLineRoadName() {
        return lineRoadName;
    }

    public void setLineRoadName(String lineRoadName) {
        this.lineRoadName = lineRoadName;
    }

    public String getGoStation() {
        return goStation;
    }

    public void setGoStation(String goStation) {
        this.goStation = goStation;
    }

    public String getBackStation() {
        return backStation;
    }

    public void setBackStation(String backStation) {
        this.backStation = backStation;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getLineRoadNo() {
        return lineRoadNo;
    }

    public void setLineRoadNo(int lineRoadNo) {
        this.lineRoadNo = lineRoadNo;
    }

}
