/*
 * No-op Observer that needs no BaseView; subclasses override only the handlers they need.
 */
package com.jalsalio.net.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseSubscriber_<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        
    }

    override fun onNext(data: T) {
        
    }

    override fun onError(e: Throwable) {
        
    }

    override fun onComplete() {

    }
}
