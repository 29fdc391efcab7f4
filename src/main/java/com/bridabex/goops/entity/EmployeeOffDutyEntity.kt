/*
 * Room table that marks an employee as off duty, with one row per employee key and the user's name
 * stored alongside.
 */
package com.bridabex.goops.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "employee_off_duty")
class EmployeeOffDutyEntity(@PrimaryKey
                            @ColumnInfo(name = "employee_key") var employeeKey: String,
                            @ColumnInfo(name = "user_name")
                            var userName: String)
