package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.TimerRepository
import com.bridabex.goops.entity.TemplateWithFiles

/**
 * Interacts with [TimerRepository] to fetch [LiveData] of the startable [Template]s and the
 * running [Timer] count. Calls are delegated directly down with no transformations applied
 * to them.
 */
class TemplateListViewModel(timerRepository: TimerRepository) : ViewModel() {
    /**
     * Gets the number of running [Timer]s [LiveData].
     */
    val count: LiveData<Int> = timerRepository.getRunningCount()

    /**
     * Gets the [Template]s with their associated [Template.files].
     */
    val templates: LiveData<List<TemplateWithFiles>> = timerRepository.getStartableTemplates()

}
