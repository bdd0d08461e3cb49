package com.kl.klapp.home.utils.nfc;

/**
 * The home module's name for the card library's NFC checks (isHasNFC, isNfcOpen).
 */
public class NfcUtil extends com.galvofen.nfc.nfctools.utils.NfcUtil {
}
