/*
 * Holds one selectable category: an int id, a display name and the flag_type selection state.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * One category to pick; flag_type 1 is selected, 2 not.
 */
public class TypeTextBean {
    private int id;
    private String name;
    /**
     * Starts at 0 on a new instance, neither 1 nor 2, until code sets it.
     */
    private int flag_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }
}
