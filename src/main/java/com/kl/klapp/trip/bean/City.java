package com.kl.klapp.trip.bean;

import java.io.Serializable;

/**
 * A city of the picker. lalong holds "latitude,longitude".
 */
public class City implements Serializable {
    private String name;
    private String pinyin;
    private String lalong;

    public City() {
    }

    public City(String name, String pinyin, String lalong) {
        this.name = name;
        this.pinyin = pinyin;
        this.lalong = lalong;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLalong() {
        return lalong;
    }

    public void setLalong(String lalong) {
        this.lalong = lalong;
    }
}
