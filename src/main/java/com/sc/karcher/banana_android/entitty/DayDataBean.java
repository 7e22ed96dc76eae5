package com.sc.karcher.banana_android.entitty;

/**
 * One sign-in day: day 1 to 7, is_sign "yes" or "no", and its coins.
 */
public class DayDataBean {
    private int day;
    private String is_sign;
    private String money;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
