package com.kl.klapp.home.ui.activity;

/**
 * Card recharge as reached from a card read on an NFC phone (rechargeTo "1"): the same screen,
 * layout and flow as RechargeLisActivity, bound by its own binding class.
 */
public class AccountlistRechargeActivity extends RechargeLisActivity {
}
