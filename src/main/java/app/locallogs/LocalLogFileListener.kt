/*
 * Callback through which a log list reports the file the user picked.
 */
package app.locallogs

import app.viewmodel.LogViewerViewModel

interface LocalLogFileListener {
    fun onLogFileSelected(localLogFile: LogViewerViewModel.LogFile)
}
