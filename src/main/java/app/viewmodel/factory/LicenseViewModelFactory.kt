/*
 * The repository may be null and is passed to each new LicenseViewModel unchanged. create serves
 * only that class or a supertype of it, and throws IllegalArgumentException otherwise.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.LicenseAgreementRepository
import app.viewmodel.LicenseViewModel

/**
 * Builds LicenseViewModel over the licence agreement repository.
 */
class LicenseViewModelFactory(private val repository: LicenseAgreementRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LicenseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LicenseViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
