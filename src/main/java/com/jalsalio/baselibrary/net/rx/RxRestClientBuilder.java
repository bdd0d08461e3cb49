/*
 * Collects request parameters through chained setters and then passes all of them in one fixed
 * order to an RxRestClient constructor. Each setter stores one value and returns the same builder.
 * Fields that are never set keep their defaults: null for object fields, -1 for transType and
 * orderChannel, and 0 for the other int and long fields. The builder holds plain mutable state
 * with no locking, so it should be filled and built from one thread.
 */
package com.jalsalio.baselibrary.net.rx;

import java.io.File;
import java.util.List;

/**
 * Final, so it cannot be subclassed and its setters cannot be overridden.
 */
public final class RxRestClientBuilder {

    /**
     * Starts null and is passed first to the client; no setter checks it for null or format.
     */
    private String mUrl = null;
    private String mToken = null;
    private String mTotalAmount = null;
    private String mPhone = null;
    private String mPassword = null;
    private String mOldPwd = null;
    private String mVerifCode = null;
    private String mDeviceName = null;

    private String mName = null;
    private String mCertld = null;
    private String mAndroidId = null;
    private String mRegistrationidandroid = null;
    private String mCityId = null;
    private String mProvince = null;
    private String mCity = null;
    private String mMerCode = null;
    private String mSerialNo = null;
    /**
     * Unlike the other int fields, these two start at -1, so a value never set reaches build as -1
     * rather than 0.
     */
    private int mTransType = -1;
    private int mOrderChannel = -1;

    /**
     * These start at 0, so build cannot tell an unset page or rows value from an explicit 0.
     */
    private int mType;
    private int mPage;
    private int mRows;
    private int mStatus;
    private String mTradeNo = null;
    private String mOrderNo = null;
    private String mMerName = null;
    private String mQrcode = null;
    /**
     * A primitive long, so an unset card id reaches build as 0 rather than null.
     */
    private long mCardId;
    private String mUserid = null;
    private String mMoney = null;
    private String mCardBalance = null;
    private String mCardInitData = null;
    private String mRecordId = null;

    /**
     * Written by both file overloads, and whichever is called last wins.
     */
    private File mFile = null;

    /**
     * The list reference is stored as given, so changes the caller makes to that list before build
     * are passed along too.
     */
    private List<File> mFiles = null;
    private String mComplaintsType = null;
    private String mContent = null;
    private String mEMail = null;
    /**
     * Held as String, unlike the phone and station coordinates below, which are boxed Double.
     */
    private String longitude = null;
    private String latitude = null;
    private String stationName = null;

    /**
     * Both start at 0 when never set.
     */
    private int lineType;
    private int roundTrip;
    private String lineRoadId = null;
    private String roadName = null;
    private String lineId = null;
    private String lineName = null;
    private String siteSeq = null;
    /**
     * Boxed Double, so null can stand for unset, which a primitive double could not do.
     */
    private Double phoneLongitude = null;
    private Double phoneLatitude = null;
    private Double stationLongitude = null;
    private Double stationLatitude = null;
    private String scheduleId = null;
    private String cardCode = null;
    private String cardSequence = null;
    private String date = null;
    private String initData = null;
    private String cityCode = null;
    private String cityName = null;
    private String goldid = null;
    private String messageid = null;
    /**
     * Both start at 0, so an unset fee or balance is indistinguishable from zero.
     */
    private int totalFee;
    private int balance;

    /**
     * Package-private, so only code in this package can create a builder.
     */
    RxRestClientBuilder() {
    }

    /**
     * Each setter overwrites the previous value, so calling one twice keeps the later value. Null
     * is accepted without a check.
     */
    public final RxRestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * The token is stored as given and only leaves the builder through build.
     */
    public final RxRestClientBuilder token(String mToken) {
        this.mToken = mToken;
        return this;
    }

    public final RxRestClientBuilder totalAmount(String mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
        return this;
    }

    public final RxRestClientBuilder phone(String mPhone) {
        this.mPhone = mPhone;
        return this;
    }

    public final RxRestClientBuilder password(String mPassword) {
        this.mPassword = mPassword;
        return this;
    }

    public final RxRestClientBuilder oldPwd(String mOldPwd) {
        this.mOldPwd = mOldPwd;
        return this;
    }

    public final RxRestClientBuilder verifCode(String mVerifCode) {
        this.mVerifCode = mVerifCode;
        return this;
    }

    public final RxRestClientBuilder devicename(String mDeviceName) {
        this.mDeviceName = mDeviceName;
        return this;
    }

    public final RxRestClientBuilder name(String mName) {
        this.mName = mName;
        return this;
    }

    public final RxRestClientBuilder certld(String mCertld) {
        this.mCertld = mCertld;
        return this;
    }

    public final RxRestClientBuilder androidId(String mAndroidId) {
        this.mAndroidId = mAndroidId;
        return this;
    }

    public final RxRestClientBuilder registrationidandroid(String mRegistrationidandroid) {
        this.mRegistrationidandroid = mRegistrationidandroid;
        return this;
    }

    public final RxRestClientBuilder cityId(String mCityId) {
        this.mCityId = mCityId;
        return this;
    }

    public final RxRestClientBuilder province(String mProvince) {
        this.mProvince = mProvince;
        return this;
    }

    public final RxRestClientBuilder city(String mCity) {
        this.mCity = mCity;
        return this;
    }

    public final RxRestClientBuilder merCode(String mMerCode) {
        this.mMerCode = mMerCode;
        return this;
    }

    public final RxRestClientBuilder serialNo(String mSerialNo) {
        this.mSerialNo = mSerialNo;
        return this;
    }

    /**
     * Replaces the -1 default; any int, including negative values, is accepted.
     */
    public final RxRestClientBuilder transType(int mTransType) {
        this.mTransType = mTransType;
        return this;
    }

    public final RxRestClientBuilder orderChannel(int mOrderChannel) {
        this.mOrderChannel = mOrderChannel;
        return this;
    }

    public final RxRestClientBuilder type(int mType) {
        this.mType = mType;
        return this;
    }

    /**
     * No range check is made, so zero or negative page and row values are passed through
     * unchanged.
     */
    public final RxRestClientBuilder page(int mPage) {
        this.mPage = mPage;
        return this;
    }

    public final RxRestClientBuilder rows(int mRows) {
        this.mRows = mRows;
        return this;
    }

    public final RxRestClientBuilder status(int mStatus) {
        this.mStatus = mStatus;
        return this;
    }

    public final RxRestClientBuilder tradeNo(String mTradeNo) {
        this.mTradeNo = mTradeNo;
        return this;
    }

    public final RxRestClientBuilder orderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
        return this;
    }

    public final RxRestClientBuilder merName(String mMerName) {
        this.mMerName = mMerName;
        return this;
    }

    public final RxRestClientBuilder qrcode(String qrcode) {
        this.mQrcode = qrcode;
        return this;
    }

    /**
     * Takes a primitive long; there is no way to reset the field to unset once it has been
     * assigned.
     */
    public final RxRestClientBuilder cardId(long cardId) {
        this.mCardId = cardId;
        return this;
    }

    public final RxRestClientBuilder userid(String userid) {
        this.mUserid = userid;
        return this;
    }

    public final RxRestClientBuilder money(String money) {
        this.mMoney = money;
        return this;
    }

    /**
     * Replaces any file set earlier through either overload.
     */
    public final RxRestClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    /**
     * new File only builds a path object without touching the file system, so a path to a missing
     * file is accepted. A null path throws NullPointerException from the File constructor.
     */
    public final RxRestClientBuilder file(String filePath) {
        this.mFile = new File(filePath);
        return this;
    }

    /**
     * Kept separate from mFile; setting one does not clear the other, and both reach build.
     */
    public final RxRestClientBuilder files(List<File> files) {
        this.mFiles = files;
        return this;
    }

    public final RxRestClientBuilder complaintsType(String complaintsType) {
        this.mComplaintsType = complaintsType;
        return this;
    }

    public final RxRestClientBuilder content(String content) {
        this.mContent = content;
        return this;
    }

    public final RxRestClientBuilder eMail(String eMail) {
        this.mEMail = eMail;
        return this;
    }

    public final RxRestClientBuilder cardBalance(String cardBalance) {
        this.mCardBalance = cardBalance;
        return this;
    }

    public final RxRestClientBuilder cardInitData(String cardInitData) {
        this.mCardInitData = cardInitData;
        return this;
    }

    public final RxRestClientBuilder recordId(String recordId) {
        this.mRecordId = recordId;
        return this;
    }

    /**
     * Setters are called in any order, but build passes longitude before latitude.
     */
    public final RxRestClientBuilder latitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public final RxRestClientBuilder longitude(String longitude) {
        this.longitude = longitude;
        return this;
    }
    public final RxRestClientBuilder stationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public final RxRestClientBuilder lineType(int lineType) {
        this.lineType = lineType;
        return this;
    }
    public final RxRestClientBuilder roundTrip(int roundTrip) {
        this.roundTrip = roundTrip;
        return this;
    }
    public final RxRestClientBuilder lineRoadId(String lineRoadId) {
        this.lineRoadId = lineRoadId;
        return this;
    }
    public final RxRestClientBuilder roadName(String roadName) {
        this.roadName = roadName;
        return this;
    }
    public final RxRestClientBuilder lineId(String lineId) {
        this.lineId = lineId;
        return this;
    }
    public final RxRestClientBuilder lineName(String lineName) {
        this.lineName = lineName;
        return this;
    }
    public final RxRestClientBuilder siteSeq(String siteSeq) {
        this.siteSeq = siteSeq;
        return this;
    }
    /**
     * Passing a primitive double autoboxes it, and passing null returns the field to its unset
     * state.
     */
    public final RxRestClientBuilder phoneLongitude(Double phoneLongitude) {
        this.phoneLongitude = phoneLongitude;
        return this;
    }
    public final RxRestClientBuilder phoneLatitude(Double phoneLatitude) {
        this.phoneLatitude = phoneLatitude;
        return this;
    }
    /**
     * Station coordinates are stored independently of the phone coordinates; setting one pair
     * never fills the other.
     */
    public final RxRestClientBuilder stationLongitude(Double stationLongitude) {
        this.stationLongitude = stationLongitude;
        return this;
    }
    public final RxRestClientBuilder stationLatitude(Double stationLatitude) {
        this.stationLatitude = stationLatitude;
        return this;
    }
    public final RxRestClientBuilder scheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        return this;
    }
    public final RxRestClientBuilder cardCode(String cardCode) {
        this.cardCode = cardCode;
        return this;
    }
    /**
     * A primitive int, so the only way to express no fee here is the default 0.
     */
    public final RxRestClientBuilder totalFee(int totalFee) {
        this.totalFee = totalFee;
        return this;
    }
    public final RxRestClientBuilder date(String date) {
        this.date = date;
        return this;
    }

    public final RxRestClientBuilder cardSequence(String cardSequence) {
        this.cardSequence = cardSequence;
        return this;
    }
    /**
     * Like totalFee, balance starts at 0 and accepts any int without a check.
     */
    public final RxRestClientBuilder balance(int balance) {
        this.balance = balance;
        return this;
    }
    public final RxRestClientBuilder initData(String initData) {
        this.initData = initData;
        return this;
    }

    /**
     * cityCode and cityName are separate from the cityId and city fields above, and each reaches
     * build on its own.
     */
    public final RxRestClientBuilder cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }
    public final RxRestClientBuilder cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
    public final RxRestClientBuilder goldid(String goldid) {
        this.goldid = goldid;
        return this;
    }
    public final RxRestClientBuilder messageid(String messageid) {
        this.messageid = messageid;
        return this;
    }

    /**
     * Each call creates a new RxRestClient from the current field values, and the builder is not
     * reset. It can therefore be reused, changing a few fields and building again. Arguments are
     * positional, so swapping two of the same type would still compile; the order here must match
     * the constructor's parameter order exactly.
     */
    public final RxRestClient build() {
        return new RxRestClient(mUrl, mToken, mTotalAmount, mPhone, mPassword, mOldPwd, mVerifCode, mDeviceName,
                mName, mCertld, mAndroidId, mRegistrationidandroid,
                mCityId, mProvince, mCity, mMerCode, mSerialNo, mTransType, mOrderChannel, mType, mPage, mRows, mStatus, mTradeNo,
                mOrderNo, mMerName, mQrcode, mCardId, mUserid, mMoney, mCardBalance, mCardInitData, mRecordId, mFile, mFiles, mComplaintsType, mContent, mEMail,
                longitude,latitude,stationName,lineType,roundTrip,lineRoadId,roadName,lineId,lineName,siteSeq,
                phoneLongitude,phoneLatitude,stationLongitude,stationLatitude,scheduleId,cardCode,totalFee,date,cardSequence,balance,initData,cityCode,cityName,goldid,messageid);
    }

}
