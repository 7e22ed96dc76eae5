package com.sc.karcher.banana_android.entitty;

/**
 * One reward amount to pick; falg 2 is the selected one, 1 not.
 */
public class FictionData {
    private String name;
    private int falg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
