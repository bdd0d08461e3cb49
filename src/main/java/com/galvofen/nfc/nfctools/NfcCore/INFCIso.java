package com.galvofen.nfc.nfctools.NfcCore;

import java.io.IOException;

/**
 * 本接口用来和卡之间的数据传输，封装传输参数，对传输数据进行封包等
 */
public interface INFCIso {
	/**
	 * 数据传输到卡，直到返回应答，数据包装根据标准不同
	 * @throws IOException
	 */
    byte[] transfer(byte[] data) throws IOException;
}
