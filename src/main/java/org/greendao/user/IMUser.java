package org.greendao.user;

/**
 * A chat partner (customer) known by IM id, kept in the user's database by UserDbHelper.
 */
public class IMUser {

    private long id;
    private String imId;
    private String name;
    private boolean canChat;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether the customer can be written to. */
    public boolean getCanChat() {
        return canChat;
    }
}
