/*
 * Callback that receives an integer progress value during a transfer.
 */
package com.jalsalio.baselibrary.net.callback;

public interface IProgress {

    void onProgress(int progress);

}
