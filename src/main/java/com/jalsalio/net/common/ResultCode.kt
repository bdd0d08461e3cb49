/*
 * BaseFunc and BaseFuncBoolean treat status 200 as success; the codes 1001 to 1005 label error
 * kinds, and BaseSubscriber reports some of them to its view.
 */
package com.jalsalio.net.common

class ResultCode {
    companion object {
        /* 成功 */
        const val SUCCESS = 200
        /* 未知错误 */
        const val UNKNOW_ERROR = 1001
        /* 数据解析错误异常 */
        const val DATA_ERROR = 1002
        /* 数据为空 */
        const val DATA_EMPTY = 1003
        /* 其他异常 */
        const val DATA_OTHER = 1004
        /* 网络未连接 */
        const val NO_NETWORK = 1005
    }
}
