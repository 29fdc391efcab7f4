/*
 * Holds one task input: its definition and type, any recorded execution with attached files,
 * stored files and answer choices. It also keeps a flag for the corrective action, false by
 * default. Only inputFiles and that flag can be reassigned.
 */
package app.checklist3

import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec

class TaskInputState(
    val inputMeta: TaskInputMetaExec,
    val type: String,
    val execution: TaskInputExecution?,
    var inputFiles: List<TaskInputExecutionFile>?,
    val files: ArrayList<File>?,
    val choices: List<TaskInputChoiceMetaExec>?,
    var isShowingCorrectiveAction: Boolean = false
)
