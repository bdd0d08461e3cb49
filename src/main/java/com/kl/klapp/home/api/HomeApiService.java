package com.kl.klapp.home.api;

import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BusCompanyRspBean;
import com.jalsalio.baselibrary.bean.CardInitBean;
import com.jalsalio.baselibrary.bean.CardTypeRsp;
import com.jalsalio.baselibrary.bean.CardWechatPayBean;
import com.jalsalio.baselibrary.bean.ProvinceAndCityRspBean;
import com.jalsalio.baselibrary.bean.RechargeM1CardUseBalancebean;
import com.jalsalio.baselibrary.bean.RechargeOrderBean;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description: 接口
 */

public interface HomeApiService {

    /**
     * 查询订单充值返回信息
     * @param cardSequence//消息序列 (必传)
     * @param cardCode//卡标识 0-cpu 1-m1 (必传)
     * @param orderNo//订单号 (必传)
     * @param type//0-初始化补录 1-流程重启 （如果制卡方返回FF表示忙时，服务端推送错误流程重启）(必传)
     * @param recordId//更新流程返回数据 (可空)
     */
    @FormUrlEncoded
    @POST("/yichangcustomer/card/initCard")
    Observable<BaseRsp<RechargeOrderBean>> queryCardOrder(@Field("cardSequence") String cardSequence,
                                                          @Field("cardCode") long cardCode,
                                                          @Field("orderNo") String orderNo,
                                                          @Field("type") int type,
                                                          @Field("recordId") String recordId,
                                                          @Field("initData") String initData,
                                                          @Field("merCode") String merCode);


    /**
     *查询M1卡数据
     * */
    @FormUrlEncoded
    @POST("/yichangcustomer/card/initCard")
    Observable<BaseRsp<RechargeOrderBean>> initCardM1(@Field("cardCode") String cardCode,
                                                          @Field("cardSequence") String cardSequence,
                                                          @Field("initData") String initData,
                                                          @Field("merCode") String merCode);
    /**
     * 充值M1卡余额数据
     * @param cardCode//卡标识 0-cpu 1-m1 (必传)
     * @param cardSequence//消息序列 (必传)
     * @param balance//卡内余额 （单位-分）(必传)
     * @param type//0-正式充值 1-测试充值(2次) (必传)
     * @param money//充值金额（单位-分）(必传)
     */
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeM1CardUseBalance")
    Observable<BaseRsp<RechargeM1CardUseBalancebean>> rechargeM1CardUseBalance(@Field("cardCode") String cardCode,
                                                                            @Field("cardSequence") String cardSequence,
                                                                            @Field("balance") int balance,
                                                                            @Field("type") int type,
                                                                            @Field("money") String money);






    /**
     * 手机key服务器交互
     * @param serialNo//消息序列 (必传)
     * @param merCode//商户号 (必传)
     */
    @FormUrlEncoded
    @POST("/bang/card/getMerSecretKey")
    Observable<BaseRsp<String>> getMerSecretKey(
                                                            @Field("merCode") String merCode,
                                                            @Field("serialNo") String serialNo);



    /**商户信息
     * @param serialNo//消息序列 (必传)
     * @param merCode//商户号 (必传)*/
    @FormUrlEncoded
    @POST("/bang/card/getMerchantInfo")
    Observable<BaseRsp<Object>> getMerchantInfo(
            @Field("merCode") String merCode,
            @Field("serialNo") String serialNo);


    /**
     *少量圈存请求
     * @param cardCode//卡号 (必传)
     * @param cardSequence//消息序列 (必传)
     * @param type（type: 0-圈存初始化，1-圈存启动）（必传）
     * @param money//充值金额（单位-分）(必传)
     * @param initData//Base64（公勉）(必传)
     * @param test//测试标识（不填充值）(必传)
     * @param merCode//商户号 (必传)*/
    @FormUrlEncoded
    @POST("/yichangcustomer/card/rechargeCpuCardUseBalance")
    Observable<BaseRsp<CardInitBean>> initCard( @Field("cardSequence") String cardSequence,
                                                @Field("cardCode") long cardCode,
                                                @Field("balance") String balance,
                                                @Field("type") int type,
                                                @Field("money") String money,
                                                @Field("initData") String initData,
                                                @Field("test") String test,
                                                @Field("merCode") String merCode);



    /**
     *少量圈存成功后返回后台
     * @param cardNumber 卡号 (必传)
     * @param orderNo//消息序列 (必传)
     * @param recordId//Base64（公勉）(必传)*/
    @FormUrlEncoded
    @POST("/yichangcustomer/card/callBackRechargeCpuCard")
    Observable<BaseRsp<String>> rechargeCallBack(@Field("cardCode") long cardNumber,
                                                          @Field("orderNo") String orderNo,
                                                          @Field("recordId") String recordId,
                                                          @Field("merCode") String merCode,
                                                          @Field("cardSequence") String cardSequence);

    /**
     * 获取支付宝和微信充值信息,
     * orderNo 订单号
     * totalFee 总费用
     * orderChannel 13:微信；14:支付宝；15：校园宝；
     */

    @FormUrlEncoded
    @POST("/yichangcustomer/ali/cardRechargeByAliWeixin")
    Observable<BaseRsp<String>> aliPayOrWeChatPay(
            @Field("cardCode") String cardCode,
            @Field("orderNo") String orderNo,
            @Field("totalFee") int totalFee,
            @Field("transType") int transType,
            @Field("orderChannel") int orderChannel,
            @Field("cardSequence") String clientId,
            @Field("merCode") String merCode);


    /**
     * 获取微信充值信息
     * orderNo 订单号
     * totalFee 总费用
     * orderChannel 13:微信；14:支付宝；
     */

    @FormUrlEncoded
    @POST("/yichangcustomer/ali/cardRechargeByAliWeixin")
    Observable<BaseRsp<CardWechatPayBean>> CarweChatPay(
            @Field("cardCode") String cardCode,
            @Field("orderNo") String orderNo,
            @Field("totalFee") int totalFee,
            @Field("transType") int transType,
            @Field("orderChannel") int orderChannel,
            @Field("merCode") String merCode);


    /**
     * 更新支付宝充值状态
     * orderNo 订单号
     */

    @FormUrlEncoded
    @POST("/yichangcustomer/ali/updateAppOrder")
    Observable<BaseRsp<JSONObject>> upRechargeOrderStatus(
            @Field("orderNo") String orderNo,
            @Field("merCode") String merCode);


    /**
     * 查询卡类型
     *
     * @param serialNo 消息序列
     */
    @FormUrlEncoded
    @POST("/bang/card/getCardType")
    Observable<BaseRsp<CardTypeRsp>> getCardType(
            @Field("cardSequence") String serialNo);


    /**
     * 查询公交公司信息
     */
    @GET("/bang/ali/queryBusCompanyInfo")
    Observable<BaseRsp<List<BusCompanyRspBean>>> getBusCompanyInfo(@Query("cityid") String city);

    /**
     * 查询省市列表
     */
    @GET("/bang/ali/queryMerInfo")
    Observable<BaseRsp<List<ProvinceAndCityRspBean>>> getProvinceAndCity();


    /**卡code更新后台
     * @param clientId//设备序列 (必传)
     * @param cardCode//卡号 (必传)
     * @param merCode//商户号 (必传)*/
    @FormUrlEncoded
    @POST("/bang/card/updateCardSequence")
    Observable<BaseRsp<String>> updateCardSequence(@Field("merCode") String merCode,
                                                          @Field("serialNo") String clientId,
                                                          @Field("cardCode") String cardCode);
}
