package com.dordaria.app.bean;

/**
 * A module tile of the resources tab or a publish menu: its name, its column type and its icon
 * (0 for none).
 */
public class Module {

    public String name;
    public int type;
    public int icon;

    public Module(String name, int type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    /** What its tile shows. */
    @Override
    public String toString() {
        return name;
    }
}
