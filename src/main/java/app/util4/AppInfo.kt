package app.util4

import app.util2.Utilities

/** The app's own identity as reports show it. */
object AppInfo {
    fun getAppName(): String = Utilities.getAppName()
}
