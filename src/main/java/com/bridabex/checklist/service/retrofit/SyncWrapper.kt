package com.bridabex.checklist.service.retrofit

import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.persistence.database.entity.Session
import com.bridabex.checklist.persistence.database.entity.SessionDay
import com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec
import com.bridabex.checklist.persistence.database.entity.SessionMetaExec
import com.bridabex.checklist.persistence.database.entity.Settings
import com.bridabex.checklist.persistence.database.entity.SuspiciousActivity
import com.bridabex.checklist.persistence.database.entity.Task
import com.bridabex.checklist.persistence.database.entity.TaskComplexity
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskFile
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInput
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputType
import com.bridabex.checklist.persistence.database.entity.TaskLocation
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskRecurrence
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskSeverity
import com.bridabex.checklist.persistence.database.entity.TaskStep
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TimeLimit

import ga.a_2
import ga.c_2

import java.util.ArrayList

/**
 * Every list is a val that starts empty, so a new instance never holds a null list and callers add
 * rows to the existing lists.
 */
class SyncWrapper {
    /**
     * These lists hold MetaExec rows and execution rows (task, task input, task input file), kept
     * apart from the definition lists below.
     */
    @a_2
    val checklistMetaExecArray: ArrayList<ChecklistMetaExec> = ArrayList()
    @a_2
    val checklistScheduleMetaExecArray: ArrayList<ChecklistScheduleMetaExec> = ArrayList()
    @a_2
    val taskMetaExecArray: ArrayList<TaskMetaExec> = ArrayList()
    @a_2
    val taskStepMetaExecArray: ArrayList<TaskStepMetaExec> = ArrayList()
    @a_2
    val taskInputMetaExecArray: ArrayList<TaskInputMetaExec> = ArrayList()
    @a_2
    val taskInputChoiceMetaExecArray: ArrayList<TaskInputChoiceMetaExec> = ArrayList()
    @a_2
    val taskFileMetaExecArray: ArrayList<TaskFileMetaExec> = ArrayList()
    @a_2
    val taskExecutionArray: ArrayList<TaskExecution> = ArrayList()
    @a_2
    val taskInputExecutionArray: ArrayList<TaskInputExecution> = ArrayList()
    @a_2
    val taskInputExecutionFileArray: ArrayList<TaskInputExecutionFile> = ArrayList()


    /**
     * These lists hold definition entities such as categories, checklists, tasks, inputs and
     * files. None of them carries a c_2 string.
     */
    @a_2
    val categoryArray : ArrayList<Category> = ArrayList()
    @a_2
    val checklistArray : ArrayList<Checklist> = ArrayList()
    @a_2
    val checklistScheduleArray : ArrayList<ChecklistSchedule> = ArrayList()
    @a_2
    val taskLocationArray : ArrayList<TaskLocation> = ArrayList()
    @a_2
    val timeLimitArray : ArrayList<TimeLimit> = ArrayList()
    @a_2
    val taskSeverityArray : ArrayList<TaskSeverity> = ArrayList()
    @a_2
    val taskComplexityArray : ArrayList<TaskComplexity> = ArrayList()
    @a_2
    val taskArray : ArrayList<Task> = ArrayList()
    @a_2
    val taskStepArray : ArrayList<TaskStep> = ArrayList()
    @a_2
    val taskInputTypeArray : ArrayList<TaskInputType> = ArrayList()
    @a_2
    val taskInputChoiceArray : ArrayList<TaskInputChoice> = ArrayList()
    @a_2
    val taskInputArray : ArrayList<TaskInput> = ArrayList()
    @a_2
    val fileArray : ArrayList<File> = ArrayList()
    @a_2
    val taskFileArray : ArrayList<TaskFile> = ArrayList()
    @a_2
    val suspiciousActivityArray : ArrayList<SuspiciousActivity> = ArrayList()
    @a_2
    val taskUserAssignmentAssocArray : ArrayList<TaskUserAssignmentAssoc> = ArrayList()
    /**
     * This list holds Settings rows even though its name says checklistSetting, so search by type
     * as well as by name.
     */
    @a_2
    val checklistSettingArray: ArrayList<Settings> = ArrayList()
    @a_2
    val checklistRequiredEmployeesArray: ArrayList<ChecklistRequiredEmployees> = ArrayList()
    @a_2
    val managerChecklistReviewArray: ArrayList<ManagerChecklistReview> = ArrayList()
    /**
     * From here to the next group, each list carries a c_2 string that differs from its property
     * name. This one uses the singular "taskRecurrence", so renaming the property leaves that
     * string as it is.
     */
    @a_2
    @c_2("taskRecurrence")
    val taskRecurrenceArray : ArrayList<TaskRecurrence> = ArrayList()

    @a_2
    @c_2("sessions")
    val sessionArray : ArrayList<Session> = ArrayList()
    @a_2
    @c_2("sessionDays")
    val sessionDayArray : ArrayList<SessionDay> = ArrayList()
    @a_2
    @c_2("taskRecurrenceSessions")
    val taskRecurrenceSessionArray : ArrayList<TaskRecurrenceSession> = ArrayList()
    /**
     * This property has no Array suffix, and its c_2 string "taskAdditionalContent" drops the nome
     * prefix.
     */
    @a_2
    @c_2("taskAdditionalContent")
    val nomeTaskAdditionalContent : ArrayList<NomeTaskAdditionalContent> = ArrayList()

    /**
     * MetaExec lists for the recurrence and session entities declared above, placed after them
     * rather than in the first group.
     */
    @a_2
    val taskRecurrenceMetaExecArray : ArrayList<TaskRecurrenceMetaExec> = ArrayList()
    @a_2
    val taskRecurrenceSessionMetaExecArray : ArrayList<TaskRecurrenceSessionMetaExec> = ArrayList()
    @a_2
    val sessionMetaExecArray : ArrayList<SessionMetaExec> = ArrayList()
    @a_2
    val sessionDayMetaExecArray : ArrayList<SessionDayMetaExec> = ArrayList()
}
