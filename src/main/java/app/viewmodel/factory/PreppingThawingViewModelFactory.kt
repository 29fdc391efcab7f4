/*
 * Either constructor ends with one repository, possibly null, that create hands to each new
 * PreppingThawingViewModel. A class other than that one or a supertype of it throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ThawingRepository
import app.viewmodel.PreppingThawingViewModel
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Builds PreppingThawingViewModel over the given schedule repository; given the application, it
 * uses the application's shared one.
 */
class PreppingThawingViewModelFactory(private val repository: ThawingRepository?) : ViewModelProvider.Factory {

    /**
     * The repository is fetched from SubWayApplication.getPreppingRepo once, at construction, so
     * the factory keeps whatever that call returned then.
     */
    constructor(application: Application) : this(SubWayApplication.getPreppingRepo())

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PreppingThawingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PreppingThawingViewModel(repository) as T
        }
        // Any unrelated view model class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
