package com.galvofen.nfc.nfctools.cpu;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 单块 DES 加解密，密钥取字符串的字节（每个字符一个字节，ISO-8859-1）；CBC 链接由 CbcEn 自己完成
 */
public class DesEn {
    private final String algorithm;
    private final String key;
    private final byte[] data;

    public DesEn(String algorithm, String key, byte[] data) {
        this.algorithm = algorithm;
        this.key = key;
        this.data = data;
    }

    /**
     * 用构造时的密钥加密构造时的数据，出错时返回 null
     */
    public byte[] CipherMsg() {
        try {
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用 key 解密 data，出错时返回 null
     */
    public byte[] EncipherMsg(byte[] data, String key) {
        try {
            return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.ISO_8859_1));
        if (algorithm.toUpperCase().contains("/CBC/")) {
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec), new IvParameterSpec(new byte[8]));
        } else {
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        }
        return cipher;
    }
}
