/*
 * A request for EmailViewModel, or a supertype of it, gets a new instance over the nullable
 * repository as given; other classes throw IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.EmailRepository
import app.viewmodel.EmailViewModel

/**
 * Builds EmailViewModel over the email repository.
 */
class ViewModelFactoryK(private val repository: EmailRepository?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EmailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EmailViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
