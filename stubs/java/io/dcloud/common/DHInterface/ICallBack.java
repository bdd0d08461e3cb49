// Stand-in for the uni-app mini-program SDK (io.dcloud): a result callback; code 1 means success.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object args);
}
