package com.galvofen.nfc.nfctools.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvofen.nfc.nfctools.NfcCore.INFCIso;
import com.galvofen.nfc.nfctools.entity.CardConsumeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card commands against a scripted card; the APDUs are written out by hand from the PBOC
 * electronic-purse commands (select, read binary, get balance, initialize for load, credit for load).
 */
@RunWith(RobolectricTestRunner.class)
public class CpuCardHelperTest {

    /** 0015: issuer (8), app type, version, app serial no. ending 12345678, start 20200101, expiry 20301231, 2 spare. */
    private static final String FILE_15 = "0000000000000000" + "0301" + "03100000000012345678" + "20200101" + "20301231" + "0000";

    private static class ScriptedCard implements INFCIso {
        final Map<String, String> answers = new HashMap<>();
        final List<String> sent = new ArrayList<>();

        @Override
        public byte[] transfer(byte[] data) {
            StringBuilder hex = new StringBuilder();
            for (byte b : data) {
                hex.append(String.format("%02X", b));
            }
            sent.add(hex.toString());
            String answer = answers.containsKey(hex.toString()) ? answers.get(hex.toString()) : "6D00";
            byte[] out = new byte[answer.length() / 2];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) Integer.parseInt(answer.substring(2 * i, 2 * i + 2), 16);
            }
            return out;
        }
    }

    private final CpuCardHelper helper = new CpuCardHelper();

    @Test
    public void readsCardNumberExpiryAndBalance() {
        ScriptedCard card = new ScriptedCard();
        card.answers.put("00A40000023F0100", "9000");
        card.answers.put("00B095001E", FILE_15 + "9000");
        card.answers.put("805C000204", "000027109000");

        CardConsumeEntity entity = helper.getCardlanCpuCardInfo(card);

        assertEquals("12345678", entity.getCardNo());
        assertEquals("20301231", entity.getCardExpireTime());
        assertEquals(10000, entity.getCardFee());
        assertEquals(3, card.sent.size());
    }

    @Test
    public void failedStatusWordsGiveNoCard() {
        ScriptedCard card = new ScriptedCard();
        card.answers.put("00A40000023F0100", "6A82");
        assertNull(helper.getCardlanCpuCardInfo(card));

        card.answers.put("00A40000023F0100", "9000");
        card.answers.put("00B095001E", FILE_15 + "9000");
        card.answers.put("805C000204", "6985");
        assertNull(helper.getCardlanCpuCardInfo(card));
    }

    @Test
    public void initRechargeSendsKeyAmountAndTerminalAndReturnsCardData() {
        ScriptedCard card = new ScriptedCard();
        // balance 100.00, ATC 0001, key version 01, algorithm 00, random 11223344, MAC1 A1A2A3A4
        String cardData = "00002710" + "0001" + "01" + "00" + "11223344" + "A1A2A3A4";
        card.answers.put("805000020B" + "01" + "000003E8" + "000013000000" + "10", cardData + "9000");

        byte[] answer = helper.initRecharge(card, 1000, CpuCardCmd.terminalNo_recharge);

        assertEquals(16, answer.length);
        assertEquals((byte) 0xA4, answer[15]);
        assertNull(helper.initRecharge(card, 2000, CpuCardCmd.terminalNo_recharge));
    }

    @Test
    public void rechargeCardSendsDateTimeAndMac2AndChecksStatus() {
        ScriptedCard card = new ScriptedCard();
        String cmd = "805200000B" + "20240101120000" + "A1B2C3D4" + "04";
        byte[] mac2 = {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4};

        card.answers.put(cmd, "112233449000");
        assertTrue(helper.rechargeCard(card, 1000, "04A1B2C3", "20240101120000", mac2));
        assertEquals(cmd, card.sent.get(0));

        card.answers.put(cmd, "9302");
        assertFalse(helper.rechargeCard(card, 1000, "04A1B2C3", "20240101120000", mac2));
    }
}
