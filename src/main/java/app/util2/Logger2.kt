/*
 * Gates Android log calls by priority. setLevel turns each flag on when the given priority is at
 * or below that level, and the init block starts at VERBOSE, so every level is on until setLevel
 * is called again. Each method formats only when arguments are passed, then logs under one fixed
 * tag.
 */
package app.util2

import android.util.Log

object Logger2 {
    private var errorEnabled = false
    private var warnEnabled = false
    private var infoEnabled = false
    private var verboseEnabled = false

    init {
        setLevel(Log.VERBOSE)
    }

    @JvmStatic
    fun error(stringFormat: String, vararg args: Any?) {
        if (Logger2.errorEnabled) {
            var message = stringFormat
            // With no arguments the string is logged unformatted, so a lone % in it cannot make
            // String.format throw.
            if (args.isNotEmpty()) message = String.format(stringFormat, *args)
            Log.e("com.example.ops", message)
        }
    }

    @JvmStatic
    fun info(stringFormat: String, vararg args: Any?) {
        if (Logger2.infoEnabled) {
            var message = stringFormat
            if (args.isNotEmpty()) message = String.format(stringFormat, *args)
            Log.i("com.example.ops", message)
        }
    }

    @JvmStatic
    fun verbose(stringFormat: String, vararg args: Any) {
        if (Logger2.verboseEnabled) {
            var message = stringFormat
            if (args.isNotEmpty()) message = String.format(stringFormat, *args)
            Log.v("com.example.ops", message)
        }
    }

    fun setLevel(level: Int) {
        // Example: setLevel(Log.INFO), which is 4, enables error (6) and info (4) but disables
        // verbose (2).
        Logger2.errorEnabled = level <= Log.ERROR
        Logger2.warnEnabled = level <= Log.WARN
        Logger2.infoEnabled = level <= Log.INFO
        Logger2.verboseEnabled = level <= Log.VERBOSE
    }
}
