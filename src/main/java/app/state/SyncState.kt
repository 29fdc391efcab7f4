package app.state

import java.util.Date

/**
 * One shared object: lastSyncDate stays null and synced false until assigned.
 */
object SyncState {
  var synced: Boolean = false
  var lastSyncDate: Date? = null
}
