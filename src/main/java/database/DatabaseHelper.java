/*
 * Stores notification message strings in one SQLite table and reads them back. addMessage inserts
 * one row per call, and getMessages returns every stored message in a list the helper reuses,
 * clearing and refilling it on each call. Each method opens the database and closes it before
 * returning.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String DATABASENAME = "harharmahadevsqlite";
    public static String NOTIFICATIONTABLE = "notification";
    private ArrayList<NotificationModel> notificationList = new ArrayList<>() ;
    Context c;

    public DatabaseHelper(Context c) {
        // Schema version 33; opening a database stored under a lower version runs onUpgrade.
        super(c, DATABASENAME, null, 33);
        this.c = c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists notification(id INTEGER PRIMARY KEY AUTOINCREMENT,message TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading recreates the table empty, so stored messages are lost rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATIONTABLE);
        onCreate(db);
    }

    public void addMessage(NotificationModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("message", model.message);
        db.insert(NOTIFICATIONTABLE, null, cv);
        db.close();
    }

    public ArrayList<NotificationModel> getMessages() {
        // A list returned by an earlier call is cleared and refilled here too.
        notificationList.clear();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select * from " + NOTIFICATIONTABLE, null);
        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {
                    NotificationModel model = new NotificationModel();
                    // Only the message column is read; the row id is not kept.
                    model.message = c.getString(c.getColumnIndex("message"));
                    notificationList.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();
        return notificationList;
    }
}
