/*
 * Maps a string to an Int with toInt, which throws NumberFormatException for empty or non-numeric
 * text.
 */
package app.checklist.sync

object ParseIntMapper : (String) -> Int {
    override fun invoke(it: String): Int {
        return it.toInt()
    }
}
