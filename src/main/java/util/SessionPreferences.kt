package util

/** The session's stored store and sign-in settings, kept in AppPreferences. */
typealias SessionPreferences = app.util2.AppPreferences
