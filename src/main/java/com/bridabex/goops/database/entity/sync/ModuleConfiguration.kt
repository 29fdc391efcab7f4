package com.bridabex.goops.database.entity.sync

/**
 * Licensing state of one module: whether the store may use it and whether it is announced but
 * not yet available.
 */
data class ModuleConfiguration(
    var enabled: Boolean? = null,
    var comingSoon: Boolean? = null
)
