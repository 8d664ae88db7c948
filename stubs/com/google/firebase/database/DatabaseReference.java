// Stand-in for the Firebase Realtime Database's DatabaseReference: a path into the JSON tree of the file that
// FirebaseDatabase.FILE_PROPERTY names. A missing file or node gives an empty snapshot; an unreadable file
// reaches onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Answers once, on the main thread, as the database does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object value;
                try {
                    value = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                String[] segments = path.split("/");
                listener.onDataChange(new DataSnapshot(segments[segments.length - 1], value));
            }
        });
    }

    private Object read() throws IOException, JSONException {
        String name = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (name == null || !new File(name).exists()) {
            return null;
        }
        Object node = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
        for (String segment : path.split("/")) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(segment);
        }
        return node;
    }
}
