/*
 * A Room database of inventory templates, time schedules, inventory records, location statuses and
 * report items, held as one instance for the whole process. getDatabase builds an in-memory copy
 * and createDatabase builds a file named inventory.db. Whichever runs first fills the shared
 * instance, and the other then returns that same instance. The file-backed builder upgrades the
 * schema from version 10 through a chain of one-step migrations that add columns or rewrite
 * values. Older files are rebuilt empty. Both builders allow queries on the main thread.
 */
package com.bridabex.inventory.persistence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.inventory.BriroBexReportDao
import app.inventory.BriroBexStatusDao
import app.inventory.InventoryDao
import app.inventory.InventoryItemDao2
import app.inventory.InventoryStatusDao
import app.inventory.ProductionDao
import app.inventory.ScaleReportDao
import app.inventory.ScaleTemplateDao
import app.inventory.TemplateDao
import app.inventory.TimeScheduleDao
import app.inventory.entity.BriroBexItemEntity
import app.inventory.entity.BriroBexReportEntity
import app.inventory.entity.InventoryEntity
import app.inventory.entity.InventoryItem
import app.inventory.entity.InventoryTemplateEntity
import app.inventory.entity.InventoryTimeInterval
import app.inventory.entity.InventoryTimeSchedule
import app.inventory.entity.InventoryTimeScheduleTime
import app.inventory.entity.LocationStatus
import app.inventory.entity.SyncedBriroBexItemEntity

/**
 * Version 19 must equal the end version of the last migration. Raising it needs a new Migration in
 * createDatabase, or the destructive fallback empties the file. With exportSchema false, no schema
 * file is written.
 */
@Database(entities =[
    InventoryTemplateEntity::class,
    InventoryTimeSchedule::class,
    InventoryTimeInterval::class,
    InventoryTimeScheduleTime::class,
    InventoryEntity::class,
    InventoryItem::class,
    LocationStatus::class,
    BriroBexReportEntity::class,
    BriroBexItemEntity::class,
    SyncedBriroBexItemEntity::class
],
    version = 19, exportSchema = false)
/**
 * Room generates the implementation, and each abstract getter returns a DAO bound to this
 * database.
 */
abstract class InventoryDatabase : RoomDatabase() {
    abstract fun getLocationDao(): InventoryStatusDao
    abstract fun getStockDao(): InventoryItemDao2
    abstract fun getReportDao(): ProductionDao
    abstract fun getCategoryDao(): InventoryDao
    abstract fun getDeliveryDao(): BriroBexStatusDao
    abstract fun getLocationStatusDao(): ScaleTemplateDao
    abstract fun getInventoryItemDao(): TemplateDao
    abstract fun getBriroBexDao(): ScaleReportDao
    abstract fun getInventoryDao(): BriroBexReportDao
    abstract fun getSyncedBriroBexDao(): TimeScheduleDao

    companion object {
        /**
         * One field shared by both builders and never reset, so the first builder to run decides
         * whether the data lives in memory or in a file.
         */
        private var instance: InventoryDatabase? = null

        // In-memory database shared through the same instance as createDatabase
        fun getDatabase(context: Context): InventoryDatabase {
            // If createDatabase ran first, this returns the file-backed database, not an in-memory
            // one.
            if (instance == null) {
                // Its data is lost when the process ends.
                instance = Room.inMemoryDatabaseBuilder(
                    context.applicationContext,
                    InventoryDatabase::class.java
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            return instance as InventoryDatabase
        }

        fun createDatabase(context: Context): InventoryDatabase {
            if (instance == null) {
                // Opening a file at versions 1 to 9 drops and recreates the tables. From version
                // 10, the listed migrations run in order: a version-12 file runs seven steps,
                // 12→13 through 18→19. The general destructive fallback covers any pair with no
                // path, such as a file above version 19.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    InventoryDatabase::class.java, "inventory.db"
                ).fallbackToDestructiveMigrationFrom(1,2,3,4,5,6,7,8,9)
                    .addMigrations(migration10To11,
                        migration11To12,
                        migration12To13,
                        migration13To14,
                        migration14To15,
                        migration15To16,
                        migration16To17,
                        migration17To18,
                        migration18To19
                        // The report screen's view model reads and writes its reports on the main
                        // thread (viewModelScope), as the app database allows.
                        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance as InventoryDatabase
        }

        /**
         * Both columns are nullable, so existing rows read null for them.
         */
        private val migration10To11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `name` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `shelfLife` INTEGER")
            }
        }
        private val migration11To12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Inventory` ADD COLUMN `reportDate` INTEGER")
            }
        }
        private val migration12To13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column to rows that already exist. The
                // UPDATE then copies each row's submittedAt, so older rows keep their real
                // submission time instead of 0.
                database.execSQL("ALTER TABLE `NomeLocationStatus` " +
                        "ADD COLUMN `firstSubmittedAt` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("UPDATE `NomeLocationStatus` SET `firstSubmittedAt`=`submittedAt`")
            }
        }
        // shelfLife changes from days to minutes
        private val migration13To14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A stored 3 becomes 3*24*60 = 4320, and null stays null because SQL arithmetic on
                // NULL gives NULL. Running this a second time would multiply the values again, so
                // it must run only once per file.
                database.execSQL("UPDATE `NomeInventoryItem` SET `shelfLife`=(`shelfLife`*24*60)")
                database.execSQL("UPDATE `BriroBexItem` SET `shelfLife`=(`shelfLife`*24*60)")
            }
        }
        private val migration14To15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The same two nullable columns go into both item tables, so the two tables keep
                // matching fields.
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `itemName` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `variantParentName` TEXT")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `itemName` TEXT")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `variantParentName` TEXT")
            }
        }
        private val migration15To16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The same nullable column goes into both item tables.
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `menuId` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `menuId` TEXT")
            }
        }
        private val migration16To17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only the synced item table gets this column.
                database.execSQL("ALTER TABLE `SyncedBriroBexItem` ADD COLUMN `menuKey` TEXT")
            }
        }
        private val migration17To18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // As in 12→13, adding a NOT NULL column needs a default, and every existing row
                // takes it.
                database.execSQL("ALTER TABLE `NomeLocationStatus` ADD COLUMN `reportKey` Text NOT NULL Default ''")
            }
        }
        private val migration18To19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The same four nullable columns go into each of the three item tables, with the
                // date held as INTEGER.
                database.execSQL("ALTER TABLE `SyncedBriroBexItem` ADD COLUMN `itemCode` TEXT")
                database.execSQL("ALTER TABLE `SyncedBriroBexItem` ADD COLUMN `categoryKey` TEXT")
                database.execSQL("ALTER TABLE `SyncedBriroBexItem` ADD COLUMN `categoryName` TEXT")
                database.execSQL("ALTER TABLE `SyncedBriroBexItem` ADD COLUMN `eveningLeftDate` INTEGER")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `itemCode` TEXT")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `categoryKey` TEXT")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `categoryName` TEXT")
                database.execSQL("ALTER TABLE `BriroBexItem` ADD COLUMN `eveningLeftDate` INTEGER")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `itemCode` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `categoryKey` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `categoryName` TEXT")
                database.execSQL("ALTER TABLE `NomeInventoryItem` ADD COLUMN `eveningLeftDate` INTEGER")
            }
        }
    }
}
