package com.bridabex.goops.interfaces

/**
 * Implemented by the host activity of screens that let the user start a data sync (pull to
 * refresh, after a report submission).
 */
interface SyncListener {

    /** Starts a sync; userInitiated is true when the user asked for it (pull to refresh). */
    fun triggerSync(userInitiated: Boolean)
}
