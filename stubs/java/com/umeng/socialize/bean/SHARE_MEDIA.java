// Stand-in for Umeng share (com.umeng.socialize): the platforms a share goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
