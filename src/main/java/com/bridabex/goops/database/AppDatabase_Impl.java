package com.bridabex.goops.database;

import app.nome.dao.BatchDao;
import app.nome.dao.BatchDetailsDao;
import app.nome.dao.MediaReportDao;
import app.nome.dao.NomeBatchDaoImpl;
import app.nome.dao.NomeBatchDetailsDaoImpl;
import app.nome.dao.PrintReportDao;
import app.nome.dao.TemplateHistoryDao;
import app.roles.ModulesDao;
import app.roles.NomeUserDao;
import app.roles.PermissionsDao;
import app.roles.RolesDao;
import app.roles.RolesPermissionsDao;
import app.roles.UsersRolesDao;
import app.scale.db.ScaleDao;
import app.scale.db.ScaleModelAssignedUoMDao;
import app.scale.db.ScaleModelDao;
import app.scale.db.ScaleModelTypeDao;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateDao;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateDao_Impl;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateHistoryDao;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateHistoryDao_Impl;
import com.bridabex.goops.database.interfaces.EmployeeOffDutyDao;
import com.bridabex.goops.database.interfaces.LicensingInfoDao;
import com.bridabex.goops.database.interfaces.MainDao;
import com.bridabex.goops.database.interfaces.MainDao_Impl;
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao;
import com.bridabex.goops.database.interfaces.TimerDao;
import com.bridabex.goops.database.interfaces.TimerFileDao;
import com.bridabex.goops.database.interfaces.TimerTemplateDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao;
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao;
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao;
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.EPCDao;
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao;
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao;
import com.bridabex.goops.database.kiosk.dao.NomeCurrencyDao;
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao;
import com.bridabex.goops.database.kiosk.dao.NomeExtraDao;
import com.bridabex.goops.database.kiosk.dao.NomeExtraGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao;
import com.bridabex.goops.database.kiosk.dao.NomeGroupTagDao;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientDao;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemExtraAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemLabelTemplateDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemTimerDetailsDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuCategoryAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemPriceDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuStyleDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalPanelDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeIngredientAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeRecipeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao;
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao;
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao;
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommandDao;
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao;
import com.bridabex.goops.database.kiosk.dao.ReportImageDao;
import com.bridabex.goops.database.kiosk.dao.ReportImageTemplateHistoryDao;
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao;
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao;
import com.bridabex.goops.database.media.dao.NomeMediaDao;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao;
import com.bridabex.goops.database.settings.NomeSettingsDao;
import com.bridabex.goops.database.settings.PrinterModelDao;
import com.bridabex.goops.database.settings.PrinterTypeDao;
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao;
import com.bridabex.goops.database.settings.PrinterTypePageDao;
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao;
import com.bridabex.goops.database.settings.ZYLogDao;
import com.bridabex.goops.database.settings.ZYLogDao_Impl;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.bridabex.goops.database.interfaces.EmployeeOffDutyDao_Impl;
import com.bridabex.goops.database.interfaces.LicensingInfoDao_Impl;
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao_Impl;
import com.bridabex.goops.database.interfaces.TimerDao_Impl;
import com.bridabex.goops.database.interfaces.TimerFileDao_Impl;
import com.bridabex.goops.database.interfaces.TimerTemplateDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao_Impl;
import com.bridabex.goops.database.kiosk.dao.EPCDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCurrencyDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeExtraDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeExtraGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeGroupTagDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemExtraAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemLabelTemplateDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemTimerDetailsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuCategoryAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemPriceDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuStyleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalPanelDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeIngredientAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeRecipeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao_Impl;
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommandDao_Impl;
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao_Impl;
import com.bridabex.goops.database.kiosk.dao.ReportImageDao_Impl;
import com.bridabex.goops.database.kiosk.dao.ReportImageTemplateHistoryDao_Impl;
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao_Impl;
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao_Impl;
import com.bridabex.goops.database.settings.NomeSettingsDao_Impl;
import com.bridabex.goops.database.settings.PrinterModelDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypeDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypePageDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao_Impl;
import app.scale.db.ScaleDaoImpl;
import app.scale.db.ScaleModelAssignedUoMDaoImpl;
import app.scale.db.ScaleModelDaoImpl;
import app.scale.db.ScaleModelTypeDaoImpl;
import app.nome.dao.MediaReportDaoImpl;
import app.nome.dao.NomeTemplateHistoryDaoImpl;
import app.nome.dao.PrintReportDaoImpl;
import app.roles.ModulesDaoImpl;
import app.roles.NomeUserDaoImpl;
import app.roles.PermissionsDaoImpl;
import app.roles.RoleDaoImpl;
import app.roles.RolesPermissionsDaoImpl;
import app.roles.UsersRolesDaoImpl;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Each DAO is created on first use and then kept for the life of this database instance, so all
 * callers of one accessor share the same DAO object. Every DAO is built with this instance and
 * works against this database only.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked read in each accessor sees a fully constructed
   * object. Without it, a thread could get the reference before the constructor's writes are
   * visible. A null field means that accessor has not been called yet.
   */
  private volatile ZYLogDao _zYLogDao;

  private volatile MainDao _mainDao;

  private volatile BatchDao _batchEntityDao;

  private volatile BatchDetailsDao _batchDetailsDao;

  private volatile UnscheduledPreppingDao _unscheduledPreppingDao;

  private volatile PreppingRevisionDao _preppingRevisionDao;

  private volatile PreppingProductsConfigurationDao _preppingProductsConfigurationDao;

  private volatile PreppingCalculationInfoDao _preppingCalculationInfoDao;

  private volatile PreppingThawingScheduleDao _preppingThawingScheduleDao;

  private volatile PreppingThawingItemDao _preppingThawingItemDao;

  private volatile TimerDao _timerDao;

  private volatile TimerTemplateDao _timerTemplateDao;

  private volatile BrandTimerTemplateDao _brandTimerTemplateDao;
  /**
   * Every DAO field is volatile because the getters read it outside the lock. Without volatile,
   * the Java memory model would let another thread see a non-null reference before the DAO's
   * constructor writes were visible, and so use a half-built object. Any new DAO field added here
   * needs the same modifier.
   */
  private volatile LicensingInfoDao _licensingInfoDao;

  private volatile NomeMenuDao _nomeMenuDao;

  private volatile NomeStoreDao _nomeStoreDao;

  private volatile NomeCategoryDao _nomeCategoryDao;

  private volatile NomeMenuCategoryAssocDao _nomeMenuCategoryAssocDao;

  private volatile NomeItemDao _nomeItemDao;

  private volatile NomeMenuItemAssocDao _nomeMenuItemAssocDao;

  private volatile NomeMenuItemPriceDao _nomeMenuItemPriceDao;

  private volatile NomeRecipeDao _nomeRecipeDao;

  private volatile NomeItemRecipeAssocDao _nomeItemRecipeAssocDao;

  private volatile RolesDao _rolesDao;

  private volatile NomeUserDao _usersDao;

  private volatile UsersRolesDao _userRolesDao;

  private volatile PermissionsDao _permissionsDao;

  private volatile RolesPermissionsDao _rolesPermissionDao;
  /**
   * Volatile is what makes the unlocked null check in the getter sound. Without it, a thread could
   * see a non-null reference before the constructor's writes are visible to it.
   */
  private volatile EmployeeOffDutyDao _employeeOffDutyDao;

  /**
   * Follows the same lazy, volatile pattern as the field above, for the same reason.
   */
  private volatile EPCDao _ePCDao;

  private volatile NomeLabelSizesDao _nomeLabelSizesDao;

  private volatile NomeLabelSizeDowsDao _nomeLabelSizeDowsDao;

  private volatile NomeLabelSizesAssocDao _nomeLabelSizesAssocDao;

  private volatile NomeLabelTemplateDao _nomeLabelTemplateDao;

  private volatile NomeItemLabelTemplateDao _nomeItemLabelTemplateDao;

  private volatile NomeExtraDao _nomeExtraDao;

  private volatile NomeItemExtraAssocDao _nomeItemExtraAssocDao;

  private volatile RemotePrintingLogDao _remotePrintingLogDao;

  private volatile NomeConfigPresetDao _nomeConfigPresetDao;

  private volatile PrintQueueCommandDao _printQueueCommandDao;
  /**
   * Every cache field is volatile because each getter reads it without holding the lock. Under the
   * Java memory model, a plain field could let another thread see a non-null reference before the
   * DAO's constructor writes are visible. Removing volatile from any field breaks its getter's
   * lazy-init pattern.
   */
  private volatile NomeNutritionalPanelDao _nomeNutritionalPanelDao;

  private volatile NomeNutritionalFactDao _nomeNutritionalFactDao;

  private volatile NomeNutritionalFactDetailDao _nomeNutritionalFactDetailDao;

  private volatile NomeIngredientDao _nomeIngredientDao;

  private volatile NomeGroupTagDao _nomeGroupTagDao;

  private volatile NomeRecipeIngredientAssocDao _nomeRecipeIngredientAssocDao;

  private volatile NomeItemGroupTagAssocDao _nomeItemGroupTagAssocDao;

  private volatile NomeIngredientGroupTagAssocDao _nomeIngredientGroupTagAssocDao;

  private volatile NomeExtraGroupTagAssocDao _nomeExtraGroupTagAssocDao;

  private volatile NomeCustomFieldsDao _nomeCustomFieldsDao;

  private volatile NomeRecipeGroupTagAssocDao _nomeRecipeGroupTagAssocDao;

  private volatile NomeRollModuleDao _nomeRollModuleDao;

  private volatile NomeCurrencyDao _nomeCurrencyDao;

  private volatile NomeSettingsDao _nomeSettingsDao;

  private volatile OpsPrinterDeviceDao _opsPrinterDeviceDao;

  private volatile ScaleDao _scaleDao;

  private volatile ReportImageDao _reportImageDao;

  private volatile BrandTimerTemplateHistoryDao _brandTimerTemplateHistoryDao;

  private volatile BrandTimerMenuItemAssocDao _brandTimerMenuItemAssocDao;

  private volatile TimerAssignedItemAssocDao _timerAssignedItemAssocDao;

  private volatile TimerFileDao _timerFileDao;

  private volatile ReportImageTemplateHistoryDao _reportImageTemplateHistoryDao;

  private volatile ModulesDao _modulesDao;

  private volatile NomeFontsDao _nomeFontsDao;

  private volatile NomeMenuStyleDao _nomeMenuStyleDao;

  private volatile NomeItemRecipeSizeAssocDao _nomeItemRecipeSizeAssocDao;

  private volatile NomeItemTimerDetailsDao _nomeItemTimerDetailsDao;

  private volatile MediaReportDao _mediaReportDao;

  private volatile PrintReportDao _printReportDao;

  private volatile NomeMediaDao _nomeMediaDao;

  private volatile NomeMediaCategoryDao _nomeMediaCategoryDao;

  private volatile NomeMediaItemAssocDao _nomeMediaItemAssocDao;

  private volatile NomeItemMediaCategoryAssocDao _nomeItemMediaCategoryAssocDao;

  private volatile NomeSelectionModuleDao _nomeSelectionModuleDao;

  private volatile TemplateHistoryDao _templateHistoryDao;

  private volatile ScaleModelDao _scaleModelDao;

  private volatile ScaleModelTypeDao _scaleModelTypeDao;

  private volatile ScaleModelAssignedUoMDao _scaleUoMDao;

  private volatile NomeRecipeRecipeAssocDao _nomeRecipeRecipeAssocDao;

  private volatile PrinterTypeDao _printerTypeDao;

  private volatile PrinterTypePageDao _printerTypePageDao;

  private volatile PrinterTypeSensorTypeDao _printerTypeSensorTypeDao;

  private volatile PrinterTypePageAssignedInstructionDao _printerTypePageAssignedInstructionDao;

  private volatile PrinterModelDao _printerModelDao;

  /**
   * All accessors below use the same double-checked pattern. Once the DAO exists, calls return it
   * without locking, and only callers racing on the first call wait for the monitor.
   */
  @Override
  public ZYLogDao ZYLogDao() {
    // Fast path: a non-null value is returned directly with no lock taken.
    if (_zYLogDao != null) {
      return _zYLogDao;
    } else {
      // The lock is this database instance, shared by every accessor. First-time creation of
      // different DAOs is therefore serialized, and any other code that synchronizes on the
      // database waits behind it.
      synchronized(this) {
        // This second check under the lock is required because two threads can both see null
        // above. Without it, each would build its own DAO, and callers would hold different
        // instances.
        if(_zYLogDao == null) {
          _zYLogDao = new ZYLogDao_Impl(this);
        }
        // Returning the field, not a local, gives a thread that lost the race the instance the
        // winner stored.
        return _zYLogDao;
      }
    }
  }

  /**
   * The accessor name differs from the type it returns: agendaDao hands out the MainDao cached in
   * _mainDao.
   */
  @Override
  public MainDao agendaDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }

  /**
   * The implementation class here is NomeBatchDaoImpl, which does not follow the _Impl suffix used
   * elsewhere, so renaming or moving it must be mirrored on this line.
   */
  @Override
  public BatchDao batchEntityDao() {
    if (_batchEntityDao != null) {
      return _batchEntityDao;
    } else {
      synchronized(this) {
        if(_batchEntityDao == null) {
          _batchEntityDao = new NomeBatchDaoImpl(this);
        }
        return _batchEntityDao;
      }
    }
  }

  /**
   * Each accessor must test, assign and return its own field. If a copied block keeps another
   * DAO's field in one of those three places, it returns the wrong DAO or builds a new one on
   * every call.
   */
  @Override
  public BatchDetailsDao batchDetailsDao() {
    if (_batchDetailsDao != null) {
      return _batchDetailsDao;
    } else {
      synchronized(this) {
        if(_batchDetailsDao == null) {
          _batchDetailsDao = new NomeBatchDetailsDaoImpl(this);
        }
        return _batchDetailsDao;
      }
    }
  }

  /**
   * The accessor brandTimerNomeItemAssocDao caches into _brandTimerMenuItemAssocDao. Any other
   * accessor for this type must reuse the same field, or two instances of this DAO would exist
   * side by side.
   */
  @Override
  public BrandTimerMenuItemAssocDao brandTimerNomeItemAssocDao() {
    if (_brandTimerMenuItemAssocDao != null) {
      return _brandTimerMenuItemAssocDao;
    } else {
      synchronized(this) {
        if(_brandTimerMenuItemAssocDao == null) {
          _brandTimerMenuItemAssocDao = new BrandTimerMenuItemAssocDao_Impl(this);
        }
        return _brandTimerMenuItemAssocDao;
      }
    }
  }

  @Override
  public BrandTimerTemplateDao brandTimerTemplateDao() {
    if (_brandTimerTemplateDao != null) {
      return _brandTimerTemplateDao;
    } else {
      synchronized(this) {
        if(_brandTimerTemplateDao == null) {
          _brandTimerTemplateDao = new BrandTimerTemplateDao_Impl(this);
        }
        return _brandTimerTemplateDao;
      }
    }
  }

  @Override
  public BrandTimerTemplateHistoryDao brandTimerTemplateHistoryDao() {
    if (_brandTimerTemplateHistoryDao != null) {
      return _brandTimerTemplateHistoryDao;
    } else {
      synchronized(this) {
        if(_brandTimerTemplateHistoryDao == null) {
          _brandTimerTemplateHistoryDao = new BrandTimerTemplateHistoryDao_Impl(this);
        }
        return _brandTimerTemplateHistoryDao;
      }
    }
  }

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

  /**
   * Returns the single EmployeeOffDutyDao for this database. The first call creates it under the
   * database lock, and later calls return the cached instance without locking.
   */
  @Override
  public EmployeeOffDutyDao employeeOffDutyDao() {
    // This is the fast path. Once the field is set it never goes back to null, so this read alone
    // is enough after the first call.
    if (_employeeOffDutyDao != null) {
      return _employeeOffDutyDao;
    } else {
      // Locks on the database itself, so creating this DAO waits on any other getter or code that
      // synchronizes on the same instance.
      synchronized(this) {
        // The field is checked again under the lock because two threads can both pass the first
        // check. Without this second check, each would build its own DAO and one caller would keep
        // a different instance.
        if(_employeeOffDutyDao == null) {
          _employeeOffDutyDao = new EmployeeOffDutyDao_Impl(this);
        }
        // The return sits inside the lock, so the caller gets the instance written under it,
        // whether this thread created it or another did.
        return _employeeOffDutyDao;
      }
    }
  }

  /**
   * Works like employeeOffDutyDao(): one EPCDao per database, created on first use under the same
   * lock.
   */
  @Override
  public EPCDao epcDao() {
    if (_ePCDao != null) {
      return _ePCDao;
    } else {
      synchronized(this) {
        if(_ePCDao == null) {
          _ePCDao = new EPCDao_Impl(this);
        }
        return _ePCDao;
      }
    }
  }

  /**
   * No automatic migrations are declared, so the specs map is ignored and schema changes rely only
   * on whatever migrations are supplied elsewhere.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Called with no arguments, this returns an empty fixed-size list. Callers that try to add to
    // it get UnsupportedOperationException.
    return Arrays.asList();
  }

  /**
   * Returns an empty set because no automatic migration spec classes are required. A new set is
   * built on every call, so callers may modify it without affecting later calls.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room uses this when
   * the database is built to check the converters supplied to the builder, so a DAO that needs a
   * converter must be listed under its interface, not its implementation class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call, so a caller that changes it never affects later calls.
    // Insertion order does not matter to a HashMap, so entries can be listed in any order.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key appears once. A second put with the same interface would silently replace the
    // earlier list and drop that DAO's converters.
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeCategoryDao.class, NomeCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeExtraDao.class, NomeExtraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemDao.class, NomeItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemExtraAssocDao.class, NomeItemExtraAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuItemAssocDao.class, NomeMenuItemAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelTemplateDao.class, NomeLabelTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeFontsDao.class, NomeFontsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuDao.class, NomeMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuStyleDao.class, NomeMenuStyleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeNutritionalPanelDao.class, NomeNutritionalPanelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeNutritionalFactDetailDao.class, NomeNutritionalFactDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeNutritionalFactDao.class, NomeNutritionalFactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemTimerDetailsDao.class, NomeItemTimerDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemLabelTemplateDao.class, NomeItemLabelTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeUserDao.class, NomeUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsersRolesDao.class, UsersRolesDaoImpl.getRequiredConverters());
    // The key is the RolesDao interface and the value comes from RoleDaoImpl. The two names
    // differ, so check both when editing this pair.
    _typeConvertersMap.put(RolesDao.class, RoleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PermissionsDao.class, PermissionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ModulesDao.class, ModulesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RolesPermissionsDao.class, RolesPermissionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuCategoryAssocDao.class, NomeMenuCategoryAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizesDao.class, NomeLabelSizesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizeDowsDao.class, NomeLabelSizeDowsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizesAssocDao.class, NomeLabelSizesAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrintReportDao.class, PrintReportDaoImpl.getRequiredConverters());
    // This implementation exposes its list through getEmptyClassList instead of
    // getRequiredConverters. The value is still used as this DAO's converter list.
    _typeConvertersMap.put(MediaReportDao.class, MediaReportDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(EmployeeOffDutyDao.class, EmployeeOffDutyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaCategoryDao.class, NomeMediaCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaDao.class, NomeMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaItemAssocDao.class, NomeMediaItemAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemMediaCategoryAssocDao.class, NomeItemMediaCategoryAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeCustomFieldsDao.class, NomeCustomFieldsDao_Impl.getRequiredConverters());
    // The key is BatchDetailsDao, and the list comes from NomeBatchDetailsDaoImpl.emptyClassList,
    // whose name also differs from the other entries.
    _typeConvertersMap.put(BatchDetailsDao.class, NomeBatchDetailsDaoImpl.emptyClassList());
    _typeConvertersMap.put(BatchDao.class, NomeBatchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerTemplateDao.class, TimerTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerFileDao.class, TimerFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandTimerTemplateDao.class, BrandTimerTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandTimerTemplateHistoryDao.class, BrandTimerTemplateHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreppingCalculationInfoDao.class, PreppingCalculationInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreppingProductsConfigurationDao.class, PreppingProductsConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreppingRevisionDao.class, PreppingRevisionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreppingThawingItemDao.class, PreppingThawingItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreppingThawingScheduleDao.class, PreppingThawingScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnscheduledPreppingDao.class, UnscheduledPreppingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeIngredientDao.class, NomeIngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeRecipeDao.class, NomeRecipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemRecipeAssocDao.class, NomeItemRecipeAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeRecipeRecipeAssocDao.class, NomeRecipeRecipeAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeRecipeIngredientAssocDao.class, NomeRecipeIngredientAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeCurrencyDao.class, NomeCurrencyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemRecipeSizeAssocDao.class, NomeItemRecipeSizeAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuItemPriceDao.class, NomeMenuItemPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeGroupTagDao.class, NomeGroupTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeRecipeGroupTagAssocDao.class, NomeRecipeGroupTagAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemGroupTagAssocDao.class, NomeItemGroupTagAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeExtraGroupTagAssocDao.class, NomeExtraGroupTagAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeIngredientGroupTagAssocDao.class, NomeIngredientGroupTagAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandTimerMenuItemAssocDao.class, BrandTimerMenuItemAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerAssignedItemAssocDao.class, TimerAssignedItemAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeConfigPresetDao.class, NomeConfigPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeRollModuleDao.class, NomeRollModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeSelectionModuleDao.class, NomeSelectionModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeStoreDao.class, NomeStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterModelDao.class, PrinterModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterTypeDao.class, PrinterTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterTypePageDao.class, PrinterTypePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterTypePageAssignedInstructionDao.class, PrinterTypePageAssignedInstructionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterTypeSensorTypeDao.class, PrinterTypeSensorTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeSettingsDao.class, NomeSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZYLogDao.class, ZYLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateHistoryDao.class, NomeTemplateHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LicensingInfoDao.class, LicensingInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpsPrinterDeviceDao.class, OpsPrinterDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportImageDao.class, ReportImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportImageTemplateHistoryDao.class, ReportImageTemplateHistoryDao_Impl.getRequiredConverters());
    // ScaleDaoImpl names its method requiredConverters, without the get prefix. Renaming it means
    // updating this call.
    _typeConvertersMap.put(ScaleDao.class, ScaleDaoImpl.requiredConverters());
    _typeConvertersMap.put(ScaleModelDao.class, ScaleModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScaleModelTypeDao.class, ScaleModelTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScaleModelAssignedUoMDao.class, ScaleModelAssignedUoMDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PrintQueueCommandDao.class, PrintQueueCommandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EPCDao.class, EPCDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemotePrintingLogDao.class, RemotePrintingLogDao_Impl.getRequiredConverters());
    // The result holds one entry per DAO interface registered above, which is more than the DAOs
    // this class creates lazily.
    return _typeConvertersMap;
  }

  /**
   * This getter sets the pattern for every getter in this class: an unlocked fast path, then a
   * locked check-and-create.
   */
  @Override
  public LicensingInfoDao licensingInfoDao() {
    // Fast path: once the DAO exists, callers return without taking the lock. The volatile read
    // makes this branch see the fully constructed object.
    if (_licensingInfoDao != null) {
      return _licensingInfoDao;
    } else {
      // The lock is only reached while the field is still null, which is normally just the first
      // calls made concurrently from several threads.
      synchronized(this) {
        // This check must be repeated under the lock. Another thread may have created the DAO
        // while this one waited to enter. Without the check, a second instance would replace the
        // first, and callers could end up holding different DAOs.
        if(_licensingInfoDao == null) {
          // The DAO gets a reference to this database and stays tied to it. If the constructor
          // throws, the field stays null and the next call tries again. A successful call never
          // returns null.
          _licensingInfoDao = new LicensingInfoDao_Impl(this);
        }
        // The read happens inside the lock so it always sees the value set above or by the thread
        // that held the lock before.
        return _licensingInfoDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as licensingInfoDao. The implementation class comes from the
   * app.nome.dao package rather than this database's own packages.
   */
  @Override
  public MediaReportDao mediaReportDao() {
    if (_mediaReportDao != null) {
      return _mediaReportDao;
    } else {
      synchronized(this) {
        if(_mediaReportDao == null) {
          _mediaReportDao = new MediaReportDaoImpl(this);
        }
        return _mediaReportDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as licensingInfoDao, using an implementation from the app.roles
   * package.
   */
  @Override
  public ModulesDao modulesDao() {
    if (_modulesDao != null) {
      return _modulesDao;
    } else {
      synchronized(this) {
        if(_modulesDao == null) {
          _modulesDao = new ModulesDaoImpl(this);
        }
        return _modulesDao;
      }
    }
  }

  @Override
  public NomeCategoryDao nomeCategoryDao() {
    if (_nomeCategoryDao != null) {
      return _nomeCategoryDao;
    } else {
      synchronized(this) {
        if(_nomeCategoryDao == null) {
          _nomeCategoryDao = new NomeCategoryDao_Impl(this);
        }
        return _nomeCategoryDao;
      }
    }
  }

  @Override
  public NomeConfigPresetDao nomeConfigPresetDao() {
    if (_nomeConfigPresetDao != null) {
      return _nomeConfigPresetDao;
    } else {
      synchronized(this) {
        if(_nomeConfigPresetDao == null) {
          _nomeConfigPresetDao = new NomeConfigPresetDao_Impl(this);
        }
        return _nomeConfigPresetDao;
      }
    }
  }

  @Override
  public NomeCurrencyDao nomeCurrencyDao() {
    if (_nomeCurrencyDao != null) {
      return _nomeCurrencyDao;
    } else {
      synchronized(this) {
        if(_nomeCurrencyDao == null) {
          _nomeCurrencyDao = new NomeCurrencyDao_Impl(this);
        }
        return _nomeCurrencyDao;
      }
    }
  }

  @Override
  public NomeCustomFieldsDao nomeCustomFieldsDao() {
    if (_nomeCustomFieldsDao != null) {
      return _nomeCustomFieldsDao;
    } else {
      synchronized(this) {
        if(_nomeCustomFieldsDao == null) {
          _nomeCustomFieldsDao = new NomeCustomFieldsDao_Impl(this);
        }
        return _nomeCustomFieldsDao;
      }
    }
  }

  @Override
  public NomeExtraDao nomeExtraDao() {
    if (_nomeExtraDao != null) {
      return _nomeExtraDao;
    } else {
      synchronized(this) {
        if(_nomeExtraDao == null) {
          _nomeExtraDao = new NomeExtraDao_Impl(this);
        }
        return _nomeExtraDao;
      }
    }
  }

  @Override
  public NomeExtraGroupTagAssocDao nomeExtraGroupTagAssocDao() {
    if (_nomeExtraGroupTagAssocDao != null) {
      return _nomeExtraGroupTagAssocDao;
    } else {
      synchronized(this) {
        if(_nomeExtraGroupTagAssocDao == null) {
          _nomeExtraGroupTagAssocDao = new NomeExtraGroupTagAssocDao_Impl(this);
        }
        return _nomeExtraGroupTagAssocDao;
      }
    }
  }

  @Override
  public NomeFontsDao nomeFontsDao() {
    if (_nomeFontsDao != null) {
      return _nomeFontsDao;
    } else {
      synchronized(this) {
        if(_nomeFontsDao == null) {
          _nomeFontsDao = new NomeFontsDao_Impl(this);
        }
        return _nomeFontsDao;
      }
    }
  }

  @Override
  public NomeGroupTagDao nomeGroupTagDao() {
    if (_nomeGroupTagDao != null) {
      return _nomeGroupTagDao;
    } else {
      synchronized(this) {
        if(_nomeGroupTagDao == null) {
          _nomeGroupTagDao = new NomeGroupTagDao_Impl(this);
        }
        return _nomeGroupTagDao;
      }
    }
  }

  @Override
  public NomeIngredientDao nomeIngredientDao() {
    if (_nomeIngredientDao != null) {
      return _nomeIngredientDao;
    } else {
      synchronized(this) {
        if(_nomeIngredientDao == null) {
          _nomeIngredientDao = new NomeIngredientDao_Impl(this);
        }
        return _nomeIngredientDao;
      }
    }
  }

  @Override
  public NomeIngredientGroupTagAssocDao nomeIngredientGroupTagAssocDao() {
    if (_nomeIngredientGroupTagAssocDao != null) {
      return _nomeIngredientGroupTagAssocDao;
    } else {
      synchronized(this) {
        if(_nomeIngredientGroupTagAssocDao == null) {
          _nomeIngredientGroupTagAssocDao = new NomeIngredientGroupTagAssocDao_Impl(this);
        }
        return _nomeIngredientGroupTagAssocDao;
      }
    }
  }

  @Override
  public NomeItemDao nomeItemDao() {
    if (_nomeItemDao != null) {
      return _nomeItemDao;
    } else {
      synchronized(this) {
        if(_nomeItemDao == null) {
          _nomeItemDao = new NomeItemDao_Impl(this);
        }
        return _nomeItemDao;
      }
    }
  }

  @Override
  public NomeItemExtraAssocDao nomeItemExtraAssocDao() {
    if (_nomeItemExtraAssocDao != null) {
      return _nomeItemExtraAssocDao;
    } else {
      synchronized(this) {
        if(_nomeItemExtraAssocDao == null) {
          _nomeItemExtraAssocDao = new NomeItemExtraAssocDao_Impl(this);
        }
        return _nomeItemExtraAssocDao;
      }
    }
  }

  @Override
  public NomeItemGroupTagAssocDao nomeItemGroupTagAssocDao() {
    if (_nomeItemGroupTagAssocDao != null) {
      return _nomeItemGroupTagAssocDao;
    } else {
      synchronized(this) {
        if(_nomeItemGroupTagAssocDao == null) {
          _nomeItemGroupTagAssocDao = new NomeItemGroupTagAssocDao_Impl(this);
        }
        return _nomeItemGroupTagAssocDao;
      }
    }
  }

  @Override
  public NomeItemLabelTemplateDao nomeItemLabelTemplateDao() {
    if (_nomeItemLabelTemplateDao != null) {
      return _nomeItemLabelTemplateDao;
    } else {
      synchronized(this) {
        if(_nomeItemLabelTemplateDao == null) {
          _nomeItemLabelTemplateDao = new NomeItemLabelTemplateDao_Impl(this);
        }
        return _nomeItemLabelTemplateDao;
      }
    }
  }

  @Override
  public NomeItemMediaCategoryAssocDao nomeItemMediaCategoryAssocDao() {
    if (_nomeItemMediaCategoryAssocDao != null) {
      return _nomeItemMediaCategoryAssocDao;
    } else {
      synchronized(this) {
        if(_nomeItemMediaCategoryAssocDao == null) {
          _nomeItemMediaCategoryAssocDao = new NomeItemMediaCategoryAssocDao_Impl(this);
        }
        return _nomeItemMediaCategoryAssocDao;
      }
    }
  }

  @Override
  public NomeItemRecipeAssocDao nomeItemRecipeAssocDao() {
    if (_nomeItemRecipeAssocDao != null) {
      return _nomeItemRecipeAssocDao;
    } else {
      synchronized(this) {
        if(_nomeItemRecipeAssocDao == null) {
          _nomeItemRecipeAssocDao = new NomeItemRecipeAssocDao_Impl(this);
        }
        return _nomeItemRecipeAssocDao;
      }
    }
  }

  @Override
  public NomeItemRecipeSizeAssocDao nomeItemRecipeSizeAssocDao() {
    if (_nomeItemRecipeSizeAssocDao != null) {
      return _nomeItemRecipeSizeAssocDao;
    } else {
      synchronized(this) {
        if(_nomeItemRecipeSizeAssocDao == null) {
          _nomeItemRecipeSizeAssocDao = new NomeItemRecipeSizeAssocDao_Impl(this);
        }
        return _nomeItemRecipeSizeAssocDao;
      }
    }
  }

  @Override
  public NomeItemTimerDetailsDao nomeItemTimerDetailsDao() {
    if (_nomeItemTimerDetailsDao != null) {
      return _nomeItemTimerDetailsDao;
    } else {
      synchronized(this) {
        if(_nomeItemTimerDetailsDao == null) {
          _nomeItemTimerDetailsDao = new NomeItemTimerDetailsDao_Impl(this);
        }
        return _nomeItemTimerDetailsDao;
      }
    }
  }

  @Override
  public NomeLabelSizeDowsDao nomeLabelSizeDowsDao() {
    if (_nomeLabelSizeDowsDao != null) {
      return _nomeLabelSizeDowsDao;
    } else {
      synchronized(this) {
        if(_nomeLabelSizeDowsDao == null) {
          _nomeLabelSizeDowsDao = new NomeLabelSizeDowsDao_Impl(this);
        }
        return _nomeLabelSizeDowsDao;
      }
    }
  }

  @Override
  public NomeLabelSizesAssocDao nomeLabelSizesAssoc() {
    // The backing field does carry the Dao suffix. Any search for this DAO should look for both
    // spellings.
    if (_nomeLabelSizesAssocDao != null) {
      return _nomeLabelSizesAssocDao;
    } else {
      synchronized(this) {
        if(_nomeLabelSizesAssocDao == null) {
          _nomeLabelSizesAssocDao = new NomeLabelSizesAssocDao_Impl(this);
        }
        return _nomeLabelSizesAssocDao;
      }
    }
  }

  @Override
  public NomeLabelSizesDao nomeLabelSizesDao() {
    if (_nomeLabelSizesDao != null) {
      return _nomeLabelSizesDao;
    } else {
      synchronized(this) {
        if(_nomeLabelSizesDao == null) {
          _nomeLabelSizesDao = new NomeLabelSizesDao_Impl(this);
        }
        return _nomeLabelSizesDao;
      }
    }
  }

  @Override
  public NomeLabelTemplateDao nomeLabelTemplateDao() {
    if (_nomeLabelTemplateDao != null) {
      return _nomeLabelTemplateDao;
    } else {
      synchronized(this) {
        if(_nomeLabelTemplateDao == null) {
          _nomeLabelTemplateDao = new NomeLabelTemplateDao_Impl(this);
        }
        return _nomeLabelTemplateDao;
      }
    }
  }

  @Override
  public NomeMediaCategoryDao nomeMediaCategoryDao() {
    if (_nomeMediaCategoryDao != null) {
      return _nomeMediaCategoryDao;
    } else {
      synchronized(this) {
        if(_nomeMediaCategoryDao == null) {
          _nomeMediaCategoryDao = new NomeMediaCategoryDao_Impl(this);
        }
        return _nomeMediaCategoryDao;
      }
    }
  }

  @Override
  public NomeMediaDao nomeMediaDao() {
    if (_nomeMediaDao != null) {
      return _nomeMediaDao;
    } else {
      synchronized(this) {
        if(_nomeMediaDao == null) {
          _nomeMediaDao = new NomeMediaDao_Impl(this);
        }
        return _nomeMediaDao;
      }
    }
  }

  @Override
  public NomeMediaItemAssocDao nomeMediaItemAssocDao() {
    if (_nomeMediaItemAssocDao != null) {
      return _nomeMediaItemAssocDao;
    } else {
      synchronized(this) {
        if(_nomeMediaItemAssocDao == null) {
          _nomeMediaItemAssocDao = new NomeMediaItemAssocDao_Impl(this);
        }
        return _nomeMediaItemAssocDao;
      }
    }
  }

  @Override
  public NomeMenuCategoryAssocDao nomeMenuCategoryAssocDao() {
    if (_nomeMenuCategoryAssocDao != null) {
      return _nomeMenuCategoryAssocDao;
    } else {
      synchronized(this) {
        if(_nomeMenuCategoryAssocDao == null) {
          _nomeMenuCategoryAssocDao = new NomeMenuCategoryAssocDao_Impl(this);
        }
        return _nomeMenuCategoryAssocDao;
      }
    }
  }

  @Override
  public NomeMenuDao nomeMenuDao() {
    if (_nomeMenuDao != null) {
      return _nomeMenuDao;
    } else {
      synchronized(this) {
        if(_nomeMenuDao == null) {
          _nomeMenuDao = new NomeMenuDao_Impl(this);
        }
        return _nomeMenuDao;
      }
    }
  }

  @Override
  public NomeMenuItemAssocDao nomeMenuItemAssocDao() {
    if (_nomeMenuItemAssocDao != null) {
      return _nomeMenuItemAssocDao;
    } else {
      synchronized(this) {
        if(_nomeMenuItemAssocDao == null) {
          _nomeMenuItemAssocDao = new NomeMenuItemAssocDao_Impl(this);
        }
        return _nomeMenuItemAssocDao;
      }
    }
  }

  @Override
  public NomeMenuItemPriceDao nomeMenuItemPriceDao() {
    if (_nomeMenuItemPriceDao != null) {
      return _nomeMenuItemPriceDao;
    } else {
      synchronized(this) {
        if(_nomeMenuItemPriceDao == null) {
          _nomeMenuItemPriceDao = new NomeMenuItemPriceDao_Impl(this);
        }
        return _nomeMenuItemPriceDao;
      }
    }
  }

  @Override
  public NomeMenuStyleDao nomeMenuStyleDao() {
    if (_nomeMenuStyleDao != null) {
      return _nomeMenuStyleDao;
    } else {
      synchronized(this) {
        if(_nomeMenuStyleDao == null) {
          _nomeMenuStyleDao = new NomeMenuStyleDao_Impl(this);
        }
        return _nomeMenuStyleDao;
      }
    }
  }

  @Override
  public NomeNutritionalFactDao nomeNutritionalFactDao() {
    if (_nomeNutritionalFactDao != null) {
      return _nomeNutritionalFactDao;
    } else {
      synchronized(this) {
        if(_nomeNutritionalFactDao == null) {
          _nomeNutritionalFactDao = new NomeNutritionalFactDao_Impl(this);
        }
        return _nomeNutritionalFactDao;
      }
    }
  }

  @Override
  public NomeNutritionalFactDetailDao nomeNutritionalFactDetailDao() {
    if (_nomeNutritionalFactDetailDao != null) {
      return _nomeNutritionalFactDetailDao;
    } else {
      synchronized(this) {
        if(_nomeNutritionalFactDetailDao == null) {
          _nomeNutritionalFactDetailDao = new NomeNutritionalFactDetailDao_Impl(this);
        }
        return _nomeNutritionalFactDetailDao;
      }
    }
  }

  /**
   * Returns the single NomeNutritionalPanelDao for this database, creating it on the first call.
   * Later calls return the same object.
   */
  @Override
  public NomeNutritionalPanelDao nomeNutritionalPanelDao() {
    // Lock-free fast path. Nothing in this class sets a cache field back to null, so once this
    // check passes, the read on the next line returns the same instance.
    if (_nomeNutritionalPanelDao != null) {
      return _nomeNutritionalPanelDao;
    } else {
      // The lock is this database object, and every getter shares it. A first-time creation of one
      // DAO therefore briefly blocks the first-time creation of any other, and code elsewhere that
      // synchronizes on the database contends for the same monitor.
      synchronized(this) {
        // Second check under the lock: another thread may have created the DAO between the
        // unlocked check and acquiring the monitor. Without it, two instances could be built and
        // callers could hold different objects.
        if(_nomeNutritionalPanelDao == null) {
          _nomeNutritionalPanelDao = new NomeNutritionalPanelDao_Impl(this);
        }
        // The field is read while the lock is held, so even a thread that lost the race gets the
        // instance the winning thread stored.
        return _nomeNutritionalPanelDao;
      }
    }
  }

  /**
   * Same create-once pattern as nomeNutritionalPanelDao, backed by _nomeRecipeDao.
   */
  @Override
  public NomeRecipeDao nomeRecipeDao() {
    if (_nomeRecipeDao != null) {
      return _nomeRecipeDao;
    } else {
      synchronized(this) {
        if(_nomeRecipeDao == null) {
          _nomeRecipeDao = new NomeRecipeDao_Impl(this);
        }
        return _nomeRecipeDao;
      }
    }
  }

  @Override
  public NomeRecipeGroupTagAssocDao nomeRecipeGroupTagAssocDao() {
    if (_nomeRecipeGroupTagAssocDao != null) {
      return _nomeRecipeGroupTagAssocDao;
    } else {
      synchronized(this) {
        if(_nomeRecipeGroupTagAssocDao == null) {
          _nomeRecipeGroupTagAssocDao = new NomeRecipeGroupTagAssocDao_Impl(this);
        }
        return _nomeRecipeGroupTagAssocDao;
      }
    }
  }

  @Override
  public NomeRecipeIngredientAssocDao nomeRecipeIngredientAssocDao() {
    if (_nomeRecipeIngredientAssocDao != null) {
      return _nomeRecipeIngredientAssocDao;
    } else {
      synchronized(this) {
        if(_nomeRecipeIngredientAssocDao == null) {
          _nomeRecipeIngredientAssocDao = new NomeRecipeIngredientAssocDao_Impl(this);
        }
        return _nomeRecipeIngredientAssocDao;
      }
    }
  }

  @Override
  public NomeRecipeRecipeAssocDao nomeRecipeRecipeAssocDao() {
    if (_nomeRecipeRecipeAssocDao != null) {
      return _nomeRecipeRecipeAssocDao;
    } else {
      synchronized(this) {
        if(_nomeRecipeRecipeAssocDao == null) {
          _nomeRecipeRecipeAssocDao = new NomeRecipeRecipeAssocDao_Impl(this);
        }
        return _nomeRecipeRecipeAssocDao;
      }
    }
  }

  @Override
  public NomeRollModuleDao nomeRollModuleDao() {
    if (_nomeRollModuleDao != null) {
      return _nomeRollModuleDao;
    } else {
      synchronized(this) {
        if(_nomeRollModuleDao == null) {
          _nomeRollModuleDao = new NomeRollModuleDao_Impl(this);
        }
        return _nomeRollModuleDao;
      }
    }
  }

  @Override
  public NomeSelectionModuleDao nomeSelectionModuleDao() {
    if (_nomeSelectionModuleDao != null) {
      return _nomeSelectionModuleDao;
    } else {
      synchronized(this) {
        if(_nomeSelectionModuleDao == null) {
          _nomeSelectionModuleDao = new NomeSelectionModuleDao_Impl(this);
        }
        return _nomeSelectionModuleDao;
      }
    }
  }

  @Override
  public NomeSettingsDao nomeSettingsDao() {
    if (_nomeSettingsDao != null) {
      return _nomeSettingsDao;
    } else {
      synchronized(this) {
        if(_nomeSettingsDao == null) {
          _nomeSettingsDao = new NomeSettingsDao_Impl(this);
        }
        return _nomeSettingsDao;
      }
    }
  }

  @Override
  public NomeStoreDao nomeStoreDao() {
    if (_nomeStoreDao != null) {
      return _nomeStoreDao;
    } else {
      synchronized(this) {
        if(_nomeStoreDao == null) {
          _nomeStoreDao = new NomeStoreDao_Impl(this);
        }
        return _nomeStoreDao;
      }
    }
  }

  /**
   * The getter name differs from its field _templateHistoryDao, and the object built is
   * NomeTemplateHistoryDaoImpl from app.nome.dao. Callers receive it as TemplateHistoryDao.
   */
  @Override
  public TemplateHistoryDao nomeTemplateHistoryDao() {
    if (_templateHistoryDao != null) {
      return _templateHistoryDao;
    } else {
      synchronized(this) {
        if(_templateHistoryDao == null) {
          _templateHistoryDao = new NomeTemplateHistoryDaoImpl(this);
        }
        return _templateHistoryDao;
      }
    }
  }

  /**
   * This getter is backed by the field _usersDao, not a field named after the method. It builds
   * NomeUserDaoImpl from app.roles.
   */
  @Override
  public NomeUserDao nomeUsersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new NomeUserDaoImpl(this);
        }
        return _usersDao;
      }
    }
  }

  @Override
  public OpsPrinterDeviceDao opsPrinterDeviceDao() {
    if (_opsPrinterDeviceDao != null) {
      return _opsPrinterDeviceDao;
    } else {
      synchronized(this) {
        if(_opsPrinterDeviceDao == null) {
          _opsPrinterDeviceDao = new OpsPrinterDeviceDao_Impl(this);
        }
        return _opsPrinterDeviceDao;
      }
    }
  }

  /**
   * The roles-related DAOs (permissions, roles, role permissions, user roles, users) come from
   * app.roles, but they are cached and locked exactly like the ones from this package.
   */
  @Override
  public PermissionsDao permissionsDao() {
    if (_permissionsDao != null) {
      return _permissionsDao;
    } else {
      synchronized(this) {
        if(_permissionsDao == null) {
          _permissionsDao = new PermissionsDaoImpl(this);
        }
        return _permissionsDao;
      }
    }
  }

  @Override
  public PreppingCalculationInfoDao preppingCalculationInfoDao() {
    if (_preppingCalculationInfoDao != null) {
      return _preppingCalculationInfoDao;
    } else {
      synchronized(this) {
        if(_preppingCalculationInfoDao == null) {
          _preppingCalculationInfoDao = new PreppingCalculationInfoDao_Impl(this);
        }
        return _preppingCalculationInfoDao;
      }
    }
  }

  @Override
  public PreppingProductsConfigurationDao preppingProductsConfigurationDao() {
    if (_preppingProductsConfigurationDao != null) {
      return _preppingProductsConfigurationDao;
    } else {
      synchronized(this) {
        if(_preppingProductsConfigurationDao == null) {
          _preppingProductsConfigurationDao = new PreppingProductsConfigurationDao_Impl(this);
        }
        return _preppingProductsConfigurationDao;
      }
    }
  }

  @Override
  public PreppingRevisionDao preppingRevisionDao() {
    if (_preppingRevisionDao != null) {
      return _preppingRevisionDao;
    } else {
      synchronized(this) {
        if(_preppingRevisionDao == null) {
          _preppingRevisionDao = new PreppingRevisionDao_Impl(this);
        }
        return _preppingRevisionDao;
      }
    }
  }

  @Override
  public PreppingThawingItemDao preppingThawingItemDao() {
    if (_preppingThawingItemDao != null) {
      return _preppingThawingItemDao;
    } else {
      synchronized(this) {
        if(_preppingThawingItemDao == null) {
          _preppingThawingItemDao = new PreppingThawingItemDao_Impl(this);
        }
        return _preppingThawingItemDao;
      }
    }
  }

  @Override
  public PreppingThawingScheduleDao preppingThawingScheduleDao() {
    if (_preppingThawingScheduleDao != null) {
      return _preppingThawingScheduleDao;
    } else {
      synchronized(this) {
        if(_preppingThawingScheduleDao == null) {
          _preppingThawingScheduleDao = new PreppingThawingScheduleDao_Impl(this);
        }
        return _preppingThawingScheduleDao;
      }
    }
  }

  /**
   * Same pattern. The print queue, remote printing log and report image DAOs each get their own
   * field and are created independently of one another.
   */
  @Override
  public PrintQueueCommandDao printQueueCommandDao() {
    if (_printQueueCommandDao != null) {
      return _printQueueCommandDao;
    } else {
      synchronized(this) {
        if(_printQueueCommandDao == null) {
          _printQueueCommandDao = new PrintQueueCommandDao_Impl(this);
        }
        return _printQueueCommandDao;
      }
    }
  }

  @Override
  public PrintReportDao printReportDao() {
    if (_printReportDao != null) {
      return _printReportDao;
    } else {
      synchronized(this) {
        if(_printReportDao == null) {
          _printReportDao = new PrintReportDaoImpl(this);
        }
        return _printReportDao;
      }
    }
  }

  @Override
  public PrinterModelDao printerModelDao() {
    if (_printerModelDao != null) {
      return _printerModelDao;
    } else {
      synchronized(this) {
        if(_printerModelDao == null) {
          _printerModelDao = new PrinterModelDao_Impl(this);
        }
        return _printerModelDao;
      }
    }
  }

  @Override
  public PrinterTypeDao printerTypeDao() {
    if (_printerTypeDao != null) {
      return _printerTypeDao;
    } else {
      synchronized(this) {
        if(_printerTypeDao == null) {
          _printerTypeDao = new PrinterTypeDao_Impl(this);
        }
        return _printerTypeDao;
      }
    }
  }

  @Override
  public PrinterTypePageAssignedInstructionDao printerTypePageAssignedInstructionDao() {
    if (_printerTypePageAssignedInstructionDao != null) {
      return _printerTypePageAssignedInstructionDao;
    } else {
      synchronized(this) {
        if(_printerTypePageAssignedInstructionDao == null) {
          _printerTypePageAssignedInstructionDao = new PrinterTypePageAssignedInstructionDao_Impl(this);
        }
        return _printerTypePageAssignedInstructionDao;
      }
    }
  }

  @Override
  public PrinterTypePageDao printerTypePageDao() {
    if (_printerTypePageDao != null) {
      return _printerTypePageDao;
    } else {
      synchronized(this) {
        if(_printerTypePageDao == null) {
          _printerTypePageDao = new PrinterTypePageDao_Impl(this);
        }
        return _printerTypePageDao;
      }
    }
  }

  @Override
  public PrinterTypeSensorTypeDao printerTypeSensorTypeDao() {
    if (_printerTypeSensorTypeDao != null) {
      return _printerTypeSensorTypeDao;
    } else {
      synchronized(this) {
        if(_printerTypeSensorTypeDao == null) {
          _printerTypeSensorTypeDao = new PrinterTypeSensorTypeDao_Impl(this);
        }
        return _printerTypeSensorTypeDao;
      }
    }
  }

  @Override
  public RemotePrintingLogDao remotePrintingLogDao() {
    if (_remotePrintingLogDao != null) {
      return _remotePrintingLogDao;
    } else {
      synchronized(this) {
        if(_remotePrintingLogDao == null) {
          _remotePrintingLogDao = new RemotePrintingLogDao_Impl(this);
        }
        return _remotePrintingLogDao;
      }
    }
  }

  @Override
  public ReportImageDao reportImageDao() {
    if (_reportImageDao != null) {
      return _reportImageDao;
    } else {
      synchronized(this) {
        if(_reportImageDao == null) {
          _reportImageDao = new ReportImageDao_Impl(this);
        }
        return _reportImageDao;
      }
    }
  }

  @Override
  public ReportImageTemplateHistoryDao reportImageTemplateHistoryDao() {
    if (_reportImageTemplateHistoryDao != null) {
      return _reportImageTemplateHistoryDao;
    } else {
      synchronized(this) {
        if(_reportImageTemplateHistoryDao == null) {
          _reportImageTemplateHistoryDao = new ReportImageTemplateHistoryDao_Impl(this);
        }
        return _reportImageTemplateHistoryDao;
      }
    }
  }

  /**
   * The getter is named rolePermissionDao, its field is _rolesPermissionDao and its type is
   * RolesPermissionsDao. Keep all three in step when renaming any of them.
   */
  @Override
  public RolesPermissionsDao rolePermissionDao() {
    if (_rolesPermissionDao != null) {
      return _rolesPermissionDao;
    } else {
      synchronized(this) {
        if(_rolesPermissionDao == null) {
          _rolesPermissionDao = new RolesPermissionsDaoImpl(this);
        }
        return _rolesPermissionDao;
      }
    }
  }

  /**
   * The field type is RolesDao but the class built is RoleDaoImpl, without the trailing s.
   */
  @Override
  public RolesDao rolesDao() {
    if (_rolesDao != null) {
      return _rolesDao;
    } else {
      synchronized(this) {
        if(_rolesDao == null) {
          _rolesDao = new RoleDaoImpl(this);
        }
        return _rolesDao;
      }
    }
  }

  /**
   * The scale DAOs come from app.scale.db, and their implementation classes end in Impl with no
   * underscore, unlike the DAOs from this package.
   */
  @Override
  public ScaleDao scaleDao() {
    if (_scaleDao != null) {
      return _scaleDao;
    } else {
      synchronized(this) {
        if(_scaleDao == null) {
          _scaleDao = new ScaleDaoImpl(this);
        }
        return _scaleDao;
      }
    }
  }

  @Override
  public ScaleModelDao scaleModelDao() {
    if (_scaleModelDao != null) {
      return _scaleModelDao;
    } else {
      synchronized(this) {
        if(_scaleModelDao == null) {
          _scaleModelDao = new ScaleModelDaoImpl(this);
        }
        return _scaleModelDao;
      }
    }
  }

  @Override
  public ScaleModelTypeDao scaleModelTypeDao() {
    if (_scaleModelTypeDao != null) {
      return _scaleModelTypeDao;
    } else {
      synchronized(this) {
        if(_scaleModelTypeDao == null) {
          _scaleModelTypeDao = new ScaleModelTypeDaoImpl(this);
        }
        return _scaleModelTypeDao;
      }
    }
  }

  /**
   * The getter scaleUomDao fills the field _scaleUoMDao, and the object it returns is a
   * ScaleModelAssignedUoMDao.
   */
  @Override
  public ScaleModelAssignedUoMDao scaleUomDao() {
    if (_scaleUoMDao != null) {
      return _scaleUoMDao;
    } else {
      synchronized(this) {
        if(_scaleUoMDao == null) {
          _scaleUoMDao = new ScaleModelAssignedUoMDaoImpl(this);
        }
        return _scaleUoMDao;
      }
    }
  }

  @Override
  public TimerAssignedItemAssocDao timerAssignedItemAssocDao() {
    if (_timerAssignedItemAssocDao != null) {
      return _timerAssignedItemAssocDao;
    } else {
      synchronized(this) {
        if(_timerAssignedItemAssocDao == null) {
          _timerAssignedItemAssocDao = new TimerAssignedItemAssocDao_Impl(this);
        }
        return _timerAssignedItemAssocDao;
      }
    }
  }

  /**
   * Timer, timer file and timer template DAOs are cached separately. Getting one does not create
   * the others.
   */
  @Override
  public TimerDao timerDao() {
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
        return _timerDao;
      }
    }
  }

  @Override
  public TimerFileDao timerFileDao() {
    if (_timerFileDao != null) {
      return _timerFileDao;
    } else {
      synchronized(this) {
        if(_timerFileDao == null) {
          _timerFileDao = new TimerFileDao_Impl(this);
        }
        return _timerFileDao;
      }
    }
  }

  @Override
  public TimerTemplateDao timerTemplateDao() {
    if (_timerTemplateDao != null) {
      return _timerTemplateDao;
    } else {
      synchronized(this) {
        if(_timerTemplateDao == null) {
          _timerTemplateDao = new TimerTemplateDao_Impl(this);
        }
        return _timerTemplateDao;
      }
    }
  }

  /**
   * Creates UnscheduledPreppingDao on first use. It shares the database-wide lock with the other
   * prepping DAOs above.
   */
  @Override
  public UnscheduledPreppingDao unscheduledPreppingDao() {
    if (_unscheduledPreppingDao != null) {
      return _unscheduledPreppingDao;
    } else {
      synchronized(this) {
        if(_unscheduledPreppingDao == null) {
          _unscheduledPreppingDao = new UnscheduledPreppingDao_Impl(this);
        }
        return _unscheduledPreppingDao;
      }
    }
  }

  /**
   * The getter name userRolesDao maps to field _userRolesDao, whose type is UsersRolesDao and
   * whose implementation is UsersRolesDaoImpl.
   */
  @Override
  public UsersRolesDao userRolesDao() {
    if (_userRolesDao != null) {
      return _userRolesDao;
    } else {
      synchronized(this) {
        if(_userRolesDao == null) {
          _userRolesDao = new UsersRolesDaoImpl(this);
        }
        return _userRolesDao;
      }
    }
  }
}
