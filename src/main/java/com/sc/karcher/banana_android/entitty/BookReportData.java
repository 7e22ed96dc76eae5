/*
 * Pairs a report reason's name with an int flag. The bean stores whatever flag it is given and
 * enforces no range.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * One report reason; flag 1 is selected, 2 not.
 */
public class BookReportData {
    private String name;
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
