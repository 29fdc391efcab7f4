package app.viewmodel

import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * What keeps a timer or timer template from being saved; message is the text shown for it.
 */
enum class ValidationError(private val messageId: Int) {
    NameEmpty(R.string.timer_validation_name_empty),
    EndMessageEmpty(R.string.timer_validation_end_message_empty),
    TimeIssue1Template(R.string.timer_validation_duration_zero);

    val message: String
        get() = SubWayApplication.getAppContext().getString(messageId)
}
