/*
 * Callback that receives a failure as a numeric code plus message text.
 */
package com.jalsalio.net.callback

interface IFailure {
    fun onFailure(code: Int, msg: String)
}
