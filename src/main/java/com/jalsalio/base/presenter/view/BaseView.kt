/*
 * Contract for views that show or hide a loading state and receive error status codes.
 */
package com.jalsalio.base.presenter.view

interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun onError(status:Int,msg:String)
}
