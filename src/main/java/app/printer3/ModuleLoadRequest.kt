/*
 * Bundles a sync module, a progress flag and an optional prior etag.
 */
package app.printer3

import app.prepping.PortalDataManager

class ModuleLoadRequest(val isShowProgress: Boolean, val module: PortalDataManager.SyncModule, val previousEtag: String? = null)
