/*
 * Gathers string keys, numeric codes and route paths as constants, plus a nested Variable class of
 * static mutable fields shared across the process. Keys in the outer class and InVariable are only
 * names for values stored elsewhere; Variable holds the values themselves, which any code can read
 * or overwrite at any time and which return to their initial values when the process restarts.
 */
package com.jalsalio.baselibrary.common;

import com.jalsalio.baselibrary.bean.AnnouncementDetailsBean;
import com.jalsalio.baselibrary.bean.LoginRspBean;

/**
 * 限定变量名
 */
public class AppConstants {

    /**
     * Each key here is a name only; changing its text makes values stored under the old text
     * unreachable through the new key.
     */
    public static final String ISOPEN = "isOpen";//用于判断是否开启侧滑菜单

    public static final String PHONE = "phone";//用于保存手机号码
    public static final String NICK_NAME = "nickname";//用于保存用户昵称
    public static final String USERID = "userId";//用于保存用户ID
    public static final String USERLOGO = "userlogo";//用于保存用户头像


    public static final String AUTHTOKEN = "authorization";//用于登录成功保存接口返回的authorization
    public static final String IS_GUIDE = "is_guide";//用于记录用户是否阅读引导页
    public static final String IS_LOGIN = "is_login";//用于记录用户是否登录
    public static final String ID = "id";//用于保存用户的公共账户ID
    public static final String PASSWORD = "password";
    public static final String FIST_ACCOUT = "FIST_ACCOUT";//第一次进入账户
    public static final String IS_WARM_TIPS = "is_warm_tips";
    public static final String SMALL_PAY_STATUS="small_pwd_pay_onoff";//小额免密支付开关

    /**
     * 应用类型Android
     */
    public static final String ANDROID = "android";


    /**
     * 临时常量
     */
    public static class InVariable {
        /**
         * InVariable holds only final constants, so unlike Variable nothing in it can change at
         * run time.
         */
        public static final String IS_TEST = "is_test";
        public static final String BASE_URL_TEST = "base_url_test";
        public static final String BASE_URL_FORMAL = "base_url_formal";

        public static final String SEARCH_COMPLETE_START = "search_complete_start";
        public static final String SEARCH_COMPLETE_END = "search_complete_end";
        public static final String BUS_RESULT_POSITION = "bus_result_position";
        public static final String MASSTRANSITROUTERESULT = "massTransitRouteResult";
        /**
         * The two codes differ so a single result handler can tell which search returned; any new
         * code must not reuse 22222 or 33333.
         */
        public static final int BUS_LINE_SEARCH_END = 22222;//路线规划搜索终点地址
        public static final int BUS_LINE_SEARCH_START = 33333;//路线规划搜索起始点地址
        /*路线*/
        public static final String IS_DEFAULE_END_LOCATION = "is_defaule_end_location";
        public static final String IS_DEFAULE_START_LOCATION = "is_defaule_start_location";
        public static final String END_LOCATION = "end_location";
        public static final String START_LOCATION = "start_location";
        public static final String ME_LOCATION = "me_location";
        public static final String START_ADDRES = "start_addres";
        public static final String END_ADDRES = "end_addres";
        public static final String START_LATITUDE = "start_latitude";
        public static final String START_LONGITUDE = "start_longitude";
        public static final String END_LATITUDE = "end_latitude";
        public static final String END_LONGITUDE = "end_longitude";
        public static final String CURRENT_CITY = "current_city";//用于保存当前城市名称
        public static final String CURRENT_ADDRES = "current_addres";
        public static final String CURRENT_CITYCODE = "current_cityCode";//用于保存当前城市CODE
        public static final String CURRENT_LATITUDE = "current_latitude";//用于保存当前位置的纬度
        public static final String CURRENT_LONGITUDE = "current_longitude";//用于保存当前位置的经度
        public static final String LOCATION_BEAN = "location_bean";//用于保存获取到的用户的地理位置

        /*NFC*/
        public static final String NFC_CARD_BIND = "1";//用户绑定NFC事件类型为1
        /**
         * The event types "1" to "3" are Strings, so compare them with equals, not ==, and not as
         * numbers.
         */
        public static final String NFC_CARD_READ = "2";//用户读取NFC事件类型为2
        public static final String NFC_CARD_WRITE = "3";//用户写入NFC事件类型为3

        public static final String NFC_READ = "nfc_read";//用于记录用户是否进行NFC读取操作
        public static final String NFC_TAG = "nfc_tag";//用于记录写入会员卡的会员卡对象
        public static final String NFC_CARD_ID="nfc_card_id";//用于保存卡ID
        public static final String NFC_CARD_NUM="nfc_card_num";//用于保存读取到的逻辑卡号
        public static final String NFC_CARD_SERIAL_NUM="nfc_card_serial_num";//用于保存读取到的序列号


        public static final String PUSH_SWITCH="push_switch";//推送开关
        /***********************************************路由路径*******************************************/
        public static final String PATH_MINE_LOGIN="/mineModule/login";
        /**
         * Route paths follow a /module/page pattern with a leading slash and two segments.
         */
        public static final String PATH_TRIP="/tripModule/login";
        public static final String PATH_MINE_PINVERIFY="/mineModule/pinVerify";
        public static final String PATH_MINE_RESET_PAY_PWD="/mineModule/resetPayPwd";

        public static final String PATH_ACCOUNTRECHARGE="/homeModule/accountRecharge";

    }

    /**
     * 常量
     */
    public static class Variable {
        //是否测试
        public static boolean isTest =false;

        /**
         * BASE_URL is a plain static, not final, so any code may replace the server address at run
         * time; nothing in this class links it to isTest or the InVariable URL keys.
         */
        public static String BASE_URL = "https://backend.example";//服务器地址


        public static String START_ADD = "";//路线规划起始点地址
        public static String END_ADD = "";//路线规划终点地址
        /**
         * These mutable statics are shared by all threads with no synchronization or volatile, so
         * a write on one thread is not guaranteed to be seen on another.
         */
        public static boolean isLogin = false;//用于判断用户是否登录
        public static String WE_CHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";//微信支付AppID
        public static String WE_CHAT_APP_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER";//微信支付Secret
        /**
         * Null until some code assigns it, so readers must null-check it before use; this and
         * AD_BEAN are the reason for the two bean imports.
         */
        public static LoginRspBean loginRspBean;//用于存放用户登录的返回信息
        public static AnnouncementDetailsBean AD_BEAN;//当前公告
        /**
         * Starts empty, so a caller that sends it before assignment sends an empty merchant code.
         */
        public static String MERCODE="";
    }

}
