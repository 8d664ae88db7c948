/*
 * Builds the rows once in onCreate. The message field of each model that
 * DatabaseHelper.getMessages returns is copied into a string list, and a stock one-line
 * ArrayAdapter shows that list. Messages stored after that point appear only when the screen is
 * opened again.
 */
package lordenor.harharmahadev;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import database.DatabaseHelper;
import database.NotificationModel;

/**
 * Lists the stored messages, one a row, in stored order.
 */
public class NotificationList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_list);

        ArrayList<String> messages = new ArrayList<>();
        for (NotificationModel model : new DatabaseHelper(this).getMessages()) {
            messages.add(model.message);
        }
        ListView listmessages = findViewById(R.id.listmessages);
        listmessages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages));
    }
}
