// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase.java in this
// folder): a path into the local in-memory tree; setValue stores the value under that path.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void setValue(Object value) {
        synchronized (database) {
            if (value == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, value);
            }
        }
    }
}
