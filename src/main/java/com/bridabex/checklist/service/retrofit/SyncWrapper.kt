/*
 * Bundles many lists of checklist entities into one object that Gson maps to and from JSON, with
 * one array per entity type. There are no methods: each property starts as an empty ArrayList, so
 * callers fill lists in place before serializing and read them after parsing. A list whose key is
 * missing from the JSON keeps its empty default. Every property carries @Expose, which matters
 * only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation; in that case a
 * new property without it would be skipped in both directions. Without SerializedName, the JSON
 * key is the property name itself.
 */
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

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson can build this through its no-argument constructor, so the field initializers run first and
 * each parsed array then replaces its default list.
 */
class SyncWrapper {
    /**
     * The first ten lists hold MetaExec and execution records, and each uses its property name as
     * its key, such as checklistMetaExecArray.
     */
    @Expose
    val checklistMetaExecArray: ArrayList<ChecklistMetaExec> = ArrayList()
    @Expose
    val checklistScheduleMetaExecArray: ArrayList<ChecklistScheduleMetaExec> = ArrayList()
    @Expose
    val taskMetaExecArray: ArrayList<TaskMetaExec> = ArrayList()
    @Expose
    val taskStepMetaExecArray: ArrayList<TaskStepMetaExec> = ArrayList()
    @Expose
    val taskInputMetaExecArray: ArrayList<TaskInputMetaExec> = ArrayList()
    @Expose
    val taskInputChoiceMetaExecArray: ArrayList<TaskInputChoiceMetaExec> = ArrayList()
    @Expose
    val taskFileMetaExecArray: ArrayList<TaskFileMetaExec> = ArrayList()
    /**
     * With taskInputExecutionArray and taskInputExecutionFileArray, this is one of the three lists
     * in the leading group whose element type is not a MetaExec type.
     */
    @Expose
    val taskExecutionArray: ArrayList<TaskExecution> = ArrayList()
    @Expose
    val taskInputExecutionArray: ArrayList<TaskInputExecution> = ArrayList()
    @Expose
    val taskInputExecutionFileArray: ArrayList<TaskInputExecutionFile> = ArrayList()


    /**
     * These lists hold definition entities such as categories, checklists, tasks, inputs and
     * files. None of them carries a SerializedName string.
     */
    @Expose
    val categoryArray : ArrayList<Category> = ArrayList()
    /**
     * Because each property is a val, Kotlin code can change only the contents, while Gson still
     * sets the backing field by reflection when it parses.
     */
    @Expose
    val checklistArray : ArrayList<Checklist> = ArrayList()
    @Expose
    val checklistScheduleArray : ArrayList<ChecklistSchedule> = ArrayList()
    @Expose
    val taskLocationArray : ArrayList<TaskLocation> = ArrayList()
    @Expose
    val timeLimitArray : ArrayList<TimeLimit> = ArrayList()
    @Expose
    val taskSeverityArray : ArrayList<TaskSeverity> = ArrayList()
    @Expose
    val taskComplexityArray : ArrayList<TaskComplexity> = ArrayList()
    @Expose
    val taskArray : ArrayList<Task> = ArrayList()
    @Expose
    val taskStepArray : ArrayList<TaskStep> = ArrayList()
    @Expose
    val taskInputTypeArray : ArrayList<TaskInputType> = ArrayList()
    @Expose
    val taskInputChoiceArray : ArrayList<TaskInputChoice> = ArrayList()
    @Expose
    val taskInputArray : ArrayList<TaskInput> = ArrayList()
    /**
     * File entities travel in their own list, apart from the TaskFile records in the list after
     * it.
     */
    @Expose
    val fileArray : ArrayList<File> = ArrayList()
    @Expose
    val taskFileArray : ArrayList<TaskFile> = ArrayList()
    /**
     * SuspiciousActivity records are sent as plain entities under the key suspiciousActivityArray,
     * alongside the definition lists.
     */
    @Expose
    val suspiciousActivityArray : ArrayList<SuspiciousActivity> = ArrayList()
    @Expose
    val taskUserAssignmentAssocArray : ArrayList<TaskUserAssignmentAssoc> = ArrayList()
    /**
     * The JSON key is checklistSettingArray even though the element type is Settings, so renaming
     * this property changes the key on the wire.
     */
    @Expose
    val checklistSettingArray: ArrayList<Settings> = ArrayList()
    @Expose
    val checklistRequiredEmployeesArray: ArrayList<ChecklistRequiredEmployees> = ArrayList()
    /**
     * This is the last list in the definition group that uses its property name as its key.
     */
    @Expose
    val managerChecklistReviewArray: ArrayList<ManagerChecklistReview> = ArrayList()
    /**
     * From here to the next group, each list carries a SerializedName string that differs from its property
     * name. This one uses the singular "taskRecurrence", so renaming the property leaves that
     * string as it is.
     */
    @Expose
    @SerializedName("taskRecurrence")
    val taskRecurrenceArray : ArrayList<TaskRecurrence> = ArrayList()

    /**
     * The keys sessions, sessionDays and taskRecurrenceSessions are plural and drop the Array
     * suffix, so the JSON must use these strings and not the property names.
     */
    @Expose
    @SerializedName("sessions")
    val sessionArray : ArrayList<Session> = ArrayList()
    @Expose
    @SerializedName("sessionDays")
    val sessionDayArray : ArrayList<SessionDay> = ArrayList()
    @Expose
    @SerializedName("taskRecurrenceSessions")
    val taskRecurrenceSessionArray : ArrayList<TaskRecurrenceSession> = ArrayList()
    /**
     * This property has no Array suffix, and its SerializedName string "taskAdditionalContent" drops the nome
     * prefix.
     */
    @Expose
    @SerializedName("taskAdditionalContent")
    val nomeTaskAdditionalContent : ArrayList<NomeTaskAdditionalContent> = ArrayList()

    /**
     * The last four MetaExec lists go back to keys equal to their property names, unlike the
     * entity lists above them. For example, sessionArray is read from "sessions", but
     * sessionMetaExecArray is read from "sessionMetaExecArray".
     */
    @Expose
    val taskRecurrenceMetaExecArray : ArrayList<TaskRecurrenceMetaExec> = ArrayList()
    @Expose
    val taskRecurrenceSessionMetaExecArray : ArrayList<TaskRecurrenceSessionMetaExec> = ArrayList()
    @Expose
    val sessionMetaExecArray : ArrayList<SessionMetaExec> = ArrayList()
    @Expose
    val sessionDayMetaExecArray : ArrayList<SessionDayMetaExec> = ArrayList()
}
