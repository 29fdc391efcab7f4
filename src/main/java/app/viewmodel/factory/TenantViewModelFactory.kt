/*
 * Visible only within its module, this factory hands the nullable repository unchanged to each new
 * TenantLookupViewModel; any class other than that one or a supertype of it throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TenantRepository
import app.viewmodel.TenantLookupViewModel

/**
 * Builds TenantLookupViewModel over the tenant repository.
 */
internal class TenantViewModelFactory(private val repository: TenantRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TenantLookupViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TenantLookupViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
