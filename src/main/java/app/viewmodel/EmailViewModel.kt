/*
 * Passes an email send request straight to EmailRepository and hands back the LiveData it returns
 * for the outcome.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.repository.EmailRepository
import app.util4.Result2
import java.io.File

class EmailViewModel(private val emailRepository: EmailRepository?) : ViewModel() {

    fun sendEmail(
        to: List<String>,
        subject: String,
        content: String,
        urls: List<String>,
        files: List<File>,
        fileContents: List<String>? = null
    ): MutableLiveData<Result2<EmailRepository.EmailResponse>>? {
        // Without a repository no request is made and the caller gets null instead of LiveData.
        return if (emailRepository != null) {
            emailRepository.sendEmailLiveData(
                to,
                subject,
                content,
                urls,
                files,
                fileContents
            )
        } else null
    }
}
