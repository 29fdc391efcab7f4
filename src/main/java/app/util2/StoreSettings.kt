package app.util2

/** The store-level settings are kept in AppPreferences; reports read the store number there. */
typealias StoreSettings = AppPreferences
