/*
 * Keeps the current login in a SQLite table and mirrors it in loginUser. init opens the database,
 * creating the table on first use, and loads the stored row into memory. After that, saveLoginUser
 * and logout update the table and memory together. Every method that touches db or loginUser is
 * synchronized on the single instance, except login, which only forwards to saveLoginUser.
 */
package com.sdk.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greendao.global.LoginUser;

/**
 * The device-wide database: it holds the logged-in account (one at most), so that the next start
 * restores the session.
 */
public class GlobalDbHelper {

    private static final String DB_NAME = "global.db";

    /**
     * Created eagerly at class load. db stays null until init runs, and saveLoginUser uses db
     * without a check, so init must come first.
     */
    private static final GlobalDbHelper instance = new GlobalDbHelper();

    private SQLiteDatabase db;
    private LoginUser loginUser;

    public static GlobalDbHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // getWritableDatabase creates global.db at version 1 and runs onCreate on the first open.
        // onUpgrade is empty, so an existing table is left as it is.
        db = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE login_user (user_id TEXT PRIMARY KEY, im_id TEXT, mobile TEXT, token TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Cleared first, so that a repeat init over an empty table leaves no stale user in memory.
        loginUser = null;
        try (Cursor cursor = db.query("login_user", new String[]{"user_id", "im_id", "mobile", "token"}, null, null, null, null, null)) {
            if (cursor.moveToFirst()) {
                loginUser = new LoginUser();
                // Indices 0 to 3 follow the column order of the projection passed to query.
                loginUser.setUserId(cursor.getString(0));
                loginUser.setImId(cursor.getString(1));
                loginUser.setMobile(cursor.getString(2));
                loginUser.setToken(cursor.getString(3));
            }
        }
    }

    /**
     * The stored account, or null when nobody is logged in.
     */
    public synchronized LoginUser getLoginUser() {
        return loginUser;
    }

    public void login(LoginUser user) {
        saveLoginUser(user);
    }

    /**
     * Stores user as the one logged-in account, replacing any other.
     */
    public synchronized void saveLoginUser(LoginUser user) {
        ContentValues values = new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("im_id", user.getImId());
        values.put("mobile", user.getMobile());
        values.put("token", user.getToken());
        db.beginTransaction();
        try {
            // Deleting every row before the insert keeps the table to a single row. The
            // transaction commits the delete and the insert together or rolls both back.
            db.delete("login_user", null, null);
            db.insert("login_user", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The cache changes only after the transaction has ended. If an exception is thrown, it
        // propagates before this line and the previous user stays in memory.
        loginUser = user;
    }

    public synchronized void logout() {
        // If init never ran, the delete is skipped, but the cached user is still cleared.
        if (db != null) {
            db.delete("login_user", null, null);
        }
        loginUser = null;
    }
}
