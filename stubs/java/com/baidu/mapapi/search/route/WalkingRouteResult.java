// Stand-in for the Baidu map SDK (com.baidu.mapapi): a kind of answer the stand-in never gives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
