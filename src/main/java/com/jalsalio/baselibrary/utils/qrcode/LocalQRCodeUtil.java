/*
 * Builds a time-based code string for the logged-in user and renders strings as 500×500 QR bitmaps
 * through zxing's CodeUtils. One shared instance comes from getInstance. Its headCode prefix can
 * be changed with setHeadCode before createQRCode is called. createQRCode reads a stored password
 * preference and the login response held in AppConstants, so both must be present.
 */
package com.jalsalio.baselibrary.utils.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.Md5Utils;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * desc: 本地二维码工具类
 */
public class LocalQRCodeUtil {


    public static LocalQRCodeUtil mInstance;
    public long currentTime;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists.
     */
    public static LocalQRCodeUtil getInstance() {
        if (mInstance == null) {
            synchronized (LocalQRCodeUtil.class) {
                if (mInstance == null) {
                    mInstance = new LocalQRCodeUtil();
                }
            }
        }
        return mInstance;
    }

    public String headCode = "30";

    //设置头部code
    public void setHeadCode(String headCode) {
        this.headCode = headCode;
    }

    /**
     * 获取二维码
     */
    public String createQRCode() {

        // The result is laid out as headCode, then 8 digits derived from the hash, then Unix
        // seconds, then an 8-digit user id. For example, head "30" and user 42 give "30" + 8
        // digits + seconds + "00000042".
        String timeString = System.currentTimeMillis() / 1000 + ""; //当前时间秒数

        String value = Md5Utils.encrypt(AppPrefsUtils.getString("password") + timeString);
        // Each hash character becomes its decimal char code, so "a1" turns into "9749". The line
        // below then keeps characters 8 through 15 of that digit string.
        value = stringToAsc(value);
        value = value.substring(8, 16);

        String clientId = AppConstants.Variable.loginRspBean.getUserid() + "";

        clientId = fillZero(clientId, 8);

        return headCode + value + timeString + clientId;
    }



    public Bitmap createImage(String content) {
        return createImage(content, 500, 500, null);
    }


    /**
     * mBitmap is passed straight to CodeUtils, and the short overload passes null.
     */
    public Bitmap createImage(String content, int width, int height,
                              Bitmap mBitmap) {
        return CodeUtils.createImage(content, width, height, mBitmap);
    }


    public void generateQRcode(String content, ImageView imageView) {
        Bitmap qrBitmap = CodeUtils.createImage(content, 500, 500, null);
        imageView.setImageBitmap(qrBitmap);
    }


    private String stringToAsc(String valu1) {
        final char[] bytes = valu1.toCharArray();
        String ads = "";
        for (int i = 0; i < bytes.length; i++) {// 依次输出asc字符
            final char c = bytes[i];
            final int j = c;
            ads += j;

        }
        return ads;

    }

    // 左侧补零至指定长度
    private String fillZero(String qrcode, int diff) {
        // A string already longer than diff is returned unchanged, not cut. For example, "42" with
        // diff 8 gives "00000042".
        int temp = diff - qrcode.length();
        if (temp < 0) {
            return qrcode;
        }
        for (int i = 0; i < temp; i++) {
            qrcode = "0" + qrcode;
        }
        return qrcode;
    }

    public void calculTime(Context context, final long nowTime) {


    }

    public void calculTime(final long nowTime) {


    }

    public void stopService(Context context) {


    }

    public void stopTimer() {


    }
}
