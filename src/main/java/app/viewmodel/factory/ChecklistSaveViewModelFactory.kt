/*
 * create passes both the stored context and the repository to a new TimerViewModel2 when that
 * class, or a supertype of it, is requested; every other class throws IllegalArgumentException.
 */
package app.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TimerViewModel2

/**
 * Builds TimerViewModel2, which snoozes or dismisses a finished timer, over the timer repository.
 */
class ChecklistSaveViewModelFactory(
    private val context: Context,
    private val repository: TimerRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimerViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TimerViewModel2(context, repository) as T
        }
        // The factory serves only the one view model type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
