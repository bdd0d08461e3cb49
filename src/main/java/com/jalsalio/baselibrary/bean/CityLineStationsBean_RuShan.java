/*
 * Data holder for a line's stop payload: a top-level last time, starting time and amount, one
 * departure timetable and a list of stations. Both nested classes are static, so they can be
 * created without an outer instance. lastTime, startingTime and receivedAmount exist on this class
 * and on each station, and goTimes exists on the timetable and on each station. Nothing here keeps
 * these copies in step.
 */
package com.jalsalio.baselibrary.bean;

import java.util.List;

public class CityLineStationsBean_RuShan {
    private String lastTime;
    private DeparturetimetableBean departuretimetable;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public DeparturetimetableBean getDeparturetimetable() {
        return departuretimetable;
    }

    public void setDeparturetimetable(DeparturetimetableBean departuretimetable) {
        this.departuretimetable = departuretimetable;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean. It
     * is null until set.
     */
    public List<StationsBean> getStations() {
        return stations;
    }

    public void setStations(List<StationsBean> stations) {
        this.stations = stations;
    }

    private String startingTime;
    private String receivedAmount;
    private List<StationsBean> stations;

    public static class DeparturetimetableBean {
        /**
         * id : 3
         * goTimes : 07:30;08:20;09:20;10:20;11:20;12:20;13:20;14:20;15:20;16:20;17:20
         * goStation : 虎门汽车总站
         * backStation : 长安韵达快递
         */

        private int id;
        /**
         * goTimes packs several departures into one semicolon-separated string. Splitting the
         * sample value on ';' gives 11 times, from 07:30 to 17:20. Any parsing of goTimes or
         * backTimes is left to callers.
         */
        private String goTimes;
        private String goStation;
        private String backStation;
        private String backTimes;

        public String getGoTimes() {
            return goTimes;
        }

        public void setGoTimes(String goTimes) {
            this.goTimes = goTimes;
        }

        public String getGoStation() {
            return goStation;
        }

        public void setGoStation(String goStation) {
            this.goStation = goStation;
        }

        public String getBackStation() {
            return backStation;
        }

        public void setBackStation(String backStation) {
            this.backStation = backStation;
        }

        public String getBackTimes() {
            return backTimes;
        }

        public void setBackTimes(String backTimes) {
            this.backTimes = backTimes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One stop on the line. In the sample, its goTimes and backTimes each hold a single time,
     * 06:15 and 08:30, rather than a list.
     */
    public static class StationsBean {

        /**
         * id : 35
         * lastTime : 00:10
         * stationName : 曙光大橋
         * latitude : 22.874686
         * longitude : 113.541073
         * goTimes : 06:15
         * backTimes : 08:30
         * goStation : 曙光大橋
         * backStation : 规划院
         * roundTrip : 1
         */

        private int id;
        private String lastTime;
        private String stationName;
        /**
         * Coordinates stay as text, for example 22.874686. Double.parseDouble turns them into
         * numbers, but it throws NullPointerException on null and NumberFormatException on
         * malformed text.
         */
        private String latitude;
        private String longitude;
        private String goTimes;
        private String backTimes;
        private String goStation;
        private String backStation;
        private int roundTrip;
        /**
         * stationNo has no key in the sample above. Because it is an int, it reads 0 until set,
         * and that cannot be told apart from a real 0.
         */
        private int stationNo;
        private String startingTime;
        private String lineRoadName;    //线路名称
        private String receivedAmount;  //线路参考费用

        public int getRoundTrip() {
            return roundTrip;
        }

        public void setRoundTrip(int roundTrip) {
            this.roundTrip = roundTrip;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getGoTimes() {
            return goTimes;
        }

        public void setGoTimes(String goTimes) {
            this.goTimes = goTimes;
        }

        public String getGoStation() {
            return goStation;
        }

        public void setGoStation(String goStation) {
            this.goStation = goStation;
        }

        public int getStationNo() {
            return stationNo;
        }

        public void setStationNo(int stationNo) {
            this.stationNo = stationNo;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBackTimes() {
            return backTimes;
        }

        public void setBackTimes(String backTimes) {
            this.backTimes = backTimes;
        }

        public String getReceivedAmount() {
            return receivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            this.receivedAmount = receivedAmount;
        }

        public String getLineRoadName() {
            return lineRoadName;
        }

        public void setLineRoadName(String lineRoadName) {
            this.lineRoadName = lineRoadName;
        }

        public String getBackStation() {
            return backStation;
        }

        public void setBackStation(String backStation) {
            this.backStation = backStation;
        }

        public String getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(String startingTime) {
            this.startingTime = startingTime;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}
