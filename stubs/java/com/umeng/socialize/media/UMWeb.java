/* Stand-in for the Umeng share SDK, which needs the platforms' apps: a web page to share. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMedia {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return url + " " + title;
    }
}
