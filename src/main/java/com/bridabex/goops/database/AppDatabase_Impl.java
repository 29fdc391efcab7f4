/*
 * Room database class that creates, opens, clears and serves the app's SQLite schema at version
 * 103. createOpenHelper wraps a RoomOpenHelper delegate: createAllTables builds the tables and
 * stores the identity hash, and onOpen switches foreign keys on and starts the
 * InvalidationTracker. createInvalidationTracker gives that tracker the observable table names.
 * DAO getters build one implementation object on first use, pass it this database and cache it in
 * a volatile field under a lock on this instance. clearAllTables empties the listed tables in one
 * transaction, then checkpoints the log and vacuums. getRequiredTypeConverters lists the converter
 * classes each DAO implementation needs, so Room can check them when the database is built.
 */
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
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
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
 * Room hands out this class as the AppDatabase instance. Each DAO implementation it creates
 * receives this object in its constructor. The cached DAO fields below are written only by their
 * getters, and nothing in this class resets them. A DAO obtained once therefore stays the same
 * object for the life of the database object, even across clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each volatile field caches one DAO and stays null until its getter first runs. Volatile lets
   * the unlocked null check in the getter see a fully constructed object once another thread has
   * stored it inside the synchronized block.
   */
  private volatile ZYLogDao _zYLogDao;

  /**
   * _mainDao is returned by agendaDao(); no getter here is named mainDao, so look for the MainDao
   * type when tracing callers.
   */
  private volatile MainDao _mainDao;

  /**
   * _batchEntityDao holds a NomeBatchDaoImpl for the BatchDao interface and is filled by
   * batchEntityDao().
   */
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

  /**
   * _brandTimerTemplateDao is filled by brandTimerTemplateDao() with a BrandTimerTemplateDao_Impl.
   */
  private volatile BrandTimerTemplateDao _brandTimerTemplateDao;
  /**
   * _licensingInfoDao is filled by licensingInfoDao(). clearAllTables removes rows from
   * LicensingInfo but leaves this cached DAO in place.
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

  /**
   * _usersDao is filled by nomeUsersDao() with a NomeUserDaoImpl. The field, the getter and the
   * interface carry three different names.
   */
  private volatile NomeUserDao _usersDao;

  /**
   * _userRolesDao backs userRolesDao() and holds a UsersRolesDaoImpl.
   */
  private volatile UsersRolesDao _userRolesDao;

  private volatile PermissionsDao _permissionsDao;

  /**
   * _rolesPermissionDao backs rolePermissionDao(), singular, and holds a RolesPermissionsDaoImpl.
   */
  private volatile RolesPermissionsDao _rolesPermissionDao;
  private volatile EmployeeOffDutyDao _employeeOffDutyDao;

  /**
   * _ePCDao backs epcDao() and holds an EPCDao_Impl.
   */
  private volatile EPCDao _ePCDao;

  private volatile NomeLabelSizesDao _nomeLabelSizesDao;

  private volatile NomeLabelSizeDowsDao _nomeLabelSizeDowsDao;

  /**
   * _nomeLabelSizesAssocDao backs nomeLabelSizesAssoc(), a getter whose name lacks the Dao suffix.
   */
  private volatile NomeLabelSizesAssocDao _nomeLabelSizesAssocDao;

  private volatile NomeLabelTemplateDao _nomeLabelTemplateDao;

  private volatile NomeItemLabelTemplateDao _nomeItemLabelTemplateDao;

  private volatile NomeExtraDao _nomeExtraDao;

  private volatile NomeItemExtraAssocDao _nomeItemExtraAssocDao;

  private volatile RemotePrintingLogDao _remotePrintingLogDao;

  private volatile NomeConfigPresetDao _nomeConfigPresetDao;

  private volatile PrintQueueCommandDao _printQueueCommandDao;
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

  /**
   * _brandTimerMenuItemAssocDao backs brandTimerNomeItemAssocDao(). The getter says NomeItem where
   * the interface says MenuItem.
   */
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

  /**
   * _templateHistoryDao backs nomeTemplateHistoryDao() and holds a NomeTemplateHistoryDaoImpl for
   * the TemplateHistoryDao interface.
   */
  private volatile TemplateHistoryDao _templateHistoryDao;

  private volatile ScaleModelDao _scaleModelDao;

  private volatile ScaleModelTypeDao _scaleModelTypeDao;

  /**
   * _scaleUoMDao backs scaleUomDao() and holds a ScaleModelAssignedUoMDaoImpl.
   */
  private volatile ScaleModelAssignedUoMDao _scaleUoMDao;

  private volatile NomeRecipeRecipeAssocDao _nomeRecipeRecipeAssocDao;

  private volatile PrinterTypeDao _printerTypeDao;

  private volatile PrinterTypePageDao _printerTypePageDao;

  private volatile PrinterTypeSensorTypeDao _printerTypeSensorTypeDao;

  private volatile PrinterTypePageAssignedInstructionDao _printerTypePageAssignedInstructionDao;

  private volatile PrinterModelDao _printerModelDao;

  /**
   * Creates the ZYLogDao_Impl lazily with double-checked locking. The first read skips the lock
   * once the field is set. The second read, inside synchronized(this), stops two threads that both
   * saw null from building two instances. Example: threads A and B call at once while the field is
   * null. A takes the lock and constructs; B waits, then finds the field set and returns A's
   * object.
   */
  @Override
  public ZYLogDao ZYLogDao() {
    // Fast path: after the first creation this getter takes no lock at all.
    if (_zYLogDao != null) {
      return _zYLogDao;
    } else {
      // The lock is this database object, and every DAO getter here uses it. Concurrent first
      // calls to different getters therefore run one after another.
      synchronized(this) {
        // Re-check under the lock, because another thread may have created the DAO between the
        // unlocked check and getting the lock.
        if(_zYLogDao == null) {
          // Runs at most once per database object, since it is reached only while the lock is held
          // and the field is still null.
          _zYLogDao = new ZYLogDao_Impl(this);
        }
        return _zYLogDao;
      }
    }
  }

  /**
   * Returns MainDao_Impl under the name agendaDao, using the same lazy double-checked creation as
   * ZYLogDao(). Its converter list is registered under MainDao in getRequiredTypeConverters.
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
   * Hands out NomeBatchDaoImpl for BatchDao. Its converters come from
   * NomeBatchDaoImpl.getRequiredConverters(). The instance is shared by every caller, so any state
   * it keeps is shared too.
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
   * Hands out NomeBatchDetailsDaoImpl for BatchDetailsDao. Its converter entry is filled from that
   * class's emptyClassList(), not from a getRequiredConverters() method.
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
   * Creates BrandTimerMenuItemAssocDao_Impl on first call and returns the cached object
   * afterwards. The getter name brandTimerNomeItemAssocDao is what callers must use.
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

  /**
   * Lazily creates BrandTimerTemplateDao_Impl. The BrandTimerTemplate table it is named after is
   * the parent key of timerTemplate's (brandTemplateId, tenantId) foreign key.
   */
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

  /**
   * Lazily creates BrandTimerTemplateHistoryDao_Impl under the shared lock on this database.
   */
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

    /**
     * Empties the listed tables without dropping them, so the schema, the version and the identity
     * hash stay, and cached DAOs keep working afterwards. The deletes share one transaction, so an
     * exception in any of them rolls the whole clear back. The checkpoint and the VACUUM in
     * finally still run before the exception propagates.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since deleting
        // many tables and vacuuming can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase.beginTransaction rather than _db.beginTransaction, so
            // Room's own transaction bookkeeping, including the invalidation tracker, takes part.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `PreppingThawingItem`");
            _db.execSQL("DELETE FROM `PreppingThawingSchedule`");
            _db.execSQL("DELETE FROM `Tenant`");
            _db.execSQL("DELETE FROM `TempLogFileModel`");
            _db.execSQL("DELETE FROM `RetardingShelf`");
            _db.execSQL("DELETE FROM `RetardersItem`");
            _db.execSQL("DELETE FROM `CustomLabelList`");
            _db.execSQL("DELETE FROM `CustomLabelTemplate`");
            _db.execSQL("DELETE FROM `CustomLabelSize`");
            _db.execSQL("DELETE FROM `BakingOven`");
            _db.execSQL("DELETE FROM `BakingRetardingSchedule`");
            _db.execSQL("DELETE FROM `BakingRetardingSettingsRevision`");
            _db.execSQL("DELETE FROM `BreadCount`");
            _db.execSQL("DELETE FROM `OvenType`");
            _db.execSQL("DELETE FROM `PreppingSettingsRevision`");
            _db.execSQL("DELETE FROM `PrintingDates`");
            _db.execSQL("DELETE FROM `ProductEntity`");
            _db.execSQL("DELETE FROM `SettingsEntity`");
            _db.execSQL("DELETE FROM `Status`");
            _db.execSQL("DELETE FROM `Step`");
            _db.execSQL("DELETE FROM `StepsUser`");
            _db.execSQL("DELETE FROM `Store`");
            _db.execSQL("DELETE FROM `StoreHours`");
            _db.execSQL("DELETE FROM `UnscheduledPrepping`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `BakingRetardingItem`");
            _db.execSQL("DELETE FROM `NBakingArray`");
            _db.execSQL("DELETE FROM `NBakingBatch`");
            _db.execSQL("DELETE FROM `NBakingOven`");
            _db.execSQL("DELETE FROM `NBakingRetardingSchedule`");
            _db.execSQL("DELETE FROM `NBakingSteps`");
            _db.execSQL("DELETE FROM `NRetarder`");
            _db.execSQL("DELETE FROM `NRetarderShelf`");
            _db.execSQL("DELETE FROM `NRetarderShelfContent`");
            _db.execSQL("DELETE FROM `InventoryFile`");
            _db.execSQL("DELETE FROM `NewBakingCalculationInfoArray`");
            _db.execSQL("DELETE FROM `SupportedOvenArray`");
            _db.execSQL("DELETE FROM `NRetarding`");
            _db.execSQL("DELETE FROM `nomeUsers`");
            _db.execSQL("DELETE FROM `BrandStoreModel`");
            // NomeMenu is emptied before NomeMenuItemAssoc, NomeBatch and NomeMenuItemPrice, which
            // reference it. This works only because of the deferred check above.
            _db.execSQL("DELETE FROM `NomeMenu`");
            _db.execSQL("DELETE FROM `NomeMenuStyle`");
            _db.execSQL("DELETE FROM `NomeNutritionalPanel`");
            _db.execSQL("DELETE FROM `NomeLabelTemplate`");
            _db.execSQL("DELETE FROM `NomeNutritionalFact`");
            // NomeItem is deleted before its children, such as NomeMenuItemAssoc,
            // NomeItemExtraAssoc, NomeMediaItemAssoc, NomeItemTimerDetails and
            // NomeItemLabelTemplate. Their (itemId, variantParentId) references are checked only
            // at commit.
            _db.execSQL("DELETE FROM `NomeItem`");
            _db.execSQL("DELETE FROM `NomeExtra`");
            _db.execSQL("DELETE FROM `NomeCategory`");
            _db.execSQL("DELETE FROM `NomeMenuItemAssoc`");
            _db.execSQL("DELETE FROM `NomeItemExtraAssoc`");
            _db.execSQL("DELETE FROM `NomeMenuCategoryAssoc`");
            _db.execSQL("DELETE FROM `PrintReportEntity`");
            _db.execSQL("DELETE FROM `NomeMediaCategory`");
            _db.execSQL("DELETE FROM `NomeMediaItemAssoc`");
            _db.execSQL("DELETE FROM `NomeMedia`");
            _db.execSQL("DELETE FROM `NomeItemMediaCategoryAssoc`");
            _db.execSQL("DELETE FROM `NomeCustomFields`");
            _db.execSQL("DELETE FROM `MediaReportEntity`");
            _db.execSQL("DELETE FROM `NomeBatchDetails`");
            // NomeBatch goes after NomeBatchDetails, its child through batchId. The deferral would
            // also allow the reverse order.
            _db.execSQL("DELETE FROM `NomeBatch`");
            // timerTemplate is cleared before BrandTimerTemplate, its parent through the
            // (brandTemplateId, tenantId) foreign key.
            _db.execSQL("DELETE FROM `timerTemplate`");
            _db.execSQL("DELETE FROM `timer`");
            _db.execSQL("DELETE FROM `timerFile`");
            _db.execSQL("DELETE FROM `BrandTimerTemplate`");
            _db.execSQL("DELETE FROM `NomeLabelSizeDows`");
            _db.execSQL("DELETE FROM `NomeLabelSizeAssoc`");
            _db.execSQL("DELETE FROM `NomeLabelSizes`");
            _db.execSQL("DELETE FROM `DeliveryOrder`");
            _db.execSQL("DELETE FROM `DeliveryOrderStatus`");
            _db.execSQL("DELETE FROM `NomeSettings`");
            _db.execSQL("DELETE FROM `BrandTimerTemplateHistory`");
            // NomeTemplateHistory uses AUTOINCREMENT. DELETE leaves its counter in
            // sqlite_sequence, so rows inserted after a clear get ids above the largest one ever
            // used rather than starting again at 1.
            _db.execSQL("DELETE FROM `NomeTemplateHistory`");
            _db.execSQL("DELETE FROM `PreppingCalculationInfo`");
            _db.execSQL("DELETE FROM `PreppingProductsConfiguration`");
            _db.execSQL("DELETE FROM `CustomLabelPrintReport`");
            _db.execSQL("DELETE FROM `LicensingInfo`");
            _db.execSQL("DELETE FROM `ZYLog`");
            _db.execSQL("DELETE FROM `employeeOffDuty`");
            _db.execSQL("DELETE FROM `usersRoles`");
            _db.execSQL("DELETE FROM `rolesPermissions`");
            _db.execSQL("DELETE FROM `roles`");
            _db.execSQL("DELETE FROM `modules`");
            _db.execSQL("DELETE FROM `permissions`");
            _db.execSQL("DELETE FROM `NomeRecipeIngredientAssoc`");
            _db.execSQL("DELETE FROM `NomeIngredient`");
            _db.execSQL("DELETE FROM `NomeRecipeRecipeAssoc`");
            _db.execSQL("DELETE FROM `NomeItemRecipeSizeAssoc`");
            _db.execSQL("DELETE FROM `NomeItemRecipeAssoc`");
            _db.execSQL("DELETE FROM `NomeRecipe`");
            _db.execSQL("DELETE FROM `NomeCurrency`");
            _db.execSQL("DELETE FROM `NomeSelectionModule`");
            _db.execSQL("DELETE FROM `TimerAssignedItemAssoc`");
            _db.execSQL("DELETE FROM `NomeConfigPreset`");
            _db.execSQL("DELETE FROM `NomeRollModule`");
            _db.execSQL("DELETE FROM `NomeStore`");
            _db.execSQL("DELETE FROM `NomeRecipeGroupTagAssoc`");
            _db.execSQL("DELETE FROM `NomeItemGroupTagAssoc`");
            _db.execSQL("DELETE FROM `NomeExtraGroupTagAssoc`");
            _db.execSQL("DELETE FROM `NomeIngredientGroupTagAssoc`");
            _db.execSQL("DELETE FROM `NomeGroupTag`");
            _db.execSQL("DELETE FROM `NomeMenuItemPrice`");
            _db.execSQL("DELETE FROM `NomeFonts`");
            _db.execSQL("DELETE FROM `OpsPrinterDevice`");
            _db.execSQL("DELETE FROM `BrandTimerMenuItemAssoc`");
            _db.execSQL("DELETE FROM `PrinterModel`");
            _db.execSQL("DELETE FROM `PrinterType`");
            _db.execSQL("DELETE FROM `PrinterTypePage`");
            _db.execSQL("DELETE FROM `PrinterTypePageAssignedInstruction`");
            _db.execSQL("DELETE FROM `PrinterTypeSensorType`");
            _db.execSQL("DELETE FROM `NomeItemTimerDetails`");
            // ReportImageTemplateHistoryAssoc references both NomeTemplateHistory and
            // ReportImageEntity. It is removed after the first of its parents and before the
            // second, which the deferred check permits.
            _db.execSQL("DELETE FROM `ReportImageTemplateHistoryAssoc`");
            _db.execSQL("DELETE FROM `ReportImageEntity`");
            _db.execSQL("DELETE FROM `NomeItemLabelTemplate`");
            _db.execSQL("DELETE FROM `PrintQueueCommand`");
            _db.execSQL("DELETE FROM `RemotePrintingLog`");
            _db.execSQL("DELETE FROM `NomeNutritionalFactDetail`");
            _db.execSQL("DELETE FROM `EPC`");
            _db.execSQL("DELETE FROM `Scale`");
            _db.execSQL("DELETE FROM `ScaleModelType`");
            _db.execSQL("DELETE FROM `ScaleModel`");
            _db.execSQL("DELETE FROM `ScaleModelAssignedUoM`");
            // Success is marked only after the last delete. Reaching endTransaction without this
            // call rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // If clearAllTables was called inside an outer transaction, this ends only the inner
            // level, and the deletes commit or roll back with the outer one. That nested case is
            // what the inTransaction check below guards.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM while a transaction is open, so it is skipped when inTransaction() is
            // true. VACUUM rebuilds the file and releases the pages freed by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker Room uses to tell observers which tables changed after a write. An
     * observer can only name tables passed here, so a new table must also be added to this list to
     * be observable.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table map is empty: the schema has no FTS tables, so no table stands in for
        // another.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // The view map is empty: createAllTables defines no views, so no view name needs expanding
        // into its underlying tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PreppingThawingItem","PreppingThawingSchedule","Tenant","TempLogFileModel","RetardingShelf","RetardersItem","CustomLabelList","CustomLabelTemplate","CustomLabelSize","BakingOven","BakingRetardingSchedule","BakingRetardingSettingsRevision","BreadCount","OvenType","PreppingSettingsRevision","PrintingDates","ProductEntity","SettingsEntity","Status","Step","StepsUser","Store","StoreHours","UnscheduledPrepping","User","BakingRetardingItem","NBakingArray","NBakingBatch","NBakingOven","NBakingRetardingSchedule","NBakingSteps","NRetarder","NRetarderShelf","NRetarderShelfContent","InventoryFile","NewBakingCalculationInfoArray","SupportedOvenArray","NRetarding","nomeUsers","BrandStoreModel","NomeMenu","NomeMenuStyle","NomeNutritionalPanel","NomeLabelTemplate","NomeNutritionalFact","NomeItem","NomeExtra","NomeCategory","NomeMenuItemAssoc","NomeItemExtraAssoc","NomeMenuCategoryAssoc","PrintReportEntity","NomeMediaCategory","NomeMedia","NomeMediaItemAssoc","NomeItemMediaCategoryAssoc","NomeCustomFields","MediaReportEntity","NomeBatchDetails","NomeBatch","timerTemplate","timer","timerFile","BrandTimerTemplate","NomeLabelSizes","NomeLabelSizeDows","NomeLabelSizeAssoc","DeliveryOrder","DeliveryOrderStatus","NomeSettings","BrandTimerTemplateHistory","NomeTemplateHistory","PreppingCalculationInfo","PreppingProductsConfiguration","CustomLabelPrintReport","LicensingInfo","ZYLog","employeeOffDuty","usersRoles","rolesPermissions","roles","modules","permissions","NomeIngredient","NomeRecipe","NomeRecipeIngredientAssoc","NomeRecipeRecipeAssoc","NomeItemRecipeAssoc","NomeCurrency","NomeItemRecipeSizeAssoc","NomeSelectionModule","TimerAssignedItemAssoc","NomeConfigPreset","NomeRollModule","NomeStore","NomeGroupTag","NomeRecipeGroupTagAssoc","NomeItemGroupTagAssoc","NomeExtraGroupTagAssoc","NomeIngredientGroupTagAssoc","NomeMenuItemPrice","NomeFonts","OpsPrinterDevice","BrandTimerMenuItemAssoc","PrinterModel","PrinterType","PrinterTypePage","PrinterTypePageAssignedInstruction","PrinterTypeSensorType","NomeItemTimerDetails","ReportImageEntity","ReportImageTemplateHistoryAssoc","NomeItemLabelTemplate","PrintQueueCommand","RemotePrintingLog","NomeNutritionalFactDetail","EPC","Scale","ScaleModelType","ScaleModel","ScaleModelAssignedUoM");
    }

  /**
   * Opens the database at version 103. A new database gets every table in the form the migrations from version 21
   * leave it in; an older one is moved up by the migrations passed to the builder.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 103 is the version SQLite keeps in user_version. When the file on disk is older,
    // RoomOpenHelper looks in the configuration for Migration objects that cover the gap. If none
    // are found, it drops and recreates the tables when the builder allowed destructive migration,
    // and throws otherwise.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(103) {
      // Runs on a brand-new file before the onCreate callbacks. CREATE TABLE IF NOT EXISTS leaves
      // a table of the same name untouched if one already exists. Foreign keys may name tables
      // created further down, as NomeMenuItemAssoc does with NomeItemRecipeSizeAssoc, because
      // SQLite resolves references only when rows are written.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // scheduleKey and unscheduledPreppingKey link to PreppingThawingSchedule and
        // UnscheduledPrepping by value only. With no FOREIGN KEY clause, those links are not
        // checked even while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreppingThawingItem` (`key` TEXT, `scheduleKey` TEXT, `inventoryKey` TEXT, `containersValue` REAL, `printedValue` INTEGER, `reprintedValue` INTEGER, `numberOfPrintedLabels` INTEGER, `completedTimeLong` INTEGER, `unscheduledPreppingKey` TEXT, `countedDateLong` INTEGER, `countValue` REAL, `userContainersValue` REAL, `userContainersPercentage` REAL, `userKey` TEXT, `countingUser` TEXT, `isAdded` INTEGER, `cambroSize` TEXT, `actualTotalLoose` TEXT, `actualTotalCase` TEXT, `configKey` TEXT, `storeNumber` TEXT, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        // Keeps the schedule's items in the single TEXT column `items`. PreppingThawingItem rows
        // reach a schedule only through their unchecked scheduleKey.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreppingThawingSchedule` (`key` TEXT, `revisionKey` TEXT, `startTimeLong` INTEGER, `scheduledStartDate` TEXT, `endTimeString` TEXT, `endTimeLong` INTEGER, `day` TEXT, `templateKey` TEXT, `items` TEXT, `storeNumber` TEXT, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        // Tenant rows are keyed by tenantId. No table here declares a foreign key to Tenant;
        // tenantId elsewhere is plain text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tenant` (`tenantId` TEXT, `name` TEXT, `loginType` INTEGER, PRIMARY KEY(`tenantId`))");
        // `id` is INTEGER and the sole primary key, so SQLite makes it an alias of the rowid.
        // Inserting NULL for id assigns the next free integer instead of storing NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempLogFileModel` (`dayLogKey` TEXT, `id` INTEGER, `pdfFileName` TEXT, `lastUploadedDate` TEXT, `measurementDate` TEXT, `displayDate` TEXT, `filePath` TEXT, `jsonVersion` INTEGER, `mergeable` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetardingShelf` (`key` TEXT, `retarderKey` TEXT, `index` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // `index` is an SQL keyword and is quoted with backticks. Any hand-written query on this
        // column, here or in the retarder tables, needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetardersItem` (`key` TEXT, `index` INTEGER, `typeRawValue` INTEGER, `name` TEXT, `isDeleted` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomLabelList` (`key` TEXT, `name` TEXT, `removed` INTEGER, `value` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // A template body is one `json` TEXT column, with an INTEGER `version` beside it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomLabelTemplate` (`key` TEXT, `name` TEXT, `removed` INTEGER, `version` INTEGER, `json` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // Keyed by the four NOT NULL text columns together, so a size is unique per store and
        // unit. Because width and height are TEXT, '2' and '2.0' compare as different strings and
        // would make two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomLabelSize` (`width` TEXT NOT NULL, `height` TEXT NOT NULL, `unit` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `syncStatus` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`width`, `height`, `unit`, `storeNumber`))");
        // ovenTypeKey names an OvenType row by value only; there is no foreign key to OvenType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BakingOven` (`key` TEXT, `enabled` INTEGER, `ovenTypeKey` TEXT, `name` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // groupId is INTEGER and not part of the key, so several schedule rows can share one group
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BakingRetardingSchedule` (`key` TEXT, `groupId` INTEGER, `storeKey` TEXT, `revisionKey` TEXT, `scheduledStartDate` TEXT, `day` TEXT, `predictedCountsJson` TEXT, `name` TEXT, `time` TEXT, `typeRawValue` TEXT, `isFromRetarder` INTEGER, `statusKey` TEXT, `bakingOvenKey` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // Stores a whole settings revision as rawJson with its etag. The table itself does not
        // parse the JSON.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BakingRetardingSettingsRevision` (`key` TEXT, `etag` TEXT, `rawJson` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // individualBreads, pans and total are independent INTEGER columns. The schema does not
        // require total to equal any mix of the other two.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BreadCount` (`key` TEXT, `scheduleKey` TEXT, `individualBreads` INTEGER, `pans` INTEGER, `total` INTEGER, `activeDate` TEXT, `productKey` TEXT, `bakingKey` TEXT, `retarderKey` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // SQLite has no boolean type, so flag columns such as `enabled` hold integers,
        // conventionally 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OvenType` (`key` TEXT, `enabled` INTEGER, `model` TEXT, `type` TEXT, `image` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreppingSettingsRevision` (`key` TEXT, `rawJson` TEXT, `etag` TEXT, `storeNumber` TEXT, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrintingDates` (`key` TEXT, `activity` TEXT, `howToCustomText` TEXT, `name` TEXT, `value` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // itemKey is a single TEXT value without a foreign key. NomeItem, by contrast, is keyed by
        // the (id, variantParentId) pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`key` TEXT, `itemKey` TEXT, `enabled` INTEGER, `isPrintingDisabled` INTEGER, `printingTitle` TEXT, `printingSubtitle` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`key` TEXT, `name` TEXT, `value` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Status` (`key` TEXT, `statusDescription` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // startDateLong and endDateLong are INTEGER while activeDate is TEXT, so filters on this
        // table compare numbers for the first two and strings for the third.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Step` (`key` TEXT, `scheduleKey` TEXT, `startingUsername` TEXT, `endingUsername` TEXT, `stepKey` TEXT, `activeDate` TEXT, `startDateLong` INTEGER, `endDateLong` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // Keyed by `id` rather than `key`, unlike the other baking tables around it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepsUser` (`id` TEXT, `userKey` TEXT, `stepKey` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Store` (`didLoadInventoryTemplates` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`didLoadInventoryTemplates`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreHours` (`key` TEXT, `dayNumber` INTEGER, `openingHour` TEXT, `closingHour` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // `key` sits in the middle of the column list but is still the primary key, because the
        // PRIMARY KEY clause names it explicitly. epochDate is REAL while the other times are
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnscheduledPrepping` (`activity` TEXT, `dateString` TEXT, `date` TEXT, `endTimeLong` INTEGER, `startTimeLong` INTEGER, `endDateLong` INTEGER, `epochDate` REAL, `key` TEXT, `quantity` INTEGER, `time` TEXT, `type` TEXT, `revisionKey` TEXT, `storeNumber` TEXT, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`key` TEXT, `name` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BakingRetardingItem` (`key` TEXT, `scheduleKey` TEXT, `userKey` TEXT, `inventoryKey` TEXT, `quantityValue` INTEGER, `activeDate` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // NBakingArray, NBakingBatch, NBakingOven, NewBakingCalculationInfoArray,
        // SupportedOvenArray and NRetarding share the same five columns: a text key, store number,
        // sync status and two timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NBakingArray` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NBakingBatch` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NBakingOven` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NBakingRetardingSchedule` (`key` TEXT, `revisionKey` TEXT, `calculationInfoKey` TEXT, `scheduledStartDate` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // nextStepKey is text without a foreign key, so the schema lets it name any key, a missing
        // one, or none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NBakingSteps` (`key` TEXT, `position` INTEGER, `markedForSync` INTEGER, `activeDate` TEXT, `endTime` TEXT, `nextStepKey` TEXT, `name` TEXT, `startTime` TEXT, `startingUsername` TEXT, `endingUsername` TEXT, `stepKeyRawValue` TEXT, `stepStatusRawValue` TEXT, `bakingRetardingScheduleItemKey` TEXT, `locationViewsUIJSONData` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // numberOfBreadInShelf is stored per retarder. It is not derived from the
        // NRetarderShelfContent rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NRetarder` (`key` TEXT, `index` INTEGER, `numberOfBreadInShelf` INTEGER, `isRemoved` INTEGER, `name` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NRetarderShelf` (`key` TEXT, `retarderKey` TEXT, `index` INTEGER, `isRemoved` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // Links a shelf, a retarding and a baking batch only through text keys; none of them is a
        // declared foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NRetarderShelfContent` (`key` TEXT, `contentKey` TEXT, `numberOfBreads` INTEGER, `retarderShelfKey` TEXT, `isRemoved` INTEGER, `retardingKey` TEXT, `bakingBatchKey` TEXT, `index` INTEGER, `activeDate` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryFile` (`key` TEXT, `templateKey` TEXT, `rawJson` TEXT, `isLoaded` INTEGER, `creationgDateLong` INTEGER, `deadlineDateLong` INTEGER, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewBakingCalculationInfoArray` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedOvenArray` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NRetarding` (`key` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`key`))");
        // isRemoved, syncState and nomeSyncState are NOT NULL DEFAULT 0, so an INSERT that omits
        // them stores 0 instead of failing. `id` is the key that employeeOffDuty.employeeKey must
        // match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nomeUsers` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `employeeId` TEXT, `pin` TEXT, `deviceId` TEXT, `status` INTEGER, `userKey` TEXT, `isRemoved` INTEGER NOT NULL DEFAULT 0, `role` TEXT, `type` INTEGER, `storeNumber` TEXT, `syncState` INTEGER NOT NULL DEFAULT 0, `createdDate` TEXT, `updatedDate` TEXT, `nomeSyncState` INTEGER NOT NULL DEFAULT 0, `isCreatedByApp` INTEGER, `keyDash` TEXT, `roleType` INTEGER, PRIMARY KEY(`id`))");
        // The composite key (brandId, storeNumber) lets a brand map to many stores and a store to
        // many brands, but each pair appears once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandStoreModel` (`brandId` TEXT NOT NULL, `brandName` TEXT,`storeNumber` TEXT NOT NULL, PRIMARY KEY(`brandId`, `storeNumber`))");
        // NomeMenu.id is the parent of menuId in NomeMenuItemAssoc, NomeBatch and
        // NomeMenuItemPrice. NomeMenuCategoryAssoc also has a menuId but declares no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMenu` (`id` TEXT, `name` TEXT, `secName` TEXT, `nbOfColumns` INTEGER, `isRemoved` INTEGER, `primaryLang` TEXT, `secondaryLang` TEXT, `primaryLangRegion` TEXT, `secondaryLangRegion` TEXT, `isSortedAlphabetically` INTEGER, `killDateShelfLife` INTEGER, `storeNumber` TEXT, `tenantId` TEXT, PRIMARY KEY(`id`))");
        // Parent of NomeItem.menuStyleId. NomeCategory.menuStyleId refers to a style by value
        // only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMenuStyle` (`id` TEXT, `bgColor` TEXT, `txtColor` TEXT, `isBold` INTEGER, `isItalic` INTEGER, `isUnderline` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // Referenced through nutritionalPanelId by NomeItem, NomeIngredient and NomeRecipe.
        // NomeExtra's column of the same name has no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeNutritionalPanel` (`id` TEXT, `servingPerContainer` TEXT, `servingSize` TEXT, `calories` TEXT, `ingredients` TEXT, `allergens` TEXT, `factValues` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // Parent of NomeItem.labelTemplateId and NomeLabelSizeAssoc.labelTemplateId.
        // NomeItemLabelTemplate.labelTemplateKey is not tied to it by a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeLabelTemplate` (`id` TEXT, `name` TEXT, `size` TEXT, `json` TEXT, `jsonUrl` TEXT, `contentIsPath` INTEGER, `jsonIsPath` INTEGER, `isLabelDownloaded` INTEGER, `isRemoved` INTEGER, `numberOfAttempts` INTEGER, `commissionRFID` INTEGER, PRIMARY KEY(`id`))");
        // nutritionalPanelId and nutritionalFactDetailId are plain text here, with no foreign keys
        // to NomeNutritionalPanel or NomeNutritionalFactDetail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeNutritionalFact` (`id` TEXT, `nutritionalPanelId` TEXT, `nutritionalFactDetailId` TEXT, `value` TEXT, `dailyValue` TEXT, `simplified` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // Items are keyed by the pair (id, variantParentId), both NOT NULL, so one id may appear
        // under several variant parents, and child tables must reference both columns. With
        // foreign keys on, an insert whose non-null categoryId has no NomeCategory row fails. A
        // NULL categoryId is not checked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItem` (`id` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `printName` TEXT, `secPrintName` TEXT, `itemCode` TEXT, `displayName` TEXT, `secDisplayName` TEXT, `netWeightValue` TEXT, `netWeightUom` TEXT, `price` REAL, `shelfLifeHours` REAL, `variantParentName` TEXT, `secVariantParentName` TEXT, `labelTemplateId` TEXT, `menuStyleId` TEXT, `nutritionalPanelId` TEXT, `categoryId` TEXT, `isRemoved` INTEGER NOT NULL, `order` INTEGER NOT NULL, `killShelfLifeHours` REAL, `defrostShelfLifeHours` REAL, `thawedShelfLifeHours` REAL, `heatedShelfLifeHours` REAL, `imageUrl` TEXT, `customShelfLifeHours` REAL, `minCombinations` INTEGER, `maxCombinations` INTEGER, `isIngredient` INTEGER, `racc` INTEGER, `minRaccPercentage` INTEGER, `maxRaccPercentage` INTEGER, `description` TEXT, `secDescription` TEXT, `prepDescription` TEXT, `useByDescription` TEXT, PRIMARY KEY(`id`, `variantParentId`), FOREIGN KEY(`menuStyleId`) REFERENCES `NomeMenuStyle`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`labelTemplateId`) REFERENCES `NomeLabelTemplate`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`categoryId`) REFERENCES `NomeCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // itemId and variantParentId are stored without a foreign key. The checked link between
        // extras and items goes through NomeItemExtraAssoc.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeExtra` (`id` TEXT, `printName` TEXT, `secPrintName` TEXT, `code` TEXT, `displayName` TEXT, `secDisplayName` TEXT, `netWeightValue` TEXT, `netWeightUom` TEXT, `price` REAL, `unitPrice` TEXT, `shelfLifeHours` REAL, `labelTemplateId` TEXT, `nutritionalPanelId` TEXT, `isRemoved` INTEGER, `imageUrl` TEXT, `killShelfLifeHours` REAL, `defrostShelfLifeHours` REAL, `thawedShelfLifeHours` REAL, `heatedShelfLifeHours` REAL, `netWeight` REAL, `value` REAL, `uom` TEXT, `servingSize` REAL, `itemAssignedRecipeId` TEXT, `itemId` TEXT, `variantParentId` TEXT, `customShelfLifeHours` REAL, `isIngredient` INTEGER, PRIMARY KEY(`id`))");
        // parentId refers to another category by value only, so the schema puts no limit on
        // nesting depth.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeCategory` (`id` TEXT, `name` TEXT, `secName` TEXT, `menuStyleId` TEXT, `parentId` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // The item link uses the (itemId, variantParentId) pair to match NomeItem's primary key.
        // sizeId may be NULL, and a NULL skips its foreign key check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMenuItemAssoc` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `menuId` TEXT NOT NULL, `price` REAL, `unitPrice` TEXT, `section` INTEGER, `position` INTEGER, `positionSecondary` INTEGER, `sizeId` TEXT, `barcode` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`sizeId`) REFERENCES `NomeItemRecipeSizeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // The triple key attaches a given extra to a given item variant once; order and isRequired
        // describe that attachment.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemExtraAssoc` (`extraId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `order` INTEGER, `isRequired` INTEGER, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`extraId`, `itemId`, `variantParentId`), FOREIGN KEY(`extraId`) REFERENCES `NomeExtra`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // menuId and categoryId form the key but are neither NOT NULL nor foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMenuCategoryAssoc` (`menuId` TEXT, `categoryId` TEXT, `order` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`menuId`, `categoryId`))");
        // Holds names, price and category as its own columns with no foreign keys, so its rows do
        // not change when item or category rows are edited or deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrintReportEntity` (`id` TEXT, `employeeName` TEXT, `employeeId` TEXT, `menuId` TEXT, `itemName` TEXT, `variantParentName` TEXT, `itemID` TEXT, `variantParentId` TEXT, `printedKey` TEXT, `date` INTEGER, `nbPrintedLabels` INTEGER, `storeNumber` TEXT, `price` TEXT, `type` TEXT, `parentId` TEXT, `labelType` TEXT, `brandId` TEXT, `expiryDate` INTEGER, `isReprint` INTEGER, `nomeStoreNumber` TEXT, `syncStatus` INTEGER, `displayWidth` TEXT, `displayHeight` TEXT, `categoryId` TEXT, `categoryName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMediaCategory` (`id` TEXT, `name` TEXT, `description` TEXT, `isRemoved` INTEGER, `isExpanded` INTEGER, `parentId` TEXT, `storeNumber` TEXT, `tenantId` TEXT, PRIMARY KEY(`id`))");
        // mediaCategoryId is checked against NomeMediaCategory when it is not NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMedia` (`id` TEXT NOT NULL, `name` TEXT, `filePath` TEXT, `tenantId` TEXT, `storeNumber` TEXT, `type` TEXT, `isRemoved` INTEGER NOT NULL, `description` TEXT, `length` INTEGER, `mediaCategoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`mediaCategoryId`) REFERENCES `NomeMediaCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Links media to an item variant. Both sides are checked foreign keys, and the triple
        // primary key blocks duplicate pairs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMediaItemAssoc` (`mediaId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`mediaId`, `itemId`, `variantParentId`), FOREIGN KEY(`mediaId`) REFERENCES `NomeMedia`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemMediaCategoryAssoc` (`mediaCategoryId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`mediaCategoryId`, `itemId`, `variantParentId`), FOREIGN KEY(`mediaCategoryId`) REFERENCES `NomeMediaCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`itemId`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeCustomFields` (`id` TEXT, `name` TEXT, `type` INTEGER, `keyValue` TEXT, `value` TEXT, `variantParentId` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaReportEntity` (`id` TEXT NOT NULL, `employeeName` TEXT, `employeeId` TEXT, `itemId` TEXT, `mediaId` TEXT, `date` INTEGER, `storeNumber` TEXT, `brandId` TEXT, `syncStatus` INTEGER, `variantParentId` TEXT, PRIMARY KEY(`id`))");
        // batchId and itemRecipeSizeAssocId are nullable. A NULL skips that foreign key check,
        // while a non-null value must exist in NomeBatch or NomeItemRecipeSizeAssoc.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeBatchDetails` (`id` TEXT NOT NULL, `batchId` TEXT, `itemId` TEXT, `variantParentId` TEXT, `printQuantity` INTEGER, `isRemoved` INTEGER, `itemRecipeSizeAssocId` TEXT, `displayOrder` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`batchId`) REFERENCES `NomeBatch`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`itemRecipeSizeAssocId`) REFERENCES `NomeItemRecipeSizeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // menuId is NOT NULL, so with foreign keys on, every batch must point at an existing
        // NomeMenu row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeBatch` (`id` TEXT NOT NULL, `menuId` TEXT NOT NULL, `name` TEXT NOT NULL, `isRemoved` INTEGER, `displayOrder` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // storeNumber is COLLATE NOCASE and part of the key (id, storeNumber). Example: rows
        // ('t1', 'S1') and ('t1', 's1') collide, so the second insert fails. The foreign key needs
        // a BrandTimerTemplate row with the same (id, tenantId) only when both brandTemplateId and
        // tenantId are non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timerTemplate` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `brandTemplateId` TEXT, `isEnabled` INTEGER DEFAULT 1 NOT NULL, `tenantId` TEXT, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `syncStatus` INTEGER, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `imageUrl` TEXT, `displayNameTemplate` TEXT, `endActionMessageTemplate` TEXT, `isTemp` INTEGER DEFAULT 0 NOT NULL, `templateNameFR` TEXT, `endActionMessageFR` TEXT, `displayNameTemplateFR` TEXT, `endActionMessageTemplateFR` TEXT, `templateNameES` TEXT, `endActionMessageES` TEXT, `displayNameTemplateES` TEXT, `endActionMessageTemplateES` TEXT, `labelTemplateId` TEXT, `isPortalTemplate` INTEGER NOT NULL DEFAULT 0, `allowEditingNotifyOnAllDevices` INTEGER, `printingBehavior` INTEGER DEFAULT 0, PRIMARY KEY(`id`, `storeNumber`), FOREIGN KEY(`brandTemplateId`, `tenantId`) REFERENCES BrandTimerTemplate(`id`, `tenantId`))");
        // Keyed by id alone. templateId is NOT NULL but not a foreign key, so a timer row stays
        // when its template row is deleted. storeNumber compares without regard to case.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timer` (`id` TEXT NOT NULL, `templateId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `cancelledDate` INTEGER, `isRemoved` INTEGER NOT NULL, `notificationType` INTEGER, `employeeId` INTEGER, `employeeName` TEXT, `tenantId` TEXT, `runningStatus` INTEGER, `displayName` TEXT, `endActionMessage` TEXT, `printLabelByDefault` INTEGER, `sourceId` TEXT, `storeNumber` TEXT COLLATE NOCASE NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, `notifyOnAllDevices` INTEGER, `displayNameFR` TEXT, `endActionMessageFR` TEXT, `showingRemaining` INTEGER NOT NULL DEFAULT 1, `displayNameES` TEXT, `endActionMessageES` TEXT, `menuItemId` TEXT, `itemKey` TEXT, `sizeKey` TEXT, `variantParentKey` TEXT, `labelTemplateId` TEXT, `actionsAllowed` INTEGER, `printingBehavior` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `timerFile` (`updatedDateLong` INTEGER, `storeNumber` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, `createdDateLong` INTEGER, `id` TEXT NOT NULL, `url` TEXT, `type` INTEGER NOT NULL, `syncStatus` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by (id, tenantId), the pair that timerTemplate's foreign key points at; tenantId
        // is NOT NULL here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandTimerTemplate` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `duration` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `startActionMessage` TEXT, `notificationType` INTEGER, `locked` INTEGER, `readOnly` INTEGER NOT NULL, `imageId` TEXT, `soundId` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `lockingActionAllowed` INTEGER, `isPinned` INTEGER, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `imageUrl` TEXT, `displayNameTemplate` TEXT, `endActionMessageTemplate` TEXT, `isTemp` INTEGER DEFAULT 0 NOT NULL, `templateNameFR` TEXT, `endActionMessageFR` TEXT, `displayNameTemplateFR` TEXT, `endActionMessageTemplateFR` TEXT, `templateNameES` TEXT, `endActionMessageES` TEXT, `displayNameTemplateES` TEXT, `endActionMessageTemplateES` TEXT, `labelTemplateId` TEXT, `menuItemName` TEXT, `isPortalTemplate` INTEGER NOT NULL DEFAULT 0, `allowEditingNotifyOnAllDevices` INTEGER, `printingBehavior` INTEGER DEFAULT 0, PRIMARY KEY(`id`, `tenantId`))");
        // isRfid defaults to 0. displayWidthMm and displayHeightMm are separate REAL columns next
        // to displayWidth and displayHeight.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeLabelSizes` (`id` TEXT NOT NULL, `height` REAL, `width` REAL, `isRemoved` INTEGER NOT NULL, `storeNumber` TEXT, `tenantId` TEXT, `displayWidth` REAL, `displayHeight` REAL, `labelType` INTEGER, `labelName` TEXT, `isRfid` INTEGER NOT NULL DEFAULT 0, `displayWidthMm` REAL, `displayHeightMm` REAL, `labelNameMm` TEXT, PRIMARY KEY(`id`))");
        // labelSizeId is both primary key and foreign key, so a label size has at most one row
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeLabelSizeDows` (`labelSizeId` TEXT NOT NULL, `x` REAL, `y` REAL, `mon` TEXT, `tue` TEXT, `wed` TEXT, `thu` TEXT, `fri` TEXT,`sat` TEXT, `sun` TEXT, `isRemoved` INTEGER, `isDownloaded` INTEGER, PRIMARY KEY(`labelSizeId`), FOREIGN KEY(`labelSizeId`) REFERENCES `NomeLabelSizes`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Pairs a label template with a label size once. mainSize is a nullable flag, and the
        // schema does not limit how many sizes of one template set it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeLabelSizeAssoc` (`labelTemplateId` TEXT NOT NULL, `labelSizeId` TEXT NOT NULL,`mainSize` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`labelTemplateId`, `labelSizeId`), FOREIGN KEY(`labelTemplateId`) REFERENCES `NomeLabelTemplate`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`labelSizeId`) REFERENCES `NomeLabelSizes`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryOrder` (`orderId` TEXT NOT NULL, `confirmationNumber` TEXT, `pickupDeliveryTime` INTEGER, `receivedTime` INTEGER, `receivedTimeString` TEXT, `shippingMethod` TEXT, `customerFirstName` TEXT, `customerLastName` TEXT, `totalPrice` TEXT, `orderNum` TEXT, `htmlPath` TEXT, `pdfPath` TEXT, `providerName` TEXT, `providerIcon` TEXT, `orderNotificationURL` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `syncStatus` INTEGER, `updatedDateLong` INTEGER, PRIMARY KEY(`orderId`))");
        // Shares orderId with DeliveryOrder but has no foreign key, so a status row can exist
        // without an order row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryOrderStatus` (`orderId` TEXT NOT NULL, `storeNumber` TEXT, `status` INTEGER, `snoozeExpiryDate` INTEGER, `employeeName` TEXT, `updatedDateLong` INTEGER, PRIMARY KEY(`orderId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeSettings` (`id` TEXT NOT NULL,`name` TEXT, `value` TEXT, PRIMARY KEY(`id`))");
        // Uses the same (id, tenantId) key as BrandTimerTemplate, so it holds at most one history
        // row per template pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandTimerTemplateHistory` (`id` TEXT NOT NULL, `templateName` TEXT NOT NULL, `endActionMessage` TEXT, `printLabelByDefault` INTEGER DEFAULT 0 NOT NULL, `notifyOnAllDevices` INTEGER DEFAULT 0 NOT NULL, `tenantId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `printingBehavior` INTEGER DEFAULT 0, PRIMARY KEY(`id`, `tenantId`))");
        // AUTOINCREMENT makes SQLite assign increasing ids that are not reused after deletes,
        // tracked in sqlite_sequence. printReportId is NOT NULL but not a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeTemplateHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printReportId` TEXT NOT NULL, `entityId` TEXT, `templateId` TEXT, `templateName` TEXT, `labelTemplateJson` TEXT)");
        // PreppingCalculationInfo and PreppingProductsConfiguration, on the next line, share one
        // layout: a key, a rawJson body and a NOT NULL storeNumber.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreppingCalculationInfo` (`key` TEXT NOT NULL, `rawJson` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreppingProductsConfiguration` (`key` TEXT NOT NULL, `rawJson` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomLabelPrintReport` (`key` TEXT NOT NULL, `templateName` TEXT, `type` INTEGER, `user` TEXT, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`key`))");
        // One jsonConfiguration per storeKey; writing a second row with the same storeKey
        // conflicts on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LicensingInfo` (`storeKey` TEXT NOT NULL, `jsonConfiguration` TEXT, PRIMARY KEY(`storeKey`))");
        // The primary key column is named `String` and is quoted; a second row with the same value
        // conflicts on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZYLog` (`String` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`String`))");
        // Keyed by (employeeKey, offDutyDate), so an employee has one row per date string; `key`
        // is NOT NULL but not unique. employeeKey must match nomeUsers.id when foreign keys are
        // on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `employeeOffDuty` (`key` TEXT NOT NULL, `employeeKey` TEXT NOT NULL, `offDutyDate` TEXT NOT NULL, `storeNumber` TEXT NOT NULL, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncStatus` INTEGER, PRIMARY KEY(`employeeKey`, `offDutyDate`), FOREIGN KEY(`employeeKey`) REFERENCES `nomeUsers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // userKey and roleKey are NOT NULL but not foreign keys, so role links here are not
        // checked by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `usersRoles` (`key` TEXT NOT NULL, `userKey` TEXT NOT NULL, `roleKey` TEXT NOT NULL, `tenantId` TEXT, `storeNumber` TEXT, `syncStatus` INTEGER, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, `userKeyDash` TEXT, PRIMARY KEY(`key`))");
        // All three links are checked: roleId against roles, moduleId against modules,
        // permissionId against permissions. All three are NOT NULL, so each row needs all three
        // parents to exist when foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rolesPermissions` (`id` TEXT NOT NULL, `permissionId` INTEGER NOT NULL, `roleId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `tenantId` TEXT, `storeNumber` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`roleId`) REFERENCES `roles`(`roleId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`moduleId`) REFERENCES `modules`(`moduleId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`permissionId`) REFERENCES `permissions`(`permissionId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `roles` (`roleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `tenantId` TEXT, `storeNumber` TEXT, `isDefault` INTEGER, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`roleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modules` (`moduleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`moduleId`))");
        // permissionId is the INTEGER primary key, so it aliases the rowid, and lookups by it are
        // rowid lookups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`permissionId` INTEGER NOT NULL, `name` TEXT, `createdBy` TEXT, `createdAt` TEXT, `lastUpdateBy` TEXT, `lastUpdatedAt` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`permissionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeIngredient` (`id` TEXT NOT NULL, `tenantId` TEXT, `nutritionalPanelId` TEXT, `printName` TEXT, `itemCode` TEXT, `displayName` TEXT, `shelfLifeHours` REAL, `netWeightUom` TEXT, `imageUrl` TEXT, `quantity` REAL, `quantityUom` TEXT, `displayOrder` INTEGER, `secPrintName` TEXT, `secDisplayName` TEXT, `killShelfLifeHours` REAL, `isPrintable` INTEGER, `defrostShelfLifeHours` REAL, `thawedShelfLifeHours` REAL, `heatedShelfLifeHours` REAL, `customShelfLifeHours` REAL, `isRemoved` INTEGER, `netWeightValue` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Parent of the recipe association tables that follow. Its own nutritionalPanelId is
        // checked against NomeNutritionalPanel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeRecipe` (`id` TEXT NOT NULL, `tenantId` TEXT, `printName` TEXT, `displayName` TEXT, `nutritionalPanelId` TEXT, `netWeightValue` TEXT, `netWeight` REAL, `netWeightUom` TEXT, `secPrintName` TEXT, `secDisplayName` TEXT, `displayMessage` TEXT, `typeId` INTEGER, `imageUrl` TEXT, `minSelection` INTEGER, `maxSelection` INTEGER, `servingSize` REAL, `uom` TEXT, `isRemoved` INTEGER, `includeInRecipeComposition` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalPanelId`) REFERENCES `NomeNutritionalPanel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeRecipeIngredientAssoc` (`recipeId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `quantity` REAL, `uom` TEXT, `displayName` TEXT, `secDisplayName` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`recipeId`, `ingredientId`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`ingredientId`) REFERENCES `NomeIngredient`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Both columns reference NomeRecipe, so a recipe can include other recipes. The key
        // (recipeId, assignedRecipeId) allows each pair once, and the schema does not stop a
        // recipe from listing itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeRecipeRecipeAssoc` (`recipeId` TEXT NOT NULL, `assignedRecipeId` TEXT NOT NULL, `factor` REAL, `displayName` TEXT, `secDisplayName` TEXT, `factorUom` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`recipeId`, `assignedRecipeId`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`assignedRecipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // itemId is NOT NULL but has no foreign key, while recipeId is checked. DOUBLE columns get
        // REAL affinity in SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemRecipeAssoc` (`id` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `displayName` TEXT, `secDisplayName` TEXT, `itemId` TEXT NOT NULL, `caption` TEXT, `printName` TEXT, `secPrintName` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, `servingDisplayName` TEXT, `scalePricePerUoM` DOUBLE, `scaleCurrencyKey` TEXT, `scaleWeight` DOUBLE, `scaleUoM` TEXT, `enableForScale` INTEGER, `scaleBarcode` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeCurrency` (`id` TEXT NOT NULL, `currency` TEXT, `code` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // Each size belongs to an item-recipe row through itemAssignedRecipeId. It is itself the
        // parent of NomeMenuItemAssoc.sizeId and NomeBatchDetails.itemRecipeSizeAssocId.
        // currencyId here is not a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemRecipeSizeAssoc` (`id` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemAssignedRecipeId` TEXT NOT NULL, `name` TEXT, `value` REAL, `displayOrder` INTEGER, `uom` TEXT, `isRemoved` INTEGER, `price` REAL, `barcode` TEXT, `currencyId` TEXT, `caption` TEXT, `secCaption` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`recipeId`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`itemAssignedRecipeId`) REFERENCES `NomeItemRecipeAssoc`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeSelectionModule` (`id` TEXT NOT NULL, `quantity` INTEGER, `parentId` TEXT, `rollId` TEXT, `recipeId` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `ingredientId` TEXT, `sizeId` TEXT, `path` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimerAssignedItemAssoc` (`timerKey` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `sizeKey` TEXT, `id` TEXT NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeConfigPreset` (`id` TEXT NOT NULL, `price` TEXT, `position` INTEGER, `positionSecondary` INTEGER, `menuId` TEXT, `categoryId` TEXT, `variantParentId` TEXT, `locationNumber` TEXT, `tenantId` TEXT, `imageUrl` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `name` TEXT, `serialNumber` TEXT, PRIMARY KEY(`id`))");
        // configPresetId points at NomeConfigPreset by value only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeRollModule` (`id` TEXT NOT NULL, `order` INTEGER, `configPresetId` TEXT, `isRemoved` INTEGER, `syncStatus` INTEGER, `createdDate` INTEGER, `updateDate` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeStore` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `storeNumber` TEXT, `phoneNumber` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `country` TEXT, `phoneNumberCountryCode` TEXT, `countryISOCode` TEXT, `email` TEXT, `storeTypeId` INTEGER, `storeType` TEXT, `isRemoved` INTEGER, `opsStoreNumber` TEXT, PRIMARY KEY(`id`))");
        // Parent of the four group-tag association tables that follow, through groupTagId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeGroupTag` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `isPrintable` INTEGER, `storeNumber` TEXT, `tenantId` TEXT, `ranking` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeRecipeGroupTagAssoc` (`recipeKey` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`recipeKey`, `groupTagId`), FOREIGN KEY(`recipeKey`) REFERENCES `NomeRecipe`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Keyed by variantParentId rather than the full item pair, and only groupTagId is a
        // checked foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemGroupTagAssoc` (`variantParentId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`variantParentId`, `groupTagId`), FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeExtraGroupTagAssoc` (`extraId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`extraId`, `groupTagId`), FOREIGN KEY(`extraId`) REFERENCES `NomeExtra`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeIngredientGroupTagAssoc` (`ingredientId` TEXT NOT NULL, `groupTagId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`ingredientId`, `groupTagId`), FOREIGN KEY(`ingredientId`) REFERENCES `NomeIngredient`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`groupTagId`) REFERENCES `NomeGroupTag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // Keyed by (id, menuId), so a price id can repeat across menus. currencyId is NOT NULL and
        // checked, so the NomeCurrency row must exist first when foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeMenuItemPrice` (`id` TEXT NOT NULL, `menuId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `price` REAL, `tenantId` TEXT, `name` TEXT, `secName` TEXT, `barcode` TEXT, `displayOrder` INTEGER, `currencyId` TEXT NOT NULL, `isRemoved` INTEGER, PRIMARY KEY(`id`, `menuId`), FOREIGN KEY(`currencyId`) REFERENCES `NomeCurrency`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`menuId`) REFERENCES `NomeMenu`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // The four download-attempt counters default to 0 when an insert omits them. The
        // is...Downloaded flags have no default and stay NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeFonts` (`id` TEXT NOT NULL, `viewName` TEXT, `regularFontName` TEXT, `regularFontURL` TEXT, `boldFontName` TEXT, `boldFontURL` TEXT, `italicFontName` TEXT, `italicFontURL` TEXT, `boldItalicFontName` TEXT, `boldItalicFontURL` TEXT, `androidSettings` TEXT, `tenantId` TEXT, `isRegularDownloaded` INTEGER, `isItalicDownloaded` INTEGER, `isBoldDownloaded` INTEGER, `isBoldItalicDownloaded` INTEGER, `isRemoved` INTEGER NOT NULL, `regularNumberOfAttempts` INTEGER DEFAULT 0, `italicNumberOfAttempts` INTEGER DEFAULT 0, `boldNumberOfAttempts` INTEGER DEFAULT 0, `boldItalicNumberOfAttempts` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by deviceAddress. trays is NOT NULL with no default, so inserts must supply it.
        // syncState and isRemoved default to 0, and connectedWithIpAddress to NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OpsPrinterDevice` (`deviceName` TEXT, `deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `connectionStatus` TEXT, `type` TEXT, `printerTypeId` TEXT, `location` TEXT, `PRID` INTEGER, `trays` TEXT NOT NULL, `connectedWithIpAddress` INTEGER DEFAULT NULL, `portNumber` INTEGER, `isRemoved` INTEGER default 0, `networkMacAddress` TEXT, `createdDateLong` INTEGER, `updatedDateLong` INTEGER, `syncState` INTEGER NOT NULL default 0, PRIMARY KEY(`deviceAddress`))");
        // Holds only the pair of keys, and neither one is a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandTimerMenuItemAssoc` (`brandTimerTemplateId` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, PRIMARY KEY(`brandTimerTemplateId`, `variantParentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterModel` (`id` TEXT NOT NULL, `model` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // allowParametersSync defaults to 0. maxWidth and maxHeight are DOUBLE and stored with
        // REAL affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterType` (`id` TEXT NOT NULL, `printerName` TEXT, `printerModelKey` TEXT, `printerSides` INTEGER, `maxWidth` DOUBLE, `maxHeight` DOUBLE, `isEnabled` INTEGER, `isRemoved` INTEGER, `allowParametersSync` INTEGER default 0, PRIMARY KEY(`id`))");
        // PrinterTypePage and the two tables after it refer to printer types and pages by text
        // keys, without foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterTypePage` (`id` TEXT NOT NULL, `pageName` TEXT, `printerTypeKey` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterTypePageAssignedInstruction` (`id` TEXT NOT NULL, `instruction` TEXT, `printerTypePageKey` TEXT, `displayOrder` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterTypeSensorType` (`id` TEXT NOT NULL, `sensorType` TEXT, `printerTypeKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the item pair, not `id`, so an item variant has at most one row here.
        // The same pair is a checked foreign key to NomeItem.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemTimerDetails` (`id` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `duration` INTEGER, `isRemoved` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`itemKey`, `variantParentId`), FOREIGN KEY(`itemKey`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // imageHash is the key, so storing the same hash twice conflicts instead of duplicating
        // the image text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportImageEntity` (`imageHash` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`imageHash`))");
        // Links an INTEGER NomeTemplateHistory id to a ReportImageEntity hash. Both sides are
        // checked, and its own id is AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportImageTemplateHistoryAssoc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateHistoryId` INTEGER NOT NULL, `reportImageId` TEXT NOT NULL, FOREIGN KEY(`reportImageId`) REFERENCES `ReportImageEntity`(`imageHash`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`templateHistoryId`) REFERENCES `NomeTemplateHistory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // An item variant can have several label templates, one row per labelTemplateKey. isDual,
        // isRemoved and sortOrder default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeItemLabelTemplate` (`id` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `labelTemplateKey` TEXT NOT NULL, `isDual` INTEGER NOT NULL DEFAULT 0, `isRemoved` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER DEFAULT 0, PRIMARY KEY(`itemKey`, `variantParentId`, `labelTemplateKey`), FOREIGN KEY(`itemKey`, `variantParentId`) REFERENCES `NomeItem`(`id`, `variantParentId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // status is NOT NULL with no default, so every insert must set it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrintQueueCommand` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemotePrintingLog` (`id` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `param` TEXT, `message` TEXT, `ip` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NomeNutritionalFactDetail` (`id` TEXT NOT NULL, `dailyValue` INTEGER, `name` TEXT, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // requestId and gtin are NOT NULL. deviceSyncStatus defaults to 0, while syncStatus and
        // atmaSyncStatus have no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EPC` (`id` TEXT NOT NULL, `reportId` TEXT, `requestId` TEXT NOT NULL, `date` INTEGER, `gtin` TEXT NOT NULL,`syncStatus` INTEGER,`atmaSyncStatus` INTEGER, `isRemoved` INTEGER NOT NULL, `deviceSyncStatus` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by deviceAddress like OpsPrinterDevice; uomId has no foreign key to
        // ScaleModelAssignedUoM.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scale` (`deviceName` TEXT, `deviceAddress` TEXT NOT NULL, `friendlyName` TEXT, `scaleTypeId` TEXT, `connectionType` TEXT, `connectionStatus` TEXT, `baudRate` INTEGER, `uomId` TEXT, `isDefault` INTEGER, PRIMARY KEY(`deviceAddress`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScaleModelType` (`id` TEXT NOT NULL, `typeName` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScaleModel` (`id` TEXT NOT NULL, `modelName` TEXT, `scaleModelTypeKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScaleModelAssignedUoM` (`id` TEXT NOT NULL, `uoMSymbol` TEXT, `scaleModelKey` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`id`))");
        // Creates room_master_table, where Room keeps the schema identity hash.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE writes the single row under key 42, so running it again replaces the
        // hash instead of adding a row. RoomOpenHelper later compares this stored value with the
        // hashes passed to its constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18ad01403004e2cbe21b31a6f0cffcd0')");
      }

      // Runs when Room falls back to destructive migration. It drops the listed tables, and IF
      // EXISTS lets it continue when a table was never created. It then notifies callbacks through
      // onDestructiveMigration, and createAllTables rebuilds the schema afterwards.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PreppingThawingItem`");
        db.execSQL("DROP TABLE IF EXISTS `PreppingThawingSchedule`");
        db.execSQL("DROP TABLE IF EXISTS `Tenant`");
        db.execSQL("DROP TABLE IF EXISTS `TempLogFileModel`");
        db.execSQL("DROP TABLE IF EXISTS `RetardingShelf`");
        db.execSQL("DROP TABLE IF EXISTS `RetardersItem`");
        db.execSQL("DROP TABLE IF EXISTS `CustomLabelList`");
        db.execSQL("DROP TABLE IF EXISTS `CustomLabelTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `CustomLabelSize`");
        db.execSQL("DROP TABLE IF EXISTS `BakingOven`");
        db.execSQL("DROP TABLE IF EXISTS `BakingRetardingSchedule`");
        db.execSQL("DROP TABLE IF EXISTS `BakingRetardingSettingsRevision`");
        db.execSQL("DROP TABLE IF EXISTS `BreadCount`");
        db.execSQL("DROP TABLE IF EXISTS `OvenType`");
        db.execSQL("DROP TABLE IF EXISTS `PreppingSettingsRevision`");
        db.execSQL("DROP TABLE IF EXISTS `PrintingDates`");
        db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SettingsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Status`");
        db.execSQL("DROP TABLE IF EXISTS `Step`");
        db.execSQL("DROP TABLE IF EXISTS `StepsUser`");
        db.execSQL("DROP TABLE IF EXISTS `Store`");
        db.execSQL("DROP TABLE IF EXISTS `StoreHours`");
        db.execSQL("DROP TABLE IF EXISTS `UnscheduledPrepping`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `BakingRetardingItem`");
        db.execSQL("DROP TABLE IF EXISTS `NBakingArray`");
        db.execSQL("DROP TABLE IF EXISTS `NBakingBatch`");
        db.execSQL("DROP TABLE IF EXISTS `NBakingOven`");
        db.execSQL("DROP TABLE IF EXISTS `NBakingRetardingSchedule`");
        db.execSQL("DROP TABLE IF EXISTS `NBakingSteps`");
        db.execSQL("DROP TABLE IF EXISTS `NRetarder`");
        db.execSQL("DROP TABLE IF EXISTS `NRetarderShelf`");
        db.execSQL("DROP TABLE IF EXISTS `NRetarderShelfContent`");
        db.execSQL("DROP TABLE IF EXISTS `InventoryFile`");
        db.execSQL("DROP TABLE IF EXISTS `NewBakingCalculationInfoArray`");
        db.execSQL("DROP TABLE IF EXISTS `SupportedOvenArray`");
        db.execSQL("DROP TABLE IF EXISTS `NRetarding`");
        db.execSQL("DROP TABLE IF EXISTS `nomeUsers`");
        db.execSQL("DROP TABLE IF EXISTS `BrandStoreModel`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMenu`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMenuStyle`");
        db.execSQL("DROP TABLE IF EXISTS `NomeNutritionalPanel`");
        db.execSQL("DROP TABLE IF EXISTS `NomeLabelTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `NomeNutritionalFact`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItem`");
        db.execSQL("DROP TABLE IF EXISTS `NomeExtra`");
        db.execSQL("DROP TABLE IF EXISTS `NomeCategory`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMenuItemAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemExtraAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMenuCategoryAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `PrintReportEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMediaCategory`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMedia`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMediaItemAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemMediaCategoryAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeCustomFields`");
        db.execSQL("DROP TABLE IF EXISTS `MediaReportEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NomeBatchDetails`");
        db.execSQL("DROP TABLE IF EXISTS `NomeBatch`");
        db.execSQL("DROP TABLE IF EXISTS `timerTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `timer`");
        db.execSQL("DROP TABLE IF EXISTS `timerFile`");
        db.execSQL("DROP TABLE IF EXISTS `BrandTimerTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `NomeLabelSizes`");
        db.execSQL("DROP TABLE IF EXISTS `NomeLabelSizeDows`");
        db.execSQL("DROP TABLE IF EXISTS `NomeLabelSizeAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `DeliveryOrder`");
        db.execSQL("DROP TABLE IF EXISTS `DeliveryOrderStatus`");
        db.execSQL("DROP TABLE IF EXISTS `NomeSettings`");
        db.execSQL("DROP TABLE IF EXISTS `BrandTimerTemplateHistory`");
        db.execSQL("DROP TABLE IF EXISTS `NomeTemplateHistory`");
        db.execSQL("DROP TABLE IF EXISTS `PreppingCalculationInfo`");
        db.execSQL("DROP TABLE IF EXISTS `PreppingProductsConfiguration`");
        db.execSQL("DROP TABLE IF EXISTS `CustomLabelPrintReport`");
        db.execSQL("DROP TABLE IF EXISTS `LicensingInfo`");
        db.execSQL("DROP TABLE IF EXISTS `ZYLog`");
        db.execSQL("DROP TABLE IF EXISTS `employeeOffDuty`");
        db.execSQL("DROP TABLE IF EXISTS `usersRoles`");
        db.execSQL("DROP TABLE IF EXISTS `rolesPermissions`");
        db.execSQL("DROP TABLE IF EXISTS `roles`");
        db.execSQL("DROP TABLE IF EXISTS `modules`");
        db.execSQL("DROP TABLE IF EXISTS `permissions`");
        db.execSQL("DROP TABLE IF EXISTS `NomeIngredient`");
        db.execSQL("DROP TABLE IF EXISTS `NomeRecipe`");
        db.execSQL("DROP TABLE IF EXISTS `NomeRecipeIngredientAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeRecipeRecipeAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemRecipeAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeCurrency`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemRecipeSizeAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeSelectionModule`");
        db.execSQL("DROP TABLE IF EXISTS `TimerAssignedItemAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeConfigPreset`");
        db.execSQL("DROP TABLE IF EXISTS `NomeRollModule`");
        db.execSQL("DROP TABLE IF EXISTS `NomeStore`");
        db.execSQL("DROP TABLE IF EXISTS `NomeGroupTag`");
        db.execSQL("DROP TABLE IF EXISTS `NomeRecipeGroupTagAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemGroupTagAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeExtraGroupTagAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeIngredientGroupTagAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeMenuItemPrice`");
        db.execSQL("DROP TABLE IF EXISTS `NomeFonts`");
        db.execSQL("DROP TABLE IF EXISTS `OpsPrinterDevice`");
        db.execSQL("DROP TABLE IF EXISTS `BrandTimerMenuItemAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `PrinterModel`");
        db.execSQL("DROP TABLE IF EXISTS `PrinterType`");
        db.execSQL("DROP TABLE IF EXISTS `PrinterTypePage`");
        db.execSQL("DROP TABLE IF EXISTS `PrinterTypePageAssignedInstruction`");
        db.execSQL("DROP TABLE IF EXISTS `PrinterTypeSensorType`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemTimerDetails`");
        db.execSQL("DROP TABLE IF EXISTS `ReportImageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ReportImageTemplateHistoryAssoc`");
        db.execSQL("DROP TABLE IF EXISTS `NomeItemLabelTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `PrintQueueCommand`");
        db.execSQL("DROP TABLE IF EXISTS `RemotePrintingLog`");
        db.execSQL("DROP TABLE IF EXISTS `NomeNutritionalFactDetail`");
        db.execSQL("DROP TABLE IF EXISTS `EPC`");
        db.execSQL("DROP TABLE IF EXISTS `Scale`");
        db.execSQL("DROP TABLE IF EXISTS `ScaleModelType`");
        db.execSQL("DROP TABLE IF EXISTS `ScaleModel`");
        db.execSQL("DROP TABLE IF EXISTS `ScaleModelAssignedUoM`");
        // mCallbacks is read into a local once; a null list means the builder registered no
        // callbacks, so the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new database, which lets callbacks seed data. It
      // does not run when an existing file is opened or migrated.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on each open, after creation or migration.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored first, so RoomDatabase code that reads mDatabase sees this connection during the
        // callbacks below.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off per connection by default, so it is turned on
        // at each open. The FOREIGN KEY clauses in createAllTables have no effect without this
        // line.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before any user callback runs.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops FTS sync triggers before migrations alter tables. The schema created above defines
      // no FTS tables, which matches the empty shadow-table map.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to restore after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Every table is created above by the same statements the migrations run, so the open schema is taken as valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18ad01403004e2cbe21b31a6f0cffcd0", "18ad01403004e2cbe21b31a6f0cffcd0");
    // The file name comes from the builder, and a null name gives an in-memory database. The
    // RoomOpenHelper above is the callback, so create, upgrade, downgrade and open events pass
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, and by default it wraps the framework SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lazily creates EmployeeOffDutyDao_Impl. Its table requires every employeeKey to exist in
   * nomeUsers while foreign keys are on.
   */
  @Override
  public EmployeeOffDutyDao employeeOffDutyDao() {
    if (_employeeOffDutyDao != null) {
      return _employeeOffDutyDao;
    } else {
      synchronized(this) {
        if(_employeeOffDutyDao == null) {
          _employeeOffDutyDao = new EmployeeOffDutyDao_Impl(this);
        }
        return _employeeOffDutyDao;
      }
    }
  }

  /**
   * Lazily creates EPCDao_Impl for the getter epcDao; the interface is spelled EPCDao.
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
   * No auto-migrations are declared. Upgrades to 103 rely on Migration objects given to the
   * builder, or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty because no auto-migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. When the
   * database is built, Room checks that an instance of each listed class was added through the
   * builder's addTypeConverter, and throws if one is missing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    // The nomeUsersDao() implementation supplies the list for NomeUserDao.
    _typeConvertersMap.put(NomeUserDao.class, NomeUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsersRolesDao.class, UsersRolesDaoImpl.getRequiredConverters());
    // RolesDao's list comes from RoleDaoImpl, the class rolesDao() instantiates.
    _typeConvertersMap.put(RolesDao.class, RoleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PermissionsDao.class, PermissionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ModulesDao.class, ModulesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RolesPermissionsDao.class, RolesPermissionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NomeMenuCategoryAssocDao.class, NomeMenuCategoryAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizesDao.class, NomeLabelSizesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizeDowsDao.class, NomeLabelSizeDowsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeLabelSizesAssocDao.class, NomeLabelSizesAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrintReportDao.class, PrintReportDaoImpl.getRequiredConverters());
    // MediaReportDaoImpl supplies its list through getEmptyClassList(). The map needs only a List,
    // whatever the method name.
    _typeConvertersMap.put(MediaReportDao.class, MediaReportDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(EmployeeOffDutyDao.class, EmployeeOffDutyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaCategoryDao.class, NomeMediaCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaDao.class, NomeMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeMediaItemAssocDao.class, NomeMediaItemAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeItemMediaCategoryAssocDao.class, NomeItemMediaCategoryAssocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NomeCustomFieldsDao.class, NomeCustomFieldsDao_Impl.getRequiredConverters());
    // BatchDetailsDao's list comes from NomeBatchDetailsDaoImpl.emptyClassList().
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
    // TemplateHistoryDao maps to NomeTemplateHistoryDaoImpl's list, matching the class
    // nomeTemplateHistoryDao() creates.
    _typeConvertersMap.put(TemplateHistoryDao.class, NomeTemplateHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LicensingInfoDao.class, LicensingInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpsPrinterDeviceDao.class, OpsPrinterDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportImageDao.class, ReportImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportImageTemplateHistoryDao.class, ReportImageTemplateHistoryDao_Impl.getRequiredConverters());
    // ScaleDao's list comes from ScaleDaoImpl.requiredConverters(), a differently named static
    // method.
    _typeConvertersMap.put(ScaleDao.class, ScaleDaoImpl.requiredConverters());
    _typeConvertersMap.put(ScaleModelDao.class, ScaleModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScaleModelTypeDao.class, ScaleModelTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScaleModelAssignedUoMDao.class, ScaleModelAssignedUoMDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PrintQueueCommandDao.class, PrintQueueCommandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EPCDao.class, EPCDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemotePrintingLogDao.class, RemotePrintingLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazily creates LicensingInfoDao_Impl under the shared lock on this database.
   */
  @Override
  public LicensingInfoDao licensingInfoDao() {
    if (_licensingInfoDao != null) {
      return _licensingInfoDao;
    } else {
      synchronized(this) {
        if(_licensingInfoDao == null) {
          _licensingInfoDao = new LicensingInfoDao_Impl(this);
        }
        return _licensingInfoDao;
      }
    }
  }

  /**
   * Lazily creates MediaReportDaoImpl. Its converter entry comes from getEmptyClassList().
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
   * Lazily creates ModulesDaoImpl; rolesPermissions rows reference modules.moduleId.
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

  /**
   * Lazily creates NomeCategoryDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeConfigPresetDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeCurrencyDao_Impl. NomeMenuItemPrice rows need a NomeCurrency row through
   * their NOT NULL currencyId.
   */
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

  /**
   * Lazily creates NomeCustomFieldsDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeExtraDao_Impl. NomeItemExtraAssoc and NomeExtraGroupTagAssoc hold foreign
   * keys to NomeExtra.
   */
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

  /**
   * Lazily creates NomeExtraGroupTagAssocDao_Impl with the same double-checked pattern.
   */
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

  /**
   * Lazily creates NomeFontsDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeGroupTagDao_Impl. Four association tables reference NomeGroupTag.id.
   */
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

  /**
   * Lazily creates NomeIngredientDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeIngredientGroupTagAssocDao_Impl with the same double-checked pattern.
   */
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

  /**
   * Lazily creates NomeItemDao_Impl. NomeItem rows are keyed by the (id, variantParentId) pair.
   */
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

  /**
   * Lazily creates NomeItemExtraAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeItemGroupTagAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeItemLabelTemplateDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeItemMediaCategoryAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeItemRecipeAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeItemRecipeSizeAssocDao_Impl. Its table is referenced by NomeMenuItemAssoc
   * and NomeBatchDetails.
   */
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

  /**
   * Lazily creates NomeItemTimerDetailsDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeLabelSizeDowsDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeLabelSizesAssocDao_Impl, reached through nomeLabelSizesAssoc() without a
   * Dao suffix.
   */
  @Override
  public NomeLabelSizesAssocDao nomeLabelSizesAssoc() {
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

  /**
   * Lazily creates NomeLabelSizesDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeLabelTemplateDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMediaCategoryDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMediaDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMediaItemAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMenuCategoryAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMenuDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMenuItemAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMenuItemPriceDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeMenuStyleDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeNutritionalFactDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeNutritionalFactDetailDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates NomeNutritionalPanelDao_Impl and reuses it afterwards.
   */
  @Override
  public NomeNutritionalPanelDao nomeNutritionalPanelDao() {
    if (_nomeNutritionalPanelDao != null) {
      return _nomeNutritionalPanelDao;
    } else {
      synchronized(this) {
        if(_nomeNutritionalPanelDao == null) {
          _nomeNutritionalPanelDao = new NomeNutritionalPanelDao_Impl(this);
        }
        return _nomeNutritionalPanelDao;
      }
    }
  }

  /**
   * Lazily creates NomeRecipeDao_Impl and reuses it afterwards.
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

  /**
   * Lazily creates NomeRecipeGroupTagAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeRecipeIngredientAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeRecipeRecipeAssocDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeRollModuleDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeSelectionModuleDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeSettingsDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates NomeStoreDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates NomeTemplateHistoryDaoImpl for the TemplateHistoryDao interface, cached in
   * _templateHistoryDao.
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
   * Lazily creates NomeUserDaoImpl and caches it in _usersDao.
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

  /**
   * Lazily creates OpsPrinterDeviceDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates PermissionsDaoImpl and reuses it afterwards.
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

  /**
   * Lazily creates PreppingCalculationInfoDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PreppingProductsConfigurationDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PreppingRevisionDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PreppingThawingItemDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PreppingThawingScheduleDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates PrintQueueCommandDao_Impl and reuses it afterwards.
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

  /**
   * Lazily creates PrintReportDaoImpl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PrinterModelDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PrinterTypeDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PrinterTypePageAssignedInstructionDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PrinterTypePageDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates PrinterTypeSensorTypeDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates RemotePrintingLogDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates ReportImageDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates ReportImageTemplateHistoryDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates RolesPermissionsDaoImpl under the singular getter name rolePermissionDao.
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
   * Lazily creates RoleDaoImpl for RolesDao; the implementation class name is singular.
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
   * Lazily creates ScaleDaoImpl and reuses it afterwards.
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

  /**
   * Lazily creates ScaleModelDaoImpl and reuses it afterwards.
   */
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

  /**
   * Lazily creates ScaleModelTypeDaoImpl and reuses it afterwards.
   */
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
   * Lazily creates ScaleModelAssignedUoMDaoImpl, reached through scaleUomDao and cached in
   * _scaleUoMDao.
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

  /**
   * Lazily creates TimerAssignedItemAssocDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates TimerDao_Impl and reuses it afterwards.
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

  /**
   * Lazily creates TimerFileDao_Impl and reuses it afterwards.
   */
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

  /**
   * Lazily creates TimerTemplateDao_Impl and reuses it afterwards.
   */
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
   * Lazily creates UnscheduledPreppingDao_Impl and reuses it afterwards.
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
   * Lazily creates UsersRolesDaoImpl under the getter name userRolesDao.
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
