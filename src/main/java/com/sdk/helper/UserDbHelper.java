/*
 * Keeps one SQLite file per account with four two-column key/value tables. Users and IM users are
 * stored as Gson JSON under their id, chats as a bare timestamp, and settings as plain strings.
 * Every read and write goes through the synchronized replace and find, which do nothing while db
 * is null, so init must run before anything is stored. A later init closes the previous handle
 * before opening the next account's file, and the singleton then serves that account.
 */
package com.sdk.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.sdk.utils.JsonUtil;

import java.util.List;

import org.greendao.user.Chat;
import org.greendao.user.IMUser;
import org.greendao.user.User;

/**
 * The logged-in account's own database (one file per account id): its card user, the IM users of
 * its customers, chat read times and its settings. Until init, reads give null and writes are
 * dropped.
 */
public class UserDbHelper {

    /**
     * Created eagerly, so all callers share one db handle for the whole process.
     */
    private static final UserDbHelper instance = new UserDbHelper();

    private final Gson gson = new Gson();

    private SQLiteDatabase db;

    public static UserDbHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized with replace and find, so switching accounts cannot close db while another
     * thread is querying it. For example, userId "42" opens "user_42.db".
     */
    public synchronized void init(Context context, String userId) {
        if (db != null) {
            db.close();
        }
        // Version 1 with an empty onUpgrade means the tables are created only when the file is
        // new.
        db = new SQLiteOpenHelper(context, "user_" + userId + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE user (user_id TEXT PRIMARY KEY, json TEXT)");
                db.execSQL("CREATE TABLE im_user (im_id TEXT PRIMARY KEY, json TEXT)");
                db.execSQL("CREATE TABLE chat (im_id TEXT PRIMARY KEY, timestamp TEXT)");
                db.execSQL("CREATE TABLE setting (key TEXT PRIMARY KEY, value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void saveUser(User user) {
        replace("user", "user_id", user.getUserId(), "json", gson.toJson(user));
    }

    public User getUserByUsersign(String userId) {
        return JsonUtil.jsonToObject(find("user", "user_id", userId, "json"), User.class);
    }

    /**
     * Runs as one transaction, so the list is committed together. If any conversion throws,
     * endTransaction runs without setTransactionSuccessful and nothing is kept. The nested replace
     * call re-enters the same monitor, which Java allows.
     */
    public synchronized void saveAllIMUsers(List<IMUser> imUsers) {
        if (db == null || imUsers == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (IMUser imUser : imUsers) {
                replace("im_user", "im_id", imUser.getImId(), "json", gson.toJson(imUser));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public IMUser getIMUserByImid(String imId) {
        return JsonUtil.jsonToObject(find("im_user", "im_id", imId, "json"), IMUser.class);
    }

    public void saveChat(Chat chat) {
        replace("chat", "im_id", chat.getImId(), "timestamp", chat.getTimestamp());
    }

    /**
     * A Chat is rebuilt from the key and the stored timestamp. With no row, the caller gets null
     * rather than an empty Chat.
     */
    public Chat getChatByImid(String imId) {
        String timestamp = find("chat", "im_id", imId, "timestamp");
        if (timestamp == null) {
            return null;
        }
        Chat chat = new Chat();
        chat.setImId(imId);
        chat.setTimestamp(timestamp);
        return chat;
    }

    public void saveSetting(String key, String value) {
        replace("setting", "key", key, "value", value);
    }

    public String getSettingValue(String key) {
        return find("setting", "key", key, "value");
    }

    private synchronized void replace(String table, String keyColumn, String key, String valueColumn, String value) {
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        // replace is INSERT OR REPLACE on the primary key, so saving the same id again overwrites
        // the old row.
        db.replace(table, null, values);
    }

    private synchronized String find(String table, String keyColumn, String key, String valueColumn) {
        // A null key returns null without querying.
        if (db == null || key == null) {
            return null;
        }
        // The key column is the primary key, so at most one row matches. try-with-resources closes
        // the cursor on every path.
        try (Cursor cursor = db.query(table, new String[]{valueColumn}, keyColumn + " = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
