/*
 * Asks its ChipsMultiTextView to rebuild chips whenever an edit inserts a comma; its other
 * callbacks do nothing.
 */
package com.bridabex.goops.customviews

import android.text.Editable
import android.text.TextWatcher

internal class ChipsTextWatcher(private val view: ChipsMultiTextView) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // count >= 1 makes sure s[start] exists, as start points to the first inserted character.
        if (count >= 1 && s[start] == ',') {
            view.convertToChips()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
