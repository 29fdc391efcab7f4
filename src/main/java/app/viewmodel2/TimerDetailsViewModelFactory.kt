/*
 * A ViewModelProvider factory that builds a LabellingViewModel from the application, a
 * KioskRepository and a MediaRepository over the app database, and the settings repository from
 * SubWayApplication. Any other requested class raises IllegalArgumentException.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kiosk.KioskRepository
import app.kiosk.MediaRepository
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import labelling.support.LabellingViewModel

class TimerDetailsViewModelFactory(app: Application) : ViewModelProvider.Factory {
    private val application: Application
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for supertypes such as ViewModel, and those requests get a
        // LabellingViewModel too.
        if (modelClass.isAssignableFrom(LabellingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            val repository =
                KioskRepository(AppDatabase.getAppDatabase(application))
            val mediaRepository =
                MediaRepository(AppDatabase.getAppDatabase(application))
            // This local app holds the settings repository, not the Application, and it hides the
            // constructor parameter of the same name.
            val app = SubWayApplication.getSettingsRepo2()
            val gcheck = LabellingViewModel(application, repository, mediaRepository, app)

            // The unchecked cast holds because only LabellingViewModel or one of its supertypes
            // reaches this line.
            return gcheck as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        application = app
    }
}
