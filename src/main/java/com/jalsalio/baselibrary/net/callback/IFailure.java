/*
 * Callback with no arguments, invoked when a request or download fails.
 */
package com.jalsalio.baselibrary.net.callback;

public interface IFailure {

    void onFailure();

}
