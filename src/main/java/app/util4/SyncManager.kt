package app.util4

/** Sync helpers; SyncManager.SessionPrefs is the session state a sync depends on. */
object SyncManager {
    val SessionPrefs: app.util4.SessionPrefs get() = app.util4.SessionPrefs
}
