// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by Maven Central).
// Plain and local: nothing is sent anywhere; messages, exceptions, keys and the user id go to the
// Android log under the tag "Crashlytics". f(String) and c(String) are the names the app's code calls
// for setUserId and log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void c(String message) {
        log(message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id = " + identifier);
    }

    public void f(String identifier) {
        setUserId(identifier);
    }
}
