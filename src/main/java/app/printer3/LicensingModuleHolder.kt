/*
 * Wraps a non-null LicensingModuleWrapper as a public read-only property.
 */
package app.printer3

import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper

class LicensingModuleHolder(val licensingModuleWrapper: LicensingModuleWrapper) {
}
