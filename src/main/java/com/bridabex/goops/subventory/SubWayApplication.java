/*
 * Sets up the process at start-up. onCreate builds the database-backed and API-backed
 * repositories, opens and migrates the Realm database, and creates the printer helpers,
 * notification channels, image and download clients and scheduled work. It then runs one-time
 * preference and user-management migrations. Most state lives in static fields, so other code
 * reads it through getters such as getAppContext and the repository getters, which return null
 * until onCreate has assigned them. Store data in Realm is cleared through the flags set by
 * setMigrationFlags and read by updateAllStores, which signOutAllStores applies to every store's
 * Realm before signing out. Storage maintenance repairs the free-space thresholds in
 * applyDisplayPreferences, then trims logs and media on a background thread through
 * runInitialChecks.
 */
package com.bridabex.goops.subventory;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.bridabex.checklist.persistence.database.ChecklistDatabase;
import com.bridabex.goops.database.AppDatabase;
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore;
import com.bridabex.goops.database.entity.sync.LicensingInfo;
import com.bridabex.goops.database.interfaces.MainDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao;
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao;
import com.bridabex.goops.database.kiosk.dao.RemotePrintingLogDao;
import com.bridabex.goops.database.settings.ZYLogDao;
import com.bridabex.goops.printer.OpsPrinterDevice;
import com.bridabex.goops.printer.TBPrinterSDKInterface;
import com.bridabex.goops.printer.ad.PrinterSDKFactory;
import com.bridabex.goops.service.worker.DeletePrintReportWorker;
import com.bridabex.goops.subventory.services.LogHelper;
import com.bridabex.goops.subventory.services.SignInService;
import com.bridabex.subops.R;

import app.accounts.DistCenterSync;
import app.accounts.ExcludeAreaHelper;
import app.accounts.StoreManager;
import app.accounts.StoreManager.StoreKey;
import app.api.ApiClientFactory;
import app.api.ApiService;
import app.backup.LogFileManager;
import base.BaseApplication;
import app.prefs2.ChecklistPrefs;
import checklist.repo.ChecklistDatabaseHolder;
import checklist.repo.ChecklistRepository;
import checklist.repo.ManagerReviewRepository;
import checklist.repo.RequiredEmployeesRepository;
import app.device.DeviceInfoProvider;
import app.device.LogPrinter;
import app.device.PreferenceStore;
import app.download.MediaDownloadManager;
import app.download.MediaDownloader;
import app.bootstrap.AppEnvironment;
import errors.PermissionException;
import app.events.EventBus;
import app.printer3.FileDeletedEvent;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import app.files.LabelFileStore;
import app.util4.BrandFlags;
import app.util4.ConfigFileStore;
import app.util4.PrintingUtils;
import app.util2.Utilities;
import holder.ContextHolder;
import app.locale.LocaleManager;
import modules.ModuleInitializer;
import permission.PermissionRequester;
import app.prepping.EnvironmentMigrator;
import app.prepping.LabelPrinter;
import app.prepping.LabelPrinter3;
import app.prepping.PrinterManager;
import app.prepping.StoreHelper;
import app.prepping.UserDefaultManager;
import app.printing.PrintServerHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import app.readiness.RequirementLevel;
import app.database.RealmCleaner;
import app.database.RealmService;
import app.database.SchemaMigration;
import app.prepping.ConfigurationRepository;
import app.repository.CustomLabelRepository;
import app.repository.DeliveryOrderRepository;
import app.repository.LogRepository;
import app.repository.MainRepository;
import app.repository.RemotePrintingLogRepository;
import app.repository.ReportingRepository;
import app.repository.SettingsRepository;
import app.repository.SupportSettings;
import app.repository.TempLogRepository;
import app.repository.TenantRepository;
import app.repository.ThawingRepository;
import app.repository.TimerDetailsRepository;
import app.ui.PermissionRequest;
import io.reactivex.schedulers.Schedulers;
import selection.StoreSelection;
import app.styleable.NomeSettingsCache;
import startup.Initializer;
import app.media2.FileStorage;
import app.model.Document;
import app.model.Product2;
import app.model.Product3;
import app.model.ProductRange;
import app.model.Store2;
import threading.MainThread;
import app.update.AppUpdateManager;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.AppPreferences;
import app.util2.Logger2;
import app.weather.WeatherRepository;
import app.weather.WeatherService;
import api.weather.WeatherApi;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubWayApplication extends BaseApplication {

    /**
     * Like the other static repositories below, this is assigned in onCreate and is null before
     * onCreate runs; other code reaches these repositories through the static getters.
     */
    private static RemotePrintingLogRepository remotePrintingLogRepo;

    /**
     * API client built for AppMode.COMMON. The two agenda repositories share it, and
     * reinitAgendaRepositories rebuilds it together with them.
     */
    private ApiService commonStore;

    private static DeliveryOrderRepository scheduleRepo;
    /**
     * This public field holds the TimerDetailsRepository, which getSettingsRepo2 also returns;
     * getSettingsRepo returns the DeliveryOrderRepository kept in scheduleRepo.
     */
    public static TimerDetailsRepository settingsRepo;
    private static SupportSettings printerRepo;
    /**
     * Built from the prepping/thawing item and schedule DAOs of the app database; public, so it
     * can also be read without the getter.
     */
    public static ThawingRepository preppingRepo;
    private static LogRepository remoteLogRepo;
    private static ReportingRepository licenseRepo;

    /**
     * The four checklist repositories each wrap a ChecklistDatabase fetched separately from
     * ChecklistDatabase.Companion.getDatabase in onCreate.
     */
    private static ChecklistDatabaseHolder checklistItemRepo;
    private static ChecklistRepository checklistRepo;
    private static ManagerReviewRepository checklistScheduleRepo;
    private static RequiredEmployeesRepository checklistCategoryRepo;

    /**
     * Holds the WeatherRepository that onCreate builds from the WeatherService created by
     * WeatherApi's Retrofit instance; getApiService returns it.
     */
    private static WeatherRepository apiService;

    /**
     * agendaRepo and agendaItemRepo both wrap commonStore plus the agenda DAO, so
     * reinitAgendaRepositories replaces them as a pair.
     */
    private static TenantRepository agendaRepo;

    private static TempLogRepository agendaItemRepo;

    private static CustomLabelRepository agendaDaoRepo;

    private static MainRepository mainRepo;

    private static SettingsRepository printHistoryRepo;

    private static ConfigurationRepository configRepo;

    public static ReportingRepository getLicenseRepo() {
        return licenseRepo;
    }

    public static boolean debugLogEnabled;

    /**
     * Density of the default display in dots per inch, read from the resources in onCreate.
     */
    public static int screenDensityDpi;

    public static boolean firstRunDone = true;

    /**
     * Set only through setStoreInfo. While storeId is null, migratePreferences skips copying the
     * checklist values.
     */
    private static String storeId;
    private static String storeName;

    /**
     * Starts true and is overwritten in onCreate by Utilities.isTablet. Tablets get the background
     * push-token update and, when the brand flag is on, the terminal printer device check.
     */
    public static boolean isTablet = true;

    public static DisplayMetrics displayMetrics;

    /**
     * Set through setMigrationFlag or setMigrationFlags. When it is true, initRealmAndMigrate
     * signs out every store and then resets it.
     */
    private static boolean realmMigrating = false;

    public static LabelPrinter cacheLabelStore;

    /**
     * Both printer helpers are created in initHelpers, which onCreate calls after the Realm setup.
     */
    public static PrinterManager labelPrinter;
    public static LabelPrinter3 printerConfigStore;

    /**
     * Root reference of the Firebase Realtime Database, taken after disk persistence is enabled in
     * onCreate.
     */
    private static DatabaseReference firebaseDatabase;
    /**
     * These are boxed flags. syncStatus starts true and changes only through enableSyncStatus and
     * disableSyncStatus; sessionFlag starts false and changes only through setSessionFlag.
     */
    private static Boolean syncStatus = true;
    private static Boolean sessionFlag = false;

    private static StoreHelper appSession;

    /**
     * Set only by setMigrationFlags, and setMigrationFlag resets both to false. Only a caller of
     * the three-argument form can turn them on before updateAllStores reads them.
     */
    private static boolean clearDetails = false;
    private static boolean clearHistory = false;

    /**
     * getDownloadService creates this lazily if needed; initFetchers assigns a fresh instance
     * during onCreate.
     */
    public static MediaDownloadManager mediaDownloader;

    /**
     * Assigned only in initPrinterSdk, when a stored session token exists and
     * BrandFlags.isAccuopsEnabled() is true; stays null otherwise.
     */
    public static TBPrinterSDKInterface printerSdk;
    public static MediaDownloader imageCache;

    /**
     * Set in onCreate from the FLAG_DEBUGGABLE bit of this package's ApplicationInfo. It stays
     * false if the package lookup throws.
     */
    public static boolean isDebuggable;
    /**
     * Set at the start of onCreate, so getInstance returns null before the application object is
     * created.
     */
    public static SubWayApplication instance;

    /**
     * All four are assigned in initFetchers. fetchGlobal, fetchGlobalAlt and fetchGlobalBackup
     * come from the same configuration; fetchMenuImages comes from its own namespace.
     */
    public static Fetch fetchGlobal;
    public static Fetch fetchGlobalAlt;
    public static Fetch fetchMenuImages;
    public static Fetch fetchGlobalBackup;

    /**
     * Set at the start of onCreate. Every static helper here that calls getAppContext depends on
     * that having happened.
     */
    public static Context appContext;

    public static String lastStoreId = "";

    public static String lastUserId = "";

    public static String lastToken = "";

    public static long lastSyncTime = 0;
    public static int retryCount = 0;
    public static int maxRetries;
    public static boolean offlineMode;
    public static boolean printingActive = false;
    public static boolean hasPendingJob = false;
    /** The id of this store's main location (NomeStore), where labels printed here are reported. */
    public static String pendingStatus;

    public static boolean forceSyncFlag;

    /**
     * Runs before onCreate and hands super a context localized by LocaleManager instead of the raw
     * base. A saved language equal to zh-TW in any letter case is rewritten to zh-HANT before
     * createLocalizedContext is called.
     */
    @Override
    protected void attachBaseContext(Context base) {
        LocaleManager lm = new LocaleManager(base);
        String region = LocaleManager.Companion.getSavedLanguage(base);
        if (region.toLowerCase().equals("zh-TW".toLowerCase())) {
            lm.saveLanguage("zh-HANT");
        }
        Context context = lm.createLocalizedContext();
        super.attachBaseContext(context);
    }

    /**
     * Creates the label and printer helpers, then the printer SDK through initPrinterSdk; onCreate
     * calls this after initRealmAndMigrate.
     */
    public void initHelpers() {
        cacheLabelStore = new LabelPrinter(this);
        labelPrinter = new PrinterManager(this);
        printerConfigStore = new LabelPrinter3();
        initPrinterSdk();
    }

    /**
     * These static getters return whatever onCreate, or reinitAgendaRepositories for the agenda
     * pair, last stored, and null before onCreate.
     */
    public static ChecklistRepository getChecklistRepo() {
        return checklistRepo;
    }

    public static ManagerReviewRepository getChecklistScheduleRepo() {
        return checklistScheduleRepo;
    }

    public static RequiredEmployeesRepository getChecklistCategoryRepo() {
        return checklistCategoryRepo;
    }

    public static CustomLabelRepository getAgendaDaoRepo() {
        return agendaDaoRepo;
    }

    public static DeliveryOrderRepository getSettingsRepo() {
        return scheduleRepo;
    }

    public static TimerDetailsRepository getSettingsRepo2() {
        return settingsRepo;
    }

    public static SupportSettings getPrinterRepo() {
        return printerRepo;
    }

    public static ThawingRepository getPreppingRepo() {
        return preppingRepo;
    }

    public static RemotePrintingLogRepository getRemotePrintingLogRepo() {
        return remotePrintingLogRepo;
    }

    public static ChecklistDatabaseHolder getChecklistItemRepo() {
        return checklistItemRepo;
    }

    public static SettingsRepository getPrintHistoryRepo() {
        return printHistoryRepo;
    }

    public static TempLogRepository getAgendaItemRepo() {
        return agendaItemRepo;
    }

    public static TenantRepository getAgendaRepo() {
        return agendaRepo;
    }

    public static WeatherRepository getApiService() {
        return apiService;
    }

    public static LogRepository getRemoteLogRepo() {
        return remoteLogRepo;
    }

    // Trims logs and clears media on internal and secondary storage when free space runs low
    private static void applyDisplaySettings(CompletableEmitter emitter) throws Exception {
        // Both limits come from UserDefaultManager. The threshold is a fraction of the volume, the
        // same kind of value that applyDisplayPreferences keeps between 0.1 and the current free
        // fraction.
        int daysToKeepLogs = UserDefaultManager.Companion.getLogFilesLimit();
        float threshold = UserDefaultManager.Companion.getInternalStorageThreshold();

        FileStorage.Companion companion = FileStorage.Companion;
        // The first internal trim, with false as the last argument, always runs. The second pass,
        // with true, runs only if the internal volume is still below the threshold. The primary
        // media directory is cleared only if even that leaves space low.
        companion.trimLogs(getAppContext(), daysToKeepLogs, false);

        boolean secondaryStorage = false;
        if (companion.isSpaceLow(getAppContext(), secondaryStorage, threshold)) {
            companion.trimLogs(getAppContext(), daysToKeepLogs, true);
        }

        if(companion.isSpaceLow(getAppContext(), secondaryStorage, threshold)) {

            if(UserDefaultManager.Companion.getMediaFilesLocation() == 0) {
                UserDefaultManager.Companion.setMediaFilesLocation(0);
            }
            companion.clearPrimaryMediaDir(getAppContext());
        }

        // The secondary volume goes through the same three stages with its own sdCard threshold:
        // trim with false, trim with true if space is still low, then clear secondary media.
        if (FileStorage.isSecondaryStorageAvailable(getAppContext())) {
            secondaryStorage = true;
            float secondaryThreshold = UserDefaultManager.Companion.getSdCardThreshold();

            if (companion.isSpaceLow(getAppContext(), secondaryStorage, secondaryThreshold)) {
                companion.trimSecondaryLogs(getAppContext(), daysToKeepLogs, false);
                if (companion.isSpaceLow(getAppContext(), secondaryStorage, secondaryThreshold)) {
                    companion.trimSecondaryLogs(getAppContext(), daysToKeepLogs, true);
                }
            }

            if (companion.isSpaceLow(getAppContext(), secondaryStorage, secondaryThreshold)) {
                // If media were set to live on the secondary volume (location 1), the setting is
                // moved back to internal (0) before that directory is cleared, so it no longer
                // points at the directory being emptied.
                if (UserDefaultManager.Companion.getMediaFilesLocation() == 1) {
                    UserDefaultManager.Companion.setMediaFilesLocation(0);
                }

                companion.clearSecondaryMediaDir(getAppContext());
            }
        }

        // Posted whenever the bus exists, whether or not any file was removed, so listeners get
        // the event after every run.
        if (EventBus.Companion.getInstance() != null) {
            EventBus.Companion.getInstance().post(new FileDeletedEvent());
        }
    }

    /**
     * Error callback for runInitialChecks. It logs a fixed message and discards the throwable.
     */
    private static void logFreeSpaceError(Throwable throwable) throws Exception {
        Log.d("Checking-Free-Space", "Error while checking storage space");
    }

    /**
     * Runs on a background thread from onCreate on tablets. With no store selection it passes
     * getSelectedNumber to setPushDeviceToken, otherwise the saved selection's number. Either way
     * the selection is then cleared. A PermissionException from any of these calls is printed and
     * skips the remaining steps, including clearSelection.
     */
    private static void updateStorageInfo() {
        try {
            Context context = getAppContext();
            if (!StoreSelection.isSelected(context)) {
                AppPreferences.getInstance(context).setPushDeviceToken(context, StoreSelection.getSelectedNumber(context));
            } else {
                StoreSelection.Credentials store = StoreSelection.getSavedSelection(context);
                AppPreferences.getInstance(context).setPushDeviceToken(context, store.number);
            }
            StoreSelection.clearSelection(context);
        } catch (PermissionException e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time migration run from initRealmAndMigrate. Keys start at Realm's next free
     * ProductRange key and rise by one per row. For each Product3 with options, each option whose
     * id tests != the type's id gets a row (step = product id, upper = option id), followed by one
     * row for the type's own id. Example: options 3 and 5, type 5, next key 10 gives (10, upper 3)
     * and (11, upper 5). Products with no options add nothing. All rows go in one insertAll call
     * after the loop.
     */
    private void rebuildItemOrder() {
        List<ProductRange> listOrder = new ArrayList<>();
        int index = RealmService.getInstance().nextPrimaryKey(ProductRange.class);
        List<Product3> mapping = RealmService.getInstance().findAll(Product3.class);
        for (Product3 map : mapping) {
            if (!map.newOptionList().isEmpty()) {
                for (Product2 opt : map.newOptionList()) {
                    if (opt.getId() != map.loadType().getId()) {
                        ProductRange order = new ProductRange();
                        order.saveLower(index);
                        order.saveStep(map.loadId());
                        order.saveUpper(opt.getId());
                        listOrder.add(order);
                        index++;
                    }
                }

                ProductRange order = new ProductRange();
                order.saveLower(index);
                order.saveStep(map.loadId());
                order.saveUpper(map.loadType().getId());
                listOrder.add(order);
                index++;
            }
        }
        RealmService.getInstance().insertAll(listOrder);
    }

    /**
     * Runs last in onCreate and decides a level only when none is stored. No-login stores get
     * Partial if requireUserOnPrint equals Yes in any letter case, and Off for any other value,
     * including null. Stores that require login get Required. An existing level is only logged.
     */
    private void migrateUserManagement() {
        app.preferences.AppPreferences prefs = app.preferences.AppPreferences.Factory.get(this);
        RequirementLevel levelType = prefs.getUserManagementRoleOrNull();
        if (levelType == null) {
            AppLogger.logFormatted("user management migration: user management is null");
            if (NomeSettingsCache.INSTANCE.isNoLoginRequired()) {
                String requireUserOnPrint = NomeSettingsCache.INSTANCE.getSetting("requireUserOnPrint");
                AppLogger.logFormatted("user management migration: settings require user on print " + requireUserOnPrint);
                if(requireUserOnPrint != null && requireUserOnPrint.equalsIgnoreCase("Yes")){
                    AppLogger.logFormatted("user management migration: Setting user management partial");
                    prefs.setUserManagement(RequirementLevel.Partial.getValue());
                } else {
                    AppLogger.logFormatted("user management migration: Setting user management OFF");
                    prefs.setUserManagement(RequirementLevel.Off.getValue());
                }
            } else {
                AppLogger.logFormatted("user management migration: Setting user management required as nologin value is false");
                prefs.setUserManagement(RequirementLevel.Required.getValue());
            }
        } else {
            AppLogger.logFormatted("user management migration: user management value:" + levelType.name());
        }
    }


    /**
     * Stores the wall-clock time of this launch in milliseconds. onCreate calls it right after the
     * Realm setup.
     */
    private void updateLastLaunchTime() {
        app.preferences.AppPreferences prefs = app.preferences.AppPreferences.Factory.get(this);
        prefs.setAppStartTime(new Date().getTime());
    }


    /**
     * Copies the current database store info into the previous-store slot before saving the new
     * one, so getSavedStore then returns the store that was active before this call. Swapping the
     * two statements would lose the old value.
     */
    public static void selectStore(Context context, StoreKey store) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.setPreviousStoreInfo(prefs.getStoreInfoForDatabase());
        prefs.saveDatabaseStoreInfo(store);
    }

    /**
     * Plain setter for the two static fields; nothing else here writes them.
     */
    public static void setStoreInfo(String id, String name) {
        storeId = id;
        storeName = name;
    }

    /**
     * Stores the flag, then refreshes the saved environment whenever the preferences say no one is
     * signed on, whatever value was passed.
     */
    public static void setSessionFlag(Boolean sess) {
        sessionFlag = sess;

        if(!app.preferences.AppPreferences.Factory.get(SubWayApplication.getAppContext()).isSignedOn()) {
            EnvironmentMigrator.refreshSavedEnvironment2();
        }
    }

    /**
     * Writes only the previous-store slot. The database store info that getCurrentStore reads is
     * left unchanged.
     */
    public static void saveStoreSelection(Context context, StoreKey store) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.setPreviousStoreInfo(store);
    }

    /**
     * Sets the full-migration flag and always clears both partial flags, undoing any earlier
     * setMigrationFlags call that turned them on.
     */
    public static void setMigrationFlag(boolean mig) {
        setMigrationFlags(mig, false, false);
    }

    public static void setMigrationFlags(boolean all, boolean store, boolean product) {
        realmMigrating = all;
        clearDetails = store;
        clearHistory = product;
    }

    /**
     * Prefers the current store's own Realm: if a store number is saved and that Realm holds data,
     * its keys are returned. Otherwise, including a null number or an empty store Realm, the keys
     * come from the default Realm passed in. The caller owns that Realm and must keep it open
     * during this call.
     */
    public static List<StoreKey> getStoresForUser(Context context, Realm defaultRealm) {
        StoreKey savedStoreKey = getCurrentStore(context);

        if (savedStoreKey.number != null) {
            RealmConfiguration realmConfig = RealmService.buildConfig(context, savedStoreKey);
            Realm realm = Realm.getInstance(realmConfig);
            if (!RealmCleaner.isRealmEmpty(realm)) {
                return RealmCleaner.collectRealmKeys(realm);
            }
        }

        return RealmCleaner.collectRealmKeys(defaultRealm);
    }

    /**
     * Opens each store's Realm in turn, clears it through updateAllStores when it holds data, and
     * closes it before the next. The default Realm stays open until the loop ends because
     * getStoresForUser may have read the keys from it. SignInService.signOut runs last, after the
     * store loop.
     */
    public static void signOutAllStores(Context context) {
        Realm defaultRealm = Realm.getDefaultInstance();
        List<StoreKey> storeKeys = getStoresForUser(context, defaultRealm);

        for (StoreKey storeKey : storeKeys) {
            RealmConfiguration realmConfig = RealmService.buildConfig(context, storeKey);
            Realm realm = Realm.getInstance(realmConfig);
            if (!RealmCleaner.isRealmEmpty(realm)) {
                updateAllStores(realm);
            }
            realm.close();
        }

        defaultRealm.close();
        AppLogger.logScreenEvent("Update all stores for sign out", SubWayApplication.class.getSimpleName(), "in updateAllStoresForSignOut");
        Logger2.info("Signing out...");
        AppLogger.logScreenEvent("Update all stores for sign out", SubWayApplication.class.getSimpleName(), "in updateAllStoresForSignOut");

        new SignInService().signOut(context);
    }

    public static void disableSyncStatus() {
        syncStatus = false;
    }

    /**
     * The partial flags are read when the transaction runs, so they must be set before this call.
     * initRealmAndMigrate reaches it through signOutAllStores.
     */
    public static void updateAllStores(Realm realm) {
        Logger2.info("Updating stores...");
        // Everything below runs inside the passed Realm.Transaction. Every store loses its
        // created-at date and full address. The contract's and location's created dates (the
        // window the settings sync asks for) are cleared only when the matching migration flags
        // are set.
        realm.U0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Store2 store : StoreManager.queryAllStores(realm)) {
                    store.updateCreatedAt(null);
                    store.updateFullAddress(null);

                    if (clearDetails) {
                        store.fetchContract().setCreatedAt(null);
                    }

                    if (clearHistory) {
                        store.fetchLocation().setCreatedDate(null);
                    }
                }

                Logger2.info("Updating Configurations...");

                // Every Document in this Realm has its code set to null, inside the same
                // transaction as the store changes.
                for (Iterator iterator = realm.where(Document.class).r().iterator(); iterator.hasNext();) {
                    Document doc = (Document) iterator.next();
                    doc.setCode(null);
                }
            }
        });
    }

    public static void enableSyncStatus() {
        syncStatus = true;
    }

    /**
     * AppUpdateManager is initialized at most once per process. The instance check before
     * scanDownloadedFiles skips the scan when no instance exists.
     */
    private void initLicensing() {
        if (!AppUpdateManager.isInitialized()) {
            AppUpdateManager.initialize(this, new LogPrinter(), new PreferenceStore(), Utilities.isTerminalDevice(), new DeviceInfoProvider(getAppContext()));
        }

        if(AppUpdateManager.getInstance() != null) {
            AppUpdateManager.getInstance().scanDownloadedFiles();
        }
    }

    // Runs the storage cleanup in the background and reports errors on the main thread
    public static void runInitialChecks() {
        // Cleanup runs on the io scheduler. Errors only reach logFreeSpaceError, given to
        // subscribe as its error callback, so the caller never sees the result.
        Completable.create(SubWayApplication::applyDisplaySettings)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThread.mainThread())
                .subscribe(() -> { }, SubWayApplication::logFreeSpaceError);
    }

    /**
     * Chooses the volume from the log files location (1 means secondary) and uses that volume's
     * threshold. When space is low it deletes only the oldest log, one file per call.
     */
    public static void runPrinterCheck() {
        boolean secondaryStorage = UserDefaultManager.Companion.getLogFilesLocation() == 1;
        if(secondaryStorage) {
            float threshold = UserDefaultManager.Companion.getSdCardThreshold();

            FileStorage.Companion companion = FileStorage.Companion;
            if(companion.isSpaceLow(getAppContext(), secondaryStorage, threshold)) {
                new LogFileManager().deleteOldestLog();
            }
        } else {
            float threshold = UserDefaultManager.Companion.getInternalStorageThreshold();

            FileStorage.Companion companion = FileStorage.Companion;
            if(companion.isSpaceLow(getAppContext(), secondaryStorage, threshold)) {
                new LogFileManager().deleteOldestLog();
            }
        }
    }

    /**
     * Loading the licenses serves as the check. A RuntimeException there is logged, and all of
     * this app's user data is erased with clearApplicationUserData. Throwables that are not
     * RuntimeExceptions are not caught here.
     */
    private void checkDatabaseIntegrity() {
        try {
            LicensingInfo.Companion.getLicenses(this);
        } catch (RuntimeException e) {
            AppLogger.logFormatted("database integrity check", e.toString());
            final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.clearApplicationUserData();
        }
    }

    private void initPrinterSdk() {
        // Approximate device boot time
        long mCurrentTimeMillis = new Date().getTime() - SystemClock.uptimeMillis();
        // The stored up-time is replaced when this estimate is later than it or when none is
        // stored (0). Example: at 1,000,000 ms wall time with 400,000 ms uptime the estimate is
        // 600,000, so a stored 550,000 is replaced and a stored 650,000 is kept.
        if (mCurrentTimeMillis > app.preferences.AppPreferences.Factory.get(this).getUpTime() || app.preferences.AppPreferences.Factory.get(this).getUpTime() == 0) {
            app.preferences.AppPreferences.Factory.get(this).setUpTime(mCurrentTimeMillis);
        }

        if (app.preferences.AppPreferences.Factory.get(this).getUpTime() == 0) {
            app.preferences.AppPreferences.Factory.get(this).setUpTime(mCurrentTimeMillis);
        }

        // The printer SDK is created and connected only with a stored session token and
        // BrandFlags.isAccuopsEnabled(). Both status callbacks are empty, so the result of the
        // status request is not acted on here.
        String mEmpToken = Utilities.getStoredSession(SubWayApplication.this);
        if (mEmpToken != null
                && BrandFlags.isAccuopsEnabled()) {
            printerSdk = new PrinterSDKFactory().getTBPrinterSDK();
            printerSdk.connectToPrinter(this);
            printerSdk.getAllPrinterStatuses(null, new TBPrinterSDKInterface.PrinterStatusInterface() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onPrinterNotConnected() {
                }
            }, getBaseContext());
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /** The media downloader the sync hands its media work to; made here when start-up has not made it yet. */
    public static MediaDownloadManager getDownloadService() {
        // Built with the same arguments that initFetchers uses. initFetchers assigns a fresh
        // instance during onCreate, replacing any instance made here earlier.
        if (mediaDownloader == null) {
            mediaDownloader = new MediaDownloadManager(appContext, false);
        }
        return mediaDownloader;
    }

    public static SubWayApplication getInstance() {
        return instance;
    }

    /**
     * Reads the store key the database uses. initRealmAndMigrate resets it to a null number and
     * tenant on each start unless a store number is saved and a migration is pending.
     */
    public static StoreKey getCurrentStore(Context context) {
        StoreKey storeKey = AppPreferences.getInstance(context).getStoreInfoForDatabase();
        return storeKey;
    }

    /** The signed-in store's number; empty before a store is signed in. */
    public static String getCurrentStoreNumber() {
        String storeNumber = AppPreferences.getInstance(getAppContext()).getStoreNumber();
        return storeNumber == null ? "" : storeNumber;
    }

    public static String getStoreId() {
        return storeId;
    }

    public static String getStoreName() {
        return storeName;
    }

    public static DatabaseReference getFirebaseDatabase() {
        return firebaseDatabase;
    }

    public static Boolean getSyncStatus() {
        return syncStatus;
    }

    public static Boolean getSessionFlag() {
        return sessionFlag;
    }

    public static StoreHelper getAppSession() {
        return appSession;
    }

    /**
     * Returns the previous-store slot written by selectStore and saveStoreSelection.
     */
    public static StoreKey getSavedStore(Context context) {
        StoreKey storeKey = AppPreferences.getInstance(context).getPreviousStoreInfo();
        return storeKey;
    }

    /**
     * Prepares storage in order. It creates directories for the chosen media volume (1 =
     * secondary), moves files onto it, clears caches, repairs the thresholds, and only then starts
     * the background cleanup, so the cleanup uses the repaired thresholds.
     */
    public static void applyDisplayPreferences() {
        boolean secondaryStorage = UserDefaultManager.Companion.getMediaFilesLocation() == 1;

        FileStorage.Companion companion = FileStorage.Companion;
        companion.createDirectories(getAppContext(), secondaryStorage);
        companion.migrateMediaFiles(getAppContext(), secondaryStorage);
        companion.migrateCacheLogs(getAppContext(), secondaryStorage);

        companion.clearCachedMedia(getAppContext());
        companion.clearHowtosCache(getAppContext());

        if (companion.isSecondaryStorageAvailable(getAppContext())) {

            secondaryStorage = true;
            float secondaryStorageThreshold = UserDefaultManager.Companion.getSdCardThreshold();
            float max = companion.freeSpacePercent(getAppContext(), secondaryStorage) / 100f;
            // A threshold is kept only when it lies between 0.1 and the volume's current free
            // fraction. Example: 35% free gives max 0.35; 0.05 or 0.5 is replaced by
            // validThreshold with 0.2, while 0.25 stays.
            if(secondaryStorageThreshold < 0.1f || secondaryStorageThreshold > max) {
                UserDefaultManager.Companion.setSdCardThreshold(companion.validThreshold(getAppContext(), 0.2f, secondaryStorage));
            }
        }

        // The internal volume is checked the same way after the secondary one, with the flag set
        // back to false.
        secondaryStorage = false;
        float threshold = UserDefaultManager.Companion.getInternalStorageThreshold();
        float max = companion.freeSpacePercent(getAppContext(), secondaryStorage) / 100f;

        if(threshold < 0.1f || threshold > max) {
            UserDefaultManager.Companion.setInternalStorageThreshold(companion.validThreshold(getAppContext(), 0.2f, secondaryStorage));
        }

        SubWayApplication.runInitialChecks();
    }

    /**
     * Each instance downloads one file at a time and has auto-start off, so queued downloads wait
     * until something starts them. The menu images use a separate namespace from the other three.
     */
    private void initFetchers() {
        FetchConfiguration configFetch = new FetchConfiguration.Builder(appContext)
                .setDownloadConcurrentLimit(1)
                .setNamespace("GlobalFetchLib")
                .enableAutoStart(false)
                .enableLogging(false)
                .build();

        Fetch.Impl companion = Fetch.Impl;
        Fetch fetch = companion.getInstance(configFetch);

        SubWayApplication.fetchGlobal = fetch;

        Fetch fetchAlt = companion.getInstance(configFetch);
        SubWayApplication.fetchGlobalAlt = fetchAlt;

        FetchConfiguration configFetchForMenuImages = new FetchConfiguration.Builder(appContext)
                .setDownloadConcurrentLimit(1)
                .setNamespace("fetchMenuImagesDownloadNameSpace")
                .enableAutoStart(false)
                .enableLogging(false)
                .build();

        Fetch fetchMenuImages = companion.getInstance(configFetchForMenuImages);

        SubWayApplication.fetchMenuImages = fetchMenuImages;

        // Replaces any downloader getDownloadService made earlier and clears its restart flag.
        SubWayApplication.mediaDownloader = new MediaDownloadManager(appContext, false);
        SubWayApplication.mediaDownloader.clearRestartFlag();

        SubWayApplication.fetchGlobalBackup = companion.getInstance(configFetch);
    }

    /**
     * Realm.init must come before the configuration is built. Opening an instance with
     * schemaVersion 55 is the point where SchemaMigration is applied to an older file.
     */
    private void initRealmAndMigrate() {
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("SubVentory.realm")
                .schemaVersion(55)
                .b()
                .migration(new SchemaMigration())
                .build();

        Realm realm = Realm.getInstance(config);

        Realm.G1(config);
        realm.close();
        AppPreferences preferences = AppPreferences.getInstance(this);
        StoreKey storeInfo = preferences.getStoreInfoForDatabase();
        // The database store key survives a restart only when a store number is saved and a
        // migration is pending. Otherwise it is reset to a key with a null number and tenant.
        boolean isMigration = preferences.isMigration();
        if (!TextUtils.isEmpty(storeInfo.number) && isMigration) {
            preferences.saveDatabaseStoreInfo(new StoreKey(storeInfo.number, storeInfo.tenant));
        } else {
            preferences.saveDatabaseStoreInfo(new StoreKey(null, null));
        }

        // Each one-time step sets its flag only after it returns, so a step that throws runs again
        // on the next start.
        if (!preferences.isExcludeAreasValidated()) {
            ExcludeAreaHelper.validateAllProductExcludeAreas(this);
            preferences.setExcludeAreasValidated();
        }

        if (!preferences.isMigrateAllStoreDistCenterSettings()) {
            DistCenterSync.applyServerOverrides();
            preferences.setMigrateAllStoreDistCenterSettings();
        }

        if (!preferences.isMigrateProductDistCenterItem()) {
            rebuildItemOrder();
            preferences.setMigrateProductDistCenterItem();
        }

        // This flag is read after the one-time steps. When it is set, every store is cleared and
        // signed out, and all three migration flags are reset.
        if (realmMigrating) {
            AppLogger.logScreenEvent("Logging out due to realm migration", SubWayApplication.class.getSimpleName(), "in initRealmConfigurationAndDoMigrationIfNeeded");
            signOutAllStores(this);
            setMigrationFlag(false);
        }
    }

    /**
     * Copies the checklist settings into ChecklistPrefs once. The done flag is set even when
     * getStoreId is null; in that case nothing is copied and later starts do not retry.
     */
    public void migratePreferences() {
        app.preferences.AppPreferences prefs = app.preferences.AppPreferences.Factory.get(this);

        if (!prefs.isPreferencesMigratedToModule()) {
            if (SubWayApplication.getStoreId() != null) {
                ChecklistPrefs checklistPrefs = ChecklistPrefs.Companion.getInstance(this);
                checklistPrefs.setChecklistEtag(prefs.getChecklistEtag());
                checklistPrefs.setFilterSettings(prefs.getFilterSettingsChecklist());
                checklistPrefs.setRefreshDate(prefs.getChecklistRefreshDate(null));
                checklistPrefs.setForeignEtag(prefs.getSyncForeignEmailEtag());
                checklistPrefs.setStoreDate(prefs.getStoreDate(SubWayApplication.getStoreId()), SubWayApplication.getStoreId());
                checklistPrefs.setSyncVersionError(prefs.getChecklistLastSyncVersionError());
                checklistPrefs.setDatabaseVersion(prefs.getChecklistDatabaseVersion());
            }

            prefs.setPreferencesMigratedToModule(true);
        }
    }

    /**
     * Rebuilds the COMMON API client and the two repositories built on it. All other repositories
     * keep their instances.
     */
    public void reinitAgendaRepositories() {
        MainDao agendaDao = AppDatabase.Companion.getAppDatabase(this).agendaDao();
        commonStore = new ApiClientFactory(this, AppMode.COMMON)
                .getApi();
        agendaRepo = new TenantRepository(commonStore, agendaDao);
        agendaItemRepo = new TempLogRepository(commonStore, agendaDao);
    }

    /**
     * Start-up order matters here: the static context and instance come first, then the
     * repositories, then Realm and its migrations, then the helpers and the remaining set-up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before anything else because later steps, such as getCurrentStoreNumber, read the
        // context through the static getter.
        appContext = this;

        screenDensityDpi = this.getResources().getDisplayMetrics().densityDpi;
        isTablet = Utilities.isTablet(this);
        displayMetrics = PrintingUtils.Companion.getDisplayMetrics();
        boolean secondaryStorage = UserDefaultManager.Companion.getLogFilesLocation() == 1;
        AppEnvironment.INSTANCE.init(this, FileStorage.Companion.crashLogsDirPath(this, secondaryStorage));

        // Firebase requires persistence to be enabled before any other use of the database
        // instance, so this call precedes getReference.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        firebaseDatabase = FirebaseDatabase.getInstance().getReference();

        appSession = new StoreHelper(this);

        EnvironmentMigrator.migrateEnvironmentSilently();

        ContextHolder.context = this;

        // Most repositories below share this database or its agenda DAO; the weather, checklist,
        // configuration and printer-settings repositories do not.
        AppDatabase appDatabase = AppDatabase.getAppDatabase(this);
        MainDao agendaDao = appDatabase.agendaDao();
        PreppingThawingItemDao preppingItemDao = appDatabase.preppingThawingItemDao();
        PreppingThawingScheduleDao preppingScheduleDao = appDatabase.preppingThawingScheduleDao();

        commonStore = new ApiClientFactory(this, AppMode.COMMON)
                .getApi();
        preppingRepo = new ThawingRepository(preppingItemDao, preppingScheduleDao);

        agendaRepo = new TenantRepository(commonStore, agendaDao);

        agendaItemRepo = new TempLogRepository(commonStore, agendaDao);
        agendaDaoRepo = new CustomLabelRepository(agendaDao);
        mainRepo = new MainRepository(agendaDao);
        printHistoryRepo = new SettingsRepository(agendaDao);
        configRepo = new ConfigurationRepository();
        scheduleRepo = new DeliveryOrderRepository(agendaDao);

        WeatherService weatherService = WeatherApi.Companion.getOrCreateRetrofit().create(WeatherService.class);
        apiService = new WeatherRepository(weatherService);

        ChecklistDatabase checklistDb = ChecklistDatabase.Companion.getDatabase(this);
        checklistItemRepo = new ChecklistDatabaseHolder(checklistDb);

        ChecklistDatabase checklistDb1 = ChecklistDatabase.Companion.getDatabase(this);
        checklistRepo = new ChecklistRepository(checklistDb1);

        ChecklistDatabase checklistDb2 = ChecklistDatabase.Companion.getDatabase(this);
        checklistScheduleRepo = new ManagerReviewRepository(checklistDb2);

        ChecklistDatabase checklistDb3 = ChecklistDatabase.Companion.getDatabase(this);
        checklistCategoryRepo = new RequiredEmployeesRepository(checklistDb3);

        ZYLogDao zyLogDao = appDatabase.ZYLogDao();
        remoteLogRepo = new LogRepository(zyLogDao);

        settingsRepo = new TimerDetailsRepository(appDatabase);
        licenseRepo = new ReportingRepository(appDatabase);
        printerRepo = new SupportSettings();

        RemotePrintingLogDao remotePrintingLogDao = appDatabase.remotePrintingLogDao();
        remotePrintingLogRepo = new RemotePrintingLogRepository(remotePrintingLogDao);

        Context context = getApplicationContext();
        LabelFileStore realmStore = new LabelFileStore(context);
        realmStore.setDirectory(realmStore.getBaseDirectory() + File.separator + "SubOpsDirectory");

        initRealmAndMigrate();
        NomeStore mainLocation = appDatabase.nomeStoreDao().getMainStore(getCurrentStoreNumber());
        // pendingStatus is null when no main store row matches the current number, including the
        // empty number before a store is signed in.
        pendingStatus = mainLocation == null ? null : mainLocation.getId();
        updateLastLaunchTime();

        initHelpers();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26 and higher. The second channel is created without sound,
        // and the first keeps the default sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel alertChannel = new NotificationChannel("ALERT", "ALERT", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(alertChannel);

            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.alarm_notification_channel), getString(R.string.alarm_notification_channel), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            int flags = info.applicationInfo.flags;
            // The bit test is non-zero only for debuggable builds, and only then is Crashlytics
            // called with the store number.
            if (0 != (flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                FirebaseCrashlytics.getInstance().f(AppPreferences.getInstance(this).getStoreNumber());
                isDebuggable = true;
            } else {
                isDebuggable = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Err Subventory.onCreate", e.getMessage());
        }

        // About 250 MB of disk cache under the app cache directory. Picasso's setSingletonInstance
        // may be called only once and before the default instance is used, which is why it happens
        // during onCreate.
        final long CACHE_SIZE_BYTES = 250000000L;
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(this.getCacheDir(), CACHE_SIZE_BYTES))
                .build();
        Picasso.setSingletonInstance(picasso);

        // Config files are migrated only when every permission of the camera-login request is
        // granted; otherwise this step is skipped on this start.
        boolean permitted = PermissionRequester.Companion.areAllGranted(this, PermissionRequest.CAMERA_LOGIN.getPermissionInfo());
        if (permitted) {
            ConfigFileStore.INSTANCE.migrateSubOpsFiles(this);
        }

        if (isTablet) {
            // Runs updateStorageInfo off the main thread through AsyncTask's shared executor.
            AsyncTask.execute(SubWayApplication::updateStorageInfo);
        }

        // Creates the terminal printer device entry when it does not exist yet
        if (BrandFlags.isAccuopsEnabled() && isTablet) {
            // Looks up the terminal printer device by its fixed id and creates it only when the
            // lookup returns null.
            OpsPrinterDevice opsPrinterDevice = AppDatabase.getAppDatabase(this).opsPrinterDeviceDao().getDeviceById(994994);
            if (opsPrinterDevice == null) {
                OpsPrinterDevice.Companion.createTerminalDevice(this);
            }
        }

        WorkManager scheduler = WorkManager.getInstance(this);
        // Cancelling by tag first leaves one periodic cleanup request instead of one more per
        // start. The request runs every 24 hours, within a 1-hour flex window at the end of each
        // period.
        scheduler.cancelAllWorkByTag("printReportJob");
        scheduler.enqueue(new PeriodicWorkRequest.Builder(DeletePrintReportWorker.class, 24, TimeUnit.HOURS, 1, TimeUnit.HOURS).addTag("printReportJob").build());

        // The log level name defaults to the info string resource and is applied before the two
        // initializers run.
        String logLevelName = Utilities.getLogLevelName(this, R.string.info);
        LogHelper.setLogLevelByName(this, logLevelName);
        Initializer.init(this);
        ModuleInitializer.init(this);

        initFetchers();

        migratePreferences();

        // Licensing and the integrity check run only on terminal devices, in that order.
        if (Utilities.isTerminalDevice()) {
            initLicensing();
            checkDatabaseIntegrity();
        }

        PrintServerHelper.startIfEnabled(this);

        migrateUserManagement();
    }

}
