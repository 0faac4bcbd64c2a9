package org.greendao.user;

/**
 * The last read time of a chat partner, kept in the user's database by UserDbHelper.
 */
public class Chat {

    private String imId;
    private String timestamp;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
