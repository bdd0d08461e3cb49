/*
 * Works like BaseFunc but emits true on status 200 and drops the data; any other status fails with
 * a BaseException holding the status and message.
 */
package com.jalsalio.net.rx

import com.jalsalio.net.common.ResultCode
import com.jalsalio.net.protocol.BaseRsp

import io.reactivex.Observable
import io.reactivex.functions.Function

class BaseFuncBoolean<T> : Function<BaseRsp<T>, Observable<Boolean>> {
    override fun apply(t: BaseRsp<T>): Observable<Boolean> {
        if (t.status != ResultCode.SUCCESS) {
            return Observable.error(BaseException(t.status, t.msg))
        }
        return Observable.just(true)
    }
}
