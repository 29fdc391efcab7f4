/*
 * Groups an input state with its file references under a random id made per instance.
 */
package app.checklist3

import java.util.UUID

class TaskReportBundle(
    val taskReport: TaskInputState?,
    val filePaths: ArrayList<TaskInputFileRef>,
) {
    val reportId = UUID.randomUUID().toString()
}
