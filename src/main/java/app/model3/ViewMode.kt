/*
 * Lists display modes that are read back from their constant names; parse never throws.
 */
package app.model3

enum class ViewMode {
    tree,
    list,
    flat,
    listIfLinkedOrNotEmpty;

    companion object {
        private val modes: Array<ViewMode> = arrayOf(
            tree,
            list,
            flat,
            listIfLinkedOrNotEmpty
        )

        fun parse(value: String?): ViewMode {
            return try
            {
                // Text must equal a constant name exactly, case included; null, "Tree" or any
                // other text reaches the catch and yields listIfLinkedOrNotEmpty.
                valueOf(value ?: "")
            }
            catch (e: Exception)
            {
                listIfLinkedOrNotEmpty
            }
        }
    }
}
