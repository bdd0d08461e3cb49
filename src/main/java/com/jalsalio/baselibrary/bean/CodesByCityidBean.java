/*
 * Merchant and city code entry that can be passed between Android components in a Parcel.
 * writeToParcel and the Parcel constructor must handle the same four fields in the same order:
 * String, int, String, String. Any mismatch reads values into the wrong fields. Only these four
 * fields are parcelled, so the inherited status, msg and data come back as 0 or null after a round
 * trip.
 */
package com.jalsalio.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CodesByCityidBean extends BaseRsp implements Parcelable {


    /**
     * mer_code
     * city_code : 440400
     * company_name
     * alias
     */

    private String merCode;
    private int cityCode;
    private String companyName;
    private String alias;

    protected CodesByCityidBean(Parcel in) {
        merCode = in.readString();
        cityCode = in.readInt();
        companyName = in.readString();
        alias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merCode);
        dest.writeInt(cityCode);
        dest.writeString(companyName);
        dest.writeString(alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel. newArray
     * creates typed arrays of them.
     */
    public static final Creator<CodesByCityidBean> CREATOR = new Creator<CodesByCityidBean>() {
        @Override
        public CodesByCityidBean createFromParcel(Parcel in) {
            return new CodesByCityidBean(in);
        }

        @Override
        public CodesByCityidBean[] newArray(int size) {
            return new CodesByCityidBean[size];
        }
    };

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }


}
