/*
 * Callback that receives download progress as an integer percentage.
 */
package com.jalsalio.net.callback

interface IProgress {
    fun onProgress(progress: Int)
}
