package com.kl.klapp.trip.bean;

import java.util.List;

/**
 * Summary of one route plan: total time in seconds, walking distance in metres and the lines taken.
 */
public class TransferBusBean {
    private int totalTime;
    private int walkTotalDistance;
    private List<String> lineBus;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getWalkTotalDistance() {
        return walkTotalDistance;
    }

    public void setWalkTotalDistance(int walkTotalDistance) {
        this.walkTotalDistance = walkTotalDistance;
    }

    public List<String> getLineBus() {
        return lineBus;
    }

    public void setLineBus(List<String> lineBus) {
        this.lineBus = lineBus;
    }
}
