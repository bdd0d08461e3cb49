package com.kl.klapp.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import kl.enjoy.com.klapp.ScreenTestBase;
import stubs.nfc.NfcCard;

/**
 * The home screens' tests: the shared backend stand-in and helpers, a phone with NFC on, and
 * holding a card to it.
 */
public abstract class HomeTestBase extends ScreenTestBase {

    @Before
    public void enableNfc() {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
    }

    /** Holds the card to the phone: the NFC service hands its Tag to the reading screen. */
    protected static <T extends Activity> T hold(ActivityController<T> reader, NfcCard card) {
        reader.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.getTag()));
        return reader.get();
    }
}
