// Stand-in for the Firebase Realtime Database's FirebaseDatabase. The database server is not rebuilt: the
// stand-in reads a JSON tree, shaped as a database export, from the local file that the system property
// "firebase.database.file" names.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
