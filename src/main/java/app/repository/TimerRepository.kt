package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.actualDuration
import com.bridabex.goops.database.interfaces.TimerDao
import com.bridabex.goops.database.interfaces.TimerFileDao
import com.bridabex.goops.database.interfaces.TimerTemplateDao
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao
import com.bridabex.goops.entity.TemplateWithFiles
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.subventory.SubWayApplication

import app.device2.DeviceIdHelper
import app.prepping.StoreManager
import app.ui.AlarmScheduler
import app.util4.booleanToInt
import inventory.core.addToDate
import permission.SessionTimeout

import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Wraps five DAOs and an optional session. Reads combine a timer or template with its sound and
 * image file records. Writes create or update timers, stamp them with the current operator, and
 * hand new timers to AlarmScheduler.
 */
@Suppress("unused")
class TimerRepository(timerTemplateDao: TimerTemplateDao,
                      timerFileDao: TimerFileDao,
                      timerDao: TimerDao,
                      labelTemplateDao: NomeLabelTemplateDao,
                      timerAssignedItemAssocDao: TimerAssignedItemAssocDao,
                      private val sessionManager: SessionTimeout?) {

    /**
     * The constructor parameters are copied into these private fields in init, and the companion
     * helpers read templateDao and fileDao through the repo argument.
     */
    private val templateDao: TimerTemplateDao
    private val fileDao: TimerFileDao
    private val timerDao: TimerDao
    private val labelTemplateDao: NomeLabelTemplateDao
    private val assocDao: TimerAssignedItemAssocDao

    /**
     * Fetched once in init, so every caller of getRunningCount shares this same LiveData instead
     * of starting a new query.
     */
    private val runningCount: LiveData<Int>

    init {
        templateDao = timerTemplateDao
        fileDao = timerFileDao
        this.timerDao = timerDao
        this.labelTemplateDao = labelTemplateDao
        assocDao = timerAssignedItemAssocDao

        // This must come after timerDao is assigned above, because it reads the field rather than
        // the parameter.
        runningCount = this.timerDao.getRunningCount()
    }

    /**
     * Returns null when no template has this id; a sound or image is looked up only when the
     * template has that id set.
     */
    fun getTemplateWithFiles(templateId: String): TemplateWithFiles? {
        val timerTemplate = templateDao.get(templateId) ?: return null

        val templateWithFiles = TemplateWithFiles(timerTemplate)

        timerTemplate.soundId?.let {
            templateWithFiles.soundFile = fileDao.get(it)
        }

        timerTemplate.imageId?.let {
            templateWithFiles.imageFile = fileDao.get(it)
        }

        return templateWithFiles
    }

    /**
     * Both lookups must succeed: a timer whose template is missing yields null, just like an
     * unknown timer id.
     */
    fun getTimerInfo(timerId: String): TimerInfo? {
        val timer = timerDao.get(timerId) ?: return null

        val template = templateDao.get(timer.templateId) ?: return null

        val timerInfo = TimerInfo(timer, template)

        template.soundId?.let {
            timerInfo.soundFile = fileDao.get(it)
        }

        template.imageId?.let {
            timerInfo.imageFile = fileDao.get(it)
        }

        return timerInfo
    }

    /**
     * The mapping reruns on every emission, so the file lookups and the custom-template query in
     * toStartableFileBundles are redone each time.
     */
    fun getStartableTemplates(): LiveData<List<TemplateWithFiles>> {
        return templateDao.getStartableTimerTemplates().map { toStartableFileBundles(this, it) }
    }

    fun getNonPinnedTemplates(): LiveData<List<TemplateWithFiles>> {
        return templateDao.getNonPinnedTimerTemplates().map { toFileBundles(this, it) }
    }

    fun getTimer(id: String): Timer? = timerDao.get(id)

    fun getTimerTemplate(id: String): TimerTemplate? = templateDao.get(id)

    fun getLabelTemplate(id: String): NomeLabelTemplate? = labelTemplateDao.getLabelTemplateById(id)

    /**
     * A null result from the DAO becomes an empty list, so callers never see null.
     */
    fun getAssignedLabels(): List<NomeLabelTemplate> {
        val timerAssignedLabels = labelTemplateDao.getAllLabelsAssignedToTimers()
        return timerAssignedLabels ?: listOf()
    }

    fun getLastTimer(forTemplateId: String): Timer? = timerDao.getLastTimer(forTemplateId)

    /**
     * Timers whose template cannot be found are dropped by mapNotNull, so the result can be
     * shorter than the DAO's list.
     */
    fun getNonFinishedTimers(): List<TimerInfo> {
        return timerDao.getNonFinishedTimers()
                .mapNotNull {
                    val template = templateDao.get(it.templateId) ?: return@mapNotNull null
                    TimerInfo(it, template)
                }
                .onEach { info ->
                    info.timerTemplate?.let { template ->
                        template.soundId?.let {
                            info.soundFile = fileDao.get(it)
                        }

                        template.imageId?.let {
                            info.imageFile = fileDao.get(it)
                        }
                    }
                }
    }

    fun getPinnedTemplates(): LiveData<List<TemplateWithFiles>> {
        return templateDao.getPinnedTimerTemplates().map { toPinnedFileBundles(this, it) }
    }

    /**
     * Same assembly as getNonFinishedTimers: timers without a template are skipped, then each
     * surviving entry gets its template's sound and image files.
     */
    fun getRunningTimers(): List<TimerInfo> {
        return timerDao.getRunningTimers()
                .mapNotNull {
                    val template = templateDao.get(it.templateId) ?: return@mapNotNull null
                    TimerInfo(it, template)
                }
                .onEach { info ->
                    info.timerTemplate?.let { template ->
                        template.soundId?.let {
                            info.soundFile = fileDao.get(it)
                        }

                        template.imageId?.let {
                            info.imageFile = fileDao.get(it)
                        }
                    }
                }
    }

    fun getAssignedItemAssoc(forTemplateId: String): TimerAssignedItemAssoc? {
        return assocDao.getTimerItemAssocByTimer(forTemplateId)
    }

    fun getRunningCount(): LiveData<Int> {
        return runningCount
    }

    /**
     * Builds each TimerInfo and attaches its files in one pass, dropping timers whose template
     * lookup returns null.
     */
    fun getTimerInfosInPeriod(from: Date, to: Date): List<TimerInfo> {
        return timerDao.getTimersInPeriod(from, to)
                .mapNotNull { timer ->
                    templateDao.get(timer.templateId)?.let { template ->
                        TimerInfo(timer, template).also { info ->
                            template.soundId?.let {
                                info.soundFile = fileDao.get(it)
                            }
                            template.imageId?.let {
                                info.imageFile = fileDao.get(it)
                            }
                        }
                    }
                }
                .toList()
    }

    /**
     * Same per-timer assembly as getTimerInfosInPeriod, over the DAO's getDissmissableTimers
     * query.
     */
    fun getDismissableTimers(): List<TimerInfo> {
        return timerDao.getDissmissableTimers()
                .mapNotNull { timer ->
                    templateDao.get(timer.templateId)?.let { template ->
                        TimerInfo(timer, template).also { info ->
                            template.soundId?.let {
                                info.soundFile = fileDao.get(it)
                            }

                            template.imageId?.let {
                                info.imageFile = fileDao.get(it)
                            }
                        }
                    }
                }.toList()
    }

    /**
     * The source timer is saved as finished before its copy is inserted. The copy takes its length
     * from actualDuration, not the template's duration, so a timer with actualDuration 300 yields
     * an end date 300 seconds after now.
     */
    fun duplicateTimer(timerInfo: TimerInfo): TimerInfo? {
        // Without a timer the given info is handed back unchanged
        var result: TimerInfo? = timerInfo
        timerInfo.timer?.let { timer ->
            markFinished(timer)

            val newTimer = Timer()

            newTimer.id = UUID.randomUUID().toString()
            // The new timer points at the template held in the info, not at timer.templateId.
            newTimer.templateId = timerInfo.timerTemplate.id

            val c = Calendar.getInstance()
            c.time = Date()
            newTimer.startDate = c.time

            // The start and created values come from the same Calendar instant, so they match to
            // the millisecond.
            newTimer.createdDateLong = c.time.time

            c.add(Calendar.SECOND, timer.actualDuration)

            newTimer.endDate = c.time

            newTimer.storeNumber = timer.storeNumber
            newTimer.employeeName = sessionManager?.getOperatorName()
            newTimer.internalEmployeeId = sessionManager?.getOperatorId()
            newTimer.labelTemplateId = timer.labelTemplateId
            newTimer.printingBehavior = timer.printingBehavior
            newTimer.displayName = timer.displayName
            newTimer.endActionMessage = timer.endActionMessage
            newTimer.printLabelByDefault = timer.printLabelByDefault
            // The copy keeps the source's store, label and display settings, but takes the
            // operator from the current session and the device serial as its sourceId.
            newTimer.sourceId = DeviceIdHelper.getSerialNumber(SubWayApplication.getAppContext())

            timerDao.insert(newTimer)

            // Reloading through getTimerInfo attaches the template and files. If that lookup
            // fails, result becomes null and no alarm is scheduled.
            result = getTimerInfo(newTimer.id)?.also {
                AlarmScheduler.helper.scheduleTimer(it, false)
            }
        }
        return result
    }

    /**
     * Length comes from the template's duration in seconds. For example, a duration of 90 at
     * 12:00:00 gives an end date of 12:01:30.
     */
    fun startTimer(timerInfo: TimerInfo) {
        val timerTemplate = timerInfo.timerTemplate

        val timer = Timer()

        timer.id = UUID.randomUUID().toString()
        timer.templateId = timerTemplate.id

        val c = Calendar.getInstance()
        c.time = Date()

        timer.startDate = c.time

        timer.createdDateLong = c.time.time

        c.add(Calendar.SECOND, timerTemplate.duration)

        timer.endDate = c.time

        // A template without a store number gives the timer an empty store number.
        timer.storeNumber = timerTemplate.storeNumber ?: ""
        timer.employeeName = sessionManager?.getOperatorName()
        timer.internalEmployeeId = sessionManager?.getOperatorId()
        timer.printLabelByDefault = timerTemplate.printLabelByDefault
        timer.sourceId = DeviceIdHelper.getSerialNumber(SubWayApplication.getAppContext())

        timerDao.insert(timer)

        // The alarm is scheduled from the reloaded TimerInfo; if the template cannot be found,
        // nothing is scheduled.
        getTimerInfo(timer.id)?.let {
            AlarmScheduler.helper.scheduleTimer(it)
        }
    }

    /**
     * Always stamps updatedDateLong with the current epoch millis. By default it also sets
     * syncStatus to 0; pass false to keep the timer's current syncStatus.
     */
    fun updateTimer(timer: Timer, resetSyncStatus: Boolean = true) {
        if (resetSyncStatus) {
            timer.syncStatus = 0
        }

        timer.updatedDateLong = Date().time
        saveTimer(timer)
    }

    /**
     * With a flag, every template sharing this brandTemplateId is updated in one DAO call, and
     * nothing happens if brandTemplateId is null. Without a flag, only a copy with a fresh
     * updatedDate is saved, so the caller's object keeps its old date.
     */
    fun setTemplateEnabled(timerTemplate: TimerTemplate, isEnabled: Boolean? = null) {
        if (isEnabled != null) {
            timerTemplate.brandTemplateId?.let {
                templateDao.updateTimerTemplatesIsEnabled(isEnabled.booleanToInt, it, Date())
            }
        } else {
            val template = timerTemplate.copy()
            template.updatedDate = Date()
            templateDao.update(template)
        }
    }

    /**
     * Sets cancelledDate and runningStatus 1. Unlike updateTimer, it leaves updatedDateLong
     * untouched.
     */
    private fun markCancelled(timer: Timer) {
        timer.cancelledDate = Date()
        timer.runningStatus = 1
        timer.syncStatus = 0
        applyEmployee(timer)
        saveTimer(timer)
    }

    /**
     * Sets runningStatus 2 but no end or cancel date, and also leaves updatedDateLong untouched.
     */
    private fun markFinished(timer: Timer) {
        timer.runningStatus = 2
        timer.syncStatus = 0
        applyEmployee(timer)
        saveTimer(timer)
    }

    /**
     * With no session manager, both fields are overwritten with null rather than left as they
     * were.
     */
    fun applyEmployee(timer: Timer?) {
        timer?.employeeName = sessionManager?.getOperatorName()
        timer?.internalEmployeeId = sessionManager?.getOperatorId()
    }

    /**
     * A null timer is ignored. This calls update, so the timer must already be stored.
     */
    fun saveTimer(timer: Timer?) {
        timer?.let {
            timerDao.update(it)
        }
    }

    /**
     * Returns null when the info has no timer and Unit otherwise, so callers can tell whether
     * anything was saved.
     */
    fun finishTimer(timerInfo: TimerInfo): Unit? = timerInfo.timer?.let {
        markFinished(it)
    }

    fun cancelTimer(timerInfo: TimerInfo): Unit? = timerInfo.timer?.let { markCancelled(it) }

    /**
     * Every inserted timer gets this device's serial as sourceId and syncStatus 0, overwriting any
     * values the caller set.
     */
    fun insertTimer(timer: Timer) {
        timer.sourceId = DeviceIdHelper.getSerialNumber(SubWayApplication.getAppContext())
        timer.syncStatus = 0
        timerDao.insert(timer)
    }

    /**
     * A copy is inserted, so later changes to the caller's object do not affect what was stored.
     */
    fun insertTemplate(timerTemplate: TimerTemplate) {
        templateDao.insert(timerTemplate.copy())
    }

    /**
     * Unlike startTimer, this takes its length and text from the arguments and its store number
     * from StoreManager. It uses the custom template's id, or an empty id when no custom template
     * exists.
     */
    fun startCustomTimer(timerName: String,
                         timerEndActionMessage: String,
                         durationSeconds: Int,
                         employeeName: String?) {
        val customTimerTemplate = templateDao.getCustomTimerTemplate()

        val startDate = Date()

        val endDate = startDate.addToDate(Calendar.SECOND, durationSeconds)

        val timer = Timer()

        timer.id = UUID.randomUUID().toString()
        // If no custom template exists, the later getTimerInfo lookup has no template to load, so
        // no alarm is scheduled.
        timer.templateId = customTimerTemplate?.id ?: ""
        timer.displayName = timerName
        timer.endActionMessage = timerEndActionMessage
        timer.startDate = startDate
        timer.endDate = endDate
        timer.notifyOnAllDevices = true
        timer.printLabelByDefault = false

        timer.createdDateLong = Date().time
        timer.updatedDateLong = Date().time

        timer.storeNumber = StoreManager.getStoreNumber(SubWayApplication.getAppContext()) ?: ""
        timer.employeeName = employeeName

        // Goes through insertTimer, so sourceId and syncStatus are set there rather than here.
        insertTimer(timer)

        getTimerInfo(timer.id)?.let {
            AlarmScheduler.helper.scheduleTimer(it)
        }
    }

    fun pinTemplate(timerTemplate: TimerTemplate) {
        // Saves a pinned copy; the caller's object still has its old isPinned value.
        templateDao.update(timerTemplate.copy(isPinned = true))
    }

    /**
     * Flips the stored flag and writes the timer back with saveTimer, leaving syncStatus and
     * updatedDateLong unchanged.
     */
    fun toggleShowingRemaining(timerInfo: TimerInfo) {
        timerInfo.timer?.showingRemaining = !timerInfo.timer!!.showingRemaining

        saveTimer(timerInfo.timer)
    }

    companion object {
        /**
         * Pairs each template with its sound and image files; a file is fetched only when its id
         * is set. Returns a read-only copy of the working list.
         */
        private fun toFileBundles(repo: TimerRepository, timerTemplates: List<TimerTemplate>): List<TemplateWithFiles> {
            val list = timerTemplates
                    .mapTo(ArrayList<TemplateWithFiles>()) {
                        TemplateWithFiles(it).also { templateWithFiles ->
                            it.soundId?.let {

                                templateWithFiles.soundFile = repo.fileDao.get(it)
                            }
                            it.imageId?.let    {
                                templateWithFiles.imageFile = repo.fileDao.get(it)
                            }
                        }
                    }

            return list.toList()
        }

        /**
         * Same pairing as toFileBundles, but the custom timer template, when present, is appended
         * after the DAO's templates.
         */
        private fun toStartableFileBundles(repo: TimerRepository, timerTemplates: List<TimerTemplate>): List<TemplateWithFiles> {
            val list = timerTemplates
                    .mapTo(ArrayList<TemplateWithFiles>()) {
                        TemplateWithFiles(it).also { templateWithFiles ->
                            it.soundId?.let {
                                templateWithFiles.soundFile = repo.fileDao.get(it)
                            }
                            it.imageId?.let {
                                templateWithFiles.imageFile = repo.fileDao.get(it)
                            }
                        }
                    }

            // The custom template is added last, so it always follows the templates from
            // getStartableTimerTemplates.
            repo.templateDao.getCustomTimerTemplate()?.let {
                list.add(TemplateWithFiles(it).also { templateWithFiles ->
                    it.soundId?.let {
                        templateWithFiles.soundFile = repo.fileDao.get(it)
                    }
                    it.imageId?.let {
                        templateWithFiles.imageFile = repo.fileDao.get(it)
                    }
                })
            }

            return list.toList()
        }

        /**
         * Identical pairing to toFileBundles, used for the pinned-template query.
         */
        private fun toPinnedFileBundles(repo: TimerRepository, timerTemplates: List<TimerTemplate>): List<TemplateWithFiles> {
            val list = timerTemplates
                    .mapTo(ArrayList<TemplateWithFiles>()) {
                        TemplateWithFiles(it).also { templateWithFiles ->
                            it.soundId?.let {
                                templateWithFiles.soundFile = repo.fileDao.get(it)
                            }
                            it.imageId?.let {
                                templateWithFiles.imageFile = repo.fileDao.get(it)
                            }
                        }
                    }

            return list.toList()
        }
    }
}
