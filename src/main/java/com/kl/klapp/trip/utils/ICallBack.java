/*
 * Single-method callback that reports completion along with an int position.
 */
package com.kl.klapp.trip.utils;

public interface ICallBack {
    void onCompleted(int position);
}
