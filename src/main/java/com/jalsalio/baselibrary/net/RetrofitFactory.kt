/*
 * Supplies one lazily built Retrofit instance, and create() produces service implementations from
 * it. Every request first passes through an interceptor that replaces the scheme and host with a
 * base URL chosen from preferences and adds a token header. It then passes through a body-level
 * logging interceptor. The token is read from the login response held in AppConstants each time a
 * request is sent.
 */
package com.jalsalio.baselibrary.net

import com.jalsalio.baselibrary.common.AppConstants
import com.jalsalio.net.interceptors.HttpLoggingInterceptor
import com.jalsalio.tool.sp.AppPrefsUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络框架
 */

class RetrofitFactory {

    companion object {
        /**
         * The Retrofit and OkHttpClient are built on the first access to instance.
         */
        val instance by lazy { RetrofitFactory() }
    }

    /**
     * This must stay above retrofit because initClient(), which the retrofit initializer runs,
     * reads it; declared below, it would still be 0 at that point.
     */
    private val TIME_OUT = 60L
    /**
     * BASE_URL here only satisfies the builder, since the interceptor rewrites the scheme and host
     * of each request.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(AppConstants.Variable.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(initClient())
            .build()

    /**
     * 获取token
     */
    fun getToken(): String {
        if(AppConstants.Variable.loginRspBean!=null){
            val token = AppConstants.Variable.loginRspBean?.token
            // A null or empty token both fall through to an empty string, so the header is always
            // added, possibly with an empty value.
            if(token != null && token.isNotEmpty()){
                return token
            }
        }
        return ""
    }

    //创建OkHttpClient

    private fun initClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            //添加拦截器
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    //替换请求地址并添加通用请求头
                    val oldRequest = chain.request()
                    val url = chain.request().url().toString()//原url
                    //切割部分url
                    val reqUrlPath = StringBuilder(
                        url.split("/")[0] + "//" + url.split("/")[1] + url.split("/")[2]
                    ).let {
                        url.substring(
                            it.toString().length, StringBuilder(url).length
                        )
                    }

                    //修改old url的内容
                    val newUrl = if (AppPrefsUtils.getBoolean("is_test")) {
                        StringBuilder(
                            AppPrefsUtils.getString("base_url_test").ifEmpty { AppConstants.Variable.BASE_URL }
                        ).append(reqUrlPath).toString()
                    } else {
                        StringBuilder(
                            AppPrefsUtils.getString("base_url_formal").ifEmpty { AppConstants.Variable.BASE_URL }
                        ).append(reqUrlPath).toString()
                    }
                    //重设新的url
                    val newRequest = oldRequest.newBuilder()
                        .addHeader("CARDLAN_AUTH", getToken())//在这里添加通用的header
                        .url(newUrl)
                        .build()
                    return chain.proceed(newRequest)
                }

            })
            //添加日志拦截器
            .addInterceptor(initLogInterceptor())
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build()

        return client
    }
    /**
     * 初始化日志拦截器
     */
    private fun initLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }


    /**
     * 创建接口服务
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
