package com.kl.klapp.home.ui.adapter.lv;

/**
 * One amount of the recharge grid: the amount in yuan, the text shown under it, and whether it
 * may be picked.
 */
public class RechargeBean {

    private String amount;
    private String realAmount;
    private boolean canClick = true;

    public RechargeBean(String amount, String realAmount) {
        this.amount = amount;
        this.realAmount = realAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
