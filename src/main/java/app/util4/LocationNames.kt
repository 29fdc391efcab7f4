package app.util4

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication

/**
 * The name of the location with this portal id, as the stores synced from the portal list it; an
 * unknown location (or 0, no location assigned) has no name, so "" comes back.
 */
fun Int.toLocationName(): String {
    if (this == 0) return ""
    val store = AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).nomeStoreDao()
        .getStoreById(this.toString())
    return store?.name ?: ""
}
