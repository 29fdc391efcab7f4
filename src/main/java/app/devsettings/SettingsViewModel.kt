package app.devsettings

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Settings state shared by the settings screens of one activity.
 */
class SettingsViewModel : ViewModel() {

    /**
     * Erases all of the app's data on this device (files, databases, preferences), as the system's
     * "clear data" does; the system then stops the app.
     */
    fun clearAppData(context: Context) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.clearApplicationUserData()
    }
}
