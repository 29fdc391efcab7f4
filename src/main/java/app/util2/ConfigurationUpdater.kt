package app.util2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.backup.CombinedUpdateManager
import app.events.AccountSettingsEvent
import com.bridabex.goops.subventory.services.VarargHandler

/**
 * Runs the current store's configuration update at once, without the too-soon check or the
 * "update now / ask later" question that CombinedUpdateManager.checkAndUpdate puts first.
 */
class ConfigurationUpdater private constructor() {

    /**
     * The handler is told whether the update succeeded, or false when it was cancelled. The update shows
     * its own progress dialog on the activity, so the fragment manager is not needed.
     */
    fun forceUpdate(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        event: AccountSettingsEvent,
        handler: VarargHandler
    ) {
        CombinedUpdateManager(null).performStoreUpdate(activity, activity, event, handler)
    }

    companion object {
        private val updater = ConfigurationUpdater()

        @JvmStatic
        fun getInstance(): ConfigurationUpdater = updater
    }
}
