/*
 * Error that carries a response's status and message into an Rx stream.
 */
package com.jalsalio.net.rx

class BaseException(val status: Int, val msg: String) : Throwable()
