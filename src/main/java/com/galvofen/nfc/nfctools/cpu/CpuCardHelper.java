package com.galvofen.nfc.nfctools.cpu;

import com.galvofen.nfc.nfctools.NfcCore.INFCIso;
import com.galvofen.nfc.nfctools.entity.CardConsumeEntity;
import com.galvofen.nfc.nfctools.utils.ByteUtil;
import com.jalsalio.log.AppLogger;

import java.io.IOException;

/**
 * CPU卡读卡与圈存（电子钱包），指令见 CpuCardCmd
 */
public class CpuCardHelper {
    private static final String SW_SUCCESS = "9000";

    /**
     * 选 3F01 应用，读 0015 公共应用基本数据和电子钱包余额。
     * 卡号取应用序列号的后四个字节，有效期取应用有效日期，余额单位为分。读卡失败返回 null
     */
    public CardConsumeEntity getCardlanCpuCardInfo(INFCIso iso) {
        try {
            if (send(iso, CpuCardCmd.cmd_app_select) == null) {
                return null;
            }
            byte[] publicInfo = send(iso, CpuCardCmd.cmd_read_file_15);
            byte[] balance = send(iso, CpuCardCmd.cmd_read_card_balance);
            if (publicInfo == null || publicInfo.length < 28 || balance == null || balance.length < 4) {
                return null;
            }
            CardConsumeEntity entity = new CardConsumeEntity();
            entity.setCardNo(ByteUtil.byteArrayToHexString(ByteUtil.copyBytes(publicInfo, 16, 4)));
            entity.setCardExpireTime(ByteUtil.byteArrayToHexString(ByteUtil.copyBytes(publicInfo, 24, 4)));
            entity.setCardFee((int) Long.parseLong(ByteUtil.byteArrayToHexString(ByteUtil.copyBytes(balance, 0, 4)), 16));
            return entity;
        } catch (IOException e) {
            AppLogger.e("getCardlanCpuCardInfo: ", e);
            return null;
        }
    }

    /**
     * 圈存初始化：805000020B + 密钥标识 + 金额（分，4字节）+ 终端机编号 + 10。
     * 返回卡片应答（余额、联机交易序号、密钥版本、算法标识、伪随机数、MAC1），由后台据此算出 MAC2；失败返回 null
     */
    public byte[] initRecharge(INFCIso iso, int amount, String terminalNo) {
        String cmd = CpuCardCmd.cmd_init_recharge + CpuCardCmd.key_flag_recharge
                + String.format("%08X", amount) + terminalNo + CpuCardCmd.cmd_end_init_recharge;
        try {
            return send(iso, cmd);
        } catch (IOException e) {
            AppLogger.e("initRecharge: ", e);
            return null;
        }
    }

    /**
     * 圈存：805200000B + 交易日期时间（yyyyMMddHHmmss）+ MAC2 + 04，卡片应答 9000 即充值成功
     */
    public boolean rechargeCard(INFCIso iso, int amount, String serialNo, String tradeTime, byte[] mac2) {
        AppLogger.d("rechargeCard: amount=" + amount + " serialNo=" + serialNo);
        String cmd = CpuCardCmd.cmd_recharge_head + tradeTime + ByteUtil.byteArrayToHexString(mac2)
                + CpuCardCmd.cmd_end_recharge;
        try {
            return send(iso, cmd) != null;
        } catch (IOException e) {
            AppLogger.e("rechargeCard: ", e);
            return false;
        }
    }

    /**
     * 发送指令，状态字为 9000 时返回去掉状态字的数据，否则返回 null
     */
    private byte[] send(INFCIso iso, String cmd) throws IOException {
        byte[] response = iso.transfer(ByteUtil.hexStringToByteArray(cmd));
        if (response == null || response.length < 2) {
            return null;
        }
        String sw = ByteUtil.byteArrayToHexString(ByteUtil.copyBytes(response, response.length - 2, 2));
        AppLogger.d("send: " + cmd + " -> " + ByteUtil.byteArrayToHexString(response));
        return SW_SUCCESS.equals(sw) ? ByteUtil.copyBytes(response, 0, response.length - 2) : null;
    }
}
