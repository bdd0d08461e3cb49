package com.galvofen.nfc.nfctools.utils;

/**
 * 字节数组工具：十六进制转换、拼接、截取、取反
 */
public class ByteUtil {

    /**
     * 如 {0x12, (byte) 0xAB} 转为 "12AB"
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 如 "12ab" 转为 {0x12, (byte) 0xAB}
     */
    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] addBytes(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] addBytes(byte[] first, byte last) {
        return addBytes(first, new byte[]{last});
    }

    /**
     * 从 from 起截取 length 个字节
     */
    public static byte[] copyBytes(byte[] src, int from, int length) {
        byte[] result = new byte[length];
        System.arraycopy(src, from, result, 0, length);
        return result;
    }

    /**
     * 按位取反
     */
    public static byte[] naBytes(byte[] src) {
        byte[] result = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            result[i] = (byte) ~src[i];
        }
        return result;
    }

    /**
     * 把 src 写入 dest 的 offset 处
     */
    public static void replaceBytes(byte[] dest, byte[] src, int offset) {
        System.arraycopy(src, 0, dest, offset, src.length);
    }

    public static boolean notNull(byte[] bytes) {
        return ObjectNotNull.notNull(bytes);
    }

    /**
     * 低字节在前的四字节整数（M1 卡钱包格式），如 {0x10, 0x27, 0, 0} 为 10000
     */
    public static int byteArrayToIntLowToHigh(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4 && i < bytes.length; i++) {
            value |= (bytes[i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
