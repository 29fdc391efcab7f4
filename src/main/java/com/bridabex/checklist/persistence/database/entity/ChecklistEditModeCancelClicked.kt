/*
 * Holds an optional callback for after a cancel click; null means none.
 */
package com.bridabex.checklist.persistence.database.entity

class ChecklistEditModeCancelClicked(
    val nextAction: (() -> Unit)? = null
)
