/*
 * Process-wide singleton holding one Retrofit instance with a Gson converter and an RxJava2 call
 * adapter. init stores the optional interceptor, builds the OkHttp client and then builds
 * Retrofit, and create hands out service proxies from it. init must run before create, and each
 * call to init replaces the earlier client and Retrofit.
 */
package com.jalsalio.net

import android.util.Log
import com.jalsalio.net.interceptors.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory {

    companion object {
        /**
         * The lazy delegate is synchronized by default, so concurrent first accesses still get one
         * instance.
         */
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
    private var interceptors: Interceptor? = null
    private var retrofit: Retrofit? = null

    private fun initClient(): OkHttpClient {
        // Both branches use 30-second timeouts and differ only in the extra caller interceptor.
        if (interceptors != null) {
            return OkHttpClient.Builder()
                .addInterceptor(initLogInterceptor())
                .addInterceptor(interceptors!!)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }else{
            return OkHttpClient.Builder()
                .addInterceptor(initLogInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }

    private fun initLogInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY  // 设置日志级别
        return interceptor
    }

    fun init(baseUrl: String,interceptor:Interceptor?) {
        Log.d("----", "init: ${String.format("baseUrl=%s", baseUrl)},${interceptor}")
        // Must be assigned before initClient runs below, because initClient reads it.
        this.interceptors=interceptor
        retrofit = Retrofit.Builder()
            //设置服务器路径
            .baseUrl(baseUrl)
            //添加转化库，采用Gson
            .addConverterFactory(GsonConverterFactory.create())
            //添加回调库，采用RxJava
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(initClient())
            .build()
    }

    fun <T> create(service: Class<T>): T {
        // Throws NullPointerException if init has not been called yet.
        return retrofit!!.create(service)
    }
}
