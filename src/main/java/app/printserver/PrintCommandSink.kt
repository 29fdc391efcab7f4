/*
 * Accepts a print command for handling; implementations may throw JSONException.
 */
package app.printserver

import app.print2.PrintCommand

import org.json.JSONException

interface PrintCommandSink {
    @Throws(JSONException::class)
    fun submit(printCommand: PrintCommand)
}
