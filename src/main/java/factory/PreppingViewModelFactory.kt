/*
 * The factory only builds PreppingWeekViewModel, passing the repository to it as given, even when
 * the repository is null.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PreppingRepository
import app.viewmodel.PreppingWeekViewModel

/**
 * Builds PreppingWeekViewModel over the prepping repository.
 */
class PreppingViewModelFactory(private val repository: PreppingRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PreppingWeekViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PreppingWeekViewModel(repository) as T
        }
        // Any other class requested through this factory fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
