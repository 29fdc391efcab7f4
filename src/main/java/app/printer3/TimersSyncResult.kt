/*
 * Holds an optional etag and timers data privately; no accessor reads them.
 */
package app.printer3

import com.bridabex.goops.database.entity.sync.portal.PortalData

class TimersSyncResult(private val etag: String?, private val timersData: PortalData?) {
}
