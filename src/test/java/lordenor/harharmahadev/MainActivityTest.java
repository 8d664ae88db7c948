/*
 * Drives MainActivity under Robolectric and checks it through its views, public fields, saved
 * preferences and the shadows of its media players, vibrator and notification manager. The @Before
 * hook gives every clip a length of 500 ms and records each MediaPlayer that is created. That lets
 * tests find the player of a raw resource and let clips finish by idling the main looper past 500
 * ms. Preferences and the database carry over between launches within one test.
 */
package lordenor.harharmahadev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds players in creation order, which lastPlayerOf relies on to return the newest one.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void deviceKnowsTheClips() {
        // The device's part: every clip is 500 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The listener sees every new MediaPlayer, including the conch and bell players, not only
        // the main track player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so listeners, the timer and
        // first-start work are in place before a test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int shownImage(MainActivity activity, int id) {
        // Reads back the drawable resource the ImageView was last given, so tests can tell the
        // play icon from pause and repeat from no-repeat.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String label(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtslockwords)).getText().toString();
    }

    private static int track(MainActivity activity) {
        return shadowOf(activity.mp_main_sound).getSourceResId();
    }

    private MediaPlayer lastPlayerOf(int rawId) {
        MediaPlayer found = null;
        for (MediaPlayer player : players) {
            // Scanning goes on to the end, so the newest player of a clip wins. Null means none
            // was created since the list was last cleared.
            if (shadowOf(player).getSourceResId() == rawId) {
                found = player;
            }
        }
        return found;
    }

    @Test
    public void firstStartSeedsOnceAndShowsTheMainScreen() {
        MainActivity activity = launch();

        // A first launch keeps the screen on, plays the conch, stores firstTime and seeds five
        // messages.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(lastPlayerOf(R.raw.conch).isPlaying());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("firstTime", false));
        assertEquals(5, new DatabaseHelper(activity).getMessages().size());
        // The slideshow test's wrap from page 13 to page 0 rests on this count of 13 pages.
        assertEquals(13, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        for (int item : new int[] {R.id.layoutshlock, R.id.layoutmoreslocks, R.id.layoutwallpapers,
                R.id.layoutshareapp, R.id.layoutaboutus, R.id.layoutcontactus, R.id.layoutmoreapps}) {
            assertTrue(activity.findViewById(item) != null);
        }
        assertEquals(R.raw.track1, track(activity));

        // The list is cleared so that any conch player found later would come from the second
        // launch. Finding none, with still five messages, shows that both steps happen only before
        // firstTime is stored.
        players.clear();
        launch();
        assertNull(lastPlayerOf(R.raw.conch));
        assertEquals(5, new DatabaseHelper(activity).getMessages().size());
    }

    @Test
    public void slideshowAdvancesByItselfAndWraps() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.pager);

        // The timer's first tick, 100 ms after the start, shows page 0 and points at page 1.
        for (long end = System.currentTimeMillis() + 5000; activity.currentPage == 0
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // The timer runs on its own thread, so the loop sleeps for real and idles the main
            // looper between checks, giving up after 5 s.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.currentPage);
        activity.update.run();
        assertEquals(1, pager.getCurrentItem());
        // Page 13 is one past the last of the 13 pages, so update wraps back to page 0.
        activity.currentPage = 13;
        activity.update.run();
        assertEquals(0, pager.getCurrentItem());

        // A finished screen's timer is stopped.
        controller.destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // the throw proves that destroy cancelled swipeTimer.
        assertThrows(IllegalStateException.class, () -> activity.swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void playThenPauseTheChosenTrack() {
        MainActivity activity = launch();

        // With nothing saved, the first click plays choice 0, shows its name and switches to the
        // pause icon. The second click pauses it and brings back the play icon.
        click(activity, R.id.btnplaypause);
        assertTrue(activity.mp_main_sound.isPlaying());
        assertEquals(activity.choice[0].toString(), label(activity));
        assertEquals(R.drawable.img_pause, shownImage(activity, R.id.btnplaypause));

        click(activity, R.id.btnplaypause);
        assertFalse(activity.mp_main_sound.isPlaying());
        assertEquals(R.drawable.img_play, shownImage(activity, R.id.btnplaypause));
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        MainActivity activity = launch();
        MediaPlayer first = activity.mp_main_sound;

        click(activity, R.id.btnprevious);
        // Previous from index 0 wraps to the last index, 13, and releases the old player, whose
        // shadow reaches END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.omjaionkara, track(activity));
        assertTrue(activity.mp_main_sound.isPlaying());
        assertEquals(activity.choice[13].toString(), label(activity));

        click(activity, R.id.btnprevious);
        assertEquals(R.raw.ring9, track(activity));
        assertTrue(activity.mp_main_sound.isPlaying());

        click(activity, R.id.btnnext);
        // Two steps forward go from 12 to 13 and then wrap to 0.
        click(activity, R.id.btnnext);
        assertEquals(R.raw.track1, track(activity));
        assertEquals(activity.choice[0].toString(), label(activity));
        click(activity, R.id.btnnext);
        assertEquals(R.raw.track2, track(activity));
        assertTrue(activity.mp_main_sound.isPlaying());

        // Stepping back while nothing plays loads the track without starting it.
        click(activity, R.id.btnplaypause);
        click(activity, R.id.btnprevious);
        // selected_shlock drops from 1 to 0, and track1 is loaded but left stopped.
        assertEquals(0, activity.selected_shlock);
        assertEquals(R.raw.track1, track(activity));
        assertFalse(activity.mp_main_sound.isPlaying());
    }

    @Test
    public void repeatIsSavedAndRestartsAFinishedTrack() {
        MainActivity activity = launch();
        SharedPreferences prefs = activity.getSharedPreferences("mypref", 0);
        assertEquals(R.drawable.img_repeat, shownImage(activity, R.id.btn_repeat));

        // The track that next started repeats too.
        click(activity, R.id.btnnext);
        // Idling 600 ms passes the 500 ms clip length, so completion runs; with repeat on, the
        // track is playing again afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.mp_main_sound.isPlaying());

        // The default of true passed to getBoolean makes this check fail unless false was really
        // written to mypref.
        click(activity, R.id.btn_repeat);
        assertFalse(prefs.getBoolean("isRepeat", true));
        assertEquals(R.drawable.img_no_repeat, shownImage(activity, R.id.btn_repeat));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.mp_main_sound.isPlaying());
        assertEquals(R.drawable.img_play, shownImage(activity, R.id.btnplaypause));

        // A newly launched screen reads the saved false and shows the no-repeat icon; the first
        // screen is then switched back on.
        assertEquals(R.drawable.img_no_repeat, shownImage(launch(), R.id.btn_repeat));
        click(activity, R.id.btn_repeat);
        assertTrue(prefs.getBoolean("isRepeat", false));
        assertEquals(R.drawable.img_repeat, shownImage(activity, R.id.btn_repeat));
    }

    @Test
    public void chosenTrackIsSavedAndPlayedAfterANewStart() {
        MainActivity activity = launch();
        click(activity, R.id.btnplaypause);

        // With the drawer closed, the track item does nothing: no dialog appears and playback goes
        // on.
        click(activity, R.id.layoutshlock);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.mp_main_sound.isPlaying());

        click(activity, R.id.btnsettings);
        click(activity, R.id.layoutshlock);
        assertFalse(activity.mp_main_sound.isPlaying());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Checking row 3 and pressing the positive button chooses the fourth track. Idling lets
        // posted work finish before the saved index is read.
        dialog.getListView().setItemChecked(3, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.getSharedPreferences("mypref", 0).getInt("selected_shlock", 0));

        // A new launch reads selected_shlock 3 and plays track4, labelled with choice[3].
        MainActivity again = launch();
        click(again, R.id.btnplaypause);
        assertEquals(R.raw.track4, track(again));
        assertEquals(again.choice[3].toString(), label(again));
    }

    @Test
    public void conchAndBellSoundAndVibrate() {
        MainActivity activity = launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        click(activity, R.id.btnshell);
        assertTrue(lastPlayerOf(R.raw.conch).isPlaying());
        // The conch and bell buttons each play their clip and vibrate for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // Resetting clears the recorded length, so the bell's own 500 ms is what gets checked, not
        // the conch's.
        shadowOf(vibrator).reset();
        click(activity, R.id.btnbell);
        assertTrue(lastPlayerOf(R.raw.bell).isPlaying());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // After 600 ms both 500 ms clips have completed and their players are released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastPlayerOf(R.raw.conch)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastPlayerOf(R.raw.bell)).getState());
    }

    @Test
    public void flowerShowsAndHidesTheWavingAarti() {
        MainActivity activity = launch();
        View aarti = activity.findViewById(R.id.image);

        // The first click shows the aarti view with aarti_anim, a MyAnimation, running on it. The
        // second click sets it to GONE and clears the animation.
        click(activity, R.id.btnflower);
        assertEquals(View.VISIBLE, aarti.getVisibility());
        assertTrue(aarti.getAnimation() instanceof MyAnimation);
        assertSame(activity.aarti_anim, aarti.getAnimation());

        click(activity, R.id.btnflower);
        assertEquals(View.GONE, aarti.getVisibility());
        assertNull(aarti.getAnimation());
    }

    @Test
    public void aartiGoesRoundACircleOfItsRadius() {
        // MyAnimation's constructor does not use the view, so null is enough; the radius is 100
        // px.
        MyAnimation animation = new MyAnimation(null, 100);
        // At time 0.25 the angle is π/2, giving 100·(cos, sin) = (0, 100). At 0.5 the angle is π,
        // giving (-100, 0). The 0.01 tolerance absorbs float rounding.
        float[] quarter = translation(animation, 0.25f);
        float[] half = translation(animation, 0.5f);
        assertEquals(0, quarter[0], 0.01);
        assertEquals(100, quarter[1], 0.01);
        assertEquals(-100, half[0], 0.01);
        assertEquals(0, half[1], 0.01);
    }

    private static float[] translation(MyAnimation animation, float time) {
        Transformation t = new Transformation();
        // applyTransformation is protected, but this class shares MyAnimation's package, so it can
        // call it without starting the animation.
        animation.applyTransformation(time, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return new float[] {values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    @Test
    public void drawerOpensClosesAndItsItemsWaitForIt() {
        MainActivity activity = launch();
        View drawer = (View) activity.findViewById(R.id.layoutshareapp).getParent();
        assertEquals(View.GONE, drawer.getVisibility());

        // Clicks on drawer items while the drawer is hidden must start no activity.
        click(activity, R.id.layoutshareapp);
        click(activity, R.id.layoutaboutus);
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.btnsettings);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(activity, R.id.btnsettings);
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void shareContactAndMoreApps() {
        MainActivity activity = launch();
        click(activity, R.id.btnsettings);

        click(activity, R.id.layoutshareapp);
        // Share goes through a chooser whose EXTRA_INTENT is an ACTION_SEND with text ending in
        // the app's own store id.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=lordenor.harharmahadev"));

        click(activity, R.id.layoutcontactus);
        // Contact us is a chooser around an ACTION_SENDTO mailto intent that carries
        // contact_us_text.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.contact_us_text), mail.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.layoutmoreapps);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // With no store app, the publisher's web page opens.
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/search?q=pub:Sample+Studio"));
        // Only the web intent is made resolvable. With checkActivities on, starting an intent that
        // nothing resolves throws ActivityNotFoundException, so the market intent fails and the
        // fallback is started instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.layoutmoreapps);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void drawerOpensAboutAndTheStoredMessages() {
        MainActivity activity = launch();
        click(activity, R.id.btnsettings);

        click(activity, R.id.layoutaboutus);
        Intent about = shadowOf(activity).getNextStartedActivity();
        // The recorded intents are used to build the target screens, which are then checked by
        // what they show.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        assertEquals(activity.getString(R.string.about_text),
                ((TextView) aboutUs.findViewById(R.id.txtabout)).getText().toString());

        click(activity, R.id.layoutmoreslocks);
        Intent messages = shadowOf(activity).getNextStartedActivity();
        NotificationList list = Robolectric.buildActivity(NotificationList.class, messages).setup().get();
        ListView rows = list.findViewById(R.id.listmessages);
        // Rows keep stored order, so positions 2 and 3 pin two particular seeded messages.
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("ॐ हौं जुं स: मृत्युंजयाय नम:॥", rows.getAdapter().getItem(2));
        assertTrue(rows.getAdapter().getItem(3).toString().startsWith("Mrutyunjayaaya"));
    }

    @Test
    public void broadcastsReachTheScreenOnlyWhileResumed() throws ReflectiveOperationException {
        // A new process has a new manager: forget the receivers of earlier tests' screens.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static field to null makes getInstance create a fresh manager.
        instance.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(controller.get());

        // sendBroadcast returns true only when a registered receiver matches, so true shows that
        // the resumed screen listens for both actions.
        assertTrue(broadcasts.sendBroadcast(new Intent("registrationComplete")));
        assertTrue(broadcasts.sendBroadcast(new Intent("pushNotification").putExtra("message", "Om")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));

        // After pause both sends return false, so the receivers are unregistered rather than
        // merely ignoring the intents.
        controller.pause();
        assertFalse(broadcasts.sendBroadcast(new Intent("registrationComplete")));
        assertFalse(broadcasts.sendBroadcast(new Intent("pushNotification")));
    }

    @Test
    public void resumingClearsShownNotifications() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        android.app.NotificationManager manager = (android.app.NotificationManager)
                controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 100 is also the id FirebaseDataReceiver posts under. The pause and resume cycle
        // cancels every notification the app is showing.
        manager.notify(100, new android.app.Notification());
        assertEquals(1, shadowOf(manager).size());

        controller.pause().resume();
        assertEquals(0, shadowOf(manager).size());
    }
}
