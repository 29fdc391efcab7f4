package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remotely set values (Firebase Remote Config), read by key as text; a key the
 * service has not set reads as "", so callers fall back to their own defaults.
 */
object RemoteConfig {
    val instance: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()
}
