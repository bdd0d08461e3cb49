package com.kl.klapp.mine.bean;

/**
 * One complaint reason of the bus complaint form and whether the user ticked it.
 */
public class FAQModel {

    private String des;
    private boolean check;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
