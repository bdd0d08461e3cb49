/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and each method returns an
 * RxJava Observable for one request. Most responses are decoded into BaseRsp wrapping a typed
 * payload; a few come back as JSONObject or a raw ResponseBody instead. Calls that need a
 * signed-in user take the session token as a per-call header argument, so the caller must obtain
 * it (for example through login) and pass it every time, since nothing here stores it. Nearly
 * every request also carries a merCode field or query. Methods taking @Url send to an address
 * chosen at call time rather than a fixed path.
 */
package com.jalsalio.baselibrary.net.rx;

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
import com.jalsalio.baselibrary.bean.CreateOrderRspBean;
import com.jalsalio.baselibrary.bean.ExpGoldRspBean;
import com.jalsalio.baselibrary.bean.FindAccountOrderRspBean;
import com.jalsalio.baselibrary.bean.GetFaceBean;
import com.jalsalio.baselibrary.bean.GetStationInfo;
import com.jalsalio.baselibrary.bean.IntercityBusStartbean;
import com.jalsalio.baselibrary.bean.IntercityRealTimeBean;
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
import com.jalsalio.baselibrary.bean.StationInfoBean;
import com.jalsalio.baselibrary.bean.SystemAnnouncementBean;
import com.jalsalio.baselibrary.bean.UpdateRemindRspBean;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.pay.wxapi.WechatBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RxRestService {
    /***登录 */
    @Multipart
    @POST("/bang/common/appLogin")
    Observable<BaseRsp<LoginRspBean>> login(@Part("param") RequestBody args);

    /**获取注册验证码**/
    @GET("/bang/common/sendSmsCode")
    Observable<BaseRsp<String>> getVerifyCode(@Query("phone") String phone, @Query("merCode") String merCode, @Query("code") String code);

    /**获取修改支付密码验证码**/
    @GET("/bang/common/isPwdPay")
    Observable<BaseRsp<String>> checkVerifyCode(@Query("phone") String login, @Query("paycode") String paycode, @Query("merCode") String merCode);

    /**注册**/
    @FormUrlEncoded
    @POST("/bang/common/registerAppUserInfo")
    Observable<BaseRsp<String>> register(@Field("phone") String phone, @Field("password") String password,
                                         @Field("verifCode") String verifCode, @Field("devicename") String devicename,
                                         @Field("merCode") String merCode);

    /**通过(登录信息)修改登录密码**/
    @FormUrlEncoded
    @POST("/bang/user/setupPwd")
    Observable<BaseRsp<Object>> resetPwdByPwd(@Header("CARDLAN_AUTH") String token, @Field("password") String password,
                                           @Field("oldPassword") String oldPassword, @Field("smsphone") String phone,
                                           @Field("smscode") String verifyCode, @Field("merCode") String merCode);

    /**通过短信验证码修改登录密码**/
    @FormUrlEncoded
    @POST("/bang/common/resetPwd")
    Observable<BaseRsp<Object>> resetPwdByPin(@Header("CARDLAN_AUTH") String token, @Field("phone") String phone,
                                           @Field("msgCode") String verifyCode, @Field("pasword") String password,
                                           @Field("merCode") String merCode);

    /**编辑用户信息**/
    @FormUrlEncoded
    @POST("/bang/user/modifyAppUserInfo")
    Observable<BaseRsp<String>> editUser(@Header("CARDLAN_AUTH") String token, @Field("name") String name, @Field("certId") String certId,
                                         @Field("sex") String sex, @Field("nickname") String nickname, @Field("logo") String logo,
                                         @Field("merCode") String merCode);

    /**通过登录信息修改支付密码**/
    @FormUrlEncoded
    @POST("/bang/user/setupPayPwd")
    Observable<BaseRsp<String>> resetPayPwd(@Header("CARDLAN_AUTH") String token, @Field("paypwd") String paypwd, @Field("oldPayPwd") String oldPwd,
                                            @Field("smsphone") String phone, @Field("smscode") String verifyCode, @Field("merCode") String merCode);

    /**通过短信验证码修改支付密码**/
    @FormUrlEncoded
    @POST("/bang/common/forgetPayPwd")
    Observable<BaseRsp<Object>> forgetPayPwd(@Header("CARDLAN_AUTH") String token, @Field("paypwd") String paypwd,
                                         @Field("smsphone") String phone, @Field("smscode") String verifyCode,
                                         @Field("merCode") String merCode);

    /**获取用户卡列表**/
    @GET("/bang/user/listUserCard")
    Observable<BaseRsp<List<CardBean>>> getUserCardList(@Query("merCode") String merCode, @Query("cardCode") String cardCode);

    /**app消息**/
    @GET("/bang/user/myAppMessage")
    Observable<BaseRsp<SystemAnnouncementBean>> getAppMessage(@Header("CARDLAN_AUTH") String token, @Query("merCode") String merCode,
                                                              @Query("page") int mPage, @Query("rows") int mNum);

    /**系统公告**/
    @GET("/yichangcustomer/common/queryPubNotice")
    Observable<BaseRsp<AnnouncementDetailsBean>> getAnnouncementMsg(@Query("merCode") String merCode, @Query("page") int mPage,
                                                                    @Query("rows") int mNum);

    //获取最新版本信息
    @GET("/bang/common/getMaxVersion")
    Observable<BaseRsp<UpdateRemindRspBean>> getMaxVersion(@Query("type") int type, @Query("merCode") String merCode);

    /**支付宝或微信支付**/
    @FormUrlEncoded
    @POST("/yichangcustomer/ali/cardRechargeByAliWeixin")
    Observable<BaseRsp<String>> aliPayOrWeChatPay(@Header("CARDLAN_AUTH") String token, @Field("cardCode") String cardCode, @Field("orderNo") String orderNo,
                                                  @Field("totalFee") int totalFee, @Field("transType") int transType, @Field("orderChannel") int orderChannel,
                                                  @Field("cardSequence") String cardSequence, @Field("merCode") String merCode);

    /**微信支付**/
    @FormUrlEncoded
    @POST("/bang/ali/aliPay")
    Observable<BaseRsp<WechatBean>> weChatPay(@Header("CARDLAN_AUTH") String token, @Field("province") String province, @Field("city") String city,
                                                  @Field("merCode") String merCode, @Field("userMobile") String userMobile, @Field("totalFee") int totalFee,
                                                  @Field("transType") int transType, @Field("orderChannel") int orderChannel, @Field("orderNo") String orderNo);

    /**下载保存图片**/
    @GET
    Observable<ResponseBody> get_Wechat(@Url String url);

    /**支付宝支付**/
    @FormUrlEncoded
    @POST("/bang/ali/aliPay")
    Observable<BaseRsp<String>> aliPay(@Header("CARDLAN_AUTH") String token, @Field("province") String province, @Field("city") String city,
                                     @Field("merCode") String merCode, @Field("userMobile") String userMobile, @Field("totalFee") int totalFee,
                                     @Field("transType") int transType, @Field("orderChannel") int orderChannel, @Field("orderNo") String orderNo);

    /**卡片充值微信支付**/
    @FormUrlEncoded
    @POST("/yichangcustomer/ali/cardRechargeByAliWeixin")
    Observable<BaseRsp<CardWechatPayBean>> CarweChatPay(@Header("CARDLAN_AUTH") String token, @Field("cardCode") String cardCode, @Field("orderNo") String orderNo,
                                                        @Field("totalFee") int totalFee, @Field("transType") int transType, @Field("orderChannel") int orderChannel,
                                                        @Field("merCode") String merCode);

    /**获取账户余额**/
    @GET("/bang/ali/findAccountBalance")
    Observable<BaseRsp<List<UserAccountBalanceRspBean>>> getUserAccountBalance(@Header("CARDLAN_AUTH") String token, @Query("merCode") String merCode);

    /**获取app余额**/
    @FormUrlEncoded
    @POST("/bang/user/getAppBalance")
    Observable<BaseRsp<BalanceBean>> getAppBalance(@Header("CARDLAN_AUTH") String token, @Field("merCode") String merCode);

    /**获取账户订单**/
    @GET("/bang/ali/findAccountOrder")
    Observable<BaseRsp<FindAccountOrderRspBean>> getAccountOrder(@Header("CARDLAN_AUTH") String token, @Query("type") int type,
                                                                 @Query("page") int mPage, @Query("rows") int mNum, @Query("status") int status,
                                                                 @Query("merCode") String merCode);

    /**注销当前登录用户**/
    @GET("/bang/sysAppExit")
    Observable<BaseRsp<String>> logOut(@Header("CARDLAN_AUTH") String token, @Query("merCode") String merCode);

    /**获取商家信息**/
    @FormUrlEncoded
    @POST("/bang/card/getMerchantInfo")
    Observable<BaseRsp<Object>> getMerchantInfo(@Header("CARDLAN_AUTH") String CARDLAN_AUTH, @Field("merCode") String merCode,
                                                @Field("serialNo") String serialNo);

    /**获取商家秘钥**/
    @FormUrlEncoded
    @POST("/bang/card/getMerSecretKey")
    Observable<BaseRsp<String>> getMerSecretKey(@Header("CARDLAN_AUTH") String CARDLAN_AUTH, @Field("merCode") String merCode,
                                                @Field("serialNo") String serialNo);

    /**获取卡秘钥**/
    @FormUrlEncoded
    @POST("/bang/card/getMerAuthCard")
    Observable<JSONObject> getMerAuthCard(@Header("CARDLAN_AUTH") String CARDLAN_AUTH, @Field("merCode") String merCode,
                                          @Field("serialNo") String serialNo);

    /**更新卡序列号**/
    @FormUrlEncoded
    @POST("/bang/card/updateCardSequence")
    Observable<BaseRsp<String>> updateCardSequence(@Header("CARDLAN_AUTH") String CARDLAN_AUTH, @Field("merCode") String merCode,
                                                      @Field("serialNo") String serialNo, @Field("cardCode") String cardCode);

    /**获取卡交易记录**/
    @FormUrlEncoded
    @POST("/bang/order/pageCardTransData")
    Observable<BaseRsp<RecordBean>> getCardTransData(@Header("CARDLAN_AUTH") String token, @Field("cardId") long cardId, @Field("page") int page,
                                                     @Field("rows") int rows, @Field("merCode") String merCode, @Field("date") String startTime,
                                                     @Field("cardSequence") String cardSequence);

    /**同步卡余额**/
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeCpuCardUseBalance")
    Observable<BaseRsp<CardInitBean>> initCard(@Header("CARDLAN_AUTH") String token, @Field("cardSequence") String cardSequence,
                                               @Field("cardCode") long id, @Field("balance") String balance, @Field("type") int type,
                                               @Field("money") String money, @Field("initData") String initData,
                                               @Field("test") String test, @Field("merCode") String merCode);

    /**上传文件**/
    @Multipart
    @POST("/bang/user/uploadFile")
    Observable<BaseRsp<String>> uploadFile(@Header("CARDLAN_AUTH") String token, @Part List<MultipartBody.Part> fileList);

    /**上传人脸照片**/
    @FormUrlEncoded
    @POST("/bang/user/uploadFace")
    Observable<BaseRsp<Object>> uploadFace(@Header("CARDLAN_AUTH") String token, @Field("facePhoto") String facePhotoUri,
                                       @Field("merCode") String merCode);
    /**小额免密支付开关**/
    @FormUrlEncoded
    @POST("/bang/user/smallPwdPayOnOff")
    Observable<BaseRsp<Object>> smallPwdPayOnOff(@Header("CARDLAN_AUTH") String token, @Field("type") int facePhotoUri);

    /**设置免密支付额度**/
    @FormUrlEncoded
    @POST("/bang/user/setupNoSecretNumber")
    Observable<BaseRsp<Object>> setupNoSecretNumber(@Header("CARDLAN_AUTH") String token, @Field("password_setting") int number,
                                               @Field("merCode") String merCode);

    /**获取用户人脸照片**/
    @FormUrlEncoded
    @POST("/bang/user/selectUserFaceUrl")
    Observable<BaseRsp<List<GetFaceBean>>> selectUserFaceUrl(@Header("CARDLAN_AUTH") String token,@Field("merCode") String stationsId);

    /**获取起点站**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getStartStation")
    Observable<BaseRsp<List<IntercityBusStartbean>>> getStartStation(@Field("stationName") String startStr, @Field("lineType") int lineType,
                                                                     @Field("roundTrip") int roundTrip, @Field("merCode") String merCode);

    /**获取终点站**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getEndStation")
    Observable<BaseRsp<List<IntercityBusStartbean>>> getEndStation(@Field("stationName") String startStr, @Field("lineType") int lineType,
                                                                   @Field("roundTrip") int roundTrip, @Field("merCode") String merCode);

    /**获取站点信息**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getstationInfo")
    Observable<BaseRsp<StationInfoBean>> getstationInfo(@Field("scheduleId") String scheduleId, @Field("lineId") String lineId,
                                                        @Field("roundTrip") int roundTrip, @Field("merCode") String merCode);

    /**获取公交实时到站**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/timeBusStation")
    Observable<BaseRsp<List<CarForStation>>> realTimeBusStation(@Header("CARDLAN_AUTH") String token,@Field("lineName") String lineName,
                                                                @Field("siteSeq") String siteSeq, @Field("roundTrip") int roundTrip,
                                                                @Field("lineId") String lineId, @Field("merCode") String merCode);

    /**获取线路站点**/
    @FormUrlEncoded
    @POST("/rushan/common/getstationInfo")
    Observable<BaseRsp<CityLineStationsBean_RuShan>> getCityLineStations_RuShan(@Field("lineName") String lineid, @Field("roundTrip") int roundTrip,
                                                                       @Field("merCode") String mercode);

    /**获取线路站点**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getCityLineStations")
    Observable<BaseRsp<CityLineStationsBean>> getCityLineStations(@Field("lineId") String lineid, @Field("roundTrip") int roundTrip,
                                                                  @Field("merCode") String mercode);

    /**获取公交车线路实时**/
    @FormUrlEncoded
    @POST("/rushan/common/getCarForStation")
    Observable<BaseRsp<List<CarForStation>>> getCarForStation(@Field("lineName") String lintName, @Field("siteSeq") String siteSeq,
                                                              @Field("roundTrip") int roundTrip, @Field("merCode") String merCode);

    /**获取公交车时刻表**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getBusSchedule")
    Observable<BaseRsp<List<BusScheduleBean>>> getBusSchedule(@Header("CARDLAN_AUTH") String token, @Field("lineRoadId") String lineid,
                                                              @Field("merCode") String mercode);

    /**交通评价补充信息**/
    @FormUrlEncoded
    @POST("/yichangcustomer/addAppServiceEvaluatio")
    Observable<BaseRsp<GetStationInfo>> addAppServiceEvaluatio(@Header("CARDLAN_AUTH") String token, @Field("licensePlate") String licensePlate,
                                                               @Field("evaluationType") String evaluationType, @Field("id") int id,
                                                               @Field("merCode") String merCode);

    /**交通投诉补充信息**/
    @Multipart
    @POST("/yichangcustomer/addServiceComplaints")
    Observable<BaseRsp<GetStationInfo>> addServiceComplaints(@Header("CARDLAN_AUTH") String token, @Part List<MultipartBody.Part> fileList);

    /**获取城际公交实时站点**/
    @FormUrlEncoded
    @POST("/yichangcustomer/common/incityTimeBusStation")
    Observable<BaseRsp<List<IntercityRealTimeBean>>> intercityBusStation(@Header("CARDLAN_AUTH") String token, @Field("lineName") String lineName,
                                                                         @Field("siteSeq") String siteSeq, @Field("roundTrip") int roundTrip,
                                                                         @Field("lineId") String lineId, @Field("merCode") String merCode);

    /**获取公交线路**/
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/yichangcustomer/common/getBusLineLoad")
    Observable<BaseRsp<List<BusStationBean>>> getBusLineLoad(@Field("roadName") String roadName, @Field("merCode") String merCode);

    /**获取公交线路**/
    @FormUrlEncoded
    @POST("/rushan/common/getlineRoad")
    Observable<BaseRsp<List<BusStationBean_RuShan>>> getBusLineLoad_RuShan(@Field("lineRoadId") String roadName, @Field("merCode") String merCode);

    /**通勤系统**/
    //到站提醒
    @FormUrlEncoded
    @POST("/yichangcustomer/common/arriveStationRemind")
    Observable<BaseRsp<Boolean>> arriveStationRemind(@Header("CARDLAN_AUTH") String token, @Field("phoneLongitude") Double lon, @Field("phoneLatitude") Double lat,
                                                     @Field("stationLongitude") Double scheduleId, @Field("stationLatitude") Double linename,
                                                     @Field("merCode") String merCode);

    //获取附近站点
    @FormUrlEncoded
    @POST("/yichangcustomer/common/nearBusStation")
    Observable<BaseRsp<List<NearBusStationBean>>> nearBusStation(@Header("CARDLAN_AUTH") String token, @Field("longitude") String lis,
                                                                 @Field("latitude") String siteno, @Field("merCode") String merCode);

    /**获取限时抢券剩余时间**/
    @GET("/appActivityApi/onDeadlineCount")
    Observable<JSONObject> onDeadlineCount(@Header("CARDLAN_AUTH") String token);

    /**根据id文件下载URL查询文件路径**/
    @GET
    Observable<JSONObject> clientComplaintsFile(@Header("CARDLAN_AUTH") String token,@Url String url);

    /**获取我的优惠**/
    @FormUrlEncoded
    @POST("/bang/user/myActivity")
    Observable<BaseRsp<PromotionsBean>> myActivity(@Header("CARDLAN_AUTH") String token, @Field("merCode") String merCode,
                                                   @Field("cityName") String cityName, @Field("page") int mPage, @Field("rows") int mNum);

    /**领取体验金**/
    @FormUrlEncoded
    @POST("/bang/receiveExperience")
    Observable<BaseRsp<String>> getExperience(@Header("CARDLAN_AUTH") String token, @Field("recordId") String recordId, @Field("merCode") String merCode);

    //获取帮助以及使用指南
    @GET("/bang/common/findHelpUrl")
    Observable<BaseRsp<List<String>>> getUseGuide(@Query("merCode") String merCode);

    //获取常用问题以及条约
    @FormUrlEncoded
    @POST("/bang/user/commonProblems")
    Observable<BaseRsp<List<PromptTextBean>>> getFaq(@Header("CARDLAN_AUTH") String token, @Field("groupId") String groupId, @Field("merCode") String merCode);

    //标记消息已读
    @FormUrlEncoded
    @POST("/bang/user/readAppMessage")
    Observable<BaseRsp<Object>> readAppMessage(@Header("CARDLAN_AUTH") String token, @Field("messageid") String groupId);

    //获取用户交易记录
    @FormUrlEncoded
    @POST("/bang/order/pageUserTradeRecord")
    Observable<BaseRsp<RecordBean>> getUserTradeRecord(@Header("CARDLAN_AUTH") String token, @Field("page") int page, @Field("rows") int rows,
                                                       @Field("merCode") String merCode);

    //获取系统时间
    @GET("/bang/common/sysRealTimeStamp")
    Observable<BaseRsp<String>> getSysTime(@Query("merCode") String merCode);

    //添加意见
    @FormUrlEncoded
    @POST("/bang/user/addAdvice")
    Observable<BaseRsp<String>> addAdvice(@Header("CARDLAN_AUTH") String token, @Field("content") String content,
                                          @Field("contactway") String contactway, @Field("merCode") String merCode);

    //获取体验金列表
    @FormUrlEncoded
    @POST("/bang/findExperienceList")
    Observable<BaseRsp<ExpGoldRspBean>> getExpGoldList(@Header("CARDLAN_AUTH") String token, @Field("type") int type, @Field("page") int mPage,
                                                       @Field("rows") int mNum, @Field("merCode") String merCode);

    //获取体验金文字说明
    @FormUrlEncoded
    @POST("/bang/findExperienceGold")
    Observable<PromptTextBean> findExperienceGold(@Header("CARDLAN_AUTH") String token, @Field("merCode") String merCode);

    //获取二维码状态
    @FormUrlEncoded
    @POST("/bang/qrCode/getQrCodeStatus")
    Observable<BaseRsp<QRcodeBean>> getQrCodeStatus(@Header("CARDLAN_AUTH") String token, @Field("ticket") String expOrderId, @Field("merCode") String merCode);

    /**验证支付密码**/
    @FormUrlEncoded
    @POST("/bang/user/verifyPayPwd")
    Observable<BaseRsp<String>> checkPayPwd(@Header("CARDLAN_AUTH") String token, @Field("paypwd") String password,
                                       @Field("merCode") String merCode);

    //支付宝支付
    @FormUrlEncoded
    @POST("/yichangcustomer/ali/order/aliPay")
    Observable<BaseRsp<String>> aliPay_y(@Header("CARDLAN_AUTH") String token, @Field("province") String lis, @Field("city") String siteno,
                                         @Field("merCode") String merCode, @Field("userMobile") String lineId, @Field("totalFee") int carforstation,
                                         @Field("transType") int transType, @Field("orderChannel") int orderChannel, @Field("orderNo") String orderNo);

    //更新订单状态
    @FormUrlEncoded
    @POST("/bang/ali/payupdateorderstatus")
    Observable<BaseRsp> cancel(@Header("CARDLAN_AUTH") String token, @Field("orderNo") String todonumber, @Field("merCode") String merCode);

    //退款
    @FormUrlEncoded
    @POST("/bang/ali/merRefund")
    Observable<BaseRsp> refund(@Header("CARDLAN_AUTH") String token, @Field("tradeNo") String lis, @Field("orderNo") String siteno,
                               @Field("merCode") String merCode, @Field("merName") String lineId);

    //退款
    @FormUrlEncoded
    @POST("/yichangcustomer/ali/merRefund")
    Observable<BaseRsp> refund_y(@Header("CARDLAN_AUTH") String token, @Field("tradeNo") String lis, @Field("orderNo") String siteno,
                               @Field("merCode") String merCode);

    /**余额充值到卡**/
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeCpuCardUseBalance")
    Observable<BaseRsp<RechargeDetailBean>> balanceRechargeForCard(@Header("CARDLAN_AUTH") String token, @Field("userid") String uid,
                                                                             @Field("cardId") String cardId, @Field("money") String money,
                                                                             @Field("merCode") String merCode);

    //绑定卡
    @FormUrlEncoded
    @POST("/yichangcustomer/card/bindAppUser")
    Observable<BaseRsp<BindCardBean>> bindCard(@Field("cardCode") long cardCode, @Field("merCode") String merCode);

    //通用POST请求
    @POST
    Observable<JSONObject> post(@Url String url);

    //通用GET请求
    @GET
    Observable<JSONObject> get(@Url String url);

    //文件上传
    @GET
    Observable<JSONObject> file(@Header("CARDLAN_AUTH") String token, @Url String path);

    //文件上传
    @GET
    Observable<JSONObject> fileBase(@Header("CARDLAN_AUTH") String token, @Url String path);

    //查询公交公司信息
    @GET("/bang/ali/queryBusCompanyInfo")
    Observable<BaseRsp<List<BusCompanyRspBean>>> getBusCompanyInfo(@Header("CARDLAN_AUTH") String token, @Query("cityid") String cityid);

    //获取省市码
    @GET("/bang/ali/queryMerInfo")
    Observable<BaseRsp<List<ProvinceAndCityRspBean>>> getProvinceAndCity(@Header("CARDLAN_AUTH") String token);

    //查询城市对应的商户码
    @FormUrlEncoded
    @POST("/yichangcustomer/common/getMerCodesByCityid")
    Observable<BaseRsp<List<CodesByCityidBean>>> getMerCodesByCityid( @Field("cityCode") String cityCode, @Field("cityName") String cityName);

    //校验图形验证码
    @GET("/bang/ali/common/checkVerCode")
    Observable<BaseRsp<String>> checkIdentifyCode(@Query("code") String verCode);

    //获取图形验证码
    @POST("/bang/ali/common/genrageImage")
    Observable<BaseRsp<String>> getIdentifyCode();

    //查询卡类型
    @FormUrlEncoded
    @POST("/bang/card/getCardType")
    Observable<BaseRsp<CardTypeRsp>> getCardType(@Header("CARDLAN_AUTH") String token, @Field("cardSequence") String cordId);

    //查询乘车扫码记录
    @FormUrlEncoded
    @POST("/yichangcustomer/card/listScanQrByBus")
    Observable<BaseRsp<RecordBean>> listScanQrByBus(@Header("CARDLAN_AUTH") String auth, @Field("date") String date, @Field("merCode") String merCode);

    /**
     * Sends a multipart POST to the caller's URL, turning each map entry into one part named by
     * its key and carrying that RequestBody's own content type. A relative URL resolves against
     * the base URL the same way as the fixed paths above, while an absolute one replaces host and
     * path entirely. Retrofit rejects a null key or value in the map with an
     * IllegalArgumentException when the request is built. An empty map produces a body with no
     * parts, which OkHttp refuses to build. No token header is attached, so an endpoint needing
     * one cannot be reached through this method.
     */
    @Multipart
    @POST
    Observable<JSONObject> test2(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * Posts a single multipart part named "param", the same body shape login and createOrder use,
     * but to a URL given at call time and with no token header. The caller chooses the
     * RequestBody's media type, and that type becomes the part's Content-Type. The result is
     * decoded as a bare JSONObject, not a BaseRsp, so any status or error fields in the reply must
     * be read by hand. The Retrofit instance must have a converter that can produce JSONObject, or
     * creating or invoking this method fails.
     */
    @Multipart
    @POST
    Observable<JSONObject> test1(@Url String url, @Part("param") RequestBody args);

    @Multipart
    @PUT
    Observable<JSONObject> test4(@Url String url,@Part("param") RequestBody file,@Part MultipartBody.Part files);

    //创建订单
    @Multipart
    @POST
    Observable<CreateOrderRspBean> createOrder(@Header("CARDLAN_AUTH") String token, @Url String url, @Part("param") RequestBody args);

    /**
     * Posts a CreateOrderAliReqEntity as the whole request body. The registered converter
     * serializes it and picks the content type; no form or multipart encoding is applied here. The
     * first argument, named paypwd, is the request URL and not a password value. Passing a null
     * body makes Retrofit throw when the request is built instead of sending an empty body. The
     * reply is read into the same BaseRsp<String> wrapper as the fixed payment endpoints, so
     * callers can handle it with the same code they use for those.
     */
    @POST
    Observable<BaseRsp<String>> test3(@Url String paypwd,@Body CreateOrderAliReqEntity file);

    @Multipart
    @PUT
    Observable<JSONObject> test5(@Url String paypwd,@Part List<MultipartBody.Part> files);

    //提交存量卡初始化信息
    @FormUrlEncoded
    @POST("/yichangcustomer/card/initCard")
    Observable<BaseRsp<RechargeOrderBean>> initCardM1(@Header("CARDLAN_AUTH") String token, @Field("cardCode") String id,
                                                      @Field("cardSequence") String sequence, @Field("initData") String initData,
                                                      @Field("merCode") String merCode);

    //提交存量卡充值订单查询
    @FormUrlEncoded
    @POST("/yichangcustomer/card/initCard")
    Observable<BaseRsp<RechargeOrderBean>> queryCardOrder(@Header("CARDLAN_AUTH") String token, @Field("cardSequence") String merchatCode,
                                                          @Field("cardCode") long lis, @Field("orderNo") String orderNo,
                                                          @Field("type") int type, @Field("recordId") String suid,
                                                          @Field("initData") String initData, @Field("merCode") String merCode);

    //M1卡余额充值
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeM1CardUseBalance")
    Observable<BaseRsp<RechargeM1CardUseBalancebean>> rechargeM1CardUseBalance(@Header("CARDLAN_AUTH") String token, @Field("cardCode") String merchatCode,
                                                             @Field("cardSequence") String lis, @Field("balance") int cardBalance,
                                                             @Field("type") int type, @Field("money") String money);

    /**CPU卡余额充值**/
    @Deprecated
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeCpuCardUseBalance")
    Observable<BaseRsp<JSONObject>> rechargeCpuCardUseBalance(@Header("CARDLAN_AUTH") String token, @Field("test") String test,
                                               @Field("merCode") String merCode, @Field("cardCode") String sequence,
                                               @Field("money") int money, @Field("type") int type);

    /**通过微信支付宝支付成功后调用的接口**/
    @FormUrlEncoded
    @POST("/yichangcustomer/card/callBackRechargeCpuCard")
    Observable<BaseRsp<String>> rechargeCallBack(@Header("CARDLAN_AUTH") String token, @Field("cardCode") long cardCode,
                                               @Field("orderNo") String orderNo, @Field("recordId") String recordId,
                                               @Field("merCode") String merCode, @Field("cardSequence") String cardSequence);

    //NFC卡充值
    @FormUrlEncoded
    @POST("/bang/ali/rechargeForCardOfNfc")
    Observable<JSONObject> rechargeForCardOfNfc(@Header("CARDLAN_AUTH") String token, @Field("orderNo") String orderNo);

    //获取首页轮播图
    @GET("/yichangcustomer/common/queryAppBanner")
    Observable<BaseRsp<List<AdRotationBean>>> queryAppBanner(@Query("merCode") String merCode);

    //查询公告
    @GET("/yichangcustomer/queryPubNotice")
    Observable<BaseRsp<SystemAnnouncementBean>> queryPubNotice(@Header("CARDLAN_AUTH") String token, @Query("merCode") String merCode,
                                                               @Query("page") int mPage, @Query("rows") int mNum);

    //查询卡是否已绑定
    @FormUrlEncoded
    @POST("/bang/card/selectCardIsBind")
    Observable<BaseRsp<QueryCardBean>> selectCardIsBind(@Header("CARDLAN_AUTH") String token, @Field("cardSequence") String cardSequence,
                                                        @Field("merCode") String merCode);

    //查询用户退款记录
    @FormUrlEncoded
    @POST("/bang/ali/selectUserRefundRecord")
    Observable<BaseRsp<RefunListModel>> selectUserRefundRecord(@Header("CARDLAN_AUTH") String token, @Field("merCode") String merCode);

    //获取未读消息数
    @FormUrlEncoded
    @POST("/bang/user/unReadPubMsgCount")
    Observable<BaseRsp<Integer>> unReadPubMsgCount(@Header("CARDLAN_AUTH") String token, @Field("merCode") String merCode);

    //更新充值订单状态
    @FormUrlEncoded
    @POST("/yichangcustomer/ali/updateAppOrder")
    Observable<BaseRsp<JSONObject>> upRechargeOrderStatus(@Header("CARDLAN_AUTH") String token, @Field("orderNo") String orderNo,
                                                          @Field("merCode") String merCode);

    //修改支付密码
    @GET
    Observable<JSONObject> updateAppPayPwd(@Header("CARDLAN_AUTH") String token, @Url String url);

    //修改用户信息
    @GET
    Observable<JSONObject> updateAppUser(@Header("CARDLAN_AUTH") String token, @Url String url);

    //修改登录密码
    @GET
    Observable<JSONObject> updatePwd(@Header("CARDLAN_AUTH") String token, @Url String url);
}
