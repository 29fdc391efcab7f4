/*
 * Generic Room write operations that each DAO below inherits; Room generates the SQL for the
 * concrete entity type T.
 */
package checklist.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao2<T> {
    /**
     * With REPLACE, SQLite deletes a row that clashes on the primary key or a unique index and
     * then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<T>)

    @Update
    fun update(item: T)

    @Delete
    fun delete(item: List<T>)

}
