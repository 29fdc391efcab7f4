package com.bridabex.checklist.persistence.database.entity

/**
 * Posted on the LogBus when a checklist sync reports success.
 */
class ChecklistSyncCompleted
