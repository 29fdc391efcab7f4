/*
 * Saves a crash report for each uncaught exception, then forwards it to the default handler
 * captured at construction.
 */
package app.crash

class CrashHandler: Thread.UncaughtExceptionHandler {

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        CrashReporter.recordCrash(throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }

}
