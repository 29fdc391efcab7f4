/*
 * create builds PortalViewModel over the stored settings when that class, or a supertype of it, is
 * requested; every other class throws IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.SupportSettings
import app.viewmodel.PortalViewModel

/**
 * Builds PortalViewModel over the portal settings.
 */
class PortalSettingsViewModelFactory(private val settings: SupportSettings) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PortalViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PortalViewModel(settings) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
