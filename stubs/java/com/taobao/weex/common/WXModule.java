// Stand-in for the weex mini-program host (com.taobao.weex): base class of native modules; the host
// sets the page instance the module serves and forwards activity results to it.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
