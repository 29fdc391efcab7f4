package app.callback2

import com.bridabex.goops.database.entity.PreppingSettingsItem

/**
 * Interface for callback when prepping settings are loaded
 */
interface PreppingSettingsCallback {
    /**
     * Called when prepping settings are successfully loaded
     * @param preppingSettings The loaded prepping settings
     */
    fun onPreppingSettingsLoaded(preppingSettings: PreppingSettingsItem?)
}
