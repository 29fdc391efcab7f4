/*
 * Creates ScaleViewModel with a ScaleRepository over the app database and the shared ScaleManager
 * instance. Any other requested class throws IllegalArgumentException.
 */
package app.scale.db

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import scale.ScaleManager

class ScaleViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(ScaleViewModel::class.java)) {
      val database = AppDatabase.getAppDatabase(app.applicationContext)
      val repository = ScaleRepository(database)

      // Initializes the shared ScaleManager only on first use, and does so before its instance is
      // read below.
      if (!ScaleManager.isInitialized()) {
        ScaleManager.initialize(
          SubWayApplication.getAppContext(),
          ScaleConnectionHandler.getInstance()
        )
      }

      // The cast is unchecked. The isAssignableFrom test above limits it to ScaleViewModel or one
      // of its supertypes.
      return ScaleViewModel(app, repository, ScaleManager.instance) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
