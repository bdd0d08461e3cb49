/*
 * Data holder for one bus schedule record: company and merchant codes, go and return stations,
 * start and end times, line id and status. The field names follow the keys in the sample above,
 * and each accessor only reads or writes its own field.
 */
package com.jalsalio.baselibrary.bean;

/**
 * bus schedule bean
 *
 */
public class BusScheduleBean {
    /**
     * "createBy": null,
     * "company_id": 1,
     * "createTime": "",
     * "go_station": "枫桥牛角1村",
     * "back_station": "枫桥牛角1村",
     * "startTime": "06:00",
     * "id": 1,
     * "endTime": "19:30",
     * "line_road_id": 1,
     * "status": 1
     */

    private String createBy;

    //公司编号
    private int company_id;

    //商户号
    private String mer_code;

    //创建时间
    private String createTime;

    //去程站点
    private String go_station;

    //返程站点
    private String back_station;

    //始发时间
    private String startTime;

    //主键
    private int id;

    //结束时间
    private String endTime;

    //线路ID
    private int line_road_id;

    //状态
    private String status;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * company_id, id and line_road_id are ints and read 0 until they are set. mer_code and the
     * other text fields read null until set.
     */
    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getMer_code() {
        return mer_code;
    }

    public void setMer_code(String mer_code) {
        this.mer_code = mer_code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGo_station() {
        return go_station;
    }

    public void setGo_station(String go_station) {
        this.go_station = go_station;
    }

    public String getBack_station() {
        return back_station;
    }

    public void setBack_station(String back_station) {
        this.back_station = back_station;
    }

    /**
     * Times are kept as text such as 06:00. Plain string comparison orders them correctly only
     * while they are zero-padded HH:mm ("06:00" sorts before "19:30"). Any other use needs parsing
     * first.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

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

    public int getLine_road_id() {
        return line_road_id;
    }

    public void setLine_road_id(int line_road_id) {
        this.line_road_id = line_road_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
