/*
 * Groups the checklist module's 39 data access objects into one immutable holder, so a single
 * value can carry them all to whatever code needs them. Every reference is nullable, and the
 * holder does no checking, so any reader must handle a missing DAO itself.
 */
package com.bridabex.checklist.persistence.database.entity

import checklist.dao.CategoryDao
import checklist.dao.ChecklistDao
import checklist.dao.ChecklistMetaExecDao
import checklist.dao.ChecklistRequiredEmployeesDao
import checklist.dao.ChecklistScheduleDao
import checklist.dao.ChecklistScheduleMetaExecDao
import checklist.dao.FileDao
import checklist.dao.ManagerChecklistReviewDao
import checklist.dao.NomeTaskAdditionalContentDao
import checklist.dao.SessionDao
import checklist.dao.SessionDayDao
import checklist.dao.SessionDayMetaExecDao
import checklist.dao.SessionMetaExecDao
import checklist.dao.SettingsDao
import checklist.dao.SuspiciousActivityDao
import checklist.dao.TaskComplexityDao
import checklist.dao.TaskDao
import checklist.dao.TaskExecutionDao
import checklist.dao.TaskFileDao
import checklist.dao.TaskFileMetaExecDao
import checklist.dao.TaskInputChoiceDao
import checklist.dao.TaskInputChoiceMetaExecDao
import checklist.dao.TaskInputDao
import checklist.dao.TaskInputExecutionDao
import checklist.dao.TaskInputExecutionFileDao
import checklist.dao.TaskInputMetaExecDao
import checklist.dao.TaskInputTypeDao
import checklist.dao.TaskLocationDao
import checklist.dao.TaskMetaExecDao
import checklist.dao.TaskRecurrenceDao
import checklist.dao.TaskRecurrenceMetaExecDao
import checklist.dao.TaskRecurrenceSessionDao
import checklist.dao.TaskRecurrenceSessionMetaExecDao
import checklist.dao.TaskSeverityDao
import checklist.dao.TaskStepDao
import checklist.dao.TaskStepMetaExecDao
import checklist.dao.TaskUserAssignmentChangesDao
import checklist.dao.TaskUserAssignmentDao
import checklist.dao.TimeLimitDao

/**
 * A plain class rather than a data class, so there is no copy or structural equality; two bundles
 * with the same DAOs are not equal. No parameter has a default, so every construction site must
 * pass all 39 values, and adding a DAO means changing each of those call sites. Every parameter
 * has its own DAO type, so passing arguments in the wrong order fails to compile instead of wiring
 * the wrong object. Two property names differ from their types: taskUserAssignmentAssocDao holds
 * the TaskUserAssignmentDao, and managerReviewDao holds the ManagerChecklistReviewDao.
 */
class ChecklistDaoBundle(
    val settingsDao: SettingsDao?,
    val checklistDao: ChecklistDao?,
    val checklistScheduleDao: ChecklistScheduleDao?,
    val categoryDao: CategoryDao?,
    val taskDao: TaskDao?,
    val taskStepDao: TaskStepDao?,
    val taskSeverityDao: TaskSeverityDao?,
    val taskComplexityDao: TaskComplexityDao?,
    val taskLocationDao: TaskLocationDao?,
    val timeLimitDao: TimeLimitDao?,
    val taskInputDao: TaskInputDao?,
    val taskInputTypeDao: TaskInputTypeDao?,
    val taskInputChoiceDao: TaskInputChoiceDao?,
    val fileDao: FileDao?,
    val taskFileDao: TaskFileDao?,
    val taskRecurrenceDao: TaskRecurrenceDao?,
    val taskRecurrenceSessionDao: TaskRecurrenceSessionDao?,
    val sessionDao: SessionDao?,
    val sessionDayDao: SessionDayDao?,
    val nomeTaskAdditionalContentDao: NomeTaskAdditionalContentDao?,
    val checklistMetaExecDao: ChecklistMetaExecDao?,
    val checklistScheduleMetaExecDao: ChecklistScheduleMetaExecDao?,
    val taskMetaExecDao: TaskMetaExecDao?,
    val taskStepMetaExecDao: TaskStepMetaExecDao?,
    val taskInputMetaExecDao: TaskInputMetaExecDao?,
    val taskFileMetaExecDao: TaskFileMetaExecDao?,
    val taskExecutionDao: TaskExecutionDao?,
    val taskInputExecutionDao: TaskInputExecutionDao?,
    val taskInputChoiceMetaExecDao: TaskInputChoiceMetaExecDao?,
    val taskInputExecutionFileDao: TaskInputExecutionFileDao?,
    val suspiciousActivityDao: SuspiciousActivityDao?,
    val taskRecurrenceMetaExecDao: TaskRecurrenceMetaExecDao?,
    val taskRecurrenceSessionMetaExecDao: TaskRecurrenceSessionMetaExecDao?,
    val sessionMetaExecDao: SessionMetaExecDao?,
    val sessionDayMetaExecDao: SessionDayMetaExecDao?,
    val taskUserAssignmentAssocDao: TaskUserAssignmentDao?,
    val taskUserAssignmentChangesDao: TaskUserAssignmentChangesDao?,
    val checklistRequiredEmployeesDao: ChecklistRequiredEmployeesDao?,
    val managerReviewDao: ManagerChecklistReviewDao?
)
