/*
 * Callback that receives a success result as a string, such as a file path.
 */
package com.jalsalio.net.callback

interface ISuccess {
    fun onSuccess(msg: String)
}
