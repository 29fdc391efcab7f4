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

  private volatile EmployeeOffDutyDao _employeeOffDutyDao;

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

}
