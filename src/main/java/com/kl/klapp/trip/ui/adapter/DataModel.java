/*
 * Row type codes that the step adapter returns and switches on.
 */
package com.kl.klapp.trip.ui.adapter;

public class DataModel {
    public static final int TYPE_TITLE = 111;
    public static final int TYPE_CONTENT = 222;
    public static final int TYPE_BOTTOM = 333;

}
