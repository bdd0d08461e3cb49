/*
 * Minimal line entry that holds a route name and its numeric id, as in the sample, with plain
 * getters and setters.
 */
package com.jalsalio.baselibrary.bean;

public class BusStationBean_RuShan {

    /**
     * line_road_name : 虎门汽车总站——长安韵达快递
     * id : 3
     */

    private String line_road_name;
    private int id;

    public String getLine_road_name() {
        return line_road_name;
    }

    public void setLine_road_name(String line_road_name) {
        this.line_road_name = line_road_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
