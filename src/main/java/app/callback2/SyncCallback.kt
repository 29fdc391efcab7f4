/*
 * Signals a sync trigger; the cache-clearing flag defaults to false when omitted.
 */
package app.callback2

interface SyncCallback {
    fun onSyncTriggered(syncFromBatchCall: Boolean, shouldClearSyncSettingCache: Boolean = false)
}
