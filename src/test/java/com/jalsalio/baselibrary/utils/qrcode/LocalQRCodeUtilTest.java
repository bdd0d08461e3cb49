package com.jalsalio.baselibrary.utils.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * The offline ride code: its text from the stored password and the user id, and the QR image.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalQRCodeUtilTest {

    @Test
    public void codeHoldsTimeUserAndPasswordDigestAndReadsBackFromTheImage() throws Exception {
        AppPrefsUtils.init(RuntimeEnvironment.getApplication(), "qr");
        String password = EncryptionUtil.finalEncrypt("123456");
        AppPrefsUtils.put("password", password);
        AppConstants.Variable.loginRspBean = new Gson().fromJson("{\"userid\":\"4321\"}", LoginRspBean.class);

        long before = System.currentTimeMillis() / 1000;
        String code = LocalQRCodeUtil.getInstance().createQRCode();
        long after = System.currentTimeMillis() / 1000;

        assertEquals(28, code.length());
        assertEquals("30", code.substring(0, 2));
        long seconds = Long.parseLong(code.substring(10, 20));
        assertTrue(seconds >= before && seconds <= after);
        assertEquals("00004321", code.substring(20));
        // Digits 3-10: ASCII codes of the lower-case hex MD5 of password hash + seconds, chars 8 to 16.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((password + seconds).getBytes(StandardCharsets.UTF_8))));
        StringBuilder ascii = new StringBuilder();
        for (char c : md5.toCharArray()) {
            ascii.append((int) c);
        }
        assertEquals(ascii.substring(8, 16), code.substring(2, 10));

        Bitmap image = LocalQRCodeUtil.getInstance().createImage(code);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(code, new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
    }
}
