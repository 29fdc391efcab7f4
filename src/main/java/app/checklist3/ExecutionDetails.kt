/*
 * Pairs one employee's task execution with its input states and identity.
 */
package app.checklist3

import com.bridabex.checklist.persistence.database.entity.TaskExecution

class ExecutionDetails(val execution: TaskExecution, val taskInputs: List<TaskInputState>?, val userName: UserIdentity)
