/*
 * Pairs a word with a realLength that is supplied separately from it.
 */
package app.util4

internal class WordEntry(val word: String, val realLength: Int)
