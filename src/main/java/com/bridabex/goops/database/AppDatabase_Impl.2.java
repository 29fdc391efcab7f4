package com.bridabex.goops.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database for the app; every table it manages must be named both in clearAllTables and in
 * the InvalidationTracker list below.
 */
public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().x1();
        try {
            // All the DELETE statements commit together or roll back together, so a failure part
            // way through leaves every table as it was.
            super.beginTransaction();
            // With foreign key checks deferred until commit, a child row may be deleted after its
            // parent, so the statements below need not follow dependency order. SQLite turns this
            // setting off again at the next COMMIT or ROLLBACK.
            _db.K("PRAGMA defer_foreign_keys = TRUE");
            // A table left out of this list keeps its rows after a clear, so a new entity needs a
            // line here as well as in createInvalidationTracker.
            _db.K("DELETE FROM `PreppingThawingItem`");
            _db.K("DELETE FROM `PreppingThawingSchedule`");
            _db.K("DELETE FROM `Tenant`");
            _db.K("DELETE FROM `TempLogFileModel`");
            _db.K("DELETE FROM `RetardingShelf`");
            _db.K("DELETE FROM `RetardersItem`");
            _db.K("DELETE FROM `CustomLabelList`");
            _db.K("DELETE FROM `CustomLabelTemplate`");
            _db.K("DELETE FROM `CustomLabelSize`");
            _db.K("DELETE FROM `BakingOven`");
            _db.K("DELETE FROM `BakingRetardingSchedule`");
            _db.K("DELETE FROM `BakingRetardingSettingsRevision`");
            _db.K("DELETE FROM `BreadCount`");
            _db.K("DELETE FROM `OvenType`");
            _db.K("DELETE FROM `PreppingSettingsRevision`");
            _db.K("DELETE FROM `PrintingDates`");
            _db.K("DELETE FROM `ProductEntity`");
            _db.K("DELETE FROM `SettingsEntity`");
            _db.K("DELETE FROM `Status`");
            _db.K("DELETE FROM `Step`");
            _db.K("DELETE FROM `StepsUser`");
            _db.K("DELETE FROM `Store`");
            _db.K("DELETE FROM `StoreHours`");
            _db.K("DELETE FROM `UnscheduledPrepping`");
            _db.K("DELETE FROM `User`");
            _db.K("DELETE FROM `BakingRetardingItem`");
            _db.K("DELETE FROM `NBakingArray`");
            _db.K("DELETE FROM `NBakingBatch`");
            _db.K("DELETE FROM `NBakingOven`");
            _db.K("DELETE FROM `NBakingRetardingSchedule`");
            _db.K("DELETE FROM `NBakingSteps`");
            _db.K("DELETE FROM `NRetarder`");
            _db.K("DELETE FROM `NRetarderShelf`");
            _db.K("DELETE FROM `NRetarderShelfContent`");
            _db.K("DELETE FROM `InventoryFile`");
            _db.K("DELETE FROM `NewBakingCalculationInfoArray`");
            _db.K("DELETE FROM `SupportedOvenArray`");
            _db.K("DELETE FROM `NRetarding`");
            _db.K("DELETE FROM `nomeUsers`");
            _db.K("DELETE FROM `BrandStoreModel`");
            _db.K("DELETE FROM `NomeMenu`");
            _db.K("DELETE FROM `NomeMenuStyle`");
            _db.K("DELETE FROM `NomeNutritionalPanel`");
            _db.K("DELETE FROM `NomeLabelTemplate`");
            _db.K("DELETE FROM `NomeNutritionalFact`");
            _db.K("DELETE FROM `NomeItem`");
            _db.K("DELETE FROM `NomeExtra`");
            _db.K("DELETE FROM `NomeCategory`");
            _db.K("DELETE FROM `NomeMenuItemAssoc`");
            _db.K("DELETE FROM `NomeItemExtraAssoc`");
            _db.K("DELETE FROM `NomeMenuCategoryAssoc`");
            _db.K("DELETE FROM `PrintReportEntity`");
            _db.K("DELETE FROM `NomeMediaCategory`");
            _db.K("DELETE FROM `NomeMediaItemAssoc`");
            _db.K("DELETE FROM `NomeMedia`");
            _db.K("DELETE FROM `NomeItemMediaCategoryAssoc`");
            _db.K("DELETE FROM `NomeCustomFields`");
            _db.K("DELETE FROM `UserBrandAssoc`");
            _db.K("DELETE FROM `MediaReportEntity`");
            _db.K("DELETE FROM `NomeBatchDetails`");
            _db.K("DELETE FROM `NomeBatch`");
            _db.K("DELETE FROM `timerTemplate`");
            _db.K("DELETE FROM `timer`");
            _db.K("DELETE FROM `timerFile`");
            _db.K("DELETE FROM `BrandTimerTemplate`");
            _db.K("DELETE FROM `NomeLabelSizeDows`");
            _db.K("DELETE FROM `NomeLabelSizeAssoc`");
            _db.K("DELETE FROM `NomeLabelSizes`");
            _db.K("DELETE FROM `DeliveryOrder`");
            _db.K("DELETE FROM `DeliveryOrderStatus`");
            _db.K("DELETE FROM `NomeSettings`");
            _db.K("DELETE FROM `BrandTimerTemplateHistory`");
            _db.K("DELETE FROM `NomeTemplateHistory`");
            _db.K("DELETE FROM `PreppingCalculationInfo`");
            _db.K("DELETE FROM `PreppingProductsConfiguration`");
            _db.K("DELETE FROM `CustomLabelPrintReport`");
            _db.K("DELETE FROM `LicensingInfo`");
            _db.K("DELETE FROM `ZYLog`");
            _db.K("DELETE FROM `employeeOffDuty`");
            _db.K("DELETE FROM `usersRoles`");
            _db.K("DELETE FROM `rolesPermissions`");
            _db.K("DELETE FROM `roles`");
            _db.K("DELETE FROM `modules`");
            _db.K("DELETE FROM `permissions`");
            _db.K("DELETE FROM `NomeRecipeIngredientAssoc`");
            _db.K("DELETE FROM `NomeIngredient`");
            _db.K("DELETE FROM `NomeRecipeRecipeAssoc`");
            _db.K("DELETE FROM `NomeItemRecipeSizeAssoc`");
            _db.K("DELETE FROM `NomeItemRecipeAssoc`");
            _db.K("DELETE FROM `NomeRecipe`");
            _db.K("DELETE FROM `NomeCurrency`");
            _db.K("DELETE FROM `NomeSelectionModule`");
            _db.K("DELETE FROM `TimerAssignedItemAssoc`");
            _db.K("DELETE FROM `NomeConfigPreset`");
            _db.K("DELETE FROM `NomeRollModule`");
            _db.K("DELETE FROM `NomeStore`");
            _db.K("DELETE FROM `NomeRecipeGroupTagAssoc`");
            _db.K("DELETE FROM `NomeItemGroupTagAssoc`");
            _db.K("DELETE FROM `NomeExtraGroupTagAssoc`");
            _db.K("DELETE FROM `NomeIngredientGroupTagAssoc`");
            _db.K("DELETE FROM `NomeGroupTag`");
            _db.K("DELETE FROM `NomeMenuItemPrice`");
            _db.K("DELETE FROM `NomeFonts`");
            _db.K("DELETE FROM `OpsPrinterDevice`");
            _db.K("DELETE FROM `BrandTimerMenuItemAssoc`");
            _db.K("DELETE FROM `PrinterModel`");
            _db.K("DELETE FROM `PrinterType`");
            _db.K("DELETE FROM `PrinterTypePage`");
            _db.K("DELETE FROM `PrinterTypePageAssignedInstruction`");
            _db.K("DELETE FROM `PrinterTypeSensorType`");
            _db.K("DELETE FROM `NomeItemTimerDetails`");
            _db.K("DELETE FROM `ReportImageTemplateHistoryAssoc`");
            _db.K("DELETE FROM `ReportImageEntity`");
            _db.K("DELETE FROM `NomeItemLabelTemplate`");
            _db.K("DELETE FROM `PrintQueueCommand`");
            _db.K("DELETE FROM `RemotePrintingLog`");
            _db.K("DELETE FROM `NomeNutritionalFactDetail`");
            _db.K("DELETE FROM `EPC`");
            _db.K("DELETE FROM `Scale`");
            _db.K("DELETE FROM `ScaleModelType`");
            _db.K("DELETE FROM `ScaleModel`");
            _db.K("DELETE FROM `ScaleModelAssignedUoM`");
            // Without this mark, endTransaction rolls back every delete; any exception thrown
            // above skips it.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main database file, so deleted
            // rows do not stay in the log. Only the side effect is wanted, so the returned cursor
            // is closed at once. This also runs after a rollback.
            _db.z1("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM while a transaction is open, so it is skipped when V1() is
            // true. VACUUM rebuilds the file and releases the pages freed by the deletes.
            if (!_db.V1()) {
                _db.K("VACUUM");
            }
        }
    }

    /**
     * Room notifies observers only about the tables named here; a table missing from this list
     * never triggers a refresh.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because this database declares no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Order is irrelevant here and differs from the order in clearAllTables; only the set of
        // names matters.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PreppingThawingItem","PreppingThawingSchedule","Tenant","TempLogFileModel","RetardingShelf","RetardersItem","CustomLabelList","CustomLabelTemplate","CustomLabelSize","BakingOven","BakingRetardingSchedule","BakingRetardingSettingsRevision","BreadCount","OvenType","PreppingSettingsRevision","PrintingDates","ProductEntity","SettingsEntity","Status","Step","StepsUser","Store","StoreHours","UnscheduledPrepping","User","BakingRetardingItem","NBakingArray","NBakingBatch","NBakingOven","NBakingRetardingSchedule","NBakingSteps","NRetarder","NRetarderShelf","NRetarderShelfContent","InventoryFile","NewBakingCalculationInfoArray","SupportedOvenArray","NRetarding","nomeUsers","BrandStoreModel","NomeMenu","NomeMenuStyle","NomeNutritionalPanel","NomeLabelTemplate","NomeNutritionalFact","NomeItem","NomeExtra","NomeCategory","NomeMenuItemAssoc","NomeItemExtraAssoc","NomeMenuCategoryAssoc","PrintReportEntity","NomeMediaCategory","NomeMedia","NomeMediaItemAssoc","NomeItemMediaCategoryAssoc","NomeCustomFields","UserBrandAssoc","MediaReportEntity","NomeBatchDetails","NomeBatch","timerTemplate","timer","timerFile","BrandTimerTemplate","NomeLabelSizes","NomeLabelSizeDows","NomeLabelSizeAssoc","DeliveryOrder","DeliveryOrderStatus","NomeSettings","BrandTimerTemplateHistory","NomeTemplateHistory","PreppingCalculationInfo","PreppingProductsConfiguration","CustomLabelPrintReport","LicensingInfo","ZYLog","employeeOffDuty","usersRoles","rolesPermissions","roles","modules","permissions","NomeIngredient","NomeRecipe","NomeRecipeIngredientAssoc","NomeRecipeRecipeAssoc","NomeItemRecipeAssoc","NomeCurrency","NomeItemRecipeSizeAssoc","NomeSelectionModule","TimerAssignedItemAssoc","NomeConfigPreset","NomeRollModule","NomeStore","NomeGroupTag","NomeRecipeGroupTagAssoc","NomeItemGroupTagAssoc","NomeExtraGroupTagAssoc","NomeIngredientGroupTagAssoc","NomeMenuItemPrice","NomeFonts","OpsPrinterDevice","BrandTimerMenuItemAssoc","PrinterModel","PrinterType","PrinterTypePage","PrinterTypePageAssignedInstruction","PrinterTypeSensorType","NomeItemTimerDetails","ReportImageEntity","ReportImageTemplateHistoryAssoc","NomeItemLabelTemplate","PrintQueueCommand","RemotePrintingLog","NomeNutritionalFactDetail","EPC","Scale","ScaleModelType","ScaleModel","ScaleModelAssignedUoM");
    }
}
