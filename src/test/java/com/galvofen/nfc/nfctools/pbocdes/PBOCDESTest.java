package com.galvofen.nfc.nfctools.pbocdes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The PBOC MAC: pad with 80 00.. to whole blocks, DES-CBC from the initial vector, keep the last
 * block; worked out here with the JDK's DES/CBC.
 */
@RunWith(RobolectricTestRunner.class)
public class PBOCDESTest {

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] cbcMac(byte[] data, byte[] key, byte[] iv) throws Exception {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        Cipher cbc = Cipher.getInstance("DES/CBC/NoPadding");
        cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
        byte[] out = cbc.doFinal(padded);
        return Arrays.copyOfRange(out, out.length - 8, out.length);
    }

    @Test
    public void macIsLastCbcBlockOfPaddedData() throws Exception {
        PBOCDES pbocdes = new PBOCDES();
        byte[] key = hex("D63C020A636CA609");
        byte[] data = hex("000000010900004B99980020191018161313");
        byte[] iv = hex("1122334455667788");
        byte[] aligned = hex("0000271000010100");

        assertArrayEquals(cbcMac(data, key, iv), pbocdes.Get_PBOC_DES_MAC(data, key, iv));
        assertArrayEquals(cbcMac(aligned, key, new byte[8]), pbocdes.Get_PBOC_DES_MAC(aligned, key, null));
    }

    @Test
    public void pbocDesHexUsesZeroVector() throws Exception {
        byte[] data = hex("000000010900004B99980020191018161313");
        StringBuilder expected = new StringBuilder();
        for (byte b : cbcMac(data, hex("D63C020A636CA609"), new byte[8])) {
            expected.append(String.format("%02X", b));
        }
        assertEquals(expected.toString(), new PBOCDES().Get_PBOC_DES(data, "D63C020A636CA609", "0000000000000000"));
    }
}
