/*
 * Stand-in for the unserved library com.xuexiang.xui: one entry of a simple list.
 */
package com.xuexiang.xui.adapter.simple;

public class AdapterItem {

    private final CharSequence title;

    public AdapterItem(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
