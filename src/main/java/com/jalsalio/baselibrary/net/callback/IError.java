/*
 * Callback that receives an error code and message for a failed request.
 */
package com.jalsalio.baselibrary.net.callback;

public interface IError {

    void onError(int code, String msg);

}
