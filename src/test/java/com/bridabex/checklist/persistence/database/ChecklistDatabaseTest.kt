package com.bridabex.checklist.persistence.database

import checklist.repo.ChecklistRepository
import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.Checklist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChecklistDatabaseTest {
    @Test
    fun checklistWrittenThroughTheDaosIsFoundByTheRepositoryInItsStoreOnly() = runBlocking(Dispatchers.IO) {
        // The checklist database allows no main-thread queries, so this runs off the main thread as the app does.
        val database = ChecklistDatabase.getDatabase(RuntimeEnvironment.getApplication())
        database.categoryDao().insert(Category("cat-1", "Opening", "").apply { locationId = "store-1" })
        database.checklistDao().insertAll(listOf(
            Checklist("list-1", "Open the store", categoryKey = "cat-1", isPerEmployee = false, isGoTemp = null)
                .apply { locationId = "store-1" }))

        val repository = ChecklistRepository(database)

        assertEquals("Open the store", repository.findChecklist("list-1", "store-1")?.name)
        assertNull(repository.findChecklist("list-1", "store-2"))
    }
}
