package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TemplateListViewModel

/**
 * Builds TemplateListViewModel, the view model of the timers of the timer screen, over the timer repository.
 */
class TimerAssignmentViewModelFactory(private val repository: TimerRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TemplateListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TemplateListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
