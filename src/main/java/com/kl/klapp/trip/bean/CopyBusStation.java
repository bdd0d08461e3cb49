package com.kl.klapp.trip.bean;

/**
 * One station of the line detail list with its bus mark: type 0 none, 1 a bus on the way, 2 a bus
 * at the station; over marks a station past the selected one.
 */
public class CopyBusStation {
    private String title;
    private int type;
    private boolean over;
    private int repeatNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }
}
