/*
 * Holds an optional callback for after a back-button click; null means none.
 */
package com.bridabex.checklist.persistence.database.entity

class ChecklistEditModeBackButtonClicked(
    val nextAction: (() -> Unit)? = null
)
