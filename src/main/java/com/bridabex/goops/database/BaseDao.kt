package com.bridabex.goops.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Base DAO class that can be used for all database inserts, updates, and deletes
 */
@Dao
interface BaseDao<T> {

	/**
	 * Insert an object in the database.
	 *
	 * @param obj the object to be inserted.
	 */
	@Insert
	fun insert(obj: T)

	/**
	 * Insert an array of objects in the database.
	 *
	 * @param obj the objects to be inserted.
	 */
	@Insert
	fun insert(vararg obj: T)

	/**
	 * Rows with an existing primary key are replaced here, whereas insert keeps Room's default
	 * abort on conflict. An empty list changes nothing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAll(obj: List<T>)

	/**
	 * Update an object from the database.
	 *
	 * @param obj the object to be updated
	 */
	@Update
	fun update(obj: T)

	/**
	 * Delete an object from the database
	 *
	 * @param obj the object to be deleted
	 */
	@Delete
	fun delete(obj: T)
}
