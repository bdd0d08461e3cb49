package com.jalsalio.protocol;

public final class R {

    private R() {
        //只是声明而已
    }

}
