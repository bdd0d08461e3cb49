package com.galvofen.nfc.nfctools.cardkey;

/**
 * Description : CPU卡时具体计算规则接口
 */
public interface ICardKeyCalculate {
    /**
     *
     * @param cardNo 卡号，只取前四个字节
     */
    byte[] calculateCardKey(byte[] cardNo);
    /**
     * 注意：一定要在 calculateCardKey 之前调用，否则计算出来的密钥不对
     */
    void setMerchantsKey(byte[] merchantsKey);
}
