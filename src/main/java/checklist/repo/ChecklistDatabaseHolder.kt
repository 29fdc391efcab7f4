package checklist.repo

import com.bridabex.checklist.persistence.database.ChecklistDatabase

/**
 * Holds the local checklist database.
 */
class ChecklistDatabaseHolder(
    private var database: ChecklistDatabase
)
