package com.kl.klapp.home.utils.nfc;

/**
 * The home module's name for the card library's CPU card helper (getIsodep, readCPUInfo,
 * initRecharge, recharge).
 */
public class NfcHelperAndroidCompat extends com.galvofen.nfc.nfctools.NfcHelperAndroidCompat {
}
