package com.bridabex.goops.database.kiosk

/**
 * One setting sent by the portal in settingsArray, keyed by its id (e.g. "fullSync", "storeNumber").
 */
data class NomeSettings(
    var id: String,
    var name: String?,
    var value: String
)
