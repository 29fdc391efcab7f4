// Stand-in for TokenAutoComplete's CharacterTokenizer (com.splitwise:tokenautocomplete; see Tokenizer.kt):
// splits text into tokens at any of the given characters.
package com.tokenautocomplete

class CharacterTokenizer(private val splitChar: List<Char>, private val tokenTerminator: String?) : Tokenizer {
    override fun tokens(text: CharSequence): List<String> {
        val separators = splitChar.toCharArray() + (tokenTerminator?.toCharArray() ?: CharArray(0))
        return text.split(*separators).map { it.trim() }.filter { it.isNotEmpty() }
    }
}
