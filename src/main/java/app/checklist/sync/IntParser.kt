/*
 * Parses a token with toInt, which throws NumberFormatException on non-numeric input.
 */
package app.checklist.sync

private object IntParser : (String) -> Int {
    override fun invoke(token: String): Int = token.toInt()
}
