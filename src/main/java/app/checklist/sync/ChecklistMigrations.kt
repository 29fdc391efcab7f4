/*
 * Chooses which persistence entity classes a caller should handle, from an etag and a database
 * version stored in ChecklistPrefs. The companion holds a base list of entity classes and a table
 * of version-tagged class lists. resolveClasses picks among them and records 26 as the stored
 * version whenever it returns classes. An etag of 0 is tested first and always yields the base
 * list. Otherwise a stored version other than 26 yields the classes of newer table entries merged
 * with the base list, and a stored version of 26 yields an empty list.
 */
package app.checklist.sync

import android.content.Context
import app.prefs2.ChecklistPrefs
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec
import com.bridabex.checklist.persistence.database.entity.SessionMetaExec
import com.bridabex.checklist.persistence.database.entity.SuspiciousActivity
import com.bridabex.checklist.persistence.database.entity.Task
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
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStep
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import kotlin.reflect.KClass

class ChecklistMigrations
{
    companion object MigrationSupport
    {
        // Pairs a schema version number with the entity classes listed for it; collectClassesFrom
        // compares that number with the stored version and with 26 to decide whether the classes
        // are included.
        private data class MigrationVersion(
            val version: Int,
            val classes: ArrayList<KClass<*>>,
        )

        // Returns the private entityClasses list itself rather than a copy. Adding to or removing
        // from the result changes what later calls return, and also changes the version-1
        // migration entry, which holds the same list object.
        fun getEntityClasses(): ArrayList<KClass<*>>
        {
            return ChecklistMigrations.entityClasses
        }

        private
        // Gathers the classes of each migration whose version lies from fromVersion+1 through 26,
        // then appends the base entity list. For example, fromVersion 18 picks the entries for 19,
        // 23 and 24. A stored version of 0 picks every entry from 1 to 24. A version of 24 or
        // above picks none and returns only the base list.
        fun collectClassesFrom(fromVersion: Int): ArrayList<KClass<*>> {
            val collectedClasses: ArrayList<KClass<*>> = arrayListOf()

            migrations.forEach { migration ->
                // 26 is the current database version
                if (fromVersion + 1 <= migration.version && migration.version <= 26) {
                    collectedClasses.addAll(migration.classes)
                }
                migration.version
            }

            collectedClasses.addAll(getEntityClasses())
            // distinct() keeps the first occurrence of each class, so the order follows the
            // migrations table from oldest to newest, with base classes not already seen added at
            // the end.
            return ArrayList(collectedClasses.distinct())
        }

        fun resolveClasses(context: Context, etag: Long): ArrayList<KClass<*>> {
            // The version is read before either branch writes 26, so collectClassesFrom still
            // receives the old value.
            val version = ChecklistPrefs.get(context).getDatabaseVersion()
            return if (etag == 0L)
            {
                ChecklistPrefs.get(context).setDatabaseVersion(26)
                getEntityClasses()
            }
            else if (version != 26)
            {
                // The new version is stored before the classes are returned. If the caller does
                // not finish handling them, the next call with a nonzero etag still takes the
                // empty branch.
                ChecklistPrefs.get(context).setDatabaseVersion(26)
                collectClassesFrom(version)
            }
            else
            {
                arrayListOf()
            }
        }

        private
        // Base set of entity classes, returned when the etag is 0 and appended to every migration
        // result. It must stay declared above migrations: companion properties initialize in
        // declaration order, and the version-1 entry reads this list while migrations is being
        // built.
        var entityClasses: ArrayList<KClass<*>> = arrayListOf(
            ChecklistMetaExec::class,
            ChecklistScheduleMetaExec::class,
            TaskMetaExec::class,
            TaskStepMetaExec::class,
            TaskInputMetaExec::class,
            TaskInputChoiceMetaExec::class,
            TaskFileMetaExec::class,
            TaskExecution::class,
            TaskInputExecution::class,
            TaskInputExecutionFile::class,
            TaskUserAssignmentAssoc::class,
            SessionMetaExec::class,
            SessionDayMetaExec::class
        )

        private
        // Version-tagged class lists in ascending order. collectClassesFrom tests every entry, so
        // the order here only affects the order of the returned classes. Versions without an
        // entry, such as 2 to 10, 14, 17, 20 to 22, 25 and 26, add nothing.
        var migrations: ArrayList<MigrationVersion> = arrayListOf(
            MigrationVersion(
                version = 1,
                classes = ChecklistMigrations.entityClasses
            ),
            MigrationVersion(
                version = 11,
                classes = arrayListOf(
                    TaskInputChoiceMetaExec::class,
                    TaskInputChoice::class,
                    Task::class
                )
            ),
            MigrationVersion(
                version = 12,
                classes = arrayListOf(
                    SuspiciousActivity::class
                )
            ),
            MigrationVersion(
                version = 13,
                classes = arrayListOf(
                    TaskInput::class
                )
            ),
            MigrationVersion(
                version = 15,
                classes = arrayListOf(
                    Checklist::class,
                    ChecklistSchedule::class,
                    Task::class,
                    TaskStep::class,
                    TaskInputType::class,
                    TaskInput::class,
                    File::class,
                    TaskInputChoice::class,
                    TaskFile::class,
                    SuspiciousActivity::class,
                    TaskExecution::class,
                    TaskInputExecution::class,
                    TaskInputExecutionFile::class
                )
            ),
            MigrationVersion(
                version = 16,
                classes = arrayListOf(
                    Checklist::class,
                    ChecklistSchedule::class,
                    Task::class,
                    TaskStep::class,
                    TaskInput::class,
                    File::class,
                    TaskInputChoice::class,
                    TaskFile::class,
                    ChecklistMetaExec::class,
                    ChecklistScheduleMetaExec::class,
                    TaskMetaExec::class,
                    TaskStepMetaExec::class,
                    TaskInputMetaExec::class,
                    TaskInputChoiceMetaExec::class,
                    TaskFileMetaExec::class,
                    SuspiciousActivity::class,
                    TaskExecution::class,
                    TaskInputExecution::class,
                    TaskInputExecutionFile::class
                )
            ),
            MigrationVersion(
                version = 18,
                classes = arrayListOf(
                    TaskInputChoiceMetaExec::class
                )
            ),
            MigrationVersion(
                version = 19,
                classes = arrayListOf(
                    TaskRecurrenceMetaExec::class,
                    TaskRecurrenceSessionMetaExec::class,
                    SessionMetaExec::class,
                    SessionDayMetaExec::class
                )
            ),
            MigrationVersion(
                version = 23,
                classes = arrayListOf(
                    TaskMetaExec::class,
                    TaskInput::class,
                    TaskInputMetaExec::class,
                    TaskInputChoice::class,
                    TaskInputChoiceMetaExec::class,
                    TaskExecution::class,
                    TaskInputExecution::class,
                    TaskInputExecutionFile::class
                )
            ),
            MigrationVersion(
                version = 24,
                classes = arrayListOf(
                    TaskUserAssignmentAssoc::class
                )
            ),
        )
    }
}
