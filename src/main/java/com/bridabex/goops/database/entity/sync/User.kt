package com.bridabex.goops.database.entity.sync

/**
 * An employee record as the sync server sends and receives it; key identifies the employee.
 */
class User : BaseSyncModel() {
    var key: String = ""
    var name: String? = null
}
