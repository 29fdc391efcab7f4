package com.bridabex.goops.database.entity.sync

/**
 * Body of the licensing API's reply.
 */
data class LicensingModuleWrapper(
    var licensingInfo: LicensingModuleConfiguration? = null
)
