package com.kl.klapp.trip.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A shift record; nothing in the app fills it yet beyond the DataBaseManage calls.
 */
@Entity
public class ShiftInfoTable {
    @Id(autoincrement = true)
    private Long id;

    public ShiftInfoTable(Long id) {
        this.id = id;
    }

    public ShiftInfoTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
