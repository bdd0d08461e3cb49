// Stand-in for the Baidu map SDK (com.baidu.mapapi): one planned route: walks and rides in order.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteLine implements Serializable {
    public static class TransitStep implements Serializable {
        public enum StepVehicleInfoType {
            ESTEP_WALK, ESTEP_BUS
        }

        private final StepVehicleInfoType mType;
        private final BusInfo mBusInfo;
        private final String mInstructions;
        private final int mDistance;
        private final int mDuration;
        private final double[] mStartEnd;

        TransitStep(StepVehicleInfoType type, BusInfo busInfo, String instructions, int distance, int duration, LatLng start, LatLng end) {
            mType = type;
            mBusInfo = busInfo;
            mInstructions = instructions;
            mDistance = distance;
            mDuration = duration;
            mStartEnd = new double[]{start.latitude, start.longitude, end.latitude, end.longitude};
        }

        public StepVehicleInfoType getVehileType() {
            return mType;
        }

        /** Null for a walk. */
        public BusInfo getBusInfo() {
            return mBusInfo;
        }

        public String getInstructions() {
            return mInstructions;
        }

        /** Metres. */
        public int getDistance() {
            return mDistance;
        }

        /** Seconds. */
        public int getDuration() {
            return mDuration;
        }

        public LatLng getStartLocation() {
            return new LatLng(mStartEnd[0], mStartEnd[1]);
        }

        public LatLng getEndLocation() {
            return new LatLng(mStartEnd[2], mStartEnd[3]);
        }
    }

    private final List<List<TransitStep>> mSteps = new ArrayList<>();

    void addStep(TransitStep step) {
        List<TransitStep> one = new ArrayList<>();
        one.add(step);
        mSteps.add(one);
    }

    /** The steps in order; each entry holds one step. */
    public List<List<TransitStep>> getNewSteps() {
        return mSteps;
    }

    /** Seconds. */
    public int getDuration() {
        int total = 0;
        for (List<TransitStep> step : mSteps) {
            total += step.get(0).getDuration();
        }
        return total;
    }

    /** Metres. */
    public int getDistance() {
        int total = 0;
        for (List<TransitStep> step : mSteps) {
            total += step.get(0).getDistance();
        }
        return total;
    }
}
