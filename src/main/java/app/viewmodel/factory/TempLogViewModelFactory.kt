/*
 * create passes the nullable repository as it stands to a new TempLogViewModel for that class or a
 * supertype of it, and throws IllegalArgumentException for anything else.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TempLogRepository
import app.viewmodel.TempLogViewModel

/**
 * Builds TempLogViewModel over the temperature log repository.
 */
class TempLogViewModelFactory(private val repository: TempLogRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TempLogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TempLogViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
