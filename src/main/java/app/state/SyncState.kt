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

  /** Back to never synced, so the next settings check is not held back as too soon. */
  @JvmStatic
  fun reset() {
    synced = false
    lastSyncDate = null
  }
}
