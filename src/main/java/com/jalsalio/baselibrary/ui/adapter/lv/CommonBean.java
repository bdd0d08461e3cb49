package com.jalsalio.baselibrary.ui.adapter.lv;

/**
 * An item that carries no data, for lists whose rows only show their layout.
 */
public class CommonBean {
}
