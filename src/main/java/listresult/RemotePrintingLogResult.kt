/*
 * Pairs a nullable list of remote printing logs with an optional error kept private, and compares,
 * hashes and prints both by value.
 */
package listresult

import com.bridabex.goops.database.kiosk.dao.RemotePrintingLog

class RemotePrintingLogResult(
    var items: List<RemotePrintingLog>?,
    private val error: Throwable? = null
) {
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is RemotePrintingLogResult) return false


        if (items != other.items) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable hashCode gives 0 for null, so items null with some error yields just the
        // error's hash.
        var result = items.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemotePrintingLogList(remotePrintingLogList=$items, error=$error)"
    }
}
