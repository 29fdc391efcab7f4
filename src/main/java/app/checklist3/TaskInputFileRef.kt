/*
 * Pairs a file path with its task input execution file key.
 */
package app.checklist3

class TaskInputFileRef(val filePath: String, val taskInputExecutionFileKey: String)
