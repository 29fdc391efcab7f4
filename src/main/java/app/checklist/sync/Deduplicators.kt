/*
 * Reduces lists of meta-exec entities to one entry per key, keeping the earliest entry for each
 * key. Every function makes the same two passes: it groups entries by key in a map, then copies
 * the first entry of each group into a new list. Because mutableMapOf keeps insertion order, the
 * result follows the order in which keys first appeared. For example, keys A, B, A, C give the
 * first A, then B and C. An empty input gives an empty list.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec

class Deduplicators
{
    companion object Deduplicator
    {
        // The map's key type here is non-null String, unlike the choice, input and step versions.
        fun deduplicateChecklistSchedules(scheduleMetaExecList: List<ChecklistScheduleMetaExec>): ArrayList<ChecklistScheduleMetaExec>
        {
            val map = mutableMapOf<String, ArrayList<ChecklistScheduleMetaExec>>()

            scheduleMetaExecList.forEach { scheduleExec ->
                val key = scheduleExec.checklistScheduleKey
                // getOrPut creates the group the first time a key is seen, so later entries with
                // the same key join the existing list in input order.
                val list = map.getOrPut(key) { arrayListOf() }
                list.add(scheduleExec)
            }

            val mutableList = arrayListOf<ChecklistScheduleMetaExec>()

            map.forEach { scheduleExecEntry ->
                val key = scheduleExecEntry.key
                val matches = scheduleExecEntry.value
                // add() returns true, so only the first entry of each key is kept
                val addedFirst = matches.any { mutableList.add(it) }
            }

            // The input list is left unchanged; a new ArrayList is returned.
            return mutableList
        }

        // Keys may be null here: all entries whose taskInputChoiceKey is null fall into one group,
        // so only the first of them survives.
        fun deduplicateTaskInputChoices(taskInputChoiceMetaExecList: List<TaskInputChoiceMetaExec>): ArrayList<TaskInputChoiceMetaExec>
        {
            val map = mutableMapOf<String?, ArrayList<TaskInputChoiceMetaExec>>()

            taskInputChoiceMetaExecList.forEach { scheduleExec ->
                val key = scheduleExec.taskInputChoiceKey
                val list = map.getOrPut(key) { arrayListOf() }
                list.add(scheduleExec)
            }

            val mutableList = arrayListOf<TaskInputChoiceMetaExec>()

            map.forEach { scheduleExecEntry ->
                val key = scheduleExecEntry.key
                val matches = scheduleExecEntry.value
                // add() returns true, so only the first entry of each key is kept
                val addedFirst = matches.any { mutableList.add(it) }
            }

            return mutableList
        }

        // As with choices, null taskInputKey values share one group and collapse to a single
        // entry.
        fun deduplicateTaskInputs(taskInputMetaExecList: List<TaskInputMetaExec>): ArrayList<TaskInputMetaExec>
        {
            val map = mutableMapOf<String?, ArrayList<TaskInputMetaExec>>()

            taskInputMetaExecList.forEach { scheduleExec ->
                val key = scheduleExec.taskInputKey
                val list = map.getOrPut(key) { arrayListOf() }
                list.add(scheduleExec)
            }

            val mutableList = arrayListOf<TaskInputMetaExec>()

            map.forEach { scheduleExecEntry ->
                val key = scheduleExecEntry.key
                val matches = scheduleExecEntry.value
                // add() returns true, so only the first entry of each key is kept
                val addedFirst = matches.any { mutableList.add(it) }
            }

            return mutableList
        }

        // Same procedure keyed on taskKey, with a non-null String key type.
        fun deduplicateTasks(taskMetaExecList: List<TaskMetaExec>): ArrayList<TaskMetaExec>
        {
            val map = mutableMapOf<String, ArrayList<TaskMetaExec>>()

            taskMetaExecList.forEach { scheduleExec ->
                val key = scheduleExec.taskKey
                val list = map.getOrPut(key) { arrayListOf() }
                list.add(scheduleExec)
            }

            val mutableList = arrayListOf<TaskMetaExec>()

            map.forEach { scheduleExecEntry ->
                val key = scheduleExecEntry.key
                val matches = scheduleExecEntry.value
                // add() returns true, so only the first entry of each key is kept
                val addedFirst = matches.any { mutableList.add(it) }
            }

            return mutableList
        }

        // Null taskStepKey values share one group, so at most one step without a key is kept.
        fun deduplicateTaskSteps(taskStepMetaExecList: List<TaskStepMetaExec>): ArrayList<TaskStepMetaExec>
        {
            val map = mutableMapOf<String?, ArrayList<TaskStepMetaExec>>()

            taskStepMetaExecList.forEach { scheduleExec ->
                val key = scheduleExec.taskStepKey
                val list = map.getOrPut(key) { arrayListOf() }
                list.add(scheduleExec)
            }

            val mutableList = arrayListOf<TaskStepMetaExec>()

            map.forEach { scheduleExecEntry ->
                val key = scheduleExecEntry.key
                val matches = scheduleExecEntry.value
                // add() returns true, so only the first entry of each key is kept
                val addedFirst = matches.any { mutableList.add(it) }
            }

            return mutableList
        }
    }
}
