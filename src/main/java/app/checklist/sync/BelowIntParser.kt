/*
 * Parses a string with toInt, which throws NumberFormatException on non-numeric input.
 */
package app.checklist.sync

private object BelowIntParser : (String) -> Int {
    override fun invoke(entry: String): Int = entry.toInt()
}
