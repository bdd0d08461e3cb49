/*
 * Describes one nearby station and the list of line entries at it, and renders both as JSON-shaped
 * text through hand-built toString methods. The outer toString delegates to the list's toString,
 * which in turn calls each LinesBean toString, so the nested output comes from the two methods
 * together.
 */
package com.jalsalio.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 周边公交站
 */

public class NearBusStationBean implements Serializable{

    private String station_name;
    /**
     * Both classes implement Serializable, so the outer object serializes only if the List
     * implementation stored here is serializable too, as ArrayList is.
     */
    private List<LinesBean> lines;

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    @Override
    public String toString() {
        // lines must be non-null here, since lines.toString() is called directly; with
        // station_name "A" and one line entry the result reads
        // {"station_name":"A","lines":[{...}]}, where a standard List wraps the entries in
        // brackets and separates them with ", ".
        return "{" +
                "\"station_name\":\"" + station_name + "\"" +
                ",\"lines\":" + lines.toString() +
                '}';
    }

    public static class LinesBean implements Serializable{

        private String station_name;
        private double distance;
        private String line_road_name;
        private String latitude;
        private String longitude;
        private int line_road_id;
        private int station_no;

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getLine_road_name() {
            return line_road_name;
        }

        public void setLine_road_name(String line_road_name) {
            this.line_road_name = line_road_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getLine_road_id() {
            return line_road_id;
        }

        public void setLine_road_id(int line_road_id) {
            this.line_road_id = line_road_id;
        }

        public int getStation_no() {
            return station_no;
        }

        public void setStation_no(int station_no) {
            this.station_no = station_no;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            // String fields are wrapped in quotes and numeric ones are not, so a distance of 120
            // prints as 120.0 and a null string field prints as "null" inside quotes.
            return "{" +
                    "\"station_name\":\"" + station_name + "\"" +
                    ",\"distance\":" + distance +
                    ",\"line_road_name\":\"" + line_road_name + "\"" +
                    ",\"latitude\":\"" + latitude + "\"" +
                    ",\"longitude\":\"" + longitude + "\"" +
                    ",\"line_road_id\":" + line_road_id +
                    ",\"station_no\":" + station_no +
                    '}';
        }
    }
}
