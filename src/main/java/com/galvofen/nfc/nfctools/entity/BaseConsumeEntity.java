/*
 * Common base for payment records: each new instance gets two time strings from CalendarUtil and
 * starts with id -1. Callers set the result, upload and merchant fields afterwards. As a
 * BaseEntity, a record can be turned into JSON and back.
 */
package com.galvofen.nfc.nfctools.entity;

import com.galvofen.nfc.nfctools.utils.CalendarUtil;

public class BaseConsumeEntity extends BaseEntity {
    /**
     * Set by the constructor and again by any setCreateTime call. A record parsed from JSON is
     * built through the constructor, so if the JSON lacks this key it carries the time of parsing
     * instead.
     */
    private String createTime;

    private boolean consumeSuccess;

    private String consumeMsg;
    private String merCode;
    private  String consumeEntityName;
    private boolean needWaitResponse = false;
    private boolean uploadSuccess;

    private String transDate;

    /**
     * Stays -1 until setId is called, so 0 is not the unset value here.
     */
    private int id = -1;

    /**
     * Both stamps are taken here, so a subclass constructor body already sees them set.
     */
    public BaseConsumeEntity(){
        setCreateTime(CalendarUtil.getDefaultYYYY_MM_ddHH_mm_ss());
        setTransDate(CalendarUtil.getDefaultYYYYMMddHHmmss());
    }
    public String getCreateTime() {
        return createTime;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isConsumeSuccess() {
        return consumeSuccess;
    }

    public void setConsumeSuccess(boolean consumeSuccess) {
        this.consumeSuccess = consumeSuccess;
    }

    public String getConsumeMsg() {
        return consumeMsg;
    }

    public void setConsumeMsg(String consumeMsg) {
        this.consumeMsg = consumeMsg;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getConsumeEntityName() {
        return consumeEntityName;
    }

    public void setConsumeEntityName(String consumeEntityName) {
        this.consumeEntityName = consumeEntityName;
    }

    public boolean isNeedWaitResponse() {
        return needWaitResponse;
    }

    public void setNeedWaitResponse(boolean needWaitResponse) {
        this.needWaitResponse = needWaitResponse;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
