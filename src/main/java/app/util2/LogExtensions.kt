package app.util2

/** The text as a screen event line of AppLogger (screen name and extra info beside it). */
fun String.logScreenEvent(screenName: String, additionalInfo: String) =
    AppLogger.logScreenEvent(this, screenName, additionalInfo)

/** The text as an AppLogger info line. */
fun String.logFormatted() = AppLogger.logFormatted(this)
