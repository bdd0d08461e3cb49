/*
 * Generic response envelope with an int status, a message and a typed data payload, plus
 * predicates that compare status with fixed codes. isSuccess is true only for 200, and isInvalid,
 * isInExistence and isUnavailable each match exactly one other code.
 */
package com.jalsalio.baselibrary.bean;

import java.io.Serializable;

/**
 * 功能描述：基类
 */
public class BaseRsp<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    private static final int RESULT_STATUS_SUCCESS = 200;


    public int status;
    public String msg;
    public T data;

    /**
     * 请求错误
     */
    private static final int RESULT_STATUS_BAD_REQUEST = 400;
    /**
     * 未认证（签名错误）
     */
    private static final int RESULT_STATUS_UNAUTHORIZED = 401;
    /**
     * 接口不存在
     */
    private static final int RESULT_STATUS_INEXISTENC = 404;
    /**
     * 禁止访问
     */
    private static final int RESULT_STATUS_FORBIDDEN = 403;
    /**
     * 失效
     */
    private static final int RESULT_STATUS_INVALID = 10101;
    /**
     * 服务器错误
     */
    private static final int RESULT_STATUS_UNAVAILABLE = 500;

    public boolean isSuccess() {
        return RESULT_STATUS_SUCCESS == status;
    }

    public boolean isInvalid() {
        return RESULT_STATUS_INVALID == status;
    }

    public boolean isInExistence() {
        return RESULT_STATUS_INEXISTENC == status;

    }

    public boolean isUnavailable() {
        return RESULT_STATUS_UNAVAILABLE == status;

    }


    /**
     * Builds JSON-like text in which status appears under the key "type". For status 200, msg ok
     * and null data, the result is {"type":200,"msg":"ok","data":null}. msg is quoted as it is,
     * and data is inserted through its own toString without quotes.
     */
    @Override
    public String toString() {
        String str = null;
        if (data != null) {
            str = data.toString();
        }
        return "{\"type\":" + status + ",\"msg\":\"" + msg + "\",\"data\":" + str + "}";
    }
}
