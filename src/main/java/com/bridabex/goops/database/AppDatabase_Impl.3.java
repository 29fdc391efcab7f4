package com.bridabex.goops.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.bridabex.goops.database.interfaces.BrandTimerTemplateDao;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateDao_Impl;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateHistoryDao;
import com.bridabex.goops.database.interfaces.BrandTimerTemplateHistoryDao_Impl;
import com.bridabex.goops.database.interfaces.EmployeeOffDutyDao;
import com.bridabex.goops.database.interfaces.EmployeeOffDutyDao_Impl;
import com.bridabex.goops.database.interfaces.LicensingInfoDao;
import com.bridabex.goops.database.interfaces.LicensingInfoDao_Impl;
import com.bridabex.goops.database.interfaces.MainDao;
import com.bridabex.goops.database.interfaces.MainDao_Impl;
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao;
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao_Impl;
import com.bridabex.goops.database.interfaces.TimerDao;
import com.bridabex.goops.database.interfaces.TimerDao_Impl;
import com.bridabex.goops.database.interfaces.TimerFileDao;
import com.bridabex.goops.database.interfaces.TimerFileDao_Impl;
import com.bridabex.goops.database.interfaces.TimerTemplateDao;
import com.bridabex.goops.database.interfaces.TimerTemplateDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao_Impl;
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao;
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao_Impl;
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao;
import com.bridabex.goops.database.kiosk.dao.BrandTimerMenuItemAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.EPCDao;
import com.bridabex.goops.database.kiosk.dao.EPCDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao;
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao;
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCurrencyDao;
import com.bridabex.goops.database.kiosk.dao.NomeCurrencyDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao;
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeExtraDao;
import com.bridabex.goops.database.kiosk.dao.NomeExtraDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeExtraGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeExtraGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao;
import com.bridabex.goops.database.kiosk.dao.NomeFontsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeGroupTagDao;
import com.bridabex.goops.database.kiosk.dao.NomeGroupTagDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientDao;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeIngredientGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemExtraAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemExtraAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemLabelTemplateDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemLabelTemplateDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeItemTimerDetailsDao;
import com.bridabex.goops.database.kiosk.dao.NomeItemTimerDetailsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizeDowsDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao;
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuCategoryAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuCategoryAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemPriceDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuItemPriceDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeMenuStyleDao;
import com.bridabex.goops.database.kiosk.dao.NomeMenuStyleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalPanelDao;
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalPanelDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeGroupTagAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeGroupTagAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeIngredientAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeIngredientAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeRecipeAssocDao;
import com.bridabex.goops.database.kiosk.dao.NomeRecipeRecipeAssocDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao;
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao;
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao_Impl;
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao;
import com.bridabex.goops.database.kiosk.dao.NomeStoreDao_Impl;
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommandDao;
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommandDao_Impl;
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao;
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao_Impl;
import com.bridabex.goops.database.kiosk.dao.ReportImageDao;
import com.bridabex.goops.database.kiosk.dao.ReportImageDao_Impl;
import com.bridabex.goops.database.kiosk.dao.ReportImageTemplateHistoryDao;
import com.bridabex.goops.database.kiosk.dao.ReportImageTemplateHistoryDao_Impl;
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao;
import com.bridabex.goops.database.kiosk.dao.TimerAssignedItemAssocDao_Impl;
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao;
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaDao;
import com.bridabex.goops.database.media.dao.NomeMediaDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao_Impl;
import com.bridabex.goops.database.settings.NomeSettingsDao;
import com.bridabex.goops.database.settings.NomeSettingsDao_Impl;
import com.bridabex.goops.database.settings.PrinterModelDao;
import com.bridabex.goops.database.settings.PrinterModelDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypeDao;
import com.bridabex.goops.database.settings.PrinterTypeDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao;
import com.bridabex.goops.database.settings.PrinterTypePageAssignedInstructionDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypePageDao;
import com.bridabex.goops.database.settings.PrinterTypePageDao_Impl;
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao;
import com.bridabex.goops.database.settings.PrinterTypeSensorTypeDao_Impl;
import com.bridabex.goops.database.settings.ZYLogDao;
import com.bridabex.goops.database.settings.ZYLogDao_Impl;

import app.scale.db.ScaleDao;
import app.scale.db.ScaleDaoImpl;
import app.scale.db.ScaleModelAssignedUoMDao;
import app.scale.db.ScaleModelAssignedUoMDaoImpl;
import app.scale.db.ScaleModelDao;
import app.scale.db.ScaleModelDaoImpl;
import app.scale.db.ScaleModelTypeDao;
import app.scale.db.ScaleModelTypeDaoImpl;

import app.nome.dao.BatchDao;
import app.nome.dao.BatchDetailsDao;
import app.nome.dao.MediaReportDao;
import app.nome.dao.MediaReportDaoImpl;
import app.nome.dao.NomeBatchDaoImpl;
import app.nome.dao.NomeBatchDetailsDaoImpl;
import app.nome.dao.NomeTemplateHistoryDaoImpl;
import app.nome.dao.PrintReportDao;
import app.nome.dao.PrintReportDaoImpl;
import app.nome.dao.TemplateHistoryDao;

import app.roles.ModulesDao;
import app.roles.ModulesDaoImpl;
import app.roles.NomeUserDao;
import app.roles.NomeUserDaoImpl;
import app.roles.PermissionsDao;
import app.roles.PermissionsDaoImpl;
import app.roles.RoleDaoImpl;
import app.roles.RolesDao;
import app.roles.RolesPermissionsDao;
import app.roles.RolesPermissionsDaoImpl;
import app.roles.UsersRolesDao;
import app.roles.UsersRolesDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database used at runtime. It builds each DAO lazily, once per database instance, and
 * tells Room which type converter classes each DAO needs. Every DAO is constructed with this
 * database, so DAOs never outlive or move between instances.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is what makes the unlocked null check in the getter sound. Without it, a thread could
   * see a non-null reference before the constructor's writes are visible to it.
   */
  private volatile EmployeeOffDutyDao _employeeOffDutyDao;

  /**
   * Follows the same lazy, volatile pattern as the field above, for the same reason.
   */
  private volatile EPCDao _ePCDao;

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
}
