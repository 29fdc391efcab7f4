/*
 * An EditText whose textValue setter replaces the text without notifying its own TextWatchers.
 * Each listener added or removed through its overrides is mirrored into a list kept in a view tag.
 * The setter uses that list to detach every watcher, rewrite the Editable in place and then
 * reattach them.
 */
package com.bridabex.sysaLorUtils.widgets

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import resources.ResourceIds

class FTEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @set:JvmName("setText")
    var textValue: String
        get() = super.getText()?.toString().orEmpty()
        set(value) = replaceTextSilently(value)

    // Detaches the registered watchers while the text is replaced so they are not notified.
    private fun replaceTextSilently(newValue: String) {
        // Equal text returns early, so neither the Editable nor the watchers are touched.
        if (newValue == super.getText()?.toString()) return

        val editable = super.getText()
        // A copy is needed because removeTextChangedListener below changes the tagged list while
        // it is being iterated.
        val watchers = getTextWatchers().toList()
        watchers.forEach { removeTextChangedListener(it) }
        editable?.replace(0, editable.length, newValue)
        watchers.forEach { addTextChangedListener(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getTextWatchers(): MutableList<TextWatcher> {
        val existing = getTag(ResourceIds.layoutId)
        // The list is created on first use and stored under the tag, so later calls share the same
        // instance.
        return existing as? MutableList<TextWatcher> ?: mutableListOf<TextWatcher>().also {
            setTag(ResourceIds.layoutId, it)
        }
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        watcher?.let { getTextWatchers().add(it) }
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        watcher?.let { getTextWatchers().remove(it) }
        super.removeTextChangedListener(watcher)
    }
}
