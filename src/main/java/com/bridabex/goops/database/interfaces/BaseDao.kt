/*
 * Declares the Room insert, update and delete methods that every DAO below inherits for its entity
 * type.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<in T> {
    @Insert
    fun insert(vararg obj: T)

    @Insert
    fun insert(obj: T)

    @Insert
    fun insertAll(objs: List<T>)

    @Update
    fun update(obj: T)

    @Delete
    fun delete(obj: T)
}
