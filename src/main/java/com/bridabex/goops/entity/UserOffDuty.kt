/*
 * Pairs an employee key with its off-duty flag, read from a Room query result.
 */
package com.bridabex.goops.entity

import androidx.room.ColumnInfo

class UserOffDuty(@ColumnInfo(name = "employee_key") var employeeKey: String,
                  @ColumnInfo(name = "off_duty") var offDuty: Boolean)
