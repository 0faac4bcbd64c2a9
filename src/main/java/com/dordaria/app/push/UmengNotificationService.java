/*
 * Receives push messages from the Umeng SDK and turns each one into a system notification, then
 * vibrates or plays a sound according to the ringer mode. onMessage parses the JSON "body" extra
 * into a UMessage and, if an earlier notification was shown, reports that earlier one as
 * dismissed. showNotification picks the target screen with getPushIntent from the message's "type"
 * extra and the login state. It posts the notification under an id derived from that type and
 * finally calls viberateAndPlayTone. Any exception raised during parsing or building is caught in
 * onMessage and printed, and in that case no notification is shown.
 */
package com.dordaria.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dordaria.app.LoginActivity;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.ui.common.MyOrderActivity;
import com.dordaria.app.ui.common.OperationDailyCommonActivity;
import com.dordaria.app.ui.daily.NewsDailyPreview2Activity;
import com.dordaria.app.ui.movement.MyActivityActivity;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.app.ui.task.TaskActivity;
import com.dordaria.app.ui.wallet.WalletActivity;
import com.dordaria.app.util.MyLog;
import com.sdk.facade.CoreService;
import com.sdk.type.Push;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class UmengNotificationService extends UmengMessageService {
    private Ringtone ringtone = null;
    /**
     * This field is static, so the most recently shown message is shared across service instances
     * and is replaced on every notification.
     */
    public static UMessage oldMessage;

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            // A missing or empty body is ignored and produces no notification and no dismissal
            // report.
            if (TextUtils.isEmpty(message)) return;
            UMessage msg = new UMessage(new JSONObject(message));
            // The previous message is reported as dismissed before the new one replaces it in
            // showNotification.
            if (oldMessage != null)
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage); //若已弹出通知未处理则点关闭
            showNotification(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(UMessage msg) {
        oldMessage = msg;
        // setFlags on the next line replaces whatever flags getPushIntent set.
        // FLAG_ACTIVITY_NEW_TASK is needed there because the activity is started from a service.
        Intent intent = getPushIntent(getApplicationContext(), msg.extra);
        //自定义打开的intent
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The hash of "type" is used as both the request code and the notification id. A new push
        // of the same type therefore replaces the earlier notification. With FLAG_UPDATE_CURRENT, an
        // existing matching PendingIntent has its extras replaced by the new ones.
        String pushId = msg.extra.get("type");

        //创建管理器
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //在Android8.0版本后，需要开启通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created for every message; creating a channel whose id already exists
            // does not change its importance after the first time.
            String channelId = "channelid";
            NotificationChannel channel = new NotificationChannel(channelId, "umeng",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        //创建构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channelid");

        //设置导航点击后执行的内容(也就是点击通知后，我们的意图将要执行的意图)，
        PendingIntent contentIntent = PendingIntent.getActivity(this, pushId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(msg.title)//设置通知标题
                .setContentText(msg.text)//设置通知内容
                .setTicker(msg.ticker)//设置状态栏里面的提示
                .setWhen(System.currentTimeMillis())//设置此通知事件发生的时间，单位毫秒
                .setSmallIcon(R.mipmap.app_small_icon_square)//设置通知小ICON(此方法必须调用，不然不会在手机上显示通知)
                .setAutoCancel(true);//用户触摸时，自动关闭
            builder.setContentIntent(contentIntent);

        //发出通知
        manager.notify(pushId.hashCode(), builder.build());
        // The sound and vibration are handled here, separately from the notification, and depend
        // only on the ringer mode.
        viberateAndPlayTone(this, builder.build());
    }

    public Intent getPushIntent(Context context, Map<String, String> map) {
        Intent intent = null;
        // With no logged-in user, every push opens the login screen whatever its type.
        if (CoreService.getInstance().getLoginManager().getCurrentUser() == null) {
            //未登录时跳转到登录界面
            intent = new Intent(context, LoginActivity.class);
            //如果应用不在前台运行，则需要设定FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (map != null) {

            // The "type" extra is compared as a string with each Push value's number; the first
            // match decides the target activity and any index extra it carries.
            if (map.get("type").equals(String.valueOf(Push.TIANYAN.getValue()))) {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("index", 0);

            } else if (map.get("type").equals(String.valueOf(Push.ORDER.getValue()))) {
                intent = new Intent(context, MyOrderActivity.class);

            } else if (map.get("type").equals(String.valueOf(Push.MSG.getValue()))) {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("index", 1);

            } else if (map.get("type").equals(String.valueOf(Push.WALLET.getValue()))) {
                intent = new Intent(context, WalletActivity.class);

            } else if (map.get("type").equals(String.valueOf(Push.ACTIVITY.getValue()))) {
                intent = new Intent(context, MyActivityActivity.class);

            } else if (map.get("type").equals(String.valueOf(Push.HEADLINE.getValue()))) {
                // The detail screen needs both an id and a non-empty url; otherwise the full list
                // is opened. An id that is not numeric makes parseLong throw, and the catch in
                // onMessage then drops the notification.
                if (map.get("id") != null && map.get("url") != null && !TextUtils.isEmpty(map.get("url"))) {
                    intent = new Intent(context, ResourceDetailActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("id", Long.parseLong(map.get("id")));
                    intent.putExtra("detailUrl", map.get("url"));
                } else {
                    intent = new Intent(context, ResourceAllActivity.class);
                    intent.putExtra("type", 6);
                }

            } else if (map.get("type").equals(String.valueOf(Push.TASK.getValue()))) {
                intent = new Intent(context, TaskActivity.class);

            } else if (map.get("type").equals(String.valueOf(Push.DAILY.getValue()))) {
                intent = new Intent(context, NewsDailyPreview2Activity.class);

            } else if (map.get("type").equals(String.valueOf(Push.DAY_REPORT.getValue()))) {
                intent = new Intent(context, OperationDailyCommonActivity.class);

            } else {
                // Any unrecognised type falls back to the main screen with no index extra.
                intent = new Intent(context, MainActivity.class);
            }
        }
        return intent;
    }

    public void viberateAndPlayTone(Context context, Notification mNotification) {
        AudioManager mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(AUDIO_SERVICE);
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        try {
            // ┄┄判断处于什么模式🔇 值0,静音模式； 值1,震动模式；值2,声音模式
            if (mAudioManager.getRingerMode() == 0) {
                return;
            } else if (mAudioManager.getRingerMode() == 1) {
                // The pattern {500, 500} waits 500 ms and then vibrates for 500 ms. A repeat index
                // of -1 plays it only once.
                vibrator.vibrate(new long[]{500L, 500L}, -1);
                return;
            }

            // The ringtone is looked up once and cached in this service instance. If no default
            // notification sound can be resolved, nothing is played.
            if (ringtone == null) {
                final Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), ringtoneUri);
                if (ringtone == null) return;
            }
            // A ringtone that is still playing is not restarted, so notifications that arrive
            // close together do not overlap or cut each other off.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;

                ringtone.play();
                // sound is played asynchronously
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    // On devices whose manufacturer name contains "samsung", a background thread
                    // stops the ringtone after 3 seconds if it is still playing, so it cannot run
                    // longer than that.
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }.start();
                }
            }

        } catch (Exception e) {
            // Failures are logged under the "NotificationClickReceiver" tag and do not affect the
            // notification that has already been posted.
            MyLog.getLogger("NotificationClickReceiver")
                    .d("设置提醒模式失败 msg = " + e.toString());
        }

    }

}
