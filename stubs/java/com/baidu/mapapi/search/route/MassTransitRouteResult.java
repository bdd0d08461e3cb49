// Stand-in for the Baidu map SDK (com.baidu.mapapi): the routes planned for a request. It travels in
// Intents and Bundles as a Parcelable (its parts written in serialized form).
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult implements Parcelable {
    private final TransitResultNode mOrigin;
    private final List<MassTransitRouteLine> mRouteLines;

    MassTransitRouteResult(ERRORNO error, TransitResultNode origin, List<MassTransitRouteLine> routeLines) {
        this.error = error;
        mOrigin = origin;
        mRouteLines = routeLines;
    }

    public TransitResultNode getOrigin() {
        return mOrigin;
    }

    public List<MassTransitRouteLine> getRouteLines() {
        return mRouteLines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(error);
        dest.writeSerializable(mOrigin);
        dest.writeSerializable(mRouteLines == null ? null : new ArrayList<>(mRouteLines));
    }

    public static final Creator<MassTransitRouteResult> CREATOR = new Creator<MassTransitRouteResult>() {
        @Override
        @SuppressWarnings("unchecked")
        public MassTransitRouteResult createFromParcel(Parcel in) {
            return new MassTransitRouteResult((ERRORNO) in.readSerializable(), (TransitResultNode) in.readSerializable(),
                    (List<MassTransitRouteLine>) in.readSerializable());
        }

        @Override
        public MassTransitRouteResult[] newArray(int size) {
            return new MassTransitRouteResult[size];
        }
    };
}
