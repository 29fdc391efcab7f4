/*
 * Defines the concrete Room database for the checklist schema. It builds the SQLite open helper
 * whose callback creates, drops and checks 39 tables, registers those same tables with the
 * invalidation tracker, and hands out one DAO object per DAO type. On a first open the callback
 * runs the CREATE statements and stores an identity hash. On later opens Room compares that hash
 * and, after migrations, rebuilds each table's expected shape and compares it with the live
 * schema. Each opened connection turns on SQLite foreign-key enforcement, so the FOREIGN KEY
 * clauses are checked on writes. The DAO getters share the database lock for lazy creation, and
 * clearAllTables empties all 39 tables in a single transaction.
 */
package com.bridabex.checklist.persistence.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import checklist.dao.CategoryDao;
import checklist.dao.CategoryDaoImpl;
import checklist.dao.ChecklistDao;
import checklist.dao.ChecklistDaoImpl;
import checklist.dao.ChecklistMetaExecDao;
import checklist.dao.ChecklistMetaExecDaoImpl;
import checklist.dao.ChecklistRequiredEmployeesDao;
import checklist.dao.ChecklistRequiredEmployeesDaoImpl;
import checklist.dao.ChecklistScheduleDao;
import checklist.dao.ChecklistScheduleDaoImpl;
import checklist.dao.ChecklistScheduleMetaExecDao;
import checklist.dao.ChecklistScheduleMetaExecDao2;
import checklist.dao.FileDao;
import checklist.dao.FileDaoImpl;
import checklist.dao.ManagerChecklistReviewDao;
import checklist.dao.ManagerChecklistReviewDaoImpl;
import checklist.dao.SessionDao;
import checklist.dao.SessionDaoImpl;
import checklist.dao.SessionDayDao;
import checklist.dao.SessionDayDaoImpl;
import checklist.dao.SessionDayMetaExecDao;
import checklist.dao.SessionDayMetaExecDaoImpl;
import checklist.dao.SessionMetaExecDao;
import checklist.dao.SessionMetaExecDaoImpl;
import checklist.dao.SettingsDao;
import checklist.dao.SettingsDaoImpl;
import checklist.dao.SuspiciousActivityDao;
import checklist.dao.SuspiciousActivityDao2;
import checklist.dao.NomeTaskAdditionalContentDao;
import checklist.dao.TaskAdditionalContentDaoImpl;
import checklist.dao.TaskComplexityDao;
import checklist.dao.TaskComplexityDaoImpl;
import checklist.dao.TaskDao;
import checklist.dao.TaskDaoImpl;
import checklist.dao.TaskExecutionDao;
import checklist.dao.TaskExecutionDaoImpl;
import checklist.dao.TaskFileDao;
import checklist.dao.TaskFileDaoImpl;
import checklist.dao.TaskFileMetaExecDao;
import checklist.dao.TaskFileMetaExecDaoImpl;
import checklist.dao.TaskInputChoiceDao;
import checklist.dao.TaskInputChoiceDaoImpl;
import checklist.dao.TaskInputChoiceMetaExecDao;
import checklist.dao.TaskInputChoiceMetaExecDao2;
import checklist.dao.TaskInputDao;
import checklist.dao.TaskInputDaoImpl;
import checklist.dao.TaskInputExecutionDao;
import checklist.dao.TaskInputExecutionDaoImpl;
import checklist.dao.TaskInputExecutionFileDao;
import checklist.dao.TaskInputExecutionFileDao_Impl;
import checklist.dao.TaskInputMetaExecDao;
import checklist.dao.TaskInputMetaExecDaoImpl;
import checklist.dao.TaskInputTypeDao;
import checklist.dao.TaskInputTypeDaoImpl;
import checklist.dao.TaskLocationDao;
import checklist.dao.TaskLocationDaoImpl;
import checklist.dao.TaskMetaExecDao;
import checklist.dao.TaskMetaExecDaoImpl;
import checklist.dao.TaskRecurrenceDao;
import checklist.dao.TaskRecurrenceDaoImpl;
import checklist.dao.TaskRecurrenceMetaExecDao;
import checklist.dao.TaskRecurrenceMetaExecDaoImpl;
import checklist.dao.TaskRecurrenceSessionDao;
import checklist.dao.TaskRecurrenceSessionDaoImpl;
import checklist.dao.TaskRecurrenceSessionMetaExecDao;
import checklist.dao.TaskRecurrenceSessionMetaExecDaoImpl;
import checklist.dao.TaskSeverityDao;
import checklist.dao.TaskSeverityDaoImpl;
import checklist.dao.TaskStepDao;
import checklist.dao.TaskStepDaoImpl;
import checklist.dao.TaskStepMetaExecDao;
import checklist.dao.TaskStepMetaExecDaoImpl;
import checklist.dao.TaskUserAssignmentChangesDao;
import checklist.dao.TaskUserAssignmentChangesDao2;
import checklist.dao.TaskUserAssignmentDao;
import checklist.dao.TaskUserAssignmentDaoImpl;
import checklist.dao.TimeLimitDao;
import checklist.dao.TimeLimitDaoImpl;

/**
 * Concrete subclass of ChecklistDatabase that supplies the schema, the open-helper callback, the
 * invalidation tracker and the DAO factories. Three things must stay in step when a table changes:
 * its CREATE statement, its block in onValidateSchema, and its name in createInvalidationTracker.
 * If any one of them is edited on its own, a database created by createAllTables will fail its own
 * validation, or change notifications will not fire. The identity hash in createAllTables and in
 * the RoomOpenHelper constructor must also match, or existing installs are rejected on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistDatabase_Impl extends ChecklistDatabase {
  // Cached TaskSeverityDao, filled by taskSeverityDao() on first request. It is volatile so that a
  // thread which reads it as non-null also sees a fully constructed object, which the getter's
  // unlocked fast path relies on. It is private and written only inside its getter's null check,
  // so once set it is never replaced.
  private volatile TaskSeverityDao _taskSeverityDao;

  // Single SettingsDaoImpl for this database instance. It stays null until settingsDao() first
  // runs; after that every call returns this same object without taking the lock.
  private volatile SettingsDao _settingsDao;

  // Lazily created CategoryDaoImpl. It is volatile for the same publication reason as the other
  // DAO fields: the getter reads it outside any lock before falling back to the synchronized path.
  private volatile CategoryDao _categoryDao;

  // Holds the TaskComplexityDaoImpl created by taskComplexityDao(). It is written at most once,
  // under the database monitor.
  private volatile TaskComplexityDao _taskComplexityDao;

  // Cached ChecklistDaoImpl. It is bound to this database object, so each database instance has
  // its own copy.
  private volatile ChecklistDao _checklistDao;

  // TaskDaoImpl instance, created on demand by taskDao(). Null means no caller has asked for it
  // yet on this database instance.
  private volatile TaskDao _taskDao;

  // Lazily built TaskInputTypeDaoImpl. Only taskInputTypeDao() assigns it, and only while holding
  // the lock on this.
  private volatile TaskInputTypeDao _taskInputTypeDao;

  // Cached TaskInputDaoImpl. It is volatile so the double-checked read in taskInputDao() never
  // returns a partly built object.
  private volatile TaskInputDao _taskInputDao;

  // Holds the TaskInputChoiceDaoImpl for this database. It stays null until taskInputChoiceDao()
  // runs for the first time.
  private volatile TaskInputChoiceDao _taskInputChoiceDao;

  // Single TimeLimitDaoImpl per database instance, created under the monitor by timeLimitDao().
  private volatile TimeLimitDao _timeLimitDao;

  // Cached ChecklistScheduleDaoImpl. It is written once and read without locking on every later
  // call.
  private volatile ChecklistScheduleDao _checklistScheduleDao;

  // Holds the TaskStepDaoImpl created by taskStepDao(). It is volatile because the first null
  // check happens outside the synchronized block.
  private volatile TaskStepDao _taskStepDao;

  // Lazily created TaskLocationDaoImpl. taskLocationDao() fills it the first time it is called and
  // returns the same object afterwards.
  private volatile TaskLocationDao _taskLocationDao;

  // Cached FileDaoImpl, assigned only inside fileDao() under the database lock.
  private volatile FileDao _fileDao;

  // Holds the TaskFileDaoImpl. It stays null until taskFileDao() is first called on this instance.
  private volatile TaskFileDao _taskFileDao;

  // Single TaskRecurrenceDaoImpl, built on demand by taskRecurrenceDao(). It is volatile for safe
  // publication to other threads.
  private volatile TaskRecurrenceDao _taskRecurrenceDao;

  // Cached TaskRecurrenceSessionDaoImpl. It is written once under the monitor and read lock-free
  // thereafter.
  private volatile TaskRecurrenceSessionDao _taskRecurrenceSessionDao;

  // Holds the SessionDaoImpl for this database, created the first time sessionDao() is called.
  private volatile SessionDao _sessionDao;

  // Lazily built SessionDayDaoImpl. sessionDayDao() is its only writer.
  private volatile SessionDayDao _sessionDayDao;

  // Declared as NomeTaskAdditionalContentDao but filled with a TaskAdditionalContentDaoImpl by
  // taskAdditionalContentDao(). The field, the getter and the converter-map entry all use these
  // same two names.
  private volatile NomeTaskAdditionalContentDao _taskAdditionalContentDao;

  // Cached ChecklistMetaExecDaoImpl, filled by checklistMetaExecDao() on its first call.
  private volatile ChecklistMetaExecDao _checklistMetaExecDao;

  // Declared as ChecklistScheduleMetaExecDao but holding a ChecklistScheduleMetaExecDao2 instance,
  // created once by checklistScheduleMetaExecDao().
  private volatile ChecklistScheduleMetaExecDao _checklistScheduleMetaExecDao;

  // Holds the TaskMetaExecDaoImpl. It is volatile because taskMetaExecDao() reads it before taking
  // the lock.
  private volatile TaskMetaExecDao _taskMetaExecDao;

  // Lazily created TaskStepMetaExecDaoImpl, assigned at most once inside taskStepMetaExecDao().
  private volatile TaskStepMetaExecDao _taskStepMetaExecDao;

  // Cached TaskInputMetaExecDaoImpl. It stays null until taskInputMetaExecDao() first runs.
  private volatile TaskInputMetaExecDao _taskInputMetaExecDao;

  // Typed as TaskInputChoiceMetaExecDao but filled with a TaskInputChoiceMetaExecDao2 by
  // taskInputChoiceMetaExecDao().
  private volatile TaskInputChoiceMetaExecDao _taskInputChoiceMetaExecDao;

  // Single TaskFileMetaExecDaoImpl for this database instance, created under the monitor on first
  // request.
  private volatile TaskFileMetaExecDao _taskFileMetaExecDao;

  // Holds the TaskRecurrenceMetaExecDaoImpl built by taskRecurrenceMetaExecDao(). It is never
  // reassigned after that.
  private volatile TaskRecurrenceMetaExecDao _taskRecurrenceMetaExecDao;

  // Cached TaskRecurrenceSessionMetaExecDaoImpl. It is volatile for the unlocked fast path in its
  // getter.
  private volatile TaskRecurrenceSessionMetaExecDao _taskRecurrenceSessionMetaExecDao;

  // Lazily built SessionMetaExecDaoImpl, filled once by sessionMetaExecDao().
  private volatile SessionMetaExecDao _sessionMetaExecDao;

  // Holds the SessionDayMetaExecDaoImpl created by sessionDayMetaExecDao() on its first call.
  private volatile SessionDayMetaExecDao _sessionDayMetaExecDao;

  // Cached TaskExecutionDaoImpl. taskExecutionDao() is the only place that assigns it.
  private volatile TaskExecutionDao _taskExecutionDao;

  // Single TaskInputExecutionDaoImpl for this instance. It stays null until
  // taskInputExecutionDao() is called.
  private volatile TaskInputExecutionDao _taskInputExecutionDao;

  // Typed as TaskInputExecutionFileDao but holding a TaskInputExecutionFileDao_Impl, built once by
  // taskInputExecutionFileDao().
  private volatile TaskInputExecutionFileDao _taskInputExecutionFileDao;

  // Typed as SuspiciousActivityDao but filled with a SuspiciousActivityDao2 by
  // suspiciousActivityDao(), under the database lock.
  private volatile SuspiciousActivityDao _suspiciousActivityDao;

  // Cached TaskUserAssignmentDaoImpl. It is volatile so other threads see it fully built once it
  // is non-null.
  private volatile TaskUserAssignmentDao _taskUserAssignmentDao;

  // Declared as TaskUserAssignmentChangesDao and filled with a TaskUserAssignmentChangesDao2 by
  // taskUserAssignmentChangesDao().
  private volatile TaskUserAssignmentChangesDao _taskUserAssignmentChangesDao;

  // Holds the ChecklistRequiredEmployeesDaoImpl, created once on the first
  // checklistRequiredEmployeesDao() call.
  private volatile ChecklistRequiredEmployeesDao _checklistRequiredEmployeesDao;

  // Lazily built ManagerChecklistReviewDaoImpl. It is the last of the 39 DAO caches; each one has
  // a matching getter below and a matching entry in getRequiredTypeConverters.
  private volatile ManagerChecklistReviewDao _managerChecklistReviewDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. A RoomOpenHelper is
  // set up as the SQLite callback with schema version 26 and the delegate below, which owns table
  // creation, destructive dropping, open-time setup and schema validation. That callback is
  // wrapped in a SupportSQLiteOpenHelper.Configuration carrying the context and file name from the
  // builder's DatabaseConfiguration. The configured factory then creates the actual helper, so a
  // custom factory supplied to the builder receives this same callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper.Delegate(26) sets the schema version that SQLite's user_version is compared
    // with. Opening a file with a lower version makes RoomOpenHelper look for migrations to 26,
    // and because getAutoMigrations supplies none, those migrations can only come from the
    // builder. Raising this number without also changing the CREATE statements, the validation
    // blocks and the identity hash leaves them out of step.
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(26) {
      // Runs once, on a brand-new database file, and also after dropAllTables when a destructive
      // migration is allowed. Every statement uses IF NOT EXISTS, so running it against a file
      // that already has some of these tables leaves those tables as they are. The statement order
      // does not have to follow foreign-key dependencies: SQLite does not check that a referenced
      // parent table exists at CREATE time, only when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // checklists has 15 columns, keyed by the text key, with categoryKey required and pointing
        // at categories.key. That parent table is only created by the next statement, which SQLite
        // allows. Because foreign_keys is switched on in onOpen, inserting a checklist whose
        // categoryKey has no row in categories fails, and so does deleting a category that a
        // checklist still uses. The trailing createdDate to syncState columns are a bookkeeping
        // block that every table in this schema carries in some form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklists` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `assignee` TEXT, `manager` TEXT, `categoryKey` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isPerEmployee` INTEGER, `isGoTemp` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`categoryKey`) REFERENCES `categories`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // categories is a plain lookup table with 10 columns and no foreign keys of its own. It is
        // the parent of both checklists.categoryKey and tasks.categoryKey, so with enforcement on,
        // a category row cannot be deleted while any checklist or task still names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // settings stores key, name and value text, all three NOT NULL, plus the shared
        // bookkeeping columns. No other table references it, and it references none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // ChecklistMetaExec has 16 columns. It carries checklistKey as NOT NULL text but declares
        // no foreign key, so deleting the matching checklists row is not blocked by rows here. It
        // keeps category as free text rather than a key, and its isEnabled may be NULL, unlike the
        // NOT NULL isEnabled in checklists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistMetaExec` (`key` TEXT NOT NULL, `checklistKey` TEXT NOT NULL, `name` TEXT NOT NULL, `assignee` TEXT, `manager` TEXT, `isEnabled` INTEGER, `category` TEXT, `isGoTemp` INTEGER, `isPerEmployee` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // checklistSchedules ties a cronExpression and a required startDate to a checklist through
        // the checklistKey foreign key; endDate may be NULL. With enforcement on, a schedule must
        // name an existing checklist, and that checklist cannot be deleted while the schedule row
        // remains.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistSchedules` (`key` TEXT NOT NULL, `checklistKey` TEXT NOT NULL, `cronExpression` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`checklistKey`) REFERENCES `checklists`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // ChecklistScheduleMetaExec has 13 columns and requires both checklistScheduleKey and
        // checklistMetaExecKey, but declares neither as a foreign key. Its rows therefore survive
        // deletes in checklistSchedules or ChecklistMetaExec without any constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistScheduleMetaExec` (`key` TEXT NOT NULL, `startDate` TEXT NOT NULL, `checklistScheduleKey` TEXT NOT NULL, `endDate` TEXT, `checklistMetaExecKey` TEXT NOT NULL, `cronExpression` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // tasks is the widest table with a foreign key: 24 columns and five foreign keys, to
        // taskSeverities, categories, taskComplexities, checklists and locations. taskLocationKey
        // is nullable, and SQLite skips the check for a NULL child column, so a task with no
        // location is accepted while one naming a missing location is rejected. timeLimitKey holds
        // a key to timeLimits but has no foreign key, so it is never checked. score and
        // displayOrder are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`key` TEXT NOT NULL, `checklistKey` TEXT NOT NULL, `name` TEXT, `taskLocationKey` TEXT, `assignee` TEXT, `categoryKey` TEXT NOT NULL, `timeLimitKey` TEXT, `startTime` TEXT, `endTime` TEXT, `isEnabled` INTEGER, `areStepsCheckable` INTEGER, `complexityKey` TEXT NOT NULL, `severityKey` TEXT NOT NULL, `htmlDescription` TEXT, `score` INTEGER NOT NULL, `isRequired` INTEGER, `displayOrder` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`severityKey`) REFERENCES `taskSeverities`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`categoryKey`) REFERENCES `categories`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`complexityKey`) REFERENCES `taskComplexities`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`checklistKey`) REFERENCES `checklists`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`taskLocationKey`) REFERENCES `locations`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // taskComplexities has the same key, name and desc layout as categories, with 10 columns.
        // It is referenced by tasks.complexityKey, which is NOT NULL, so every task must point at
        // an existing complexity row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskComplexities` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskExecution has 23 columns and no foreign keys of its own, so its taskMetaExecKey and
        // checklistMetaExecKey are required but unchecked. It is, however, the parent of
        // taskInputExecutions and suspiciousActivity, so a TaskExecution row with children cannot
        // be deleted while enforcement is on. runningTimeInSeconds is a NOT NULL integer, while
        // startDate and endDate may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskExecution` (`key` TEXT NOT NULL, `taskMetaExecKey` TEXT NOT NULL, `checklistMetaExecKey` TEXT NOT NULL, `status` TEXT NOT NULL, `startDate` TEXT, `completedSteps` TEXT, `endDate` TEXT, `runningTimeInSeconds` INTEGER NOT NULL, `employee` TEXT, `updatedBy` TEXT, `reviewer` TEXT, `wasStartedInStore` INTEGER, `wasCompletedInStore` INTEGER, `employeeKey` TEXT, `employeeKeyDash` TEXT, `scheduledCreatedDate` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // taskInputs has 16 columns and points at taskInputTypes through inputTypeKey and at tasks
        // through taskKey, and both must exist. The required flag is spelled `isrequired` here and
        // is NOT NULL, while TaskInputMetaExec spells it `isRequired` and lets it be NULL. The
        // validation block uses the same lowercase spelling, so both places must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskInputs` (`key` TEXT NOT NULL, `taskKey` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `label` TEXT NOT NULL, `inputTypeKey` TEXT NOT NULL, `type` INTEGER, `unit` INTEGER, `style` INTEGER, `isrequired` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`inputTypeKey`) REFERENCES `taskInputTypes`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`taskKey`) REFERENCES `tasks`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // taskInputExecutions has 11 columns and links a TaskExecution row to a TaskInputMetaExec
        // row, not to taskInputs, through two required foreign keys. Both parents must exist
        // before a row can be inserted here. The input value itself may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskInputExecutions` (`key` TEXT NOT NULL, `taskExecutionKey` TEXT NOT NULL, `taskInputMetaExecKey` TEXT NOT NULL, `input` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskInputMetaExecKey`) REFERENCES `TaskInputMetaExec`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`taskExecutionKey`) REFERENCES `TaskExecution`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // taskInputExecutionFiles has 13 columns. It requires taskInputExecutionKey, which must
        // match a taskInputExecutions row. fileKey points at files but may be NULL, in which case
        // SQLite skips that check, so a row can carry only a local filePath with no files entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskInputExecutionFiles` (`key` TEXT NOT NULL, `taskInputExecutionKey` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `fileKey` TEXT, `filePath` TEXT, `updatedBy` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`fileKey`) REFERENCES `files`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`taskInputExecutionKey`) REFERENCES `taskInputExecutions`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // TaskInputMetaExec has 17 columns and no foreign keys. It stores the input type as
        // required text (inputType) rather than a key, and taskInputKey may be NULL. Because
        // taskInputExecutions points here, a meta row in use by an execution cannot be deleted
        // while enforcement is on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskInputMetaExec` (`key` TEXT NOT NULL, `taskMetaExecKey` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `label` TEXT NOT NULL, `inputType` TEXT NOT NULL, `taskInputKey` TEXT, `type` INTEGER, `unit` INTEGER, `style` INTEGER, `isRequired` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // taskInputTypes is a lookup table whose inputType and desc columns may both be NULL. Its
        // key is the target of taskInputs.inputTypeKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskInputTypes` (`key` TEXT NOT NULL, `inputType` TEXT, `desc` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskMetaExec has 27 columns, the most of any table here. It stores category,
        // taskLocation, timeLimit, complexity and severity as plain nullable text instead of
        // foreign keys, so none of them is checked against the lookup tables. taskKey is required
        // but unchecked, and checklistMetaExecKey may be NULL, whereas TaskExecution requires its
        // own checklistMetaExecKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskMetaExec` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `checklistMetaExecKey` TEXT, `assignee` TEXT, `category` TEXT, `taskLocation` TEXT, `timeLimit` TEXT, `timeLimitType` TEXT, `startTime` TEXT, `endTime` TEXT, `complexity` TEXT, `isEnabled` INTEGER, `severity` TEXT, `score` INTEGER NOT NULL, `areStepsCheckable` INTEGER, `htmlDescription` TEXT, `displayOrder` INTEGER NOT NULL, `taskKey` TEXT NOT NULL, `isRequired` INTEGER, `metaDate` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskFileMetaExec has 12 columns, requires taskMetaExecKey and displayOrder, and lets
        // fileKey and taskFileKey be NULL. It declares no foreign keys, so none of these links is
        // enforced.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskFileMetaExec` (`key` TEXT NOT NULL, `taskMetaExecKey` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `fileKey` TEXT, `taskFileKey` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // taskSeverities has the same key, name and desc shape as categories. It is referenced by
        // the NOT NULL tasks.severityKey, so every task must name an existing severity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskSeverities` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskStep has 12 columns, with a required taskKey that has no foreign key to tasks, so
        // steps can outlive or precede their task row. durationInMinutes is a NOT NULL integer and
        // desc may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskStep` (`key` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `taskKey` TEXT NOT NULL, `desc` TEXT, `durationInMinutes` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskStepMetaExec mirrors TaskStep with 13 columns, adding taskMetaExecKey (required) and
        // taskStepKey (nullable), and declares no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskStepMetaExec` (`key` TEXT NOT NULL, `taskMetaExecKey` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `desc` TEXT, `taskStepKey` TEXT, `durationInMinutes` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // files has 12 columns. Every descriptive column (type, url, name, updatedBy) may be NULL.
        // It is the parent of taskFiles.fileKey and taskInputExecutionFiles.fileKey, so a file row
        // referenced by either cannot be deleted while enforcement is on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`key` TEXT NOT NULL, `type` TEXT, `url` TEXT, `name` TEXT, `updatedBy` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskInputChoiceMetaExec has 15 columns and requires taskInputMetaExecKey and
        // displayOrder. choice, color and childTaskInputKey may be NULL. It declares no foreign
        // keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskInputChoiceMetaExec` (`key` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `choice` TEXT, `taskInputMetaExecKey` TEXT NOT NULL, `taskInputChoiceKey` TEXT, `color` TEXT, `childTaskInputKey` TEXT, `updatedBy` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // taskInputChoices has 14 columns and must point at an existing taskInputs row through
        // taskInputKey. childTaskInputKey also names a task input but is nullable and has no
        // foreign key, so it is never checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskInputChoices` (`key` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `choice` TEXT, `taskInputKey` TEXT NOT NULL, `color` TEXT, `childTaskInputKey` TEXT, `updatedBy` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskInputKey`) REFERENCES `taskInputs`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // taskFiles has 12 columns and two foreign keys. taskKey is required and must match tasks,
        // while fileKey may be NULL and, when set, must match files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskFiles` (`key` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `fileKey` TEXT, `taskKey` TEXT NOT NULL, `updatedBy` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskKey`) REFERENCES `tasks`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`fileKey`) REFERENCES `files`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // timeLimits has 13 columns with a required timeLimitType and nullable startTime and
        // endTime. No foreign key in this schema points at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeLimits` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `timeLimitType` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The table named `locations` has the same key, name and desc shape as categories. It is
        // the target of the nullable tasks.taskLocationKey. Its validation message names the
        // TaskLocation entity even though the table name is locations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // suspiciousActivity has 13 columns and must reference an existing TaskExecution row
        // through taskExecutionKey. longitude and latitude are nullable REAL columns, type is a
        // nullable integer, and appInstanceId is required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suspiciousActivity` (`key` TEXT NOT NULL, `taskExecutionKey` TEXT NOT NULL, `longitude` REAL, `latitude` REAL, `type` INTEGER, `appInstanceId` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskExecutionKey`) REFERENCES `TaskExecution`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // taskUserAssignmentAssoc has 13 columns and requires userKey, taskKey and the days text.
        // userKeyDash and startTime may be NULL. It declares no foreign keys, so taskKey is not
        // checked against tasks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskUserAssignmentAssoc` (`key` TEXT NOT NULL, `userKey` TEXT NOT NULL, `taskKey` TEXT NOT NULL, `days` TEXT NOT NULL, `userKeyDash` TEXT, `startTime` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // taskUserAssignmentChanges has the same columns as taskUserAssignmentAssoc except
        // userKeyDash, giving 12 columns, and likewise has no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskUserAssignmentChanges` (`key` TEXT NOT NULL, `userKey` TEXT NOT NULL, `taskKey` TEXT NOT NULL, `days` TEXT NOT NULL, `startTime` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // managerChecklistReview has 12 columns and requires employeeKey, checklistKey and
        // executionDate, all stored as text with no foreign keys. employeeKeyDash may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `managerChecklistReview` (`key` TEXT NOT NULL, `employeeKey` TEXT NOT NULL, `checklistKey` TEXT NOT NULL, `executionDate` TEXT NOT NULL, `employeeKeyDash` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // checklistRequiredEmployees has exactly the same column list and nullability as
        // managerChecklistReview but lives in a separate table, with its own validation block and
        // its own DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistRequiredEmployees` (`key` TEXT NOT NULL, `employeeKey` TEXT NOT NULL, `checklistKey` TEXT NOT NULL, `executionDate` TEXT NOT NULL, `employeeKeyDash` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskRecurrence is one of five tables (with TaskRecurrenceSessions, Sessions, SessionDays
        // and TaskAdditionalContent) that have no createdBy column and make updatedDate NOT NULL.
        // Inserts into it must always supply updatedDate. It is the parent of
        // TaskRecurrenceMetaExec.taskRecurrenceKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecurrence` (`key` TEXT NOT NULL, `isMultipleOccurrences` INTEGER NOT NULL, `cronExpression` TEXT NOT NULL, `taskKey` TEXT NOT NULL, `startTime` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskRecurrenceSessions has 9 columns, requires taskRecurrenceKey and sessionKey, and
        // checks neither. It is itself referenced by
        // TaskRecurrenceSessionMetaExec.taskRecurrenceSessionKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecurrenceSessions` (`key` TEXT NOT NULL, `taskRecurrenceKey` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Sessions has 13 columns and requires name and startTime; endTime, color and displayOrder
        // may be NULL, so displayOrder here can be NULL, unlike the displayOrder in tasks. It is
        // the parent of SessionMetaExec.sessionKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sessions` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER, `startTime` TEXT NOT NULL, `endTime` TEXT, `color` TEXT, `displayOrder` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // SessionDays has 10 columns with a required integer day and a sessionKey that is not
        // checked against Sessions. Its key is the target of SessionDayMetaExec.sessionDayKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionDays` (`key` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `day` INTEGER NOT NULL, `isEnabled` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // TaskAdditionalContent has 11 columns. Every content column, including taskKey, may be
        // NULL, and there is no foreign key to tasks. Its validation message names the
        // NomeTaskAdditionalContent entity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskAdditionalContent` (`key` TEXT NOT NULL, `taskKey` TEXT, `title` TEXT, `subTitle` TEXT, `htmlDescription` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // SessionMetaExec has 15 columns and must reference an existing Sessions row. Unlike
        // Sessions, it has a createdBy column and lets updatedDate be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionMetaExec` (`key` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER, `startTime` TEXT NOT NULL, `endTime` TEXT, `color` TEXT, `displayOrder` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`sessionKey`) REFERENCES `Sessions`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // SessionDayMetaExec has 12 columns. sessionDayKey must match SessionDays, while
        // sessionKey is required but unchecked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionDayMetaExec` (`key` TEXT NOT NULL, `sessionDayKey` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `day` INTEGER NOT NULL, `isEnabled` INTEGER, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`sessionDayKey`) REFERENCES `SessionDays`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // TaskRecurrenceMetaExec has 13 columns. taskRecurrenceKey must match a TaskRecurrence
        // row, while taskKey is required but unchecked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecurrenceMetaExec` (`key` TEXT NOT NULL, `isMultipleOccurrences` INTEGER NOT NULL, `cronExpression` TEXT NOT NULL, `taskRecurrenceKey` TEXT NOT NULL, `taskKey` TEXT NOT NULL, `startTime` TEXT, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskRecurrenceKey`) REFERENCES `TaskRecurrence`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // TaskRecurrenceSessionMetaExec has 11 columns. Only taskRecurrenceSessionKey is checked,
        // against TaskRecurrenceSessions; taskRecurrenceKey and sessionKey are required but not
        // enforced.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecurrenceSessionMetaExec` (`key` TEXT NOT NULL, `taskRecurrenceSessionKey` TEXT NOT NULL, `taskRecurrenceKey` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT, `createdBy` TEXT, `locationId` TEXT, `isRemoved` INTEGER NOT NULL, `mappedVersion` INTEGER, `syncState` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`taskRecurrenceSessionKey`) REFERENCES `TaskRecurrenceSessions`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // room_master_table holds Room's identity row. RoomOpenHelper reads it on later opens to
        // decide whether the file was created with this exact schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed id used by the master table. This string must
        // equal the first hash passed to the RoomOpenHelper constructor below. If they differ,
        // RoomOpenHelper rejects the database on the next open instead of trusting it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af3b5c75c5bbab23f4114842cfbbb038')");
      }

      // Drops the 39 schema tables, then tells each registered callback through
      // onDestructiveMigration. RoomOpenHelper calls this during an upgrade that has no migration
      // path when the builder allows a destructive fallback, and then runs createAllTables again.
      // room_master_table is not dropped here; its row is overwritten by the INSERT OR REPLACE
      // when the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when a table is missing, for example when the old
        // version of the file never had it.
        _db.execSQL("DROP TABLE IF EXISTS `checklists`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistSchedules`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistScheduleMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `tasks`");
        _db.execSQL("DROP TABLE IF EXISTS `taskComplexities`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskExecution`");
        _db.execSQL("DROP TABLE IF EXISTS `taskInputs`");
        _db.execSQL("DROP TABLE IF EXISTS `taskInputExecutions`");
        _db.execSQL("DROP TABLE IF EXISTS `taskInputExecutionFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskInputMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `taskInputTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskFileMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `taskSeverities`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskStep`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskStepMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `files`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskInputChoiceMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `taskInputChoices`");
        _db.execSQL("DROP TABLE IF EXISTS `taskFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `timeLimits`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `suspiciousActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `taskUserAssignmentAssoc`");
        _db.execSQL("DROP TABLE IF EXISTS `taskUserAssignmentChanges`");
        _db.execSQL("DROP TABLE IF EXISTS `managerChecklistReview`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistRequiredEmployees`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskRecurrence`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskRecurrenceSessions`");
        _db.execSQL("DROP TABLE IF EXISTS `Sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionDays`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskAdditionalContent`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionDayMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskRecurrenceMetaExec`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskRecurrenceSessionMetaExec`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added, so the null check avoids a NullPointerException on the common path.
        if (mCallbacks != null) {
          // Iterates by index with the size read once up front. The callbacks run in registration
          // order, after every table is gone, so they see an empty schema.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables on a new file, so callbacks run against
      // fully created, still empty tables. Seeding data from a callback's onCreate therefore
      // works, but foreign-key enforcement has not been switched on yet, because that only happens
      // in onOpen.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migrate step. The order
      // matters: the database reference is stored first, because RoomDatabase methods rely on
      // mDatabase once the database is open. Next, foreign keys are enabled for this connection.
      // Then the invalidation tracker is set up on it. The user callbacks run last, so their
      // onOpen sees enforcement and change tracking already active.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking table and triggers that the InvalidationTracker built in
        // createInvalidationTracker uses to notice writes to the 39 listed tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before user migrations run. It removes Room's FTS sync triggers so that migrations
      // can change tables freely. This schema creates no FTS tables, and the shadow-table map is
      // empty, so for this database the call normally has nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS or view triggers to rebuild after a migration in this
      // schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks, table by table, that the live schema matches what this class expects, and returns
      // at the first mismatch. For each table it builds a map of Column descriptors (name,
      // affinity, NOT NULL flag, primary-key position, default value and origin), a set of foreign
      // keys and an empty index set. It then reads the real table with TableInfo.read and compares
      // them with equals. RoomOpenHelper calls this after migrations. A false result makes the
      // open fail with the message built here, so a migration that misses even one column
      // attribute stops the app from opening the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The HashMap capacity matches the column count of checklists, 15, the same number as in
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChecklists = new HashMap<String, TableInfo.Column>(15);
        // In Column("key", "TEXT", true, 1, null, ...), true means NOT NULL and 1 means first
        // column of the primary key. Every other column uses 0, meaning it is not part of the key.
        // The null default value means no DEFAULT clause is expected.
        _columnsChecklists.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("manager", new TableInfo.Column("manager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("isPerEmployee", new TableInfo.Column("isPerEmployee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("isGoTemp", new TableInfo.Column("isGoTemp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklists.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects exactly one foreign key: categoryKey referencing categories.key, with NO ACTION
        // for both update and delete. A migration that recreates checklists without this clause,
        // or with CASCADE, will fail validation here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklists = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChecklists.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("categoryKey"), Arrays.asList("key")));
        // No indices are expected on checklists. Adding a CREATE INDEX in a migration without
        // adding it here would make the comparison fail.
        final HashSet<TableInfo.Index> _indicesChecklists = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo is assembled from the column map, foreign-key set and index set
        // built just above.
        final TableInfo _infoChecklists = new TableInfo("checklists", _columnsChecklists, _foreignKeysChecklists, _indicesChecklists);
        // Reads the actual columns, foreign keys and indices of the table from the open database,
        // so that the two descriptions can be compared.
        final TableInfo _existingChecklists = TableInfo.read(_db, "checklists");
        // TableInfo.equals compares name, columns, foreign keys and, where both sides have them,
        // indices. Any difference in nullability, affinity or primary-key position counts as a
        // mismatch.
        if (!_infoChecklists.equals(_existingChecklists)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions one after the other, which is the quickest way to spot which column
          // or foreign key a migration got wrong.
          return new RoomOpenHelper.ValidationResult(false, "checklists(com.bridabex.checklist.persistence.database.entity.Checklist).\n"
                  + " Expected:\n" + _infoChecklists + "\n"
                  + " Found:\n" + _existingChecklists);
        }
        // categories expects 10 columns, no foreign keys of its own and no indices. name and desc
        // must both be NOT NULL text, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsCategories.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.bridabex.checklist.persistence.database.entity.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // settings expects key, name and value as NOT NULL text, plus the bookkeeping columns: 10
        // in total, with no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.bridabex.checklist.persistence.database.entity.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // ChecklistMetaExec expects 16 columns and an empty foreign-key set. A migration that
        // added a foreign key from checklistKey to checklists would therefore fail validation, not
        // just change behavior.
        final HashMap<String, TableInfo.Column> _columnsChecklistMetaExec = new HashMap<String, TableInfo.Column>(16);
        _columnsChecklistMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("checklistKey", new TableInfo.Column("checklistKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("manager", new TableInfo.Column("manager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("isGoTemp", new TableInfo.Column("isGoTemp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("isPerEmployee", new TableInfo.Column("isPerEmployee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistMetaExec = new TableInfo("ChecklistMetaExec", _columnsChecklistMetaExec, _foreignKeysChecklistMetaExec, _indicesChecklistMetaExec);
        final TableInfo _existingChecklistMetaExec = TableInfo.read(_db, "ChecklistMetaExec");
        if (!_infoChecklistMetaExec.equals(_existingChecklistMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistMetaExec(com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec).\n"
                  + " Expected:\n" + _infoChecklistMetaExec + "\n"
                  + " Found:\n" + _existingChecklistMetaExec);
        }
        // checklistSchedules expects 12 columns, with cronExpression and startDate NOT NULL and
        // endDate nullable.
        final HashMap<String, TableInfo.Column> _columnsChecklistSchedules = new HashMap<String, TableInfo.Column>(12);
        _columnsChecklistSchedules.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("checklistKey", new TableInfo.Column("checklistKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("cronExpression", new TableInfo.Column("cronExpression", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSchedules.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected here: checklistKey referencing checklists.key with NO ACTION
        // on update and delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistSchedules = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChecklistSchedules.add(new TableInfo.ForeignKey("checklists", "NO ACTION", "NO ACTION", Arrays.asList("checklistKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesChecklistSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistSchedules = new TableInfo("checklistSchedules", _columnsChecklistSchedules, _foreignKeysChecklistSchedules, _indicesChecklistSchedules);
        final TableInfo _existingChecklistSchedules = TableInfo.read(_db, "checklistSchedules");
        if (!_infoChecklistSchedules.equals(_existingChecklistSchedules)) {
          return new RoomOpenHelper.ValidationResult(false, "checklistSchedules(com.bridabex.checklist.persistence.database.entity.ChecklistSchedule).\n"
                  + " Expected:\n" + _infoChecklistSchedules + "\n"
                  + " Found:\n" + _existingChecklistSchedules);
        }
        // ChecklistScheduleMetaExec expects 13 columns and no foreign keys. checklistScheduleKey
        // and checklistMetaExecKey must both be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChecklistScheduleMetaExec = new HashMap<String, TableInfo.Column>(13);
        _columnsChecklistScheduleMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("checklistScheduleKey", new TableInfo.Column("checklistScheduleKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("checklistMetaExecKey", new TableInfo.Column("checklistMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("cronExpression", new TableInfo.Column("cronExpression", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistScheduleMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistScheduleMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistScheduleMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistScheduleMetaExec = new TableInfo("ChecklistScheduleMetaExec", _columnsChecklistScheduleMetaExec, _foreignKeysChecklistScheduleMetaExec, _indicesChecklistScheduleMetaExec);
        final TableInfo _existingChecklistScheduleMetaExec = TableInfo.read(_db, "ChecklistScheduleMetaExec");
        if (!_infoChecklistScheduleMetaExec.equals(_existingChecklistScheduleMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistScheduleMetaExec(com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec).\n"
                  + " Expected:\n" + _infoChecklistScheduleMetaExec + "\n"
                  + " Found:\n" + _existingChecklistScheduleMetaExec);
        }
        // tasks expects 24 columns. name, taskLocationKey and timeLimitKey are nullable, while
        // checklistKey, categoryKey, complexityKey, severityKey, score and displayOrder are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(24);
        _columnsTasks.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("checklistKey", new TableInfo.Column("checklistKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("taskLocationKey", new TableInfo.Column("taskLocationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("timeLimitKey", new TableInfo.Column("timeLimitKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("areStepsCheckable", new TableInfo.Column("areStepsCheckable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("complexityKey", new TableInfo.Column("complexityKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("severityKey", new TableInfo.Column("severityKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("htmlDescription", new TableInfo.Column("htmlDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Five foreign keys are expected for tasks. Since the set compares by value, the order of
        // the add calls does not matter, but each table, column pair and action must match what
        // SQLite reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(5);
        _foreignKeysTasks.add(new TableInfo.ForeignKey("taskSeverities", "NO ACTION", "NO ACTION", Arrays.asList("severityKey"), Arrays.asList("key")));
        _foreignKeysTasks.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("categoryKey"), Arrays.asList("key")));
        _foreignKeysTasks.add(new TableInfo.ForeignKey("taskComplexities", "NO ACTION", "NO ACTION", Arrays.asList("complexityKey"), Arrays.asList("key")));
        _foreignKeysTasks.add(new TableInfo.ForeignKey("checklists", "NO ACTION", "NO ACTION", Arrays.asList("checklistKey"), Arrays.asList("key")));
        _foreignKeysTasks.add(new TableInfo.ForeignKey("locations", "NO ACTION", "NO ACTION", Arrays.asList("taskLocationKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
        if (!_infoTasks.equals(_existingTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "tasks(com.bridabex.checklist.persistence.database.entity.Task).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
        // taskComplexities expects the same 10-column key, name and desc shape as categories, with
        // no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTaskComplexities = new HashMap<String, TableInfo.Column>(10);
        _columnsTaskComplexities.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskComplexities.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskComplexities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskComplexities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskComplexities = new TableInfo("taskComplexities", _columnsTaskComplexities, _foreignKeysTaskComplexities, _indicesTaskComplexities);
        final TableInfo _existingTaskComplexities = TableInfo.read(_db, "taskComplexities");
        if (!_infoTaskComplexities.equals(_existingTaskComplexities)) {
          return new RoomOpenHelper.ValidationResult(false, "taskComplexities(com.bridabex.checklist.persistence.database.entity.TaskComplexity).\n"
                  + " Expected:\n" + _infoTaskComplexities + "\n"
                  + " Found:\n" + _existingTaskComplexities);
        }
        // TaskExecution expects 23 columns and an empty foreign-key set, even though two other
        // tables point at it. Those incoming links are checked in the blocks for the child tables.
        final HashMap<String, TableInfo.Column> _columnsTaskExecution = new HashMap<String, TableInfo.Column>(23);
        _columnsTaskExecution.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("taskMetaExecKey", new TableInfo.Column("taskMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("checklistMetaExecKey", new TableInfo.Column("checklistMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("completedSteps", new TableInfo.Column("completedSteps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("runningTimeInSeconds", new TableInfo.Column("runningTimeInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("employee", new TableInfo.Column("employee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("reviewer", new TableInfo.Column("reviewer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("wasStartedInStore", new TableInfo.Column("wasStartedInStore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("wasCompletedInStore", new TableInfo.Column("wasCompletedInStore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("employeeKey", new TableInfo.Column("employeeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("employeeKeyDash", new TableInfo.Column("employeeKeyDash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("scheduledCreatedDate", new TableInfo.Column("scheduledCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExecution.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskExecution = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskExecution = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskExecution = new TableInfo("TaskExecution", _columnsTaskExecution, _foreignKeysTaskExecution, _indicesTaskExecution);
        final TableInfo _existingTaskExecution = TableInfo.read(_db, "TaskExecution");
        if (!_infoTaskExecution.equals(_existingTaskExecution)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskExecution(com.bridabex.checklist.persistence.database.entity.TaskExecution).\n"
                  + " Expected:\n" + _infoTaskExecution + "\n"
                  + " Found:\n" + _existingTaskExecution);
        }
        // taskInputs expects 16 columns. The lowercase `isrequired` entry must match the CREATE
        // statement's spelling and stay NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTaskInputs = new HashMap<String, TableInfo.Column>(16);
        _columnsTaskInputs.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("inputTypeKey", new TableInfo.Column("inputTypeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("unit", new TableInfo.Column("unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("style", new TableInfo.Column("style", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("isrequired", new TableInfo.Column("isrequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputs.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected: inputTypeKey to taskInputTypes and taskKey to tasks, both
        // with NO ACTION.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputs = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTaskInputs.add(new TableInfo.ForeignKey("taskInputTypes", "NO ACTION", "NO ACTION", Arrays.asList("inputTypeKey"), Arrays.asList("key")));
        _foreignKeysTaskInputs.add(new TableInfo.ForeignKey("tasks", "NO ACTION", "NO ACTION", Arrays.asList("taskKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskInputs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputs = new TableInfo("taskInputs", _columnsTaskInputs, _foreignKeysTaskInputs, _indicesTaskInputs);
        final TableInfo _existingTaskInputs = TableInfo.read(_db, "taskInputs");
        if (!_infoTaskInputs.equals(_existingTaskInputs)) {
          return new RoomOpenHelper.ValidationResult(false, "taskInputs(com.bridabex.checklist.persistence.database.entity.TaskInput).\n"
                  + " Expected:\n" + _infoTaskInputs + "\n"
                  + " Found:\n" + _existingTaskInputs);
        }
        // taskInputExecutions expects 11 columns, with the input column nullable and both link
        // columns NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTaskInputExecutions = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskInputExecutions.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("taskExecutionKey", new TableInfo.Column("taskExecutionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("taskInputMetaExecKey", new TableInfo.Column("taskInputMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("input", new TableInfo.Column("input", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutions.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Its two expected foreign keys target TaskInputMetaExec and TaskExecution, not
        // taskInputs.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputExecutions = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTaskInputExecutions.add(new TableInfo.ForeignKey("TaskInputMetaExec", "NO ACTION", "NO ACTION", Arrays.asList("taskInputMetaExecKey"), Arrays.asList("key")));
        _foreignKeysTaskInputExecutions.add(new TableInfo.ForeignKey("TaskExecution", "NO ACTION", "NO ACTION", Arrays.asList("taskExecutionKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskInputExecutions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputExecutions = new TableInfo("taskInputExecutions", _columnsTaskInputExecutions, _foreignKeysTaskInputExecutions, _indicesTaskInputExecutions);
        final TableInfo _existingTaskInputExecutions = TableInfo.read(_db, "taskInputExecutions");
        if (!_infoTaskInputExecutions.equals(_existingTaskInputExecutions)) {
          return new RoomOpenHelper.ValidationResult(false, "taskInputExecutions(com.bridabex.checklist.persistence.database.entity.TaskInputExecution).\n"
                  + " Expected:\n" + _infoTaskInputExecutions + "\n"
                  + " Found:\n" + _existingTaskInputExecutions);
        }
        // taskInputExecutionFiles expects 13 columns. fileKey and filePath are nullable, and
        // taskInputExecutionKey and displayOrder are required.
        final HashMap<String, TableInfo.Column> _columnsTaskInputExecutionFiles = new HashMap<String, TableInfo.Column>(13);
        _columnsTaskInputExecutionFiles.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("taskInputExecutionKey", new TableInfo.Column("taskInputExecutionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("fileKey", new TableInfo.Column("fileKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputExecutionFiles.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected: fileKey to files and taskInputExecutionKey to
        // taskInputExecutions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputExecutionFiles = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTaskInputExecutionFiles.add(new TableInfo.ForeignKey("files", "NO ACTION", "NO ACTION", Arrays.asList("fileKey"), Arrays.asList("key")));
        _foreignKeysTaskInputExecutionFiles.add(new TableInfo.ForeignKey("taskInputExecutions", "NO ACTION", "NO ACTION", Arrays.asList("taskInputExecutionKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskInputExecutionFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputExecutionFiles = new TableInfo("taskInputExecutionFiles", _columnsTaskInputExecutionFiles, _foreignKeysTaskInputExecutionFiles, _indicesTaskInputExecutionFiles);
        final TableInfo _existingTaskInputExecutionFiles = TableInfo.read(_db, "taskInputExecutionFiles");
        if (!_infoTaskInputExecutionFiles.equals(_existingTaskInputExecutionFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "taskInputExecutionFiles(com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile).\n"
                  + " Expected:\n" + _infoTaskInputExecutionFiles + "\n"
                  + " Found:\n" + _existingTaskInputExecutionFiles);
        }
        // TaskInputMetaExec expects 17 columns and no foreign keys. Here isRequired is camel-cased
        // and nullable, unlike `isrequired` in taskInputs.
        final HashMap<String, TableInfo.Column> _columnsTaskInputMetaExec = new HashMap<String, TableInfo.Column>(17);
        _columnsTaskInputMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("taskMetaExecKey", new TableInfo.Column("taskMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("taskInputKey", new TableInfo.Column("taskInputKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("unit", new TableInfo.Column("unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("style", new TableInfo.Column("style", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskInputMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputMetaExec = new TableInfo("TaskInputMetaExec", _columnsTaskInputMetaExec, _foreignKeysTaskInputMetaExec, _indicesTaskInputMetaExec);
        final TableInfo _existingTaskInputMetaExec = TableInfo.read(_db, "TaskInputMetaExec");
        if (!_infoTaskInputMetaExec.equals(_existingTaskInputMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskInputMetaExec(com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec).\n"
                  + " Expected:\n" + _infoTaskInputMetaExec + "\n"
                  + " Found:\n" + _existingTaskInputMetaExec);
        }
        // taskInputTypes expects 10 columns, with inputType and desc nullable and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTaskInputTypes = new HashMap<String, TableInfo.Column>(10);
        _columnsTaskInputTypes.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("inputType", new TableInfo.Column("inputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputTypes.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskInputTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputTypes = new TableInfo("taskInputTypes", _columnsTaskInputTypes, _foreignKeysTaskInputTypes, _indicesTaskInputTypes);
        final TableInfo _existingTaskInputTypes = TableInfo.read(_db, "taskInputTypes");
        if (!_infoTaskInputTypes.equals(_existingTaskInputTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "taskInputTypes(com.bridabex.checklist.persistence.database.entity.TaskInputType).\n"
                  + " Expected:\n" + _infoTaskInputTypes + "\n"
                  + " Found:\n" + _existingTaskInputTypes);
        }
        // TaskMetaExec expects 27 columns, all unlinked text or integers. score, displayOrder and
        // taskKey are the NOT NULL fields beyond the bookkeeping block.
        final HashMap<String, TableInfo.Column> _columnsTaskMetaExec = new HashMap<String, TableInfo.Column>(27);
        _columnsTaskMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("checklistMetaExecKey", new TableInfo.Column("checklistMetaExecKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("assignee", new TableInfo.Column("assignee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("taskLocation", new TableInfo.Column("taskLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("timeLimit", new TableInfo.Column("timeLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("timeLimitType", new TableInfo.Column("timeLimitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("complexity", new TableInfo.Column("complexity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("severity", new TableInfo.Column("severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("areStepsCheckable", new TableInfo.Column("areStepsCheckable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("htmlDescription", new TableInfo.Column("htmlDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("metaDate", new TableInfo.Column("metaDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskMetaExec = new TableInfo("TaskMetaExec", _columnsTaskMetaExec, _foreignKeysTaskMetaExec, _indicesTaskMetaExec);
        final TableInfo _existingTaskMetaExec = TableInfo.read(_db, "TaskMetaExec");
        if (!_infoTaskMetaExec.equals(_existingTaskMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskMetaExec(com.bridabex.checklist.persistence.database.entity.TaskMetaExec).\n"
                  + " Expected:\n" + _infoTaskMetaExec + "\n"
                  + " Found:\n" + _existingTaskMetaExec);
        }
        // TaskFileMetaExec expects 12 columns with no foreign keys. fileKey and taskFileKey are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTaskFileMetaExec = new HashMap<String, TableInfo.Column>(12);
        _columnsTaskFileMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("taskMetaExecKey", new TableInfo.Column("taskMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("fileKey", new TableInfo.Column("fileKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("taskFileKey", new TableInfo.Column("taskFileKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFileMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskFileMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskFileMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskFileMetaExec = new TableInfo("TaskFileMetaExec", _columnsTaskFileMetaExec, _foreignKeysTaskFileMetaExec, _indicesTaskFileMetaExec);
        final TableInfo _existingTaskFileMetaExec = TableInfo.read(_db, "TaskFileMetaExec");
        if (!_infoTaskFileMetaExec.equals(_existingTaskFileMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskFileMetaExec(com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec).\n"
                  + " Expected:\n" + _infoTaskFileMetaExec + "\n"
                  + " Found:\n" + _existingTaskFileMetaExec);
        }
        // taskSeverities expects the 10-column key, name and desc lookup shape with no foreign
        // keys.
        final HashMap<String, TableInfo.Column> _columnsTaskSeverities = new HashMap<String, TableInfo.Column>(10);
        _columnsTaskSeverities.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSeverities.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskSeverities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskSeverities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskSeverities = new TableInfo("taskSeverities", _columnsTaskSeverities, _foreignKeysTaskSeverities, _indicesTaskSeverities);
        final TableInfo _existingTaskSeverities = TableInfo.read(_db, "taskSeverities");
        if (!_infoTaskSeverities.equals(_existingTaskSeverities)) {
          return new RoomOpenHelper.ValidationResult(false, "taskSeverities(com.bridabex.checklist.persistence.database.entity.TaskSeverity).\n"
                  + " Expected:\n" + _infoTaskSeverities + "\n"
                  + " Found:\n" + _existingTaskSeverities);
        }
        // TaskStep expects 12 columns and no foreign keys, so taskKey is validated only as NOT
        // NULL text.
        final HashMap<String, TableInfo.Column> _columnsTaskStep = new HashMap<String, TableInfo.Column>(12);
        _columnsTaskStep.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("durationInMinutes", new TableInfo.Column("durationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStep.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskStep = new TableInfo("TaskStep", _columnsTaskStep, _foreignKeysTaskStep, _indicesTaskStep);
        final TableInfo _existingTaskStep = TableInfo.read(_db, "TaskStep");
        if (!_infoTaskStep.equals(_existingTaskStep)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskStep(com.bridabex.checklist.persistence.database.entity.TaskStep).\n"
                  + " Expected:\n" + _infoTaskStep + "\n"
                  + " Found:\n" + _existingTaskStep);
        }
        // TaskStepMetaExec expects 13 columns, with taskStepKey nullable and durationInMinutes NOT
        // NULL, and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTaskStepMetaExec = new HashMap<String, TableInfo.Column>(13);
        _columnsTaskStepMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("taskMetaExecKey", new TableInfo.Column("taskMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("taskStepKey", new TableInfo.Column("taskStepKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("durationInMinutes", new TableInfo.Column("durationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskStepMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskStepMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskStepMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskStepMetaExec = new TableInfo("TaskStepMetaExec", _columnsTaskStepMetaExec, _foreignKeysTaskStepMetaExec, _indicesTaskStepMetaExec);
        final TableInfo _existingTaskStepMetaExec = TableInfo.read(_db, "TaskStepMetaExec");
        if (!_infoTaskStepMetaExec.equals(_existingTaskStepMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskStepMetaExec(com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec).\n"
                  + " Expected:\n" + _infoTaskStepMetaExec + "\n"
                  + " Found:\n" + _existingTaskStepMetaExec);
        }
        // files expects 12 columns. type, url, name and updatedBy are nullable, and there are no
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(12);
        _columnsFiles.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(_db, "files");
        if (!_infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(com.bridabex.checklist.persistence.database.entity.File).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        // TaskInputChoiceMetaExec expects 15 columns and no foreign keys. taskInputMetaExecKey is
        // NOT NULL and choice is nullable.
        final HashMap<String, TableInfo.Column> _columnsTaskInputChoiceMetaExec = new HashMap<String, TableInfo.Column>(15);
        _columnsTaskInputChoiceMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("choice", new TableInfo.Column("choice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("taskInputMetaExecKey", new TableInfo.Column("taskInputMetaExecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("taskInputChoiceKey", new TableInfo.Column("taskInputChoiceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("childTaskInputKey", new TableInfo.Column("childTaskInputKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoiceMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputChoiceMetaExec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskInputChoiceMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputChoiceMetaExec = new TableInfo("TaskInputChoiceMetaExec", _columnsTaskInputChoiceMetaExec, _foreignKeysTaskInputChoiceMetaExec, _indicesTaskInputChoiceMetaExec);
        final TableInfo _existingTaskInputChoiceMetaExec = TableInfo.read(_db, "TaskInputChoiceMetaExec");
        if (!_infoTaskInputChoiceMetaExec.equals(_existingTaskInputChoiceMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskInputChoiceMetaExec(com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec).\n"
                  + " Expected:\n" + _infoTaskInputChoiceMetaExec + "\n"
                  + " Found:\n" + _existingTaskInputChoiceMetaExec);
        }
        // taskInputChoices expects 14 columns, including a nullable childTaskInputKey.
        final HashMap<String, TableInfo.Column> _columnsTaskInputChoices = new HashMap<String, TableInfo.Column>(14);
        _columnsTaskInputChoices.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("choice", new TableInfo.Column("choice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("taskInputKey", new TableInfo.Column("taskInputKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("childTaskInputKey", new TableInfo.Column("childTaskInputKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskInputChoices.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected: taskInputKey to taskInputs. childTaskInputKey is absent
        // from the set, matching the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInputChoices = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskInputChoices.add(new TableInfo.ForeignKey("taskInputs", "NO ACTION", "NO ACTION", Arrays.asList("taskInputKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskInputChoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskInputChoices = new TableInfo("taskInputChoices", _columnsTaskInputChoices, _foreignKeysTaskInputChoices, _indicesTaskInputChoices);
        final TableInfo _existingTaskInputChoices = TableInfo.read(_db, "taskInputChoices");
        if (!_infoTaskInputChoices.equals(_existingTaskInputChoices)) {
          return new RoomOpenHelper.ValidationResult(false, "taskInputChoices(com.bridabex.checklist.persistence.database.entity.TaskInputChoice).\n"
                  + " Expected:\n" + _infoTaskInputChoices + "\n"
                  + " Found:\n" + _existingTaskInputChoices);
        }
        // taskFiles expects 12 columns, with taskKey NOT NULL and fileKey nullable.
        final HashMap<String, TableInfo.Column> _columnsTaskFiles = new HashMap<String, TableInfo.Column>(12);
        _columnsTaskFiles.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("fileKey", new TableInfo.Column("fileKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskFiles.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected: taskKey to tasks and fileKey to files.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskFiles = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTaskFiles.add(new TableInfo.ForeignKey("tasks", "NO ACTION", "NO ACTION", Arrays.asList("taskKey"), Arrays.asList("key")));
        _foreignKeysTaskFiles.add(new TableInfo.ForeignKey("files", "NO ACTION", "NO ACTION", Arrays.asList("fileKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskFiles = new TableInfo("taskFiles", _columnsTaskFiles, _foreignKeysTaskFiles, _indicesTaskFiles);
        final TableInfo _existingTaskFiles = TableInfo.read(_db, "taskFiles");
        if (!_infoTaskFiles.equals(_existingTaskFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "taskFiles(com.bridabex.checklist.persistence.database.entity.TaskFile).\n"
                  + " Expected:\n" + _infoTaskFiles + "\n"
                  + " Found:\n" + _existingTaskFiles);
        }
        // timeLimits expects 13 columns. timeLimitType, name and desc are NOT NULL, while
        // startTime and endTime are nullable. There are no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTimeLimits = new HashMap<String, TableInfo.Column>(13);
        _columnsTimeLimits.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("timeLimitType", new TableInfo.Column("timeLimitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLimits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLimits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLimits = new TableInfo("timeLimits", _columnsTimeLimits, _foreignKeysTimeLimits, _indicesTimeLimits);
        final TableInfo _existingTimeLimits = TableInfo.read(_db, "timeLimits");
        if (!_infoTimeLimits.equals(_existingTimeLimits)) {
          return new RoomOpenHelper.ValidationResult(false, "timeLimits(com.bridabex.checklist.persistence.database.entity.TimeLimit).\n"
                  + " Expected:\n" + _infoTimeLimits + "\n"
                  + " Found:\n" + _existingTimeLimits);
        }
        // The locations table expects the 10-column key, name and desc lookup shape. The failure
        // message refers to it by its TaskLocation entity name.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(10);
        _columnsLocations.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.bridabex.checklist.persistence.database.entity.TaskLocation).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // suspiciousActivity expects 13 columns. longitude and latitude use REAL affinity, so
        // storing them as TEXT in a migration would fail validation.
        final HashMap<String, TableInfo.Column> _columnsSuspiciousActivity = new HashMap<String, TableInfo.Column>(13);
        _columnsSuspiciousActivity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("taskExecutionKey", new TableInfo.Column("taskExecutionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("appInstanceId", new TableInfo.Column("appInstanceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuspiciousActivity.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected: taskExecutionKey referencing TaskExecution.key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuspiciousActivity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSuspiciousActivity.add(new TableInfo.ForeignKey("TaskExecution", "NO ACTION", "NO ACTION", Arrays.asList("taskExecutionKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesSuspiciousActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuspiciousActivity = new TableInfo("suspiciousActivity", _columnsSuspiciousActivity, _foreignKeysSuspiciousActivity, _indicesSuspiciousActivity);
        final TableInfo _existingSuspiciousActivity = TableInfo.read(_db, "suspiciousActivity");
        if (!_infoSuspiciousActivity.equals(_existingSuspiciousActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "suspiciousActivity(com.bridabex.checklist.persistence.database.entity.SuspiciousActivity).\n"
                  + " Expected:\n" + _infoSuspiciousActivity + "\n"
                  + " Found:\n" + _existingSuspiciousActivity);
        }
        // taskUserAssignmentAssoc expects 13 columns, with userKey, taskKey and days NOT NULL and
        // no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTaskUserAssignmentAssoc = new HashMap<String, TableInfo.Column>(13);
        _columnsTaskUserAssignmentAssoc.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("userKey", new TableInfo.Column("userKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("userKeyDash", new TableInfo.Column("userKeyDash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentAssoc.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskUserAssignmentAssoc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskUserAssignmentAssoc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskUserAssignmentAssoc = new TableInfo("taskUserAssignmentAssoc", _columnsTaskUserAssignmentAssoc, _foreignKeysTaskUserAssignmentAssoc, _indicesTaskUserAssignmentAssoc);
        final TableInfo _existingTaskUserAssignmentAssoc = TableInfo.read(_db, "taskUserAssignmentAssoc");
        if (!_infoTaskUserAssignmentAssoc.equals(_existingTaskUserAssignmentAssoc)) {
          return new RoomOpenHelper.ValidationResult(false, "taskUserAssignmentAssoc(com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc).\n"
                  + " Expected:\n" + _infoTaskUserAssignmentAssoc + "\n"
                  + " Found:\n" + _existingTaskUserAssignmentAssoc);
        }
        // taskUserAssignmentChanges expects 12 columns. It is the same as the assoc table minus
        // userKeyDash.
        final HashMap<String, TableInfo.Column> _columnsTaskUserAssignmentChanges = new HashMap<String, TableInfo.Column>(12);
        _columnsTaskUserAssignmentChanges.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("userKey", new TableInfo.Column("userKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskUserAssignmentChanges.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskUserAssignmentChanges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskUserAssignmentChanges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskUserAssignmentChanges = new TableInfo("taskUserAssignmentChanges", _columnsTaskUserAssignmentChanges, _foreignKeysTaskUserAssignmentChanges, _indicesTaskUserAssignmentChanges);
        final TableInfo _existingTaskUserAssignmentChanges = TableInfo.read(_db, "taskUserAssignmentChanges");
        if (!_infoTaskUserAssignmentChanges.equals(_existingTaskUserAssignmentChanges)) {
          return new RoomOpenHelper.ValidationResult(false, "taskUserAssignmentChanges(com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges).\n"
                  + " Expected:\n" + _infoTaskUserAssignmentChanges + "\n"
                  + " Found:\n" + _existingTaskUserAssignmentChanges);
        }
        // managerChecklistReview expects 12 columns, with employeeKey, checklistKey and
        // executionDate NOT NULL and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsManagerChecklistReview = new HashMap<String, TableInfo.Column>(12);
        _columnsManagerChecklistReview.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("employeeKey", new TableInfo.Column("employeeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("checklistKey", new TableInfo.Column("checklistKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("executionDate", new TableInfo.Column("executionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("employeeKeyDash", new TableInfo.Column("employeeKeyDash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerChecklistReview.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerChecklistReview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerChecklistReview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagerChecklistReview = new TableInfo("managerChecklistReview", _columnsManagerChecklistReview, _foreignKeysManagerChecklistReview, _indicesManagerChecklistReview);
        final TableInfo _existingManagerChecklistReview = TableInfo.read(_db, "managerChecklistReview");
        if (!_infoManagerChecklistReview.equals(_existingManagerChecklistReview)) {
          return new RoomOpenHelper.ValidationResult(false, "managerChecklistReview(com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview).\n"
                  + " Expected:\n" + _infoManagerChecklistReview + "\n"
                  + " Found:\n" + _existingManagerChecklistReview);
        }
        // checklistRequiredEmployees expects the identical 12-column layout, checked separately
        // against its own table.
        final HashMap<String, TableInfo.Column> _columnsChecklistRequiredEmployees = new HashMap<String, TableInfo.Column>(12);
        _columnsChecklistRequiredEmployees.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("employeeKey", new TableInfo.Column("employeeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("checklistKey", new TableInfo.Column("checklistKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("executionDate", new TableInfo.Column("executionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("employeeKeyDash", new TableInfo.Column("employeeKeyDash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistRequiredEmployees.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistRequiredEmployees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistRequiredEmployees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistRequiredEmployees = new TableInfo("checklistRequiredEmployees", _columnsChecklistRequiredEmployees, _foreignKeysChecklistRequiredEmployees, _indicesChecklistRequiredEmployees);
        final TableInfo _existingChecklistRequiredEmployees = TableInfo.read(_db, "checklistRequiredEmployees");
        if (!_infoChecklistRequiredEmployees.equals(_existingChecklistRequiredEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "checklistRequiredEmployees(com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees).\n"
                  + " Expected:\n" + _infoChecklistRequiredEmployees + "\n"
                  + " Found:\n" + _existingChecklistRequiredEmployees);
        }
        // TaskRecurrence expects 11 columns. There is no createdBy entry, and updatedDate is
        // flagged NOT NULL, so a migration that adds createdBy or relaxes updatedDate fails here.
        final HashMap<String, TableInfo.Column> _columnsTaskRecurrence = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskRecurrence.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("isMultipleOccurrences", new TableInfo.Column("isMultipleOccurrences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("cronExpression", new TableInfo.Column("cronExpression", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrence.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRecurrence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskRecurrence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskRecurrence = new TableInfo("TaskRecurrence", _columnsTaskRecurrence, _foreignKeysTaskRecurrence, _indicesTaskRecurrence);
        final TableInfo _existingTaskRecurrence = TableInfo.read(_db, "TaskRecurrence");
        if (!_infoTaskRecurrence.equals(_existingTaskRecurrence)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskRecurrence(com.bridabex.checklist.persistence.database.entity.TaskRecurrence).\n"
                  + " Expected:\n" + _infoTaskRecurrence + "\n"
                  + " Found:\n" + _existingTaskRecurrence);
        }
        // TaskRecurrenceSessions expects 9 columns, the fewest of any table, with updatedDate NOT
        // NULL and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTaskRecurrenceSessions = new HashMap<String, TableInfo.Column>(9);
        _columnsTaskRecurrenceSessions.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("taskRecurrenceKey", new TableInfo.Column("taskRecurrenceKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessions.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRecurrenceSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskRecurrenceSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskRecurrenceSessions = new TableInfo("TaskRecurrenceSessions", _columnsTaskRecurrenceSessions, _foreignKeysTaskRecurrenceSessions, _indicesTaskRecurrenceSessions);
        final TableInfo _existingTaskRecurrenceSessions = TableInfo.read(_db, "TaskRecurrenceSessions");
        if (!_infoTaskRecurrenceSessions.equals(_existingTaskRecurrenceSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskRecurrenceSessions(com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession).\n"
                  + " Expected:\n" + _infoTaskRecurrenceSessions + "\n"
                  + " Found:\n" + _existingTaskRecurrenceSessions);
        }
        // Sessions expects 13 columns. startTime is NOT NULL and displayOrder is nullable, and
        // there are no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(13);
        _columnsSessions.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("Sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "Sessions");
        if (!_infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "Sessions(com.bridabex.checklist.persistence.database.entity.Session).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // SessionDays expects 10 columns, with an INTEGER day that is NOT NULL and no foreign
        // keys.
        final HashMap<String, TableInfo.Column> _columnsSessionDays = new HashMap<String, TableInfo.Column>(10);
        _columnsSessionDays.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDays.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionDays = new TableInfo("SessionDays", _columnsSessionDays, _foreignKeysSessionDays, _indicesSessionDays);
        final TableInfo _existingSessionDays = TableInfo.read(_db, "SessionDays");
        if (!_infoSessionDays.equals(_existingSessionDays)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionDays(com.bridabex.checklist.persistence.database.entity.SessionDay).\n"
                  + " Expected:\n" + _infoSessionDays + "\n"
                  + " Found:\n" + _existingSessionDays);
        }
        // TaskAdditionalContent expects 11 columns, with every content column including taskKey
        // nullable. The message names the NomeTaskAdditionalContent entity.
        final HashMap<String, TableInfo.Column> _columnsTaskAdditionalContent = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskAdditionalContent.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("taskKey", new TableInfo.Column("taskKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("htmlDescription", new TableInfo.Column("htmlDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskAdditionalContent.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskAdditionalContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskAdditionalContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskAdditionalContent = new TableInfo("TaskAdditionalContent", _columnsTaskAdditionalContent, _foreignKeysTaskAdditionalContent, _indicesTaskAdditionalContent);
        final TableInfo _existingTaskAdditionalContent = TableInfo.read(_db, "TaskAdditionalContent");
        if (!_infoTaskAdditionalContent.equals(_existingTaskAdditionalContent)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskAdditionalContent(com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent).\n"
                  + " Expected:\n" + _infoTaskAdditionalContent + "\n"
                  + " Found:\n" + _existingTaskAdditionalContent);
        }
        // SessionMetaExec expects 15 columns, including createdBy and a nullable updatedDate,
        // which differs from its Sessions parent.
        final HashMap<String, TableInfo.Column> _columnsSessionMetaExec = new HashMap<String, TableInfo.Column>(15);
        _columnsSessionMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected: sessionKey referencing Sessions.key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionMetaExec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionMetaExec.add(new TableInfo.ForeignKey("Sessions", "NO ACTION", "NO ACTION", Arrays.asList("sessionKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesSessionMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionMetaExec = new TableInfo("SessionMetaExec", _columnsSessionMetaExec, _foreignKeysSessionMetaExec, _indicesSessionMetaExec);
        final TableInfo _existingSessionMetaExec = TableInfo.read(_db, "SessionMetaExec");
        if (!_infoSessionMetaExec.equals(_existingSessionMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionMetaExec(com.bridabex.checklist.persistence.database.entity.SessionMetaExec).\n"
                  + " Expected:\n" + _infoSessionMetaExec + "\n"
                  + " Found:\n" + _existingSessionMetaExec);
        }
        // SessionDayMetaExec expects 12 columns.
        final HashMap<String, TableInfo.Column> _columnsSessionDayMetaExec = new HashMap<String, TableInfo.Column>(12);
        _columnsSessionDayMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("sessionDayKey", new TableInfo.Column("sessionDayKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDayMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Its single expected foreign key is on sessionDayKey, to SessionDays. sessionKey is not
        // linked.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDayMetaExec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionDayMetaExec.add(new TableInfo.ForeignKey("SessionDays", "NO ACTION", "NO ACTION", Arrays.asList("sessionDayKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesSessionDayMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionDayMetaExec = new TableInfo("SessionDayMetaExec", _columnsSessionDayMetaExec, _foreignKeysSessionDayMetaExec, _indicesSessionDayMetaExec);
        final TableInfo _existingSessionDayMetaExec = TableInfo.read(_db, "SessionDayMetaExec");
        if (!_infoSessionDayMetaExec.equals(_existingSessionDayMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionDayMetaExec(com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec).\n"
                  + " Expected:\n" + _infoSessionDayMetaExec + "\n"
                  + " Found:\n" + _existingSessionDayMetaExec);
        }
        // TaskRecurrenceMetaExec expects 13 columns, with isMultipleOccurrences and cronExpression
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTaskRecurrenceMetaExec = new HashMap<String, TableInfo.Column>(13);
        _columnsTaskRecurrenceMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("isMultipleOccurrences", new TableInfo.Column("isMultipleOccurrences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("cronExpression", new TableInfo.Column("cronExpression", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("taskRecurrenceKey", new TableInfo.Column("taskRecurrenceKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("taskKey", new TableInfo.Column("taskKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected: taskRecurrenceKey to TaskRecurrence.key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRecurrenceMetaExec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskRecurrenceMetaExec.add(new TableInfo.ForeignKey("TaskRecurrence", "NO ACTION", "NO ACTION", Arrays.asList("taskRecurrenceKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskRecurrenceMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskRecurrenceMetaExec = new TableInfo("TaskRecurrenceMetaExec", _columnsTaskRecurrenceMetaExec, _foreignKeysTaskRecurrenceMetaExec, _indicesTaskRecurrenceMetaExec);
        final TableInfo _existingTaskRecurrenceMetaExec = TableInfo.read(_db, "TaskRecurrenceMetaExec");
        if (!_infoTaskRecurrenceMetaExec.equals(_existingTaskRecurrenceMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskRecurrenceMetaExec(com.bridabex.checklist.persistence.database.entity.TaskRecurrenceMetaExec).\n"
                  + " Expected:\n" + _infoTaskRecurrenceMetaExec + "\n"
                  + " Found:\n" + _existingTaskRecurrenceMetaExec);
        }
        // TaskRecurrenceSessionMetaExec expects 11 columns, the last of the 39 tables checked.
        final HashMap<String, TableInfo.Column> _columnsTaskRecurrenceSessionMetaExec = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskRecurrenceSessionMetaExec.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("taskRecurrenceSessionKey", new TableInfo.Column("taskRecurrenceSessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("taskRecurrenceKey", new TableInfo.Column("taskRecurrenceKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("mappedVersion", new TableInfo.Column("mappedVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecurrenceSessionMetaExec.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only taskRecurrenceSessionKey is expected as a foreign key, to TaskRecurrenceSessions.
        // The other two key columns are plain text.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRecurrenceSessionMetaExec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskRecurrenceSessionMetaExec.add(new TableInfo.ForeignKey("TaskRecurrenceSessions", "NO ACTION", "NO ACTION", Arrays.asList("taskRecurrenceSessionKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesTaskRecurrenceSessionMetaExec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskRecurrenceSessionMetaExec = new TableInfo("TaskRecurrenceSessionMetaExec", _columnsTaskRecurrenceSessionMetaExec, _foreignKeysTaskRecurrenceSessionMetaExec, _indicesTaskRecurrenceSessionMetaExec);
        final TableInfo _existingTaskRecurrenceSessionMetaExec = TableInfo.read(_db, "TaskRecurrenceSessionMetaExec");
        if (!_infoTaskRecurrenceSessionMetaExec.equals(_existingTaskRecurrenceSessionMetaExec)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskRecurrenceSessionMetaExec(com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec).\n"
                  + " Expected:\n" + _infoTaskRecurrenceSessionMetaExec + "\n"
                  + " Found:\n" + _existingTaskRecurrenceSessionMetaExec);
        }
        // Reached only when all 39 tables matched, so RoomOpenHelper can go on to record the
        // identity hash and open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "af3b5c75c5bbab23f4114842cfbbb038", "cc748598bd1b85e5c545d57f57c2f569");
    // Builds the low-level helper configuration from the builder's context and file name,
    // installing the RoomOpenHelper as the callback. A null name in the configuration gives an
    // in-memory database, and the same callback still creates the tables in it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
    // Delegates to whatever SupportSQLiteOpenHelper.Factory the builder was given. The schema
    // logic above stays the same whichever factory is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Room keeps this helper and opens connections through it lazily, so none of the callback
    // methods run until a connection is first requested.
    return _helper;
  }

  // Builds the tracker that DAOs' observable queries use to learn about writes. It lists the same
  // 39 table names as createAllTables. A table left out here would still work for reads and
  // writes, but queries observing it would never be told of changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no FTS tables whose shadow tables would need mapping back to a
    // content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the database declares no views, so no view has to be mapped to the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names here must match the CREATE statements exactly, including case, such as
    // `TaskExecution` versus `taskInputs`, because the tracker installs triggers by these names
    // when the database opens.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "checklists","categories","settings","ChecklistMetaExec","checklistSchedules","ChecklistScheduleMetaExec","tasks","taskComplexities","TaskExecution","taskInputs","taskInputExecutions","taskInputExecutionFiles","TaskInputMetaExec","taskInputTypes","TaskMetaExec","TaskFileMetaExec","taskSeverities","TaskStep","TaskStepMetaExec","files","TaskInputChoiceMetaExec","taskInputChoices","taskFiles","timeLimits","locations","suspiciousActivity","taskUserAssignmentAssoc","taskUserAssignmentChanges","managerChecklistReview","checklistRequiredEmployees","TaskRecurrence","TaskRecurrenceSessions","Sessions","SessionDays","TaskAdditionalContent","SessionMetaExec","SessionDayMetaExec","TaskRecurrenceMetaExec","TaskRecurrenceSessionMetaExec");
  }

  // Returns a map from each of the 39 DAO interfaces to the type-converter classes its
  // implementation needs. Room uses the map when the database is set up to check that every
  // required converter class has an instance among those added to the builder. A missing one is
  // reported at that point rather than on the first query.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Created without a preset capacity and filled with one entry per DAO, so the map ends up with
    // 39 keys.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is a DAO interface, and each value comes from the same concrete class that the
    // matching getter below constructs. Keep the pairs in step when a DAO implementation is
    // swapped.
    _typeConvertersMap.put(TaskSeverityDao.class, TaskSeverityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskComplexityDao.class, TaskComplexityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDao.class, ChecklistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskInputTypeDao.class, TaskInputTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskInputDao.class, TaskInputDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskInputChoiceDao.class, TaskInputChoiceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeLimitDao.class, TimeLimitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistScheduleDao.class, ChecklistScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskStepDao.class, TaskStepDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskLocationDao.class, TaskLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FileDao.class, FileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskFileDao.class, TaskFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskRecurrenceDao.class, TaskRecurrenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskRecurrenceSessionDao.class, TaskRecurrenceSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDayDao.class, SessionDayDaoImpl.getRequiredConverters());
    // The key and the value class use different names here, NomeTaskAdditionalContentDao and
    // TaskAdditionalContentDaoImpl. This matches what taskAdditionalContentDao() creates.
    _typeConvertersMap.put(NomeTaskAdditionalContentDao.class, TaskAdditionalContentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistMetaExecDao.class, ChecklistMetaExecDaoImpl.getRequiredConverters());
    // The value comes from ChecklistScheduleMetaExecDao2, the class that
    // checklistScheduleMetaExecDao() instantiates.
    _typeConvertersMap.put(ChecklistScheduleMetaExecDao.class, ChecklistScheduleMetaExecDao2.getRequiredConverters());
    _typeConvertersMap.put(TaskMetaExecDao.class, TaskMetaExecDaoImpl.getRequiredConverters());
    // This entry calls TaskStepMetaExecDaoImpl.emptyList() rather than a getRequiredConverters
    // method. Its result is registered the same way as the others.
    _typeConvertersMap.put(TaskStepMetaExecDao.class, TaskStepMetaExecDaoImpl.emptyList());
    // TaskInputMetaExecDaoImpl supplies its list through emptyClassList(), and the map stores
    // whatever that returns.
    _typeConvertersMap.put(TaskInputMetaExecDao.class, TaskInputMetaExecDaoImpl.emptyClassList());
    // TaskInputChoiceMetaExecDao2 is the class used both here and in taskInputChoiceMetaExecDao().
    // Its list comes from emptyClassList().
    _typeConvertersMap.put(TaskInputChoiceMetaExecDao.class, TaskInputChoiceMetaExecDao2.emptyClassList());
    _typeConvertersMap.put(TaskFileMetaExecDao.class, TaskFileMetaExecDaoImpl.emptyClassList());
    _typeConvertersMap.put(TaskRecurrenceMetaExecDao.class, TaskRecurrenceMetaExecDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskRecurrenceSessionMetaExecDao.class, TaskRecurrenceSessionMetaExecDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionMetaExecDao.class, SessionMetaExecDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDayMetaExecDao.class, SessionDayMetaExecDaoImpl.getRequiredConverters());
    // The TaskExecutionDao entry takes its list from TaskExecutionDaoImpl.getEmptyClassList().
    _typeConvertersMap.put(TaskExecutionDao.class, TaskExecutionDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(TaskInputExecutionDao.class, TaskInputExecutionDaoImpl.getRequiredConverters());
    // TaskInputExecutionFileDao_Impl is the implementation both here and in
    // taskInputExecutionFileDao().
    _typeConvertersMap.put(TaskInputExecutionFileDao.class, TaskInputExecutionFileDao_Impl.getRequiredConverters());
    // SuspiciousActivityDao2 supplies the converter list for SuspiciousActivityDao, matching
    // suspiciousActivityDao().
    _typeConvertersMap.put(SuspiciousActivityDao.class, SuspiciousActivityDao2.getRequiredConverters());
    _typeConvertersMap.put(TaskUserAssignmentDao.class, TaskUserAssignmentDaoImpl.getRequiredConverters());
    // TaskUserAssignmentChangesDao2 supplies the converters for TaskUserAssignmentChangesDao,
    // matching its getter.
    _typeConvertersMap.put(TaskUserAssignmentChangesDao.class, TaskUserAssignmentChangesDao2.getRequiredConverters());
    // ChecklistRequiredEmployeesDaoImpl provides its list through emptyClassList().
    _typeConvertersMap.put(ChecklistRequiredEmployeesDao.class, ChecklistRequiredEmployeesDaoImpl.emptyClassList());
    _typeConvertersMap.put(ManagerChecklistReviewDao.class, ManagerChecklistReviewDaoImpl.getRequiredConverters());
    // The map is returned as built; this method does not cache it.
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the builder does not need to be given any
  // AutoMigrationSpec instances. A new set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Returns no auto-migrations. Moving a file from an older version to 26 therefore relies on
  // migrations added to the builder, or on a destructive fallback that runs dropAllTables and then
  // createAllTables.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // Returns the one ChecklistMetaExecDaoImpl for this database, creating it on first use with
  // double-checked locking. The fast path reads the volatile field without a lock. Only when it is
  // null does the method lock on this database, check again, and construct the DAO if another
  // thread has not already done so. Every DAO getter in this class follows the same pattern, and
  // all of them lock the same object, so first-time creation of different DAOs is serialized while
  // later calls never block.
  @Override
  public ChecklistMetaExecDao checklistMetaExecDao() {
    // A non-null value here is already fully built, because the field is volatile and is written
    // only after construction.
    if (_checklistMetaExecDao != null) {
      return _checklistMetaExecDao;
    } else {
      // Locking on this, not on a per-DAO object, means that two threads asking for different DAOs
      // for the first time briefly wait on each other.
      synchronized(this) {
        // The second check catches the case where another thread created the DAO between the
        // unlocked read and acquiring the lock. Without it, two instances could be built and one
        // caller would keep a copy that the field no longer holds.
        if(_checklistMetaExecDao == null) {
          _checklistMetaExecDao = new ChecklistMetaExecDaoImpl(this);
        }
        // Returning from inside the lock gives the caller the instance that is now stored, whether
        // this thread or an earlier one created it.
        return _checklistMetaExecDao;
      }
    }
  }

  // Gives the cached ChecklistScheduleDaoImpl. The first call builds it under the database lock,
  // bound to this database, and later calls return it without locking.
  @Override
  public ChecklistScheduleDao checklistScheduleDao() {
    if (_checklistScheduleDao != null) {
      return _checklistScheduleDao;
    } else {
      synchronized(this) {
        if(_checklistScheduleDao == null) {
          _checklistScheduleDao = new ChecklistScheduleDaoImpl(this);
        }
        return _checklistScheduleDao;
      }
    }
  }

  // Returns the ChecklistScheduleMetaExecDao2 behind the ChecklistScheduleMetaExecDao interface,
  // created once with the same double-checked locking as the other getters.
  @Override
  public ChecklistScheduleMetaExecDao checklistScheduleMetaExecDao() {
    if (_checklistScheduleMetaExecDao != null) {
      return _checklistScheduleMetaExecDao;
    } else {
      synchronized(this) {
        if(_checklistScheduleMetaExecDao == null) {
          _checklistScheduleMetaExecDao = new ChecklistScheduleMetaExecDao2(this);
        }
        return _checklistScheduleMetaExecDao;
      }
    }
  }

  // Supplies the single TaskExecutionDaoImpl. Concurrent first callers all receive the same
  // instance, because the null check is repeated inside the synchronized block.
  @Override
  public TaskExecutionDao taskExecutionDao() {
    if (_taskExecutionDao != null) {
      return _taskExecutionDao;
    } else {
      synchronized(this) {
        if(_taskExecutionDao == null) {
          _taskExecutionDao = new TaskExecutionDaoImpl(this);
        }
        return _taskExecutionDao;
      }
    }
  }

  // Lazily builds and then reuses the FileDaoImpl for this database. After the first call, the
  // volatile read is the only cost.
  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDaoImpl(this);
        }
        return _fileDao;
      }
    }
  }

  // Returns the ManagerChecklistReviewDaoImpl, constructing it with this database on the first
  // request.
  @Override
  public ManagerChecklistReviewDao managerChecklistReviewDao() {
    if (_managerChecklistReviewDao != null) {
      return _managerChecklistReviewDao;
    } else {
      synchronized(this) {
        if(_managerChecklistReviewDao == null) {
          _managerChecklistReviewDao = new ManagerChecklistReviewDaoImpl(this);
        }
        return _managerChecklistReviewDao;
      }
    }
  }

  // Provides the ChecklistRequiredEmployeesDaoImpl. It is created at most once per database
  // instance, under the lock on this.
  @Override
  public ChecklistRequiredEmployeesDao checklistRequiredEmployeesDao() {
    if (_checklistRequiredEmployeesDao != null) {
      return _checklistRequiredEmployeesDao;
    } else {
      synchronized(this) {
        if(_checklistRequiredEmployeesDao == null) {
          _checklistRequiredEmployeesDao = new ChecklistRequiredEmployeesDaoImpl(this);
        }
        return _checklistRequiredEmployeesDao;
      }
    }
  }

  // Returns a TaskUserAssignmentChangesDao2 as the TaskUserAssignmentChangesDao, built once and
  // cached in the volatile field.
  @Override
  public TaskUserAssignmentChangesDao taskUserAssignmentChangesDao() {
    if (_taskUserAssignmentChangesDao != null) {
      return _taskUserAssignmentChangesDao;
    } else {
      synchronized(this) {
        if(_taskUserAssignmentChangesDao == null) {
          _taskUserAssignmentChangesDao = new TaskUserAssignmentChangesDao2(this);
        }
        return _taskUserAssignmentChangesDao;
      }
    }
  }

  // Gives the SessionDaoImpl, created on first demand. Because creation is lazy, a DAO that is
  // never requested is never instantiated.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDaoImpl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Returns the cached SessionDayDaoImpl, building it under the database monitor if this is the
  // first call.
  @Override
  public SessionDayDao sessionDayDao() {
    if (_sessionDayDao != null) {
      return _sessionDayDao;
    } else {
      synchronized(this) {
        if(_sessionDayDao == null) {
          _sessionDayDao = new SessionDayDaoImpl(this);
        }
        return _sessionDayDao;
      }
    }
  }

  // Supplies the single SessionDayMetaExecDaoImpl, using the same unlocked read, lock, re-check
  // and construct sequence as the other getters.
  @Override
  public SessionDayMetaExecDao sessionDayMetaExecDao() {
    if (_sessionDayMetaExecDao != null) {
      return _sessionDayMetaExecDao;
    } else {
      synchronized(this) {
        if(_sessionDayMetaExecDao == null) {
          _sessionDayMetaExecDao = new SessionDayMetaExecDaoImpl(this);
        }
        return _sessionDayMetaExecDao;
      }
    }
  }

  // Lazily creates the SessionMetaExecDaoImpl and returns the same object on every later call.
  @Override
  public SessionMetaExecDao sessionMetaExecDao() {
    if (_sessionMetaExecDao != null) {
      return _sessionMetaExecDao;
    } else {
      synchronized(this) {
        if(_sessionMetaExecDao == null) {
          _sessionMetaExecDao = new SessionMetaExecDaoImpl(this);
        }
        return _sessionMetaExecDao;
      }
    }
  }

  // Returns the SettingsDaoImpl, bound to this database on first use. Later calls read the field
  // without locking.
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }

  // Provides the TaskStepDaoImpl, created once under the lock and then shared by all threads.
  @Override
  public TaskStepDao taskStepDao() {
    if (_taskStepDao != null) {
      return _taskStepDao;
    } else {
      synchronized(this) {
        if(_taskStepDao == null) {
          _taskStepDao = new TaskStepDaoImpl(this);
        }
        return _taskStepDao;
      }
    }
  }

  // Returns a SuspiciousActivityDao2 typed as SuspiciousActivityDao, built at most once per
  // database instance.
  @Override
  public SuspiciousActivityDao suspiciousActivityDao() {
    if (_suspiciousActivityDao != null) {
      return _suspiciousActivityDao;
    } else {
      synchronized(this) {
        if(_suspiciousActivityDao == null) {
          _suspiciousActivityDao = new SuspiciousActivityDao2(this);
        }
        return _suspiciousActivityDao;
      }
    }
  }

  // Gives a TaskAdditionalContentDaoImpl through the NomeTaskAdditionalContentDao interface,
  // created lazily with double-checked locking.
  @Override
  public NomeTaskAdditionalContentDao taskAdditionalContentDao() {
    if (_taskAdditionalContentDao != null) {
      return _taskAdditionalContentDao;
    } else {
      synchronized(this) {
        if(_taskAdditionalContentDao == null) {
          _taskAdditionalContentDao = new TaskAdditionalContentDaoImpl(this);
        }
        return _taskAdditionalContentDao;
      }
    }
  }

  // Returns the cached TaskSeverityDaoImpl, constructing it with this database on the first
  // request.
  @Override
  public TaskSeverityDao taskSeverityDao() {
    if (_taskSeverityDao != null) {
      return _taskSeverityDao;
    } else {
      synchronized(this) {
        if(_taskSeverityDao == null) {
          _taskSeverityDao = new TaskSeverityDaoImpl(this);
        }
        return _taskSeverityDao;
      }
    }
  }

  // Supplies the TaskComplexityDaoImpl. The synchronized re-check guarantees a single instance
  // even if several threads call this at once.
  @Override
  public TaskComplexityDao taskComplexityDao() {
    if (_taskComplexityDao != null) {
      return _taskComplexityDao;
    } else {
      synchronized(this) {
        if(_taskComplexityDao == null) {
          _taskComplexityDao = new TaskComplexityDaoImpl(this);
        }
        return _taskComplexityDao;
      }
    }
  }

  // Returns the ChecklistDaoImpl for this database, built on first use and reused afterwards
  // without locking.
  @Override
  public ChecklistDao checklistDao() {
    if (_checklistDao != null) {
      return _checklistDao;
    } else {
      synchronized(this) {
        if(_checklistDao == null) {
          _checklistDao = new ChecklistDaoImpl(this);
        }
        return _checklistDao;
      }
    }
  }

  // Lazily creates the CategoryDaoImpl and caches it in the volatile field for later lock-free
  // reads.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Provides the single TaskDaoImpl, created under the database monitor the first time it is
  // requested.
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  // Returns the TaskInputTypeDaoImpl, built once and bound to this database.
  @Override
  public TaskInputTypeDao taskInputTypeDao() {
    if (_taskInputTypeDao != null) {
      return _taskInputTypeDao;
    } else {
      synchronized(this) {
        if(_taskInputTypeDao == null) {
          _taskInputTypeDao = new TaskInputTypeDaoImpl(this);
        }
        return _taskInputTypeDao;
      }
    }
  }

  // Gives the cached TaskInputDaoImpl, constructing it on the first call under the lock shared by
  // all DAO getters.
  @Override
  public TaskInputDao taskInputDao() {
    if (_taskInputDao != null) {
      return _taskInputDao;
    } else {
      synchronized(this) {
        if(_taskInputDao == null) {
          _taskInputDao = new TaskInputDaoImpl(this);
        }
        return _taskInputDao;
      }
    }
  }

  // Returns the TaskInputChoiceDaoImpl, created at most once per database instance.
  @Override
  public TaskInputChoiceDao taskInputChoiceDao() {
    if (_taskInputChoiceDao != null) {
      return _taskInputChoiceDao;
    } else {
      synchronized(this) {
        if(_taskInputChoiceDao == null) {
          _taskInputChoiceDao = new TaskInputChoiceDaoImpl(this);
        }
        return _taskInputChoiceDao;
      }
    }
  }

  // Supplies the TimeLimitDaoImpl, built lazily with the same double-checked locking pattern.
  @Override
  public TimeLimitDao timeLimitDao() {
    if (_timeLimitDao != null) {
      return _timeLimitDao;
    } else {
      synchronized(this) {
        if(_timeLimitDao == null) {
          _timeLimitDao = new TimeLimitDaoImpl(this);
        }
        return _timeLimitDao;
      }
    }
  }

  // Returns the cached TaskLocationDaoImpl, creating it under the monitor if the field is still
  // null.
  @Override
  public TaskLocationDao taskLocationDao() {
    if (_taskLocationDao != null) {
      return _taskLocationDao;
    } else {
      synchronized(this) {
        if(_taskLocationDao == null) {
          _taskLocationDao = new TaskLocationDaoImpl(this);
        }
        return _taskLocationDao;
      }
    }
  }

  // Provides the TaskFileDaoImpl. The first caller constructs it and every later caller gets that
  // same instance.
  @Override
  public TaskFileDao taskFileDao() {
    if (_taskFileDao != null) {
      return _taskFileDao;
    } else {
      synchronized(this) {
        if(_taskFileDao == null) {
          _taskFileDao = new TaskFileDaoImpl(this);
        }
        return _taskFileDao;
      }
    }
  }

  // Returns the TaskUserAssignmentDaoImpl, lazily built and then read without locking.
  @Override
  public TaskUserAssignmentDao taskUserAssignmentDao() {
    if (_taskUserAssignmentDao != null) {
      return _taskUserAssignmentDao;
    } else {
      synchronized(this) {
        if(_taskUserAssignmentDao == null) {
          _taskUserAssignmentDao = new TaskUserAssignmentDaoImpl(this);
        }
        return _taskUserAssignmentDao;
      }
    }
  }

  // Gives the TaskRecurrenceDaoImpl, created once per database under the lock on this.
  @Override
  public TaskRecurrenceDao taskRecurrenceDao() {
    if (_taskRecurrenceDao != null) {
      return _taskRecurrenceDao;
    } else {
      synchronized(this) {
        if(_taskRecurrenceDao == null) {
          _taskRecurrenceDao = new TaskRecurrenceDaoImpl(this);
        }
        return _taskRecurrenceDao;
      }
    }
  }

  // Returns the cached TaskRecurrenceSessionDaoImpl, building it on first request.
  @Override
  public TaskRecurrenceSessionDao taskRecurrenceSessionDao() {
    if (_taskRecurrenceSessionDao != null) {
      return _taskRecurrenceSessionDao;
    } else {
      synchronized(this) {
        if(_taskRecurrenceSessionDao == null) {
          _taskRecurrenceSessionDao = new TaskRecurrenceSessionDaoImpl(this);
        }
        return _taskRecurrenceSessionDao;
      }
    }
  }

  // Supplies a TaskInputExecutionFileDao_Impl through the TaskInputExecutionFileDao interface,
  // created at most once.
  @Override
  public TaskInputExecutionFileDao taskInputExecutionFileDao() {
    if (_taskInputExecutionFileDao != null) {
      return _taskInputExecutionFileDao;
    } else {
      synchronized(this) {
        if(_taskInputExecutionFileDao == null) {
          _taskInputExecutionFileDao = new TaskInputExecutionFileDao_Impl(this);
        }
        return _taskInputExecutionFileDao;
      }
    }
  }

  // Returns the TaskMetaExecDaoImpl, built lazily and cached in its volatile field.
  @Override
  public TaskMetaExecDao taskMetaExecDao() {
    if (_taskMetaExecDao != null) {
      return _taskMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskMetaExecDao == null) {
          _taskMetaExecDao = new TaskMetaExecDaoImpl(this);
        }
        return _taskMetaExecDao;
      }
    }
  }

  // Provides the TaskStepMetaExecDaoImpl, constructed under the database monitor on the first
  // call.
  @Override
  public TaskStepMetaExecDao taskStepMetaExecDao() {
    if (_taskStepMetaExecDao != null) {
      return _taskStepMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskStepMetaExecDao == null) {
          _taskStepMetaExecDao = new TaskStepMetaExecDaoImpl(this);
        }
        return _taskStepMetaExecDao;
      }
    }
  }

  // Returns the cached TaskInputMetaExecDaoImpl, creating it if this is the first request on this
  // database.
  @Override
  public TaskInputMetaExecDao taskInputMetaExecDao() {
    if (_taskInputMetaExecDao != null) {
      return _taskInputMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskInputMetaExecDao == null) {
          _taskInputMetaExecDao = new TaskInputMetaExecDaoImpl(this);
        }
        return _taskInputMetaExecDao;
      }
    }
  }

  // Gives the TaskFileMetaExecDaoImpl, built once and then returned without locking.
  @Override
  public TaskFileMetaExecDao taskFileMetaExecDao() {
    if (_taskFileMetaExecDao != null) {
      return _taskFileMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskFileMetaExecDao == null) {
          _taskFileMetaExecDao = new TaskFileMetaExecDaoImpl(this);
        }
        return _taskFileMetaExecDao;
      }
    }
  }

  // Returns the TaskRecurrenceMetaExecDaoImpl, created lazily with double-checked locking.
  @Override
  public TaskRecurrenceMetaExecDao taskRecurrenceMetaExecDao() {
    if (_taskRecurrenceMetaExecDao != null) {
      return _taskRecurrenceMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskRecurrenceMetaExecDao == null) {
          _taskRecurrenceMetaExecDao = new TaskRecurrenceMetaExecDaoImpl(this);
        }
        return _taskRecurrenceMetaExecDao;
      }
    }
  }

  // Supplies the TaskRecurrenceSessionMetaExecDaoImpl, built at most once per database instance.
  @Override
  public TaskRecurrenceSessionMetaExecDao taskRecurrenceSessionMetaExecDao() {
    if (_taskRecurrenceSessionMetaExecDao != null) {
      return _taskRecurrenceSessionMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskRecurrenceSessionMetaExecDao == null) {
          _taskRecurrenceSessionMetaExecDao = new TaskRecurrenceSessionMetaExecDaoImpl(this);
        }
        return _taskRecurrenceSessionMetaExecDao;
      }
    }
  }

  // Returns a TaskInputChoiceMetaExecDao2 as the TaskInputChoiceMetaExecDao, lazily created under
  // the shared lock.
  @Override
  public TaskInputChoiceMetaExecDao taskInputChoiceMetaExecDao() {
    if (_taskInputChoiceMetaExecDao != null) {
      return _taskInputChoiceMetaExecDao;
    } else {
      synchronized(this) {
        if(_taskInputChoiceMetaExecDao == null) {
          _taskInputChoiceMetaExecDao = new TaskInputChoiceMetaExecDao2(this);
        }
        return _taskInputChoiceMetaExecDao;
      }
    }
  }

  // Provides the TaskInputExecutionDaoImpl, the last of the 39 lazily cached DAOs, built on its
  // first request.
  @Override
  public TaskInputExecutionDao taskInputExecutionDao() {
    if (_taskInputExecutionDao != null) {
      return _taskInputExecutionDao;
    } else {
      synchronized(this) {
        if(_taskInputExecutionDao == null) {
          _taskInputExecutionDao = new TaskInputExecutionDaoImpl(this);
        }
        return _taskInputExecutionDao;
      }
    }
  }

  // Deletes every row from all 39 tables in one transaction, then compacts the file. The schema
  // and room_master_table are left untouched, so the identity hash still matches on the next open.
  // Foreign-key checks are deferred so that the delete order does not matter. After the
  // transaction ends, the WAL is checkpointed and the file is vacuumed when no outer transaction
  // is open. It must not be called on the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because deleting and vacuuming every table can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens it if needed, which can trigger the create or migrate
    // and onOpen steps before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own beginTransaction, not the raw connection's, so that Room's
      // invalidation tracking takes part in this transaction.
      super.beginTransaction();
      // Defers foreign-key checks to commit time. Without it, deleting checklists first would fail
      // immediately while tasks and checklistSchedules still reference those rows. With it, every
      // table is empty by the time of the commit, so no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With checks deferred, the delete order only has to leave no dangling reference at commit.
      // For example, taskInputExecutionFiles is cleared before taskInputExecutions, the reverse of
      // their creation order, and that is still fine.
      _db.execSQL("DELETE FROM `checklists`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `ChecklistMetaExec`");
      _db.execSQL("DELETE FROM `checklistSchedules`");
      _db.execSQL("DELETE FROM `ChecklistScheduleMetaExec`");
      _db.execSQL("DELETE FROM `tasks`");
      _db.execSQL("DELETE FROM `taskComplexities`");
      _db.execSQL("DELETE FROM `TaskExecution`");
      _db.execSQL("DELETE FROM `taskInputs`");
      _db.execSQL("DELETE FROM `taskInputExecutionFiles`");
      _db.execSQL("DELETE FROM `taskInputExecutions`");
      _db.execSQL("DELETE FROM `TaskInputMetaExec`");
      _db.execSQL("DELETE FROM `taskInputTypes`");
      _db.execSQL("DELETE FROM `TaskMetaExec`");
      _db.execSQL("DELETE FROM `TaskFileMetaExec`");
      _db.execSQL("DELETE FROM `taskSeverities`");
      _db.execSQL("DELETE FROM `TaskStep`");
      _db.execSQL("DELETE FROM `TaskStepMetaExec`");
      _db.execSQL("DELETE FROM `files`");
      _db.execSQL("DELETE FROM `TaskInputChoiceMetaExec`");
      _db.execSQL("DELETE FROM `taskInputChoices`");
      _db.execSQL("DELETE FROM `taskFiles`");
      _db.execSQL("DELETE FROM `timeLimits`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `suspiciousActivity`");
      _db.execSQL("DELETE FROM `taskUserAssignmentAssoc`");
      _db.execSQL("DELETE FROM `taskUserAssignmentChanges`");
      _db.execSQL("DELETE FROM `managerChecklistReview`");
      _db.execSQL("DELETE FROM `checklistRequiredEmployees`");
      _db.execSQL("DELETE FROM `TaskRecurrence`");
      _db.execSQL("DELETE FROM `TaskRecurrenceSessions`");
      _db.execSQL("DELETE FROM `Sessions`");
      _db.execSQL("DELETE FROM `SessionDays`");
      _db.execSQL("DELETE FROM `TaskAdditionalContent`");
      _db.execSQL("DELETE FROM `SessionMetaExec`");
      _db.execSQL("DELETE FROM `SessionDayMetaExec`");
      _db.execSQL("DELETE FROM `TaskRecurrenceMetaExec`");
      _db.execSQL("DELETE FROM `TaskRecurrenceSessionMetaExec`");
      // Marks the transaction to commit. If any DELETE above throws, this line is skipped and
      // endTransaction rolls every table back to its previous contents.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so that a failure never leaves it open on this
      // connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller was already inside an outer
      // transaction, the vacuum is skipped rather than allowed to fail.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }
}
