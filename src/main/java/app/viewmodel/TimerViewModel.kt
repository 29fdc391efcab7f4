/*
 * Builds the on-screen timer list by merging stored templates with running timers, and turns user
 * events into repository calls. A java.util.Timer calls refreshTimers every second, which reloads
 * running timers, recomputes their time left and publishes them to timersState. That source, like
 * the templates source, makes timersList rebuild through buildTimerList. handleEvent dispatches
 * each TimerEvent, either changing data through the repository and refreshing, or emitting a
 * OneShot on selectedTimer, cancelEvents or pinRequests for the UI to act on. The ticking timer is
 * stopped in onCleared.
 */
package app.viewmodel

import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.prepping.RolePermissionChecker
import app.prepping.UserDefaultManager
import app.repository.TimerRepository
import app.ui.AlarmScheduler
import app.util4.BrandFlags
import app.util4.OneShot
import app.util2.Utilities

import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.entity.TemplateWithFiles
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.subventory.SubWayApplication

import permission.SessionTimeout

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class TimerViewModel(private val repository: TimerRepository) : ViewModel(), SessionTimeout.TimeoutProvider {

    private val intervalMillis: Long = 1_000L
    private val timeoutMillis: Long = 60_000L

    private val timer = Timer()

    private val selectedTimer = MutableLiveData<OneShot<TimerInfo>>()
    fun getSelectedTimer(): LiveData<OneShot<TimerInfo>> = selectedTimer

    private val templates = repository.getPinnedTemplates()

    private val timersState = MutableLiveData<List<TimerInfo>>()
    private val timersList = MediatorLiveData<List<TimerInfo>>()

    private val cancelEvents = MutableLiveData<OneShot<TimerEvent>>()
    fun getCancelEvents(): LiveData<OneShot<TimerEvent>> = cancelEvents

    private val pinRequests = MutableLiveData<OneShot<TimerEvent>>()
    fun getPinRequests(): LiveData<OneShot<TimerEvent>> = pinRequests

    /**
     * Evaluated once when the view model is built; later changes to login state or flags are not
     * picked up.
     */
    private val pinningAllowed = !BrandFlags.isUserLoggedIn() ||
            (BrandFlags.isGoopsEnabled() && !UserDefaultManager.readTimersFromPortal)
    fun isPinningAllowed(): Boolean = pinningAllowed

    private val deviceConnector: SessionTimeout = SessionTimeout(SubWayApplication.getAppContext(), this)

    fun getTimers(): LiveData<List<TimerInfo>> = timersList

    /**
     * Logged-in users get the session timeout from Utilities; otherwise the stored
     * sessionTimeoutOps is returned, which may be null.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) Utilities.getSessionTimeoutSeconds() else UserDefaultManager.sessionTimeoutOps
    }

    init {
        // Both sources rebuild the whole list; only the templates source hands over its new list,
        // while the timersState source lets buildTimerList fall back to templates.value.
        timersList.apply {
            addSource(templates) { list -> buildTimerList(list) }
            addSource(timersState) { buildTimerList() }
        }
        // Runs refreshTimers on the Timer's own background thread, first at once and then every
        // intervalMillis (one second), so time left stays current.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                refreshTimers()
            }
        }, 0, intervalMillis)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticking task; without this the Timer thread would keep calling refreshTimers
        // after the view model is discarded.
        timer.cancel()
        timer.purge()
    }

    /**
     * Rebuilds from scratch on each call: running timers are reloaded from the repository, not
     * taken from timersState.
     */
    private fun buildTimerList(list: List<TemplateWithFiles>? = null) {
        val templateList = (list ?: templates.value)?.toMutableList()

        Utilities.loadAndApply({
            repository.getRunningTimers()
        }) { _, timersInfoList ->

            if (timersInfoList != null) {
                for (timerInfo in timersInfoList) {
                    if (timerInfo.timer != null) {
                        // Time left is endDate minus now, clamped at zero: an end 4,500 ms ahead
                        // gives 4500, one already passed gives 0.
                        val timeLeft = timerInfo.timer!!.endDate!!.time.minus(System.currentTimeMillis())
                        timerInfo.millisLeft = when {
                            timeLeft > 0 -> timeLeft
                            else -> 0
                        }
                    }
                }
            }

            val resultList = java.util.ArrayList<TimerInfo>()

            if (timersInfoList != null) {
                for (item in timersInfoList) {
                    // A pinned running timer removes its template from templateList so that
                    // template does not also appear as an idle entry.
                    if (item.isPinned()) {
                        templateList?.firstOrNull { it.timerTemplate.id == item.timerTemplate.id }?.let {
                            templateList.remove(it)
                        }
                        resultList.add(0, item)
                    } else {
                        resultList.add(item)
                    }
                }
            }

            if (templateList != null) {
                // Each remaining template becomes an idle TimerInfo with no timer, carrying the
                // last timer run from it and its image and sound files.
                val templateTimerInfoList = templateList.map {
                    val timerInfo = TimerInfo(timerTemplate = it.timerTemplate)
                    timerInfo.lastTimer = repository.getLastTimer(it.timerTemplate.id)
                    timerInfo.imageFile = it.imageFile
                    timerInfo.soundFile = it.soundFile
                    timerInfo
                }
                resultList.addAll(0, templateTimerInfoList)
            }

            // Pinned templates first, ordered by name; running timers after, ordered by time left
            resultList.sortWith(compareBy<TimerInfo>(
                    { it.timerTemplate.isPinned != true },
                    {
                        // Items reaching this key share the same isPinned result, so millisLeft
                        // values are only compared with each other and name+id strings likewise; a
                        // template named Rice with id 7 sorts by Rice7.
                        if (it.timerTemplate.isPinned != true) it.millisLeft
                        else it.timerTemplate.templateName + it.timerTemplate.id
                    }
            ))

            when {
                // LiveData setValue is only allowed on the main thread, so off it the list is
                // posted instead.
                Looper.myLooper() == Looper.getMainLooper() -> timersList.value = resultList
                else -> timersList.postValue(resultList)
            }
        }
    }

    private fun setTimerPinned(timerTemplate: TimerTemplate, pin: Boolean) {
        // Only the pin is stored: the template table keeps no remaining-time flag (timers do).
        repository.setTemplateEnabled(timerTemplate.copy(
                isPinned = pin
        ))
    }

    /**
     * Only acts on a running timer: it saves a new pinned template copied from the timer's current
     * settings and moves the timer onto it.
     */
    private fun duplicateTimer(timer: TimerInfo) {
        if (timer.timer != null) {
            // A fresh UUID keeps the copy from replacing the source template; a null name becomes
            // an empty string.
            val template = timer.timerTemplate.copy(
                    id = UUID.randomUUID().toString(),
                    templateName = timer.getName() ?: "",
                    endActionMessage = timer.getEndActionMessage(),
                    duration = timer.getDuration(),
                    printLabelByDefault = timer.printLabelByDefault,
                    notifyOnAllDevices = timer.notifyOnAllDevices,
                    lockingActionAllowed = timer.timerTemplate.lockingActionAllowed,
                    isPinned = true
            ).apply {
                createdDate = Date()
                updatedDate = Date()
                // The running timer's label template takes precedence over the source template's.
                labelTemplateId = timer.timer?.labelTemplateId ?: timer.timerTemplate.labelTemplateId
            }
            // The insert comes first so the templateId written to the timer next names a template
            // that is already stored.
            repository.insertTemplate(template)
            timer.timer?.templateId = template.id
            repository.updateTimer(timer.timer!!)
            refreshTimers()
        }
    }

    private fun refreshTimers() {
        Utilities.loadAndApply({
            repository.getRunningTimers()
        }) { _, timersInfoList ->
            if (timersInfoList != null) {
                for (timerInfo in timersInfoList) {
                    if (timerInfo.timer != null) {
                        val timeLeft = timerInfo.timer!!.endDate!!.time.minus(System.currentTimeMillis())
                        timerInfo.millisLeft = when {
                            timeLeft > 0 -> timeLeft
                            else -> 0
                        }
                    }
                }
            }

            when {
                // Publishing to timersState triggers buildTimerList through the mediator source.
                Looper.myLooper() == Looper.getMainLooper() -> timersState.value = timersInfoList
                else -> timersState.postValue(timersInfoList)
            }
        }
    }

    /**
     * Sets LiveData values directly, so it must be called on the main thread.
     */
    fun handleEvent(event: TimerEvent) {
        when (event) {
            is TimerEvent.SetPin -> setTimerPinned(event.timerInfo.timerTemplate, event.value)
            is TimerEvent.RestartPinned -> {
                repository.startTimer(event.timerInfo)
                refreshTimers()
            }
            is TimerEvent.EditTimer -> {
                // Idle templates, with no running timer, can be edited only with full access;
                // running timers need no check.
                if (event.timerInfo.timer == null && !RolePermissionChecker.hasFullAccess(false)) {
                    return
                }
                selectedTimer.value = OneShot(event.timerInfo)
            }
            is TimerEvent.Cancel -> {
                // An unapproved Cancel is only sent to cancelEvents for confirmation; only
                // approved=true cancels through the repository and passes the timer to
                // AlarmScheduler with false.
                when (event.approved) {
                    true -> {
                        repository.getTimerInfo(event.timerId)?.let {
                            repository.cancelTimer(it)
                            AlarmScheduler.scheduleTimer(it, false)
                        }
                        refreshTimers()
                    }
                    false -> cancelEvents.value = OneShot(event)
                }
            }
            is TimerEvent.FlipRemaining -> {
                repository.toggleShowingRemaining(event.timerInfo)
                refreshTimers()
            }
            is TimerEvent.FlipPinRequest -> {
                // Temporary templates and users without full access cannot change pins.
                if (!RolePermissionChecker.hasFullAccess(false) || event.timerInfo.timerTemplate.isTemp) {
                    return
                }
                // null means the entry has no pin state, so a pinned copy is made through
                // duplicateTimer (which does nothing without a running timer); true emits
                // SetPin(false) on pinRequests instead of unpinning now; false pins at once.
                when (event.timerInfo.timerTemplate.isPinned) {
                    null -> duplicateTimer(event.timerInfo)
                    true -> pinRequests.value = OneShot(TimerEvent.SetPin(event.timerInfo, false))
                    false -> setTimerPinned(event.timerInfo.timerTemplate, true)
                }
            }
        }
    }

    sealed class TimerEvent {
        /**
         * approved defaults to false, so a plain Cancel only asks for confirmation.
         */
        data class Cancel(val timerId: String, val approved: Boolean = false) : TimerEvent()
        data class FlipRemaining(val timerInfo: TimerInfo) : TimerEvent()
        data class EditTimer(val timerInfo: TimerInfo) : TimerEvent()
        data class RestartPinned(val timerInfo: TimerInfo) : TimerEvent()
        data class FlipPinRequest(val timerInfo: TimerInfo) : TimerEvent()
        data class SetPin(val timerInfo: TimerInfo, val value: Boolean) : TimerEvent()
    }
}
