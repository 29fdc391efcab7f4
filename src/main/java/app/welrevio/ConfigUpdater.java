/*
 * Rebuilds a store's configuration in Realm from its linked configuration documents. setup
 * supplies the logger, and update then chooses the standard or POS path from the stored store's
 * permission flag. Each path loads the dictionaries it needs into a SyncContext and, when they are
 * all present, passes it to applyUpdate, which wraps the caller's callbacks with logging.
 * updateStoreConfiguration backs up the store data, deletes and reloads every store entity through
 * the loaders in a fixed order, restores the backup, and reports success or failure through the
 * matching callback.
 */
package app.welrevio;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bridabex.goops.entity.StoreGoOps;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.subops.R;

import app.accounts.ExcludeAreaHelper;
import app.accounts.LocalizedNameCache;
import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.backup.ConfigFactory;
import app.backup.ConfigurationHelper;
import app.backup.NeedsUpdateChecker;
import app.backup.PosConfigManager;
import app.backup.StoreConfigurationBackup;
import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Document;
import app.model.StoreLink;
import app.model.Store2;
import app.preferences.AppPreferences;
import app.util2.ApiException2;
import app.util2.JsonHelper;
import app.util2.Logger;
import app.util2.Logger2;
import app.util2.RealmUtils;
import app.util2.Utilities;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle updating to the latest master configurationModel, parsing the config files and adding all the
 * records into Realm.
 * works by setting up data {@link ConfigUpdater#setup} and then calling {@link #update} to
 * update the configurationModel.
 */
public class ConfigUpdater {

    public PosConfigManager.ProgressListener listener;

    private Logger logger;
    private ConfigFactory repository;


    /**
     * Merges multiple JSON configuration objects into a single JSONObject.
     *
     * @param objects Array of objects to process
     * @return Merged JSONObject containing all configuration data
     */
    private JSONObject mergeConfigJson(Object[] objects) {

        JSONObject result = new JSONObject();

        for (Object obj : objects) {
            // Each element must be a StoreLink. Its linked document is loaded and, when it parses,
            // its entries are copied into the one result, so all lookup documents end up in a
            // single object.
            Document doc = ((StoreLink) obj).fetchContact();
            JSONObject json = ConfigurationHelper.loadConfigDictionary(doc, logger);
            if (json != null) {
                // Copy all keys from json to result
                JsonHelper.copyEntries(json, result);
            }
        }

        return result;
    }

    /**
     * Builds a token string that converts StoreLink objects into a JSON string representation.
     *
     * @param objects Array of StoreLink objects
     * @return JSON string representation of the store links
     */
    private String buildTokenString(Object[] objects) {
        // Maps each linked document's key to its code, writing an empty string when the code is
        // null: links K1 "abc" and K2 null give {"K1":"abc","K2":""}. deleteStoreEntities stores
        // the result on the store as its tax number.
        JSONObject jsonToken = new JSONObject();
        for (Object object : objects) {
            Document doc = ((StoreLink) object).fetchContact();
            String tokenStr = doc.getCode();
            try {
                if (tokenStr != null) {
                    jsonToken.put(doc.getKey(), doc.getCode());
                } else {
                    jsonToken.put(doc.getKey(), "");
                }
            } catch (JSONException e) {
                Logger2.error("ConfigUpdater.tokenStringWithConfigSet Unable to put data into JSONObject");
            }
        }
        return jsonToken.toString();
    }

    /**
     * Creates a set of loaders which will store data to Realm
     *
     * @param logger Logger instance for logging operations
     * @return ArrayList of ConfigLoader objects
     */
    private ArrayList<ConfigLoader> createLoaders(Logger logger, ListCache cfg) {
        // Order matters, because runLoaders runs these front to back against one ListCache. A
        // loader that publishes into the cache, such as BarcodeLoader, has to stay ahead of any
        // loader that reads from it.
        ArrayList<ConfigLoader> loaders = new ArrayList<>();
        loaders.add(new DistributorLoader(logger, cfg));
        loaders.add(new UomConversionLoader(logger, cfg));
        loaders.add(new BarcodeLoader(logger, cfg));
        loaders.add(new PluralLoader(logger, cfg));
        loaders.add(new VendorLoader(logger, cfg));
        loaders.add(new ContainerLoader(logger, cfg));
        loaders.add(new CategoryLoader(logger, cfg));
        loaders.add(new LocationLoader(logger, cfg));
        loaders.add(new TypeLoader(logger, cfg));
        loaders.add(new WelreVioImporter(logger, cfg));
        loaders.add(new ContextHelpLoader(logger, cfg));
        return loaders;
    }

    public ConfigUpdater setup(Logger logger, ConfigFactory repository) {
        this.logger = logger;
        // A null repository is replaced with a new ConfigFactory.
        this.repository = (repository == null ? new ConfigFactory() : repository);
        return this;
    }

    /**
     * Run all the parse functions. Use the downloaded data
     * - save database records to local store for later use
     *
     * @param context         current calling context which can be the nearest activity or application
     * @param store           the store that will have the configurationModel updated
     * @param modelEvent      event for model to show that database is about to be updated
     * @param onUpdaterFinish Handler message given after complete execution
     * @param onUpdaterFail   Handler message that is returned if error
     */
    public void update(Context context, Store2 store, AccountSettingsEvent modelEvent,  Handler.Callback onUpdaterFinish,  Handler.Callback onUpdaterFail) {

        // Only the id crosses into the async block; the store is looked up again there by that id.
        int localStoreId = store.fetchStoreId();
        RealmService.getInstance().runTransactionAsync(realm -> {
            Store2 localStore = StoreManager.getStoreById(localStoreId);
            // A store that is missing or not permitted takes the standard path; only a permitted
            // store takes the POS path.
            if (localStore == null || !localStore.checkPermitted()) {
                //==== Standard Store  ====

                updateStandardStore(context, localStore, modelEvent, onUpdaterFinish, onUpdaterFail);
            } else {
                //==== POS Store ====

                updatePosStore(context, localStore, modelEvent, onUpdaterFinish, onUpdaterFail);
            }
        });

        //==== update preferences and store info ===

        StoreGoOps goOpsStore = new StoreGoOps(store);
        // These lines use the store passed in, not the copy looked up inside the transaction
        // block.
        AppPreferences prefs = AppPreferences.Factory.get(context);
        prefs.setCurrentStore(Utilities.toJson(goOpsStore));
        SubWayApplication.setStoreInfo(goOpsStore.getNumber(), goOpsStore.getNumberStripped());
    }

    private void updateStandardStore(final Context context, Store2 store, final AccountSettingsEvent modelEvent,final Handler.Callback onUpdaterFinish, final Handler.Callback onUpdaterFail) {

        // On the standard path the master, product and UOM dictionaries are required, while the
        // lookup and local POS ones are optional.
        SyncContext payload = new SyncContext(context, store, store.checkPermitted());

        // Stays 1 only if all three required documents exist and load. A failure does not stop the
        // later checks, so each missing document still gets its own log line.
        int success = 1;

        //  master configurationModel
        Document manager = store.fetchManager();
        if (manager != null) {
            payload.payload = ConfigurationHelper.loadConfigDictionary(store.fetchManager(), logger);
            if (payload.payload == null) {
                success = 0;
            }
        } else {
            success = 0;
            logger.error("ShopDesk Master configurationModel missing for store: " + store.fetchName());
        }

        // Product configurationModel
        Document partner = store.fetchPartner();
        if (partner != null) {
            payload.settingsPayload = ConfigurationHelper.loadConfigDictionary(store.fetchPartner(), logger);
            if (payload.settingsPayload == null) {
                success = 0;
            }
        } else {
            success = 0;
            logger.error("ShopDesk Product configurationModel missing for store/DC: " + store.fetchName() + "/" + store.fetchContactPhone());
        }

        // UOM configurationModel
        Document uomLink = store.fetchSupervisor();
        if (uomLink != null) {
            payload.mappingPayload = ConfigurationHelper.loadConfigDictionary(store.fetchSupervisor(), logger);
            if (payload.mappingPayload == null) {
                success = 0;
            }
        } else {
            String name = ConfigurationHelper.buildSsUomKey(store);
            success = 0;
            logger.error("ShopDesk UOM configurationModel missing for store: " + store.fetchName() + ", name: " + name);
        }

        if (success == 1) {
            // Lookup configurationModel
            if (store.queryStoreLinks() != null) {
                // All lookup links are merged into one dictionary.
                payload.lookupPayload = mergeConfigJson(store.queryStoreLinks().toArray());
            }

            // Local POS configurationModel
            Document localConfig = store.fetchOwner();
            if (localConfig != null) {
                payload.posConfig = ConfigurationHelper.loadConfigDictionary(localConfig, logger);
            }
            applyUpdate(context, payload, modelEvent, onUpdaterFinish, onUpdaterFail);
        } else {
            // The failure text travels as msg.obj, the same shape that the later callbacks
            // receive.
            Message message = new Message();
            message.obj = context.getString(R.string.unable_to_update_subshop_location);
            onUpdaterFail.handleMessage(message);
        }
    }

    /**
     * The POS path requires usesPosSystem, a loaded master dictionary whose key matches
     * subwayPosMasterKey ignoring case, and a loaded POS configuration. The lookup configuration
     * is optional.
     */
    private void updatePosStore(final Context context, Store2 store, final AccountSettingsEvent modelEvent, final Handler.Callback onUpdaterFinish, final Handler.Callback onUpdaterFail) {
        boolean success;
        SyncContext sapc = new SyncContext(context, store, store.checkPermitted());
        if (!sapc.usesPosSystem) {
            logger.error("Store " + StoreManager.getStoreName(context, store) + " is not a PartnerPOS Store");
            success = false;
        } else {

            // Master configurationModel
            sapc.payload = ConfigurationHelper.loadConfigDictionary(store.fetchManager(), logger);
            if (sapc.payload == null) {
                logger.error("This store is not assigned to a valid PartnerPOS master configurationModel");
                success = false;
            } else if (!store.fetchManager().getKey().equalsIgnoreCase(ConfigurationHelper.subwayPosMasterKey())) {
                logger.error("Invalid PartnerPOS master configurationModel as this has the key: " + store.fetchManager().getKey());
                success = false;
            } else {
                // Lookup configurationModel
                if (store.queryStoreLinks() != null) {
                    sapc.lookupPayload = mergeConfigJson(store.queryStoreLinks().toArray());
                }

                // Local POS configurationModel
                sapc.posConfig = ConfigurationHelper.loadConfigDictionary(store.fetchOwner(), logger);
                if (sapc.posConfig == null) {
                    logger.error("This store is not assigned to a valid store POS configurationModel");
                    success = false;
                } else {
                    success = true;
                }
            }
        }
        if (success) {
            applyUpdate(context, sapc, modelEvent, onUpdaterFinish, onUpdaterFail);
        } else {
            Message message = new Message();
            message.obj = context.getString(R.string.unable_to_update_subway_pos_location);
            onUpdaterFail.handleMessage(message);
        }
    }

    private void applyUpdate(final Context context, SyncContext payload, final AccountSettingsEvent modelEvent, final Handler.Callback onUpdaterFinish, final Handler.Callback onUpdaterFail) {
        // Captured so that the anonymous callbacks can reach this instance's logger.
        ConfigUpdater updater = this;
        updateStoreConfiguration(context, payload, modelEvent, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                updater.logger.log("Update configurationModel completed.");
                onUpdaterFinish.handleMessage(msg);
                // Both wrappers log, pass the same Message on to the caller's callback, and return
                // false.
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                updater.logger.error(msg.toString());
                updater.logger.log("Error updating configurationModel.");
                onUpdaterFail.handleMessage(msg);
                return false;
            }
        });
    }

    /**
     * Update the store configuration by deleting existing entities and recreating them from the payload,
     * keeping the serialized store data across the update.
     */
    private void updateStoreConfiguration(final Context context, final SyncContext payload, final AccountSettingsEvent modelEvent, final Handler.Callback onUpdaterFinish, final Handler.Callback onUpdaterFail) {
        logger.logToConsole(context, "=== Store %s: Update configurationModel ===", payload.store.fetchName());
        logger.logToConsole(context, "serializing store data...");
        ApiException2[] error = new ApiException2[]{null};
        try {
        // Backup, delete-and-reload and restore all run in one transaction block, so the saved
        // store data is written back on top of the freshly loaded entities.
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                StoreConfigurationBackup repo = new StoreConfigurationBackup(logger);
                JSONObject storeData = repo.backupStoreConfiguration(context, payload.store);

                logger.logToConsole(context,"saving context before entity update...");
                deleteStoreEntities(context, payload);
                logger.logToConsole(context, "restoring serialized store data...");
                repo.restoreStoreConfiguration(context, payload.store, modelEvent, storeData);
            }
        });
        } catch (RuntimeException e) {
            // Inside the caller's transaction (update's async block) nothing has been undone yet.
            Realm realm = RealmService.getThreadRealm();
            // Realm only allows cancelTransaction while a transaction is open, hence the check.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            logger.logToConsole(context, "error: rolling back. " + e);
            Message msg = new Message();
            // The exception text becomes msg.obj for the failure callback, and the method returns
            // so that none of the success steps run.
            msg.obj = e.toString();
            onUpdaterFail.handleMessage(msg);
            return;
        }
        if (error[0] != null) {
            logger.logToConsole(context, "error: rolling back. " + error[0].description);
            Message msg = new Message();
            msg.obj = error[0].description;
            onUpdaterFail.handleMessage(msg);
        } else {
            logger.logToConsole(context, context.getString(R.string.update_configuration_success_));

            // A store without a contract counts as inactive.
            boolean active = payload.store.fetchContract() != null && payload.store.fetchContract().isActive();
            // These steps run only after the reload has committed, so the refreshed names, the
            // cleared name cache and the settings broadcast all see the new entities.
            ExcludeAreaHelper.updateAllNames(payload.store, active);
            LocalizedNameCache.clearCache();
            StoreSettingsSync.broadcastSettingsChanged(context);
            // notify caller
            Message msg = new Message();
            msg.obj = context.getString(R.string.update_configuration_success_);
            onUpdaterFinish.handleMessage(msg);
        }
    }

    /**
     * Runs as a block nested inside updateStoreConfiguration's transaction.
     */
    private void deleteStoreEntities(Context context, SyncContext payload) {
        logger.log("Deleting all entities for store: " + payload.store.fetchName());
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {

            @Override
            public void execute(Realm realm) {
                // Every entity of the store is deleted first, so the loaders rebuild it from empty
                // tables.
                RealmUtils.deleteAllRealmData(payload.store);

                runLoaders(context, payload, logger);

                // sync some fields
                if (payload.store.fetchManager() != null) {
                    // Each source document's code is copied onto a store field: the address from
                    // the master, the VAT number from the product, the mobile from the POS config,
                    // the tax number from the lookup token string and the email from the UOM
                    // document.
                    payload.store.updateFullAddress(payload.store.fetchManager().getCode());
                }
                if (payload.store.fetchPartner() != null) {
                    payload.store.updateVatNumber(payload.store.fetchPartner().getCode());
                }
                if (payload.store.fetchOwner() != null) {
                    payload.store.updateMobile(payload.store.fetchOwner().getCode());
                }
                if (payload.store.queryStoreLinks() != null) {
                    payload.store.updateTaxNumber(buildTokenString(payload.store.queryStoreLinks().toArray()));
                }
                if (payload.store.fetchSupervisor() != null) {
                    payload.store.updateEmailAddress(payload.store.fetchSupervisor().getCode());
                }
                // Stamps the time of this reload and resets the store's needs-update state.
                payload.store.updateCreatedAt(new Date());
                NeedsUpdateChecker.resetNeedsUpdate(payload.store);
            }
        });
    }

    /**
     * Runs each configuration loader in turn on the given payload.
     */
    private void runLoaders(Context context, final SyncContext payload, final Logger logger) {

        // A new ListCache per run, so nothing cached in a previous update carries over.
        ArrayList<ConfigLoader> loaders = createLoaders(logger, new ListCache());
        while (!loaders.isEmpty()) {
            // Loaders are taken from the front, so each runs once, in createLoaders order.
            ConfigLoader factory = loaders.remove(0);
            factory.load(context, payload);
        }
    }
}
