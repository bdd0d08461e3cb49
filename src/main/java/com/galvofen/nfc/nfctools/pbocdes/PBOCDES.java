/*
 * Computes an ISO 9797-1 style CBC value over byte data: it pads the data with 0x80 and then zeros
 * to whole 8-byte blocks, XORs each block with the previous ciphertext block (or an initial vector
 * for the first), and passes the result to DesHelper.DES_encrypt under the given key. Only the
 * last ciphertext block is returned. Get_PBOC_DES_MAC takes a byte key and an optional vector and
 * returns bytes. Get_PBOC_DES takes a hex key, always uses a zero vector, and returns hex. main
 * runs one sample through Get_PBOC_DES.
 */
package com.galvofen.nfc.nfctools.pbocdes;

import com.jalsalio.log.AppLogger;
import com.galvofen.nfc.nfctools.cpu.DesHelper;
import com.galvofen.nfc.nfctools.utils.ByteUtil;
import com.galvofen.nfc.nfctools.utils.ObjectNotNull;

import java.util.Arrays;

public class PBOCDES {

	/*
	 * 功能：PBOC DES MAC 计算（CBC 链式 DES，补 80 00..）
	 * 参数：destr-输入数据明文
	 * 参数：deskey-密钥
	 * 参数：sInitData-8字节初始向量，为空时取全 00
	 */
	public byte[] Get_PBOC_DES_MAC(byte[] destr,byte[] deskey,byte[] sInitData) {
		int i;
		int j;
		
		// Null data or key gives null at once, while a null vector becomes eight zero bytes.
		if(!ObjectNotNull.notNull(destr)){return null;}
		if(!ObjectNotNull.notNull(deskey)){return null;}
		if(!ObjectNotNull.notNull(sInitData)){
			sInitData = new byte[8];
		}
		
		byte[] bytKey;
		byte[] bytDes_out;
		byte[] bytTemp;
		byte[] bytDes_out_last;
		byte[] bytPadding;
		byte[] bytIn;
		byte[] bytIn_act;
		String slshuju;
		int DBz;

		bytDes_out = new byte[8];
		bytDes_out_last = new byte[8];
		bytTemp = new byte[8];
		try {
			bytKey = deskey;
			slshuju =ByteUtil.byteArrayToHexString(destr);
			AppLogger.d("Get_PBOC_DES_MAC: dataHex is "+slshuju );
			int istrlen = slshuju.length();
			// Block count is the hex length divided by 16, plus one, so there is always a padded
			// block: 18 bytes give 36 hex chars and 36/16+1 = 3 blocks, and 16 bytes also give 3.
			DBz = (int) (istrlen / 16 + 1);

			// 按八字节拆分数据包
			bytPadding = new byte[8 - destr.length % 8];
			// Padding is 1 to 8 bytes, never 0, starting with 0x80. For 18 bytes it is 8-2 = 6
			// bytes, giving 24 bytes, which matches DBz*8.
			bytPadding[0] = (byte) 0x80;
			bytIn = ByteUtil.addBytes(destr, bytPadding);
			
			AppLogger.d("Get_PBOC_DES_MAC: DBz is " + DBz);
			bytIn_act = new byte[8];
            //DES加密
			for (i = 0; i < DBz; i++) {
				// Only the first block is mixed with the initial vector. Each later block is mixed
				// with the previous cipher output.
				if (i == 0) {
					for (j = 0; j < 8; j++) {
						bytIn_act[j] = bytIn[j];
					}
					// 通过异或获取加密数据
					for (j = 0; j < 8; j++) {
						bytTemp[j] = (byte) (sInitData[j] ^ bytIn[j]);
					}
					// 日志

					AppLogger.d("Get_PBOC_DES_MAC: D1 is " + Arrays.toString(bytIn_act));
					AppLogger.d("Get_PBOC_DES_MAC: bytTemp is "
							+ ByteUtil.byteArrayToHexString(bytTemp));
					// 加密开始
					bytDes_out = DesHelper.DES_encrypt(bytTemp, bytKey);
					bytDes_out_last = bytDes_out;

				} else {
					// Block i is taken from bytes i*8 through i*8+7 of the padded input.
					for (j = i * 8; j < i * 8 + 8; j++) {
						bytIn_act[j - i * 8] = bytIn[j];
					}

					for (j = 0; j < 8; j++) {
						bytTemp[j] = (byte) (bytDes_out_last[j] ^ bytIn_act[j]);
					}
					// 日志
					AppLogger.d("Get_PBOC_DES_MAC: D2 is "
							+ ByteUtil.byteArrayToHexString(bytIn_act));
					AppLogger.d("Get_PBOC_DES_MAC: bytTemp is "
							+ ByteUtil.byteArrayToHexString(bytTemp));
					// 加密开始
					bytDes_out = DesHelper.DES_encrypt(bytTemp, bytKey);
					bytDes_out_last = bytDes_out;
				}
			}
		} catch (Exception ex) {
			// Any exception, such as a key that DesHelper rejects, yields null rather than a
			// partial value.
			return null;
		}
		// The MAC is the whole last 8-byte cipher block. A caller that needs a shorter MAC must
		// cut it.
		return bytDes_out_last;
	}
	
	/**
	 * PBOC DES 链式加密，初始向量固定为全 00。
	 *
	 * @param data 输入数据明文
	 * @param deskey 十六进制密钥
	 * @param sInitData 未使用
	 * @return 最后一块密文的十六进制串，出错时为空串
	 */
	public String Get_PBOC_DES(byte[] data, String deskey, String sInitData) {
		String ret = "";
        int i;
        int j;
        byte[] slskeys;
        byte[] bytInitData;
        byte[] bytDes_out;
        byte[] bytTemp;
        byte[] bytDes_out_last;
        String slshuju;
        byte[] bytIn,bytIn_act;
        int DBz;

        try {
            bytInitData = new byte[8];
            // The key arrives as hex and is decoded here, so odd-length or non-hex text falls into
            // the catch.
            slskeys = ByteUtil.hexStringToByteArray(deskey);
            bytDes_out = new byte[8];
            bytDes_out_last = new byte[8];
            bytTemp = new byte[8];
            slshuju = ByteUtil.byteArrayToHexString(data);
            AppLogger.d("Get_PBOC_DES: slshuju is " + slshuju);
            AppLogger.d("Get_PBOC_DES: slshuju len is " + slshuju.length());
            // 补 80，再补 0 至 16 的倍数
            DBz = 0;
            if (slshuju.length() % 16 != 0 || slshuju.length() % 16 == 0) {
                int istrlen = slshuju.length();
                // yQ is the padded hex length. For the 36-char sample it is 16*3 = 48, and a
                // 32-char input also pads to 48.
                int yQ = 16 * (int) (istrlen / 16 + 1);
                DBz = (int) (slshuju.length() / 16 + 1);
                // The hex length is always even at this point, so "8" followed by zeros forms the
                // byte 0x80. The 36-char sample gets "8" plus 11 zeros.
                slshuju = slshuju + "8";
                int sLen = yQ - slshuju.length();
                for (int b = 0; b < sLen; b++) {
                    slshuju = slshuju + "0";
                }
            }
            bytIn_act = new byte[8];
            int istrlenex = slshuju.length();
            bytIn = new byte[istrlenex/2];
            bytIn = ByteUtil.hexStringToByteArray(slshuju);
            AppLogger.d("Get_PBOC_DES: slshuju is " + slshuju);
            // 按八字节拆分数据包
            AppLogger.d("Get_PBOC_DES: DBz is " + DBz);
            // Same CBC chain as Get_PBOC_DES_MAC, with the first block XORed against the zero
            // vector.
            for (i = 0; i < DBz; i++) {
                if (i == 0) {
                    for (j = 0; j < 8; j++) {
                        bytIn_act[j] = bytIn[j];
                    }
                    for (j = 0; j < 8; j++) {
                        bytTemp[j] = (byte) (bytInitData[j] ^ bytIn_act[j]);
                    }
                      AppLogger.d("Get_PBOC_DES: D1 is " + ByteUtil.byteArrayToHexString(bytIn_act));
                      AppLogger.d("Get_PBOC_DES: bytTemp is " + ByteUtil.byteArrayToHexString(bytTemp));
                    bytDes_out = DesHelper.DES_encrypt(bytTemp, slskeys);
                    bytDes_out_last = bytDes_out;
                } else {
                    for (j = i * 8; j < i * 8 + 8; j++) {
                        bytIn_act[j - i * 8] = bytIn[j];
                    }
                    for (j = 0; j < 8; j++) {
                        bytTemp[j] = (byte) (bytDes_out_last[j] ^ bytIn_act[j]);
                    }
                    AppLogger.d("Get_PBOC_DES: D2 is " + ByteUtil.byteArrayToHexString(bytIn_act));
                    AppLogger.d("Get_PBOC_DES: bytTemp is " + ByteUtil.byteArrayToHexString(bytTemp));
                    bytDes_out = DesHelper.DES_encrypt(bytTemp, slskeys);
                    bytDes_out_last = bytDes_out;
                }
            }

            // The result is 16 hex chars holding the last cipher block.
            ret = ByteUtil.byteArrayToHexString(bytDes_out_last);
        } catch (Exception ex) {
        	// On failure the empty string set at the start is returned, so callers must check for
        	// "" rather than null.
        	return ret;
        }

        return ret;
	}

	public static void main(String[] arg){
		PBOCDES studyPBOCDES = new PBOCDES();
		// The 18-byte sample pads to 24 bytes, so the chain runs three rounds.
		byte[] test = ByteUtil.hexStringToByteArray("000000010900004B99980020191018161313");
		System.out.println(Arrays.toString(test));
		String key =  "D63C020A636CA609";
		
		String result = studyPBOCDES.Get_PBOC_DES(test,key,"0000000000000000");
		System.out.println("PBOCDES加密后：" + result);
	}

    private void printLog(String log) {
        System.out.println(PBOCDES.class.getSimpleName() + " INFO : " + log);
    }
}
