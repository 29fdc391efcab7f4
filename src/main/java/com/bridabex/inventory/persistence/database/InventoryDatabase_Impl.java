/*
 * Connects the ten SQLite tables of the inventory store to the abstract InventoryDatabase through
 * Room's open-helper lifecycle, and hands out one lazily built DAO for each DAO type.
 * createOpenHelper wraps a RoomOpenHelper.Delegate whose callbacks create, drop, open and validate
 * the schema. onOpen records the connection, turns on foreign keys and starts the invalidation
 * tracker from createInvalidationTracker, which watches the same ten tables. clearAllTables
 * empties those tables in one transaction and then compacts the file. All ten DAO getters lock the
 * same monitor, and getRequiredTypeConverters pairs each DAO type with the converters its concrete
 * class reports.
 */
package com.bridabex.inventory.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.inventory.BriroBexItemDao;
import app.inventory.BriroBexReportDao;
import app.inventory.BriroBexReportDao2;
import app.inventory.BriroBexStatusDao;
import app.inventory.InventoryDao;
import app.inventory.InventoryDao_Impl;
import app.inventory.InventoryItemDao;
import app.inventory.InventoryItemDao2;
import app.inventory.InventoryStatusDao;
import app.inventory.InventoryTimeIntervalDao;
import app.inventory.LocationStatusDao;
import app.inventory.ProductionDao;
import app.inventory.ProductionDao_Impl;
import app.inventory.ScaleReportDao;
import app.inventory.ScaleTemplateDao;
import app.inventory.ScaleTemplateDao_Impl;
import app.inventory.SyncedBriroBexItemDao;
import app.inventory.TemplateDao;
import app.inventory.TemplateDaoImpl;
import app.inventory.TimeScheduleDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO getters and lifecycle hooks of InventoryDatabase; the annotation
 * silences deprecation warnings raised by the Room APIs called inside, so it does not change
 * behaviour.
 */
@SuppressWarnings("deprecation")
public final class InventoryDatabase_Impl extends InventoryDatabase {
  /**
   * Cache behind getInventoryDao: it stays null until the first call and then holds a
   * BriroBexItemDao typed as BriroBexReportDao; volatile lets the getter's unlocked read see a
   * fully constructed object.
   */
  private volatile BriroBexReportDao inventoryDao;

  /**
   * Cache behind getBriroBexDao, filled once with a BriroBexReportDao2 typed as ScaleReportDao.
   */
  private volatile ScaleReportDao briroBexDao;

  /**
   * Cache behind getInventoryItemDao, filled once with a TemplateDaoImpl typed as TemplateDao.
   */
  private volatile TemplateDao inventoryItemDao;

  /**
   * Cache behind getLocationStatusDao, filled once with a ScaleTemplateDao_Impl typed as
   * ScaleTemplateDao.
   */
  private volatile ScaleTemplateDao locationStatusDao;

  /**
   * Cache behind getSyncedBriroBexDao, filled once with an InventoryTimeIntervalDao typed as
   * TimeScheduleDao.
   */
  private volatile TimeScheduleDao syncedBriroBexDao;

  /**
   * Cache behind getCategoryDao, filled once with an InventoryDao_Impl.
   */
  private volatile InventoryDao categoryDao;

  /**
   * Cache behind getReportDao, filled once with a ProductionDao_Impl.
   */
  private volatile ProductionDao reportDao;

  /**
   * Cache behind getLocationDao, filled once with an InventoryItemDao typed as InventoryStatusDao.
   */
  private volatile InventoryStatusDao locationDao;

  /**
   * Cache behind getStockDao, filled once with a LocationStatusDao typed as InventoryItemDao2.
   */
  private volatile InventoryItemDao2 stockDao;

  /**
   * Cache behind getDeliveryDao, filled once with a SyncedBriroBexItemDao typed as
   * BriroBexStatusDao.
   */
  private volatile BriroBexStatusDao deliveryDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries; ten
    // deletes plus a VACUUM can take a long time on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, so any create, migration
    // and onOpen steps below finish before the first DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used rather than those of _db, so the
      // invalidation tracker sees these deletes and can notify observers once the outermost
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The deferral removes any ordering constraint among these ten statements. A table added to
      // the schema needs its own DELETE here or it keeps its rows. If such a table references one
      // of these tables, its dangling keys make the commit fail.
      _db.execSQL("DELETE FROM `InventoryTemplate`");
      _db.execSQL("DELETE FROM `InventoryTimeInterval`");
      _db.execSQL("DELETE FROM `InventoryTimeSchedule`");
      _db.execSQL("DELETE FROM `InventoryTimeScheduleTime`");
      _db.execSQL("DELETE FROM `NomeInventoryItem`");
      _db.execSQL("DELETE FROM `NomeLocationStatus`");
      _db.execSQL("DELETE FROM `BriroBexItem`");
      _db.execSQL("DELETE FROM `SyncedBriroBexItem`");
      _db.execSQL("DELETE FROM `BriroBexReport`");
      _db.execSQL("DELETE FROM `Inventory`");
      // Marks the transaction for commit. If any DELETE throws, this line is skipped and
      // endTransaction rolls all ten deletes back, so a partly cleared state is not committed.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. When the caller already holds an outer
      // transaction, this call closes only the nested level, and _db is still inside a transaction
      // afterwards.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that lets observers learn when any of the ten tables changes. It does
   * nothing until internalInitInvalidationTracker is called from onOpen with a live connection.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a shadow table and no view is declared, so each
    // change notice maps directly onto one of the base tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE statements exactly. Writes to a table left out of
    // this list would reach the database without notifying anyone observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InventoryTemplate", "InventoryTimeSchedule", "InventoryTimeInterval",
        "InventoryTimeScheduleTime", "Inventory", "NomeInventoryItem", "NomeLocationStatus",
        "BriroBexReport", "BriroBexItem", "SyncedBriroBexItem");
  }

  /**
   * Builds the SQLite helper for this schema. The Delegate below supplies the create, drop, open
   * and validation steps. RoomOpenHelper chooses which of them to run and compares the identity
   * hash stored in room_master_table with the first hash string passed to it. The factory taken
   * from the configuration then builds the concrete helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 19 is the schema version given to the delegate. The helper compares it with the version
    // recorded in an existing file to decide between plain open, migration and creation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Creates all ten tables plus room_master_table on a new file, and again after a destructive
      // drop. IF NOT EXISTS makes each statement a no-op for a table that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // InventoryTemplate refers to InventoryTimeSchedule, which is only created on the next
        // line. SQLite accepts a foreign key to a table that does not exist yet and checks it only
        // when rows are written, so this order works.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTemplate` (`key` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `summary` TEXT, `type` INTEGER NOT NULL, `version` INTEGER NOT NULL, `uploadToPOS` INTEGER NOT NULL, `ignoreWISRForSubwayPOS` INTEGER, `productType` TEXT NOT NULL, `feature` TEXT NOT NULL, `products` TEXT, `isSystem` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isDevOnly` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isViewOnHome` INTEGER NOT NULL, `initialView` TEXT NOT NULL, `listViewFiltering` INTEGER NOT NULL, `listViewSorting` INTEGER NOT NULL, `isListViewExpanded` INTEGER NOT NULL, `allowParentRows` INTEGER NOT NULL, `expirationDate` INTEGER, `inventoryTimeScheduleKey` TEXT, `cloudOnly` INTEGER NOT NULL, `readOnly` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `target` TEXT, `measureType` TEXT, `syncStatus` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`inventoryTimeScheduleKey`) REFERENCES `InventoryTimeSchedule`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // InventoryTimeSchedule has no foreign keys of its own. It is the parent of both
        // InventoryTemplate and InventoryTimeInterval.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTimeSchedule` (`key` TEXT NOT NULL, `repetitionType` INTEGER NOT NULL, `dailyRepetitionMask` INTEGER NOT NULL, `daysOfWeek` TEXT, `notifyMinutesBeforeEnd` INTEGER, `cutOff` INTEGER NOT NULL, `notifyBeforeStart` INTEGER NOT NULL, `notifyBeforeEnd` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Both foreign keys here are NOT NULL, so with enforcement on, every InventoryTimeInterval
        // row needs an existing InventoryTimeScheduleTime row and an existing
        // InventoryTimeSchedule row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTimeInterval` (`key` TEXT NOT NULL, `deadlineTimeKey` TEXT NOT NULL, `timeScheduleKey` TEXT NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`deadlineTimeKey`) REFERENCES `InventoryTimeScheduleTime`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timeScheduleKey`) REFERENCES `InventoryTimeSchedule`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Every time part, from minute to second, is nullable, so a row may leave any of them
        // unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTimeScheduleTime` (`key` TEXT NOT NULL, `minute` INTEGER, `hour` INTEGER, `dayOfWeek` INTEGER, `day` INTEGER, `month` INTEGER, `second` INTEGER, PRIMARY KEY(`key`))");
        // inventoryTemplateKey is nullable, so an Inventory row may exist without a template; when
        // the key is set, it must name an existing InventoryTemplate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Inventory` (`key` TEXT NOT NULL, `inventoryTemplateKey` TEXT, `tenantId` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `type` INTEGER NOT NULL, `origin` TEXT NOT NULL, `deadlineDate` INTEGER NOT NULL, `uploadDate` INTEGER, `uploadReminderDate` INTEGER, `cutoffDate` INTEGER NOT NULL, `productType` TEXT NOT NULL, `feature` TEXT NOT NULL, `reportDate` INTEGER, `transferToDistId` INTEGER, `transferToStoreNumber` TEXT, `recipientName` TEXT, `productItemsUpdated` INTEGER, `fixedEffectiveDate` INTEGER, `syncDate` INTEGER, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, `posStatus` TEXT, `syncStatus` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`inventoryTemplateKey`) REFERENCES `InventoryTemplate`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // inventoryKey is NOT NULL, so every NomeInventoryItem row belongs to an Inventory row;
        // unlike BriroBexItem, its name, shelfLife, made and badLabels columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeInventoryItem` (`key` TEXT NOT NULL, `inventoryKey` TEXT NOT NULL, `itemId` TEXT NOT NULL, `menuId` TEXT, `variantParentId` TEXT, `subLocationKey` TEXT NOT NULL, `itemName` TEXT, `variantParentName` TEXT, `name` TEXT, `shelfLife` INTEGER, `made` INTEGER, `carriedOverFromPreviousDay` INTEGER, `badLabels` INTEGER, `price` REAL, `count` INTEGER, `userBadLabels` INTEGER, `itemCode` TEXT, `categoryKey` TEXT, `categoryName` TEXT, `eveningLeftDate` INTEGER, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`inventoryKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeLocationStatus` (`key` TEXT NOT NULL, `inventoryKey` TEXT NOT NULL, `locationNumber` TEXT NOT NULL, `reportKey` TEXT NOT NULL, `reportDate` INTEGER NOT NULL, `submittedBy` TEXT NOT NULL, `submittedAt` INTEGER NOT NULL, `firstSubmittedAt` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`inventoryKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // A report points at up to four Inventory rows, one per count key, and each key may be
        // NULL. All four keys use NO ACTION, so with enforcement on, deleting an Inventory row
        // that a report still references fails instead of clearing the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BriroBexReport` (`key` TEXT NOT NULL, `eveningCountKey` TEXT, `morningCountKey` TEXT, `throwAwayCountKey` TEXT, `carryOverCountKey` TEXT, `tenantId` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `locationNumber` TEXT NOT NULL, `reportDate` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `submittedAt` INTEGER, `submittedBy` TEXT, `syncStatus` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`eveningCountKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`morningCountKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`throwAwayCountKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`carryOverCountKey`) REFERENCES `Inventory`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // BriroBexItem, and SyncedBriroBexItem on the next line, both hang off BriroBexReport
        // through a NOT NULL briroBexReportKey. A report row therefore has to exist before its
        // items are inserted and can only be deleted after them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BriroBexItem` (`key` TEXT NOT NULL, `briroBexReportKey` TEXT NOT NULL, `itemId` TEXT NOT NULL, `menuId` TEXT, `variantParentId` TEXT, `itemName` TEXT, `variantParentName` TEXT, `name` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `price` REAL, `made` INTEGER NOT NULL, `carriedOverFromPreviousDay` INTEGER NOT NULL, `badLabels` INTEGER NOT NULL, `userBadLabels` INTEGER, `eveningLeft` INTEGER, `morningLeft` INTEGER, `throwAway` INTEGER, `carryOver` INTEGER, `itemCode` TEXT, `categoryKey` TEXT, `categoryName` TEXT, `eveningLeftDate` INTEGER, `syncStatus` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`briroBexReportKey`) REFERENCES `BriroBexReport`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncedBriroBexItem` (`key` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `nomeStoreNumber` TEXT NOT NULL, `briroBexReportKey` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `menuKey` TEXT, `variantParentKey` TEXT, `unitPrice` REAL NOT NULL, `reportDate` INTEGER NOT NULL, `itemName` TEXT NOT NULL, `submittedAt` INTEGER NOT NULL, `shelfLife` INTEGER NOT NULL, `made` INTEGER NOT NULL, `badLabels` INTEGER NOT NULL, `carriedOverFromPreviousDay` INTEGER NOT NULL, `eveningLeft` INTEGER, `morningLeft` INTEGER NOT NULL, `packagesSold` INTEGER NOT NULL, `salesAmount` REAL NOT NULL, `throwAway` INTEGER NOT NULL, `carryOver` INTEGER NOT NULL, `itemCode` TEXT, `categoryKey` TEXT, `categoryName` TEXT, `eveningLeftDate` INTEGER, `syncStatus` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`briroBexReportKey`) REFERENCES `BriroBexReport`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // room_master_table is created next to the entity tables. It is never dropped by
        // dropAllTables nor cleared by clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id means INSERT OR REPLACE always keeps exactly one row. This hash must
        // equal the first hash passed to RoomOpenHelper, or the stored and expected hashes
        // disagree on the next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1b050f688ddf5a3220e152dc1436d52')");
      }

      // Drops the ten entity tables, keeps room_master_table, and then tells each builder callback
      // through onDestructiveMigration. Room takes this path when it discards data instead of
      // migrating it, and createAllTables rebuilds the tables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `InventoryTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `InventoryTimeSchedule`");
        db.execSQL("DROP TABLE IF EXISTS `InventoryTimeInterval`");
        db.execSQL("DROP TABLE IF EXISTS `InventoryTimeScheduleTime`");
        db.execSQL("DROP TABLE IF EXISTS `Inventory`");
        db.execSQL("DROP TABLE IF EXISTS `NomeInventoryItem`");
        db.execSQL("DROP TABLE IF EXISTS `NomeLocationStatus`");
        db.execSQL("DROP TABLE IF EXISTS `BriroBexReport`");
        db.execSQL("DROP TABLE IF EXISTS `BriroBexItem`");
        db.execSQL("DROP TABLE IF EXISTS `SyncedBriroBexItem`");
        // mCallbacks is null when the builder registered no callbacks; otherwise they are invoked
        // in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once when the file is first created, after createAllTables, and only forwards to the
      // builder's callbacks, which see the new, empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order matters: the connection is
      // stored, foreign keys are switched on and tracking is started before the user callbacks
      // run, so anything those callbacks write is already checked and tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in the base class before any other step here uses it.
        mDatabase = db;
        // SQLite starts every connection with foreign-key enforcement off. The NO ACTION keys in
        // the schema are enforced only from here on, not during createAllTables or during
        // migrations that ran before onOpen.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection for the tables named in
        // createInvalidationTracker; the tracker built there stays idle until this call.
        internalInitInvalidationTracker(db);
        // Runs last, so builder callbacks see a connection with foreign keys on and tracking
        // already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations and removes the sync triggers Room keeps for full-text tables, so a
      // migration can alter tables freely. createAllTables creates no full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks after creation or migration that each table on disk has the expected shape. For
      // each table it builds a TableInfo of columns, foreign keys and indices, reads the live
      // table with TableInfo.read and compares the two. The first mismatch returns an invalid
      // result, so later tables are not checked. The column maps must agree with the CREATE
      // strings above, or validation fails even on a freshly built file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 33 equals the number of columns put below. It only sizes the map, so a wrong
        // number affects allocation, not the comparison.
        final HashMap<String, TableInfo.Column> _columnsInventoryTemplate = new HashMap<String, TableInfo.Column>(33);
        // The Column arguments are name, declared type, NOT NULL flag and primary-key position:
        // key is TEXT, NOT NULL and position 1, the only primary-key column, while 0 marks a
        // column outside the key. No column expects a default value.
        _columnsInventoryTemplate.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsInventoryTemplate.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, 1));
        _columnsInventoryTemplate.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", true, 0, null, 1));
        _columnsInventoryTemplate.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // summary passes false because its CREATE clause has no NOT NULL. Each flag must mirror
        // its clause, since TableInfo.read reports nullability from the live table.
        _columnsInventoryTemplate.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsInventoryTemplate.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("uploadToPOS", new TableInfo.Column("uploadToPOS", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("ignoreWISRForSubwayPOS", new TableInfo.Column("ignoreWISRForSubwayPOS", "INTEGER", false, 0, null, 1));
        _columnsInventoryTemplate.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, 1));
        _columnsInventoryTemplate.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, 1));
        _columnsInventoryTemplate.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, 1));
        _columnsInventoryTemplate.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("isDevOnly", new TableInfo.Column("isDevOnly", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("isViewOnHome", new TableInfo.Column("isViewOnHome", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("initialView", new TableInfo.Column("initialView", "TEXT", true, 0, null, 1));
        _columnsInventoryTemplate.put("listViewFiltering", new TableInfo.Column("listViewFiltering", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("listViewSorting", new TableInfo.Column("listViewSorting", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("isListViewExpanded", new TableInfo.Column("isListViewExpanded", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("allowParentRows", new TableInfo.Column("allowParentRows", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
        _columnsInventoryTemplate.put("inventoryTimeScheduleKey", new TableInfo.Column("inventoryTimeScheduleKey", "TEXT", false, 0, null, 1));
        _columnsInventoryTemplate.put("cloudOnly", new TableInfo.Column("cloudOnly", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("readOnly", new TableInfo.Column("readOnly", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, 1));
        _columnsInventoryTemplate.put("measureType", new TableInfo.Column("measureType", "TEXT", false, 0, null, 1));
        _columnsInventoryTemplate.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsInventoryTemplate.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
        // The one expected foreign key, inventoryTimeScheduleKey to InventoryTimeSchedule.key,
        // must carry the same NO ACTION update and delete rules as the FOREIGN KEY clause in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryTemplate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInventoryTemplate.add(new TableInfo.ForeignKey("InventoryTimeSchedule", "NO ACTION", "NO ACTION", Arrays.asList("inventoryTimeScheduleKey"), Arrays.asList("key")));
        // An empty index set matches createAllTables, which issues no CREATE INDEX; an index added
        // to the entity needs both an entry here and a statement there.
        final HashSet<TableInfo.Index> _indicesInventoryTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryTemplate = new TableInfo("InventoryTemplate", _columnsInventoryTemplate, _foreignKeysInventoryTemplate, _indicesInventoryTemplate);
        final TableInfo _existingInventoryTemplate = TableInfo.read(db, "InventoryTemplate");
        // On a mismatch the message names the table, the entity class it maps to and both shapes,
        // so the log shows which column or key differs.
        if (! _infoInventoryTemplate.equals(_existingInventoryTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "InventoryTemplate(com.bridabex.inventory.persistence.database.entity.InventoryTemplateEntity).\n"
                  + " Expected:\n" + _infoInventoryTemplate + "\n"
                  + " Found:\n" + _existingInventoryTemplate);
        }
        // Eight expected columns and no foreign keys, matching the CREATE statement for
        // InventoryTimeSchedule.
        final HashMap<String, TableInfo.Column> _columnsInventoryTimeSchedule = new HashMap<String, TableInfo.Column>(8);
        _columnsInventoryTimeSchedule.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsInventoryTimeSchedule.put("repetitionType", new TableInfo.Column("repetitionType", "INTEGER", true, 0, null, 1));
        _columnsInventoryTimeSchedule.put("dailyRepetitionMask", new TableInfo.Column("dailyRepetitionMask", "INTEGER", true, 0, null, 1));
        _columnsInventoryTimeSchedule.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", false, 0, null, 1));
        _columnsInventoryTimeSchedule.put("notifyMinutesBeforeEnd", new TableInfo.Column("notifyMinutesBeforeEnd", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeSchedule.put("cutOff", new TableInfo.Column("cutOff", "INTEGER", true, 0, null, 1));
        _columnsInventoryTimeSchedule.put("notifyBeforeStart", new TableInfo.Column("notifyBeforeStart", "INTEGER", true, 0, null, 1));
        _columnsInventoryTimeSchedule.put("notifyBeforeEnd", new TableInfo.Column("notifyBeforeEnd", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryTimeSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryTimeSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryTimeSchedule = new TableInfo("InventoryTimeSchedule", _columnsInventoryTimeSchedule, _foreignKeysInventoryTimeSchedule, _indicesInventoryTimeSchedule);
        final TableInfo _existingInventoryTimeSchedule = TableInfo.read(db, "InventoryTimeSchedule");
        if (! _infoInventoryTimeSchedule.equals(_existingInventoryTimeSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "InventoryTimeSchedule(com.bridabex.inventory.persistence.database.entity.InventoryTimeScheduleEntity).\n"
                  + " Expected:\n" + _infoInventoryTimeSchedule + "\n"
                  + " Found:\n" + _existingInventoryTimeSchedule);
        }
        // Both foreign keys of InventoryTimeInterval go into one set; their insertion order does
        // not matter because TableInfo compares the sets as wholes.
        final HashMap<String, TableInfo.Column> _columnsInventoryTimeInterval = new HashMap<String, TableInfo.Column>(3);
        _columnsInventoryTimeInterval.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsInventoryTimeInterval.put("deadlineTimeKey", new TableInfo.Column("deadlineTimeKey", "TEXT", true, 0, null, 1));
        _columnsInventoryTimeInterval.put("timeScheduleKey", new TableInfo.Column("timeScheduleKey", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryTimeInterval = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInventoryTimeInterval.add(new TableInfo.ForeignKey("InventoryTimeScheduleTime", "NO ACTION", "NO ACTION", Arrays.asList("deadlineTimeKey"), Arrays.asList("key")));
        _foreignKeysInventoryTimeInterval.add(new TableInfo.ForeignKey("InventoryTimeSchedule", "NO ACTION", "NO ACTION", Arrays.asList("timeScheduleKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesInventoryTimeInterval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryTimeInterval = new TableInfo("InventoryTimeInterval", _columnsInventoryTimeInterval, _foreignKeysInventoryTimeInterval, _indicesInventoryTimeInterval);
        final TableInfo _existingInventoryTimeInterval = TableInfo.read(db, "InventoryTimeInterval");
        if (! _infoInventoryTimeInterval.equals(_existingInventoryTimeInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "InventoryTimeInterval(com.bridabex.inventory.persistence.database.entity.InventoryTimeIntervalEntity).\n"
                  + " Expected:\n" + _infoInventoryTimeInterval + "\n"
                  + " Found:\n" + _existingInventoryTimeInterval);
        }
        // All seven columns apart from key are nullable here, in line with the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInventoryTimeScheduleTime = new HashMap<String, TableInfo.Column>(7);
        _columnsInventoryTimeScheduleTime.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsInventoryTimeScheduleTime.put("minute", new TableInfo.Column("minute", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeScheduleTime.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeScheduleTime.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeScheduleTime.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeScheduleTime.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
        _columnsInventoryTimeScheduleTime.put("second", new TableInfo.Column("second", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryTimeScheduleTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryTimeScheduleTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryTimeScheduleTime = new TableInfo("InventoryTimeScheduleTime", _columnsInventoryTimeScheduleTime, _foreignKeysInventoryTimeScheduleTime, _indicesInventoryTimeScheduleTime);
        final TableInfo _existingInventoryTimeScheduleTime = TableInfo.read(db, "InventoryTimeScheduleTime");
        if (! _infoInventoryTimeScheduleTime.equals(_existingInventoryTimeScheduleTime)) {
          return new RoomOpenHelper.ValidationResult(false, "InventoryTimeScheduleTime(com.bridabex.inventory.persistence.database.entity.InventoryTimeScheduleTimeEntity).\n"
                  + " Expected:\n" + _infoInventoryTimeScheduleTime + "\n"
                  + " Found:\n" + _existingInventoryTimeScheduleTime);
        }
        // Inventory has both dateCreated/dateUpdated and createdDate/updatedDate, all NOT NULL,
        // and all four must appear here to match its CREATE statement; 25 columns in total.
        final HashMap<String, TableInfo.Column> _columnsInventory = new HashMap<String, TableInfo.Column>(25);
        _columnsInventory.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsInventory.put("inventoryTemplateKey", new TableInfo.Column("inventoryTemplateKey", "TEXT", false, 0, null, 1));
        _columnsInventory.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, 1));
        _columnsInventory.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", true, 0, null, 1));
        _columnsInventory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
        _columnsInventory.put("deadlineDate", new TableInfo.Column("deadlineDate", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("uploadDate", new TableInfo.Column("uploadDate", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("uploadReminderDate", new TableInfo.Column("uploadReminderDate", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("cutoffDate", new TableInfo.Column("cutoffDate", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, 1));
        _columnsInventory.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, 1));
        _columnsInventory.put("reportDate", new TableInfo.Column("reportDate", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("transferToDistId", new TableInfo.Column("transferToDistId", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("transferToStoreNumber", new TableInfo.Column("transferToStoreNumber", "TEXT", false, 0, null, 1));
        _columnsInventory.put("recipientName", new TableInfo.Column("recipientName", "TEXT", false, 0, null, 1));
        _columnsInventory.put("productItemsUpdated", new TableInfo.Column("productItemsUpdated", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("fixedEffectiveDate", new TableInfo.Column("fixedEffectiveDate", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("syncDate", new TableInfo.Column("syncDate", "INTEGER", false, 0, null, 1));
        _columnsInventory.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("posStatus", new TableInfo.Column("posStatus", "TEXT", false, 0, null, 1));
        _columnsInventory.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsInventory.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInventory.add(new TableInfo.ForeignKey("InventoryTemplate", "NO ACTION", "NO ACTION", Arrays.asList("inventoryTemplateKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesInventory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventory = new TableInfo("Inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory);
        final TableInfo _existingInventory = TableInfo.read(db, "Inventory");
        if (! _infoInventory.equals(_existingInventory)) {
          return new RoomOpenHelper.ValidationResult(false, "Inventory(com.bridabex.inventory.persistence.database.entity.InventoryEntity).\n"
                  + " Expected:\n" + _infoInventory + "\n"
                  + " Found:\n" + _existingInventory);
        }
        // For NomeInventoryItem, key, inventoryKey, itemId, subLocationKey and the two dates are
        // the only NOT NULL columns; count, made and price may be NULL.
        final HashMap<String, TableInfo.Column> _columnsNomeInventoryItem = new HashMap<String, TableInfo.Column>(22);
        _columnsNomeInventoryItem.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsNomeInventoryItem.put("inventoryKey", new TableInfo.Column("inventoryKey", "TEXT", true, 0, null, 1));
        _columnsNomeInventoryItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
        _columnsNomeInventoryItem.put("menuId", new TableInfo.Column("menuId", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("variantParentId", new TableInfo.Column("variantParentId", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("subLocationKey", new TableInfo.Column("subLocationKey", "TEXT", true, 0, null, 1));
        _columnsNomeInventoryItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("variantParentName", new TableInfo.Column("variantParentName", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("shelfLife", new TableInfo.Column("shelfLife", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("made", new TableInfo.Column("made", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("carriedOverFromPreviousDay", new TableInfo.Column("carriedOverFromPreviousDay", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("badLabels", new TableInfo.Column("badLabels", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsNomeInventoryItem.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("userBadLabels", new TableInfo.Column("userBadLabels", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsNomeInventoryItem.put("eveningLeftDate", new TableInfo.Column("eveningLeftDate", "INTEGER", false, 0, null, 1));
        _columnsNomeInventoryItem.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsNomeInventoryItem.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomeInventoryItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNomeInventoryItem.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("inventoryKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesNomeInventoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNomeInventoryItem = new TableInfo("NomeInventoryItem", _columnsNomeInventoryItem, _foreignKeysNomeInventoryItem, _indicesNomeInventoryItem);
        final TableInfo _existingNomeInventoryItem = TableInfo.read(db, "NomeInventoryItem");
        if (! _infoNomeInventoryItem.equals(_existingNomeInventoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NomeInventoryItem(com.bridabex.inventory.persistence.database.entity.NomeInventoryItemEntity).\n"
                  + " Expected:\n" + _infoNomeInventoryItem + "\n"
                  + " Found:\n" + _existingNomeInventoryItem);
        }
        // Every NomeLocationStatus column is NOT NULL, including submittedBy, submittedAt and
        // firstSubmittedAt, so a row can only be written with all of them set.
        final HashMap<String, TableInfo.Column> _columnsNomeLocationStatus = new HashMap<String, TableInfo.Column>(8);
        _columnsNomeLocationStatus.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsNomeLocationStatus.put("inventoryKey", new TableInfo.Column("inventoryKey", "TEXT", true, 0, null, 1));
        _columnsNomeLocationStatus.put("locationNumber", new TableInfo.Column("locationNumber", "TEXT", true, 0, null, 1));
        _columnsNomeLocationStatus.put("reportKey", new TableInfo.Column("reportKey", "TEXT", true, 0, null, 1));
        _columnsNomeLocationStatus.put("reportDate", new TableInfo.Column("reportDate", "INTEGER", true, 0, null, 1));
        _columnsNomeLocationStatus.put("submittedBy", new TableInfo.Column("submittedBy", "TEXT", true, 0, null, 1));
        _columnsNomeLocationStatus.put("submittedAt", new TableInfo.Column("submittedAt", "INTEGER", true, 0, null, 1));
        _columnsNomeLocationStatus.put("firstSubmittedAt", new TableInfo.Column("firstSubmittedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomeLocationStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNomeLocationStatus.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("inventoryKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesNomeLocationStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNomeLocationStatus = new TableInfo("NomeLocationStatus", _columnsNomeLocationStatus, _foreignKeysNomeLocationStatus, _indicesNomeLocationStatus);
        final TableInfo _existingNomeLocationStatus = TableInfo.read(db, "NomeLocationStatus");
        if (! _infoNomeLocationStatus.equals(_existingNomeLocationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "NomeLocationStatus(com.bridabex.inventory.persistence.database.entity.NomeLocationStatusEntity).\n"
                  + " Expected:\n" + _infoNomeLocationStatus + "\n"
                  + " Found:\n" + _existingNomeLocationStatus);
        }
        // BriroBexReport expects 16 columns. status and dueDate are NOT NULL, while submittedAt,
        // submittedBy and the four count keys may be NULL.
        final HashMap<String, TableInfo.Column> _columnsBriroBexReport = new HashMap<String, TableInfo.Column>(16);
        _columnsBriroBexReport.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsBriroBexReport.put("eveningCountKey", new TableInfo.Column("eveningCountKey", "TEXT", false, 0, null, 1));
        _columnsBriroBexReport.put("morningCountKey", new TableInfo.Column("morningCountKey", "TEXT", false, 0, null, 1));
        _columnsBriroBexReport.put("throwAwayCountKey", new TableInfo.Column("throwAwayCountKey", "TEXT", false, 0, null, 1));
        _columnsBriroBexReport.put("carryOverCountKey", new TableInfo.Column("carryOverCountKey", "TEXT", false, 0, null, 1));
        _columnsBriroBexReport.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, 1));
        _columnsBriroBexReport.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", true, 0, null, 1));
        _columnsBriroBexReport.put("locationNumber", new TableInfo.Column("locationNumber", "TEXT", true, 0, null, 1));
        _columnsBriroBexReport.put("reportDate", new TableInfo.Column("reportDate", "INTEGER", true, 0, null, 1));
        _columnsBriroBexReport.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", true, 0, null, 1));
        _columnsBriroBexReport.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsBriroBexReport.put("submittedAt", new TableInfo.Column("submittedAt", "INTEGER", false, 0, null, 1));
        _columnsBriroBexReport.put("submittedBy", new TableInfo.Column("submittedBy", "TEXT", false, 0, null, 1));
        _columnsBriroBexReport.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        _columnsBriroBexReport.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsBriroBexReport.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
        // Four entries that all point to Inventory but start from different columns, so the set
        // holds four distinct elements to match the four FOREIGN KEY clauses in the CREATE
        // statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBriroBexReport = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysBriroBexReport.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("eveningCountKey"), Arrays.asList("key")));
        _foreignKeysBriroBexReport.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("morningCountKey"), Arrays.asList("key")));
        _foreignKeysBriroBexReport.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("throwAwayCountKey"), Arrays.asList("key")));
        _foreignKeysBriroBexReport.add(new TableInfo.ForeignKey("Inventory", "NO ACTION", "NO ACTION", Arrays.asList("carryOverCountKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesBriroBexReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBriroBexReport = new TableInfo("BriroBexReport", _columnsBriroBexReport, _foreignKeysBriroBexReport, _indicesBriroBexReport);
        final TableInfo _existingBriroBexReport = TableInfo.read(db, "BriroBexReport");
        if (! _infoBriroBexReport.equals(_existingBriroBexReport)) {
          return new RoomOpenHelper.ValidationResult(false, "BriroBexReport(com.bridabex.inventory.persistence.database.entity.BriroBexReportEntity).\n"
                  + " Expected:\n" + _infoBriroBexReport + "\n"
                  + " Found:\n" + _existingBriroBexReport);
        }
        // In BriroBexItem, name, shelfLife, made, badLabels and carriedOverFromPreviousDay are NOT
        // NULL, while the same columns in NomeInventoryItem are nullable.
        final HashMap<String, TableInfo.Column> _columnsBriroBexItem = new HashMap<String, TableInfo.Column>(25);
        _columnsBriroBexItem.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsBriroBexItem.put("briroBexReportKey", new TableInfo.Column("briroBexReportKey", "TEXT", true, 0, null, 1));
        _columnsBriroBexItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
        _columnsBriroBexItem.put("menuId", new TableInfo.Column("menuId", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("variantParentId", new TableInfo.Column("variantParentId", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("variantParentName", new TableInfo.Column("variantParentName", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBriroBexItem.put("shelfLife", new TableInfo.Column("shelfLife", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsBriroBexItem.put("made", new TableInfo.Column("made", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("carriedOverFromPreviousDay", new TableInfo.Column("carriedOverFromPreviousDay", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("badLabels", new TableInfo.Column("badLabels", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("userBadLabels", new TableInfo.Column("userBadLabels", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("eveningLeft", new TableInfo.Column("eveningLeft", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("morningLeft", new TableInfo.Column("morningLeft", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("throwAway", new TableInfo.Column("throwAway", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("carryOver", new TableInfo.Column("carryOver", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsBriroBexItem.put("eveningLeftDate", new TableInfo.Column("eveningLeftDate", "INTEGER", false, 0, null, 1));
        _columnsBriroBexItem.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsBriroBexItem.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBriroBexItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBriroBexItem.add(new TableInfo.ForeignKey("BriroBexReport", "NO ACTION", "NO ACTION", Arrays.asList("briroBexReportKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesBriroBexItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBriroBexItem = new TableInfo("BriroBexItem", _columnsBriroBexItem, _foreignKeysBriroBexItem, _indicesBriroBexItem);
        final TableInfo _existingBriroBexItem = TableInfo.read(db, "BriroBexItem");
        if (! _infoBriroBexItem.equals(_existingBriroBexItem)) {
          return new RoomOpenHelper.ValidationResult(false, "BriroBexItem(com.bridabex.inventory.persistence.database.entity.BriroBexItemEntity).\n"
                  + " Expected:\n" + _infoBriroBexItem + "\n"
                  + " Found:\n" + _existingBriroBexItem);
        }
        // Here morningLeft is NOT NULL while eveningLeft may be NULL; in BriroBexItem both
        // may be NULL.
        final HashMap<String, TableInfo.Column> _columnsSyncedBriroBexItem = new HashMap<String, TableInfo.Column>(29);
        _columnsSyncedBriroBexItem.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsSyncedBriroBexItem.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("nomeStoreNumber", new TableInfo.Column("nomeStoreNumber", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("briroBexReportKey", new TableInfo.Column("briroBexReportKey", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("itemKey", new TableInfo.Column("itemKey", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("menuKey", new TableInfo.Column("menuKey", "TEXT", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("variantParentKey", new TableInfo.Column("variantParentKey", "TEXT", false, 0, null, 1));
        // unitPrice is REAL NOT NULL here, whereas price may be NULL in both BriroBexItem and
        // NomeInventoryItem.
        _columnsSyncedBriroBexItem.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("reportDate", new TableInfo.Column("reportDate", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("submittedAt", new TableInfo.Column("submittedAt", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("shelfLife", new TableInfo.Column("shelfLife", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("made", new TableInfo.Column("made", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("badLabels", new TableInfo.Column("badLabels", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("carriedOverFromPreviousDay", new TableInfo.Column("carriedOverFromPreviousDay", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("eveningLeft", new TableInfo.Column("eveningLeft", "INTEGER", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("morningLeft", new TableInfo.Column("morningLeft", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("packagesSold", new TableInfo.Column("packagesSold", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("salesAmount", new TableInfo.Column("salesAmount", "REAL", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("throwAway", new TableInfo.Column("throwAway", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("carryOver", new TableInfo.Column("carryOver", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("eveningLeftDate", new TableInfo.Column("eveningLeftDate", "INTEGER", false, 0, null, 1));
        _columnsSyncedBriroBexItem.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsSyncedBriroBexItem.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncedBriroBexItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSyncedBriroBexItem.add(new TableInfo.ForeignKey("BriroBexReport", "NO ACTION", "NO ACTION", Arrays.asList("briroBexReportKey"), Arrays.asList("key")));
        final HashSet<TableInfo.Index> _indicesSyncedBriroBexItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncedBriroBexItem = new TableInfo("SyncedBriroBexItem", _columnsSyncedBriroBexItem, _foreignKeysSyncedBriroBexItem, _indicesSyncedBriroBexItem);
        final TableInfo _existingSyncedBriroBexItem = TableInfo.read(db, "SyncedBriroBexItem");
        if (! _infoSyncedBriroBexItem.equals(_existingSyncedBriroBexItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncedBriroBexItem(com.bridabex.inventory.persistence.database.entity.SyncedBriroBexItemEntity).\n"
                  + " Expected:\n" + _infoSyncedBriroBexItem + "\n"
                  + " Found:\n" + _existingSyncedBriroBexItem);
        }
        // Reached only when all ten comparisons above matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing is rebuilt after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "f1b050f688ddf5a3220e152dc1436d52", "f05b39381ede96ec42f52c4212ff20f7");
    // The helper takes the file name from the Room configuration, where a null name gives an
    // in-memory database, and uses the RoomOpenHelper above as its callback, so every create,
    // upgrade and open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the underlying SQLite implementation
    // is chosen there and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list without reading the map, so this class supplies no automatic migrations.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns a new empty set on each call, so no AutoMigrationSpec instance has to be supplied on
   * the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Builds a new map on every call, with ten entries, one per DAO getter below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each key is a DAO type returned by a getter below. Its value lists the converters needed by
    // the class that getter creates. For example, ScaleTemplateDao pairs with ScaleTemplateDao_Impl, which
    // getLocationStatusDao builds. Room uses this map to check that converters which must be
    // supplied were added on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScaleTemplateDao.class, ScaleTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InventoryDao.class, InventoryDao_Impl.getRequiredConverters());
    // Key and class differ here: getSyncedBriroBexDao is typed TimeScheduleDao but builds an
    // InventoryTimeIntervalDao, so that class's converters are listed.
    _typeConvertersMap.put(TimeScheduleDao.class, InventoryTimeIntervalDao.getRequiredConverters());
    _typeConvertersMap.put(ProductionDao.class, ProductionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDao.class, TemplateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InventoryStatusDao.class, InventoryItemDao.getRequiredConverters());
    _typeConvertersMap.put(InventoryItemDao2.class, LocationStatusDao.getRequiredConverters());
    _typeConvertersMap.put(ScaleReportDao.class, BriroBexReportDao2.getRequiredConverters());
    _typeConvertersMap.put(BriroBexReportDao.class, BriroBexItemDao.getRequiredConverters());
    // SyncedBriroBexItemDao supplies its list through emptyClassList rather than
    // getRequiredConverters.
    _typeConvertersMap.put(BriroBexStatusDao.class, SyncedBriroBexItemDao.emptyClassList());
    return _typeConvertersMap;
  }

  /**
   * Builds the DAO on first use as a BriroBexItemDao bound to this database and returns the same
   * instance on every later call, using the double-checked locking that every getter below
   * repeats.
   */
  @Override
  public BriroBexReportDao getInventoryDao() {
    // Lock-free fast path: once the volatile field is set, callers get the fully built DAO without
    // entering the synchronized block.
    if (inventoryDao != null) {
      return inventoryDao;
    } else {
      // Locks this database object, the monitor shared by all ten getters, so threads asking for
      // different DAOs at the same moment also wait for one another briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock; without this second check, two instances could be
        // created.
        if(inventoryDao == null) {
          inventoryDao = new BriroBexItemDao(this);
        }
        // Returned while the lock is still held, so the caller gets the single instance stored in
        // the field.
        return inventoryDao;
      }
    }
  }

  /**
   * Lazily builds one BriroBexReportDao2 per database, behind the same double-checked lock as
   * getInventoryDao.
   */
  @Override
  public ScaleReportDao getBriroBexDao() {
    if (briroBexDao != null) {
      return briroBexDao;
    } else {
      synchronized(this) {
        if(briroBexDao == null) {
          briroBexDao = new BriroBexReportDao2(this);
        }
        return briroBexDao;
      }
    }
  }

  /**
   * Lazily builds one TemplateDaoImpl per database, using the same double-checked pattern.
   */
  @Override
  public TemplateDao getInventoryItemDao() {
    if (inventoryItemDao != null) {
      return inventoryItemDao;
    } else {
      synchronized(this) {
        if(inventoryItemDao == null) {
          inventoryItemDao = new TemplateDaoImpl(this);
        }
        return inventoryItemDao;
      }
    }
  }

  /**
   * Lazily builds one ScaleTemplateDao_Impl per database; getRequiredTypeConverters lists that
   * class's converters under ScaleTemplateDao.
   */
  @Override
  public ScaleTemplateDao getLocationStatusDao() {
    if (locationStatusDao != null) {
      return locationStatusDao;
    } else {
      synchronized(this) {
        if(locationStatusDao == null) {
          locationStatusDao = new ScaleTemplateDao_Impl(this);
        }
        return locationStatusDao;
      }
    }
  }

  /**
   * Lazily builds one InventoryTimeIntervalDao, returned as a TimeScheduleDao, using the same
   * double-checked pattern.
   */
  @Override
  public TimeScheduleDao getSyncedBriroBexDao() {
    if (syncedBriroBexDao != null) {
      return syncedBriroBexDao;
    } else {
      synchronized(this) {
        if(syncedBriroBexDao == null) {
          syncedBriroBexDao = new InventoryTimeIntervalDao(this);
        }
        return syncedBriroBexDao;
      }
    }
  }

  /**
   * Lazily builds one InventoryDao_Impl per database, using the same double-checked pattern.
   */
  @Override
  public InventoryDao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new InventoryDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Lazily builds one ProductionDao_Impl per database, using the same double-checked pattern.
   */
  @Override
  public ProductionDao getReportDao() {
    if (reportDao != null) {
      return reportDao;
    } else {
      synchronized(this) {
        if(reportDao == null) {
          reportDao = new ProductionDao_Impl(this);
        }
        return reportDao;
      }
    }
  }

  /**
   * Lazily builds one InventoryItemDao, returned as an InventoryStatusDao, using the same
   * double-checked pattern.
   */
  @Override
  public InventoryStatusDao getLocationDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new InventoryItemDao(this);
        }
        return locationDao;
      }
    }
  }

  /**
   * Lazily builds one LocationStatusDao, returned as an InventoryItemDao2, using the same
   * double-checked pattern.
   */
  @Override
  public InventoryItemDao2 getStockDao() {
    if (stockDao != null) {
      return stockDao;
    } else {
      synchronized(this) {
        if(stockDao == null) {
          stockDao = new LocationStatusDao(this);
        }
        return stockDao;
      }
    }
  }

  /**
   * Lazily builds one SyncedBriroBexItemDao, returned as a BriroBexStatusDao, using the same
   * double-checked lock on this object as the other nine getters.
   */
  @Override
  public BriroBexStatusDao getDeliveryDao() {
    if (deliveryDao != null) {
      return deliveryDao;
    } else {
      synchronized(this) {
        if(deliveryDao == null) {
          deliveryDao = new SyncedBriroBexItemDao(this);
        }
        return deliveryDao;
      }
    }
  }
}
