/*
 * Ties an id and name to a LogType; its text form is the name alone.
 */
package app.report

data class TypedEntry(val id: String, val name: String, val type: LogType) {
    override fun toString(): String = name
}
