/*
 * Declares the Room schema of the checklist store, 39 entity classes at schema version 26, and one
 * abstract accessor per DAO type, whose bodies Room generates. Callers reach the database only
 * through the companion, which builds one instance per process on first use and returns that same
 * instance afterwards. fallbackToDestructiveMigration is set and no Migration objects are added,
 * so raising the version number drops every local table instead of converting it. With
 * exportSchema = false, Room writes no schema JSON at build time, so there is no exported file to
 * compare versions against.
 */
package com.bridabex.checklist.persistence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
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
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges
import com.bridabex.checklist.persistence.database.entity.TimeLimit

/**
 * The checklist store: tasks, their schedules and their executions per location. Room opens it
 * through ChecklistDatabase_Impl; a stored file of an older version is rebuilt empty, and the
 * next sync fills it again.
 */
@Database(entities = [Checklist::class, Category::class, Settings::class, ChecklistMetaExec::class, ChecklistSchedule::class, ChecklistScheduleMetaExec::class, Task::class, TaskComplexity::class, TaskExecution::class, TaskInput::class, TaskInputExecution::class, TaskInputExecutionFile::class, TaskInputMetaExec::class, TaskInputType::class, TaskMetaExec::class, TaskFileMetaExec::class, TaskSeverity::class, TaskStep::class, TaskStepMetaExec::class, File::class, TaskInputChoiceMetaExec::class, TaskInputChoice::class, TaskFile::class, TimeLimit::class, TaskLocation::class, SuspiciousActivity::class, TaskUserAssignmentAssoc::class, TaskUserAssignmentChanges::class, ManagerChecklistReview::class, ChecklistRequiredEmployees::class, TaskRecurrence::class, TaskRecurrenceSession::class, Session::class, SessionDay::class, NomeTaskAdditionalContent::class, SessionMetaExec::class, SessionDayMetaExec::class, TaskRecurrenceMetaExec::class, TaskRecurrenceSessionMetaExec::class], version = 26, exportSchema = false)
abstract class ChecklistDatabase : RoomDatabase() {
    /**
     * Every accessor belongs to the one instance that getInstance returns, so all DAOs share its
     * connections. Writes through several DAOs can therefore be grouped in a single
     * runInTransaction on that instance.
     */
    abstract fun checklistMetaExecDao(): ChecklistMetaExecDao
    abstract fun checklistScheduleDao(): ChecklistScheduleDao
    abstract fun checklistScheduleMetaExecDao(): ChecklistScheduleMetaExecDao
    abstract fun taskExecutionDao(): TaskExecutionDao
    abstract fun fileDao(): FileDao
    abstract fun managerChecklistReviewDao(): ManagerChecklistReviewDao
    abstract fun checklistRequiredEmployeesDao(): ChecklistRequiredEmployeesDao
    abstract fun taskUserAssignmentChangesDao(): TaskUserAssignmentChangesDao
    abstract fun sessionDao(): SessionDao
    abstract fun sessionDayDao(): SessionDayDao
    abstract fun sessionDayMetaExecDao(): SessionDayMetaExecDao
    abstract fun sessionMetaExecDao(): SessionMetaExecDao
    abstract fun settingsDao(): SettingsDao
    abstract fun taskStepDao(): TaskStepDao
    abstract fun suspiciousActivityDao(): SuspiciousActivityDao
    /**
     * The accessor is named taskAdditionalContentDao, but its type is
     * NomeTaskAdditionalContentDao; callers must use this accessor name.
     */
    abstract fun taskAdditionalContentDao(): NomeTaskAdditionalContentDao
    abstract fun taskSeverityDao(): TaskSeverityDao
    abstract fun taskComplexityDao(): TaskComplexityDao
    abstract fun checklistDao(): ChecklistDao
    abstract fun categoryDao(): CategoryDao
    abstract fun taskDao(): TaskDao
    abstract fun taskInputTypeDao(): TaskInputTypeDao
    abstract fun taskInputDao(): TaskInputDao
    abstract fun taskInputChoiceDao(): TaskInputChoiceDao
    abstract fun timeLimitDao(): TimeLimitDao
    abstract fun taskLocationDao(): TaskLocationDao
    abstract fun taskFileDao(): TaskFileDao
    abstract fun taskUserAssignmentDao(): TaskUserAssignmentDao
    abstract fun taskRecurrenceDao(): TaskRecurrenceDao
    abstract fun taskRecurrenceSessionDao(): TaskRecurrenceSessionDao
    abstract fun taskInputExecutionFileDao(): TaskInputExecutionFileDao
    abstract fun taskMetaExecDao(): TaskMetaExecDao
    abstract fun taskStepMetaExecDao(): TaskStepMetaExecDao
    abstract fun taskInputMetaExecDao(): TaskInputMetaExecDao
    abstract fun taskFileMetaExecDao(): TaskFileMetaExecDao
    abstract fun taskRecurrenceMetaExecDao(): TaskRecurrenceMetaExecDao
    abstract fun taskRecurrenceSessionMetaExecDao(): TaskRecurrenceSessionMetaExecDao
    abstract fun taskInputChoiceMetaExecDao(): TaskInputChoiceMetaExecDao
    abstract fun taskInputExecutionDao(): TaskInputExecutionDao

    /**
     * Holds the process-wide singleton and the two entry points that return it.
     */
    companion object {
        @Volatile
        private var INSTANCE: ChecklistDatabase? = null

        /**
         * This is only another name for getInstance, so both calls return the same object.
         */
        fun getDatabase(context: Context): ChecklistDatabase = getInstance(context)

        /**
         * Uses double-checked locking. On the first call INSTANCE is null, so the thread takes the
         * lock, checks again, builds the database, stores it and returns it. A second thread that
         * was waiting on the lock then finds it non-null on the recheck and does not build a
         * second copy. Later calls return at the first read without locking. Only the context
         * passed on the first call is used; later calls ignore their argument.
         */
        fun getInstance(context: Context): ChecklistDatabase {
            // The lock is the companion object itself, so any other code that synchronizes on it
            // also blocks first-time creation.
            return INSTANCE ?: synchronized(this) {
                // Using applicationContext means the singleton never keeps an Activity alive. The
                // store lives in the app's database file "checklist.db". build() does not open the
                // file; Room opens it when the first DAO query or write runs. Because also assigns
                // INSTANCE before the value is returned, the recheck in a waiting thread sees it.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, ChecklistDatabase::class.java, "checklist.db")
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
        }
    }
}
