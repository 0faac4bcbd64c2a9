package org.greendao.user;

/**
 * A chat partner (customer) known by IM id, kept in the user's database by UserDbHelper.
 */
public class IMUser {

    private long id;
    private String imId;
    private String name;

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
}
