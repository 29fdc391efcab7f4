// Stand-in for TokenAutoComplete's Tokenizer (com.splitwise:tokenautocomplete). The registry serves that
// library only in versions built on the pre-AndroidX support library, which this build cannot load.
package com.tokenautocomplete

interface Tokenizer {
    /** The token texts in [text], in order, without separators and blanks. */
    fun tokens(text: CharSequence): List<String>
}
