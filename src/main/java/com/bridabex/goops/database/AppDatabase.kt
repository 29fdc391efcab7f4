/*
 * Declares the Room database for the app. The entity list fixes its tables at schema version 103,
 * the abstract accessors hand out Room-generated DAOs, and the companion object owns one lazily
 * built instance. When getAppDatabase first opens the file, Room compares the stored version with
 * 103 and runs the registered Migration objects in order, each moving the SQLite schema forward
 * one version with raw SQL. Installed versions 1 to 20 are wiped and recreated instead of
 * migrated. Some steps also call resetModuleEtag to rewrite sync markers in AppPreferences, and
 * the 90 to 91 step reads printer rows through loadPrinterDevices before it rebuilds their table.
 */
package com.bridabex.goops.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.nome.dao.BatchDao
import app.nome.dao.BatchDetailsDao
import app.nome.dao.MediaReportDao
import app.nome.dao.PrintReportDao
import app.nome.dao.TemplateHistoryDao
import app.preferences.AppPreferences
import app.prepping.PortalDataManager
import app.roles.ModulesDao
import app.roles.NomeUserDao
import app.roles.PermissionsDao
import app.roles.RolesDao
import app.roles.RolesPermissionsDao
import app.roles.UsersRolesDao
import app.scale.db.ScaleDao
import app.scale.db.ScaleModelAssignedUoMDao
import app.scale.db.ScaleModelDao
import app.scale.db.ScaleModelTypeDao
import app.util2.Utilities
import app.util4.BrandFlags
import com.google.gson.Gson
import com.bridabex.goops.database.interfaces.BrandTimerTemplateDao
import com.bridabex.goops.database.interfaces.BrandTimerTemplateHistoryDao
import com.bridabex.goops.database.interfaces.EmployeeOffDutyDao
import com.bridabex.goops.database.interfaces.LicensingInfoDao
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao
import com.bridabex.goops.database.interfaces.TimerDao
import com.bridabex.goops.database.interfaces.TimerFileDao
import com.bridabex.goops.database.interfaces.TimerTemplateDao
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao
import com.bridabex.goops.database.kiosk.dao.EPCDao
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao
import com.bridabex.goops.database.kiosk.dao.NomeCurrencyDao
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao
import com.bridabex.goops.database.kiosk.dao.NomeExtraDao
import com.bridabex.goops.database.kiosk.dao.NomeExtraGroupTagAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao
import com.bridabex.goops.database.kiosk.dao.NomeGroupTagDao
import com.bridabex.goops.database.kiosk.dao.NomeIngredientDao
import com.bridabex.goops.database.kiosk.dao.NomeIngredientGroupTagAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemDao
import com.bridabex.goops.database.kiosk.dao.NomeItemExtraAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemGroupTagAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemLabelTemplateDao
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemTimerDetailsDao
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesDao
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao
import com.bridabex.goops.database.kiosk.dao.NomeMenuCategoryAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeMenuDao
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemPriceDao
import com.bridabex.goops.database.kiosk.dao.NomeMenuStyleDao
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDao
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalPanelDao
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao
import com.bridabex.goops.database.kiosk.dao.NomeRecipeGroupTagAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeRecipeIngredientAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeRecipeRecipeAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommandDao
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao
import com.bridabex.goops.database.kiosk.dao.ReportImageDao
import com.bridabex.goops.database.kiosk.dao.ReportImageTemplateHistoryDao
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao
import com.bridabex.goops.database.media.dao.NomeMediaDao
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao
import com.bridabex.goops.database.settings.NomeSettingsDao
import com.bridabex.goops.database.settings.PrinterModelDao
import com.bridabex.goops.database.settings.PrinterTypeDao
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao
import com.bridabex.goops.database.settings.PrinterTypePageDao
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao
import com.bridabex.goops.database.settings.ZYLogDao
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.database.entity.BrandTimerTemplateHistory
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerFile
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.sync.CustomLabelSize
import com.bridabex.goops.database.entity.sync.EmployeeOffDuty
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.database.kiosk.BrandTimerMenuItemAssoc
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.NomeConfigPreset
import com.bridabex.goops.database.kiosk.NomeCurrency
import com.bridabex.goops.database.kiosk.NomeCustomFields
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeExtraGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeFonts
import com.bridabex.goops.database.kiosk.NomeGroupTag
import com.bridabex.goops.database.kiosk.NomeIngredient
import com.bridabex.goops.database.kiosk.NomeIngredientGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemExtraAssoc
import com.bridabex.goops.database.kiosk.NomeItemGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizeDows
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeMenu
import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc
import com.bridabex.goops.database.kiosk.NomeMenuItemPrice
import com.bridabex.goops.database.kiosk.NomeMenuStyle
import com.bridabex.goops.database.kiosk.NomeNutritionalFact
import com.bridabex.goops.database.kiosk.NomeNutritionalFactDetail
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.database.kiosk.NomeRecipeGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeRecipeIngredientAssoc
import com.bridabex.goops.database.kiosk.NomeRecipeRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeRollModule
import com.bridabex.goops.database.kiosk.NomeSelectionModule
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.database.kiosk.ReportImageEntities
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommand
import com.bridabex.goops.database.media.NomeItemMediaCategoryAssoc
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.database.media.NomeMediaItemAssoc
import com.bridabex.goops.nome.models.BrandStoreModel
import com.bridabex.goops.nome.models.MediaReportEntity
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import com.bridabex.goops.nome.models.NomeBatchEntity
import com.bridabex.goops.nome.models.NomeTemplateHistory
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelAssignedUoM
import com.bridabex.goops.scale.entities.ScaleModelType
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Room builds one table per listed entity class. After the migrations run, it checks the resulting
 * schema against these definitions, and any column, key or nullability mismatch makes it throw
 * instead of opening. The version must equal the endVersion of the last registered migration, here
 * 103. Raising it without registering a matching step makes opening fail on upgraded devices,
 * because only versions 1 to 20 have a destructive fallback.
 */
@Database(
    entities = [NomeBatchEntity::class, NomeBatchDetailsEntity::class, PrintReportEntity::class, MediaReportEntity::class, NomeCategory::class, NomeMenu::class, NomeMenuItemAssoc::class, NomeItem::class,
        NomeMedia::class, NomeMediaCategory::class, NomeMediaItemAssoc::class, NomeMenuCategoryAssoc::class, TimerTemplate::class, Timer::class, NomeItemMediaCategoryAssoc::class, NomeNutritionalFact::class,
        NomeNutritionalPanel::class, NomeLabelTemplate::class, CustomLabelSize::class, NomeExtra::class, NomeItemExtraAssoc::class, BrandTimerTemplate::class, TimerFile::class, NomeTemplateHistory::class,
        NomeCurrency::class, NomeCustomFields::class, NomeMenuStyle::class, NomeUser::class, NomeStore::class, BrandStoreModel::class, DeliveryOrder::class, DeliveryOrderStatus::class,
        NomeSettings::class, BrandTimerTemplateHistory::class, NomeLabelSizes::class, NomeLabelSizeAssoc::class, NomeLabelSizeDows::class, NomeItemTimerDetails::class, TimerAssignedItemAssoc::class, ReportImageEntities.ReportImageEntity::class,
        ReportImageEntities.ReportImageTemplateHistoryAssoc::class, NomeItemRecipeAssoc::class, NomeItemRecipeSizeAssoc::class, NomeFonts::class, NomeRecipe::class, NomeRecipeRecipeAssoc::class, NomeRecipeIngredientAssoc::class, NomeIngredient::class,
        EmployeeOffDuty::class, NomeConfigPreset::class, NomeSelectionModule::class, NomeRollModule::class, PrintQueueCommand::class, NomeNutritionalFactDetail::class, EPC::class, NomeMenuItemPrice::class,
        NomeExtraGroupTagAssoc::class, NomeIngredientGroupTagAssoc::class, NomeItemGroupTagAssoc::class, NomeRecipeGroupTagAssoc::class, NomeGroupTag::class, BrandTimerMenuItemAssoc::class, Scale::class, ScaleModel::class,
        ScaleModelType::class, ScaleModelAssignedUoM::class],
    version = 103
)
/**
 * Room generates the concrete subclass. This class only declares the DAO accessors and keeps the
 * migration chain and the shared instance in its companion object.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room's generated code implements each abstract accessor, and each returns the DAO for its
    // group of tables. Callers reach them through the instance from getAppDatabase rather than
    // constructing DAOs themselves.
    abstract fun batchEntityDao(): BatchDao
    abstract fun agendaDao(): MainDao
    abstract fun printReportDao(): PrintReportDao
    abstract fun mediaReportDao(): MediaReportDao
    abstract fun remotePrintingLogDao(): RemotePrintingLogDao
    abstract fun batchDetailsDao(): BatchDetailsDao
    abstract fun opsPrinterDeviceDao(): OpsPrinterDeviceDao
    abstract fun scaleDao(): ScaleDao
    abstract fun scaleModelDao(): ScaleModelDao
    abstract fun scaleModelTypeDao(): ScaleModelTypeDao
    abstract fun scaleUomDao(): ScaleModelAssignedUoMDao
    abstract fun reportImageTemplateHistoryDao(): ReportImageTemplateHistoryDao
    abstract fun reportImageDao(): ReportImageDao
    abstract fun userRolesDao(): UsersRolesDao
    abstract fun rolesDao(): RolesDao
    abstract fun permissionsDao(): PermissionsDao
    abstract fun modulesDao(): ModulesDao
    abstract fun rolePermissionDao(): RolesPermissionsDao
    abstract fun licensingInfoDao(): LicensingInfoDao


    abstract fun brandTimerTemplateDao(): BrandTimerTemplateDao
    abstract fun timerTemplateDao(): TimerTemplateDao
    abstract fun timerDao(): TimerDao

    abstract fun epcDao(): EPCDao
    abstract fun nomeItemMediaCategoryAssocDao(): NomeItemMediaCategoryAssocDao

    abstract fun brandTimerTemplateHistoryDao(): BrandTimerTemplateHistoryDao

    abstract fun nomeMenuDao(): NomeMenuDao
    abstract fun nomeIngredientDao(): NomeIngredientDao
    abstract fun nomeUsersDao(): NomeUserDao

    abstract fun timerFileDao(): TimerFileDao

    abstract fun nomeMenuItemAssocDao(): NomeMenuItemAssocDao
    abstract fun nomeItemDao(): NomeItemDao
    abstract fun nomeRecipeDao(): NomeRecipeDao
    abstract fun nomeMenuItemPriceDao(): NomeMenuItemPriceDao

    abstract fun nomeRecipeRecipeAssocDao(): NomeRecipeRecipeAssocDao
    abstract fun nomeRecipeIngredientAssocDao(): NomeRecipeIngredientAssocDao

    abstract fun nomeExtraDao(): NomeExtraDao

    abstract fun nomeNutritionalFactDao(): NomeNutritionalFactDao
    abstract fun nomeNutritionalFactDetailDao(): NomeNutritionalFactDetailDao
    abstract fun nomeExtraGroupTagAssocDao(): NomeExtraGroupTagAssocDao

    abstract fun nomeIngredientGroupTagAssocDao(): NomeIngredientGroupTagAssocDao

    abstract fun nomeItemGroupTagAssocDao(): NomeItemGroupTagAssocDao

    abstract fun nomeRecipeGroupTagAssocDao(): NomeRecipeGroupTagAssocDao

    abstract fun nomeGroupTagDao(): NomeGroupTagDao

    abstract fun nomeCategoryDao(): NomeCategoryDao
    abstract fun brandTimerNomeItemAssocDao(): BrandTimerMenuItemAssocDao

    abstract fun nomeNutritionalPanelDao(): NomeNutritionalPanelDao
    abstract fun nomeLabelTemplateDao(): NomeLabelTemplateDao
    abstract fun nomeItemExtraAssocDao(): NomeItemExtraAssocDao
    abstract fun nomeMenuCategoryAssocDao(): NomeMenuCategoryAssocDao

    abstract fun nomeCurrencyDao(): NomeCurrencyDao
    abstract fun nomeCustomFieldsDao(): NomeCustomFieldsDao

    abstract fun nomeMenuStyleDao(): NomeMenuStyleDao

    abstract fun nomeStoreDao(): NomeStoreDao

    abstract fun nomeConfigPresetDao(): NomeConfigPresetDao

    abstract fun employeeOffDutyDao(): EmployeeOffDutyDao

    abstract fun nomeSettingsDao(): NomeSettingsDao
    abstract fun nomeLabelSizesAssoc(): NomeLabelSizesAssocDao
    abstract fun nomeLabelSizesDao(): NomeLabelSizesDao

    abstract fun nomeLabelSizeDowsDao(): NomeLabelSizeDowsDao
    abstract fun nomeItemTimerDetailsDao(): NomeItemTimerDetailsDao
    abstract fun nomeItemLabelTemplateDao(): NomeItemLabelTemplateDao
    abstract fun timerAssignedItemAssocDao(): TimerAssignedItemAssocDao
    abstract fun preppingRevisionDao(): PreppingRevisionDao
    abstract fun nomeItemRecipeAssocDao(): NomeItemRecipeAssocDao
    abstract fun nomeItemRecipeSizeAssocDao(): NomeItemRecipeSizeAssocDao
    abstract fun nomeRollModuleDao(): NomeRollModuleDao
    abstract fun nomeSelectionModuleDao(): NomeSelectionModuleDao

    abstract fun nomeTemplateHistoryDao(): TemplateHistoryDao
    abstract fun printQueueCommandDao(): PrintQueueCommandDao
    abstract fun nomeFontsDao(): NomeFontsDao
    abstract fun preppingCalculationInfoDao(): PreppingCalculationInfoDao
    abstract fun preppingThawingItemDao(): PreppingThawingItemDao
    abstract fun preppingThawingScheduleDao(): PreppingThawingScheduleDao
    abstract fun unscheduledPreppingDao(): UnscheduledPreppingDao
    abstract fun preppingProductsConfigurationDao(): PreppingProductsConfigurationDao
    abstract fun nomeMediaCategoryDao(): NomeMediaCategoryDao
    abstract fun nomeMediaDao(): NomeMediaDao
    abstract fun nomeMediaItemAssocDao(): NomeMediaItemAssocDao
    abstract fun printerModelDao(): PrinterModelDao
    abstract fun printerTypeDao(): PrinterTypeDao
    abstract fun printerTypePageDao(): PrinterTypePageDao
    abstract fun printerTypePageAssignedInstructionDao(): PrinterTypePageAssignedInstructionDao
    abstract fun printerTypeSensorTypeDao(): PrinterTypeSensorTypeDao
    abstract fun ZYLogDao(): ZYLogDao

    companion object {
        /**
         * Holds the single database object for the process. It stays null until the first
         * getAppDatabase call, and no shown code clears it afterwards.
         */
        private var INSTANCE: AppDatabase? = null
        /**
         * This is the lowest registered step; versions below 21 go through the destructive
         * fallback instead. It adds secondary-language text columns, rebuilds the batch tables
         * with cascading keys, adds the label size tables, recreates CustomLabelSize, and rebuilds
         * timerTemplate to gain four columns. Each nullable column added by ALTER TABLE ADD COLUMN
         * reads NULL on rows that already exist.
         */
        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These add secondary-language name columns to menus, items, extras and
                // categories. Every existing row reads NULL for them.
                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `primaryLang` TEXT ")
                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `secondaryLang` TEXT ")
                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `secName` TEXT ")

                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `secPrintName` TEXT ")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `secDisplayName` TEXT ")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `secVariantParentName` TEXT ")

                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `secPrintName` TEXT ")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `secDisplayName` TEXT ")
                database.execSQL("ALTER TABLE `NomeCategory` ADD COLUMN `secName` TEXT ")

                // SQLite cannot add a foreign key to an existing table. So the table with the
                // cascading key is created under a temporary name, the old table is dropped, and
                // the new one is renamed into place. No rows are copied, so the batch table is
                // empty after this step. With ON DELETE CASCADE, deleting a menu row also deletes
                // its batches while foreign keys are enforced.
                database.execSQL("CREATE TABLE `NomeBatchs` (`id` TEXT NOT NULL, `menuId` TEXT NOT NULL, `name` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("DROP  TABLE IF EXISTS NomeBatch ")
                database.execSQL("ALTER TABLE NomeBatchs RENAME TO NomeBatch")
                // The details table follows the same create, drop and rename order after NomeBatch
                // is in place, because its batchId key references NomeBatch. Deleting a batch then
                // cascades to its detail rows. No existing detail rows are carried over either.
                database.execSQL("CREATE TABLE `NomeBatchDetailss` (`id` TEXT NOT NULL, `batchId` TEXT, `itemId` TEXT, `printQuantity` INTEGER, `isRemoved` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`batchId`) REFERENCES `NomeBatch`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("DROP TABLE IF EXISTS NomeBatchDetails")
                database.execSQL("ALTER TABLE NomeBatchDetailss RENAME TO NomeBatchDetails")

                // Label templates gain a nullable json text column.
                database.execSQL("ALTER TABLE `NomeLabelTemplate` ADD COLUMN `json` TEXT  ")

                // SQLite raises SQLiteException when the column already exists or the table is
                // absent. Catching it here lets the rest of this step run. The catch only prints
                // the stack trace, so the upgrade continues whether or not the role column was
                // added.
                try {
                    database.execSQL("ALTER TABLE `NomeUsers` ADD COLUMN `role` TEXT  ")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                }

                // The label size table, keyed by id, is created before the association table
                // below, which references it through labelSizeId.
                database.execSQL("CREATE TABLE `NomeLabelSizes` (`id` TEXT NOT NULL, `height` REAL, `width` REAL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // This join table has a composite key, so a template can list a given size only
                // once. mainSize and isRemoved are nullable, so rows inserted without them read
                // back as NULL.
                database.execSQL("CREATE TABLE `NomeLabelSizeAssoc` (`labelTemplateId` TEXT NOT NULL, `labelSizeId` TEXT NOT NULL,`mainSize` INTEGER ,  `isRemoved` INTEGER , PRIMARY KEY(`labelTemplateId`, `labelSizeId`), FOREIGN KEY(`labelTemplateId`) REFERENCES `NomeLabelTemplate`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`labelSizeId`) REFERENCES `NomeLabelSizes`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")

                // Dropping first removes any earlier CustomLabelSize layout and its rows. The
                // table then starts empty, keyed by the four-part tuple (width, height, unit,
                // storeNumber). Two rows with the same width and height but different units are
                // distinct keys.
                database.execSQL("DROP TABLE IF EXISTS `CustomLabelSize`")
                database.execSQL("CREATE TABLE `CustomLabelSize` (`width` TEXT NOT NULL, `height` TEXT NOT NULL, `unit` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `syncStatus` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`width`, `height`, `unit`, `storeNumber`))")


                // This is the first half of a rebuild. The copy table declares readOnly and
                // printLabelByDefault as NOT NULL DEFAULT 0 and adds imageId and soundId, none of
                // which the copy below reads from the old table.
                database.execSQL(
                    "CREATE TABLE `timerTemplate_backup` (" +
                            "`id` TEXT NOT NULL, " +
                            "`templateName` TEXT NOT NULL, " +
                            "`endActionMessage` TEXT, " +
                            "`duration` INTEGER NOT NULL, " +
                            "`isRemoved` INTEGER NOT NULL, " +
                            "`tenantId` TEXT, " +
                            "`startActionMessage` TEXT, " +
                            "`notificationType` INTEGER, " +
                            "`locked` INTEGER, " +
                            "`storeNumber` TEXT NOT NULL, " +
                            "`createdDateLong` INTEGER, " +
                            "`updatedDateLong` INTEGER, " +
                            "`syncStatus` INTEGER, " +
                            "`readOnly` INTEGER NOT NULL DEFAULT 0, " +
                            "`imageId` TEXT, " +
                            "`soundId` TEXT, " +
                            "`printLabelByDefault` INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(`id`))"
                )

                // Only the thirteen columns present before this step are copied. The four new
                // columns are left out of the list, so each copied row gets 0 for readOnly and
                // printLabelByDefault and NULL for imageId and soundId. Template ids are kept as
                // they are, so a timer whose templateId is T still matches template T afterwards.
                database.execSQL(
                    "INSERT INTO `timerTemplate_backup` (" +
                            "id" + "," +
                            "templateName" + "," +
                            "endActionMessage" + "," +
                            "duration" + "," +
                            "isRemoved" + "," +
                            "tenantId" + "," +
                            "startActionMessage" + "," +
                            "notificationType" + "," +
                            "locked" + "," +
                            "storeNumber" + "," +
                            "createdDateLong" + "," +
                            "updatedDateLong" + "," +
                            "syncStatus" + ")" +
                            " SELECT " +
                            "id" + "," +
                            "templateName" + "," +
                            "endActionMessage" + "," +
                            "duration" + "," +
                            "isRemoved" + "," +
                            "tenantId" + "," +
                            "startActionMessage" + "," +
                            "notificationType" + "," +
                            "locked" + "," +
                            "storeNumber" + "," +
                            "createdDateLong" + "," +
                            "updatedDateLong" + "," +
                            "syncStatus" +
                            " FROM " +
                            "timerTemplate" + ";"
                )

                // The old table is dropped only after the copy has run, and then the copy takes
                // its name. Reversing these two statements would discard every template.
                database.execSQL("DROP TABLE IF EXISTS timerTemplate;")
                database.execSQL("ALTER TABLE timerTemplate_backup RENAME TO timerTemplate;")


                // A NOT NULL column added to a table that may already hold rows needs a default.
                // With DEFAULT 0, every existing timer gets printLabelByDefault 0.
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `printLabelByDefault` INTEGER NOT NULL  DEFAULT 0")
                // IF NOT EXISTS lets this pass when the table is already present, leaving that
                // table and its rows unchanged. SQLite table names are case-insensitive, so later
                // steps that name timerFile reach this same table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `TimerFile` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, `type` INTEGER NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`))")

            }
        }

        /**
         * SQLite can only change a primary key by rebuilding the table. This step rebuilds
         * timerTemplate to change its key from id alone to the pair (id, storeNumber), then adds
         * killDateShelfLife to NomeMenu. Afterwards the same template id may exist once per store,
         * for example id T with store 1 and id T with store 2.
         */
        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {


                // readOnly and printLabelByDefault are NOT NULL without a default here. Every
                // copied row must already hold a value for them, which the DEFAULT 0 of the
                // previous step provides.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timerTemplate_backup` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `tenantId` TEXT, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`, `storeNumber`))")
                // Both sides of the INSERT ... SELECT list the same seventeen columns in the same
                // order. Every column named in the SELECT must exist in the current timerTemplate,
                // or the statement fails and the step stops.
                database.execSQL("INSERT INTO `timerTemplate_backup` (id, templateName, endActionMessage, duration, isRemoved, tenantId, startActionMessage, notificationType, locked, readOnly, imageId, soundId, printLabelByDefault, storeNumber, createdDateLong, updatedDateLong, syncStatus) SELECT id, templateName, endActionMessage, duration, isRemoved, tenantId, startActionMessage, notificationType, locked, readOnly, imageId, soundId, printLabelByDefault, storeNumber, createdDateLong, updatedDateLong, syncStatus FROM timerTemplate;")
                // This DROP TABLE has no IF EXISTS. It only runs after the copy above has read
                // from timerTemplate, so the rows are already in the backup table.
                database.execSQL("DROP TABLE timerTemplate;")
                database.execSQL("ALTER TABLE timerTemplate_backup RENAME TO timerTemplate;")

                // Menus gain a nullable killDateShelfLife integer, NULL on existing rows.
                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `killDateShelfLife` INTEGER")
            }
        }
        /**
         * Adds nullable text unitPrice columns to menu assignments and extras, and keyValue to
         * custom fields. Existing rows read NULL for all three.
         */
        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeMenuItemAssoc` ADD COLUMN `unitPrice` TEXT")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `unitPrice` TEXT")
                database.execSQL("ALTER TABLE `NomeCustomFields` ADD COLUMN `keyValue` TEXT")
            }
        }
        /**
         * Creates the two delivery order tables from scratch. Both are keyed by orderId alone, so
         * an order has at most one status row, and a plain INSERT of a second status with the same
         * orderId fails on the primary key.
         */
        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE `DeliveryOrder` (`orderId` TEXT NOT NULL, `confirmationNumber` TEXT, `pickupDeliveryTime` INTEGER, `receivedTime` INTEGER, `receivedTimeString` TEXT, `shippingMethod` TEXT, `customerFirstName` TEXT, `customerLastName` TEXT, `totalPrice` TEXT, `orderNum` TEXT, `htmlPath` TEXT, `pdfPath` TEXT, `providerName` TEXT, `providerIcon` TEXT, `orderNotificationURL` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `syncStatus` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`orderId`))")
                database.execSQL("CREATE TABLE `DeliveryOrderStatus` (`orderId` TEXT NOT NULL, `storeNumber` TEXT , `status` INTEGER , `snoozeExpiryDate` INTEGER, `employeeName` TEXT , `updatedDateLong` INTEGER , PRIMARY KEY(`orderId`))")
            }
        }
        /**
         * IF NOT EXISTS makes this step harmless when NomeSettings already exists. Each setting is
         * an id with nullable name and value text.
         */
        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `NomeSettings` (`id` TEXT NOT NULL,`name` TEXT, `value` TEXT, PRIMARY KEY(`id`))")
            }
        }
        /**
         * Adds store and tenant scoping columns to label sizes and a nullable lockingActionAllowed
         * flag to timer templates. All existing rows read NULL for them.
         */
        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `storeNumber` TEXT")
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `tenantId` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `lockingActionAllowed` INTEGER")
            }
        }
        /**
         * Rebuilds timerTemplate to replace createdDateLong and updatedDateLong with createdDate
         * and updatedDate and to add isPinned and notifyOnAllDevices. It then rebuilds timer so it
         * gains a sourceId column.
         */
        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new template layout no longer has the Long-suffixed date columns. Both
                // replacements are NOT NULL with no default, so the copy must supply a value for
                // every row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timerTemplate_backup` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT, `storeNumber` TEXT NOT NULL, `syncStatus` INTEGER, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `storeNumber`))")
                // datetime(x/1000,'unixepoch','localtime') turns epoch milliseconds into seconds
                // and formats them as local-time text. Both operands are integers, so SQLite
                // truncates: 1500 ms becomes 1 second. The text goes into an INTEGER column, and
                // SQLite keeps it as text because it does not look like a number. A NULL
                // createdDateLong or updatedDateLong yields NULL, which the NOT NULL columns
                // reject, aborting the step. isPinned is not listed and stays NULL, while
                // notifyOnAllDevices takes its default of 0.
                database.execSQL("INSERT INTO `timerTemplate_backup` (`id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `tenantId`, `storeNumber`, `syncStatus`, `createdDate`, `updatedDate`) SELECT `id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `tenantId`, `storeNumber`, `syncStatus`, datetime(createdDateLong/1000,'unixepoch','localtime'), datetime(updatedDateLong/1000,'unixepoch','localtime') FROM timerTemplate")
                database.execSQL("DROP TABLE timerTemplate")
                database.execSQL("ALTER TABLE timerTemplate_backup RENAME TO timerTemplate;")

                // The timer copy keeps its epoch-millisecond columns and gains sourceId. Because
                // sourceId is absent from the INSERT below, it starts NULL for every existing
                // timer.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timer_backup` (`id` TEXT NOT NULL, `templateId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `cancelledDate` INTEGER, `isRemoved` INTEGER NOT NULL, `notificationType` INTEGER, `employeeId` INTEGER, `employeeName` TEXT, `tenantId` TEXT, `runningStatus` INTEGER, `displayName` TEXT, `endActionMessage` TEXT, `printLabelByDefault` INTEGER, `sourceId` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO `timer_backup` (`id`, `templateId`, `startDate`, `endDate`, `cancelledDate`, `isRemoved`, `notificationType`, `employeeId`, `employeeName`, `tenantId`, `runningStatus`, `displayName`, `endActionMessage`, `printLabelByDefault`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus`) SELECT `id`, `templateId`, `startDate`, `endDate`, `cancelledDate`, `isRemoved`, `notificationType`, `employeeId`, `employeeName`, `tenantId`, `runningStatus`, `displayName`, `endActionMessage`, `printLabelByDefault`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus` FROM timer;")
                // The swap order matches the template rebuild: drop only after the copy, then
                // rename the backup into place.
                database.execSQL("DROP TABLE timer;")
                database.execSQL("ALTER TABLE timer_backup RENAME TO timer;")

            }
        }
        /**
         * Rebuilds timerTemplate, timer and timerFile only to declare storeNumber COLLATE NOCASE.
         * SQLite cannot change a column definition in place, so each table is recreated, copied
         * column for column, dropped and renamed.
         */
        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // With NOCASE on storeNumber, the (id, storeNumber) key and every comparison on
                // that column ignore ASCII letter case. So id T with store AB and id T with store
                // ab count as one key. If both rows already existed, the plain INSERT below hits
                // the unique key and the step fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timerTemplate_backup` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `syncStatus` INTEGER, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `storeNumber`))")
                // createdDate and updatedDate are copied unchanged, so the text values produced by
                // the previous step carry over as they are.
                database.execSQL("INSERT INTO `timerTemplate_backup` (`id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `isPinned`, `notifyOnAllDevices`, `tenantId`, `storeNumber`, `syncStatus`, `createdDate`, `updatedDate`) SELECT `id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `isPinned`, `notifyOnAllDevices`, `tenantId`, `storeNumber`, `syncStatus`, createdDate, updatedDate FROM timerTemplate")
                database.execSQL("DROP TABLE timerTemplate")
                database.execSQL("ALTER TABLE timerTemplate_backup RENAME TO timerTemplate;")

                // timer keeps id alone as its key. Here NOCASE affects comparisons and sorting on
                // storeNumber, not uniqueness.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timer_backup` (`id` TEXT NOT NULL, `templateId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `cancelledDate` INTEGER, `isRemoved` INTEGER NOT NULL, `notificationType` INTEGER, `employeeId` INTEGER, `employeeName` TEXT, `tenantId` TEXT, `runningStatus` INTEGER, `displayName` TEXT, `endActionMessage` TEXT, `printLabelByDefault` INTEGER, `sourceId` TEXT, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO `timer_backup` (`id`, `templateId`, `startDate`, `endDate`, `cancelledDate`, `isRemoved`, `notificationType`, `employeeId`, `employeeName`, `tenantId`, `runningStatus`, `displayName`, `endActionMessage`, `printLabelByDefault`, `sourceId`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus`) SELECT `id`, `templateId`, `startDate`, `endDate`, `cancelledDate`, `isRemoved`, `notificationType`, `employeeId`, `employeeName`, `tenantId`, `runningStatus`, `displayName`, `endActionMessage`, `printLabelByDefault`, `sourceId`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus` FROM timer;")
                database.execSQL("DROP TABLE timer;")
                database.execSQL("ALTER TABLE timer_backup RENAME TO timer;")

                // timerFile is rebuilt the same way. Because SQLite matches table names without
                // regard to case, this is the table created as TimerFile in the 21 to 22 step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `timerFile_backup` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, `type` INTEGER NOT NULL, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO `timerFile_backup` (`id`, `url`, `isRemoved`, `type`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus`) SELECT `id`, `url`, `isRemoved`, `type`, `storeNumber`, `createdDateLong`, `updatedDateLong`, `syncStatus` FROM timerFile")
                database.execSQL("DROP TABLE timerFile;")
                database.execSQL("ALTER TABLE timerFile_backup RENAME TO timerFile;")

            }
        }
        /**
         * Adds a NOT NULL flag with DEFAULT 0, so every existing nutritional fact starts with
         * simplified set to 0.
         */
        private val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeNutritionalFact` ADD COLUMN `simplified` INTEGER NOT NULL DEFAULT 0")
            }
        }
        /**
         * Adds a nullable positionSecondary with DEFAULT 0, so existing menu assignments read 0
         * rather than NULL.
         */
        private val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeMenuItemAssoc` ADD COLUMN `positionSecondary` INTEGER DEFAULT 0")
            }
        }
        /**
         * Creates the template history table with an AUTOINCREMENT integer key. SQLite then never
         * reuses an id, even after rows are deleted. printReportId is required on every row.
         */
        private val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `NomeTemplateHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printReportId` TEXT NOT NULL, `entityId` TEXT, `templateId` TEXT, `templateName` TEXT, `labelTemplateJson` TEXT)")
            }
        }
        /**
         * The NOT NULL DEFAULT 0 gives every existing print report an isReprint value of 0.
         */
        private val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `isReprint` INTEGER NOT NULL DEFAULT 0")
            }
        }
        /**
         * Creates BrandTimerTemplate keyed by (id, tenantId). It then rebuilds timerTemplate to
         * add brandTemplateId and isEnabled with a composite foreign key into that table, and adds
         * a history table keyed the same way. The brand table is created before the table whose
         * foreign key names it.
         */
        private val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing thawing items gain a nullable cambroSize text column.
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `cambroSize` TEXT")
                database.execSQL("CREATE TABLE IF NOT EXISTS `BrandTimerTemplate` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `tenantId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `timerTemplate_backup` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `brandTemplateId` TEXT, `isEnabled` INTEGER DEFAULT 1 NOT NULL, `tenantId` TEXT, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `syncStatus` INTEGER, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `storeNumber`), FOREIGN KEY(`brandTemplateId`, `tenantId`) REFERENCES BrandTimerTemplate(`id`, `tenantId`))")
                // Every copied template gets brandTemplateId NULL and isEnabled 1. Existing store
                // templates therefore stay enabled and linked to no brand template. SQLite skips
                // the composite foreign key check on any row where one of its columns is NULL.
                database.execSQL("INSERT INTO `timerTemplate_backup` (`id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `isPinned`, `notifyOnAllDevices`, `brandTemplateId`, `isEnabled`, `tenantId`, `storeNumber`, `syncStatus`, `createdDate`, `updatedDate`) SELECT `id`, `templateName`, `endActionMessage` , `duration`, `isRemoved`, `startActionMessage`, `notificationType`, `locked`, `readOnly`, `imageId`, `soundId`, `printLabelByDefault`, `lockingActionAllowed`, `isPinned`, `notifyOnAllDevices`, NULL, 1, `tenantId`, `storeNumber`, `syncStatus`, createdDate, updatedDate FROM timerTemplate")
                database.execSQL("DROP TABLE timerTemplate")
                database.execSQL("ALTER TABLE timerTemplate_backup RENAME TO timerTemplate;")
                // The brand history table holds a name, an end message and two flags per (id,
                // tenantId), and it starts empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS `BrandTimerTemplateHistory` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `tenantId`))")

            }
        }
        /**
         * nomeUsers and NomeUsers, as used in other steps, name the same table because SQLite
         * ignores case in table names. Existing users read NULL for the new type column.
         */
        private val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `nomeUsers` ADD COLUMN `type` INTEGER")
            }
        }
        /**
         * Adds five nullable shelf-life columns in hours to both NomeItem and NomeExtra, plus
         * notifyOnAllDevices to timer. All existing rows read NULL for them.
         */
        private val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `killShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `defrostShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `thawedShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `heatedShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `customShelfLifeHours` REAL")

                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `killShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `defrostShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `thawedShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `heatedShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `customShelfLifeHours` REAL")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `notifyOnAllDevices` INTEGER")
            }
        }
        /**
         * Adds display width and height to label sizes, NULL on existing rows.
         */
        private val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `displayWidth` REAL")
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `displayHeight` REAL")
            }
        }
        /**
         * Adds two text totals to thawing items and an imageUrl to both brand and store timer
         * templates. All are NULL on existing rows.
         */
        private val MIGRATION_37_38: Migration = object : Migration(37, 38) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `actualTotalLoose` TEXT")
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `actualTotalCase` TEXT")

                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `imageUrl` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `imageUrl` TEXT")
            }
        }
        /**
         * Both template tables get the same pair of nullable template text columns, NULL on
         * existing rows.
         */
        private val MIGRATION_38_39: Migration = object : Migration(38, 39) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `displayNameTemplate` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `endActionMessageTemplate` TEXT")

                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `displayNameTemplate` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `endActionMessageTemplate` TEXT")
            }
        }
        /**
         * Adds labelType to label sizes and creates PreppingCalculationInfo, which stores raw JSON
         * text per key with store and sync columns. It also adds a percentage column to thawing
         * items. DOUBLE is not a core SQLite type name, but it gets REAL affinity because it
         * contains DOUB.
         */
        private val MIGRATION_39_40: Migration = object : Migration(39, 40) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `labelType` INTEGER")

                database.execSQL("CREATE TABLE IF NOT EXISTS `PreppingCalculationInfo` (`key` TEXT NOT NULL, `rawJson` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))")
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `userContainersPercentage` DOUBLE")

            }
        }
        /**
         * isAdded has DEFAULT 0, so existing thawing items read 0 rather than NULL.
         */
        private val MIGRATION_40_41: Migration = object : Migration(40, 41) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `isAdded` INTEGER DEFAULT 0")

            }
        }
        /**
         * The ADD COLUMN is wrapped in a try block. If labelName already exists or the table is
         * missing, SQLite raises SQLiteException, which is printed and ignored, and the step
         * finishes with no change.
         */
        private val MIGRATION_41_42: Migration = object : Migration(41, 42) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `labelName` TEXT")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                }

            }
        }
        /**
         * Nutritional panels gain factValues text, NULL on existing panels.
         */
        private val MIGRATION_42_43: Migration = object : Migration(42, 43) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeNutritionalPanel` ADD COLUMN `factValues` TEXT")
            }
        }
        /**
         * Adds three style flags with DEFAULT 0 to menu styles and a NOT NULL isTemp flag with
         * default 0 to both template tables. It also adds FR-suffixed text columns to both
         * template tables and to timer, creates PreppingProductsConfiguration with the same key,
         * rawJson and store layout as PreppingCalculationInfo, and adds configKey to thawing
         * items.
         */
        private val MIGRATION_43_44: Migration = object : Migration(43, 44) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeMenuStyle` ADD COLUMN `isBold` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `NomeMenuStyle` ADD COLUMN `isItalic` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `NomeMenuStyle` ADD COLUMN `isUnderline` INTEGER DEFAULT 0")

                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `isTemp` INTEGER DEFAULT 0 NOT NULL")
                // TimerTemplate here and timerTemplate below name the same table, since SQLite
                // table names ignore case.
                database.execSQL("ALTER TABLE `TimerTemplate` ADD COLUMN `isTemp` INTEGER DEFAULT 0 NOT NULL")

                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `templateNameFR` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `endActionMessageFR` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `displayNameTemplateFR` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `endActionMessageTemplateFR` TEXT")

                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `templateNameFR` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `endActionMessageFR` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `displayNameTemplateFR` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `endActionMessageTemplateFR` TEXT")

                database.execSQL("ALTER TABLE `timer` ADD COLUMN `displayNameFR` TEXT")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `endActionMessageFR` TEXT")

                database.execSQL("CREATE TABLE IF NOT EXISTS `PreppingProductsConfiguration` (`key` TEXT NOT NULL, `rawJson` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))")

                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `configKey` TEXT")
            }
        }
        /**
         * isExpanded has DEFAULT 0, so existing media categories read 0.
         */
        private val MIGRATION_44_45: Migration = object : Migration(44, 45) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeMediaCategory` ADD COLUMN `isExpanded` INTEGER DEFAULT 0")
            }
        }
        /**
         * Creates CustomLabelPrintReport keyed by key. isSortedAlphabetically gets DEFAULT 0, so
         * existing menus read 0.
         */
        private val MIGRATION_45_46: Migration = object : Migration(45, 46) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `CustomLabelPrintReport` (`key` TEXT NOT NULL, `templateName` TEXT, `type` INTEGER, `user` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))")

                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `isSortedAlphabetically` INTEGER DEFAULT 0")
            }
        }
        /**
         * LicensingInfo stores one JSON configuration text per storeKey. A plain INSERT of a
         * second row with the same storeKey fails on the key.
         */
        private val MIGRATION_46_47: Migration = object : Migration(46, 47) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `LicensingInfo` (`storeKey` TEXT NOT NULL, `jsonConfiguration` TEXT, PRIMARY KEY(`storeKey`))")

            }
        }
        /**
         * Adds a nullable reprintedValue to thawing items.
         */
        private val MIGRATION_47_48: Migration = object : Migration(47, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PreppingThawingItem` ADD COLUMN `reprintedValue` INTEGER")
            }
        }
        /**
         * Creates ZYLog with a text primary key column named String. A plain INSERT of a second
         * row with the same String value fails on that key.
         */
        private val MIGRATION_48_49: Migration = object : Migration(48, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `ZYLog` (`String` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`String`))")

            }
        }
        /**
         * Adds store and sync columns to users. syncState is NOT NULL DEFAULT 0, so existing users
         * read 0, while createdDate and updatedDate are text columns that read NULL.
         */
        private val MIGRATION_49_50: Migration = object : Migration(49, 50) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeUsers` ADD COLUMN `storeNumber` TEXT")
                database.execSQL("ALTER TABLE `NomeUsers` ADD COLUMN `syncState` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `NomeUsers` ADD COLUMN `createdDate` TEXT")
                database.execSQL("ALTER TABLE `NomeUsers` ADD COLUMN `updatedDate` TEXT")
            }
        }
        /**
         * Rebuilds BrandStoreModel so its primary key becomes the pair (brandId, storeNumber),
         * letting one brand appear once per store. The copy is created as mBrandStoreModel,
         * filled, and renamed once the old table is dropped.
         */
        private val MIGRATION_50_51: Migration = object : Migration(50, 51) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `mBrandStoreModel` (`brandId` TEXT NOT NULL, `brandName` TEXT,`storeNumber` TEXT NOT NULL, PRIMARY KEY(`brandId` , `storeNumber`))")
                // Only brandId, brandName and storeNumber are copied. If two old rows share both
                // brandId and storeNumber, the plain INSERT hits the new key and the step fails. A
                // NULL storeNumber would also fail the NOT NULL column.
                database.execSQL(
                    "INSERT INTO `mBrandStoreModel` (brandId, brandName, storeNumber) SELECT " +
                            "brandId, brandName, storeNumber" +
                            " FROM " +
                            "BrandStoreModel" + ";"
                )
                database.execSQL("DROP  TABLE IF EXISTS BrandStoreModel ")
                database.execSQL("ALTER TABLE mBrandStoreModel RENAME TO BrandStoreModel")
            }
        }
        /**
         * showingRemaining is NOT NULL DEFAULT 1, so every existing timer reads 1.
         */
        private val MIGRATION_51_52: Migration = object : Migration(51, 52) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `showingRemaining` INTEGER NOT NULL DEFAULT 1")
            }
        }
        /**
         * Creates employeeOffDuty keyed by (employeeKey, offDutyDate), so each employee has at
         * most one row per off-duty date string. The key column is stored but is not the primary
         * key, and employeeKey references nomeUsers.id.
         */
        private val MIGRATION_52_53: Migration = object : Migration(52, 53) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `employeeOffDuty` (`key` TEXT NOT NULL, `employeeKey` TEXT NOT NULL, `offDutyDate` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`employeeKey`, `offDutyDate`),  FOREIGN KEY(`employeeKey`) REFERENCES `nomeUsers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)")

            }
        }
        /**
         * Creates the role tables: roles, permissions and modules. It also creates
         * rolesPermissions, whose three foreign keys tie one permission on one module to one role,
         * and usersRoles, which maps userKey to roleKey without foreign keys. rolesPermissions is
         * created after the three tables it references.
         */
        private val MIGRATION_53_54: Migration = object : Migration(53, 54) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `roles` (`roleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `tenantId` TEXT, `storeNumber` TEXT, `isDefault` INTEGER, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`roleId`))")
                database.execSQL("CREATE TABLE `permissions` (`permissionId` INTEGER NOT NULL, `name` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`permissionId`))")
                database.execSQL("CREATE TABLE `modules` (`moduleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`moduleId`))")
                // The rolesPermissions id is its own key, so the same role, module and permission
                // triple can be stored more than once under different ids.
                database.execSQL("CREATE TABLE `rolesPermissions` (`id` TEXT NOT NULL, `permissionId` INTEGER NOT NULL, `roleId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `tenantId` TEXT, `storeNumber` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`roleId`) REFERENCES `roles`(`roleId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`moduleId`) REFERENCES `modules`(`moduleId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`permissionId`) REFERENCES `permissions`(`permissionId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `usersRoles` (`key` TEXT NOT NULL, `userKey` TEXT NOT NULL, `roleKey` TEXT NOT NULL, `tenantId` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`key`) )")

            }
        }
        /**
         * nomeSyncState is NOT NULL DEFAULT 0, so every existing user reads 0.
         */
        private val MIGRATION_54_55: Migration = object : Migration(54, 55) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `nomeUsers` ADD COLUMN `nomeSyncState` INTEGER NOT NULL DEFAULT 0")

            }
        }
        /**
         * This is the largest step. It adds recipe, ingredient, price, currency, preset, module,
         * store and group tag tables. It then rebuilds NomeItem with the composite key (id,
         * variantParentId) and recreates each table that points at items. Item rows and their
         * association rows are dropped rather than copied, and resetModuleEtag runs for the
         * Labeling module before the drops.
         */
        private val MIGRATION_55_56: Migration = object : Migration(55, 56) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `imageUrl` TEXT ")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `minCombinations` INTEGER DEFAULT 1")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `maxCombinations` INTEGER DEFAULT 1")

                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `imageUrl` TEXT ")

                // Ingredients and recipes reference NomeNutritionalPanel through
                // nutritionalPanelId. SQLite skips the check when that column is NULL.
                database.execSQL("CREATE TABLE `NomeIngredient` (`id` TEXT NOT NULL, `tenantId` TEXT, `nutritionalPanelId` TEXT, `printName` TEXT, `itemCode` TEXT, `displayName` TEXT, `shelfLifeHours` REAL, `netWeightUom` TEXT, `imageUrl` TEXT, `quantity` REAL, `quantityUom` TEXT, `displayOrder` INTEGER, `secPrintName` TEXT, `secDisplayName` TEXT, `killShelfLifeHours` REAL, `isPrintable` INTEGER, `defrostShelfLifeHours` REAL, `thawedShelfLifeHours` REAL, `heatedShelfLifeHours` REAL, `customShelfLifeHours` REAL, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeRecipe` (`id` TEXT NOT NULL, `tenantId` TEXT, `printName` TEXT, `displayName` TEXT, `nutritionalPanelId` TEXT, `netWeightValue` TEXT, `netWeight` REAL, `netWeightUom` TEXT, `secPrintName` TEXT, `secDisplayName` TEXT, `displayMessage` TEXT, `typeId` INTEGER, `imageUrl` TEXT, `minSelection` INTEGER, `maxSelection` INTEGER, `servingSize` REAL, `uom` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeRecipeIngredientAssoc` (`recipeId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `quantity` REAL, `uom` TEXT, `displayName` TEXT, `secDisplayName` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`recipeId`, `ingredientId`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ingredientId`) REFERENCES `NomeIngredient`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // A recipe can include other recipes, since both keys of NomeRecipeRecipeAssoc
                // reference NomeRecipe. The pair (recipeId, assignedRecipeId) allows each
                // inclusion only once.
                database.execSQL("CREATE TABLE `NomeRecipeRecipeAssoc` (`recipeId` TEXT NOT NULL, `assignedRecipeId` TEXT NOT NULL, `factor` REAL, `displayName` TEXT, `secDisplayName` TEXT, `factorUom` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`recipeId`, `assignedRecipeId`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`assignedRecipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // NomeItemPrice references NomeCurrency, which is created a few statements later.
                // SQLite accepts a foreign key to a table that does not exist yet and only checks
                // it when rows are written. The 60 to 61 step later drops this table in favour of
                // NomeMenuItemPrice.
                database.execSQL("CREATE TABLE `NomeItemPrice` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `price` REAL, `tenantId` TEXT, `name` TEXT, `secName` TEXT, `barcode` TEXT, `displayOrder` INTEGER, `currencyId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`currencyId`) REFERENCES `NomeCurrency`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeItemRecipeAssoc` (`id` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `displayName` TEXT, `secDisplayName` TEXT, `itemId` TEXT NOT NULL, `caption` TEXT, `printName` TEXT, `secPrintName` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Sizes hang off an item-recipe assignment through itemAssignedRecipeId, which
                // references NomeItemRecipeAssoc.id. That id must exist before a size row can
                // point at it while foreign keys are enforced.
                database.execSQL("CREATE TABLE `NomeItemRecipeSizeAssoc` (`id` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemAssignedRecipeId` TEXT NOT NULL, `name` TEXT, `value` REAL, `displayOrder` INTEGER, `uom` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itemAssignedRecipeId`) REFERENCES `NomeItemRecipeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeCurrency` (`id` TEXT NOT NULL, `currency` TEXT, `code` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")

                // The preset, selection and roll module tables carry syncStatus and date columns
                // but no foreign keys. SQLite does not check their links through menuId, parentId,
                // rollId or configPresetId.
                database.execSQL("CREATE TABLE `NomeConfigPreset` (`id` TEXT NOT NULL, `price` TEXT, `position` INTEGER, `positionSecondary` INTEGER, `menuId` TEXT, `categoryId` TEXT, `variantParentId` TEXT, `locationNumber` TEXT, `tenantId` TEXT, `imageUrl` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `name` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `NomeSelectionModule` (`id` TEXT NOT NULL, `quantity` INTEGER, `parentId` TEXT, `rollId` TEXT, `recipeId` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `ingredientId` TEXT, `sizeId` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `NomeRollModule` (`id` TEXT NOT NULL, `order` INTEGER, `configPresetId` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `name` TEXT, PRIMARY KEY(`id`))")
                // NomeStore holds store address and contact columns, all nullable apart from id.
                database.execSQL("CREATE TABLE `NomeStore` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `storeNumber` TEXT, `phoneNumber` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `country` TEXT, `phoneNumberCountryCode` TEXT, `countryISOCode` TEXT, `email` TEXT, `storeTypeId` INTEGER, `storeType` TEXT, `isRemoved` INTEGER, `opsStoreNumber` TEXT, PRIMARY KEY(`id`))")


                // NomeItemExtraAssoc is dropped a few statements below and recreated with its own
                // isRequired, so the column added here lasts only until then. The four NomeExtra
                // columns stay.
                database.execSQL("ALTER TABLE `NomeItemExtraAssoc` ADD COLUMN `isRequired` INTEGER")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `uom` TEXT")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `value` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `netWeight` REAL")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `servingSize` REAL")

                // The reset runs before the drops and rebuilds below, so the Labeling markers are
                // already reset when the item tables are emptied in this same upgrade.
                resetModuleEtag(PortalDataManager.SyncModule.Labeling)

                // Tables that reference items are dropped before NomeItem itself, which is then
                // recreated with the new key. None of their rows are copied.
                database.execSQL("DROP  TABLE IF EXISTS NomeMenuItemAssoc")
                database.execSQL("DROP  TABLE IF EXISTS NomeItemExtraAssoc")
                database.execSQL("DROP  TABLE IF EXISTS NomeItemMediaCategoryAssoc")
                database.execSQL("DROP  TABLE IF EXISTS NomeMediaItemAssoc")
                database.execSQL("DROP TABLE IF EXISTS NomeBatchDetails")
                database.execSQL("DROP  TABLE IF EXISTS NomeItem")

                // The two report tables keep their rows and only gain variantParentId, NULL for
                // existing reports.
                database.execSQL("ALTER TABLE MediaReportEntity ADD COLUMN `variantParentId` TEXT")
                database.execSQL("ALTER TABLE PrintReportEntity ADD COLUMN `variantParentId` TEXT")

                database.execSQL("CREATE TABLE `NomeItem` (`id` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `printName` TEXT, `secPrintName` TEXT, `itemCode` TEXT, `displayName` TEXT, `secDisplayName` TEXT, `netWeightValue` TEXT, `netWeightUom` TEXT, `price` REAL, `shelfLifeHours` REAL, `variantParentName` TEXT, `secVariantParentName` TEXT, `labelTemplateId` TEXT, `menuStyleId` TEXT, `nutritionalPanelId` TEXT, `categoryId` TEXT, `isRemoved` INTEGER NOT NULL, `order` INTEGER NOT NULL, `killShelfLifeHours` REAL, `defrostShelfLifeHours` REAL, `thawedShelfLifeHours` REAL, `heatedShelfLifeHours` REAL, `imageUrl` TEXT, `customShelfLifeHours` REAL, `minCombinations` INTEGER, `maxCombinations` INTEGER, PRIMARY KEY(`id`, `variantParentId`), FOREIGN KEY(`menuStyleId`) REFERENCES `NomeMenuStyle`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`labelTemplateId`) REFERENCES `NomeLabelTemplate`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`categoryId`) REFERENCES `NomeCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // NomeBatchDetails is recreated with variantParentId so a detail row can name one
                // item variant. It still cascades from NomeBatch, and it starts empty.
                database.execSQL("CREATE TABLE `NomeBatchDetails` (`id` TEXT NOT NULL, `batchId` TEXT, `itemId` TEXT, `variantParentId` TEXT, `printQuantity` INTEGER, `isRemoved` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`batchId`) REFERENCES `NomeBatch`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The association tables now reference items by the pair (itemId,
                // variantParentId), matching the new NomeItem key. A reference matches a parent
                // row only when both values match.
                database.execSQL("CREATE TABLE `NomeMediaItemAssoc` (`mediaId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`mediaId`, `itemId`, `variantParentId`), FOREIGN KEY(`mediaId`) REFERENCES `NomeMedia`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeItemMediaCategoryAssoc` (`mediaCategoryId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`mediaCategoryId`, `itemId`, `variantParentId`), FOREIGN KEY(`mediaCategoryId`) REFERENCES `NomeMediaCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeItemExtraAssoc` (`extraId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `order` INTEGER, `isRequired` INTEGER, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`extraId`, `itemId`, `variantParentId`), FOREIGN KEY(`extraId`) REFERENCES `NomeExtra`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // NomeMenuItemAssoc has its own id key, so the same item can be placed on a menu
                // more than once, for example once per sizeId. sizeId references
                // NomeItemRecipeSizeAssoc and may be NULL.
                database.execSQL("CREATE TABLE `NomeMenuItemAssoc` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `menuId` TEXT NOT NULL, `price` REAL, `unitPrice` TEXT, `section` INTEGER, `position` INTEGER, `positionSecondary` INTEGER, `sizeId` TEXT, `barcode` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sizeId`) REFERENCES `NomeItemRecipeSizeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")

                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `nomeStoreNumber` TEXT")
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `variantParentName` TEXT")

                // Each of the four group tag association tables uses a pair key of owner and
                // groupTagId, so a tag attaches to a given owner only once. NomeItemGroupTagAssoc
                // keys by variantParentId alone and has no foreign key into NomeItem.
                database.execSQL("CREATE TABLE `NomeGroupTag` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `isPrintable` INTEGER, `storeNumber` TEXT, `tenantId` TEXT, `ranking` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `NomeRecipeGroupTagAssoc` (`recipeKey` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`recipeKey`, `groupTagId`), FOREIGN KEY(`recipeKey`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeItemGroupTagAssoc` (`variantParentId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`variantParentId`, `groupTagId`), FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeExtraGroupTagAssoc` (`extraId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`extraId`, `groupTagId`), FOREIGN KEY(`extraId`) REFERENCES `NomeExtra`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE TABLE `NomeIngredientGroupTagAssoc` (`ingredientId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`ingredientId`, `groupTagId`), FOREIGN KEY(`ingredientId`) REFERENCES `NomeIngredient`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }
        /**
         * Ingredients gain netWeightValue text, NULL on existing rows.
         */
        private val MIGRATION_56_57: Migration = object : Migration(56, 57) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE NomeIngredient ADD COLUMN `netWeightValue` TEXT")
            }
        }
        /**
         * Resets the Labeling markers and adds three nullable columns that let an extra name an
         * item, its variant parent and an item-recipe assignment. No foreign key is declared on
         * them.
         */
        private val MIGRATION_57_58: Migration = object : Migration(57, 58) {
            override fun migrate(database: SupportSQLiteDatabase) {

                resetModuleEtag(PortalDataManager.SyncModule.Labeling)

                database.execSQL("ALTER TABLE NomeExtra ADD COLUMN `itemAssignedRecipeId` TEXT")
                database.execSQL("ALTER TABLE NomeExtra ADD COLUMN `itemId` TEXT")
                database.execSQL("ALTER TABLE NomeExtra ADD COLUMN `variantParentId` TEXT")
            }
        }
        /**
         * Marks every row of NomeConfigPreset, NomeRollModule and NomeSelectionModule as removed
         * with syncStatus 0, since the UPDATEs have no WHERE clause. It also adds path to
         * selection modules and serialNumber to presets. The rows are kept rather than deleted, so
         * readers must filter on isRemoved to skip them.
         */
        private val MIGRATION_58_59: Migration = object : Migration(58, 59) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("UPDATE NomeConfigPreset set isRemoved = 1,syncStatus=0")
                database.execSQL("UPDATE NomeRollModule set isRemoved = 1,syncStatus=0")
                // path is added between the updates. The following UPDATE does not touch it, so
                // every existing selection module reads NULL there.
                database.execSQL("ALTER TABLE NomeSelectionModule ADD COLUMN `path` TEXT")
                database.execSQL("UPDATE NomeSelectionModule set isRemoved = 1,syncStatus=0")
                database.execSQL("ALTER TABLE NomeConfigPreset ADD COLUMN `serialNumber` TEXT")

            }
        }
        /**
         * Adds nullable isIngredient to items and extras, NULL on existing rows.
         */
        private val MIGRATION_59_60: Migration = object : Migration(59, 60) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `isIngredient` INTEGER")
                database.execSQL("ALTER TABLE `NomeExtra` ADD COLUMN `isIngredient` INTEGER")

            }
        }
        /**
         * Adds menuId to print reports and creates NomeMenuItemPrice. It then drops NomeItemPrice
         * without copying its rows and resets the Labeling markers.
         */
        private val MIGRATION_60_61: Migration = object : Migration(60, 61) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `menuId` TEXT")

                // The key (id, menuId) lets one price id carry a separate row per menu: price X on
                // menus M1 and M2 is two rows. currencyId and menuId are NOT NULL and reference
                // NomeCurrency and NomeMenu.
                database.execSQL("CREATE TABLE `NomeMenuItemPrice` (`id` TEXT NOT NULL, `menuId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `price` REAL, `tenantId` TEXT, `name` TEXT, `secName` TEXT, `barcode` TEXT, `displayOrder` INTEGER, `currencyId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`id`, `menuId`), FOREIGN KEY(`currencyId`) REFERENCES `NomeCurrency`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("DROP  TABLE IF EXISTS NomeItemPrice")

                resetModuleEtag(PortalDataManager.SyncModule.Labeling)

            }
        }
        /**
         * Adds ES-suffixed text columns to brand templates, store templates and timers. It
         * rebuilds NomeBatchDetails with itemRecipeSizeAssocId and a cascading key into
         * NomeItemRecipeSizeAssoc, then resets both the Labeling and Timers markers.
         */
        private val MIGRATION_61_62: Migration = object : Migration(61, 62) {
            override fun migrate(database: SupportSQLiteDatabase) {


                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `templateNameES` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `endActionMessageES` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `displayNameTemplateES` TEXT")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `endActionMessageTemplateES` TEXT")

                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `templateNameES` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `endActionMessageES` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `displayNameTemplateES` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `endActionMessageTemplateES` TEXT")

                database.execSQL("ALTER TABLE `timer` ADD COLUMN `displayNameES` TEXT")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `endActionMessageES` TEXT")




                // syncStatus is not in the new details layout, so the rebuild removes that column
                // and its values.
                database.execSQL("CREATE TABLE `NomeBatchDetailss` (`id` TEXT NOT NULL, `batchId` TEXT, `itemId` TEXT, `variantParentId` TEXT, `printQuantity` INTEGER, `isRemoved` INTEGER, `itemRecipeSizeAssocId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`batchId`) REFERENCES `NomeBatch`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`itemRecipeSizeAssocId`) REFERENCES `NomeItemRecipeSizeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Six columns are copied. itemRecipeSizeAssocId is not in the SELECT, so it starts
                // NULL for every existing detail row, and SQLite skips the size foreign key check
                // for those rows.
                database.execSQL("INSERT INTO NomeBatchDetailss (id, batchId, itemId,variantParentId,printQuantity,isRemoved) SELECT " +
                        "id, batchId, itemId,variantParentId,printQuantity,isRemoved" +
                        " FROM " +
                        "NomeBatchDetails")
                // The old table is dropped only after the copy, and the rename then gives the new
                // layout the old name.
                database.execSQL("DROP TABLE NomeBatchDetails")
                database.execSQL("ALTER TABLE NomeBatchDetailss RENAME TO NomeBatchDetails")


                // Two resets follow the schema changes. Each one rewrites a different set of
                // markers in resetModuleEtag.
                resetModuleEtag(PortalDataManager.SyncModule.Labeling)
                resetModuleEtag(PortalDataManager.SyncModule.Timers)
            }
        }
        /**
         * Print reports gain display width and height as text, NULL on existing rows.
         */
        private val MIGRATION_62_63: Migration = object : Migration(62, 63) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `displayWidth` TEXT")
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `displayHeight` TEXT")
            }
        }
        /**
         * Adds four columns to label templates. Existing templates read NULL for jsonUrl, 1 for
         * isLabelDownloaded, and 0 for contentIsPath and jsonIsPath.
         */
        private val MIGRATION_63_64: Migration = object : Migration(63, 64) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE NomeLabelTemplate ADD COLUMN `jsonUrl` TEXT")
                database.execSQL("ALTER TABLE NomeLabelTemplate ADD COLUMN `isLabelDownloaded` INTEGER  DEFAULT 1")
                database.execSQL("ALTER TABLE NomeLabelTemplate ADD COLUMN `contentIsPath` INTEGER  DEFAULT 0")
                database.execSQL("ALTER TABLE NomeLabelTemplate ADD COLUMN `jsonIsPath` INTEGER DEFAULT 0")
            }
        }
        /**
         * Print reports gain category id and name text, NULL on existing rows.
         */
        private val MIGRATION_64_65: Migration = object : Migration(64, 65) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `categoryId` TEXT")
                database.execSQL("ALTER TABLE `PrintReportEntity` ADD COLUMN `categoryName` TEXT")
            }
        }
        /**
         * Creates NomeFonts with a name and URL for each of the regular, bold, italic and bold
         * italic styles, a downloaded flag per style, and a NOT NULL isRemoved.
         */
        private val MIGRATION_65_66: Migration = object : Migration(65, 66) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `NomeFonts` (`id` TEXT NOT NULL, `viewName` TEXT, `regularFontName` TEXT, `regularFontURL` TEXT, `boldFontName` TEXT, `boldFontURL` TEXT, `italicFontName` TEXT, `italicFontURL` TEXT, `boldItalicFontName` TEXT, `boldItalicFontURL` TEXT, `androidSettings` TEXT, `tenantId` TEXT, `isRegularDownloaded` INTEGER, `isItalicDownloaded` INTEGER, `isBoldDownloaded` INTEGER, `isBoldItalicDownloaded` INTEGER, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        /**
         * numberOfAttempts defaults to 0 on existing label templates.
         */
        private val MIGRATION_66_67: Migration = object : Migration(66, 67) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE NomeLabelTemplate ADD COLUMN `numberOfAttempts` INTEGER DEFAULT 0")
            }
        }
        /**
         * Adds one attempt counter per font style, each starting at 0 on existing rows.
         */
        private val MIGRATION_67_68: Migration = object : Migration(67, 68) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE NomeFonts ADD COLUMN `regularNumberOfAttempts` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE NomeFonts ADD COLUMN `italicNumberOfAttempts` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE NomeFonts ADD COLUMN `boldNumberOfAttempts` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE NomeFonts ADD COLUMN `boldItalicNumberOfAttempts` INTEGER DEFAULT 0")
            }
        }
        /**
         * Rebuilds NomeMedia and timerFile through copy tables. NomeMedia keeps its columns and
         * gains a mediaCategoryId foreign key into NomeMediaCategory. In timerFile, url is no
         * longer NOT NULL, so rows written later may store NULL there.
         */
        private val MIGRATION_68_69: Migration = object : Migration(68, 69) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // The copy reads mediaCategoryId from the old NomeMedia, so that column must
                // already exist there. While foreign keys are enforced, each non-NULL category id
                // must name a NomeMediaCategory row.
                database.execSQL("CREATE TABLE `NomeMediaa` (`id` TEXT NOT NULL, `name` TEXT, `filePath` TEXT, `tenantId` TEXT, `storeNumber` TEXT, `type` TEXT, `isRemoved` INTEGER NOT NULL, `description` TEXT, `length` INTEGER, `mediaCategoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`mediaCategoryId`) REFERENCES `NomeMediaCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("INSERT INTO NomeMediaa (id,name,filePath,tenantId,storeNumber,type,isRemoved,description,length,mediaCategoryId) SELECT " +
                        "id,name,filePath,tenantId,storeNumber,type,isRemoved,description,length,mediaCategoryId" +
                        " FROM " +
                        "NomeMedia")
                database.execSQL("DROP TABLE `NomeMedia`")
                database.execSQL("ALTER TABLE NomeMediaa RENAME TO NomeMedia")


                // The column order differs from the old table, which is harmless because the
                // INSERT names every column. storeNumber is declared without COLLATE NOCASE, so
                // comparisons on it in this table are case-sensitive after this step.
                database.execSQL("CREATE TABLE `timerFilee` (`updatedDateLong` INTEGER, `storeNumber` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, `createdDateLong` INTEGER, `id` TEXT NOT NULL, `url` TEXT, `type` INTEGER NOT NULL, `syncStatus` INTEGER, PRIMARY KEY(`id`) )")
                database.execSQL("INSERT INTO timerFilee (id,type,url,syncStatus,storeNumber,updatedDateLong,isRemoved,createdDateLong) SELECT " +
                        "id,type,url,syncStatus,storeNumber,updatedDateLong,isRemoved,createdDateLong" +
                        " FROM " +
                        "timerFile")
                database.execSQL("DROP TABLE `timerFile`")
                database.execSQL("ALTER TABLE timerFilee RENAME TO timerFile")

            }
        }

        /**
         * Adds a nullable isCreatedByApp to users.
         */
        private val MIGRATION_69_70: Migration = object : Migration(69, 70) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `nomeUsers` ADD COLUMN `isCreatedByApp` INTEGER")

            }
        }
        /**
         * Resets the Labeling markers and adds two region columns to menus, NULL on existing rows.
         */
        private val MIGRATION_70_71: Migration = object : Migration(70, 71) {
            override fun migrate(database: SupportSQLiteDatabase) {
                resetModuleEtag(PortalDataManager.SyncModule.Labeling)

                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `primaryLangRegion` TEXT")
                database.execSQL("ALTER TABLE `NomeMenu` ADD COLUMN `secondaryLangRegion` TEXT")
            }
        }
        /**
         * Creates BLEDevice keyed by deviceAddress. The 76 to 77 step renames it to
         * OpsPrinterDevice, and later steps use that name.
         */
        private val MIGRATION_71_72: Migration = object : Migration(71, 72) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `BLEDevice` ( `deviceName` TEXT,`deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `labelType` TEXT,  `type` TEXT, `connectionStatus` TEXT , PRIMARY KEY(`deviceAddress`))")
            }
        }
        /**
         * loginType is NOT NULL DEFAULT 0, so every existing Tenant row reads 0.
         */
        private val MIGRATION_72_73: Migration = object : Migration(72, 73) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Tenant` ADD COLUMN `loginType` INTEGER NOT NULL DEFAULT 0")

            }
        }
        /**
         * Adds a nullable labelTemplateId to both template tables.
         */
        private val MIGRATION_73_74: Migration = object : Migration(73, 74) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `labelTemplateId` TEXT")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `labelTemplateId` TEXT")

            }
        }
        /**
         * Adds menuItemName to brand templates and menuItemId to timers. It creates a
         * BrandTimerMenuItemAssoc join keyed by (brandTimerTemplateId, variantParentId) and adds
         * isPortalTemplate NOT NULL DEFAULT 0 to both template tables, so existing templates read
         * 0.
         */
        private val MIGRATION_74_75: Migration = object : Migration(74, 75) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `menuItemName` TEXT")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `menuItemId` TEXT")

                database.execSQL("CREATE TABLE `BrandTimerMenuItemAssoc` (`brandTimerTemplateId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, PRIMARY KEY(`brandTimerTemplateId`, `variantParentId`))")

                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `isPortalTemplate` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `isPortalTemplate` INTEGER NOT NULL DEFAULT 0")

            }
        }
        /**
         * Adds keyDash to users and userKeyDash to user-role links, NULL on existing rows.
         */
        private val MIGRATION_75_76: Migration = object : Migration(75, 76) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `nomeUsers` ADD COLUMN `keyDash` TEXT")
                database.execSQL("ALTER TABLE `usersRoles` ADD COLUMN `userKeyDash` TEXT")

            }
        }
        /**
         * Creates the five printer description tables, which refer to each other only through text
         * key columns, with no foreign keys. It then extends BLEDevice with printer type, location
         * and PRID columns, renames it to OpsPrinterDevice, and resets the Settings markers.
         */
        private val MIGRATION_76_77: Migration = object : Migration(76, 77) {
            override fun migrate(database: SupportSQLiteDatabase) {

                //Create PrinterModel Table
                database.execSQL("CREATE TABLE `PrinterModel` (`id` TEXT NOT NULL, `model` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")


                //Create PrinterType Table
                database.execSQL("CREATE TABLE `PrinterType` (`id` TEXT NOT NULL, `printerName` TEXT, `printerModelKey` TEXT, `printerSides` INTEGER, `maxWidth` DOUBLE, `maxHeight` DOUBLE, `isEnabled` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))")


                //Create PrinterTypePage Table
                database.execSQL("CREATE TABLE `PrinterTypePage` (`id` TEXT NOT NULL, `pageName` TEXT, `printerTypeKey` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))")

                //Create PrinterTypePageAssignedInstruction Table
                database.execSQL("CREATE TABLE `PrinterTypePageAssignedInstruction` (`id` TEXT NOT NULL, `instruction` TEXT, `printerTypePageKey` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))")

                //Create PrinterTypeSensorType Table
                database.execSQL("CREATE TABLE `PrinterTypeSensorType` (`id` TEXT NOT NULL, `sensorType` TEXT, `printerTypeKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")


                // The new BLEDevice columns are nullable, so existing devices read NULL for
                // printerTypeId, location, PRID, pridLeft and pridRight.
                database.execSQL("ALTER TABLE `BLEDevice` ADD COLUMN `printerTypeId` TEXT")
                database.execSQL("ALTER TABLE `BLEDevice` ADD COLUMN `location` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `BLEDevice` ADD COLUMN `PRID` INTEGER DEFAULT NULL")

                database.execSQL("ALTER TABLE `BLEDevice` ADD COLUMN `pridLeft` INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE `BLEDevice` ADD COLUMN `pridRight` INTEGER DEFAULT NULL")

                // The rename runs after the column additions, so the new name carries every
                // existing device row along with its added columns.
                database.execSQL("ALTER TABLE BLEDevice RENAME TO OpsPrinterDevice")

                // For the Settings module, resetModuleEtag writes only settingsEtag.
                resetModuleEtag(PortalDataManager.SyncModule.Settings)

            }
        }
        /**
         * Creates NomeLabelSizeDows keyed by labelSizeId, so each label size has at most one row.
         * Each row holds x and y and one text column per weekday.
         */
        private val MIGRATION_77_78: Migration = object : Migration(77, 78) {
            override fun migrate(database: SupportSQLiteDatabase) {

                //Create NomeLabelSizeDows Table
                database.execSQL("CREATE TABLE `NomeLabelSizeDows` (`labelSizeId` TEXT NOT NULL, `x` REAL, `y` REAL, `mon` TEXT, `tue` TEXT, `wed` TEXT, `thu` TEXT, `fri` TEXT,`sat` TEXT, `sun` TEXT, `isRemoved` INTEGER, `isDownloaded` INTEGER, PRIMARY KEY(`labelSizeId`), FOREIGN KEY(`labelSizeId`) REFERENCES `NomeLabelSizes`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")

            }
        }
        /**
         * NomeItemTimerDetails is keyed by the item pair (itemKey, variantParentId), so an item
         * variant has at most one duration row. Its id column is stored but is not unique.
         */
        private val MIGRATION_78_79: Migration = object : Migration(78, 79) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create NomeItemTimerDetails table
                database.execSQL("CREATE TABLE `NomeItemTimerDetails` (`id` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `duration` INTEGER, `isRemoved` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`itemKey`, `variantParentId`), FOREIGN KEY(`itemKey`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            }
        }
        /**
         * Creates TimerAssignedItemAssoc keyed by its own id, so the same timer and item pair may
         * appear several times, for example once per sizeKey. It also adds the item, size and
         * variant parent keys to timer as nullable text.
         */
        private val MIGRATION_79_80: Migration = object : Migration(79, 80) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create TimerAssignedItemAssoc table
                database.execSQL("CREATE TABLE IF NOT EXISTS `TimerAssignedItemAssoc` (`timerKey` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `sizeKey` TEXT, `id` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                
                // Add columns to Timer table
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `itemKey` TEXT")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `sizeKey` TEXT")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `variantParentKey` TEXT")
            }
        }
        /**
         * Rebuilds NomeBatchDetails and NomeBatch with ON DELETE NO ACTION in place of CASCADE,
         * copying the rows unchanged. While foreign keys are enforced, deleting a batch that still
         * has detail rows, or a menu that still has batches, is refused rather than cascaded.
         */
        private val MIGRATION_80_81: Migration = object : Migration(80, 81) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Recreate NomeBatchDetails table
                database.execSQL("CREATE TABLE `NomeBatchDetailz` (`id` TEXT NOT NULL, `batchId` TEXT, `itemId` TEXT, `variantParentId` TEXT, `printQuantity` INTEGER, `isRemoved` INTEGER, `itemRecipeSizeAssocId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`batchId`) REFERENCES `NomeBatch`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`itemRecipeSizeAssocId`) REFERENCES `NomeItemRecipeSizeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // The details table is rebuilt first, while NomeBatch still exists under its name.
                // All seven columns are copied, including itemRecipeSizeAssocId.
                database.execSQL("INSERT INTO NomeBatchDetailz (id, batchId, itemId, variantParentId, printQuantity, isRemoved, itemRecipeSizeAssocId) SELECT id, batchId, itemId, variantParentId, printQuantity, isRemoved, itemRecipeSizeAssocId FROM NomeBatchDetails")
                database.execSQL("DROP TABLE NomeBatchDetails")
                database.execSQL("ALTER TABLE NomeBatchDetailz RENAME TO NomeBatchDetails")

                // NomeBatch table recreation
                database.execSQL("CREATE TABLE `NomeBatchz` (`id` TEXT NOT NULL, `menuId` TEXT NOT NULL, `name` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Copies id, menuId, name and isRemoved. These are exactly the columns of the
                // batch layout created in the 21 to 22 step.
                database.execSQL("INSERT INTO NomeBatchz (id, menuId, name, isRemoved) SELECT id, menuId, name, isRemoved FROM NomeBatch")
                database.execSQL("DROP TABLE IF EXISTS NomeBatch ")
                database.execSQL("ALTER TABLE NomeBatchz RENAME TO NomeBatch")
            }
        }

        /**
         * Splits the single labelType column of OpsPrinterDevice into labelTypeLeft and
         * labelTypeRight. Since a column cannot be split in place, the table is rebuilt.
         */
        private val MIGRATION_81_82: Migration = object : Migration(81, 82) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `OpsPrinterDevicez` (`deviceName` TEXT, `deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `labelTypeLeft` TEXT,`labelTypeRight` TEXT, `connectionStatus` TEXT, `type` TEXT, `printerTypeId` TEXT, `location` TEXT, `PRID` INTEGER, `pridLeft` INTEGER, `pridRight` INTEGER, PRIMARY KEY(`deviceAddress`))")
                // The SELECT copies labelType into both sides, so a device with labelType L starts
                // with L on the left and L on the right.
                database.execSQL("INSERT INTO OpsPrinterDevicez (deviceName,deviceAddress,friendlyName,labelTypeLeft,labelTypeRight,connectionStatus,type,printerTypeId,location,PRID,pridLeft,pridRight) " +
                        "SELECT deviceName,deviceAddress,friendlyName,labelType as labelTypeLeft,labelType as labelTypeRight,connectionStatus,type,printerTypeId,location,PRID,pridLeft,pridRight FROM OpsPrinterDevice ")
                database.execSQL("DROP TABLE IF EXISTS OpsPrinterDevice")
                database.execSQL("ALTER TABLE OpsPrinterDevicez RENAME TO OpsPrinterDevice")
            }
        }
        /**
         * Adds a nullable labelTemplateId to timers.
         */
        private val MIGRATION_82_83: Migration = object : Migration(82, 83) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `labelTemplateId` TEXT")
            }
        }
        /**
         * Creates ReportImageEntity keyed by imageHash, so an image with a given hash is stored
         * once. It also creates an AUTOINCREMENT association that links images to
         * NomeTemplateHistory rows, so several history rows may point at one image.
         */
        private val MIGRATION_83_84: Migration = object : Migration(83, 84) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `ReportImageEntity` (`imageHash` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`imageHash`))")
                database.execSQL("CREATE TABLE `ReportImageTemplateHistoryAssoc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateHistoryId` INTEGER NOT NULL, `reportImageId` TEXT NOT NULL, FOREIGN KEY(`reportImageId`) REFERENCES `ReportImageEntity`(`imageHash`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`templateHistoryId`) REFERENCES `NomeTemplateHistory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }
        /**
         * Adds roleType to users and actionsAllowed to timers, NULL on existing rows.
         */
        private val MIGRATION_84_85: Migration = object : Migration(84, 85) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `nomeUsers` ADD COLUMN `roleType` INTEGER")
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `actionsAllowed` INTEGER")
            }
        }
        /**
         * Adds allowEditingNotifyOnAllDevices to both template tables and resets the Timers
         * markers. That reset also clears the flag written by setForeignKeyEmailSent.
         */
        private val MIGRATION_85_86: Migration = object : Migration(85, 86) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `allowEditingNotifyOnAllDevices` INTEGER")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `allowEditingNotifyOnAllDevices` INTEGER")
                resetModuleEtag(PortalDataManager.SyncModule.Timers)
            }
        }
        /**
         * Adds a nullable includeInRecipeComposition to recipes.
         */
        private val MIGRATION_86_87: Migration = object : Migration(86, 87) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeRecipe` ADD COLUMN `includeInRecipeComposition` INTEGER")
            }
        }
        /**
         * Adds price, barcode and currencyId to item recipe sizes. No foreign key is declared for
         * currencyId, so SQLite does not check it against NomeCurrency.
         */
        private val MIGRATION_87_88: Migration = object : Migration(87, 88) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeItemRecipeSizeAssoc` ADD COLUMN `price` REAL")
                database.execSQL("ALTER TABLE `NomeItemRecipeSizeAssoc` ADD COLUMN `barcode` TEXT")
                database.execSQL("ALTER TABLE `NomeItemRecipeSizeAssoc` ADD COLUMN `currencyId` TEXT")
            }
        }
        /**
         * NomeItemLabelTemplate lets an item variant list several label templates, one row per
         * (itemKey, variantParentId, labelTemplateKey). isDual and isRemoved default to 0. The
         * step also adds a serving name to item recipes and three RACC integers to items.
         */
        private val MIGRATION_88_89: Migration = object : Migration(88, 89) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `NomeItemLabelTemplate` (`id` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `labelTemplateKey` TEXT NOT NULL, `isDual` INTEGER NOT NULL DEFAULT 0, `isRemoved` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`itemKey`, `variantParentId`, `labelTemplateKey`), FOREIGN KEY(`itemKey`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)")

                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `servingDisplayName` TEXT")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `racc` INTEGER")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `minRaccPercentage` INTEGER")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `maxRaccPercentage` INTEGER")
            }
        }

        /**
         * Adds printingBehavior with DEFAULT 0 to timers and to all three template tables, so
         * existing rows read 0, then resets the Timers markers.
         */
        private val MIGRATION_89_90: Migration = object : Migration(89, 90) {
            override fun migrate(database: SupportSQLiteDatabase) {
                
                database.execSQL("ALTER TABLE `timer` ADD COLUMN `printingBehavior` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `timerTemplate` ADD COLUMN `printingBehavior` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `BrandTimerTemplate` ADD COLUMN `printingBehavior` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `BrandTimerTemplateHistory` ADD COLUMN `printingBehavior` INTEGER DEFAULT 0")
                
                resetModuleEtag(PortalDataManager.SyncModule.Timers)
            }
        }

        /**
         * Rewrites stored sync state in AppPreferences for one module. Each branch fetches
         * AppPreferences through the application context returned by the application class's
         * static getter. Timers gets its etag set to "0" and its foreign key email flag cleared,
         * and Settings gets settingsEtag "0". Any other module value falls into the empty else
         * branch and changes nothing.
         */
        private fun resetModuleEtag(module: PortalDataManager.SyncModule) {
            when (module) {
                PortalDataManager.SyncModule.Timers -> {
                    AppPreferences.get(SubWayApplication.getAppContext()).setTimersEtag("0")
                    AppPreferences.get(SubWayApplication.getAppContext()).setForeignKeyEmailSent(false)
                }
                PortalDataManager.SyncModule.Settings -> {
                    AppPreferences.get(SubWayApplication.getAppContext()).settingsEtag = "0"
                }
                // The Labeling module also clears foreignKeyEmailSentFlagValue and sets
                // lastDataSync back to 0.
                PortalDataManager.SyncModule.Labeling -> {
                    AppPreferences.get(SubWayApplication.getAppContext()).kioskMenuEtag = "0"
                    AppPreferences.get(SubWayApplication.getAppContext()).setForeignKeyEmailSentFlagValue(false)
                    // 0.toLong() writes a Long zero, so lastDataSync reads 0 after each Labeling
                    // reset.
                    AppPreferences.get(SubWayApplication.getAppContext()).lastDataSync = 0.toLong()
                }
                else -> {}
            }
        }

        /**
         * The saved printers as the version-90 OpsPrinterDevice table holds them. Their trays
         * start empty: the old per-side label type and PRID columns have no tray ids to carry.
         */
        private fun loadPrinterDevices(database: SupportSQLiteDatabase): List<OpsPrinterDevice> {
            // Rows are collected into a list in memory, because the caller drops the table as soon
            // as this returns.
            val devices = ArrayList<OpsPrinterDevice>()
            // use closes the cursor when the block ends, also when an exception escapes. The local
            // text helper returns null when the column is missing from the result (getColumnIndex
            // gives -1) or holds NULL.
            database.query("SELECT * FROM OpsPrinterDevice").use { cursor ->
                fun text(column: String): String? =
                    cursor.getColumnIndex(column).let { if (it < 0 || cursor.isNull(it)) null else cursor.getString(it) }
                // The loop builds one device per row. On an empty table moveToNext returns false
                // at once, and the list stays empty.
                while (cursor.moveToNext()) {
                    // deviceAddress falls back to an empty string when it is NULL or missing, so
                    // it is never null here. PRID is read as text and parsed with toIntOrNull: a
                    // stored 12 becomes 12, and text that is not a whole number becomes null.
                    // networkMacAddress is null for every device.
                    devices.add(OpsPrinterDevice(
                        deviceName = text("deviceName"), deviceAddress = text("deviceAddress") ?: "",
                        friendlyName = text("friendlyName"), connectionStatus = text("connectionStatus"),
                        type = text("type"), printerTypeId = text("printerTypeId"), location = text("location"),
                        PRID = text("PRID")?.toIntOrNull(), networkMacAddress = null
                    ))
                }
            }
            // Returns every device read, in cursor order.
            return devices
        }

        /**
         * Replaces OpsPrinterDevice with a layout that drops the per-side label type and PRID
         * columns and adds a NOT NULL trays JSON column. The rows are read into memory first, the
         * table is dropped and created anew, and each device is written back with its trays
         * serialised by Gson.
         */
        private val MIGRATION_90_91: Migration = object : Migration(90, 91) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // When BrandFlags.isTbPrinterBrand() is true, the list is empty and no rows are
                // written back, so the rebuilt table starts empty. Otherwise every row returned by
                // loadPrinterDevices is reinserted.
                val deviceList: Iterable<OpsPrinterDevice> =
                    if (!BrandFlags.isTbPrinterBrand())
                        loadPrinterDevices(database)
                    else listOf()

                // The read above must happen before this drop, since afterwards there is no table
                // left to read.
                database.execSQL("DROP TABLE IF EXISTS OpsPrinterDevice ")

                // trays is TEXT NOT NULL. Gson's toJson returns a string even for null input,
                // giving the text null, so every reinserted row satisfies the constraint.
                database.execSQL("CREATE TABLE `OpsPrinterDevice` (`deviceName` TEXT, `deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `connectionStatus` TEXT, `type` TEXT, `printerTypeId` TEXT, `location` TEXT, `PRID` INTEGER, `trays` TEXT NOT NULL, PRIMARY KEY(`deviceAddress`))")

                // One INSERT per device. With INSERT OR REPLACE, two devices with the same
                // deviceAddress would leave only the later one.
                for (opsPrinterDevice in deviceList){
                    val deviceName = opsPrinterDevice.deviceName
                    val deviceAddress = opsPrinterDevice.deviceAddress
                    val friendlyName = opsPrinterDevice.friendlyName
                    val connectionStatus = opsPrinterDevice.connectionStatus
                    val type = opsPrinterDevice.type
                    val printerTypeId = opsPrinterDevice.printerTypeId
                    val location = opsPrinterDevice.location
                    val PRID = opsPrinterDevice.PRID
                    // A new Gson instance per device turns the trays value into JSON text for the
                    // trays column.
                    val trays = Gson().toJson(opsPrinterDevice.trays)

                    // Values are bound as their string forms so quotes in names cannot break the statement
                    val sql = "INSERT OR Replace INTO OpsPrinterDevice VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"


                    // The nine placeholders match the nine columns of the new table in declaration
                    // order: deviceName, deviceAddress, friendlyName, connectionStatus, type,
                    // printerTypeId, location, PRID, trays. The first eight pass through string
                    // templates, so each is bound as text.
                    database.execSQL(sql, arrayOf<Any?>("$deviceName", "$deviceAddress", "$friendlyName", "$connectionStatus", "$type", "$printerTypeId", "$location", "$PRID", trays))
                }

            }
        }
        /**
         * Creates PrintQueueCommand keyed by id, with an integer status and optional JSON text.
         */
        private val MIGRATION_91_92: Migration = object : Migration(91, 92) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE `PrintQueueCommand` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))")
            }
        }
        /**
         * Adds a nullable connectedWithIpAddress to printer devices, NULL on existing rows.
         */
        private val MIGRATION_92_93: Migration = object : Migration(92, 93) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `connectedWithIpAddress` INTEGER DEFAULT NULL")

            }
        }

        /**
         * IF NOT EXISTS leaves an existing RemotePrintingLog untouched. Each log row requires id,
         * createdDate and type.
         */
        private val MIGRATION_93_94: Migration = object : Migration(93, 94) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE IF NOT EXISTS `RemotePrintingLog` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `param` TEXT, `message` TEXT, `ip` TEXT, PRIMARY KEY(`id`))")

            }
        }

        /**
         * Adds caption columns to item recipe sizes and portNumber to printer devices, and creates
         * EPC with NOT NULL requestId and gtin. isRfid is added to label sizes as NOT NULL DEFAULT
         * 0, so existing sizes read 0. NomeNutritionalFactDetail is created only if missing.
         */
        private val MIGRATION_94_95: Migration = object : Migration(94, 95) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeItemRecipeSizeAssoc` ADD COLUMN `caption` TEXT")
                database.execSQL("ALTER TABLE `NomeItemRecipeSizeAssoc` ADD COLUMN `secCaption` TEXT")
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `portNumber` INTEGER")

                database.execSQL("CREATE TABLE `EPC` (`id` TEXT NOT NULL, `reportId` TEXT, `requestId` TEXT NOT NULL,  `date` INTEGER, `gtin` TEXT NOT NULL,`syncStatus` INTEGER,`atmaSyncStatus` INTEGER,  `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `isRfid` INTEGER NOT NULL DEFAULT 0")

                database.execSQL("CREATE TABLE IF NOT EXISTS `NomeNutritionalFactDetail` (`id` TEXT NOT NULL, `dailyValue` INTEGER, `name` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")

            }
        }

        /**
         * Adds six scale columns to item recipe assignments, NULL on existing rows. It then
         * creates Scale keyed by deviceAddress and three scale model tables keyed by id, which
         * refer to each other only through text key columns.
         */
        private val MIGRATION_95_96: Migration = object : Migration(95, 96) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `scalePricePerUoM` DOUBLE")
                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `scaleCurrencyKey` TEXT")
                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `scaleWeight` DOUBLE")
                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `scaleUoM` TEXT")
                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `enableForScale` INTEGER")
                database.execSQL("ALTER TABLE `NomeItemRecipeAssoc` ADD COLUMN `scaleBarcode` TEXT")

                database.execSQL("CREATE TABLE `Scale` (`deviceName` TEXT, `deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `scaleTypeId` TEXT, `connectionType` TEXT, `connectionStatus` TEXT, `baudRate` INTEGER, `uomId` TEXT, `isDefault` INTEGER, PRIMARY KEY(`deviceAddress`))")
                database.execSQL("CREATE TABLE `ScaleModelType` (`id` TEXT NOT NULL, `typeName` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `ScaleModel` (`id` TEXT NOT NULL, `modelName` TEXT, `scaleModelTypeKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `ScaleModelAssignedUoM` (`id` TEXT NOT NULL, `uoMSymbol` TEXT, `scaleModelKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))")
            }
        }
        /**
         * Adds four description text columns to items, NULL on existing rows.
         */
        private val MIGRATION_96_97: Migration = object : Migration(96, 97) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `description` TEXT")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `secDescription` TEXT")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `prepDescription` TEXT")
                database.execSQL("ALTER TABLE `NomeItem` ADD COLUMN `useByDescription` TEXT")
            }
        }
        /**
         * commissionRFID is NOT NULL DEFAULT 1, so every existing label template reads 1.
         */
        private val MIGRATION_97_98: Migration = object : Migration(97, 98) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeLabelTemplate` ADD COLUMN `commissionRFID` INTEGER NOT NULL default 1")
            }
        }
        /**
         * Adds millimetre display width, height and name to label sizes, NULL on existing rows.
         */
        private val MIGRATION_98_99: Migration = object : Migration(98, 99) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `displayWidthMm` REAL")
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `displayHeightMm` REAL")
                database.execSQL("ALTER TABLE `NomeLabelSizes` ADD COLUMN `labelNameMm` TEXT")
            }
        }
        /**
         * sortOrder defaults to 0 on existing item label template rows, and deviceSyncStatus
         * defaults to 0 on existing EPC rows.
         */
        private val MIGRATION_99_100: Migration = object : Migration(99, 100) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `NomeItemLabelTemplate` ADD COLUMN `sortOrder` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `EPC` ADD COLUMN `deviceSyncStatus` INTEGER DEFAULT 0")
            }
        }
        /**
         * Adds a nullable displayOrder to batches and to their detail rows.
         */
        private val MIGRATION_100_101: Migration = object : Migration(100, 101) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `NomeBatch` ADD COLUMN `displayOrder` INTEGER")
                database.execSQL("ALTER TABLE `NomeBatchDetails` ADD COLUMN `displayOrder` INTEGER")
            }
        }
        /**
         * Adds soft-delete, MAC address, date and sync columns to printer devices. Existing
         * devices read 0 for isRemoved and syncState and NULL for the rest. PrinterType gains
         * allowParametersSync with default 0.
         */
        private val MIGRATION_101_102: Migration = object : Migration(101, 102) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `isRemoved` INTEGER default 0 ")
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `networkMacAddress` TEXT ")
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `createdDateLong` INTEGER ")
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `updatedDateLong` INTEGER ")
                database.execSQL("ALTER TABLE `OpsPrinterDevice` ADD COLUMN `syncState` INTEGER NOT NULL default 0 ")

                database.execSQL("ALTER TABLE `PrinterType` ADD COLUMN `allowParametersSync` INTEGER default 0  ")
            }
        }
        /**
         * The step is still registered below, so Room has a path from 102 to 103.
         */
        private val MIGRATION_102_103: Migration = object : Migration(102, 103) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The tables are the same at 103 as at 102; only the version moves on.
            }
        }

        /**
         * Returns the shared database and builds it on the first call. It uses the application
         * context rather than the caller's, so the instance holds no reference to a shorter-lived
         * context. Room opens the file on first use, and that is when the migrations from the
         * stored version up to 103 run.
         */
        @JvmStatic
        fun getAppDatabase(context: Context): AppDatabase {
            if (INSTANCE == null) {
                // Each registered Migration covers one version step, and Room chains them: a
                // device at 85 runs 85 to 86, then 86 to 87, and so on through 102 to 103.
                // Versions 1 to 20 have no migration and are recreated empty through
                // fallbackToDestructiveMigrationFrom, losing their data. allowMainThreadQueries
                // turns off Room's check that rejects queries on the main thread.
                INSTANCE = Room
                    .databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "SUBOPS_DATABASE_V1"
                    )
                    .addMigrations(
                        MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27,
                        MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32, MIGRATION_32_33,
                        MIGRATION_33_34, MIGRATION_34_35, MIGRATION_35_36, MIGRATION_36_37, MIGRATION_37_38, MIGRATION_38_39,
                        MIGRATION_39_40, MIGRATION_40_41, MIGRATION_41_42, MIGRATION_42_43, MIGRATION_43_44, MIGRATION_44_45,
                        MIGRATION_45_46, MIGRATION_46_47, MIGRATION_47_48, MIGRATION_48_49, MIGRATION_49_50, MIGRATION_50_51,
                        MIGRATION_51_52, MIGRATION_52_53, MIGRATION_53_54, MIGRATION_54_55, MIGRATION_55_56, MIGRATION_56_57,
                        MIGRATION_57_58, MIGRATION_58_59, MIGRATION_59_60, MIGRATION_60_61, MIGRATION_61_62, MIGRATION_62_63,
                        MIGRATION_63_64, MIGRATION_64_65, MIGRATION_65_66, MIGRATION_66_67, MIGRATION_67_68, MIGRATION_68_69,
                        MIGRATION_69_70, MIGRATION_70_71, MIGRATION_71_72, MIGRATION_72_73, MIGRATION_73_74, MIGRATION_74_75,
                        MIGRATION_75_76,MIGRATION_76_77,MIGRATION_77_78, MIGRATION_78_79, MIGRATION_79_80, MIGRATION_80_81,
                        MIGRATION_81_82, MIGRATION_82_83, MIGRATION_83_84, MIGRATION_84_85, MIGRATION_85_86,
                        MIGRATION_86_87, MIGRATION_87_88, MIGRATION_88_89, MIGRATION_89_90, MIGRATION_90_91, MIGRATION_91_92,
                        MIGRATION_92_93, MIGRATION_93_94, MIGRATION_94_95, MIGRATION_95_96, MIGRATION_96_97, MIGRATION_97_98, MIGRATION_98_99
                        , MIGRATION_99_100, MIGRATION_100_101, MIGRATION_101_102, MIGRATION_102_103
                    ).fallbackToDestructiveMigrationFrom(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20)
                    .allowMainThreadQueries().build()


            }
            // The cast only turns the nullable field into the non-null return type, since the
            // block above has assigned it by this point.
            return INSTANCE as AppDatabase

        }
    }
}
