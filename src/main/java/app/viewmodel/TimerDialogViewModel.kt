/*
 * Backs a dialog that creates a new timer or edits an existing one: the constructor loads the
 * timer and its template, and the pending values are kept in a Timer entity and in LiveData fields
 * that the UI observes. Hour and minute button presses go through setDurationSeconds, which clamps
 * the value by the template's locking behaviour and then recomputes which buttons are enabled. A
 * one-second background task re-clamps the duration while editing and refreshes the button states.
 * saveTimer validates the name and end message, stamps the dates and operator name, writes through
 * the repository and schedules an alarm; onCleared stops the ticking task.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.UserDefaultManager as AppSettings2
import app.prepping.StoreManager
import app.repository.TimerRepository
import app.ui.AlarmScheduler
import app.util2.AppLogger
import app.util4.OneShot
import app.util4.isWithinSeconds
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.LockingActionAllowed
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao
import com.bridabex.goops.database.kiosk.hasEmployeeField
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import permission.SessionTimeout
import java.util.Calendar
import java.util.Date
import java.util.TimerTask
import java.util.UUID

class TimerDialogViewModel(
    private val repository: TimerRepository,
    private val brandTimerMenuItemAssocDao: BrandTimerMenuItemAssocDao,
    private val timerAssignedItemAssocDao: TimerAssignedItemAssocDao,
    templateId: String? = null,
    editedTimerId: String? = null
): ViewModel() {
    /**
     * True whenever an id was passed, even if getTimer finds nothing and a fresh Timer is built
     * below.
     */
    private val editing: Boolean = editedTimerId != null

    /**
     * The entity being built or edited; the setters below mutate it directly and saveTimer
     * persists it.
     */
    private val timer: Timer
    /**
     * Loaded once in init and left null if the repository has no matching template, in which case
     * saveTimer and createPrintingEvent do nothing.
     */
    private val template: MutableLiveData<TimerTemplate?> = MutableLiveData()
    /**
     * Only read or moved while editing: setDurationSeconds shifts it to now plus the new duration,
     * and clampDurationToLimit uses it as the cap when increases are allowed.
     */
    private var endTime = Date()

    private val displayName: MutableLiveData<String?> = MutableLiveData()
    /**
     * Stays unset when no template was found, which turns the hour and minute steppers into
     * no-ops.
     */
    private var durationSeconds = MutableLiveData<Int>()
    /**
     * java.util.Timer runs its task on its own background thread, which is why the code it calls
     * uses postValue or checks the looper.
     */
    private val tickTimer = java.util.Timer()

    /**
     * Set by saveTimer each time it gets past the template check, holding an empty set after a
     * successful save.
     */
    private val validationErrors = MutableLiveData<OneShot<Set<ValidationError>>>()
    /**
     * Left at its initial all-false state when updateButtonStates returns early for a locked,
     * non-custom template.
     */
    private val buttonStates = MutableLiveData<RemainingTimeChangeState?>()

    /**
     * Only stored and returned for the UI; nothing else in this class reads it.
     */
    private var selectedLabelName: String? = null

    init {
        // With an id, the timer comes from the repository; otherwise a new one gets a random UUID,
        // the current time as both created and updated stamps, and the store number or an empty
        // string.
        timer = editedTimerId?.let { repository.getTimer(it) } ?: Timer().apply {
            this.id = UUID.randomUUID().toString()
            this.createdDateLong = Date().time
            this.updatedDateLong = Date().time
            this.storeNumber = StoreManager.getStoreNumber(SubWayApplication.getAppContext()) ?: ""
        }
        displayName.value = timer.displayName
        // All four buttons start disabled until the first tick runs updateButtonStates.
        buttonStates.value = RemainingTimeChangeState(
            incrementMinuteAllowed = false,
            decrementMinuteAllowed = false,
            incrementHourAllowed = false,
            decrementHourAllowed =  false
        )
        // An explicit template id overrides the timer's own and is written into it; otherwise an
        // edited timer keeps its original template.
        val templateId = templateId?.let {
            timer.templateId = it
            it
        } ?: timer.templateId

        // If no template is found, the menu item, item keys and duration are all left untouched.
        repository.getTimerTemplate(templateId)?.let {
            template.value = it
            // Becomes null when the template has no brand template id or no brand timer is found,
            // replacing any value the edited timer had.
            timer.menuItemId = it.brandTemplateId?.let { brandTemplateId ->
                brandTimerMenuItemAssocDao.getBrandTimer(brandTemplateId)?.variantParentId
            }

            it.brandTemplateId?.let { brandTemplateId ->
                val brandTimerItemAssoc = timerAssignedItemAssocDao.getTimerItemAssocByTimer(brandTemplateId)

                // Item, size and variant keys are only overwritten when an association exists, so
                // an edited timer otherwise keeps its stored keys.
                if (brandTimerItemAssoc != null) {
                    timer.itemKey = brandTimerItemAssoc.itemKey
                    timer.sizeKey = brandTimerItemAssoc.sizeKey
                    timer.itemVariantParentKey = brandTimerItemAssoc.variantParentId
                }
            }

            // When editing, this is the whole seconds left until the stored end date, floored at
            // 0; for a new timer it is the template's full duration.
            durationSeconds.value = if (editedTimerId != null) getSecondsUntilTimerEnd() else it.duration
        }

        // For a new timer endTime keeps its construction value, which is harmless because it is
        // read only while editing.
        if (editedTimerId != null) {
            endTime = timer.endDate
        }

        // Re-checks the remaining duration against its limit every second
        tickTimer.scheduleAtFixedRate(object: TimerTask() {
            // Runs on the Timer thread immediately (delay 0) and then every 1000 ms until
            // onCleared cancels it.
            override fun run() {
                clampDurationToLimit()
            }
        }, 0, 1000)
    }

    companion object {
    }

    /**
     * An empty result means the timer may be saved; the end message is mandatory only for custom
     * templates.
     */
    private fun collectErrors(): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()

        if (timer.displayName.isNullOrBlank()) {
            errors.add(ValidationError.NameEmpty)
        }

        if (template.value?.isCustomTimerTemplate == true && timer.endActionMessage.isNullOrBlank()) {
            errors.add(ValidationError.EndMessageEmpty)
        }

        return errors.toSet()
    }

    private fun updateButtonStates() {
        // A missing template also returns here, since null passes both checks; an unlocked or
        // custom template continues.
        if (template.value?.locked != false && template.value?.isCustomTimerTemplate != true) {
            return
        }

        // With no duration set, newState is null and null is published.
        val newState = durationSeconds.value?.let { durationSeconds ->
            val lockingBehavior = if (template.value?.isCustomTimerTemplate == true && timer.actionsAllowed != null) {
                timer.getTempLockingActionAllowed()
            } else {
                template.value?.lockingActionAllowed ?: LockingActionAllowed.TimeDecrease
            }

            // While editing the baseline is recomputed on each call, so it shrinks as real time
            // passes.
            val defaultDuration = if (editing)
                getSecondsUntilTimerEnd()
            else
                template.value?.duration ?: 0

            // Example: a baseline of 1800 and a duration of 1500 enable increment even without
            // increase permission, because the duration is below the baseline; at 1800 increment
            // needs allowTimeIncrease.
            val allowIncremental = durationSeconds < defaultDuration || lockingBehavior.allowTimeIncrease
            // Decrement is allowed above one minute when decrease is permitted, or whenever
            // isWithinSeconds says the duration is not within the baseline. The hour flags use the
            // same formulas, so hour and minute buttons always match.
            val allowDecremental = (durationSeconds > 60 && lockingBehavior.allowTimeDecrease)
                    || !isWithinSeconds(durationSeconds, defaultDuration)
            val allowIncrementalHours = durationSeconds < defaultDuration || lockingBehavior.allowTimeIncrease
            val allowDecrementalhours = (durationSeconds > 60 && lockingBehavior.allowTimeDecrease)
                    || !isWithinSeconds(durationSeconds, defaultDuration)

            RemainingTimeChangeState(
                incrementMinuteAllowed = allowIncremental,
                decrementMinuteAllowed = allowDecremental,
                incrementHourAllowed = allowIncrementalHours,
                decrementHourAllowed = allowDecrementalhours
            )
        }

        // Ticks arrive on the background thread and must post, while button taps on the main
        // thread update the state at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buttonStates.value = newState
        } else {
            buttonStates.postValue(newState)
        }
    }

    /**
     * When not editing, this only re-posts the current value and refreshes the buttons; an unset
     * value is posted as 0.
     */
    private fun clampDurationToLimit() {
        var processedDurationSeconds = durationSeconds.value ?: 0

        if (editing) {
            val lockingBehavior = template.value?.lockingActionAllowed ?: LockingActionAllowed.TimeDecrease

            // If the template's flag has the TimeIncrease bit, the cap is the adjusted endTime;
            // otherwise it is the stored end date. Example: with endTime 600 s ahead, a duration
            // of 660 becomes 600.
            val maxSeconds = if ((lockingBehavior.flag and LockingActionAllowed.TimeIncrease.flag) != 0)
                getSecondsUntilEndTime()
            else
                getSecondsUntilTimerEnd()

            if (processedDurationSeconds > maxSeconds) {
                processedDurationSeconds = maxSeconds
            }
        }

        // postValue delivers later on the main thread, so updateButtonStates below still reads the
        // previous value.
        durationSeconds.postValue(processedDurationSeconds)

        updateButtonStates()
    }

    /**
     * Truncates to whole seconds and floors at 0: 1500 ms ahead gives 1, and a past time gives 0.
     */
    private fun getSecondsUntilEndTime() =
        ((endTime.time - Date().time) / 1000).let {
            if (it > 0) it.toInt() else 0
        }

    /**
     * Supplies the operator name that saveTimer stamps on the timer.
     */
    private val employeeNameHelper = SessionTimeout(SubWayApplication.getAppContext())

    /**
     * Same calculation against timer.endDate, which saveTimer rewrites when editing.
     */
    private fun getSecondsUntilTimerEnd() =
        ((timer.endDate.time - Date().time) / 1000).let {
            if (it > 0) it.toInt() else 0
        }

    private fun hasLabelPermission(): Boolean =
        app.util4.BrandFlags.isUserLoggedIn() && AppSettings2.isTimerLabelTemplatesEnabled()

    /**
     * collectErrors rejects a blank value here for custom templates.
     */
    fun setEndMessage(endMessage: String?) {
        timer.endActionMessage = endMessage
    }

    private val labelTemplate = MutableLiveData<NomeLabelTemplate?>(null)

    fun getDisplayName(): LiveData<String?> = displayName
    fun getTemplate(): LiveData<TimerTemplate?> = template
    fun getLabelTemplate(): LiveData<NomeLabelTemplate?> = labelTemplate

    /**
     * Writes the id into both the timer and the loaded template, so isPrintLabelRequired sees the
     * new label through the template.
     */
    fun setLabelTemplate(value: NomeLabelTemplate) {
        labelTemplate.value = value
        timer.labelTemplateId = value.id
        this.template.value?.labelTemplateId = value.id
    }

    fun setDisplayName(displayName: String?) {
        timer.displayName = displayName
    }

    fun setNotifyOnAllDevices(notify: Boolean) {
        timer.notifyOnAllDevices = notify
    }

    /**
     * Stored as a numeric code, 0 for AtStart and 1 for AtEnd; getPrintingBehavior reads it back
     * only for custom templates.
     */
    fun setPrintingBehavior(printingBehavior: PrintingBehavior) {
        when (printingBehavior) {
            PrintingBehavior.AtStart -> timer.printingBehavior = 0
            PrintingBehavior.AtEnd -> timer.printingBehavior = 1
        }
    }

    /**
     * Non-custom templates report the template's behaviour, falling back to AtStart when the
     * template or its value is missing.
     */
    fun getPrintingBehavior() =
        if (template.value?.isCustomTimerTemplate == true) {
            timer.getPrintingBehaviorEnum()
        } else {
            template.value?.printingBehavior ?: PrintingBehavior.AtStart
        }

    fun getDurationSeconds(): LiveData<Int> = this.durationSeconds

    fun setPrintLabelByDefault(printLabel: Boolean) {
        timer.printLabelByDefault = printLabel
    }

    /**
     * Before any duration exists, the raw value is stored without clamping and endTime is not
     * moved.
     */
    fun setDurationSeconds(durationSeconds: Int) {
        var proccessedDurationSeconds = durationSeconds
        if (this.durationSeconds.value != null) {

            val lockingBehavior = template.value?.lockingActionAllowed ?: LockingActionAllowed.TimeDecrease

            val defaultDuration = if (editing)
                getSecondsUntilTimerEnd()
            else
                template.value?.duration ?: 0

            when (lockingBehavior) {
                LockingActionAllowed.TimeIncreaseAndDecrease -> {
                    // With both directions allowed, the only limit is a one-minute floor: 30
                    // becomes 60.
                    if (proccessedDurationSeconds <= 60) proccessedDurationSeconds = 60
                }
                LockingActionAllowed.TimeIncrease -> {
                    // Increase-only cannot go below the baseline: with a baseline of 1800, a
                    // request of 1200 becomes 1800.
                    if (proccessedDurationSeconds <= defaultDuration) proccessedDurationSeconds = defaultDuration
                }
                LockingActionAllowed.TimeDecrease -> {
                    // Decrease-only caps at the baseline and floors at one minute: 2400 becomes
                    // 1800 and 45 becomes 60. Other values pass unchanged.
                    if (proccessedDurationSeconds >= defaultDuration) proccessedDurationSeconds = defaultDuration
                    else if (proccessedDurationSeconds <= 60) proccessedDurationSeconds = 60
                }
                else -> Unit
            }

            // Moves endTime to now plus the clamped duration, which clampDurationToLimit then
            // treats as the cap.
            if (editing) {
                val now = Calendar.getInstance()
                now.add(Calendar.SECOND, proccessedDurationSeconds)
                endTime = now.time
            }
        }
        // setValue must run on the main thread, so this method is meant for UI calls, not the tick
        // task.
        this.durationSeconds.value = proccessedDurationSeconds

        updateButtonStates()
    }

    /**
     * The four steppers do nothing while the duration is unset and rely on setDurationSeconds for
     * clamping. Logged hours use integer division: 5400 + 3600 logs 2.
     */
    fun incrementHours() {
        durationSeconds.value?.let {
            val newValue = it + 3600
            AppLogger.logScreenEvent("Increasing number of hours to ${newValue/3600}...", "Timer Dialog", "")
            setDurationSeconds(newValue)
        }
    }

    fun decrementHours() {
        durationSeconds.value?.let {
            val newValue = it - 3600
            AppLogger.logScreenEvent("Decreasing number of hours to ${newValue/3600}...", "Timer Dialog", "")
            setDurationSeconds(newValue)
        }
    }

    fun incrementMinutes() {
        durationSeconds.value?.let {
            val newValue = it + 60
            // Logs the minute within the hour: 3660 + 60 = 3720 logs 62 % 60 = 2.
            AppLogger.logScreenEvent("Increasing number of minutes to ${newValue/60 % 60}...", "Timer Dialog", "")
            setDurationSeconds(newValue)
        }
    }

    fun decrementMinutes() {
        durationSeconds.value?.let {
            val newValue = it - 60
            AppLogger.logScreenEvent("Decreasing number of minutes to ${newValue/60 % 60}...", "Timer Dialog", "")
            setDurationSeconds(newValue)
        }
    }

    /**
     * resolvePrintLabel uses this list to require at least one assigned label.
     */
    fun getLabelTemplates() =
        repository.getAssignedLabels()

    fun getValidationErrors(): LiveData<OneShot<Set<ValidationError>>> = validationErrors

    fun getButtonStates(): LiveData<RemainingTimeChangeState?> = buttonStates

    /**
     * Toggles only the increase half and keeps the decrease half: TimeDecrease with true becomes
     * TimeIncreaseAndDecrease, and TimeIncrease with false becomes None. The change is made only
     * on the in-memory template, which the clamping code reads.
     */
    fun setAllowTimeIncrease(allowTimeIncrease: Boolean) {
        template.value?.let {
            it.lockingActionAllowed = when (it.lockingActionAllowed) {
                LockingActionAllowed.TimeIncreaseAndDecrease -> if (allowTimeIncrease) LockingActionAllowed.TimeIncreaseAndDecrease else LockingActionAllowed.TimeDecrease
                LockingActionAllowed.TimeIncrease -> if (allowTimeIncrease) LockingActionAllowed.TimeIncrease else LockingActionAllowed.None
                LockingActionAllowed.TimeDecrease -> if (allowTimeIncrease) LockingActionAllowed.TimeIncreaseAndDecrease else LockingActionAllowed.TimeDecrease
                LockingActionAllowed.None -> if (allowTimeIncrease) LockingActionAllowed.TimeIncrease else LockingActionAllowed.None
                else -> LockingActionAllowed.None
            }
        }
    }

    /**
     * Mirror of setAllowTimeIncrease: TimeIncreaseAndDecrease with false becomes TimeIncrease, and
     * None with true becomes TimeDecrease; any unlisted value becomes None.
     */
    fun setAllowTimeDecrease(allowTimeDecrease: Boolean) {
        template.value?.let {
            it.lockingActionAllowed = when (it.lockingActionAllowed) {
                LockingActionAllowed.TimeIncreaseAndDecrease -> if (allowTimeDecrease) LockingActionAllowed.TimeIncreaseAndDecrease else LockingActionAllowed.TimeIncrease
                LockingActionAllowed.TimeIncrease -> if (allowTimeDecrease) LockingActionAllowed.TimeIncreaseAndDecrease else LockingActionAllowed.TimeIncrease
                LockingActionAllowed.TimeDecrease -> if (allowTimeDecrease) LockingActionAllowed.TimeDecrease else LockingActionAllowed.None
                LockingActionAllowed.None -> if (allowTimeDecrease) LockingActionAllowed.TimeDecrease else LockingActionAllowed.None
                else -> LockingActionAllowed.None
            }
        }
    }

    /**
     * A null printLabelByDefault counts as on. With no template the result is false; with no label
     * id or an unknown label it is true; otherwise it depends on whether the label has an employee
     * field.
     */
    fun isPrintLabelRequired() =
        timer.printLabelByDefault != false && (template.value?.let { timerTemplate ->
            timerTemplate.labelTemplateId?.let {
                repository.getLabelTemplate(it)?.hasEmployeeField() ?: true
            } ?: true
        } ?: false)

    /**
     * A null checkbox counts as unchecked; with label permission, printing also needs at least one
     * assigned label.
     */
    fun resolvePrintLabel(printLabelCheckboxValue: Boolean?): Boolean {
        val shouldPrint = printLabelCheckboxValue ?: false
        return if (hasLabelPermission()) shouldPrint && getLabelTemplates().isNotEmpty()
            else shouldPrint
    }

    fun isPrintEnabled() = printEnabled

    /**
     * cancel stops future ticks and purge removes the cancelled task from the timer's queue.
     */
    override fun onCleared() {
        super.onCleared()
        tickTimer.cancel()
        tickTimer.purge()
    }

    /**
     * Evaluated once at construction: always true when logged out, otherwise true only when goops
     * is enabled and timer label templates are off.
     */
    private val printEnabled = if (app.util4.BrandFlags.isUserLoggedIn()) {
        app.util4.BrandFlags.isGoopsEnabled() && !AppSettings2.isTimerLabelTemplatesEnabled()
    } else {
        true
    }

    fun setSelectedLabelName(labelName: String?) {
        this.selectedLabelName = labelName
    }

    fun getSelectedLabelName(): String? = selectedLabelName

    /**
     * Returns null without a template. Otherwise the label template is loaded from the database by
     * the box's id and filled with no extras, and whatever buildPrintingEvent returns is passed
     * back.
     */
    fun createPrintingEvent(printableBox: PrintableBox): TimersPrintingEvent? {
        if (template.value == null) return null

        val db = AppDatabase.getAppDatabase(SubWayApplication.getAppContext())

        val newPrintingEvent = SubWayApplication.cacheLabelStore
            .buildPrintingEvent(
                fillAtPrintTimeResult = SubWayApplication
                    .labelPrinter
                    .collectTemplatesWithFill(
                        context = SubWayApplication.getAppContext(),
                        labelTemplate = db.nomeLabelTemplateDao().getLabelTemplateById(printableBox.labelTemplateId),
                        selectedExtras = ArrayList<NomeExtra>(),
                        printAddonsOnASeparateLabel = printableBox.labelTemplate?.printAddonsOnASeparateLabel
                    ),
                printableBox = printableBox
            )

        return newPrintingEvent

    }

    /**
     * Returns null without publishing validation errors when no template is loaded, and also when
     * the save fails validation.
     */
    fun saveTimer(shouldPrint: Boolean = true): TimerInfo? {
        var timerInfo: TimerInfo? = null
        template.value?.let { timerTemplate ->
            val errors = collectErrors()
            if (errors.isEmpty()) {
                val employeeName = employeeNameHelper.getOperatorName()
                // When editing, the end date becomes now plus the current duration and startDate
                // is left as it was; an unset duration keeps the old end date.
                if (editing) {
                    val now = Calendar.getInstance()
                    now.time = Date()
                    durationSeconds.value?.let {
                        now.add(Calendar.SECOND, it)
                        timer.endDate = now.time
                    }
                    timer.employeeName = employeeName

                    repository.updateTimer(timer)

                    AppLogger.logScreenEvent("Updating timer ${timer.displayName}", "Custom Timer Dialog", "Timer ID is ${timer.id}")
                } else {
                    val now = Calendar.getInstance()
                    now.time = Date()
                    timer.startDate = now.time
                    durationSeconds.value?.let {
                        now.add(Calendar.SECOND, it)
                        timer.endDate = now.time
                    }
                    timer.employeeName = employeeName
                    // The template is enabled before the new timer is inserted.
                    repository.setTemplateEnabled(timerTemplate)
                    repository.insertTimer(timer)

                    AppLogger.logScreenEvent("Timer name: ${timer.displayName}", "Custom Timer Dialog", "")

                    timer.endActionMessage?.let {
                        AppLogger.logScreenEvent("Timer completion message: $it", "Custom Timer Dialog", "")
                    }
                }
                // Reads the saved timer back by id; the alarm is scheduled only if that lookup
                // succeeds, passing shouldPrint through.
                timerInfo = repository.getTimerInfo(timer.id)

                timerInfo?.let {
                    AlarmScheduler.scheduleTimer(it, shouldPrint)
                }
            } else {
                // An invalid timer is not written, and each error's message is logged.
                errors.forEach {
                    AppLogger.logScreenEvent(it.message, "Custom Timer Dialog", "")
                }
            }
            // Published on both paths, so observers also get an empty set after a successful save.
            validationErrors.value = OneShot(errors)
        }
        return timerInfo
    }
}
