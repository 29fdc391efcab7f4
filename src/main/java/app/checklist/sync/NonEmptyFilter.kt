/*
 * Keeps a string entry only when it has at least one character.
 */
package app.checklist.sync

private object NonEmptyFilter : (String) -> Boolean {
    override fun invoke(entry: String): Boolean = entry.isNotEmpty()
}
