package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * Same shape as CityLineStationsBean_RuShan but with its own nested types, so instances of the two
 * cannot be swapped.
 */
public class GetStationInfo {

    /**
     * {
     "departuretimetable": {
     "id": 3,
     "goTimes": "06:40;08:20;09:20;10:20;11:20;12:20;13:20;14:20;15:20;16:20;17:20",
     "goStation": "虎门汽车总站",
     "backStation": "长安韵达快递",
     "backTimes": "17:20"
     },
     "lastTime": "00:20",
     "stations": [
     {
     "id": 35,
     "stationName": "小纵横",
     "lastTime": "00:20",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "06:40",
     "goStation": "虎门汽车总站",
     "stationNo": 7
     },
     {
     "id": 3,
     "stationName": "环球数码中心",
     "lastTime": "00:10",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "09:20",
     "goStation": "虎门汽车总站",
     "stationNo": 10
     },
     {
     "id": 2,
     "stationName": "华南果菜批发市场",
     "lastTime": "00:10",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "13:20",
     "goStation": "虎门汽车总站",
     "stationNo": 11
     },
     {
     "id": 5,
     "stationName": "农业局",
     "lastTime": "00:15",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "12:20",
     "goStation": "虎门汽车总站",
     "stationNo": 12
     },
     {
     "id": 4,
     "stationName": "皮草批发市场",
     "lastTime": "01:20",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "16:20",
     "goStation": "虎门汽车总站",
     "stationNo": 13
     },
     {
     "id": 50,
     "stationName": "虎门汽车总站",
     "lastTime": "01:40",
     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "08:20",
     "goStation": "虎门汽车总站",
     "stationNo": 15
     },
     {
     "id": 1,
     "stationName": "长安韵达快递",
     "lastTime": "01:40",

     "longitude": "139.666",
     "latitude": "35.666",
     "goTimes": "17:20",
     "backTimes": "17:20",
     "goStation": "虎门汽车总站",
     "stationNo": 18
     }
     ]
     }
     */

    private TimeTable departuretimetable;
    /**
     * The top-level lastTime (00:20 in the sample) is separate from each station's own lastTime.
     */
    private String lastTime;
    /**
     * startingTime and receivedAmount are absent from the sample and stay null when the payload
     * omits them.
     */
    private String startingTime;
    private String receivedAmount;
    /**
     * In the sample, stationNo runs 7, 10, 11, 12, 13, 15, 18. It increases with gaps, so it is
     * not a list index.
     */
    private List<GetStations> stations;


    /**
     * Non-static inner class, so creating one needs an outer instance, for example info.new
     * TimeTable().
     */
    public class TimeTable {
        /**
         * id : 3
         * goTimes : 06:40;08:20;09:20;10:20;11:20;12:20;13:20;14:20;15:20;16:20;17:20
         * goStation : 虎门汽车总站
         * backStation : 长安韵达快递
         * backTimes : 17:20
         */


        private int id;
        /**
         * Semicolon-separated list. In the sample, goTimes holds 11 times while backTimes holds
         * just 17:20.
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


    public TimeTable getDeparturetimetable() {
        return departuretimetable;
    }

    public void setDeparturetimetable(TimeTable departuretimetable) {
        this.departuretimetable = departuretimetable;
    }

    public List<GetStations> getStations() {
        return stations;
    }

    public void setStations(List<GetStations> stations) {
        this.stations = stations;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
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


}
