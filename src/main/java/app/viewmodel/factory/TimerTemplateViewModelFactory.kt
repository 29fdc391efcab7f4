/*
 * Each call to create builds a new TimerTemplateViewModel sharing the same repository and the same
 * template reference fixed at construction. Omitting the template gives null through the default
 * argument, and other classes throw IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TimerRepository
import app.viewmodel.TimerTemplateViewModel
import com.bridabex.goops.database.entity.TimerTemplate

/**
 * Builds TimerTemplateViewModel editing the given template, or a new one when it is null.
 */
class TimerTemplateViewModelFactory(
    private val repository: TimerRepository,
    private val editedTimerTemplate: TimerTemplate? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimerTemplateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TimerTemplateViewModel(repository, editedTimerTemplate) as T
        }
        // This is reached for any class to which TimerTemplateViewModel cannot be assigned.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
