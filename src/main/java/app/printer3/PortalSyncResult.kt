/*
 * Pairs an optional etag with optional portal data, both publicly readable.
 */
package app.printer3

import com.bridabex.goops.database.entity.sync.portal.PortalData

class PortalSyncResult(val etag : String?, val kioskData : PortalData?) {
}
