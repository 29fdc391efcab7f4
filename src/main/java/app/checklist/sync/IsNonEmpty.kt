/*
 * A predicate that is true for any string of length one or more, including whitespace.
 */
package app.checklist.sync

object IsNonEmpty : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
