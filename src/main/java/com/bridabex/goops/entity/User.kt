/*
 * Realm-persisted user record holding a key, name, sync status, update and session timestamps, and
 * a creation date.
 */
package com.bridabex.goops.entity

import io.realm.RealmObject
import java.util.Date

/**
 * Declared open with a no-argument constructor, as Realm requires; the secondary constructor fills
 * every field.
 */
open class User() : RealmObject() {
    public var key: String = ""
    public var name: String = ""
    public var syncStatus: Int = 0
    public var updateDate: String = ""
    public var sessionStartDate: Long = 0
    var createdDate: Date = Date()

    constructor(key: String, name: String, syncStatus: Int, updateDate: String, sessionStartDate: Long, createdDate: Date) : this() {
        this.key = key
        this.name = name
        this.syncStatus = syncStatus
        this.updateDate = updateDate
        this.sessionStartDate = sessionStartDate
        this.createdDate = createdDate
    }
}
