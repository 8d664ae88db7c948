/*
 * Reads the wallpapers node once, turns each child into a WallpaperItem tagged with its key, and
 * hands the list to the grid adapter. Each grid cell is an ImageView 400 px high. Its bitmap is
 * fetched on a two-thread pool and set back on the main thread, matched by the URL stored as the
 * cell's tag. The pool is shut down when the screen is destroyed, which interrupts loads still
 * running.
 */
package lordenor.harharmahadev;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import models.WallpaperItem;

/**
 * Shows the wallpapers of the database node "wallpapers" in a grid, each image loaded from its URL.
 */
public class WallpapersActivity extends Activity {
    /**
     * Shared by the listener, which refills it, and the adapter, which reads it by position.
     */
    private final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    // Images are fetched off the main thread and set on it.
    private final ExecutorService imageLoader = Executors.newFixedThreadPool(2);
    private WallpaperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        adapter = new WallpaperAdapter();
        ((GridView) findViewById(R.id.gridwallpapers)).setAdapter(adapter);

        // A single-value read: later changes to the node never reach a screen that is already
        // open.
        FirebaseDatabase.getInstance().getReference("wallpapers")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Clearing first keeps a second delivery from duplicating rows.
                        wallpapers.clear();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            WallpaperItem item = child.getValue(WallpaperItem.class);
                            // The node key, for example "w1", is not part of the child's value, so
                            // it is copied in separately.
                            item.nodeId = child.getKey();
                            wallpapers.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // On failure the list stays empty and the error text is shown as a long
                        // toast.
                        Toast.makeText(WallpapersActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        imageLoader.shutdownNow();
        super.onDestroy();
    }

    private class WallpaperAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wallpapers.size();
        }

        @Override
        public Object getItem(int position) {
            return wallpapers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ImageView cell;
            if (convertView == null) {
                cell = new ImageView(WallpapersActivity.this);
                // The height is fixed at 400 px at full column width, and CENTER_CROP fills the
                // cell and cuts off the overflow.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                cell = (ImageView) convertView;
            }
            final String url = wallpapers.get(position).URL;
            // A cell already tagged with this URL is showing or loading that image, so no second
            // load starts.
            if (url.equals(cell.getTag())) {
                return cell;
            }
            // A recycled cell shows only the image of the URL it was last given.
            cell.setTag(url);
            // Blanks a reused cell so the previous wallpaper is not shown while the new one loads.
            cell.setImageDrawable(null);
            imageLoader.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap;
                    // The try-with-resources block closes the stream on every path. decodeStream
                    // gives null for data it cannot decode, which leaves the cell empty.
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        Log.e("WallpapersActivity", "Cannot load " + url, e);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a cell tagged A and then rebound to B before A's load
                            // ends drops A's bitmap here.
                            if (url.equals(cell.getTag())) {
                                cell.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
            return cell;
        }
    }
}
