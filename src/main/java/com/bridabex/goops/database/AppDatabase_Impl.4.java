package com.bridabex.goops.database;

import app.nome.dao.MediaReportDao;
import app.nome.dao.MediaReportDaoImpl;
import app.roles.ModulesDao;
import app.roles.ModulesDaoImpl;
import com.bridabex.goops.database.interfaces.LicensingInfoDao;
import com.bridabex.goops.database.interfaces.LicensingInfoDao_Impl;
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
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao;
import com.bridabex.goops.database.media.dao.NomeItemMediaCategoryAssocDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao;
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaDao;
import com.bridabex.goops.database.media.dao.NomeMediaDao_Impl;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao;
import com.bridabex.goops.database.media.dao.NomeMediaItemAssocDao_Impl;

/**
 * Each DAO getter below lazily creates one instance on first use and returns that same instance on
 * every later call for the life of this database object. No field is ever reset to null here, so a
 * caller may cache the returned DAO. All getters lock on this same object, so first-time creations
 * of different DAOs wait on one another, and also on any other code that synchronizes on this
 * database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the getters read it outside the lock. Without volatile,
   * the Java memory model would let another thread see a non-null reference before the DAO's
   * constructor writes were visible, and so use a half-built object. Any new DAO field added here
   * needs the same modifier.
   */
  private volatile LicensingInfoDao _licensingInfoDao;

  private volatile MediaReportDao _mediaReportDao;

  private volatile ModulesDao _modulesDao;

  private volatile NomeCategoryDao _nomeCategoryDao;

  private volatile NomeConfigPresetDao _nomeConfigPresetDao;

  private volatile NomeCurrencyDao _nomeCurrencyDao;

  private volatile NomeCustomFieldsDao _nomeCustomFieldsDao;

  private volatile NomeExtraDao _nomeExtraDao;

  private volatile NomeExtraGroupTagAssocDao _nomeExtraGroupTagAssocDao;

  private volatile NomeFontsDao _nomeFontsDao;

  private volatile NomeGroupTagDao _nomeGroupTagDao;

  private volatile NomeIngredientDao _nomeIngredientDao;

  private volatile NomeIngredientGroupTagAssocDao _nomeIngredientGroupTagAssocDao;

  private volatile NomeItemDao _nomeItemDao;

  private volatile NomeItemExtraAssocDao _nomeItemExtraAssocDao;

  private volatile NomeItemGroupTagAssocDao _nomeItemGroupTagAssocDao;

  private volatile NomeItemLabelTemplateDao _nomeItemLabelTemplateDao;

  private volatile NomeItemMediaCategoryAssocDao _nomeItemMediaCategoryAssocDao;

  private volatile NomeItemRecipeAssocDao _nomeItemRecipeAssocDao;

  private volatile NomeItemRecipeSizeAssocDao _nomeItemRecipeSizeAssocDao;

  private volatile NomeItemTimerDetailsDao _nomeItemTimerDetailsDao;

  private volatile NomeLabelSizeDowsDao _nomeLabelSizeDowsDao;

  private volatile NomeLabelSizesAssocDao _nomeLabelSizesAssocDao;

  private volatile NomeLabelSizesDao _nomeLabelSizesDao;

  private volatile NomeLabelTemplateDao _nomeLabelTemplateDao;

  private volatile NomeMediaCategoryDao _nomeMediaCategoryDao;

  private volatile NomeMediaDao _nomeMediaDao;

  private volatile NomeMediaItemAssocDao _nomeMediaItemAssocDao;

  private volatile NomeMenuCategoryAssocDao _nomeMenuCategoryAssocDao;

  private volatile NomeMenuDao _nomeMenuDao;

  private volatile NomeMenuItemAssocDao _nomeMenuItemAssocDao;

  private volatile NomeMenuItemPriceDao _nomeMenuItemPriceDao;

  private volatile NomeMenuStyleDao _nomeMenuStyleDao;

  private volatile NomeNutritionalFactDao _nomeNutritionalFactDao;

  private volatile NomeNutritionalFactDetailDao _nomeNutritionalFactDetailDao;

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
}
