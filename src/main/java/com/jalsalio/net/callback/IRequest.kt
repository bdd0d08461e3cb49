/*
 * Callback pair called when a request begins and when it finishes.
 */
package com.jalsalio.net.callback

interface IRequest {
    fun onRequestStart()
    fun onRequestEnd()
}
