package com.bridabex.goops.database.entity

/**
 * An entity that a sync saves as a whole. Before the incoming copy replaces the stored one,
 * compareEntities lets it take over what only the stored copy holds, and returns the copy to save.
 */
interface UpdatableEntity {
    fun compareEntities(otherFromDatabase: UpdatableEntity?): UpdatableEntity
}
