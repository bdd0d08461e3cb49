package com.jalsalio.baselibrary.net;

import android.text.TextUtils;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestService;
import com.jalsalio.net.interceptors.HttpLoggingInterceptor;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the REST services. The server is the base_url_formal preference, else
 * AppConstants.Variable.BASE_URL; the services are made again when that setting changes. Calls
 * that name no CARDLAN_AUTH header get the login token, as the Kotlin RetrofitFactory sends it.
 */
public class RestCreator {

    private static final long TIME_OUT = 60L;

    private static String sBaseUrl;
    private static Retrofit sRetrofit;

    /** The server: the base_url_formal preference, else AppConstants.Variable.BASE_URL. */
    public static String baseUrl() {
        String baseUrl = AppPrefsUtils.getString(AppConstants.InVariable.BASE_URL_FORMAL);
        return TextUtils.isEmpty(baseUrl) ? AppConstants.Variable.BASE_URL : baseUrl;
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = baseUrl();
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.request().header("CARDLAN_AUTH") != null || AppConstants.Variable.loginRspBean == null
                            ? chain.proceed(chain.request())
                            : chain.proceed(chain.request().newBuilder().header("CARDLAN_AUTH", String.valueOf(AppConstants.Variable.loginRspBean.getToken())).build()))
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
        }
        return sRetrofit;
    }

    public static RestService getRestService() {
        return getRetrofit().create(RestService.class);
    }

    public static RxRestService getRxRestService() {
        return getRetrofit().create(RxRestService.class);
    }
}
