/*
 * Holds the five text settings returned for M1 card use, with a getter and setter per field and no
 * parsing or validation.
 */
package com.jalsalio.baselibrary.bean;

/**
 * M1公交卡信息
 */
public class M1CardInfoRsp {
    private String m1EnableFlag;//是否启用M1
    private String merCode;//商户号
    /**
     * Both sector bounds are Strings, so a caller needing a sector range must parse them to
     * integers and handle null or non-numeric text.
     */
    private String endSector;//结束扇区
    private String startSector;//起始扇区
    private String secretKey;//密钥
    public String getM1EnableFlag() {
        return m1EnableFlag;
    }

    public void setM1EnableFlag(String m1EnableFlag) {
        this.m1EnableFlag = m1EnableFlag;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public String getEndSector() {
        return endSector;
    }

    public void setEndSector(String endSector) {
        this.endSector = endSector;
    }

    public String getStartSector() {
        return startSector;
    }

    public void setStartSector(String startSector) {
        this.startSector = startSector;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
