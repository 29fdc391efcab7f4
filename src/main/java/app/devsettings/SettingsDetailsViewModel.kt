package app.devsettings

import androidx.lifecycle.ViewModel

/**
 * The view model scoped to one SettingsDetailsFragment (settingsViewModel is the activity-wide
 * one); the fragment keeps no state of its own in it.
 */
class SettingsDetailsViewModel : ViewModel()
