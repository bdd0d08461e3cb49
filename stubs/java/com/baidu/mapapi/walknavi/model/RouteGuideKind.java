// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): the manoeuvre guided to.
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    STRAIGHT, ARRIVE
}
