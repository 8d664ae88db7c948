/*
 * Shows the about screen by inflating its layout, and has no other behavior.
 */
package lordenor.harharmahadev;

import android.app.Activity;
import android.os.Bundle;

public class AboutUs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
    }
}
