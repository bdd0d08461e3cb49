/*
 * flatMap step that emits a BaseRsp's data when its status is 200; otherwise it fails with a
 * BaseException holding the status and message.
 */
package com.jalsalio.net.rx

import com.jalsalio.net.common.ResultCode
import com.jalsalio.net.protocol.BaseRsp

import io.reactivex.Observable
import io.reactivex.functions.Function

class BaseFunc<T> : Function<BaseRsp<T>, Observable<T>> {
    override fun apply(t: BaseRsp<T>): Observable<T> {
        if (t.status != ResultCode.SUCCESS) {
            return Observable.error(BaseException(t.status, t.msg))
        }
        return Observable.just(t.data)
    }

}
