// Stand-in for a contactless card (a device): it answers the phone's NFC service for one Tag, so the
// app's IsoDep / MifareClassic calls reach the card's own logic (CpuCard, M1Card).
package stubs.nfc;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

/**
 * A card held to the phone. getTag() is what the NFC service hands an app in
 * NfcAdapter.EXTRA_TAG; every transceive on that Tag is answered by {@link #answer}.
 */
public abstract class NfcCard extends INfcTag.Stub {

    private static final int SUCCESS = 0;
    private static final int ERROR_DISCONNECT = -5;

    private final byte[] mUid;
    private final int[] mTechList;
    private final Bundle[] mTechExtras;
    private Tag mTag;

    protected NfcCard(byte[] uid, int[] techList, Bundle[] techExtras) {
        mUid = uid.clone();
        mTechList = techList;
        mTechExtras = techExtras;
    }

    /** The Tag of this card. Its last technology counts as connected from the start. */
    public Tag getTag() {
        if (mTag == null) {
            mTag = new Tag(mUid, mTechList, mTechExtras, 1, 1L, this);
            mTag.setConnectedTechnology(mTechList[mTechList.length - 1]);
        }
        return mTag;
    }

    public byte[] getUid() {
        return mUid.clone();
    }

    /** The card's answer to one command, or null when the card refuses it. */
    protected abstract byte[] answer(byte[] command);

    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        byte[] response = answer(data);
        return response == null ? new TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
                : new TransceiveResult(TransceiveResult.RESULT_SUCCESS, response);
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return SUCCESS;
    }

    @Override
    public int reconnect(int nativeHandle) {
        return connect(nativeHandle, 0);
    }

    @Override
    public int[] getTechList(int nativeHandle) {
        return mTechList;
    }

    @Override
    public boolean isNdef(int nativeHandle) {
        return false;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    @Override
    public NdefMessage ndefRead(int nativeHandle) {
        return null;
    }

    @Override
    public int ndefWrite(int nativeHandle, NdefMessage msg) {
        return ERROR_DISCONNECT;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return ERROR_DISCONNECT;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return false;
    }

    @Override
    public int formatNdef(int nativeHandle, byte[] key) {
        return ERROR_DISCONNECT;
    }

    @Override
    public Tag rediscover(int nativeHandle) {
        return getTag();
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return SUCCESS;
    }

    @Override
    public int getTimeout(int technology) {
        return 1000;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
