package com.jalsalio.baselibrary.bean;

import java.io.Serializable;

/**
 * 乘车车辆信息
 */
public class VehicleInfoModel implements Serializable {
    private String plateNumber;//车牌号

    public String getPlateNumber() {
        return plateNumber;
    }
}
