/*
 * Response envelope holding a status code, a message and the payload data.
 */
package com.jalsalio.net.protocol

data class BaseRsp<T>(val status: Int, val msg: String, var data: T)
