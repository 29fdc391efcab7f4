// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served by Maven
// Central). Plain and local: the tree of values lives in this process's memory, keyed by path; nothing
// is synchronised with a server and nothing outlives the process.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> values = new LinkedHashMap<>();
    private boolean persistenceEnabled;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Recorded only: this local database keeps its values in memory either way. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
