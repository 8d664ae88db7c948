/*
 * Opens WallpapersActivity the way a user does, through the main screen's wallpapers item, after
 * pointing FirebaseDatabase.FILE_PROPERTY at a JSON file in a temporary folder. The @After hook
 * clears that property so it does not carry into later tests. Wallpaper URLs are file URIs of
 * blank PNGs written for the test, and the width of each cell's loaded bitmap tells which image
 * that cell got.
 */
package lordenor.harharmahadev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpapersActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetTheDatabase() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    /**
     * Each file gets its own width (3 and 5), so a cell's bitmap width identifies its image. The
     * file URI opens through URL.openStream.
     */
    private String png(String name, int width, int height) throws IOException {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    private GridView openFromMainScreen(String database) throws IOException {
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), database.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());

        // MainActivity plays clips when it starts, so the clip length is set here as in the other
        // tests.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutwallpapers).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WallpapersActivity.class, intent).setup().get()
                .findViewById(R.id.gridwallpapers);
    }

    /**
     * Zero means the cell has no drawable yet, that is, its load has not been applied.
     */
    private static int loadedWidth(GridView grid, int position) {
        ImageView cell = (ImageView) grid.getChildAt(position);
        return cell.getDrawable() == null ? 0 : ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsEachWallpaperWithItsImage() throws Exception {
        GridView grid = openFromMainScreen("{\"wallpapers\": {"
                + "\"w1\": {\"URL\": \"" + png("a.png", 3, 2) + "\", \"status\": \"1\", \"views\": 4, \"likes\": 9},"
                + "\"w2\": {\"URL\": \"" + png("b.png", 5, 4) + "\", \"status\": \"1\", \"views\": 0}}}");

        // Loads run on the activity's executor threads. The loop therefore sleeps for real and
        // idles the looper in 20 ms steps until both cells show a bitmap, for at most 5 s, and the
        // asserts then report what was reached.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (grid.getChildCount() == 2 && loadedWidth(grid, 0) > 0 && loadedWidth(grid, 1) > 0) {
                break;
            }
        }
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(3, loadedWidth(grid, 0));
        assertEquals(5, loadedWidth(grid, 1));
    }

    @Test
    public void unreadableDatabaseIsReportedAndShowsNothing() throws Exception {
        // The truncated JSON makes the read fail, so onCancelled shows the error as a toast and
        // the grid stays empty.
        GridView grid = openFromMainScreen("{\"wallpapers\": ");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, grid.getAdapter().getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
    }
}
