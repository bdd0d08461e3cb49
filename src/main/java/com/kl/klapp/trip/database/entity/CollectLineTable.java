package com.kl.klapp.trip.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A collected bus line; type_collect is the collection kind that queryAll_CollectLine filters on.
 */
@Entity
public class CollectLineTable {
    @Id(autoincrement = true)
    private Long id;
    private String lineName;
    private int type_collect;

    public CollectLineTable(Long id, String lineName, int type_collect) {
        this.id = id;
        this.lineName = lineName;
        this.type_collect = type_collect;
    }

    public CollectLineTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineName() {
        return this.lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getType_collect() {
        return this.type_collect;
    }

    public void setType_collect(int type_collect) {
        this.type_collect = type_collect;
    }
}
