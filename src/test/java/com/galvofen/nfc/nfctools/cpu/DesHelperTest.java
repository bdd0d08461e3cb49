package com.galvofen.nfc.nfctools.cpu;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES against published test vectors, 3DES (two-key EDE) against the JDK's DESede.
 */
public class DesHelperTest {

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void desMatchesPublishedVector() {
        byte[] key = hex("133457799BBCDFF1");
        assertArrayEquals(hex("85E813540F0AB405"), DesHelper.DES_encrypt(hex("0123456789ABCDEF"), key));
        assertArrayEquals(hex("0123456789ABCDEF"), DesHelper.DES_decrypt(hex("85E813540F0AB405"), key));
    }

    @Test
    public void tripleDesIsTwoKeyEde() throws Exception {
        byte[] key = hex("0123456789ABCDEFFEDCBA9876543210");
        byte[] data = hex("00112233445566778899AABBCCDDEEFF");
        Cipher desede = Cipher.getInstance("DESede/ECB/NoPadding");
        desede.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex("0123456789ABCDEFFEDCBA98765432100123456789ABCDEF"), "DESede"));
        byte[] expected = desede.doFinal(data);

        assertArrayEquals(expected, DesHelper.DES_encrypt_3(data, key));
        assertArrayEquals(data, DesHelper.DES_decrypt_3(expected, key));
    }

    @Test
    public void desEnUsesTheKeyStringBytes() {
        // NIST SP 800-17 known answer: key 0101010101010101, plaintext 8000000000000000.
        String key = "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001";
        byte[] cipher = new DesEn("DES/ECB/NoPadding", key, hex("8000000000000000")).CipherMsg();
        assertArrayEquals(hex("95F8A5E5DD31D900"), cipher);
        assertArrayEquals(hex("8000000000000000"), new DesEn("DES/ECB/NoPadding", key, null).EncipherMsg(cipher, key));
    }
}
