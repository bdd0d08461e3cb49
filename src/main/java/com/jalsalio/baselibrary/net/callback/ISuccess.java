/*
 * Callback that receives a request's result as a single string.
 */
package com.jalsalio.baselibrary.net.callback;

public interface ISuccess {

    void onSuccess(String response);

}
