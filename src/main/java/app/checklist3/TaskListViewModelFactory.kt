/*
 * Lets ViewModelProvider build a ChecklistViewModel with a ChecklistSyncManager, which a
 * no-argument factory cannot supply. Each create call returns a new view model over the same
 * repository, whatever modelClass names.
 */
package app.checklist3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checklist.sync.ChecklistSyncManager
import viewmodel.ChecklistViewModel

class TaskListViewModelFactory(private val singleRepository: ChecklistSyncManager) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChecklistViewModel(singleRepository) as T
    }
}
