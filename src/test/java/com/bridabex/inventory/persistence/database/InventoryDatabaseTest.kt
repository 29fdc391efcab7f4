package com.bridabex.inventory.persistence.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.inventory.entity.InventoryTimeSchedule
import app.model3.Frequency
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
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
        InventoryDatabase.createDatabase(context).openHelper.writableDatabase
        closeDatabase()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            for (table in listOf("SyncedBriroBexItem", "BriroBexItem", "NomeInventoryItem")) {
                for (column in listOf("itemCode", "categoryKey", "categoryName", "eveningLeftDate")) {
                    db.execSQL("ALTER TABLE `$table` DROP COLUMN `$column`")
                }
            }
            db.execSQL("INSERT INTO Inventory (key, tenantId, storeNumber, type, origin, deadlineDate, cutoffDate, productType, feature, dateCreated, dateUpdated, syncStatus, createdDate, updatedDate) VALUES ('inv', 't', '7', 0, 'local', 0, 0, 'nome', 'inventory', 0, 0, 0, 0, 0)")
            db.execSQL("INSERT INTO NomeInventoryItem (key, inventoryKey, itemId, subLocationKey, shelfLife, dateCreated, dateUpdated) VALUES ('i1', 'inv', 'item', 'loc', 60, 0, 0)")
            db.version = 18
        }

        val items = runBlocking { InventoryDatabase.createDatabase(context).getLocationDao().getListByInventoryKey("inv") }

        assertEquals(listOf("i1"), items.map { it.key })
        assertEquals(60, items[0].shelfLife)
        assertNull(items[0].itemCode)
        assertNull(items[0].eveningLeftDate)
    }
}
