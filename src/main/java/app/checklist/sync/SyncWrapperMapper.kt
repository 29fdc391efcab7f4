/*
 * Converts one sync reply in the received "Nome" shape into a SyncWrapper of local database
 * entities, stamping each with the current app name as its location and a not-synced state.
 * buildSyncWrapper is the only public entry point and runs the private to* mappers in a fixed
 * order. Shared checklist options are split into categories, difficulty, severity and area records
 * by their exact option-type string. Tasks are mapped before task media so that media can be
 * limited to the task keys that survived mapping. Translations bypass the returned wrapper and go
 * straight into the shared TranslationCache as a last step.
 */
package app.checklist.sync

import app.checklist.mediaTypeFromCode
import app.checklist.toFlagValue
import app.checklist.toPosixLocale
import app.checklist.toSourceCode
import app.checklist.toStyleCode
import app.checklist.typeKey
import app.checklist2.ChecklistModule
import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistTranslation
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.persistence.database.entity.NomeChecklist
import com.bridabex.checklist.persistence.database.entity.NomeChecklistOption
import com.bridabex.checklist.persistence.database.entity.NomeMedia
import com.bridabex.checklist.persistence.database.entity.NomeTask
import com.bridabex.checklist.persistence.database.entity.NomeTaskAssignedMedia
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInput
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInputChoice
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInputType
import com.bridabex.checklist.persistence.database.entity.NomeWorkFlowStep
import com.bridabex.checklist.persistence.database.entity.SessionDay
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.Task
import com.bridabex.checklist.persistence.database.entity.TaskComplexity
import com.bridabex.checklist.persistence.database.entity.TaskFile
import com.bridabex.checklist.persistence.database.entity.TaskInput
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice
import com.bridabex.checklist.persistence.database.entity.TaskInputType
import com.bridabex.checklist.persistence.database.entity.TaskLocation
import com.bridabex.checklist.persistence.database.entity.TaskSeverity
import com.bridabex.checklist.persistence.database.entity.TaskStep
import com.bridabex.checklist.persistence.database.entity.md5
import com.bridabex.checklist.service.retrofit.NomeSyncWrapper
import com.bridabex.checklist.service.retrofit.SyncWrapper
import org.threeten.bp.LocalTime
import app.translation.TranslationCache
import app.translation.TranslationEntry
import java.util.Locale

/**
 * Builds a fresh wrapper and fills each of its lists from the matching received list, treating a
 * missing received list as empty. Each target list is reached with ?.addAll, so if the new wrapper
 * leaves a list null, that kind of record is silently dropped rather than failing. An exception
 * from any mapper, such as a bad recurrence start time in toTasks, aborts the whole call before
 * translations are stored.
 */
fun NomeSyncWrapper.buildSyncWrapper(): SyncWrapper {
    logReceivedLists(this)

    val wrapper = SyncWrapper()

    // Option types are matched by exact, case-sensitive string equality, so an option whose type
    // is null or spelled differently lands in none of these lists.
    wrapper.taskComplexityArray?.addAll(
        toTaskComplexities(
            nomeChecklistOptionArray?.filter { it.checklistOptionType == "Task Difficulty Levels" } ?: arrayListOf(),
        ),
    )

    wrapper.taskSeverityArray?.addAll(
        toTaskSeverities(
            nomeChecklistOptionArray?.filter { it.checklistOptionType == "Task Severity Levels" } ?: arrayListOf(),
        ),
    )

    wrapper.taskLocationArray?.addAll(
        toTaskLocations(
            nomeChecklistOptionArray?.filter { it.checklistOptionType == "Location Areas" } ?: arrayListOf(),
        ),
    )

    // Both checklist types and task types become Category rows, because checklists take their
    // categoryKey from the checklist type option and tasks take theirs from the task type option.
    wrapper.categoryArray?.addAll(
        toCategories(
            nomeChecklistOptionArray?.filter { it.checklistOptionType == "Checklist Types" || it.checklistOptionType == "Task Types" } ?: arrayListOf(),
        ),
    )

    wrapper.fileArray?.addAll(
        toFiles(nomeMediaArray ?: arrayListOf()),
    )

    val checklists = toChecklists(nomeChecklistArray ?: arrayListOf())
    wrapper.checklistArray?.addAll(checklists)

    // The whole reply is passed in because toTasks needs the recurrence list to give tasks their
    // start and end times.
    val tasks = toTasks(nomeTaskArray ?: arrayListOf(), this)
    wrapper.taskArray?.addAll(tasks)

    // The unmapped received tasks are passed here, not the mapped ones, so a step is linked
    // through a task's workflow key even when that task was dropped by toTasks for a missing
    // option key.
    wrapper.taskStepArray?.addAll(
        toTaskSteps(
            nomeWorkFlowStepArray ?: arrayListOf(),
            nomeTaskArray ?: arrayListOf(),
        ),
    )

    wrapper.taskInputTypeArray?.addAll(
        toTaskInputTypes(nomeTaskEvidenceInputTypeArray ?: arrayListOf()),
    )

    wrapper.taskInputArray?.addAll(
        toTaskInputs(nomeTaskEvidenceInputArray ?: arrayListOf()),
    )

    wrapper.taskInputChoiceArray?.addAll(
        toTaskInputChoices(nomeTaskEvidenceInputChoiceArray ?: arrayListOf()),
    )

    // Only media assigned to tasks that were actually mapped
    wrapper.taskFileArray?.addAll(
        toTaskFilesForTasks(
            nomeTaskAssignedMediaArray ?: arrayListOf(),
            tasks.map { it.key },
        ),
    )

    // Recurrences, sessions, recurrence sessions and additional content are copied through
    // unchanged, with no location or sync state set here.
    wrapper.taskRecurrenceArray?.addAll(taskRecurrenceArray ?: arrayListOf())
    wrapper.sessionArray?.addAll(sessionArray ?: arrayListOf())

    // Session day keys are derived from the current location, the session key and the day
    val sessionDays = ArrayList<SessionDay>()
    // Falls back to an empty string when the module, its session provider or the app name is null,
    // and that empty string then turns off the whole session day block below.
    val appName = ChecklistModule.instance?.sessionProvider?.appName ?: ""
    if (appName.isNotEmpty()) {
        // The key is written onto each received day object itself, so the reply's own list is
        // changed as well. For example, app name A, session key S1 and day 3 give the string
        // "A|S1|3", whose md5 becomes the key.
        sessionDayArray?.forEach { day ->
            day.key = "$appName|${day.sessionKey}|${day.day}".md5()
            sessionDays.add(day)
        }
    }
    // When the app name is empty, no session days are added at all, even though the reply may
    // contain them.
    wrapper.sessionDayArray?.addAll(sessionDays)

    wrapper.taskRecurrenceSessionArray?.addAll(taskRecurrenceSessionArray ?: arrayListOf())
    wrapper.nomeTaskAdditionalContent?.addAll(nomeTaskAdditionalContentArray ?: arrayListOf())

    // Runs after every mapper has succeeded, so a failed mapping leaves the translation cache
    // untouched.
    storeTranslations(translationArray)

    return wrapper
}

/**
 * Turns each received translation into a TranslationEntry keyed by its key, entity and field, then
 * hands the whole batch to the shared TranslationCache in a single store call.
 */
private fun storeTranslations(translations: List<ChecklistTranslation>) {
    val entries = ArrayList<TranslationEntry>()

    entries.addAll(
        translations.map { translation ->
            var values = HashMap<String, String>()

            // Language codes are lowercased, so two keys that differ only in case, such as "EN"
            // and "en", collapse into one entry, and whichever the key iteration reaches last
            // wins.
            translation.values.keys.forEach { key ->
                val languageCode = key.lowercase(Locale.US.toPosixLocale())
                // A removed translation keeps its language keys, but every value becomes an empty
                // string, and a null value becomes an empty string as well.
                val value = if (translation.isRemoved) "" else translation.values[key] ?: ""
                values[languageCode] = value
            }

            TranslationEntry(
                translation.key,
                translation.entity,
                translation.field,
                values,
                translation.isRemoved,
            )
        },
    )

    TranslationCache.getInstance().store(entries)
}

/**
 * Logs the size of each received list before mapping. A list that is null makes its template print
 * "null" instead of a count, while translationArray is read without a null check.
 */
private fun logReceivedLists(nomeWrapper: NomeSyncWrapper) {
    val INFORMATIVE = true
    logMessage("Received Nome Checklist workflow list [workflows] - it contains ${nomeWrapper.nomeWorkflowArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist workflowSteps list [workflowSteps] - it contains ${nomeWrapper.nomeWorkFlowStepArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist tasks list [tasks] - it contains ${nomeWrapper.nomeTaskArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist additional content list [taskAdditionalContent] - it contains ${nomeWrapper.nomeTaskAdditionalContentArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task recurrence list [taskRecurrence] - it contains ${nomeWrapper.taskRecurrenceArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist sessions list [sessions] - it contains ${nomeWrapper.sessionArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist session days list [sessionDays] - it contains ${nomeWrapper.sessionDayArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task recurrence sessions list [taskRecurrenceSessions] - it contains ${nomeWrapper.taskRecurrenceSessionArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task evidence inputs list [taskEvidenceInputs] - it contains ${nomeWrapper.nomeTaskEvidenceInputArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task evidence input choices list [taskEvidenceInputChoices] - it contains ${nomeWrapper.nomeTaskEvidenceInputChoiceArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task evidence input types list [taskEvidenceInputTypes] - it contains ${nomeWrapper.nomeTaskEvidenceInputTypeArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist list [checklists] - it contains ${nomeWrapper.nomeChecklistArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist option list [checklistOptions] - it contains ${nomeWrapper.nomeChecklistOptionArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist media category list [mediaCategories] - it contains ${nomeWrapper.nomeMediaCategoryArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist medias list [medias] - it contains ${nomeWrapper.nomeMediaArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome Checklist task assigned media list [taskAssignedMedias] - it contains ${nomeWrapper.nomeTaskAssignedMediaArray?.size} items", "", INFORMATIVE)
    logMessage("Received Nome task translations [translationArray] - it contains ${nomeWrapper.translationArray.size} items", "", INFORMATIVE)
}

/**
 * Maps each option one to one, with a null description becoming an empty string. Unlike the
 * versioned entities, option-based rows are given no mappedVersion here.
 */
private fun toCategories(checkListOptions: List<NomeChecklistOption>): ArrayList<Category> {
    return ArrayList<Category>().apply {
        checkListOptions.forEach { option ->
            this += Category(option.key, option.name, option.description ?: "").apply {
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = option.updatedDate
                createdDate = option.createdDate
                isRemoved = option.isRemoved
                // Every mapped entity gets the same not-synced marker, built from the module
                // context, which may be null if the module instance is missing.
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * A checklist's category comes from the checklist type option; whether it runs per employee or
 * as a temperature checklist is not part of the reply, so both stay unknown (null).
 */
private fun toChecklists(nomeChecklists: List<NomeChecklist>): ArrayList<Checklist> {
    // A checklist whose enabled flag is missing is treated as enabled, and a missing mapped
    // version becomes 0.
    return ArrayList<Checklist>().apply {
        nomeChecklists.forEach { nomeChecklist ->
            this += Checklist(
                key = nomeChecklist.key,
                name = nomeChecklist.name,
                categoryKey = nomeChecklist.checklistTypeOptionKey,
                isEnabled = nomeChecklist.isEnabled ?: true,
                isPerEmployee = null,
                isGoTemp = null,
            ).apply {
                mappedVersion = nomeChecklist.mappedVersion ?: 0
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = nomeChecklist.updatedDate
                createdDate = nomeChecklist.createdDate
                isRemoved = nomeChecklist.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * The media type is converted from its code only when present, otherwise it stays null; the fifth
 * constructor argument is always null in this mapping.
 */
private fun toFiles(nomeMedias: List<NomeMedia>): ArrayList<File> {
    return ArrayList<File>().apply {
        nomeMedias.forEach { nomeMedia ->
            this += File(
                nomeMedia.key,
                nomeMedia.type?.let { it.mediaTypeFromCode() },
                nomeMedia.filePath,
                nomeMedia.name,
                null,
            ).apply {
                mappedVersion = nomeMedia.mappedVersion ?: 0
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = nomeMedia.updatedDate
                createdDate = nomeMedia.createdDate
                isRemoved = nomeMedia.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * A task needs a task type, checklist, difficulty, severity and area key to be mapped. Its task
 * type is its category, and a recurring task starts at the recurrence's start time.
 */
private fun toTasks(nomeTasks: ArrayList<NomeTask>, nomeWrapper: NomeSyncWrapper): ArrayList<Task> {
    // Walks the received tasks in order and keeps only those whose five option and checklist keys
    // are all non-empty. A key of "" counts as missing, just like null.
    return ArrayList<Task>().apply {
        nomeTasks.forEach { nomeTask ->
            val recurrence = nomeWrapper.taskRecurrenceArray?.firstOrNull { element -> (element.taskKey == nomeTask.key) && !element.isRemoved }
            // A recurring task is due at the end of the day
            val dueTime = recurrence?.startTime?.let { startTime -> LocalTime.of(23, 59, 59) }

            // Tasks missing any of their option keys are skipped
            if (!nomeTask.taskTypeOptionKey.isNullOrEmpty() && !nomeTask.checklistKey.isNullOrEmpty() &&
                !nomeTask.difficultyLevelOptionKey.isNullOrEmpty() && !nomeTask.severityLevelOptionKey.isNullOrEmpty() &&
                !nomeTask.areaOptionKey.isNullOrEmpty()
            ) {
                // The start time is parsed with the threeten LocalTime.parse, so a text such as
                // "08:30" becomes a time. Text that is not in that format throws
                // DateTimeParseException, which escapes buildSyncWrapper.
                this += Task(
                    key = nomeTask.key,
                    checklistKey = nomeTask.checklistKey,
                    name = nomeTask.name,
                    taskLocationKey = nomeTask.areaOptionKey,
                    categoryKey = nomeTask.taskTypeOptionKey,
                    startTime = recurrence?.startTime?.let { LocalTime.parse(it) },
                    endTime = dueTime,
                    isEnabled = nomeTask.isEnabled,
                    areStepsCheckable = nomeTask.areStepsCheckable,
                    complexityKey = nomeTask.difficultyLevelOptionKey,
                    severityKey = nomeTask.severityLevelOptionKey,
                    htmlDescription = null,
                    isRequired = nomeTask.isRequired,
                    displayOrder = nomeTask.displayOrder,
                ).apply {
                    mappedVersion = nomeTask.mappedVersion ?: 0
                    locationId = ChecklistModule.instance?.sessionProvider?.appName
                    updatedDate = nomeTask.updatedDate
                    createdDate = nomeTask.createdDate
                    isRemoved = nomeTask.isRemoved
                    syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
                }
            }
        }
    }
}

/**
 * Maps difficulty-level options to TaskComplexity rows in the same way toCategories maps category
 * options, with a null description stored as an empty string.
 */
private fun toTaskComplexities(taskDifficultyLevels: List<NomeChecklistOption>): ArrayList<TaskComplexity> {
    return ArrayList<TaskComplexity>().apply {
        taskDifficultyLevels.forEach { option ->
            this += TaskComplexity(option.key, option.name, option.description ?: "").apply {
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = option.updatedDate
                createdDate = option.createdDate
                isRemoved = option.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * Keeps only assigned media whose task key is in taskKeys, so media for unknown or skipped tasks
 * is dropped. Each lookup scans the key list, so the cost grows with media count times task count.
 */
private fun toTaskFilesForTasks(nomeTaskFiles: List<NomeTaskAssignedMedia>, taskKeys: List<String>): ArrayList<TaskFile> {
    return ArrayList<TaskFile>().apply {
        nomeTaskFiles.forEach { nomeTaskFile ->
            if (taskKeys.contains(nomeTaskFile.taskKey)) {
                this += TaskFile(nomeTaskFile.key, nomeTaskFile.displayOrder, nomeTaskFile.mediaKey, nomeTaskFile.taskKey, null).apply {
                    mappedVersion = nomeTaskFile.mappedVersion ?: 0
                    locationId = ChecklistModule.instance?.sessionProvider?.appName
                    updatedDate = nomeTaskFile.updatedDate
                    createdDate = nomeTaskFile.createdDate
                    isRemoved = nomeTaskFile.isRemoved
                    syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
                }
            }
        }
    }
}

private fun toTaskFiles(nomeTaskFiles: List<NomeTaskAssignedMedia>): ArrayList<TaskFile> {
    return ArrayList<TaskFile>().apply {
        nomeTaskFiles.forEach { nomeTaskFile ->
            this += TaskFile(nomeTaskFile.key, nomeTaskFile.displayOrder, nomeTaskFile.mediaKey, nomeTaskFile.taskKey, null).apply {
                mappedVersion = nomeTaskFile.mappedVersion ?: 0
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = nomeTaskFile.updatedDate
                createdDate = nomeTaskFile.createdDate
                isRemoved = nomeTaskFile.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * The type, unit of measure and style are each converted only when present and otherwise left
 * null. The required flag is copied into the entity's isrequired field as it stands.
 */
private fun toTaskInputs(nomeTaskInputs: List<NomeTaskEvidenceInput>): ArrayList<TaskInput> {
    return ArrayList<TaskInput>().apply {
        nomeTaskInputs.forEach { nomeTaskInput ->
            this += TaskInput(
                key = nomeTaskInput.key,
                taskKey = nomeTaskInput.taskKey,
                displayOrder = nomeTaskInput.displayOrder,
                label = nomeTaskInput.label,
                inputTypeKey = nomeTaskInput.inputTypeKey,
                type = nomeTaskInput.type?.let { type -> type.toSourceCode() },
                unit = nomeTaskInput.uom?.let { it.toFlagValue() },
                style = nomeTaskInput.style?.let { it.toStyleCode() },
                isrequired = nomeTaskInput.isRequired,
            ).apply {
                mappedVersion = nomeTaskInput.mappedVersion ?: 0
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = nomeTaskInput.updatedDate
                createdDate = nomeTaskInput.createdDate
                isRemoved = nomeTaskInput.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * Links each choice to its parent input and to an optional child input through their keys; status
 * always starts as null, and a missing mapped version becomes 0.
 */
private fun toTaskInputChoices(inputChoices: List<NomeTaskEvidenceInputChoice>): ArrayList<TaskInputChoice> {
    return ArrayList<TaskInputChoice>().apply {
        inputChoices.forEach { inputChoice ->
            this += TaskInputChoice(
                key = inputChoice.key,
                displayOrder = inputChoice.displayOrder,
                choice = inputChoice.choice,
                taskInputKey = inputChoice.taskEvidenceInputKey,
                color = inputChoice.color,
                childTaskInputKey = inputChoice.childTaskEvidenceInputKey,
                status = null,
            ).apply {
                mappedVersion = inputChoice.mappedVersion ?: 0
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = inputChoice.updatedDate
                createdDate = inputChoice.createdDate
                isRemoved = inputChoice.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * The entity's second value is the typeKey of the input type's name, and its third is always an
 * empty string; like the other option-based rows, no mappedVersion is set.
 */
private fun toTaskInputTypes(inputTypes: List<NomeTaskEvidenceInputType>): ArrayList<TaskInputType> {
    return ArrayList<TaskInputType>().apply {
        inputTypes.forEach { inputType ->
            this += TaskInputType(inputType.key, inputType.name.typeKey, "").apply {
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = inputType.updatedDate
                createdDate = inputType.createdDate
                isRemoved = inputType.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * Maps area options to TaskLocation rows, which tasks then reference through their areaOptionKey.
 */
private fun toTaskLocations(taskAreas: List<NomeChecklistOption>): ArrayList<TaskLocation> {
    return ArrayList<TaskLocation>().apply {
        taskAreas.forEach { taskArea ->
            this += TaskLocation(taskArea.key, taskArea.name, taskArea.description ?: "").apply {
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = taskArea.updatedDate
                createdDate = taskArea.createdDate
                isRemoved = taskArea.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * Maps severity-level options to TaskSeverity rows, which tasks then reference through their
 * severityLevelOptionKey.
 */
private fun toTaskSeverities(taskSeverityLevels: List<NomeChecklistOption>): ArrayList<TaskSeverity> {
    return ArrayList<TaskSeverity>().apply {
        taskSeverityLevels.forEach { taskSeverityLevel ->
            this += TaskSeverity(taskSeverityLevel.key, taskSeverityLevel.name, taskSeverityLevel.description ?: "").apply {
                locationId = ChecklistModule.instance?.sessionProvider?.appName
                updatedDate = taskSeverityLevel.updatedDate
                createdDate = taskSeverityLevel.createdDate
                isRemoved = taskSeverityLevel.isRemoved
                syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
            }
        }
    }
}

/**
 * Steps carry a workflow key rather than a task key, so each step is given the key of a received
 * task that shares its workflow. A step whose workflow no task uses is left out.
 */
private fun toTaskSteps(workFlowSteps: List<NomeWorkFlowStep>, tasks: List<NomeTask>): ArrayList<TaskStep> {
    return ArrayList<TaskStep>().apply {
        workFlowSteps.forEach { workFlowStep ->
            // A step belongs to the first task that uses its workflow
            val taskKey = tasks.firstOrNull { it.workflowKey == workFlowStep.workflowKey }?.key
            if (taskKey != null) {
                this += TaskStep(
                    workFlowStep.key,
                    workFlowStep.displayOrder,
                    taskKey,
                    workFlowStep.description,
                    workFlowStep.durationInMinutes,
                ).apply {
                    mappedVersion = workFlowStep.mappedVersion ?: 0
                    locationId = ChecklistModule.instance?.sessionProvider?.appName
                    updatedDate = workFlowStep.updatedDate
                    createdDate = workFlowStep.createdDate
                    isRemoved = workFlowStep.isRemoved
                    syncState = SyncEntity.notSynced(ChecklistModule.instance?.context)
                }
            }
        }
    }
}
