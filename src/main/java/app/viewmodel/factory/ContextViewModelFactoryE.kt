/*
 * ViewModelProvider calls create; a LogViewerViewModel request, or a supertype of it, gets a new
 * instance holding this factory's context, and other classes throw IllegalArgumentException.
 */
package app.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.LogViewerViewModel

/**
 * Builds LogViewerViewModel over the given context.
 */
class ContextViewModelFactoryE(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LogViewerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LogViewerViewModel(context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
