// Stand-in for a CPU transit card (a device): a PBOC e-purse behind IsoDep, with the files, keys and
// load MACs of /work/brief/card-scheme.md (section 1).
package stubs.nfc;

import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A CPU card with a card number, a balance and a subsidy balance (fen), a type and a validity.
 * Loads (initialize for load, credit for load) raise the balance only with the MAC2 that the
 * card's load key gives.
 */
public class CpuCard extends NfcCard {

    /** The scheme's load master key; each card's load key is diversified from it by card number. */
    public static final String LOAD_MASTER_KEY = "0123456789ABCDEFFEDCBA9876543210";

    private static final byte[] OK = {(byte) 0x90, 0x00};

    private final byte[] mSerial;
    private final byte[] mLoadKey;
    private final String mType;
    private final String mStartDate;
    private final String mExpiry;
    private int mBalance;
    private int mSubsidy;
    private int mAtc;

    private byte[] mSessionKey;
    private byte[] mPendingLoad;
    private int mPendingAmount;

    /**
     * @param cardNo    eight digits, the last four bytes of the application serial number
     * @param type      card type code "01".."08"
     * @param startDate yyyyMMdd
     * @param expiry    yyyyMMdd
     */
    public CpuCard(byte[] uid, String cardNo, int balance, int subsidy, String type, String startDate, String expiry) {
        super(uid, new int[]{1, 3}, new Bundle[]{nfcAExtras(), isoDepExtras()});
        mSerial = bytes("000000000000" + cardNo);
        mLoadKey = diversify(bytes(LOAD_MASTER_KEY), Arrays.copyOfRange(mSerial, 2, 10));
        mBalance = balance;
        mSubsidy = subsidy;
        mType = type;
        mStartDate = startDate;
        mExpiry = expiry;
    }

    public int getBalance() {
        return mBalance;
    }

    @Override
    protected byte[] answer(byte[] apdu) {
        if (apdu.length < 4) {
            return sw(0x6700);
        }
        int ins = apdu[1] & 0xff, p1 = apdu[2] & 0xff, p2 = apdu[3] & 0xff;
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xff))) : new byte[0];
        int le = apdu.length == 5 ? apdu[4] & 0xff : 0;
        switch (ins) {
            case 0xA4: // select
                return OK;
            case 0x5C: // get balance
                return ok(int4(mBalance));
            case 0xB0: // read binary by SFI
                return readBinary(p1 & 0x1f, p2, le);
            case 0x50: // initialize for load
                return p1 == 0x00 && data.length >= 11 ? initializeForLoad(data) : sw(0x6A86);
            case 0x52: // credit for load
                return data.length >= 11 ? creditForLoad(data) : sw(0x6700);
            default:
                return sw(0x6D00);
        }
    }

    private byte[] readBinary(int sfi, int offset, int le) {
        if (sfi != 0x15) {
            return sw(0x6A82);
        }
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(bytes("3100000000000001"), 0, 8);
        f.write(1);
        f.write(1);
        f.write(mSerial, 0, 10);
        f.write(bytes(mStartDate), 0, 4);
        f.write(bytes(mExpiry), 0, 4);
        f.write(bytes(mType)[0]);
        f.write(0);
        byte[] file = f.toByteArray();
        int end = le == 0 ? file.length : Math.min(file.length, offset + le);
        return offset > file.length ? sw(0x6B00) : ok(Arrays.copyOfRange(file, offset, end));
    }

    /** data: key index 1, amount 4, terminal 6. */
    private byte[] initializeForLoad(byte[] data) {
        byte[] random = new byte[4];
        new SecureRandom().nextBytes(random);
        byte[] atc = {(byte) (mAtc >> 8), (byte) mAtc};
        mSessionKey = des3(mLoadKey, concat(random, atc, new byte[]{(byte) 0x80, 0x00}));
        mPendingAmount = toInt(data, 1);
        mPendingLoad = Arrays.copyOfRange(data, 1, 11); // amount 4 + terminal 6
        byte[] mac1 = mac(mSessionKey, concat(int4(mBalance), int4(mPendingAmount), new byte[]{0x02}, Arrays.copyOfRange(data, 5, 11)));
        return ok(concat(int4(mBalance), atc, new byte[]{0x01, 0x00}, random, mac1));
    }

    /** data: date 4, time 3, MAC2 4. */
    private byte[] creditForLoad(byte[] data) {
        if (mPendingLoad == null) {
            return sw(0x6901);
        }
        byte[] dateTime = Arrays.copyOfRange(data, 0, 7);
        byte[] amount = Arrays.copyOfRange(mPendingLoad, 0, 4);
        byte[] terminal = Arrays.copyOfRange(mPendingLoad, 4, 10);
        byte[] mac2 = mac(mSessionKey, concat(amount, new byte[]{0x02}, terminal, dateTime));
        if (!Arrays.equals(mac2, Arrays.copyOfRange(data, 7, 11))) {
            return sw(0x9302);
        }
        int oldAtc = mAtc;
        mBalance += mPendingAmount;
        mAtc++;
        byte[] tac = mac(mSessionKey, concat(int4(mBalance), new byte[]{(byte) (oldAtc >> 8), (byte) oldAtc}, amount, new byte[]{0x02}, terminal, dateTime));
        mPendingLoad = null;
        mSessionKey = null;
        return ok(tac);
    }

    private static Bundle nfcAExtras() {
        Bundle b = new Bundle();
        b.putShort(NfcA.EXTRA_SAK, (short) 0x20);
        b.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x04, 0x00});
        return b;
    }

    private static Bundle isoDepExtras() {
        Bundle b = new Bundle();
        b.putByteArray(IsoDep.EXTRA_HIST_BYTES, new byte[0]);
        return b;
    }

    /** Card key = 3DES(master, L) || 3DES(master, NOT L). */
    static byte[] diversify(byte[] master, byte[] l) {
        byte[] notL = new byte[8];
        for (int i = 0; i < 8; i++) {
            notL[i] = (byte) ~l[i];
        }
        return concat(des3(master, l), des3(master, notL));
    }

    /** PBOC DES MAC: pad 80 00.., DES-CBC from a zero IV, the first 4 bytes of the last block. */
    static byte[] mac(byte[] key8, byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        byte[] block = new byte[8];
        for (int i = 0; i < padded.length; i += 8) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= padded[i + j];
            }
            block = crypt("DES", key8, block);
        }
        return Arrays.copyOf(block, 4);
    }

    static byte[] des3(byte[] key16, byte[] data8) {
        return crypt("DESede", concat(key16, Arrays.copyOf(key16, 8)), data8);
    }

    private static byte[] crypt(String algorithm, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static int toInt(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static byte[] ok(byte[] data) {
        return concat(data, OK);
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }
}
