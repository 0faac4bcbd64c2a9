/*
 * Installs itself as the handler for uncaught exceptions: on a crash it logs the exception with
 * its stack frames, writes a text report to a directory on external storage, then asks AppManager
 * to exit the app. init must run before any crash can be caught. The report holds a timestamp, OS
 * release and SDK level, manufacturer and brand, a blank line, then the full stack trace.
 */
package com.dordaria.app.handler;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dordaria.app.util.AppManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String PATH = Environment
            .getExternalStorageDirectory().getPath() + "/tanker/";
    private static final String TAG = "CrashHandler";
    private static final String FILE_NAME_SUFFIX = ".txt";

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static CrashHandler crashHandler = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultCrashHandler;
    private Context app;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return crashHandler;
    }

    public void init(Context ctx) {
        app = ctx;
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default is saved before it is replaced, so the earlier handler stays
        // referenced by the field.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        StackTraceElement[] stack = ex.getStackTrace();
        // The log text covers only the top-level exception and its frames; its causes reach only
        // the file, through printStackTrace.
        StringBuilder sb = new StringBuilder(ex.toString());
        if (stack != null && stack.length > 0) {
            for (StackTraceElement item : stack) {
                sb.append("\n").append(item.toString());
            }
        }
        Log.e("<===>探客报错信息<===>：", sb.toString());

        dumpExceptionToSDCard(ex);
        // Runs after the report attempt, so on success the file is complete before the app exits.
        AppManager.getInstance().AppExit();
    }

    private void dumpExceptionToSDCard(Throwable ex) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            Log.e(TAG, "SD卡出错");
            return;
        }
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long current = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm" +
                ":ss");

        // Names have one-second precision, so two crashes in the same second share a name and
        // FileWriter truncates the earlier file.
        String time = dateFormat.format(new Date(current));
        File file = new File(PATH + time + FILE_NAME_SUFFIX);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new
                    FileWriter(file)));
            pw.println(time);
            dumpPhoneInfo(pw);
            pw.println();
            ex.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "记录Crash信息失败");
        }
    }

    private void dumpPhoneInfo(PrintWriter pw) {
        pw.print("OS Version:");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        pw.print("Vendor:");
        pw.println(Build.MANUFACTURER);
        pw.print("Brand:");
        pw.println(Build.BRAND);
    }
}
