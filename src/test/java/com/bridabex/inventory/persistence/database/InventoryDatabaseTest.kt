/*
 * Tests the Room InventoryDatabase under Robolectric. It covers a time schedule's round trip
 * through the category DAO, the migration from version 18 to 19, and which templates the location
 * status DAO returns for posting and for updating after their statuses change. closeDatabase
 * closes what createDatabase returns and clears the class's static instance field by reflection.
 * The next createDatabase call then opens the file again; the migration test relies on this to
 * reopen the database at version 18.
 */
package com.bridabex.inventory.persistence.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.inventory.entity.InventoryTimeSchedule
import app.inventory3.InventoryTemplate
import app.inventory3.StoreConfig
import app.model3.DayOfWeek2
import app.model4.IntValueHolder
import app.model3.Frequency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class InventoryDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // If no database was open, this opens one and then closes it.
        InventoryDatabase.createDatabase(context).close()
        InventoryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun timeScheduleWrittenThroughCategoryDaoReadsBackAsDomainSchedule() = runBlocking {
        val dao = InventoryDatabase.createDatabase(context).getCategoryDao()
        dao.upsert(InventoryTimeSchedule("s1", Frequency.Daily.value, 127, "1,2,3", 30, 15, true, false))

        val schedule = dao.getByKey("s1").toDomain()

        assertEquals(Frequency.Daily, schedule.repetitionType)
        assertEquals(127, schedule.dailyRepetitionMask)
        assertEquals("1,2,3", schedule.daysOfWeek)
    }

    @Test
    fun migration18To19KeepsItemsAndAddsTheNewColumns() {
        // A version 18 file: the version 19 schema without the four columns that 18 to 19 adds.
        val file = context.getDatabasePath("inventory.db")
        // Opening the writable database creates the file with the current schema.
        InventoryDatabase.createDatabase(context).openHelper.writableDatabase
        // The database is closed so that raw SQLite can rewrite the file.
        closeDatabase()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            for (table in listOf("SyncedBriroBexItem", "BriroBexItem", "NomeInventoryItem")) {
                for (column in listOf("itemCode", "categoryKey", "categoryName", "eveningLeftDate")) {
                    db.execSQL("ALTER TABLE `$table` DROP COLUMN `$column`")
                }
            }
            // A minimal Inventory row with key 'inv', so the item row below has an inventory to
            // belong to.
            db.execSQL("INSERT INTO Inventory (key, tenantId, storeNumber, type, origin, deadlineDate, cutoffDate, productType, feature, dateCreated, dateUpdated, syncStatus, createdDate, updatedDate) VALUES ('inv', 't', '7', 0, 'local', 0, 0, 'nome', 'inventory', 0, 0, 0, 0, 0)")
            db.execSQL("INSERT INTO NomeInventoryItem (key, inventoryKey, itemId, subLocationKey, shelfLife, dateCreated, dateUpdated) VALUES ('i1', 'inv', 'item', 'loc', 60, 0, 0)")
            // Setting version 18 makes the next Room open run the 18 to 19 migration.
            db.version = 18
        }

        // The instance field was cleared, so this call reopens the file and migrates it.
        val items = runBlocking { InventoryDatabase.createDatabase(context).getLocationDao().getListByInventoryKey("inv") }

        assertEquals(listOf("i1"), items.map { it.key })
        assertEquals(60, items[0].shelfLife)
        // The added columns are null for rows written before the migration.
        assertNull(items[0].itemCode)
        assertNull(items[0].eveningLeftDate)
    }

    @Test
    fun templateSyncPostsNewTemplatesAndUpdatesChangedOnes() = runBlocking {
        val store = StoreConfig("t", "7", "7-1", "Main", TimeZone.getTimeZone("UTC"), DayOfWeek2.getWeekdays(),
            IntValueHolder().apply { firstValue = 11; secondValue = 0 }, 0)
        val dao = InventoryDatabase.createDatabase(context).getLocationStatusDao()
        val neverPosted = InventoryTemplate.forKey("BriroBex_Morning", store)!!
        val changed = InventoryTemplate.forKey("BriroBex_Evening", store)!!.apply { syncStatus = 0 }
        val synced = InventoryTemplate.forKey("BriroBex_ThrowAway", store)!!.apply { syncStatus = 1 }
        // Like the repository, each schedule goes in before its template, off the main thread.
        val schedules = InventoryDatabase.createDatabase(context).getCategoryDao()
        withContext(Dispatchers.IO) {
            listOf(neverPosted, changed, synced).forEach {
                schedules.insert(it.inventoryTimeSchedule!!.toSchedule())
                dao.save(it.toEntity())
            }
        }

        // The post step first marks never-posted templates (-1) as 4 and changed ones (0) as 2.
        dao.updateAllTemplateStatus(-1, 4)
        dao.updateAllTemplateStatus(0, 2)

        // Only the never-posted template has status 4 and only the changed one has status 2; the
        // synced one appears in neither list.
        assertEquals(listOf("BriroBex_Morning"), dao.getTemplatesToPost("t", "7").map { it.key })
        assertEquals(listOf("BriroBex_Evening"), dao.getTemplatesToUpdate("t", "7").map { it.key })
        // Store 8 has no templates, so the query filters by store as well as status.
        assertEquals(emptyList<String>(), dao.getTemplatesToPost("t", "8").map { it.key })
    }
}
