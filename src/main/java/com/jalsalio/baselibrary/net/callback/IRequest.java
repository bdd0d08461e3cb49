/*
 * Callback pair that brackets a request, with one call at its start and one at its end.
 */
package com.jalsalio.baselibrary.net.callback;

public interface IRequest {

    void onRequestStart();

    void onRequestEnd();

}
