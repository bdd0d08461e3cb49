/*
 * Builds a two-part form, the file and merCode, with OkHttp's MultipartBody.Builder, then hands
 * the parts to UploadApi through a proxy from RetrofitFactory and returns the upload's Observable.
 */
package com.kl.klapp.mine.data.respoitory

import com.kl.klapp.mine.data.api.UploadApi
import com.jalsalio.baselibrary.net.RetrofitFactory
import com.jalsalio.net.protocol.BaseRsp
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRepository {

    /**
     * 上传文件
     */
    fun uploadFile(file:File,
                   merCode:String):Observable<BaseRsp<String>>{

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)


        // The file is labelled image/jpeg whatever it holds, and OkHttp reads it only when the
        // request body is written, so a missing file fails at send time rather than here.
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)

        builder.addFormDataPart("file", file.getName(), requestBody)
        builder.addFormDataPart("merCode", merCode)

        // Only the parts are kept; Retrofit's @Multipart wraps them in a fresh form body with its
        // own boundary.
        val requestBodyMap = builder.build().parts()

        val apiWrapper=RetrofitFactory.instance.create(UploadApi::class.java)
        return apiWrapper.uploadFile(requestBodyMap)
    }

}
