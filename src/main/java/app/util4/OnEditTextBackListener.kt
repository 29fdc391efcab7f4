package app.util4

import com.bridabex.goops.utilities.EditTextBackEvent

/**
 *  Callback for a back key press on an EditTextBackEvent, with its current text
 */
interface OnEditTextBackListener {
    /**
     * The source view is passed so one listener can serve several fields.
     */
    fun onEditTextBack(source: EditTextBackEvent, text: String)
}
