// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): why no walking route was planned.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    PARAMETER_ERROR, TOO_FAR
}
