/*
 * Holds hex-encoded ISO 7816 APDU strings and data fragments for a CPU payment card: file selects,
 * reads, balance query, load and purchase requests, and their parameter values. All fields are
 * public, static and assignable, so a change anywhere affects every later use.
 */
package com.galvofen.nfc.nfctools.cpu;

public class CpuCardCmd {
    /**
     * SELECT by file identifier: CLA 00, INS A4, P1 and P2 00, Lc 02 carrying identifier 3F01, Le
     * 00.
     */
    public static String cmd_app_select = "00A40000023F0100";
    public static String cmd_file_select_15 = "00A4000002001500";   //文件选择（0015）
    public static String cmd_file_select_16 = "00A4000002001600";   //文件选择（0016）
    public static String cmd_file_select_17 = "00A4000002001700";   //文件选择（0017）
    public static String cmd_file_select_18 = "00A4000002001800";   //文件选择（0018）
    public static String cmd_read_card_auth = "00200000021234";     //读卡认证
    public static String cmd_read_card_balance = "805c000204";        //读卡余额
    /**
     * READ BINARY: P1 95 has its high bit set, marking short file identifier 15; offset 0 and Le
     * 1E ask for 30 bytes.
     */
    public static String cmd_read_file_15 = "00b095001e";       //读文件（0015）
    public static String cmd_read_file_16 = "00b0960002";       //读文件（0016）
    public static String cmd_read_file_17 = "00B209B830";       //读文件（0017）
    public static String cmd_read_file_18 = "00b201c400";       //读文件（0018）
    public static String cmd_read_file_19 = "00b09c0009";       //读文件（0019）
    public static String cmd_read_file_1A = "00b202c400";       //读文件（001A）
    public static String cmd_recharge_head = "805200000B";      //圈存
    public static String cmd_update_CAPP_DATA_CACHE_head = "80DC09B830092E0000";

    public static String cmd_debit = "805401000F";          //消费

    public static String key_flag_recharge = "01";      //圈存密钥标识
    public static String terminalNo_recharge = "000013000000";      //圈存终端机编号
    

    /**
     * One key-index byte, four fee bytes and six terminal bytes make 11 bytes, matching Lc 0B in
     * the consume request commands below.
     */
    public static String cmd_init_consume_key_index = "01";         //消费密钥索引
    public static String cmd_init_consume_fee = "00000000";         //消费金额
    public static String cmd_init_consume_terminal_no = "100000000321";         //消费终端机编号
    public static String cmd_init_consume_end = "0F";           //消费流程结束符
    public static String cmd_init_recharge = "805000020B";      //圈存请求
    public static String cmd_init_flat_fare_consume = "805001020B"; //消费请求（分段计费）
    public static String cmd_init_zonal_fare_consume = "805003020B";    //消费请求（区段计费）
    public static String cmd_end_init_recharge = "10";
    public static String cmd_end_recharge = "04";

    //读卡 消费
    public static String cmd_consume_end = "08";        //消费流程结束符
    /**
     * P1, P2 and Le are all zero in these two templates.
     */
    public static String cmd_loop_file_read = "00B2000000";         //读记录文件
    public static String cmd_two_file_read = "00B0000000";      //读二进制文件


}
