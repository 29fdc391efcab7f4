/*
 * Edit text that reports a released back key, with its current text, to a registered
 * OnEditTextBackListener before the input method handles the key.
 */
package com.bridabex.goops.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import app.util4.OnEditTextBackListener

class EditTextBackEvent(context: Context, attrs: AttributeSet) : EditText(context, attrs) {
    /**
     * Holds at most one listener; setting a new one replaces the old one.
     */
    private var imeBackListener: OnEditTextBackListener? = null
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Report a released back key before the IME handles it
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
            if (imeBackListener != null)
                imeBackListener!!.onEditTextBack(this, text.toString())
        return super.dispatchKeyEvent(event)
    }

    fun setOnEditTextImeBackListener(backListener: OnEditTextBackListener) {
        imeBackListener = backListener
    }
}
