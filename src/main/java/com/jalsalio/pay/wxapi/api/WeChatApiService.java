/*
 * Retrofit GET to a caller-supplied absolute URL, returning the raw body as an Observable.
 */
package com.jalsalio.pay.wxapi.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 向后台发送请求获取微信相关信息
 */
public interface WeChatApiService {

    @GET
    Observable<ResponseBody> get_Wechat(@Url String wholeUrl);
}
