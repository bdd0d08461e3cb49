/*
 * Derives a card key from a card number with a triple-DES call, using a static authentication key
 * that setMerchantsKey may replace. calculateCardKey takes the first four card-number bytes,
 * appends assembleBytes, joins that with its naBytes form, and encrypts it under the key joined
 * with the key's own naBytes form. The key is static, so a change made through one instance
 * applies to every instance.
 */
package com.galvofen.nfc.nfctools.cardkey;

import com.galvofen.nfc.nfctools.cpu.DesHelper;
import com.galvofen.nfc.nfctools.utils.ByteUtil;
import com.galvofen.nfc.nfctools.utils.ObjectNotNull;

/**
 * Description :	CPU卡密钥计算实现类
 */
public class CpuCardkeyCalculateImpl implements ICardKeyCalculate {

    private static byte[] mAuthCardKey = ByteUtil.hexStringToByteArray("1122334455667788");
    public static byte[] assembleBytes = new byte[] { (byte) 0x26, (byte) 0x91, (byte) 0x13, (byte) 0x00 };

    @Override
    public byte[] calculateCardKey(byte[] cardNo) {
        if (!ObjectNotNull.notNull(mAuthCardKey))
            return null;
        byte[] reversKey = ByteUtil.naBytes(mAuthCardKey);
        if (ObjectNotNull.notNull(cardNo)) {
            if (cardNo.length < 4) {
                return null;
            } else {
                byte[] cardNos = cardNo;
                if (cardNo.length > 4) {
                    byte[] cardNum = ByteUtil.copyBytes(cardNo, 0, 4);
                    cardNos = cardNum;
                }

                // Worked example: card number 0A 0B 0C 0D 0E is cut to 0A 0B 0C 0D, then becomes
                // 0A 0B 0C 0D 26 91 13 00.
                cardNos = ByteUtil.addBytes(cardNos, assembleBytes);
                byte[] cardReverse = ByteUtil.naBytes(cardNos);
                byte[] key = ByteUtil.addBytes(mAuthCardKey, reversKey);
                byte[] src = ByteUtil.addBytes(cardNos, cardReverse);
                printLog("calculateCardKey --- > addBytes src : " + ByteUtil.byteArrayToHexString(src));
                byte[] returnBytes = DesHelper.DES_encrypt_3(src,key);
                return returnBytes;
            }
        }else {
            return null;
        }
    }

    @Override
    public void setMerchantsKey(byte[] cardKey) {
        if (!ObjectNotNull.notNull(cardKey))
            return;
        // Only lengths that are multiples of eight, zero included, replace the key; other lengths
        // are ignored without error.
        if (cardKey.length%8 != 0)
            return;
        mAuthCardKey = cardKey;
    }

    private void printLog(String log) {
        System.out.println("["+CpuCardkeyCalculateImpl.class.getSimpleName()+"] INFO : " + log);
    }
}
