package com.kl.klapp.trip.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A start and end pair of a route search.
 */
@Entity
public class SearchRecordBean {
    @Id(autoincrement = true)
    private Long id;
    private String startAdd;
    private Double startLat;
    private Double startLog;
    private String endAdd;
    private Double endLat;
    private Double endLog;

    public SearchRecordBean(Long id, String startAdd, Double startLat, Double startLog, String endAdd, Double endLat, Double endLog) {
        this.id = id;
        this.startAdd = startAdd;
        this.startLat = startLat;
        this.startLog = startLog;
        this.endAdd = endAdd;
        this.endLat = endLat;
        this.endLog = endLog;
    }

    public SearchRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartAdd() {
        return this.startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public Double getStartLat() {
        return this.startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Double getStartLog() {
        return this.startLog;
    }

    public void setStartLog(Double startLog) {
        this.startLog = startLog;
    }

    public String getEndAdd() {
        return this.endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public Double getEndLat() {
        return this.endLat;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public Double getEndLog() {
        return this.endLog;
    }

    public void setEndLog(Double endLog) {
        this.endLog = endLog;
    }
}
