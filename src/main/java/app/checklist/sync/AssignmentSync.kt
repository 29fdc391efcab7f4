/*
 * Builds per-user task assignments for a set of dates and stores them as pending changes. The
 * dates are grouped by AssignmentUtils.toAssignmentDate. The span from the earliest to the latest
 * group key is used to load stored assignments from two DAOs, which are merged into one set keyed
 * by assignment key. For each bundle, user and date group, the code derives a key and merges the
 * group's days of month with any stored assignment of that key. It then builds a
 * TaskUserAssignmentChanges marked not synced and inserts the collected changes through the
 * association DAO, logging and swallowing any failure.
 */
package app.checklist.sync

import app.checklist.AssignmentUtils
import app.checklist.startTimeOf
import app.checklist.toPosixLocale
import app.checklist2.ChecklistModule
import app.checklist3.ChecklistTaskBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges
import com.bridabex.checklist.persistence.database.entity.md5
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Runs as a plain function. The dates must be non-empty, because first() and last() are read from
 * the group keys derived from them.
 */
internal class AssignmentSync(
    private val dates: ArrayList<LocalDate>,
    private val bundles: List<ChecklistTaskBundle>,
    private val manager: ChecklistSyncManager,
    private val userKeys: List<String>
) : () -> Unit {
    override fun invoke() {
        // Maps each group key to the dates in that group. The key set drives both the DAO query
        // range and the innermost loop below.
        val dateAndCategoryReceivedPairOfUploadedDocuments = HashMap(dates.groupBy {
            AssignmentUtils.toAssignmentDate(it)
        })


        val assignmentsToSend: MutableList<TaskUserAssignmentChanges> = mutableListOf()
        val taskKeys = bundles.map { it.task.taskKey }
        // Sorted so that first() and last() give the query bounds. For example, keys of 03/01 and
        // 05/01 query from 03/01 00:00:00 to 05/01 23:59:59.
        val months = dateAndCategoryReceivedPairOfUploadedDocuments.keys.map { it.toLocalDate() }.sorted()

        // Getting existing assignments
        val existingAssignments: MutableList<TaskUserAssignmentAssoc> = manager.taskUserAssignmentDao
            .findByTaskKeysAndMonth(
                taskKeys,
                manager.storeId,
                months.first().atStartOfDay(),
                months.last().atTime(23, 59, 59)
            )?.toMutableList() ?: mutableListOf()

        val associations = manager.taskUserAssignmentAssocDao
            .findAssocByTaskKeysAndMonth(
                taskKeys,
                manager.storeId,
                months.first().atStartOfDay(),
                months.last().atTime(23, 59, 59)
            )?.map {
                // Copies each loaded row into a new TaskUserAssignmentAssoc, so rows from both
                // DAOs share one type for merging.
                TaskUserAssignmentAssoc(
                    it.key,
                    it.userKey,
                    it.taskKey,
                    it.days
                ).apply {
                    days = it.days
                    createdDate = it.createdDate
                    updatedDate = it.updatedDate
                    startTime = it.startTime
                    locationId = it.locationId
                    isRemoved = it.isRemoved
                    syncState = it.syncState

                }
            } ?: listOf()


        // Rows from associations are added after existingAssignments, so when a key is duplicated
        // the association copy overwrites the other one.
        val uniqueAssignments: MutableMap<String, TaskUserAssignmentAssoc> = HashMap()
        val list: MutableList<TaskUserAssignmentAssoc> = ArrayList()
        list.addAll(existingAssignments)
        list.addAll(associations)
        for (assignment in list) {
            uniqueAssignments[assignment.key] = assignment
        }

        // From here on, existingAssignments holds exactly one row per assignment key.
        existingAssignments.clear()
        existingAssignments.addAll(uniqueAssignments.values)

        // creating new assignments
        for (bundle in bundles) {
            val taskKey: String = bundle.task.taskKey
            for (userKey in userKeys) {
                for ((date, list) in dateAndCategoryReceivedPairOfUploadedDocuments) {
                    // The formatted group date is part of the key, so the same group, task, user
                    // and start time always produce the same key.
                    val monthYear = date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault().toPosixLocale()))
                    // Start time joins the key only when the session provider enables it.
                    // Otherwise an empty string is used, and the key ignores start time.
                    val match = if (ChecklistModule.instance?.sessionProvider?.isStartTimeEnabled() == true)
                        bundle.startTimeOf()
                    else
                        ""
                    val assignmentKey = (taskKey + match+ userKey + monthYear).md5()
                    val existing: TaskUserAssignmentAssoc? = existingAssignments.firstOrNull { it.key == assignmentKey }
                    val days: String
                    // With no stored row, the days are just the group's days of month, sorted and
                    // comma-joined.
                    if (existing == null) {
                        val dayr = list.map { it.dayOfMonth.toString() }
                        days = dayr.filter {
                            it.isNotEmpty()
                        }.sorted().joinToString(",")
                    } else {

                        // Merges the stored days with the new ones. Stored "3,12" and group days 5
                        // and 3 give 3,12,5,3, which distinct reduces to three values and string
                        // sorting turns into "12,3,5". Stored empty days split into a single "",
                        // which the filter drops.
                        val mergedDays = existing.days.split(",").toMutableList()
                        val days2 = list.map { it.dayOfMonth.toString() }
                        mergedDays.addAll(days2)
                        days = mergedDays.distinct().filter {
                            it.isNotEmpty()
                        }.sorted().joinToString(",")
                    }
                    val assignmentEntity = TaskUserAssignmentChanges(assignmentKey, userKey, taskKey)
                    assignmentEntity.locationId = manager.storeId
                    assignmentEntity.createdDate = date
                    // updatedDate is the current UTC time, while createdDate above is the group
                    // key date.
                    assignmentEntity.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    assignmentEntity.startTime = if (ChecklistModule.instance?.sessionProvider?.isStartTimeEnabled() == true)
                        bundle.startTimeOf()
                        else
                            null
                    assignmentEntity.days = days

                    assignmentEntity.syncState = SyncEntity.notSynced(manager.context)

                    assignmentsToSend.add(assignmentEntity)
                }
            }
            // Inserts the changes collected so far. A failure is logged and printed, but not
            // rethrown.
            try {
                ChecklistModule.instance?.loggingProvider?.onSuccess("Inserting ${assignmentsToSend.size} new assignments", "Checklist","")
                manager.taskUserAssignmentAssocDao.insertAll(assignmentsToSend)
            } catch (e: Exception) {
                ChecklistModule.instance?.loggingProvider?.onSuccess("Error saving changes", "Checklist", e.message.toString())

                e.printStackTrace()
            }
        }

    }

}
