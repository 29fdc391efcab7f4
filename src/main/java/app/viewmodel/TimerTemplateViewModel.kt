/*
 * Holds one timer template being created or edited and applies each setter to that object in
 * place. On save it validates the template, then updates or inserts it through TimerRepository.
 * With no template passed in, it starts from a blank, disabled template with duration 60.
 * Validation results are posted as a OneShot set on every save, empty on success, so one LiveData
 * reports both outcomes. The chosen label template is tracked in its own LiveData alongside the
 * template's label id.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.UserDefaultManager
import app.repository.TimerRepository
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.OneShot
import com.bridabex.goops.database.entity.LockingActionAllowed
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.kiosk.NomeLabelTemplate

class TimerTemplateViewModel(
    private val repository: TimerRepository,
    editedTimerTemplate: TimerTemplate?,
) : ViewModel() {

    /**
     * The setters change this object directly. templateLiveData holds the same instance but is
     * never posted again, so observers see changes only when they next read it.
     */
    private val template = editedTimerTemplate ?: TimerTemplate(
        templateName = "",
        duration = 60,
        isEnabled = false,
        notifyOnAllDevices = true,
        isPinned = false
    )
    private val templateLiveData = MutableLiveData<TimerTemplate>().apply { value = template }
    private val labelTemplateLiveData = MutableLiveData<NomeLabelTemplate?>().apply { value = null }

    /**
     * && binds tighter than ||, so this is restricted when logged out, or when Goops is enabled
     * and timers are read from the portal. It is computed once, at construction.
     */
    private val restricted = !BrandFlags.isUserLoggedIn()
            || BrandFlags.isGoopsEnabled()
            && UserDefaultManager.readTimersFromPortal
    private val validationErrors = MutableLiveData<OneShot<Set<ValidationError>>>()
    /**
     * This decides whether save updates or inserts.
     */
    private val isEditing = editedTimerTemplate != null

    var pendingMessage: String? = null

    fun hasBrandTemplate(): Boolean {
        // A template without a brand template id returns false without querying the repository.
        val brandTemplateId = template.brandTemplateId ?: return false
        return repository.getAssignedItemAssoc(brandTemplateId) != null
    }

    fun getTemplateLiveData(): LiveData<TimerTemplate> = templateLiveData
    fun getLabelTemplates() = repository.getAssignedLabels()
    fun getValidationErrors(): LiveData<OneShot<Set<ValidationError>>> = validationErrors
    fun getLabelTemplateLiveData(): LiveData<NomeLabelTemplate?> = labelTemplateLiveData

    fun isRestricted() = restricted

    /**
     * Errors are posted whether or not anything was saved, and nothing is written while any error
     * exists.
     */
    fun save() {
        val errors = validate()

        if (errors.isEmpty()) {
            if (isEditing) {
                repository.setTemplateEnabled(template)
            } else {
                repository.insertTemplate(template)
            }

            AppLogger.logScreenEvent("Name: ${template.templateName}", TimerTemplateViewModel::class.java.simpleName, "")
            AppLogger.logScreenEvent("End message: ${template.endActionMessage}", TimerTemplateViewModel::class.java.simpleName, "")
        }

        validationErrors.value = OneShot(errors)
    }

    fun setIncrementLocked(isLocked: Boolean) {
        // Only the increment side is rewritten, based on the current value. From TimeIncrease,
        // locking gives TimeIncreaseAndDecrease; from None, locking gives TimeDecrease; from
        // TimeDecrease, unlocking gives None. A null value, or any other value, falls to else and
        // becomes None.
        template.lockingActionAllowed = when (templateLiveData.value?.lockingActionAllowed) {
            LockingActionAllowed.TimeIncreaseAndDecrease, LockingActionAllowed.TimeIncrease -> {
                if (isLocked) {
                    LockingActionAllowed.TimeIncreaseAndDecrease
                } else {
                    LockingActionAllowed.TimeIncrease
                }
            }

            LockingActionAllowed.TimeDecrease, LockingActionAllowed.None -> {
                if (isLocked) {
                    LockingActionAllowed.TimeDecrease
                } else {
                    LockingActionAllowed.None
                }
            }

            else -> LockingActionAllowed.None
        }
    }

    fun setDecrementLocked(isLocked: Boolean) {
        // This mirrors setIncrementLocked. From TimeDecrease, locking gives
        // TimeIncreaseAndDecrease; from None, locking gives TimeIncrease; from TimeIncrease,
        // unlocking gives None.
        template.lockingActionAllowed = when (templateLiveData.value?.lockingActionAllowed) {
            LockingActionAllowed.TimeIncreaseAndDecrease, LockingActionAllowed.TimeDecrease -> {
                if (isLocked) {
                    LockingActionAllowed.TimeIncreaseAndDecrease
                } else {
                    LockingActionAllowed.TimeDecrease
                }
            }

            LockingActionAllowed.TimeIncrease, LockingActionAllowed.None -> {
                if (isLocked) {
                    LockingActionAllowed.TimeIncrease
                } else {
                    LockingActionAllowed.None
                }
            }

            else -> LockingActionAllowed.None
        }
    }

    fun setEndMessage(value: String) {
        template.endActionMessage = value
    }

    /**
     * The observed selection and the template's labelTemplateId are set together so they match.
     */
    fun setLabelTemplate(value: NomeLabelTemplate) {
        labelTemplateLiveData.value = value
        template.labelTemplateId = value.id
    }

    fun setNotifyAllDevices(value: Boolean) {
        template.notifyOnAllDevices = value
    }

    fun setPrintLabelByDefault(value: Boolean) {
        template.printLabelByDefault = value
        // Turning default printing off clears the label id but leaves labelTemplateLiveData
        // holding the old selection.
        if (!value) {
            template.labelTemplateId = null
        }
    }

    fun setPrintingBehavior(printingBehavior: PrintingBehavior) {
        template.printingBehavior = printingBehavior
    }

    fun setTemplateName(name: String) {
        template.templateName = name
    }

    fun setDuration(value: Int) {
        template.duration = value
    }

    /**
     * Every failing rule is collected instead of stopping at the first, and each message is
     * logged. Only a duration of exactly 0 is rejected.
     */
    private fun validate(): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()
        if (template.templateName.isBlank()) {
            errors.add(ValidationError.NameEmpty)
        }
        if (template.endActionMessage.isNullOrBlank()) {
            errors.add(ValidationError.EndMessageEmpty)
        }
        if (template.duration == 0) {
            errors.add(ValidationError.TimeIssue1Template)
        }
        errors.forEach {
            AppLogger.logScreenEvent(it.message, TimerTemplateViewModel::class.java.simpleName, "")
        }

        return errors.toSet()
    }
}
