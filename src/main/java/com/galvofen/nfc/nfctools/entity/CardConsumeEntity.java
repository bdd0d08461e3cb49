/*
 * Holds the values recorded for one card payment, from card and terminal identifiers through
 * balances, counters, fees and location, as a plain bean on top of BaseConsumeEntity. The parent
 * constructor first stamps the creation and transaction times, then this constructor tags the
 * record with its runtime class name. Other code fills the record through setters, and BaseEntity
 * converts it to and from JSON through the same accessors, so the accessor names set the
 * serialized keys. Each setter only stores the value it is given; the only derived output is
 * toString.
 */
package com.galvofen.nfc.nfctools.entity;

public class CardConsumeEntity extends BaseConsumeEntity {
    private String terminalNo;
    private String serialNo;
    private String pwd;
    private String cardNo;//交易卡片号
    private String deviceSerialNo;
    private String cardType;
    private String cardConsumeType;//交易类型
    private String consumeType;//消费类型
    /**
     * Held as an int, unlike the string terminal and card codes around it, so any leading zeros in
     * a station code are lost.
     */
    private int stationNo;
    private String terminalType;
    private String totalPoints;
    private String integral;
    /**
     * Defaults to 0 until setCardOptTimes is called.
     */
    private int cardOptTimes;
    private String purseType;
    private String timePeriod;
    private String deviceId;//设备id
    private String inOutFlag;
    private String inOutFlagToCard;
    private String roundTrip;
    private String operatorId;
    /**
     * Starts as the string "0" rather than null, so a record whose caller never sets it still
     * serializes and prints a value.
     */
    private String cardSign = "0";
    private String transType;
    private String xorMark;
    /**
     * The amounts here are kept as strings exactly as supplied. Nothing in this class parses or
     * compares them, so any arithmetic needs a conversion by the caller.
     */
    private String afterAmount;//签购最后的value
    private String transAmount;//交易签购中的value
    private String transBeforeAmount;//交易信息里面的beforevalue
    private String rawData;
    private String genData;
    private String shouldAmount;//收款值-订单总金额
    private String licensePlate;//车牌号
    private String terminalNobank;
    private String logiCardType; // 逻辑卡类型
    /**
     * This field and the four after it begin with a capital letter. Their getters, such as
     * getCardAttribution, fix the property name used in JSON, so renaming an accessor changes the
     * serialized key while renaming the field does not.
     */
    private String CardAttribution; //所属机构
    private String Channel ; //交易渠道
    private String BatchNum; // 交易批次号
    private String PursType; // 余额类型
    private String ATC; // 交易序列号
    private String lastConsumeTime;
    /**
     * These three counters default to 0, and nothing here adds to them; the values are whatever
     * the caller last set.
     */
    private int currentTradeTimesOrSubsidy;
    private int dayTradeTimesOrSubsidy;
    private int monthTradeTimesOrSubsidy ;

    /**
     * Unlike the string amounts above, these are floats, so stored values carry binary rounding:
     * 0.1f, for example, is not exactly one tenth.
     */
    private float currentTradeAmount;
    private float dayTradeAmount ;
    private float monthTradeAmount;

    /**
     * Its accessors are named ismTimesConsume and setmTimesConsume, keeping the lower-case m, and
     * those names decide how the flag appears in JSON.
     */
    private boolean mTimesConsume = false;

    /**
     * The field name itself starts with "is", but its accessors are isSelfIssueCPU and
     * setSelfIssueCPU, so the bean property is selfIssueCPU.
     */
    private boolean isSelfIssueCPU;
    private String cardStartTime;
    private String cardExpireTime;

    private String lastCardConsumeType;
    private String lastCardConsumeTerminalNo;

    /**
     * An int, unlike the string amount fields, and 0 until set.
     */
    private int fullFare; //原价

    /**
     * Stays 0 until setErrorCode is called; no code here gives any value a meaning.
     */
    private int errorCode;
    private String subsidyAmount;
    /**
     * cardFee and cardFeeSubsidy each have a Backup twin. The setters are independent and nothing
     * here copies one value into the other, so any copying between a pair happens outside this
     * class.
     */
    private int cardFee;
    private int cardFeeBackup;
    private int backupFalg;
    private int cardFeeSubsidy;
    private int cardFeeSubsidyBackup;

    /**
     * Defaults to false.
     */
    private boolean escape;
    private String tac;
    private String psam;
    private String saleCardMerCode; // 售卡商编
    private String citycode;
    private String driverCardNo;
    /**
     * Together with latitude, defaults to 0.0, so a record never given a position reads as 0.0,
     * 0.0.
     */
    private double longitude; // 当前经度
    private double latitude; // 纬度

    /**
     * Here the accessors come before their field; Java allows a method to use a field declared
     * further down the class.
     */
    public String getLineRoadId() {
        return lineRoadId;
    }

    public void setLineRoadId(String lineRoadId) {
        this.lineRoadId = lineRoadId;
    }

    private String lineRoadId; // 线路id

    /**
     * isCPU is an int, not a boolean like isSelfIssueCPU, so its getter is getIsCPU and it
     * defaults to 0.
     */
    public int getIsCPU() {
        return isCPU;
    }

    public void setIsCPU(int isCPU) {
        this.isCPU = isCPU;
    }

    private int isCPU;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    private String companyId; // 公司ID

    /**
     * Kept apart from the output of getJsonString; this only returns whatever string the caller
     * stored.
     */
    public String getRawJsonData() {
        return rawJsonData;
    }

    public void setRawJsonData(String rawJsonData) {
        this.rawJsonData = rawJsonData;
    }

    private String rawJsonData;

    /**
     * Like the other plain getters, returns null until the matching setter has been called.
     */
    public String getPsam() {
        return psam;
    }

    public void setPsam(String psam) {
        this.psam = psam;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public String getSaleCardMerCode() {
        return saleCardMerCode;
    }

    public void setSaleCardMerCode(String saleCardMerCode) {
        this.saleCardMerCode = saleCardMerCode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getDriverCardNo() {
        return driverCardNo;
    }

    public void setDriverCardNo(String driverCardNo) {
        this.driverCardNo = driverCardNo;
    }

    /**
     * Returns 0.0 until setLongitude is called.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * The subsidy fee and its backup are read and written separately, with no link between them.
     */
    public int getCardFeeSubsidy() {
        return cardFeeSubsidy;
    }

    public void setCardFeeSubsidy(int cardFeeSubsidy) {
        this.cardFeeSubsidy = cardFeeSubsidy;
    }

    public int getCardFeeSubsidyBackup() {
        return cardFeeSubsidyBackup;
    }

    public void setCardFeeSubsidyBackup(int cardFeeSubsidyBackup) {
        this.cardFeeSubsidyBackup = cardFeeSubsidyBackup;
    }

    public String getInOutFlagToCard() {
        return inOutFlagToCard;
    }

    public void setInOutFlagToCard(String inOutFlagToCard) {
        this.inOutFlagToCard = inOutFlagToCard;
    }

    public int getCardFeeBackup() {
        return cardFeeBackup;
    }

    public void setCardFeeBackup(int cardFeeBackup) {
        this.cardFeeBackup = cardFeeBackup;
    }

    /**
     * Keep the name as it stands: the getter and setter name the JSON property, so correcting the
     * spelling changes the serialized key.
     */
    public int getBackupFalg() {
        return backupFalg;
    }

    public void setBackupFalg(int backupFalg) {
        this.backupFalg = backupFalg;
    }

    public int getCardFee() {
        return cardFee;
    }

    public void setCardFee(int cardFee) {
        this.cardFee = cardFee;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    /**
     * Returns the raw int last stored, 0 by default.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The implicit super() call runs first and stamps createTime and transDate. The simple name of
     * the runtime class is then stored, so a plain instance records "CardConsumeEntity" and a
     * subclass records its own name.
     */
    public CardConsumeEntity(){
        setConsumeEntityName(this.getClass().getSimpleName());
    }
    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalNobank() {
        return terminalNobank;
    }

    public void setTerminalNobank(String terminalNobank) {
        this.terminalNobank = terminalNobank;
    }

    public String getLogiCardType() {
        return logiCardType;
    }

    public void setLogiCardType(String logiCardType) {
        this.logiCardType = logiCardType;
    }

    public String getCardAttribution() {
        return CardAttribution;
    }

    /**
     * No "this." is needed because the parameter differs from the capitalized field in case.
     */
    public void setCardAttribution(String cardAttribution) {
        CardAttribution = cardAttribution;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getBatchNum() {
        return BatchNum;
    }

    public void setBatchNum(String batchNum) {
        BatchNum = batchNum;
    }

    public String getPursType() {
        return PursType;
    }

    public void setPursType(String pursType) {
        PursType = pursType;
    }

    public String getATC() {
        return ATC;
    }

    /**
     * Here the parameter has the same name as the field, so "this." is required, or the assignment
     * would only touch the parameter.
     */
    public void setATC(String ATC) {
        this.ATC = ATC;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardConsumeType() {
        return cardConsumeType;
    }

    public void setCardConsumeType(String cardConsumeType) {
        this.cardConsumeType = cardConsumeType;
    }


    /**
     * Returns 0 until set.
     */
    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getCardOptTimes() {
        return cardOptTimes;
    }

    public void setCardOptTimes(int cardOptTimes) {
        this.cardOptTimes = cardOptTimes;
    }

    public String getPurseType() {
        return purseType;
    }

    public void setPurseType(String purseType) {
        this.purseType = purseType;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInOutFlag() {
        return inOutFlag;
    }

    public void setInOutFlag(String inOutFlag) {
        this.inOutFlag = inOutFlag;
    }

    public String getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(String roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Returns "0" unless set otherwise, never null by default.
     */
    public String getCardSign() {
        return cardSign;
    }

    public void setCardSign(String cardSign) {
        this.cardSign = cardSign;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getXorMark() {
        return xorMark;
    }

    public void setXorMark(String xorMark) {
        this.xorMark = xorMark;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransBeforeAmount() {
        return transBeforeAmount;
    }

    public void setTransBeforeAmount(String transBeforeAmount) {
        this.transBeforeAmount = transBeforeAmount;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getGenData() {
        return genData;
    }

    public void setGenData(String genData) {
        this.genData = genData;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLastConsumeTime() {
        return lastConsumeTime;
    }

    public void setLastConsumeTime(String lastConsumeTime) {
        this.lastConsumeTime = lastConsumeTime;
    }

    /**
     * Each of these counters returns the stored int with no date check, so a day or month total
     * stays as set until a caller replaces it.
     */
    public int getCurrentTradeTimesOrSubsidy() {
        return currentTradeTimesOrSubsidy;
    }

    public void setCurrentTradeTimesOrSubsidy(int currentTradeTimesOrSubsidy) {
        this.currentTradeTimesOrSubsidy = currentTradeTimesOrSubsidy;
    }

    public int getDayTradeTimesOrSubsidy() {
        return dayTradeTimesOrSubsidy;
    }

    public void setDayTradeTimesOrSubsidy(int dayTradeTimesOrSubsidy) {
        this.dayTradeTimesOrSubsidy = dayTradeTimesOrSubsidy;
    }

    public int getMonthTradeTimesOrSubsidy() {
        return monthTradeTimesOrSubsidy;
    }

    public void setMonthTradeTimesOrSubsidy(int monthTradeTimesOrSubsidy) {
        this.monthTradeTimesOrSubsidy = monthTradeTimesOrSubsidy;
    }

    /**
     * Returns the float exactly as stored, with no rounding to a fixed number of decimals.
     */
    public float getCurrentTradeAmount() {
        return currentTradeAmount;
    }

    public void setCurrentTradeAmount(float currentTradeAmount) {
        this.currentTradeAmount = currentTradeAmount;
    }

    public float getDayTradeAmount() {
        return dayTradeAmount;
    }

    public void setDayTradeAmount(float dayTradeAmount) {
        this.dayTradeAmount = dayTradeAmount;
    }

    public float getMonthTradeAmount() {
        return monthTradeAmount;
    }

    public void setMonthTradeAmount(float monthTradeAmount) {
        this.monthTradeAmount = monthTradeAmount;
    }

    /**
     * The lower-case m after "is" is part of the accessor name, and so of the JSON property.
     */
    public boolean ismTimesConsume() {
        return mTimesConsume;
    }

    public void setmTimesConsume(boolean mTimesConsume) {
        this.mTimesConsume = mTimesConsume;
    }

    public boolean isEscape() {
        return escape;
    }

    public void setEscape(boolean escape) {
        this.escape = escape;
    }

    /**
     * Reads the field whose own name starts with "is"; the getter supplies that prefix only once.
     */
    public boolean isSelfIssueCPU() {
        return isSelfIssueCPU;
    }

    /**
     * Assigns without "this." because the parameter name lacks the "is" prefix.
     */
    public void setSelfIssueCPU(boolean selfIssueCPU) {
        isSelfIssueCPU = selfIssueCPU;
    }

    public String getCardStartTime() {
        return cardStartTime;
    }

    public void setCardStartTime(String cardStartTime) {
        this.cardStartTime = cardStartTime;
    }

    public String getCardExpireTime() {
        return cardExpireTime;
    }

    public void setCardExpireTime(String cardExpireTime) {
        this.cardExpireTime = cardExpireTime;
    }

    public String getLastCardConsumeType() {
        return lastCardConsumeType;
    }

    public void setLastCardConsumeType(String lastCardConsumeType) {
        this.lastCardConsumeType = lastCardConsumeType;
    }

    public String getLastCardConsumeTerminalNo() {
        return lastCardConsumeTerminalNo;
    }

    public void setLastCardConsumeTerminalNo(String lastCardConsumeTerminalNo) {
        this.lastCardConsumeTerminalNo = lastCardConsumeTerminalNo;
    }

    /**
     * Returns 0 until setFullFare is called.
     */
    public int getFullFare() {
        return fullFare;
    }

    public void setFullFare(int fullFare) {
        this.fullFare = fullFare;
    }

    /**
     * Covers only the fields listed in it: none from BaseConsumeEntity, and none of the fields
     * declared from tac onward or between errorCode's neighbours and the end of the field list. A
     * new field shows up here only if it is added by hand.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes and numbers are not, so a null string prints
        // as 'null' with quotes while an unset int prints as 0.
        return "CardConsumeEntity{" +
                "terminalNo='" + terminalNo + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", pwd='" + pwd + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", deviceSerialNo='" + deviceSerialNo + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardConsumeType='" + cardConsumeType + '\'' +
                ", consumeType='" + consumeType + '\'' +
                ", stationNo=" + stationNo +
                ", terminalType='" + terminalType + '\'' +
                ", totalPoints='" + totalPoints + '\'' +
                ", integral='" + integral + '\'' +
                ", cardOptTimes=" + cardOptTimes +
                ", purseType='" + purseType + '\'' +
                ", timePeriod='" + timePeriod + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", inOutFlag='" + inOutFlag + '\'' +
                ", inOutFlagToCard='" + inOutFlagToCard + '\'' +
                ", roundTrip='" + roundTrip + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", cardSign='" + cardSign + '\'' +
                ", transType='" + transType + '\'' +
                ", xorMark='" + xorMark + '\'' +
                ", afterAmount='" + afterAmount + '\'' +
                ", transAmount='" + transAmount + '\'' +
                ", transBeforeAmount='" + transBeforeAmount + '\'' +
                ", rawData='" + rawData + '\'' +
                ", genData='" + genData + '\'' +
                ", shouldAmount='" + shouldAmount + '\'' +
                ", licensePlate='" + licensePlate + '\'' +
                ", terminalNobank='" + terminalNobank + '\'' +
                ", logiCardType='" + logiCardType + '\'' +
                ", CardAttribution='" + CardAttribution + '\'' +
                ", Channel='" + Channel + '\'' +
                ", BatchNum='" + BatchNum + '\'' +
                ", PursType='" + PursType + '\'' +
                ", ATC='" + ATC + '\'' +
                ", lastConsumeTime='" + lastConsumeTime + '\'' +
                ", currentTradeTimesOrSubsidy=" + currentTradeTimesOrSubsidy +
                ", dayTradeTimesOrSubsidy=" + dayTradeTimesOrSubsidy +
                ", monthTradeTimesOrSubsidy=" + monthTradeTimesOrSubsidy +
                ", currentTradeAmount=" + currentTradeAmount +
                ", dayTradeAmount=" + dayTradeAmount +
                ", monthTradeAmount=" + monthTradeAmount +
                ", errorCode=" + errorCode +
                ", subsidyAmount='" + subsidyAmount + '\'' +
                ", cardFee=" + cardFee +
                ", cardFeeBackup=" + cardFeeBackup +
                ", backupFalg=" + backupFalg +
                ", cardFeeSubsidy=" + cardFeeSubsidy +
                ", cardFeeSubsidyBackup=" + cardFeeSubsidyBackup +
                '}';
    }
}
