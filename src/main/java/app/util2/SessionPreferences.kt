package app.util2

/** The session's stored store and sign-in settings, kept in AppPreferences. */
typealias SessionPreferences = AppPreferences
