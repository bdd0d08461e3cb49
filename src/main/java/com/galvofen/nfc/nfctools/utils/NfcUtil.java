/*
 * Mostly static NFC helpers: availability checks, reading and writing a single NDEF text record,
 * logging every readable block of a Mifare Classic tag, and ISO-DEP exchanges that log card
 * responses. byteToInt decodes big-endian bytes into the balance that readCPU and IsoDepRead
 * report. IsoDepWrite and getMac share the static transationMenoy, terminalNum and serialNo
 * fields, so their commands depend on values kept at class level across calls. The tag routines
 * connect their own technology object from the Tag they are given.
 */
package com.galvofen.nfc.nfctools.utils;

import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.os.Parcelable;

import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.ConvertUtils;
import com.jalsalio.tool.time.TimesUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

public class NfcUtil {

    private static String text;

    /**
     * True exactly when the device has a default NFC adapter, whether or not it is switched on.
     */
    public static boolean isHasNFC(Context mContext) {// true is have nfc
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (nfcAdapter != null) {
            return true;
        } else {

            return false;
        }
    }

    public static boolean isNfcOpen(Context mContext) {// true is opened
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        boolean nfcEnable = false;
        if (nfcAdapter != null) {
            nfcEnable = nfcAdapter.isEnabled();
        }
        return nfcEnable;
    }

    /**
     * Builds a big-endian int from the first byteNum bytes, e.g. 00 00 01 F4 gives 500; with more
     * than four bytes the leading ones shift out.
     */
    public static int byteToInt(byte[] b, int byteNum) {
        int num = 0;
        for (int ix = 0; ix < byteNum; ++ix) {
            num <<= 8;
            num |= (b[ix] & 0xff);
        }
        // Subtracting Integer.MIN_VALUE flips the sign bit, so 0x80000064 (-2147483548) becomes
        // 100; values within plus or minus 100000 are left alone.
        if (num > 100000 || num < -100000) {
            num -= Integer.MIN_VALUE;
        }
        return num;
    }

    /**
     * Parses only the first record of the first NDEF message; a non-NDEF action, a missing
     * messages extra or an empty message array yields null, because the exception path returns
     * records while it is still null.
     */
    public static String readNfcTag(Intent intent) {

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
     * Accepts only well-known Text records; e.g. status 0x02 selects UTF-8 and a two-byte language
     * code, so the text starts at index 3.
     */
    private static String parseTextRecord(NdefRecord ndefRecord) {
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }

        try {
            byte[] payload = ndefRecord.getPayload();
            // Status byte: bit 7 is the encoding, the low six bits the language code length
            String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0x3f;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            String textRecord = new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
            return textRecord;
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Writes only for NDEF discovery intents, replacing the tag's content with one text record;
     * other actions and failed writes return false.
     */
    public static boolean writeData(Intent intent) {

        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            NdefMessage message = new NdefMessage(new NdefRecord[]{
                    createTextRecord("NFC-JaneR-123")
            });
            if (writeTag(message, mTag)) {

                return true;
            }
        }
        return false;
    }

    private static boolean writeTag(NdefMessage message, Tag tag) {
        try {
            // Ndef.get returns null for a tag without NDEF support, and the resulting
            // NullPointerException, like any connect or write failure, is caught and reported as
            // false.
            Ndef ndef = Ndef.get(tag);
            ndef.connect();
            ndef.writeNdefMessage(message);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Payload is a status byte, the language code, then UTF-8 text; Locale.CHINA gives language
     * "zh", so the status byte is 2 with bit 7 clear for UTF-8, and a 13-character ASCII text
     * makes a 16-byte payload.
     */
    private static NdefRecord createTextRecord(String payload) {
        byte[] langBytes = Locale.CHINA.getLanguage().getBytes(Charset.forName("US-ASCII"));
        byte[] textBytes = payload.getBytes(Charset.forName("UTF-8"));
        char status = (char) (0 + langBytes.length);
        byte[] data = new byte[1 + langBytes.length + textBytes.length];
        data[0] = (byte) status;
        System.arraycopy(langBytes, 0, data, 1, langBytes.length);
        System.arraycopy(textBytes, 0, data, 1 + langBytes.length, textBytes.length);
        NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], data);
        return record;
    }

    /**
     * Connects the tag, logs its type and size, then tries key A on each sector and logs the
     * blocks it can read; a sector that rejects the key is logged and skipped, while any exception
     * ends the whole scan.
     */
    public static void MifareClassicRead(Tag tag, byte[] MERCHANT_KEY) {
        MifareClassic mfc = MifareClassic.get(tag);
        try {
            mfc.connect();
            String tagInfo = "";
            int type = mfc.getType();
            int sectorCount = mfc.getSectorCount();
            switch (type) {
                case MifareClassic.TYPE_UNKNOWN:
                    tagInfo = "";
                    break;
                case MifareClassic.TYPE_CLASSIC:
                    tagInfo = "";
                    break;
                case MifareClassic.TYPE_PLUS:
                    tagInfo = "";
                    break;
                case MifareClassic.TYPE_PRO:
                    tagInfo = "";
                    break;
            }
            tagInfo += "" + sectorCount + "" + mfc.getBlockCount() + "\u4e2a\u5757\n\u5b58\u50a8\u7a7a\u95f4: " + mfc.getSize() + "";
            AppLogger.e("readBlock: type is " + type + "\n" + tagInfo);

            for (int j = 0; j < sectorCount; j++) {
                if (mfc.authenticateSectorWithKeyA(j, MERCHANT_KEY)) {

                    int bCount = mfc.getBlockCountInSector(j);
                    // sectorToBlock gives the sector's first absolute block; on a 1K card with
                    // four blocks per sector, sector 3 starts at block 12, so blocks 12 to 15 are
                    // read.
                    int bIndex = mfc.sectorToBlock(j);
                    AppLogger.e("" + j + ",bCount is " + bCount + ",bIndex is " + bIndex);
                    // Read every block of the authenticated sector
                    for (int i = 0; i < bCount; i++) {
                        byte[] data = mfc.readBlock(bIndex);
                        AppLogger.d("MifareClassicRead: "+ ConvertUtils.byteArrayToHexString(data)+" \uff0cb"
                                +"Index is " + bIndex);
                        bIndex++;
                    }
                } else {
                    AppLogger.e("readBlock: Sector is " + j + "");
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sends a first command and logs its reply, then sends an empty command and treats a reply
     * longer than four bytes as a balance returned as a string; otherwise it closes the link and
     * returns null, as it also does on IOException.
     */
    private String readCPU(Tag tag) {
        try {
            IsoDep ncir = IsoDep.get(tag);
            ncir.connect();
            byte[] e_purse = ncir.transceive(ConvertUtils.hexStringToByteArray(""));
            AppLogger.d("" + ConvertUtils.byteArrayToHexString(e_purse));

            byte[] check = new byte[]{};
            byte[] balanceRsp = ncir.transceive(check);
            AppLogger.d("balanceRsp:" + ConvertUtils.byteArrayToHexString(balanceRsp));
            if (balanceRsp != null) {
                if (balanceRsp.length > 4) {
                    // The first four reply bytes are read as an int and divided by 100, e.g. 00 00
                    // 03 E8 90 00 gives 1000 and then 10.0.
                    float balance = byteToInt(balanceRsp, 4);
                    balance = balance / 100.0f;
                    AppLogger.d("Balance:" + balance);
                    return "" + balance;
                }

            }
            ncir.close();
        } catch (IOException e) {
            AppLogger.d("Error communicating with card: " + e.toString());
        }
        return null;
    }

    /**
     * Same exchange as readCPU but it only logs; a tag without ISO-DEP returns at once, and a
     * reply of four bytes or fewer leaves the logged result empty.
     */
    public static void IsoDepRead(Tag tag) {
        IsoDep ncir = IsoDep.get(tag);
        if (ncir == null) {
            return;
        }
        try {
            ncir.connect();
            byte[] e_purse = ncir.transceive(ConvertUtils.hexStringToByteArray(""));
            AppLogger.d("" + ConvertUtils.byteArrayToHexString(e_purse));
            byte[] check = new byte[]{};
            byte[] balanceRsp = ncir.transceive(check);
            AppLogger.d("balanceRsp:" + ConvertUtils.byteArrayToHexString(balanceRsp));
            String s = "";
            if (balanceRsp != null) {
                if (balanceRsp.length > 4) {
                    float balance = byteToInt(balanceRsp, 4);
                    balance = balance / 100.0f;
                    s += balance;
                }
            }
            AppLogger.d("IsoDepRead: result is " + s);
            ncir.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String transationMenoy = "";
    private static String terminalNum = "";
    private static String serialNo = "";

    /**
     * Runs three commands on one connection: a first command, a second built from the static
     * amount and terminal fields followed by "10", and a third from the current date, the first
     * eight hex characters of getMac's result and "04".
     */
    public static void IsoDepWrite(Tag tag) {
        IsoDep ncir = IsoDep.get(tag);
        try {
            ncir.connect();
            byte[] res0 = ncir.transceive(ConvertUtils.hexStringToByteArray(""));
            AppLogger.d("" + ConvertUtils.byteArrayToHexString(res0));
            String cmd1 = "" + transationMenoy + terminalNum + "10";
            AppLogger.d("cmd1:" + cmd1);
            byte[] res1 = ncir.transceive(ConvertUtils.hexStringToByteArray(cmd1));

            AppLogger.d("res1:" + ConvertUtils.byteArrayToHexString(res1));
            serialNo = ConvertUtils.byteArrayToHexString(tag.getId());
            String ress1 = getMac(res1);
            String cmd2 = "" + TimesUtil.getNowDate() + ress1.substring(0, 8) + "04";

            AppLogger.d("CMD2==" + cmd2);
            byte[] res2 = ncir.transceive(ConvertUtils.hexStringToByteArray(cmd2));

            AppLogger.d("res2:" + ConvertUtils.byteArrayToHexString(res2));


            String aa = ConvertUtils.byteArrayToHexString(res2);
            // The last four hex characters are the ISO 7816 status word, where 9000 means success.
            String subStr = aa.substring(aa.length() - 4, aa.length());
            if ("9000".equals(subStr)) {
                AppLogger.d("");
            } else {
                AppLogger.d("");
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes hex characters 16 to 23 and 8 to 11 of the reply and logs MAC input made of the
     * amount, "02", the terminal number and the current date.
     */
    private static String getMac(byte[] res1) {
        String aa = ConvertUtils.byteArrayToHexString(res1);
        String r1 = aa.substring(16, 24);
        String r2 = aa.substring(8, 12);
        String macData = transationMenoy + "02" + terminalNum + TimesUtil.getNowDate();
        AppLogger.d("macData==" + macData);
        return null;
    }


}
