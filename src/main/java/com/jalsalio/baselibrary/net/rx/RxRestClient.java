/*
 * Turns a fixed set of request parameters into RxJava Observables for the app's REST endpoints. A
 * builder supplies every parameter once to the package-private constructor, which stores them in
 * final fields, so one instance holds one set of inputs and can be reused for repeated calls. Each
 * public method passes one HttpMethod constant to request. request fills in the merchant code and
 * login token from AppConstants.Variable when they were not given, gets the RxRestService from
 * RestCreator, and calls the matching service method with the fields that endpoint needs. A few
 * cases first build a Gson JSON body or a multipart form from those fields.
 */
package com.jalsalio.baselibrary.net.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalsalio.baselibrary.bean.AdRotationBean;
import com.jalsalio.baselibrary.bean.AnnouncementDetailsBean;
import com.jalsalio.baselibrary.bean.BalanceBean;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BindCardBean;
import com.jalsalio.baselibrary.bean.BusCompanyRspBean;
import com.jalsalio.baselibrary.bean.BusScheduleBean;
import com.jalsalio.baselibrary.bean.BusStationBean;
import com.jalsalio.baselibrary.bean.BusStationBean_RuShan;
import com.jalsalio.baselibrary.bean.CarForStation;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.bean.CardInitBean;
import com.jalsalio.baselibrary.bean.CardTypeRsp;
import com.jalsalio.baselibrary.bean.CardWechatPayBean;
import com.jalsalio.baselibrary.bean.CityLineStationsBean;
import com.jalsalio.baselibrary.bean.CityLineStationsBean_RuShan;
import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.jalsalio.baselibrary.bean.CreateOrderAliReqEntity;
import com.jalsalio.baselibrary.bean.CreateOrderReqEntity;
import com.jalsalio.baselibrary.bean.CreateOrderRspBean;
import com.jalsalio.baselibrary.bean.ExpGoldRspBean;
import com.jalsalio.baselibrary.bean.FindAccountOrderRspBean;
import com.jalsalio.baselibrary.bean.GetFaceBean;
import com.jalsalio.baselibrary.bean.GetStationInfo;
import com.jalsalio.baselibrary.bean.IntercityBusStartbean;
import com.jalsalio.baselibrary.bean.IntercityRealTimeBean;
import com.jalsalio.baselibrary.bean.LoginReqEntity;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.bean.NearBusStationBean;
import com.jalsalio.baselibrary.bean.PromotionsBean;
import com.jalsalio.baselibrary.bean.PromptTextBean;
import com.jalsalio.baselibrary.bean.ProvinceAndCityRspBean;
import com.jalsalio.baselibrary.bean.QRcodeBean;
import com.jalsalio.baselibrary.bean.QueryCardBean;
import com.jalsalio.baselibrary.bean.RechargeDetailBean;
import com.jalsalio.baselibrary.bean.RechargeM1CardUseBalancebean;
import com.jalsalio.baselibrary.bean.RechargeOrderBean;
import com.jalsalio.baselibrary.bean.RecordBean;
import com.jalsalio.baselibrary.bean.RefunListModel;
import com.jalsalio.baselibrary.bean.RegisterReqEntity;
import com.jalsalio.baselibrary.bean.StationInfoBean;
import com.jalsalio.baselibrary.bean.SystemAnnouncementBean;
import com.jalsalio.baselibrary.bean.UpdateRemindRspBean;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.HttpMethod;
import com.jalsalio.baselibrary.net.RestCreator;
import com.jalsalio.pay.wxapi.WechatBean;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.time.TimesUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Declared final with no setters, so the only way to change a parameter is to build a new client
 * through builder().
 */
public final class RxRestClient {

    /**
     * Address for the calls that take one: get, post, get_Wechat, createOrder and the TEST cases.
     * uploadFace sends it as a plain argument instead.
     */
    private final String URL;
    /**
     * When null, request substitutes the token of the logged-in user from
     * AppConstants.Variable.loginRspBean. The check is for null only, so an explicit empty string
     * is sent unchanged.
     */
    private final String TOKEN;
    /**
     * Kept as text and parsed with Integer.valueOf by the Alipay, WeChat and TEST3 cases, so it
     * must hold a plain whole number such as "500". A null value or "5.00" throws
     * NumberFormatException from request itself. createOrder sends it unparsed.
     */
    private final String TOTALAMOUNT;
    private final String PHONE;
    private final String PASSWORD;
    private final String OLDPWD;
    private final String VERIFCODE;
    private final String DEVICENAME;
    private final String NAME;
    private final String CERTLD;
    private final String ANDROIDID;
    private final String REGISTRATIONIDANDROID;
    private final String CITYID;
    private final String PROVINCE;
    private final String CITY;
    /**
     * Null means AppConstants.Variable.MERCODE is used instead. The test is for null only, so an
     * empty string is sent as given.
     */
    private final String MERCODE;
    private final String SERIALNO;
    private final int TRANSTYPE;
    private final int ORDERCHANNEL;
    private final int TYPE;
    /**
     * PAGE and ROWS are sent by the paged list calls. ROWS is also reused as the value for
     * setupNoSecretNumber.
     */
    private final int PAGE;
    private final int ROWS;
    private final int STATUS;
    private final String TRADENO;
    private final String ORDERNO;
    private final String MERNAME;
    private final String QRCODE;
    /**
     * Sent as a long by most card calls. balanceRechargeForCard and updateCardSequence pass it
     * through String.valueOf instead, so 1024 goes out as "1024".
     */
    private final long CARDID;
    private final String USERID;
    /**
     * Passed as text to the card recharge and init calls. Only rechargeCpuCardUseBalance parses it
     * with Integer.valueOf, so for that call it must be a whole number.
     */
    private final String MONEY;
    private final String CardBalance;
    private final String mCardInitData;
    private final String mRecordId;
    /**
     * Single file for uploadFile, TEST4 and TEST5. Only TEST5 tolerates null; the other two call
     * getName on it.
     */
    private final File FILE;
    /**
     * Attachments for addServiceComplaints. When CollectionUtils.isNotEmpty reports it empty, the
     * form is sent with no file parts.
     */
    private final List<File> FILES;
    private final String COMPLAINTSTYPE;
    private final String CONTENT;
    private final String EMAIL;
    private final String LONGITUDE;
    private final String LATITUDE;
    private final String STATIONNAME;
    private final int LINETYPE;
    private final int ROUNDTRIP;
    /**
     * Filled from the constructor parameter linId. Read by the RuShan line-load, bus schedule and
     * service evaluation calls.
     */
    private final String LINEROADID;
    private final String ROADNAME;
    private final String LINEID;
    private final String LINENAME;
    private final String SITESEQ;
    /**
     * The four boxed coordinates are read only by arriveStationRemind.
     */
    private final Double PHONELONGITUDE;
    private final Double PHONELATITUDE;
    private final Double STATIONLONGITUDE;
    private final Double STATIONLATITUDE;
    private final String SCHEDULEID;
    private final String CARDCODE;
    private final String CARDSEQUENCE;
    private final String DATE;
    /**
     * Integer fee used by the card payment calls. It is separate from the text TOTALAMOUNT used by
     * the account payment calls.
     */
    private final int TOTALFEE;
    private final int BALANCE;
    private final String INITDATA;
    private final String CITYCODE;
    private final String CITYNAME;
    private final String GOLDID;
    private final String MESSAGEID;

    /**
     * Package-private, so instances come from code in this package such as the builder. Arguments
     * are positional and mostly String, so swapping two neighbours still compiles. The tail order
     * total_fee, date, cardSequence does not follow the field order CARDSEQUENCE, DATE, TOTALFEE.
     * Also, linId feeds LINEROADID while lineId feeds LINEID.
     */
    RxRestClient(String url,String token, String totalAmount, String phone, String password, String oldpwd,
            String verifCode, String deviceName, String name, String certid, String androidId,
            String registrationIdAndroid, String cityid, String province, String city, String merCode,
            String serialno, int transType, int orderChannel, int type, int page, int rows,
            int status, String tradeNo, String orderNo, String merName, String qrCode,
            long cardid, String userId, String money,
            String cardBalance, String cardInitData, String recordId, File file,
            List<File> files, String complaintsType, String content, String email,
            String longitude, String latitude, String stationName, int lineType, int roundTrip,
            String linId, String roadName, String lineId, String lineName, String siteSeq,Double phoneLongitude,
            Double phoneLatitude,Double stationLongitude,Double stationLatitude,String scheduleId
                                 ,String cardCode,int total_fee,String date,String cardSequence,
                                 int balance,String initdata,String citycode,String cityname,String goldid
    ,String messageid) {
        this.URL = url;
        this.TOKEN = token;
        this.TOTALAMOUNT = totalAmount;
        this.PHONE = phone;
        this.PASSWORD = password;
        this.OLDPWD=oldpwd;
        this.VERIFCODE = verifCode;
        this.DEVICENAME = deviceName;
        this.NAME = name;
        this.CERTLD = certid;
        this.ANDROIDID = androidId;
        this.REGISTRATIONIDANDROID = registrationIdAndroid;
        this.CITYID = cityid;
        this.PROVINCE = province;
        this.CITY = city;
        this.MERCODE = merCode;
        this.SERIALNO = serialno;
        this.TRANSTYPE = transType;
        this.ORDERCHANNEL = orderChannel;
        this.TYPE = type;
        this.PAGE = page;
        this.ROWS = rows;
        this.STATUS=status;
        this.TRADENO=tradeNo;
        this.ORDERNO=orderNo;
        this.MERNAME=merName;
        this.QRCODE=qrCode;
        this.CARDID=cardid;
        this.USERID=userId;
        this.MONEY=money;
        this.CardBalance=cardBalance;
        this.mCardInitData=cardInitData;
        this.mRecordId=recordId;
        this.FILE=file;
        this.FILES=files;
        this.COMPLAINTSTYPE=complaintsType;
        this.CONTENT=content;
        this.EMAIL=email;
        this.LONGITUDE=longitude;
        this.LATITUDE=latitude;
        this.STATIONNAME=stationName;
        this.LINETYPE=lineType;
        this.ROUNDTRIP=roundTrip;
        this.LINEROADID=linId;
        this.ROADNAME=roadName;
        this.LINEID=lineId;
        this.LINENAME=lineName;
        this.SITESEQ=siteSeq;
        this.PHONELONGITUDE=phoneLongitude;
        this.PHONELATITUDE=phoneLatitude;
        this.STATIONLONGITUDE=stationLongitude;
        this.STATIONLATITUDE=stationLatitude;
        this.SCHEDULEID=scheduleId;
        this.CARDCODE=cardCode;
        this.CARDSEQUENCE=cardSequence;
        this.DATE=date;
        this.TOTALFEE=total_fee;
        this.BALANCE=balance;
        this.INITDATA=initdata;
        this.CITYCODE=citycode;
        this.CITYNAME=cityname;
        this.GOLDID=goldid;
        this.MESSAGEID=messageid;
    }
    /**
     * Returns a fresh builder on each call, so parameters set for one client never carry over to
     * the next.
     */
    public static RxRestClientBuilder builder() {
        return new RxRestClientBuilder();
    }

    /**
     * Maps one HttpMethod to one RxRestService call. The merCode and token defaults are read from
     * global state each time this runs, so a login between building and calling changes the token
     * used. A constant with no case leaves the result null. Errors from parsing numbers or from a
     * null FILE are thrown synchronously here and are not delivered through the Observable.
     */
    private Observable request(HttpMethod method) {
        // Fetched on every call, so the client holds no service reference of its own.
        final RxRestService service = RestCreator.getRxRestService();
        // Example: a client built without merCode sends AppConstants.Variable.MERCODE, while one
        // built with merCode "A1" sends "A1".
        String merCode=TextUtils.equals(MERCODE,null)? AppConstants.Variable.MERCODE:MERCODE;
        String token=TOKEN;
        // If TOKEN is null and loginRspBean is also null, token stays null and the service
        // receives null.
        if(TextUtils.equals(TOKEN,null)){
            if(AppConstants.Variable.loginRspBean!=null){
                token = AppConstants.Variable.loginRspBean.getToken();
            }
        }
        // Stays null when the switch has no case for method.
        Observable observable = null;
        switch (method) {
            case GET_WECHAT:
                observable = service.get_Wechat(URL);
                break;
            case GET_CHECK_APP_VERSION:
                observable = service.getMaxVersion(TYPE, merCode);
                break;
            case GET_SYSTEM_TIME:
                observable = service.getSysTime(merCode);
                break;
            case GET_APP_BANNER:
                observable = service.queryAppBanner(merCode);
                break;
            case POST_IDENTIFY_CODE:
                observable = service.getIdentifyCode();
                break;
            case GET_CHECK_IDENTIFY_CODE:
                observable = service.checkIdentifyCode(VERIFCODE);
                break;
            case GET_VERIFY_CODE:
                observable = service.getVerifyCode(PHONE, merCode,VERIFCODE);
                break;
            case GET_JUDEGEVERIFYCODE:
                observable = service.checkVerifyCode(PHONE, VERIFCODE, merCode);
                break;
            case POST_REGISTER:
                observable = service.register(PHONE, PASSWORD, VERIFCODE, DEVICENAME, merCode);
                break;
            case POST_LOGIN:
                // Login sends no token. Credentials and device identifiers go into one JSON
                // document rather than separate form fields.
                LoginReqEntity loginReqEntity = new LoginReqEntity();
                loginReqEntity.setPhone(PHONE);
                loginReqEntity.setPassword(PASSWORD);
                loginReqEntity.setDevicename(DEVICENAME);
                loginReqEntity.setAndroidId(ANDROIDID);
                loginReqEntity.setRegistrationidandroid(REGISTRATIONIDANDROID);
                loginReqEntity.setMerCode(merCode);
                String loginjson = new Gson().toJson(loginReqEntity);
                // The JSON string is the whole body under a multipart/form-data content type.
                // createOrder and TEST1 send theirs as application/json.
                RequestBody loginbody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"),
                        loginjson);
                observable = service.login(loginbody);
                break;
            case GRT_LOGOUT:
                observable = service.logOut(token, merCode);
                break;
            case POST_FILE:
                // The form has one image/jpeg part named file plus a text part merCode. Only the
                // parts list goes to the service, which receives the token separately.
                MultipartBody.Builder mbuilder = new MultipartBody.Builder();
                mbuilder.setType(MultipartBody.FORM);
                //建立请求的键值对 file为上传文件时的键，filename为文件名
                RequestBody roundbody = RequestBody.create(MediaType.parse("image/jpeg"), FILE);
                // FILE must be non-null here; getName on a null FILE throws NullPointerException
                // before any Observable exists.
                mbuilder.addFormDataPart("file", FILE.getName(), roundbody);
                //如果要传文字的话
                mbuilder.addFormDataPart("merCode", merCode);
                observable = service.uploadFile(token, mbuilder.build().parts());
                break;
            case POST_RESET_USERINFO:
                // NAME fills two argument positions with an empty string between them.
                observable = service.editUser(token, NAME, CERTLD,"",NAME, USERID,merCode);
                break;
            case POST_SETUP_PWD:
                // Sends the same fields as POST_SET_PAY_PWD below, to a different service method.
                observable = service.resetPwdByPwd(token, PASSWORD, OLDPWD,PHONE,VERIFCODE,merCode);
                break;
            case POST_RESET_PWD:
                observable = service.resetPwdByPin(token, PHONE, VERIFCODE, PASSWORD,merCode);
                break;
            case POST_SET_PAY_PWD:
                observable = service.resetPayPwd(token,  PASSWORD, OLDPWD,PHONE,VERIFCODE,merCode);
                break;
            case POST_VERIFY_PAY_PWD:
                observable = service.checkPayPwd(token, PASSWORD,merCode);
                break;
            case POST_FORGET_PAY_PWD:
                // Unlike the set-pay-password case, no OLDPWD is sent, only PASSWORD, PHONE and
                // VERIFCODE.
                observable = service.forgetPayPwd(token, PASSWORD,PHONE,VERIFCODE,merCode);
                break;
            case GET_ACCOUNTBALANCE:
                observable = service.getUserAccountBalance(token, merCode);
                break;
            case POST_APP_BALANCE:
                observable=service.getAppBalance(token,merCode);
                break;
            case POST_UNREAD_PUB_MSG_COUNT:
                observable=service.unReadPubMsgCount(token,merCode);
                break;
            case GET_EXPGOLDLIST:
                observable=service.getExpGoldList(token,TYPE,PAGE,ROWS,merCode);
                break;
            case GET_EXPGOLD:
                observable=service.getExperience(token,mRecordId,merCode);
                break;
            case FINDEXPERIENCEGOLD:
                observable=service.findExperienceGold(token,merCode);
                break;
            case POST_ADDSERVICECOMPLAINTS:
                // Each file becomes a part under the same key file1 with no content type. With
                // three files, the form holds three file1 parts followed by the five text parts.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (CollectionUtils.isNotEmpty(FILES)) {
                    for (int i = 0; i < FILES.size(); i++) {
                        RequestBody body = RequestBody.create(null, FILES.get(i));
                        builder.addFormDataPart("file1", FILES.get(i).getName(), body); //图片
                    }
                }
                // licensePlate is always sent as an empty string.
                builder.addFormDataPart("licensePlate", "");
                builder.addFormDataPart("lineName", LINENAME);
                builder.addFormDataPart("complaintsType", COMPLAINTSTYPE);
                builder.addFormDataPart("content", CONTENT);
                builder.addFormDataPart("merCode", merCode);
                observable = service.addServiceComplaints(token, builder.build().parts());
                break;
            case GET_APP_MESSAGE:
                observable=service.getAppMessage(token,merCode,PAGE,ROWS);
                break;
            case GET_ANNOUNCEMENT_MSG:
                observable=service.getAnnouncementMsg(merCode,PAGE,ROWS);
                break;
            case GET_PUB_NOTICE:
                observable=service.queryPubNotice(token,merCode,PAGE,ROWS);
                break;
            case GET_FLAVOURABLE_ACTIVITY:
                observable=service.myActivity(token,merCode,CITYNAME,PAGE,ROWS);
                break;
            case POST_SELECT_USER_FACE_URL:
                observable=service.selectUserFaceUrl(token,merCode);
                break;
            case POST_UPLOAD_FACE:
                observable=service.uploadFace(token,URL,merCode);
                break;
            case GET_ACCOUNTORDER:
                observable = service.getAccountOrder(token, TYPE, PAGE, ROWS, STATUS, merCode);
                break;
            case POST_REFUND:
                observable = service.refund(token, TRADENO, ORDERNO, merCode,MERNAME);
                break;
            case POST_REFUND_Y:
                observable = service.refund_y(token, TRADENO, ORDERNO, merCode);
                break;
            case POST_CANCEL:
                observable = service.cancel(token, ORDERNO, merCode);
                break;
            case POST_ALIPAY:
                // TOTALAMOUNT is parsed here, so "1200" becomes 1200. A null or decimal string
                // throws before the Observable exists. The two cases below do the same.
                observable = service.aliPay(token, PROVINCE, CITY, merCode, PHONE,
                        Integer.valueOf(TOTALAMOUNT), TRANSTYPE,ORDERCHANNEL, ORDERNO);
                break;
            case POST_ALIPAY_Y:
                observable = service.aliPay_y(token, PROVINCE, CITY, merCode, PHONE,
                        Integer.valueOf(TOTALAMOUNT), TRANSTYPE,ORDERCHANNEL, ORDERNO);
                break;
            case POST_WECHATPAY:
                observable = service.weChatPay(token, PROVINCE, CITY, merCode, PHONE,
                        Integer.valueOf(TOTALAMOUNT), TRANSTYPE,ORDERCHANNEL, ORDERNO);
                break;
            case POST_ALIPAYORWECHATPAY:
                // Card payments use the int TOTALFEE and the card fields instead of province, city
                // and phone.
                observable = service.aliPayOrWeChatPay(token, CARDCODE, ORDERNO,
                        TOTALFEE, TRANSTYPE, ORDERCHANNEL, CARDSEQUENCE,merCode);
                break;
            case POST_CARWECHATPAY:
                observable = service.CarweChatPay(token, CARDCODE, ORDERNO,
                        TOTALFEE, TRANSTYPE, ORDERCHANNEL,merCode);
                break;
            case POST_RECHARGEM1CARDUSEBALANCE:
                // merCode is not passed for this call even though it was resolved above.
                observable = service.rechargeM1CardUseBalance(token, CARDCODE, CARDSEQUENCE,
                        BALANCE, TYPE, MONEY);
                break;
            case POST_INIT_CARD:
                // The empty string fills a fixed argument slot. CardBalance and mCardInitData are
                // passed as given.
                observable = service.initCard(token, SERIALNO, CARDID, CardBalance,
                        TYPE, MONEY, mCardInitData,"", merCode);
                break;
            case GET_BALANCE_RECHARGE_FORCARD:
                // CARDID goes out as text via String.valueOf.
                observable = service.balanceRechargeForCard(token, USERID, String.valueOf(CARDID),
                        MONEY, merCode);
                break;
            case POST_RECHARGECPUCARDUSEBALANCE:
                // Passes a fixed literal as the second argument and parses MONEY. "300" becomes
                // 300, and a non-numeric MONEY throws NumberFormatException here.
                observable = service.rechargeCpuCardUseBalance(token, "test",
                        merCode, CARDCODE, Integer.valueOf(MONEY), TYPE);
                break;
            case POST_CARD_TPE:
                observable = service.getCardType(token, CARDSEQUENCE);
                break;
            case POST_ADDD_ADVICE:
                observable = service.addAdvice(token, CONTENT, EMAIL, merCode);
                break;
            case GET_FAQ:
                observable = service.getFaq(token, USERID,merCode);
                break;
            case GET_FINDHELP_URL:
                observable = service.getUseGuide(merCode);
                break;
            case POST_CARD_TRANS_DATA:
                // Combines paging with DATE and CARDSEQUENCE, and passes CARDID as a long.
                observable = service.getCardTransData(token, CARDID, PAGE, ROWS,
                        merCode, DATE, CARDSEQUENCE);
                break;
            case POST_USER_TRANS_DATA:
                observable = service.getUserTradeRecord(token, PAGE, ROWS, merCode);
                break;
            case GET_GETPROVINCEANDCITY:
                observable = service.getProvinceAndCity(token);
                break;
            case GET_BUSCOMPANYINFO:
                observable = service.getBusCompanyInfo(token, CITYID);
                break;
            case POST_QRCODE_STATUS:
                observable = service.getQrCodeStatus(token, QRCODE, merCode);
                break;
            case GETMERCODESBYCITYID:
                // Needs neither token nor merCode; city code and name come straight from the
                // builder.
                observable=service.getMerCodesByCityid(CITYCODE, CITYNAME);
                break;
            case POST_NEARBUSSTATION:
                observable = service.nearBusStation(token, LONGITUDE, LATITUDE, merCode);
                break;
            case POST_GETBUSLINELOAD:
                observable = service.getBusLineLoad(ROADNAME, merCode);
                break;
            case POST_GETBUSLINELOAD_RUSHAN:
                observable = service.getBusLineLoad_RuShan(LINEROADID, merCode);
                break;
            case POST_GETCITYLINESTATIONS:
                observable = service.getCityLineStations(LINEID, ROUNDTRIP, merCode);
                break;
            case POST_GETCITYLINESTATIONS_RUSHAN:
                observable = service.getCityLineStations_RuShan(LINENAME, ROUNDTRIP, merCode);
                break;
            case POST_CARFORSTATION:
                // Same argument list as POST_INTERCITYBUSSTATION, sent to a different service
                // method.
                observable = service.realTimeBusStation(token, LINENAME, SITESEQ, ROUNDTRIP, LINEID, merCode);
                break;
            case POST_CARFORSTATION_RUSHAN:
                // The RuShan variant omits both the token and LINEID.
                observable = service.getCarForStation(LINENAME, SITESEQ, ROUNDTRIP, merCode);
                break;
            case POST_SETUP_NO_SECRET_NUMBER:
                observable = service.setupNoSecretNumber(token,ROWS, merCode);
                break;
            case POST_ADDAPPSERVICE_EVALUATIO:
                observable = service.addAppServiceEvaluatio(token, LINEROADID,
                        COMPLAINTSTYPE, TYPE, merCode);
                break;
            case GET_USER_CARD_LIST:
                observable = service.getUserCardList(merCode,CARDCODE);
                break;
            case POST_SELECT_CARD_IS_BIND:
                observable = service.selectCardIsBind(token,SERIALNO,merCode);
                break;
            case GET_BIND_CARD:
                observable = service.bindCard(CARDID,merCode);
                break;
            case POST_MER_SECRET_KEY:
                observable = service.getMerSecretKey(token,merCode,SERIALNO);
                break;
            case POST_MER_SECRET_INFO:
                observable = service.getMerchantInfo(token,merCode,SERIALNO);
                break;
            case POST_UPDATE_CARD_SEQUENCE:
                observable = service.updateCardSequence(token,merCode,SERIALNO,String.valueOf(CARDID));
                break;
            case POST_MER_AUTH_CARD:
                observable = service.getMerAuthCard(token,merCode,SERIALNO);
                break;
            case POST_UPDATE_RECHARGE_ORDER_STATUS:
                observable = service.upRechargeOrderStatus(token,ORDERNO,merCode);
                break;
            case POST_QUERY_RECHARGE_ORDER:
                // Passes CARDID as a long together with both mRecordId and mCardInitData.
                observable = service.queryCardOrder(token,SERIALNO,CARDID,ORDERNO,TYPE
                ,mRecordId,mCardInitData,merCode);
                break;
            case POST_INITCARDM1:
                observable = service.initCardM1(token,CARDCODE,CARDSEQUENCE,INITDATA,merCode);
                break;
            case POST_RECHARGE_CALL_BACK:
                observable = service.rechargeCallBack(token,CARDID,ORDERNO
                        ,mRecordId,merCode,CARDSEQUENCE);
                break;
            case POST_READ_APP_MSG:
                observable=service.readAppMessage(token,MESSAGEID);
                break;
            case POST_SMALL_PWD_PAYONOFF:
                observable=service.smallPwdPayOnOff(token,TYPE);
                break;
            case POST_GETSTARTSTATION:
                observable=service.getStartStation(STATIONNAME,LINETYPE,ROUNDTRIP,merCode);
                break;
            case POST_GETENDSTATION:
                observable=service.getEndStation(STATIONNAME,LINETYPE,ROUNDTRIP,merCode);
                break;
            case POST_GETBUSSCHEDULE:
                observable=service.getBusSchedule(token,LINEROADID,merCode);
                break;
            case POST_ARRIVESTATIONREMIND:
                // Coordinates go as boxed Doubles: phone before station, and longitude before
                // latitude within each.
                observable=service.arriveStationRemind(token,PHONELONGITUDE,
                        PHONELATITUDE,STATIONLONGITUDE,STATIONLATITUDE,merCode);
                break;
            case POST_GETSTATIONINFO:
                observable=service.getstationInfo(SCHEDULEID,LINEID,ROUNDTRIP,merCode);
                break;
            case POST_INTERCITYBUSSTATION:
                observable=service.intercityBusStation(token, LINENAME, SITESEQ, ROUNDTRIP, LINEID, merCode);
                break;
            case POST_LISTSCANQRBYBUS:
                // The date comes from TimesUtil.getNowDate() when request runs, so the builder's
                // DATE field is not used for this call.
                observable=service.listScanQrByBus(token, TimesUtil.getNowDate(), merCode);
                break;
            case POST_S_U_R_R:
                observable=service.selectUserRefundRecord(token, merCode);
                break;

            // GET and POST hit URL as given, with no token or merCode, and leave parsing the
            // response to the caller.
            case GET:
                observable = service.get(URL);
                break;
            case POST:
                observable = service.post(URL);
                break;
            case POST_CREATEORDER:
                // The order fixes body, subject, channels, type and an empty card number. Only
                // USERID and TOTALAMOUNT come from the builder, and TOTALAMOUNT is sent as text
                // without parsing.
                CreateOrderReqEntity orderReqEntity=new CreateOrderReqEntity();
                orderReqEntity.setUserId(USERID);
                orderReqEntity.setBody("1");
                orderReqEntity.setSubject("账户充值");
                orderReqEntity.setTotalAmount(TOTALAMOUNT);
                orderReqEntity.setOrderChannel("1");
                orderReqEntity.setPayChannel("2");
                orderReqEntity.setOrderType("2");
                orderReqEntity.setCardNum("");
                String orderjson = new Gson().toJson(orderReqEntity);
                RequestBody orderbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        orderjson);
                // URL selects the endpoint, and the token travels alongside the JSON body.
                observable = service.createOrder(token,URL,orderbody);
                break;
            case TEST1:
                // Sends the registration fields, including NAME and CERTLD, as an application/json
                // body to URL.
                RegisterReqEntity registerReqEntity=new RegisterReqEntity();
                registerReqEntity.setPhone(PHONE);
                registerReqEntity.setPassword(PASSWORD);
                registerReqEntity.setVerifyCode(VERIFCODE);
                registerReqEntity.setDevicename(DEVICENAME);
                registerReqEntity.setName(NAME);
                registerReqEntity.setCertld(CERTLD);
                String registerjson = new Gson().toJson(registerReqEntity);
                RequestBody registerbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        registerjson);
                observable = service.test1(URL,registerbody);
                break;
            case TEST2:
                // Text parts go through toRequestBodyOfText, so a null PROVINCE or CITY becomes an
                // empty text part.
                Map<String, RequestBody> map = new HashMap<>();
                map.put("province", toRequestBodyOfText(PROVINCE));
                map.put("city", toRequestBodyOfText(CITY));
                // The file part is added only when this path exists; otherwise the map holds just
                // the two text parts.
                File file = new File("pathname");
                if (file.exists()) {
                    RequestBody requestBody = toRequestBodyOfImage(file);
                    map.put("file\"; filename=\"" + file.getName(), requestBody);
                }
                observable = service.test2(URL,map);
                break;
            case TEST3:
                // The entity object goes to the service unserialised, so the service decides its
                // conversion. totalFee is parsed from TOTALAMOUNT as in the payment cases.
                CreateOrderAliReqEntity createOrderAliReqEntity=new CreateOrderAliReqEntity();
                createOrderAliReqEntity.setProvince(PROVINCE);
                createOrderAliReqEntity.setCity(CITY);
                createOrderAliReqEntity.setMerCode(merCode);
                createOrderAliReqEntity.setUserMobile(PHONE);
                createOrderAliReqEntity.setTotalFee(Integer.valueOf(TOTALAMOUNT));
                createOrderAliReqEntity.setTransType(TRANSTYPE);
                createOrderAliReqEntity.setOrderChannel(ORDERCHANNEL);
                observable = service.test3(URL,createOrderAliReqEntity);
                break;
            case TEST4:
                // FILE must be non-null here. Both the image part and the NAME body are created
                // without a content type.
                RequestBody imgRequestBody = RequestBody.create(null, FILE);
                MultipartBody.Part image = MultipartBody.Part.createFormData("user_image", FILE.getName(), imgRequestBody);
                RequestBody name = RequestBody.create(null, NAME);
                observable = service.test4(URL,name,image);
                break;
            case TEST5:
                // Unlike POST_FILE and TEST4, a null FILE only drops the image part; username is
                // always added.
                MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if(FILE!=null) {
                    RequestBody imgRequestBody2 = RequestBody.create(null, FILE);
                    b.addFormDataPart("user_image", FILE.getName(), imgRequestBody2);
                }
                b.addFormDataPart("username",NAME);
                List<MultipartBody.Part> parts = b.build().parts();
                observable = service.test5(URL, parts);
                break;
        }
        // A raw Observable. Each public wrapper returns it under its own generic type through an
        // unchecked conversion. That type must match what the service method emits, or a
        // ClassCastException appears only where an item is used.
        return observable;
    }

    /**
     * Wraps text as a text/plain part. TextUtils.isEmpty is true for both null and "", so either
     * becomes an empty part instead of failing. Only TEST2 uses this.
     */
    private RequestBody toRequestBodyOfText(String param) {
        if (TextUtils.isEmpty(param)) {
            param = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"),param);
    }

    private RequestBody toRequestBodyOfImage(File imgFile) {
        return RequestBody.create(MediaType.parse("image/*"), imgFile);
    }

    /**
     * Sends only merCode, with no token.
     */
    public final Observable<BaseRsp<List<AdRotationBean>>> queryAppBanner() {
        return request(HttpMethod.GET_APP_BANNER);
    }

    /**
     * Calls the service with no arguments at all, neither token nor merCode.
     */
    public final Observable<BaseRsp<String>> getIdentifyCode() {
        return request(HttpMethod.POST_IDENTIFY_CODE);
    }

    /**
     * Sends only VERIFCODE.
     */
    public final Observable<BaseRsp<String>> checkIdentifyCode() {
        return request(HttpMethod.GET_CHECK_IDENTIFY_CODE);
    }

    /**
     * Sends PHONE, merCode and VERIFCODE, with no token.
     */
    public final Observable<BaseRsp<String>> getVerifyCode() {
        return request(HttpMethod.GET_VERIFY_CODE);
    }

    /**
     * Sends the same three values as getVerifyCode, but with VERIFCODE before merCode.
     */
    public final Observable<BaseRsp<String>> checkVerifyCode() {
        return request(HttpMethod.GET_JUDEGEVERIFYCODE);
    }

    /**
     * Sends PHONE, PASSWORD, VERIFCODE, DEVICENAME and merCode, with no token.
     */
    public final Observable<BaseRsp<String>> register() {
        return request(HttpMethod.POST_REGISTER);
    }

    /**
     * Builds the JSON login body described in request; needs the phone, password and device
     * fields.
     */
    public final Observable<BaseRsp<LoginRspBean>> login() {
        return request(HttpMethod.POST_LOGIN);
    }

    /**
     * Sends token and merCode.
     */
    public final Observable<BaseRsp<String>> logOut() {
        return request(HttpMethod.GRT_LOGOUT);
    }

    /**
     * Requires FILE; sends it as a multipart upload with merCode.
     */
    public final Observable<BaseRsp<String>> uploadFile() {
        return request(HttpMethod.POST_FILE);
    }

    /**
     * Needs NAME, CERTLD and USERID, plus the token.
     */
    public final Observable<BaseRsp<String>> editUser() {
        return request(HttpMethod.POST_RESET_USERINFO);
    }

    /**
     * Needs PASSWORD, OLDPWD, PHONE and VERIFCODE, plus the token.
     */
    public final Observable<BaseRsp<Object>> resetPwdByPwd() {
        return request(HttpMethod.POST_SETUP_PWD);
    }

    /**
     * Needs PHONE, VERIFCODE and PASSWORD, plus the token.
     */
    public final Observable<BaseRsp<Object>> resetPwdByPin() {
        return request(HttpMethod.POST_RESET_PWD);
    }

    /**
     * Sends only merCode.
     */
    public final Observable<BaseRsp<List<String>>> getUseGuide() {
        return request(HttpMethod.GET_FINDHELP_URL);
    }

    /**
     * Same fields as resetPwdByPwd, sent to the pay-password endpoint.
     */
    public final Observable<BaseRsp<String>> resetPayPwd() {
        return request(HttpMethod.POST_SET_PAY_PWD);
    }

    /**
     * Needs PASSWORD, PHONE and VERIFCODE, plus the token.
     */
    public final Observable<BaseRsp<Object>> forgetPayPwd() {
        return request(HttpMethod.POST_FORGET_PAY_PWD);
    }

    /**
     * Fetches URL and returns the raw ResponseBody with no BaseRsp wrapper.
     */
    public final Observable<ResponseBody> get_Wechat() {
        return request(HttpMethod.GET_WECHAT);
    }

    /**
     * Sends TYPE and merCode, with no token.
     */
    public final Observable<BaseRsp<UpdateRemindRspBean>> checkAppVersion() {
        return request(HttpMethod.GET_CHECK_APP_VERSION);
    }

    /**
     * Sends only merCode.
     */
    public final Observable<BaseRsp<String>> getSysTime() {
        return request(HttpMethod.GET_SYSTEM_TIME);
    }

    /**
     * Sends the token and PASSWORD.
     */
    public final Observable<BaseRsp<String>> checkPayPwd() {
        return request(HttpMethod.POST_VERIFY_PAY_PWD);
    }

    /**
     * Paged: sends the token, merCode, PAGE and ROWS.
     */
    public final Observable<BaseRsp<SystemAnnouncementBean>> getAppMessage(){
        return request(HttpMethod.GET_APP_MESSAGE);
    }

    /**
     * Sends token and merCode.
     */
    public final Observable<BaseRsp<List<UserAccountBalanceRspBean>>> getUserAccountBalance() {
        return request(HttpMethod.GET_ACCOUNTBALANCE);
    }

    /**
     * Sends token and merCode.
     */
    public final Observable<BaseRsp<BalanceBean>> getAppBalance(){
        return request(HttpMethod.POST_APP_BALANCE);
    }
   /**
    * Sends token and merCode.
    */
   public final Observable<BaseRsp<Integer>> unReadPubMsgCount(){
        return request(HttpMethod.POST_UNREAD_PUB_MSG_COUNT);
   }

    /**
     * Sends TYPE, PAGE and ROWS with the token.
     */
    public final Observable<BaseRsp<ExpGoldRspBean>> getExpGoldList(){
        return request(HttpMethod.GET_EXPGOLDLIST);
    }
    /**
     * Sends mRecordId with the token.
     */
    public final Observable<BaseRsp<String>> getExperience(){
        return request(HttpMethod.GET_EXPGOLD);
    }
    /**
     * Sends token and merCode; the result type has no BaseRsp wrapper.
     */
    public final Observable<PromptTextBean> findExperienceGold(){
        return request(HttpMethod.FINDEXPERIENCEGOLD);
    }

    /**
     * Builds the complaint multipart form from FILES, LINENAME, COMPLAINTSTYPE and CONTENT.
     */
    public final Observable<BaseRsp<GetStationInfo>> addServiceComplaints() {
        return request(HttpMethod.POST_ADDSERVICECOMPLAINTS);
    }

    /**
     * Paged, and sent without a token.
     */
    public final Observable<BaseRsp<AnnouncementDetailsBean>> getAnnouncementMsg(){
            return request(HttpMethod.GET_ANNOUNCEMENT_MSG);
    }
    /**
     * Paged, and sent with the token.
     */
    public final Observable<BaseRsp<SystemAnnouncementBean>> queryPubNotice(){
            return request(HttpMethod.GET_PUB_NOTICE);
    }

    /**
     * Sends CITYNAME with PAGE and ROWS.
     */
    public final Observable<BaseRsp<PromotionsBean>> myActivity(){
        return request(HttpMethod.GET_FLAVOURABLE_ACTIVITY);
    }

    /**
     * Sends token and merCode.
     */
    public final Observable<BaseRsp<List<GetFaceBean>>> selectUserFaceUrl(){
        return  request(HttpMethod.POST_SELECT_USER_FACE_URL);
    }
    /**
     * Sends URL as a value, not as an address.
     */
    public final Observable<BaseRsp<String>> uploadFace(){
        return request(HttpMethod.POST_UPLOAD_FACE);
    }

    /**
     * Sends TYPE, PAGE, ROWS and STATUS.
     */
    public final Observable<BaseRsp<FindAccountOrderRspBean>> getAccountOrder() {
        return request(HttpMethod.GET_ACCOUNTORDER);
    }

    /**
     * Sends TRADENO, ORDERNO and MERNAME.
     */
    public final Observable<BaseRsp> refund() {
        return request(HttpMethod.POST_REFUND);
    }

    /**
     * Like refund but without MERNAME.
     */
    public final Observable<BaseRsp> refund_y() {
        return request(HttpMethod.POST_REFUND_Y);
    }

    /**
     * Sends only ORDERNO besides token and merCode.
     */
    public final Observable<BaseRsp> cancel() {
        return request(HttpMethod.POST_CANCEL);
    }

    /**
     * Requires a whole-number TOTALAMOUNT, plus province, city, phone and the order fields.
     */
    public final Observable<BaseRsp<String>> aliPay() {
        return request(HttpMethod.POST_ALIPAY);
    }

    /**
     * Sends the same arguments as aliPay to a different endpoint.
     */
    public final Observable<BaseRsp<String>> aliPay_y() {
        return request(HttpMethod.POST_ALIPAY_Y);
    }

    /**
     * Sends the same arguments as aliPay and returns a WechatBean.
     */
    public final Observable<BaseRsp<WechatBean>> weChatPay() {
        return request(HttpMethod.POST_WECHATPAY);
    }
    /**
     * Sends USERID, CARDID as text, and MONEY.
     */
    public final Observable<BaseRsp<RechargeDetailBean>> balanceRechargeForCard() {
        return request(HttpMethod.GET_BALANCE_RECHARGE_FORCARD);
    }

    /**
     * Uses TOTALFEE and the card fields, including CARDSEQUENCE.
     */
    public final Observable<BaseRsp<String>> aliPayOrWeChatPay() {
        return request(HttpMethod.POST_ALIPAYORWECHATPAY);
    }

    /**
     * Like aliPayOrWeChatPay but without CARDSEQUENCE.
     */
    public final Observable<BaseRsp<CardWechatPayBean>> CarweChatPay() {
        return request(HttpMethod.POST_CARWECHATPAY);
    }

    /**
     * Sends the card fields, BALANCE, TYPE and MONEY, and no merCode.
     */
    public final Observable<BaseRsp<RechargeM1CardUseBalancebean>> rechargeM1CardUseBalance() {
        return request(HttpMethod.POST_RECHARGEM1CARDUSEBALANCE);
    }
    /**
     * Sends CONTENT and EMAIL.
     */
    public final Observable<BaseRsp<String>> addAdvice() {
        return request(HttpMethod.POST_ADDD_ADVICE);
    }
    /**
     * Sends USERID with the token.
     */
    public final  Observable<BaseRsp<List<PromptTextBean>>> getFaq(){
        return request(HttpMethod.GET_FAQ);
    }

    /**
     * Paged card history filtered by CARDID, DATE and CARDSEQUENCE.
     */
    public final Observable<BaseRsp<RecordBean>> getCardTransData(){
        return request(HttpMethod.POST_CARD_TRANS_DATA);
    }
    /**
     * Paged, and needs only the token.
     */
    public final Observable<BaseRsp<RecordBean>> getUserTradeRecord(){
        return request(HttpMethod.POST_USER_TRANS_DATA);
    }

    /**
     * Sends only the token, without merCode.
     */
    public final Observable<BaseRsp<List<ProvinceAndCityRspBean>>> getProvinceAndCity() {
        return request(HttpMethod.GET_GETPROVINCEANDCITY);
    }
    /**
     * Sends CITYID with the token.
     */
    public final Observable<BaseRsp<List<BusCompanyRspBean>>> getBusCompanyInfo() {
        return request(HttpMethod.GET_BUSCOMPANYINFO);
    }

    /**
     * Sends QRCODE with the token.
     */
    public final Observable<BaseRsp<QRcodeBean>> getQrCodeStatus() {
        return request(HttpMethod.POST_QRCODE_STATUS);
    }
   /**
    * Sends only CITYCODE and CITYNAME.
    */
   public final Observable<BaseRsp<List<CodesByCityidBean>>> getMerCodesByCityid(){
        return request(HttpMethod.GETMERCODESBYCITYID);
    }
    /**
     * Sends LONGITUDE and LATITUDE as strings.
     */
    public final Observable<BaseRsp<List<NearBusStationBean>>> nearBusStation() {
        return request(HttpMethod.POST_NEARBUSSTATION);
    }
    /**
     * Sends ROADNAME, with no token.
     */
    public final Observable<BaseRsp<List<BusStationBean>>> getBusLineLoad() {
        return request(HttpMethod.POST_GETBUSLINELOAD);
    }
    /**
     * Sends LINEROADID, with no token.
     */
    public final Observable<BaseRsp<List<BusStationBean_RuShan>>> getBusLineLoad_RuShan() {
        return request(HttpMethod.POST_GETBUSLINELOAD_RUSHAN);
    }
    /**
     * Sends LINEID and ROUNDTRIP.
     */
    public final Observable<BaseRsp<CityLineStationsBean>> getCityLineStations() {
        return request(HttpMethod.POST_GETCITYLINESTATIONS);
    }
    /**
     * Sends LINENAME and ROUNDTRIP.
     */
    public final Observable<BaseRsp<CityLineStationsBean_RuShan>> getCityLineStations_RuShan() {
        return request(HttpMethod.POST_GETCITYLINESTATIONS_RUSHAN);
    }
    /**
     * Sends the token, LINENAME, SITESEQ, ROUNDTRIP and LINEID.
     */
    public final Observable<BaseRsp<List<CarForStation>>> realTimeBusStation() {
        return request(HttpMethod.POST_CARFORSTATION);
    }
    /**
     * Sends no token and no LINEID.
     */
    public final Observable<BaseRsp<List<CarForStation>>> getCarForStation_RuShan() {
        return request(HttpMethod.POST_CARFORSTATION_RUSHAN);
    }
    /**
     * Sends ROWS as its value.
     */
    public final Observable<BaseRsp<Object>> setupNoSecretNumber() {
        return request(HttpMethod.POST_SETUP_NO_SECRET_NUMBER);
    }
    /**
     * Sends LINEROADID, COMPLAINTSTYPE and TYPE.
     */
    public final Observable<BaseRsp<GetStationInfo>> addAppServiceEvaluatio() {
        return request(HttpMethod.POST_ADDAPPSERVICE_EVALUATIO);
    }

    /**
     * Sends CARDCODE, with no token.
     */
    public final Observable<BaseRsp<List<CardBean>>> getUserCardList() {
        return request(HttpMethod.GET_USER_CARD_LIST);
    }
    /**
     * Sends SERIALNO with the token.
     */
    public final Observable<BaseRsp<QueryCardBean>> selectCardIsBind() {
        return request(HttpMethod.POST_SELECT_CARD_IS_BIND);
    }
    /**
     * Sends CARDID as a long, with no token.
     */
    public final Observable<BaseRsp<BindCardBean>> bindCard() {
        return request(HttpMethod.GET_BIND_CARD);
    }

    /**
     * Sends SERIALNO after merCode.
     */
    public final Observable<BaseRsp<String>> getMerSecretKey() {
        return request(HttpMethod.POST_MER_SECRET_KEY);
    }
    /**
     * Sends the same arguments as getMerSecretKey.
     */
    public final Observable<BaseRsp<Object>> getMerchantInfo() {
        return request(HttpMethod.POST_MER_SECRET_INFO);
    }
    /**
     * Sends SERIALNO and CARDID as text.
     */
    public final Observable<BaseRsp<String>> updateCardSequence() {
        return request(HttpMethod.POST_UPDATE_CARD_SEQUENCE);
    }
    /**
     * Sends SERIALNO after merCode.
     */
    public final Observable<BaseRsp<String>> getMerAuthCard() {
        return request(HttpMethod.POST_MER_AUTH_CARD);
    }

    /**
     * Sends SERIALNO, CARDID, CardBalance, TYPE, MONEY and mCardInitData.
     */
    public final Observable<BaseRsp<CardInitBean>> initCard() {
        return request(HttpMethod.POST_INIT_CARD);
    }

    /**
     * Requires a whole-number MONEY and CARDCODE.
     */
    public final Observable<BaseRsp<JSONObject>> rechargeCpuCardUseBalance() {
        return request(HttpMethod.POST_RECHARGECPUCARDUSEBALANCE);
    }

    /**
     * Sends only the token and CARDSEQUENCE.
     */
    public final Observable<BaseRsp<CardTypeRsp>> getCardType() {
        return request(HttpMethod.POST_CARD_TPE);
    }

    /**
     * Sends ORDERNO with the token.
     */
    public final Observable<BaseRsp<JSONObject>> updateRechargeOrderStatus() {
        return request(HttpMethod.POST_UPDATE_RECHARGE_ORDER_STATUS);
    }
    /**
     * Sends the card, order and record fields.
     */
    public final Observable<BaseRsp<RechargeOrderBean>> queryCardOrder() {
        return request(HttpMethod.POST_QUERY_RECHARGE_ORDER);
    }

    /**
     * Sends CARDID, ORDERNO, mRecordId and CARDSEQUENCE.
     */
    public final Observable<BaseRsp<String>> rechargeCallBack() {
        return request(HttpMethod.POST_RECHARGE_CALL_BACK);
    }
    /**
     * Sends CARDCODE, CARDSEQUENCE and INITDATA.
     */
    public final Observable<BaseRsp<RechargeOrderBean>> initCardM1() {
        return request(HttpMethod.POST_INITCARDM1);
    }

    /**
     * Sends MESSAGEID with the token and no merCode.
     */
    public final Observable<BaseRsp<Object>> readAppMessage() {
        return request(HttpMethod.POST_READ_APP_MSG);
    }
    /**
     * Sends TYPE with the token and no merCode.
     */
    public final Observable<BaseRsp<Object>> smallPwdPayOnOff() {
        return request(HttpMethod.POST_SMALL_PWD_PAYONOFF);
    }
    /**
     * Sends STATIONNAME, LINETYPE and ROUNDTRIP, with no token.
     */
    public final Observable<BaseRsp<List<IntercityBusStartbean>>> getStartStation() {
        return request(HttpMethod.POST_GETSTARTSTATION);
    }
    /**
     * Sends the same arguments as getStartStation.
     */
    public final Observable<BaseRsp<List<IntercityBusStartbean>>> getEndStation() {
        return request(HttpMethod.POST_GETENDSTATION);
    }
    /**
     * Sends LINEROADID with the token.
     */
    public final Observable<BaseRsp<List<BusScheduleBean>>> getBusSchedule() {
        return request(HttpMethod.POST_GETBUSSCHEDULE);
    }
    /**
     * Needs all four coordinate fields.
     */
    public final Observable<BaseRsp<Boolean>>arriveStationRemind(){
        return request(HttpMethod.POST_ARRIVESTATIONREMIND);
    }
    /**
     * Sends SCHEDULEID, LINEID and ROUNDTRIP.
     */
    public final Observable<BaseRsp<StationInfoBean>> getstationInfo() {
        return request(HttpMethod.POST_GETSTATIONINFO);
    }
    /**
     * Sends the same arguments as realTimeBusStation.
     */
    public final Observable<BaseRsp<List<IntercityRealTimeBean>>> intercityBusStation() {
        return request(HttpMethod.POST_INTERCITYBUSSTATION);
    }
    /**
     * Sends the token; the date is taken at call time.
     */
    public final Observable<BaseRsp<RecordBean>>listScanQrByBus(){
        return request(HttpMethod.POST_LISTSCANQRBYBUS);
    }
    /**
     * Sends token and merCode.
     */
    public final Observable<BaseRsp<RefunListModel>>selectUserRefundRecord(){
        return request(HttpMethod.POST_S_U_R_R);
    }
    /**
     * Fetches URL only.
     */
    public final Observable<JSONObject> get() {
        return request(HttpMethod.GET);
    }

    /**
     * Posts to URL only.
     */
    public final Observable<JSONObject> post() {
        return request(HttpMethod.POST);
    }

    /**
     * Needs USERID, TOTALAMOUNT and URL.
     */
    public final Observable<CreateOrderRspBean> createOrder(){
        return request(HttpMethod.POST_CREATEORDER);
    }
}
