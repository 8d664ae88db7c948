// Stand-in for the SimpleSideDrawer library: a left drawer laid over the activity's content, shown or hidden.
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SimpleSideDrawer {
    private final Activity activity;
    private View leftDrawer;

    /** Call after the activity's setContentView. */
    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
    }

    /** Inflates the drawer, closed, into the activity's window, where its findViewById finds its views. */
    public void setLeftBehindContentView(int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        leftDrawer = activity.getLayoutInflater().inflate(layoutId, content, false);
        leftDrawer.setVisibility(View.GONE);
        content.addView(leftDrawer);
    }

    public void toggleLeftDrawer() {
        leftDrawer.setVisibility(isClosed() ? View.VISIBLE : View.GONE);
    }

    public boolean isClosed() {
        return leftDrawer.getVisibility() != View.VISIBLE;
    }
}
