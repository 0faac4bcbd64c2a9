package com.dordaria.app.widget.marqueeView;

/**
 * One item of the home page's headline marquee: two titles, the second one may be missing.
 */
public class ComplexItemEntity {
    private String title;
    private String secondTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }
}
