/*
 * Keeps a string token only when it has at least one character.
 */
package app.checklist.sync

private object BelowNonEmptyFilter : (String) -> Boolean {
    override fun invoke(token: String): Boolean = token.isNotEmpty()
}
