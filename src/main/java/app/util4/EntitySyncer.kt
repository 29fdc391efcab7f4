package app.util4

import com.bridabex.goops.database.interfaces.BaseDao

/**
 * Brings a table in line with rows received from a sync: each row is written in place of the
 * stored one with the same key, or added.
 */
class EntitySyncer {
    fun <T> syncEntities(entities: ArrayList<T>, dao: BaseDao<T>) {
        if (entities.isNotEmpty()) {
            dao.insertAll(entities)
        }
    }
}
