/*
 * The caller stores ids through the two setters, and then ViewModelProvider calls create, which
 * passes the three data sources and whichever ids are set into a new TimerDialogViewModel.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TimerDialogViewModel
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao

/**
 * Builds TimerDialogViewModel for the timer being edited (setTimerId) or for a new timer from a
 * brand template (setBrandId).
 */
class AssignedItemViewModelFactory(
    private val repository: TimerRepository,
    private val brandTimerMenuItemAssocDao: BrandTimerMenuItemAssocDao,
    private val timerAssignedItemAssocDao: TimerAssignedItemAssocDao
) : ViewModelProvider.Factory {

    /**
     * Both ids start null and stay null unless a setter is called; null is passed on as it stands.
     */
    private var timerId: String? = null
    private var brandId: String? = null

    /**
     * The ids are read only inside create, so they must be set before the view model is first
     * built; a later call does not change an instance that already exists.
     */
    fun setTimerId(timerId: String?) {
        this.timerId = timerId
    }

    fun setBrandId(brandId: String?) {
        this.brandId = brandId
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only TimerDialogViewModel or a supertype of it is built; any other class reaches the
        // throw below.
        if (modelClass.isAssignableFrom(TimerDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TimerDialogViewModel(repository, brandTimerMenuItemAssocDao, timerAssignedItemAssocDao, brandId, timerId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
