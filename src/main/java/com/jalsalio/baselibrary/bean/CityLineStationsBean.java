package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 线路详情：首末班时间、票价、发车时刻与站点
 */
public class CityLineStationsBean {
    private String lineRoadName;//线路名称
    private String startingTime;//首班车
    private String lastTime;//末班车
    private String receivedAmount;//全程票价
    private String goStation;//上行始发站
    private String goTimes;//上行发车时刻
    private String backStation;//下行始发站
    private String backTimes;//下行发车时刻
    private List<StationsBean> stations;

    public String getLineRoadName() {
        return lineRoadName;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public String getGoStation() {
        return goStation;
    }

    public String getGoTimes() {
        return goTimes;
    }

    public String getBackStation() {
        return backStation;
    }

    public String getBackTimes() {
        return backTimes;
    }

    public List<StationsBean> getStations() {
        return stations;
    }

    /**
     * 线路上的一个站点
     */
    public static class StationsBean {
        private String stationName;//站点名称
        private String latitude;//纬度
        private String longitude;//经度

        public String getStationName() {
            return stationName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
