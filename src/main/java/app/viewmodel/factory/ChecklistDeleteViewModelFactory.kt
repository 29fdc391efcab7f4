/*
 * create answers a request for TimerHistoryViewModel, or a supertype of it, with a fresh instance
 * over this factory's repository. Any other class throws IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TimerHistoryViewModel

/**
 * Builds TimerHistoryViewModel, the view model of the timer history, over the timer repository.
 */
class ChecklistDeleteViewModelFactory(private val repository: TimerRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimerHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TimerHistoryViewModel(repository) as T
        }
        // This is reached for any class to which TimerHistoryViewModel cannot be assigned.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
