// Stand-in for an M1 transit card (a device): a MIFARE Classic 1K whose sectors hold the card number,
// validity, subsidy and purse in the layout of /work/brief/card-scheme.md (section 2).
package stubs.nfc;

import android.nfc.tech.NfcA;
import android.os.Bundle;

import java.util.Arrays;

/**
 * A MIFARE Classic 1K (16 sectors of 4 blocks). Sectors open with key A or key B (both the
 * merchant's key here); blocks are read (30) and written (A0) only in the sector last opened.
 */
public class M1Card extends NfcCard {

    private static final int AUTH_A = 0x60, AUTH_B = 0x61, READ = 0x30, WRITE = 0xA0;

    private final byte[][] mBlocks = new byte[64][16];
    private int mOpenSector = -1;

    /**
     * @param key         the merchant's 6-byte key, 12 hex chars
     * @param startSector the merchant's first sector (the card uses it and the next three)
     * @param cardNo      eight digits
     * @param type        card type code "01".."08"
     * @param expiry      yyyyMMdd
     */
    public M1Card(byte[] uid, String key, int startSector, String cardNo, String type, String expiry,
                  int balance, int subsidy) {
        super(uid, new int[]{1, 8}, new Bundle[]{nfcAExtras(), new Bundle()});
        byte[] trailer = bytes(key + "FF078069" + key);
        for (int sector = 0; sector < 16; sector++) {
            mBlocks[sector * 4 + 3] = trailer.clone();
        }
        int s = startSector * 4;
        System.arraycopy(bytes(cardNo), 0, mBlocks[s + 1], 4, 4);
        mBlocks[s + 1][12] = bytes(type)[0];
        System.arraycopy(bytes(expiry), 0, mBlocks[s + 2], 8, 4);
        System.arraycopy(le4(subsidy), 0, mBlocks[s + 9], 0, 4);
        mBlocks[s + 13] = valueBlock(balance, s + 13);
        mBlocks[s + 14] = valueBlock(balance, s + 13);
    }

    /** The purse value of a value block (little endian). */
    public int getValue(int block) {
        byte[] b = mBlocks[block];
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    @Override
    protected byte[] answer(byte[] cmd) {
        int op = cmd[0] & 0xff;
        int block = cmd.length > 1 ? cmd[1] & 0xff : -1;
        if (block < 0 || block >= 64) {
            return null;
        }
        if ((op == AUTH_A || op == AUTH_B) && cmd.length == 12) {
            byte[] trailer = mBlocks[block / 4 * 4 + 3];
            byte[] key = op == AUTH_A ? Arrays.copyOfRange(trailer, 0, 6) : Arrays.copyOfRange(trailer, 10, 16);
            boolean uidOk = Arrays.equals(Arrays.copyOfRange(cmd, 2, 6), Arrays.copyOfRange(getUid(), getUid().length - 4, getUid().length));
            mOpenSector = uidOk && Arrays.equals(key, Arrays.copyOfRange(cmd, 6, 12)) ? block / 4 : -1;
            return mOpenSector >= 0 ? new byte[0] : null;
        }
        if (block / 4 != mOpenSector) {
            return null;
        }
        if (op == READ) {
            return mBlocks[block].clone();
        }
        if (op == WRITE && cmd.length == 18) {
            mBlocks[block] = Arrays.copyOfRange(cmd, 2, 18);
            return new byte[0];
        }
        return null;
    }

    private static byte[] valueBlock(int value, int address) {
        byte[] v = le4(value);
        byte[] b = new byte[16];
        for (int i = 0; i < 4; i++) {
            b[i] = v[i];
            b[i + 4] = (byte) ~v[i];
            b[i + 8] = v[i];
        }
        b[12] = (byte) address;
        b[13] = (byte) ~address;
        b[14] = (byte) address;
        b[15] = (byte) ~address;
        return b;
    }

    private static byte[] le4(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static Bundle nfcAExtras() {
        Bundle b = new Bundle();
        b.putShort(NfcA.EXTRA_SAK, (short) 0x08);
        b.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x04, 0x00});
        return b;
    }
}
