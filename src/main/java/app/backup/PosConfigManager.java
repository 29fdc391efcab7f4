/*
 * Loads a store's configuration documents from a cloud file service and from a POS configuration
 * service, saves them, and links them to the store record through Realm transactions.
 * loadConfigForStore picks one of two chains: permitted stores run loadDistCenterConfig, then
 * makeCurrentLocalDistCenterConfigs, then loadPosConfiguration; other stores run
 * loadSubShopConfig, then reportMissingConfig, then makeCurrentLocalDistCenterConfigs, then a
 * unit-of-measure cloud load. Every step is asynchronous and hands off through ResultCallback or
 * Handler.Callback, and callbacks re-fetch the store by id instead of reusing the captured object.
 * hasChanges, pendingErrors, errorMessage and lastError are shared by these steps, and instances
 * must come from create so that init sets the logger and error list first.
 */
package app.backup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bridabex.goops.subventory.services.SubventoryService;
import com.bridabex.goops.subventory.services.TwoArgHandler;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import app.model.Document;
import app.model.Store2;
import app.model.StoreLink;

import io.realm.Realm;

import app.database.NamedThread;
import app.database.RealmService;

import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.AppPreferences;
import app.util2.JsonHelper;
import app.util2.Logger;
import app.util2.Utilities;

import app.state.AgentInfoProvider;

import app.util4.BrandFlags;

import app.accounts.KeyEntryWriter;
import app.accounts.StoreManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public class PosConfigManager {

    public int retryCount;
    /**
     * Receives progress through notifyProgress; when null, progress notifications are dropped.
     */
    ProgressListener progressListener;
    /**
     * Set to null by loadPosConfiguration when it logs the agent-not-installed message for a store
     * the first time.
     */
    String lastError;
    /**
     * Holds the formatted POS configuration failure text, set only on the failure branch of
     * loadPosConfiguration that notifies errx.
     */
    String errorMessage;
    /**
     * Reset to false by makeCurrentLocalDistCenterConfigs and OR-ed with each key's result;
     * reportMissingConfig passes its current value as its own success flag.
     */
    protected boolean hasChanges;
    boolean reported;
    Logger logger;
    /**
     * Created in init; load and save failures are appended here and written out by
     * logPendingErrors, and nothing in this class clears it.
     */
    private ArrayList<ApiException2> pendingErrors;
    /**
     * Created lazily by getConfigService and reused for every later call on this instance.
     */
    private SubventoryService storeConfigCache;

//---------------------------------------------------------

    public interface ProgressListener {
        /**
         * notifyProgress always passes 0 for progress and null for state, so listeners should rely
         * only on the code and message.
         */
        void onProgress(Context context, ProgressCode progressCode, double progress, String progressMessage, Object state);
    }

    /**
     * Only SIConfigProgressCodeLoading is sent by this class.
     */
    enum ProgressCode {
        SIConfigProgressCodeSimple,
        SIConfigProgressCodeLoading,
        SIConfigProgressCodeLoaded,
        SIConfigProgressCodeStoreUpdated,
        SIConfigProgressCodeFailure,
        SIConfigProgressCodeInitialLoadCompleted,
    }

    /**
     * The factory argument is passed on to init, which does not use it.
     */
    static PosConfigManager create(Logger logger, ConfigFactory factory) {
        return new PosConfigManager().init(logger,factory);
    }

    private void notifyProgress(Context context,ProgressCode code,String progressMessage) {
        if (this.progressListener != null) {
            this.progressListener.onProgress(context,code,0,progressMessage,null);
        }
    }

    /**
     * Writes the document under the store's POS key with type "store" through ConfigurationHelper,
     * links the result to the store as its owner, and returns it. Save errors come back through
     * the one-element appError array, so callers must check appError[0] after the call.
     */
    private Document saveConfigModel(Context context,Store2 store,String javaScript,String source,JSONObject document,ApiException2[] appError) {
        Document rawRec = ConfigurationHelper.updateConfiguration(context,ConfigurationHelper.buildSubwayPosKey(store),
                store.fetchName(),"store",source,document,javaScript,appError);

        Document managed = rawRec;
        // The store is linked to a managed record; an unmanaged result is replaced by the
        // thread-realm call keyed on the record's id.
        if(!rawRec.isManaged()) {
            managed = (Document) RealmService.getThreadRealm().J1(Document.class).l("id",rawRec.getId()).s();
        }

        // managed is reassigned above and so is not effectively final; the anonymous transaction
        // block can only capture this final copy.
        Document finalManaged = managed;
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock(){
            @Override
            public void execute(Realm realm) {
                store.updateOwner(finalManaged);
            }
        });
        return managed;
    }

    /**
     * Always returns null, so distCenterKey and subShopKey also return null, and every
     * updateComment or updateSubject call that takes this value stores null.
     */
    final String currentStoreKey() {
        return null;
    }

    /**
     * Prefixes the current store key with "DCX", or returns null when there is no current key.
     */
    private String distCenterKey() {
        String key = currentStoreKey();
        return key != null ? ConfigurationHelper.buildKey("DCX",key) : null;
    }

    final String subShopKey() {
        String key = currentStoreKey();
        return key != null ? ConfigurationHelper.buildKey("SubShop",key) : null;
    }

    /**
     * loadPosConfiguration calls this only for its side effect and then reads storeConfigCache
     * directly, so this call must come first.
     */
    private SubventoryService getConfigService(Context context) {
        if (this.storeConfigCache == null) {
            this.storeConfigCache = SubventoryService.createJson(context, AppMode.COMMON);
        }
        return this.storeConfigCache;
    }

    /**
     * Applies ConfigurationHelper.buildKey(prefix, key) to every key; for example {"100","200"}
     * with "DCX" gives the two DCX keys, and keys that map to the same result collapse in the set.
     */
    private Set<String> prefixedKeys(String prefix,Set<String> $keys) {
        Set<String> $out = new HashSet<>();
        for(String key : $keys) {
            $out.add(ConfigurationHelper.buildKey(prefix,key));
        }
        return $out;
    }

    /**
     * Collects the store's notes text and each line of its contact phone field as
     * distribution-center ids. For example, notes "100" and phone "100\n200" give {"100","200"}.
     * Blank inner lines become "", which the caller removes.
     */
    private Set<String> storeConfigKeys(Store2 store) {
        Set<String> $out = new HashSet<>();
        if (store.fetchNotesText() != null) {
            $out.add(store.fetchNotesText());
        }
        if (store.fetchContactPhone() != null) {
            String ar[] = store.fetchContactPhone().split("\n");
            for(String a : ar) {
                $out.add(a);
            }
        }
        return $out;
    }

    /**
     * Must run before any loader, because the loaders append to pendingErrors and log through
     * logger.
     */
    private PosConfigManager init(Logger logger, ConfigFactory factory) {
        this.logger = logger;
        this.pendingErrors = new ArrayList<>();
        return this;
    }

    /**
     * Requests the POS configuration for a permitted store and saves it as the store's owner
     * document. On a service error it either reports failure through errx or, for code -1015 or
     * when a user is logged in, saves an empty document so the store still gets an owner. The
     * callback receives (success, owner document), plus a null third argument on the fallback
     * path.
     */
    final void loadPosConfiguration(Context context,final Store2 store2,final ResultCallback callback, final Handler.Callback errx) {
        this.logger.info("Loading POS ConfigurationModel for store: %s", store2.fetchName());
        // Only the id is kept, because both callbacks look the store up again by id instead of
        // using store2.
        final int id = store2.fetchStoreId();

        Utilities.ensure(store2.checkPermitted(),"Store is not a SubwayPOS Store!");

        getConfigService(context);

        String service = null;
        // The existing owner's code is passed as the service token when there is one; otherwise
        // the request goes out with null.
        if(store2.fetchOwner() != null && !TextUtils.isEmpty(store2.fetchOwner().getCode())) {
            service = store2.fetchOwner().getCode();
        }
        String pos = context.getString(R.string.pos);
        notifyProgress(context, ProgressCode.SIConfigProgressCodeLoading, pos);

        this.storeConfigCache.getPosConfiguration(context, store2.fetchName(), false, service, new SubventoryService.ConfigCallback() {
            @Override
            public void onConfigReceived(String javaScript, JSONObject document) {
                // Re-fetched here because this callback may run after store2 has changed or on
                // another thread.
                Store2 $store = StoreManager.getStoreById(id);
                StoreManager.NamedFlags flags = $store.wrapSortOrder();
                // Sort-order flags are reset to NONE only when they differ, which avoids an empty
                // write transaction.
                if(flags.flags != StoreManager.NamedFlags.NONE.flags) {
                    RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                        @Override
                        public void execute(Realm realm) {
                            $store.applySortOrder(StoreManager.NamedFlags.NONE);
                        }
                    });
                }
                // A null document counts as failure: nothing is saved, and the callback gets false
                // with whatever owner the store already had.
                boolean success = document != null;
                if (success) {
                    ApiException2[] appEx = new ApiException2[]{null};
                    PosConfigManager.this.saveConfigModel(context,$store,javaScript,"Service",document,appEx);
                    // When the save fails, the error is queued, errx is notified, and the success
                    // callback is skipped.
                    if (appEx[0] != null) {
                        PosConfigManager.this.pendingErrors.add(appEx[0]);
                        PosConfigManager.this.logger.info("Failed to save SubwayPOS ConfigurationModel for store: %s",$store.fetchName());
                        if (errx != null) {
                            errx.handleMessage(new Message());
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onResult(success,$store.fetchOwner());
                }
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Normalizes msg.obj into an ApiException2: an existing ApiException2 is used as
                // is, a String becomes code 0 with that text, and anything else becomes code 0
                // with the localized unknown-error text.
                Object appError;
                Store2 $store = StoreManager.getStoreById(id);
                if ((msg.obj instanceof ApiException2)) {
                    appError = msg.obj;
                } else {
                    if ((msg.obj instanceof String)) {
                        appError = new ApiException2(0, (String)msg.obj);
                    } else {
                        String stringMsg = context.getString(R.string.unknown_error);
                        appError = new ApiException2(0, stringMsg);
                    }
                }
                PosConfigManager.this.pendingErrors.add((ApiException2) appError);
                PosConfigManager.this.logger.info("Failed to load SubwayPOS ConfigurationModel for store: %s", $store.fetchName());

                final Store2 $current = StoreManager.getStoreById(id);
                final ApiException2 $rr = (ApiException2)appError;
                // Any code other than -1015, while BrandFlags reports no logged-in user, is
                // treated as a hard failure; every other case takes the fallback branch.
                if ($rr.code != -1015 && !BrandFlags.isUserLoggedIn()) {
                    PosConfigManager.this.errorMessage = String.format(
                            Locale.US,
                            context.getString(R.string.there_was_a_problem_attempting_to_get_POS_configuration),
                            ((ApiException2) appError).code, ((ApiException2) appError).description);
                    if (errx != null) {
                        errx.handleMessage(new Message());
                    }
                } else {
                    StoreManager.NamedFlags $Flags = $current.wrapSortOrder();
                    // Flag ONE marks that the agent-not-installed message has already been logged
                    // for this store, so the message is written only once until the flag is
                    // cleared.
                    if (!$Flags.hasFlag(StoreManager.NamedFlags.ONE.flags)) {
                        $Flags.addFlag(StoreManager.NamedFlags.ONE.flags);
                        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                            @Override
                            public void execute(Realm realm) {
                                $current.applySortOrder($Flags);
                            }
                        });

                        String agent = AgentInfoProvider.getInstance().agentInfo.getAgentName(context);
                        // The agent name fills two placeholders, followed by the agent details and
                        // the error code and description.
                        String stringMsg = String.format(Locale.US,
                                context.getString(R.string.it_does_not_appear_that_the_s_agent_has_been_installed_on_your_POS),
                                agent,agent, AgentInfoProvider.getInstance().agentInfo.getAgentDetails(),
                                $rr.code, $rr.description);
                        AppLogger.logLine(stringMsg);
                        PosConfigManager.this.lastError = null;
                    }
                    JSONObject rc = new JSONObject();
                    ApiException2[] appException = new ApiException2[]{null};
                    // Saves an empty JSON document with an empty script and source "Code", so the
                    // store receives an owner record even though the service returned nothing.
                    PosConfigManager.this.saveConfigModel(context, $current, "", "Code", rc, appException);
                    if (appException[0] != null) {
                        PosConfigManager.this.pendingErrors.add(appException[0]);
                        PosConfigManager.this.logger.info("Failed to save SubwayPOS ConfigurationModel for store: %s",$current.fetchName());
                        if (errx != null) {
                            errx.handleMessage(new Message());
                        }
                    } else {
                        // Unlike the success path, this passes a third, null argument and does not
                        // check callback for null.
                        callback.onResult(true, $current.fetchOwner(),null);
                    }
                }
                return false;
            }
        });
    }
    /**
     * Hands the locally stored document for the request's key (possibly null) to callback at once,
     * then refreshes it from the cloud, using the local document's code as the sync token. ct
     * receives (document, restored flag, null) on success, or (null, false, ApiException2 with
     * code -1) on failure.
     */
    private void loadConfigFromLocal(Context context,RepoSpec req,Handler.Callback callback, final VarargHandler ct) {
        String externalKey = ConfigurationHelper.keyFor(req);
        Document config = ConfigurationHelper.findByKey(externalKey);
        Message msg1 = new Message();
        msg1.obj = config;
        if (callback != null) {
            callback.handleMessage(msg1);
        }
        loadConfigFromCloud(context,externalKey,config != null ? config.getCode() : null,new ResultCallback() {
            @Override
            public void onResult(Object... args) {
                boolean success = (boolean)args[0];
                Document rec = (Document)args[1];
                ct.handle(rec,success,null);
            }
        },new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg2) {
                ct.handle(null,false,new ApiException2(-1, String.format(context.getString(R.string.can_t_load_config_for_s),req.repository)));
                return false;
            }
        });
    }

    /**
     * Syncs one cloud file for localKey and reports (restored, document) to cb, or reports failure
     * to onError with the reason in the "error" bundle entry. An empty string is sent when token
     * is null.
     */
    final void loadConfigFromCloud(Context context, final String localKey, final String token, final ResultCallback cb, final Handler.Callback onError) {
        new CloudFileService(context).syncCloudFile(context,localKey,token != null ? token : "", new VarargHandler() {
            @Override
            public void handle(Object... mx) {
                Message msg1 = new Message();
                Bundle bundle = new Bundle();
                // The sync handler's arguments are positional: [0] token-matched flag, [1] file
                // info, [2] file content, [3] error.
                Object syncError = mx[3];
                String source = (String)mx[2];
                FileInfoView file = (FileInfoView)mx[1];
                boolean matched = (boolean)mx[0];

                // debug setting: fail every config except the two master configs
                boolean forceDCFailure = AppPreferences.getInstance(context).isForceDCFailure();
                // With the debug setting on, only the two master keys load normally; every other
                // key gets the simulated error string.
                if(forceDCFailure && !localKey.equals(ConfigurationHelper.subwayPosMasterKey()) && !localKey.equals(ConfigurationHelper.subShopMasterKey())) {
                    syncError = "simulated dc failure.";
                }
                if(syncError != null) {
                    bundle.putString("error", syncError.toString());
                    msg1.setData(bundle);
                    onError.handleMessage(msg1);
                } else if (file == null) {
                    bundle.putString("error", "configFile is null");
                    msg1.setData(bundle);
                    onError.handleMessage(msg1);
                } else {
                    Document config = null;
                    String errorMsg = null;

                    // restored is true only when new content is saved below; a token match reuses
                    // the local document and reports false.
                    boolean restored = !matched;
                    if(matched) {
                        errorMsg = "tokenMatch ";
                        config = ConfigurationHelper.findByKey(localKey);
                    } else if (source != null) {
                        long saveStart = System.currentTimeMillis();
                        // Saves the downloaded content under localKey with source "Cloud" and the
                        // file's new token, so the next sync can match on it.
                        config = ConfigurationHelper.saveConfiguration(context, localKey,file.getName(),file.getType(),"Cloud",source,file.getToken(),null);
                        Log.d("configgg22",""+(System.currentTimeMillis() - saveStart));
                        errorMsg = "configData is not null ";
                    }
                    // When the file is new but has no content, errorMsg is still null, so the
                    // reported error reads "nullconfig is null".
                    if(config != null) {
                        cb.onResult(restored,config);
                    } else {
                        bundle.putString("error",errorMsg+"config is null");
                        msg1.setData(bundle);
                        onError.handleMessage(msg1);
                    }
                }
            }
        });
    }

    /**
     * Builds the repository request used by loadLocalizedStrings; loadConfigFromLocal turns it
     * into a lookup key with ConfigurationHelper.keyFor.
     */
    private RepoSpec localizationRequest() {
        return RepoSpec.createDefault("ZY","ZY_LocalizableStrings",new String[]{"*"},null);
    }


    /**
     * Runs the chain for stores that are not permitted: the SubShop master config becomes the
     * manager, a per-store SubShop config becomes the partner, distribution-center configs are
     * refreshed, and the unit-of-measure config becomes the supervisor. ok receives a Boolean that
     * is true if any step reported a change, and any failing step goes straight to errx.
     */
    private void loadSubShopConfig(Context context, final Store2 rec, final Handler.Callback ok, final Handler.Callback errx) {
        final int localId = rec.fetchStoreId();
        loadConfigFromCloud(context,ConfigurationHelper.subShopMasterKey(),rec.fetchFullAddress(),new ResultCallback() {
            @Override
            public void onResult(Object... args) {

                boolean saved = (boolean)args[0];
                Document record1 = (Document)args[1];

                // Only unmanaged records are swapped for the thread-realm result keyed on their id
                // before being linked.
                final Document record2 = !record1.isManaged()
                        ? (Document) RealmService.getThreadRealm().J1(Document.class).l("id", record1.getId()).s()
                        : record1;

                final Store2 localReocrd = StoreManager.getStoreById(localId);

                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        // Any exception thrown while linking the manager is discarded, and the
                        // chain continues.
                        try {
                            localReocrd.updateManager(record2);
                        } catch (Exception e) {
                        }
                    }
                });

                // The per-store SubShop key is built from the store's notes text, the same value
                // storeConfigKeys uses as its first distribution-center id.
                final String masterStoreKey = ConfigurationHelper.buildKey("SubShop",localReocrd.fetchNotesText());
                final String localStoreKey = PosConfigManager.this.subShopKey();

                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        localReocrd.updateComment(null);
                    }
                });

                // masterStoreKey is passed as reportMissingConfig's localKey, the key it actually
                // loads, and localStoreKey, always null, as its masterKey. The store's VAT number
                // serves as the sync token.
                PosConfigManager.this.reportMissingConfig(context,localReocrd,masterStoreKey,localStoreKey,"SubShop",localReocrd.fetchVatNumber(),new ResultCallback() {
                    @Override
                    public void onResult(Object... args) {
                        // This shadows the outer saved, so the result OR-ed at the end of the
                        // chain is this reportMissingConfig flag, which is the value of
                        // hasChanges.
                        boolean saved = (boolean)args[0];
                        Document subShopRecord = (Document)args[1];
                        final Document managedRecord = subShopRecord != null && !subShopRecord.isManaged()
                                ? (Document) RealmService.getThreadRealm().J1(Document.class).l("id", subShopRecord.getId()).s()
                                : subShopRecord;
                        // reportMissingConfig always passes Boolean.FALSE here, so the
                        // updateComment branch below does not run on this path.
                        boolean updated = (boolean)args[2];

                        final Store2 $store = StoreManager.getStoreById(localId);
                        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                            @Override
                            public void execute(Realm realm) {
                                if(updated) {
                                    $store.updateComment(PosConfigManager.this.currentStoreKey());
                                }
                                if(managedRecord != null) {
                                    $store.updatePartner(managedRecord);
                                }
                            }
                        });

                        PosConfigManager.this.makeCurrentLocalDistCenterConfigs(context,$store,new ResultCallback() {
                            @Override
                            public void onResult(Object... args) {
                                boolean done = (boolean)args[0];
                                Store2 $store = StoreManager.getStoreById(localId);

                                // The last step loads the SubShop-prefixed unit-of-measure key
                                // with the store's email address as its sync token.
                                String storeUOM = ConfigurationHelper.buildSsUomKey($store);
                                String localcode = ConfigurationHelper.buildKey("SubShop",storeUOM);
                                PosConfigManager.this.loadConfigFromCloud(context,localcode,$store.fetchEmailAddress(), new ResultCallback() {
                                    @Override
                                    public void onResult(Object... args) {
                                        final Store2 $store = StoreManager.getStoreById(localId);
                                        boolean supervisorSaved = (boolean)args[0];
                                        Document rec2 = (Document)args[1];
                                        final Document managedRec2 = !rec2.isManaged()
                                                ? (Document) RealmService.getThreadRealm().J1(Document.class).l("id", rec2.getId()).s()
                                                : rec2;
                                        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                                            @Override
                                            public void execute(Realm realm) {
                                                $store.updateSupervisor(managedRec2);
                                            }
                                        });
                                        Message ok2 = new Message();
                                        // For example, done false, saved false and supervisorSaved
                                        // true still post true.
                                        ok2.obj = done || saved || supervisorSaved;
                                        ok.handleMessage(ok2);
                                    }
                                },errx);
                            }
                        },errx);
                    }
                },errx);
            }
        },errx);
    }

    /**
     * Runs the chain for permitted stores: the POS master config becomes the manager,
     * distribution-center configs are refreshed, and the POS configuration becomes the owner. ok
     * receives a Boolean that is true if any step reported a change.
     */
    private void loadDistCenterConfig(Context context,final Store2 stx,final Handler.Callback ok,final Handler.Callback errx) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // Clears the store comment before any loading starts.
                stx.updateComment(null);
            }
        });

        final int localId = stx.fetchStoreId();

        loadConfigFromCloud(context,ConfigurationHelper.subwayPosMasterKey(),stx.fetchFullAddress(),new ResultCallback() {
            @Override
            public void onResult(Object... args) {

                final Store2 $store = StoreManager.getStoreById(localId);
                boolean saved = (boolean)args[0];
                Document record = (Document)args[1];
                // Unlike the other steps, this always uses the thread-realm result for the
                // record's id, whether or not the record is already managed.
                final Document rec2 = (Document) RealmService.getThreadRealm().J1(Document.class).l("id", record.getId()).s();
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        $store.updateManager(rec2);
                    }
                });
                PosConfigManager.this.makeCurrentLocalDistCenterConfigs(context,$store,new ResultCallback() {
                    @Override
                    public void onResult(Object... args) {
                        boolean done = (boolean)args[0];
                        Store2 $store = StoreManager.getStoreById(localId);
                        PosConfigManager.this.loadPosConfiguration(context,$store,new ResultCallback() {
                            @Override
                            public void onResult(Object... args) {
                                boolean posSaved = (boolean)args[0];
                                final Store2 $store = StoreManager.getStoreById(localId);
                                Document rec2 = (Document)args[1];
                                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Links the owner again with the record
                                        // loadPosConfiguration passed back, which on its success
                                        // path is the owner saveConfigModel already linked.
                                        $store.updateOwner(rec2);
                                    }
                                });
                                Message ok2 = new Message();
                                // Any one of the three steps reporting a change makes the result
                                // true.
                                ok2.obj = saved || done || posSaved;
                                ok.handleMessage(ok2);
                            }
                        },errx);
                    }
                },errx);
            }
        },errx);
    }

    /**
     * Loads localKey from the cloud first. On success, callback gets (hasChanges, document,
     * FALSE). On failure, the problem is logged and sent to the configuration service before errx
     * is notified and false is returned, whether or not masterKey is null. The service report is
     * not awaited.
     */
    final void reportMissingConfig(Context context,Store2 store, final String localKey, final String masterKey,final String source,final String token,final ResultCallback callback,final Handler.Callback errx) {
        final int localId = store.fetchStoreId();
        loadConfigFromCloud(context,localKey, token, new ResultCallback() {
            @Override
            public void onResult(Object... args) {
            Document docx2 = (Document)args[1];
            callback.onResult(PosConfigManager.this.hasChanges,docx2,Boolean.FALSE);
            }
        },
        new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg1) {
                final Store2 store1 = StoreManager.getStoreById(localId);
                AppLogger.logFormatted("Reporting problem with config: store: %s, configType: %s, configKey: %s",
                        store1.fetchName(), source, localKey);
                // The report text is the source plus any bundled error, for example "DC |
                // configFile is null".
                String theMessage = source;
                if(msg1 != null) {
                    Bundle b = msg1.getData();
                    if(b != null) {
                        String theError = b.getString("error");
                        if(theError != null) {
                            theMessage += " | "+theError;
                        }
                    }
                }

                PosConfigManager.this.getConfigService(context).reportMissingConfig(context,store1.fetchName(), theMessage, localKey, "As of this version, comment is not needed", new TwoArgHandler() {
                    @Override
                    public void handle(Object reply, Object emsg) {
                        if (emsg == null) {
                            // The reply is only parsed to log its responseMessage; neither result
                            // changes what errx receives.
                            JSONObject result = JsonHelper.parseObject((String)reply);
                            PosConfigManager.this.logger.info("Missing config reported: responseMessage=%s", result.optString("responseMessage"));
                        } else {
                            PosConfigManager.this.logger.logWarning("Unable to report missing config to server. error: %s",String.valueOf(emsg));
                        }
                    }
                });

                if(masterKey == null) {
                    if(errx != null) {
                        errx.handleMessage(new Message());
                    }
                    return false;
                }
                if(errx != null) {
                    errx.handleMessage(new Message());
                }
                return false;
            }
        });
    }

    /**
     * Refreshes every distribution-center config named by the store's notes and phone lines on its
     * own thread, then records the loaded keys. It reports onSuccess(hasChanges, null) only when
     * the loaded keys match the expected DCX keys exactly, and onFailure otherwise.
     */
    final void makeCurrentLocalDistCenterConfigs(Context context,Store2 store,final ResultCallback onSuccess,final Handler.Callback onFailure) {

        final int localId = store.fetchStoreId();
        final Set<String> $keys = storeConfigKeys(store);
        // Removes the empty string left by blank phone lines, so it neither starts a thread nor
        // forms part of the expected key set.
        $keys.remove("");
        if ($keys.size() == 0) {
            // With no ids there is nothing to load, so the result is false with no document, and
            // existing StoreLink rows are left untouched.
            onSuccess.onResult(false,null);

            return;
        }
        // dcxId marks the store's own distribution center, which the loop routes through
        // reportMissingConfig instead of a plain cloud load.
        final String dcxId = ConfigurationHelper.buildKey("DCX",store.fetchNotesText());
        final String currentStoreKey = distCenterKey();
        // Reset before any thread starts, because the callbacks below only OR into it.
        this.hasChanges = false;
        final Set<String> finalKeys = new HashSet<>();

        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // Existing StoreLink rows for this store are deleted before the reload;
                // saveKeyEntries writes the new set only when every key succeeds.
                RealmService.getInstance().deleteWhere("store.id",store.fetchStoreId(),StoreLink.class);
            }
        });

        ReferenceCounter allDone = new ReferenceCounter(){
            @Override
            public void onIdle() {
                // For example, ids {"100","200"} where "200" fails leave finalKeys holding only
                // the DCX key for "100", the two sets differ, and onFailure runs.
                Set<String> dcKeys = PosConfigManager.this.prefixedKeys("DCX",$keys);
                boolean hasAll = dcKeys.containsAll(finalKeys);
                boolean hasLess = finalKeys.containsAll(dcKeys);
                if(hasAll && hasLess) {
                    KeyEntryWriter.saveKeyEntries(StoreManager.getStoreById(localId),finalKeys);

                    onSuccess.onResult(PosConfigManager.this.hasChanges,null);
                } else {
                    onFailure.handleMessage(new Message());
                }

            }
        };
        for(final String key : $keys) {
            if (key != null && key.length() > 0) {
                final String dcxKey = ConfigurationHelper.buildKey("DCX",key);
                Document rec = ConfigurationHelper.findByKey(dcxKey);
                final String token = rec != null ? rec.getCode() : null;
                // Acquired before the thread starts; the matching release happens in either the
                // success or the failure callback below.
                allDone.acquire();
              new NamedThread("makeCurrentLocalDistCenterConfigsForStore") {
                    @Override
                    public void execute() {
                        final Store2 $store = StoreManager.getStoreById(localId);
                        // If the store was deleted in the meantime, the thread stops without
                        // loading anything.
                        if ($store == null) {
                            return;
                        }
                        if (dcxId.equals(dcxKey)) {
                            
                            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                                @Override
                                public void execute(Realm realm) {
                                    // The store's subject is cleared before the report and set
                                    // again below only if the callback asks for an update.
                                    $store.updateSubject(null);
                                }
                            });
                            PosConfigManager.this.reportMissingConfig(context,$store, dcxKey, currentStoreKey, "DC", token, new ResultCallback() {
                                @Override
                                public void onResult(Object... args) {
                                boolean success = (boolean)args[0];
                                Document doc = (Document)args[1];
                                boolean needsUpdate = (boolean)args[2];
                                if(needsUpdate) {
                                    RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // The captured store may be invalid by the time this
                                            // transaction runs, so it is looked up again by id in
                                            // that case.
                                            if(!$store.isValid()) {
                                                Store2 freshmeat = StoreManager.getStoreById(localId);
                                                freshmeat.updateSubject(PosConfigManager.this.currentStoreKey());
                                            } else {
                                                $store.updateSubject(PosConfigManager.this.currentStoreKey());
                                            }
                                        }
                                    });
                                }
                                if(doc != null) {
                                    // Only keys of documents that actually loaded are added, and
                                    // that set is what onIdle compares against the expected keys.
                                    finalKeys.add(doc.getKey());
                                }
                                PosConfigManager.this.hasChanges |= success;
                                allDone.release();
                                }},new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            PosConfigManager.this.logger.logWarning("Unable to access/update dist. center configurationModel: %s",key);
                                            AppLogger.logFormatted("Unable to access/update dist. center configurationModel: %s", key);
                                            allDone.release();
                                            return false;
                                        }
                                    });
                        } else {
                            final PosConfigManager posConfigManager = PosConfigManager.this;
                            posConfigManager.loadConfigFromCloud(context,dcxKey,token,new ResultCallback() {
                                @Override
                                public void onResult(Object... args) {
                                boolean done = (boolean)args[0];
                                Document rec = (Document)args[1];
                                // The cloud loader only reports success with a non-null document,
                                // so rec is not checked here.
                                finalKeys.add(rec.getKey());
                                PosConfigManager.this.hasChanges |= done;
                                allDone.release();
                                }},new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            PosConfigManager.this.logger.logWarning("Unable to access/update dist. center configurationModel: %s",key);
                                            AppLogger.logFormatted("Unable to access/update dist. center configurationModel: %s", key);
                                            allDone.release();
                                            return false;
                                           }
                                        });
                       }
                    }
                }.start();
            }
        }
    }

    /**
     * Arguments are positional: [0] is a boolean flag, [1] a Document or null, and some callers
     * pass a third value.
     */
    abstract static class ResultCallback {
        public abstract void onResult(Object... args);
    }

    /**
     * ok receives the locally stored strings document (possibly null) first, and ct later receives
     * the cloud refresh result.
     */
    public void loadLocalizedStrings(Context context, Handler.Callback ok, VarargHandler ct) {
        this.loadConfigFromLocal(context, this.localizationRequest(), ok, ct);
    }

    /**
     * Writes every queued error to both the instance logger and AppLogger, and leaves the list
     * unchanged.
     */
    void logPendingErrors(Context context) {
        for(ApiException2 er : this.pendingErrors) {
            this.logger.logError("%s",er);
            AppLogger.logError("Error: %s", er);
        }

    }

    /**
     * Permitted stores take the distribution-center chain, which also requires the permission
     * check in loadPosConfiguration; all others take the SubShop chain.
     */
    void loadConfigForStore(Context context, Store2 store2, Handler.Callback ok, Handler.Callback errx) {
        if (store2.checkPermitted()) {
            this.loadDistCenterConfig(context,store2, ok,errx);
            return;
        }
        this.loadSubShopConfig(context,store2, ok, errx);
    }

}
