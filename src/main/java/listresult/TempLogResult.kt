/*
 * Holds a nullable list of temperature log file models with an optional private error, and
 * compares, hashes and prints both.
 */
package listresult

import com.bridabex.goops.database.entity.TempLogFileModel

class TempLogResult(
    var items: List<TempLogFileModel>?,
    private val error: Throwable? = null
) {
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is TempLogResult) return false


        if (items != other.items) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so equal results, even all-null ones, always share a hash.
        var result = items.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "TempLogList(tempLogList=$items, error=$error)"
    }
}
