package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * value is the only mutable field, and equality compares it too.
 */
data class NomeSettings constructor(
    @field:a_2 val key: String = "",
    @field:a_2 val name: String,
    @field:a_2 var value: String
)
