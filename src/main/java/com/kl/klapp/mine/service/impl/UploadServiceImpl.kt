/*
 * Sends each upload to a newly built UploadRepository and uses convert() to adapt the repository's
 * stream to the Observable<String> the interface declares.
 */
package com.kl.klapp.mine.service.impl

import com.kl.klapp.mine.data.respoitory.UploadRepository
import com.kl.klapp.mine.service.UploadService
import com.jalsalio.net.ext.convert
import io.reactivex.Observable
import java.io.File

class UploadServiceImpl : UploadService {

    override fun uploadFile(file: File, merCode: String): Observable<String> {

        // A new repository is built on every call, so nothing is kept between uploads.
        return UploadRepository()
                .uploadFile(file, merCode).convert();
    }
}
