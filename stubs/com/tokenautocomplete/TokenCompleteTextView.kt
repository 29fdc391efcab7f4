// Stand-in for TokenAutoComplete's TokenCompleteTextView (com.splitwise:tokenautocomplete; see Tokenizer.kt):
// an auto-complete field whose objects are the tokens typed into it, each turned into T by defaultObject.
package com.tokenautocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

abstract class TokenCompleteTextView<T>(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs) {

    private var tokenizer: Tokenizer = CharacterTokenizer(listOf(',', ';'), null)

    /** The view that shows one token. */
    protected abstract fun getViewForObject(`object`: T?): View

    /** The object for text typed without picking a suggestion, or null to drop it. */
    protected abstract fun defaultObject(completionText: String): T?

    fun setTokenizer(t: Tokenizer) {
        tokenizer = t
    }

    val objects: List<T>
        get() = tokenizer.tokens(text).mapNotNull { defaultObject(it) }
}
