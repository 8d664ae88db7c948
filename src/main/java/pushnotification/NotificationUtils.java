package pushnotification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    /**
     * Cancels every notification of the app that is showing.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
