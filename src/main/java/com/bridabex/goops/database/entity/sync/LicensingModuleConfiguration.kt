package com.bridabex.goops.database.entity.sync

/**
 * The modules a store's licence covers, as the licensing API sends them and LicensingInfo stores
 * them (as JSON). prepOnlyLicense limits the app to prepping.
 */
data class LicensingModuleConfiguration(
    var prepping: ModuleConfiguration? = null,
    var labeling: ModuleConfiguration? = null,
    var timers: ModuleConfiguration? = null,
    var customLabels: ModuleConfiguration? = null,
    var checklist: ModuleConfiguration? = null,
    var media: ModuleConfiguration? = null,
    var mediaLibrary: ModuleConfiguration? = null,
    var temp: Boolean? = null,
    var prepOnlyLicense: Boolean? = null
)
