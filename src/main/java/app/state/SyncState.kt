package app.state

import java.util.Date

/**
 * One shared object: lastSyncDate stays null and synced false until assigned.
 */
object SyncState {
  @JvmField
  var synced: Boolean = false
  @JvmField
  var lastSyncDate: Date? = null
}
