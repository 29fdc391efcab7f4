// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven
// Central). No server is reached, so no value is ever fetched: every key reads as "", which is how
// Remote Config reads a string that has no value.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
