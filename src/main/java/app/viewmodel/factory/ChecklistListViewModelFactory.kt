/*
 * ViewModelProvider calls create; a request for TimerTemplateListViewModel, or a supertype of it,
 * gets a new instance sharing this factory's repository, and any other class throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TimerTemplateListViewModel

/**
 * Builds TimerTemplateListViewModel, the view model of the timer templates, over the timer repository.
 */
class ChecklistListViewModelFactory(private val repository: TimerRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimerTemplateListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TimerTemplateListViewModel(repository) as T
        }
        // Any class that does not match fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
