/*
 * Contract for a print job that reports its state and serializes to JSON.
 */
package app.print2

import app.printing.PrintJobState
import org.json.JSONException

interface PrintCommand {

    val state: PrintJobState

    @Throws (JSONException::class)
    fun toJson(): String
}
