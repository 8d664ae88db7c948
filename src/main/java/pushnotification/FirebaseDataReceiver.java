/*
 * Receives notification broadcasts, stores the message body of each one through DatabaseHelper,
 * and can also post a system notification with a bell sound. onReceive saves the context in
 * mContext, which showNotificationMessage, showSmallNotification and playNotificationSound all
 * rely on, so those calls only work after onReceive has run on the same instance. getTimeMilliSec
 * turns a timestamp string into epoch milliseconds for the notification's time.
 */
package pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import database.DatabaseHelper;
import database.NotificationModel;

import lordenor.harharmahadev.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {
    private final String TAG = "FirebaseDataReceiver";
    DatabaseHelper db;
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "I'm in!!!");
        // Kept so the notification and sound methods, which take no Context parameter, can reach
        // resources and system services later.
        this.mContext = context;
        Log.e("==intent==>","==intent==>"+intent.getExtras().toString());
        db = new DatabaseHelper(context);
        if (intent != null) {
            NotificationModel notificationModel = new NotificationModel();
            // Only the text under the "gcm.notification.body" extra key goes into the model before
            // it is stored.
            notificationModel.message = intent.getExtras().getString("gcm.notification.body");
            db.addMessage(notificationModel);
        }
    }

    public void showNotificationMessage(String doa, String title, String timestamp, Intent intent, String paymentId) {
        // A null or empty title skips both the notification and the sound.
        if (TextUtils.isEmpty(title))
            return;
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity at the top
        // of its task instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so the new
        // intent's extras take effect.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        final NotificationCompat.Builder builderCompat =
                new NotificationCompat.Builder(mContext);
        showSmallNotification(builderCompat, R.drawable.ic_launcher, doa, title, timestamp, resultPendingIntent, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.bell));
        // The bell also plays here through a Ringtone, separately from the sound set on the
        // notification.
        playNotificationSound();
    }

    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse("android.resource://"
                    + mContext.getPackageName() + "/" + R.raw.bell);
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            // Any exception here is printed and swallowed, so a sound failure never reaches the
            // caller.
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Showing small notification (top style)
    private void showSmallNotification(NotificationCompat.Builder builderCompat,
                                       int icon, String doa, String title, String timestamp,
                                       PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle =
                new NotificationCompat.InboxStyle();
        // The title is the single line of the expanded inbox view and also the collapsed content
        // text; in the chain below, the later setWhen with the parsed timestamp replaces
        // setWhen(0).
        inboxStyle.addLine(title);

        //build the complete notification
        Notification notification = builderCompat
                .setSmallIcon(icon).setTicker(doa).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(doa)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(inboxStyle)
                .setWhen(getTimeMilliSec(timestamp))
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentText(title)
                .build();

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 100 means each new notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(100, notification);
    }

    /**
     * Method to convert time format to milli seconds
     */
    public static long getTimeMilliSec(String dateStr) {
        // Expects year-month-day then 24-hour hours:minutes:seconds, read in the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when parsing throws ParseException, which as a notification time means the epoch
        // start.
        long milliSeconds = 0;
        try {
            Date date = format.parse(dateStr);
            milliSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliSeconds;
    }
}
