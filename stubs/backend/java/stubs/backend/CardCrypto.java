// Stand-in for the card issuer key system of the app's backend: the DES/3DES keys and MACs of a CPU card load, as the NFC card stand-in computes them.
package stubs.backend;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The CPU card load ("圈存") as PBOC does it, with the keys of the stand-in:
 * <ul>
 * <li>card load key DLK (16 bytes) = 3DES-ECB(company master load key MLK, D || ~D), D = the card number as 16 BCD
 * digits (8 bytes, zero-padded on the left), ~D its bitwise NOT;</li>
 * <li>session key SK (8 bytes) = 3DES-ECB(DLK, random(4) || online sequence(2) || 8000);</li>
 * <li>MAC = single DES CBC under SK, IV 0, data padded with 80 00.. to a multiple of 8, first 4 bytes;</li>
 * <li>MAC1 = MAC(balance before(4) || amount(4) || 02 || terminal(6)), the card's answer to the load init;</li>
 * <li>MAC2 = MAC(amount(4) || 02 || terminal(6) || date(4) || time(3)), the server's answer, checked by the card.</li>
 * </ul>
 * Amounts are in fen, big-endian; the terminal is the app's CpuCardCmd.terminalNo_recharge.
 */
final class CardCrypto {
    static final String TERMINAL = "000013000000";

    private CardCrypto() {
    }

    static byte[] loadKey(String masterKeyHex, String cardNo) {
        byte[] d = hex(String.format("%16s", cardNo).replace(' ', '0'));
        byte[] src = new byte[16];
        for (int i = 0; i < 8; i++) {
            src[i] = d[i];
            src[i + 8] = (byte) ~d[i];
        }
        return des3(hex(masterKeyHex), src);
    }

    static byte[] sessionKey(byte[] loadKey, byte[] random, byte[] seq) {
        return des3(loadKey, concat(random, seq, new byte[]{(byte) 0x80, 0}));
    }

    static byte[] mac1(byte[] sk, int balanceBefore, int amount) {
        return mac(sk, concat(int4(balanceBefore), int4(amount), new byte[]{2}, hex(TERMINAL)));
    }

    static byte[] mac2(byte[] sk, int amount, String tradeTime) {
        return mac(sk, concat(int4(amount), new byte[]{2}, hex(TERMINAL), hex(tradeTime)));
    }

    static byte[] mac(byte[] key8, byte[] data) {
        int n = (data.length / 8 + 1) * 8;
        byte[] p = Arrays.copyOf(data, n);
        p[data.length] = (byte) 0x80;
        byte[] x = new byte[8];
        for (int i = 0; i < n; i += 8) {
            for (int j = 0; j < 8; j++) {
                x[j] ^= p[i + j];
            }
            x = cipher("DES", key8, x);
        }
        return Arrays.copyOf(x, 4);
    }

    /** 3DES-ECB (EDE, K1 K2 K1) with a 16-byte key, on a multiple of 8 bytes. */
    static byte[] des3(byte[] key16, byte[] data) {
        return cipher("DESede", concat(key16, Arrays.copyOf(key16, 8)), data);
    }

    private static byte[] cipher(String alg, byte[] key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance(alg + "/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, alg));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    static int toInt(byte[] b, int off, int len) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            v = (v << 8) | (b[off + i] & 0xff);
        }
        return v;
    }

    static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] r = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, r, o, p.length);
            o += p.length;
        }
        return r;
    }

    static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
