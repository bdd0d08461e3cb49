/*
 * Wraps Android NFC for one activity: initNFC prepares the adapter, pending intent, NDEF filter
 * and tech lists that bindNfc uses to turn on foreground dispatch, so initNFC must run before
 * bindNfc. onNewIntentCallBack takes the discovered tag from the dispatched intent and logs any
 * text record and the tag ID. getIsodep connects the tag's ISO-DEP link and keeps it in a field
 * that unbindNfc closes. The card methods wrap that IsoDep in INFCIsoImpl and hand it to a
 * CpuCardHelper, turning a NullPointerException into null or false.
 */
package com.galvofen.nfc.nfctools;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Parcelable;
import android.provider.Settings;

import com.jalsalio.log.AppLogger;
import com.galvofen.nfc.nfctools.NfcCore.INFCIso;
import com.galvofen.nfc.nfctools.entity.CardConsumeEntity;
import com.galvofen.nfc.nfctools.utils.ByteUtil;

import java.io.IOException;
import java.util.Arrays;

public class NfcHelperAndroidCompat {

    /**
     * Returns a newly connected IsoDep and also stores it in isodep for unbindNfc to close;
     * returns null when tag is null, when the tag has no ISO-DEP support, or when connect throws
     * IOException.
     */
    public IsoDep getIsodep(Tag tag) {
        if (tag != null) {
            isodep = IsoDep.get(tag);
            if (isodep != null) {
                if (!isodep.isConnected()) {
                    try {
                        isodep.connect();
                    } catch (IOException e) {
                        AppLogger.d("getIsodep: " + e.getMessage());
                        return null;
                    }
                    return isodep;
                }
                // An already connected IsoDep is not handed out again
                return null;
            } else {
                AppLogger.e("");
                return null;
            }
        } else {
            return null;
        }
    }


    private com.galvofen.nfc.nfctools.cpu.CpuCardHelper mCpuCardHelper = new com.galvofen.nfc.nfctools.cpu.CpuCardHelper();


    /**
     * Each card call builds a new INFCIsoImpl over the given IsoDep, so commands go straight
     * through transceive; only NullPointerException is caught, and other runtime exceptions from
     * the helper reach the caller.
     */
    public CardConsumeEntity readCPUInfo(IsoDep nfcIsoDep) {
        try {
            return mCpuCardHelper.getCardlanCpuCardInfo(new INFCIsoImpl(nfcIsoDep));
        } catch (NullPointerException e) {
            AppLogger.d("readCPUInfo: " + e.toString());
            return null;
        }
    }

    /**
     * Returns the helper's response bytes unchanged, or null when a NullPointerException occurs
     * during the exchange.
     */
    public byte[] initRecharge(int rechargeAmount, IsoDep nfcIsoDep, String termialNo_recharge) {
        try {
            INFCIsoImpl impl = new INFCIsoImpl(nfcIsoDep);
            byte[] ins1res = mCpuCardHelper.initRecharge(impl, rechargeAmount, termialNo_recharge);
            return ins1res;
        } catch (NullPointerException e) {
            AppLogger.d("Error communicating with card: " + e.toString());
        }
        return null;
    }


    public boolean recharge(int rechargeAmount, String tradeTime, byte[] mCpuCardHelperMacTwoBytes, IsoDep nfcIsoDep, String serialNo) {
        try {
            INFCIsoImpl impl = new INFCIsoImpl(nfcIsoDep);
            return mCpuCardHelper.rechargeCard(impl, rechargeAmount, serialNo, tradeTime, mCpuCardHelperMacTwoBytes);
        } catch (NullPointerException e) {
            AppLogger.d("Error communicating with card: " + e.toString());
        }
        return false;
    }


    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] mIntentFilter;
    private String[][] techListsArray;

    /**
     * Opens the system NFC settings screen when an adapter exists but is off, then builds the
     * dispatch objects even if no adapter was found; the result is always true.
     */
    public <T extends Activity> boolean initNFC(Activity context, Class<T> clazz) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter != null) {
            // 设备支持 NFC
            if (!mNfcAdapter.isEnabled()) {
                // 设备未开启 NFC
                context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        }
        // FLAG_ACTIVITY_SINGLE_TOP lets a dispatched tag reach the running instance of clazz
        // through onNewIntent when it is already on top.
        mPendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, clazz).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            // The wildcard MIME type lets the filter accept NDEF messages of any type; a
            // malformed-type exception is rethrown unchecked.
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        mIntentFilter = new IntentFilter[]{ndef};
        // Each inner array lists technologies a tag must all have, and the outer entries are
        // alternatives, so a tag with NfcA or NdefFormatable matches.
        techListsArray = new String[][]{
                new String[]{NfcA.class.getName()},
                new String[]{NdefFormatable.class.getName()}
        };

        return true;
    }

    /**
     * Does nothing when initNFC found no adapter; Android expects foreground dispatch to be
     * enabled while the activity is resumed.
     */
    public void bindNfc(Activity context) {
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(context, mPendingIntent,
                    mIntentFilter, techListsArray);
        }
    }


    /**
     * The stored IsoDep is cleared only after close succeeds, so a failed close leaves the
     * reference in place before dispatch is disabled.
     */
    public void unbindNfc(Activity context) {
        if (isodep != null) {
            try {
                isodep.close();
                isodep=null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(context);
        }
    }

    private Tag tag;
    private String serialNo;
    private IsoDep isodep;

    public void onNewIntentCallBack(Intent intent) {
        // Only NDEF and tech discovery intents are handled; other actions leave tag, isodep and
        // serialNo unchanged.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())||NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            AppLogger.d("onNewIntent: =================================");
            String result = readNfcTag(intent);
            AppLogger.d("onNewIntent: result=" + result);
            tag = null;
            isodep = null;
            serialNo = null;
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);// 读取tag
            serialNo = ByteUtil.byteArrayToHexString(tag.getId()).toUpperCase();
            AppLogger.d("onNewIntent: serialNo=" + serialNo + " tag=" + tag);

        }
    }

    /**
     * Only the first record of the first NDEF message is parsed; an empty message array or any
     * parse failure is caught and gives null, as does a non-NDEF action.
     */
    private String readNfcTag(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra((NfcAdapter.EXTRA_NDEF_MESSAGES));
            NdefMessage[] msgs = null;
            String records = null;
            if (rawMsgs != null) {
                msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                    int byteLen = msgs[i].toByteArray().length;
                }
            }
            try {
                if (msgs != null) {
                    records = parseTextRecord(msgs[0].getRecords()[0]);
                }
            } catch (Exception e) {
                return records;
            }
            return records;
        }
        return null;
    }

    /**
     * Returns null for anything but a well-known Text record; otherwise splits the payload by its
     * status byte, e.g. status 0x02 means UTF-8 with a two-byte language code at indexes 1 and 2
     * and text from index 3 to the end.
     */
    private String parseTextRecord(NdefRecord ndefRecord) {
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }

        try {
            byte[] payload = ndefRecord.getPayload();
            String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";//获取编码格式
            int languageCodeLength = payload[0] & 0x3f;//获取语言代码长度
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");//国家和语言代码
            String textRecord = new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);//文本信息
            return textRecord;
        } catch (Exception e) {
            // Any decoding failure, such as an empty payload or a language length past the payload
            // end, surfaces as IllegalArgumentException, which readNfcTag catches.
            throw new IllegalArgumentException();
        }
    }

    private class INFCIsoImpl implements INFCIso {

        private IsoDep mIsoDep;

        public INFCIsoImpl(IsoDep isoDep) {
            mIsoDep = isoDep;
        }

        @Override
        public byte[] transfer(byte[] bytes) throws IOException {
            // A null IsoDep gives an empty response instead of a NullPointerException.
            if (mIsoDep != null)
                return mIsoDep.transceive(bytes);
            else
                return new byte[0];
        }
    }

}
