/*
 * Named setting whose value can change while its key and name stay fixed.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

data class NomeSettings constructor(
    @field:Expose val key: String = "",
    @field:Expose val name: String,
    @field:Expose var value: String
)
