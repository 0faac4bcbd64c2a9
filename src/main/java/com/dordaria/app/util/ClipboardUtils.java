/*
 * Reads, clears and writes the system clipboard. getClipboard looks only at the first item of the
 * primary clip and branches on its MIME type. Plain text that contains the marker string is
 * reduced to digits by analysisVerify. An intent is stripped of URI grant flags and started only
 * when it resolves to an exported activity. A URI with the contact MIME type is queried and then
 * closed. getClipboardText is a looser text read that swallows any exception, clearClipboard
 * blanks only plain-text clips, and copyTextToBoard writes text and can show a toast.
 */
package com.dordaria.app.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dordaria.app.App;
import com.maning.mndialoglibrary.MStatusDialog;
import com.maning.mndialoglibrary.MToast;

public class ClipboardUtils {

    /**
     * Compared by exact string equality against the type the content resolver reports for a URI
     * clip.
     */
    public static final String MIME_TYPE_CONTACT = "vnd.android.cursor.item/vnd.xiaoma.contact";

    /**
     * Returns the digits extracted from a plain-text clip that carries the marker. It returns ""
     * when there is no clip, when the text is null or lacks the marker, and after handling an
     * intent or URI clip.
     */
    public static String getClipboard(Context context) {
        App app = (App) (context.getApplicationContext());
        String tag = "";
        final String strContact;
        ClipboardManager manager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (!manager.hasPrimaryClip()) {
            return "";
        }
        // The branches are tried in order and only the first matching MIME type runs, so a clip
        // that lists both text and another type is treated as text.
        if (manager.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)) {// 普通文本
            ClipData clipData = manager.getPrimaryClip();
            // Only item 0 is read; any further items in the clip are ignored.
            ClipData.Item item = clipData.getItemAt(0);
            if (item.getText() == null) {
                return "";
            }
            strContact = item.getText().toString();
            // Without the marker, tag stays "" and the text is not returned.
            if (strContact.contains("#乐游口令#")) {
                tag = analysisVerify(context,strContact);
            }
        } else if (manager.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_INTENT)) {

            ClipData clipData = manager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            Intent intent = item.getIntent();
            if (intent != null) {
                // Removing the selector means resolveActivity and startActivity both act on this
                // intent itself, not on a substituted selector intent.
                intent.setSelector(null);
                // ANDing with the inverted mask clears the four URI-grant flags and keeps every
                // other flag, so starting the intent passes on no URI permissions from this app.
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // Resolution uses no flags, and the launch happens only if the matched activity is
                // exported.
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                if (info != null && info.activityInfo != null && info.activityInfo.exported) {
                    context.startActivity(intent);
                }
            }
        } else if (manager.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_URILIST)) { // 复制联系人

            ContentResolver cr = context.getContentResolver();
            ClipData clipData = manager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            Uri uri = item.getUri();

            if (uri != null) {
                // getType returns null when no provider answers for the URI, which the null check
                // below covers.
                String type = cr.getType(uri);
                if (type != null && type.equals(MIME_TYPE_CONTACT)) {
                    Cursor cursor = cr.query(uri, null, null, null, null);

                    if (cursor != null) {
                        cursor.moveToFirst();
                        cursor.close();
                    }
                }
            }
        }
        // Only the plain-text branch ever assigns tag, so the intent and URI branches reach here
        // with "".
        return tag;
    }

    /**
     * Clears the clipboard only when the current clip is plain text; clips of other types are left
     * in place.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (!manager.hasPrimaryClip()) {
            return;
        }
        if (manager.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)) {// 普通文本
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        } 
    }

    /**
     * Splits on the token, keeps the last piece and collects its ASCII digits. For example, "x" +
     * token + " ab12c3" splits into ["x", " ab12c3"] and returns "123". When the token is absent,
     * the single piece is the whole text. When the text ends with the token, split drops the
     * trailing empty piece, so the digits come from the text before it. Full-width digits fall
     * outside '0'..'9' and are skipped.
     */
    private static String analysisVerify(Context context, String clipboard) {
        String[] tagSplit = clipboard.split("进群口令");
        App app = (App) (context.getApplicationContext());
        char[] chars = tagSplit[tagSplit.length-1].toCharArray();
        StringBuffer numString = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            if ('0' <= chars[i] && chars[i] <= '9') {
                numString.append(chars[i]);
            }
        }
        return numString+"";
    }

    /**
     * Null or empty text writes nothing and shows no toast. The toast is shown only when sucMsg is
     * non-empty.
     */
    public static void copyTextToBoard(Context mContext, String text,String sucMsg) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The service object is the content ClipboardManager, which extends this older text
        // ClipboardManager, so the cast succeeds.
        android.text.ClipboardManager manager = (android.text.ClipboardManager)
                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(text);
        if (!TextUtils.isEmpty(sucMsg)){
            MToast.makeTextLong(mContext,sucMsg);
        }
    }

    private static void showStatusDialog(Context mContext, String notice) {
        // The dialog is shown with a 5000 ms duration, but the Handler dismisses it after 3000 ms,
        // so it closes at about 3 s.
        MStatusDialog statusDialog = new MStatusDialog(mContext);
        statusDialog.show(notice, null, 5 * 1000);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                statusDialog.dismiss();
            }
        }, 3000);     //延时3s执行
    }


    /**
     * 获取系统剪贴板的内容
     * @param context
     * @return
     */
    public static String getClipboardText(Context context) {
        // Returns "" when there is no clip, when the first item has empty or null text, or when
        // any exception occurs, which is logged. No MIME check is made, so URI or intent items
        // usually yield "".
        String content = "";
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (!clipboardManager.hasPrimaryClip()) {
                return content;
            }
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            if (!TextUtils.isEmpty(item.getText())) {
                content = item.getText().toString();
            }
        } catch (Exception e) {
            Log.e("ClipboardUtils", "：error：" + e.getMessage());
        }
        return content;
    }
}
