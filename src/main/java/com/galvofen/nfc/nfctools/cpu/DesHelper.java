/*
 * Builds and checks a framed "component A" exchange on top of plain DES and two-key triple-DES
 * helpers from javax.crypto. build_ComponentA_Request lays "CL1306" and a serial into a 64-byte
 * space-filled block. It encrypts the block under a 16-byte key that randomKey picks from
 * sBasicKey using an 8-byte factor, then frames the result with 0x02, 0x03 and an XOR check byte.
 * parser_ComponentA_Request checks that byte, derives the same key from the factor carried in the
 * frame, decrypts, matches the text fields and returns 16 bytes; main passes those bytes to
 * calculateAuthInfo as a key. The rest are standalone DES/CBC/PKCS5 and DESede wrappers, which
 * take keys zero-padded or cut to 24 bytes by build3DesKey.
 */
package com.galvofen.nfc.nfctools.cpu;

import com.galvofen.nfc.nfctools.utils.ByteUtil;
import com.galvofen.nfc.nfctools.utils.ObjectNotNull;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static members, so every method shares SN, keyAString, receiveA_Backup and sBasicKey
 * across calls.
 */
public class DesHelper {
    /**
     * Algorithm name given to SecretKeyFactory.getInstance by the single-DES methods.
     */
    public static final String DES = "DES";
    public static final String DESEDE = "DESede";

    /**
     * Two-key triple DES as encrypt(K1), decrypt(K2), encrypt(K1), with K1 = key bytes 0-7 and K2
     * = bytes 8-15. Returns null unless the key is exactly 16 bytes and src is a whole number of
     * 8-byte blocks, since no stage pads; 64 bytes in gives 64 bytes out. A null key or src throws
     * NullPointerException at the length check. If a stage returns null, the next stage fails and
     * also returns null.
     */
    public static byte[] DES_encrypt_3(byte[] src, byte[] keyBytes) {
        if (keyBytes.length == 16 && (src.length % 8) == 0) {
            byte[] key1 = new byte[8];
            byte[] key2 = new byte[8];
            System.arraycopy(keyBytes, 0, key1, 0, 8);
            System.arraycopy(keyBytes, 8, key2, 0, 8);
            return DES_encrypt(DES_decrypt(DES_encrypt(src, key1), key2), key1);
        } else {
            return null;
        }
    }

    /**
     * Inverse of DES_encrypt_3: decrypt(K1), encrypt(K2), decrypt(K1) with the same 16-byte split
     * and the same null result for bad lengths.
     */
    public static byte[] DES_decrypt_3(byte[] src, byte[] keyBytes) {
        if (keyBytes.length == 16 && (src.length % 8) == 0) {
            byte[] key1 = new byte[8];
            byte[] key2 = new byte[8];
            System.arraycopy(keyBytes, 0, key1, 0, 8);
            System.arraycopy(keyBytes, 8, key2, 0, 8);
            return DES_decrypt(DES_encrypt(DES_decrypt(src, key1), key2), key1);
        } else {
            return null;
        }
    }

    /**
     * Single DES in ECB without padding: each 8-byte block is encrypted on its own, so src length
     * must be a multiple of 8. DESKeySpec reads the first 8 key bytes and rejects shorter keys.
     */
    public static byte[] DES_encrypt(byte[] src, byte[] keyBytes) {
        try {
            //创建一个安全随机源
            SecureRandom random = new SecureRandom();
            //构造DES规则KEY
            DESKeySpec key = new DESKeySpec(keyBytes);

            //获取一个密钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            //通过工厂将KEY转换成密码key
            SecretKey secretKey = keyFactory.generateSecret(key);

            //定义一个Cipher 执行加密
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            //初始化Cipher
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
            //数据加密
            return cipher.doFinal(src);
        } catch (
                Throwable e) {
            // Catching Throwable turns any failure, such as a short key or a partial block, into a
            // printed trace and a null result.
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] DES_decrypt(byte[] src, byte[] keyBytes) {
        try {
            //创建一个安全随机源
            SecureRandom random = new SecureRandom();
            //构造DES规则KEY
            DESKeySpec key = new DESKeySpec(keyBytes);
            //得到一个密码钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            //通过密钥工厂将KEY转换成密钥KEY
            SecretKey secretKey = keyFactory.generateSecret(key);
            //定义一个Cipher 执行解密
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            //初始化Cipher
            cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
            //数据解密
            return cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the exchange end to end: prints a built request for SN, parses the stored response and
     * stops on null. It then derives auth data from the 16 returned bytes and a 16-byte key given
     * as spaced hex.
     */
    public static void main(String[] args) {
        byte[] build_ComponentA_Request = build_ComponentA_Request(SN);
        System.out.println(ByteUtil.byteArrayToHexString(build_ComponentA_Request));
        System.out.println("receiveA length : " + receiveA_Backup.length());
        byte[] parser_ComponentA_Request = parser_ComponentA_Request(SN, receiveA_Backup);
        if (parser_ComponentA_Request == null) return;
        System.out.println("parser_componentA_request : " + ByteUtil.byteArrayToHexString(parser_ComponentA_Request));
        final String keyAHex
                = "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00";
        calculateAuthInfo(parser_ComponentA_Request, ByteUtil.hexStringToByteArray(keyAHex
                .replace(" ", "")), SN);
    }

    /**
     * Serial shared by main and written into requests; parsing compares the trimmed serial field
     * against it.
     */
    private static String SN = "SN201806050000000002";
    /**
     * Spaces are stripped before ByteUtil.hexStringToByteArray reads this value.
     */
    private static String keyAString = "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00";
    /**
     * Sample response frame in hex, fed to parser_ComponentA_Request by main.
     */
    private static String receiveA_Backup = "02590101020305080D15014313076032277AF03A5CB6E3CF8CA0C27D2DC2CC2B389D9387C2DD8235EE94CE5C35C0998B5799703A5CB6E3CF8CA0C23A5CB6E3CF8CA0C236457F35C9BBD48F3ED5958E75DA24E30A107405F03FE97B0394";

    //按随机因子每个字节的高、低半字节，从基础密钥表中取出16字节密钥
    private static byte[] randomKey(byte[] keys) {
        // Only the first 8 factor bytes are used; fewer than 8, or a null array, gives null.
        if (ObjectNotNull.notNull(keys)) {
            if (keys.length < 8) {
                return null;
            }
            byte[] key = new byte[16];
            for (int i = 0; i < 8; i++) {
                // The shift and mask keep the index in 0-15 even for negative bytes, e.g.
                // (byte)0xF0 gives 15. For factor byte 21 (0x15) at i = 7, key[14] =
                // sBasicKey[14][1] and key[15] = sBasicKey[15][5].
                int index = (keys[i] >> 4) & 0x0f;
                key[i * 2] = sBasicKey[i * 2][index];
                index = keys[i] & 0x0f;
                key[i * 2 + 1] = sBasicKey[i * 2 + 1][index];
            }
            return key;
        } else {
            return null;
        }
    }

    //基础密钥表，16行，每行16字节
    private static byte[][] sBasicKey = new byte[16][16];

    public static byte[] build_ComponentA_Request(String sn) {
        byte[] keyA = ByteUtil.hexStringToByteArray(keyAString.replace(" ", ""));
        StringBuffer sb = new StringBuffer(64);
        sb.append("CL1306");
        for (int i = 0; i < 20 - 6; i++) {
            sb.append(" ");
        }
        sb.append(sn);
        for (int i = 0; i < 38 - sn.length() + 8; i++) {
            sb.append((char) 0x00);
        }
        //请求对明文进行填充，使明文长度（包括17域）达到64B（不足空间补空格）。
        byte[] plaindataBytes = new byte[64];
        // 32 is the ASCII space, so every byte not overwritten below stays a space.
        for (int i = 0; i < plaindataBytes.length; i++) {
            plaindataBytes[i] = 32;
        }
        // Bytes 0-5 get the literal, and 6-19 stay spaces, giving the 20-byte field that the
        // parser trims and compares.
        byte[] mids = "CL1306".getBytes();
        for (int i = 0; i < mids.length; i++) {
            plaindataBytes[i] = mids[i];
        }
        // The serial starts at offset 20 in the platform default charset. A serial over 44 bytes
        // runs past the 64-byte block and throws.
        byte[] sns = sn.getBytes();
        for (int i = 0; i < sns.length; i++) {
            plaindataBytes[i + 20] = sns[i];
        }

        //随机发散因子
        byte[] randomBytes = {1, 1, 2, 3, 5, 8, 13, 21};
        //产生某一个随机因子对应的密钥
        byte[] randomKey = randomKey(randomBytes);
        // Prints the 16-byte key derived from the fixed factor.
        System.out.println(ByteUtil.byteArrayToHexString(randomKey));
        //使用指定的KEY进行3DES加密
        byte[] data = DES_encrypt_3(plaindataBytes, randomKey);
        System.out.println(ByteUtil.byteArrayToHexString(data));

        // Frame layout: [0]=0x02, [1]=0x49, [2..9] factor, [10]=0x01, [11..74] the 64 ciphertext
        // bytes, [75]=0x03. The XOR byte appended below makes 77 bytes.
        int count = 76;
        byte[] compoentA = new byte[count];
        //control byte:02
        compoentA[0] = 0x02;
        compoentA[1] = 0x49;
        compoentA[10] = 0x01;

        ByteUtil.replaceBytes(compoentA, randomBytes, 2);
        ByteUtil.replaceBytes(compoentA, data, 11);
        compoentA[75] = 0x03;
        //异或校验
        byte xor = compoentA[0];
        for (int i = 1; i < compoentA.length; i++) {
            xor ^= compoentA[i];
        }
        byte[] result = ByteUtil.addBytes(compoentA, xor);

        return result;
    }

    public static byte[] parser_ComponentA_Request(String sn, String componentA) {
        byte[] keyA = ByteUtil.hexStringToByteArray(keyAString.replace(" ", ""));
        byte[] compoentA_receive = ByteUtil.hexStringToByteArray(componentA);
        StringBuffer sb = new StringBuffer(64);
        byte BCC = compoentA_receive[compoentA_receive.length - 2];
        // The final byte is the XOR check that build_ComponentA_Request appends.
        byte lastDataHex = compoentA_receive[compoentA_receive.length - 1];
        //除最后一个校验字节外的全部数据
        byte[] compoentA_bccByte = ByteUtil.copyBytes(compoentA_receive, 0, compoentA_receive.length - 1);
        byte bcc_check = compoentA_bccByte[0];
        for (int i = 1; i < compoentA_bccByte.length; i++) {
            bcc_check ^= compoentA_bccByte[i];
        }
        // Any change in the frame that alters the XOR of its bytes makes the parse return null.
        if (lastDataHex != bcc_check) {
            return null;
        }
        // randomKey
        byte[] randomBytes = ByteUtil.copyBytes(compoentA_receive, 2, 8);
        byte[] randomCheck = {1, 1, 2, 3, 5, 8, 13, 21};
        // Only prints; a different factor still goes on to derive its own key.
        if (Arrays.equals(randomBytes, randomCheck)) System.out.println("random is equals");
        byte[] randomKey = randomKey(randomBytes);
        //获得加密数据密文
        int totalLength = 80;
        // Reads 80 ciphertext bytes starting at offset 11. The frame must be long enough for the
        // offsets read below (58 to 73) to fall inside the decrypted data.
        byte[] dataCipher = ByteUtil.copyBytes(compoentA_receive, 11, totalLength);
        //解密数据密文
        byte[] data = DES_decrypt_3(dataCipher, randomKey);
        System.out.println("data : " + ByteUtil.byteArrayToHexString(data));
        //转换字符串
        byte[] mid_bytes = ByteUtil.copyBytes(data, 0, 20);
        String mid = new String(mid_bytes);
        System.out.println(" midbytes : " + mid);
        if (mid.trim().equals("CL1306"))
            System.out.println("mid is equals");
        else
            return null;
        // Bytes 20-57 hold the serial. trim removes the trailing spaces or NUL bytes, as both are
        // at or below U+0020.
        byte[] sn_bytes = ByteUtil.copyBytes(data, 20, 38);
        byte[] sn_byte = sn.getBytes();
        String snStr = new String(sn_bytes);
        System.out.println("snStr : " + snStr);
        if (snStr.trim().equals(sn))
            System.out.println("SN is equals");
        else
            return null;
        //截取随机数
        byte[] random_bytes = ByteUtil.copyBytes(data, 58, 16);

        return random_bytes;
    }

    public static byte[] calculateAuthInfo(byte[] componentA_Mac, byte[] keyA, String sn) {
        // Joins "CL", "CL1306" and the serial. A 20-character serial gives 2 + 6 + 20 = 28 bytes,
        // and 28 % 8 = 4, so 4 zero bytes bring it to 32.
        byte[] A = "CL".getBytes();
        byte[] B = "CL1306".getBytes();
        byte[] C = sn.getBytes();
        byte[] AB = ByteUtil.addBytes(A, B);
        byte[] ABC = ByteUtil.addBytes(AB, C);
        //补零至8的整数倍
        final int digit = ABC.length % 8;
        if (digit != 0) {
            final byte[] add = new byte[8 - digit];
            ABC = ByteUtil.addBytes(ABC, add);
        }
        System.out.println("bytes : " + ByteUtil.byteArrayToHexString(ABC));
        System.out.println("bytes.length : " + ABC.length);
        // keyA is the data and componentA_Mac the key here. Both must be 16 bytes, or
        // DES_encrypt_3 returns null and the hex print below gets null.
        byte[] wkeys = DesHelper.DES_encrypt_3(keyA, componentA_Mac);
        System.out.println("wkeys : " + ByteUtil.byteArrayToHexString(wkeys));
        byte[] iv = new byte[8];
        // ISO-8859-1 maps each byte to one char and back unchanged, so the 16 key bytes reach
        // CbcEn intact as a String.
        CbcEn cbcEn = new CbcEn("DES/CBC/Nopadding", new String(wkeys, StandardCharsets.ISO_8859_1), new String(iv), ABC);
        byte[] msgCbc = cbcEn.CipherMsg();
        System.out.println(" msgCbc---" + ByteUtil.byteArrayToHexString(msgCbc));
        System.out.println("bytes.length : " + ABC.length);
        System.out.println("wkeys.length : " + wkeys.length);

        return null;
    }

    /**
     * Same 16-byte key split, EDE order and null-on-bad-length rules as DES_encrypt_3, with the
     * _CBC single-DES methods as stages.
     */
    public static byte[] DES_encrypt_3_CBC(byte[] src, byte[] keyBytes) {
        if (keyBytes.length == 16 && (src.length % 8) == 0) {
            byte[] key1 = new byte[8];
            byte[] key2 = new byte[8];
            System.arraycopy(keyBytes, 0, key1, 0, 8);
            System.arraycopy(keyBytes, 8, key2, 0, 8);
            return DES_encrypt_CBC(DES_decrypt_CBC(DES_encrypt_CBC(src, key1), key2), key1);
        } else {
            return null;
        }
    }

    /**
     * Requests the DES/ECB/NoPadding transformation, so no IV is used and this gives the same
     * bytes as DES_encrypt for the same input.
     */
    public static byte[] DES_encrypt_CBC(byte[] src, byte[] keyBytes) {
        try {
            //创建一个安全随机源
            SecureRandom random = new SecureRandom();
            //构造DES规则KEY
            DESKeySpec key = new DESKeySpec(keyBytes);

            //获取一个密钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            //通过工厂将KEY转换成密码key
            SecretKey secretKey = keyFactory.generateSecret(key);

            //定义一个Cipher 执行加密
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            //初始化Cipher
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
            //数据加密
            return cipher.doFinal(src);
        } catch (
                Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypting counterpart of DES_encrypt_CBC with the same transformation and length rules.
     */
    public static byte[] DES_decrypt_CBC(byte[] src, byte[] keyBytes) {
        try {
            //创建一个安全随机源
            SecureRandom random = new SecureRandom();
            //构造DES规则KEY
            DESKeySpec key = new DESKeySpec(keyBytes);
            //获取一个密钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            //通过密钥工厂将KEY转换成密钥KEY
            SecretKey secretKey = keyFactory.generateSecret(key);
            //定义一个Cipher 执行解密
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            //初始化Cipher
            cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
            //数据解密
            return cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES in CBC mode with PKCS5 padding, and the key bytes also serve as the IV. The key must
     * therefore be exactly 8 bytes, or init throws and null is returned. Output rounds up to the
     * next whole block: 13 bytes give 16, and 16 give 24.
     */
    public static byte[] desEncrypt(byte[] data, byte[] key, String charset) {
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
            IvParameterSpec iv = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] crypted = cipher.doFinal(data);
            return crypted;
        } catch (Exception e) {
            System.out.println("e.getMessage() " + e.getMessage());
        }
        return null;
    }

    /**
     * The key string is encoded in the default charset when charset is null or blank, otherwise in
     * charset. Then, as in the byte-key overload, the encoded bytes are both key and IV, so they
     * must come to 8 bytes, e.g. "12345678" in ASCII.
     */
    public static byte[] desEncrypt(byte[] data, String key, String charset) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            byte[] keydata = null;
            if (charset == null || charset.trim().isEmpty()) {
                keydata = key.getBytes();
            } else {
                keydata = key.getBytes(charset);
            }
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keydata));
            IvParameterSpec iv = new IvParameterSpec(keydata);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] crypted = cipher.doFinal(data);
            return crypted;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses desEncrypt with the same key-as-IV rule. A wrong key or corrupted data usually
     * fails the padding check, and the method then returns null.
     */
    public static byte[] desDecrypt(byte[] data, byte[] key, String charset) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKey secretKey =
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
            IvParameterSpec iv = new IvParameterSpec(key);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] pasByte = null;
            if (charset == null || charset.trim().isEmpty()) {
                pasByte = cipher.doFinal(data);
            } else {
                pasByte = cipher.doFinal(data);
            }
            return pasByte;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads key and plaintext with the same charset choice, so a text encrypted with a UTF-8 key
     * should be decrypted with "UTF-8" here too.
     */
    public static String desDecrypt(byte[] data, String key, String charset) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            byte[] keydata = null;
            if (charset == null || charset.trim().isEmpty()) {
                keydata = key.getBytes();
            } else {
                keydata = key.getBytes(charset);
            }
            SecretKey secretKey =
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keydata));
            IvParameterSpec iv = new IvParameterSpec(keydata);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] pasByte = null;
            if (charset == null || charset.trim().isEmpty()) {
                pasByte = cipher.doFinal(data);
            } else {
                pasByte = cipher.doFinal(data);
            }
            if (charset == null || charset.trim().isEmpty()) {
                return new String(pasByte);
            }
            return new String(pasByte, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密
     *
     * @param bt 待加密的内容
     */
    public static byte[] encryptMode(byte[] bt, byte[] key, final String algorithm) {
        // build3DesKey zero-pads or cuts the key to 24 bytes; a 16-byte key gets 8 zero bytes
        // appended. algorithm names only the key spec, while the cipher is always
        // DESede/ECB/PKCS5Padding.
        try {
            byte[] keyBytes = build3DesKey(key);
            SecretKey deskey = new SecretKeySpec(keyBytes, algorithm);
            // 加密
            Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            return c1.doFinal(bt);
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * algorithm is used both as the key spec name and as the whole transformation, so the mode and
     * padding are the provider's defaults for that name. They must match the ones the data was
     * encrypted with.
     */
    public static byte[] decrypt(byte[] value, String key, final String algorithm) {
        try {
            byte[] keyBytes = build3DesKey(key);
            // keyBytes 要转换的密钥,algorithm 密钥算法的名称;
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            //可以根据密钥算法返回 Cipher 对象的实例来获取相应 Cipher 对象
            //加密和解密的方法应该一致
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            //cipher 注意的是一个块儿加密 后面的数据 前面必须有填充数据 因为 是按照cipher.doFinal(p_decryptFrom)里面的 数字为字节数组的；
            //否则会出现异常 javax.crypto.BadPaddingException 解码错误
            byte[] ss = cipher.doFinal(value);
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 三重des解密，结果按UTF-8转为字符串
     */
    public static String decode3DesBase64(byte[] msg, String key) {
        // If decrypt returns null, the String constructor throws NullPointerException; it is
        // caught and null is returned.
        String value = null;
        try {
            value = new String(decrypt(msg, key, "DESede"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 根据字符串来设置3DES加密秘钥，返回24字节
     */
    public static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        // Exactly 24 bytes go to the else branch and are copied whole. "abc" gives 3 bytes then 21
        // zeros, and a 30-byte UTF-8 key keeps only its first 24 bytes.
        byte[] key = new byte[24]; // 声明一个24位的字节数组，默认里面都是0
        byte[] temp = keyStr.getBytes("UTF-8"); // 将字符串转成字节数组

        //执行数组拷贝
        // System.arraycopy(源数组，从源数组哪里开始拷贝，目标数组，拷贝多少位)
        if (key.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    /**
     * Byte form of the same pad-or-cut rule; a null temp throws NullPointerException at the length
     * check.
     */
    public static byte[] build3DesKey(byte[] temp) throws UnsupportedEncodingException {
        byte[] key = new byte[24]; // 声明一个24位的字节数组，默认里面都是0
        //执行数组拷贝
        // System.arraycopy(源数组，从源数组哪里开始拷贝，目标数组，拷贝多少位)
        if (key.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

}
