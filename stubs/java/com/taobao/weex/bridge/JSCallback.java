// Stand-in for the weex mini-program host (com.taobao.weex): hands a module's answer back to the script.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
