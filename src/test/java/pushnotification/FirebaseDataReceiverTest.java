/*
 * Checks FirebaseDataReceiver both through a real broadcast and by calling onReceive and its
 * helpers directly. Results are read from DatabaseHelper, NotificationList and the shadow
 * notification manager. push builds an intent with the receive action and the notification body
 * extra that the receiver stores.
 */
package pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import database.DatabaseHelper;
import lordenor.harharmahadev.MainActivity;
import lordenor.harharmahadev.NotificationList;
import lordenor.harharmahadev.R;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDataReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent push(String body) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.notification.body", body);
    }

    @Test
    public void pushedMessageIsListedAfterTheDefaultOnes() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Launching the main screen first seeds the five default messages, so the pushed one lands
        // at index 5 of six.
        Robolectric.buildActivity(MainActivity.class).setup();

        app.sendBroadcast(push("हर हर महादेव"));
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = Robolectric.buildActivity(NotificationList.class).setup().get()
                .findViewById(R.id.listmessages);
        ListAdapter messages = rows.getAdapter();
        assertEquals(6, messages.getCount());
        assertEquals("हर हर महादेव", messages.getItem(5));
    }

    @Test
    public void pushWithoutBodyStoresAnEmptyMessage() {
        // No screen was launched, so the database starts empty and index 0 is what this call
        // stores; a missing body is stored as null.
        assertEquals(0, new DatabaseHelper(app).getMessages().size());
        new FirebaseDataReceiver().onReceive(app, new Intent().putExtra("gcm.notification.title", "Om"));
        assertNull(new DatabaseHelper(app).getMessages().get(0).message);
    }

    @Test
    public void notificationShowsTheMessageWithItsTimeAndSound() {
        FirebaseDataReceiver receiver = new FirebaseDataReceiver();
        receiver.onReceive(app, push("Om"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // An empty message posts nothing. A non-empty one is shown under id 100 with its title,
        // its text and a when parsed from the timestamp string in the device's zone.
        receiver.showNotificationMessage("Shiv", "", "2026-12-17 10:00:00", new Intent(app, MainActivity.class), "1");
        assertEquals(0, shadowOf(manager).size());

        receiver.showNotificationMessage("Shiv", "Om Namah Shivaya", "2026-12-17 10:00:00",
                new Intent(app, MainActivity.class), "1");
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("Shiv", shadowOf(notification).getContentTitle());
        assertEquals("Om Namah Shivaya", shadowOf(notification).getContentText());
        assertEquals(LocalDateTime.of(2026, 12, 17, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                notification.when);
        // The sound is an android.resource URI built from the app's package and a raw resource id,
        // which the next line ties to R.raw.bell.
        assertEquals("android.resource://lordenor.harharmahadev/2131492864", notification.sound.toString());
        assertEquals(R.raw.bell, 2131492864);
    }

    @Test
    public void timeThatDoesNotParseIsEpochZero() {
        // A timestamp not in the year-month-day hour:minute:second form gives 0 instead of an
        // exception.
        assertEquals(0, FirebaseDataReceiver.getTimeMilliSec("17/12/2026"));
    }
}
