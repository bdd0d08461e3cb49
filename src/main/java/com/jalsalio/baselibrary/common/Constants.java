/*
 * Holds the app's shared keys and settings as top-level string and int constants. Nested
 * interfaces group the backend endpoint paths, fragment names and profile keys. A nested Variable
 * class keeps public static fields that any code can change. The interface members are implicitly
 * public static final, so they are read without an instance and never change. Everything in
 * Variable can be reassigned from anywhere, and each later reader sees the last value written.
 */
package com.jalsalio.baselibrary.common;

public interface Constants {
    /**
     * BUS_LINE_SEARCH_END, BUS_LINE_SEARCH_START and LOCATION_MAP are three different ints, so a
     * comparison against them can always tell them apart.
     */
    int BUS_LINE_SEARCH_END = 22222;
    int BUS_LINE_SEARCH_START = 33333;
    String BUS_RESULT = "bus_result";
    String BUS_RESULT_CITY = "bus_result_city";
    String BUS_RESULT_POSITION = "bus_result_position";
    String CURRENT_ADDRES = "current_addres";
    String CURRENT_CITY = "current_city";
    String CURRENT_LATITUDE = "current_latitude";
    String CURRENT_LOCATION = "current location";
    String CURRENT_LONGITUDE = "current_longitude";
    String END_ADDRES = "end_addres";
    String END_LATITUDE = "end_latitude";
    String END_LOCATION = "end_location";
    String END_LONGITUDE = "end_longitude";
    String IS_DEFAULE_END_LOCATION = "is_defaule_end_location";
    String IS_DEFAULE_START_LOCATION = "is_defaule_start_location";
    String LOCATION_BEAN = "location_bean";
    int LOCATION_MAP = 11111;
    String LOCATION_MAP_LOCATION = "location_map_location";
    String ME_LOCATION = "me_location";
    String SEARCH_COMPLETE_END = "search_complete_end";
    String SEARCH_COMPLETE_START = "search_complete_start";
    String START_ADDRES = "start_addres";
    String START_LATITUDE = "start_latitude";
    String START_LOCATION = "start_location";
    String START_LONGITUDE = "start_longitude";
    String SWITCH_CITY_LALONG = "switch_city_lalong";
    String SWITCH_CITY_NAME = "switch_city_name";

    /**
     * Most entries are relative paths with no leading slash, while BASE_URL and PAY_BASE_URL end
     * with a slash. Joining a path to either base therefore gives exactly one separator between
     * host and path.
     */
    interface URlS {
        String BASE_URL = "http://203.0.113.10:8046/";
        String PAY_BASE_URL = "http://pay.example:82/";


        String QUERYQRCODESTATUS = "qrCodeApi/queryQrCodeStatus";//查询二维码扫描或使用状态
        String CREATEQRCODEINDEX = "qrCodeApi/createQRCodeIndex";//生成坐车码
        String SYSTIME = "qrCodeApi/sysTime";//获取系统时间
        String HELPINDEX = "qrCodeApi/helpIndex";//帮助二维码图

        String ZHIFUBAO = "pay/alipay/order";
        String ALI_PAY_REPAY = "pay/alipay/repay";
        //微信支付
        String WEIXIN = "payApi/wxpayreq";
        String WX_PAY_UPDATEORDER = "payApi/wxpayupdateorder";
        String WX_PAY_UPDATEORDER_STATUS = "payApi/wxpayupdateorderstatus";
        //退款
        String SELECTUSERREFUNDINFO = "refundApi/selectUserRefundInfo";//查询退款记录
        String WXREFUND = "refund/rushanAliRefund/wxRefund";
        String ALIREFUND = "refund/rushanAliRefund/aliRefund";
        /**
         * CANCLE_PAY holds the same path as WX_PAY_UPDATEORDER_STATUS, so both names reach one
         * endpoint and editing one string does not change the other.
         */
        String CANCLE_PAY = "payApi/wxpayupdateorderstatus";

        //公共问题
        String COMMON_PROBLEM = "commonProblemApi/findDictionarys";//获取典型问题信息
        String APP_INDEX = "transitQRCodeApi/appIndex";//分享二维码(APP内)

        String SHARE_APP_INDEX = "shareQRCodeApi/appIndex";//分享二维码(APP外)
        String DOWNLOADINDEX = "helpImagesApi/downloadIndex";//下载APP图片
        /**
         * SHARE_APP and DOWNLOADINDEX hold identical paths, so they stay in step only if both are
         * edited together.
         */
        String SHARE_APP = "helpImagesApi/downloadIndex";
        String LICENSEINDEX = "helpImagesApi/licenseIndex";//获取营业执照

        String APP_LOGIN = "appUserApi/appLogin";//登录
        String SYSAPP_EXIT = "appUserApi/sysAppExit";//时间同步并清除token

        String UPDATEAPP_USER = "appUserApi/updateAppUser";//修改用户信息
        String SMALL_PWDPAYONOFF = "appBalanceApi/smallPwdPayOnOff";//小额免密支付开通关闭
        String GET_APP_BALANCE = "appBalanceApi/getAppBalance";//APP查询用户基础信息
        String UPDATEAPP_LOGO = "upLoadController/fileBase";//修改、修改用户信息（支持用户头像上传）
        String UPDATEAPP_FILE = "upLoadController/file";//修改、修改用户信息（支持用户头像上传）
        String REGAPP_USER = "appUserApi/regAppUser";//注册
        /**
         * This is the only path here that ends in '?'. Text concatenated directly after it lands
         * in the query string rather than the path.
         */
        String SMSSEND_CODE = "appUserApi/smsSendCode?";//获取短信验证码
        String UPDATE_PWD = "appUserApi/updatePwd";//登录后修改密码
        String BACK_PWD = "appUserApi/backPwd";//未登录找回密码


        String GET_APPCARDNUM_BUS = "appBalanceApi/getAppCardnumBus";//查询用户绑定用户卡列表
        String GET_CARDBALANCE = "appBalanceApi/getCardBalance";//读取卡余额
        String GET_DEAL_CONSUME = "appDealConsumeApi/getDealConsume";//用户消费信息
        String VERSION_API = "versionApi/selectVersion";//检测APP版本升级接口
        String UPDATE_CARD_BALANCE = "cardApi/rechargeForCardOfNfc";
        String MESSAGE_API = "appMessageApi/findAppMessage";//APP消息列表查询
        String FIND_APP_ADVERT = "appAdvertApi/findAppAdvert";
        String EXPERIENCE_GOLD = "appExperienceGoldApi/findExperienceGold";//查询用户体验金数据接口
        String EXPERIENCE_TOTAL = "appExperienceGoldApi/receiveExperience";//领取体验金接口
        String EXPERIENCE_GOLD_API = "appExperienceGoldApi/findExperienceList";//查询用户体验金获取明细
        String PROMOTIONS_LIST = "appActivityApi/myActivity";//参与活动查询接口
        String PROMOTIONS_DETAIL = "appActivityApi/activityDetail";//参与活动验证接口
        String CARD_CECRET_KEY = "cardCecretkeyApi/selectUserCardSecretKey";//获取卡秘钥数据
        String CARD_AUTO_KEY = "cardCecretkeyApi/selectMerAuthCard";
        String FIND_DEAL_CONSUME = "appDealConsumeApi/findDealConsume";//用户消费查询
        String ONDEAD_LINECOUNT = "appActivityApi/onDeadlineCount";//即将到期的体验金数量
        String MY_RECHARGE = "appOrderApi/findAccountOrder";//我的充值
        String FIND_ORDER = "appOrderApi/selectUserTradeRecord";//我的充值历史
        String HELP_IMAGES = "helpImagesApi/findHelpUrl";//查询帮助链接
        String FEED_BACK = "appFeedBackApi/addAppFeedBack";//意见反馈
        String CARD_BIND = "cardApi/cardBind";//卡绑定
        String CARD_IS_BIND = "cardApi/cardIsBind";//判断绑定的卡是否是自己的卡
        String FIND_CARD_LIST = "cardApi/findCardList";//绑定卡列表
        String GETSTATIONINFO = "busApi/getstationInfo";//沿途、站点详细信息
        String GETCARFORSTATION = "busApi/getCarForStation";
        String MESSAGE_NOTREADCOUNT = "appMessageApi/notReadCount";//未读消息数
        String GET_ORDER_INFO = "appOrderApi/getOrderInfo";//根据流水号获取订单
        String BALANCE_RECHARGEFOR_CARD = "cardApi/balanceRechargeForCard";//验证充值间隔时间
        String FIND_TRADERECORDOF_CARD = "cardApi/findTradeRecordOfCard";//根据卡号查询用户交易流水
        String GETLINEROAD = "appOrderApi/getlineRoad";
        String IS_APP_PAY_PWD = "appBalanceApi/ISAppPayPwd";//判断APP用户设置有支付密码

        String PWD_PAY_SETTING = "appBalanceApi/pwdPaySetting";//修改支付密码
        String UPDATE_APPPAY_PWD = "appBalanceApi/updateAppPayPwd";//修改支付密码
        String BACK_APPPAY_PWD = "appBalanceApi/backAppPayPwd";//找回支付密码
        String ADD_APPPAY = "appBalanceApi/addAppPay";//APP余额支付
        String ADD_APPPAY_PWD = "appBalanceApi/addAppPayPwd";//添加支付密码，修改支付密码
        String PWD_SETTING_COUNT = "appBalanceApi/pwdSettingCount";//记录支付密码设置，修改，找回次数
        String ISP_WDPAY = "appBalanceApi/isPwdPay";//密码设置和支付校验
        String UNBUILD_APP_CARD = "appCardApi/unbuildAppCard";//APP设置密码删除卡片状态
        String ADDAPPSERVICEEVALUATIO = "appServiceEvaluationApi/addAppServiceEvaluatio";//公司服务评价
        String PUTFACEPHOTO = "http://203.0.113.11:8040/face/putFacePhoto";


    }

    /**
     * These are fragment class names kept as strings. CLASS_NAME is the only entry whose value is
     * not one of those names.
     */
    interface FRAGMENT_NAME {
        String CLASS_NAME = "CLASSNAME";
        String RESET_PWD = "ResetPwdFragment";
        String FEED_BACK = "FeedbackFragment";
        String COMMON_PROBLEM = "CommonProblemFragment";
        String REGISTER = "RegisterFragment";
        String OLD_PWD = "OldPwdFragment";
        String MSG_WARN = "MsgWarnFragment";
        String OPERAT_GUIDE = "OperatGuideFragment";
        String TRANSACTION_DEATIL = "TransactionDeatilFragment";
        String LOGIN = "LoginFragment";

    }

    interface ME {
        String GOLDID = "goldid";
        String ROWS = "rows";
        String PAGE = "page";
        /**
         * STATUS holds the key "type", not "status", so any code that looks the value up must use
         * "type".
         */
        String STATUS = "type";
        String IS_GUIDE = "is_guide";
        String CITY_NAME = "cityname";
        String LOGO = "logo";
    }

    /**
     * These fields are not final, unlike the interface constants above, so they work as
     * process-wide mutable state. A class nested in an interface is implicitly static, so these
     * fields are reached as Constants.Variable.NAME with no outer instance.
     */
    public class Variable {
        /**
         * These four line settings are numeric strings rather than ints. BUSINESS_LINE starts at
         * "2" and the other three start at "1".
         */
        public static String QUERY_BALANCE_LINE="1";
        public static String WEBVIEW_LINE = "1";
        public static String RECHANG_LINE = "1";
        public static String BUSINESS_LINE = "2";
        public static String APP_ID = "YOUR_WECHAT_APP_ID";
        public static String MCH_ID = "YOUR_WECHAT_MCH_ID";
        public static String CARD_ID = "";
        public static String FIST_ACCOUT = "FIST_ACCOUT";
        public static String START_ADD = "";//起点地址
        public static String END_ADD = "";//终点地址
        /**
         * Both coordinates start at 0.0 until code assigns real values, so a reader cannot tell an
         * unset station from one at latitude and longitude zero.
         */
        public static double STATIONLATITUDE = 0.0d;//站点纬度
        public static double STATIONLONGITUDE = 0.0d;//站点经度
        /**
         * ZHANDIAN has no initializer, so as a static reference field it starts as null. Readers
         * must handle null until something assigns it.
         */
        public static String ZHANDIAN;//站点名称
        public static String SITESEQ = "";//站点编号
        public static int TRANSACTION_TYPE = 1;
        /**
         * LINEID is also explicitly null at start, so it needs the same null check as ZHANDIAN.
         */
        public static String LINEID = null;
        public static String TOKEN_KEY = "CARDLAN_AUTH";
        /**
         * Each of the three timeouts is 10 * 1000 = 10000. Because they are mutable, only code
         * that reads them after a change sees the new value.
         */
        public static int WRITE_TIMEOUT = 10 * 1000;
        public static int CONNECT_TIMEOUT = 10 * 1000;
        public static int READ_TIMEOUT = 10 * 1000;
        public static String APPLE_KEY = "";//IOS支付宝用到的KEY
        public static boolean APPLE_SWITCH = false;//IOS支付宝用到的状态判断
        public static String APPLE_STATE = "";//IOS支付宝用到的状态判断
        public static String mCardBean = "";//读卡
        public static String CARD_SERIAL_NO = "";//读卡流水号
        public static String CARDCODE = "";//读卡编号
        public static String RECHARGE_TYPE = "1";//充值方式
        public static int ROUNDTRIP = 0;//往返
        public static String BACK_PAY_PWD = "1";//未设置密码（0设置密码）
        public static String CARD_MONEY = "1";//卡里的余额
        public static String CARD_NUMBER = "1";//卡号
        public static String tradeNo = "";//订单号
        public static String LINEROADNAME = "";//线路名称
        /**
         * LOGIN_BACK is the string "-1", not an int, so comparisons must be string comparisons.
         */
        public static String LOGIN_BACK = "-1";
        public static int  FIRST_START_GO = 1;
        /**
         * Being static, INDEX keeps its value between uses for as long as the process lives. It
         * starts again at 0 only when the process restarts.
         */
        public static int INDEX = 0;//九宫格动画的图片的顺序
    }

}
