/*
 * Records app state as Crashlytics custom keys so that it appears with crash reports. Each public
 * setter writes one fixed key through setCustomKey and turns a Boolean into the text true or
 * false. A later call with the same key replaces the earlier value.
 */
package app.util4

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger {

    companion object {
        /**
         * Taken when the companion is first used. It is kept nullable so that setCustomKey can
         * fetch the instance again if the field is missing.
         */
        private var crashlytics: FirebaseCrashlytics? = FirebaseCrashlytics.getInstance()

        private fun setCustomKey(key: String, value: String) {
            // Fetches the instance again only while the field is null, then writes the key.
            crashlytics?.let {} ?: run {
                crashlytics = FirebaseCrashlytics.getInstance()
            }
            crashlytics?.setCustomKey(key, value)
        }

        fun setActivityName(value: String) {
            setCustomKey("activityName", value)
        }

        fun setDisplayedSettings(value: String) {
            setCustomKey("displayedSettings", value)
        }

        fun setLoggedInAsSupport(value: Boolean) {
            setCustomKey("isLoggedInAsSupport", value.toString())
        }

        fun setWasNormalSyncRunning(value: Boolean) {
            setCustomKey("wasNormalSyncRunning", value.toString())
        }

        fun setTablet(value: Boolean) {
            setCustomKey("isTablet", value.toString())
        }

        fun setSyncShouldRestart(value: Boolean) {
            setCustomKey("syncShouldRestart", value.toString())
        }

        fun setVisibleFragment(value: String) {
            setCustomKey("visibleFragment", value)
        }

        fun setSyncCancelled(value: Boolean) {
            setCustomKey("syncCancelled", value.toString())
        }

        fun setSyncInProgress(value: Boolean) {
            setCustomKey("syncInProgress", value.toString())
        }

    }
}
