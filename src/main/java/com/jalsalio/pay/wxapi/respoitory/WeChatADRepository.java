/*
 * Holds one process-wide WeChatApiService that init builds from a base URL. getServiceApi returns
 * null until init has run, and each later init call replaces the shared service.
 */
package com.jalsalio.pay.wxapi.respoitory;

import com.jalsalio.net.RetrofitFactory;
import com.jalsalio.pay.wxapi.api.WeChatApiService;

/**
 * 请求微信的相关信息
 */
public class WeChatADRepository {
    static WeChatApiService serviceApi;

    public WeChatADRepository() {

    }

    public static void init(String weChatBaseApi) {


        RetrofitFactory retrofitFactory = new RetrofitFactory();
        retrofitFactory.init(weChatBaseApi, null);
        serviceApi = retrofitFactory.create(WeChatApiService.class);


    }

    public static WeChatApiService getServiceApi() {
        return serviceApi;
    }



}
