/*
 * Carries one award record as four String fields with paired getters and setters and no logic.
 * Every field, luckMoney and luckTime included, is plain text that starts null and is never parsed
 * or checked here.
 */
package com.mivadex.yunwang.bean;

public class MyAwardBean {

    private String theCode;
    private String luckTitle;
    private String luckMoney;
    private String luckTime;

    public String getTheCode() {
        return theCode;
    }

    public void setTheCode(String theCode) {
        this.theCode = theCode;
    }

    public String getLuckTitle() {
        return luckTitle;
    }

    public void setLuckTitle(String luckTitle) {
        this.luckTitle = luckTitle;
    }

    public String getLuckMoney() {
        return luckMoney;
    }

    public void setLuckMoney(String luckMoney) {
        this.luckMoney = luckMoney;
    }

    public String getLuckTime() {
        return luckTime;
    }

    public void setLuckTime(String luckTime) {
        this.luckTime = luckTime;
    }
}
