/*
 * A ViewModelProvider factory that builds a MediaItemViewModel from the application, a
 * MediaRepository over the app database and a new MediaUtils. Any other requested class raises
 * IllegalArgumentException.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kiosk.MediaRepository
import app.prepping.MediaUtils
import com.bridabex.goops.database.AppDatabase
import labelling.support.MediaItemViewModel

class ItemViewModelFactory(app: Application) : ViewModelProvider.Factory {
    private val application: Application

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for supertypes, so a request for ViewModel itself also gets
        // a MediaItemViewModel.
        if (modelClass.isAssignableFrom(MediaItemViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            val modelFactory = MediaItemViewModel(
                application,
                MediaRepository(AppDatabase.getAppDatabase(application)),
                MediaUtils()
            )
            // Each call builds a new repository and view model.
            return modelFactory as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        application = app
    }
}
