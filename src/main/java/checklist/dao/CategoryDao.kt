/*
 * Looks up one category row within a location, by its key or by its value; LIMIT 1 and the
 * nullable return give null when nothing matches.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.Category

@Dao
abstract class CategoryDao: BaseDao2<Category> {
    @Query("SELECT * FROM category WHERE category_key = :categoryKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(categoryKey: String, locationId: String): Category?

    @Query("SELECT * FROM category WHERE value = :value AND location_id = :locationId LIMIT 1")
    abstract fun findByValue(value: String, locationId: String): Category?
}
