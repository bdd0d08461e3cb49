/*
 * Contract for uploading a file under a merchant code, emitting a string result through an RxJava
 * Observable.
 */
package com.kl.klapp.mine.service

import io.reactivex.Observable
import java.io.File

interface UploadService {

    fun uploadFile(file: File, merCode: String): Observable<String>
}
