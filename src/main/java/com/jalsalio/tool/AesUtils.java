/*
 * Encrypts and decrypts strings with AES in CBC mode, using the KEY bytes as both the key and the
 * IV, with Base64 text as the ciphertext form. encrypt zero-fills the UTF-8 bytes up to a block
 * boundary before the cipher adds its own padding, and desEncrypt relies on String.trim to strip
 * those zero bytes again. Empty input comes back unchanged from both. On failure, encrypt returns
 * the plaintext as it was, while desEncrypt returns null.
 */
package com.jalsalio.tool;

import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description: Aes 加密工具类
 */
public class AesUtils {
    // 私钥（16 个字节，也就是128位）
    private static final String KEY = "PLACEHOLDER_KEY_";
    // 向量（与密钥相同）
    private static final String IV = KEY;
    // 算法
    private static final String AES = "AES";
    // 加密解密 规则（默认 PKCS5Padding 和 PKCS7Padding 等同）
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    /**
     * AES128 加密
     */
    public static String encrypt(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            byte[] sourceBytes = text.getBytes("UTF-8");
            Key key = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            IvParameterSpec gps = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, gps);

            // With a 16-byte block, 5 bytes of UTF-8 become 16 bytes with 11 trailing zeros, and
            // PKCS5 padding then adds a full extra block, giving 32 bytes of ciphertext. A 16-byte
            // input is not zero-filled but also ends as 32 bytes.
            int blockSize = cipher.getBlockSize();
            int plaintextLength = sourceBytes.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(sourceBytes, 0, plaintext, 0, sourceBytes.length);

            byte[] encrypted = cipher.doFinal(plaintext);
            // Base64.DEFAULT wraps long output and ends it with a newline; trim drops only leading
            // and trailing whitespace, so line breaks inside a longer result remain.
            return (new String(android.util.Base64.encode(encrypted, android.util.Base64.DEFAULT))).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * AES128 解密
     */
    public static String desEncrypt(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            byte[] encrypted1 = android.util.Base64.decode(text.getBytes("ISO8859-1"), android.util.Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            Key key = new SecretKeySpec(KEY.getBytes(), AES);
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            byte[] original = cipher.doFinal(encrypted1);
            // trim removes the zero bytes that encrypt added, because String.trim strips every
            // character up to U+0020, including U+0000. It also strips any whitespace that ended
            // the original text. The bytes are decoded with the platform default charset.
            return new String(original).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
