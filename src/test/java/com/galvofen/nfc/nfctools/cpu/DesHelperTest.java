package com.galvofen.nfc.nfctools.cpu;

import static com.galvofen.nfc.nfctools.utils.ByteUtil.hexStringToByteArray;
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES against published test vectors, 3DES (two-key EDE) against the JDK's DESede.
 */
public class DesHelperTest {

    @Test
    public void desMatchesPublishedVector() {
        byte[] key = hexStringToByteArray("133457799BBCDFF1");
        assertArrayEquals(hexStringToByteArray("85E813540F0AB405"), DesHelper.DES_encrypt(hexStringToByteArray("0123456789ABCDEF"), key));
        assertArrayEquals(hexStringToByteArray("0123456789ABCDEF"), DesHelper.DES_decrypt(hexStringToByteArray("85E813540F0AB405"), key));
    }

    @Test
    public void tripleDesIsTwoKeyEde() throws Exception {
        byte[] key = hexStringToByteArray("0123456789ABCDEFFEDCBA9876543210");
        byte[] data = hexStringToByteArray("00112233445566778899AABBCCDDEEFF");
        Cipher desede = Cipher.getInstance("DESede/ECB/NoPadding");
        desede.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexStringToByteArray("0123456789ABCDEFFEDCBA98765432100123456789ABCDEF"), "DESede"));
        byte[] expected = desede.doFinal(data);

        assertArrayEquals(expected, DesHelper.DES_encrypt_3(data, key));
        assertArrayEquals(data, DesHelper.DES_decrypt_3(expected, key));
    }

    @Test
    public void desEnUsesTheKeyStringBytes() {
        // NIST SP 800-17 known answer: key 0101010101010101, plaintext 8000000000000000.
        String key = "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001";
        byte[] cipher = new DesEn("DES/ECB/NoPadding", key, hexStringToByteArray("8000000000000000")).CipherMsg();
        assertArrayEquals(hexStringToByteArray("95F8A5E5DD31D900"), cipher);
        assertArrayEquals(hexStringToByteArray("8000000000000000"), new DesEn("DES/ECB/NoPadding", key, null).EncipherMsg(cipher, key));
        // A key char above 0x7F stays one key byte (known answer: key 8001010101010101, plaintext 0).
        String highKey = "\u0080\u0001\u0001\u0001\u0001\u0001\u0001\u0001";
        assertArrayEquals(hexStringToByteArray("95A8D72813DAA94D"), new DesEn("DES/ECB/NoPadding", highKey, new byte[8]).CipherMsg());
    }
}
