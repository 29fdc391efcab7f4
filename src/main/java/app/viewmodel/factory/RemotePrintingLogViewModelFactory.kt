/*
 * The nullable repository goes unchanged into each RemotePrintingLogViewModel that create builds.
 * Only that class or a supertype of it is accepted; others throw IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RemotePrintingLogRepository
import app.viewmodel.RemotePrintingLogViewModel

/**
 * Builds RemotePrintingLogViewModel over the remote printing log repository.
 */
class RemotePrintingLogViewModelFactory(private val repository: RemotePrintingLogRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RemotePrintingLogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RemotePrintingLogViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
