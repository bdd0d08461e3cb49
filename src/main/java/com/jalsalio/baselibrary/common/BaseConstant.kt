/*
 * Holds a deprecated server address constant whose deprecation note points to updatemanager.
 */
package com.jalsalio.baselibrary.common

/**
 * <p>Title:BaseConstant </p>
 */

@Suppress("DEPRECATION")
@Deprecated("在modules中的updatemanager下")
 class BaseConstant {

    companion object {
        const val SERVER_ADDRESS = "http://192.168.0.105:8080"
    }
}
