/*
 * Backs a list of timer templates. It exposes the repository's template lists as LiveData and
 * turns each user event into either a posted event or a repository write. Edit and Select are
 * wrapped in OneShot and posted to private MutableLiveData. Update and Delete call the repository
 * directly and post nothing. needsSetup is recomputed from login state, a stored preference and
 * the assigned labels each time it is read.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.UserDefaultManager
import app.repository.TimerRepository
import app.util4.BrandFlags
import app.util4.OneShot
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.entity.TemplateWithFiles

class TimerTemplateListViewModel(
    private val repository: TimerRepository,
) : ViewModel() {
    private val templates = repository.getNonPinnedTemplates()
    val archivedTemplates = repository.getStartableTemplates()
    /**
     * These are kept mutable and private, and the getters below expose them read-only as LiveData.
     */
    private val editEvents = MutableLiveData<OneShot<TimerTemplate>>()
    private val selectEvents = MutableLiveData<OneShot<TimerTemplate>>()

    val editEventsLiveData: LiveData<OneShot<TimerTemplate>>
        get() = editEvents
    val selectEventsLiveData: LiveData<OneShot<TimerTemplate>>
        get() = selectEvents
    val templatesLiveData: LiveData<List<TemplateWithFiles>>
        get() = templates

    /**
     * This is true when no user is logged in, when timers are read from the portal, or when any
     * label is assigned. The checks stop at the first true, so the repository is queried only when
     * the first two are false.
     */
    val needsSetup: Boolean
        get() = !BrandFlags.isUserLoggedIn()
                || UserDefaultManager.readTimersFromPortal
                || repository.getAssignedLabels().isNotEmpty()

    fun handleEvent(event: TimerTemplateEvent) {
        when (event) {
            is TimerTemplateEvent.Edit -> {
                // LiveData.value may only be set on the main thread, so handleEvent must be called
                // there.
                editEvents.value = OneShot(event.timerTemplate)
            }

            is TimerTemplateEvent.Update -> {
                repository.setTemplateEnabled(
                    timerTemplate = event.timerTemplate,
                    isEnabled = event.isEnabled,
                )
            }

            is TimerTemplateEvent.Delete -> {
                // Delete does not remove the template. It passes it to pinTemplate.
                repository.pinTemplate(event.timerTemplate)
            }

            is TimerTemplateEvent.Select -> {
                selectEvents.value = OneShot(event.timerTemplate)
            }
        }
    }

    sealed class TimerTemplateEvent {
        /**
         * isEnabled is a nullable var and is handed unchanged to setTemplateEnabled.
         */
        data class Update(val timerTemplate: TimerTemplate, var isEnabled: Boolean?) : TimerTemplateEvent()
        data class Delete(val timerTemplate: TimerTemplate) : TimerTemplateEvent()
        data class Edit(val timerTemplate: TimerTemplate) : TimerTemplateEvent()
        data class Select(val timerTemplate: TimerTemplate) : TimerTemplateEvent()
    }

}
