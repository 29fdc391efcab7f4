/*
 * Drives the alarm screen for timers that have run out. It loads dismissable timers from
 * TimerRepository, selects the one with the latest end date, and plays a looping alarm sound from
 * construction until the view model is cleared. UI actions arrive through handleEvent, which
 * finishes or duplicates the selected timer and reloads the list, or pauses and resumes the sound.
 * requestPrint and clearPrintRequest toggle a flag that feeds printEnabled, createPrintEvent
 * builds a label event for the selected timer, and markPrinted saves that timer. Timer count,
 * selection and pause state are published as LiveData.
 */
package app.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.TimerRepository
import app.util4.SettingsStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.io.File

class TimerViewModel2(context: Context, repository: TimerRepository) : ViewModel() {

    /**
     * Four user actions on the alarm screen, each handled by one branch of handleEvent.
     */
    sealed class TimerEvent {
        object Snooze : TimerEvent()
        object Dismiss : TimerEvent()
        object Pause : TimerEvent()
        object Resume : TimerEvent()
    }

    private val appContext = context
    private val timerRepository = repository
    /**
     * Keys are raw resource entry names, so a sound name stored in settings can be matched to a
     * bundled alarm; any other name is looked up as a file in the public alarms directory.
     */
    private val soundResourceIds = mapOf(
        appContext.resources.getResourceEntryName(R.raw.alarm1) to R.raw.alarm1,
        appContext.resources.getResourceEntryName(R.raw.alarm2) to R.raw.alarm2,
        appContext.resources.getResourceEntryName(R.raw.alarm3) to R.raw.alarm3,
        appContext.resources.getResourceEntryName(R.raw.alarm4) to R.raw.alarm4
    )

    /**
     * Timer the screen currently shows; loadTimers sets it to null when there are no dismissable
     * timers.
     */
    private val selectedTimer = MutableLiveData<TimerInfo>()
    private val printRequested = MutableLiveData<Boolean>().apply { value = false }
    private val timerCountData = MutableLiveData<Int>()
    val timerCount: LiveData<Int>
        get() = timerCountData
    val timerInfo: LiveData<TimerInfo> = selectedTimer
    private val pausedData = MutableLiveData<Boolean>().apply { value = false }
    val paused: LiveData<Boolean>
        get() = pausedData

    /**
     * Each read builds a new, independent MediatorLiveData. It emits true only when no timer is
     * selected and no print is requested; an update from either source is combined with the
     * other's current value.
     */
    val printEnabled: MediatorLiveData<Boolean>
        get() {
            val liveData = MediatorLiveData<Boolean>()
            liveData.addSource(timerInfo) { liveData.value = it == null && printRequested.value == false }
            liveData.addSource(printRequested) { liveData.value = it == false && selectedTimer.value == null }
            return liveData
        }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * The timer list is loaded with a forced selection and the alarm starts at once, so the sound
     * plays as soon as the view model exists.
     */
    init {
        loadTimers(true)
        startAlarm()
    }

    /**
     * The count is always refreshed; with forceTime false the current selection is kept unless
     * nothing is selected.
     */
    private fun loadTimers(forceTime: Boolean) {
        val timers = timerRepository.getDismissableTimers().toMutableList()

        timerCountData.value = timers.size

        if (selectedTimer.value == null || forceTime) {
            // Latest end date first, with null end dates last; e.g. end dates 10, 30 and null sort
            // to 30, 10, null, and the timer ending at 30 is selected.
            timers.sortWith(TimerEndDateComparator())
            selectedTimer.value = if (timers.size > 0) timers[0] else null
        }
    }

    private fun startAlarm() {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val customSoundPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS)
        // Creates the alarms directory if absent; the result is not checked, and a missing
        // directory only means no custom file is found.
        customSoundPath.mkdir()
        Log.d(
            "timer",
            "Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED  = " + (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        )
        val soundName =
            SettingsStore.getString("USER_DEFAULTS_ALARM_SOUND")
        var soundUri: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        firebaseCrashlytics.log("SoundUri = $soundUri")
        // Sound choice: a bundled resource when the saved name matches one, else a file of that
        // name in the alarms directory, else the system default alarm URI; an empty or missing
        // setting goes straight to the default.
        if (soundName != null && soundName.isNotEmpty()) {
            if (soundResourceIds.containsKey(soundName)) {
                val resId = soundResourceIds[soundName]
                if (resId != null) {
                    mediaPlayer =
                        MediaPlayer.create(SubWayApplication.getAppContext(), resId)
                }
            } else {
                val customSoundFile = File(customSoundPath, soundName)
                if (customSoundFile.exists()) {
                    // The custom file replaces the default URI only when it exists; otherwise the
                    // player below is created from the system default alarm.
                    soundUri = Uri.parse(customSoundFile.absolutePath)
                    firebaseCrashlytics.log("CustomSoundUri = $soundUri")
                }
                mediaPlayer = MediaPlayer.create(
                    SubWayApplication.getAppContext(),
                    soundUri
                )
            }
        } else {
            mediaPlayer = MediaPlayer.create(SubWayApplication.getAppContext(), soundUri)
        }
        Log.d("timer", "soundUri  = $soundUri")
        // MediaPlayer.create returns null when the source can't be prepared, so a failed bundled
        // or custom sound falls back to the default alarm once more; a second failure is only
        // recorded, and the alarm stays silent.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(
                SubWayApplication.getAppContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            )
            if (mediaPlayer == null) {
                firebaseCrashlytics.recordException(IllegalStateException("Media Player could not be initialized."))
            }
        }
        // The sound loops until Pause or onCleared stops it.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    /**
     * Returns null when no timer is selected or its template is null. Otherwise it builds the
     * timer's printable box, loads that box's label template by id from the database, fills it
     * with an empty extras list and wraps the result in a printing event.
     */
    fun createPrintEvent(): TimersPrintingEvent? {
        val timerInfo = selectedTimer.value?.timerTemplate
        if (timerInfo != null) {
            val printableBox: PrintableBox = SubWayApplication.cacheLabelStore.buildTimerBox(
                TimerInfo(selectedTimer.value?.timer, timerInfo),
                false
            )
            val appDb =
                AppDatabase.getAppDatabase(SubWayApplication.getAppContext())
            val labelTemplate =
                appDb.nomeLabelTemplateDao().getLabelTemplateById(printableBox.labelTemplateId)
            val printTemplates =
                SubWayApplication.labelPrinter.collectTemplatesWithFill(
                    SubWayApplication.getAppContext(),
                    labelTemplate,
                    ArrayList<NomeExtra>(),
                    printableBox.labelTemplate?.printAddonsOnASeparateLabel
                )
            return SubWayApplication.cacheLabelStore.buildPrintingEvent(printTemplates, printableBox)
        }
        return null
    }

    fun clearPrintRequest() {
        printRequested.value = false
    }

    /**
     * Dismiss finishes the selected timer and Snooze duplicates it, passing the copy to
     * timerInfoCallback only when duplicateTimer returns one; both then reload with a forced
     * selection so the next latest timer is shown, and neither changes the sound.
     */
    fun handleEvent(
        event: TimerEvent,
        timerInfoCallback: ((TimerInfo) -> Unit)? = null
    ) = when (event) {
            TimerEvent.Dismiss -> {
                selectedTimer.value?.let {
                    timerRepository.finishTimer(it)
                }
                loadTimers(true)
            }
            TimerEvent.Snooze -> {
                selectedTimer.value?.let {
                    val newTimerInfo = timerRepository.duplicateTimer(it)
                    newTimerInfo?.let { info -> timerInfoCallback?.invoke(info) }
                }
                loadTimers(true)
            }
            TimerEvent.Pause -> {
                pausedData.value = true
                mediaPlayer?.pause()
            }
            TimerEvent.Resume -> {
                // The sound restarts and paused clears only when the player isn't already playing;
                // the count is then refreshed while the current selection is kept.
                if (mediaPlayer?.isPlaying != true) {
                    pausedData.value = false
                    mediaPlayer?.start()
                }
                loadTimers(false)
            }
        }

    fun requestPrint() {
        printRequested.value = true
    }

    /**
     * The employee is applied before the save; both calls receive null when no timer is selected.
     */
    fun markPrinted() {
        timerRepository.applyEmployee(selectedTimer.value?.timer)
        timerRepository.saveTimer(selectedTimer.value?.timer)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops and releases the alarm when the view model is cleared.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // With the player nulled, later handleEvent calls skip it through their safe calls.
        mediaPlayer = null
    }
}
