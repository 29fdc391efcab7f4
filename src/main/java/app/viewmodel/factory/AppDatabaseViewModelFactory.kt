/*
 * ViewModelProvider calls create with the requested class; only EPCDataViewModel, or a supertype
 * of it, gets a new instance built on the stored database, and any other class ends in
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.EPCDataViewModel
import com.bridabex.goops.database.AppDatabase

/**
 * Builds EPCDataViewModel over the app database.
 */
class AppDatabaseViewModelFactory(private val appDatabase: AppDatabase) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for ViewModel itself.
        if (modelClass.isAssignableFrom(EPCDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EPCDataViewModel(appDatabase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
