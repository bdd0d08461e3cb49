/*
 * Declares the Retrofit calls that RestClient uses. Each call takes its target through @Url rather
 * than a fixed path, and returns the response body as a String. The POST variants also put the
 * token into the Authorization header.
 */
package com.jalsalio.baselibrary.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RestService {
    //get
    @GET
    Call<String> get(@Url String url);
    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, Object> params);


    //post
    @FormUrlEncoded
    @POST
    Call<String> post(@Header("Authorization") String token, @Url String url, @FieldMap Map<String, Object> params);

    /**
     * The RequestBody is sent unchanged as the whole request body, with its own media type as the
     * content type.
     */
    @POST
    Call<String> postRaw(@Header("Authorization") String token, @Url String url, @Body RequestBody body);


    @Multipart
    @POST
    Call<String> createOrder(@Header("Authorization") String token, @Url String url, @Part("param") RequestBody body);


}
