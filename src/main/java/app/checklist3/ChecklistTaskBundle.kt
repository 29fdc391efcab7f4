/*
 * Gathers what one checklist task needs: the checklist and its schedules, the task with its steps,
 * files and inputs, the current execution and any per-employee executions. The total duration is
 * worked out once, at construction, from the steps. copyOccurrence builds a new bundle that shares
 * every object except the input and per-employee lists, which it duplicates.
 */
package app.checklist3

import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TimeLimit

/**
 * The execution, taskInputs and perEmployeeExecutions fields can be reassigned. A copy shares the
 * same execution and input state objects, so changes made inside those objects show in both
 * bundles.
 */
class ChecklistTaskBundle(
    val checklist: ChecklistMetaExec,
    private val checklistSchedules: ArrayList<ChecklistScheduleMetaExec>?,
    val timeLimit: TimeLimit?,
    val additionalContent: NomeTaskAdditionalContent?,
    val task: TaskMetaExec,
    val steps: List<TaskStepMetaExec>,
    val files: List<Pair<TaskFileMetaExec, File>>,
    private val inputs: List<Pair<TaskInputMetaExec, TaskInputExecution>>,
    var taskInputs: List<TaskInputState>?,
    val userAssignments: List<TaskUserAssignmentAssoc>?,
    var execution: TaskExecution?,
    val isEnabled: Boolean = false,
    val storeId: String?,
    var perEmployeeExecutions: List<ExecutionDetails>? = null,
    val isFromAdvancedChecklist: Boolean = false,
) {

    val durationMinutes: Int

    init {
        // With no steps the task counts as 60 minutes. Otherwise steps of 15 and 20 minutes give
        // 35.
        durationMinutes = if (steps.isEmpty()) 60 else steps.sumOf { it.durationInMinutes }
    }

    /**
     * A copy with its own input and per-employee lists, so edits to them leave this bundle as it is.
     */
    fun copyOccurrence(): ChecklistTaskBundle = ChecklistTaskBundle(
        checklist, checklistSchedules, timeLimit, additionalContent, task, steps, files, inputs,
        taskInputs?.toList(), userAssignments, execution, isEnabled, storeId, perEmployeeExecutions?.toList(),
        isFromAdvancedChecklist
    )
}
