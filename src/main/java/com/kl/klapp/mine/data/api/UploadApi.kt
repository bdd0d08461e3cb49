/*
 * Declares one Retrofit multipart POST that sends a ready list of form parts and emits a BaseRsp
 * holding a String.
 */
package com.kl.klapp.mine.data.api

import com.jalsalio.net.protocol.BaseRsp
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {
    /**
     * 上传文件
     */
    @POST("/bang/user/uploadFile")
    @Multipart
    fun uploadFile(@Part requestBodyMap: MutableList<MultipartBody.Part> ): Observable<BaseRsp<String>>

}
