package com.jalsalio.baselibrary.bean;

import java.io.Serializable;

/**
 * 乘车二维码使用状态
 */
public class QRcodeBean implements Serializable {
    private String msg;//状态说明
    private String sectionfeeflag;//分段计费 1-是
    private String inoutflag;//1-上车扣款 其他-下车退款
    private String money;//扣款金额
    private String actualmoney;//实际车费
    private String backmoney;//退款金额
    private String merName;//商户名称
    private VehicleInfoModel vehicleInfo;//车辆信息

    public String getMsg() {
        return msg;
    }

    public String getSectionfeeflag() {
        return sectionfeeflag;
    }

    public String getInoutflag() {
        return inoutflag;
    }

    public String getMoney() {
        return money;
    }

    public String getActualmoney() {
        return actualmoney;
    }

    public String getBackmoney() {
        return backmoney;
    }

    public String getMerName() {
        return merName;
    }

    public VehicleInfoModel getVehicleInfo() {
        return vehicleInfo;
    }
}
