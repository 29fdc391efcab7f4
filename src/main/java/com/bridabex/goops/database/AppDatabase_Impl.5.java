package com.bridabex.goops.database;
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

import app.scale.db.ScaleDao;
import app.scale.db.ScaleDaoImpl;
import app.scale.db.ScaleModelAssignedUoMDao;
import app.scale.db.ScaleModelAssignedUoMDaoImpl;
import app.scale.db.ScaleModelDao;
import app.scale.db.ScaleModelDaoImpl;
import app.scale.db.ScaleModelTypeDao;
import app.scale.db.ScaleModelTypeDaoImpl;

import app.nome.dao.PrintReportDao;
import app.nome.dao.PrintReportDaoImpl;
import app.nome.dao.TemplateHistoryDao;
import app.nome.dao.NomeTemplateHistoryDaoImpl;

import app.roles.PermissionsDao;
import app.roles.PermissionsDaoImpl;
import app.roles.RolesDao;
import app.roles.RoleDaoImpl;
import app.roles.RolesPermissionsDao;
import app.roles.RolesPermissionsDaoImpl;
import app.roles.UsersRolesDao;
import app.roles.UsersRolesDaoImpl;
import app.roles.NomeUserDao;
import app.roles.NomeUserDaoImpl;

/**
 * Lazily creates and caches one instance of each DAO for this database object. Every getter
 * follows the same pattern, so a new DAO needs a volatile field plus a getter with the same two
 * null checks. Each DAO is built with this database as its argument, so a cached DAO is tied to
 * this instance and never shared with another database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every cache field is volatile because each getter reads it without holding the lock. Under the
   * Java memory model, a plain field could let another thread see a non-null reference before the
   * DAO's constructor writes are visible. Removing volatile from any field breaks its getter's
   * lazy-init pattern.
   */
  private volatile NomeNutritionalPanelDao _nomeNutritionalPanelDao;

  private volatile NomeRecipeDao _nomeRecipeDao;

  private volatile NomeRecipeGroupTagAssocDao _nomeRecipeGroupTagAssocDao;

  private volatile NomeRecipeIngredientAssocDao _nomeRecipeIngredientAssocDao;

  private volatile NomeRecipeRecipeAssocDao _nomeRecipeRecipeAssocDao;

  private volatile NomeRollModuleDao _nomeRollModuleDao;

  private volatile NomeSelectionModuleDao _nomeSelectionModuleDao;

  private volatile NomeSettingsDao _nomeSettingsDao;

  private volatile NomeStoreDao _nomeStoreDao;

  private volatile TemplateHistoryDao _templateHistoryDao;

  private volatile NomeUserDao _usersDao;

  private volatile OpsPrinterDeviceDao _opsPrinterDeviceDao;

  private volatile PermissionsDao _permissionsDao;

  private volatile PreppingCalculationInfoDao _preppingCalculationInfoDao;

  private volatile PreppingProductsConfigurationDao _preppingProductsConfigurationDao;

  private volatile PreppingRevisionDao _preppingRevisionDao;

  private volatile PreppingThawingItemDao _preppingThawingItemDao;

  private volatile PreppingThawingScheduleDao _preppingThawingScheduleDao;

  private volatile PrintQueueCommandDao _printQueueCommandDao;

  private volatile PrintReportDao _printReportDao;

  private volatile PrinterModelDao _printerModelDao;

  private volatile PrinterTypeDao _printerTypeDao;

  private volatile PrinterTypePageAssignedInstructionDao _printerTypePageAssignedInstructionDao;

  private volatile PrinterTypePageDao _printerTypePageDao;

  private volatile PrinterTypeSensorTypeDao _printerTypeSensorTypeDao;

  private volatile RemotePrintingLogDao _remotePrintingLogDao;

  private volatile ReportImageDao _reportImageDao;

  private volatile ReportImageTemplateHistoryDao _reportImageTemplateHistoryDao;

  private volatile RolesPermissionsDao _rolesPermissionDao;

  private volatile RolesDao _rolesDao;

  private volatile ScaleDao _scaleDao;

  private volatile ScaleModelDao _scaleModelDao;

  private volatile ScaleModelTypeDao _scaleModelTypeDao;

  private volatile ScaleModelAssignedUoMDao _scaleUoMDao;

  private volatile TimerAssignedItemAssocDao _timerAssignedItemAssocDao;

  private volatile TimerDao _timerDao;

  private volatile TimerFileDao _timerFileDao;

  private volatile TimerTemplateDao _timerTemplateDao;

  private volatile UnscheduledPreppingDao _unscheduledPreppingDao;

  private volatile UsersRolesDao _userRolesDao;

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
