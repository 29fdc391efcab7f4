package com.bridabex.goops.database.interfaces;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.entity.BakingRetardingItem;
import com.bridabex.goops.database.entity.DeliveryOrder;
import com.bridabex.goops.database.entity.DeliveryOrderStatus;
import com.bridabex.goops.database.entity.TempLogFileModel;
import com.bridabex.goops.database.entity.Tenant;
import com.bridabex.goops.database.entity.sync.BakingOven;
import com.bridabex.goops.database.entity.sync.BakingRetardingSchedule;
import com.bridabex.goops.database.entity.sync.BakingRetardingSettingsRevision;
import com.bridabex.goops.database.entity.sync.BreadCount;
import com.bridabex.goops.database.entity.sync.CustomLabelList;
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport;
import com.bridabex.goops.database.entity.sync.CustomLabelSize;
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate;
import com.bridabex.goops.database.entity.sync.InventoryFile;
import com.bridabex.goops.database.entity.sync.OvenType;
import com.bridabex.goops.database.entity.sync.PrintingDates;
import com.bridabex.goops.database.entity.sync.ProductEntity;
import com.bridabex.goops.database.entity.sync.RetardersItem;
import com.bridabex.goops.database.entity.sync.RetardingShelf;
import com.bridabex.goops.database.entity.sync.SettingsEntity;
import com.bridabex.goops.database.entity.sync.Status;
import com.bridabex.goops.database.entity.sync.Step;
import com.bridabex.goops.database.entity.sync.StepsUser;
import com.bridabex.goops.database.entity.sync.Store;
import com.bridabex.goops.database.entity.sync.StoreHours;
import com.bridabex.goops.database.entity.sync.User;
import com.bridabex.goops.database.entity.sync.baking.NBakingArray;
import com.bridabex.goops.database.entity.sync.baking.NBakingBatch;
import com.bridabex.goops.database.entity.sync.baking.NBakingOven;
import com.bridabex.goops.database.entity.sync.baking.NBakingRetardingSchedule;
import com.bridabex.goops.database.entity.sync.baking.NBakingSteps;
import com.bridabex.goops.database.entity.sync.baking.NRetarder;
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelf;
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelfContent;
import com.bridabex.goops.database.entity.sync.baking.NRetarding;
import com.bridabex.goops.database.entity.sync.baking.NewBakingCalculationInfoArray;
import com.bridabex.goops.database.entity.sync.baking.SupportedOvenArray;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MainDao. Each entity lives in the table of its class name; rows are written with INSERT OR
 * REPLACE, so saving a row with a known key replaces it, and the sync-status updates move every row of one status to another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDao_Impl extends MainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tenant> __insertionAdapterOfTenant;

  private final EntityInsertionAdapter<CustomLabelList> __insertionAdapterOfCustomLabelList;

  private final EntityInsertionAdapter<InventoryFile> __insertionAdapterOfInventoryFile;

  private final EntityInsertionAdapter<PrintingDates> __insertionAdapterOfPrintingDates;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final EntityInsertionAdapter<Step> __insertionAdapterOfStep;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityInsertionAdapter<OvenType> __insertionAdapterOfOvenType;

  private final EntityInsertionAdapter<BakingRetardingSettingsRevision> __insertionAdapterOfBakingRetardingSettingsRevision;

  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  private final EntityInsertionAdapter<StoreHours> __insertionAdapterOfStoreHours;

  private final EntityInsertionAdapter<RetardingShelf> __insertionAdapterOfRetardingShelf;

  private final EntityInsertionAdapter<RetardersItem> __insertionAdapterOfRetardersItem;

  private final EntityInsertionAdapter<StepsUser> __insertionAdapterOfStepsUser;

  private final EntityInsertionAdapter<BreadCount> __insertionAdapterOfBreadCount;

  private final EntityInsertionAdapter<CustomLabelTemplate> __insertionAdapterOfCustomLabelTemplate;

  private final EntityInsertionAdapter<NBakingSteps> __insertionAdapterOfNBakingSteps;

  private final EntityInsertionAdapter<NRetarder> __insertionAdapterOfNRetarder;

  private final EntityInsertionAdapter<NRetarderShelf> __insertionAdapterOfNRetarderShelf;

  private final EntityInsertionAdapter<NRetarderShelfContent> __insertionAdapterOfNRetarderShelfContent;

  private final EntityInsertionAdapter<NRetarding> __insertionAdapterOfNRetarding;

  private final EntityInsertionAdapter<NBakingArray> __insertionAdapterOfNBakingArray;

  private final EntityInsertionAdapter<NBakingOven> __insertionAdapterOfNBakingOven;

  private final EntityInsertionAdapter<NBakingBatch> __insertionAdapterOfNBakingBatch;

  private final EntityInsertionAdapter<NBakingRetardingSchedule> __insertionAdapterOfNBakingRetardingSchedule;

  private final EntityInsertionAdapter<NewBakingCalculationInfoArray> __insertionAdapterOfNewBakingCalculationInfoArray;

  private final EntityInsertionAdapter<SupportedOvenArray> __insertionAdapterOfSupportedOvenArray;

  private final EntityInsertionAdapter<BakingRetardingItem> __insertionAdapterOfBakingRetardingItem;

  private final EntityInsertionAdapter<BakingRetardingSchedule> __insertionAdapterOfBakingRetardingSchedule;

  private final EntityInsertionAdapter<Status> __insertionAdapterOfStatus;

  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  private final EntityInsertionAdapter<BakingOven> __insertionAdapterOfBakingOven;

  private final EntityInsertionAdapter<CustomLabelSize> __insertionAdapterOfCustomLabelSize;

  private final EntityInsertionAdapter<CustomLabelPrintReport> __insertionAdapterOfCustomLabelPrintReport;

  private final EntityInsertionAdapter<TempLogFileModel> __insertionAdapterOfTempLogFileModel;

  private final EntityInsertionAdapter<DeliveryOrder> __insertionAdapterOfDeliveryOrder;

  private final EntityInsertionAdapter<DeliveryOrderStatus> __insertionAdapterOfDeliveryOrderStatus;

  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTenant = new EntityInsertionAdapter<Tenant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Tenant` (`tenantId`,`name`,`loginType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tenant value) {
        final String _tmpTenantId = value.getTenantId();
        if (_tmpTenantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpTenantId);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpName);
        }
        stmt.bindLong(3, value.getLoginType());
      }
    };
    this.__insertionAdapterOfCustomLabelList = new EntityInsertionAdapter<CustomLabelList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomLabelList` (`key`,`name`,`removed`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomLabelList value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpName);
        }
        final Boolean _tmpRemoved = value.getRemoved();
        if (_tmpRemoved == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpRemoved ? 1 : 0);
        }
        final String _tmpValue = value.getValue();
        if (_tmpValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpValue);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfInventoryFile = new EntityInsertionAdapter<InventoryFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InventoryFile` (`key`,`templateKey`,`rawJson`,`isLoaded`,`creationgDateLong`,`deadlineDateLong`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryFile value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpTemplateKey = value.getTemplateKey();
        if (_tmpTemplateKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpTemplateKey);
        }
        final String _tmpRawJson = value.getRawJson();
        if (_tmpRawJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpRawJson);
        }
        final Boolean _tmpIsLoaded = value.isLoaded();
        if (_tmpIsLoaded == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsLoaded ? 1 : 0);
        }
        final Long _tmpCreationgDateLong = value.getCreationgDateLong();
        if (_tmpCreationgDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreationgDateLong);
        }
        final Long _tmpDeadlineDateLong = value.getDeadlineDateLong();
        if (_tmpDeadlineDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpDeadlineDateLong);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfPrintingDates = new EntityInsertionAdapter<PrintingDates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrintingDates` (`key`,`activity`,`howToCustomText`,`name`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintingDates value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpActivity = value.getActivity();
        if (_tmpActivity == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpActivity);
        }
        final String _tmpHowToCustomText = value.getHowToCustomText();
        if (_tmpHowToCustomText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpHowToCustomText);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpName);
        }
        final Integer _tmpValue = value.getValue();
        if (_tmpValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpValue);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProductEntity` (`key`,`itemKey`,`enabled`,`isPrintingDisabled`,`printingTitle`,`printingSubtitle`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpItemKey = value.getItemKey();
        if (_tmpItemKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpItemKey);
        }
        final Boolean _tmpEnabled = value.getEnabled();
        if (_tmpEnabled == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpEnabled ? 1 : 0);
        }
        final Boolean _tmpIsPrintingDisabled = value.isPrintingDisabled();
        if (_tmpIsPrintingDisabled == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsPrintingDisabled ? 1 : 0);
        }
        final String _tmpPrintingTitle = value.getPrintingTitle();
        if (_tmpPrintingTitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpPrintingTitle);
        }
        final String _tmpPrintingSubtitle = value.getPrintingSubtitle();
        if (_tmpPrintingSubtitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpPrintingSubtitle);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfStep = new EntityInsertionAdapter<Step>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Step` (`key`,`scheduleKey`,`startingUsername`,`endingUsername`,`stepKey`,`activeDate`,`startDateLong`,`endDateLong`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Step value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpScheduleKey = value.getScheduleKey();
        if (_tmpScheduleKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpScheduleKey);
        }
        final String _tmpStartingUsername = value.getStartingUsername();
        if (_tmpStartingUsername == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStartingUsername);
        }
        final String _tmpEndingUsername = value.getEndingUsername();
        if (_tmpEndingUsername == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpEndingUsername);
        }
        final String _tmpStepKey = value.getStepKey();
        if (_tmpStepKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStepKey);
        }
        final String _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpActiveDate);
        }
        final Long _tmpStartDateLong = value.getStartDateLong();
        if (_tmpStartDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpStartDateLong);
        }
        final Long _tmpEndDateLong = value.getEndDateLong();
        if (_tmpEndDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpEndDateLong);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`key`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpName);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfOvenType = new EntityInsertionAdapter<OvenType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OvenType` (`key`,`enabled`,`model`,`type`,`image`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OvenType value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Boolean _tmpEnabled = value.getEnabled();
        if (_tmpEnabled == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpEnabled ? 1 : 0);
        }
        final String _tmpModel = value.getModel();
        if (_tmpModel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpModel);
        }
        final String _tmpType = value.getType();
        if (_tmpType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpType);
        }
        final String _tmpImage = value.getImage();
        if (_tmpImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpImage);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfBakingRetardingSettingsRevision = new EntityInsertionAdapter<BakingRetardingSettingsRevision>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BakingRetardingSettingsRevision` (`key`,`etag`,`rawJson`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BakingRetardingSettingsRevision value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpEtag = value.getEtag();
        if (_tmpEtag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpEtag);
        }
        final String _tmpRawJson = value.getRawJson();
        if (_tmpRawJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpRawJson);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Store` (`didLoadInventoryTemplates`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        final Boolean _tmpDidLoadInventoryTemplates = value.getDidLoadInventoryTemplates();
        if (_tmpDidLoadInventoryTemplates == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmpDidLoadInventoryTemplates ? 1 : 0);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfStoreHours = new EntityInsertionAdapter<StoreHours>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StoreHours` (`key`,`dayNumber`,`openingHour`,`closingHour`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreHours value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Integer _tmpDayNumber = value.getDayNumber();
        if (_tmpDayNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpDayNumber);
        }
        final String _tmpOpeningHour = value.getOpeningHour();
        if (_tmpOpeningHour == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpOpeningHour);
        }
        final String _tmpClosingHour = value.getClosingHour();
        if (_tmpClosingHour == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpClosingHour);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfRetardingShelf = new EntityInsertionAdapter<RetardingShelf>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RetardingShelf` (`key`,`retarderKey`,`index`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetardingShelf value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpRetarderKey = value.getRetarderKey();
        if (_tmpRetarderKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpRetarderKey);
        }
        final Integer _tmpIndex = value.getIndex();
        if (_tmpIndex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpIndex);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfRetardersItem = new EntityInsertionAdapter<RetardersItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RetardersItem` (`key`,`index`,`typeRawValue`,`name`,`isDeleted`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetardersItem value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Integer _tmpIndex = value.getIndex();
        if (_tmpIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpIndex);
        }
        final Integer _tmpTypeRawValue = value.getTypeRawValue();
        if (_tmpTypeRawValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpTypeRawValue);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpName);
        }
        final Boolean _tmpIsDeleted = value.isDeleted();
        if (_tmpIsDeleted == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpIsDeleted ? 1 : 0);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfStepsUser = new EntityInsertionAdapter<StepsUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StepsUser` (`id`,`userKey`,`stepKey`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepsUser value) {
        final String _tmpId = value.getId();
        if (_tmpId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpId);
        }
        final String _tmpUserKey = value.getUserKey();
        if (_tmpUserKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpUserKey);
        }
        final String _tmpStepKey = value.getStepKey();
        if (_tmpStepKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStepKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfBreadCount = new EntityInsertionAdapter<BreadCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BreadCount` (`key`,`scheduleKey`,`individualBreads`,`pans`,`total`,`activeDate`,`productKey`,`bakingKey`,`retarderKey`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadCount value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpScheduleKey = value.getScheduleKey();
        if (_tmpScheduleKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpScheduleKey);
        }
        final Integer _tmpIndividualBreads = value.getIndividualBreads();
        if (_tmpIndividualBreads == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpIndividualBreads);
        }
        final Integer _tmpPans = value.getPans();
        if (_tmpPans == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpPans);
        }
        final Integer _tmpTotal = value.getTotal();
        if (_tmpTotal == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpTotal);
        }
        final String _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpActiveDate);
        }
        final String _tmpProductKey = value.getProductKey();
        if (_tmpProductKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpProductKey);
        }
        final String _tmpBakingKey = value.getBakingKey();
        if (_tmpBakingKey == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpBakingKey);
        }
        final String _tmpRetarderKey = value.getRetarderKey();
        if (_tmpRetarderKey == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpRetarderKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfCustomLabelTemplate = new EntityInsertionAdapter<CustomLabelTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomLabelTemplate` (`key`,`name`,`removed`,`version`,`json`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomLabelTemplate value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpName);
        }
        final Boolean _tmpRemoved = value.getRemoved();
        if (_tmpRemoved == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpRemoved ? 1 : 0);
        }
        stmt.bindLong(4, value.getVersion());
        final String _tmpJson = value.getJson();
        if (_tmpJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpJson);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNBakingSteps = new EntityInsertionAdapter<NBakingSteps>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBakingSteps` (`key`,`position`,`markedForSync`,`activeDate`,`endTime`,`nextStepKey`,`name`,`startTime`,`startingUsername`,`endingUsername`,`stepKeyRawValue`,`stepStatusRawValue`,`bakingRetardingScheduleItemKey`,`locationViewsUIJSONData`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NBakingSteps value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Integer _tmpPosition = value.getPosition();
        if (_tmpPosition == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpPosition);
        }
        final Integer _tmpMarkedForSync = value.getMarkedForSync();
        if (_tmpMarkedForSync == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpMarkedForSync);
        }
        final String _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpActiveDate);
        }
        final String _tmpEndTime = value.getEndTime();
        if (_tmpEndTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpEndTime);
        }
        final String _tmpNextStepKey = value.getNextStepKey();
        if (_tmpNextStepKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpNextStepKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpName);
        }
        final String _tmpStartTime = value.getStartTime();
        if (_tmpStartTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpStartTime);
        }
        final String _tmpStartingUsername = value.getStartingUsername();
        if (_tmpStartingUsername == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpStartingUsername);
        }
        final String _tmpEndingUsername = value.getEndingUsername();
        if (_tmpEndingUsername == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpEndingUsername);
        }
        final String _tmpStepKeyRawValue = value.getStepKeyRawValue();
        if (_tmpStepKeyRawValue == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpStepKeyRawValue);
        }
        final String _tmpStepStatusRawValue = value.getStepStatusRawValue();
        if (_tmpStepStatusRawValue == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpStepStatusRawValue);
        }
        final String _tmpBakingRetardingScheduleItemKey = value.getBakingRetardingScheduleItemKey();
        if (_tmpBakingRetardingScheduleItemKey == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpBakingRetardingScheduleItemKey);
        }
        final String _tmpLocationViewsUIJSONData = value.getLocationViewsUIJSONData();
        if (_tmpLocationViewsUIJSONData == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpLocationViewsUIJSONData);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNRetarder = new EntityInsertionAdapter<NRetarder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NRetarder` (`key`,`index`,`numberOfBreadInShelf`,`isRemoved`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NRetarder value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Integer _tmpIndex = value.getIndex();
        if (_tmpIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpIndex);
        }
        final Integer _tmpNumberOfBreadInShelf = value.getNumberOfBreadInShelf();
        if (_tmpNumberOfBreadInShelf == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpNumberOfBreadInShelf);
        }
        final Boolean _tmpIsRemoved = value.isRemoved();
        if (_tmpIsRemoved == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsRemoved ? 1 : 0);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpName);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNRetarderShelf = new EntityInsertionAdapter<NRetarderShelf>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NRetarderShelf` (`key`,`retarderKey`,`index`,`isRemoved`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NRetarderShelf value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpRetarderKey = value.getRetarderKey();
        if (_tmpRetarderKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpRetarderKey);
        }
        final Integer _tmpIndex = value.getIndex();
        if (_tmpIndex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpIndex);
        }
        final Boolean _tmpIsRemoved = value.isRemoved();
        if (_tmpIsRemoved == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpIsRemoved ? 1 : 0);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNRetarderShelfContent = new EntityInsertionAdapter<NRetarderShelfContent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NRetarderShelfContent` (`key`,`contentKey`,`numberOfBreads`,`retarderShelfKey`,`isRemoved`,`retardingKey`,`bakingBatchKey`,`index`,`activeDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NRetarderShelfContent value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpContentKey = value.getContentKey();
        if (_tmpContentKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpContentKey);
        }
        final Integer _tmpNumberOfBreads = value.getNumberOfBreads();
        if (_tmpNumberOfBreads == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpNumberOfBreads);
        }
        final String _tmpRetarderShelfKey = value.getRetarderShelfKey();
        if (_tmpRetarderShelfKey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpRetarderShelfKey);
        }
        final Boolean _tmpIsRemoved = value.isRemoved();
        if (_tmpIsRemoved == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpIsRemoved ? 1 : 0);
        }
        final String _tmpRetardingKey = value.getRetardingKey();
        if (_tmpRetardingKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpRetardingKey);
        }
        final String _tmpBakingBatchKey = value.getBakingBatchKey();
        if (_tmpBakingBatchKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpBakingBatchKey);
        }
        final Integer _tmpIndex = value.getIndex();
        if (_tmpIndex == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpIndex);
        }
        final String _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpActiveDate);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNRetarding = new EntityInsertionAdapter<NRetarding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NRetarding` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NRetarding value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNBakingArray = new EntityInsertionAdapter<NBakingArray>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBakingArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NBakingArray value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNBakingOven = new EntityInsertionAdapter<NBakingOven>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBakingOven` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NBakingOven value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNBakingBatch = new EntityInsertionAdapter<NBakingBatch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBakingBatch` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NBakingBatch value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNBakingRetardingSchedule = new EntityInsertionAdapter<NBakingRetardingSchedule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBakingRetardingSchedule` (`key`,`revisionKey`,`calculationInfoKey`,`scheduledStartDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NBakingRetardingSchedule value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpRevisionKey = value.getRevisionKey();
        if (_tmpRevisionKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpRevisionKey);
        }
        final String _tmpCalculationInfoKey = value.getCalculationInfoKey();
        if (_tmpCalculationInfoKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpCalculationInfoKey);
        }
        final String _tmpScheduledStartDate = value.getScheduledStartDate();
        if (_tmpScheduledStartDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpScheduledStartDate);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfNewBakingCalculationInfoArray = new EntityInsertionAdapter<NewBakingCalculationInfoArray>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewBakingCalculationInfoArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewBakingCalculationInfoArray value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfSupportedOvenArray = new EntityInsertionAdapter<SupportedOvenArray>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SupportedOvenArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportedOvenArray value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfBakingRetardingItem = new EntityInsertionAdapter<BakingRetardingItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BakingRetardingItem` (`key`,`scheduleKey`,`userKey`,`inventoryKey`,`quantityValue`,`activeDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BakingRetardingItem value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpScheduleKey = value.getScheduleKey();
        if (_tmpScheduleKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpScheduleKey);
        }
        final String _tmpUserKey = value.getUserKey();
        if (_tmpUserKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUserKey);
        }
        final String _tmpInventoryKey = value.getInventoryKey();
        if (_tmpInventoryKey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpInventoryKey);
        }
        final Integer _tmpQuantityValue = value.getQuantityValue();
        if (_tmpQuantityValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpQuantityValue);
        }
        final String _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpActiveDate);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfBakingRetardingSchedule = new EntityInsertionAdapter<BakingRetardingSchedule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BakingRetardingSchedule` (`key`,`groupId`,`storeKey`,`revisionKey`,`scheduledStartDate`,`day`,`predictedCountsJson`,`name`,`time`,`typeRawValue`,`isFromRetarder`,`statusKey`,`bakingOvenKey`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BakingRetardingSchedule value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Integer _tmpGroupId = value.getGroupId();
        if (_tmpGroupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpGroupId);
        }
        final String _tmpStoreKey = value.getStoreKey();
        if (_tmpStoreKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStoreKey);
        }
        final String _tmpRevisionKey = value.getRevisionKey();
        if (_tmpRevisionKey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpRevisionKey);
        }
        final String _tmpScheduledStartDate = value.getScheduledStartDate();
        if (_tmpScheduledStartDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpScheduledStartDate);
        }
        final String _tmpDay = value.getDay();
        if (_tmpDay == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDay);
        }
        final String _tmpPredictedCountsJson = value.getPredictedCountsJson();
        if (_tmpPredictedCountsJson == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpPredictedCountsJson);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpName);
        }
        final String _tmpTime = value.getTime();
        if (_tmpTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpTime);
        }
        final String _tmpTypeRawValue = value.getTypeRawValue();
        if (_tmpTypeRawValue == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpTypeRawValue);
        }
        final Boolean _tmpIsFromRetarder = value.isFromRetarder();
        if (_tmpIsFromRetarder == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpIsFromRetarder ? 1 : 0);
        }
        final String _tmpStatusKey = value.getStatusKey();
        if (_tmpStatusKey == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpStatusKey);
        }
        final String _tmpBakingOvenKey = value.getBakingOvenKey();
        if (_tmpBakingOvenKey == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpBakingOvenKey);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfStatus = new EntityInsertionAdapter<Status>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Status` (`key`,`statusDescription`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Status value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpStatusDescription = value.getStatusDescription();
        if (_tmpStatusDescription == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStatusDescription);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SettingsEntity` (`key`,`name`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpName);
        }
        final String _tmpValue = value.getValue();
        if (_tmpValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpValue);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfBakingOven = new EntityInsertionAdapter<BakingOven>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BakingOven` (`key`,`enabled`,`ovenTypeKey`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BakingOven value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final Boolean _tmpEnabled = value.getEnabled();
        if (_tmpEnabled == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpEnabled ? 1 : 0);
        }
        final String _tmpOvenTypeKey = value.getOvenTypeKey();
        if (_tmpOvenTypeKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpOvenTypeKey);
        }
        final String _tmpName = value.getName();
        if (_tmpName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpName);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfCustomLabelSize = new EntityInsertionAdapter<CustomLabelSize>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomLabelSize` (`width`,`height`,`unit`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomLabelSize value) {
        final String _tmpWidth = value.getWidth();
        if (_tmpWidth == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpWidth);
        }
        final String _tmpHeight = value.getHeight();
        if (_tmpHeight == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpHeight);
        }
        final String _tmpUnit = value.getUnit();
        if (_tmpUnit == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUnit);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfCustomLabelPrintReport = new EntityInsertionAdapter<CustomLabelPrintReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomLabelPrintReport` (`key`,`templateName`,`type`,`user`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomLabelPrintReport value) {
        final String _tmpKey = value.getKey();
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        final String _tmpTemplateName = value.getTemplateName();
        if (_tmpTemplateName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpTemplateName);
        }
        final Integer _tmpType = value.getType();
        if (_tmpType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpType);
        }
        final String _tmpUser = value.getUser();
        if (_tmpUser == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpUser);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfTempLogFileModel = new EntityInsertionAdapter<TempLogFileModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TempLogFileModel` (`dayLogKey`,`id`,`pdfFileName`,`lastUploadedDate`,`measurementDate`,`displayDate`,`filePath`,`jsonVersion`,`mergeable`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempLogFileModel value) {
        final String _tmpDayLogKey = value.getDayLogKey();
        if (_tmpDayLogKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpDayLogKey);
        }
        stmt.bindLong(2, value.getId());
        final String _tmpPdfFileName = value.getPdfFileName();
        if (_tmpPdfFileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpPdfFileName);
        }
        final String _tmpLastUploadedDate = value.getLastUploadedDate();
        if (_tmpLastUploadedDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpLastUploadedDate);
        }
        final String _tmpMeasurementDate = value.getMeasurementDate();
        if (_tmpMeasurementDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpMeasurementDate);
        }
        final String _tmpDisplayDate = value.getDisplayDate();
        if (_tmpDisplayDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDisplayDate);
        }
        final String _tmpFilePath = value.getFilePath();
        if (_tmpFilePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpFilePath);
        }
        final Integer _tmpJsonVersion = value.getJsonVersion();
        if (_tmpJsonVersion == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpJsonVersion);
        }
        final Boolean _tmpMergeable = value.getMergeable();
        if (_tmpMergeable == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpMergeable ? 1 : 0);
        }
      }
    };
    this.__insertionAdapterOfDeliveryOrder = new EntityInsertionAdapter<DeliveryOrder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeliveryOrder` (`orderId`,`confirmationNumber`,`pickupDeliveryTime`,`receivedTime`,`receivedTimeString`,`shippingMethod`,`customerFirstName`,`customerLastName`,`totalPrice`,`orderNum`,`htmlPath`,`pdfPath`,`providerName`,`providerIcon`,`orderNotificationURL`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryOrder value) {
        final String _tmpOrderId = value.getOrderId();
        if (_tmpOrderId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpOrderId);
        }
        final String _tmpConfirmationNumber = value.getConfirmationNumber();
        if (_tmpConfirmationNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpConfirmationNumber);
        }
        final Long _tmpPickupDeliveryTime = value.getPickupDeliveryTime();
        if (_tmpPickupDeliveryTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpPickupDeliveryTime);
        }
        final Long _tmpReceivedTime = value.getReceivedTime();
        if (_tmpReceivedTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpReceivedTime);
        }
        final String _tmpReceivedTimeString = value.getReceivedTimeString();
        if (_tmpReceivedTimeString == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpReceivedTimeString);
        }
        final String _tmpShippingMethod = value.getShippingMethod();
        if (_tmpShippingMethod == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpShippingMethod);
        }
        final String _tmpCustomerFirstName = value.getCustomerFirstName();
        if (_tmpCustomerFirstName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpCustomerFirstName);
        }
        final String _tmpCustomerLastName = value.getCustomerLastName();
        if (_tmpCustomerLastName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpCustomerLastName);
        }
        final String _tmpTotalPrice = value.getTotalPrice();
        if (_tmpTotalPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpTotalPrice);
        }
        final String _tmpOrderNum = value.getOrderNum();
        if (_tmpOrderNum == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpOrderNum);
        }
        final String _tmpHtmlPath = value.getHtmlPath();
        if (_tmpHtmlPath == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpHtmlPath);
        }
        final String _tmpPdfPath = value.getPdfPath();
        if (_tmpPdfPath == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpPdfPath);
        }
        final String _tmpProviderName = value.getProviderName();
        if (_tmpProviderName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpProviderName);
        }
        final String _tmpProviderIcon = value.getProviderIcon();
        if (_tmpProviderIcon == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpProviderIcon);
        }
        final String _tmpOrderNotificationURL = value.getOrderNotificationURL();
        if (_tmpOrderNotificationURL == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpOrderNotificationURL);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpStoreNumber);
        }
        final Integer _tmpSyncStatus = value.getSyncStatus();
        if (_tmpSyncStatus == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpSyncStatus);
        }
        final Long _tmpCreatedDateLong = value.getCreatedDateLong();
        if (_tmpCreatedDateLong == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmpCreatedDateLong);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpUpdatedDateLong);
        }
      }
    };
    this.__insertionAdapterOfDeliveryOrderStatus = new EntityInsertionAdapter<DeliveryOrderStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeliveryOrderStatus` (`orderId`,`storeNumber`,`status`,`snoozeExpiryDate`,`employeeName`,`updatedDateLong`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryOrderStatus value) {
        final String _tmpOrderId = value.getOrderId();
        if (_tmpOrderId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpOrderId);
        }
        final String _tmpStoreNumber = value.getStoreNumber();
        if (_tmpStoreNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpStoreNumber);
        }
        final Integer _tmpStatus = value.getStatus();
        if (_tmpStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpStatus);
        }
        final Long _tmpSnoozeExpiryDate = value.getSnoozeExpiryDate();
        if (_tmpSnoozeExpiryDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpSnoozeExpiryDate);
        }
        final String _tmpEmployeeName = value.getEmployeeName();
        if (_tmpEmployeeName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpEmployeeName);
        }
        final Long _tmpUpdatedDateLong = value.getUpdatedDateLong();
        if (_tmpUpdatedDateLong == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpUpdatedDateLong);
        }
      }
    };
  }

  @Override
  public List<User> fetchUsersByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM User WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item = readUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> fetchUnsyncedUsers(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM User WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item = readUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateUserSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE User SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBakingRetardingScheduleSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BakingRetardingSchedule SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductEntity> fetchProductsByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProductEntity WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item = readProductEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> fetchUnsyncedProduct(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProductEntity WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item = readProductEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateProductSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ProductEntity SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PrintingDates> fetchUnsyncedPrintingDates(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PrintingDates WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PrintingDates> _result = new ArrayList<PrintingDates>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrintingDates _item = readPrintingDates(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrintingDates> fetchPrintingDatesByKey(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PrintingDates WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PrintingDates> _result = new ArrayList<PrintingDates>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrintingDates _item = readPrintingDates(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrintingDates fetchPrintingDatesByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PrintingDates WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PrintingDates _result;
      if (_cursor.moveToFirst()) {
        final PrintingDates _item = readPrintingDates(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updatePrintingDatesSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE PrintingDates SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Status> fetchStatusesByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Status WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Status> _result = new ArrayList<Status>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Status _item = readStatus(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Status> fetchUnsyncedStatuses(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Status WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Status> _result = new ArrayList<Status>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Status _item = readStatus(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStatusSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Status SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Store> fetchStoresByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Store WHERE storeNumber IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Store _item = readStore(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Store> fetchUnsyncStore(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Store WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Store _item = readStore(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStoreSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Store SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Step> fetchStepsByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Step WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Step> _result = new ArrayList<Step>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Step _item = readStep(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Step fetchStepByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Step WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Step _result;
      if (_cursor.moveToFirst()) {
        final Step _item = readStep(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Step> fetchUnsyncedSteps(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Step WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Step> _result = new ArrayList<Step>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Step _item = readStep(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStepSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Step SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoreHours> fetchUnsyncedStoreHours(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM StoreHours WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndex(_cursor, "dayNumber");
      final int _cursorIndexOfOpeningHour = CursorUtil.getColumnIndex(_cursor, "openingHour");
      final int _cursorIndexOfClosingHour = CursorUtil.getColumnIndex(_cursor, "closingHour");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<StoreHours> _result = new ArrayList<StoreHours>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreHours _item = new StoreHours();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfDayNumber != -1) {
          final Integer _tmpDayNumber;
          if (_cursor.isNull(_cursorIndexOfDayNumber)) {
            _tmpDayNumber = null;
          } else {
            _tmpDayNumber = _cursor.getInt(_cursorIndexOfDayNumber);
          }
          _item.setDayNumber(_tmpDayNumber);
        }
        if (_cursorIndexOfOpeningHour != -1) {
          final String _tmpOpeningHour;
          if (_cursor.isNull(_cursorIndexOfOpeningHour)) {
            _tmpOpeningHour = null;
          } else {
            _tmpOpeningHour = _cursor.getString(_cursorIndexOfOpeningHour);
          }
          _item.setOpeningHour(_tmpOpeningHour);
        }
        if (_cursorIndexOfClosingHour != -1) {
          final String _tmpClosingHour;
          if (_cursor.isNull(_cursorIndexOfClosingHour)) {
            _tmpClosingHour = null;
          } else {
            _tmpClosingHour = _cursor.getString(_cursorIndexOfClosingHour);
          }
          _item.setClosingHour(_tmpClosingHour);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStoreHoursSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE StoreHours SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SettingsEntity> fetchUnsyncedSettings(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SettingsEntity WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsEntity _item = readSettingsEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateSettingSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE SettingsEntity SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStepsUserSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE StepsUser SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StepsUser> fetchUnsyncedStepsUser(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM StepsUser WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndex(_cursor, "userKey");
      final int _cursorIndexOfStepKey = CursorUtil.getColumnIndex(_cursor, "stepKey");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<StepsUser> _result = new ArrayList<StepsUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepsUser _item = new StepsUser();
        if (_cursorIndexOfId != -1) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
        }
        if (_cursorIndexOfUserKey != -1) {
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item.setUserKey(_tmpUserKey);
        }
        if (_cursorIndexOfStepKey != -1) {
          final String _tmpStepKey;
          if (_cursor.isNull(_cursorIndexOfStepKey)) {
            _tmpStepKey = null;
          } else {
            _tmpStepKey = _cursor.getString(_cursorIndexOfStepKey);
          }
          _item.setStepKey(_tmpStepKey);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingsEntity fetchSettingByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SettingsEntity WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SettingsEntity _result;
      if (_cursor.moveToFirst()) {
        final SettingsEntity _item = readSettingsEntity(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SettingsEntity> getSettingsForKey(final String key, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SettingsEntity WHERE `key` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsEntity _item = readSettingsEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SettingsEntity> fetchSettingsByKeys(final List<String> key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SettingsEntity WHERE `key` IN (");
    final int _inputSize = key.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : key) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsEntity _item = readSettingsEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CustomLabelTemplate>> getAllCustomLabels(final String storeNumber, final int latestLabelTemplatesVersion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelTemplate WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND version = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (removed IS NULL OR removed = 0) ORDER BY name");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, latestLabelTemplatesVersion);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelTemplate"}, false, new Callable<List<CustomLabelTemplate>>() {
      @Override
      public List<CustomLabelTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomLabelTemplate> _result = new ArrayList<CustomLabelTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomLabelTemplate _item = readCustomLabelTemplate(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CustomLabelSize>> getAllCustomLabelSizes(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelSize WHERE storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelSize"}, false, new Callable<List<CustomLabelSize>>() {
      @Override
      public List<CustomLabelSize> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndex(_cursor, "unit");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
          final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
          final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
          final List<CustomLabelSize> _result = new ArrayList<CustomLabelSize>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomLabelSize _item = new CustomLabelSize();
            if (_cursorIndexOfWidth != -1) {
              final String _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
              }
              _item.setWidth(_tmpWidth);
            }
            if (_cursorIndexOfHeight != -1) {
              final String _tmpHeight;
              if (_cursor.isNull(_cursorIndexOfHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
              }
              _item.setHeight(_tmpHeight);
            }
            if (_cursorIndexOfUnit != -1) {
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              _item.setUnit(_tmpUnit);
            }
            if (_cursorIndexOfStoreNumber != -1) {
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              _item.setStoreNumber(_tmpStoreNumber);
            }
            if (_cursorIndexOfSyncStatus != -1) {
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _item.setSyncStatus(_tmpSyncStatus);
            }
            if (_cursorIndexOfCreatedDateLong != -1) {
              final Long _tmpCreatedDateLong;
              if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
                _tmpCreatedDateLong = null;
              } else {
                _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
              }
              _item.setCreatedDateLong(_tmpCreatedDateLong);
            }
            if (_cursorIndexOfUpdatedDateLong != -1) {
              final Long _tmpUpdatedDateLong;
              if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
                _tmpUpdatedDateLong = null;
              } else {
                _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
              }
              _item.setUpdatedDateLong(_tmpUpdatedDateLong);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Store getUpdatedLatestStore(final String number) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Store WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY updatedDateLong DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Store _result;
      if (_cursor.moveToFirst()) {
        final Store _item = readStore(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateSettingByKey(final String key, final String value) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE SettingsEntity SET value = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CustomLabelList>> getAllCustomLists(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelList WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (removed IS NULL OR removed = 0) ORDER BY name");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelList"}, false, new Callable<List<CustomLabelList>>() {
      @Override
      public List<CustomLabelList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomLabelList> _result = new ArrayList<CustomLabelList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomLabelList _item = readCustomLabelList(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProductEntity fetchProductByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProductEntity WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProductEntity _result;
      if (_cursor.moveToFirst()) {
        final ProductEntity _item = readProductEntity(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Store fetchStoreByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Store WHERE storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Store _result;
      if (_cursor.moveToFirst()) {
        final Store _item = readStore(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomLabelList> fetchUnsyncedLabelEntity(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelList WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomLabelList> _result = new ArrayList<CustomLabelList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomLabelList _item = readCustomLabelList(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateLabelEntitySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CustomLabelList SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomLabelList> fetchCustomLabelListByKeys(final List<String> key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelList WHERE `key` IN (");
    final int _inputSize = key.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : key) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomLabelList> _result = new ArrayList<CustomLabelList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomLabelList _item = readCustomLabelList(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomLabelList fetchCustomLabelListByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelList WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomLabelList _result;
      if (_cursor.moveToFirst()) {
        final CustomLabelList _item = readCustomLabelList(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCustomLabelSize(final String key, final String storeNumber, final String size, final String type) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CustomLabelSize WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND width = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND height = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND unit = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, size);
    }
    _argIndex++;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomList(final String key, final String storeNumber, final Integer syncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CustomLabelList SET removed = 1, syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomLabel(final String key, final String storeNumber, final Integer syncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CustomLabelTemplate SET removed = 1, syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTenants(final List<Tenant> tenants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTenant.insert(tenants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCustomList(final CustomLabelList key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelList.insert(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCustomLists(final List<CustomLabelList> key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelList.insert(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int checkCustomLabelNameAlreadyUsed(final String name, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM CustomLabelTemplate WHERE name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (removed IS NULL OR removed = 0)");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex++;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result = _item;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingSchedule> fetchBakingRetardingSchedulesByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingSchedule WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingSchedule> _result = new ArrayList<BakingRetardingSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingSchedule _item = readBakingRetardingSchedule(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingSchedule> fetchUnsyncedBakingRetardingSchedule(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingSchedule WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingSchedule> _result = new ArrayList<BakingRetardingSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingSchedule _item = readBakingRetardingSchedule(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateInventoryFileSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE InventoryFile SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BakingRetardingSettingsRevision fetchBakingRevisionByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingSettingsRevision WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BakingRetardingSettingsRevision _result;
      if (_cursor.moveToFirst()) {
        final BakingRetardingSettingsRevision _item = readBakingRetardingSettingsRevision(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingSettingsRevision> fetchBakingRevisionsByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingSettingsRevision WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingSettingsRevision> _result = new ArrayList<BakingRetardingSettingsRevision>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingSettingsRevision _item = readBakingRetardingSettingsRevision(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingSettingsRevision> fetchUnsyncedBakingRetardingSettingsRevision(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingSettingsRevision WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingSettingsRevision> _result = new ArrayList<BakingRetardingSettingsRevision>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingSettingsRevision _item = readBakingRetardingSettingsRevision(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateBakingRetardingSettingsRevisionSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BakingRetardingSettingsRevision SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomLabelTemplate> fetchUnsyncedCustomLabelTemplate(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelTemplate WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomLabelTemplate> _result = new ArrayList<CustomLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomLabelTemplate _item = readCustomLabelTemplate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateCustomLabelTemplateSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CustomLabelTemplate SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRetardingShelfSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE RetardingShelf SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RetardingShelf> fetchUnsyncedRetardingShelf(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetardingShelf WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfRetarderKey = CursorUtil.getColumnIndex(_cursor, "retarderKey");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<RetardingShelf> _result = new ArrayList<RetardingShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetardingShelf _item = new RetardingShelf();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfRetarderKey != -1) {
          final String _tmpRetarderKey;
          if (_cursor.isNull(_cursorIndexOfRetarderKey)) {
            _tmpRetarderKey = null;
          } else {
            _tmpRetarderKey = _cursor.getString(_cursorIndexOfRetarderKey);
          }
          _item.setRetarderKey(_tmpRetarderKey);
        }
        if (_cursorIndexOfIndex != -1) {
          final Integer _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          _item.setIndex(_tmpIndex);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateRetardersItemSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE RetardersItem SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RetardersItem> fetchUnsyncedRetardersItem(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetardersItem WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfTypeRawValue = CursorUtil.getColumnIndex(_cursor, "typeRawValue");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<RetardersItem> _result = new ArrayList<RetardersItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetardersItem _item = new RetardersItem();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfIndex != -1) {
          final Integer _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          _item.setIndex(_tmpIndex);
        }
        if (_cursorIndexOfTypeRawValue != -1) {
          final Integer _tmpTypeRawValue;
          if (_cursor.isNull(_cursorIndexOfTypeRawValue)) {
            _tmpTypeRawValue = null;
          } else {
            _tmpTypeRawValue = _cursor.getInt(_cursorIndexOfTypeRawValue);
          }
          _item.setTypeRawValue(_tmpTypeRawValue);
        }
        if (_cursorIndexOfName != -1) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
        }
        if (_cursorIndexOfIsDeleted != -1) {
          final Boolean _tmpIsDeleted;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
          }
          _item.setDeleted(_tmpIsDeleted);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateBreadCountSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BreadCount SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BreadCount> fetchUnsyncedBreadCount(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BreadCount WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BreadCount> _result = new ArrayList<BreadCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreadCount _item = readBreadCount(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NBakingSteps> fetchUnsyncedNewBakingStepArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingSteps WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfMarkedForSync = CursorUtil.getColumnIndex(_cursor, "markedForSync");
      final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfNextStepKey = CursorUtil.getColumnIndex(_cursor, "nextStepKey");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfStartingUsername = CursorUtil.getColumnIndex(_cursor, "startingUsername");
      final int _cursorIndexOfEndingUsername = CursorUtil.getColumnIndex(_cursor, "endingUsername");
      final int _cursorIndexOfStepKeyRawValue = CursorUtil.getColumnIndex(_cursor, "stepKeyRawValue");
      final int _cursorIndexOfStepStatusRawValue = CursorUtil.getColumnIndex(_cursor, "stepStatusRawValue");
      final int _cursorIndexOfBakingRetardingScheduleItemKey = CursorUtil.getColumnIndex(_cursor, "bakingRetardingScheduleItemKey");
      final int _cursorIndexOfLocationViewsUIJSONData = CursorUtil.getColumnIndex(_cursor, "locationViewsUIJSONData");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NBakingSteps> _result = new ArrayList<NBakingSteps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingSteps _item = new NBakingSteps();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfPosition != -1) {
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item.setPosition(_tmpPosition);
        }
        if (_cursorIndexOfMarkedForSync != -1) {
          final Integer _tmpMarkedForSync;
          if (_cursor.isNull(_cursorIndexOfMarkedForSync)) {
            _tmpMarkedForSync = null;
          } else {
            _tmpMarkedForSync = _cursor.getInt(_cursorIndexOfMarkedForSync);
          }
          _item.setMarkedForSync(_tmpMarkedForSync);
        }
        if (_cursorIndexOfActiveDate != -1) {
          final String _tmpActiveDate;
          if (_cursor.isNull(_cursorIndexOfActiveDate)) {
            _tmpActiveDate = null;
          } else {
            _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
          }
          _item.setActiveDate(_tmpActiveDate);
        }
        if (_cursorIndexOfEndTime != -1) {
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          _item.setEndTime(_tmpEndTime);
        }
        if (_cursorIndexOfNextStepKey != -1) {
          final String _tmpNextStepKey;
          if (_cursor.isNull(_cursorIndexOfNextStepKey)) {
            _tmpNextStepKey = null;
          } else {
            _tmpNextStepKey = _cursor.getString(_cursorIndexOfNextStepKey);
          }
          _item.setNextStepKey(_tmpNextStepKey);
        }
        if (_cursorIndexOfName != -1) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
        }
        if (_cursorIndexOfStartTime != -1) {
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          _item.setStartTime(_tmpStartTime);
        }
        if (_cursorIndexOfStartingUsername != -1) {
          final String _tmpStartingUsername;
          if (_cursor.isNull(_cursorIndexOfStartingUsername)) {
            _tmpStartingUsername = null;
          } else {
            _tmpStartingUsername = _cursor.getString(_cursorIndexOfStartingUsername);
          }
          _item.setStartingUsername(_tmpStartingUsername);
        }
        if (_cursorIndexOfEndingUsername != -1) {
          final String _tmpEndingUsername;
          if (_cursor.isNull(_cursorIndexOfEndingUsername)) {
            _tmpEndingUsername = null;
          } else {
            _tmpEndingUsername = _cursor.getString(_cursorIndexOfEndingUsername);
          }
          _item.setEndingUsername(_tmpEndingUsername);
        }
        if (_cursorIndexOfStepKeyRawValue != -1) {
          final String _tmpStepKeyRawValue;
          if (_cursor.isNull(_cursorIndexOfStepKeyRawValue)) {
            _tmpStepKeyRawValue = null;
          } else {
            _tmpStepKeyRawValue = _cursor.getString(_cursorIndexOfStepKeyRawValue);
          }
          _item.setStepKeyRawValue(_tmpStepKeyRawValue);
        }
        if (_cursorIndexOfStepStatusRawValue != -1) {
          final String _tmpStepStatusRawValue;
          if (_cursor.isNull(_cursorIndexOfStepStatusRawValue)) {
            _tmpStepStatusRawValue = null;
          } else {
            _tmpStepStatusRawValue = _cursor.getString(_cursorIndexOfStepStatusRawValue);
          }
          _item.setStepStatusRawValue(_tmpStepStatusRawValue);
        }
        if (_cursorIndexOfBakingRetardingScheduleItemKey != -1) {
          final String _tmpBakingRetardingScheduleItemKey;
          if (_cursor.isNull(_cursorIndexOfBakingRetardingScheduleItemKey)) {
            _tmpBakingRetardingScheduleItemKey = null;
          } else {
            _tmpBakingRetardingScheduleItemKey = _cursor.getString(_cursorIndexOfBakingRetardingScheduleItemKey);
          }
          _item.setBakingRetardingScheduleItemKey(_tmpBakingRetardingScheduleItemKey);
        }
        if (_cursorIndexOfLocationViewsUIJSONData != -1) {
          final String _tmpLocationViewsUIJSONData;
          if (_cursor.isNull(_cursorIndexOfLocationViewsUIJSONData)) {
            _tmpLocationViewsUIJSONData = null;
          } else {
            _tmpLocationViewsUIJSONData = _cursor.getString(_cursorIndexOfLocationViewsUIJSONData);
          }
          _item.setLocationViewsUIJSONData(_tmpLocationViewsUIJSONData);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewBakingStepArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NBakingSteps SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NRetarder> fetchUnsyncedNewRetarderArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NRetarder WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfNumberOfBreadInShelf = CursorUtil.getColumnIndex(_cursor, "numberOfBreadInShelf");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndex(_cursor, "isRemoved");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NRetarder> _result = new ArrayList<NRetarder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NRetarder _item = new NRetarder();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfIndex != -1) {
          final Integer _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          _item.setIndex(_tmpIndex);
        }
        if (_cursorIndexOfNumberOfBreadInShelf != -1) {
          final Integer _tmpNumberOfBreadInShelf;
          if (_cursor.isNull(_cursorIndexOfNumberOfBreadInShelf)) {
            _tmpNumberOfBreadInShelf = null;
          } else {
            _tmpNumberOfBreadInShelf = _cursor.getInt(_cursorIndexOfNumberOfBreadInShelf);
          }
          _item.setNumberOfBreadInShelf(_tmpNumberOfBreadInShelf);
        }
        if (_cursorIndexOfIsRemoved != -1) {
          final Boolean _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
          }
          _item.setRemoved(_tmpIsRemoved);
        }
        if (_cursorIndexOfName != -1) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewRetarderArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NRetarder SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NRetarding> fetchUnsyncedNewRetardingArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NRetarding WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NRetarding> _result = new ArrayList<NRetarding>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NRetarding _item = readNRetarding(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewRetardingArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NRetarding SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NRetarderShelf> fetchUnsyncedNewRetarderShelfArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NRetarderShelf WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfRetarderKey = CursorUtil.getColumnIndex(_cursor, "retarderKey");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndex(_cursor, "isRemoved");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NRetarderShelf> _result = new ArrayList<NRetarderShelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NRetarderShelf _item = new NRetarderShelf();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfRetarderKey != -1) {
          final String _tmpRetarderKey;
          if (_cursor.isNull(_cursorIndexOfRetarderKey)) {
            _tmpRetarderKey = null;
          } else {
            _tmpRetarderKey = _cursor.getString(_cursorIndexOfRetarderKey);
          }
          _item.setRetarderKey(_tmpRetarderKey);
        }
        if (_cursorIndexOfIndex != -1) {
          final Integer _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          _item.setIndex(_tmpIndex);
        }
        if (_cursorIndexOfIsRemoved != -1) {
          final Boolean _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
          }
          _item.setRemoved(_tmpIsRemoved);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewRetarderShelfArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NRetarderShelf SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NRetarderShelfContent> fetchUnsyncedNewRetarderShelfContentArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NRetarderShelfContent WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfContentKey = CursorUtil.getColumnIndex(_cursor, "contentKey");
      final int _cursorIndexOfNumberOfBreads = CursorUtil.getColumnIndex(_cursor, "numberOfBreads");
      final int _cursorIndexOfRetarderShelfKey = CursorUtil.getColumnIndex(_cursor, "retarderShelfKey");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndex(_cursor, "isRemoved");
      final int _cursorIndexOfRetardingKey = CursorUtil.getColumnIndex(_cursor, "retardingKey");
      final int _cursorIndexOfBakingBatchKey = CursorUtil.getColumnIndex(_cursor, "bakingBatchKey");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NRetarderShelfContent> _result = new ArrayList<NRetarderShelfContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NRetarderShelfContent _item = new NRetarderShelfContent();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfContentKey != -1) {
          final String _tmpContentKey;
          if (_cursor.isNull(_cursorIndexOfContentKey)) {
            _tmpContentKey = null;
          } else {
            _tmpContentKey = _cursor.getString(_cursorIndexOfContentKey);
          }
          _item.setContentKey(_tmpContentKey);
        }
        if (_cursorIndexOfNumberOfBreads != -1) {
          final Integer _tmpNumberOfBreads;
          if (_cursor.isNull(_cursorIndexOfNumberOfBreads)) {
            _tmpNumberOfBreads = null;
          } else {
            _tmpNumberOfBreads = _cursor.getInt(_cursorIndexOfNumberOfBreads);
          }
          _item.setNumberOfBreads(_tmpNumberOfBreads);
        }
        if (_cursorIndexOfRetarderShelfKey != -1) {
          final String _tmpRetarderShelfKey;
          if (_cursor.isNull(_cursorIndexOfRetarderShelfKey)) {
            _tmpRetarderShelfKey = null;
          } else {
            _tmpRetarderShelfKey = _cursor.getString(_cursorIndexOfRetarderShelfKey);
          }
          _item.setRetarderShelfKey(_tmpRetarderShelfKey);
        }
        if (_cursorIndexOfIsRemoved != -1) {
          final Boolean _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
          }
          _item.setRemoved(_tmpIsRemoved);
        }
        if (_cursorIndexOfRetardingKey != -1) {
          final String _tmpRetardingKey;
          if (_cursor.isNull(_cursorIndexOfRetardingKey)) {
            _tmpRetardingKey = null;
          } else {
            _tmpRetardingKey = _cursor.getString(_cursorIndexOfRetardingKey);
          }
          _item.setRetardingKey(_tmpRetardingKey);
        }
        if (_cursorIndexOfBakingBatchKey != -1) {
          final String _tmpBakingBatchKey;
          if (_cursor.isNull(_cursorIndexOfBakingBatchKey)) {
            _tmpBakingBatchKey = null;
          } else {
            _tmpBakingBatchKey = _cursor.getString(_cursorIndexOfBakingBatchKey);
          }
          _item.setBakingBatchKey(_tmpBakingBatchKey);
        }
        if (_cursorIndexOfIndex != -1) {
          final Integer _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          _item.setIndex(_tmpIndex);
        }
        if (_cursorIndexOfActiveDate != -1) {
          final String _tmpActiveDate;
          if (_cursor.isNull(_cursorIndexOfActiveDate)) {
            _tmpActiveDate = null;
          } else {
            _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
          }
          _item.setActiveDate(_tmpActiveDate);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewRetarderShelfContentArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NRetarderShelfContent SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NBakingArray> fetchUnsyncedNewBakingArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingArray WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingArray> _result = new ArrayList<NBakingArray>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingArray _item = readNBakingArray(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewBakingArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NBakingArray SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NBakingBatch> fetchUnsyncedNewBakingBatchArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingBatch WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingBatch> _result = new ArrayList<NBakingBatch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingBatch _item = readNBakingBatch(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewBakingBatchArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NBakingBatch SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NBakingOven> fetchUnsyncedNewOvenArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingOven WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NBakingOven> _result = new ArrayList<NBakingOven>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingOven _item = new NBakingOven();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewBakingOvenArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NBakingOven SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NBakingRetardingSchedule> fetchUnsyncedNewBakingRetardingScheduleArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingRetardingSchedule WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingRetardingSchedule> _result = new ArrayList<NBakingRetardingSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingRetardingSchedule _item = readNBakingRetardingSchedule(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewBakingRetardingScheduleArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NBakingRetardingSchedule SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewBakingCalculationInfoArray> fetchUnsyncedNewCalculationInfoArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NewBakingCalculationInfoArray WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<NewBakingCalculationInfoArray> _result = new ArrayList<NewBakingCalculationInfoArray>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewBakingCalculationInfoArray _item = new NewBakingCalculationInfoArray();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateNewCalculationInfoArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE NewBakingCalculationInfoArray SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SupportedOvenArray> fetchUnsyncedSupportedOvenArray(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SupportedOvenArray WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<SupportedOvenArray> _result = new ArrayList<SupportedOvenArray>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SupportedOvenArray _item = new SupportedOvenArray();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateSupportedOvenArraySync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE SupportedOvenArray SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NBakingRetardingSchedule> fetchNewBakingRetardingScheduleArray(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingRetardingSchedule WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingRetardingSchedule> _result = new ArrayList<NBakingRetardingSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingRetardingSchedule _item = readNBakingRetardingSchedule(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NBakingArray> fetchNewBakingByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingArray WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingArray> _result = new ArrayList<NBakingArray>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingArray _item = readNBakingArray(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NBakingBatch> fetchNewBakingBatch(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NBakingBatch WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NBakingBatch> _result = new ArrayList<NBakingBatch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NBakingBatch _item = readNBakingBatch(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NRetarding> fetchNewRetardingArray(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NRetarding WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NRetarding> _result = new ArrayList<NRetarding>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NRetarding _item = readNRetarding(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InventoryFile> getInventoryFiles(final String templateKey, final int isLoaded, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM InventoryFile WHERE templateKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isLoaded = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + 1);
    int _argIndex = 1;
    if (templateKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateKey);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, isLoaded);
    _argIndex++;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InventoryFile> _result = new ArrayList<InventoryFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InventoryFile _item = readInventoryFile(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InventoryFile> fetchInventoryByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM InventoryFile WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InventoryFile> _result = new ArrayList<InventoryFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InventoryFile _item = readInventoryFile(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateInventoryFiles(final String key, final boolean isLoaded, final Integer newSyncStatus, final String storeNumber) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE InventoryFile SET isLoaded = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE `key` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isLoaded ? 1 : 0);
    _argIndex++;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InventoryFile> fetchUnsyncedInventoryFiles(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM InventoryFile WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InventoryFile> _result = new ArrayList<InventoryFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InventoryFile _item = readInventoryFile(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BakingRetardingItem fetchBakingRetardingItem(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingItem WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BakingRetardingItem _result;
      if (_cursor.moveToFirst()) {
        final BakingRetardingItem _item = readBakingRetardingItem(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingItem> fetchBakingRetardingItems(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingItem WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingItem> _result = new ArrayList<BakingRetardingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingItem _item = readBakingRetardingItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BakingRetardingItem> fetchUnsyncedBakingRetardingItem(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingRetardingItem WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BakingRetardingItem> _result = new ArrayList<BakingRetardingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingRetardingItem _item = readBakingRetardingItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateBakingRetardingItemSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BakingRetardingItem SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OvenType> fetchUnsyncedOvenType(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OvenType WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "enabled");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<OvenType> _result = new ArrayList<OvenType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OvenType _item = new OvenType();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfEnabled != -1) {
          final Boolean _tmpEnabled;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmpEnabled = null;
          } else {
            _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
          }
          _item.setEnabled(_tmpEnabled);
        }
        if (_cursorIndexOfModel != -1) {
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          _item.setModel(_tmpModel);
        }
        if (_cursorIndexOfType != -1) {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
        }
        if (_cursorIndexOfImage != -1) {
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          _item.setImage(_tmpImage);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateOvenTypeSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE OvenType SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BakingOven> fetchUnsyncedBakingOven(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BakingOven WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "enabled");
      final int _cursorIndexOfOvenTypeKey = CursorUtil.getColumnIndex(_cursor, "ovenTypeKey");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
      final List<BakingOven> _result = new ArrayList<BakingOven>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BakingOven _item = new BakingOven();
        if (_cursorIndexOfKey != -1) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.setKey(_tmpKey);
        }
        if (_cursorIndexOfEnabled != -1) {
          final Boolean _tmpEnabled;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmpEnabled = null;
          } else {
            _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
          }
          _item.setEnabled(_tmpEnabled);
        }
        if (_cursorIndexOfOvenTypeKey != -1) {
          final String _tmpOvenTypeKey;
          if (_cursor.isNull(_cursorIndexOfOvenTypeKey)) {
            _tmpOvenTypeKey = null;
          } else {
            _tmpOvenTypeKey = _cursor.getString(_cursorIndexOfOvenTypeKey);
          }
          _item.setOvenTypeKey(_tmpOvenTypeKey);
        }
        if (_cursorIndexOfName != -1) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
        }
        if (_cursorIndexOfStoreNumber != -1) {
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
        }
        if (_cursorIndexOfSyncStatus != -1) {
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
        }
        if (_cursorIndexOfCreatedDateLong != -1) {
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
        }
        if (_cursorIndexOfUpdatedDateLong != -1) {
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateBakingOvenSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BakingOven SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CustomLabelTemplate fetchCustomLabelTemplateByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelTemplate WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomLabelTemplate _result;
      if (_cursor.moveToFirst()) {
        final CustomLabelTemplate _item = readCustomLabelTemplate(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomLabelTemplate> fetchCustomLabelTemplateByKeys(final List<String> key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelTemplate WHERE `key` IN (");
    final int _inputSize = key.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : key) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomLabelTemplate> _result = new ArrayList<CustomLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomLabelTemplate _item = readCustomLabelTemplate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveInventoryFile(final InventoryFile entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryFile.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePrintingDates(final PrintingDates pricesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrintingDates.insert(pricesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveProduct(final ProductEntity productEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(productEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeProducts(final List<ProductEntity> productEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(productEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeStepArray(final List<Step> stepArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStep.insert(stepArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveStep(final Step step) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStep.insert(step);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSteps(final List<Step> steps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStep.insert(steps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeUsers(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storePrintingDates(final List<PrintingDates> pricesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrintingDates.insert(pricesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeOvenType(final List<OvenType> ovenType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOvenType.insert(ovenType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingRetardingSettingsRevision(final BakingRetardingSettingsRevision bakingRetardingSettingsRevision) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingSettingsRevision.insert(bakingRetardingSettingsRevision);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeCustomLabelList(final List<CustomLabelList> customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelList.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStore(final Store customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStores(final ArrayList<Store> customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveStore(final Store customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeStoreHours(final List<StoreHours> customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreHours.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeRetardingShelf(final List<RetardingShelf> retardingShelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetardingShelf.insert(retardingShelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeRetarders(final ArrayList<RetardersItem> retardingShelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetardersItem.insert(retardingShelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeStepsUser(final List<StepsUser> retardingShelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepsUser.insert(retardingShelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBreadCount(final List<BreadCount> retardingShelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreadCount.insert(retardingShelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeCustomLabelTemplates(final List<CustomLabelTemplate> customLabel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelTemplate.insert(customLabel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewBakingStepArrayArray(final List<NBakingSteps> stepArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNBakingSteps.insert(stepArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewRetarderArray(final List<NRetarder> retarderArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNRetarder.insert(retarderArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewRetarderShelfArray(final List<NRetarderShelf> retarderArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNRetarderShelf.insert(retarderArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewRetarderShelfContentArray(final List<NRetarderShelfContent> retarderArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNRetarderShelfContent.insert(retarderArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewRetardingArray(final List<NRetarding> retardingArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNRetarding.insert(retardingArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewBakingArray(final List<NBakingArray> bakingArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNBakingArray.insert(bakingArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewOvenArray(final List<NBakingOven> ovenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNBakingOven.insert(ovenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewBakingBatchArray(final List<NBakingBatch> bakingBatchArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNBakingBatch.insert(bakingBatchArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeNewBakingRetardingScheduleArray(final List<NBakingRetardingSchedule> bakingBatchArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNBakingRetardingSchedule.insert(bakingBatchArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingCalculationInfo(final List<NewBakingCalculationInfoArray> bakingCalculationInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewBakingCalculationInfoArray.insert(bakingCalculationInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeSupportedOvenArray(final List<SupportedOvenArray> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupportedOvenArray.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingItems(final List<BakingRetardingItem> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingItem.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBakingRetardingItem(final BakingRetardingItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBakingRetardingItems(final List<BakingRetardingItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingSchedule(final List<BakingRetardingSchedule> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingSchedule.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBakingRetardingSchedule(final BakingRetardingSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBakingRetardingSchedules(final List<BakingRetardingSchedule> schedules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingSchedule.insert(schedules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveStatuses(final List<Status> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatus.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveStatus(final Status supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatus.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSetting(final SettingsEntity supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSettings(final List<SettingsEntity> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingOven(final List<BakingOven> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingOven.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeBakingRetardingSettingsRevisions(final List<BakingRetardingSettingsRevision> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBakingRetardingSettingsRevision.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndUpdateCustomLabel(final CustomLabelTemplate supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelTemplate.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeInventoryFiles(final List<InventoryFile> supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryFile.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CustomLabelPrintReport fetchCustomLabelPrintReportForStore(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelPrintReport WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY updatedDateLong DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomLabelPrintReport _result;
      if (_cursor.moveToFirst()) {
        final CustomLabelPrintReport _item = readCustomLabelPrintReport(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveBreadCount(final BreadCount supportedOvenArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreadCount.insert(supportedOvenArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BreadCount fetchBreadCountByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BreadCount WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BreadCount _result;
      if (_cursor.moveToFirst()) {
        final BreadCount _item = readBreadCount(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BreadCount> fetchBreadCountByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BreadCount WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BreadCount> _result = new ArrayList<BreadCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreadCount _item = readBreadCount(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomLabelPrintReport fetchCustomLabelPrintReportByKey(final String key) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelPrintReport WHERE `key` = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomLabelPrintReport _result;
      if (_cursor.moveToFirst()) {
        final CustomLabelPrintReport _item = readCustomLabelPrintReport(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomLabelPrintReport> fetchUnsyncedCustomLabelPrintReport(final Integer syncStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CustomLabelPrintReport WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomLabelPrintReport> _result = new ArrayList<CustomLabelPrintReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomLabelPrintReport _item = readCustomLabelPrintReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateCustomLabelPrintReportSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CustomLabelPrintReport SET syncStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE syncStatus = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex++;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndUpdateCustomLabels(final List<CustomLabelTemplate> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelTemplate.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndUpdateCustomLabelSize(final CustomLabelSize product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelSize.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndUpdateCustomLabelPrintReport(final CustomLabelPrintReport product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomLabelPrintReport.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTenants() {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Tenant");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<TempLogFileModel>> getTempLogs() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TempLogFileModel");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return Single.fromCallable(new Callable<List<TempLogFileModel>>() {
      @Override
      public List<TempLogFileModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayLogKey = CursorUtil.getColumnIndex(_cursor, "dayLogKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndex(_cursor, "pdfFileName");
          final int _cursorIndexOfLastUploadedDate = CursorUtil.getColumnIndex(_cursor, "lastUploadedDate");
          final int _cursorIndexOfMeasurementDate = CursorUtil.getColumnIndex(_cursor, "measurementDate");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
          final int _cursorIndexOfJsonVersion = CursorUtil.getColumnIndex(_cursor, "jsonVersion");
          final int _cursorIndexOfMergeable = CursorUtil.getColumnIndex(_cursor, "mergeable");
          final List<TempLogFileModel> _result = new ArrayList<TempLogFileModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempLogFileModel _item = new TempLogFileModel();
            if (_cursorIndexOfDayLogKey != -1) {
              final String _tmpDayLogKey;
              if (_cursor.isNull(_cursorIndexOfDayLogKey)) {
                _tmpDayLogKey = null;
              } else {
                _tmpDayLogKey = _cursor.getString(_cursorIndexOfDayLogKey);
              }
              _item.setDayLogKey(_tmpDayLogKey);
            }
            if (_cursorIndexOfId != -1) {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfPdfFileName != -1) {
              final String _tmpPdfFileName;
              if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                _tmpPdfFileName = null;
              } else {
                _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
              }
              _item.setPdfFileName(_tmpPdfFileName);
            }
            if (_cursorIndexOfLastUploadedDate != -1) {
              final String _tmpLastUploadedDate;
              if (_cursor.isNull(_cursorIndexOfLastUploadedDate)) {
                _tmpLastUploadedDate = null;
              } else {
                _tmpLastUploadedDate = _cursor.getString(_cursorIndexOfLastUploadedDate);
              }
              _item.setLastUploadedDate(_tmpLastUploadedDate);
            }
            if (_cursorIndexOfMeasurementDate != -1) {
              final String _tmpMeasurementDate;
              if (_cursor.isNull(_cursorIndexOfMeasurementDate)) {
                _tmpMeasurementDate = null;
              } else {
                _tmpMeasurementDate = _cursor.getString(_cursorIndexOfMeasurementDate);
              }
              _item.setMeasurementDate(_tmpMeasurementDate);
            }
            if (_cursorIndexOfDisplayDate != -1) {
              final String _tmpDisplayDate;
              if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
                _tmpDisplayDate = null;
              } else {
                _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
              }
              _item.setDisplayDate(_tmpDisplayDate);
            }
            if (_cursorIndexOfFilePath != -1) {
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              _item.setFilePath(_tmpFilePath);
            }
            if (_cursorIndexOfJsonVersion != -1) {
              final Integer _tmpJsonVersion;
              if (_cursor.isNull(_cursorIndexOfJsonVersion)) {
                _tmpJsonVersion = null;
              } else {
                _tmpJsonVersion = _cursor.getInt(_cursorIndexOfJsonVersion);
              }
              _item.setJsonVersion(_tmpJsonVersion);
            }
            if (_cursorIndexOfMergeable != -1) {
              final Boolean _tmpMergeable;
              if (_cursor.isNull(_cursorIndexOfMergeable)) {
                _tmpMergeable = null;
              } else {
                _tmpMergeable = _cursor.getInt(_cursorIndexOfMergeable) != 0;
              }
              _item.setMergeable(_tmpMergeable);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertTempLogs(final List<TempLogFileModel> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempLogFileModel.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBakingRetardingSchedulesBeforeDate(final String date) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BakingRetardingSchedule WHERE scheduledStartDate < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNBakingRetardingSchedulesBeforeDate(final String date) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM NBakingRetardingSchedule WHERE scheduledStartDate < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBakingRetardingSettingsRevisionBeforeDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BakingRetardingSettingsRevision WHERE createdDateLong < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNewBakingCalculationInfoArrayBeforeDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM NewBakingCalculationInfoArray WHERE createdDateLong < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DeliveryOrder>> getAllDeliveryOrders(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrder WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY receivedTime DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, new Callable<List<DeliveryOrder>>() {
      @Override
      public List<DeliveryOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeliveryOrder> _result = new ArrayList<DeliveryOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeliveryOrder _item = readDeliveryOrder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAndUpdateDeliveryOrders(final List<DeliveryOrder> orderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryOrder.insert(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateDeliveryOrderStatus(final DeliveryOrderStatus deliveryOrderStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryOrderStatus.insert(deliveryOrderStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DeliveryOrder> getDeliveryOrderById(final String storeNumber, final String orderId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrder WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND orderId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, new Callable<DeliveryOrder>() {
      @Override
      public DeliveryOrder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeliveryOrder _result;
          if (_cursor.moveToFirst()) {
            final DeliveryOrder _item = readDeliveryOrder(_cursor);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DeliveryOrder> getLatestOrder(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrder WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY receivedTime DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, new Callable<DeliveryOrder>() {
      @Override
      public DeliveryOrder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeliveryOrder _result;
          if (_cursor.moveToFirst()) {
            final DeliveryOrder _item = readDeliveryOrder(_cursor);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DeliveryOrderStatus> getDeliveryOrderStatusById(final String storeNumber, final String orderId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrderStatus WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND orderId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrderStatus"}, false, new Callable<DeliveryOrderStatus>() {
      @Override
      public DeliveryOrderStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeliveryOrderStatus _result;
          if (_cursor.moveToFirst()) {
            final DeliveryOrderStatus _item = readDeliveryOrderStatus(_cursor);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DeliveryOrder getLatestOrderSync(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrder WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY receivedTime DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DeliveryOrder _result;
      if (_cursor.moveToFirst()) {
        final DeliveryOrder _item = readDeliveryOrder(_cursor);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeliveryOrderStatus>> getDeliveryOrderStatuses(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DeliveryOrderStatus WHERE storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrderStatus"}, false, new Callable<List<DeliveryOrderStatus>>() {
      @Override
      public List<DeliveryOrderStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeliveryOrderStatus> _result = new ArrayList<DeliveryOrderStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeliveryOrderStatus _item = readDeliveryOrderStatus(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getNumberOfPendingOrders(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM DeliveryOrder WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND orderId NOT IN (SELECT orderId FROM DeliveryOrderStatus WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder", "DeliveryOrderStatus"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _item;
            _item = _cursor.getInt(0);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void removeSnoozedDeliveryOrderStatus(final String storeNumber, final long snoozedUntil) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM DeliveryOrderStatus WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND snoozeExpiryDate <= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, snoozedUntil);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Tenant>> getTenants() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Tenant");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return Maybe.fromCallable(new Callable<List<Tenant>>() {
      @Override
      public List<Tenant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Tenant> _result = new ArrayList<Tenant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tenant _item = readTenant(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Tenant> getTenantsList() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Tenant");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Tenant> _result = new ArrayList<Tenant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tenant _item = readTenant(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static User readUser(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final User _item = new User();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static ProductEntity readProductEntity(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfItemKey = CursorUtil.getColumnIndex(_cursor, "itemKey");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "enabled");
    final int _cursorIndexOfIsPrintingDisabled = CursorUtil.getColumnIndex(_cursor, "isPrintingDisabled");
    final int _cursorIndexOfPrintingTitle = CursorUtil.getColumnIndex(_cursor, "printingTitle");
    final int _cursorIndexOfPrintingSubtitle = CursorUtil.getColumnIndex(_cursor, "printingSubtitle");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final ProductEntity _item = new ProductEntity();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfItemKey != -1) {
      final String _tmpItemKey;
      if (_cursor.isNull(_cursorIndexOfItemKey)) {
        _tmpItemKey = null;
      } else {
        _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
      }
      _item.setItemKey(_tmpItemKey);
    }
    if (_cursorIndexOfEnabled != -1) {
      final Boolean _tmpEnabled;
      if (_cursor.isNull(_cursorIndexOfEnabled)) {
        _tmpEnabled = null;
      } else {
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
      }
      _item.setEnabled(_tmpEnabled);
    }
    if (_cursorIndexOfIsPrintingDisabled != -1) {
      final Boolean _tmpIsPrintingDisabled;
      if (_cursor.isNull(_cursorIndexOfIsPrintingDisabled)) {
        _tmpIsPrintingDisabled = null;
      } else {
        _tmpIsPrintingDisabled = _cursor.getInt(_cursorIndexOfIsPrintingDisabled) != 0;
      }
      _item.setPrintingDisabled(_tmpIsPrintingDisabled);
    }
    if (_cursorIndexOfPrintingTitle != -1) {
      final String _tmpPrintingTitle;
      if (_cursor.isNull(_cursorIndexOfPrintingTitle)) {
        _tmpPrintingTitle = null;
      } else {
        _tmpPrintingTitle = _cursor.getString(_cursorIndexOfPrintingTitle);
      }
      _item.setPrintingTitle(_tmpPrintingTitle);
    }
    if (_cursorIndexOfPrintingSubtitle != -1) {
      final String _tmpPrintingSubtitle;
      if (_cursor.isNull(_cursorIndexOfPrintingSubtitle)) {
        _tmpPrintingSubtitle = null;
      } else {
        _tmpPrintingSubtitle = _cursor.getString(_cursorIndexOfPrintingSubtitle);
      }
      _item.setPrintingSubtitle(_tmpPrintingSubtitle);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static PrintingDates readPrintingDates(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfActivity = CursorUtil.getColumnIndex(_cursor, "activity");
    final int _cursorIndexOfHowToCustomText = CursorUtil.getColumnIndex(_cursor, "howToCustomText");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final PrintingDates _item = new PrintingDates();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfActivity != -1) {
      final String _tmpActivity;
      if (_cursor.isNull(_cursorIndexOfActivity)) {
        _tmpActivity = null;
      } else {
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
      }
      _item.setActivity(_tmpActivity);
    }
    if (_cursorIndexOfHowToCustomText != -1) {
      final String _tmpHowToCustomText;
      if (_cursor.isNull(_cursorIndexOfHowToCustomText)) {
        _tmpHowToCustomText = null;
      } else {
        _tmpHowToCustomText = _cursor.getString(_cursorIndexOfHowToCustomText);
      }
      _item.setHowToCustomText(_tmpHowToCustomText);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfValue != -1) {
      final Integer _tmpValue;
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
      }
      _item.setValue(_tmpValue);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static Status readStatus(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndex(_cursor, "statusDescription");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final Status _item = new Status();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfStatusDescription != -1) {
      final String _tmpStatusDescription;
      if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
        _tmpStatusDescription = null;
      } else {
        _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
      }
      _item.setStatusDescription(_tmpStatusDescription);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static Store readStore(final Cursor _cursor) {
    final int _cursorIndexOfDidLoadInventoryTemplates = CursorUtil.getColumnIndex(_cursor, "didLoadInventoryTemplates");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final Store _item = new Store();
    if (_cursorIndexOfDidLoadInventoryTemplates != -1) {
      final Boolean _tmpDidLoadInventoryTemplates;
      if (_cursor.isNull(_cursorIndexOfDidLoadInventoryTemplates)) {
        _tmpDidLoadInventoryTemplates = null;
      } else {
        _tmpDidLoadInventoryTemplates = _cursor.getInt(_cursorIndexOfDidLoadInventoryTemplates) != 0;
      }
      _item.setDidLoadInventoryTemplates(_tmpDidLoadInventoryTemplates);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static Step readStep(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndex(_cursor, "scheduleKey");
    final int _cursorIndexOfStartingUsername = CursorUtil.getColumnIndex(_cursor, "startingUsername");
    final int _cursorIndexOfEndingUsername = CursorUtil.getColumnIndex(_cursor, "endingUsername");
    final int _cursorIndexOfStepKey = CursorUtil.getColumnIndex(_cursor, "stepKey");
    final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
    final int _cursorIndexOfStartDateLong = CursorUtil.getColumnIndex(_cursor, "startDateLong");
    final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndex(_cursor, "endDateLong");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final Step _item = new Step();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfScheduleKey != -1) {
      final String _tmpScheduleKey;
      if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
        _tmpScheduleKey = null;
      } else {
        _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
      }
      _item.setScheduleKey(_tmpScheduleKey);
    }
    if (_cursorIndexOfStartingUsername != -1) {
      final String _tmpStartingUsername;
      if (_cursor.isNull(_cursorIndexOfStartingUsername)) {
        _tmpStartingUsername = null;
      } else {
        _tmpStartingUsername = _cursor.getString(_cursorIndexOfStartingUsername);
      }
      _item.setStartingUsername(_tmpStartingUsername);
    }
    if (_cursorIndexOfEndingUsername != -1) {
      final String _tmpEndingUsername;
      if (_cursor.isNull(_cursorIndexOfEndingUsername)) {
        _tmpEndingUsername = null;
      } else {
        _tmpEndingUsername = _cursor.getString(_cursorIndexOfEndingUsername);
      }
      _item.setEndingUsername(_tmpEndingUsername);
    }
    if (_cursorIndexOfStepKey != -1) {
      final String _tmpStepKey;
      if (_cursor.isNull(_cursorIndexOfStepKey)) {
        _tmpStepKey = null;
      } else {
        _tmpStepKey = _cursor.getString(_cursorIndexOfStepKey);
      }
      _item.setStepKey(_tmpStepKey);
    }
    if (_cursorIndexOfActiveDate != -1) {
      final String _tmpActiveDate;
      if (_cursor.isNull(_cursorIndexOfActiveDate)) {
        _tmpActiveDate = null;
      } else {
        _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
      }
      _item.setActiveDate(_tmpActiveDate);
    }
    if (_cursorIndexOfStartDateLong != -1) {
      final Long _tmpStartDateLong;
      if (_cursor.isNull(_cursorIndexOfStartDateLong)) {
        _tmpStartDateLong = null;
      } else {
        _tmpStartDateLong = _cursor.getLong(_cursorIndexOfStartDateLong);
      }
      _item.setStartDateLong(_tmpStartDateLong);
    }
    if (_cursorIndexOfEndDateLong != -1) {
      final Long _tmpEndDateLong;
      if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
        _tmpEndDateLong = null;
      } else {
        _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
      }
      _item.setEndDateLong(_tmpEndDateLong);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static SettingsEntity readSettingsEntity(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final SettingsEntity _item = new SettingsEntity();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfValue != -1) {
      final String _tmpValue;
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
      }
      _item.setValue(_tmpValue);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static CustomLabelTemplate readCustomLabelTemplate(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndex(_cursor, "removed");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
    final int _cursorIndexOfJson = CursorUtil.getColumnIndex(_cursor, "json");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final CustomLabelTemplate _item = new CustomLabelTemplate();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfRemoved != -1) {
      final Boolean _tmpRemoved;
      if (_cursor.isNull(_cursorIndexOfRemoved)) {
        _tmpRemoved = null;
      } else {
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved) != 0;
      }
      _item.setRemoved(_tmpRemoved);
    }
    if (_cursorIndexOfVersion != -1) {
      final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
      _item.setVersion(_tmpVersion);
    }
    if (_cursorIndexOfJson != -1) {
      final String _tmpJson;
      if (_cursor.isNull(_cursorIndexOfJson)) {
        _tmpJson = null;
      } else {
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
      }
      _item.setJson(_tmpJson);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static CustomLabelList readCustomLabelList(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndex(_cursor, "removed");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final CustomLabelList _item = new CustomLabelList();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfRemoved != -1) {
      final Boolean _tmpRemoved;
      if (_cursor.isNull(_cursorIndexOfRemoved)) {
        _tmpRemoved = null;
      } else {
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved) != 0;
      }
      _item.setRemoved(_tmpRemoved);
    }
    if (_cursorIndexOfValue != -1) {
      final String _tmpValue;
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
      }
      _item.setValue(_tmpValue);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static BakingRetardingSchedule readBakingRetardingSchedule(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
    final int _cursorIndexOfStoreKey = CursorUtil.getColumnIndex(_cursor, "storeKey");
    final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndex(_cursor, "revisionKey");
    final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndex(_cursor, "scheduledStartDate");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(_cursor, "day");
    final int _cursorIndexOfPredictedCountsJson = CursorUtil.getColumnIndex(_cursor, "predictedCountsJson");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
    final int _cursorIndexOfTypeRawValue = CursorUtil.getColumnIndex(_cursor, "typeRawValue");
    final int _cursorIndexOfIsFromRetarder = CursorUtil.getColumnIndex(_cursor, "isFromRetarder");
    final int _cursorIndexOfStatusKey = CursorUtil.getColumnIndex(_cursor, "statusKey");
    final int _cursorIndexOfBakingOvenKey = CursorUtil.getColumnIndex(_cursor, "bakingOvenKey");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final BakingRetardingSchedule _item = new BakingRetardingSchedule();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfGroupId != -1) {
      final Integer _tmpGroupId;
      if (_cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
      }
      _item.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfStoreKey != -1) {
      final String _tmpStoreKey;
      if (_cursor.isNull(_cursorIndexOfStoreKey)) {
        _tmpStoreKey = null;
      } else {
        _tmpStoreKey = _cursor.getString(_cursorIndexOfStoreKey);
      }
      _item.setStoreKey(_tmpStoreKey);
    }
    if (_cursorIndexOfRevisionKey != -1) {
      final String _tmpRevisionKey;
      if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
        _tmpRevisionKey = null;
      } else {
        _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
      }
      _item.setRevisionKey(_tmpRevisionKey);
    }
    if (_cursorIndexOfScheduledStartDate != -1) {
      final String _tmpScheduledStartDate;
      if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
        _tmpScheduledStartDate = null;
      } else {
        _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
      }
      _item.setScheduledStartDate(_tmpScheduledStartDate);
    }
    if (_cursorIndexOfDay != -1) {
      final String _tmpDay;
      if (_cursor.isNull(_cursorIndexOfDay)) {
        _tmpDay = null;
      } else {
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
      }
      _item.setDay(_tmpDay);
    }
    if (_cursorIndexOfPredictedCountsJson != -1) {
      final String _tmpPredictedCountsJson;
      if (_cursor.isNull(_cursorIndexOfPredictedCountsJson)) {
        _tmpPredictedCountsJson = null;
      } else {
        _tmpPredictedCountsJson = _cursor.getString(_cursorIndexOfPredictedCountsJson);
      }
      _item.setPredictedCountsJson(_tmpPredictedCountsJson);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfTime != -1) {
      final String _tmpTime;
      if (_cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
      }
      _item.setTime(_tmpTime);
    }
    if (_cursorIndexOfTypeRawValue != -1) {
      final String _tmpTypeRawValue;
      if (_cursor.isNull(_cursorIndexOfTypeRawValue)) {
        _tmpTypeRawValue = null;
      } else {
        _tmpTypeRawValue = _cursor.getString(_cursorIndexOfTypeRawValue);
      }
      _item.setTypeRawValue(_tmpTypeRawValue);
    }
    if (_cursorIndexOfIsFromRetarder != -1) {
      final Boolean _tmpIsFromRetarder;
      if (_cursor.isNull(_cursorIndexOfIsFromRetarder)) {
        _tmpIsFromRetarder = null;
      } else {
        _tmpIsFromRetarder = _cursor.getInt(_cursorIndexOfIsFromRetarder) != 0;
      }
      _item.setFromRetarder(_tmpIsFromRetarder);
    }
    if (_cursorIndexOfStatusKey != -1) {
      final String _tmpStatusKey;
      if (_cursor.isNull(_cursorIndexOfStatusKey)) {
        _tmpStatusKey = null;
      } else {
        _tmpStatusKey = _cursor.getString(_cursorIndexOfStatusKey);
      }
      _item.setStatusKey(_tmpStatusKey);
    }
    if (_cursorIndexOfBakingOvenKey != -1) {
      final String _tmpBakingOvenKey;
      if (_cursor.isNull(_cursorIndexOfBakingOvenKey)) {
        _tmpBakingOvenKey = null;
      } else {
        _tmpBakingOvenKey = _cursor.getString(_cursorIndexOfBakingOvenKey);
      }
      _item.setBakingOvenKey(_tmpBakingOvenKey);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static BakingRetardingSettingsRevision readBakingRetardingSettingsRevision(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(_cursor, "etag");
    final int _cursorIndexOfRawJson = CursorUtil.getColumnIndex(_cursor, "rawJson");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final BakingRetardingSettingsRevision _item = new BakingRetardingSettingsRevision();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfEtag != -1) {
      final String _tmpEtag;
      if (_cursor.isNull(_cursorIndexOfEtag)) {
        _tmpEtag = null;
      } else {
        _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
      }
      _item.setEtag(_tmpEtag);
    }
    if (_cursorIndexOfRawJson != -1) {
      final String _tmpRawJson;
      if (_cursor.isNull(_cursorIndexOfRawJson)) {
        _tmpRawJson = null;
      } else {
        _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
      }
      _item.setRawJson(_tmpRawJson);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static BreadCount readBreadCount(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndex(_cursor, "scheduleKey");
    final int _cursorIndexOfIndividualBreads = CursorUtil.getColumnIndex(_cursor, "individualBreads");
    final int _cursorIndexOfPans = CursorUtil.getColumnIndex(_cursor, "pans");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
    final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
    final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "productKey");
    final int _cursorIndexOfBakingKey = CursorUtil.getColumnIndex(_cursor, "bakingKey");
    final int _cursorIndexOfRetarderKey = CursorUtil.getColumnIndex(_cursor, "retarderKey");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final BreadCount _item = new BreadCount();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfScheduleKey != -1) {
      final String _tmpScheduleKey;
      if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
        _tmpScheduleKey = null;
      } else {
        _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
      }
      _item.setScheduleKey(_tmpScheduleKey);
    }
    if (_cursorIndexOfIndividualBreads != -1) {
      final Integer _tmpIndividualBreads;
      if (_cursor.isNull(_cursorIndexOfIndividualBreads)) {
        _tmpIndividualBreads = null;
      } else {
        _tmpIndividualBreads = _cursor.getInt(_cursorIndexOfIndividualBreads);
      }
      _item.setIndividualBreads(_tmpIndividualBreads);
    }
    if (_cursorIndexOfPans != -1) {
      final Integer _tmpPans;
      if (_cursor.isNull(_cursorIndexOfPans)) {
        _tmpPans = null;
      } else {
        _tmpPans = _cursor.getInt(_cursorIndexOfPans);
      }
      _item.setPans(_tmpPans);
    }
    if (_cursorIndexOfTotal != -1) {
      final Integer _tmpTotal;
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
      }
      _item.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfActiveDate != -1) {
      final String _tmpActiveDate;
      if (_cursor.isNull(_cursorIndexOfActiveDate)) {
        _tmpActiveDate = null;
      } else {
        _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
      }
      _item.setActiveDate(_tmpActiveDate);
    }
    if (_cursorIndexOfProductKey != -1) {
      final String _tmpProductKey;
      if (_cursor.isNull(_cursorIndexOfProductKey)) {
        _tmpProductKey = null;
      } else {
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
      }
      _item.setProductKey(_tmpProductKey);
    }
    if (_cursorIndexOfBakingKey != -1) {
      final String _tmpBakingKey;
      if (_cursor.isNull(_cursorIndexOfBakingKey)) {
        _tmpBakingKey = null;
      } else {
        _tmpBakingKey = _cursor.getString(_cursorIndexOfBakingKey);
      }
      _item.setBakingKey(_tmpBakingKey);
    }
    if (_cursorIndexOfRetarderKey != -1) {
      final String _tmpRetarderKey;
      if (_cursor.isNull(_cursorIndexOfRetarderKey)) {
        _tmpRetarderKey = null;
      } else {
        _tmpRetarderKey = _cursor.getString(_cursorIndexOfRetarderKey);
      }
      _item.setRetarderKey(_tmpRetarderKey);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static NRetarding readNRetarding(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final NRetarding _item = new NRetarding();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static NBakingArray readNBakingArray(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final NBakingArray _item = new NBakingArray();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static NBakingBatch readNBakingBatch(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final NBakingBatch _item = new NBakingBatch();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static NBakingRetardingSchedule readNBakingRetardingSchedule(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndex(_cursor, "revisionKey");
    final int _cursorIndexOfCalculationInfoKey = CursorUtil.getColumnIndex(_cursor, "calculationInfoKey");
    final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndex(_cursor, "scheduledStartDate");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final NBakingRetardingSchedule _item = new NBakingRetardingSchedule();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfRevisionKey != -1) {
      final String _tmpRevisionKey;
      if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
        _tmpRevisionKey = null;
      } else {
        _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
      }
      _item.setRevisionKey(_tmpRevisionKey);
    }
    if (_cursorIndexOfCalculationInfoKey != -1) {
      final String _tmpCalculationInfoKey;
      if (_cursor.isNull(_cursorIndexOfCalculationInfoKey)) {
        _tmpCalculationInfoKey = null;
      } else {
        _tmpCalculationInfoKey = _cursor.getString(_cursorIndexOfCalculationInfoKey);
      }
      _item.setCalculationInfoKey(_tmpCalculationInfoKey);
    }
    if (_cursorIndexOfScheduledStartDate != -1) {
      final String _tmpScheduledStartDate;
      if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
        _tmpScheduledStartDate = null;
      } else {
        _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
      }
      _item.setScheduledStartDate(_tmpScheduledStartDate);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static InventoryFile readInventoryFile(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndex(_cursor, "templateKey");
    final int _cursorIndexOfRawJson = CursorUtil.getColumnIndex(_cursor, "rawJson");
    final int _cursorIndexOfIsLoaded = CursorUtil.getColumnIndex(_cursor, "isLoaded");
    final int _cursorIndexOfCreationgDateLong = CursorUtil.getColumnIndex(_cursor, "creationgDateLong");
    final int _cursorIndexOfDeadlineDateLong = CursorUtil.getColumnIndex(_cursor, "deadlineDateLong");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final InventoryFile _item = new InventoryFile();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfTemplateKey != -1) {
      final String _tmpTemplateKey;
      if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
        _tmpTemplateKey = null;
      } else {
        _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
      }
      _item.setTemplateKey(_tmpTemplateKey);
    }
    if (_cursorIndexOfRawJson != -1) {
      final String _tmpRawJson;
      if (_cursor.isNull(_cursorIndexOfRawJson)) {
        _tmpRawJson = null;
      } else {
        _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
      }
      _item.setRawJson(_tmpRawJson);
    }
    if (_cursorIndexOfIsLoaded != -1) {
      final Boolean _tmpIsLoaded;
      if (_cursor.isNull(_cursorIndexOfIsLoaded)) {
        _tmpIsLoaded = null;
      } else {
        _tmpIsLoaded = _cursor.getInt(_cursorIndexOfIsLoaded) != 0;
      }
      _item.setLoaded(_tmpIsLoaded);
    }
    if (_cursorIndexOfCreationgDateLong != -1) {
      final Long _tmpCreationgDateLong;
      if (_cursor.isNull(_cursorIndexOfCreationgDateLong)) {
        _tmpCreationgDateLong = null;
      } else {
        _tmpCreationgDateLong = _cursor.getLong(_cursorIndexOfCreationgDateLong);
      }
      _item.setCreationgDateLong(_tmpCreationgDateLong);
    }
    if (_cursorIndexOfDeadlineDateLong != -1) {
      final Long _tmpDeadlineDateLong;
      if (_cursor.isNull(_cursorIndexOfDeadlineDateLong)) {
        _tmpDeadlineDateLong = null;
      } else {
        _tmpDeadlineDateLong = _cursor.getLong(_cursorIndexOfDeadlineDateLong);
      }
      _item.setDeadlineDateLong(_tmpDeadlineDateLong);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static BakingRetardingItem readBakingRetardingItem(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndex(_cursor, "scheduleKey");
    final int _cursorIndexOfUserKey = CursorUtil.getColumnIndex(_cursor, "userKey");
    final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndex(_cursor, "inventoryKey");
    final int _cursorIndexOfQuantityValue = CursorUtil.getColumnIndex(_cursor, "quantityValue");
    final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final BakingRetardingItem _item = new BakingRetardingItem();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfScheduleKey != -1) {
      final String _tmpScheduleKey;
      if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
        _tmpScheduleKey = null;
      } else {
        _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
      }
      _item.setScheduleKey(_tmpScheduleKey);
    }
    if (_cursorIndexOfUserKey != -1) {
      final String _tmpUserKey;
      if (_cursor.isNull(_cursorIndexOfUserKey)) {
        _tmpUserKey = null;
      } else {
        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
      }
      _item.setUserKey(_tmpUserKey);
    }
    if (_cursorIndexOfInventoryKey != -1) {
      final String _tmpInventoryKey;
      if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
        _tmpInventoryKey = null;
      } else {
        _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
      }
      _item.setInventoryKey(_tmpInventoryKey);
    }
    if (_cursorIndexOfQuantityValue != -1) {
      final Integer _tmpQuantityValue;
      if (_cursor.isNull(_cursorIndexOfQuantityValue)) {
        _tmpQuantityValue = null;
      } else {
        _tmpQuantityValue = _cursor.getInt(_cursorIndexOfQuantityValue);
      }
      _item.setQuantityValue(_tmpQuantityValue);
    }
    if (_cursorIndexOfActiveDate != -1) {
      final String _tmpActiveDate;
      if (_cursor.isNull(_cursorIndexOfActiveDate)) {
        _tmpActiveDate = null;
      } else {
        _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
      }
      _item.setActiveDate(_tmpActiveDate);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static CustomLabelPrintReport readCustomLabelPrintReport(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
    final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndex(_cursor, "templateName");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndex(_cursor, "user");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final CustomLabelPrintReport _item = new CustomLabelPrintReport();
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      _item.setKey(_tmpKey);
    }
    if (_cursorIndexOfTemplateName != -1) {
      final String _tmpTemplateName;
      if (_cursor.isNull(_cursorIndexOfTemplateName)) {
        _tmpTemplateName = null;
      } else {
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
      }
      _item.setTemplateName(_tmpTemplateName);
    }
    if (_cursorIndexOfType != -1) {
      final Integer _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getInt(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfUser != -1) {
      final String _tmpUser;
      if (_cursor.isNull(_cursorIndexOfUser)) {
        _tmpUser = null;
      } else {
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
      }
      _item.setUser(_tmpUser);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static DeliveryOrder readDeliveryOrder(final Cursor _cursor) {
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
    final int _cursorIndexOfConfirmationNumber = CursorUtil.getColumnIndex(_cursor, "confirmationNumber");
    final int _cursorIndexOfPickupDeliveryTime = CursorUtil.getColumnIndex(_cursor, "pickupDeliveryTime");
    final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndex(_cursor, "receivedTime");
    final int _cursorIndexOfReceivedTimeString = CursorUtil.getColumnIndex(_cursor, "receivedTimeString");
    final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndex(_cursor, "shippingMethod");
    final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndex(_cursor, "customerFirstName");
    final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndex(_cursor, "customerLastName");
    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndex(_cursor, "totalPrice");
    final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndex(_cursor, "orderNum");
    final int _cursorIndexOfHtmlPath = CursorUtil.getColumnIndex(_cursor, "htmlPath");
    final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndex(_cursor, "pdfPath");
    final int _cursorIndexOfProviderName = CursorUtil.getColumnIndex(_cursor, "providerName");
    final int _cursorIndexOfProviderIcon = CursorUtil.getColumnIndex(_cursor, "providerIcon");
    final int _cursorIndexOfOrderNotificationURL = CursorUtil.getColumnIndex(_cursor, "orderNotificationURL");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndex(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final DeliveryOrder _item = new DeliveryOrder();
    if (_cursorIndexOfOrderId != -1) {
      final String _tmpOrderId;
      if (_cursor.isNull(_cursorIndexOfOrderId)) {
        _tmpOrderId = null;
      } else {
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
      }
      _item.setOrderId(_tmpOrderId);
    }
    if (_cursorIndexOfConfirmationNumber != -1) {
      final String _tmpConfirmationNumber;
      if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
        _tmpConfirmationNumber = null;
      } else {
        _tmpConfirmationNumber = _cursor.getString(_cursorIndexOfConfirmationNumber);
      }
      _item.setConfirmationNumber(_tmpConfirmationNumber);
    }
    if (_cursorIndexOfPickupDeliveryTime != -1) {
      final Long _tmpPickupDeliveryTime;
      if (_cursor.isNull(_cursorIndexOfPickupDeliveryTime)) {
        _tmpPickupDeliveryTime = null;
      } else {
        _tmpPickupDeliveryTime = _cursor.getLong(_cursorIndexOfPickupDeliveryTime);
      }
      _item.setPickupDeliveryTime(_tmpPickupDeliveryTime);
    }
    if (_cursorIndexOfReceivedTime != -1) {
      final Long _tmpReceivedTime;
      if (_cursor.isNull(_cursorIndexOfReceivedTime)) {
        _tmpReceivedTime = null;
      } else {
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
      }
      _item.setReceivedTime(_tmpReceivedTime);
    }
    if (_cursorIndexOfReceivedTimeString != -1) {
      final String _tmpReceivedTimeString;
      if (_cursor.isNull(_cursorIndexOfReceivedTimeString)) {
        _tmpReceivedTimeString = null;
      } else {
        _tmpReceivedTimeString = _cursor.getString(_cursorIndexOfReceivedTimeString);
      }
      _item.setReceivedTimeString(_tmpReceivedTimeString);
    }
    if (_cursorIndexOfShippingMethod != -1) {
      final String _tmpShippingMethod;
      if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
        _tmpShippingMethod = null;
      } else {
        _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
      }
      _item.setShippingMethod(_tmpShippingMethod);
    }
    if (_cursorIndexOfCustomerFirstName != -1) {
      final String _tmpCustomerFirstName;
      if (_cursor.isNull(_cursorIndexOfCustomerFirstName)) {
        _tmpCustomerFirstName = null;
      } else {
        _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
      }
      _item.setCustomerFirstName(_tmpCustomerFirstName);
    }
    if (_cursorIndexOfCustomerLastName != -1) {
      final String _tmpCustomerLastName;
      if (_cursor.isNull(_cursorIndexOfCustomerLastName)) {
        _tmpCustomerLastName = null;
      } else {
        _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
      }
      _item.setCustomerLastName(_tmpCustomerLastName);
    }
    if (_cursorIndexOfTotalPrice != -1) {
      final String _tmpTotalPrice;
      if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
        _tmpTotalPrice = null;
      } else {
        _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
      }
      _item.setTotalPrice(_tmpTotalPrice);
    }
    if (_cursorIndexOfOrderNum != -1) {
      final String _tmpOrderNum;
      if (_cursor.isNull(_cursorIndexOfOrderNum)) {
        _tmpOrderNum = null;
      } else {
        _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
      }
      _item.setOrderNum(_tmpOrderNum);
    }
    if (_cursorIndexOfHtmlPath != -1) {
      final String _tmpHtmlPath;
      if (_cursor.isNull(_cursorIndexOfHtmlPath)) {
        _tmpHtmlPath = null;
      } else {
        _tmpHtmlPath = _cursor.getString(_cursorIndexOfHtmlPath);
      }
      _item.setHtmlPath(_tmpHtmlPath);
    }
    if (_cursorIndexOfPdfPath != -1) {
      final String _tmpPdfPath;
      if (_cursor.isNull(_cursorIndexOfPdfPath)) {
        _tmpPdfPath = null;
      } else {
        _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
      }
      _item.setPdfPath(_tmpPdfPath);
    }
    if (_cursorIndexOfProviderName != -1) {
      final String _tmpProviderName;
      if (_cursor.isNull(_cursorIndexOfProviderName)) {
        _tmpProviderName = null;
      } else {
        _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
      }
      _item.setProviderName(_tmpProviderName);
    }
    if (_cursorIndexOfProviderIcon != -1) {
      final String _tmpProviderIcon;
      if (_cursor.isNull(_cursorIndexOfProviderIcon)) {
        _tmpProviderIcon = null;
      } else {
        _tmpProviderIcon = _cursor.getString(_cursorIndexOfProviderIcon);
      }
      _item.setProviderIcon(_tmpProviderIcon);
    }
    if (_cursorIndexOfOrderNotificationURL != -1) {
      final String _tmpOrderNotificationURL;
      if (_cursor.isNull(_cursorIndexOfOrderNotificationURL)) {
        _tmpOrderNotificationURL = null;
      } else {
        _tmpOrderNotificationURL = _cursor.getString(_cursorIndexOfOrderNotificationURL);
      }
      _item.setOrderNotificationURL(_tmpOrderNotificationURL);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _item.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfCreatedDateLong != -1) {
      final Long _tmpCreatedDateLong;
      if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
        _tmpCreatedDateLong = null;
      } else {
        _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
      }
      _item.setCreatedDateLong(_tmpCreatedDateLong);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }
  private static DeliveryOrderStatus readDeliveryOrderStatus(final Cursor _cursor) {
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndex(_cursor, "storeNumber");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
    final int _cursorIndexOfSnoozeExpiryDate = CursorUtil.getColumnIndex(_cursor, "snoozeExpiryDate");
    final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndex(_cursor, "employeeName");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndex(_cursor, "updatedDateLong");
    final DeliveryOrderStatus _item = new DeliveryOrderStatus();
    if (_cursorIndexOfOrderId != -1) {
      final String _tmpOrderId;
      if (_cursor.isNull(_cursorIndexOfOrderId)) {
        _tmpOrderId = null;
      } else {
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
      }
      _item.setOrderId(_tmpOrderId);
    }
    if (_cursorIndexOfStoreNumber != -1) {
      final String _tmpStoreNumber;
      if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
        _tmpStoreNumber = null;
      } else {
        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
      }
      _item.setStoreNumber(_tmpStoreNumber);
    }
    if (_cursorIndexOfStatus != -1) {
      final Integer _tmpStatus;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      }
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfSnoozeExpiryDate != -1) {
      final Long _tmpSnoozeExpiryDate;
      if (_cursor.isNull(_cursorIndexOfSnoozeExpiryDate)) {
        _tmpSnoozeExpiryDate = null;
      } else {
        _tmpSnoozeExpiryDate = _cursor.getLong(_cursorIndexOfSnoozeExpiryDate);
      }
      _item.setSnoozeExpiryDate(_tmpSnoozeExpiryDate);
    }
    if (_cursorIndexOfEmployeeName != -1) {
      final String _tmpEmployeeName;
      if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
        _tmpEmployeeName = null;
      } else {
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
      }
      _item.setEmployeeName(_tmpEmployeeName);
    }
    if (_cursorIndexOfUpdatedDateLong != -1) {
      final Long _tmpUpdatedDateLong;
      if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
        _tmpUpdatedDateLong = null;
      } else {
        _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
      }
      _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    }
    return _item;
  }

  private static Tenant readTenant(final Cursor _cursor) {
    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndex(_cursor, "tenantId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndex(_cursor, "loginType");
    final String _tmpTenantId;
    if (_cursor.isNull(_cursorIndexOfTenantId)) {
      _tmpTenantId = null;
    } else {
      _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final int _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
    final Tenant _item = new Tenant(_tmpTenantId, _tmpName, _tmpLoginType);
    return _item;
  }
}
